package unnamed;

/** Static forwarders used by the easing glyph (GlyphPlacer). */
public class ScreenRenderer {
    /**
     * Returns the placer's value from GlyphPlacer.readShiftX.
     */
    public static int stepXOf(GlyphPlacer placer) {
        return GlyphPlacer.readShiftX(placer);
    }

    /**
     * Only the unit's phase goes back to 0. Its animation and frame cursor stay as they are.
     */
    public static void resetUnit(Unit4 unit) {
        unit.reset3();
    }

    public static int[] thresholds() {
        return GlyphPlacer.readWidths();
    }

    /**
     * Always 0.
     */
    public static int gate() {
        return 0;
    }
}
