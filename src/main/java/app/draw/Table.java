/*
 * Holds a grid of string cells with row and column counts, top and bottom values, and a caption.
 */
package app.draw;

public final class Table {
   public int rows;
   public int cols;
   public int top;
   public int bottom;
   public String caption;
   public String[][] cells;

   static {
      Static.regClass(137);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
