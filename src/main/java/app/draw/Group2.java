/*
 * Groups an array of Section entries under a title, together with a size value.
 */
package app.draw;

public final class Group2 {
   public String title;
   public Section[] entries;
   public int size;

   static {
      Static.regClass(163);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
