/*
 * Holds a label with a byte kind; the constructor sets both, and nothing here changes them
 * afterwards.
 */
package app.draw;

public final class Tag {

    public String label;
    public byte kind;

    static {
        Static.regClass(72);
        cinitclone();
    }

    public static void cinitclone() {}

    public Tag(String label, byte kind) {
        this.label = label;
        this.kind = kind;
    }

    public static void clears() {}
}
