package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameServerStandIn;

/**
 * J9: the chat bar sends its line to the server and clears itself, at most once a second; a notice
 * scrolls through the ticker and leaves.
 */
public class ChatTest {
    private SessionFixture fixture;

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Before
    public void connect() throws Exception {
        fixture = new SessionFixture().connect();
        assertEquals(-27, fixture.server.received.poll(5, TimeUnit.SECONDS).type);
    }

    @After
    public void close() throws Exception {
        fixture.close();
    }

    @Test
    public void aChatLineGoesToTheServerAndClearsTheBar() throws Exception {
        SharedTimerCore bar = typed("hello");
        Thread.sleep(1000);
        bar.onEvent(8000, null);
        assertChat(1, "bob", "hello");
        assertEquals("", bar.params.getText());
        // the delete key on an empty bar closes it
        bar.onEvent(8001, null);
        assertFalse(bar.dirty);
    }

    @Test
    public void aSecondLineWithinASecondIsHeldBack() throws Exception {
        SharedTimerCore bar = typed("one");
        Thread.sleep(1000);
        bar.onEvent(8000, null);
        assertChat(1, "bob", "one");
        bar.params.setText("two");
        bar.onEvent(8000, null);
        assertNull(fixture.server.received.poll(300, TimeUnit.MILLISECONDS));
        assertEquals("two", bar.params.getText());
        Thread.sleep(1000);
        bar.onEvent(8000, null);
        assertChat(1, "bob", "two");
    }

    @Test
    public void aNoticeEasesInHoldsScrollsOutAndLeaves() throws Exception {
        Paginator.clears();
        Paginator.cinitclone();
        Paginator.addItem("notice");
        Paginator.advance();
        TextItem shown = Paginator.gatedCurrent();
        assertEquals("notice", shown.label);
        int left = Paginator.gatedMode();
        int ticks = 1;
        while (Paginator.gatedPhase() == 0 && ticks++ < 100) {
            Paginator.advance();
        }
        assertEquals(2, Paginator.gatedPhase());
        assertEquals(left + 2, Paginator.gatedTarget());
        int held = 0;
        while (Paginator.gatedPhase() == 2 && held < 100) {
            Paginator.advance();
            held++;
        }
        // held for its display time, then it scrolls out to the left
        assertEquals(shown.weight + 1, held);
        int x = Paginator.gatedTarget();
        while (Paginator.gatedPhase() == 3 && ticks++ < 1000) {
            Paginator.advance();
            assertTrue(Paginator.gatedTarget() < x);
            x = Paginator.gatedTarget();
        }
        assertTrue(x + Paginator.gatedOffset() < left);
        while (Paginator.gatedPhase() != 5 && ticks++ < 1000) {
            Paginator.advance();
        }
        Paginator.advance();
        assertNull(Paginator.gatedCurrent());
        assertTrue(Paginator.isIdle());
    }

    /** The chat bar with text typed and a target chosen: a private line to bob. */
    private static SharedTimerCore typed(String text) {
        SharedTimerCore bar = SharedTimerCore.getInstance();
        bar.params.setText(text);
        bar.setup(0, new Sprite("", null, 1, null), "bob");
        assertTrue(bar.dirty);
        return bar;
    }

    private void assertChat(int kind, String to, String text) throws Exception {
        GameServerStandIn.Frame frame = fixture.server.received.poll(5, TimeUnit.SECONDS);
        assertNotNull("the line reaches the server", frame);
        assertEquals(5, frame.type);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
        assertEquals(kind, in.readInt());
        assertEquals(to, in.readUTF());
        assertEquals(text, in.readUTF());
    }
}
