/*
 * Serves GameMidlet with small routes: it builds the App, reports that the canvas thread runs,
 * unboxes an Integer, compares strings, and turns short tables into text through GameMidlet or
 * StringDecoder. A few fixed ints sit beside these.
 */
package main;

/** Static forwarders of GameMidlet for the device: the App, text decoding and the thread switch. */
public class DeviceHelpers {
    public static App createApp() {
        return new App();
    }

    /** The canvas thread always runs on this platform. */
    public static boolean threadsDisabled() {
        return false;
    }

    /**
     * Any value that is not an Integer throws ClassCastException, and null throws
     * NullPointerException.
     */
    public static int toInt(Object value) {
        return ((Integer) value).intValue();
    }

    /**
     * A null text throws NullPointerException, while a null other just gives false.
     */
    public static boolean textEquals(String text, String other) {
        return text.equals(other);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return GameMidlet.decodeDeviceString(table, start, length, key);
    }

    public static String decodePath(short[] table, int start, int length, int key) {
        return GameMidlet.decodeStreamName(table, start, length, key);
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int suffixKey() {
        return 0x1aac2a;
    }

    public static int pathStart() {
        return 0x1ac1ee;
    }

    public static int pathLength() {
        return 0x1aa819;
    }

    public static int guardLevel() {
        return -1;
    }

    public static int guardDepth() {
        return 1;
    }

    public static int guardCount() {
        return 1;
    }
}
