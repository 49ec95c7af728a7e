/*
 * Plain holder of mutable public state: a vector buffer, region and byte tables, a four-slot byte
 * array table created empty, counters and a loaded flag that starts false.
 */
package unnamed;

public final class DataStore {
    public SyncVector buffer = new SyncVector();
    public TileRegion[] chunks;
    public byte[][] data;
    public byte[] header;
    public int count;
    public int size;
    public byte[] payload;
    public boolean loaded;

    public DataStore() {
        new SyncVector();
        data = new byte[4][];
        loaded = false;
    }

    public static void clears() {  }
    static { Static.regClass(71); cinitclone(); }
    public static void cinitclone() {  }
}
