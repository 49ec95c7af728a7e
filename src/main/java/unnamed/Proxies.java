/*
 * Static forwarders for the text entry field. It gives fixed int offsets and lengths, and key
 * getters from oneKey to cancelKey that return zero. It wraps string, buffer and character
 * helpers. It passes through to EntryScreen to decode its string table and to read a field's
 * caret, masked text, cursor hold, input mode and focus. It also supplies the running MIDlet, the
 * ok label from BitUtil and the form screen instance, and sets a colour on the raw graphics.
 */
package unnamed;

/** Static forwarders used by the text entry field. */
public class Proxies {
    public static int zeroOffset() {
        return 0x1ab2c4;
    }

    public static int eightOffset() {
        return 0xdc0b;
    }

    public static int starOffset() {
        return 0x1abaf1;
    }

    public static int settingOffset() {
        return 0x1ab266;
    }

    public static int hashLength() {
        return 0x1aa781;
    }

    public static int altFiveLength() {
        return 0xdc7e;
    }

    public static int cancelLength() {
        return 0x1aaea3;
    }

    public static int oneKey() {
        return 0;
    }

    public static int threeKey() {
        return 0;
    }

    public static int sixKey() {
        return 0;
    }

    public static int altNineKey() {
        return 0;
    }

    public static int cancelKey() {
        return 0;
    }

    /** Key of the full-keyboard setting's name; the same name is read in the constructor (settingKey). */
    public static int flagKey() {
        return 0x1ab826;
    }

    public static int lengthOf(String s) {
        return s.length();
    }

    public static String toStringOf(StringBuffer sb) {
        return sb.toString();
    }

    /**
     * Character.toUpperCase leaves digits and symbols as they are.
     */
    public static char toUpperCase(char c) {
        return Character.toUpperCase(c);
    }

    public static int guardState() {
        return 1;
    }

    public static String decode(short[] table, int start, int length, int key) {
        return unnamed.EntryScreen.decodeRange(table, start, length, key);
    }

    public static short[] stringTable() {
        return unnamed.EntryScreen.encodedOf();
    }

    public static int caretOf(Object screen) {
        return unnamed.EntryScreen.caretOf(screen);
    }

    public static String maskedOf(Object screen) {
        return unnamed.EntryScreen.maskedOf(screen);
    }

    public static int cursorHoldOf(Object screen) {
        return unnamed.EntryScreen.cursorHoldOf(screen);
    }

    /** The input mode a field's owner sets with setGap: 0 letters, 1 digits, 2 password, 3 letters and digits. */
    public static int inputModeOf(Object screen) {
        return unnamed.EntryScreen.gapOf(screen);
    }

    /**
     * Casts the argument, so an object that is not an EntryScreen throws ClassCastException.
     */
    public static boolean isFocused(Object screen) {
        return ((unnamed.EntryScreen) screen).focused;
    }

    public static javax.microedition.midlet.MIDlet midlet() {
        return main.GameMidlet.instance;
    }

    public static String okLabel() {
        return BitUtil.commandLabel();
    }

    /** The form screen whose list view scrolls its fields. */
    public static MainScreen screenHolder() {
        return MainScreen.instance;
    }

    public static void setColor(ScaledGraphics g, int color) {
        // Sets the colour on the wrapped g.graphics through the guarded setter of ScaledGraphics,
        // not on g itself.
        ScaledGraphics.guardedSetColor(g.graphics, color);
    }
}
