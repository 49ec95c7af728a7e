/*
 * Holds an array of Triple entries together with a count that callers keep beside it.
 */
package app.delivery;

import unnamed.Static;

public final class Group {
    public Triple entries[];
    public int count;

    static {
        Static.regClass(155);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
