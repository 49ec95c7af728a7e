package app.dispatch;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.ScrollAccessors;

public final class SearchBoard {

    private int xPos;
    private int yPos;
    public int targetX;
    public int targetY;

    private int offsetX;
    private int offsetY;
    private int slotIndex;
    private int phase;

    public int viewX;
    public int viewY;
    public int viewWidth;
    public int viewHeight;
    public int itemSize;

    private int limitX;
    private int limitY;
    private int repeatCount;
    private int lastScore;
    private boolean searched;
    private boolean flag;
    private int bonus;

    private int bestMove;
    private int depth;
    private boolean vertical = true;
    private int[] history = new int[3];

    public static SearchBoard instance;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public static void clears() {
        instance = null;
    }

    /**
     * Zeroes the scroll position, the shown position, the easing remainders, both scroll limits
     * and the view size; viewX, viewY, itemSize, vertical, depth, history and the touch fields
     * keep their values, so configure must run again before the view is used.
     */
    public final void reset() {
        xPos = 0;
        yPos = 0;
        targetX = 0;
        targetY = 0;
        offsetX = 0;
        offsetY = 0;
        slotIndex = 0;
        phase = 0;
        limitX = 0;
        limitY = 0;
        viewWidth = 0;
        viewHeight = 0;
    }

    /**
     * Sets only the scroll position, so the item whose leading edge is at the given coordinate
     * sits centred in the view; update then eases the shown position toward it. Example, vertical:
     * target 400, view height 200, item size 40 gives 400 - (200 - 40) / 2 = 320, then clamped to
     * [0, limitY].
     */
    public final void centerOn(int targetX) {
        if (Engine.isVertical(this)) {
            yPos = targetX - (GuardedAccessors.getViewHeight(this) - Board.getItemSize(this)) / 2;
            if (ScrollAccessors.getYPos(this) < 0) {
                yPos = 0;
            }
            if (ScrollAccessors.getYPos(this) > ScrollAccessors.getLimitY(this)) {
                yPos = ScrollAccessors.getLimitY(this);
            }
        } else {
            xPos = targetX - (BitUtil.getViewWidth(this) - Board.getItemSize(this)) / 2;
            if (ValueAccessors.getXPos(this) < 0) {
                xPos = 0;
            }
            if (ValueAccessors.getXPos(this) > GuardedAccessors.getLimitX(this)) {
                xPos = GuardedAccessors.getLimitX(this);
            }
        }
    }

    /**
     * Stores the view geometry and computes the largest scroll offset on the active axis as
     * content length minus view length. Example: 10 items of size 40 in a 300-high vertical view
     * give limitY = 400 - 300 = 100. Content shorter than the view gives a negative limit, which
     * is raised to 0 so scrolling is pinned. The limit of the other axis is not recomputed and
     * keeps its earlier value.
     */
    public final void configure(int itemCount, int itemSize, int viewX, int viewY, int viewWidth, int viewHeight, boolean vertical, int depth) {
        this.viewX = viewX;
        this.viewY = viewY;
        this.itemSize = itemSize;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.vertical = vertical;
        this.depth = depth;
        if (vertical) {
            limitY = itemCount * itemSize - viewHeight;
        } else {
            limitX = itemCount * itemSize - viewWidth;
        }
        // Both limits are checked because only one was just assigned; the other may still hold a
        // value from an earlier call or from reset.
        if (ScrollAccessors.getLimitY(this) < 0) {
            limitY = 0;
        }
        if (GuardedAccessors.getLimitX(this) < 0) {
            limitX = 0;
        }
    }

    /**
     * Clips to the view rectangle, one pixel shorter than its height, then calls Board.translate
     * twice: once with the negated translation read from g, then with the negated shown position
     * (targetX, targetY). Content drawn after this call at its own content coordinates appears
     * scrolled.
     */
    public final void draw(ScaledGraphics g) {
        Board.clipRect(g, GuardedAccessors.getViewX(this), GuardedAccessors.getViewY(this),
                BitUtil.getViewWidth(this), GuardedAccessors.getViewHeight(this) - 1);
        Board.translate(g, -Board.getTranslateX(g), -Board.getTranslateY(g));
        Board.translate(g, -ScrollAccessors.getTargetX(this), -Engine.getTargetY(this));
    }

