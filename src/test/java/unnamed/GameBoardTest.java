package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameServerStandIn;

/**
 * J12: the in-game menu strip (Config.menu) runs on the program's map screen while it is open.
 * Nothing in the program opens it with the NPC menu, so the tests open it with its own setItems.
 */
public class GameBoardTest {
    private final int[] ran = new int[2];
    private final Listener listener = new Listener() {
        public void onEvent(int id, Object data) {
            ran[0]++;
            ran[1] = id;
        }
    };

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    /** The program's map screen, made and shown. */
    @Before
    public void showMap() {
        new Config().showScreen();
    }

    /** The map screen's strip, opened with the commands. */
    private static GameBoard shownStrip(Sprite... commands) {
        SyncVector items = new SyncVector();
        for (Sprite command : commands) {
            items.addElement(command);
        }
        Config.menu.setItems(items);
        return Config.menu;
    }

    @Test
    public void keysMoveToACommandAndFireRunsItAndClosesTheStrip() throws Exception {
        GameBoard strip = shownStrip(new Sprite("a", listener, 501, null), new Sprite("b", listener, 502, null));
        RunningGame.display().keyPressed(-2);
        assertTrue(RunningGame.waitFor(() -> strip.moveDir == 0, 2000));
        RunningGame.display().keyPressed(-2);
        assertTrue(RunningGame.waitFor(() -> strip.moveDir == 1, 2000));
        RunningGame.display().keyPressed(-5);
        assertTrue("fire runs the chosen command", RunningGame.waitFor(() -> ran[0] == 1, 2000));
        assertEquals(502, ran[1]);
        assertFalse(strip.dirty);
    }

    @Test
    public void aTapOnACellRunsItsCommand() throws Exception {
        tap(shownStrip(new Sprite("a", listener, 501, null), new Sprite("b", listener, 502, null)), 1);
        assertTrue("the release runs the cell", RunningGame.waitFor(() -> ran[0] == 1, 2000));
        assertEquals(502, ran[1]);
    }

    @Test
    public void anNpcMenuRowSendsItsChoice() throws Exception {
        SessionFixture fixture = new SessionFixture().connect();
        try {
            fixture.server.sendLine("10 npc shop 2 buy sell");
            assertTrue(RunningGame.waitFor(() -> MenuEntry.pending != null, 2000));
            // the menu's first entry, listed as the strip lists an entry's rows
            GameBoard strip = shownStrip(new Sprite("shop", Config.menu, 12001, new Integer(0)));
            tap(strip, 0);
            assertArrayEquals(new String[] {"npc", "shop"}, choice(fixture.server));
            // the rows the strip listed for it, opened again
            strip.setItems(GameBoard.getItems(strip));
            tap(strip, 1);
            assertArrayEquals(new String[] {"npc", "sell"}, choice(fixture.server));
        } finally {
            fixture.close();
        }
    }

    /** Presses and releases the pointer on the strip's cell. */
    private static void tap(GameBoard strip, int cell) throws Exception {
        int x = GameBoard.getStartX(strip) + 60 * cell + 30, y = GameBoard.getStartY(strip) + 30;
        RunningGame.display().pointerPressed(x, y);
        assertTrue("the press starts a drag", RunningGame.waitFor(() -> GameBoard.isDone(strip), 2000));
        RunningGame.display().pointerReleased(x, y);
    }

    /** The menu and entry keys of the next MENU choice the server gets. */
    private static String[] choice(GameServerStandIn server) throws Exception {
        GameServerStandIn.Frame frame;
        do {
            frame = server.received.poll(5, TimeUnit.SECONDS);
            assertNotNull("a choice reaches the server", frame);
        } while (frame.type != PacketSender.MENU);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
        return new String[] {in.readUTF(), in.readUTF()};
    }
}
