package unnamed;

/**
 * The index of the selected entry in the open list; -1 when nothing is selected.
 */
public final class Selection {
    /**
     * Static, so one selection is shared across the program. It starts with nothing selected.
     */
    public static int current = -1;
}
