/*
 * Holds a point narrowed to shorts: the constructor casts each int, so 40000 becomes -25536; flags
 * and mode start at 0.
 */
package app.draw;

public final class Point3 {
  public short posX, posY;
  public short depth;
  public byte flags;
  public byte mode = 0;

  static {
    Static.regClass(4);
    cinitclone();
  }

  public static void cinitclone() {}

  public Point3(int x, int y, int z) {
    depth = (short) z;
    posX = (short) x;
    posY = (short) y;
  }

  public static void clears() {}
}