    /**
     * Same as draw, but clips to a rectangle the caller supplies instead of the configured view.
     */
    public final void drawRegion(ScaledGraphics g, int x, int y, int w, int h) {
        Board.clipRect(g, x, y, w, h - 1);
        Board.translate(g, -Board.getTranslateX(g), -Board.getTranslateY(g));
        Board.translate(g, -ScrollAccessors.getTargetX(this), -Engine.getTargetY(this));
    }

    /**
     * Runs once per frame to turn pointer input into scrolling and selection, using only the axis
     * chosen by vertical. A press inside the view starts a touch. Dragging moves the scroll
     * position, while the shown position follows and may overshoot. Holding still for more than
     * five frames selects an item. On release, the gesture is a tap, the end of a long press, or a
     * fling that sets bonus for update to decay. The returned SlotState carries the selected index
     * (-1 when none), whether a selection was just made, and whether a touch is still active.
     */
    public final SlotState search() {
        // Used only by the horizontal branch as the negative fling clamp; it gives the same ±10
        // bounds as the vertical branch.
        int lowerStep = -10;
        boolean tappedHorizontal = true;
        boolean tappedVertical = true;
        boolean idleHorizontal = false;
        boolean idleVertical = false;
        SlotState state;

        if (Engine.isVertical(this)) {
            int left = GuardedAccessors.getViewX(this);
            int top = GuardedAccessors.getViewY(this);
            int width = BitUtil.getViewWidth(this);
            int height = GuardedAccessors.getViewHeight(this);

            if (Board.isPointerDown()) {
                // A new touch starts only when none is active and the press lands inside the view
                // rectangle. All history slots are filled with the press coordinate so the first
                // drag delta and the later fling sum start from zero.
                if (!BitUtil.getSearched(this) && Engine.isPointerInRect(left, top, width, height)) {
                    for (int i = 0; i < Engine.getHistory(this).length; i++) {
                        Engine.getHistory(this)[i] = Engine.getPointerY();
                    }
                    lastScore = Engine.getPointerY();
                    searched = true;
                    bestMove = -1;
                    // A press that lands while a fling is still running sets flag and stops the
                    // fling by zeroing bonus. While flag is set, the tap, long-press and fling
                    // paths are all skipped, so catching a moving list only stops it.
                    flag = GuardedAccessors2.getBonus(this) != 0;
                    bonus = 0;
                } else if (BitUtil.getSearched(this)) {
                    // Counts frames the pointer has been held. After more than five frames with
                    // the pointer still exactly on the press coordinate, the touch becomes a
                    // long-press selection.
                    repeatCount = Board.getRepeatCount(this) + 1;
                    if (Board.getRepeatCount(this) > 5
                            && GuardedAccessors.getLastScore(this) == Engine.getPointerY()
                            && !ValueAccessors.getFlag(this)) {
                        // Moving lastScore to -1000 makes the equality test fail on later frames,
                        // so the selection is made once. It also makes the release tap test fail
                        // for pointer values not near -1000.
                        lastScore = -1000;
                        if (GuardedAccessors.getDepth(this) > 1) {
                            // Grid case: depth is the number of columns per row. Example: yPos
                            // 100, pointer y 150, top 50 and item size 40 give row (100 + 150 -
                            // 50) / 40 = 5. xPos 0, pointer x 90 and left 10 give column 2, so
                            // bestMove = 5 * 3 + 2 = 17 when depth is 3.
                            int row = (ScrollAccessors.getYPos(this) + Engine.getPointerY() - top) / Board.getItemSize(this);
                            int column = (ValueAccessors.getXPos(this) + GuardedAccessors.getPointerX() - left) / Board.getItemSize(this);
                            bestMove = row * GuardedAccessors.getDepth(this) + column;
                        } else {
                            bestMove = (ScrollAccessors.getYPos(this) + Engine.getPointerY() - top) / Board.getItemSize(this);
                        }
                    }
                    // Delta is measured against the newest history sample, so it is the movement
                    // since the previous frame. Any nonzero movement cancels a long-press
                    // selection already made.
                    int delta = Engine.getPointerY() - Engine.getHistory(this)[0];
                    if (delta != 0 && GuardedAccessors2.getBestMove(this) != -1) {
                        bestMove = -1;
                    }
                    // Shifts the samples so history[0] is the newest and history[2] the oldest;
                    // the release fling reads all three.
                    for (int i = Engine.getHistory(this).length - 1; i > 0; i--) {
                        Engine.getHistory(this)[i] = Engine.getHistory(this)[i - 1];
                    }
                    Engine.getHistory(this)[0] = Engine.getPointerY();
                    // Dragging toward larger pointer values lowers the scroll position, and the
                    // result is kept inside [0, limitY].
                    yPos = ScrollAccessors.getYPos(this) - delta;
                    if (ScrollAccessors.getYPos(this) < 0) {
                        yPos = 0;
                    }
                    if (ScrollAccessors.getYPos(this) > ScrollAccessors.getLimitY(this)) {
                        yPos = ScrollAccessors.getLimitY(this);
                    }
                    // past either end the shown position follows at half speed
                    int step = Engine.getTargetY(this) >= 0
                            ? (Engine.getTargetY(this) > ScrollAccessors.getLimitY(this) ? delta / 2 : delta)
                            : delta / 2;
                    // Example: shown y of -4 and delta 10 give step 5, so targetY becomes -9.
                    // Inside the range the shown position moves by the full delta, matching the
                    // scroll position.
                    targetY = Engine.getTargetY(this) - step;
                }
            }

            // Stays false unless this frame ends a tap or a long press.
            boolean dirty = idleVertical;
            if (GuardedAccessors.isPointerReleased()) {
                if (BitUtil.getSearched(this)) {
                    int pointer = Engine.getPointerY();
                    int previous = Engine.getHistory(this)[0];
                    // Cleared before and after handling the release, on every release that ends a
                    // touch.
                    dispatch.main.TouchState.pending = false;
                    // a release close to both the last and the pressed position counts as a tap
                    if (Board.abs(pointer - previous) < 20
                            && Board.abs(Engine.getPointerY() - GuardedAccessors.getLastScore(this)) < 20
                            && !ValueAccessors.getFlag(this)) {
                        bonus = 0;
                        // Scroll position is taken from the shown position before the hit test, so
                        // the item picked is the one drawn under the pointer even during an
                        // overshoot. The result is clamped afterwards.
                        yPos = Engine.getTargetY(this);
                        lastScore = -1000;
                        if (GuardedAccessors.getDepth(this) > 1) {
                            int row = (ScrollAccessors.getYPos(this) + Engine.getPointerY() - top) / Board.getItemSize(this);
                            int column = (ValueAccessors.getXPos(this) + GuardedAccessors.getPointerX() - left) / Board.getItemSize(this);
                            bestMove = row * GuardedAccessors.getDepth(this) + column;
                        } else {
                            bestMove = (ScrollAccessors.getYPos(this) + Engine.getPointerY() - top) / Board.getItemSize(this);
                        }
                        if (ScrollAccessors.getYPos(this) < 0) {
                            yPos = 0;
                        }
                        if (ScrollAccessors.getYPos(this) > ScrollAccessors.getLimitY(this)) {
                            yPos = ScrollAccessors.getLimitY(this);
                        }
                        repeatCount = 0;
                        dirty = tappedVertical;
                    } else if (GuardedAccessors2.getBestMove(this) != -1 && Board.getRepeatCount(this) > 5) {
                        repeatCount = 0;
                        dirty = tappedVertical;
                    } else if (GuardedAccessors2.getBestMove(this) == -1 && !ValueAccessors.getFlag(this)) {
                        // An overshoot at release only snaps the scroll position to the nearest
                        // bound. The shown position is brought back by the easing in update, and
                        // no fling starts.
                        if (Engine.getTargetY(this) < 0) {
                            yPos = 0;
                            dirty = false;
                        } else if (Engine.getTargetY(this) > ScrollAccessors.getLimitY(this)) {
                            yPos = ScrollAccessors.getLimitY(this);
                            dirty = false;
                        } else {
                            // The three differences telescope to the pointer minus history[2], the
                            // travel over the last three frames. Beyond ±10 it becomes a fixed
                            // fling of ∓1000 in bonus, for example 15 gives -1000. A slower
                            // release gives 0, so no fling.
                            int motion = Engine.getPointerY() - Engine.getHistory(this)[0]
                                    + (Engine.getHistory(this)[0] - Engine.getHistory(this)[1])
                                    + (Engine.getHistory(this)[1] - Engine.getHistory(this)[2]);
                            int clamped;
                            if (motion > 10) {
                                clamped = 10;
                            } else if (motion < -10) {
                                clamped = -10;
                            } else {
                                clamped = 0;
                            }
                            bonus = -clamped * 100;
                            dirty = false;
                        }
                    } else {
                        dirty = false;
                    }
                    // Every release that ends a touch clears the touch state, whichever branch
                    // ran, so the next press can start a new touch.
                    searched = false;
                    repeatCount = 0;
                    dispatch.main.TouchState.pending = false;
                }
            }
            state = new SlotState();
            state.index = GuardedAccessors2.getBestMove(this);
            state.dirty = dirty;
            state.active = BitUtil.getSearched(this);
        } else {
            // Horizontal counterpart of the branch above: pointer x drives xPos, targetX and
            // limitX. A long-press or tap picks a single column index; depth is not used here.
            int left = GuardedAccessors.getViewX(this);
            int top = GuardedAccessors.getViewY(this);
            int width = BitUtil.getViewWidth(this);
            int height = GuardedAccessors.getViewHeight(this);

            if (Board.isPointerDown()) {
                if (!BitUtil.getSearched(this) && Engine.isPointerInRect(left, top, width, height)) {
                    for (int i = 0; i < Engine.getHistory(this).length; i++) {
                        Engine.getHistory(this)[i] = GuardedAccessors.getPointerX();
                    }
                    lastScore = GuardedAccessors.getPointerX();
                    searched = true;
                    bestMove = -1;
                    flag = GuardedAccessors2.getBonus(this) != 0;
                    bonus = 0;
                } else if (BitUtil.getSearched(this)) {
                    repeatCount = Board.getRepeatCount(this) + 1;
                    if (Board.getRepeatCount(this) > 5
                            && GuardedAccessors.getLastScore(this) == GuardedAccessors.getPointerX()
                            && !ValueAccessors.getFlag(this)) {
                        lastScore = -1000;
                        // Index counted from the left edge of the content. Example: xPos 120,
                        // pointer x 70, left 10 and item size 40 give (120 + 70 - 10) / 40 = 4.
                        bestMove = (ValueAccessors.getXPos(this) + GuardedAccessors.getPointerX() - left) / Board.getItemSize(this);
                    }
                    int delta = GuardedAccessors.getPointerX() - Engine.getHistory(this)[0];
                    if (delta != 0 && GuardedAccessors2.getBestMove(this) != -1) {
                        bestMove = -1;
                    }
                    for (int i = Engine.getHistory(this).length - 1; i > 0; i--) {
                        Engine.getHistory(this)[i] = Engine.getHistory(this)[i - 1];
                    }
                    Engine.getHistory(this)[0] = GuardedAccessors.getPointerX();
                    xPos = ValueAccessors.getXPos(this) - delta;
                    if (ValueAccessors.getXPos(this) < 0) {
                        xPos = 0;
                    }
                    if (ValueAccessors.getXPos(this) > GuardedAccessors.getLimitX(this)) {
                        xPos = GuardedAccessors.getLimitX(this);
                    }
                    // past either end the shown position follows at half speed
                    int step = ScrollAccessors.getTargetX(this) >= 0
                            ? (ScrollAccessors.getTargetX(this) > GuardedAccessors.getLimitX(this) ? delta / 2 : delta)
                            : delta / 2;
                    targetX = ScrollAccessors.getTargetX(this) - step;
                }
            }

            boolean dirty = idleHorizontal;
            if (GuardedAccessors.isPointerReleased()) {
                if (BitUtil.getSearched(this)) {
                    int pointer = GuardedAccessors.getPointerX();
                    int previous = Engine.getHistory(this)[0];
                    dispatch.main.TouchState.pending = false;
                    // a release close to both the last and the pressed position counts as a tap
                    if (Board.abs(pointer - previous) < 20
                            && Board.abs(GuardedAccessors.getPointerX() - GuardedAccessors.getLastScore(this)) < 20
                            && !ValueAccessors.getFlag(this)) {
                        bonus = 0;
                        // Scroll position is taken from the shown position first, so the hit test
                        // matches what is drawn; the result is then clamped to [0, limitX].
                        xPos = ScrollAccessors.getTargetX(this);
                        lastScore = -1000;
                        bestMove = (ValueAccessors.getXPos(this) + GuardedAccessors.getPointerX() - left) / Board.getItemSize(this);
                        if (ValueAccessors.getXPos(this) < 0) {
                            xPos = 0;
                        }
                        if (ValueAccessors.getXPos(this) > GuardedAccessors.getLimitX(this)) {
                            xPos = GuardedAccessors.getLimitX(this);
                        }
                        repeatCount = 0;
                        dirty = tappedHorizontal;
                    } else if (GuardedAccessors2.getBestMove(this) != -1 && Board.getRepeatCount(this) > 5) {
                        repeatCount = 0;
                        dirty = tappedHorizontal;
                    } else if (GuardedAccessors2.getBestMove(this) == -1 && !ValueAccessors.getFlag(this)) {
                        if (ScrollAccessors.getTargetX(this) < 0) {
                            xPos = 0;
                            dirty = false;
                        } else if (ScrollAccessors.getTargetX(this) > GuardedAccessors.getLimitX(this)) {
                            xPos = GuardedAccessors.getLimitX(this);
                            dirty = false;
                        } else {
                            // Same three-frame travel as the vertical fling. A value above 10
                            // gives bonus -1000, below -10 gives +1000, anything else gives 0.
                            int motion = GuardedAccessors.getPointerX() - Engine.getHistory(this)[0]
                                    + (Engine.getHistory(this)[0] - Engine.getHistory(this)[1])
                                    + (Engine.getHistory(this)[1] - Engine.getHistory(this)[2]);
                            int clamped;
                            if (motion > 10) {
                                clamped = 10;
                            } else {
                                clamped = lowerStep;
                                if (motion >= -10) {
                                    clamped = 0;
                                }
                            }
                            bonus = -clamped * 100;
                            dirty = false;
                        }
                    } else {
                        dirty = false;
                    }
                    searched = false;
                    repeatCount = 0;
                    dispatch.main.TouchState.pending = false;
                }
            }
            state = new SlotState();
            state.index = GuardedAccessors2.getBestMove(this);
            state.dirty = dirty;
            state.active = BitUtil.getSearched(this);
        }
        return state;
    }

