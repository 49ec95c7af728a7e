/*
 * Named, indexed section that holds an array of ItemData.
 */
package app.game;

public final class Section {
    public int index;
    public String name;
    public ItemData[] items;

    static {
        Static.regClass(163);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
