/*
 * Reads the best index, velocity and flags target of a ListScroller through its static getters.
 * count and order are fixed at zero.
 */
package unnamed;

/** Static forwarders used by the scrolling list (ListScroller). */
public class Router {
    public static int bestIndexOf(ListScroller list) {
        return ListScroller.getBestIndex(list);
    }

    public static int velocityOf(ListScroller list) {
        return ListScroller.getVelocity(list);
    }

    public static int flagsTargetOf(ListScroller list) {
        return ListScroller.getFlagsTarget(list);
    }

    public static int count() {
        return 0;
    }

    public static int order() {
        return 0;
    }
}
