package main;

import unnamed.EntryFactory;

/** Static forwarders and guards used by the item filter list. */
public class Bridge {
    public static int flagC() {
        return -1;
    }

    public static int getFlagB() {
        return 0;
    }

    public static int getFlagE() {
        return -1;
    }

    public static int getSeedC() {
        return 0xd951;
    }

    public static int getSeedK() {
        return 0x1ab284;
    }

    public static int getSeedD() {
        return 0x1ac2c1;
    }

    public static void closeStream(java.io.ByteArrayOutputStream out) throws java.io.IOException {
        // Closing a ByteArrayOutputStream has no effect, so its bytes can still be read
        // afterwards.
        out.close();
    }

    public static void logError(Exception e) {
        e.printStackTrace();
    }

    public static int getKeyC() {
        return 0x6e7;
    }

    public static short[] getWordTable() {
        return EntryFactory.getShortsA();
    }

    public static String decodeStringB(short[] table, int start, int length, int key) {
        return EntryFactory.decodeTextB(table, start, length, key);
    }

    /** The definition of a held item, whose code the filter list keeps. */
    public static unnamed.ItemDef toKey(unnamed.RelativeTimeItem item) {
        // Throws NullPointerException when item is null. Otherwise it returns item.item as it is,
        // which may itself be null.
        return Engine.getItem(item);
    }

    /** A soft-key command with the label and id, run by the screen shown. */
    public static unnamed.Sprite makeTable(String label, int id) {
        // Each call builds a new Sprite, and its last argument is always null here.
        return new unnamed.Sprite(label, Gateway.getBase(), id, null);
    }

    /** True while the item filter screen is the one shown. */
    public static boolean isActive() {
        // Also false while no screen is set, because instanceof is false for null.
        return App.currentScreen instanceof EntryFactory;
    }

    public static int abs(int value) {
        // Math.abs keeps Integer.MIN_VALUE negative: abs(-2147483648) returns -2147483648, so a
        // result can still be below zero.
        return Math.abs(value);
    }

    public static int getTranslateX(unnamed.ScaledGraphics g) {
        return Board.getTranslateX(g);
    }

    public static int getTranslateY(unnamed.ScaledGraphics g) {
        return Board.getTranslateY(g);
    }

    public static void translate(unnamed.ScaledGraphics g, int x, int y) {
        Board.translate(g, x, y);
    }

    public static void setClip(unnamed.ScaledGraphics g, int x, int y, int width, int height) {
        Board.clipRect(g, x, y, width, height);
    }

    /** True while the pointer is held down. */
    public static boolean isPointerPressed() {
        return App.pointerHeld;
    }

    public static int itemCountOf(unnamed.ListScroller list) {
        return list.itemCount;
    }

    public static int repeatCountOf(unnamed.ListScroller list) {
        // Goes through ListScroller's static getter, while itemCountOf reads the field directly.
        return unnamed.ListScroller.getRepeatCount(list);
    }

    public static int mode() {
        return 1;
    }

    public static int phase() {
        return -1;
    }

    public static int stage() {
        return 0;
    }
}
