/*
 * Holds four rectangle edges as short values, all set together by the constructor.
 */
package app.draw;

public final class ShortRect {
   public short left;
   public short top;
   public short right;
   public short bottom;

   static {
      Static.regClass(128);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * Each edge must fit in a short, which ranges from -32768 to 32767.
    */
   public ShortRect(short left, short top, short right, short bottom) {
      this.left = left;
      this.top = top;
      this.right = right;
      this.bottom = bottom;
   }

   public static void clears() {
   }
}
