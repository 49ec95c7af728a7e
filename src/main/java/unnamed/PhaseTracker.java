package unnamed;

/** Guards read by the screen base class. */
public class PhaseTracker {
    /**
     * Always -1, whatever the screen is doing.
     */
    public static int getPhase() {
        return -1;
    }
}
