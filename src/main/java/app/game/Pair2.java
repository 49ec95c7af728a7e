/*
 * Pairs an int key with a string value.
 */
package app.game;

public final class Pair2 {
    public int key;
    public String value;

    static {
        Static.regClass(47);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
