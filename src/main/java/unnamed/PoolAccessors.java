package unnamed;

/** Static forwarders of GameMidlet's static set-up: the pool reads, the hidden-string table and its seeds. */
public class PoolAccessors {
    /** Stand-in for the pool read that fills GameMidlet.strings: the pool itself is not in the program. */
    public static String loadStr() {
        return "";
    }

    /** Stand-in for the pool read that fills GameMidlet.keys and mode: the pool itself is not in the program. */
    public static int loadInt() {
        return 0;
    }

    public static short[] loadShorts() {
        return main.GameMidlet.guardedShorts();
    }

    /**
     * Byte.parseByte throws NumberFormatException when the text is not a number from -128 to 127.
     */
    public static byte parseByte(String text) {
        return Byte.parseByte(text);
    }

    /**
     * Appends the decimal digits of value and returns the same buffer, so calls can be chained.
     */
    public static StringBuffer appendValue(StringBuffer buffer, long value) {
        return buffer.append(value);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int baseUrlKey() {
        return 0x1aaaff;
    }

    public static int settingStart() {
        return 0x1abad5;
    }

    public static int openFailedLength() {
        return 0x1aabe1;
    }

    public static int pathKey() {
        return 0x1abb28;
    }

    /**
     * Fixed values: guardLevel is always -1 and guardState is always 0.
     */
    public static int guardLevel() {
        return -1;
    }

    public static int guardState() {
        return 0;
    }
}
