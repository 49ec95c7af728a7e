/*
 * Forwarders for the frame receiver: text decoding, number-to-text conversion, unsigned reads and
 * the disconnect callback.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;

import main.StringDecoder;

/** Stream and text helpers of the frame receiver. */
public final class StreamUtil {

    public static String decodeShorts(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Gives the plain decimal text with no unit, so 512 becomes "512".
     */
    public static String formatCapacity(int kilobytes) {
        return String.valueOf(kilobytes);
    }

    /**
     * Reads two bytes as a value from 0 to 65535, and throws EOFException if the stream ends
     * first.
     */
    public static int readUnsigned(DataInputStream input) throws IOException {
        return input.readUnsignedShort();
    }

    public static void flushOrClose(DescriptorHolder handler) {
        handler.onDisconnected();
    }
}
