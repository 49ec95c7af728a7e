/*
 * Holds map bytes: header and buffer with their length and offset, a dirty flag, row draw objects
 * and tile rows.
 */
package app.delivery;

public final class MapData {
    public SyncList    cursor    = new SyncList();
    public Draw[] rows;
    public byte[][] tileData;

    public byte[] header;
    public byte[] buffer;
    public int length;
    public int offset;

    public boolean dirty = false;

    static {
        Static.regClass(71);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public MapData() {
        new SyncList();
        // tileData gets four row slots that stay null until filled, so check a row before indexing
        // it.
        tileData = new byte[4][];
    }

    public static void clears() {
    }
}
