/*
 * Static getters for StringBuffer text, a set of fixed integers, the options dialog's right soft
 * key and the soft-key bar height.
 */
package unnamed;

public class TextAccessors {
    /**
     * textOf and asString make the same StringBuffer.toString call.
     */
    public static String textOf(StringBuffer buffer) {
        return buffer.toString();
    }

    /**
     * Each of these returns a fixed integer and reads no state. guardLevel and statusCode always
     * return 0.
     */
    public static int mediumToKey() {
        return 0xdaf1;
    }

    public static int narrowFromStart() {
        return 0x1ac166;
    }

    public static int narrowHeadStart() {
        return 0x1ac8ca;
    }

    public static int narrowTailKey() {
        return 0x1aa0c1;
    }

    public static int narrowToLength() {
        return 0x1abe03;
    }

    public static int tightFromLength() {
        return 0x6e6;
    }

    public static int tightToKey() {
        return 0x1ab8d0;
    }

    public static int titleKey() {
        return 0x1abdd2;
    }

    public static int titleLength() {
        return 0x1aabda;
    }

    public static int wideFromLength() {
        return 0x1aba42;
    }

    public static int wideHeadKey() {
        return 0x1ab1a0;
    }

    public static int guardLevel() {
        return 0;
    }

    public static int statusCode() {
        return 0;
    }

    public static int getCaption() {
        return 0x1aae84;
    }

    public static String asString(StringBuffer sb) {
        return sb.toString();
    }

    /** The dialog's right soft key. */
    public static Sprite getExtra(OptionsScreen dialog) {
        // Reads the dialog's tertiaryTask field, which may be null if the dialog never set it.
        return dialog.tertiaryTask;
    }

    /** Room kept between the dialog's prompt and the soft-key bar. */
    public static int getRowGap() {
        // Reads GameScreen3's shared bar height, so every dialog gets the same gap.
        return GameScreen3.barHeight;
    }
}
