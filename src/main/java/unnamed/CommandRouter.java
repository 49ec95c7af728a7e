/*
 * Static helpers here take an untyped object, cast it to BaseMover and forward to its instance
 * methods, or to BaseMover's static methods, but only when a value read from Board, Engine,
 * MoveQueue, ValueAccessors or GuardedAccessors2 passes a comparison. Otherwise they do nothing or
 * return null. The guarded variants add a second check on top of a plain helper, so both checks
 * must pass before the call goes through. As an instance, this class overrides candidate choice,
 * reset and the per-tick update of its BaseMover parent.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.MoveQueue;
import main.ValueAccessors;

public final class CommandRouter extends BaseMover {
    /**
     * Filled by cinitclone and set to null by clears, so getBuffer2 returns null after clears
     * until cinitclone runs again.
     */
    private static short[] buffer2;

    static {
        // Registration runs before the array is filled, so the array is not yet set while regClass
        // runs.
        Static.regClass(133);
        cinitclone();
    }

    public static void cinitclone() {
        buffer2 = new short[]{2885, 5600, 2865, 2560, 3056, 2943, 2937};
    }

    public static void guardedUpdateMovement(Object o, int i, int i1) {
        // Two checks chain here: Board.stateCode() must be at least zero and Engine.phaseA() must
        // be at most zero before updateMovement is reached.
        if (Board.stateCode() >= 0) {
            updateMovementGuarded((BaseMover)o, i, i1);

        }
    }

    public static void updateMovementGuarded(Object o, int i, int i1) {
        if (Engine.phaseA() <= 0) {
            ((BaseMover)o).updateMovement(i, i1);

        }
    }

    public static void setBounds(Object o, int i, int i1, int i2, int i3) {
        if (Board.level() > 0) {
            ((BaseMover)o).setBounds(i, i1, i2, i3);

        }
    }

    public static short[] getBuffer2() {
        // getBuffer calls this after its own check, so a caller of getBuffer needs Engine.phaseD()
        // below zero and BitUtil.getFlag() above zero to get the array.
        return (BitUtil.getFlag() > 0 ? buffer2 : null);

    }

    public static void scanRoute(Object o, int i, boolean z) {
        if (MoveQueue.isReady() >= 0) {
            ((BaseMover)o).scanRoute(i, z);

        }
    }

    public static void guardedScanRoute(Object o, int i, boolean z) {
        if (Board.stateCode() > 0) {
            // Requires Board.stateCode() above zero here, then MoveQueue.isReady() at least zero
            // inside scanRoute.
            scanRoute((BaseMover)o, i, z);

        }
    }

    public static void guardedUpdateState(boolean z) {
        if (Engine.phaseD() <= 0) {
            updateState(z);

        }
    }

    public static void handleAction(Object o) {
        if (GuardedAccessors2.busyState() == 0) {
            ((BaseMover)o).handleAction();

        }
    }

    public static void updateState(boolean z) {
        if (ValueAccessors.getSlotCount() > 0) {
            BaseMover.updateState(z);

        }
    }

    public static Piece findNearestTarget(int i, int i1) {
        return (Board.level() >= 0 ? BaseMover.findNearestTarget(i, i1) : null);

    }

    public static void guardedHandleAction(Object o) {
        if (Engine.phaseC() < 0) {
            handleAction((BaseMover)o);

        }
    }

    public static void collectMoves(Object o, int i) {
        if (ValueAccessors.getSlotCount() > 0) {
            ((BaseMover)o).collectMoves(i);

        }
    }

    public static short[] getBuffer() {
        return (Engine.phaseD() < 0 ? getBuffer2() : null);

    }

    public static String buildString(Object o, int i, int i1, int i2) {
        // The object must be a short array, or the cast throws ClassCastException when the check
        // passes.
        return (Engine.phaseD() < 0 ? Board.buildString((short[])o, i, i1, i2) : null);

    }

    public static Piece findNearestTargetGuarded(int i, int i1) {
        return (Engine.phaseC() < 0 ? findNearestTarget(i, i1) : null);

    }

    public static int sizeOf(Object o) {
        // Returns 0 when the check fails, which callers cannot tell apart from a measured size of
        // 0.
        return (Engine.phaseB() > 0 ? Board.measure(o) : 0);

    }

    public static void guardedSetBounds(Object o, int i, int i1, int i2, int i3) {
        if (Engine.phaseE() > 0) {
            setBounds((BaseMover)o, i, i1, i2, i3);

        }
    }

    public static void guardedCollectMoves(Object o, int i) {
        if (Engine.phaseD() <= 0) {
            collectMoves((BaseMover)o, i);

        }
    }

    public static void clears() {
        buffer2 = null;
    }

    @Override()
    protected final Piece findBestCandidate(Unit4 cell, int i, int i1, Unit4 target, boolean z) {
        // Both branches return the same piece, built from the cell's row and column; passing the
        // check only adds the recordChoice side effect with i1 and z.
        if (GuardedAccessors2.isReady() && GuardedAccessors.countOf(ValueAccessors.getSlot()) > 0) {
            ValueAccessors.recordChoice((CommandRouter)this, i1, z);
            return BitUtil.makePiece(GuardedAccessors.getRow(cell), GuardedAccessors.getCol(cell));
        }
        return BitUtil.makePiece(GuardedAccessors.getRow(cell), GuardedAccessors.getCol(cell));
    }

    @Override()
    public final void reset() {
        // The parent reset runs first, so the four values set after it are the ones left in place.
        super.reset();
        bestCost = GuardedAccessors2.getRoot();
        bestScore = MoveQueue.getFlagValue();
        searchDepth = GuardedAccessors.getRow(Board.defaultSize());
        frame = GuardedAccessors.getCol(Board.defaultSize());
    }

    @Override()
    public final void update() {
        // Branches are tried in order, and only the first that matches acts: an enabled mover only
        // touches the queued flag, a pending board with nothing busy enqueues this mover, and a
        // depth matching the root clears the count and moves to minus one, minus one before any
        // processing is tried.
        if (super.isEnabled()) {
            if (MoveQueue.hasQueued()) {
                MoveQueue.setQueued(true);

            }
        } else if (!GuardedAccessors2.isBusy() && ValueAccessors.isPending(Board.defaultSize())) {
            MoveQueue.enqueue(this);
        } else if (ValueAccessors.getDepth((CommandRouter)this) == GuardedAccessors2.getRoot() && (Engine.isLocked(this) || Board.ownerOf(this) == MoveQueue.getFlagValue())) {
            GuardedAccessors.setCount(this, -1);
            Board.moveTo(this, -1, -1);
        } else if (MoveQueue.hasQueued()) {
            GuardedAccessors2.process(this, ValueAccessors.getDepth((CommandRouter)this), Board.ownerOf(this), Board.indexOf(this), GuardedAccessors.getCount(this));
        }
    }

    @Override()
    public final String toString() {
        // Text comes from BitUtil.unpack with a table and three arguments, each a masked key xored
        // with a fixed constant.
        return BitUtil.unpack(BitUtil.getTable(), (BitUtil.mask(unnamed.ValueAccessors.getKey()))^0x1abe66, (BitUtil.mask(BitUtil.getSize()))^0x1ac900, (BitUtil.mask(Board.key()))^0x1aa5f2);
    }
}
