/*
 * Holds short x and y arrays and a byte flags array.
 */
package app.dispatch;

public final class Chunk {

  public short[] xs;
  public short[] ys;
  public byte[] flags;

  static {
    Static.regClass(12);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
