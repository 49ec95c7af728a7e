/*
 * Holds a rectangle as four 16-bit edges, left, top, right and bottom, stored exactly as passed to
 * the constructor, with no behaviour of its own.
 */
package app.game;

public final class Bounds16 {
    public short left;
    public short top;
    public short right;
    public short bottom;

    static {
        Static.regClass(128);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Bounds16(short left, short top, short right, short bottom) {
        this.left = (short) left;
        this.top = (short) top;
        this.right = (short) right;
        this.bottom = (short) bottom;
    }

    public static void clears() {
    }
}
