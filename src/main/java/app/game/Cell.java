/*
 * Mutable holder for one slot's short value plus a kind byte and a state byte.
 */
package app.game;

public final class Cell {
    public short valueShort;
    public byte kindByte;
    public byte stateByte;

    static {
        Static.regClass(57);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
