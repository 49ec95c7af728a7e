package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Helper threads: each, started from its row of the map's menu strip, runs its loop in the
 * running program, hands its commands to the sender and ends.
 */
public class AutoPlayThreadsTest {
    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @After
    public void tearDown() {
        AutoPlayFixture.tearDown();
    }

    @Test
    public void refreshWalksToTheMarkAndChangesZoneUntilAFoeStands() throws Exception {
        AutoPlayFixture.setUp(5, 3, 10, 10);
        // Waits until actor 13 is listed with a body; it stands 190 to the right of the player.
        MapFixture.place("4 13 0 0 1 100 100 200 10", Config.actors, (Actor2 a) -> a.id == 13 && a.body != null);
        AutoPlayFixture.actor(4, 2, 50, 50);
        AutoPlayFixture.run(Config.REFRESH);
        assertTrue("walks to the far NPC 13", AutoPlayFixture.waitSent(PacketSender.MOVE, 200, 10));
        assertTrue("asks for zone 15", AutoPlayFixture.waitSent(PacketSender.MAP, 5, 15));
        // No MAP request for zone 16 within 300 ms counts as stopped; the foe is actor 4, placed
        // before the run.
        assertFalse("stops once a foe stands", RunningGame.waitFor(() -> AutoPlayFixture.wasSent(PacketSender.MAP, 5, 16), 300));
    }

    @Test
    public void slotTickerUsesTheTeleportItem() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(99, 0, 10, 10);
        AutoPlayFixture.send("15 5 4 35 1", () -> player.inventory.length == 5);
        AutoPlayFixture.run(Config.TELEPORT);
        assertTrue(AutoPlayFixture.waitSent(PacketSender.ACTION, BaseMover.USE_ITEM, 4, player.id));
    }

    @Test
    public void pollWorkerUsesTheSelectedItemCountTimes() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(5, 0, 10, 10);
        // Slot 0 holds 3 of code 31 and slot 1 one of code 32; row 1 is selected, so one use of
        // code 32 is expected.
        AutoPlayFixture.send("16 2" + held(0, 31, 3, 0) + held(1, 32, 1, 0), () -> player.items.length == 2);
        select(1);
        AutoPlayFixture.run(Config.USE);
        // sent(1) returns as soon as one frame is in, so this size check happens at that moment.
        assertEquals(1, AutoPlayFixture.sent(1).size());
        assertTrue(AutoPlayFixture.wasSent(PacketSender.ACTION, BaseMover.USE_ITEM, 32, 1));
        assertTrue(RunningGame.waitFor(() -> !Config.workerRunning, 2000));
    }

    @Test
    public void arrayScanListsTheUsableItems() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(5, 0, 10, 10);
        // Three slots with items in 0 and 2, and only slot 0 usable, so the list gets one entry,
        // held's fixed name.
        AutoPlayFixture.send("16 3" + held(0, 31, 1, 1) + held(2, 32, 1, 0), () -> player.items.length == 3);
        AutoPlayFixture.run(Config.SCAN);
        assertTrue(RunningGame.waitFor(() -> Config.list.size() == 1, 2000));
        assertEquals("potion", Config.list.elementAt(0));
    }

    @Test
    public void spanTaskUsesTheSelectedEntryItsCountTimes() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(5, 0, 10, 10);
        // Row 2 holds 3 of code 33, so three frames are expected, each with a head of 2, the
        // player's id and 1.
        AutoPlayFixture.send("16 3" + held(0, 31, 1, 0) + held(1, 32, 1, 0) + held(2, 33, 3, 0), () -> player.items.length == 3);
        select(2);
        AutoPlayFixture.run(Config.SPAN);
        assertEquals(3, AutoPlayFixture.sent(3).size());
        assertTrue(AutoPlayFixture.wasSent(PacketSender.ACTION, BaseMover.USE_ITEM, 2, player.id, 1));
    }

    @Test
    public void boardTickerHintsEachOfSixRows() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(5, 0, 10, 10);
        StringBuilder board = new StringBuilder("19 3 a b c");
        for (int i = 0; i < 600; i++) {
            // Cell 150 (120 + 3 * 10) is set to 1 << 24, which is 16777216; the other 599 cells
            // are 0.
            board.append(i == 120 + 3 * 10 ? " " + (1 << 24) : " 0");
        }
        AutoPlayFixture.send(board.toString(), () -> Config.map.cells.length == 600);
        AutoPlayFixture.run(Config.HINTS);
        // Seven frames: the intro plus one per row.
        assertTrue("an intro and one hint per row", RunningGame.waitFor(() -> AutoPlayFixture.sent().size() == 7, 9000));
        // The second frame's first text, after its one int, is the player's name.
        assertEquals(player.name, AutoPlayFixture.texts(AutoPlayFixture.sent().get(1), 1, 1)[0]);
        assertEquals("the last row's result is kept", 0, Config.map.selected);
    }

    /** In the item list (its row), the held items (right soft key), down to the row, back to the map (fire). */
    private static void select(int row) throws Exception {
        MapFixture.pick(Config.LIST);
        RunningGame.display().keyPressed(-7);
        assertTrue(RunningGame.waitFor(() -> Config.listMode == 1, 2000));
        // Each down press (-2) must move the list index to the next row before the next press is
        // made; row 0 needs no press.
        for (int i = 1; i <= row; i++) {
            int at = i;
            RunningGame.display().keyPressed(-2);
            assertTrue(RunningGame.waitFor(() -> Config.listIndex == at, 2000));
        }
        // Fire (-5) ends the choice, and the map screen must come back.
        RunningGame.display().keyPressed(-5);
        assertTrue(RunningGame.waitFor(() -> main.App.currentScreen == Config.map, 2000));
    }

    /** A held item as the HELD frame carries it in its slot: a potion of the code, how many, usable (1) or not, no pages. */
    private static String held(int slot, int code, int count, int active) {
        // The code appears twice among the slot's fields; count and active fill their own
        // positions.
        return " " + slot + " " + code + " 0 0 potion \"\" 0 0 0 1 0 0 0 0 0 " + code + " 0 0 " + count + " 0 0 0 " + active + " 0";
    }
}
