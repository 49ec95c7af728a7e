/*
 * Pairs an image with a timestamp; class loading calls Static.regClass(51), then an empty hook.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ImageEntry {
    public Image image;
    public long timestamp;

    static {
        Static.regClass(51);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
