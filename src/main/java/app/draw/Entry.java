/*
 * Pairs an integer key with a string value and has no behaviour of its own.
 */
package app.draw;

public final class Entry {
   public int key;
   public String value;

   static {
      Static.regClass(47);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
