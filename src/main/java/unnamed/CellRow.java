package unnamed;

/**
 * An effect or unit animation: its code and its frames; each frame is a Location holding the x offset, the y
 * offset and (as depth) the image id to draw.
 */
public final class CellRow {
    /** The effect and animation types, by id. */
    public static CellRow[] types;
    public char code;
    public Location[] frames;
}
