/*
 * Pairs an image with a long time value.
 */
package app.dispatch;

import javax.microedition.lcdui.Image;

public final class ImageSlot {

  public Image image;
  public long time;

  static {
    Static.regClass(51);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
