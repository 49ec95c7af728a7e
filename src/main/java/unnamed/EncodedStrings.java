package unnamed;

import javax.microedition.io.SocketConnection;

/** Static getters of images and the session socket. */
public class EncodedStrings {
    /**
     * Casts: anything but a ConnectionManager throws ClassCastException, and a null session throws
     * NullPointerException.
     */
    public static SocketConnection socketOf(Object session) {
        return ((ConnectionManager) session).socket;
    }

    /**
     * Same read as socketOf: both give the session's socket field.
     */
    public static SocketConnection getSocket(Object session) {
        return ((ConnectionManager) session).socket;
    }

    /** Sprite sheet of state 3: 8x8 frames stacked vertically; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getImage() {
        return main.App.blankImage(8, 8 * 8);
    }

    /** Sprite sheet of state 0: 3x3 frames stacked vertically; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getSmallImage() {
        return main.App.blankImage(3, 3 * 8);
    }

    public static javax.microedition.lcdui.Image toImage(Object sprite) {
        // Casts: anything but a Sprite throws ClassCastException.
        return ((Sprite) sprite).image;
    }
}
