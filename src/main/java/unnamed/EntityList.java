/*
 * Holds a vector of sprite animations and drives them each frame. tick advances every non-null
 * animation and removes those that report ready, and then clears the whole vector for two
 * kind/state pairs. paint and paintAlt draw what remains at the given offset through the board,
 * and all three loops skip null slots.
 */
package unnamed;

import main.Board;
import main.GuardedAccessors;

public class EntityList {

	public SyncVector entries = new SyncVector();

	static {
		Static.regClass(94);
		EntityList.cinitclone();
	}

	public static void cinitclone() {
	}

	/**
	 * Clearing happens after the advance pass, so every animation is still advanced once first;
	 * only kind 0 with state 14, or kind 1 with state 0, empties the vector.
	 */
	public final void tick(byte kind, int state) {
		for (int i = 0; i < DrawState.sizeOf(GuardedAccessors.entries(this)); i++) {
			SpriteAnimation anim = (SpriteAnimation) BitUtil
					.getAt(GuardedAccessors.entries(this), i);
			if (anim == null) {
				continue;
			}
			DrawState.advanceAnim(anim);
			if (GuardedAccessors.isReady(anim)) {
				DrawState.removeAt(GuardedAccessors.entries(this), anim);
			}
		}
		if ((kind == 0) && (state == 14)) {
			DrawState.resetAll(GuardedAccessors.entries(this));
		}
		if ((kind == 1) && (state == 0)) {
			DrawState.resetAll(GuardedAccessors.entries(this));
		}
	}

	public final void paint(ScaledGraphics g, int x, int y, int d) {
		for (int i = 0; i < DrawState.sizeOf(GuardedAccessors.entries(this)); i++) {
			SpriteAnimation anim = (SpriteAnimation) BitUtil
					.getAt(GuardedAccessors.entries(this), i);
			if (anim == null) {
				continue;
			}
			Board.paintAnim(anim, g, x, y);
		}
	}

	/**
	 * Walks the vector exactly as paint does but draws each animation with Board.paintAnimAlt.
	 */
	public final void paintAlt(ScaledGraphics g, int x, int y, int d) {
		for (int i = 0; i < DrawState.sizeOf(GuardedAccessors.entries(this)); i++) {
			SpriteAnimation anim = (SpriteAnimation) BitUtil
					.getAt(GuardedAccessors.entries(this), i);
			if (anim == null) {
				continue;
			}
			Board.paintAnimAlt(anim, g, x, y);
		}
	}

	public static void clears() {
	}

}
