/*
 * Holds a short value with its row and column indexes as bytes.
 */
package app.draw;

public final class Cell2 {
   public short value;
   public byte rowIndex;
   public byte colIndex;

   static {
      Static.regClass(57);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
