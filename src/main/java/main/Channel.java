/*
 * Reads the ListScroller's layout fields and computed values for the scrolling list, together with
 * the pointer state that App holds. Nothing here keeps state, so each call reads afresh.
 */
package main;

import unnamed.ListScroller;

/** Static forwarders used by the scrolling list (ListScroller). */
public class Channel {
    public static int contentWidthOf(ListScroller list) {
        return list.contentWidth;
    }

    public static int contentHeightOf(ListScroller list) {
        return list.contentHeight;
    }

    public static int extentAOf(ListScroller list) {
        return ListScroller.getExtentA(list);
    }

    public static int flagsOf(ListScroller list) {
        return ListScroller.getFlags(list);
    }

    public static int orientationOf(ListScroller list) {
        return ListScroller.getOrientation(list);
    }

    public static int spacingOf(ListScroller list) {
        return list.spacing;
    }

    public static int resultCodeOf(ListScroller list) {
        return ListScroller.getResultCode(list);
    }

    public static int velocityTargetOf(ListScroller list) {
        return ListScroller.getVelocityTarget(list);
    }

    /**
     * Reads App.pointerX at the moment of the call, so two calls made during one drag can give
     * different values.
     */
    public static int getPointerX() {
        return App.pointerX;
    }

    /** True once the pointer is up again (no longer held). */
    public static boolean isPointerReleased() {
        return !App.pointerHeld;
    }
}
