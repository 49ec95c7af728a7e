package main;

/** Static forwarders and guards used by the item filter list. */
public class Dispatch {
    public static int flagA() {
        return -1;
    }

    public static int getFlagA() {
        return 0x1aaf01;
    }

    public static int getSeedJ() {
        return 0x1ab618;
    }

    public static int getSeedH() {
        return 0x1aa295;
    }

    public static int getSeedL() {
        return 0x1aa758;
    }

    public static int getSeedM() {
        return 0x1ab9e8;
    }

    public static int getSeedE() {
        return 0x1aae85;
    }

    public static int getSeedN() {
        return 0x1ac1f5;
    }

    public static int decodeKey(int v) {
        // decodeKey(v) equals v for every v.
        return v;
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeBlock(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static void writeCount(java.io.DataOutputStream out, int count) throws java.io.IOException {
        // Writes four bytes, high byte first.
        out.writeInt(count);
    }

    public static void writeValue(java.io.DataOutputStream out, int id) throws java.io.IOException {
        // writeShort keeps only the low 16 bits. An id of 70000 is written as 4464, and ids above
        // 32767 read back negative through readShort.
        out.writeShort(id);
    }

    public static int keyA() {
        return 0x1ab2ac;
    }

    public static int keyB() {
        return 0x1abdae;
    }

    public static int dataLength() {
        return 1;
    }

    public static int sizeOf(Object list) {
        // Throws ClassCastException unless list is a java.util.Vector.
        return ((java.util.Vector) list).size();
    }

    /** Which list the item screen shows: 0 the filter list, 1 the held items. */
    public static int getMode() {
        return unnamed.Config.listMode;
    }

    /** Puts the item code on the item filter list. */
    public static void showItem(short code) {
        unnamed.EntryFactory.themitem(code);
    }

    /** The held items: the items of the player's unit. */
    public static unnamed.RelativeTimeItem[] getSlotArray() {
        // Throws NullPointerException while Config.player is null.
        return unnamed.Config.player.items;
    }

    /** The item filter switched the other way. */
    public static boolean getItemRef() {
        return !unnamed.EntryFactory.item;
    }
}
