/*
 * Tracks a walker's position, move count, facing and tick, and decides whether it may move;
 * sharedList is a static Piece that clears sets to null.
 */
package app.game;

import main.ValueAccessors;
import main.Engine;
import main.Board;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

public final class Walker {
    public int posX;
    public int posY;
    public int moveCount = 0;
    public byte facing = (byte) 0;
    public int tick;
    public static Piece sharedList;

    static {
        Static.regClass(143);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Walker(int posX, int posY) {
        this.posX = posX;
        this.posY = posY;
    }

    // True while inside the visible area, unless the current tile is of type 8.
    public final boolean canMove() {
        boolean z = false;
        // Bounds are inclusive: x must lie in [limitX, limitX + rangeX] and y in [baseY, baseY +
        // rangeY + 30], so y may pass the vertical range by up to 30; with baseY 0 and rangeY 100,
        // y 130 passes and 131 fails. A null tile reference does not block the move.
        if (Board.posXOf(this) >= BitUtil.limitX()
                && Board.posXOf(this) <= BitUtil.limitX() + BitUtil.rangeX()
                && Engine.posY(this) >= GuardedAccessors.baseY()
                && Engine.posY(this) <= GuardedAccessors.baseY() + Engine.rangeY() + 30
                && !(ValueAccessors.tileRef() != null
                && GuardedAccessors2.typeOf(ValueAccessors.tileRef()) == 8)) {
            z = true;
        }
        return z;
    }

    public static void clears() {
        sharedList = null;
    }
}
