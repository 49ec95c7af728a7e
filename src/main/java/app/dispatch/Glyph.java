/*
 * Holds a label at a short x, y point; the constructor takes the label first and leaves it hidden.
 */
package app.dispatch;

public final class Glyph {

  public short x;
  public short y;
  public String label;
  public boolean visible = false;

  static {
    Static.regClass(135);
    cinitclone();
  }

  public static void cinitclone() {}

  public Glyph(String label, short nx, short ny) {
    x = nx;
    y = ny;
    this.label = label;
  }

  public static void clears() {}
}
