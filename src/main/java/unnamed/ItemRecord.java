/*
 * Holds one displayable item as public mutable fields: a kind code, a left/top position, a label,
 * a visibility flag, a weight and a level. The six-argument constructor turns a small kind index
 * into its code and copies the other arguments.
 */
package unnamed;

public final class ItemRecord {

    public int kind;
    public int left;
    public int top;
    public String label;
    public boolean visible;
    public int weight;
    /**
     * Neither constructor sets this field, so it stays 0 until a caller assigns it.
     */
    public int level;

    static {
        Static.regClass(30);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public ItemRecord() {
    }

    /**
     * Example: k = 3 stores kind 643, and l, t, lab, w and v are copied as given.
     */
    public ItemRecord(int k, int l, int t, String lab, int w, boolean v) {
        // maps the kind index to its resource code; unknown indices leave it at 0
        switch (k) {
            case 0:
                this.kind = 647;
                break;
            case 1:
                this.kind = 1182;
                break;
            case 2:
                this.kind = 1181;
                break;
            case 3:
                this.kind = 643;
                break;
            case 4:
                this.kind = 645;
                break;
            case 5:
                this.kind = 676;
                break;
            case 6:
                this.kind = 1119;
                break;
            default:
                break;
        }
        this.left = l;
        this.top = t;
        this.label = lab;
        this.weight = w;
        this.visible = v;
    }

    public static void clears() {
    }
}
