/*
 * Serves the text entry field. One method saves a setting through Rms. Others forward text
 * decoding, substring and lowercasing, or read an EntryScreen's text, scroll, tap timer, top,
 * height and line height. The rest return fixed ints.
 */
package unnamed;

/** Static forwarders used by the text entry field. */
public class Links {
    /** Saves a setting's value under name in the record store. */
    public static void saveSetting(String name, int value) {
        Rms.saveInt(name, value);
    }

    public static int twoOffset() {
        return 0x1ac141;
    }

    public static int fourOffset() {
        return 0x1ac94b;
    }

    public static int nineOffset() {
        return 0xdce2;
    }

    public static int altEightOffset() {
        return 0x1aabd0;
    }

    public static int flagOffset() {
        return 0x1ac808;
    }

    public static int sharedOffset() {
        return 0x1ab324;
    }

    public static int altOneLength() {
        return 0x1ab283;
    }

    public static int altNineLength() {
        return 0xdc61;
    }

    public static int altStarLength() {
        return 0x1aa7de;
    }

    public static int updateCaretLength() {
        return 0xdc01;
    }

    public static int eightKey() {
        return 0;
    }

    public static int hashKey() {
        return 0;
    }

    public static int altOneKey() {
        return 0;
    }

    public static int altTwoKey() {
        return 0;
    }

    /** Key of the full-keyboard setting's name; the same name is saved in handleKey (flagKey). */
    public static int settingKey() {
        return 0x1ac4ac;
    }

    /**
     * Goes to StringDecoder.fromShorts directly, while decode further down routes through
     * EntryScreen.decodeSpan; the two methods are separate paths with the same parameters.
     */
    public static String decodeRange(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Follows String.substring: it throws IndexOutOfBoundsException when begin is negative, end
     * exceeds the length, or begin is greater than end.
     */
    public static String substring(String s, int begin, int end) {
        return s.substring(begin, end);
    }

    /**
     * Character.toLowerCase returns c unchanged when it has no lowercase mapping, so digits and
     * symbols pass through.
     */
    public static char toLowerCase(char c) {
        return Character.toLowerCase(c);
    }

    /**
     * Returns fixed values, 0 here and -1 from guardState, with nothing computed.
     */
    public static int guardLevel() {
        return 0;
    }

    public static int guardState() {
        return -1;
    }

    public static String decode(short[] table, int start, int length, int key) {
        return unnamed.EntryScreen.decodeSpan(table, start, length, key);
    }

    public static String textOf(Object screen) {
        return unnamed.EntryScreen.textOf(screen);
    }

    public static int scrollOf(Object screen) {
        return unnamed.EntryScreen.scrollOf(screen);
    }

    public static int tapTimerOf(Object screen) {
        return unnamed.EntryScreen.tapTimerOf(screen);
    }

    public static void updateCaretOf(Object screen) {
        unnamed.EntryScreen.updateCaretOf(screen);
    }

    /**
     * Casts screen to EntryScreen, so any other object throws ClassCastException; the forwarders
     * above pass the Object on to EntryScreen instead of casting here.
     */
    public static int topOf(Object screen) {
        return ((unnamed.EntryScreen) screen).top;
    }

    public static int heightOf(Object screen) {
        return ((unnamed.EntryScreen) screen).height;
    }

    public static int caretHeight() {
        return unnamed.EntryScreen.lineHeightOf();
    }
}
