/*
 * Thin static wrappers over starting and sleeping threads, SyncVector size, removal, clearing and
 * append, and TickTask's short table.
 */
package unnamed;

/** Static calls into the platform (threads, vectors). */
public class SystemCalls {
    public static void startThread(Thread thread) {
        thread.start();
    }

    public static void sleepFor(long millis) throws InterruptedException {
        // Unlike ThreadUtil.pause, this passes an interrupt on to the caller as
        // InterruptedException.
        Thread.sleep(millis);
    }

    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static void removeAt(SyncVector list, int index) {
        list.removeElementAt(index);
    }

    public static void clearAll(SyncVector list) {
        list.removeAllElements();
    }

    public static void enqueuePacket(SyncVector list, Packet packet) {
        list.addElement(packet);
    }

    public static short[] stringTable() {
        return TickTask.tableOrNull();
    }
}
