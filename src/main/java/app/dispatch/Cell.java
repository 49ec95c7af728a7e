/*
 * Pairs an image, null at first, with a zero time and a start time read at creation.
 */
package app.dispatch;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

public final class Cell {

  public Image image = null;
  public long time = 0;
  public long start = GuardedAccessors.currentTime();

  static {
    Static.regClass(108);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
