package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J11: a bullet spawned on the map homes on its target unit, hits it and leaves the map. */
public class BulletTest {

    @Test
    public void bulletHomesOnItsTargetAndEnds() throws Exception {
        Unit4 target = MapFixture.unit(2, 160, 40, 100, "foe");
        Config screen = new Config();
        Bullet.spawnTagged(40, 200, false, (short) 40, 4, 100, 0, target);
        Bullet bullet = (Bullet) Widget.widgets.lastElement();
        int startGap = Math.abs(Bullet.getX2(bullet) - 160) + Math.abs(Bullet.getY2(bullet) - 40);
        int x = 0, y = 0, frames = 0;
        while (Widget.widgets.contains(bullet) && frames < 100) {
            x = Bullet.getX2(bullet);
            y = Bullet.getY2(bullet);
            screen.update();
            frames++;
        }
        assertFalse("the bullet leaves the map", Widget.widgets.contains(bullet));
        assertTrue("it flew most of the " + startGap + " px to its target", Math.abs(x - 160) + Math.abs(y - 40) < 40);
        Effect hit = (Effect) Widget.overlays.lastElement();
        assertEquals("the hit plays on the target", target, Effect.readTarget(hit));
    }
}
