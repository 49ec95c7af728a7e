package unnamed;

/** Drawing and layout helpers of the first-run choice screen. */
public class Display {
    public static void fillRect(ScaledGraphics g, int x, int y, int width, int height) {
        g.fillScaledRect(x, y, width, height);
    }

    public static int getBoxWidth(OptionsMenu menu) {
        return OptionsMenu.boxWidthOf(menu);
    }

    public static BitmapFont getFont() {
        // Returns the shared static font itself, so it is the same object everywhere.
        return BitmapFont.fontMain;
    }

    /** The build variant: 0, the plain build (variant 6 would force background mode 4). */
    public static int getVariant() {
        // Always 0; no build here takes another value.
        return 0;
    }
}
