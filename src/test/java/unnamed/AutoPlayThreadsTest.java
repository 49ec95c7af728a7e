package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J14 helper threads: each runs its loop in the running program, hands its commands to the
 * sender and ends. Their outer instances are missing from the tree, so each is built here.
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

    /** Runs the worker on its own thread, interrupting its pauses, and waits for it to end. */
    private static void runToEnd(Runnable worker, boolean hurry) throws InterruptedException {
        Thread thread = new Thread(worker);
        thread.start();
        long end = System.currentTimeMillis() + 5000;
        while (thread.isAlive() && System.currentTimeMillis() < end) {
            if (hurry) {
                thread.interrupt();
            }
            thread.join(10);
        }
        assertFalse("the worker ends", thread.isAlive());
    }

    @Test
    public void refreshWalksToTheMarkAndChangesZoneUntilAFoeStands() throws Exception {
        AutoPlayFixture.setUp(5, 3, 10, 10);
        SpriteTile mark = new SpriteTile(0, 200, 10, 0);
        mark.id = 13;
        Config.units.addElement(mark);
        AutoPlayFixture.actor(4, 2, 50, 50);
        runToEnd(new RefreshTask(null), false);
        assertTrue("walks to the far mark", AutoPlayFixture.waitSent(PacketSender.MOVE, 200, 10));
        assertTrue("asks for zone 15", AutoPlayFixture.waitSent(PacketSender.MAP, 5, 15));
        assertFalse("stops once a foe stands", RunningGame.waitFor(() -> AutoPlayFixture.wasSent(PacketSender.MAP, 5, 16), 300));
    }

    @Test
    public void slotTickerUsesTheTeleportItem() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(99, 0, 10, 10);
        Item stone = new Item();
        stone.id = 35;
        stone.index = 4;
        player.inventory = new Item[] {null, stone};
        runToEnd(new SlotTicker(null, 2), false);
        assertTrue(AutoPlayFixture.waitSent(PacketSender.ACTION, BaseMover.USE_ITEM, 4, 2));
    }

    @Test
    public void pollWorkerUsesTheItemCountTimes() throws Exception {
        AutoPlayFixture.setUp(5, 0, 10, 10);
        RelativeTimeItem item = new RelativeTimeItem();
        item.code = 31;
        item.count = 3;
        runToEnd(new PollWorker(item), false);
        assertEquals(3, AutoPlayFixture.sent(3).size());
        assertTrue(AutoPlayFixture.wasSent(PacketSender.ACTION, BaseMover.USE_ITEM, 31, 1));
        assertFalse(Config.workerRunning);
    }

    @Test
    public void arrayScanListsTheUsableItems() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(5, 0, 10, 10);
        RelativeTimeItem usable = new RelativeTimeItem();
        usable.active = true;
        usable.item = new ItemDef((short) 31, (byte) 0, (byte) 0, "potion", "", (byte) 0, (short) 0, (short) 0, true);
        player.items = new RelativeTimeItem[] {usable, new RelativeTimeItem()};
        runToEnd(new ArrayScanTask(new LongConstants()), false);
        assertEquals(1, Config.list.size());
        assertEquals("potion", Config.list.elementAt(0));
    }

    @Test
    public void spanTaskUsesTheSelectedEntryStartTimes() throws Exception {
        AutoPlayFixture.setUp(5, 0, 10, 10);
        Config.listIndex = 2;
        runToEnd(new SpanTask(new LongConstants(), 3, 5, 1), false);
        assertEquals(3, AutoPlayFixture.sent(3).size());
        assertTrue(AutoPlayFixture.wasSent(PacketSender.ACTION, BaseMover.USE_ITEM, 2, 5, 1));
    }

    @Test
    public void boardTickerHintsEachOfSixRows() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(5, 0, 10, 10);
        Config game = new Config();
        game.cells = new int[600];
        game.cells[120 + 3 * 10] = 1 << 24;
        game.names = new String[] {"a", "b", "c"};
        runToEnd(new BoardTicker(game), true);
        assertEquals("an intro and one hint per row", 7, AutoPlayFixture.sent(7).size());
        assertEquals(player.name, AutoPlayFixture.texts(AutoPlayFixture.sent().get(1), 1, 1)[0]);
        assertEquals("the last row's result is kept", 0, game.selected);
    }
}
