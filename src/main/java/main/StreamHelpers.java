package main;

/** Static forwarders of GameMidlet for resource streams and hidden-string seeds. */
public class StreamHelpers {
    /** The device's platform name, read from the MIDP system property. */
    public static String infoText() {
        // Null when the device does not define the property.
        return System.getProperty("microedition.platform");
    }

    /** Prepares the tile engine at start: its table and sheets (nothing else opens them). */
    public static void prepare() {
        unnamed.TileRegion.init();
    }

    public static java.io.InputStream open(String path) {
        // Null when the jar has no resource at path.
        return GameMidlet.class.getResourceAsStream(path);
    }

    public static int available(java.io.InputStream stream) throws java.io.IOException {
        // This is an estimate of the bytes readable without blocking, not the stream's total
        // length.
        return stream.available();
    }

    public static int read(java.io.InputStream stream, byte[] data) throws java.io.IOException {
        // May fill fewer than data.length bytes; returns -1 at end of stream.
        return stream.read(data);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return GameMidlet.decodeStreamText(table, start, length, key);
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeName(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeLabel(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int baseUrlLength() {
        return 0x1aaaca;
    }
}
