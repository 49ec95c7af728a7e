/*
 * Holds two short arrays and a byte array, all null until callers assign them.
 */
package app.draw;

public final class Mesh {
    public short[] xs;
    public short[] ys;
    public byte[] flags;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
