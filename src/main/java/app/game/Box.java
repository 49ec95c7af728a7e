/*
 * Plain mutable record of a position, a size, an offset and one extra int; the no-argument
 * constructor puts it at the origin and the other sets only the position.
 */
package app.game;

public final class Box {
    public int left;
    public int top;
    public int width;
    public int height;
    public int offset = 0;
    public int extra;

    static {
        Static.regClass(98);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Box() {
        left = 0;
        top = 0;
    }

    public Box(int left, int top) {
        this.left = left;
        this.top = top;
    }

    public static void clears() {
    }
}
