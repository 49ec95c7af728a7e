package unnamed;

/** Static forwarders of GameMidlet to the Java runtime: text, the standard output and the MIDlet's life cycle. */
public class RuntimeBridge {
    public static String asText(Object text) {
        // String.valueOf gives "null" for a null object rather than throwing.
        return String.valueOf(text);
    }

    public static String bufferText(StringBuffer buffer) {
        return buffer.toString();
    }

    public static java.io.PrintStream systemOut() {
        return System.out;
    }

    /** The free heap in bytes, the value that ends the start-up line. */
    public static long statusValue() {
        // freeMemory is a snapshot that can change between calls; reading it does not run garbage
        // collection.
        return Runtime.getRuntime().freeMemory();
    }

    /** Stand-in: what this runtime set-up did can't be read from its one caller, so it does nothing. */
    public static void initRuntime() {
    }

    public static main.GameMidlet currentMidlet() {
        return main.GameMidlet.instance;
    }

    /**
     * Forwards to destroyMidlet for the given instance, not for currentMidlet.
     */
    public static void destroy(main.GameMidlet midlet) {
        main.GameMidlet.destroyMidlet(midlet);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return main.GameMidlet.decodePooled(table, start, length, key);
    }

    public static int openFailedKey() {
        return 0x1ab1e9;
    }

    public static int charsetKey() {
        return 0x1aaac8;
    }

    public static int charsetStart() {
        return 0x1ab3a0;
    }

    /**
     * Always 1.
     */
    public static int guardLevel() {
        return 1;
    }
}
