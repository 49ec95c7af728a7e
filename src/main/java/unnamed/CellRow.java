package unnamed;

/**
 * An effect or unit animation: its code and its frames; each frame is a Location holding the x offset, the y
 * offset and (as depth) the image id to draw.
 */
public final class CellRow {
    /**
     * The effect and animation types, by id. Their data is not in the program: each id up to the
     * highest the code names (effects 0 to 5, animations 57 and 62) has a blank type: four frames
     * of tile 0, as many as a bullet's trail puff plays (Bullet.update drops it after frame 3).
     */
    public static CellRow[] types = new CellRow[63];
    static {
        // Each type gets its own CellRow, but its four frames share one Location, so changing one
        // frame changes all four.
        for (int i = 0; i < types.length; i++) {
            types[i] = new CellRow();
            Location blank = new Location(0, 0, 0);
            types[i].frames = new Location[] {blank, blank, blank, blank};
        }
    }
    public char code;
    public Location[] frames;
}
