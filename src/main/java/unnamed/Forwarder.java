package unnamed;

/** Static forwarders and seeds used by the item filter list. */
public class Forwarder {
    public static int getOffset() {
        return 0xe91;
    }

    public static int getSeedO() {
        return 0x1abdda;
    }

    public static String decodeTextF(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Starting the same Thread twice throws IllegalThreadStateException.
     */
    public static void startThread(Thread t) {
        t.start();
    }

    public static int getKeyD() {
        return 0x1abd80;
    }

    public static String decodeArray(short[] table, int start, int length, int key) {
        return EntryFactory.decodeTextE(table, start, length, key);
    }

    public static void setData(SyncVector list, Sprite command) {
        // Appends the command at the end of the list.
        list.addElement(command);
    }

    /** The selected entry of the open item list. */
    public static int getIndex() {
        // Reads Config.listIndex at each call; nothing is cached.
        return Config.listIndex;
    }

    /** Takes the id off the item filter list. */
    public static void selectItem(short id) {
        // The short id goes to EntryFactory.xoaitem as it is.
        EntryFactory.xoaitem(id);
    }
}
