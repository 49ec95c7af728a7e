package unnamed;

/** The create-character panel's place, size and frame counter. */
public class GameConfig {
    /** Left edge of the create-character panel. */
    public static int offsetX;
    /** Top edge of the create-character panel. */
    public static int offsetY;
    /** Counts up each frame and goes back to 100 past its limit. */
    public static int frameCount;
    /** Width of the create-character panel. */
    public static int width;
    /** Height of the create-character panel. */
    public static int height;
}
