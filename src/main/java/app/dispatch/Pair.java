/*
 * Holds two SyncVector references; the vectors the field initialisers create are replaced by the
 * constructor's arguments.
 */
package app.dispatch;

public final class Pair {

  public SyncVector first = new SyncVector();
  public SyncVector second = new SyncVector();

  static {
    Static.regClass(175);
    cinitclone();
  }

  public static void cinitclone() {}

  public Pair(SyncVector f, SyncVector s) {
    first = f;
    second = s;
  }

  public static void clears() {}
}
