/*
 * Keeps the scroll state of a one-axis list or grid and turns pointer input into scroll motion, a
 * fling and a tapped item. setup stores the view rectangle and computes the largest offset.
 * computeMove is run for pointer input and moves a resting offset and a displayed scroll target.
 * processFling then decays any fling and eases the target toward the offset in 1/16-pixel steps.
 * applyClip clips and translates a render target by the targets. When vertical is set, the code
 * drives offsetX, scrollTargetX and maxOffsetX from pointer Y; otherwise it drives offsetY,
 * scrollTargetY and maxOffsetY from pointer X. The static read and relay methods hand private
 * fields to other classes only while their state checks pass.
 */
package app.core;

import d.main.PointerState;
import main.Board;
import main.Engine;
import main.GuardState;
import main.GuardedAccessors;
import main.ValueAccessors;
import unnamed.GuardedAccessors2;
import unnamed.OffsetAccessors;
import unnamed.ViewAccessors;

public final class ScrollView {
    /**
     * Static shared reference; clears sets it to null, and nothing in this class assigns it.
     */
    public static ScrollView instance;
    /**
     * Displayed scroll positions. A drag moves them directly, processFling eases them toward the
     * offsets, and applyClip translates by their negatives.
     */
    public int scrollTargetY;
    public int scrollTargetX;
    /**
     * contentWidth, itemSize, viewWidth and viewHeight come from setup. computeMove uses them as
     * the left, top, width and height of the pointer hit rectangle, and applyClip uses them as the
     * clip rectangle.
     */
    public int contentWidth;
    public int itemSize;
    public int viewWidth;
    public int viewHeight;
    /**
     * setup multiplies total by this value to get the content length along the scroll axis.
     */
    public int itemCount;
    /**
     * Resting scroll positions, kept within 0 and the matching maximum after each clamp; the
     * scroll targets are eased toward them.
     */
    private int offsetY;
    private int offsetX;
    /**
     * Per-frame easing terms: velocity is four times the gap between offset and target, and
     * animStep carries the sub-step remainder (0 to 15) between frames.
     */
    private int velocityY;
    private int velocityX;
    private int animStepY;
    private int animStepX;
    /**
     * Largest offset along each axis; setup never lets it go below zero.
     */
    private int maxOffsetY;
    private int maxOffsetX;
    /**
     * Counts frames while a drag is held; a count above 5 with the pointer still on its press
     * coordinate counts as a hold.
     */
    private int dragCount;
    /**
     * Holds the pointer coordinate captured at press, and is set to -1000 once a hold or tap has
     * been handled so the same hold does not fire twice.
     */
    private int selectedIndex;
    /**
     * Most recent pointer coordinates along the scroll axis, newest at index 0. The release code
     * reads indexes 0 to 2, so the array needs at least three slots.
     */
    private int[] history;
    private boolean dragging;
    /**
     * Records whether a fling was still running when the press began. While set, this gesture
     * cannot become a tap, a hold or a new fling.
     */
    private boolean flinging;
    /**
     * Fling speed in hundredths of a pixel per frame: processFling moves the offset by
     * flingVelocity / 100 each call and then scales it by 9/10.
     */
    private int flingVelocity;
    /**
     * Index of the item under a tap or hold, or -1 when there is none.
     */
    private int hoverIndex;
    /**
     * When above 1, it is the column count of a grid, and a hit index is row * pageCount + column.
     */
    private int pageCount;
    private boolean vertical;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public ScrollView() {
        super();
        // Three slots match the three-entry motion sum used at release.
        this.history = new int[3];
        this.vertical = true;
    }

    public static void cinitclone() {
    }

    // Field readers used from other classes; each read is gated by a state check.

    public static int readAnimStepY(Object o) {
        // A read method returns its field only while its own check passes, and returns 0, false or
        // null otherwise. The cast happens only inside the passing branch, so a non-ScrollView
        // argument throws only then.
        if (Board.checkLayout() > 0) {
            return ((ScrollView) o).animStepY;
        }
        return 0;
    }

    /**
     * A relay method applies a second check and then calls the matching read method, so both
     * checks must pass. For example, maxOffsetX comes back only when Board.checkBounds() is
     * negative and ViewAccessors.checkState() is positive.
     */
    public static int relayMaxOffsetX(Object o) {
        if (Board.checkBounds() < 0) {
            return readMaxOffsetX((ScrollView) o);
        }
        return 0;
    }

