/*
 * Continues the text entry field's forwarders: fixed int values, three identical StringDecoder
 * calls and one decode through EntryScreen, per-screen reads of maximum length and last key, and
 * drawing and measuring passthroughs. Screens arrive typed as Object, so EntryScreen's helpers
 * receive whatever the caller passes, with no type check here.
 */
package main;

import unnamed.BitmapFont;
import unnamed.ScaledGraphics;
import unnamed.UiPainter;

/** Static forwarders used by the text entry field. */
public class Gateways {
    public static int altOneOffset() {
        return 0x1ab3c8;
    }

    public static int threeLength() {
        return 0x1aba39;
    }

    public static int starLength() {
        return 0x1ab6e0;
    }

    public static int settingLength() {
        return 0x1aae85;
    }

    public static int flagLength() {
        return 0x1abe06;
    }

    /**
     * nineKey, altFiveKey and altHashKey all return 0.
     */
    public static int nineKey() {
        return 0;
    }

    public static int altFiveKey() {
        return 0;
    }

    public static int altHashKey() {
        return 0;
    }

    /**
     * decodeRange, decodeSlice and decodeSpan are interchangeable. decode below uses
     * EntryScreen.decodePart and need not agree with them.
     */
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeSlice(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeSpan(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return unnamed.EntryScreen.decodePart(table, start, length, key);
    }

    /**
     * maxLengthOf and lastKeyOf pass the screen on as an Object; EntryScreen decides how it is
     * read.
     */
    public static int maxLengthOf(Object screen) {
        return unnamed.EntryScreen.maxLengthOf(screen);
    }

    public static int lastKeyOf(Object screen) {
        return unnamed.EntryScreen.lastKeyOf(screen);
    }

    public static void updateFormatOf(Object screen) {
        unnamed.EntryScreen.updateFormatOf(screen);
    }

    public static String[] keyChars() {
        return unnamed.EntryScreen.keyCharsOf();
    }

    public static void drawText(ScaledGraphics g, boolean focused, int x, int y, int width, int textX, int textY, String text) {
        UiPainter.drawLabelBar(g, focused, x, y, width, textX, textY, text);
    }

    /**
     * Reads App.pointerPressed without clearing it. GuardedAccessors.activateSprite is the shown
     * method that clears the flag.
     */
    public static boolean isPointerPressed() {
        return App.pointerPressed;
    }

    /**
     * Returns the width of s as the bitmap font measures it; a null font throws
     * NullPointerException.
     */
    public static int stringWidth(BitmapFont font, String s) {
        return font.stringWidth(s);
    }
}
