/*
 * Keeps the scroll state of a list laid out along one axis, or a grid with several items per row,
 * and turns pointer input into dragging, flinging and item selection. configure sets the item
 * size, axis and scroll limit. computeMove reads the pointer and returns a Cursor with the chosen
 * index. update applies any fling and eases the drawn positions toward the scroll targets. draw
 * and drawRegion then clip a canvas and shift it by the drawn positions, with scrollY and cursor
 * serving the vertical axis and scrollX and offset the horizontal one.
 */
package app.delivery;

import main.CanvasAccess;
import main.GuardChecks;
import main.ListAccess;
import main.PointerAccess;
import main.ScrollAccess;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.ScrollFields;

public final class ScrollList {
    /**
     * Shared slot for one list; within this class it is only ever cleared, by clears().
     */
    public static ScrollList instance;
    /**
     * Drawn horizontal position: update steps it toward scrollX, a horizontal drag moves it by the
     * raw pointer delta, and draw shifts the canvas by its negative.
     */
    public int offset;
    /**
     * Drawn vertical position, handled like offset but following scrollY; a vertical tap on
     * release copies it into scrollY.
     */
    public int cursor;
    public int viewWidth;
    public int viewHeight;
    /**
     * Subtracted from the content length to form the horizontal scroll limit in configure.
     */
    public int padding;
    /**
     * Subtracted from the content length to form the vertical scroll limit in configure.
     */
    public int margin;
    /**
     * Size of one item along the scroll axis, and the divisor when a pointer position is turned
     * into an item index.
     */
    public int itemHeight;

    /**
     * Horizontal scroll target, clamped between 0 and the horizontal limit after every change.
     */
    private int scrollX;
    /**
     * Vertical scroll target, clamped between 0 and the vertical limit after every change.
     */
    private int scrollY;

    /**
     * Four times the horizontal gap between target and drawn position, added into flags by update.
     */
    private int velocityY;
    /**
     * Four times the vertical gap between target and drawn position, added into flagsNibble by
     * update.
     */
    private int velocityX;

    /**
     * Sub-pixel remainder of the horizontal ease in sixteenths; only its low four bits survive
     * each update.
     */
    private int flags;
    /**
     * Sub-pixel remainder of the vertical ease, kept the same way as flags.
     */
    private int flagsNibble;

    /**
     * Horizontal scroll limit written by configure, never left below 0.
     */
    private int rowOffset;
    /**
     * Vertical scroll limit written by configure, never left below 0.
     */
    private int colOffset;

    /**
     * Count of computeMove calls during a drag; above 5, a press that has not moved becomes a long
     * press.
     */
    private int pauseTicks;

    /**
     * Pointer coordinate where the press began, or -1000 once a long press or tap has used it, so
     * later comparisons with the pointer fail.
     */
    private int score;
    /**
     * Last three pointer samples along the axis, newest at index 0, giving the per-call delta and
     * the release speed.
     */
    private int[] history = new int[3];

    /**
     * True while a drag that began inside the list is in progress.
     */
    private boolean done;
    /**
     * Set when a press lands while a fling is still running, so that press only stops the fling
     * and cannot select an item.
     */
    private boolean reversed;

    /**
     * Fling speed in hundredths of a pixel per update; its sign gives the direction and it shrinks
     * by a tenth each call.
     */
    private int penalty;
    /**
     * Index of the selected item, or -1 when none is chosen.
     */
    private int bestIndex;
    /**
     * Items per row; above 1 the vertical index is computed as a grid cell.
     */
    private int rows;
    private boolean vertical = true;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public static void cinitclone() {
    }