    public static int relaySelectedIndex(Object o) {
        if (Engine.checkFrame() <= 0) {
            return readSelectedIndex((ScrollView) o);
        }
        return 0;
    }

    public static boolean relayVertical(Object o) {
        if (Engine.checkInput() >= 0) {
            return readVertical((ScrollView) o);
        }
        return false;
    }

    public static int readFlingVelocity(Object o) {
        if (Board.checkLayout() >= 0) {
            return ((ScrollView) o).flingVelocity;
        }
        return 0;
    }

    public static int readDragCount(Object o) {
        if (GuardedAccessors2.checkStep() == 0) {
            return ((ScrollView) o).dragCount;
        }
        return 0;
    }

    public static int relayVelocityX(Object o) {
        if (Engine.checkTick() > 0) {
            return readVelocityX((ScrollView) o);
        }
        return 0;
    }

    public static int[] relayHistory(Object o) {
        if (Engine.checkTick() >= 0) {
            return readHistory((ScrollView) o);
        }
        return null;
    }

    public static int relayOffsetX(Object o) {
        if (Engine.checkPhase() <= 0) {
            return readOffsetX((ScrollView) o);
        }
        return 0;
    }

    public static int relayAnimStepY(Object o) {
        if (Board.checkBounds() < 0) {
            return readAnimStepY((ScrollView) o);
        }
        return 0;
    }

    public static int readSelectedIndex(Object o) {
        if (GuardState.check() <= 0) {
            return ((ScrollView) o).selectedIndex;
        }
        return 0;
    }

    public static int readHoverIndex(Object o) {
        if (GuardedAccessors2.checkStep() >= 0) {
            return ((ScrollView) o).hoverIndex;
        }
        return 0;
    }

    public static int relayHoverIndex(Object o) {
        if (Engine.checkPhase() <= 0) {
            return readHoverIndex((ScrollView) o);
        }
        return 0;
    }

    public static int readPageCount(Object o) {
        if (ViewAccessors.checkState() > 0) {
            return ((ScrollView) o).pageCount;
        }
        return 0;
    }

    public static boolean relayFlinging(Object o) {
        if (Board.checkView() >= 0) {
            return readFlinging((ScrollView) o);
        }
        return false;
    }

    public static int readMaxOffsetX(Object o) {
        if (ViewAccessors.checkState() > 0) {
            return ((ScrollView) o).maxOffsetX;
        }
        return 0;
    }

    public static int readMaxOffsetY(Object o) {
        if (GuardState.check() < 0) {
            return ((ScrollView) o).maxOffsetY;
        }
        return 0;
    }

    public static int relayOffsetY(Object o) {
        if (Engine.checkInput() > 0) {
            return readOffsetY((ScrollView) o);
        }
        return 0;
    }

    public static int relayPageCount(Object o) {
        if (Engine.checkFrame() <= 0) {
            return readPageCount((ScrollView) o);
        }
        return 0;
    }

    public static int readOffsetY(Object o) {
        if (GuardedAccessors2.checkStep() <= 0) {
            return ((ScrollView) o).offsetY;
        }
        return 0;
    }

    public static boolean relayDragging(Object o) {
        if (Engine.checkInput() >= 0) {
            return readDragging((ScrollView) o);
        }
        return false;
    }

    public static int[] readHistory(Object o) {
        if (Engine.checkMode() < 0) {
            // Returns the live history array itself, so writes by the caller change this view's
            // pointer history.
            return ((ScrollView) o).history;
        }
        return null;
    }

    public static boolean readDragging(Object o) {
        if (GuardState.check() <= 0) {
            return ((ScrollView) o).dragging;
        }
        return false;
    }

    public static int readOffsetX(Object o) {
        if (ValueAccessors.checkState() >= 0) {
            return ((ScrollView) o).offsetX;
        }
        return 0;
    }

    public static boolean readVertical(Object o) {
        if (GuardState.check() <= 0) {
            return ((ScrollView) o).vertical;
        }
        return false;
    }

    public static int readAnimStepX(Object o) {
        if (ViewAccessors.checkState() >= 0) {
            return ((ScrollView) o).animStepX;
        }
        return 0;
    }

