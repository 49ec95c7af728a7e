/*
 * Integer point with x and y and an optional z.
 */
package app.delivery;

import unnamed.Static;

public final class Point
{
    public int x;
    public int y;
    public int z;
    
    /**
     * The two-argument form leaves z at its default of 0.
     */
    public Point(final int x, final int y) {
        super();
        this.x = x;
        this.y = y;
    }
    
    public Point(final int x, final int y, final int z) {
        super();
        this.x = x;
        this.y = y;
        this.z = z;
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(132);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
