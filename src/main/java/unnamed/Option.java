package unnamed;

/**
 * The look of an easing glyph: its three frame ids (by direction group).
 */
public final class Option {
    /**
     * Indexed by direction group; GlyphPlacer reads it through PixelCanvas.selectFrames.
     */
    public int[] frames;
}
