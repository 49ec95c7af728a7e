/*
 * Plain record of an id, a name and a count, unset until assigned.
 */
package app.delivery;

import unnamed.Static;

public final class Record {
    public int id;
    public String name;
    public int count;

    static {
        Static.regClass(154);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
