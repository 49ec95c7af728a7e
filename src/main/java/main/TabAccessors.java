package main;

import unnamed.BpHolder;
import unnamed.TabModel;

/** Static forwarders used by the chat tabs. */
public class TabAccessors {
    public static BpHolder addTab(TabModel model, String label) {
        return model.addTab(label);
    }

    public static boolean isReady() {
        return TabModel.flagC;
    }

    /** Name and first line of a default chat tab (their text is not in the code). */
    public static String[] kindNames() {
        // A new array each call, so a caller may change its elements freely.
        return new String[] {"", ""};
    }

    /** Name and first line of a default chat tab (their text is not in the code). */
    public static String[] nameIndex() {
        return new String[] {"", ""};
    }

    /**
     * decodeRange and decodeRange2 forward the same arguments to StringDecoder.fromShorts and
     * return equal text.
     */
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeRange2(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int keyK() {
        return 0xdc78;
    }

    /**
     * Always 0.
     */
    public static int keyM() {
        return 0;
    }

    public static int keyU() {
        return 0xdc7c;
    }
}
