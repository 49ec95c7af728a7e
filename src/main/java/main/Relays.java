package main;

import unnamed.ScaledGraphics;
import unnamed.UiPainter;

/** Static forwarders used by the text entry field. */
public class Relays {
    /** Reads the setting saved under name, or -1 when none is saved. */
    public static int settingValue(String name) {
        // Same lookup as ValueAccessors.findIndex.
        return unnamed.Rms.loadInt(name);
    }

    public static int sevenOffset() {
        return 0x1aaab7;
    }

    public static int altThreeOffset() {
        return 0x1aa7fc;
    }

    public static int altFiveOffset() {
        return 0x1ac286;
    }

    public static int cancelOffset() {
        return 0xdc5e;
    }

    public static int zeroLength() {
        return 0x1ac9e0;
    }

    public static int twoLength() {
        return 0x1ac55d;
    }

    public static int eightLength() {
        return 0x1abe77;
    }

    public static int altZeroLength() {
        return 0x1aae87;
    }

    /**
     * sharedKey, starKey, altThreeKey, altStarKey and updateCaretKey all return 0.
     */
    public static int sharedKey() {
        return 0;
    }

    public static int starKey() {
        return 0;
    }

    public static int altThreeKey() {
        return 0;
    }

    public static int altStarKey() {
        return 0;
    }

    public static int updateCaretKey() {
        return 0;
    }

    /**
     * Appends in place and returns the same buffer, so calls can chain.
     */
    public static StringBuffer appendChar(StringBuffer sb, char c) {
        return sb.append(c);
    }

    public static String emptyString() {
        return "";
    }

    /**
     * Always 1.
     */
    public static int guardState() {
        return 1;
    }

    /**
     * The forwarders below cast screen to EntryScreen and throw ClassCastException for any other
     * object; shownOf passes it on as given.
     */
    public static String shownOf(Object screen) {
        return unnamed.EntryScreen.shownOf(screen);
    }

    public static int leftOf(Object screen) {
        return ((unnamed.EntryScreen) screen).left;
    }

    public static int widthOf(Object screen) {
        return ((unnamed.EntryScreen) screen).width;
    }

    public static String titleOf(Object screen) {
        return ((unnamed.EntryScreen) screen).title;
    }

    /** Opens the phone's own editor on the field. */
    public static void startEditing(Object screen) {
        ((unnamed.EntryScreen) screen).update();
    }

    public static int caseKey() {
        return unnamed.EntryScreen.caseKeyOf();
    }

    public static int tapDelayIndex() {
        return unnamed.EntryScreen.tapDelayIndexOf();
    }

    /** Label of the soft key that opens the phone's editor (its text is not in the code). */
    public static String dialogTitle() {
        return "";
    }

    public static void drawField(ScaledGraphics g, boolean focused, int x, int y, int width, int height, int textX, int textY, String text) {
        UiPainter.drawTitledPanel(g, focused, x, y, width, height, textX, textY, text);
    }

    /** Whether the last pointer press fell inside the box. */
    public static boolean isPointerIn(int x, int y, int width, int height) {
        // The box is half-open. With x 10 and width 20, pointerX 10 to 29 matches and 30 does not;
        // a width or height of 0 never matches.
        return App.pointerX >= x && App.pointerX < x + width && App.pointerY >= y && App.pointerY < y + height;
    }
}
