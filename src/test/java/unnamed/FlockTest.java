package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * J11: a homing flock rises, flies to its target unit and leaves the map; the falling weather's
 * items fall and drift with the view.
 */
public class FlockTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void flockAndWeatherMove() throws Exception {
        Unit4 target = MapFixture.unit(2, 200, 200, 100, "foe");
        Config screen = new Config();
        Flock flock = new Flock(20, 100, target);
        Config.flocks.addElement(flock);
        int startY = Flock.originYOf(flock);
        screen.update();
        assertTrue("it rises first", Flock.originYOf(flock) < startY);
        int frames = 0;
        while (Config.flocks.contains(flock) && frames < 500) {
            screen.update();
            frames++;
        }
        assertFalse("it reaches its target and leaves", Config.flocks.contains(flock));
        assertTrue("near the target", Math.abs(Flock.originXOf(flock) - 200) < 10 && Math.abs(Flock.originYOf(flock) - 200) < 20);

        BubbleField weather = new BubbleField((byte) 3, 5);
        Widget.widgets.addElement(weather);
        // The items start at random, some where the next tick releases them or wraps them across;
        // each is set above the view's middle, where it only falls and drifts.
        java.util.Vector items = BubbleField.groupOf(weather);
        int x = (Camera.instance.x + Camera.instance.width / 2) * 10, y = (Camera.instance.y - 100) * 10;
        for (int i = 0; i < items.size(); i++) {
            ((Stats) items.elementAt(i)).hp = x;
            ((Stats) items.elementAt(i)).mp = y;
        }
        screen.update();
        for (int i = 0; i < items.size(); i++) {
            Stats item = (Stats) items.elementAt(i);
            assertTrue("each item falls and drifts", item.mp > y && item.hp > x);
        }
    }
}
