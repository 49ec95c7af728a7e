package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameServerStandIn;

/**
 * The chat bar, opened from the map's menu strip, takes its line from the phone's editor and
 * the keys, and sends it to the server with the left soft key, clearing itself, at most once a second; the right soft key
 * on an empty bar closes it.
 */
public class ChatTest {
    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @Test
    public void aChatLineGoesToTheServerAndClearsTheBar() throws Exception {
        SharedTimerCore bar = typed("hello");
        // The bar sends at most once a second, so the first line waits a full second in case an
        // earlier send, from this or another test, still counts against it.
        Thread.sleep(1000);
        // -6 is the left soft key, which sends the line; -7 below is the right soft key, which
        // closes the bar only once it is empty.
        RunningGame.display().keyPressed(-6);
        assertChat(0, "", "hello");
        assertEquals("", bar.params.getText());
        RunningGame.display().keyPressed(-7);
        assertTrue("the delete key on an empty bar closes it", RunningGame.waitFor(() -> !bar.dirty, 2000));
    }

    @Test
    public void aSecondLineWithinASecondIsHeldBack() throws Exception {
        SharedTimerCore bar = typed("one");
        Thread.sleep(1000);
        RunningGame.display().keyPressed(-6);
        assertChat(0, "", "one");
        type(bar, "two");
        RunningGame.display().keyPressed(-6);
        // The held-back line must not reach the server within 300 ms, and it must stay in the bar
        // so that a later press can still send it.
        assertNull(MapFixture.server().received.poll(300, TimeUnit.MILLISECONDS));
        assertEquals("two", bar.params.getText());
        Thread.sleep(1000);
        RunningGame.display().keyPressed(-6);
        assertChat(0, "", "two");
        RunningGame.display().keyPressed(-7);
        RunningGame.display().keyPressed(-7);
        RunningGame.display().keyPressed(-7);
        assertTrue(RunningGame.waitFor(() -> !bar.dirty, 2000));
    }

    /** The chat bar opened from the map, its line typed in the phone's editor (a touch screen): a world line. */
    private static SharedTimerCore typed(String text) throws Exception {
        MapFixture.pick(Config.CHAT);
        assertTrue(RunningGame.waitFor(() -> RunningGame.display().getCurrent() instanceof TextBox, 2000));
        TextBox box = (TextBox) RunningGame.display().getCurrent();
        box.setString(text);
        // getCommands is not public, so it is reached by reflection; the editor's first command is
        // taken to confirm the typed line.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        RunningGame.display().commandAction((Command) ((Vector<?>) commands.invoke(box)).elementAt(0), box);
        SharedTimerCore bar = SharedTimerCore.instanceOrNull();
        // The check waits for both: the bar is open, and it holds exactly the confirmed text.
        assertTrue(RunningGame.waitFor(() -> bar.dirty && bar.params.getText().equals(text), 2000));
        return bar;
    }

    /** Keys typed on the map while the bar is open. */
    private static void type(SharedTimerCore bar, String text) throws Exception {
        for (char c : text.toCharArray()) {
            RunningGame.display().keyPressed(c);
        }
        assertTrue("typed", RunningGame.waitFor(() -> bar.params.getText().equals(text), 2000));
    }

    private static void assertChat(int kind, String to, String text) throws Exception {
        GameServerStandIn.Frame frame;
        // Frames of other types are skipped until a CHAT frame arrives; a five-second silence
        // fails the assertion.
        do {
            frame = MapFixture.server().received.poll(5, TimeUnit.SECONDS);
            assertNotNull("the line reaches the server", frame);
        } while (frame.type != PacketSender.CHAT);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
        // The CHAT payload is an int kind, then the recipient and the text as UTF strings. Kind 0
        // with no recipient is a world line.
        assertEquals(kind, in.readInt());
        assertEquals(to, in.readUTF());
        assertEquals(text, in.readUTF());
    }
}
