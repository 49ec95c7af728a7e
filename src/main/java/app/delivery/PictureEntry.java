/*
 * Pairs a picture with a long stamp; they hold null and 0 until assigned.
 */
package app.delivery;

import javax.microedition.lcdui.Image;

public final class PictureEntry {
    public Image picture;
    public long stamp;

    static {
        Static.regClass(51);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
