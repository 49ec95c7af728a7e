/*
 * Stores a mutable integer position with spare counter, flag and value fields, and checks that
 * position against horizontal and vertical limits read from shared accessors, rejecting it
 * whenever the current map reports type 8.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.ValueAccessors;

public final class Coordinate {
    public int x;
    public int y;

    public int count = 0;

    public byte flag = (byte) 0;

    public int value;

    static {
        Static.regClass(143);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Coordinate(int abscissa, int ordinate) {
        x = abscissa;
        y = ordinate;
    }

    /**
     * Whether the position lies inside the current bounds and the current map is not of type 8
     */
    public final boolean isInBounds() {
        // Both horizontal limits are inclusive: with a minimum of 100 and a span of 200, x from
        // 100 to 300 passes and 301 fails.
        if (Board.getX(this) < BitUtil.getMin()) {
            return false;
        }
        if (Board.getX(this) > BitUtil.getMin() + BitUtil.getSpan()) {
            return false;
        }
        if (Engine.getY(this) < StateAccessors.getMinY()) {
            return false;
        }
        if (Engine.getY(this) > StateAccessors.getMinY() + Engine.getExtent() + 30) {
            return false;
        }

        if (ValueAccessors.getCurrentMap() != null
                && GuardedAccessors2.getType(ValueAccessors.getCurrentMap()) == 8)
            return false;

        return true;

    }

    public static Actor2 sharedState;

    public static void clears() {
        sharedState = null;
    }

}
