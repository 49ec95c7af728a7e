/*
 * Shows a text bubble above a unit panel, counts down its lifetime and draws it a little higher as
 * fadeFrames runs down. create picks the width, wraps the text, binds the bubble to the panel
 * through effectTarget and appends it to the board draw list. show splits a message into parts
 * and, when there are several, attaches a sprite with event id 8000; onEvent answers that id by
 * spawning the bubble for the next part. update follows the panel position each frame and passes
 * the bubble to addWidget once its time runs out or the panel's owner is no longer this bubble.
 * The static current field marks the bubble of the chain in progress, and guarded static accessors
 * expose the fields.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

public final class SpeechBubble extends Widget implements Listener {

    /**
     * Default width; create narrows it to 64 for text shorter than 10, or sets it to 128 in
     * display mode 128.
     */
    private int width = 100;
    /**
     * Frames left to live; update lowers it by one per call, stops at zero, and zero triggers the
     * hand-off at the end of update.
     */
    private int timeLeft;
    /**
     * Set to 7 by create and lowered to no less than 1 by update; draw adds it to every y
     * coordinate, so the bubble moves up six pixels over its first six frames.
     */
    private int fadeFrames;
    private String[] lines;
    private int offsetX;
    private int offsetY;
    /**
     * Set only in update, as the unit size plus 10.
     */
    private int height;
    private Unit4 panel;
    /**
     * Position of this bubble's text within messages; onEvent adds one to find the next part.
     */
    private int index;
    /**
     * All parts of a chained message; a bubble made by create alone leaves it null.
     */
    private String[] messages;
    public Sprite thread;

    /**
     * Bubble of the chain in progress; onEvent replaces it with each new part and sets it to null
     * after the last.
     */
    public static SpeechBubble current;

    public static SpeechBubble create(String text, int duration, Unit4 panel) {
        SpeechBubble sb = new SpeechBubble();
        // Both checks run in order, so the display mode wins: text shorter than 10 in mode 128
        // still ends up 128 wide.
        if (BitUtil.textLength(text) < 10) {
            sb.width = 64;
        }
        if (Engine.displayMode() == 128) {
            sb.width = 128;
        }
        // Wraps with 10 pixels of margin, so a 64-wide bubble wraps at 54.
        sb.lines = GuardedAccessors.wrapText(Engine.fontTable(), text, WidgetAccessors.width(sb) - 10);
        sb.timeLeft = duration;
        sb.panel = panel;
        sb.offsetX = WidgetAccessors.unitOffsetX(panel);
        sb.offsetY = WidgetAccessors.unitOffsetY(panel);
        // Binds the bubble to the panel; onEvent resets this field to null when a chain ends.
        panel.effectTarget = sb;
        sb.fadeFrames = 7;
        WidgetAccessors.appendWidget(Board.getDrawList(), sb);
        return sb;
    }

    public static void show(String message, Unit4 target) {
        short[] keys = GuardedAccessors.keyTable();
        int key = GuardedAccessors.mix(PanelAccessors.nextSeed());
        // The separator passed to split comes from a keyed lookup into the key table, its indices
        // mixed from seed values; the final 0 is forwarded unchanged.
        String[] parts = ValueAccessors.split(message, ValueAccessors.keyed(keys, GuardedAccessors.mix(BitUtil.keyA()) ^ 0x6E5, GuardedAccessors.mix(WidgetAccessors.seedB()) ^ 0x1AC1A5, key ^ 0x1AA597), 0);
        // A single part needs no chain: its bubble lives 1000 frames and no sprite is attached.
        if (parts.length == 1) {
            Engine.spawn(parts[0], 1000, target);
        } else {
            SpeechBubble bubble = Engine.spawn(parts[0], 1000, target);
            current = bubble;
            bubble.index = 0;
            // The remaining parts and the sprite are stored through Board.currentBubble(); the
            // 8000 given to the Sprite is the event id onEvent handles to advance the chain.
            Board.currentBubble().messages = parts;
            Board.currentBubble().thread = new Sprite(GuardedAccessors.spriteImage(), Board.currentBubble(), 8000, null);
        }
    }

    // Static accessors; each result is gated by a global check value.
    public static int offsetYOf(Object o) {
        int result;
        // Each wrapper calls the matching getter, which applies its own check, so a field value
        // comes back only when both checks pass; otherwise the default 0 or null is returned and
        // the cast never runs.
        if (Engine.guardLevel() > 0) {
            result = getOffsetY((SpeechBubble) o);
        } else {
            result = 0;
        }
        return result;
    }

    public static int widthOf(Object o) {
        int result;
        if (Engine.guardLevel() > 0) {
            result = getWidth((SpeechBubble) o);
        } else {
            result = 0;
        }
        return result;
    }

    public static String[] linesOf(Object o) {
        String[] result;
        if (Engine.guardLevel() > 0) {
            result = getLines((SpeechBubble) o);
        } else {
            result = null;
        }
        return result;
    }

    public static int getHeight(Object o) {
        int result;
        if (BitUtil.guardValue() > 0) {
            result = ((SpeechBubble) o).height;
        } else {
            result = 0;
        }
        return result;
    }

    public static int indexOf(Object o) {
        int result;
        if (Engine.guardState() > 0) {
            result = getIndex((SpeechBubble) o);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Unlike most getters here this check also passes when the value is zero.
     */
    public static int getIndex(Object o) {
        int result;
        if (Board.guardState() >= 0) {
            result = ((SpeechBubble) o).index;
        } else {
            result = 0;
        }
        return result;
    }

    public static String[] getMessages(Object o) {
        String[] result;
        if (GuardedAccessors.guardValue() > 0) {
            result = ((SpeechBubble) o).messages;
        } else {
            result = null;
        }
        return result;
    }

    public static int getOffsetX(Object o) {
        int result;
        if (BitUtil.guardValue() >= 0) {
            result = ((SpeechBubble) o).offsetX;
        } else {
            result = 0;
        }
        return result;
    }

    public static int timeLeftOf(Object o) {
        int result;
        if (Engine.guardState() >= 0) {
            result = getTimeLeft((SpeechBubble) o);
        } else {
            result = 0;
        }
        return result;
    }

    public static int fadeFramesOf(Object o) {
        int result;
        if (Engine.guardLevel() > 0) {
            result = getFadeFrames((SpeechBubble) o);
        } else {
            result = 0;
        }
        return result;
    }

    public static int heightOf(Object o) {
        int result;
        if (Engine.guardState() >= 0) {
            result = getHeight((SpeechBubble) o);
        } else {
            result = 0;
        }
        return result;
    }

    public static int getFadeFrames(Object o) {
        int result;
        if (GuardedAccessors.guardValue() > 0) {
            result = ((SpeechBubble) o).fadeFrames;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getOffsetY(Object o) {
        int result;
        if (GuardedAccessors.guardValue() > 0) {
            result = ((SpeechBubble) o).offsetY;
        } else {
            result = 0;
        }
        return result;
    }

    public static String[] messagesOf(Object o) {
        String[] result;
        // This wrapper passes only on a negative sign value, and getMessages then needs a positive
        // guardValue as well.
        if (Engine.guardSign() < 0) {
            result = getMessages((SpeechBubble) o);
        } else {
            result = null;
        }
        return result;
    }

    public static String[] getLines(Object o) {
        String[] result;
        if (BitUtil.guardValue() >= 0) {
            result = ((SpeechBubble) o).lines;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns the one-element table set by cinitclone, or null after clears.
     */
    public static short[] getShortTable() {
        short[] result;
        if (BitUtil.guardValue() > 0) {
            result = SpeechBubble.shortTable;
        } else {
            result = null;
        }
        return result;
    }

    public static int offsetXOf(Object o) {
        int result;
        if (Board.guardSign() <= 0) {
            result = getOffsetX((SpeechBubble) o);
        } else {
            result = 0;
        }
        return result;
    }

    public static Unit4 panelOf(Object o) {
        Unit4 result;
        if (Board.guardLevel() > 0) {
            result = getPanel((SpeechBubble) o);
        } else {
            result = null;
        }
        return result;
    }

    public static int getWidth(Object o) {
        int result;
        if (Engine.guardMode() <= 0) {
            result = ((SpeechBubble) o).width;
        } else {
            result = 0;
        }
        return result;
    }

    public static int getTimeLeft(Object o) {
        int result;
        if (BitUtil.guardValue() >= 0) {
            result = ((SpeechBubble) o).timeLeft;
        } else {
            result = 0;
        }
        return result;
    }

    public static short[] shortTableOf() {
        short[] result;
        if (Board.guardLevel() > 0) {
            result = getShortTable();
        } else {
            result = null;
        }
        return result;
    }

    public static int intValueOf(Object o) {
        int result;
        if (Board.guardLevel() > 0) {
            result = Board.intValue(o);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Casts o to short[], so any other argument throws ClassCastException once the check has
     * passed.
     */
    public static String decode(Object o, int start, int length, int key) {
        String result;
        if (Board.guardSign() < 0) {
            result = Board.decode((short[]) o, start, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Passes only for a negative guardMode, while getWidth also accepts zero, so panelOf can yield
     * null even when widthOf yields a value.
     */
    public static Unit4 getPanel(Object o) {
        Unit4 result;
        if (Engine.guardMode() < 0) {
            result = ((SpeechBubble) o).panel;
        } else {
            result = null;
        }
        return result;
    }

    @Override
    public final void update() {
        // Position and height are refreshed only while a panel is attached; otherwise the last
        // values stay.
        if (PanelAccessors.getPanel(this) != null)
        {
            offsetX = WidgetAccessors.unitOffsetX(PanelAccessors.getPanel(this));
            offsetY = WidgetAccessors.unitOffsetY(PanelAccessors.getPanel(this));
            height = GuardedAccessors.unitSize(PanelAccessors.getPanel(this)) + 10;
        }
        // The check keeps timeLeft from going below zero: from 1000 it reaches 0 after 1000
        // updates and then stays there.
        if (WidgetAccessors.timeLeft(this) > 0) {
            timeLeft = WidgetAccessors.timeLeft(this) - 1;
        }
        // Stops at 1, not 0, so draw always adds at least one pixel.
        if (ValueAccessors.fadeFrames(this) > 1) {
            fadeFrames = ValueAccessors.fadeFrames(this) - 1;
        }
        // Any one of three cases hands the bubble to addWidget on both lists: the panel's owner is
        // some other object, the panel has no owner, or time has run out; a bubble without a panel
        // only leaves through the timeout.
        if ((PanelAccessors.getPanel(this) != null && ValueAccessors.ownerOf(PanelAccessors.getPanel(this)) != null && ValueAccessors.ownerOf(PanelAccessors.getPanel(this)) != this) || (PanelAccessors.getPanel(this) != null && ValueAccessors.ownerOf(PanelAccessors.getPanel(this)) == null) || WidgetAccessors.timeLeft(this) == 0) {
            WidgetAccessors.addWidget(PanelAccessors.getWidgetList(), this);
            WidgetAccessors.addWidget(Board.getDrawList(), this);
        }
    }

    @Override
    public final void onEvent(int eventId, Object param) {
        if (eventId == 8000) {
            // With three parts and the current index at 2, nextIndex is 3, which is not below the
            // length 3, so the chain ends.
            int nextIndex = Engine.currentIndex(Board.currentBubble()) + 1;
            if (nextIndex >= PanelAccessors.getMessageLines(Board.currentBubble()).length) {
                // Ending releases the panel and clears current, so no bubble stays bound to it.
                PanelAccessors.getPanel(Board.currentBubble()).effectTarget = null;
                current = null;
            } else {
                // The next part gets the current bubble's remaining timeLeft, not a fresh 1000.
                SpeechBubble bubble = Engine.spawn(PanelAccessors.getMessageLines(Board.currentBubble())[nextIndex], WidgetAccessors.timeLeft(Board.currentBubble()), PanelAccessors.getPanel(Board.currentBubble()));
                bubble.index = nextIndex;
                bubble.messages = PanelAccessors.getMessageLines(Board.currentBubble());
                bubble.thread = WidgetAccessors.newSprite(Board.currentBubble());
                current = bubble;
            }
        }
    }

    @Override
    public final void draw(ScaledGraphics g) {
        // Every y below shares the base cy - padding - 15 + fadeFrames.
        int cx = BitUtil.widgetX(this);
        int cy = BitUtil.widgetY(this);
        BitUtil.setColor(g, 0xFFFFFF);
        // With 2 lines, padding 0 and fadeFrames 7 the base is cy - 8, so the box top is cy - 42
        // and its height is 37; the frame drawn next is one pixel narrower and shorter, over the
        // filled box.
        PanelAccessors.drawBox(g, cx - WidgetAccessors.width(this) / 2 - 1, cy - BitUtil.widgetPadding(this) - 15 + ValueAccessors.fadeFrames(this) - Board.textLines(this).length * 12 - 10, WidgetAccessors.width(this) + 2, (Board.textLines(this).length + 1) * 12 + 1, 12, 12);
        BitUtil.setColor(g, 0x000000);
        ValueAccessors.drawFrame(g, cx - WidgetAccessors.width(this) / 2 - 1, cy - BitUtil.widgetPadding(this) - 15 + ValueAccessors.fadeFrames(this) - Board.textLines(this).length * 12 - 10, WidgetAccessors.width(this) + 1, (Board.textLines(this).length + 1) * 12, 12, 12);
        // Image 941 is drawn at cx - 3, two pixels below the base.
        Engine.drawImage(g, 941, cx - 3, cy - BitUtil.widgetPadding(this) - 15 + ValueAccessors.fadeFrames(this) + 2, 0, 17);
        for (int i = 0; i < Board.textLines(this).length; i++) {
            // Line i sits at base + 12 * i - 12 * n - 4, so with 2 lines the text is at base - 28
            // and base - 16, inside the box.
            BitUtil.drawGlyph(WidgetAccessors.glyphImage(), g, Board.textLines(this)[i], cx, cy - BitUtil.widgetPadding(this) - 15 + ValueAccessors.fadeFrames(this) + i * 12 - Board.textLines(this).length * 12 - 4, 2);
        }
    }

    private static short[] shortTable;
    /**
     * After this, getShortTable returns null until cinitclone runs again.
     */
    public static void clears() { current = null; shortTable = null; }
    public SpeechBubble() {}
    static { Static.regClass(52); cinitclone(); }
    public static void cinitclone() { shortTable = new short[] { 545 }; }
}
