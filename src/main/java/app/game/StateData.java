/*
 * Small record of a kind byte, a flag byte and an int count.
 */
package app.game;

public final class StateData {
    public byte kindByte;
    public byte flagByte;
    public int countInt;

    static {
        Static.regClass(85);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
