/*
 * Stores a point as three shorts with flags and alpha; the constructor takes y, z, x in that order
 * and narrows each to short.
 */
package app.dispatch;

public final class Vertex {

  public short x;
  public short y;
  public short z;
  public byte flags;
  public byte alpha = 0;

  static {
    Static.regClass(4);
    cinitclone();
  }

  public static void cinitclone() {}

  public Vertex(int y, int z, int x) {
    this.x = (short) x;
    this.y = (short) y;
    this.z = (short) z;
  }

  public static void clears() {}
}
