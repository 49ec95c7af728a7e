/*
 * Three public ints, key, value and weight, used as the entry type of Group.
 */
package app.delivery;

import unnamed.Static;

public final class Triple {
    public int key;
    public int value;
    public int weight;

    static {
        Static.regClass(148);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
