/*
 * Runs one automated decision step per tick for a mover and exposes gated static accessors for it.
 * When the base mover is enabled, update() only marks the board idle. In the idle phase it picks a
 * target actor, may spend a group-4 unit on an item cell, or fires a cached or replacement unit at
 * the target, and then clears the command. The fields state, counter2 and flags carry a
 * three-phase cycle (198, 199, 200) across ticks, and the cycle ends once every phase has found no
 * fighting actor. Each static helper casts its Object argument and forwards the call or returns a
 * field only when a Board, Engine or accessor level check passes; otherwise it returns null, 0 or
 * false, or does nothing.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

public final class Scheduler extends BaseMover {
    static { Static.regClass(79); initCharTable(); }

    /**
     * Set by initCharTable and set to null by clearCharTable, so readers return null after a clear
     * until the table is initialised again.
     */
    private static short[] charTable;

    public static void initCharTable() {
        charTable = new short[]{1081,1040,1055,1046,1105,1096,1033,1105,1085,1031,1053,1105};
    }
    public static void clearCharTable() { charTable = null; }

    /**
     * Starts at 0xC7, which is 199. update writes 199, 200 or 198 here according to the current
     * phase value when it moves to the next phase.
     */
    private int state;
    /**
     * update sets this to 4 only when it leaves phase 198 for slot 0, and getCounter reads it.
     */
    private int counter2;
    /**
     * Holds one entry per phase 198..200, which update indexes as phase minus 0xC6. An entry is
     * set when that phase's scan finds no fighting actor.
     */
    private boolean[] flags;

    /**
     * Resets the base fields first so the assignments below are not overwritten. The values 157
     * and 199 match what update writes when it leaves phase 198.
     */
    public Scheduler() {
        super.reset();
        bestCost = 157;
        active2 = true;
        bestScore = -2;
        state = 0xC7;
        counter2 = 0;
        flags = new boolean[3];
    }

    /**
     * Forwards only when Board.activeLevel() is positive; otherwise the call does nothing.
     */
    public static void dispatchStartMove(Object _id, Object _id2) { if (Board.activeLevel() > 0) startMoveFor((BaseMover) _id, (Actor2) _id2); }

    /**
     * Returns the decoded range only when Engine.levelB() is zero or negative, and null otherwise.
     */
    public static String decodeCharRange(Object _counter, int _type, int _x, int _y) { return Engine.levelB() <= 0 ? Board.decodeChars((short[]) _counter, _type, _x, _y) : null; }

    @Override
    public final String toString() {
        // Each of the three key arguments is a constant XORed with a value from Board.keyOf, so
        // the decoded text depends on all three key sources. The result is combined with this
        // mover's slot.
        short[] _quality = BitUtil.loadTable();
        int mo = Board.keyOf(Engine.keyBase());
        String encoded = Engine.decodeText(_quality, 0x1ab6fb ^ Board.keyOf(GuardedAccessors2.keyA()), 0x1ac500 ^ Board.keyOf(Engine.keyOffset()), mo ^ 0x1aba12);
        return BitUtil.withSlot(GuardedAccessors2.toText(new StringBuffer(encoded), ValueAccessors.slotOf(this)));
    }

    public static boolean[] getFlags(Object _cmd) {
        // Returns the field itself rather than a copy, so a caller that writes into the array
        // changes the flags that update reads.
        return BitUtil.charTableReady() >= 0 ? ((Scheduler) _cmd).flags : null;
    }

    public static void setBounds(Object _maxHealth, int _slot, int _type, int _id, int _cycle) {
        if (Board.gateLevel() > 0) ((BaseMover) _maxHealth).setBounds(_slot, _type, _id, _cycle);
    }

    /**
     * Adds a levelA > 0 gate in front of getFlags, which applies its own charTableReady check, so
     * both checks must pass to get the array.
     */
    public static boolean[] getFlagsFor(Object _maxHealth) {
        return Engine.levelA() > 0 ? getFlags((Scheduler) _maxHealth) : null;
    }

    /**
     * Chains to canMoveOf, which has its own pendingCount gate, so true needs levelA >= 0, a
     * positive pending count and canMove().
     */
    public static boolean isMovable(Object _mapTilemap) {
        return Engine.levelA() >= 0 ? canMoveOf((BaseMover) _mapTilemap) : false;
    }

    /**
     * Needs levelC > 0 here and a negative decode level inside checkPendingRequest before the base
     * request check runs.
     */
    public static boolean hasPendingRequestFor() {
        return Engine.levelC() > 0 ? checkPendingRequest() : false;
    }

    /**
     * Reaches BaseMover.updateState only if levelB is zero or negative and updateStateFor's
     * pending-count check also passes.
     */
    public static void updateStateUnless(boolean _row) {
        if (Engine.levelB() <= 0) updateStateFor(_row);
    }

    public static void collectMovesFor(Object _row, int _col) {
        if (Board.gateLevel() > 0) ((BaseMover) _row).collectMoves(_col);
    }

    /**
     * Returns 0 when activeLevel is not positive or when getCounter's own pending-count gate
     * fails.
     */
    public static int getCounterFor(Object _counter) { return Board.activeLevel() > 0 ? getCounter((Scheduler) _counter) : 0; }

    public static void setBoundsFor(Object _cmd, int _type, int _x, int _y, int _id) {
        if (Engine.levelA() >= 0) setBounds((BaseMover) _cmd, _type, _x, _y, _id);
    }

    /**
     * Does nothing while no requests are pending.
     */
    public static void updateStateFor(boolean _row) { if (GuardedAccessors.pendingCount() > 0) BaseMover.updateState(_row); }

    public static int getStateOf(Object _counter) { return GuardedAccessors.pendingCount() > 0 ? ((Scheduler) _counter).state : 0; }

    /**
     * Passes through collectMovesFor, so the gate level must also be positive.
     */
    public static void collectMovesUnless(Object _cmd, int _counter) {
        if (Engine.levelB() <= 0) collectMovesFor((BaseMover) _cmd, _counter);
    }

    public static long getStartTime(Object _counter) {
        // Returns the start time stamped by update only when the decode level is negative, and 0L
        // otherwise.
        if (StringDecoder.decodeLevel() < 0) return ((BaseMover) _counter).startTime;
        return 0L;
    }

    @Override
    public final void update() {
        // Enabled movers skip the whole decision logic for this tick.
        if (super.isEnabled()) {
            Board.setIdle(true);
        } else {
            // Only the idle phase runs the decision logic; any other phase hands its command,
            // timer and speed to applyState.
            if (ValueAccessors.phaseOf(this) == GuardedAccessors2.phaseIdle()) {
                Unit4 u = Board.selectedCell();
                Actor2 sc = null;
                // When the world is busy, no target search, item use or firing happens, and the
                // method falls through to clearing the command.
                if (!WorldAccessors.isBusy()) {
                    sc = WorldAccessors.findTarget(u);
                    // The current target is dropped if it is missing, of kind 0, dead, or if more
                    // than 5000 ms have passed since the last action, for example after 6000 ms.
                    if (sc == null || GuardedAccessors2.actorKind(sc) == 0 || !Board.isAlive(sc) || GuardedAccessors.clockMs() - WorldAccessors.lastActionOf(this) > 5000L) {
                        sc = null;
                        SyncVector n = WorldAccessors.actorList();
                        // Takes the first actor with positive weight, a kind other than 0 or 1,
                        // and an owner and slot equal to this mover's phase value and slot.
                        for (int j = 0; j < WorldAccessors.sizeOf(n); j++) {
                            Actor2 s = (Actor2) BitUtil.itemAt(n, j);
                            if (s != null && GuardedAccessors.actorWeight(s) > 0 && GuardedAccessors2.actorKind(s) != 0 && GuardedAccessors2.actorKind(s) != 1) {
                                if (Engine.ownerId(s) == BitUtil.phaseValue(this) && BitUtil.ownerOf(s) == ValueAccessors.slotOf(this)) {
                                    sc = s;
                                    break;
                                }
                            }
                        }
                        // The phase advance happens only when no target was found, more than 1000
                        // ms have passed since the last action, and the mover is not cooling down.
                        if (sc == null && GuardedAccessors.clockMs() - WorldAccessors.lastActionOf(this) > 1000L) {
                            if (!WorldAccessors.isCoolingDown(this)) {
                                // True when no live actor of a fighting kind remains
                                boolean af = true;
                                SyncVector n2 = WorldAccessors.actorList();
                                for (int k2 = 0; k2 < WorldAccessors.sizeOf(n2); k2++) {
                                    Actor2 s2 = (Actor2) BitUtil.itemAt(n2, k2);
                                    if (s2 == null || GuardedAccessors.actorWeight(s2) <= 0 || GuardedAccessors2.actorKind(s2) == 0 || GuardedAccessors2.actorKind(s2) == 1) {
                                        af = true;
                                    } else {
                                        af = false;
                                        break;
                                    }
                                }
                                if (af) {
                                    // Phase 198 marks index 0, phase 199 marks index 1 and phase
                                    // 200 marks index 2.
                                    ValueAccessors.flagsOf(this)[BitUtil.phaseValue(this) - 0xC6] = true;
                                    // Once all three phases are marked, the cycle finishes, the
                                    // phase resets and the method returns without advancing the
                                    // phase.
                                    if (ValueAccessors.flagsOf(this)[0] && ValueAccessors.flagsOf(this)[1] && ValueAccessors.flagsOf(this)[2]) {
                                        BitUtil.finishCycle();
                                        GuardedAccessors2.resetPhase();
                                        Board.setCommand(this, -1);
                                        return;
                                    }
                                }
                                // Move on to the next of the phases 198..200
                                switch (BitUtil.phaseValue(this)) {
                                    case 198:
                                        state = 199;
                                        bestCost = 157;
                                        // counter2 becomes 4 only for slot 0 and only on the step
                                        // out of phase 198.
                                        if (ValueAccessors.slotOf(this) == 0) counter2 = 4;
                                        break;
                                    case 199:
                                        state = 200;
                                        bestCost = 158;
                                        break;
                                    case 200:
                                        state = 198;
                                        bestCost = 159;
                                        break;
                                }
                                // Returns after advancing, so target selection and firing wait for
                                // a later tick in the new phase.
                                Board.setCommand(this, -1);
                                return;
                            }
                        }
                    }
                    // Item use needs firing allowed, a non-empty item list, a cell kind code of 6
                    // and at least one unit on the cell.
                    if (Engine.canFire() && WorldAccessors.sizeOf(GuardedAccessors.itemList()) > 0 && BitUtil.kindCode(GuardedAccessors2.cellKind(u)) == 6 && WorldAccessors.unitCount(u) > 0) {
                        for (int i = 0; i < WorldAccessors.sizeOf(BitUtil.cellEntries(u)); i++) {
                            Unit3 un = (Unit3) BitUtil.itemAt(BitUtil.cellEntries(u), i);
                            // Only the first group-4 unit on the cell is considered; the break
                            // below ends the scan whether or not an item was used.
                            if (un != null && GuardedAccessors.typeGroupOf(BitUtil.unitType(un)) == 4) {
                                if (!WorldAccessors.isUnitReady(un)) {
                                    for (int m = 0; m < WorldAccessors.sizeOf(GuardedAccessors.itemList()); m++) {
                                        ItemSlot it = (ItemSlot) BitUtil.itemAt(GuardedAccessors.itemList(), m);
                                        // Skips items owned by the cell's owner, items with no
                                        // cell, and items whose cell already holds units.
                                        if (WorldAccessors.itemOwner(it) == Board.ownerIdOf(u) || WorldAccessors.cellOf(it) == null || WorldAccessors.unitCount(WorldAccessors.cellOf(it)) > 0) { continue; }
                                        Unit4 x = WorldAccessors.cellOf(it);
                                        // The move is logged only when the item's cell is more
                                        // than 50 away on either axis; for example, a gap of 60 in
                                        // x logs it.
                                        if (ValueAccessors.absDelta(WorldAccessors.cellX(u) - WorldAccessors.cellX(x)) > 50 ||
                                            ValueAccessors.absDelta(WorldAccessors.cellY(u) - WorldAccessors.cellY(x)) > 50)
                                            GuardedAccessors.logMove(WorldAccessors.cellX(x), WorldAccessors.cellY(x));
                                        // Uses only the first eligible item, with a 500 ms wait
                                        // before and a 1000 ms wait after, then clears the command
                                        // and returns.
                                        WorldAccessors.waitMs(500L);
                                        ValueAccessors.markUsed(Board.playerId(), WorldAccessors.itemOwner(it));
                                        un.lastUseTime = GuardedAccessors.clockMs();
                                        un.activated = true;
                                        GuardedAccessors.showIcon(u, Board.unitIcons()[WorldAccessors.typeIndex(BitUtil.unitType(un))], 0);
                                        WorldAccessors.waitMs(1000L);
                                        Board.setCommand(this, -1);
                                        return;
                                    }
                                }
                                break;
                            }
                        }
                    }
                    // Firing needs a cached unit and a live target owned by this phase value and
                    // this slot.
                    if (BitUtil.pendingCache() != null && sc != null && Board.isAlive(sc) && Engine.ownerId(sc) == BitUtil.phaseValue(this) && BitUtil.ownerOf(sc) == ValueAccessors.slotOf(this)) {
                        Unit3 bestU = BitUtil.pendingCache();
                        // The cached unit can be replaced only while it is ready and the engine is
                        // ready.
                        if (WorldAccessors.isUnitReady(bestU) && Engine.isReady()) {
                            for (int i = 0; i < WorldAccessors.sizeOf(BitUtil.cellEntries(u)); i++) {
                                Unit3 un = (Unit3) BitUtil.itemAt(BitUtil.cellEntries(u), i);
                                // A unit qualifies from 300 ms before its duration has elapsed;
                                // with a duration of 2000 ms, an elapsed time of 1750 ms
                                // qualifies.
                                if (un != null && GuardedAccessors.clockMs() - GuardedAccessors2.unitTime(un) >= WorldAccessors.unitDuration(un) - 300L) {
                                    // s3: this unit is picked instead of the cached one
                                    boolean s3 = false;
                                    // In group 2, types 67..72 need no last target and a safe
                                    // zone, type 31 needs the final phase, and type 15 needs fewer
                                    // units than capacity*threshold/100 (capacity 20 at threshold
                                    // 50 allows at most 9).
                                    if (GuardedAccessors.typeGroupOf(BitUtil.unitType(un)) == 2) {
                                        if (((GuardedAccessors2.lastTarget(u) == null && WorldAccessors.isSafeZone()) ||
                                             WorldAccessors.typeIndex(BitUtil.unitType(un)) < 67 || WorldAccessors.typeIndex(BitUtil.unitType(un)) > 72) &&
                                            (GuardedAccessors2.isFinalPhase() || WorldAccessors.typeIndex(BitUtil.unitType(un)) != 31) &&
                                            (WorldAccessors.typeIndex(BitUtil.unitType(un)) != 15 || WorldAccessors.unitCount(u) < GuardedAccessors.cellCapacity(u) * Engine.threshold() / 100)) {
                                            // Not picked while a matching card still has time left on the cell
                                            s3 = true;
                                            int curTime = (int) (GuardedAccessors.clockMs() / 1000L);
                                            for (int j2 = 0; j2 < WorldAccessors.sizeOf(GuardedAccessors.cellActors(u)); j2++) {
                                                Card c = (Card) BitUtil.itemAt(GuardedAccessors.cellActors(u), j2);
                                                if (c != null) {
                                                    if (GuardedAccessors2.kindOfCard(BitUtil.cardIndex(c)) == GuardedAccessors2.kindOfType(BitUtil.unitType(un)) ||
                                                        (WorldAccessors.typeIndex(BitUtil.unitType(un)) == 58 && Board.cardType(BitUtil.cardIndex(c)) == 7)) {
                                                        // Remaining seconds are timeLeft minus the seconds
                                                        // since the card's time. For example, 10 minus 9
                                                        // leaves 1, which does not block, while 8 or more
                                                        // seconds left blocks the pick.
                                                        if (Engine.timeLeft(c) - (curTime - Board.cardTime(c)) >= 2) {
                                                            s3 = false;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    } else if (GuardedAccessors.typeGroupOf(BitUtil.unitType(un)) == 3 && BitUtil.ownerOf(sc) == 0 && GuardedAccessors.actorWeight(sc) > Board.actorMax(sc) / 2) {
                                        // Type 4 is picked only while paused and only when the
                                        // unit count is below capacity*threshold/100; the other
                                        // group-3 types are always picked.
                                        s3 = !(WorldAccessors.typeIndex(BitUtil.unitType(un)) == 4 && (!ValueAccessors.isPaused() || WorldAccessors.unitCount(u) >= GuardedAccessors.cellCapacity(u) * Engine.threshold() / 100));
                                    } else {
                                        // Only types 7, 16, 25, 34 and 43 can be picked. They are
                                        // rejected against an owner-0 target under half of
                                        // actorMax, types 7 and 16 against a flying target, types
                                        // 25 and 34 when the target cannot be attacked, and type
                                        // 43 when the target is not linked.
                                        s3 = !(WorldAccessors.typeIndex(BitUtil.unitType(un)) != 7 && WorldAccessors.typeIndex(BitUtil.unitType(un)) != 16 &&
                                               WorldAccessors.typeIndex(BitUtil.unitType(un)) != 25 && WorldAccessors.typeIndex(BitUtil.unitType(un)) != 34 &&
                                               WorldAccessors.typeIndex(BitUtil.unitType(un)) != 43 ||
                                               (BitUtil.ownerOf(sc) == 0 && GuardedAccessors.actorWeight(sc) < Board.actorMax(sc) / 2) ||
                                               ((WorldAccessors.typeIndex(BitUtil.unitType(un)) == 7 || WorldAccessors.typeIndex(BitUtil.unitType(un)) == 16) && Engine.isFlying(sc)) ||
                                               ((WorldAccessors.typeIndex(BitUtil.unitType(un)) == 25 || WorldAccessors.typeIndex(BitUtil.unitType(un)) == 34) && !WorldAccessors.canAttackActor(sc)) ||
                                               (WorldAccessors.typeIndex(BitUtil.unitType(un)) == 43 && !ValueAccessors.isLinked(sc)));
                                    }
                                    // The first unit picked replaces the cached unit after a 500
                                    // ms wait, and the scan stops.
                                    if (s3) { WorldAccessors.waitMs(500L); bestU = un; break; }
                                }
                            }
                        }
                        // For groups 1 and 3, the target is reassigned when it lies beyond the
                        // unit's sight in x or beyond its range in y.
                        if ((GuardedAccessors.typeGroupOf(BitUtil.unitType(bestU)) == 1 || GuardedAccessors.typeGroupOf(BitUtil.unitType(bestU)) == 3) &&
                                (Board.absValue(WorldAccessors.cellX(u) - GuardedAccessors.actorX(sc)) > WorldAccessors.unitSight(bestU) ||
                                 Board.absValue(WorldAccessors.cellY(u) - GuardedAccessors.actorY(sc)) > WorldAccessors.unitRange(bestU)))
                            GuardedAccessors2.assignTarget(this, sc);
                        Board.playEffect(Board.playerId(), WorldAccessors.typeIndex(BitUtil.unitType(bestU)));
                        if (GuardedAccessors.typeGroupOf(BitUtil.unitType(bestU)) == 2) {
                            Board.attack(Board.playerId());
                        } else {
                            // Both lists are cleared first so that actors from an earlier firing
                            // are not applied again.
                            WorldAccessors.clearItems(Board.activeList());
                            WorldAccessors.clearItems(BitUtil.unitBuffer());
                            if (sc != null) {
                                WorldAccessors.addActor(Board.activeList(), sc);
                                // Add nearby actors until the unit's capacity is reached
                                for (int k3 = 0; k3 < WorldAccessors.sizeOf(WorldAccessors.actorList()) && WorldAccessors.sizeOf(Board.activeList()) + WorldAccessors.sizeOf(BitUtil.unitBuffer()) < Engine.capacityOf(bestU); k3++) {
                                    Actor2 s4 = (Actor2) BitUtil.itemAt(WorldAccessors.actorList(), k3);
                                    // Nearby actors must not be of kind 0 or 1, must differ from
                                    // the main target and must lie within ±100 in x and ±50 in y;
                                    // a target at (300,200) accepts x from 200 to 400 and y from
                                    // 150 to 250.
                                    if (GuardedAccessors2.actorKind(s4) != 0 && GuardedAccessors2.actorKind(s4) != 1 && !BitUtil.isSameTarget(s4, sc) &&
                                            GuardedAccessors.actorX(sc) - 100 <= GuardedAccessors.actorX(s4) && GuardedAccessors.actorX(s4) <= GuardedAccessors.actorX(sc) + 100 &&
                                            GuardedAccessors.actorY(sc) - 50 <= GuardedAccessors.actorY(s4) && GuardedAccessors.actorY(s4) <= GuardedAccessors.actorY(sc) + 50)
                                        WorldAccessors.addActor(Board.activeList(), s4);
                                }
                            }
                            Board.applyMoves(Board.playerId(), Board.activeList(), BitUtil.unitBuffer(), 1);
                        }
                        // Use time and the activated flag are recorded only once the unit's full
                        // duration has passed, not within the 300 ms early window.
                        if (GuardedAccessors.clockMs() - GuardedAccessors2.unitTime(bestU) >= WorldAccessors.unitDuration(bestU)) {
                            bestU.lastUseTime = GuardedAccessors.clockMs();
                            bestU.activated = true;
                            if (!GuardedAccessors.isUnitBusy())
                                GuardedAccessors.showIcon(u, Board.unitIcons()[WorldAccessors.typeIndex(BitUtil.unitType(bestU))], 0);
                        }
                        // Stamped after every firing and read back through getStartTime.
                        startTime = GuardedAccessors.clockMs();
                        // Type 15 adds a 2000 ms wait after firing.
                        if (WorldAccessors.typeIndex(BitUtil.unitType(bestU)) == 15) WorldAccessors.waitMs(2000L);
                    }
                }
                // The idle phase always ends by clearing the command, whether or not anything was
                // fired.
                Board.setCommand(this, -1);
            } else {
                GuardedAccessors2.applyState(this, ValueAccessors.phaseOf(this), Board.commandOf(this), Board.timerOf(this), WorldAccessors.speedOf(this));
            }
        }
    }

    public static boolean checkPendingRequest() {
        // Returns false unless the decode level is negative.
        return (StringDecoder.decodeLevel() < 0) ? BaseMover.hasPendingRequest() : false;
    }

    public static boolean canMoveOf(Object id) {
        // Returns false while no requests are pending.
        return (GuardedAccessors.pendingCount() > 0) ? ((BaseMover) id).canMove() : false;
    }

    /**
     * Returns 0 when levelA is negative or when getStateOf's pending-count gate fails.
     */
    public static int getStateOfFor(Object _maxHealth) { return Engine.levelA() >= 0 ? getStateOf((Scheduler)_maxHealth) : 0; }

    public static void startMoveFor(Object _maxHealth, Object mapItem) {
        // Forwards only while gateOpen is positive.
        if (ValueAccessors.gateOpen() > 0) ((BaseMover) _maxHealth).startMove((Actor2) mapItem);
    }

    /**
     * Returns null when the table is not ready or after clearCharTable has run.
     */
    public static short[] readCharTable() { return BitUtil.charTableReady() > 0 ? charTable : null; }
    public static int getCounter(Object _counter) { return GuardedAccessors.pendingCount() > 0 ? ((Scheduler) _counter).counter2 : 0; }

    public static int countMovesFor(Object _opponent) {
        // Counts moves only when levelB is strictly negative, unlike the wrappers that also accept
        // zero.
        return Engine.levelB() < 0 ? Board.countMoves(_opponent) : 0;
    }

    /**
     * Needs both activeLevel > 0 and readCharTable's own readiness check to pass.
     */
    public static short[] loadCharTable() { return Board.activeLevel() > 0 ? readCharTable() : null; }

    public static long getStartTimeFor(Object _counter) {
        // Falls through to getStartTime, which returns 0L unless the decode level is negative.
        if (Engine.levelA() >= 0) return getStartTime((BaseMover) _counter);
        return 0L;
    }
}
