package unnamed;

/** A point. */
public class Point {
    /**
     * Mutable coordinates that start at 0 and are set directly by callers.
     */
    public int x;
    public int y;
}
