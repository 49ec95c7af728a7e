/*
 * Pairs a name with a byte kind, both set by the constructor.
 */
package app.dispatch;

public final class Tag {

  public String name;
  public byte kind;

  static {
    Static.regClass(72);
    cinitclone();
  }

  public static void cinitclone() {}

  public Tag(String n, byte k) {
    name = n;
    kind = k;
  }

  public static void clears() {}
}
