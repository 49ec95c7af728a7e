package unnamed;

/** Static forwarders used by the scrolling list (ListScroller). */
public class Toggle {
    public static boolean doneOf(ListScroller list) {
        // Reads the list's done state through ListScroller.isDone.
        return ListScroller.isDone(list);
    }

    public static int paddingOf(ListScroller list) {
        return list.padding;
    }

    public static int position() {
        // Always 1.
        return 1;
    }
}