    /**
     * Runs once per frame after search. It first applies and decays any fling, then eases the
     * shown position toward the scroll position. Both steps are skipped while a touch is active,
     * so during a drag the shown position moves only through search.
     */
    public final void update() {
        if (GuardedAccessors2.getBonus(this) != 0 && !BitUtil.getSearched(this)) {
            if (Engine.isVertical(this)) {
                // The fling moves the scroll position by bonus / 100 pixels per frame. Reaching a
                // bound clamps it without copying to targetY, so easing brings the shown position
                // there.
                yPos = ScrollAccessors.getYPos(this) + (GuardedAccessors2.getBonus(this) / 100);
                if (ScrollAccessors.getYPos(this) < 0) {
                    yPos = 0;
                } else {
                    if (ScrollAccessors.getYPos(this) > ScrollAccessors.getLimitY(this)) {
                        yPos = ScrollAccessors.getLimitY(this);
                    } else {
                        targetY = ScrollAccessors.getYPos(this);
                    }
                }
            } else {
                xPos = ValueAccessors.getXPos(this) + (GuardedAccessors2.getBonus(this) / 100);
                if (ValueAccessors.getXPos(this) < 0) {
                    xPos = 0;
                } else {
                    if (ValueAccessors.getXPos(this) > GuardedAccessors.getLimitX(this)) {
                        xPos = GuardedAccessors.getLimitX(this);
                    } else {
                        targetX = ValueAccessors.getXPos(this);
                    }
                }
            }
            // Each frame keeps nine tenths of the speed, and anything under 100 in magnitude ends
            // the fling. Example: 1000 moves 10 pixels, then 900 moves 9, then 810 moves 8, and so
            // on until the value drops below 100.
            bonus = (GuardedAccessors2.getBonus(this) * 9) / 10;
            if ((GuardedAccessors2.getBonus(this) < 100) && (GuardedAccessors2.getBonus(this) > -100)) {
                bonus = 0;
            }
        }
        // move the shown position toward the scroll position in 1/16 fixed-point steps
        if (ScrollAccessors.getTargetX(this) != ValueAccessors.getXPos(this) && !BitUtil.getSearched(this)) {
            // The gap is scaled by 4 and added to the sixteenths carried in slotIndex, so each
            // frame covers about a quarter of the gap. The low four bits are kept for the next
            // frame. Example: gap 8 gives 32, targetX advances 2 and the remainder is 0. A gap of
            // -1 gives -4, an arithmetic shift of -1 and a remainder of 12.
            offsetX = (ValueAccessors.getXPos(this) - ScrollAccessors.getTargetX(this)) << 2;
            slotIndex = GuardedAccessors2.getSlotIndex(this) + GuardedAccessors.getOffsetX(this);
            targetX = ScrollAccessors.getTargetX(this) + (GuardedAccessors2.getSlotIndex(this) >> 4);
            slotIndex = GuardedAccessors2.getSlotIndex(this) & 15;
        }
        if (Engine.getTargetY(this) != ScrollAccessors.getYPos(this) && !BitUtil.getSearched(this)) {
            // Same quarter-gap easing on the vertical axis, with phase holding the carried
            // sixteenths.
            offsetY = (ScrollAccessors.getYPos(this) - Engine.getTargetY(this)) << 2;
            phase = GuardedAccessors.getPhase(this) + Engine.getOffsetY(this);
            targetY = Engine.getTargetY(this) + (GuardedAccessors.getPhase(this) >> 4);
            phase = GuardedAccessors.getPhase(this) & 15;
        }
    }

