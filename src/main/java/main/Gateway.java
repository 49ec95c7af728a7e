/*
 * Supplies the item filter list with fixed int values, a StringDecoder forwarder, the list's item
 * array and command listener, an INFO alert type, and ListScroller's busy and scroll readings.
 * Nothing here holds state; each getter reads the named class's field or method at the moment of
 * the call.
 */
package main;

import unnamed.EntryFactory;

/** Static forwarders and seeds used by the item filter list. */
public class Gateway {
    public static int keyO() {
        return 0x1ac1ac;
    }

    public static int keyG() {
        return 0x1abacd;
    }

    public static int keyK() {
        return 0x1aa795;
    }

    public static int getKeyM() {
        return 0x1aaecd;
    }

    public static int getSeedP() {
        return 0x1aab13;
    }

    public static int keyN() {
        return 0xdc9c;
    }

    public static int getKeyI() {
        return 0x1aab09;
    }

    public static int keyJ() {
        return 0x1ac52b;
    }

    public static String decodeTextG(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getTokenA() {
        return 0x1ab2bb;
    }

    public static int tokenB() {
        return 0;
    }

    /** The item filter list. */
    public static short[] getItems() {
        // Hands out the array itself rather than a copy, so edits through it change
        // EntryFactory.itembo.
        return EntryFactory.itembo;
    }

    /** The listener of the list's commands: the screen shown. */
    public static unnamed.Listener getBase() {
        // A current screen that does not implement Listener throws ClassCastException here; a null
        // screen comes back as null.
        return (unnamed.Listener) App.currentScreen;
    }

    public static javax.microedition.lcdui.AlertType getSound() {
        return javax.microedition.lcdui.AlertType.INFO;
    }

    public static boolean busyOf(unnamed.ListScroller list) {
        return unnamed.ListScroller.isBusy(list);
    }

    public static int scrollYOf(unnamed.ListScroller list) {
        return unnamed.ListScroller.getScrollY(list);
    }

    public static int index() {
        return 1;
    }
}
