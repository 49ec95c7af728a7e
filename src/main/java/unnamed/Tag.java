package unnamed;

/**
 * A world cell that a bullet flies to: its position, and whether a bullet has reached it.
 */
public final class Tag {
    public int x;
    public int y;
    /**
     * False until a bullet reaches the cell.
     */
    public boolean visited;
}
