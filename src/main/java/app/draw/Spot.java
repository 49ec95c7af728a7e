/*
 * Holds three integers, index, weight and kind, all set by callers.
 */
package app.draw;

public final class Spot {
    public int index;
    public int weight;
    public int kind;

    static {
        Static.regClass(148);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
