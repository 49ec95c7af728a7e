/*
 * Holds one static flag that class loading sets true and clears() resets to false.
 */
package app.draw;

public final class Settings {
    public static boolean enabled;

    static {
        Static.regClass(93);
        cinitclone();
    }

    public static void cinitclone() {
        enabled = true;
    }

    public static void clears() {
        enabled = false;
    }
}
