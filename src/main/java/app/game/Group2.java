/*
 * Bundles two arrays of GroupItem with an int count, kept as public fields.
 */
package app.game;

public final class Group2 {
    public GroupItem[] firstList;
    public GroupItem[] secondList;
    public int count;

    static {
        Static.regClass(106);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
