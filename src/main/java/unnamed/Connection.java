package unnamed;

/**
 * The trade and chat side of the session. Its trade state (stage, partner's gold and items, the
 * open and cancelled flags) is what the trade messages from the server report; each request is
 * written through the sender as one TRADE or CHAT packet.
 */
public final class Connection {
    /** Trade steps written in a TRADE packet. */
    public static final int REQUEST = 0, ACCEPT = 1, DECLINE = 2, OFFER = 3, CONFIRM = 4, CLOSE = 5, SPLIT = 6, MERGE = 7, INVENTORY = 8;

    public static final Connection instance = new Connection();

    /** True while a trade window is open. */
    public boolean open;
    /** Set when the partner cancelled the open trade. */
    public boolean cancelled;
    /** How far the partner got: 1 offered, 2 confirmed. */
    public int stage;
    /** The gold the partner offers. */
    public int partnerGold;
    /** The items the partner offers. */
    public Item[] partnerItems = new Item[12];
    /** The gold this side offered. */
    public int offerValue;
    /** The last step this side made: 1 offered, 2 confirmed. */
    public int pendingEvent;

    /** Waits, 200 ms at a time, up to ms for a trade window to open; true once one is open. */
    public boolean awaitOpen(long ms) {
        long start = System.currentTimeMillis();
        // open is checked before each wait, so an already open trade returns at once; an ms of 0
        // or less never waits.
        while (!open && System.currentTimeMillis() - start < ms) {
            // The wait can run past ms by up to one 200 ms pause.
            ThreadUtil.pause(200L);
        }
        return open;
    }

    /** Writes a trade step with its partner or trade id and value. */
    public void trade(int step, int id, int value) {
        PacketSender.get().send(PacketSender.TRADE, new int[] {step, id, value}, new String[0]);
    }

    /** Offers the gold and the items (by inventory slot) in the open trade. */
    public void offer(int gold, Item[] items) {
        int[] values = new int[3 + items.length];
        // The layout is step, then slot 1 left at 0, then gold, then one value per item. For
        // example, two items with the second empty give {3, 0, gold, index, -1}.
        values[0] = OFFER;
        values[2] = gold;
        for (int i = 0; i < items.length; i++) {
            // An empty slot is sent as -1.
            values[3 + i] = items[i] == null ? -1 : items[i].index;
        }
        PacketSender.get().send(PacketSender.TRADE, values, new String[0]);
    }

    /** Writes a chat line: kind 0 to everyone, 1 to the named player. */
    public void chat(int kind, String to, String text) {
        // to is written even for kind 0.
        PacketSender.get().send(PacketSender.CHAT, new int[] {kind}, new String[] {to, text});
    }
}
