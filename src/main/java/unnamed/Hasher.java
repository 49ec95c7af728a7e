package unnamed;

/** The background mode picked when the first-run choice screen is shown. */
public class Hasher {
    /**
     * Static, so one mode is shared by all callers; it starts at 0.
     */
    public static byte mode;
}
