/*
 * Holds a Spot array with a separate count, both set by callers.
 */
package app.draw;

public final class Group {
    public int count;
    public Spot[] entries;

    static {
        Static.regClass(155);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
