/*
 * Widget record holding a kind, position, label, caption and size.
 */
package app.delivery;

import unnamed.Static;

public final class Widget2
{
    public int x;
    public int y;
    public int kind;
    public String label;
    public String caption;
    public int width;
    public int height;
    
    /**
     * kind arrives as a byte and is widened to an int, so a negative byte stays negative: (byte)-1
     * becomes -1. The parameter list puts kind before x and y, unlike the field order.
     */
    public Widget2(final byte kind, final int x, final int y, final String label, final String caption, final int width, final int height) {
        super();
        this.x = x;
        this.y = y;
        this.kind = kind;
        this.label = label;
        this.caption = caption;
        this.width = width;
        this.height = height;
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(24);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