    public static int relayDragCount(Object o) {
        if (Board.checkBounds() < 0) {
            return readDragCount((ScrollView) o);
        }
        return 0;
    }

    public static int relayMaxOffsetY(Object o) {
        if (GuardedAccessors2.checkStage() <= 0) {
            return readMaxOffsetY((ScrollView) o);
        }
        return 0;
    }

    public static int readVelocityY(Object o) {
        if (GuardedAccessors2.checkStep() == 0) {
            return ((ScrollView) o).velocityY;
        }
        return 0;
    }

    public static int relayFlingVelocity(Object o) {
        if (Board.checkView() >= 0) {
            return readFlingVelocity((ScrollView) o);
        }
        return 0;
    }

    public static int relayAnimStepX(Object o) {
        if (Board.checkBounds() <= 0) {
            return readAnimStepX((ScrollView) o);
        }
        return 0;
    }

    public static int relayVelocityY(Object o) {
        if (Engine.checkFrame() <= 0) {
            return readVelocityY((ScrollView) o);
        }
        return 0;
    }

    public static int readVelocityX(Object o) {
        if (Board.checkLayout() >= 0) {
            return ((ScrollView) o).velocityX;
        }
        return 0;
    }

    public static boolean readFlinging(Object o) {
        if (ValueAccessors.checkState() > 0) {
            return ((ScrollView) o).flinging;
        }
        return false;
    }

    public final void startStep() {
        // Zeroes the offsets, targets, easing terms, maxima and view sizes. It leaves the other
        // fields alone, including the content rectangle, history, flags and hoverIndex. With both
        // maxima at zero, every clamp pins the offsets to 0 until setup runs again.
        this.offsetY = 0;
        this.offsetX = 0;
        this.scrollTargetY = 0;
        this.scrollTargetX = 0;
        this.velocityY = 0;
        this.velocityX = 0;
        this.animStepY = 0;
        this.animStepX = 0;
        this.maxOffsetY = 0;
        this.maxOffsetX = 0;
        this.viewWidth = 0;
        this.viewHeight = 0;
    }

    public final void centerOn(int position) {
        // Places position at the middle of the free space, then clamps. For example, with
        // getViewHeight at 300, getItemCount at 40 and position 500, the offset becomes 500 - (260
        // / 2) = 370 before the clamp. Only the offset moves, so processFling eases the displayed
        // target there over the following frames.
        if (Engine.isVertical(this)) {
            this.offsetX = position - (GuardedAccessors.getViewHeight(this) - Board.getItemCount(this)) / 2;
            if (OffsetAccessors.getOffsetX(this) < 0) {
                this.offsetX = 0;
            }
            if (OffsetAccessors.getOffsetX(this) > OffsetAccessors.getMaxOffsetX(this)) {
                this.offsetX = OffsetAccessors.getMaxOffsetX(this);
            }
        }
        else {
            this.offsetY = position - (ViewAccessors.getViewWidth(this) - Board.getItemCount(this)) / 2;
            if (ValueAccessors.getOffsetY(this) < 0) {
                this.offsetY = 0;
            }
            if (ValueAccessors.getOffsetY(this) > GuardedAccessors.getMaxOffsetY(this)) {
                this.offsetY = GuardedAccessors.getMaxOffsetY(this);
            }
        }
    }

    public final void setup(final int total, final int itemCount, final int contentWidth, final int itemSize,
            final int viewWidth, final int viewHeight, final boolean vertical, final int pageCount) {
        this.contentWidth = contentWidth;
        this.itemSize = itemSize;
        this.itemCount = itemCount;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.vertical = vertical;
        this.pageCount = pageCount;
        // Only the maximum for the active axis is recomputed. For example, total 20, itemCount 40
        // and viewHeight 300 in vertical mode give maxOffsetX = 800 - 300 = 500.
        if (vertical) {
            this.maxOffsetX = total * itemCount - viewHeight;
        }
        else {
            this.maxOffsetY = total * itemCount - viewWidth;
        }
        // Content shorter than the view gives a negative difference, for example 5 * 40 - 300 =
        // -100. That is raised to 0, so every clamp pins the offset at 0 and nothing scrolls.
        if (OffsetAccessors.getMaxOffsetX(this) < 0) {
            this.maxOffsetX = 0;
        }
        if (GuardedAccessors.getMaxOffsetY(this) < 0) {
            this.maxOffsetY = 0;
        }
    }

