package unnamed;

/** Static forwarders used by the scrolling list (ListScroller). */
public class Junction {
    /**
     * Reads the field directly; the other two go through ListScroller's static getters.
     */
    public static int scrollXOf(ListScroller list) {
        return list.scrollX;
    }

    public static int scrollYTargetOf(ListScroller list) {
        return ListScroller.getScrollYTarget(list);
    }

    public static int extentBOf(ListScroller list) {
        return ListScroller.getExtentB(list);
    }
}
