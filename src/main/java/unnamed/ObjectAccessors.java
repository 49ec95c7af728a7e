/*
 * Static forwarders that pass string, SyncVector and ScaledGraphics calls straight through to the
 * object, beside two fixed int getters, keySeed and keySalt, the second being zero.
 */
package unnamed;

public class ObjectAccessors {
    public static int keySeed() {
        return 0x1ac168;
    }

    public static int keySalt() {
        return 0;
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static int size(SyncVector v) {
        return v.size();
    }

    public static void addElement(SyncVector v, Object o) {
        v.addElement(o);
    }

    public static void removeElementAt(SyncVector v, int index) {
        v.removeElementAt(index);
    }

    /**
     * Draws with fillScaledRect, the scaled fill, not a plain rectangle.
     */
    public static void fillRect(ScaledGraphics g, int x, int y, int width, int height) {
        g.fillScaledRect(x, y, width, height);
    }
}
