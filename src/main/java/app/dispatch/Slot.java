/*
 * Holds a row, a column and an int value.
 */
package app.dispatch;

public final class Slot {

  public int row;
  public int col;
  public int value;

  static {
    Static.regClass(148);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
