package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * A flock frame (FLOCK) sends a homing sprite that rises, flies to its target unit and leaves
 * the map, or sparks that rise; the weather frame (WEATHER) makes items that fall and drift.
 */
public class FlockTest {

    @BeforeClass
    public static void enterMap() throws Exception {
        MapFixture.choose();
        MapFixture.enter(1, 0, 200, 200);
    }

    @Test
    public void aFlockFliesToItsTargetAndEnds() throws Exception {
        MapFixture.unit(2, 200, 200, 100, "foe");
        // The homing sprite has a non-zero origin x; sparks have origin x 0. The two predicates
        // tell them apart this way.
        Flock flock = MapFixture.place("24 20 100 2", Config.flocks, (Flock f) -> Flock.originXOf(f) != 0);
        int[] lowest = {100};
        assertTrue("it reaches its target and leaves", RunningGame.waitFor(() -> {
            // The lowest y seen in flight is kept. Since y grows downward, a value under the start
            // of 100 shows it rose.
            lowest[0] = Math.min(lowest[0], Flock.originYOf(flock));
            return !Config.flocks.contains(flock);
        }, 10000));
        assertTrue("it rose first", lowest[0] < 100);
        // It ends within 10 pixels across and 20 down of the target at (200, 200).
        assertTrue("near the target", Math.abs(Flock.originXOf(flock) - 200) < 10 && Math.abs(Flock.originYOf(flock) - 200) < 20);
        Flock sparks = MapFixture.place("24 20 100", Config.flocks, (Flock f) -> Flock.originXOf(f) == 0);
        assertTrue("the sparks rise off the map", RunningGame.waitFor(() -> !Config.flocks.contains(sparks), 10000));
    }

    @Test
    public void theWeatherFallsAndDrifts() throws Exception {
        BubbleField weather = (BubbleField) MapFixture.place("25 3 5", Widget.widgets, (Object o) -> o instanceof BubbleField);
        // The items start at random, some where the next tick releases them or wraps them across;
        // each is set above the view's middle, where it only falls and drifts.
        java.util.Vector items = BubbleField.groupOf(weather);
        // Item positions are in tenths of a map unit. For example, camera x 100 and width 240 give
        // x = (100 + 120) × 10 = 2200.
        int x = (Camera.instance.x + Camera.instance.width / 2) * 10, y = (Camera.instance.y - 100) * 10;
        for (int i = 0; i < items.size(); i++) {
            ((Stats) items.elementAt(i)).hp = x;
            ((Stats) items.elementAt(i)).mp = y;
        }
        assertTrue("each item falls and drifts", RunningGame.waitFor(() -> {
            boolean all = true;
            for (int i = 0; i < items.size(); i++) {
                Stats item = (Stats) items.elementAt(i);
                // Falling raises mp and drifting raises hp; every item must have done both.
                all &= item.mp > y && item.hp > x;
            }
            return all;
        }, 2000));
    }
}
