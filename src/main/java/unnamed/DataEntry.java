package unnamed;

/** A data entry: a field value and a count. */
public class DataEntry {
    /**
     * Both fields start at zero until a caller sets them.
     */
    public int field;
    public int count;
}
