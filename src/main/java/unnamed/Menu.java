package unnamed;

/**
 * A tile (building or NPC) definition: its kind, the type sprite drawn above it, and the three
 * grids that supply its layers.
 */
public final class Menu {
    /**
     * Each tile sprite's three layers: grid cell index, x offset and y lift. Its data is not in the
     * program: sprite 0, the one the code names, has four blank layers (cell 0, no offset).
     */
    public static int[][][] spriteMap = new int[1][4][3];
    /** The type icons drawn above tiles (not in the program: one blank icon). */
    public static Spritesheet typeIcons = new Spritesheet(main.App.blankImage(1, 1), 1, 1);
    public byte kind;
    public int type;
    /**
     * gridIndex, altGridIndex and thirdGridIndex each pick one of the three grids that supply the
     * tile's layers.
     */
    public int gridIndex;
    public int altGridIndex;
    public int thirdGridIndex;
}
