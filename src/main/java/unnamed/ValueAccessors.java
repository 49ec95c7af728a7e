/*
 * Static one-line forwarders for text work: appending a char, a linear search for a code, two
 * decoders that both pass their arguments unchanged to StringDecoder.fromShorts, and a run of
 * methods that each return a fixed int.
 */
package unnamed;

import main.StringDecoder;

/** Static forwarders and guards used by the fonts and units. */
public class ValueAccessors {
    public static StringBuffer appendChar(StringBuffer sb, char c) {
        return sb.append(c);
    }

    public static String emptyString() {
        return "";
    }

    public static int[][] glyphTableOf(BitmapFont font) {
        return BitmapFont.glyphTableOf(font);
    }

    /** Position of code in codes, or -1 when it is not there. */
    public static int indexOfCode(short[] codes, char code) {
        // Scans from index 0 and returns the first match, so with duplicate codes the lowest index
        // wins, and an empty array gives -1. Each short is widened to int before it is compared
        // with the char, so a negative entry can never match.
        for (int i = 0; i < codes.length; i++) if (codes[i] == code) return i;
        return -1;
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Makes the same call as decodeString with the same arguments; the two differ only in name.
     */
    public static String decodeLiteral(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int bodyDataStart() {
        return 0x1ab7c1;
    }

    public static int boldDataKey() {
        return 0;
    }

    public static int buttonImageLength() {
        return 0x1ab637;
    }

    public static int errorDataKey() {
        return 0;
    }

    public static int italicImageKey() {
        return 0x1aa9db;
    }

    public static int largeImageLength() {
        return 0x1ac930;
    }

    public static int menuImageStart() {
        return 0x1ab030;
    }

    public static int noteImageStart() {
        return 0x1ab176;
    }

    public static int noteNameKey() {
        return 0;
    }

    public static int statusNameStart() {
        return 0x1ac2df;
    }

    public static int titleImageKey() {
        return 0;
    }

    public static int renderGuard() {
        return 1;
    }

    public static int indexOf(Constants point) {
        return point.index;
    }

    public static int isReady() {
        return 0;
    }

    public static int getKey() {
        return 0x1abe66;
    }
}
