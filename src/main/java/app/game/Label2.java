/*
 * Pairs a numeric code with display text and a hint string.
 */
package app.game;

public final class Label2 {
    public int code;
    public String text;
    public String hint;

    static {
        Static.regClass(65);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
