package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A hit frame (HIT) fires a bullet from one unit that homes on the other, hits it and leaves
 * the map; a shot frame (SHOT) fires one at a map cell.
 */
public class BulletTest {

    @Test
    public void aHitFiresABulletThatHitsItsTarget() throws Exception {
        MapFixture.choose();
        MapFixture.enter(1, 0, 40, 200);
        Unit4 target = MapFixture.unit(2, 160, 40, 100, "foe");
        // The wait returns the bullet once it is in Widget.widgets.
        Bullet bullet = (Bullet) MapFixture.place("20 1 2 0 40 4 100 0", Widget.widgets, (Object o) -> o instanceof Bullet);
        int[] gap = {1000};
        assertTrue("the hit plays on the target", RunningGame.waitFor(() -> {
            // Tracks the closest Manhattan distance the bullet came to the target at (160, 40)
            // over the polls.
            gap[0] = Math.min(gap[0], Math.abs(Bullet.getX2(bullet) - 160) + Math.abs(Bullet.getY2(bullet) - 40));
            Object hit = Widget.overlays.isEmpty() ? null : Widget.overlays.lastElement();
            // Only the last overlay is checked.
            return hit instanceof Effect && Effect.readTarget(hit) == target;
        }, 5000));
        // Under 40 means the bullet itself got near the target, not only that the hit overlay
        // appeared.
        assertTrue("the bullet flew to its target and left", gap[0] < 40 && !Widget.widgets.contains(bullet));
    }

    @Test
    public void aShotFliesAtItsCellAndEnds() throws Exception {
        MapFixture.choose();
        // The shot's cell is (160, 40), which the assert reads back from its world position.
        Bullet bullet = (Bullet) MapFixture.place("28 40 200 160 40", Widget.widgets, (Object o) -> o instanceof Bullet);
        assertTrue("it flies at its cell", Bullet.getWorld(bullet).x == 160 && Bullet.getWorld(bullet).y == 40);
        assertTrue("it ends", RunningGame.waitFor(() -> !Widget.widgets.contains(bullet), 5000));
    }
}
