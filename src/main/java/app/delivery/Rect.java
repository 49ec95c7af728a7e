/*
 * Rectangle stored as its left, top, right and bottom edges, not as a size.
 */
package app.delivery;

public final class Rect {
    public int left;
    public int top;
    public int right;
    public int bottom;

    static {
        Static.regClass(87);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
