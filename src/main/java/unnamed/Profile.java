package unnamed;

/**
 * An item option kind: its code (which picks how its pages scale and read), its id and its name.
 */
public final class Profile {
    /** The option kinds, by type code. */
    public static Profile[] table;
    public int code;
    public int id;
    /**
     * The name shown for this option kind; it stays null until set.
     */
    public String name;
}
