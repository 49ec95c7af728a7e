package main;

/** Static forwarders of GameMidlet for StringBuffer text and hidden-string seeds. */
public class TextHelpers {
    /**
     * Appends in place and returns the same buffer.
     */
    public static StringBuffer append(StringBuffer buffer, String text) {
        return buffer.append(text);
    }

    /**
     * Unlike the other decoders, this goes through GameMidlet.decodeDeviceText, not StringDecoder.
     */
    public static String decode(short[] table, int start, int length, int key) {
        return GameMidlet.decodeDeviceText(table, start, length, key);
    }

    /** The canvas's drawing scale; 1 is the scale that the canvas is built with and that its pointer and grid code read. */
    public static int phase() {
        return 1;
    }

    public static void printError(Exception e) {
        e.printStackTrace();
    }

    public static int settingKey() {
        return 0xd505;
    }

    public static int settingLength() {
        return 0xdc05;
    }

    public static int headerLength() {
        return 0x1ac520;
    }

    public static int suffixStart() {
        return 0x1ab9fb;
    }

    public static int suffixLength() {
        return 0x1ab2eb;
    }

    /**
     * Fixed values: guardLevel and guardState are -1, and guardDepth and guardCount are 0.
     */
    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return -1;
    }

    public static int guardDepth() {
        return 0;
    }

    public static int guardCount() {
        return 0;
    }
}