    /**
     * Called from the static initializer after the registration call; its body is empty.
     */
    public static void cinitclone() {
    }

    /**
     * Each static read* method casts its argument to SearchBoard and returns one field when its
     * guard call meets the stated comparison, and 0, false or null otherwise. A null target
     * reaches the field access and throws only when the guard passes.
     */
    public static int readSlotIndex(Object target) {
        return Board.guardValue() > 0 ? ((SearchBoard) target).slotIndex : 0;
    }

    /**
     * Each guarded* method adds a second guard in front of the matching read* method, so both
     * comparisons must hold to get the field. Here Board.guardLevel() must be negative and
     * BitUtil.guardMask() positive.
     */
    public static int guardedLimitY(Object target) {
        return Board.guardLevel() < 0 ? SearchBoard.readLimitY((SearchBoard) target) : 0;
    }

    public static int guardedLastScore(Object target) {
        return Engine.guardIndex() <= 0 ? SearchBoard.readLastScore((SearchBoard) target) : 0;
    }

    public static boolean guardedVertical(Object target) {
        return Engine.guardMode() >= 0 ? SearchBoard.readVertical((SearchBoard) target) : false;
    }

    public static int readBonus(Object target) {
        return Board.guardValue() >= 0 ? ((SearchBoard) target).bonus : 0;
    }

