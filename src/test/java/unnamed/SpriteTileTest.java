package unnamed;

import static org.junit.Assert.assertTrue;

import java.util.NoSuchElementException;

import org.junit.Test;

/**
 * An NPC the server places (ACTION, kind 0) picks its animation as its tile is made: 57 when
 * a byte drawn with the clock as seed is its tile's kind, so an NPC placed again and again starts it.
 */
public class SpriteTileTest {

    @Test
    public void anNpcPlacedAgainAndAgainStartsItsAnimation() throws Exception {
        MapFixture.choose();
        Actor2 npc = null;
        // each placing is waited for without a pause, so that few milliseconds of the clock go untried
        for (long end = System.currentTimeMillis() + 20000; System.currentTimeMillis() < end && (npc == null || npc.body.currentAnim == null); ) {
            Actor2 before = npc;
            // The same placing frame each time, which replaces the NPC before it.
            MapFixture.server().sendLine("4 7 0 0 1 50 100 900 900");
            // Spins, yielding, until a different Actor2 with a body is on the map.
            while (npc == before || npc == null || npc.body == null) {
                Thread.yield();
                npc = npc();
            }
        }
        assertTrue("the NPC's tile starts animation 57", npc.body.currentAnim == BitUtil.animTable()[57]);
    }

    /** The NPC on the map; null while the frame's handler has taken the one before away. */
    private static Actor2 npc() {
        try {
            // firstElement throws on an empty vector, which happens between one NPC's removal and
            // the next placing.
            return (Actor2) Config.actors.firstElement();
        } catch (NoSuchElementException e) {
            return null;
        }
    }
}
