/*
 * Holds one image plus two longs: startTime begins at 0, while duration takes
 * GuardedAccessors.timeNow() as each Frame is built.
 */
package app.draw;

import javax.microedition.lcdui.Image;

import main.GuardedAccessors;

public final class Frame {
    public Image image = null;
    public long startTime = 0;
    public long duration = GuardedAccessors.timeNow();

    static {
        Static.regClass(108);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
