/*
 * Static forwarders for the unit effect list, each a single call: SyncVector size, removal and
 * clearing, animation stepping, short keys as decimal strings, table text decoding, the
 * ConnectionManager instance, and a resource request.
 */
package unnamed;

/** Static forwarders used by the unit effect list (EntityList). */
public class DrawState {
    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static void advanceAnim(SpriteAnimation animation) {
        animation.advance();
    }

    public static void removeAt(SyncVector list, Object item) {
        list.removeElement(item);
    }

    public static void resetAll(SyncVector list) {
        list.removeAllElements();
    }

    /**
     * A key of -5 gives "-5", the plain decimal form.
     */
    public static String toKey(short key) {
        return String.valueOf(key);
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static ConnectionManager keyReady() {
        return ConnectionManager.getInstance();
    }

    /** Asks the server for the detail picture key. */
    public static void resetKey(PacketSender sender, short key) {
        // The ints are 0 then the key, and no strings go with them.
        sender.send(PacketSender.RESOURCE, new int[] {0, key}, new String[0]);
    }
}
