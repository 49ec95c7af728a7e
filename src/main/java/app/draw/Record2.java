/*
 * Holds a status byte, a priority byte and an integer count.
 */
package app.draw;

public final class Record2 {
   public byte status;
   public byte priority;
   public int count;

   static {
      Static.regClass(85);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
