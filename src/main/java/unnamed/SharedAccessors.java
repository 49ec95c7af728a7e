/*
 * Static one-line forwarders that give the session and the screens one place to reach packet
 * sending, the short string table, clip and arc drawing, trade-post records, chat and trade calls,
 * and pauses. Most methods pass their arguments straight to another class's method or field. The
 * rest return fixed integers or a fixed flag. The class keeps no fields of its own, so its calls
 * need no set order.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** Static forwarders shared by the session and the screens. */
public class SharedAccessors {
    public static void send(ConnectionManager session, Packet packet) {
        // Goes through ConnectionManager's guarded send instead of writing to the session's socket
        // here.
        ConnectionManager.guardedSend(session, packet);
    }

    public static byte[] payloadOf(Packet packet) {
        // Returns the packet's bytes as built by Packet.toByteArray.
        return packet.toByteArray();
    }

    public static short[] stringTable() {
        // The shared short table that the decode methods below take as their first argument.
        return ConnectionManager.keyTableOf();
    }

    public static int prefixKeySeed() {
        return 0x1ac6d5;
    }

    public static int separatorLengthSeed() {
        // The XOR with 1 flips only the lowest bit of the constant, so the result differs from it
        // by exactly one.
        return 0x1aba67 ^ 1;
    }

    public static boolean useSuffix() {
        // Always false, so a caller's true branch on it is never taken.
        return false;
    }

    public static void startThread(Thread thread) {
        // Thread.start throws IllegalThreadStateException if the same thread was already started,
        // so each thread may pass through here once.
        thread.start();
    }

    public static void enqueue(PacketSender2 queue, Packet packet) {
        ConnectionManager.enqueueOn(queue, packet);
    }

    public static void resume() {
        // Takes no session: it wakes the waiters that ConnectionManager itself tracks.
        ConnectionManager.notifyWaiters();
    }

    public static int getClipX(Graphics g) {
        return g.getClipX();
    }

    /** Moves the clip's left edge to x, keeping its top, width and height. */
    public static void setClipX(Graphics g, int x) {
        // The other three clip values are read first and passed back unchanged. For example, a
        // clip of (10, 20, 100, 50) with x = 30 becomes (30, 20, 100, 50), so its right edge moves
        // right along with the left.
        g.setClip(x, g.getClipY(), g.getClipWidth(), g.getClipHeight());
    }

    public static void setClipRect(Graphics g, int x, int y, int width, int height) {
        // Uses ScaledGraphics' guarded setter, not Graphics.setClip, so its checks apply.
        ScaledGraphics.guardedSetClip(g, x, y, width, height);
    }

    public static void applyArc(Graphics g, int x, int y, int width, int height, int startAngle, int arcAngle) {
        ScaledGraphics.guardedDrawArcBoard(g, x, y, width, height, startAngle, arcAngle);
    }

    /**
     * Each keyPart method returns a fixed integer, several of them zero, and none reads any state.
     */
    public static int keyPart1() {
        return 0x1aa726;
    }

    public static int keyPart10() {
        return 0x0;
    }

    public static int keyPart11() {
        return 0x1aa612;
    }

    public static int keyPart12() {
        return 0x0;
    }

    public static int keyPart13() {
        return 0x1ac422;
    }

    public static int keyPart14() {
        return 0x1abb01;
    }

    public static int keyPart15() {
        return 0x1ac3fb;
    }

    public static int keyPart16() {
        return 0x1ab688;
    }

    public static int keyPart17() {
        return 0x0;
    }

    public static int keyPart18() {
        return 0x1aab7c;
    }

    public static int keyPart19() {
        return 0x1abe81;
    }

    public static int keyPart2() {
        return 0x0;
    }

    public static int keyPart20() {
        return 0x1ab2a0;
    }

    public static int keyPart21() {
        return 0x0;
    }

    public static int keyPart22() {
        return 0x0;
    }

    public static int keyPart23() {
        return 0x1ab899;
    }

    public static int keyPart24() {
        return 0x0;
    }

    public static int keyPart25() {
        return 0xdbc1;
    }

    public static int keyPart26() {
        return 0x0;
    }

    public static int keyPart27() {
        return 0x1ac209;
    }

    public static int keyPart28() {
        return 0x0;
    }

    public static int keyPart3() {
        return 0x1ac5bf;
    }

    public static int keyPart4() {
        return 0x0;
    }

    public static int keyPart5() {
        return 0x1ac1b6;
    }

    public static int keyPart6() {
        return 0x0;
    }

    public static int keyPart7() {
        return 0x1aaf0f;
    }

    public static int keyPart8() {
        return 0x0;
    }

    public static int keyPart9() {
        return 0x1abe16;
    }

    public static void addElement(SyncVector list, Object value) {
        // Appends the value at the end of the list.
        list.addElement(value);
    }

    /** The advert the trade post repeats. */
    public static String advertText() {
        // Reads the one static advert shared by all entries, not a field of a single entry.
        return RecordEntry.advert;
    }

    public static int buyLot(RecordEntry entry) {
        return entry.buyLot;
    }

    public static int sellLot(RecordEntry entry) {
        return entry.sellLot;
    }

    public static int maxCountOf(RecordEntry entry) {
        return entry.maxCount;
    }

    /**
     * decodeText and decode are two names for the same call to main.StringDecoder.fromShorts with
     * the same four arguments.
     */
    public static String decodeText(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static SyncVector entriesOf(SessionLoader session) {
        return SessionLoader.entriesOf(session);
    }

    public static boolean isTradeOpen() {
        // Reads the open flag of the single shared Connection instance, not of a connection passed
        // in.
        return Connection.instance.open;
    }

    /** Pauses the calling task; an interrupt ends the pause early. */
    public static void pause(long ms) {
        // Both pause and sleep call ThreadUtil.pause, so neither throws InterruptedException to
        // its caller.
        ThreadUtil.pause(ms);
    }

    public static void sleep(long ms) {
        ThreadUtil.pause(ms);
    }

    public static String requesterName(SessionLoader session) {
        return SessionLoader.nameOf(session);
    }

    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static int xOf(Unit4 unit) {
        // A unit's x is held in attrM2 and its y in targetY.
        return unit.attrM2;
    }

    public static int yOf(Unit4 unit) {
        return unit.targetY;
    }

    public static int toInt(int value) {
        // Returns its argument unchanged.
        return value;
    }

    /** Whispers the text to the named player. */
    public static void whisper(String to, String text) {
        // Mode 1 sends to the named player over the shared connection. By contrast, broadcast uses
        // mode 0 with an empty target, on the connection it is given.
        Connection.instance.chat(1, to, text);
    }

    /** Says the text to everyone on the map. */
    public static void broadcast(Connection connection, String text) {
        connection.chat(0, "", text);
    }

    public static void requestTrade(Connection connection, int partner) {
        // Sends a REQUEST trade to the partner id, with 0 as the third argument.
        connection.trade(Connection.REQUEST, partner, 0);
    }

    public static RecordEntry templateById(int id) {
        return RecordEntry.byId(id);
    }
}
