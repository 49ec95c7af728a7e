package unnamed;

/** What a scrolling list's pointer handling gives for one frame (ListScroller.computeMove): the picked item, whether it was picked in this frame, and whether a drag is running. */
public class Flag {
    /** The index of the picked item; -1 when none is picked. */
    public int target = -1;
    /** Set when the item was picked (tapped or held) in this frame. */
    public boolean locked;
    /** Set while a drag that began inside the list is running. */
    public boolean active;
}
