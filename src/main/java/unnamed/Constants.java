package unnamed;

/**
 * A route point: a position, the index of the point it links back to, and two marks that the
 * route code sets (c, the index of a path's last point; d, -1 for a free node and 0 for a taken
 * one).
 */
public final class Constants {
    public int x;
    public int y;
    public int index;
    public byte c;
    public short d;

    /**
     * Leaves c and d at zero until the route code marks the point.
     */
    public Constants(int x, int y, int index) {
        this.x = x;
        this.y = y;
        this.index = index;
    }

    /** The first-run choice: row 0 gives 0, any other row 1. */
    public static int flag;
}
