package unnamed;

public class PanelAccessors {
    /** The map screen's list of world objects. */
    public static SyncVector getWidgetList() {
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

    public static void drawBox(ScaledGraphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        g.fillScaledRoundRect(x, y, width, height, arcWidth, arcHeight);
    }
}
