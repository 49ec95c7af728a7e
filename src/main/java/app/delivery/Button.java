/*
 * A labelled control with a column, a row and a caption; pressed starts false, and the constructor
 * takes the caption first, storing col and row as left and top.
 */
package app.delivery;

import unnamed.Static;

public final class Button {
    public short left;
    public short top;
    public String caption;
    public boolean pressed = false;

    static {
        Static.regClass(135);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Button(String label, short col, short row) {
        this.left = col;
        this.top = row;
        this.caption = label;
    }

    public static void clears() {
    }
}
