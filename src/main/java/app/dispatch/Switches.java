/*
 * Holds one global flag; cinitclone sets it true when the class initialises, and clears sets it
 * false.
 */
package app.dispatch;

public final class Switches {

  public static boolean enabled;

  static {
    Static.regClass(93);
    cinitclone();
  }

  public static void cinitclone() {
    enabled = true;
  }

  public static void clears() {
    enabled = false;
  }
}
