package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A notice eases into the ticker, holds, scrolls out and leaves. Stepped here, before any map
 * screen runs the ticker each frame.
 */
public class PaginatorTest {
    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void aNoticeEasesInHoldsScrollsOutAndLeaves() throws Exception {
        // clears() then cinitclone() empty the ticker first, so the first advance() must show this
        // notice and not one queued by an earlier test.
        Paginator.clears();
        Paginator.cinitclone();
        Paginator.addItem("notice");
        Paginator.advance();
        TextItem shown = Paginator.gatedCurrent();
        assertEquals("notice", shown.label);
        // The value when the notice appears: easing in must end at left + 2, and scrolling out
        // must end with target plus offset below left.
        int left = Paginator.gatedMode();
        int ticks = 1;
        // The cap of 100 ticks makes a stuck phase fail the assertion instead of hanging the test.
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
            // Every tick of phase 3 moves the target strictly left.
            assertTrue(Paginator.gatedTarget() < x);
            x = Paginator.gatedTarget();
        }
        assertTrue(x + Paginator.gatedOffset() < left);
        while (Paginator.gatedPhase() != 5 && ticks++ < 1000) {
            Paginator.advance();
        }
        // One advance past phase 5 drops the notice, leaving nothing current and the ticker idle.
        Paginator.advance();
        assertNull(Paginator.gatedCurrent());
        assertTrue(Paginator.isIdle());
    }
}
