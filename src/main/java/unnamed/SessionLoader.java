package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class SessionLoader extends BaseMover {
    private static short[] stringTable;
    public static boolean debugFlag;

    private boolean overridden;
    private String name;
    private SyncVector entries;
    private SyncVector extraEntries;
    private long lastCheckTime;
    private int index;
    private int count;
    private boolean ready;
    private boolean flagged;

    /**
     * Accepting the partner's trade sets up a loadEntries session marked flagged, with no item
     * lists. If a trade cannot be accepted now, it is declined and the requester gets a reply.
     */
    public final void startTask(String requester, int tradeId) {
        if (Board.canAcceptTrade()) {
            GuardedAccessors.acceptTrade(Board.connection(), tradeId);
            name = requester;
            overridden = true;
            flagged = true;
            entries = null;
            extraEntries = null;
            ready = true;
        } else {
            BitUtil.declineTrade(Board.connection());
            short[] table = SharedAccessors.stringTable();
            int key = Engine.unmask(GuardedAccessors.keyPart6());
            SharedAccessors.whisper(requester,
                    ValueAccessors.decodeText(table,
                    0x1ac422 ^ Engine.unmask(SharedAccessors.keyPart13()),
                    0x1aaeea ^ Engine.unmask(GuardedAccessors2.keyPart6()), key ^ 0x1abf5f));
        }
    }

    /**
     * Buys whatever the partner puts up. It pays the summed buy price in gold only if every item
     * is buyable, fits under its owned maximum, and the total does not exceed own gold.
     */
    private void loadEntries(Unit4 partner) {
        Item[] offered = new Item[12];
        debugFlag = false;
        if (BitUtil.isFlagged(this)) {
            long waitStart = GuardedAccessors.currentTime();
            // the partner opens the trade; stop waiting after ten seconds
            while (!SharedAccessors.isTradeOpen() && GuardedAccessors.currentTime() - waitStart < 10000L) {
                SharedAccessors.sleep(1000L);
            }
        } else {
            // A trade is requested only when the partner is near. Otherwise the requester gets a
            // reply and the method ends.
            if (!GuardedAccessors.isNear(SharedAccessors.xOf(partner), SharedAccessors.yOf(partner))) {
                String requester = SharedAccessors.requesterName(this);
                short[] table = SharedAccessors.stringTable();
                int key = Engine.unmask(GuardedAccessors.keyPart1());
                SharedAccessors.whisper(requester,
                        GuardedAccessors2.decode(table,
                        0x1aa726 ^ Engine.unmask(SharedAccessors.keyPart1()),
                        0x1ac919 ^ Engine.unmask(Board.keyPart1()), key ^ 0x1ac219));
                return;
            }
            SharedAccessors.requestTrade(Board.connection(), Board.idOf(partner));
            // If no trade opens within 20 seconds, any half-open trade is closed before the reply.
            // The 1 second pause lets the close take effect.
            if (!GuardedAccessors.awaitTrade(20000L)) {
                if (SharedAccessors.isTradeOpen()) {
                    Engine.closeTrade(Board.connection());
                    SharedAccessors.sleep(1000L);
                }
                String requester = SharedAccessors.requesterName(this);
                short[] table = SharedAccessors.stringTable();
                int key = Engine.unmask(SharedAccessors.keyPart2());
                SharedAccessors.whisper(requester,
                        BitUtil.decode(table,
                        0x1aa7cc ^ Engine.unmask(Board.keyPart2()),
                        0x1ac5be ^ Engine.unmask(SharedAccessors.keyPart3()), key ^ 0x1aa402));
                return;
            }
        }
        long tradeStart = GuardedAccessors.currentTime();
        // This polls every 200 ms until the partner's side reaches stage 1, or until the trade is
        // cancelled or 20 seconds have passed since tradeStart.
        while (true) {
            if (Board.tradeStage(GuardedAccessors.trade()) == 1) {
                SyncVector templates = new SyncVector();
                SyncVector amounts = new SyncVector();
                int i = 0;
                while (true) {
                    if (i >= Board.partnerItems().length) {
                        // The partner offered nothing, so the trade is closed and no gold is
                        // offered.
                        if (SharedAccessors.sizeOf(templates) == 0) {
                            if (SharedAccessors.isTradeOpen()) {
                                Engine.closeTrade(Board.connection());
                                SharedAccessors.sleep(1000L);
                            }
                            String requester = SharedAccessors.requesterName(this);
                            short[] table = SharedAccessors.stringTable();
                            int key = Engine.unmask(BitUtil.keyPart1());
                            SharedAccessors.whisper(requester,
                                    BitUtil.decodeText(table,
                                    0x1ab2ac ^ Engine.unmask(BitUtil.keyPart2()),
                                    0x1abdda ^ Engine.unmask(GuardedAccessors2.keyPart1()),
                                    key ^ 0x1abd6f));
                            break;
                        }
                        int position = 0;
                        int total = 0;
                        while (true) {
                            if (position >= SharedAccessors.sizeOf(templates)) {
                                // Buying is refused when the summed price exceeds own gold.
                                // Nothing has been offered yet at this point.
                                if (total > GuardedAccessors2.goldOf(Board.self())) {
                                    if (SharedAccessors.isTradeOpen()) {
                                        Engine.closeTrade(Board.connection());
                                    }
                                    String requester = SharedAccessors.requesterName(this);
                                    short[] table = SharedAccessors.stringTable();
                                    int key = Engine.unmask(Board.keyPart3());
                                    SharedAccessors.whisper(requester,
                                            GuardedAccessors2.decode(table,
                                            0x1ac230 ^ Engine.unmask(ValueAccessors.keyPart1()),
                                            0x1aa78b
                                            ^ Engine.unmask(ValueAccessors.keyPart2()),
                                            key ^ 0x1ac4ef));
                                    break;
                                }
                                // The trade record and Config.offeredItems are set before
                                // sendOffer, and pendingEvent 1 marks the offer as sent.
                                GuardedAccessors.trade().offerValue = total;
                                Config.offeredItems = offered;
                                Board.sendOffer(Board.connection(), total, offered);
                                GuardedAccessors.trade().pendingEvent = 1;
                                long offerStart = GuardedAccessors.currentTime();
                                while (true) {
                                    // Confirmation waits 5 seconds after the offer so the partner
                                    // sees it first. The overall limit is still counted from
                                    // offerStart, so at most 15 seconds remain after confirming.
                                    if (GuardedAccessors.currentTime() - offerStart >= 5000L) {
                                        BitUtil.confirmTrade(Board.connection());
                                        GuardedAccessors.trade().pendingEvent = 2;
                                        while (Engine.currentStage(GuardedAccessors.trade()) < 2) {
                                            if (!Board.isTradeCancelled()
                                                    && GuardedAccessors.currentTime() - offerStart < 20000L) {
                                                SharedAccessors.sleep(200L);
                                                continue;
                                            }
                                            if (SharedAccessors.isTradeOpen()) {
                                                Engine.closeTrade(Board.connection());
                                                SharedAccessors.sleep(1000L);
                                            }
                                            String requester = SharedAccessors.requesterName(this);
                                            short[] table = SharedAccessors.stringTable();
                                            int key = Engine.unmask(SharedAccessors.keyPart4());
                                            SharedAccessors.whisper(requester,
                                                    ValueAccessors.decode(table,
                                                    0x1ac9f1
                                                    ^ Engine.unmask(Engine.keyPart1()),
                                                    0x1ac1b7
                                                    ^ Engine.unmask(SharedAccessors.keyPart5()),
                                                    key ^ 0xdedc));
                                            break;
                                        }
                                        break;
                                    }
                                    // A cancel during the 5 second wait ends the attempt with a
                                    // reply and no confirmation.
                                    if (Board.isTradeCancelled()) {
                                        String requester = SharedAccessors.requesterName(this);
                                        short[] table = SharedAccessors.stringTable();
                                        int key = Engine.unmask(ValueAccessors.keyPart3());
                                        SharedAccessors.whisper(requester,
                                                GuardedAccessors2.decode(table,
                                                0x1ac94d
                                                ^ Engine.unmask(Board.keyPart4()),
                                                0x1ab617
                                                ^ Engine.unmask(Engine.keyPart2()),
                                                key ^ 0x1aad3c));
                                        break;
                                    }
                                    SharedAccessors.sleep(200L);
                                }
                                break;
                            }
                            RecordEntry template = (RecordEntry) BitUtil.elementAt(templates, position);
                            int amount = ValueAccessors.intValue((Integer) BitUtil.elementAt(amounts,
                                    position));
                            // Buying is refused if owned plus offered would go over the template's
                            // maximum count.
                            if (Engine.countOwned(BitUtil.toInt(Engine.templateIdOf(template)))
                                    + amount > SharedAccessors.maxCountOf(template)) {
                                if (SharedAccessors.isTradeOpen()) {
                                    Engine.closeTrade(Board.connection());
                                    SharedAccessors.sleep(1000L);
                                }
                                String requester = SharedAccessors.requesterName(this);
                                short[] table = SharedAccessors.stringTable();
                                int key = Engine.unmask(Engine.keyPart3());
                                StringBuffer buffer = Engine.append(new StringBuffer(GuardedAccessors2.decodeText(table,
                                        0x1ab62a ^ Engine.unmask(ValueAccessors.keyPart4()),
                                        0xdc9a ^ Engine.unmask(ValueAccessors.keyPart5()),
                                        key ^ 0x1ab8ff)),
                                        GuardedAccessors2.nameOf(Engine.templateIdOf(template)));
                                short[] suffixTable = SharedAccessors.stringTable();
                                int suffixKey = Engine.unmask(ValueAccessors.keyPart6());
                                SharedAccessors.whisper(requester,
                                        BitUtil.asString(Engine.append(buffer,
                                        ValueAccessors.decodeText(suffixTable,
                                        0x1ac11d ^ Engine.unmask(Board.keyPart5()),
                                        0x1aaebb ^ Engine.unmask(ValueAccessors.keyPart7()),
                                        suffixKey ^ 0x1ab1b7))));
                                break;
                            }
                            // Multiplying before dividing keeps a fractional per-unit price from
                            // being cut off for each unit. For example, amount 3, buyPrice 7 and
                            // buyLot 10 give 3 * 7 * 1000 / 10 = 2100, whereas dividing first
                            // would drop the fraction.
                            int price = amount * GuardedAccessors.buyPrice(template) * 1000 / SharedAccessors.buyLot(template);
                            position++;
                            total = price + total;
                        }
                        break;
                    }
                    if (Board.partnerItems()[i] != null) {
                        RecordEntry template = SharedAccessors.templateById(BitUtil.toInt(Engine.itemIdOf(Board.partnerItems()[i])));
                        if (template == null || !GuardedAccessors.isBuyable(template)) {
                            if (SharedAccessors.isTradeOpen()) {
                                Engine.closeTrade(Board.connection());
                                SharedAccessors.sleep(1000L);
                            }
                            String requester = SharedAccessors.requesterName(this);
                            short[] table = SharedAccessors.stringTable();
                            int key = Engine.unmask(SharedAccessors.keyPart6());
                            StringBuffer buffer = GuardedAccessors2.appendInt(new StringBuffer(ValueAccessors.decode(table,
                                    0x1aaf0f ^ Engine.unmask(SharedAccessors.keyPart7()),
                                    0x1ac8d7 ^ Engine.unmask(ValueAccessors.keyPart8()),
                                    key ^ 0x1aa8d7)), i);
                            short[] suffixTable = SharedAccessors.stringTable();
                            int suffixKey = Engine.unmask(GuardedAccessors2.keyPart2());
                            SharedAccessors.whisper(requester,
                                    BitUtil.asString(Engine.append(buffer,
                                    BitUtil.decodeText(suffixTable,
                                    0x1ab336 ^ Engine.unmask(ValueAccessors.keyPart9()),
                                    0x1aba33 ^ Engine.unmask(ValueAccessors.keyPart10()),
                                    suffixKey ^ 0x1aaeed))));
                            break;
                        }
                        int amount;
                        // Non-stackable items count one per slot; stackable ones use the number
                        // held in the slot.
                        if (Engine.isStackable(Engine.itemIdOf(Board.partnerItems()[i]))) {
                            amount = GuardedAccessors.quantityOf(Board.partnerItems()[i]);
                        } else {
                            amount = 1;
                        }
                        // Slots holding the same template are summed, for example 10 and 5 into
                        // 15. The capacity and price checks then apply to the total per template.
                        if (GuardedAccessors2.contains(templates, template)) {
                            int known = BitUtil.indexOf(templates, template);
                            Engine.setAt(amounts,
                                    new Integer(ValueAccessors.intValue((Integer) BitUtil.elementAt(amounts,
                                    known)) + amount), known);
                        } else {
                            SharedAccessors.addElement(templates, template);
                            SharedAccessors.addElement(amounts, new Integer(amount));
                        }
                    }
                    i++;
                }
                break;
            }
            if (!Board.isTradeCancelled() && GuardedAccessors.currentTime() - tradeStart < 20000L) {
                SharedAccessors.sleep(200L);
                continue;
            }
            if (SharedAccessors.isTradeOpen()) {
                Engine.closeTrade(Board.connection());
                SharedAccessors.sleep(1000L);
            }
            String requester = SharedAccessors.requesterName(this);
            short[] table = SharedAccessors.stringTable();
            int key = Engine.unmask(SharedAccessors.keyPart8());
            SharedAccessors.whisper(requester,
                    ValueAccessors.decode(table,
                    0x1ab67f ^ Engine.unmask(ValueAccessors.keyPart11()),
                    0x1abe17 ^ Engine.unmask(SharedAccessors.keyPart9()), key ^ 0x1ab4bd));
            break;
        }
    }

    /**
     * Sells the stored entries. It puts the items into the trade and confirms only if the partner
     * offers at least expectedGold and every partner item maps to a known template.
     */
    private void loadAllEntries(Unit4 partner) {
        Item[] offered = new Item[12];
        int mergeNeeded;
        int expectedGold;
        // A null entry list means an empty offer with nothing asked of the partner.
        if (SharedAccessors.entriesOf(this) != null) {
            int filled = 0;
            int total = 0;
            int splitDone = 0;
            int position = 0;
            // collect the items to offer, splitting stacks where needed
            while (true) {
                if (position >= SharedAccessors.sizeOf(SharedAccessors.entriesOf(this))) {
                    // mergeNeeded becomes 1 as soon as any stack was split. Every exit after the
                    // trade request then rejoins stacks, so the split-off parts do not stay
                    // separate in the inventory.
                    mergeNeeded = splitDone;
                    expectedGold = total;
                    // A list whose prices add up to zero still requires at least 1 gold from the
                    // partner. With no list at all, the gold asked stays 0, so a bare trade passes
                    // the gold check.
                    if (total == 0) {
                        expectedGold = 1;
                        mergeNeeded = splitDone;
                    }
                    break;
                }
                RecordEntry template = (RecordEntry) BitUtil.elementAt(SharedAccessors.entriesOf(this), position);
                int amount = ValueAccessors.intValue((Integer) BitUtil.elementAt(GuardedAccessors2.extraEntriesOf(this),
                        position));
                if (!Engine.isStackable(Engine.templateIdOf(template))) {
                    Unit4 self = Board.self();
                    int slot = 0;
                    int picked = 0;
                    // Each non-stackable unit takes its own inventory item. The scan moves forward
                    // and steps past every picked item, so the same item is never offered twice.
                    while (picked < amount) {
                        while (true) {
                            // If the inventory runs out before `amount` matching items are found,
                            // the requester gets a reply and no trade is requested.
                            if (slot >= GuardedAccessors2.inventoryOf(self).length) {
                                String requester = SharedAccessors.requesterName(this);
                                short[] table = SharedAccessors.stringTable();
                                int key = Engine.unmask(ValueAccessors.keyPart12());
                                SharedAccessors.whisper(requester,
                                        ValueAccessors.decodeText(table,
                                        0x1ab757 ^ Engine.unmask(GuardedAccessors.keyPart2()),
                                        0x1aabbb ^ Engine.unmask(Board.keyPart6()),
                                        key ^ 0x1aaca3));
                                // This return comes before the trade request.
                                return;
                            }
                            Item item = GuardedAccessors2.inventoryOf(self)[slot];
                            if (item != null && BitUtil.toInt(Engine.itemIdOf(item))
                                    == BitUtil.toInt(Engine.templateIdOf(template))) {
                                offered[filled] = item;
                                filled++;
                                picked++;
                                slot++;
                                break;
                            }
                            slot++;
                        }
                    }
                } else {
                    Item stack = BitUtil.findItem(BitUtil.toInt(Engine.templateIdOf(template)));
                    if (stack == null) {
                        String requester = SharedAccessors.requesterName(this);
                        short[] table = SharedAccessors.stringTable();
                        int key = Engine.unmask(SharedAccessors.keyPart10());
                        SharedAccessors.whisper(requester,
                                SharedAccessors.decode(table,
                                0x1aa612 ^ Engine.unmask(SharedAccessors.keyPart11()),
                                0x1ababb ^ Engine.unmask(ValueAccessors.keyPart13()),
                                key ^ 0x1ac008));
                        return;
                    }
                    // The split goes to the server first. The inventory must be refreshed before
                    // findStack, which looks for a stack of exactly `amount` in the local view; a
                    // stale view would not hold the new part.
                    BitUtil.splitStack(Board.connection(), GuardedAccessors.numberOf(stack), amount);
                    GuardedAccessors.refreshInventory();
                    Item part = ValueAccessors.findStack(BitUtil.toInt(Engine.templateIdOf(template)),
                            amount);
                    if (part == null) {
                        String requester = SharedAccessors.requesterName(this);
                        short[] table = SharedAccessors.stringTable();
                        int key = Engine.unmask(ValueAccessors.keyPart14());
                        SharedAccessors.whisper(requester,
                                BitUtil.decode(table,
                                0xdcb7 ^ Engine.unmask(Engine.keyPart4()),
                                0x1ac931 ^ Engine.unmask(ValueAccessors.keyPart15()),
                                key ^ 0x1abda6));
                        return;
                    }
                    // A stackable entry fills one trade slot no matter how many units it holds.
                    offered[filled] = part;
                    splitDone = 1;
                    filled++;
                }
                // Same scaling as the buy side: amount 4, sellPrice 5 and sellLot 1000 add 4 * 5 *
                // 1000 / 1000 = 20 to the gold asked of the partner.
                total += BitUtil.sellPrice(template) * amount * 1000 / SharedAccessors.sellLot(template);
                position++;
            }
        } else {
            mergeNeeded = 0;
            expectedGold = 0;
        }
        debugFlag = false;
        // Any split stacks are rejoined before giving up when the partner is not near.
        if (!GuardedAccessors.isNear(SharedAccessors.xOf(partner), SharedAccessors.yOf(partner))) {
            String requester = SharedAccessors.requesterName(this);
            short[] table = SharedAccessors.stringTable();
            int key = Engine.unmask(Engine.keyPart5());
            SharedAccessors.whisper(requester,
                    GuardedAccessors2.decodeText(table,
                    0x1abd55 ^ Engine.unmask(ValueAccessors.keyPart16()),
                    0x1aba88 ^ Engine.unmask(GuardedAccessors.keyPart3()), key ^ 0x1aac91));
            if (mergeNeeded != 0) {
                GuardedAccessors2.mergeStacks(Board.connection());
                GuardedAccessors.refreshInventory();
            }
        } else {
            SharedAccessors.requestTrade(Board.connection(), Board.idOf(partner));
            if (GuardedAccessors.awaitTrade(20000L)) {
                GuardedAccessors.trade().offerValue = 0;
                // Config.offeredItems is reset to an empty 12-slot array before the loop copies
                // the chosen items in.
                Config.offeredItems = new Item[12];
                int slot = 0;
                while (true) {
                    if (slot >= 12) {
                        // The offer carries no gold from this side; only the prepared items go
                        // out.
                        Board.sendOffer(Board.connection(), 0, offered);
                        GuardedAccessors.trade().pendingEvent = 1;
                        long tradeStart = GuardedAccessors.currentTime();
                        while (true) {
                            if (Board.tradeStage(GuardedAccessors.trade()) == 1) {
                                long offerStart = GuardedAccessors.currentTime();
                                // The partner's gold is checked once, when stage 1 is first seen.
                                if (GuardedAccessors.partnerGold(GuardedAccessors.trade()) < expectedGold) {
                                    if (SharedAccessors.isTradeOpen()) {
                                        Engine.closeTrade(Board.connection());
                                        SharedAccessors.sleep(1000L);
                                    }
                                    if (mergeNeeded != 0) {
                                        GuardedAccessors2.mergeStacks(Board.connection());
                                        GuardedAccessors.refreshInventory();
                                    }
                                    String requester = SharedAccessors.requesterName(this);
                                    short[] table = SharedAccessors.stringTable();
                                    int key = Engine.unmask(BitUtil.keyPart3());
                                    SharedAccessors.whisper(requester,
                                            BitUtil.decodeText(table,
                                            0x1ab21b ^ Engine.unmask(GuardedAccessors2.keyPart29()),
                                            0x1ac506
                                            ^ Engine.unmask(Engine.keyPart6()),
                                            key ^ 0xd0c0));
                                    return;
                                }
                                int i = 0;
                                while (true) {
                                    if (i >= Board.partnerItems().length) {
                                        while (true) {
                                            // This waits 6 seconds after stage 1 before
                                            // confirming. The 20 second limit is counted from
                                            // offerStart, so confirmation gets at most 14 seconds.
                                            if (GuardedAccessors.currentTime() - offerStart >= 6000L) {
                                                BitUtil.confirmTrade(Board.connection());
                                                GuardedAccessors.trade().pendingEvent = 2;
                                                while (Board.tradeStage(GuardedAccessors.trade()) < 2) {
                                                    if (!Board.isTradeCancelled()
                                                            && GuardedAccessors.currentTime() - offerStart < 20000L) {
                                                        SharedAccessors.sleep(200L);
                                                        continue;
                                                    }
                                                    if (SharedAccessors.isTradeOpen()) {
                                                        Engine.closeTrade(Board.connection());
                                                        SharedAccessors.sleep(1000L);
                                                    }
                                                    if (mergeNeeded != 0) {
                                                        GuardedAccessors2.mergeStacks(Board.connection());
                                                        GuardedAccessors.refreshInventory();
                                                    }
                                                    String requester = SharedAccessors.requesterName(this);
                                                    short[] table = SharedAccessors.stringTable();
                                                    int key = Engine.unmask(Board.keyPart7());
                                                    SharedAccessors.whisper(requester,
                                                            BitUtil.decodeText(table,
                                                            0x1aae7c
                                                            ^ Engine.unmask(Board.keyPart8()),
                                                            0x1ac519
                                                            ^ Engine.unmask(Engine.keyPart7()),
                                                            key ^ 0x1aa3c5));
                                                    return;
                                                }
                                                return;
                                            }
                                            if (Board.isTradeCancelled()) {
                                                if (mergeNeeded != 0) {
                                                    GuardedAccessors2.mergeStacks(Board.connection());
                                                    GuardedAccessors.refreshInventory();
                                                }
                                                String requester = SharedAccessors.requesterName(this);
                                                short[] table = SharedAccessors.stringTable();
                                                int key = Engine.unmask(GuardedAccessors.keyPart4());
                                                SharedAccessors.whisper(requester,
                                                        BitUtil.decodeText(table,
                                                        0x1ac8d1
                                                        ^ Engine.unmask(GuardedAccessors2.keyPart4()),
                                                        0x1ac8f9
                                                        ^ Engine.unmask(Engine.keyPart8()),
                                                        key ^ 0xd487));
                                                return;
                                            }
                                            SharedAccessors.sleep(200L);
                                        }
                                    }
                                    // A partner item with no template aborts the trade. Other
                                    // partner items are not checked further here.
                                    if (Board.partnerItems()[i] != null
                                            && SharedAccessors.templateById(BitUtil.toInt(Engine.itemIdOf(Board.partnerItems()[i])))
                                            == null) {
                                        if (SharedAccessors.isTradeOpen()) {
                                            Engine.closeTrade(Board.connection());
                                            SharedAccessors.sleep(1000L);
                                        }
                                        if (mergeNeeded != 0) {
                                            GuardedAccessors2.mergeStacks(Board.connection());
                                            GuardedAccessors.refreshInventory();
                                        }
                                        String requester = SharedAccessors.requesterName(this);
                                        short[] table = SharedAccessors.stringTable();
                                        int key = Engine.unmask(BitUtil.keyPart4());
                                        SharedAccessors.whisper(requester,
                                                ValueAccessors.decodeText(table,
                                                0x1aaf0b
                                                ^ Engine.unmask(ValueAccessors.keyPart17()),
                                                0x1aa70f
                                                ^ Engine.unmask(Board.keyPart9()),
                                                key ^ 0x1acf41));
                                        return;
                                    }
                                    i++;
                                }
                            }
                            // Stage 1 must be reached within 20 seconds of sending the offer, or
                            // the trade is closed and split stacks are rejoined.
                            if (Board.isTradeCancelled() || GuardedAccessors.currentTime() - tradeStart >= 20000L) {
                                break;
                            }
                            SharedAccessors.sleep(200L);
                        }
                        if (SharedAccessors.isTradeOpen()) {
                            Engine.closeTrade(Board.connection());
                            SharedAccessors.sleep(1000L);
                        }
                        if (mergeNeeded != 0) {
                            GuardedAccessors2.mergeStacks(Board.connection());
                            GuardedAccessors.refreshInventory();
                        }
                        String requester = SharedAccessors.requesterName(this);
                        short[] table = SharedAccessors.stringTable();
                        int key = Engine.unmask(SharedAccessors.keyPart12());
                        SharedAccessors.whisper(requester,
                                BitUtil.decodeText(table,
                                0x1aa6bf ^ Engine.unmask(GuardedAccessors2.keyPart5()),
                                0x1ab317 ^ Engine.unmask(Engine.keyPart9()),
                                key ^ 0x1ab0e5));
                        return;
                    }
                    GuardedAccessors2.offeredItems()[slot] = offered[slot];
                    // offered items leave the local inventory view
                    if (offered[slot] != null && GuardedAccessors.numberOf(offered[slot]) >= 0
                            && GuardedAccessors.numberOf(offered[slot])
                            < GuardedAccessors2.inventoryOf(Board.self()).length) {
                        GuardedAccessors2.inventoryOf(Board.self())[GuardedAccessors.numberOf(offered[slot])] = null;
                    }
                    slot++;
                }
            }
            if (SharedAccessors.isTradeOpen()) {
                Engine.closeTrade(Board.connection());
                SharedAccessors.sleep(1000L);
            }
            if (mergeNeeded != 0) {
                GuardedAccessors2.mergeStacks(Board.connection());
                GuardedAccessors.refreshInventory();
            }
            String requester = SharedAccessors.requesterName(this);
            short[] table = SharedAccessors.stringTable();
            int key = Engine.unmask(GuardedAccessors.keyPart5());
            SharedAccessors.whisper(requester,
                    BitUtil.decodeText(table,
                    0x1ac8a3 ^ Engine.unmask(BitUtil.keyPart5()),
                    0x1ab328 ^ Engine.unmask(Engine.keyPart10()), key ^ 0x1aaca9));
        }
    }

    /**
     * The static wrappers below act only when their guard value passes. Otherwise they do nothing
     * or return null, 0 or false, so callers must accept those defaults.
     */
    public static void forwardLoadEntries(Object session, Object partner) {
        if (Board.guard1() < 0) {
            callLoadEntries((SessionLoader) session, (Unit4) partner);
        }
    }

    /**
     * This returns null both when no entries are set and when the guard fails.
     */
    public static SyncVector entriesOf(Object session) {
        SyncVector result;
        if (Board.guard2() >= 0) {
            result = getEntries((SessionLoader) session);
        } else {
            result = null;
        }
        return result;
    }

    public static void forwardSetRunning(boolean running) {
        if (Engine.guard1() < 0) {
            callSetRunning(running);
        }
    }

    public static long lastCheckTimeOf(Object session) {
        long result;
        if (Engine.guard1() <= 0) {
            result = getLastCheckTime((SessionLoader) session);
        } else {
            result = 0L;
        }
        return result;
    }

    public static boolean getOverridden(Object session) {
        boolean result;
        if (BitUtil.guard1() > 0) {
            result = ((SessionLoader) session).overridden;
        } else {
            result = false;
        }
        return result;
    }

    public static String getName(Object session) {
        String result;
        if (BitUtil.guard1() > 0) {
            result = ((SessionLoader) session).name;
        } else {
            result = null;
        }
        return result;
    }

    public static void callSetRunning(boolean running) {
        if (GuardedAccessors.guard1() > 0) {
            BaseMover.setRunning(running);
        }
    }

    public static boolean overriddenOf(Object session) {
        boolean result;
        if (Engine.guard2() <= 0) {
            result = getOverridden((SessionLoader) session);
        } else {
            result = false;
        }
        return result;
    }

    public static int getIndex(Object session) {
        int result;
        if (GuardedAccessors.guard1() >= 0) {
            result = ((SessionLoader) session).index;
        } else {
            result = 0;
        }
        return result;
    }

    public static String nameOf(Object session) {
        String result;
        if (Engine.guard3() >= 0) {
            result = getName((SessionLoader) session);
        } else {
            result = null;
        }
        return result;
    }

    public static void forwardLoadAllEntries(Object session, Object partner) {
        if (Engine.guard4() > 0) {
            callLoadAllEntries((SessionLoader) session, (Unit4) partner);
        }
    }

    public static String decodeWithGuarded2(Object table, int offset, int length, int key) {
        String result;
        if (Engine.guard3() > 0) {
            result = GuardedAccessors2.decodeChars((short[]) table, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    public static int intValueOf(Object value) {
        int result;
        if (Board.guard2() >= 0) {
            result = Board.intValueOf(value);
        } else {
            result = 0;
        }
        return result;
    }

    public static SyncVector getExtraEntries(Object session) {
        SyncVector result;
        if (BitUtil.guard1() > 0) {
            result = ((SessionLoader) session).extraEntries;
        } else {
            result = null;
        }
        return result;
    }

    public static void callLoadAllEntries(Object session, Object partner) {
        if (GuardedAccessors2.guard1() <= 0) {
            ((SessionLoader) session).loadAllEntries((Unit4) partner);
        }
    }

    public static String decodeWithShared(Object table, int offset, int length, int key) {
        String result;
        if (Engine.guard3() > 0) {
            result = SharedAccessors.decodeText((short[]) table, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    public static short[] stringTable() {
        short[] result;
        if (Engine.guard1() < 0) {
            result = getStringTable();
        } else {
            result = null;
        }
        return result;
    }

    public static void forwardMoveTo(Object mover, int mapId, int zone, int x, int y) {
        if (Engine.guard1() < 0) {
            callMoveTo((BaseMover) mover, mapId, zone, x, y);
        }
    }

    public static boolean getFlagged(Object session) {
        boolean result;
        if (Engine.guard5() <= 0) {
            result = ((SessionLoader) session).flagged;
        } else {
            result = false;
        }
        return result;
    }

    public static long getLastCheckTime(Object session) {
        long result;
        if (GuardedAccessors.guard1() > 0) {
            result = ((SessionLoader) session).lastCheckTime;
        } else {
            result = 0L;
        }
        return result;
    }

    public static int countOf(Object session) {
        int result;
        if (Board.guard1() <= 0) {
            result = getCount((SessionLoader) session);
        } else {
            result = 0;
        }
        return result;
    }

    public static String decodeWithGuarded(Object table, int offset, int length, int key) {
        String result;
        if (Engine.guard4() > 0) {
            result = GuardedAccessors.decode((short[]) table, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    public static void forwardOffer(Object connection, int gold, Object items) {
        if (GuardedAccessors2.guard2() <= 0) {
            callOffer((Connection) connection, gold, (Item[]) items);
        }
    }

    public static int getCount(Object session) {
        int result;
        if (Board.guard3() > 0) {
            result = ((SessionLoader) session).count;
        } else {
            result = 0;
        }
        return result;
    }

    public static String decodeTextWithGuarded(Object table, int offset, int length, int key) {
        String result;
        if (GuardedAccessors2.guard2() < 0) {
            result = GuardedAccessors.decodeText((short[]) table, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    public static short[] getStringTable() {
        short[] table;
        if (GuardedAccessors2.guard1() <= 0) {
            table = SessionLoader.stringTable;
        } else {
            table = null;
        }
        return table;
    }

    public static boolean getReady(Object session) {
        boolean result;
        if (ValueAccessors.guard1() > 0) {
            result = ((SessionLoader) session).ready;
        } else {
            result = false;
        }
        return result;
    }

    public static void callOffer(Object connection, int gold, Object items) {
        if (StringDecoder.guard1() < 0) {
            ((Connection) connection).offer(gold, (Item[]) items);
        }
    }

    public static void callMoveTo(Object mover, int mapId, int zone, int x, int y) {
        if (GuardedAccessors2.guard1() == 0) {
            ((BaseMover) mover).moveTo(mapId, zone, x, y);
        }
    }

    public static int indexOf(Object session) {
        int result;
        if (Board.guard2() > 0) {
            result = getIndex((SessionLoader) session);
        } else {
            result = 0;
        }
        return result;
    }

    public static boolean readyOf(Object session) {
        boolean result;
        if (Engine.guard2() <= 0) {
            result = getReady((SessionLoader) session);
        } else {
            result = false;
        }
        return result;
    }

    public static void callLoadEntries(Object session, Object partner) {
        if (ValueAccessors.guard1() > 0) {
            ((SessionLoader) session).loadEntries((Unit4) partner);
        }
    }

    public static String decodeCharsWithGuarded(Object table, int offset, int length, int key) {
        String result;
        if (Engine.guard4() > 0) {
            result = GuardedAccessors.decodeChars((short[]) table, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    public static String decodeWithBoard(Object table, int offset, int length, int key) {
        String result;
        if (Engine.guard4() > 0) {
            result = Board.decode((short[]) table, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    public static boolean flaggedOf(Object session) {
        boolean result;
        if (Board.guard1() < 0) {
            result = getFlagged((SessionLoader) session);
        } else {
            result = false;
        }
        return result;
    }

    public static SyncVector extraEntriesOf(Object session) {
        SyncVector result;
        if (Board.guard1() <= 0) {
            result = getExtraEntries((SessionLoader) session);
        } else {
            result = null;
        }
        return result;
    }

    public static String decodeTextWithBoard(Object table, int offset, int length, int key) {
        String result;
        if (Engine.guard4() >= 0) {
            result = Board.decodeText((short[]) table, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    public static SyncVector getEntries(Object session) {
        SyncVector result;
        if (Board.guard3() > 0) {
            result = ((SessionLoader) session).entries;
        } else {
            result = null;
        }
        return result;
    }

    public final void parseEntries(String requester, String command) {
        short[] table = SharedAccessors.stringTable();
        int key = Engine.unmask(ValueAccessors.keyPart18());
        String[] parts = BitUtil.split(command,
                SharedAccessors.decode(table,
                0x1abb01 ^ Engine.unmask(SharedAccessors.keyPart14()),
                0x1ac54a ^ Engine.unmask(GuardedAccessors.keyPart7()), key ^ 0x1aa0bc));
        // While a session is pending, new commands are not parsed. A reply goes out only when no
        // trade window is open.
        if (Engine.isReady(this)) {
            if (!SharedAccessors.isTradeOpen()) {
                short[] busyTable = SharedAccessors.stringTable();
                int busyKey = Engine.unmask(GuardedAccessors.keyPart8());
                SharedAccessors.whisper(requester,
                        GuardedAccessors2.decodeText(busyTable,
                        0x1ac3a6 ^ Engine.unmask(GuardedAccessors2.keyPart7()),
                        0x1ac518 ^ Engine.unmask(GuardedAccessors2.keyPart8()), busyKey ^ 0x1abf41));
            }
        } else {
            String verb = ValueAccessors.normalize(parts[0]);
            short[] verbTable = SharedAccessors.stringTable();
            int verbKey = Engine.unmask(Engine.keyPart11());
            if (Board.equalsText(verb,
                    GuardedAccessors2.decode(verbTable,
                    0x1ac3fb ^ Engine.unmask(SharedAccessors.keyPart15()),
                    0x1ab260 ^ Engine.unmask(GuardedAccessors.keyPart9()), verbKey ^ 0x1abc5c))) {
                SyncVector templates = new SyncVector();
                SyncVector amounts = new SyncVector();
                int length = parts.length;
                int slots = 0;
                // pairs of item name and amount follow the command word
                for (int i = 1; i < length - 1; i += 2) {
                    String itemName = parts[i];
                    String amountText = parts[i + 1];
                    RecordEntry template = GuardedAccessors2.templateByName(itemName);
                    if (template != null && SharedAccessors.sellLot(template) > 0) {
                        // The item is refused while the owned count is at or below its minimum
                        // stock, so selling never takes stock below that floor.
                        if (SharedAccessors.sellLot(template) > 0
                                && Engine.countOwned(BitUtil.toInt(Engine.templateIdOf(template)))
                                <= ValueAccessors.minStockOf(template)) {
                            short[] headTable = SharedAccessors.stringTable();
                            int headKey = Engine.unmask(GuardedAccessors2.keyPart9());
                            StringBuffer buffer = Engine.append(new StringBuffer(ValueAccessors.decodeText(headTable,
                                    0x1abc4d ^ Engine.unmask(Engine.keyPart11()),
                                    0x1aa81a ^ Engine.unmask(GuardedAccessors.keyPart10()),
                                    headKey ^ 0x1acad5)), itemName);
                            short[] tailTable = SharedAccessors.stringTable();
                            int tailKey = Engine.unmask(GuardedAccessors.keyPart11());
                            SharedAccessors.whisper(requester,
                                    BitUtil.asString(Engine.append(buffer,
                                    SharedAccessors.decode(tailTable,
                                    0x1acac7 ^ Engine.unmask(Engine.keyPart12()),
                                    0xdcf5 ^ Engine.unmask(Board.keyPart10()),
                                    tailKey ^ 0x1aa961))));
                        } else {
                            int amount;
                            try {
                                amount = ValueAccessors.parseInt(amountText);
                            } catch (Exception ex) {
                                short[] headTable = SharedAccessors.stringTable();
                                int headKey = Engine.unmask(Engine.keyPart13());
                                StringBuffer buffer = Engine.append(new StringBuffer(BitUtil.decode(headTable,
                                        0x1aa9db ^ Engine.unmask(ValueAccessors.keyPart19()),
                                        0x1ab689 ^ Engine.unmask(SharedAccessors.keyPart16()),
                                        headKey ^ 0x1aa6db)), itemName);
                                short[] tailTable = SharedAccessors.stringTable();
                                int tailKey = Engine.unmask(SharedAccessors.keyPart17());
                                SharedAccessors.whisper(requester,
                                        BitUtil.asString(Engine.append(buffer,
                                        SharedAccessors.decode(tailTable,
                                        0x1aa527 ^ Engine.unmask(GuardedAccessors.keyPart12()),
                                        0xdc95 ^ Engine.unmask(ValueAccessors.keyPart5()),
                                        tailKey ^ 0x1abceb))));
                                continue;
                            }
                            // The parsed amount must not be negative, must stay within the maximum
                            // and must leave the owned count at or above the minimum stock.
                            if (GuardedAccessors.maxAmountOf(template) < amount || amount < 0
                                    || Engine.countOwned(BitUtil.toInt(Engine.templateIdOf(template)))
                                    - amount < ValueAccessors.minStockOf(template)) {
                                short[] headTable = SharedAccessors.stringTable();
                                int headKey = Engine.unmask(BitUtil.keyPart6());
                                StringBuffer buffer = Engine.append(new StringBuffer(BitUtil.decodeText(headTable,
                                        0x1abbdd ^ Engine.unmask(Board.keyPart11()),
                                        0x1aab7d ^ Engine.unmask(SharedAccessors.keyPart18()),
                                        headKey ^ 0x1accbd)), itemName);
                                short[] tailTable = SharedAccessors.stringTable();
                                int tailKey = Engine.unmask(BitUtil.keyPart7());
                                SharedAccessors.whisper(requester,
                                        BitUtil.asString(Engine.append(buffer,
                                        ValueAccessors.decode(tailTable,
                                        0x1abc9b ^ Engine.unmask(ValueAccessors.keyPart20()),
                                        0x1ac243 ^ Engine.unmask(Board.keyPart12()),
                                        tailKey ^ 0x1aaa8d))));
                            } else {
                                int used;
                                if (Engine.isStackable(Engine.templateIdOf(template))) {
                                    used = 1;
                                } else {
                                    used = amount;
                                }
                                // A trade holds at most 12 slots. Stackable items use one slot and
                                // non-stackable items use one per unit, so 5 non-stackable units
                                // plus one stack use 6, and adding 7 more units would make 13 and
                                // be refused.
                                if (slots + used > 12) {
                                    short[] headTable = SharedAccessors.stringTable();
                                    int headKey = Engine.unmask(GuardedAccessors2.keyPart10());
                                    StringBuffer buffer = Engine.append(new StringBuffer(GuardedAccessors2.decodeText(headTable,
                                            0x1ab0ef
                                            ^ Engine.unmask(BitUtil.keyPart8()),
                                            0x1abe80
                                            ^ Engine.unmask(SharedAccessors.keyPart19()),
                                            headKey ^ 0x1ac0b6)), itemName);
                                    short[] tailTable = SharedAccessors.stringTable();
                                    int tailKey = Engine.unmask(ValueAccessors.keyPart21());
                                    SharedAccessors.whisper(requester,
                                            BitUtil.asString(Engine.append(buffer,
                                            ValueAccessors.decodeText(tailTable,
                                            0x1ab4aa ^ Engine.unmask(GuardedAccessors2.keyPart11()),
                                            0x1aab9b ^ Engine.unmask(GuardedAccessors2.keyPart12()),
                                            tailKey ^ 0x1acec8))));
                                    // This break ends parsing of all later pairs, but the entries
                                    // already collected are kept and still used.
                                    break;
                                }
                                slots += used;
                                SharedAccessors.addElement(templates, template);
                                SharedAccessors.addElement(amounts, new Integer(amount));
                            }
                        }
                    } else {
                        short[] headTable = SharedAccessors.stringTable();
                        int headKey = Engine.unmask(BitUtil.keyPart9());
                        StringBuffer buffer = Engine.append(new StringBuffer(GuardedAccessors2.decodeText(headTable,
                                0x1ac056 ^ Engine.unmask(Board.keyPart13()),
                                0x1ab2a1 ^ Engine.unmask(SharedAccessors.keyPart20()),
                                headKey ^ 0x1ac19a)), itemName);
                        short[] tailTable = SharedAccessors.stringTable();
                        int tailKey = Engine.unmask(GuardedAccessors2.keyPart13());
                        SharedAccessors.whisper(requester,
                                BitUtil.asString(Engine.append(buffer,
                                BitUtil.decode(tailTable,
                                0x1aa9b0 ^ Engine.unmask(Engine.keyPart19()),
                                0x1ab339 ^ Engine.unmask(BitUtil.keyPart10()),
                                tailKey ^ 0x1abdc8))));
                    }
                }
                // With nothing accepted, the requester gets a reply and the previous session state
                // is left untouched.
                if (SharedAccessors.sizeOf(templates) == 0) {
                    short[] emptyTable = SharedAccessors.stringTable();
                    int emptyKey = Engine.unmask(GuardedAccessors2.keyPart14());
                    SharedAccessors.whisper(requester,
                            GuardedAccessors2.decodeText(emptyTable,
                            0x1aae98 ^ Engine.unmask(ValueAccessors.keyPart22()),
                            0x1ab651 ^ Engine.unmask(GuardedAccessors.keyPart13()), emptyKey ^ 0x1ac2ab));
                    return;
                }
                // The session fields are filled only when at least one entry was accepted.
                // overridden false sends update() down the loadAllEntries path.
                name = requester;
                overridden = false;
                entries = templates;
                extraEntries = amounts;
                ready = true;
                return;
            }
            String secondVerb = ValueAccessors.normalize(parts[0]);
            short[] secondTable = SharedAccessors.stringTable();
            int secondKey = Engine.unmask(SharedAccessors.keyPart21());
            if (Board.equalsText(secondVerb,
                    ValueAccessors.decodeText(secondTable,
                    0x1ab1cc ^ Engine.unmask(GuardedAccessors2.keyPart3()),
                    0x1ac989 ^ Engine.unmask(Board.keyPart14()), secondKey ^ 0x1aab5e))) {
                SyncVector templates = new SyncVector();
                SyncVector amounts = new SyncVector();
                int length = parts.length;
                int slots = 0;
                // pairs of amount and item name follow the command word
                for (int i = 1; i < length - 1; i += 2) {
                    String amountText = parts[i];
                    String itemName = parts[i + 1];
                    RecordEntry template = GuardedAccessors2.templateByName(itemName);
                    if (template != null && SharedAccessors.sellLot(template) > 0) {
                        // The item is refused while the owned count is at or below its minimum
                        // stock, so selling never takes stock below that floor.
                        if (SharedAccessors.sellLot(template) > 0
                                && Engine.countOwned(BitUtil.toInt(Engine.templateIdOf(template)))
                                <= ValueAccessors.minStockOf(template)) {
                            short[] headTable = SharedAccessors.stringTable();
                            int headKey = Engine.unmask(Board.keyPart15());
                            StringBuffer buffer = Engine.append(new StringBuffer(ValueAccessors.decodeText(headTable,
                                    0x1ab1c6 ^ Engine.unmask(Engine.keyPart14()),
                                    0x1ac926 ^ Engine.unmask(Board.keyPart16()),
                                    headKey ^ 0x1ab4da)), itemName);
                            short[] tailTable = SharedAccessors.stringTable();
                            int tailKey = Engine.unmask(Engine.keyPart15());
                            SharedAccessors.whisper(requester,
                                    BitUtil.asString(Engine.append(buffer,
                                    ValueAccessors.decodeText(tailTable,
                                    0x1ac767 ^ Engine.unmask(Board.keyPart17()),
                                    0x1ac8c4 ^ Engine.unmask(GuardedAccessors2.keyPart15()),
                                    tailKey ^ 0xd0f7))));
                        } else {
                            int amount;
                            try {
                                amount = ValueAccessors.parseInt(amountText);
                            } catch (Exception ex) {
                                short[] headTable = SharedAccessors.stringTable();
                                int headKey = Engine.unmask(Board.keyPart18());
                                StringBuffer buffer = Engine.append(new StringBuffer(ValueAccessors.decodeText(headTable,
                                        0x1aa570 ^ Engine.unmask(BitUtil.keyPart11()),
                                        0xdc64 ^ Engine.unmask(GuardedAccessors2.keyPart16()),
                                        headKey ^ 0x1aad8f)), itemName);
                                short[] tailTable = SharedAccessors.stringTable();
                                int tailKey = Engine.unmask(SharedAccessors.keyPart22());
                                SharedAccessors.whisper(requester,
                                        BitUtil.asString(Engine.append(buffer,
                                        BitUtil.decode(tailTable,
                                        0x1acb7a ^ Engine.unmask(GuardedAccessors.keyPart14()),
                                        0x1aaf4c ^ Engine.unmask(Board.keyPart19()),
                                        tailKey ^ 0x1aa824))));
                                continue;
                            }
                            if (GuardedAccessors.maxAmountOf(template) < amount || amount < 0
                                    || Engine.countOwned(BitUtil.toInt(Engine.templateIdOf(template)))
                                    - amount < ValueAccessors.minStockOf(template)) {
                                short[] headTable = SharedAccessors.stringTable();
                                int headKey = Engine.unmask(GuardedAccessors2.keyPart17());
                                StringBuffer buffer = Engine.append(new StringBuffer(GuardedAccessors2.decode(headTable,
                                        0x1aa9ac ^ Engine.unmask(GuardedAccessors.keyPart15()),
                                        0x1aaee6 ^ Engine.unmask(GuardedAccessors.keyPart16()),
                                        headKey ^ 0x1aa511)), itemName);
                                short[] tailTable = SharedAccessors.stringTable();
                                int tailKey = Engine.unmask(Engine.keyPart16());
                                SharedAccessors.whisper(requester,
                                        BitUtil.asString(Engine.append(buffer,
                                        BitUtil.decodeText(tailTable,
                                        0x1ab899 ^ Engine.unmask(SharedAccessors.keyPart23()),
                                        0xdcfd ^ Engine.unmask(Engine.keyPart17()),
                                        tailKey ^ 0x1aa95d))));
                            } else {
                                int used;
                                if (Engine.isStackable(Engine.templateIdOf(template))) {
                                    used = 1;
                                } else {
                                    used = amount;
                                }
                                if (slots + used > 12) {
                                    short[] headTable = SharedAccessors.stringTable();
                                    int headKey = Engine.unmask(SharedAccessors.keyPart24());
                                    StringBuffer buffer = Engine.append(new StringBuffer(BitUtil.decode(headTable,
                                            0x1acbc8
                                            ^ Engine.unmask(BitUtil.keyPart12()),
                                            0x1ac5c9 ^ Engine.unmask(ValueAccessors.keyPart23()),
                                            headKey ^ 0x1abebf)), itemName);
                                    short[] tailTable = SharedAccessors.stringTable();
                                    int tailKey = Engine.unmask(Board.keyPart20());
                                    SharedAccessors.whisper(requester,
                                            BitUtil.asString(Engine.append(buffer,
                                            GuardedAccessors2.decode(tailTable,
                                            0x1aa8dc ^ Engine.unmask(Engine.keyPart18()),
                                            0xdbc0
                                            ^ Engine.unmask(SharedAccessors.keyPart25()),
                                            tailKey ^ 0x1ac780))));
                                    // This break ends parsing of all later pairs, but the entries
                                    // already collected are kept and still used.
                                    break;
                                }
                                slots += used;
                                SharedAccessors.addElement(templates, template);
                                SharedAccessors.addElement(amounts, new Integer(amount));
                            }
                        }
                    } else {
                        short[] headTable = SharedAccessors.stringTable();
                        int headKey = Engine.unmask(Board.keyPart21());
                        StringBuffer buffer = Engine.append(new StringBuffer(SharedAccessors.decode(headTable,
                                0x1ab1a5 ^ Engine.unmask(Engine.keyPart22()),
                                0xdc7e ^ Engine.unmask(GuardedAccessors.keyPart17()), headKey ^ 0x1acdda)),
                                itemName);
                        short[] tailTable = SharedAccessors.stringTable();
                        int tailKey = Engine.unmask(GuardedAccessors2.keyPart18());
                        SharedAccessors.whisper(requester,
                                BitUtil.asString(Engine.append(buffer,
                                BitUtil.decodeText(tailTable,
                                0x1aad20 ^ Engine.unmask(GuardedAccessors2.keyPart19()),
                                0x1ac5e8 ^ Engine.unmask(GuardedAccessors2.keyPart20()),
                                tailKey ^ 0xd8eb))));
                    }
                }
                if (SharedAccessors.sizeOf(templates) == 0) {
                    short[] emptyTable = SharedAccessors.stringTable();
                    int emptyKey = Engine.unmask(Board.keyPart22());
                    SharedAccessors.whisper(requester,
                            GuardedAccessors2.decodeText(emptyTable,
                            0x1aadef ^ Engine.unmask(ValueAccessors.keyPart24()),
                            0x1ac5f0 ^ Engine.unmask(BitUtil.keyPart13()),
                            emptyKey ^ 0x1aa3cb));
                    return;
                }
                // The session fields are filled only when at least one entry was accepted.
                // overridden false sends update() down the loadAllEntries path.
                name = requester;
                overridden = false;
                entries = templates;
                extraEntries = amounts;
                ready = true;
                return;
            }
            String thirdVerb = ValueAccessors.normalize(parts[0]);
            short[] thirdTable = SharedAccessors.stringTable();
            int thirdKey = Engine.unmask(BitUtil.keyPart14());
            if (Board.equalsText(thirdVerb,
                    BitUtil.decodeText(thirdTable,
                    0x1abea8 ^ Engine.unmask(Board.keyPart23()),
                    0x1aba27 ^ Engine.unmask(Engine.keyPart20()), thirdKey ^ 0x1acd5e))) {
                // With no entries, loadAllEntries offers no items and expects 0 gold from the
                // partner.
                name = requester;
                overridden = false;
                entries = null;
                extraEntries = null;
                ready = true;
            } else {
                String fourthVerb = ValueAccessors.normalize(parts[0]);
                short[] fourthTable = SharedAccessors.stringTable();
                int fourthKey = Engine.unmask(Board.keyPart24());
                if (Board.equalsText(fourthVerb,
                        SharedAccessors.decode(fourthTable,
                        0x1aca8d ^ Engine.unmask(GuardedAccessors.keyPart18()),
                        0x1aaef9 ^ Engine.unmask(GuardedAccessors2.keyPart6()), fourthKey ^ 0x1abc8d))) {
                    // This sets overridden true with flagged false, so loadEntries takes the
                    // branch that asks the partner for the trade itself rather than waiting for
                    // one.
                    if (Board.canAcceptTrade()) {
                        name = requester;
                        overridden = true;
                        flagged = false;
                        entries = null;
                        extraEntries = null;
                        ready = true;
                    } else {
                        short[] refuseTable = SharedAccessors.stringTable();
                        int refuseKey = Engine.unmask(Board.keyPart25());
                        SharedAccessors.whisper(requester,
                                BitUtil.decode(refuseTable,
                                0x1abe8a ^ Engine.unmask(GuardedAccessors2.keyPart21()),
                                0x1ac8c7 ^ Engine.unmask(GuardedAccessors.keyPart19()),
                                refuseKey ^ 0x1abf14));
                    }
                } else {
                    // Any other command word gets a series of reply lines that include the sell
                    // list and the buy list.
                    short[] firstTable = SharedAccessors.stringTable();
                    int firstKey = Engine.unmask(GuardedAccessors.keyPart6());
                    SharedAccessors.whisper(requester,
                            ValueAccessors.decodeText(firstTable,
                            0x1ab467 ^ Engine.unmask(ValueAccessors.keyPart25()),
                            0x1ab6d9 ^ Engine.unmask(GuardedAccessors2.keyPart22()), firstKey ^ 0x1ababf));
                    short[] secondLineTable = SharedAccessors.stringTable();
                    int secondLineKey = Engine.unmask(SharedAccessors.keyPart26());
                    SharedAccessors.whisper(requester,
                            BitUtil.decode(secondLineTable,
                            0x1aca83 ^ Engine.unmask(GuardedAccessors2.keyPart23()),
                            0x1ac232 ^ Engine.unmask(GuardedAccessors2.keyPart24()), secondLineKey ^ 0xd42f));
                    ValueAccessors.sendSellList(requester);
                    short[] thirdLineTable = SharedAccessors.stringTable();
                    int thirdLineKey = Engine.unmask(Board.keyPart26());
                    SharedAccessors.whisper(requester,
                            GuardedAccessors2.decodeText(thirdLineTable,
                            0x1aadf0 ^ Engine.unmask(Board.keyPart27()),
                            0x1ac155 ^ Engine.unmask(Board.keyPart20()), thirdLineKey ^ 0x1ab69b));
                    Board.sendBuyList(requester);
                    short[] lastLineTable = SharedAccessors.stringTable();
                    int lastLineKey = Engine.unmask(ValueAccessors.keyPart26());
                    SharedAccessors.whisper(requester,
                            SharedAccessors.decode(lastLineTable,
                            0x1ab50c ^ Engine.unmask(GuardedAccessors2.keyPart25()),
                            0x1aab86 ^ Engine.unmask(GuardedAccessors2.keyPart26()), lastLineKey ^ 0x1aa0ee));
                }
            }
        }
    }

    /**
     * Stores the current map, zone and position as this mover's post. index and count hold the x
     * and y that update() walks back to. lastCheckTime 0 lets the first eligible update advertise
     * at once.
     */
    @Override
    public final void reset() {
        super.reset();
        mapId = GuardedAccessors2.currentMapId();
        zone = GuardedAccessors.currentZone();
        index = SharedAccessors.xOf(Board.self());
        count = SharedAccessors.yOf(Board.self());
        lastCheckTime = 0L;
        ready = false;
        Selection.current = -1;
    }

    /**
     * Runs one step. It pauses while enabled, handles a pending trade when on its own map and
     * zone, and otherwise travels back there.
     */
    @Override
    public final void update() {
        if (super.isEnabled()) {
            Engine.setPaused(true);
        } else if (ValueAccessors.mapIdOf(this) == GuardedAccessors2.currentMapId()
                && Board.zoneOf(this) == GuardedAccessors.currentZone()) {
            if (Engine.isReady(this)) {
                String requester = SharedAccessors.requesterName(this);
                int i = 0;
                Unit4 partner;
                // look for the requester among the nearby units
                while (true) {
                    // If no nearby unit has the requester's name, partner ends as null, even
                    // though the loop assigns each candidate in turn.
                    if (i >= SharedAccessors.sizeOf(Engine.nearbyUnits())) {
                        partner = null;
                        break;
                    }
                    Unit4 candidate = (Unit4) BitUtil.elementAt(Engine.nearbyUnits(), i);
                    partner = candidate;
                    if (Board.equalsText(BitUtil.nameOf(candidate), requester)) {
                        break;
                    }
                    i++;
                }
                // With the partner absent, the requester is told the current map name and zone,
                // and the session is dropped so the trade is not retried.
                if (partner == null) {
                    if (SharedAccessors.requesterName(this) != null) {
                        String target = SharedAccessors.requesterName(this);
                        short[] table = SharedAccessors.stringTable();
                        int key = Engine.unmask(BitUtil.keyPart15());
                        StringBuffer buffer = Engine.append(new StringBuffer(BitUtil.decodeText(table,
                                0x1ac2c5 ^ Engine.unmask(GuardedAccessors2.keyPart27()),
                                0x1ac208 ^ Engine.unmask(SharedAccessors.keyPart27()),
                                key ^ 0x1abe93)), Engine.mapNames()[GuardedAccessors2.currentMapId()]);
                        short[] zoneTable = SharedAccessors.stringTable();
                        int zoneKey = Engine.unmask(SharedAccessors.keyPart28());
                        StringBuffer withZone = GuardedAccessors2.appendInt(Engine.append(buffer,
                                ValueAccessors.decode(zoneTable,
                                0x1aba55 ^ Engine.unmask(Engine.keyPart21()),
                                0x1ac1a1 ^ Engine.unmask(SharedAccessors.keyPart5()),
                                zoneKey ^ 0x1ab066)), GuardedAccessors.currentZone());
                        short[] endTable = SharedAccessors.stringTable();
                        int endKey = Engine.unmask(Board.keyPart28());
                        SharedAccessors.whisper(target,
                                BitUtil.asString(Engine.append(withZone,
                                ValueAccessors.decodeText(endTable,
                                0x1ac69e ^ Engine.unmask(GuardedAccessors2.keyPart28()),
                                0xdc2f ^ Engine.unmask(Board.keyPart29()), endKey ^ 0x1ab5bd))));
                    }
                    ready = false;
                    return;
                }
                // overridden picks the buying path (loadEntries) or the selling path
                // (loadAllEntries).
                if (GuardedAccessors.overriddenOf(this)) {
                    BitUtil.invokeLoadEntries(this, partner);
                } else {
                    Engine.invokeLoadAllEntries(this, partner);
                }
                SharedAccessors.sleep(500L);
                // ready is cleared after one attempt whatever the outcome, so each command yields
                // at most one trade.
                ready = false;
                return;
            }
            // Off the stored spot, this walks back and pauses 500 ms before advertising.
            if (SharedAccessors.xOf(Board.self()) != GuardedAccessors.indexOf(this)
                    || SharedAccessors.yOf(Board.self())
                    != GuardedAccessors.countOf(this)) {
                GuardedAccessors.walkTo(GuardedAccessors.indexOf(this), GuardedAccessors.countOf(this));
                SharedAccessors.sleep(500L);
            }
            // Advertising repeats at most every 5 seconds. A blank text leaves lastCheckTime
            // unchanged, so the check runs again on the next update.
            if (GuardedAccessors.currentTime() - Board.lastCheckTimeOf(this) >= 5000L) {
                String text = SharedAccessors.advertText();
                if (!Board.equalsText(text, ValueAccessors.blankText())) {
                    SharedAccessors.broadcast(Board.connection(), text);
                    lastCheckTime = GuardedAccessors.currentTime();
                }
            }
        } else {
            // Coordinates -1, -1 are passed with the stored map and zone.
            Board.moveTo(this, ValueAccessors.mapIdOf(this),
                    Board.zoneOf(this), -1, -1);
        }
    }

    @Override
    public final String toString() {
        short[] table = SharedAccessors.stringTable();
        int key = Engine.unmask(BitUtil.keyPart16());
        return GuardedAccessors2.decode(table,
                0x1abd47 ^ Engine.unmask(BitUtil.keyPart17()),
                0x1ac58d ^ Engine.unmask(BitUtil.keyPart18()), key ^ 0x1ac0a5);
    }

    /**
     * This drops the shared table. getStringTable returns null until cinitclone runs again.
     */
    public static void clears() {
        debugFlag = false;
        stringTable = null;
    }

    static {
        Static.regClass(134);
        cinitclone();
    }

    /**
     * The table is filled once at class load and shared by every decode call in this class.
     */
    public static void cinitclone() {
        stringTable = new short[]{2895, 2875, 2960, 2826, 2899, 2658, 5530, 2845, 2836, 2899, 5548, 2899, 2845, 2770, 2842,
                2899, 2839, 5558, 2899, 2868, 2871, 2893, 964, 944, 795, 897, 984, 745, 7467, 918, 927, 984, 773, 984,
                927, 913, 921, 919, 984, 924, 7475, 923, 912, 966, 785, 874, 836, 844, 834, 781, 841, 7654, 846, 837,
                781, 857, 863, 7676, 835, 842, 787, 2725, 2769, 2682, 2784, 2745, 2814, 2800, 2808, 2806, 2745, 2813,
                5202, 2810, 2801, 2745, 2805, 5176, 2800, 2727, 1013, 896, 957, 940, 932, 1001, 2347, 2353, 2419, 6064,
                2431, 2353, 2048, 2546, 2353, 2390, 2389, 2353, 2407, 2401, 2353, 2428, 2426, 2353, 2426, 2430, 2353,
                2428, 2404, 2416, 2351, 341, 289, 256, 8110, 263, 329, 260, 258, 329, 258, 262, 329, 120, 8078, 329,
                273, 284, 325, 329, 273, 256, 263, 329, 267, 8136, 263, 329, 280, 284, 264, 272, 329, 261, 8136, 256,
                329, 282, 264, 284, 343, 1385, 3186, 3120, 4851, 3132, 3186, 3395, 3251, 3186, 3120, 3251, 3132, 3186,
                3107, 3111, 3251, 3186, 3105, 4739, 3186, 3135, 3129, 3186, 3121, 4853, 3132, 3186, 3135, 3111, 3123,
                3180, 541, 617, 706, 600, 513, 582, 584, 576, 590, 513, 581, 7402, 578, 585, 513, 589, 7296, 584, 543,
                2688, 2804, 2655, 2757, 2716, 2779, 2773, 2781, 2771, 2716, 2776, 5239, 2783, 2772, 2716, 2768, 5149,
                2773, 2690, 2836, 2912, 3019, 2897, 2824, 2617, 5569, 2886, 2895, 2824, 5623, 2824, 2886, 2697, 2881,
                2824, 2892, 5613, 2824, 2927, 2924, 2838, 964, 928, 913, 918, 984, 916, 7471, 913, 980, 984, 923, 779,
                984, 916, 7471, 913, 984, 923, 912, 7477, 918, 984, 913, 908, 925, 917, 966, 618, 526, 575, 568, 630,
                570, 7297, 575, 634, 630, 565, 677, 630, 570, 7297, 575, 630, 565, 574, 7323, 568, 630, 575, 546, 563,
                571, 616, 987, 959, 910, 905, 967, 907, 7472, 910, 971, 967, 900, 788, 967, 907, 7472, 910, 967, 900,
                911, 7466, 905, 967, 910, 915, 898, 906, 985, 2004, 1952, 1803, 1937, 1992, 1785, 6459, 1926, 1935,
                1992, 1813, 1992, 1935, 1921, 1929, 1927, 1992, 1932, 6435, 1931, 1920, 2006, 3076, 3187, 3152, 3276,
                3158, 3167, 3096, 3369, 4831, 3096, 3136, 3149, 3078, 669, 745, 578, 728, 641, 710, 712, 704, 718, 641,
                709, 7274, 706, 713, 641, 717, 7168, 712, 671, 2233, 2253, 2150, 2300, 2213, 2274, 2284, 2276, 2282,
                2213, 2273, 5710, 2278, 2285, 2213, 2281, 5668, 2284, 2235, 1698, 1757, 1782, 6231, 1726, 1753, 1754,
                1726, 1766, 1771, 1696, 2247, 2227, 2072, 2178, 2267, 2204, 2194, 2202, 2196, 2267, 2207, 5680, 2200,
                2195, 2267, 2199, 5722, 2194, 2245, 3128, 3148, 3181, 4803, 3178, 3108, 3177, 3183, 3108, 3183, 3179,
                3108, 3177, 3185, 3173, 3108, 3186, 3188, 3108, 3178, 3300, 3179, 3130, 2884, 702, 914, 739, 748, 741,
                674, 741, 747, 739, 749, 674, 742, 7241, 737, 746, 674, 756, 7257, 747, 674, 748, 741, 818, 7263, 747,
                674, 745, 746, 611, 737, 684, 674, 719, 749, 748, 741, 674, 736, 7203, 748, 674, 737, 746, 7263, 674,
                741, 747, 608, 763, 674, 750, 611, 758, 700, 605, 586, 582, 3058, 2953, 2983, 2991, 2977, 3054, 2986,
                5381, 2989, 2982, 3054, 3004, 5401, 2976, 2985, 3056, 1952, 2835, 2904, 2908, 2835, 2887, 5600, 2909,
                2835, 2887, 5522, 2906, 2835, 2907, 2908, 5508, 2896, 2835, 2910, 2904, 2835, 2904, 2908, 2835, 2897,
                3026, 2909, 2835, 2885, 2883, 2835, 2909, 3027, 2890, 2829, 783, 1755, 1683, 6212, 1679, 1755, 1683,
                1563, 1685, 1692, 1733, 2374, 695, 740, 7238, 695, 763, 807, 7284, 761, 752, 695, 734, 739, 754, 762,
                695, 761, 631, 750, 695, 767, 766, 7248, 761, 695, 764, 767, 611, 761, 752, 695, 902, 7280, 681, 2555,
                2786, 2737, 5139, 2786, 2734, 2930, 5153, 2732, 2725, 2786, 2734, 5141, 2731, 2812, 483, 2016, 1971,
                6417, 2016, 1964, 1648, 6435, 1966, 1959, 2016, 1745, 6503, 1977, 2030, 2016, 1942, 1936, 2016, 1971,
                1953, 1973, 2016, 1971, 6525, 2016, 1963, 2016, 1956, 1955, 2016, 1972, 1837, 1966, 1960, 2046, 3124,
                3116, 3128, 2094, 2133, 2171, 2163, 2173, 2098, 2166, 5849, 2161, 2170, 2098, 2144, 5829, 2172, 2165,
                2092, 1194, 1194, 1249, 1253, 1194, 1278, 6745, 1252, 1194, 1278, 6699, 1251, 1194, 1250, 1253, 6717,
                1257, 1194, 1255, 1249, 1194, 1249, 1253, 1194, 1256, 1131, 1252, 1194, 1276, 1274, 1194, 1252, 1130,
                1267, 1204, 1958, 3093, 3165, 4746, 3137, 3093, 3165, 3285, 3163, 3154, 3083, 530, 1635, 1584, 6290,
                1635, 1583, 2035, 6304, 1581, 1572, 1635, 1546, 1591, 1574, 1582, 1635, 1581, 1699, 1594, 1635, 1579,
                1578, 6276, 1581, 1635, 1576, 1579, 1719, 1581, 1572, 1635, 1874, 6308, 1661, 1459, 1698, 1777, 6227,
                1698, 1774, 1842, 6241, 1772, 1765, 1698, 1774, 6229, 1771, 1724, 1227, 1769, 1722, 6168, 1769, 1701,
                1913, 6186, 1703, 1710, 1769, 2008, 6254, 1712, 1767, 1769, 1695, 1689, 1769, 1722, 1704, 1724, 1769,
                1722, 6260, 1769, 1698, 1769, 1709, 1706, 1769, 1725, 1572, 1703, 1697, 1783, 2066, 2073, 2072, 2071,
                2050, 2067, 2685, 2667, 2658, 2658, 1344, 1332, 1301, 7099, 1298, 1372, 1297, 1303, 1372, 1303, 1299,
                1372, 1297, 1289, 1309, 1372, 1290, 1292, 1372, 1298, 1436, 1299, 1346, 2520, 2470, 2309, 2442, 2500,
                2444, 2308, 2442, 2435, 2500, 2448, 5909, 2500, 2293, 5949, 2442, 2435, 2500, 2450, 2512, 2500, 2470,
                2461, 2500, 2472, 2433, 2443, 2522, 2092, 2132, 2161, 2174, 2168, 2096, 2147, 2289, 2163, 2168, 2096,
                2168, 2288, 2174, 2167, 2094, 2210, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227,
                2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2227, 2208, 2245,
                2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260,
                2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2260, 2247, 801, 853, 1022, 868, 829, 524, 7586,
                883, 829, 1762, 1705, 1706, 1719, 1762, 2097, 2304, 5842, 2097, 2166, 2168, 2160, 2174, 2097, 2165, 5850,
                2162, 2169, 2095, 1449, 1437, 1436, 1415, 1480, 1467, 1421, 1412, 1412};
    }
}
