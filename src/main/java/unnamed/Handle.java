package unnamed;

/** A named handle. */
public class Handle {
    /**
     * Public and unset until assigned, so readers must allow null.
     */
    public String name;
}
