/*
 * Tracks a selected index, starting at -1, together with dirty and active flags.
 */
package app.draw;

public final class Selection {
   public int index = -1;
   public boolean dirty = false;
   public boolean active;

   static {
      Static.regClass(102);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
