package unnamed;

import javax.microedition.lcdui.Graphics;

/** Static readers of the Graphics held by a ScaledGraphics. */
public class GraphicsFields {
    /**
     * Casts: anything but a ScaledGraphics throws ClassCastException.
     */
    public static Graphics graphicsOf(Object obj) {
        return ((ScaledGraphics) obj).graphics;
    }
}
