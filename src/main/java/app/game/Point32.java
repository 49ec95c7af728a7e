/*
 * Mutable integer point in two or three dimensions; the two-argument constructor leaves z at its
 * default of 0.
 */
package app.game;

public final class Point32 {
    public int x;
    public int y;
    public int z;

    static {
        Static.regClass(132);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Point32(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point32(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static void clears() {
    }
}