    public final void applyClip(final RenderTarget target) {
        // The clip height is one less than the view height.
        Board.setClip(target, GuardedAccessors.getContentWidth(this), GuardedAccessors.getItemSize(this),
                ViewAccessors.getViewWidth(this), GuardedAccessors.getViewHeight(this) - 1);
        // Cancels the target's existing translation first so repeated calls do not add up, then
        // shifts by the negated scroll targets.
        Board.translate(target, -Board.getTranslateX(target), -Board.getTranslateY(target));
        Board.translate(target, -OffsetAccessors.getScrollTargetY(this), -Engine.getScrollTargetX(this));
    }

    public final void applyClip(final RenderTarget target, final int x, final int y, final int width, final int height) {
        // Same as the other overload, but the clip rectangle comes from the caller instead of the
        // stored view fields.
        Board.setClip(target, x, y, width, height - 1);
        Board.translate(target, -Board.getTranslateX(target), -Board.getTranslateY(target));
        Board.translate(target, -OffsetAccessors.getScrollTargetY(this), -Engine.getScrollTargetX(this));
    }

    // Handles pointer press, drag and release; the result carries the item hit by a tap.
    public final Selection computeMove() {
        // Used only in the horizontal branch as the negative fling speed.
        int flingStepMin = -10;
        // The hit flags are true and the miss flags false; each branch picks one of them as the
        // moved result.
        boolean hitHorizontal = true;
        boolean hitVertical = true;
        boolean missHorizontal = false;
        boolean missVertical = false;
        Selection selection;
        // The vertical branch follows pointer Y and moves offsetX and scrollTargetX. The else
        // branch mirrors it with pointer X and offsetY and scrollTargetY, and has no grid column
        // step.
        if (Engine.isVertical(this)) {
            int left = GuardedAccessors.getContentWidth(this);
            int top = GuardedAccessors.getItemSize(this);
            int width = ViewAccessors.getViewWidth(this);
            int height = GuardedAccessors.getViewHeight(this);
            // Labelled so that the frame that starts a gesture can leave the block before the drag
            // code runs.
            pressVertical: {
                if (Board.isPointerPressed()) {
                    // A new gesture starts only when no drag is active and the pointer is inside
                    // the view rectangle.
                    if (!ViewAccessors.isDragging(this) && Engine.isPointerInside(left, top, width, height)) {
                        int index = 0;
                        while (true) {
                            // Every history slot is filled with the press coordinate first, so the
                            // first drag delta and the release motion sum both start from zero.
                            if (index >= Engine.getHistory(this).length) {
                                this.selectedIndex = Engine.getPointerY();
                                this.dragging = true;
                                this.hoverIndex = -1;
                                boolean wasFlinging;
                                if (GuardedAccessors2.getFlingAmount(this) != 0) {
                                    wasFlinging = true;
                                }
                                else {
                                    wasFlinging = false;
                                }
                                this.flinging = wasFlinging;
                                // Stopping the fling lets a press catch a running fling at its
                                // current offset.
                                this.flingVelocity = 0;
                                break pressVertical;
                            }
                            Engine.getHistory(this)[index] = Engine.getPointerY();
                            index++;
                        }
                    }
                    if (ViewAccessors.isDragging(this)) {
                        // The counter goes up on each frame while dragging. It is compared with 5
                        // below to detect a hold.
                        this.dragCount = Board.getDragCount(this) + 1;
                        // A hold is more than 5 frames with the pointer exactly on its press
                        // coordinate and no fling at press. Setting selectedIndex to -1000 stops
                        // the same hold from matching again.
                        if (Board.getDragCount(this) > 5
                                && GuardedAccessors.getSelectedIndex(this) == Engine.getPointerY()
                                && !ValueAccessors.isFlinging(this)) {
                            this.selectedIndex = -1000;
                            if (GuardedAccessors.getPageCount(this) > 1) {
                                // For example, with the offset at 100, pointer Y 190, top 50 and
                                // item size 40, the row is 240 / 40 = 6. With the offset along the
                                // other axis at 0, pointer X 95 and left 15, the column is 80 / 40
                                // = 2. With pageCount 4 the index is 26.
                                int row = (OffsetAccessors.getOffsetX(this) + Engine.getPointerY() - top)
                                        / Board.getItemCount(this);
                                int column = (ValueAccessors.getOffsetY(this) + GuardedAccessors.getPointerX() - left)
                                        / Board.getItemCount(this);
                                this.hoverIndex = row * GuardedAccessors.getPageCount(this) + column;
                            }
                            else {
                                this.hoverIndex = (OffsetAccessors.getOffsetX(this) + Engine.getPointerY() - top)
                                        / Board.getItemCount(this);
                            }
                        }
                        // The delta is measured against the previous frame's coordinate, and any
                        // movement cancels a pending hover.
                        int delta = Engine.getPointerY() - Engine.getHistory(this)[0];
                        if (delta != 0 && GuardedAccessors2.getHoverIndex(this) != -1) {
                            this.hoverIndex = -1;
                        }
                        // Shifts each entry one slot older; the loop's exit then stores the
                        // current pointer at slot 0 and applies the delta.
                        int slot = Engine.getHistory(this).length - 1;
                        while (true) {
                            if (slot <= 0) {
                                Engine.getHistory(this)[0] = Engine.getPointerY();
                                // The offset moves against the pointer and stays clamped. The
                                // target follows with the full delta inside the range but only
                                // half of it past either end, which lets it overshoot while the
                                // offset does not. For example, delta 10 with the target at -20
                                // gives a step of 5, so the target becomes -25. Integer division
                                // makes a delta of 1 past an end move nothing.
                                this.offsetX = OffsetAccessors.getOffsetX(this) - delta;
                                if (OffsetAccessors.getOffsetX(this) < 0) {
                                    this.offsetX = 0;
                                }
                                if (OffsetAccessors.getOffsetX(this) > OffsetAccessors.getMaxOffsetX(this)) {
                                    this.offsetX = OffsetAccessors.getMaxOffsetX(this);
                                }
                                int step;
                                if (Engine.getScrollTargetX(this) >= 0) {
                                    step = delta;
                                    if (Engine.getScrollTargetX(this) > OffsetAccessors.getMaxOffsetX(this)) {
                                        step = delta / 2;
                                    }
                                }
                                else {
                                    step = delta / 2;
                                }
                                this.scrollTargetX = Engine.getScrollTargetX(this) - step;
                                break;
                            }
                            Engine.getHistory(this)[slot] = Engine.getHistory(this)[slot - 1];
                            slot--;
                        }
                    }
                }
            }
            // moved stays false unless a tap or hold is confirmed.
            boolean moved = missVertical;
            if (GuardedAccessors.isPointerReleased()) {
                moved = missVertical;
                if (ViewAccessors.isDragging(this)) {
                    int pointer = Engine.getPointerY();
                    int lastPointer = Engine.getHistory(this)[0];
                    PointerState.captured = false;
                    // A tap needs less than 20 pixels of movement in the last frame, the pointer
                    // within 20 of its press coordinate, and no fling at press.
                    if (Board.abs(pointer - lastPointer) < 20
                            && Board.abs(Engine.getPointerY() - GuardedAccessors.getSelectedIndex(this)) < 20
                            && !ValueAccessors.isFlinging(this)) {
                        this.flingVelocity = 0;
                        // Setting the offset to the displayed target before the hit test makes the
                        // tapped index match what is on screen. The clamp follows it.
                        this.offsetX = Engine.getScrollTargetX(this);
                        this.selectedIndex = -1000;
                        if (GuardedAccessors.getPageCount(this) > 1) {
                            int row = (OffsetAccessors.getOffsetX(this) + Engine.getPointerY() - top)
                                    / Board.getItemCount(this);
                            int column = (ValueAccessors.getOffsetY(this) + GuardedAccessors.getPointerX() - left)
                                    / Board.getItemCount(this);
                            this.hoverIndex = row * GuardedAccessors.getPageCount(this) + column;
                        }
                        else {
                            this.hoverIndex = (OffsetAccessors.getOffsetX(this) + Engine.getPointerY() - top)
                                    / Board.getItemCount(this);
                        }
                        if (OffsetAccessors.getOffsetX(this) < 0) {
                            this.offsetX = 0;
                        }
                        if (OffsetAccessors.getOffsetX(this) > OffsetAccessors.getMaxOffsetX(this)) {
                            this.offsetX = OffsetAccessors.getMaxOffsetX(this);
                        }
                        this.dragCount = 0;
                        moved = hitVertical;
                    }
                    else if (GuardedAccessors2.getHoverIndex(this) != -1 && Board.getDragCount(this) > 5) {
                        this.dragCount = 0;
                        moved = hitVertical;
                    }
                    else if (GuardedAccessors2.getHoverIndex(this) == -1 && !ValueAccessors.isFlinging(this)) {
                        // If the target was dragged past an end, the offset is set to that end and
                        // processFling eases the target back.
                        if (Engine.getScrollTargetX(this) < 0) {
                            this.offsetX = 0;
                            moved = false;
                        }
                        else if (Engine.getScrollTargetX(this) > OffsetAccessors.getMaxOffsetX(this)) {
                            this.offsetX = OffsetAccessors.getMaxOffsetX(this);
                            moved = false;
                        }
                        else {
                            // The three terms add up to the current pointer minus history[2],
                            // which is the motion over the last few frames.
                            int motion = Engine.getPointerY() - Engine.getHistory(this)[0]
                                    + (Engine.getHistory(this)[0] - Engine.getHistory(this)[1])
                                    + (Engine.getHistory(this)[1] - Engine.getHistory(this)[2]);
                            int speed;
                            // Any motion beyond 10 in either direction gives full speed, and
                            // anything smaller gives none. For example, motion 25 gives speed 10
                            // and flingVelocity -1000, so processFling moves the offset by -10
                            // pixels on its first call.
                            if (motion > 10) {
                                speed = 10;
                            }
                            else if (motion < -10) {
                                speed = -10;
                            }
                            else {
                                speed = 0;
                            }
                            this.flingVelocity = -speed * 100;
                            moved = false;
                        }
                    }
                    else {
                        // Reached when a fling was running at press, or when a hover index is set
                        // without a hold of more than 5 frames.
                        moved = false;
                    }
                    // Ends the gesture whichever case applied, so the next press can start a new
                    // one.
                    this.dragging = false;
                    this.dragCount = 0;
                    PointerState.captured = false;
                }
            }
            // index is -1 when nothing was hit, and moved is true only for a tap or a hold.
            // snapping reports whether a drag is still active after this call.
            selection = new Selection();
            selection.index = GuardedAccessors2.getHoverIndex(this);
            selection.moved = moved;
            selection.snapping = ViewAccessors.isDragging(this);
        }
        else {
            // Mirrors the vertical branch using pointer X, offsetY, scrollTargetY and maxOffsetY.
            int left = GuardedAccessors.getContentWidth(this);
            int top = GuardedAccessors.getItemSize(this);
            int width = ViewAccessors.getViewWidth(this);
            int height = GuardedAccessors.getViewHeight(this);
            pressHorizontal: {
                if (Board.isPointerPressed()) {
                    if (!ViewAccessors.isDragging(this) && Engine.isPointerInside(left, top, width, height)) {
                        int index = 0;
                        while (true) {
                            if (index >= Engine.getHistory(this).length) {
                                this.selectedIndex = GuardedAccessors.getPointerX();
                                this.dragging = true;
                                this.hoverIndex = -1;
                                boolean wasFlinging;
                                if (GuardedAccessors2.getFlingAmount(this) != 0) {
                                    wasFlinging = true;
                                }
                                else {
                                    wasFlinging = false;
                                }
                                this.flinging = wasFlinging;
                                this.flingVelocity = 0;
                                break pressHorizontal;
                            }
                            Engine.getHistory(this)[index] = GuardedAccessors.getPointerX();
                            index++;
                        }
                    }
                    if (ViewAccessors.isDragging(this)) {
                        this.dragCount = Board.getDragCount(this) + 1;
                        if (Board.getDragCount(this) > 5
                                && GuardedAccessors.getSelectedIndex(this) == GuardedAccessors.getPointerX()
                                && !ValueAccessors.isFlinging(this)) {
                            this.selectedIndex = -1000;
                            // There is no grid step here: the index is the offset plus pointer X
                            // minus left, divided by the item size.
                            this.hoverIndex = (ValueAccessors.getOffsetY(this) + GuardedAccessors.getPointerX() - left)
                                    / Board.getItemCount(this);
                        }
                        int delta = GuardedAccessors.getPointerX() - Engine.getHistory(this)[0];
                        if (delta != 0 && GuardedAccessors2.getHoverIndex(this) != -1) {
                            this.hoverIndex = -1;
                        }
                        int slot = Engine.getHistory(this).length - 1;
                        while (true) {
                            if (slot <= 0) {
                                Engine.getHistory(this)[0] = GuardedAccessors.getPointerX();
                                this.offsetY = ValueAccessors.getOffsetY(this) - delta;
                                if (ValueAccessors.getOffsetY(this) < 0) {
                                    this.offsetY = 0;
                                }
                                if (ValueAccessors.getOffsetY(this) > GuardedAccessors.getMaxOffsetY(this)) {
                                    this.offsetY = GuardedAccessors.getMaxOffsetY(this);
                                }
                                int step;
                                if (OffsetAccessors.getScrollTargetY(this) >= 0) {
                                    step = delta;
                                    if (OffsetAccessors.getScrollTargetY(this) > GuardedAccessors.getMaxOffsetY(this)) {
                                        step = delta / 2;
                                    }
                                }
                                else {
                                    step = delta / 2;
                                }
                                this.scrollTargetY = OffsetAccessors.getScrollTargetY(this) - step;
                                break;
                            }
                            Engine.getHistory(this)[slot] = Engine.getHistory(this)[slot - 1];
                            slot--;
                        }
                    }
                }
            }
            boolean moved = missHorizontal;
            if (GuardedAccessors.isPointerReleased()) {
                moved = missHorizontal;
                if (ViewAccessors.isDragging(this)) {
                    int pointer = GuardedAccessors.getPointerX();
                    int lastPointer = Engine.getHistory(this)[0];
                    PointerState.captured = false;
                    if (Board.abs(pointer - lastPointer) < 20
                            && Board.abs(GuardedAccessors.getPointerX() - GuardedAccessors.getSelectedIndex(this)) < 20
                            && !ValueAccessors.isFlinging(this)) {
                        this.flingVelocity = 0;
                        this.offsetY = OffsetAccessors.getScrollTargetY(this);
                        this.selectedIndex = -1000;
                        this.hoverIndex = (ValueAccessors.getOffsetY(this) + GuardedAccessors.getPointerX() - left)
                                / Board.getItemCount(this);
                        if (ValueAccessors.getOffsetY(this) < 0) {
                            this.offsetY = 0;
                        }
                        if (ValueAccessors.getOffsetY(this) > GuardedAccessors.getMaxOffsetY(this)) {
                            this.offsetY = GuardedAccessors.getMaxOffsetY(this);
                        }
                        this.dragCount = 0;
                        moved = hitHorizontal;
                    }
                    else if (GuardedAccessors2.getHoverIndex(this) != -1 && Board.getDragCount(this) > 5) {
                        this.dragCount = 0;
                        moved = hitHorizontal;
                    }
                    else if (GuardedAccessors2.getHoverIndex(this) == -1 && !ValueAccessors.isFlinging(this)) {
                        if (OffsetAccessors.getScrollTargetY(this) < 0) {
                            this.offsetY = 0;
                            moved = false;
                        }
                        else if (OffsetAccessors.getScrollTargetY(this) > GuardedAccessors.getMaxOffsetY(this)) {
                            this.offsetY = GuardedAccessors.getMaxOffsetY(this);
                            moved = false;
                        }
                        else {
                            // Same three-term sum as the vertical branch; it equals pointer X
                            // minus history[2].
                            int motion = GuardedAccessors.getPointerX() - Engine.getHistory(this)[0]
                                    + (Engine.getHistory(this)[0] - Engine.getHistory(this)[1])
                                    + (Engine.getHistory(this)[1] - Engine.getHistory(this)[2]);
                            int speed;
                            if (motion > 10) {
                                speed = 10;
                            }
                            else {
                                // Gives -10 only when motion is below -10, which matches the
                                // vertical thresholds.
                                speed = flingStepMin;
                                if (motion >= -10) {
                                    speed = 0;
                                }
                            }
                            this.flingVelocity = -speed * 100;
                            moved = false;
                        }
                    }
                    else {
                        moved = false;
                    }
                    this.dragging = false;
                    this.dragCount = 0;
                    PointerState.captured = false;
                }
            }
            selection = new Selection();
            selection.index = GuardedAccessors2.getHoverIndex(this);
            selection.moved = moved;
            selection.snapping = ViewAccessors.isDragging(this);
        }
        return selection;
    }

