/*
 * Static forwarders between speech bubbles, units and widget lists, plus a fixed seed and a
 * default font taken from main.Board.
 */
package unnamed;

public class WidgetAccessors {
    public static int width(SpeechBubble bubble) {
        return SpeechBubble.widthOf(bubble);
    }

    /**
     * The x and y offsets read attrM2 and targetY, the same fields that WorldAccessors.cellX and
     * cellY read.
     */
    public static int unitOffsetX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int unitOffsetY(Unit4 unit) {
        return unit.targetY;
    }

    public static void appendWidget(SyncVector list, Widget widget) {
        list.addElement(widget);
    }

    /** Takes the object off the list. */
    public static void addWidget(SyncVector list, Widget widget) {
        list.removeElement(widget);
    }

    public static int seedB() {
        return 0x1ac1a4;
    }

    public static Sprite newSprite(SpeechBubble bubble) {
        // Builds a fresh Sprite on every call, with the bubble itself as its second argument.
        return new Sprite(main.GuardedAccessors.spriteImage(), bubble, 8000, null);
    }

    public static int timeLeft(SpeechBubble bubble) {
        return SpeechBubble.timeLeftOf(bubble);
    }

    public static BitmapFont glyphImage() {
        return main.Board.defaultFont();
    }
}
