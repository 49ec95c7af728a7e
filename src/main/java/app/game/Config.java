/*
 * Describes one configurable value: its id, label, allowed minimum and maximum, default, and a
 * two-dimensional table of strings.
 */
package app.game;

public final class Config {
    public int id;
    public String label;
    public int minValue;
    public int maxValue;
    public int defaultValue;
    public String[][] table;

    static {
        Static.regClass(137);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
