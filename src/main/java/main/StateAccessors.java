package main;

/** Static forwarders used by Dispatcher. */
public class StateAccessors {
    public static void showScreen(unnamed.GameScreen2 screen) {
        App.current = screen;
    }

    public static void writePacket(unnamed.PacketSender sender) {
        sender.flush();
    }

    /** Text not in the code: empty. */
    public static String getSubtitle() {
        return "";
    }

    /** The menu screen when it is the one shown, else null. */
    public static unnamed.MenuScreen3 getMenuScreen() {
        // Null both when another screen is shown and when no screen is set.
        return App.menuScreen instanceof unnamed.MenuScreen3 ? (unnamed.MenuScreen3) App.menuScreen : null;
    }

    /** Text not in the code: empty. */
    public static String getLine() {
        return "";
    }

    public static byte readEntryCode(unnamed.Entry entry) {
        return entry.dir;
    }

    /**
     * Zero hit points count as not allowed; this is the exact complement of
     * ValueAccessors.isPending.
     */
    public static boolean isAllowed(unnamed.Unit4 unit) {
        return unit.hp > 0;
    }

    /** Text not in the code: empty. */
    public static String getSubline() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getDescription() {
        return "";
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int readEntryField(unnamed.DataEntry entry) {
        return entry.field;
    }

    /** Text not in the code: empty. */
    public static String token() {
        return "";
    }

    /** Sets the scroll offset to value, kept within start..end. */
    public static void setRange(int start, int end, int value) {
        // Example: with start 0 and end 40, a value of 55 gives 40 and -3 gives 0. If start
        // exceeds end, start wins, because max is applied last.
        unnamed.Config.scrollOffset = Math.max(start, Math.min(end, value));
    }

    public static boolean isLoaded(unnamed.DataStore store) {
        return store.loaded;
    }

    /** Text not in the code: empty. */
    public static String source() {
        return "";
    }

    /** Marks the session as closing. */
    public static void closeAll() {
        unnamed.ConnectionManager.closing = true;
    }

    /**
     * This does not call MainLookups.isSlotFree first, so the same actor can be added twice.
     */
    public static void attachActor(unnamed.Actor2 actor) {
        unnamed.Config.actors.addElement(actor);
    }

    public static String textOf(int value) {
        return unnamed.BitUtil.valueOf(value);
    }

    /** Fixed seed: the length of Dispatcher.decodeString becomes 1. */
    public static int seed() {
        return 0x1ac54b;
    }

    /** Text not in the code: empty. */
    public static String defaultText() {
        return "";
    }
}
