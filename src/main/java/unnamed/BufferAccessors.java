/*
 * Static helpers: decodeRange hands a slice of a short table and a key to
 * main.StringDecoder.fromShorts and returns its string, appendInt appends an int to a
 * StringBuffer, and the other seven methods each return a fixed int, guardLevel zero.
 */
package unnamed;

/** Static forwarders used by the item option pages (PageTable). */
public class BufferAccessors {
    public static String decodeRange(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Returns the buffer it was given, so calls can be chained.
     */
    public static StringBuffer appendInt(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static int mediumFromStart() {
        return 0x1aa732;
    }

    public static int narrowTailLength() {
        return 0x1ab2a3;
    }

    public static int narrowToKey() {
        return 0x1aac84;
    }

    public static int sharedLength() {
        return 0x1aaf02;
    }

    public static int tightFromStart() {
        return 0x1ab686;
    }

    public static int wideTailLength() {
        return 0x1ab9e8;
    }

    public static int guardLevel() {
        return 0;
    }
}
