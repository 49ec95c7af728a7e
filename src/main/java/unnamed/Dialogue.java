/*
 * Runs a one-line text ticker. handleInput queues messages in a SyncVector, and advanceState,
 * called repeatedly, moves them one at a time through a cycle of modes (0, 2, 3, 4, 5, then back
 * to 0) that ease position in, hold for a count of steps, scroll out, pause and pull the next
 * item. draw paints the current label at the tracked position. All state is static and shared by
 * these methods. Most reads go through small accessors that return a field only while some outside
 * counter passes a check, and 0 or null otherwise.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class Dialogue {
    /**
     * FIFO of pending TextItem entries: mode 5 removes index 0, and handleInput appends at the
     * end.
     */
    private static SyncVector buffer;
    /**
     * The item being shown; set in mode 5 and cleared to null there when the queue is empty.
     */
    private static TextItem current;
    /**
     * State of the cycle in advanceState: 0 eases in, 2 counts a hold, 3 scrolls out, 4 counts a
     * pause, 5 pulls the next item. No code here sets 1.
     */
    private static int mode;
    private static int step;
    private static int position;
    private static int offset;
    private static int flag;
    private static short[] shortTable;
    /**
     * Starts at 15, is raised to 20 on each advanceState while expanded, and is set to 0 when the
     * queue empties while expanded.
     */
    public static int limit;

    public static void cinitclone() {
        shortTable = new short[]{1429, 1433, 2342, 2346};
        buffer = new SyncVector();
        // Starting in mode 5 makes the first advanceState pull from the queue rather than animate
        // with no item.
        mode = 5;
        flag = 2;
        limit = 15;
    }

    static {
        // Registers the class under id 169 before cinitclone sets the fields.
        Static.regClass(169);
        cinitclone();
    }

    /**
     * Each branch reads mode through GuardedAccessors.getMode(), updates position or step, and
     * switches mode when its end condition holds.
     */
    public static void advanceState() {
        if (GuardedAccessors.isExpanded()) {
            limit = 20;
        }

        if (unnamed.GuardedAccessors.getMode() == 0) {
            // Eases one third of the remaining distance from getTop() toward getLeft(). With top
            // 128 and left 8 this gives 128 + (8 - 128) / 3 = 88.
            position = unnamed.GuardedAccessors.getTop() + (GuardedAccessors.getLeft() - unnamed.GuardedAccessors.getTop()) / 3;
            // Within 3 of the left edge, integer division would give steps of 0, so the code snaps
            // to left + 2 and starts the hold instead of stalling.
            if (position - GuardedAccessors.getLeft() < 3) {
                position = GuardedAccessors.getLeft() + 2;
                mode = 2;
                step = 0;
            }
        } else if (unnamed.GuardedAccessors.getMode() == 2) {
            // Holds one step per character: mode changes only when step exceeds
            // BitUtil.labelLength of the current item.
            int nextStep = GuardedAccessors.getStepCount() + 1;
            step = nextStep;
            if (nextStep > BitUtil.labelLength(unnamed.GuardedAccessors2.getCurrent())) {
                mode = 3;
                step = 0;
            }
        } else if (unnamed.GuardedAccessors.getMode() == 3) {
            // Moves by 6 while getTop() + getItemHeight() is more than 160 below getLeft() +
            // width, and by 2 after that.
            if (unnamed.GuardedAccessors.getTop() + unnamed.GuardedAccessors.getItemHeight() < GuardedAccessors.getLeft() + Engine.getWidth() - 160) {
                position = unnamed.GuardedAccessors.getTop() - 6;
            } else {
                position = unnamed.GuardedAccessors.getTop() - 2;
            }

            // Once that sum drops below getLeft(), a 10-step pause begins.
            if (unnamed.GuardedAccessors.getTop() + unnamed.GuardedAccessors.getItemHeight() < GuardedAccessors.getLeft()) {
                mode = 4;
                step = 0;
            }
        } else if (unnamed.GuardedAccessors.getMode() == 4) {
            int nextStep = GuardedAccessors.getStepCount() + 1;
            step = nextStep;
            // Step 11 is the first to exceed 10 and hands control to mode 5.
            if (nextStep > 10) {
                mode = 5;
                step = 0;
            }
        } else if (unnamed.GuardedAccessors.getMode() == 5) {
            // The head of the queue is always removed. If its label equals the shown one, it is
            // dropped, mode stays 5, and the next tick tries the following entry.
            if (unnamed.GuardedAccessors.sizeOf(getBufferSafe()) > 0) {
                TextItem item = (TextItem) Engine.getEntryAt(getBufferSafe());
                unnamed.GuardedAccessors.clearAt(getBufferSafe(), 0);
                if (unnamed.GuardedAccessors2.getCurrent() == null || !Board.matches(ValueAccessors.getLabel(item), ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()))) {
                    current = item;
                    // Records the new label's width, which mode 3 scrolls past, before the new item
                    // starts at the right edge in mode 0.
                    offset = GuardedAccessors.textWidth(unnamed.GuardedAccessors2.fontOf(item), ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()));
                    step = 0;
                    mode = 0;
                    position = Engine.getWidth();
                }
            } else {
                // An empty queue clears the shown item, so draw paints nothing, and mode 5 keeps
                // polling each tick.
                current = null;
                if (GuardedAccessors.isExpanded()) {
                    limit = 0;
                }
            }
        }

    }

    /**
     * Exact repeats of the shown or next queued label are ignored. Messages that share their first
     * 8 characters with either one are merged into it. Anything else is queued with its font and
     * type.
     */
    public static void handleInput(String message, int type, BitmapFont font) {
        // Starts the queued-label scan; the first 8 characters are already known to match, so
        // beginning at 7 skips nothing that differs.
        int index = 7;
        boolean handled = false;
        if (unnamed.GuardedAccessors2.getCurrent() != null && ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()) != null && Board.matches(message, ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()))) {
            handled = true;
        } else if (unnamed.GuardedAccessors.sizeOf(getBufferSafe()) > 0 && Board.matches(message, ValueAccessors.getLabel((TextItem) Engine.peekEntry(getBufferSafe())))) {
            handled = true;
        } else if (BitUtil.length(message) >= 8) {
            // a message sharing its first 8 characters with the shown one continues it
            if (unnamed.GuardedAccessors2.getCurrent() != null && ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()) != null && unnamed.GuardedAccessors.getMode() < 3 && BitUtil.length(ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent())) >= 8 && Board.matches(unnamed.GuardedAccessors2.substring(message, 0, 8), unnamed.GuardedAccessors2.substring(ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()), 0, 8))) {
                int split;
                // Finds the first differing index or the end of the shorter string. Example: shown
                // "Loading level 1" and message "Loading level 2" agree through index 13, so split
                // ends at 14 and tail is "2".
                for (split = 7; split < BitUtil.length(message) && split < BitUtil.length(ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent())) && unnamed.GuardedAccessors.charAt(message, split) == unnamed.GuardedAccessors.charAt(ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()), split); ++split) {
                }

                String tail = unnamed.GuardedAccessors2.substring(message, split, BitUtil.length(message));
                TextItem item = unnamed.GuardedAccessors2.getCurrent();
                StringBuffer merged = new StringBuffer(Engine.toBuffer(ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent())));
                short[] keys = unnamed.GuardedAccessors.getKeys();
                int keyIndex = ValueAccessors.hashOf(Board.getKeyIndex());
                // The shown label becomes its old text, then a string decoded from the key table
                // using arguments XOR-combined with hashes of outside values, then the tail.
                item.label = BitUtil.toText(Engine.append(Engine.append(merged,
                        ValueAccessors.decodeKey(keys,
                                0x1aba48 ^ ValueAccessors.hashOf(unnamed.GuardedAccessors.getKeyA()),
                                0x1ac980 ^ ValueAccessors.hashOf(GuardedAccessors.getSeedD()),
                                keyIndex ^ 0x1abb90)), tail));
                // Restarting mode 2 at step 0 gives the longer label a full hold. This branch runs
                // only while mode is below 3, so a label that is scrolling out is not extended.
                mode = 2;
                step = 0;
                handled = true;
            } else if (unnamed.GuardedAccessors.sizeOf(getBufferSafe()) > 0) {
                // Applies the same merge to the next queued item. That item is not shown yet, so
                // mode and step are left alone; this branch decodes with decodeShift and different
                // seeds.
                String queued = ValueAccessors.getLabel((TextItem) Engine.peekEntry(getBufferSafe()));
                if (BitUtil.length(queued) >= 8 && Board.matches(unnamed.GuardedAccessors2.substring(message, 0, 8), unnamed.GuardedAccessors2.substring(queued, 0, 8))) {
                    for (; index < BitUtil.length(message) && index < BitUtil.length(queued) && unnamed.GuardedAccessors.charAt(message, index) == unnamed.GuardedAccessors.charAt(queued, index); ++index) {
                    }

                    String tail = unnamed.GuardedAccessors2.substring(message, index, BitUtil.length(message));
                    StringBuffer merged = new StringBuffer(Engine.toBuffer(queued));
                    short[] keys = unnamed.GuardedAccessors.getKeys();
                    int keyIndex = ValueAccessors.hashOf(GuardedAccessors.getSeedC());
                    // The merged buffer is built here and stored back into the queued item.
                    ((TextItem) Engine.peekEntry(getBufferSafe())).label = BitUtil.toText(Engine.append(Engine.append(merged,
                            ValueAccessors.decodeShift(keys,
                                    0x1ab2c3 ^ ValueAccessors.hashOf(ValueAccessors.getSeedA()),
                                    0x1aba2a ^ ValueAccessors.hashOf(BitUtil.getSeedB()),
                                    keyIndex ^ 0x1ab4cc)), tail));
                    handled = true;
                }
            }
        }

        if (!handled) {
            // Sets flag to 1 only when a message is queued and the width is 128; otherwise flag
            // keeps its value, which is 2 at start.
            if (Engine.getWidth() == 128) {
                flag = 1;
            }

            // When 11 or more entries are waiting, the oldest is dropped before the add, so a
            // queue of 11 stays at 11.
            if (unnamed.GuardedAccessors.sizeOf(getBufferSafe()) > 10) {
                unnamed.GuardedAccessors.clearAt(getBufferSafe(), 0);
            }

            unnamed.GuardedAccessors.addItem(getBufferSafe(), new TextItem(message, font, type));
        }

    }

    /**
     * Paints only while an item is current. It draws a border-height frame, then either a cursor
     * box padded 6 and 4 around one row or, when expanded, a clip 0 and a one-row background fill.
     * It then draws a row frame and the label at x getTop(), y 5.
     */
    public static void draw(ScaledGraphics g) {
        unnamed.GuardedAccessors2.prepare();
        int width = Engine.getWidth();
        if (unnamed.GuardedAccessors2.getCurrent() != null) {
            Board.drawFrame(g, 0, 0, Engine.getWidth(), Board.getBorder());
            if (!GuardedAccessors.isExpanded()) {
                BitUtil.drawCursor(-6, -4, width + 10, Board.getRowHeight() + 8, g);
            } else {
                BitUtil.setClip(g, 0);
                unnamed.GuardedAccessors.fillBackground(g, 0, 0, width, Board.getRowHeight());
            }

            Board.drawFrame(g, 0, 0, width, Board.getRowHeight() + 5);
            BitUtil.drawLabel(unnamed.GuardedAccessors2.fontOf(unnamed.GuardedAccessors2.getCurrent()), g, ValueAccessors.getLabel(unnamed.GuardedAccessors2.getCurrent()), unnamed.GuardedAccessors.getTop(), 5, 0);
        }

    }

    /**
     * Returns offset only while BitUtil.getDepth() is positive, and 0 otherwise; the accessors
     * below follow the same pattern with their own tests.
     */
    public static int getOffsetIfSet() {
        return BitUtil.getDepth() > 0 ? offset : 0;
    }

    public static int getFlagIfSet() {
        return BitUtil.getDepth() >= 0 ? flag : 0;
    }

    public static TextItem getCurrentIfSet() {
        return StringDecoder.getLength() < 0 ? current : null;
    }

    public static int getModeIfActive() {
        return GuardedAccessors.getTimerCount() > 0 ? mode : 0;
    }

    public static int getStepIfActive() {
        return Engine.getSpare() < 0 ? getStep() : 0;
    }

    public static BitmapFont getStyleIfActive(Object item) {
        return Engine.getCount() > 0 ? getStyle((TextItem) item) : null;
    }

    public static int getStep() {
        return unnamed.GuardedAccessors2.getPhase() <= 0 ? step : 0;
    }

    public static BitmapFont getStyle(Object item) {
        return StringDecoder.getLength() <= 0 ? ((TextItem) item).style : null;
    }

    /**
     * Every queue operation above goes through this method. The queue therefore reads as null
     * unless Engine.getSpare() and GuardedAccessors2.getPhase() are both at most 0.
     */
    public static SyncVector getBufferSafe() {
        return Engine.getSpare() <= 0 ? getBufferIfSet() : null;
    }

    /**
     * The table argument must be a short[], or the cast throws ClassCastException. The range is
     * decoded only while Engine.getCount() is not negative.
     */
    public static String decodeSlice(Object table, int start, int length, int key) {
        return Engine.getCount() >= 0 ? GuardedAccessors.decodeRange((short[]) table, start, length, key) : null;
    }

    public static SyncVector getBufferIfSet() {
        return unnamed.GuardedAccessors2.getPhase() <= 0 ? buffer : null;
    }

    public static TextItem getCurrentSafe() {
        return Engine.getSpare() <= 0 ? getCurrentIfSet() : null;
    }

    public static String decodeSliceAlt(Object table, int start, int length, int key) {
        return Board.getMarker() < 0 ? GuardedAccessors.decodeRangeAlt((short[]) table, start, length, key) : null;
    }

    public static short[] getShortTableIfReady() {
        return Board.getState() >= 0 ? shortTable : null;
    }

    /**
     * Returns the key table only when Engine.getCount() is positive and Board.getState() is not
     * negative.
     */
    public static short[] getKeysSafe() {
        return Engine.getCount() > 0 ? getShortTableIfReady() : null;
    }

    public static int getPosition() {
        return StringDecoder.getLength() <= 0 ? position : 0;
    }

    /**
     * Returns position only when both Engine.getAvailable() and StringDecoder.getLength() are at
     * most 0.
     */
    public static int getPositionOrZero() {
        return Engine.getAvailable() <= 0 ? getPosition() : 0;
    }

    public static int getOffsetOrZero() {
        return Board.getPendingCount() > 0 ? getOffsetIfSet() : 0;
    }

    public static int findIndex(Object value) {
        return unnamed.GuardedAccessors2.getSearchState() < 0 ? Board.indexOf(value) : 0;
    }

    public static int getFlagOrZero() {
        return Engine.getRemaining() > 0 ? getFlagIfSet() : 0;
    }

    public static int getModeOrZero() {
        return Engine.getRemaining() > 0 ? getModeIfActive() : 0;
    }

    /**
     * Sets every static field to zero or null, including the queue and the key table. cinitclone
     * restores the starting values: mode 5, flag 2, limit 15 and a new queue.
     */
    public static void clears() {
        limit = 0;
        buffer = null;
        current = null;
        mode = 0;
        step = 0;
        position = 0;
        offset = 0;
        flag = 0;
        shortTable = null;
    }
}
