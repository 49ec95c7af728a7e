package unnamed;

/** Static forwarders used by the seven-value form (MainScreen). */
public class ScreenAccessors {
    /** Hands the list its pointer handling and easing for one frame. */
    public static void clearPressed(ListScroller list) {
        // Runs the list's whole per-frame update, not only a reset of the press; call it once per
        // frame.
        list.update();
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    /** Clips and scrolls the drawing to the list's view. */
    public static void drawLabel(ListScroller list, ScaledGraphics g, int x, int y, int width, int height) {
        // Draws through the list's drawRect, which applies its clip and scroll to this area.
        list.drawRect(g, x, y, width, height);
    }

    /** Lays the list out: count items of size each in the view at x, y, width, height. */
    public static void drawSlots(ListScroller list, int count, int size, int x, int y, int width, int height, boolean vertical, int orientation) {
        // The vertical and orientation values are passed on unchanged; count and size set the
        // length of the content.
        list.configure(count, size, x, y, width, height, vertical, orientation);
    }

    public static void fillBackdrop(ScaledGraphics g, int x, int y, int width, int height) {
        g.fillScaledRect(x, y, width, height);
    }

    public static String[] getLabelsAOf(MainScreen screen) {
        return MainScreen.getLabelsA(screen);
    }

    public static String[] getLabelsBOf(MainScreen screen) {
        return MainScreen.getLabelsB(screen);
    }

    public static EntryScreen[] getSlots(MainScreen screen) {
        return MainScreen.getSlotsOf(screen);
    }

    /** y of the form's panel. */
    public static int getTopY2(MainScreen screen) {
        // Reads getSpacing, and that value is used as the panel's y.
        return MainScreen.getSpacing(screen);
    }

    /** Width of the form's panel. */
    public static int panelWidthOf(MainScreen screen) {
        // Reads getHeight, and that value is used as the panel's width.
        return MainScreen.getHeight(screen);
    }

    /** Whether a drag of the list is running. */
    public static boolean isFlagActive(Flag flag) {
        return flag.active;
    }

    /**
     * One tick of the field per call, so call it once per frame.
     */
    public static void tickSlot(EntryScreen field) {
        field.tick();
    }

    /** Font of the form's labels. */
    public static BitmapFont valueK() {
        return BitmapFont.fontMain;
    }

    /**
     * Both label keys, labelA3Key and labelA6Key, are 0.
     */
    public static int labelA3Key() {
        return 0;
    }

    public static int labelA3Offset() {
        return 0x1ab2d2;
    }

    public static int labelA5Offset() {
        return 0x1abe7b;
    }

    public static int labelA6Key() {
        return 0;
    }

    public static int labelA6Offset() {
        return 0x1abe3d;
    }

    public static int labelA7Length() {
        return 0x1ac947;
    }

    public static int labelB1Length() {
        return 0x1ac582;
    }

    public static int labelB5Length() {
        return 0x1ac20b;
    }
}
