/*
 * Holds a position with a previous-x value, a limit that defaults to 3, and a moved flag.
 */
package app.draw;

public final class Point {
   public int x;
   public int lastX;
   public int maxValue = 3;
   public int y;
   public boolean moved;

   static {
      Static.regClass(126);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * lastX is set from the y argument, so new Point(5, 9) has lastX equal to 9.
    */
   public Point(int x, int y) {
      this.x = x;
      this.y = y;
      this.lastX = y;
      this.moved = false;
   }

   public static void clears() {
   }
}
