/*
 * Steps a GlyphPlacer bound to a unit at (120, 100) and checks that the Manhattan gap from the
 * glyph's origin to (120, 90) shrinks on every layout call. On arrival the unit's animator must be
 * null, its phase back to 0 and the glyph's originX reset to 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The glyph eases from its origin toward its unit's sprite, then resets the unit on arrival. */
public class GlyphPlacerTest {

    @Test
    public void glyphEasesTowardItsUnit() throws Exception {
        Unit4 unit = MapFixture.unit(2, 120, 100, 100, "foe");
        unit.animator = new CharacterSprite(120, 100, 40);
        unit.phase = 1;
        GlyphPlacer glyph = new GlyphPlacer(unit, null);
        glyph.pending = 200;
        int gap = Integer.MAX_VALUE;
        int steps = 0;
        // The 200-step cap ends the loop if the animator is never released, so the assertions
        // below fail instead of the test hanging.
        while (unit.animator != null && steps < 200) {
            int now = Math.abs(120 - glyph.originX) + Math.abs(90 - glyph.originY);
            // now == 0 lets the loop pass steps where the glyph already sits on the target while
            // the animator is still set.
            assertTrue("each step closes the gap", now < gap || now == 0);
            gap = now;
            glyph.layout();
            steps++;
        }
        assertNull("it arrives and lets go of the unit", unit.animator);
        assertTrue("within a few dozen steps", steps > 3 && steps < 60);
        assertEquals("the unit goes back to its base drawing", 0, unit.phase);
        assertEquals("and the glyph to its start", 0, glyph.originX);
    }
}
