/*
 * A cached image slot; created is taken from Mode.startTick() at construction, while lastUsed
 * starts at 0.
 */
package app.delivery;

import javax.microedition.lcdui.Image;

import main.Mode;

public final class ImageSlot {
    public Image icon = null;
    public long lastUsed = 0;
    public long created = Mode.startTick();

    static {
        Static.regClass(108);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
