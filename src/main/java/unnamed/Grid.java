package unnamed;

/**
 * A tile-layer grid; the cell array length depends on type: 0 gives 8, 1 gives 18, 2 gives 10, 3
 * gives 2.
 */
public final class Grid
{
    /** The layer grids, by grid index. */
    public static Grid[] table;
    public Entry[] cells;
    /**
     * The ifs are separate, but one type can match at most one of them.
     */
    public Grid(final int type) {
        super();
        // Any other type leaves cells null, so callers must pass 0..3 before indexing.
        if (type == 0) {
            this.cells = new Entry[8];
        }
        if (type == 1) {
            this.cells = new Entry[18];
        }
        if (type == 2) {
            this.cells = new Entry[10];
        }
        if (type == 3) {
            this.cells = new Entry[2];
        }
    }
    public static void clears() {
    }
    static {
        Static.regClass(21);
        cinitclone();
    }
    /**
     * Their data is not in the program: each grid the code names (the character parts 0 to 28) is
     * a blank one, 8 cells of tile 0.
     */
    public static void cinitclone() {
        // 29 slots, one for each character part from 0 to 28.
        table = new Grid[29];
        for (int g = 0; g < table.length; g++) {
            // Type 0, so each grid has 8 cells.
            table[g] = new Grid(0);
            for (int i = 0; i < table[g].cells.length; i++) {
                // Every cell gets its own all-zero Entry, so no slot is left null for later reads.
                table[g].cells[i] = new Entry();
            }
        }
    }
}
