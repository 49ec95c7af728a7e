/*
 * Holds one item template's nine values, filled in constructor order as the held-items frame reads
 * them, and sorts the template into a basic or advanced band by the number Board.category gives
 * for it.
 */
package unnamed;

import main.Board;

public final class ItemDef
{
    public short code;
    public byte level;
    public byte slot;
    public String label;
    public String text;
    public byte kind;
    public short width;
    public short height;
    public boolean visible;
    
    public ItemDef(final short code, final byte level, final byte slot, final String label, final String text, final byte kind, final short width, final short height, final boolean visible) {
        super();
        this.code = code;
        this.level = level;
        this.slot = slot;
        this.label = label;
        this.text = text;
        this.kind = kind;
        this.width = width;
        this.height = height;
        this.visible = visible;
    }
    
    /**
     * Calls Board.category twice and checks both bounds inclusively: a category of 0 or 15 is
     * basic, while 16 to 22, negatives and anything above 25 make both tests false.
     */
    public final boolean isBasic() {
        boolean b = false;
        if (Board.category(this) >= 0 && Board.category(this) <= 15) {
            b = true;
        }
        return b;
    }
    
    public final boolean isAdvanced() {
        boolean b = false;
        if (Board.category(this) >= 23 && Board.category(this) <= 25) {
            b = true;
        }
        return b;
    }
    
    public static void clears() {
    }
    
    static {
        // Registers the class under the fixed id 118 before running cinitclone, which does
        // nothing.
        Static.regClass(118);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
