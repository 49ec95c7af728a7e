/*
 * Holds an int id with title and body strings.
 */
package app.dispatch;

public final class Record {

  public int id;
  public String title;
  public String body;

  static {
    Static.regClass(60);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
