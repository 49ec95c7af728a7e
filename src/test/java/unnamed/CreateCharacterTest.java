package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import main.Board;
import standin.GameServerStandIn;

/**
 * A name typed into the create-character field, the gender and hair style changed with the
 * arrow keys, and the create soft key hands the request (gender, hair part, name) to the sender.
 */
public class CreateCharacterTest {
    private SessionFixture fixture;
    private GameScreen3 shown;

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Before
    public void connect() throws Exception {
        fixture = new SessionFixture().connect();
        // The opening -27 frame is taken here, so request() only sees later frames.
        assertEquals(-27, fixture.server.received.poll(5, TimeUnit.SECONDS).type);
        shown = App.currentScreen;
    }

    @After
    public void close() throws Exception {
        // The shown screen is restored because the test replaces it.
        App.currentScreen = shown;
        fixture.close();
    }

    @Test
    public void theCreateKeySendsTheTypedNameWithTheChosenGenderAndHair() throws Exception {
        App.pointerPressed = false;
        MenuScreen2 screen = MenuScreen2.getInstance();
        screen.showScreen();
        final EntryScreen name = Board.currentSlot();
        // The field is cleared first, so the typed keys make exactly "bob".
        name.setText("");
        for (char c : "bob".toCharArray()) {
            RunningGame.display().keyPressed(c);
        }
        assertTrue(RunningGame.waitFor(() -> name.getText().equals("bob"), 2000));

        final int gender = MenuScreen2.getSelectedIndex();
        // -2 moves the highlight down a row, and -4 changes the highlighted row's value: row 1 is
        // the gender, row 2 the hair style.
        press(-2, () -> MenuScreen2.getHighlight() == 1);
        press(-4, () -> MenuScreen2.getSelectedIndex() != gender);
        final int hair = MenuScreen2.getSelectedSub();
        press(-2, () -> MenuScreen2.getHighlight() == 2);
        press(-4, () -> MenuScreen2.getSelectedSub() != hair);

        RunningGame.display().keyPressed(-6);
        GameServerStandIn.Frame frame = request(fixture.server);
        assertEquals(PacketSender.CREATE, frame.type);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
        // One change flips the gender between its two values. The hair entry is the grid's value
        // for that gender and the next style, wrapping after 4.
        assertEquals(1 - gender, in.readInt());
        assertEquals(MenuScreen2.getCellGrid()[1 - gender][(hair + 1) % 4], in.readInt());
        assertEquals("bob", in.readUTF());
    }

    /** The next frame the server gets, past the requests for the paper dolls' missing pictures (RESOURCE). */
    static GameServerStandIn.Frame request(GameServerStandIn server) throws Exception {
        GameServerStandIn.Frame frame;
        // RESOURCE frames are skipped. A five-second silence fails the test.
        do {
            frame = server.received.poll(5, TimeUnit.SECONDS);
            assertNotNull("the request reaches the server", frame);
        } while (frame.type == PacketSender.RESOURCE);
        return frame;
    }

    /** Presses the key until the screen shows its effect (a key pressed between frames can be missed). */
    private static void press(int key, Callable<Boolean> done) throws Exception {
        // At most 5 presses are made, each given 300 ms to show its effect.
        for (int i = 0; i < 5 && !done.call(); i++) {
            RunningGame.display().keyPressed(key);
            RunningGame.waitFor(done, 300);
        }
        assertTrue(done.call());
    }
}
