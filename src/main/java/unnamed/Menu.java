package unnamed;

/**
 * A tile (building or NPC) definition: its kind, the type sprite drawn above it, and the three
 * grids that supply its layers.
 */
public final class Menu {
    /** Each tile sprite's three layers: grid cell index, x offset and y lift. */
    public static int[][][] spriteMap;
    /** The type icons drawn above tiles. */
    public static Spritesheet typeIcons;
    public byte kind;
    public int type;
    public int gridIndex;
    public int altGridIndex;
    public int thirdGridIndex;
}
