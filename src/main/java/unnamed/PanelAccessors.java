package unnamed;

/**
 * Static forwarders for the map screen, speech bubbles and menu drawing.
 */
public class PanelAccessors {
    /** The map screen's list of world objects. */
    public static SyncVector getWidgetList() {
        // Returns the shared list itself, so changes made through it reach Widget.widgets.
        return Widget.widgets;
    }

    public static int nextSeed() {
        return 0x1aa597;
    }

    public static String[] getMessageLines(SpeechBubble bubble) {
        return SpeechBubble.messagesOf(bubble);
    }

    public static Unit4 getPanel(SpeechBubble bubble) {
        return SpeechBubble.panelOf(bubble);
    }

    /**
     * arcWidth and arcHeight set the rounding of the corners.
     */
    public static void drawBox(ScaledGraphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        g.fillScaledRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /**
     * Read fresh on every call, so a change to GameConfig.offsetX shows at once.
     */
    public static int getBaseX() {
        return GameConfig.offsetX;
    }

    /** Label of the create soft key (its text is not in the code). */
    public static String getImage() {
        return "";
    }

    /** The fire key's flag. */
    public static int getKeyCode() {
        return 5;
    }

    /** The gender row's button (8002). */
    public static Sprite getPrimarySprite(MenuScreen2 screen) {
        return MenuScreen2.guardedPrevButton(screen);
    }

    public static int getTitleId() {
        return 0x1ac1c6;
    }

    public static int spriteWidth(Sprite sprite) {
        return sprite.width;
    }

    /** The highlighted row's fill. */
    public static void drawFrame(ScaledGraphics g, int x, int y, int width, int height) {
        g.fillScaledRect(x, y, width, height);
    }

    public static void drawSlot(EntryScreen slot, ScaledGraphics g) {
        slot.paint(g);
    }

    public static void updateSlot(EntryScreen slot) {
        slot.tick();
    }
}
