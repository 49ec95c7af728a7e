/*
 * Record of a typed message: a type, an x/y position, title and body strings, flags and a length.
 */
package app.game;

public final class Header {
    public int typeInt;
    public int xInt;
    public int yInt;
    public String title;
    public String body;
    public int flagsInt;
    public int lengthInt;

    static {
        Static.regClass(24);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Header(byte type, int x, int y, String title, String body, int flags, int length) {
        this.xInt = x;
        this.yInt = y;
        // The type arrives as a byte and is widened to int, so a negative byte stays negative,
        // e.g. (byte) -1 becomes -1.
        this.typeInt = type;
        this.title = title;
        this.body = body;
        this.flagsInt = flags;
        this.lengthInt = length;
    }

    public static void clears() {
    }
}
