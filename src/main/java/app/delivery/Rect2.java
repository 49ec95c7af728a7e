/*
 * Rectangle edges stored as shorts.
 */
package app.delivery;

public final class Rect2
{
    public short left;
    public short top;
    public short right;
    public short bottom;
    
    /**
     * Edges are stored as given with no ordering check, so callers must keep left <= right and top
     * <= bottom themselves.
     */
    public Rect2(final short left, final short top, final short right, final short bottom) {
        super();
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(128);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
