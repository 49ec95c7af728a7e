package unnamed;

/**
 * A spot on the map that a task picked: the x (row) and y (column) of a unit or actor.
 */
public final class Piece {
    /**
     * row holds the x and col holds the y, whatever the names suggest; both are fixed once built.
     */
    public final int row;
    public final int col;

    public Piece(int row, int col) {
        this.row = row;
        this.col = col;
    }
}
