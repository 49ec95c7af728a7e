/*
 * Gathers one-line static forwarders for the text entry field: fixed int values, decoding of text
 * from a short table, equality and hash helpers, and passthroughs to EntryScreen, App,
 * ScaledGraphics and Board. No method keeps state of its own. Each call reads from, or forwards
 * to, the class it names, so a result changes only when that class's state changes.
 */
package main;

import unnamed.GameScreen3;
import unnamed.ScaledGraphics;

/** Static forwarders used by the text entry field. */
public class Forwarders {
    public static int threeOffset() {
        return 0x1aaaf4;
    }

    public static int fiveOffset() {
        return 0x1ac91f;
    }

    public static int altSixOffset() {
        return 0x1aa77f;
    }

    public static int altSevenOffset() {
        return 0x1aabec;
    }

    public static int fiveLength() {
        return 0x1ab35a;
    }

    public static int sevenLength() {
        return 0x1ac5e5;
    }

    public static int altTwoLength() {
        return 0x1ab687;
    }

    public static int altThreeLength() {
        return 0x1aafa4;
    }

    public static int twoKey() {
        return 0;
    }

    public static int altSixKey() {
        return 0;
    }

    /**
     * decodeRange and decodeSlice make the identical StringDecoder.fromShorts call. decode below
     * goes through EntryScreen.decodeSegment instead, so the two routes need not agree for the
     * same arguments.
     */
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeSlice(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Throws NullPointerException when a is null; a null b just gives false.
     */
    public static boolean equalsText(String a, String b) {
        return a.equals(b);
    }

    /**
     * Throws NullPointerException on null, since hashCode is called on the argument itself.
     */
    public static int codeOf(Object value) {
        return value.hashCode();
    }

    /**
     * guardLevel, guardPhase and guardState return the fixed values 1, 0 and -1, and nothing here
     * varies them.
     */
    public static int guardLevel() {
        return 1;
    }

    public static int guardPhase() {
        return 0;
    }

    public static int guardState() {
        return -1;
    }

    public static String decode(short[] table, int start, int length, int key) {
        return unnamed.EntryScreen.decodeSegment(table, start, length, key);
    }

    public static int caseModeOf(Object screen) {
        return unnamed.EntryScreen.caseModeOf(screen);
    }

    public static int ticksOf(Object screen) {
        return unnamed.EntryScreen.ticksOf(screen);
    }

    public static int[] tapDelays() {
        return unnamed.EntryScreen.tapDelaysOf();
    }

    public static String[] altKeyChars() {
        return unnamed.EntryScreen.altKeyCharsOf();
    }

    public static boolean isFullKeyboard() {
        return unnamed.EntryScreen.fullKeyboard;
    }

    public static void addCommand(Object box, Object command) {
        unnamed.EntryScreen.addCommandOf(box, command);
    }

    public static GameScreen3 currentScreen() {
        return App.currentScreen;
    }

    public static void setClip(ScaledGraphics g, int x, int y, int width, int height) {
        g.setClipScaled(x, y, width, height);
    }

    public static int screenHeight() {
        return Board.getHeight();
    }
}
