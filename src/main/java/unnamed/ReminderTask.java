package unnamed;

/** A reminder task. */
public class ReminderTask {
    /**
     * Starts at 0; callers read and set it directly.
     */
    public int count;
}
