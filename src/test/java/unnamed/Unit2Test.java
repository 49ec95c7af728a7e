package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * A route frame (ROUTE) makes a route unit that keeps only the nearby points, walks on to the
 * next point as time passes and leaves the map after its last frame.
 */
public class Unit2Test {

    @Test
    public void aRouteUnitWalksItsRoute() throws Exception {
        MapFixture.choose();
        Unit2 unit = (Unit2) MapFixture.place("27 16711680 0 0 0 60 10 0 -40 20 0 30 -20 0 -60 0 0 500 0 0", Widget.widgets, (Object o) -> o instanceof Unit2);
        // the unit walks on from its first point at its first tick and then every 300 ms, so what is
        // left of its route is read
        SyncVector points = Unit2.nodesOf(unit);
        // This loop also passes on an empty list; it only proves that no kept point has x 500.
        for (int i = 0; i < points.size(); i++) {
            assertTrue("the distant point is dropped", ((Constants) points.elementAt(i)).x != 500);
        }
        Constants first = Unit2.targetOf(unit);
        // != compares references, so walking on must set a different Constants object as the
        // target.
        assertTrue("it walks on to the next point", RunningGame.waitFor(() -> Unit2.targetOf(unit) != first, 2000));
        assertTrue("it leaves the map", RunningGame.waitFor(() -> !Widget.widgets.contains(unit), 5000));
    }
}
