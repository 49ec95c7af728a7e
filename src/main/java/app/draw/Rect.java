/*
 * Holds an integer position and size, all public and set by callers.
 */
package app.draw;

public final class Rect {
    public int x, y;
    public int width, height;

    static {
        Static.regClass(87);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