    public static int readRepeatCount(Object target) {
        return GuardedAccessors2.guardToken() == 0 ? ((SearchBoard) target).repeatCount : 0;
    }

    public static int guardedOffsetY(Object target) {
        return Engine.guardPhase() > 0 ? SearchBoard.readOffsetY((SearchBoard) target) : 0;
    }

    /**
     * Returns null, not an empty array, when Engine.guardPhase() is negative or when the nested
     * Engine.guardCount() check is not negative.
     */
    public static int[] guardedHistory(Object target) {
        return Engine.guardPhase() >= 0 ? SearchBoard.readHistory((SearchBoard) target) : null;
    }

    public static int guardedYPos(Object target) {
        return Engine.guardStep() <= 0 ? SearchBoard.readYPos((SearchBoard) target) : 0;
    }

    public static int guardedSlotIndex(Object target) {
        return Board.guardLevel() < 0 ? SearchBoard.readSlotIndex((SearchBoard) target) : 0;
    }

    public static int readLastScore(Object target) {
        return StringDecoder.guardSeed() <= 0 ? ((SearchBoard) target).lastScore : 0;
    }

    public static int readBestMove(Object target) {
        return GuardedAccessors2.guardToken() >= 0 ? ((SearchBoard) target).bestMove : 0;
    }

