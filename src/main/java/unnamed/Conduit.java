/*
 * Static helpers for the item filter list: the decode methods hand a slice of a short table and a
 * key to main.StringDecoder or EntryFactory, several methods return fixed ints, and playSound and
 * setItem act on the display and on EntryFactory.
 */
package unnamed;

/** Static forwarders and guards used by the item filter list. */
public class Conduit {
    public static int countB() {
        return 0;
    }

    public static int getSeedQ() {
        return 0x1ab888;
    }

    public static int getSeedI() {
        return 0x1aa778;
    }

    public static int keyD() {
        return 0x1abe66;
    }

    public static int getSeedX() {
        return 0x1ac148;
    }

    public static String decodeTextA(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getKeyE() {
        return 0x1ac7c7;
    }

    /**
     * Expects an Integer: any other object throws ClassCastException, and null throws
     * NullPointerException.
     */
    public static int sizeOf(Object seed) {
        return ((Integer) seed).intValue();
    }

    public static String decodeName(short[] table, int start, int length, int key) {
        return EntryFactory.decodeTextA(table, start, length, key);
    }

    public static String decodeTable(short[] table, int start, int length, int key) {
        return EntryFactory.decodeTextD(table, start, length, key);
    }

    /** Plays the device's sound for the alert type. */
    public static void playSound(javax.microedition.lcdui.AlertType type) {
        // The sound plays on the display of the running midlet, main.GameMidlet.instance.
        type.playSound(javax.microedition.lcdui.Display.getDisplay(main.GameMidlet.instance));
    }

    /**
     * Returns the same array it was given, not a copy.
     */
    public static RelativeTimeItem[] getSlots(RelativeTimeItem[] items) {
        return items;
    }

    /** Switches the item filter on or off. */
    public static void setItem(boolean on) {
        EntryFactory.item = on;
    }
}
