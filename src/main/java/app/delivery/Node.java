/*
 * Links an Equipment owner to a hint text, an x and y offset and a depth.
 */
package app.delivery;

import main.ValueAccessors;
import unnamed.Equipment;
import unnamed.Static;

public final class Node {
    public Equipment owner;
    /**
     * hint starts as whatever ValueAccessors.defaultText() returns, not as null.
     */
    public String hint = ValueAccessors.defaultText();
    public int offsetX;
    public int offsetY;
    public int depth;

    static {
        Static.regClass(124);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
