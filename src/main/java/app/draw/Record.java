/*
 * Holds a numeric id with two strings, label and name, all set by callers.
 */
package app.draw;

public final class Record {

    public int id;
    public String label;
    public String name;

    static {
        Static.regClass(60);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
