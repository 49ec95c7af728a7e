/*
 * Gives callers fixed entry points: two methods forward to StringDecoder and String.trim, and
 * every other method returns a literal int. The int getters hold no state and no logic, so each
 * call returns the same number, and a caller that needs a different value must change the literal
 * here.
 */
package unnamed;

import main.StringDecoder;

/**
 * Static forwarders of app.draw.StringDecryptor (class 49): a text decoder, a trim and the starts,
 * lengths and keys of its pieces.
 */
public final class LinkedAccessors {
    /**
     * Passes the table, start, length and key to StringDecoder.fromShorts unchanged and returns
     * its result.
     */
    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Calls trim on s directly, so a null s throws NullPointerException.
     */
    public static String trim(String s) {
        return s.trim();
    }

    public static int entryDelimiterKey() {
        return 0x1aa188;
    }

    public static int kindZeroHeadKey() {
        return 0x1abd74;
    }

    public static int kindZeroHeadOffset() {
        return 0x1aaea4;
    }

    /**
     * Returns the same literal as kindZeroTailOffset; the two are separate methods, so changing
     * one leaves the other as it is.
     */
    public static int kindZeroSecondOffset() {
        return 0x1ac203;
    }

    public static int kindZeroThirdLength() {
        // Several getters return a literal XOR 1, which flips only the lowest bit: 0x1ac546 ^ 1 is
        // 0x1ac547.
        return 0x1ac546 ^ 1;
    }

    public static int kindZeroTailOffset() {
        return 0x1ac203;
    }

    public static int kindOneHeadOffset() {
        return 0x1ac1cd;
    }

    public static int kindOneHeadLength() {
        return 0x1ab624 ^ 1;
    }

    public static int kindOneThirdLength() {
        return 0x1ab2a5 ^ 1;
    }

    public static int sharedSeed() {
        return 0x1aad42;
    }

    public static int kindThreeTailOffset() {
        return 0x1aa75a;
    }

    public static int kindThreeTailLength() {
        return 0x1abdcb ^ 1;
    }

    public static int kindFourSecondLength() {
        return 0x1abe05 ^ 1;
    }

    public static int kindFourThirdKey() {
        return 0x1abd76;
    }

    public static int kindFourThirdOffset() {
        return 0xdcea;
    }

    public static int kindFourTailOffset() {
        return 0x1ac21a;
    }

    public static int kindFiveSecondLength() {
        return 0x1aaba0 ^ 1;
    }

    public static int kindFiveThirdKey() {
        return 0x1aadc7;
    }

    public static int kindFiveThirdLength() {
        return 0x1ac987 ^ 1;
    }
}
