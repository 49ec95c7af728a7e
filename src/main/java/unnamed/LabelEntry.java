/*
 * Pairs a public name with a byte weight, both set by the constructor.
 */
package unnamed;

public final class LabelEntry {
    public String name;
    public byte weight;

    static {
        // Registers with 72 when the class loads.
        Static.regClass(72);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public LabelEntry(String name, byte weight) {
        this.name =  name;
        this.weight = weight;
    }

    public static void clears() {
    }

}
