package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

/**
 * J12: the in-game menu strip. Nothing in the program opens it (the game screen that would is not
 * there), so a screen that runs it each frame, as the game screen would, stands in for that.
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

    /** The strip with two commands, 501 and 502, shown over a screen that ticks it. */
    private GameBoard shownStrip() {
        final GameBoard strip = new GameBoard();
        SyncVector items = new SyncVector();
        items.addElement(new Sprite("a", listener, 501, null));
        items.addElement(new Sprite("b", listener, 502, null));
        strip.setItems(items);
        App.currentScreen = new GameScreen3() {
            public void updateInputs() {
            }

            public void update() {
                strip.update();
                strip.tick();
            }

            public void renderFrame(ScaledGraphics g) {
                strip.paint(g);
            }
        };
        return strip;
    }

    @Test
    public void keysMoveToACommandAndFireRunsItAndClosesTheStrip() throws Exception {
        GameScreen3 shown = App.currentScreen;
        try {
            GameBoard strip = shownStrip();
            RunningGame.display().keyPressed(-2);
            assertTrue(RunningGame.waitFor(() -> strip.moveDir == 0, 2000));
            RunningGame.display().keyPressed(-2);
            assertTrue(RunningGame.waitFor(() -> strip.moveDir == 1, 2000));
            RunningGame.display().keyPressed(-5);
            assertTrue("fire runs the chosen command", RunningGame.waitFor(() -> ran[0] == 1, 2000));
            assertEquals(502, ran[1]);
            assertFalse(strip.dirty);
        } finally {
            App.currentScreen = shown;
        }
    }

    @Test
    public void aTapOnACellRunsItsCommand() throws Exception {
        GameScreen3 shown = App.currentScreen;
        try {
            final GameBoard strip = shownStrip();
            App.pointerX = GameBoard.getStartX(strip) + 60 + 30;
            App.pointerY = GameBoard.getStartY(strip) + 30;
            App.pointerPressed = true;
            App.pointerHeld = true;
            assertTrue("the press starts a drag", RunningGame.waitFor(() -> GameBoard.isDone(strip), 2000));
            App.pointerHeld = false;
            assertTrue("the release runs the cell", RunningGame.waitFor(() -> ran[0] == 1, 2000));
            assertEquals(502, ran[1]);
        } finally {
            App.pointerHeld = false;
            App.currentScreen = shown;
        }
    }

    @Test
    public void theEntryPopupSendsTheChoiceAndListsTheEntrysOwnEntries() throws Exception {
        MenuEntry npc = entry("npc", 0);
        MenuEntry shop = entry("shop", 2);
        shop.children.addElement(entry("buy", 0));
        shop.children.addElement(entry("sell", 0));
        npc.children.addElement(shop);
        MenuEntry.pending = npc;
        SessionFixture fixture = new SessionFixture().connect();
        try {
            assertEquals(-27, fixture.server.received.poll(5, TimeUnit.SECONDS).type);
            GameBoard strip = new GameBoard();
            SyncVector items = new SyncVector();
            items.addElement(new Sprite("shop", listener, 12001, new Integer(0)));
            strip.setItems(items);
            // the popup command of an entry that opens entries of its own
            new Sprite((javax.microedition.lcdui.Image) null, strip, 1000, shop).run();
            GameServerStandIn.Frame frame = fixture.server.received.poll(5, TimeUnit.SECONDS);
            assertNotNull("the choice reaches the server", frame);
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
            assertEquals("npc", in.readUTF());
            assertEquals("shop", in.readUTF());
            SyncVector rows = GameBoard.getItems(strip);
            assertEquals(4, rows.size());
            int[] ids = {12001, 12001, 12006, 12008};
            for (int i = 0; i < 4; i++) {
                assertEquals(ids[i], ((Sprite) rows.elementAt(i)).id);
            }
            assertEquals("sell", ((Sprite) rows.elementAt(1)).text);
            assertEquals(new Integer(1), ((Sprite) rows.elementAt(1)).data);
            // choosing a row sends its choice
            ((Sprite) rows.elementAt(1)).run();
            frame = fixture.server.received.poll(5, TimeUnit.SECONDS);
            assertNotNull("the row's choice reaches the server", frame);
            in = new DataInputStream(new ByteArrayInputStream(frame.payload));
            assertEquals("npc", in.readUTF());
            assertEquals("sell", in.readUTF());
        } finally {
            MenuEntry.pending = null;
            fixture.close();
        }
    }

    private static MenuEntry entry(String key, int level) {
        MenuEntry entry = new MenuEntry();
        entry.key = key;
        entry.level = level;
        return entry;
    }
}
