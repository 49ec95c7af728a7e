package unnamed;

/**
 * A timed card (spell or buff) held in a world cell's slots.
 */
public final class Card {
    /**
     * The card runs from start to start + duration, both in seconds.
     */
    public int id;
    /** The kind of effect. */
    public int kind;
    /** Its length in seconds. */
    public int duration;
    /** When it began, in whole seconds. */
    public int start;
}
