/*
 * Holds an int id, a name and an int count.
 */
package app.dispatch;

public final class Item2 {

  public int id;
  public String name;
  public int count;

  static {
    Static.regClass(154);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