    // Static field accessors, each behind a guard check.
    public static int readFlags(final Object o) {
        return (CanvasAccess.guardValue() > 0) ? ((ScrollList) o).flags : 0;
    }
    /**
     * The Gated readers wrap a plain reader in a second guard, so they return the field only when
     * both checks pass; otherwise they give 0, false or null.
     */
    public static int readColOffsetGated(final Object o) {
        return (CanvasAccess.guardLevel() < 0) ? readColOffset((ScrollList) o) : 0;
    }
    public static int readScoreGated(final Object o) {
        return (PointerAccess.guardValue() <= 0) ? readScore((ScrollList) o) : 0;
    }
    public static boolean readVerticalGated(final Object o) {
        return (PointerAccess.guardLevel() >= 0) ? readVertical((ScrollList) o) : false;
    }
    public static int readPenalty(final Object o) {
        return (CanvasAccess.guardValue() >= 0) ? ((ScrollList) o).penalty : 0;
    }
    public static int readPauseTicks(final Object o) {
        return (GuardedAccessors2.guardValue() == 0) ? ((ScrollList) o).pauseTicks : 0;
    }
    public static int readVelocityXGated(final Object o) {
        return (PointerAccess.guardState() > 0) ? readVelocityX((ScrollList) o) : 0;
    }
    public static int[] readHistoryGated(final Object o) {
        return (PointerAccess.guardState() >= 0) ? readHistory((ScrollList) o) : null;
    }
    public static int readScrollYGated(final Object o) {
        return (PointerAccess.guardMode() <= 0) ? readScrollY((ScrollList) o) : 0;
    }
    public static int readFlagsGated(final Object o) {
        return (CanvasAccess.guardLevel() < 0) ? readFlags((ScrollList) o) : 0;
    }
    public static int readScore(final Object o) {
        return (GuardChecks.guardValue() <= 0) ? ((ScrollList) o).score : 0;
    }
    public static int readBestIndex(final Object o) {
        return (GuardedAccessors2.guardValue() >= 0) ? ((ScrollList) o).bestIndex : 0;
    }
    public static int readBestIndexGated(final Object o) {
        return (PointerAccess.guardMode() <= 0) ? readBestIndex((ScrollList) o) : 0;
    }
    public static int readRows(final Object o) {
        return (BitUtil.guardValue() > 0) ? ((ScrollList) o).rows : 0;
    }
    public static boolean readReversedGated(final Object o) {
        return (CanvasAccess.guardState() >= 0) ? readReversed((ScrollList) o) : false;
    }
    public static int readColOffset(final Object o) {
        return (BitUtil.guardValue() > 0) ? ((ScrollList) o).colOffset : 0;
    }
    public static int readRowOffset(final Object o) {
        return (GuardChecks.guardValue() < 0) ? ((ScrollList) o).rowOffset : 0;
    }
    public static int readScrollXGated(final Object o) {
        return (PointerAccess.guardLevel() > 0) ? readScrollX((ScrollList) o) : 0;
    }
    public static int readRowsGated(final Object o) {
        return (PointerAccess.guardValue() <= 0) ? readRows((ScrollList) o) : 0;
    }
    public static int readScrollX(final Object o) {
        return (GuardedAccessors2.guardValue() <= 0) ? ((ScrollList) o).scrollX : 0;
    }
    public static boolean readDoneGated(final Object o) {
        return (PointerAccess.guardLevel() >= 0) ? readDone((ScrollList) o) : false;
    }
    public static int[] readHistory(final Object o) {
        // Returns the array itself, so writes through the result change this list's history.
        return (PointerAccess.guardPhase() < 0) ? ((ScrollList) o).history : null;
    }
    public static boolean readDone(final Object o) {
        return (GuardChecks.guardValue() <= 0) ? ((ScrollList) o).done : false;
    }
    public static int readScrollY(final Object o) {
        return (ScrollAccess.guardValue() >= 0) ? ((ScrollList) o).scrollY : 0;
    }
    public static boolean readVertical(final Object o) {
        return (GuardChecks.guardValue() <= 0) ? ((ScrollList) o).vertical : false;
    }
    public static int readFlagsNibble(final Object o) {
        return (BitUtil.guardValue() >= 0) ? ((ScrollList) o).flagsNibble : 0;
    }
    public static int readPauseTicksGated(final Object o) {
        return (CanvasAccess.guardLevel() < 0) ? readPauseTicks((ScrollList) o) : 0;
    }
    public static int readRowOffsetGated(final Object o) {
        return (GuardedAccessors2.guardLevel() <= 0) ? readRowOffset((ScrollList) o) : 0;
    }
    public static int readVelocityY(final Object o) {
        return (GuardedAccessors2.guardValue() == 0) ? ((ScrollList) o).velocityY : 0;
    }
    public static int readPenaltyGated(final Object o) {
        return (CanvasAccess.guardState() >= 0) ? readPenalty((ScrollList) o) : 0;
    }
    public static int readFlagsNibbleGated(final Object o) {
        return (CanvasAccess.guardLevel() <= 0) ? readFlagsNibble((ScrollList) o) : 0;
    }
    public static int readVelocityYGated(final Object o) {
        return (PointerAccess.guardValue() <= 0) ? readVelocityY((ScrollList) o) : 0;
    }
    public static int readVelocityX(final Object o) {
        return (CanvasAccess.guardValue() >= 0) ? ((ScrollList) o).velocityX : 0;
    }
    public static boolean readReversed(final Object o) {
        return (ScrollAccess.guardValue() > 0) ? ((ScrollList) o).reversed : false;
    }

