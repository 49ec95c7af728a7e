package unnamed;

/** Static forwarders used by the item filter list. */
public class Shim {
    /** Saves the item list's bytes under name in the record store. */
    public static void writeBytes(String name, byte[] data) {
        // Rms.save writes the record. A later save under the same name is passed the new bytes.
        Rms.save(name, data);
    }

    public static int limitA() {
        // Always 1.
        return 1;
    }

    public static int limitB() {
        // Always this fixed value.
        return 0x1aa7b9;
    }

    public static void closeWriter(java.io.DataOutputStream out) throws java.io.IOException {
        // Any IOException from close reaches the caller.
        out.close();
    }

    public static byte[] toBytes(java.io.ByteArrayOutputStream out) {
        // Returns the bytes written to the stream so far.
        return out.toByteArray();
    }

    public static java.io.PrintStream getPrintStream() {
        // The platform's standard output stream.
        return System.out;
    }

    /** The item's short code. */
    public static short hashKey(ItemDef def) {
        return def.code;
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        // Decodes through main.StringDecoder.
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeBytes(short[] table, int start, int length, int key) {
        // Decodes through EntryFactory.decodeTextC, not main.StringDecoder, so it is not
        // interchangeable with decodeChars.
        return EntryFactory.decodeTextC(table, start, length, key);
    }

    /** Saves the item filter list. */
    public static void pauseGame() {
        EntryFactory.luu();
    }
}
