/*
 * Gives the text entry field short static routes into EntryScreen, BitmapFont, ListScroller,
 * MainScreen and Engine, next to a set of methods that return fixed ints. None of these methods
 * keeps state of its own. Each one returns a constant, passes its arguments straight on, or reads
 * or sets one field of the object it is given.
 */
package main;

import unnamed.BitmapFont;
import unnamed.ListScroller;
import unnamed.MainScreen;

/** Static forwarders used by the text entry field. */
public class Bridges {
    public static int oneOffset() {
        return 0x1aaf1e;
    }

    public static int hashOffset() {
        return 0x1abe94;
    }

    public static int altNineOffset() {
        return 0x1ab651;
    }

    public static int altStarOffset() {
        return 0x1abab1;
    }

    public static int altFourLength() {
        return 0x1ab2e6;
    }

    public static int altSixLength() {
        return 0x1ac92c;
    }

    public static int altEightLength() {
        return 0x1abdc9;
    }

    public static int altHashLength() {
        return 0x1aaae7;
    }

    public static int zeroKey() {
        return 0;
    }

    public static int fourKey() {
        return 0;
    }

    public static int fiveKey() {
        return 0;
    }

    public static int altEightKey() {
        return 0;
    }

    public static int mix(int value) {
        return value;
    }

    public static void printStackTrace(Exception e) {
        e.printStackTrace();
    }

    /**
     * A null value comes back as the four-character text "null". Any other object comes back as
     * its toString().
     */
    public static String valueOf(Object value) {
        return String.valueOf(value);
    }

    public static StringBuffer append(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardMark() {
        return -1;
    }

    public static int guardPhase() {
        return 1;
    }

    public static int guardStage() {
        return -1;
    }

    public static int guardState() {
        return 0;
    }

    public static int tapIndexOf(Object screen) {
        return unnamed.EntryScreen.tapIndexOf(screen);
    }

    /** A tap inside the field gives it the focus. */
    public static void activate(Object screen) {
        ((unnamed.EntryScreen) screen).focused = true;
    }

    public static void setCommandListener(Object box, Object listener) {
        unnamed.EntryScreen.setListenerOf(box, listener);
    }

    public static void setString(Object box, Object text) {
        unnamed.EntryScreen.setStringOf(box, text);
    }

    /**
     * Returns whatever int EntryScreen.setMaxSizeOf reports for the box, and the size is passed on
     * unchanged.
     */
    public static int setMaxSize(Object box, int size) {
        return unnamed.EntryScreen.setMaxSizeOf(box, size);
    }

    public static int fontHeight(BitmapFont font) {
        return font.lineHeight();
    }

    /**
     * Reads Relay.scrollXTargetOf for the view, as named, and does nothing to the value it gets.
     */
    public static int scrollYOf(ListScroller view) {
        return Relay.scrollXTargetOf(view);
    }

    public static ListScroller viewOf(MainScreen holder) {
        return holder.menu;
    }

    /**
     * The width comes from Engine.getWidth, so it is in the canvas's scaled pixels, not device
     * pixels.
     */
    public static int screenWidth() {
        return Engine.getWidth();
    }
}
