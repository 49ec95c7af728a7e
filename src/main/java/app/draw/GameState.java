/*
 * Public holder for chunks, byte buffers, counters, a pending Animation and a dirty flag, all
 * filled in by callers.
 */
package app.draw;

public final class GameState {
    public Draw[] chunks;
    public byte[][] blocks;
    public byte[] data, header;
    public int count, offset;
    public Animation pending = new Animation();
    public boolean dirty;

    static {
        Static.regClass(71);
        cinitclone();
    }

    public static void cinitclone() {}

    public GameState() {
        // a second instance is created and not kept
        new Animation();
        // The outer array has four rows, and each row is null until assigned.
        blocks = new byte[4][];
        dirty = false;
    }

    public static void clears() {}
}
