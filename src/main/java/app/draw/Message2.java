/*
 * Holds text at a short x,y position; the constructor fills those three and leaves visible at its
 * false default.
 */
package app.draw;

public final class Message2 {
    public String text;
    public short x, y;
    public boolean visible = false;

    static {
        Static.regClass(135);
        cinitclone();
    }

    public static void cinitclone() {}

    public Message2(String text, short x, short y) {
        this.x = x;
        this.y = y;
        this.text = text;
    }

    public static void clears() {}
}
