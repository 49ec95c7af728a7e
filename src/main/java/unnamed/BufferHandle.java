package unnamed;

/** Static image helpers. */
public class BufferHandle {
    /** The image in the given PNG bytes, or null when there are none. */
    public static javax.microedition.lcdui.Image toImage(byte[] data) {
        // A null array gives null and never reaches createImage; otherwise the whole array is
        // decoded.
        return data == null ? null : javax.microedition.lcdui.Image.createImage(data, 0, data.length);
    }

    public static javax.microedition.lcdui.Image createImage(byte[] data) {
        return toImage(data);
    }
}
