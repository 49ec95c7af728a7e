/*
 * Plain holder for a row, a column and an optional depth.
 */
package app.draw;

public final class Coord {
   public int row;
   public int col;
   public int depth;

   static {
      Static.regClass(132);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * With this constructor, depth keeps its default of 0.
    */
   public Coord(int row, int col) {
      this.row = row;
      this.col = col;
   }

   public Coord(int row, int col, int depth) {
      this.row = row;
      this.col = col;
      this.depth = depth;
   }

   public static void clears() {
   }
}
