package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J11: a flock frame (FLOCK) sends a homing sprite that rises, flies to its target unit and leaves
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
        Flock flock = MapFixture.place("24 20 100 2", Config.flocks, (Flock f) -> Flock.originXOf(f) != 0);
        int[] lowest = {100};
        assertTrue("it reaches its target and leaves", RunningGame.waitFor(() -> {
            lowest[0] = Math.min(lowest[0], Flock.originYOf(flock));
            return !Config.flocks.contains(flock);
        }, 10000));
        assertTrue("it rose first", lowest[0] < 100);
        assertTrue("near the target", Math.abs(Flock.originXOf(flock) - 200) < 10 && Math.abs(Flock.originYOf(flock) - 200) < 20);
        Flock sparks = MapFixture.place("24 20 100", Config.flocks, (Flock f) -> Flock.originXOf(f) == 0);
        assertTrue("the sparks rise off the map", RunningGame.waitFor(() -> !Config.flocks.contains(sparks), 10000));
    }

    @Test
    public void theWeatherFallsAndDrifts() throws Exception {
        BubbleField weather = (BubbleField) MapFixture.place("25 3 5", Widget.widgets, (Object o) -> o instanceof BubbleField);
        java.util.Vector items = BubbleField.groupOf(weather);
        int[] ys = new int[items.size()];
        int[] xs = new int[items.size()];
        for (int i = 0; i < ys.length; i++) {
            ys[i] = ((Stats) items.elementAt(i)).mp;
            xs[i] = ((Stats) items.elementAt(i)).hp;
        }
        // an item placed near a side margin is placed anew, so one item that falls and drifts is enough
        assertTrue("an item falls and drifts", RunningGame.waitFor(() -> {
            boolean fell = false;
            for (int i = 0; i < ys.length; i++) {
                Stats item = (Stats) items.elementAt(i);
                fell |= item.mp > ys[i] && item.hp > xs[i];
            }
            return fell;
        }, 2000));
    }
}
