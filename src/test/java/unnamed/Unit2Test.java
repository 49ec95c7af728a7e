package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * J11: a route frame (ROUTE) makes a route unit that keeps only the nearby points, lays one path
 * from its centre to each of them, walks on to the next point as time passes and leaves the map
 * after its last frame.
 */
public class Unit2Test {

    @Test
    public void aRouteUnitWalksItsRoute() throws Exception {
        MapFixture.choose();
        Unit2 unit = (Unit2) MapFixture.place("27 16711680 0 0 0 60 10 0 -40 20 0 500 0 0", Widget.widgets, (Object o) -> o instanceof Unit2);
        SyncVector points = Unit2.nodesOf(unit);
        assertEquals("the distant point is dropped", 2, points.size());
        SyncVector[] paths = Unit2.pathsOf(unit);
        assertEquals("one path per point", 2, paths.length);
        for (int i = 0; i < paths.length; i++) {
            Constants point = (Constants) points.elementAt(i);
            Constants end = (Constants) paths[i].elementAt(point.c + 1);
            assertTrue("path " + i + " reaches its point", end.x == point.x && end.y == point.y);
        }
        Constants first = Unit2.targetOf(unit);
        assertTrue("it walks on to the next point", RunningGame.waitFor(() -> Unit2.targetOf(unit) != first, 2000));
        assertTrue("it leaves the map", RunningGame.waitFor(() -> !Widget.widgets.contains(unit), 3000));
    }
}
