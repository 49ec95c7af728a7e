/*
 * Static forwarders for the text entry field: fixed offsets and lengths, key getters that return
 * zero, and calls into EntryScreen. Those calls decode slices or chunks of a string table, insert
 * a key's character, set a box's constraints and set the current screen on a display. It also
 * reads a field's hint, supplies the main bitmap font and fills a scaled rectangle.
 */
package unnamed;

/** Static forwarders used by the text entry field. */
public class Routers {
    public static int altZeroOffset() {
        return 0x1aa7d2;
    }

    public static int altFourOffset() {
        return 0x1abaf8;
    }

    public static int altHashOffset() {
        return 0x1abe9a;
    }

    public static int updateCaretOffset() {
        return 0x1aaf9a;
    }

    public static int oneLength() {
        return 0xdcc4;
    }

    public static int fourLength() {
        return 0x1ac8fb;
    }

    public static int sixLength() {
        return 0x1abe69;
    }

    public static int nineLength() {
        return 0x1aab35;
    }

    public static int altSevenLength() {
        return 0x1ab622;
    }

    public static int altZeroKey() {
        return 0;
    }

    public static int altSevenKey() {
        return 0;
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    /**
     * decode forwards to decodeSlice, while decodeRange below forwards to decodeChunk, so the two
     * differ only in which EntryScreen method does the work.
     */
    public static String decode(short[] table, int start, int length, int key) {
        return unnamed.EntryScreen.decodeSlice(table, start, length, key);
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return unnamed.EntryScreen.decodeChunk(table, start, length, key);
    }

    public static void insertCharOf(Object screen, int key) {
        unnamed.EntryScreen.insertCharOf(screen, key);
    }

    /**
     * Casts the argument, so any object that is not an EntryScreen throws ClassCastException.
     */
    public static String hintOf(Object screen) {
        return ((unnamed.EntryScreen) screen).hint;
    }

    public static void setConstraints(Object box, int constraints) {
        unnamed.EntryScreen.setConstraintsOf(box, constraints);
    }

    public static void setCurrent(Object display, Object screen) {
        unnamed.EntryScreen.setCurrentOf(display, screen);
    }

    public static BitmapFont defaultFont() {
        return BitmapFont.fontMain;
    }

    public static void fillRect(ScaledGraphics g, int x, int y, int width, int height) {
        g.fillScaledRect(x, y, width, height);
    }
}
