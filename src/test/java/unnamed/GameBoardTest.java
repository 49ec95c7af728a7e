package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameServerStandIn;

/**
 * An NPC menu that the server sends (MENU) opens the map screen's menu strip (Config.menu)
 * with its entries; an entry with entries of its own lists them in the open strip, and each row
 * chosen by keys or a tap goes back to the server as a MENU request.
 */
public class GameBoardTest {

    @BeforeClass
    public static void enterMap() throws Exception {
        // The menu strip belongs to the map screen, so the character is chosen and the map entered
        // once for the whole class before any NPC menu is sent.
        MapFixture.choose();
        MapFixture.enter(1, 0, 100, 100);
    }

    @Test
    public void keysChooseAnEntryThenOneOfItsEntries() throws Exception {
        // This frame gives a strip of four rows: the two entries, then two empty cells.
        GameBoard strip = opened("10 npc talk 0 shop 2 buy sell", "talk", "shop", "", "");
        // Row 1 is "shop", the entry with entries of its own. Choosing it still sends a MENU
        // choice, and the strip stays open with its rows.
        choose(strip, 1);
        assertArrayEquals(new String[] {"npc", "shop"}, choice());
        assertTrue("the strip stays open with the entry's rows", listed(strip, "buy", "sell", "", ""));
        choose(strip, 1);
        assertArrayEquals(new String[] {"npc", "sell"}, choice());
        // Choosing an entry with no entries of its own closes the strip.
        assertTrue(RunningGame.waitFor(() -> !strip.dirty, 2000));
    }

    @Test
    public void aMenuAfterATapOnTheMapStaysOpenAndTapsChoose() throws Exception {
        // The map is tapped before the menu arrives, so the test shows that this earlier tap does
        // not close the strip.
        RunningGame.display().pointerPressed(100, 30);
        RunningGame.display().pointerReleased(100, 30);
        GameBoard strip = opened("10 smith forge 1 sword", "forge", "", "");
        int frame = Config.frame;
        // Wait more than two frames, so a close caused by the earlier tap would have happened by
        // now.
        assertTrue(RunningGame.waitFor(() -> Config.frame > frame + 2, 2000));
        assertTrue("the tap on the map does not close the strip", strip.dirty);
        tap(strip, 0);
        assertArrayEquals(new String[] {"smith", "forge"}, choice());
        assertTrue(listed(strip, "sword", "", ""));
        tap(strip, 0);
        assertArrayEquals(new String[] {"smith", "sword"}, choice());
    }

    /** The server sends the NPC menu; the strip opens over the map with the rows. */
    private static GameBoard opened(String frame, String... rows) throws Exception {
        MapFixture.server().sendLine(frame);
        assertTrue(frame, listed(Config.menu, rows));
        return Config.menu;
    }

    /** Whether the strip is open and lists the rows. */
    private static boolean listed(GameBoard strip, String... rows) throws Exception {
        return RunningGame.waitFor(() -> {
            SyncVector items = GameBoard.getItems(strip);
            boolean same = strip.dirty && items.size() == rows.length;
            for (int i = 0; same && i < rows.length; i++) {
                same = rows[i].equals(((Sprite) items.elementAt(i)).text);
            }
            return same;
        }, 3000);
    }

    /** Down to the row, then fire. */
    private static void choose(GameBoard strip, int row) throws Exception {
        // Down is pressed row + 1 times, because the first press selects row 0; row 1 takes two
        // presses. Each press waits for moveDir so no key is lost.
        for (int i = 0; i <= row; i++) {
            int to = i;
            RunningGame.display().keyPressed(-2);
            assertTrue(RunningGame.waitFor(() -> strip.moveDir == to, 2000));
        }
        RunningGame.display().keyPressed(-5);
    }

    /** Presses and releases the pointer on the strip's cell. */
    private static void tap(GameBoard strip, int cell) throws Exception {
        // Cells are 60 wide, and the tap goes to the centre of one: cell 1 is at startX + 90,
        // startY + 30.
        int x = GameBoard.getStartX(strip) + 60 * cell + 30, y = GameBoard.getStartY(strip) + 30;
        RunningGame.display().pointerPressed(x, y);
        // Release only once the press is seen, or the release could come before it.
        assertTrue("the press starts a drag", RunningGame.waitFor(() -> GameBoard.isDone(strip), 2000));
        RunningGame.display().pointerReleased(x, y);
    }

    /** The menu and entry keys of the next MENU choice the server gets. */
    private static String[] choice() throws Exception {
        GameServerStandIn.Frame frame;
        do {
            // Frames of other types sent meanwhile are skipped. Each poll waits up to 5 s, and a
            // null means no MENU choice came.
            frame = MapFixture.server().received.poll(5, TimeUnit.SECONDS);
            assertNotNull("a choice reaches the server", frame);
        } while (frame.type != PacketSender.MENU);
        // The MENU payload holds two UTF strings: the menu key, then the entry key.
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
        return new String[] {in.readUTF(), in.readUTF()};
    }
}
