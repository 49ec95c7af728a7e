package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import main.App;

/**
 * The scrolling list of the seven-value form: a tap or a held press picks the item under the
 * pointer, a drag scrolls it and a quick release flings it on until it slows to a stop. The
 * pointer is set as the canvas's pointer events leave it (held from press to release).
 */
public class ListScrollerTest {

    /** Eight items of 50 in a 100 x 100 view at 0, 0, scrolling down: 300 to scroll. */
    private static ListScroller list() {
        ListScroller list = new ListScroller();
        // With eight items of 50 in a 100 view, item k spans y 50k to 50k + 49.
        list.configure(8, 50, 0, 0, 100, 100, true, 0);
        return list;
    }

    /** One frame with the pointer at y. */
    private static Flag frame(ListScroller list, boolean held, int y) {
        App.pointerX = 50;
        App.pointerY = y;
        App.pointerHeld = held;
        // Move first, then update, in the order a canvas frame runs them.
        Flag flag = list.computeMove();
        list.update();
        return flag;
    }

    @After
    public void release() {
        // Later tests must not start with the pointer held.
        App.pointerHeld = false;
    }

    @Test
    public void aTapPicksTheItemUnderThePointer() {
        ListScroller list = list();
        assertTrue(frame(list, true, 60).active);
        // The pointer moved only 2 px from 60 to 62, so the release counts as a tap. y 62 lies in
        // item 1 (50 to 99).
        Flag tap = frame(list, false, 62);
        assertTrue(tap.locked);
        assertEquals(1, tap.target);
        assertFalse(tap.active);
    }

    @Test
    public void aDragScrollsAndAQuickReleaseFlingsOnUntilItStops() {
        ListScroller list = list();
        // Four frames dragging from 90 up to 60 move the pointer 30 px, so the scroll target is
        // 30.
        for (int y = 90; y >= 60; y -= 10) {
            frame(list, true, y);
        }
        assertEquals(30, ListScroller.getScrollYTarget(list));
        // The release comes 10 px further on, so it is a fling, not a pick: nothing is locked and
        // the target is -1.
        Flag release = frame(list, false, 50);
        assertFalse(release.locked);
        assertEquals(-1, release.target);
        for (int i = 0; i < 60; i++) {
            frame(list, false, 50);
        }
        assertEquals(0, ListScroller.getVelocity(list));
        // The fling carries the list past the 30 dragged before it slows to 0.
        assertTrue(ListScroller.getScrollYTarget(list) > 60);
        // Once stopped, the x target has caught up with the y target.
        assertEquals(ListScroller.getScrollYTarget(list), list.scrollXTarget);
    }

    @Test
    public void holdingStillPicksTheItemUnderThePointer() {
        ListScroller list = list();
        Flag held = null;
        // Eight frames held at the same y count as a held press.
        for (int i = 0; i < 8; i++) {
            held = frame(list, true, 60);
        }
        assertTrue(held.active);
        assertEquals(1, held.target);
        assertTrue(frame(list, false, 60).locked);
    }

    @Test
    public void aTapPastTheTopEasesBackToIt() {
        ListScroller list = list();
        // Dragging down at the top pulls the list past it. y 70 still falls in item 1.
        frame(list, true, 60);
        frame(list, true, 70);
        Flag tap = frame(list, false, 70);
        assertTrue(tap.locked);
        assertEquals("the item drawn under the pointer", 1, tap.target);
        for (int i = 0; i < 60; i++) {
            frame(list, false, 70);
        }
        // Sixty frames give the list time to ease back to the top.
        assertEquals(0, list.scrollXTarget);
    }
}
