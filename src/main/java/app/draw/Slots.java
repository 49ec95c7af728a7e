/*
 * Allocates an array of empty Cell2 slots whose length depends on a kind code.
 */
package app.draw;

public final class Slots {
   public Cell2[] cells;

   static {
      Static.regClass(21);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * Kinds 0, 1, 2 and 3 give 8, 18, 10 and 2 slots. Any other kind leaves cells null, and every
    * slot in a new array starts null.
    */
   public Slots(int kind) {
      if (kind == 0) {
         this.cells = new Cell2[8];
      }

      if (kind == 1) {
         this.cells = new Cell2[18];
      }

      if (kind == 2) {
         this.cells = new Cell2[10];
      }

      if (kind == 3) {
         this.cells = new Cell2[2];
      }
   }

   public static void clears() {
   }
}