    /**
     * Needs Engine.guardStep() at most 0 and GuardedAccessors2.guardToken() at least 0. Otherwise
     * it yields 0, which is a valid item index and is not the -1 "no selection" marker.
     */
    public static int guardedBestMove(Object target) {
        return Engine.guardStep() <= 0 ? SearchBoard.readBestMove((SearchBoard) target) : 0;
    }

    public static int readDepth(Object target) {
        return BitUtil.guardMask() > 0 ? ((SearchBoard) target).depth : 0;
    }

    public static boolean guardedFlag(Object target) {
        return Board.guardState() >= 0 ? SearchBoard.readFlag((SearchBoard) target) : false;
    }

    public static int readLimitY(Object target) {
        return BitUtil.guardMask() > 0 ? ((SearchBoard) target).limitY : 0;
    }

    public static int readLimitX(Object target) {
        return StringDecoder.guardSeed() < 0 ? ((SearchBoard) target).limitX : 0;
    }

    public static int guardedXPos(Object target) {
        return Engine.guardMode() > 0 ? SearchBoard.readXPos((SearchBoard) target) : 0;
    }

    public static int guardedDepth(Object target) {
        return Engine.guardIndex() <= 0 ? SearchBoard.readDepth((SearchBoard) target) : 0;
    }