    public final void processFling() {
        // A fling runs only when no drag is active, because a press stops it by zeroing
        // flingVelocity.
        if (GuardedAccessors2.getFlingAmount(this) != 0 && !ViewAccessors.isDragging(this)) {
            if (Engine.isVertical(this)) {
                // While the offset stays within range, the target is set equal to it so the fling
                // shows with no easing lag. At an end the offset is clamped and the target keeps
                // its value, so the easing below brings it to the end.
                this.offsetX = OffsetAccessors.getOffsetX(this) + GuardedAccessors2.getFlingAmount(this) / 100;
                if (OffsetAccessors.getOffsetX(this) < 0) {
                    this.offsetX = 0;
                }
                else if (OffsetAccessors.getOffsetX(this) > OffsetAccessors.getMaxOffsetX(this)) {
                    this.offsetX = OffsetAccessors.getMaxOffsetX(this);
                }
                else {
                    this.scrollTargetX = OffsetAccessors.getOffsetX(this);
                }
            }
            else {
                this.offsetY = ValueAccessors.getOffsetY(this) + GuardedAccessors2.getFlingAmount(this) / 100;
                if (ValueAccessors.getOffsetY(this) < 0) {
                    this.offsetY = 0;
                }
                else if (ValueAccessors.getOffsetY(this) > GuardedAccessors.getMaxOffsetY(this)) {
                    this.offsetY = GuardedAccessors.getMaxOffsetY(this);
                }
                else {
                    this.scrollTargetY = ValueAccessors.getOffsetY(this);
                }
            }
            // Decays by a tenth each call and stops once under 100, that is below one pixel per
            // frame. For example, 1000 moves 10, then 900 moves 9, then 810 moves 8, and so on.
            this.flingVelocity = GuardedAccessors2.getFlingAmount(this) * 9 / 10;
            if (GuardedAccessors2.getFlingAmount(this) < 100 && GuardedAccessors2.getFlingAmount(this) > -100) {
                this.flingVelocity = 0;
            }
        }
        // Easing skips frames while dragging. The shift applies after the subtraction, so velocity
        // is four times the gap. Adding the kept remainder and shifting right by 4 moves the
        // target by a quarter of the gap, with fractions carried over. For example, an offset of
        // 100 and a target of 60 give 160, so the target moves by 10 to 70 with remainder 0. The
        // next frame gives 120, so it moves by 7 to 77 with remainder 8.
        if (OffsetAccessors.getScrollTargetY(this) != ValueAccessors.getOffsetY(this)
                && !ViewAccessors.isDragging(this)) {
            this.velocityY = ValueAccessors.getOffsetY(this) - OffsetAccessors.getScrollTargetY(this) << 2;
            this.animStepY = GuardedAccessors2.getAnimStepY(this) + GuardedAccessors.getVelocityY(this);
            this.scrollTargetY = OffsetAccessors.getScrollTargetY(this) + (GuardedAccessors2.getAnimStepY(this) >> 4);
            // Keeping only the low four bits holds the remainder at 0 to 15, also for negative
            // sums. For example, -120 shifts to -8 and leaves a remainder of 8, and -8 * 16 + 8 =
            // -120.
            this.animStepY = GuardedAccessors2.getAnimStepY(this) & 0xf;
        }
        if (Engine.getScrollTargetX(this) != OffsetAccessors.getOffsetX(this)
                && !ViewAccessors.isDragging(this)) {
            // Same easing for the other axis, using scrollTargetX, offsetX and animStepX.
            this.velocityX = OffsetAccessors.getOffsetX(this) - Engine.getScrollTargetX(this) << 2;
            this.animStepX = GuardedAccessors.getAnimStepX(this) + Engine.getVelocityX(this);
            this.scrollTargetX = Engine.getScrollTargetX(this) + (GuardedAccessors.getAnimStepX(this) >> 4);
            this.animStepX = GuardedAccessors.getAnimStepX(this) & 0xf;
        }
    }

    public static void clears() {
        // Drops the shared static reference.
        ScrollView.instance = null;
    }
}
