package main;

/** Guard values used by the scrolling list (ListScroller). */
public class Probe {
    /**
     * Always -1, whatever the list's state.
     */
    public static int value() {
        return -1;
    }
}