    /**
     * Zeroes scroll targets, drawn positions, ease remainders, both limits, padding and margin;
     * item size, view size, axis, rows and the drag and fling fields keep their values. Until
     * configure runs again, both limits are 0 and every clamp pins scrolling at 0.
     */
    public final void reset() {
        this.scrollY = 0;
        this.scrollX = 0;
        this.cursor = 0;
        this.offset = 0;
        this.velocityY = 0;
        this.velocityX = 0;
        this.flags = 0;
        this.flagsNibble = 0;
        this.rowOffset = 0;
        this.colOffset = 0;
        this.padding = 0;
        this.margin = 0;
    }

    /**
     * Sets the scroll target so the item starting at position sits mid-view: subtract half the
     * space left beside one item, then clamp to 0 and the limit. Example: position 300, height
     * 200, item 40 gives 300 - 80 = 220. Only the target moves; update eases the drawn position
     * afterwards.
     */
    public final void centerAt(final int position) {
        if (PointerAccess.isVertical(this)) {
            this.scrollY = position - (ListAccess.getHeight(this) - CanvasAccess.getItemHeight(this)) / 2;
            if (ScrollFields.getScrollY(this) < 0) {
                this.scrollY = 0;
            }
            if (ScrollFields.getScrollY(this) > ScrollFields.getColOffset(this)) {
                this.scrollY = ScrollFields.getColOffset(this);
            }
        } else {
            this.scrollX = position - (BitUtil.getWidth(this) - CanvasAccess.getItemHeight(this)) / 2;
            if (ScrollAccess.getScrollX(this) < 0) {
                this.scrollX = 0;
            }
            if (ScrollAccess.getScrollX(this) > ListAccess.getRowOffset(this)) {
                this.scrollX = ListAccess.getRowOffset(this);
            }
        }
    }

