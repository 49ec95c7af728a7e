package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * The item filter list: an added id is found, kept when the list is packed, saved and read
 * back; opened from the map's menu strip, its held items (mode 1) put the selected one on the list
 * (command 5) and an empty slot's command saves it; an empty held slot's command switches the filter.
 */
public class ItemFilterListTest {

    @Test
    public void addedItemIsFoundKeptAfterPackingAndSaved() throws Exception {
        RunningGame.start();
        // cinitclone is called before each step whose result must come only from ids added or read
        // back here.
        EntryFactory.cinitclone();
        EntryFactory.themitem((short) 5);
        EntryFactory.themitem((short) 9);
        EntryFactory.xoaitem((short) 5);
        // With 5 added, then 9, then 5 removed, packing moves 9 into slot 0.
        EntryFactory.sapxep();
        assertEquals(9, EntryFactory.itembo[0]);
        assertTrue(EntryFactory.locitem(held((short) 9)));
        assertFalse(EntryFactory.locitem(held((short) 5)));
        EntryFactory.luu();

        // the list opened from the map gets the saved ids back
        EntryFactory.cinitclone();
        MapFixture.choose();
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        // Two held items in slots 0 and 1. The checks below rely on the first having code 4 and
        // the second code 6.
        String item = " 0 0 a b 0 0 0 1 0 0 0 0 0 0 0 0 0 0 0 0 1 0";
        MapFixture.server().sendLine("16 2 0 4" + item + " 1 6" + item);
        assertTrue("its held items come in a HELD frame", RunningGame.waitFor(() -> me.items.length == 2, 3000));
        MapFixture.pick(Config.LIST);
        assertTrue(RunningGame.waitFor(() -> EntryFactory.locitem(held((short) 9)), 2000));
        // the held items, the second one selected, its command puts it on the list
        RunningGame.display().keyPressed(-7);
        assertTrue(RunningGame.waitFor(() -> Config.listMode == 1, 2000));
        RunningGame.display().keyPressed(-2);
        assertTrue(RunningGame.waitFor(() -> Config.listIndex == 1, 2000));
        RunningGame.display().keyPressed(-6);
        assertTrue("the selected held item", RunningGame.waitFor(() -> EntryFactory.locitem(held((short) 6)), 2000));
        assertFalse(EntryFactory.locitem(held((short) 4)));
        // back on the filter list, a tap on its third (empty) slot binds the save
        RunningGame.display().keyPressed(-7);
        assertTrue(RunningGame.waitFor(() -> Config.listMode == 0, 2000));
        // y = two rows + 5 falls inside the third row, index 2.
        RunningGame.display().pointerPressed(5, BitUtil.getRowHeight() * 2 + 5);
        assertTrue(RunningGame.waitFor(() -> Config.listIndex == 2, 2000));
        RunningGame.display().keyPressed(-6);
        Thread.sleep(300); // the save runs on the next frame
        RunningGame.display().keyPressed(-5);
        assertTrue("fire goes back to the map", RunningGame.waitFor(() -> main.App.currentScreen == Config.map, 2000));
        // Cleared again, so the check below can pass only through what was saved.
        EntryFactory.cinitclone();
        MapFixture.pick(Config.LIST);
        assertTrue("saved", RunningGame.waitFor(() -> EntryFactory.locitem(held((short) 6)), 2000));
    }

    @Test
    public void anEmptyHeldSlotSwitchesTheFilter() throws Exception {
        MapFixture.choose();
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        // This frame leaves slot 0 empty, and slot 0 is where the held list starts.
        MapFixture.server().sendLine("16 2 1 6 0 0 a b 0 0 0 1 0 0 0 0 0 0 0 0 0 0 0 0 1 0");
        assertTrue("slot 0 is left empty", RunningGame.waitFor(() -> me.items.length == 2 && me.items[0] == null, 3000));
        MapFixture.pick(Config.LIST);
        RunningGame.display().keyPressed(-7);
        assertTrue(RunningGame.waitFor(() -> Config.listMode == 1 && Config.listIndex == 0, 2000));
        // The filter before the command; the command must flip it.
        boolean filter = EntryFactory.item;
        RunningGame.display().keyPressed(-6);
        assertTrue("the empty slot's command switches the filter", RunningGame.waitFor(() -> EntryFactory.item != filter, 2000));
    }

    /** A held item whose definition has the code. */
    private static RelativeTimeItem held(short code) {
        // Only the definition code differs between these items, so a match here depends on the
        // code alone.
        RelativeTimeItem item = new RelativeTimeItem();
        item.item = new ItemDef(code, (byte) 0, (byte) 0, null, null, (byte) 0, (short) 0, (short) 0, true);
        return item;
    }
}
