/*
 * Holds one static string, built from characters in cinitclone and set to null by clears.
 */
package app.game;

public class Host {
  public static String kien;

  static {
    Static.regClass(142);
    cinitclone();
  }

  public static void cinitclone() {
    kien = new String(new char[] { 'p', 'o', 'r', 't', 'a', 'l', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e' });
  }

  public static void clears() {
    kien = null;
  }
}
