/*
 * Counts ticks for a screen. Once the count read from Board passes five, each update chooses
 * between two handlers by whether a decoded entry is found.
 */
package unnamed;

import main.Engine;
import main.ValueAccessors;
import main.Board;
import main.GuardedAccessors;

public final class TickTask extends GameScreen3 {

    /**
     * Set in update() to one more than Board.currentTickCount(), not incremented from its own
     * value; clears resets it to zero.
     */
    public static int tickCount;

    /**
     * Read through tableField only when gateA() is exactly zero; clears sets it to null.
     */
    private static short[] lookupTable;

    static {
        Static.regClass(86);
        cinitclone();
    }

    public static void cinitclone() {
        lookupTable = new short[]{2664, 2671, 2661, 2637, 2656, 2671, 2662, 2676, 2656, 2662, 2660};
    }

    public static int getCount(final Object theObject) {
        if (Board.probeB() >= 0) {
            return Board.getCount(theObject);
        }
        return 0;
    }

    public static short[] tableOrNull() {
        if (Engine.probeC() > 0) {
            return tableField();
        }
        return null;
    }

    public static short[] tableField() {
        if (GuardedAccessors2.gateA() == 0) {
            return TickTask.lookupTable;
        }
        return null;
    }

    public static String decodeChecked(final Object table, final int offset, final int length, final int key) {
        if (Engine.probeD() >= 0) {
            return GuardedAccessors.decodeChars((short[]) table, offset, length, key);
        }
        return null;
    }

    // After more than five ticks, looks up a decoded entry and hands on the matching result.
    @Override
    public final void update() {
        // With a count of 5 the update sets tickCount to 6 and does nothing else; from a count of
        // 6 on, the lookup runs on every update.
        int count = Board.currentTickCount();
        tickCount = count + 1;
        if (count > 5) {
            short[] table = SystemCalls.stringTable();
            int key = GuardedAccessors.toInt(ValueAccessors.keySource());
            if (ValueAccessors.findIndex(GuardedAccessors2.decodeString(table,
                    0x1aa7d9 ^ GuardedAccessors.toInt(GuardedAccessors2.firstKey()),
                    0x1ab315 ^ GuardedAccessors.toInt(GuardedAccessors2.secondKey()), key ^ 0x1ab8c3)) >= 0) {
                // resetState runs on both branches, before the chosen handler gets its value.
                ValueAccessors.resetState();
                BitUtil.handle(GuardedAccessors.foundValue());
            } else {
                ValueAccessors.resetState();
                ValueAccessors.handle(BitUtil.fallbackValue());
            }
        }
    }

    public static void clears() {
        tickCount = 0;
        TickTask.lookupTable = null;
    }
}
