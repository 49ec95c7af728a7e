package unnamed;

/**
 * A quest-step handler of one kind: handed a unit with the two step bytes, it acts on the unit's
 * state until isComplete says the state is past the handler's step.
 */
public abstract class PacketHandler {
    /** The kind of step this handler serves. */
    public final int kind;

    /**
     * Fixed at construction, so one handler instance always serves a single step kind.
     */
    public PacketHandler(int kind) {
        this.kind = kind;
    }

    /** True once the unit's state is past this handler's step. */
    public abstract boolean isComplete(Unit4 cell);

    /**
     * Handles the unit's current state; the base has no work for any state, so a state that a
     * subclass does not act on leaves the step waiting for the next tick.
     */
    public void handle(Unit4 cell, byte b, byte b1) {
    }
}
