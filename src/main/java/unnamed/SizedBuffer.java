/*
 * Keeps a per-instance size, taken from the board's default size when the object is built, and a
 * static short array. Static accessors hand these out only when an Engine or StringDecoder check
 * passes and return 0 or null otherwise. As a TimerTask, it ignores state changes and reports
 * whether a cell's size is strictly above the limit GuardedAccessors gives for this object.
 */
package unnamed;

import main.Engine;
import main.StringDecoder;
import main.ValueAccessors;
import main.Board;

public final class SizedBuffer extends TimerTask {
    private static short[] data;

    static {
        Static.regClass(9);
        cinitclone();
    }

    private int size = Board.sizeOf(Board.defaultSize());

    public static void cinitclone() {
        data = new short[]{1255, 1217, 6672, 1171, 1277, 1253};
    }

    public static int getSize(Object o) {
        return (Engine.phaseA() < 0 ? ((SizedBuffer)o).size : 0);

    }

    public static short[] getData() {
        return (Engine.phaseB() > 0 ? getStoredData() : null);

    }

    public static String decodeString(Object o, int i, int i1, int i2) {
        return (Engine.phaseC() < 0 ? GuardedAccessors2.decodeRange((short[])o, i, i1, i2) : null);

    }

    public static int hashOf(Object o) {
        return (Engine.phaseC() <= 0 ? Board.measure(o) : 0);

    }

    public static int sizeOfEntry(Object o) {
        // Needs Engine.phaseD() below zero and then Engine.phaseA() below zero inside getSize;
        // either failure gives 0.
        return (Engine.phaseD() < 0 ? getSize((SizedBuffer)o) : 0);

    }

    public static short[] getStoredData() {
        return (StringDecoder.dataArray() < 0 ? data : null);

    }

    public static void clears() {
        data = null;
    }

    @Override()
    public final void handleState(Unit4 cell, byte b, byte b1) {

    }

    @Override()
    public final boolean isAboveThreshold(Unit4 cell) {
        // Strictly greater, so a cell whose size equals the limit gives false.
        return Board.sizeOf(cell) > GuardedAccessors.getLimit(this);
    }

    @Override()
    public final String toString() {
        return BitUtil.decode(Engine.getTable(), (Engine.mix(Engine.getMask()))^0x1aba43, (Engine.mix(Board.getSalt()))^0x1aab5b, (Engine.mix(ValueAccessors.getSeed()))^0x1acd12);
    }
}
