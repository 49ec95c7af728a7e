package unnamed;

/** A counter. */
public class Counter {
    /**
     * Starts at zero; nothing here bounds or wraps it.
     */
    public int count;
}
