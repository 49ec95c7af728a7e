/*
 * Holds an integer rectangle as x, y, width and height.
 */
package app.dispatch;

public final class Rect {

  public int x;
  public int y;
  public int width;
  public int height;

  static {
    Static.regClass(87);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
