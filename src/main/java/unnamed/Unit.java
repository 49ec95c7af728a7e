/*
 * A mover that records a slot and two best values in init, then picks one action on each update
 * through a chain of state checks. toString builds a name from decoded text and adds the label of
 * a grid entry when limitOf gives a valid index. Each static helper forwards to a BaseMover method
 * or returns a field only when a guard comparison passes. Several chain two guards: for example,
 * setBoundsChecked calls setBoundsGuarded, which calls setBounds. The casts to BaseMover throw
 * ClassCastException for other objects, but only after the guard passes.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

/**
 * A roaming unit/mover.
 */
public final class Unit extends BaseMover {
static {
	Static.regClass(157);
	cinitclone();
}

public static void cinitclone() {
	encodedData3 = new short[] {689, 517, 651, 709, 662, 516, 657, 709, 2958, 2874, 2996, 3066, 2985, 2875, 2990 };
}

/**
 * Initializes this unit.
 * 
 * @param playerSlot Player slot.
 */
public final void init(int playerSlot, int id, int col) {
	// reset() runs first, so the values assigned below come after it and it cannot undo them.
	this.reset();

	this.bestCost = id;
	this.bestScore = col;
	// active2 is derived from id through BitUtil.toCode, so it always pairs with bestCost.
	this.active2 = BitUtil.toCode(id);

	this.slot = playerSlot;
}

/**
 * Moves/interacts with entities.
 */
@Override
public final void update() {
	// When enabled, the only effect is setting the flag, and only if GuardedAccessors.canMove()
	// allows it.
	if (this.isEnabled()) {
		if (GuardedAccessors.canMove()) BitUtil.setFlag(true);
	} else {
		if (!GuardedAccessors2.isWaiting() && ValueAccessors.canAct(Board.actionState())) {
			// The unit is queued when nothing is waiting and the current action state permits it.
			LocalAccessors.enqueue(this);
		} else {
			// Only units whose owner matches seedG and that are idle or owned by seedK take this
			// branch; every other unit goes to driveMove.
			if (ValueAccessors.ownerOf(this) == GuardedAccessors2.seedG() && (Engine.isIdle(this) || Board.ownerOf(this) == GuardedAccessors.seedK())) {
				// resetPhase runs only with fewer than 5 pending entries and every flag and block
				// check passing; otherwise targets are assigned.
				if (GuardedAccessors2.flagOn() && GuardedAccessors.canAct() && LocalAccessors.pendingCount() < 5 &&
						!GuardedAccessors2.isNotBlocked(GuardedAccessors2.seedG())) {
					GuardedAccessors2.resetPhase();
				} else {
					ValueAccessors.assignTargets(this, GuardedAccessors.limitOf(this), ValueAccessors.pickTarget(this, ValueAccessors.stateSeed(), LocalAccessors.defaultLimit(), Board.seedH(), false));

					BitUtil.setStep(this, -1);
				}
			} else {
				GuardedAccessors.driveMove(this, ValueAccessors.ownerOf(this), Board.ownerOf(this), Board.rowOf(this), LocalAccessors.priorityOf(this));
			}
		}
	}
}

@Override
public final String toString() {
	String name;

	// index within the grid array?
	if (GuardedAccessors.limitOf(this) >= 0 && GuardedAccessors.limitOf(this) < GuardedAccessors2.gridArray().length) {
		// The bounds check protects the array access, so a limit of -1 or one past the end falls
		// through to the default name.
		short[] table = ValueAccessors.fetchTable();
		int key = BitUtil.maskKey(Board.seedI());
		name = BitUtil.finish(Engine.appendText(new StringBuffer(GuardedAccessors.composeText(table, 0x1abe23 ^ BitUtil.maskKey(GuardedAccessors2.seedJ()), 0x1aba4d ^ BitUtil.maskKey(GuardedAccessors.seedL()), key ^ 0x1ab407)), LocalAccessors.toLabel(GuardedAccessors2.gridArray()[GuardedAccessors.limitOf(this)])));
	}

	// default name..
	else {
		short[] table = ValueAccessors.fetchTable();
		int key = BitUtil.maskKey(ValueAccessors.nameTable());
		name = LocalAccessors.composeText(table, 0x1ab28c ^ BitUtil.maskKey(ValueAccessors.countTable()), 0x1ab9ec ^ BitUtil.maskKey(GuardedAccessors2.seedM()), key ^ 0x1ab991);
	}
	
	return name;
}

public static void handleActionOn(Object player) {
	if (GuardedAccessors.guardF() >= 0) { ((BaseMover)player).handleAction(); }
}

public static void setBoundsGuarded(Object player, int tx, int ty, int cx, int cy) {
	if (GuardedAccessors.guardF() >= 0) { ((BaseMover)player).setBounds(tx, ty, cx, cy); }
}

public static void guardedBounds(Object player, int tx, int ty) {
	// Two guards apply, Board.probeB() at zero or below here and GuardedAccessors.guardF() at zero
	// or above in setBoundsOn.
	if (Board.probeB() <= 0) { setBoundsOn((BaseMover)player, tx, ty); }
}

public static void setCountOn(Object player, int bx) {
	if (ValueAccessors.guardH() >= 0) { ((BaseMover)player).reset(bx); }
}

public static short[] encodedTableGuarded() {
	// The result is null unless probeB() is negative and guardH() is at zero or above.
	return (Board.probeB() < 0) ? encodedTable() : null;
}

public static void probeSetCount(Object player, int i) {
	if (Board.probeA() >= 0) { setCountOn((BaseMover)player, i); }
}

public static void resetAll() {
	if (Board.probeC() > 0) { BaseMover.waitUntilReady(); }
}

public static void resetAllGuarded() {
	// waitUntilReady runs only when guardE() and probeC() are both positive.
	if (Engine.guardE() > 0) { resetAll(); }
}

/**
 * Set from playerSlot in init.
 */
public int slot;

public static int countGuarded(Object player) {
	// Unlike PersistentStringSet.countOf, this also accepts guardD() equal to zero.
	return (Engine.guardD() >= 0) ? Board.indexOf(player) : 0;
}

public static void updateStateGuarded(boolean fixed) {
	if (Engine.guardE() > 0) { updateStateOn(fixed); }
}

public static short[] encodedTable() {
	return (ValueAccessors.guardH() >= 0) ? encodedData3 : null;
}


public static String decodeTextGuarded(Object editText, int w, int h, int pivotX) {
	return (Engine.guardD() > 0) ? LocalAccessors.decodeText((short[])editText, w, h, pivotX) : null;
}

public static String decodeTextOn(Object editText, int w, int h, int pivotX) {
	return (Board.probeA() >= 0) ? GuardedAccessors.decodeRange((short[])editText, w, h, pivotX) : null;
}

public static void enqueueGuarded(Object player) {
	// The call goes to handleActionOn, which adds the guardF() check before handleAction runs.
	if (Engine.guardD() >= 0) { handleActionOn((BaseMover)player); }
}

public static void updateStateOn(boolean fixed) {
	if (ValueAccessors.guardH() >= 0) { BaseMover.updateState(fixed); }
}

public static void setBoundsOn(Object player, int tx, int ty) {
	if (GuardedAccessors.guardF() >= 0) { ((BaseMover)player).setBounds(tx, ty); }
}

public static void setBoundsChecked(Object player, int tx, int ty, int cx, int cy) {
	// guardD() at zero or above here, then guardF() at zero or above in setBoundsGuarded.
	if (Engine.guardD() >= 0) { setBoundsGuarded((BaseMover)player, tx, ty, cx, cy); }
}

public static void clears() {
	// After this, encodedTable returns null even when guardH() passes.
	encodedData3 = null;
}

private static short[] encodedData3;
}
