package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * J16: the item filter list: an added id is found, kept when the list is packed, saved and read
 * back; command 5 puts the selected held item on it, command 1 fills the game screen's menu strip.
 */
public class ItemFilterListTest {

    @Test
    public void addedItemIsFoundKeptAfterPackingAndSaved() throws Exception {
        RunningGame.start();
        EntryFactory.cinitclone();
        EntryFactory.themitem((short) 5);
        EntryFactory.themitem((short) 9);
        EntryFactory.xoaitem((short) 5);
        EntryFactory.sapxep();
        assertEquals(9, EntryFactory.itembo[0]);
        assertTrue(EntryFactory.locitem(held((short) 9)));
        assertFalse(EntryFactory.locitem(held((short) 5)));
        EntryFactory.luu();

        // an emptied list gets the saved ids back from the loader the screen starts
        EntryFactory.cinitclone();
        assertFalse(EntryFactory.locitem(held((short) 9)));
        EntryFactory screen = new EntryFactory();
        assertTrue(RunningGame.waitFor(() -> EntryFactory.locitem(held((short) 9)), 2000));
        assertFalse(EntryFactory.locitem(held((short) 5)));

        // the chosen character on the map is the player, its held items come in a HELD frame; no frame carries the list's selection
        MapFixture.choose();
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        String item = " 0 0 a b 0 0 0 1 0 0 0 0 0 0 0 0 0 0 0 0 1 0";
        MapFixture.server().sendLine("16 4" + item + " 6" + item);
        assertTrue(RunningGame.waitFor(() -> me.items.length == 2, 3000));
        Config.listIndex = 1;
        screen.showScreen();
        screen.onEvent(5, null);
        assertTrue("the selected held item", EntryFactory.locitem(held((short) 6)));
        assertFalse(EntryFactory.locitem(held((short) 4)));
        screen.onEvent(1, null);
        assertEquals(2, ((Sprite) GameBoard.getItems(Config.menu).elementAt(0)).id);
    }

    /** A held item whose definition has the code. */
    private static RelativeTimeItem held(short code) {
        RelativeTimeItem item = new RelativeTimeItem();
        item.item = new ItemDef(code, (byte) 0, (byte) 0, null, null, (byte) 0, (short) 0, (short) 0, true);
        return item;
    }
}
