package unnamed;

/**
 * What a scrolling list's pointer handling gives for one frame (ListScroller.computeMove). Starts
 * with target -1 and not locked, so no entry counts as picked until target is set.
 */
public final class Flag
{
    public int target;
    public boolean locked;
    public boolean active;
    
    static {
        // Registers class 102 as the class loads.
        Static.regClass(102);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    /**
     * target -1 means no entry; an entry index is 0 or more, and active starts false.
     */
    public Flag() {
        super();
        this.target = -1;
        this.locked = false;
    }
    
    public static void clears() {
    }
}
