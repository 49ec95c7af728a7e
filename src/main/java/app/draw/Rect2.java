/*
 * Holds rectangle edges plus a padding value and an extra value.
 */
package app.draw;

public final class Rect2 {
   public int left;
   public int top;
   public int right;
   public int bottom;
   public int padding;
   public int extra;

   static {
      Static.regClass(98);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * Neither constructor assigns right, bottom or extra, so those fields start at 0.
    */
   public Rect2() {
      this.padding = 0;
      this.left = 0;
      this.top = 0;
   }

   public Rect2(int left, int top) {
      this.padding = 0;
      this.left = left;
      this.top = top;
   }

   public static void clears() {
   }
}
