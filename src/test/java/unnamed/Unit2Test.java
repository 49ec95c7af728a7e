package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * J11: a route unit keeps only the nearby points, lays one path from its centre to each of them,
 * walks on to the next point as time passes and leaves the map after its last frame.
 */
public class Unit2Test {

    @Test
    public void unitWalksItsRoute() throws Exception {
        RunningGame.start();
        Config screen = new Config();
        SyncVector points = new SyncVector();
        points.addElement(new Constants(60, 10, 0));
        points.addElement(new Constants(-40, 20, 0));
        points.addElement(new Constants(500, 0, 0));
        Constants center = new Constants(0, 0, 0);
        Unit2.removeDistant(points, center, 0xff0000);
        Unit2 unit = (Unit2) Widget.widgets.lastElement();
        assertEquals("the distant point is dropped", 2, points.size());
        SyncVector[] paths = Unit2.pathsOf(unit);
        assertEquals("one path per point", 2, paths.length);
        for (int i = 0; i < paths.length; i++) {
            Constants point = (Constants) points.elementAt(i);
            Constants end = (Constants) paths[i].elementAt(point.c + 1);
            assertTrue("path " + i + " reaches its point", end.x == point.x && end.y == point.y);
        }
        Constants first = Unit2.targetOf(unit);
        screen.update();
        screen.update();
        Constants next = Unit2.targetOf(unit);
        assertNotSame("it walks on to the next point", first, next);
        for (int i = 0; i < 10 && Widget.widgets.contains(unit); i++) {
            screen.update();
        }
        assertFalse("it leaves the map", Widget.widgets.contains(unit));
    }
}
