/*
 * Pairs a text label with a byte level, and only the constructor sets both.
 */
package app.delivery;

public final class Label {
    public String label;
    public byte level;

    static {
        Static.regClass(72);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Label(String label, byte level) {
        this.label = label;
        this.level = level;
    }

    public static void clears() {
    }
}
