package unnamed;

/** Static forwarders and guards of the helper threads to the screen state. */
public class UiAccessors {
    public static int statusCode() {
        // Always -1.
        return -1;
    }

    public static int phaseCode() {
        // Always 0.
        return 0;
    }

    public static int getHeader() {
        return 0x1ab64c;
    }

    public static int getTag() {
        return 0x1abd85;
    }

    public static int getMode() {
        // Always 0.
        return 0;
    }

    /** The id of the map the player is on. */
    public static int getKey() {
        return Room.currentId();
    }

    /** Stops the world movers while a dialog is drawn over the screen. */
    public static void beginDraw() {
        GuardedAccessors2.resetPhase();
    }

    public static int getBarHeight() {
        // Same value as TextAccessors.getRowGap: the soft-key bar's height.
        return GameScreen3.barHeight;
    }

    /** Title of the one-field dialog (its text is not in the code). */
    public static String getTitle() {
        return "";
    }

    public static void drawOptions(ScaledGraphics g, int x, int y, int width, int height, String[] lines, javax.microedition.lcdui.Image image) {
        // Forwarded to the checked variant of drawCenteredLines.
        OptionsScreen.drawCenteredLinesChecked(g, x, y, width, height, lines, image);
    }
}
