package unnamed;

/** A hidden text of the code: its table, start, length and key, decoded through main.StringDecoder. */
public class StringDecoder4 {
    /**
     * Starts as an empty table, not null.
     */
    public short[] table = new short[0];
    public int start;
    public int length;
    public int key;
}
