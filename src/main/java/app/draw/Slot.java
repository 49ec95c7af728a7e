/*
 * Holds a Cell reference, row, column and count, with label taken from
 * ValueAccessors.defaultLabel() as each Slot is constructed.
 */
package app.draw;

import main.ValueAccessors;

public final class Slot {
    public Cell cell;
    public int row;
    public int column;
    public int count;
    public String label = ValueAccessors.defaultLabel();

    static {
        Static.regClass(124);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
