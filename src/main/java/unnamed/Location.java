/*
 * Stores a position and depth as 16-bit shorts, plus two byte flags.
 */
package unnamed;

/**
 * Coordinates with a depth and two flag bytes.
 */
public final class Location {
  public short x, y;
  public short depth;
  public byte flagTwo = 0;

  public byte flag;

  static {
    Static.regClass(4);
    cinitclone();
  }

  public static void cinitclone() {
  }

  /**
   * Each argument keeps only its low 16 bits, so 70000 becomes 4464.
   */
  public Location(int x, int y, int depth) {
    this.depth = (short) (depth & 0xFFFF);
    this.x = (short) (x & 0xFFFF);
    this.y = (short) (y & 0xFFFF);
  }

  public static void clears() {
  }
}
