/*
 * Holds an array of Slot entries with an int count.
 */
package app.dispatch;

public final class Group {

  public Slot[] slots;
  public int count;

  static {
    Static.regClass(155);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
