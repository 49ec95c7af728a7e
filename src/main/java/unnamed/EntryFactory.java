/*
 * Keeps a list of short item ids in the array returned by Gateway.getItems(), where -1 marks an
 * empty slot, and lets callers add, remove, find, compact and save those ids. themitem, xoaitem,
 * sapxep and locitem all scan that array from index 0, and luu writes the used slots to a byte
 * stream. The instance side reacts to numbered events in onEvent, moves a list selection in
 * updateInputs and rebuilds primaryMenu in updateMenu from Dispatch.getMode() and the selected
 * entry. cinitclone sets up the static state when the class loads, and clears releases it.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.PrintStream;

import main.Bridge;
import main.Dispatch;
import main.Gateway;
import main.Relay;

public class EntryFactory extends GameScreen3 implements Listener {
    public static boolean item;
    /**
     * Starts with 30 zero entries. themitem replaces it with a copy ten slots longer when it finds
     * no free slot, and clears sets it to null.
     */
    public static short[] itembo;
    public static String[] pp;
    /**
     * getShortsB hands this out only while Shim.limitA() is positive. It is null after clears.
     */
    private static short[] shortTable;

    static {
        Static.regClass(17);
        // cinitclone is public, so callers can also run it again later to put the statics back to
        // these starting values.
        cinitclone();
    }

    public static void cinitclone() {
        shortTable = new short[] {2247, 2298, 2283, 2275, 2222, 2252, 5697, 1628, 1780,
                1658, 1660, 1588, 1600, 1638, 1653, 1658, 1651, 3139, 3185, 3174, 3189, 1080, 1061, 1076, 1084, 1077, 1076,
                1085, 2104, 2053, 2068, 2076, 2129, 2099, 5822, 1141, 1090, 1228, 1397, 7049, 1366, 1286, 1374, 7065, 1366,
                2941, 2881, 3011, 2884, 964, 7480, 999, 951, 996, 7464, 999};
        item = false;
        itembo = new short[30];
        short[] table = Bridge.getWordTable();
        int part1 = Dispatch.decodeKey(Gateway.keyG());
        int part2 = 0x1ac1ac ^ Dispatch.decodeKey(Gateway.keyO());
        int part3 = 0x1ac1ad ^ Dispatch.decodeKey(Relay.getSeedG());
        // text1 is built from the word table and three key values, each returned by
        // Dispatch.decodeKey and XORed with its own constant.
        String text1 = Conduit.decodeName(table, part2, part3, part1 ^ 0x1abacd);
        short[] table2 = Bridge.getWordTable();
        int part4 = Dispatch.decodeKey(Conduit.getSeedQ());
        // pp holds exactly two strings, text1 at index 0 and the Bridge.decodeStringB result at
        // index 1.
        pp = new String[] {
                text1, Bridge.decodeStringB(
                        table2,
                        0x1aaf01 ^ Dispatch.decodeKey(Dispatch.getFlagA()),
                        0x1aa794 ^ Dispatch.decodeKey(Gateway.keyK()),
                        part4 ^ 0x1ab888)
        };
        // Every slot of the shared item array is set to -1, the empty marker the other methods
        // test for, so a fresh start holds no items.
        for (int i = 0; i < Gateway.getItems().length; i++) {
            Gateway.getItems()[i] = -1;
        }
    }

    public EntryFactory() {
        // The flag is set before the loader thread starts, so the thread already sees it as true
        // when it runs.
        ResourceLoader.loaded = true;
        Forwarder.startThread(new Thread(new ResourceLoader()));
    }

    public static Sprite createSprite(String id, int index) {
        return new Sprite(id, Gateway.getBase(), index, null);
    }

    /**
     * Only positive entries are compared, so empty slots (-1) and zero entries never match. The
     * key of item is hashed again for each compared slot, and the loop stops at the first hit.
     */
    public static boolean locitem(RelativeTimeItem item) {
        boolean found = false;
        for (int i = 0; i < Gateway.getItems().length; i++) {
            if (Gateway.getItems()[i] > 0
                    && Shim.hashKey(
                            Bridge.toKey(item)) == Gateway.getItems()[i]) {
                found = true;
                break;
            }
        }

        return found;
    }

    public static void luu() {
        PrintStream out = Shim.getPrintStream();
        short[] table = Bridge.getWordTable();
        int decodedPart = Dispatch.decodeKey(Dispatch.getSeedH());
        int part2 = 0x1ab618 ^ Dispatch.decodeKey(Dispatch.getSeedJ());
        int part3 = 0x1aaecc ^ Dispatch.decodeKey(Gateway.getKeyM());
        // A status line is printed to Shim's stream before any slot is serialized.
        Relay.printLine(out, Conduit.decodeName(
                table, part2, part3, decodedPart ^ 0x1aa295
        ));
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream dataOut = new DataOutputStream(bytes);

        try {
            int count = 0;

            // Slots holding 0 or more count as used here, a wider test than the > 0 in locitem.
            // Both loops use the same test, which keeps the written count equal to the number of
            // ids that follow. Example: [3, -1, 0] gives count 2 followed by 3 and 0.
            for (int i = 0; i < Gateway.getItems().length; i++) {
                if (Gateway.getItems()[i] >= 0) {
                    count++;
                }
            }

            // the number of used slots, followed by their ids
            Dispatch.writeCount(dataOut, count);
            for (int i = 0; i < Gateway.getItems().length; i++) {
                if (Gateway.getItems()[i] >= 0) {
                    Dispatch.writeValue(dataOut, Gateway.getItems()[i]);
                }
            }

            // Both streams are closed before the buffer's bytes are taken, so anything dataOut
            // still buffers reaches bytes first.
            Shim.closeWriter(dataOut);
            Bridge.closeStream(bytes);
            table = Bridge.getWordTable();
            int key = Dispatch.decodeKey(Bridge.getSeedC());
            int decodedSeed = 0x1aab13 ^ Dispatch.decodeKey(Gateway.getSeedP());
            int length = 0x1aa759 ^ Dispatch.decodeKey(Dispatch.getSeedL());
            // The destination comes from text built from the word table. Any exception from
            // serializing or writing goes to Bridge.logError and does not propagate, so the caller
            // of luu cannot tell that a save failed.
            Shim.writeBytes(Shim.decodeBytes(
                    table, decodedSeed, length, key ^ 0xd951),
                    Shim.toBytes(bytes));
        } catch (Exception err) {
            Bridge.logError(err);
        }
    }

    /**
     * Moves each positive id into the first -1 slot before it. Example: [-1, 5, -1, 7] becomes [5,
     * -1, -1, 7] at i = 1, then [5, 7, -1, -1] at i = 3. Zero entries are neither moved nor
     * filled.
     */
    public static void sapxep() {
        for (int i = 0; i < Gateway.getItems().length; i++) {
            if (Gateway.getItems()[i] > 0) {
                // The inner loop cannot stop at j == i because that slot is positive, so each id
                // either moves left or stays where it is.
                for (int j = 0; j <= i; j++) {
                    if (Gateway.getItems()[j] == -1) {
                        Gateway.getItems()[j] = (short) Gateway.getItems()[i];
                        Gateway.getItems()[i] = -1;
                        break;
                    }
                }
            }
        }
    }

    /**
     * An id already present returns at once, so adding the same id twice leaves one copy.
     */
    public static void themitem(short id) {
        for (int i = 0; i < Gateway.getItems().length; i++) {
            if (Gateway.getItems()[i] == id) {
                return;
            }
        }

        int slot = -1;
        for (int i = 0; i < Gateway.getItems().length; i++) {
            // Any negative entry counts as free here, not only -1.
            if (Gateway.getItems()[i] < 0) {
                slot = i;
                break;
            }
        }

        // no free slot: grow the array by ten empty slots
        if (slot == -1) {
            // The old length becomes the slot, which is the first of the ten new entries.
            slot = Gateway.getItems().length;
            short[] newItems = new short[Gateway.getItems().length + 10];
            Relay.copyArray(newItems, 0, Gateway.getItems(), 0,
                    Gateway.getItems().length);
            // Java fills a new short array with zeros, so the ten added slots must be set to -1 to
            // count as empty.
            for (int i = Gateway.getItems().length; i < newItems.length; i++) {
                newItems[i] = -1;
            }

            itembo = newItems;
        }

        Gateway.getItems()[slot] = id;
    }

    /**
     * Every matching slot is emptied, not only the first. The array is not compacted, so the gaps
     * stay until sapxep runs.
     */
    public static void xoaitem(short id) {
        for (int i = 0; i < Gateway.getItems().length; i++) {
            if (Gateway.getItems()[i] == id) {
                Gateway.getItems()[i] = -1;
            }
        }
    }

    public static EntryFactory create() {
        return new EntryFactory();
    }

    /**
     * This helper and the ones below pass the call on to another class only when a flag check
     * passes, and otherwise return null (0 for sizeOf). Any encoded argument that is not a short[]
     * makes the cast throw ClassCastException.
     */
    public static String decodeTextA(Object encoded, int key, int mask, int offset) {
        return Bridge.getFlagB() >= 0
                ? Conduit.decodeTextA((short[])encoded, key, mask, offset)
                : null;
    }

    public static String decodeTextB(Object encoded, int key, int mask, int offset) {
        return Dispatch.flagA() < 0 ? Dispatch.decodeText((short[])encoded, key, mask, offset) : null;
    }

    public static String decodeTextC(Object encoded, int key, int mask, int offset) {
        return Dispatch.flagA() <= 0 ? Dispatch.decodeBlock((short[])encoded, key, mask, offset) : null;
    }

    public static int sizeOf(Object value) {
        return Dispatch.flagA() <= 0 ? Dispatch.sizeOf(value) : 0;
    }

    public static short[] getShortsA() {
        // Chains to getShortsB, so shortTable comes back only when Bridge.flagC() < 0 and
        // Shim.limitA() > 0 both hold.
        return Bridge.flagC() < 0 ? getShortsB() : null;
    }

    public static String decodeTextD(Object encoded, int key, int mask, int offset) {
        return Conduit.countB() <= 0
                ? Forwarder.decodeTextF((short[])encoded, key, mask, offset)
                : null;
    }

    public static short[] getShortsB() {
        return Shim.limitA() > 0 ? shortTable : null;
    }

    public static String decodeTextE(Object encoded, int key, int mask, int offset) {
        return Bridge.getFlagE() < 0
                ? Gateway.decodeTextG((short[])encoded, key, mask, offset)
                : null;
    }

    @Override
    public void onEvent(int type, Object value) {
        // Types other than 1 to 6 match no case and do nothing.
        switch (type) {
            case 1:
                // The new SyncVector gets its data from a table made of the built text, and only
                // then is it registered.
                SyncVector event = new SyncVector();
                short[] table = Bridge.getWordTable();
                int key = Dispatch.decodeKey(Forwarder.getOffset());
                int seed = 0xdc9c ^ Dispatch.decodeKey(Gateway.keyN());
                int length = 0x1aa779 ^ Dispatch.decodeKey(Conduit.getSeedI());
                String text = Forwarder.decodeArray(table, seed, length, key ^ 0xe91);
                Forwarder.setData(event,
                        Bridge.makeTable(text, 2));
                Relay.register(Relay.getRegistry(), event);
                break;

            case 2:
                Conduit.playSound(Gateway.getSound());
                break;

            case 3:
                // Passes the id stored at the current list index, which is -1 when that slot is
                // empty.
                Forwarder.selectItem(Gateway.getItems()[Forwarder.getIndex()]);
                break;

            case 4:
                Shim.pauseGame();
                break;

            case 5:
                // Hashes the key of the slot entry at the current index, the same
                // hashKey(toKey(...)) pairing that locitem uses.
                Dispatch.showItem(
                        Shim.hashKey(
                                Bridge.toKey(
                                        Conduit.getSlots(Dispatch.getSlotArray())[Forwarder
                                                .getIndex()]
                                )));
                break;

            case 6:
                Conduit.setItem(Dispatch.getItemRef());
                break;
        }
    }

    /**
     * Up and down (flags 2 and 8) or a tap on a row (rows of the soft-key bar's height from the top)
     * move the selection (Config.listIndex) within the list shown, and the commands follow it.
     */
    public void updateInputs() {
        // The list length comes from the item array in mode 0 and from the slot array in any other
        // mode.
        int size = Dispatch.getMode() == 0 ? Gateway.getItems().length : Dispatch.getSlotArray().length;
        // Down (flag 8) adds one and up (flag 2) subtracts one, so pressing both at once leaves
        // the row unchanged.
        int row = Forwarder.getIndex() + (main.Engine.pressed()[8] ? 1 : 0) - (main.Engine.pressed()[2] ? 1 : 0);
        // A tap counts only above the bottom band of one row height plus 5 pixels. It is consumed
        // by clearing pointerPressed and overrides the key result. Example: with a row height of
        // 20, pointerY 45 picks row 2.
        if (main.App.pointerPressed && main.App.pointerY < main.Board.getBoardHeight() - BitUtil.getRowHeight() - 5) {
            main.App.pointerPressed = false;
            row = main.App.pointerY / BitUtil.getRowHeight();
        }
        // A row out of range, such as -1 from pressing up on the first row, is ignored. The menu
        // is rebuilt only when the row actually changes.
        if (row != Forwarder.getIndex() && row >= 0 && row < size) {
            Config.listIndex = row;
            updateMenu();
        }
        // The parent runs after the selection update, so it sees the new index.
        super.updateInputs();
    }

    public void updateMenu() {
        // Nothing changes while Bridge.isActive() is false.
        if (Bridge.isActive()) {
            // Modes other than 0 and 1 leave primaryMenu as it was.
            if (Dispatch.getMode() == 0) {
                // The bounds checks send an index outside the item array to the second menu, just
                // like an empty or zero slot.
                if (Forwarder.getIndex() >= 0
                        && Forwarder.getIndex() < Gateway.getItems().length
                        && Gateway.getItems()[Forwarder.getIndex()] > 0) {
                    short[] table2 = Bridge.getWordTable();
                    int key = Dispatch.decodeKey(Gateway.getKeyI());
                    int seed = 0x1ab284 ^ Dispatch.decodeKey(Bridge.getSeedK());
                    int length = 0x1aa7b8 ^ Dispatch.decodeKey(Shim.limitB());
                    primaryMenu = Bridge.makeTable(
                            Shim.decodeBytes(
                                    table2, seed, length, key ^ 0x1aab09
                            ), 3);
                } else {
                    short[] table2 = Bridge.getWordTable();
                    int key = Dispatch.decodeKey(Relay.getSeedF());
                    int seed = 0x1ac52b ^ Dispatch.decodeKey(Gateway.keyJ());
                    int length = 0x1abe67 ^ Dispatch.decodeKey(Conduit.keyD());
                    primaryMenu = Bridge.makeTable(
                            Shim.decodeBytes(
                                    table2, seed, length, key ^ 0x1ac4a1
                            ), 4);
                }
            } else if (Dispatch.getMode() == 1) {
                // In mode 1 the choice depends only on whether the selected slot entry is
                // non-null.
                if (Conduit.getSlots(Dispatch.getSlotArray())[Forwarder.getIndex()]
                        != null) {
                    short[] table2 = Bridge.getWordTable();
                    int key = Dispatch.decodeKey(Bridge.getSeedD());
                    int seed = 0x1ab9e8 ^ Dispatch.decodeKey(Dispatch.getSeedM());
                    int length = 0x1ac149 ^ Dispatch.decodeKey(Conduit.getSeedX());
                    primaryMenu = Bridge.makeTable(
                            Conduit.decodeTable(
                                    table2, seed, length, key ^ 0x1ac2c1
                            ), 5);
                } else {
                    short[] table2 = Bridge.getWordTable();
                    int key = Dispatch.decodeKey(Dispatch.getSeedN());
                    int seed = 0x1abdda ^ Dispatch.decodeKey(Forwarder.getSeedO());
                    int length = 0x1aae84 ^ Dispatch.decodeKey(Dispatch.getSeedE());
                    String purpose = Bridge.decodeStringB(
                            table2, seed, length, key ^ 0x1ac1f5);
                    primaryMenu = Bridge.makeTable(
                            purpose, 6);
                }
            }
        }
    }

    /**
     * Drops all four static references. After this getShortsB returns null until cinitclone runs
     * again.
     */
    public static void clears() {
        item = false;
        itembo = null;
        pp = null;
        shortTable = null;
    }
}
