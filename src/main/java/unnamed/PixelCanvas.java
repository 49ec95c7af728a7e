package unnamed;

/** Static forwarders used by the easing glyph (GlyphPlacer). */
public class PixelCanvas {
    public static CharacterSprite spriteOf(Unit4 unit) {
        return unit.sprite;
    }

    public static int targetXOf(GlyphPlacer placer) {
        return GlyphPlacer.readMinX(placer);
    }

    public static int carryXOf(GlyphPlacer placer) {
        return GlyphPlacer.readOffsetX(placer);
    }

    public static int animWidth(CharacterSprite animator) {
        return CharacterSprite.widthChecked(animator);
    }

    public static int[] selectFrames(Option style) {
        return style.frames;
    }

    public static Option frameSetOf(GlyphPlacer placer) {
        return GlyphPlacer.readStyle(placer);
    }

    /**
     * Returns GlyphPlacer's flag table itself, and callers index it directly.
     */
    public static byte[] indexTable() {
        return GlyphPlacer.readFlags();
    }

    /** Starts the unit's chosen animation from its first frame once the glyph has reached it. */
    public static void applyUnit(Unit4 unit) {
        unit.attrCz = 0;
    }

    /**
     * Fixed values: gate is always 0 and gateLevel is always -1.
     */
    public static int gate() {
        return 0;
    }

    public static int gateLevel() {
        return -1;
    }
}
