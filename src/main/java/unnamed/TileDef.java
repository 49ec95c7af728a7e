package unnamed;

/**
 * Holds string rows plus count, limit and offset values used for paging.
 */
public final class TileDef
{
    public String[][] rows;
    public int count;
    public int kind;
    public String title;
    public int limit;
    public int offset;
    
    public static void clears() {
    }
    
    static {
        // Registers id 137 with Static when the class loads.
        Static.regClass(137);
        cinitclone();
    }
    
    public static void cinitclone() {
    }

    /** The menu definitions of the NPCs, by NPC id. */
    public static TileDef[] all = new TileDef[0];
}
