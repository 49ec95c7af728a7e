/*
 * Static layout bounds and steps that cinitclone fills from literals. clears sets them all back to
 * zero, so code that reads them after clears sees zeros until cinitclone runs again.
 */
package app.delivery;

import unnamed.Static;

public final class Layout
{
    public static int width;
    public static int height;
    public static int top;
    public static int bottom;
    public static int left;
    public static int right;
    public static int stepX;
    public static int stepY;
    
    /**
     * Undoes cinitclone field by field.
     */
    public static void clears() {
        Layout.width = 0;
        Layout.height = 0;
        Layout.top = 0;
        Layout.bottom = 0;
        Layout.left = 0;
        Layout.right = 0;
        Layout.stepX = 0;
        Layout.stepY = 0;
    }
    
    static {
        Static.regClass(121);
        cinitclone();
    }
    
    public static void cinitclone() {
        // With these literals, left 36 to right 40 spans 4 and top 24 to bottom 33 spans 9.
        Layout.width = 17;
        Layout.height = 20;
        Layout.top = 24;
        Layout.bottom = 33;
        Layout.left = 36;
        Layout.right = 40;
        Layout.stepX = 3;
        Layout.stepY = 6;
        // local tables that are filled but never read
        final int[] values = new int[4];
        final int[] moreValues = new int[4];
        final int[] colors = new int[17];
        // Indices 5, 10 and 13 are never assigned and keep 0.
        colors[0] = 5614318;
        colors[1] = 4751608;
        colors[2] = 1052688;
        colors[3] = 2081781;
        colors[4] = 2081781;
        colors[6] = 10541304;
        colors[7] = 2526662;
        colors[8] = 1513480;
        colors[9] = 16760764;
        colors[11] = 1285290;
        colors[12] = 1285290;
        colors[14] = 4882101;
        colors[15] = 3018762;
        colors[16] = 4352644;
    }
}
