package unnamed;

public class LocalAccessors {
    public static int seedH() {
        return 0x1abc6f;
    }

    public static int seedG() {
        return 0x1aa82d;
    }

    public static void replaceStore(SyncVector list) {
        // Empties the list; nothing is put in its place.
        list.removeAllElements();
    }

    public static void appendEntry(SyncVector list, Object entry) {
        list.addElement(entry);
    }

    public static void removeEntry(SyncVector list, Object entry) {
        list.removeElement(entry);
    }

    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static String nameAt(int i) {
        // The decimal text of i, e.g. 7 gives "7".
        return String.valueOf(i);
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return PersistentStringSet.decodeRange(table, start, length, key);
    }

    /** Saves the persistent string set to the record store. */
    public static void persist() {
        PersistentStringSet.saveIfNeeded();
    }

    /** How many inventory slots of the player are free. */
    public static int pendingCount() {
        // Slot count minus stacks held, e.g. 12 slots holding 9 items gives 3.
        return Config.player.inventory.length - Config.player.itemCount();
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        // decodeText and composeText make the same call.
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String composeText(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    /** How far (x plus y) a hunting task looks for actors. */
    public static int defaultLimit() {
        return 200;
    }

    /** The player is down: asks to get up. */
    public static void enqueue(BaseMover mover) {
        mover.revive();
    }

    public static int priorityOf(BaseMover mover) {
        // Returns the mover's frame field.
        return mover.frame;
    }

    public static String toLabel(String name) {
        return name;
    }
}