    /**
     * Stores the layout and derives the limit for the chosen axis as total item length minus
     * margin or padding: 10 items of 30 with margin 120 give a vertical limit of 180. Only the
     * active axis limit is written; the other keeps its earlier value.
     */
    public final void configure(final int itemCount, final int itemHeight, final int viewWidth, final int viewHeight, final int padding, final int margin, final boolean vertical, final int rows) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.itemHeight = itemHeight;
        this.padding = padding;
        this.margin = margin;
        this.vertical = vertical;
        this.rows = rows;
        if (vertical) {
            this.colOffset = itemCount * itemHeight - margin;
        } else {
            this.rowOffset = itemCount * itemHeight - padding;
        }
        // A negative result, as when the items are shorter than the subtracted amount, is raised
        // to 0 so the clamps allow no scrolling.
        if (ScrollFields.getColOffset(this) < 0) {
            this.colOffset = 0;
        }
        if (ListAccess.getRowOffset(this) < 0) {
            this.rowOffset = 0;
        }
    }

    /**
     * Clips to the list rectangle, one pixel shorter than its height, clears any translation, then
     * shifts by minus the drawn positions so content drawn in list coordinates appears scrolled.
     * The canvas is left clipped and translated.
     */
    public final void draw(final Canvas2 canvas) {
        CanvasAccess.setClip(canvas, ListAccess.getLeft(this), ListAccess.getTop(this), BitUtil.getWidth(this), ListAccess.getHeight(this) - 1);
        // Translating by the negated current translation returns the origin to 0,0 before the
        // scroll shift is applied.
        CanvasAccess.translate(canvas, -CanvasAccess.getTranslateX(canvas), -CanvasAccess.getTranslateY(canvas));
        CanvasAccess.translate(canvas, -ScrollFields.getOffset(this), -PointerAccess.getCursor(this));
    }

    /**
     * Same steps as draw, but clips to the rectangle given by the caller.
     */
    public final void drawRegion(final Canvas2 canvas, final int x, final int y, final int w, final int h) {
        CanvasAccess.setClip(canvas, x, y, w, h - 1);
        CanvasAccess.translate(canvas, -CanvasAccess.getTranslateX(canvas), -CanvasAccess.getTranslateY(canvas));
        CanvasAccess.translate(canvas, -ScrollFields.getOffset(this), -PointerAccess.getCursor(this));
    }

    /**
     * Advances the drag state for the active axis from one pointer reading: a press inside starts
     * a drag, holding still past 5 calls picks an item, moving scrolls with the finger, and
     * release either taps, confirms a long press, snaps back from past a limit or starts a fling.
     * Returns a new Cursor with the index, whether a selection happened now, and whether a drag
     * continues.
     */
    public final Cursor computeMove() {
        Cursor cursor2 = null;
        if (PointerAccess.isVertical(this)) {
            final int widthX = ListAccess.getLeft(this), heightX = ListAccess.getTop(this), widthY = BitUtil.getWidth(this), heightY = ListAccess.getHeight(this);
            boolean isIndexChanged = false;
            if (CanvasAccess.isPointerDown()) {
                // A fresh press fills every history slot with the same coordinate, so the first
                // delta and the release speed start at 0.
                if (!BitUtil.isDone(this) && PointerAccess.isPointerInRect(widthX, heightX, widthY, heightY)) {
                    for (int i = 0; i < PointerAccess.getHistory(this).length; i++) {
                        PointerAccess.getHistory(this)[i] = PointerAccess.getPointerY();
                    }
                    this.score = PointerAccess.getPointerY();
                    this.done = true;
                    this.bestIndex = -1;
                    // Reads the fling speed before the next line zeroes it, recording whether this
                    // press interrupted a fling.
                    this.reversed = GuardedAccessors2.getPenalty(this) != 0;
                    this.penalty = 0;
                } else if (BitUtil.isDone(this)) {
                    this.pauseTicks = CanvasAccess.getPauseTicks(this) + 1;
                    // A press held in place for more than 5 calls becomes a long press; setting
                    // score to -1000 makes this fire only once.
                    if (CanvasAccess.getPauseTicks(this) > 5 && ListAccess.getScore(this) == PointerAccess.getPointerY() && !ScrollAccess.isReversed(this)) {
                        this.score = -1000;
                        if (ListAccess.getRows(this) > 1) {
                            // Grid index is row times items per row plus column. Example: scroll
                            // 100, pointer 150, top 50, item 40 give row 5; with 3 per row and
                            // column (0 + 90 - 10) / 40 = 2, the index is 17.
                            this.bestIndex = (ScrollFields.getScrollY(this) + PointerAccess.getPointerY() - heightX) / CanvasAccess.getItemHeight(this) * ListAccess.getRows(this) + (ScrollAccess.getScrollX(this) + ListAccess.getPointerX() - widthX) / CanvasAccess.getItemHeight(this);
                        } else {
                            this.bestIndex = (ScrollFields.getScrollY(this) + PointerAccess.getPointerY() - heightX) / CanvasAccess.getItemHeight(this);
                        }
                    }
                    // frameEnd is the pointer movement since the previous call; any movement
                    // cancels a long-press index that is still pending.
                    final int frameEnd = PointerAccess.getPointerY() - PointerAccess.getHistory(this)[0];
                    if (frameEnd != 0 && GuardedAccessors2.getBestIndex(this) != -1) {
                        this.bestIndex = -1;
                    }

                    // Shift the pointer history and record the newest position.
                    for (int i = PointerAccess.getHistory(this).length - 1; i > 0; i--) {
                        PointerAccess.getHistory(this)[i] = PointerAccess.getHistory(this)[i - 1];
                    }
                    PointerAccess.getHistory(this)[0] = PointerAccess.getPointerY();

                    // Content moves opposite to the delta: a finger moving 10 down lowers the
                    // target by 10, then the target is clamped.
                    this.scrollY = ScrollFields.getScrollY(this) - frameEnd;
                    if (ScrollFields.getScrollY(this) < 0) {
                        this.scrollY = 0;
                    }
                    if (ScrollFields.getScrollY(this) > ScrollFields.getColOffset(this)) {
                        this.scrollY = ScrollFields.getColOffset(this);
                    }

                    // The drawn position follows the raw delta without clamping but at half speed
                    // while beyond either limit; with integer division a delta of 1 moves nothing
                    // there.
                    this.cursor = PointerAccess.getCursor(this) - (PointerAccess.getCursor(this) < 0 || PointerAccess.getCursor(this) > ScrollFields.getColOffset(this) ? (frameEnd / 2) : frameEnd);
                }
            }
            // Release is handled only for a drag that began inside the list.
            if (ListAccess.isPointerReleased() && BitUtil.isDone(this)) {
                final int n = PointerAccess.getPointerY();
                final int n2 = PointerAccess.getHistory(this)[0];
                app.main.MainState.touchActive = false;
                // A tap moved under 20 since the last sample and under 20 from the press point,
                // and did not stop a fling. Copying the drawn position into the target prevents an
                // ease, and the index is taken under the pointer.
                if (CanvasAccess.abs(n - n2) < 20 && CanvasAccess.abs(PointerAccess.getPointerY() - ListAccess.getScore(this)) < 20 && !ScrollAccess.isReversed(this)) {
                    this.penalty = 0;
                    this.scrollY = PointerAccess.getCursor(this);
                    this.score = -1000;
                    if (ListAccess.getRows(this) > 1) {
                        this.bestIndex = (ScrollFields.getScrollY(this) + PointerAccess.getPointerY() - heightX) / CanvasAccess.getItemHeight(this) * ListAccess.getRows(this) + (ScrollAccess.getScrollX(this) + ListAccess.getPointerX() - widthX) / CanvasAccess.getItemHeight(this);
                    } else {
                        this.bestIndex = (ScrollFields.getScrollY(this) + PointerAccess.getPointerY() - heightX) / CanvasAccess.getItemHeight(this);
                    }
                    if (ScrollFields.getScrollY(this) < 0) {
                        this.scrollY = 0;
                    }
                    if (ScrollFields.getScrollY(this) > ScrollFields.getColOffset(this)) {
                        this.scrollY = ScrollFields.getColOffset(this);
                    }
                    this.pauseTicks = 0;
                    isIndexChanged = true;
                } else if (GuardedAccessors2.getBestIndex(this) != -1 && CanvasAccess.getPauseTicks(this) > 5) {
                    this.pauseTicks = 0;
                    isIndexChanged = true;
                } else if (GuardedAccessors2.getBestIndex(this) == -1 && !ScrollAccess.isReversed(this)) {
                    if (PointerAccess.getCursor(this) < 0) {
                        this.scrollY = 0;
                    } else if (PointerAccess.getCursor(this) > ScrollFields.getColOffset(this)) {
                        this.scrollY = ScrollFields.getColOffset(this);
                    } else {
                        // The three deltas telescope to the pointer minus the oldest sample, the
                        // movement over the last three calls.
                        final int velocityY = PointerAccess.getPointerY() - PointerAccess.getHistory(this)[0] + (PointerAccess.getHistory(this)[0] - PointerAccess.getHistory(this)[1]) + (PointerAccess.getHistory(this)[1] - PointerAccess.getHistory(this)[2]);
                        // Only a speed beyond 10 either way flings, always at the same size: 25
                        // gives penalty -1000, -40 gives 1000, 8 gives 0, opposite to the finger
                        // as when dragging.
                        this.penalty = -(velocityY > 10 ? 10 : (velocityY < -10 ? -10 : 0)) * 100;
                    }
                }
                // Every release ends the drag and clears the hold count, whichever branch ran.
                this.done = false;
                this.pauseTicks = 0;
                app.main.MainState.touchActive = false;
            }
            cursor2 = new Cursor();
            cursor2.index = GuardedAccessors2.getBestIndex(this);
            cursor2.active = isIndexChanged;
            cursor2.ready = BitUtil.isDone(this);
        } else {
            int widthX = ListAccess.getLeft(this), heightX = ListAccess.getTop(this), widthY = BitUtil.getWidth(this), heightY = ListAccess.getHeight(this);
            boolean isIndexChanged = false;
            if (CanvasAccess.isPointerDown()) {
                if (!BitUtil.isDone(this) && PointerAccess.isPointerInRect(widthX, heightX, widthY, heightY)) {
                    for (int i = 0; i < PointerAccess.getHistory(this).length; i++) {
                        PointerAccess.getHistory(this)[i] = ListAccess.getPointerX();
                    }
                    this.score = ListAccess.getPointerX();
                    this.done = true;
                    this.bestIndex = -1;
                    this.reversed = GuardedAccessors2.getPenalty(this) != 0;
                    this.penalty = 0;

                } else if (BitUtil.isDone(this)) {
                    this.pauseTicks = CanvasAccess.getPauseTicks(this) + 1;
                    if (CanvasAccess.getPauseTicks(this) > 5 && ListAccess.getScore(this) == ListAccess.getPointerX() && !ScrollAccess.isReversed(this)) {
                        this.score = -1000;
                        // Single-row index along X: (scroll + pointer - left) / item size, so
                        // scroll 60, pointer 50, left 10 and item 25 give 4.
                        this.bestIndex = (ScrollAccess.getScrollX(this) + ListAccess.getPointerX() - widthX) / CanvasAccess.getItemHeight(this);
                    }
                    final int frameEnd = ListAccess.getPointerX() - PointerAccess.getHistory(this)[0];
                    if (frameEnd != 0 && GuardedAccessors2.getBestIndex(this) != -1) {
                        this.bestIndex = -1;
                    }

                    // Shift the pointer history and record the newest position.
                    for (int i = PointerAccess.getHistory(this).length - 1; i > 0; i--) {
                        PointerAccess.getHistory(this)[i] = PointerAccess.getHistory(this)[i - 1];
                    }
                    PointerAccess.getHistory(this)[0] = ListAccess.getPointerX();

                    this.scrollX = ScrollAccess.getScrollX(this) - frameEnd;
                    if (ScrollAccess.getScrollX(this) < 0) {
                        this.scrollX = 0;
                    }
                    if (ScrollAccess.getScrollX(this) > ListAccess.getRowOffset(this)) {
                        this.scrollX = ListAccess.getRowOffset(this);
                    }

                    this.offset = ScrollFields.getOffset(this) - (ScrollFields.getOffset(this) < 0 || ScrollFields.getOffset(this) > ListAccess.getRowOffset(this) ? (frameEnd / 2) : frameEnd);
                }
            }
            if (ListAccess.isPointerReleased() && BitUtil.isDone(this)) {
                final int n = ListAccess.getPointerX();
                final int n2 = PointerAccess.getHistory(this)[0];
                app.main.MainState.touchActive = false;
                if (CanvasAccess.abs(n - n2) < 20 && CanvasAccess.abs(ListAccess.getPointerX() - ListAccess.getScore(this)) < 20 && !ScrollAccess.isReversed(this)) {
                    this.penalty = 0;
                    // The horizontal tap copies offset, the horizontal drawn position, into the
                    // target.
                    this.scrollX = ScrollFields.getOffset(this);
                    this.score = -1000;
                    this.bestIndex = (ScrollAccess.getScrollX(this) + ListAccess.getPointerX() - widthX) / CanvasAccess.getItemHeight(this);
                    if (ScrollAccess.getScrollX(this) < 0) {
                        this.scrollX = 0;
                    }
                    if (ScrollAccess.getScrollX(this) > ListAccess.getRowOffset(this)) {
                        this.scrollX = ListAccess.getRowOffset(this);
                    }
                    this.pauseTicks = 0;
                    isIndexChanged = true;
                } else if (GuardedAccessors2.getBestIndex(this) != -1 && CanvasAccess.getPauseTicks(this) > 5) {
                    this.pauseTicks = 0;
                    isIndexChanged = true;
                } else if (GuardedAccessors2.getBestIndex(this) == -1 && !ScrollAccess.isReversed(this)) {
                    if (ScrollFields.getOffset(this) < 0) {
                        this.scrollX = 0;
                    } else if (ScrollFields.getOffset(this) > ListAccess.getRowOffset(this)) {
                        this.scrollX = ListAccess.getRowOffset(this);
                    } else {
                        final int velocityX = ListAccess.getPointerX() - PointerAccess.getHistory(this)[0] + (PointerAccess.getHistory(this)[0] - PointerAccess.getHistory(this)[1]) + (PointerAccess.getHistory(this)[1] - PointerAccess.getHistory(this)[2]);
                        this.penalty = -(velocityX > 10 ? 10 : (velocityX < -10 ? -10 : 0)) * 100;
                    }
                }
                this.done = false;
                this.pauseTicks = 0;
                app.main.MainState.touchActive = false;
            }
            cursor2 = new Cursor();
            cursor2.index = GuardedAccessors2.getBestIndex(this);
            cursor2.active = isIndexChanged;
            cursor2.ready = BitUtil.isDone(this);
        }
        return cursor2;
    }

    /**
     * Runs any fling, then eases both drawn positions toward their targets; nothing moves while a
     * drag is in progress.
     */
    public final void update() {
        if (GuardedAccessors2.getPenalty(this) != 0 && !BitUtil.isDone(this)) {
            if (PointerAccess.isVertical(this)) {
                // Applies the fling in whole pixels, -1000 moving the target 10 toward 0; inside
                // the range the drawn position jumps to the target, so the fling shows without
                // lag.
                this.scrollY = ScrollFields.getScrollY(this) + GuardedAccessors2.getPenalty(this) / 100;
                if (ScrollFields.getScrollY(this) < 0) {
                    this.scrollY = 0;
                } else if (ScrollFields.getScrollY(this) > ScrollFields.getColOffset(this)) {
                    this.scrollY = ScrollFields.getColOffset(this);
                } else {
                    this.cursor = ScrollFields.getScrollY(this);
                }
            } else {
                this.scrollX = ScrollAccess.getScrollX(this) + GuardedAccessors2.getPenalty(this) / 100;
                if (ScrollAccess.getScrollX(this) < 0) {
                    this.scrollX = 0;
                } else if (ScrollAccess.getScrollX(this) > ListAccess.getRowOffset(this)) {
                    this.scrollX = ListAccess.getRowOffset(this);
                } else {
                    this.offset = ScrollAccess.getScrollX(this);
                }
            }
            // Shrinks by 9/10 with truncation, giving -1000, -900, -810, -729, -656, and stops
            // once the magnitude is under 100, when the whole-pixel step would be 0.
            this.penalty = GuardedAccessors2.getPenalty(this) * 9 / 10;
            if (GuardedAccessors2.getPenalty(this) < 100 && GuardedAccessors2.getPenalty(this) > -100) {
                this.penalty = 0;
            }
        }

        if (ScrollFields.getOffset(this) != ScrollAccess.getScrollX(this) && !BitUtil.isDone(this)) {
            // Fixed-point ease: four times the gap is added to a remainder in sixteenths, the >> 4
            // gives the whole pixels to move, and the low four bits remain. A gap of 20 moves 5 at
            // once; a gap of 3 adds 12 and moves nothing, then 24 on the next call moves 1 with 8
            // left.
            this.velocityY = (ScrollAccess.getScrollX(this) - ScrollFields.getOffset(this)) << 2;
            this.flags = GuardedAccessors2.getFlags(this) + ListAccess.getVelocityY(this);
            this.offset = ScrollFields.getOffset(this) + (GuardedAccessors2.getFlags(this) >> 4);
            // For a negative gap the arithmetic shift rounds down and the mask keeps the remainder
            // between 0 and 15.
            this.flags = GuardedAccessors2.getFlags(this) & 0xf;
        }

        if (PointerAccess.getCursor(this) != ScrollFields.getScrollY(this) && !BitUtil.isDone(this)) {
            // Eases the vertical drawn position toward scrollY the same way, using velocityX and
            // flagsNibble.
            this.velocityX = (ScrollFields.getScrollY(this) - PointerAccess.getCursor(this)) << 2;
            this.flagsNibble = ListAccess.getFlagsNibble(this) + PointerAccess.getVelocityX(this);
            this.cursor = PointerAccess.getCursor(this) + (ListAccess.getFlagsNibble(this) >> 4);
            this.flagsNibble = ListAccess.getFlagsNibble(this) & 0xf;
        }
    }

    /**
     * Drops the shared reference held in instance.
     */
    public static void clears() {
        instance = null;
    }
}
