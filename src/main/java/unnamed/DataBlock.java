package unnamed;

/** A block of data bytes. */
public class DataBlock {
    /**
     * Starts as an empty array, not null, so data.length reads 0.
     */
    public byte[] data = new byte[0];
}