    public static int readXPos(Object target) {
        return GuardedAccessors2.guardToken() <= 0 ? ((SearchBoard) target).xPos : 0;
    }

    public static boolean guardedSearched(Object target) {
        return Engine.guardMode() >= 0 ? SearchBoard.readSearched((SearchBoard) target) : false;
    }

    /**
     * The array itself is returned, not a copy, so writes through the result change the history
     * that search shifts and reads.
     */
    public static int[] readHistory(Object target) {
        return Engine.guardCount() < 0 ? ((SearchBoard) target).history : null;
    }

    public static boolean readSearched(Object target) {
        return StringDecoder.guardSeed() <= 0 ? ((SearchBoard) target).searched : false;
    }

    public static int readYPos(Object target) {
        return ValueAccessors.guardTick() >= 0 ? ((SearchBoard) target).yPos : 0;
    }

    public static boolean readVertical(Object target) {
        return StringDecoder.guardSeed() <= 0 ? ((SearchBoard) target).vertical : false;
    }

    public static int readPhase(Object target) {
        return BitUtil.guardMask() >= 0 ? ((SearchBoard) target).phase : 0;
    }

    public static int guardedRepeatCount(Object target) {
        return Board.guardLevel() < 0 ? SearchBoard.readRepeatCount((SearchBoard) target) : 0;
    }

    /**
     * Both guards must hold: GuardedAccessors2.guardRound() at most 0 and
     * StringDecoder.guardSeed() below 0.
     */
    public static int guardedLimitX(Object target) {
        return GuardedAccessors2.guardRound() <= 0 ? SearchBoard.readLimitX((SearchBoard) target) : 0;
    }

    public static int readOffsetX(Object target) {
        return GuardedAccessors2.guardToken() == 0 ? ((SearchBoard) target).offsetX : 0;
    }

    public static int guardedBonus(Object target) {
        return Board.guardState() >= 0 ? SearchBoard.readBonus((SearchBoard) target) : 0;
    }

    public static int guardedPhase(Object target) {
        return Board.guardLevel() <= 0 ? SearchBoard.readPhase((SearchBoard) target) : 0;
    }

    public static int guardedOffsetX(Object target) {
        return Engine.guardIndex() <= 0 ? SearchBoard.readOffsetX((SearchBoard) target) : 0;
    }

    public static int readOffsetY(Object target) {
        return Board.guardValue() >= 0 ? ((SearchBoard) target).offsetY : 0;
    }

    /**
     * Unlike the other boolean readers, this one needs a strictly positive guard value;
     * ValueAccessors.guardTick() of 0 yields false.
     */
    public static boolean readFlag(Object target) {
        return ValueAccessors.guardTick() > 0 ? ((SearchBoard) target).flag : false;
    }

}
