/*
 * Defines a BaseMover subclass whose update branches on the unit Board reports as selected, plus
 * static pass-through helpers. Each helper checks one level value from Engine, Board, BitUtil or
 * ValueAccessors. Only when that check passes does it forward to a BaseMover method or another
 * helper; otherwise it does nothing or returns null or zero. Class loading fills shortTable,
 * clears drops it, and from then on the table getters return null.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

/**
 * Mover that reacts each update to the state of the currently selected unit.
 */
public final class StringDecoder3 extends BaseMover {
    /**
     * Filled by cinitclone when the class loads and set to null by clears; read only through
     * shortTableOrNull.
     */
    private static short[] shortTable;

    static {
        {
            // Runs once per class load, so the table exists from then until clears is called.
            unnamed.Static.regClass(100);
            cinitclone();
        }


    }

    /**
     * Builds a new eight-element array on each call, so calling it after clears restores the
     * table.
     */
    public static void cinitclone() {
        shortTable = new short[] {
            1430, 1127, 1256, 1262,
            1190, 1230, 1251, 1257 };
    }

    /**
     * Initializes internal state.
     */
    public StringDecoder3() {
        super.reset();
    }

    /**
     * Two gates apply in turn: level A must be non-negative here, then level C must be at most
     * zero in applyUpdate.
     */
    public static void guardedUpdate(boolean active) {
        if (Engine.getLevelA() >= 0) {
            applyUpdate(active);
        }
    }

    public static void guardedPaint(Object o, int width, int height, int mode, int offset) {
        if (Engine.getLevelB() >= 0) {
            applyPaint((BaseMover) o, width, height, mode, offset);
        }
    }

    /**
     * Returns null unless level B is strictly positive; a non-short-array argument throws
     * ClassCastException.
     */
    public static String guardedFormat(Object o, int start, int end, int offset) {
        String result = null;
        if (Engine.getLevelB() > 0) {
            result = GuardedAccessors.formatString((short[]) o, start, end, offset);
        }
        return result;
    }

    public static void applyUpdate(boolean active) {
        if (Engine.getLevelC() <= 0) {
            BaseMover.updateState(active);
        }
    }

    public static void applyPaint(Object o, int width, int height, int mode, int offset) {
        if (Engine.getLevelC() <= 0) {
            ((BaseMover) o).setBounds(width, height, mode, offset);
        }
    }

    /**
     * Yields null when level A is zero or below, when readiness is negative, or after clears.
     */
    public static short[] getShortTable() {
        short[] table = null;
        if (Engine.getLevelA() > 0) {
            table = shortTableOrNull();
        }
        return table;
    }

    /**
     * Needs level B strictly positive, unlike guardedPaint, which also accepts zero; applyCollect
     * then adds a flag-level check.
     */
    public static void guardedCollect(Object o, int ahIndex) {
        if (Engine.getLevelB() > 0) {
            applyCollect((BaseMover) o, ahIndex);
        }
    }

    public static void applyCollect(Object o, int ahIndex) {
        if (BitUtil.getFlagLevel() >= 0) {
            ((BaseMover) o).collectMoves(ahIndex);
        }
    }

    /**
     * Forwards only when level D is negative; applyMove then also requires a non-negative round.
     */
    public static void guardedMove(Object o, int slotIndex, int status) {
        if (Engine.getLevelD() < 0) {
            applyMove((BaseMover) o, slotIndex, status);
        }
    }

    /**
     * Returns zero, not a count, when the board mode is zero or positive.
     */
    public static int guardedCount(Object o) {
        int count = 0;
        if (Board.getMode() < 0) {
            count = Board.countAll(o);
        }
        return count;
    }

    public static void applyMove(Object o, int slotIndex, int status) {
        if (Board.getRound() >= 0) {
            ((BaseMover) o).updateMovement(slotIndex, status);
        }
    }

    public static short[] shortTableOrNull() {
        short[] table = null;
        if (unnamed.ValueAccessors.isReady() >= 0) {
            table = StringDecoder3.shortTable;
        }
        return table;
    }

    /**
     * Checks the selected unit and, depending on its kind, entries and
     * current key, submits actions, sends a command or resets state.
     */
    @Override
    protected final void update() {
        Unit4 unit1 = Board.selectedUnit();
        // A status of zero or below marks the board busy and skips every other branch.
        if (UnitAccessors.getUnitStatus(unit1) <= 0) {
            Board.setBusy(true);
        } else if (Board.getKind(unit1) == 20
                && Engine.getEntryCount(GuardedAccessors.getUnitId(unit1))
                < UnitAccessors.getSlotArray(GuardedAccessors.getUnitId(unit1)).length - 1) {
            // Reached for kind 20 units whose entry count is below the slot length minus one, e.g.
            // at most 3 for 5 slots; any key other than 74 dispatches command 74 instead.
            if (GuardedAccessors2.getKey() == 74) {
                BitUtil.setFlag(this, 69, -1);
                ValueAccessors.applyRule(this, 221);
                // Integer division: a maximum of 45 gives 22, so health 21 submits action 17 and
                // 22 does not.
                if (Engine.getHealth(Board.selectedUnit()) < Board.getMaxHealth(Board.selectedUnit()) / 2) {
                    GuardedAccessors2.submitAction(Board.selectedUnit(), 17);
                }
                // Integer math: a capacity of 10 gives 30 / 4 = 7.
                if (UnitAccessors.getUnitStatus(Board.selectedUnit()) < GuardedAccessors.getCapacity(Board.selectedUnit()) * 3 / 4) {
                    int i1 = (int) (GuardedAccessors.getTimeMillis() / 1000L);
                    int i = 0;
                    while (true) {
                        if (i < UnitAccessors.getSize(GuardedAccessors.getSlotTable(Board.selectedUnit()))) {
                            Card item = (Card) BitUtil.getSlot(GuardedAccessors.getSlotTable(Board.selectedUnit()), i);
                            // A type-21 card with at least two seconds left ends the update; e.g.
                            // duration 10, started at 100, now 108 leaves 2, so it returns.
                            if (GuardedAccessors.getCardType(BitUtil.getCardKind(item)) == 21 && Engine.getDuration(item) - (i1 - Board.getStartTime(item)) >= 2) {
                                return;
                            }
                            i++;
                        }
                        else {
                            // Reached only when no slot held such a card, including an empty slot
                            // table.
                            GuardedAccessors2.submitAction(Board.selectedUnit(), 16);
                            return;
                        }
                    }
                }
            } else {
                GuardedAccessors.dispatchCommand(this, 74, -2, -1, -1);
            }
        } else {
            // Runs for units of another kind, or kind 20 units whose entries are within one of the
            // slot length.
            BitUtil.resetAll();
            UnitAccessors.reset();
        }
    }

    @Override
    public final String toString() {
        // Each of the three flag values is XORed with its own constant before buildString combines
        // them with the table.
        short[] table = BitUtil.getSourceTable();
        int inputFlags = GuardedAccessors.getFlagsOf(GuardedAccessors2.getLastInput());
        return GuardedAccessors2.buildString(table,
                0x1abe5e ^ GuardedAccessors.getFlagsOf(ValueAccessors.getValueMask()),
                0x1abe2c ^ GuardedAccessors.getFlagsOf(UnitAccessors.getFlagMask()),
                inputFlags ^ 0x1aa339);
    }

    /**
     * getShortTable and shortTableOrNull return null until cinitclone runs again.
     */
    public static void clears() {
        shortTable = null;
    }
}
