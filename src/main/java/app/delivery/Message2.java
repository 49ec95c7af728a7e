/*
 * Plain holder for a numeric code with a title and a body text.
 */
package app.delivery;

import unnamed.Static;

public final class Message2 {
    public int code;
    public String title;
    public String body;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
