package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The effect frames place an effect at a place (EFFECT), on a unit for some passes
 * (UNIT_EFFECT) or on a unit for a time (TIMED_UNIT_EFFECT); each plays and leaves the map.
 */
public class EffectTest {
    private static Unit4 foe;

    @BeforeClass
    public static void enterMap() throws Exception {
        MapFixture.choose();
        MapFixture.enter(1, 0, 40, 200);
        // The effect lines below name this unit as their target. The predicates check that by
        // identity.
        foe = MapFixture.unit(2, 160, 40, 100, "foe");
    }

    @Test
    public void anEffectPlaysAtItsPlaceAndEnds() throws Exception {
        played("21 3 50 60 2", (Effect e) -> Effect.readTileX(e) == 50 && Effect.readTileY(e) == 60);
        // An extra trailing field sets the frame step, read back here as -1.
        Effect stepped = played("21 3 70 60 2 -1", (Effect e) -> Effect.readTileX(e) == 70);
        assertEquals("its frame step", -1, Effect.readStep(stepped));
    }

    @Test
    public void anEffectPlaysOnItsUnitAndEnds() throws Exception {
        played("22 1 2 3", (Effect e) -> Effect.readTarget(e) == foe && Effect.readDamage(e) == 3);
    }

    @Test
    public void aTimedEffectPlaysOnItsUnitForItsTime() throws Exception {
        long now = System.currentTimeMillis();
        // Expiry is set from the send time, so it must be at least 1000 ms past the time taken
        // just before it.
        played("23 1 2 1", (Effect e) -> Effect.readTarget(e) == foe && Effect.readExpiryTime(e) >= now + 1000);
    }

    /** Sends the effect frame; the effect that passes is on the map, and then leaves it. */
    private static Effect played(String frame, java.util.function.Predicate<Effect> placed) throws Exception {
        // The effect must first appear among the overlays, and then it has 3 s to play and remove
        // itself.
        Effect effect = (Effect) MapFixture.place(frame, Widget.overlays, (Object o) -> o instanceof Effect && placed.test((Effect) o));
        assertTrue(frame + " leaves the map", RunningGame.waitFor(() -> !Widget.overlays.contains(effect), 3000));
        return effect;
    }
}
