package unnamed;

/** An error to report. */
public class ErrorRecord {
    /**
     * Null until a caller sets it; nothing here checks it.
     */
    public Throwable error;
}
