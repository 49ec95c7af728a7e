/*
 * Opens the yes/no prompt through AppUtil.sendMessage and checks its two command ids, its lines
 * and its subject. The soft keys and a tap then close it. A yes sends exactly one CHAT frame
 * carrying the subject and the prompt's text, and a no sends nothing. App.menuScreen is static and
 * shared, so it is cleared after each test.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

/**
 * SendMessage opens a prompt over the running screen that carries the number and offers the
 * two commands 88827 and 88828 on the soft keys: yes sends the message to whom it names and
 * closes the prompt, no only closes it.
 */
public class YesNoPromptTest {

    @BeforeClass
    public static void connect() throws Exception {
        // Connecting first gives the yes command a server that records the chat frame.
        MapFixture.server();
    }

    @After
    public void closePrompt() {
        App.menuScreen = null;
    }

    @Test
    public void thePromptCarriesTheNumberYesSendsItAndNoOnlyCloses() throws Exception {
        App.menuScreen = null;
        AppUtil.sendMessage("to", (short) 25);
        ConfirmPrompt prompt = (ConfirmPrompt) App.menuScreen;
        assertEquals(88827, prompt.secondaryTask.id);
        assertEquals(88828, prompt.tertiaryTask.id);
        StringBuffer text = new StringBuffer();
        for (int i = 0; i < prompt.lines.length; i++) {
            text.append(prompt.lines[i]);
        }
        assertTrue("the number is in the message", text.toString().endsWith("25"));
        assertEquals("to", prompt.subject);

        // Key code -6 is the left soft key, which the test treats as yes.
        RunningGame.display().keyPressed(-6);
        assertTrue("yes closes the prompt", RunningGame.waitFor(() -> App.menuScreen == null, 2000));
        assertTrue("and sends", RunningGame.waitFor(() -> AutoPlayFixture.sent().size() == 1, 2000));
        GameServerStandIn.Frame chat = AutoPlayFixture.sent().get(0);
        assertEquals(PacketSender.CHAT, chat.type);
        // The chat's two texts are the subject and the prompt's own text, so the frame carries the
        // same message the prompt shows.
        assertArrayEquals(new String[] {"to", prompt.text}, AutoPlayFixture.texts(chat, 1, 2));
        AppUtil.sendMessage("to", (short) 25);
        RunningGame.display().keyPressed(-7);
        assertTrue("no closes the prompt", RunningGame.waitFor(() -> App.menuScreen == null, 2000));
        // This wait is expected to time out: within 300 ms no second frame may appear.
        assertFalse("no sends nothing", RunningGame.waitFor(() -> AutoPlayFixture.sent().size() > 1, 300));
    }

    @Test
    public void aTapOnNoClosesThePrompt() throws Exception {
        AppUtil.sendMessage("to", (short) 25);
        // The tap lands 5 pixels from the right edge, one row height above the bottom of the
        // board, on the right soft key's label.
        RunningGame.display().pointerPressed(main.Engine.getWidth() - 5, main.Board.getBoardHeight() - BitUtil.getRowHeight());
        assertTrue("a tap on no closes the prompt", RunningGame.waitFor(() -> App.menuScreen == null, 2000));
    }
}
