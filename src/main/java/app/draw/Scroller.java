/*
 * Tracks a one-axis scroll offset for a clipped list or grid of equal-sized cells, and turns
 * pointer input into drags, taps, long presses and flings. configure sets the viewport and content
 * bounds. computeMove reads pointer state, moves the target offset and the displayed offset, and
 * reports any chosen cell. update then applies fling momentum and eases the displayed offset
 * toward the target, and draw clips and translates a canvas by the displayed offset. The vertical
 * flag picks the axis: in vertical mode y is bounded by limitX, otherwise x is bounded by limitY.
 */
package app.draw;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;

/**
 * One instance holds all scroll state for one scrollable area; none of its methods synchronize, so
 * the mutable fields are shared with whatever thread calls them.
 */
public final class Scroller {
    /**
     * Offset actually drawn along x; it trails x during easing and may leave the range [0, limitY]
     * while a drag overshoots an end.
     */
    public int displayX;
    public int displayY;
    /**
     * Used as the viewport height in vertical mode: it is subtracted in the limitX computation, in
     * centerAt, and as the clip height.
     */
    public int paddingLeft;
    public int paddingTop;
    public static Scroller instance;
    public int cellSize;
    /**
     * True from a press inside the area until the matching release; while set, update neither
     * flings nor eases.
     */
    private boolean moving;
    /**
     * Pointer coordinate on the scroll axis at press time, or -1000 once a hold or tap has
     * consumed the press, so the long-press equality and the tap distance test both fail
     * afterwards.
     */
    private int score;
    /**
     * Index of the selected cell, or -1 when nothing is selected; any pointer movement during a
     * drag resets it to -1.
     */
    private int target;
    /**
     * Set at press time when a fling was still running, so that press only stops the fling and
     * cannot select a cell.
     */
    private boolean pending;
    /**
     * Last three pointer samples on the scroll axis, with index 0 the newest; computeMove reads
     * indexes 0 to 2, so the length must stay at least 3.
     */
    private int[] history = new int[3];
    /**
     * Cells per row when the vertical layout is a grid; values above 1 make selection compute row
     * * count + column.
     */
    private int count;
    private boolean vertical = true;
    /**
     * Largest allowed y in vertical mode: content length minus viewport height, floored at 0.
     */
    private int limitX;
    public int frameWidth;
    public int frameHeight;
    /**
     * Number of computeMove calls made while dragging; a value above 5 with the pointer back at
     * its press position counts as a long press.
     */
    private int counter;
    private int limitY;
    /**
     * Fling velocity in hundredths of a pixel per update, with the sign opposite to the pointer
     * motion; 0 means no fling.
     */
    private int bias;
    private int y;
    private int velocityX;
    private int x;
    private int velocityY;
    /**
     * Fractional remainder of the y easing, in sixteenths of a pixel, kept in 0..15.
     */
    private int subY;
    private int subX;

    static {
        // Registers the class through Static before the empty cinitclone hook runs.
        Static.regClass(68);
        Scroller.cinitclone();
    }
    public Scroller() {
    }

    public static void cinitclone() {
    }

    /**
     * Each static accessor casts the argument to Scroller, so a non-Scroller throws
     * ClassCastException and null throws NullPointerException when the gate passes. The accessor
     * returns the field only when its gate call meets the shown test, and 0, false or null
     * otherwise.
     */
    public static int getSubX(Object object

) {
        return Board.subXGate() > 0 ? ((Scroller)object

).subX : 0;
    }

    /**
     * The Checked and Guarded variants add a second gate in front of the plain accessor, so both
     * tests must pass for the field to be returned.
     */
    public static int getLimitXChecked(Object object

) {
        return Board.limitXGate() < 0 ? Scroller.getLimitX(object

) : 0;
    }

    public static int getScoreChecked(Object object

) {
        return Engine.scoreGate() <= 0 ? Scroller.getScore(object

) : 0;
    }

    public static boolean isVerticalChecked(Object object

) {
        return Engine.verticalGate() >= 0 ? Scroller.isVertical(object

) : false;
    }

    public static int getBias(Object object

) {
        return Board.subXGate() >= 0 ? ((Scroller)object

).bias : 0;
    }

    /**
     * Requires the gate to equal exactly 0, whereas getTarget accepts any non-negative value from
     * the same gate.
     */
    public static int getCounter(Object object

) {
        return GuardedAccessors2.counterGate() == 0 ? ((Scroller)object

).counter : 0;
    }

    public static int getVelocityYChecked(Object object

) {
        return Engine.velocityYGate() > 0 ? Scroller.getVelocityY(object

) : 0;
    }

    public static int[] getHistoryChecked(Object object

) {
        return Engine.velocityYGate() >= 0 ? Scroller.getHistory(object

) : null;
    }

    public static int getYChecked(Object object

) {
        return Engine.targetGate() <= 0 ? Scroller.getY(object

) : 0;
    }

    public static int getSubXGuarded(Object object

) {
        return Board.limitXGate() < 0 ? Scroller.getSubX(object

) : 0;
    }

    public static int getScore(Object object

) {
        return StringDecoder.movingGate() <= 0 ? ((Scroller)object

).score : 0;
    }

    public static int getTarget(Object object

) {
        return GuardedAccessors2.counterGate() >= 0 ? ((Scroller)object

).target : 0;
    }

    public static int getTargetChecked(Object object

) {
        return Engine.targetGate() <= 0 ? Scroller.getTarget(object

) : 0;
    }

    public static int getCount(Object object

) {
        return BitUtil.countGate() > 0 ? ((Scroller)object

).count : 0;
    }

    public static boolean isPendingChecked(Object object

) {
        return Board.pendingGate() >= 0 ? Scroller.isPending(object

) : false;
    }

    public static int getLimitX(Object object

) {
        return BitUtil.countGate() > 0 ? ((Scroller)object

).limitX : 0;
    }

    public static int getLimitY(Object object

) {
        return StringDecoder.movingGate() < 0 ? ((Scroller)object

).limitY : 0;
    }

    public static int getXChecked(Object object

) {
        return Engine.verticalGate() > 0 ? Scroller.getX(object

) : 0;
    }

    public static int getCountChecked(Object object

) {
        return Engine.scoreGate() <= 0 ? Scroller.getCount(object

) : 0;
    }

    public static int getX(Object object

) {
        return GuardedAccessors2.counterGate() <= 0 ? ((Scroller)object

).x : 0;
    }

    public static boolean isMovingChecked(Object object

) {
        return Engine.verticalGate() >= 0 ? Scroller.isMoving(object

) : false;
    }

    /**
     * Returns the field's own array when the gate passes, so writes through the result change the
     * samples computeMove relies on.
     */
    public static int[] getHistory(Object object

) {
        return Engine.historyGate() < 0 ? ((Scroller)object

).history : null;
    }

    public static boolean isMoving(Object object

) {
        return StringDecoder.movingGate() <= 0 ? ((Scroller)object

).moving : false;
    }

    public static int getY(Object object

) {
        return ValueAccessors.yGate() >= 0 ? ((Scroller)object

).y : 0;
    }

    public static boolean isVertical(Object object

) {
        return StringDecoder.movingGate() <= 0 ? ((Scroller)object

).vertical : false;
    }

    public static int getSubY(Object object

) {
        return BitUtil.countGate() >= 0 ? ((Scroller)object

).subY : 0;
    }

    public static int getCounterChecked(Object object

) {
        return Board.limitXGate() < 0 ? Scroller.getCounter(object

) : 0;
    }

    public static int getLimitYChecked(Object object

) {
        return GuardedAccessors2.limitYGate() <= 0 ? Scroller.getLimitY(object

) : 0;
    }

    public static int getVelocityX(Object object

) {
        return GuardedAccessors2.counterGate() == 0 ? ((Scroller)object

).velocityX : 0;
    }

    public static int getBiasChecked(Object object

) {
        return Board.pendingGate() >= 0 ? Scroller.getBias(object

) : 0;
    }

    public static int getSubYChecked(Object object

) {
        return Board.limitXGate() <= 0 ? Scroller.getSubY(object

) : 0;
    }

    public static int getVelocityXChecked(Object object

) {
        return Engine.scoreGate() <= 0 ? Scroller.getVelocityX(object

) : 0;
    }

    public static int getVelocityY(Object object

) {
        return Board.subXGate() >= 0 ? ((Scroller)object

).velocityY : 0;
    }

    public static boolean isPending(Object object

) {
        return ValueAccessors.yGate() > 0 ? ((Scroller)object

).pending : false;
    }

    /**
     * Zeroes positions, velocities, remainders, limits and padding but leaves frame, cellSize,
     * count, vertical, bias and history untouched; configure has to run again before the limits
     * allow any scrolling.
     */
    public final void reset() {
        this.x = 0;
        this.y = 0;
        this.displayX = 0;
        this.displayY = 0;
        this.velocityX = 0;
        this.velocityY = 0;
        this.subX = 0;
        this.subY = 0;
        this.limitX = 0;
        this.limitY = 0;
        this.paddingTop = 0;
        this.paddingLeft = 0;
    }

    /**
     * Sets the target so a cell starting at position sits centred in the viewport. For example,
     * position 200, viewport 300 and cell 40 give 200 - (300 - 40) / 2 = 70, which is then clamped
     * to the scroll range; update animates the displayed offset there.
     */
    public final void centerAt(int position) {
        if (Engine.readVertical(this)) {
            this.y = position - (GuardedAccessors.readPaddingLeft(this) - Board.readCellSize(this)) / 2;
            if (unnamed.GuardedAccessors.readY(this) < 0) {
                this.y = 0;
            }
            if (unnamed.GuardedAccessors.readY(this) > unnamed.GuardedAccessors.readLimitX(this)) {
                this.y = unnamed.GuardedAccessors.readLimitX(this);
            }
        } else {
            this.x = position - (BitUtil.readPaddingTop(this) - Board.readCellSize(this)) / 2;
            if (ValueAccessors.readX(this) < 0) {
                this.x = 0;
            }
            if (ValueAccessors.readX(this) > GuardedAccessors.readLimitY(this)) {
                this.x = GuardedAccessors.readLimitY(this);
            }
        }
    }

    /**
     * Content length is rows * cellSize. With rows 10, cellSize 40 and viewport 300, the scroll
     * limit is 100; content shorter than the viewport gives a negative value, which is floored to
     * 0. Only the limit for the chosen axis is recomputed, but both limits are floored.
     */
    public final void configure(int rows, int cellSize, int frameWidth, int frameHeight, int paddingTop, int paddingLeft, boolean vertical, int count) {
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
        this.cellSize = cellSize;
        this.paddingTop = paddingTop;
        this.paddingLeft = paddingLeft;
        this.vertical = vertical;
        this.count = count;
        if (vertical) {
            // The vertical limit uses paddingLeft as the viewport height, matching the clip height
            // used in draw.
            this.limitX = rows * cellSize - paddingLeft;
        } else {
            this.limitY = rows * cellSize - paddingTop;
        }
        if (unnamed.GuardedAccessors.readLimitX(this) < 0) {
            this.limitX = 0;
        }
        if (GuardedAccessors.readLimitY(this) < 0) {
            this.limitY = 0;
        }
    }

    /**
     * Clips to the scroll area, undoes the canvas's current translation by subtracting it, then
     * shifts by the displayed offset so content drawn at content coordinates appears scrolled. The
     * order matters because translate is relative.
     */
    public final void draw(Canvas2 canvas2) {
        Board.setClip(canvas2, GuardedAccessors.readFrameWidth(this), GuardedAccessors.readFrameHeight(this), BitUtil.readPaddingTop(this), GuardedAccessors.readPaddingLeft(this) - 1);
        Board.translate(canvas2, -Board.translateXOf(canvas2), -Board.translateYOf(canvas2));
        Board.translate(canvas2, -unnamed.GuardedAccessors.readDisplayX(this), -Engine.readDisplayY(this));
    }

    /**
     * Same translation as draw, but clips to a rectangle the caller supplies instead of the
     * scroller's own area.
     */
    public final void drawArea(Canvas2 canvas2, int areaX, int areaY, int width, int height) {
        Board.setClip(canvas2, areaX, areaY, width, height - 1);
        Board.translate(canvas2, -Board.translateXOf(canvas2), -Board.translateYOf(canvas2));
        Board.translate(canvas2, -unnamed.GuardedAccessors.readDisplayX(this), -Engine.readDisplayY(this));
    }

    /**
     * Returns a new Selection holding the current target, whether a selection completed on this
     * call (dirty), and whether a drag is still in progress. The vertical and horizontal branches
     * mirror each other, except that only the vertical branch handles grids with count above 1.
     */
    public final Selection computeMove() {
        boolean dirty = false;
        if (Engine.readVertical(this)) {
            // frameWidth and frameHeight act as the area's origin, and paddingTop and paddingLeft
            // as its width and height, the same rectangle that draw clips to.
            int areaX = GuardedAccessors.readFrameWidth(this);
            int areaY = GuardedAccessors.readFrameHeight(this);
            int areaWidth = BitUtil.readPaddingTop(this);
            int areaHeight = GuardedAccessors.readPaddingLeft(this);
            if (Board.isPointerDown()) {
                // A new drag starts only when the press lands inside the area; presses outside are
                // ignored until the pointer is released.
                if (!BitUtil.readMoving(this) && Engine.isPointerIn(areaX, areaY, areaWidth, areaHeight)) {
                    // Seed every history slot with the press position
                    for (int i = 0; i < Engine.readHistory(this).length; ++i) {
                        Engine.readHistory(this)[i] = Engine.pointerY();
                    }
                    this.score = Engine.pointerY();
                    this.moving = true;
                    this.target = -1;
                    // Reads the fling before clearing it, so a press that halts a fling is marked
                    // pending and cannot turn into a tap or long press.
                    this.pending = GuardedAccessors2.readBias(this) != 0;
                    this.bias = 0;
                } else if (BitUtil.readMoving(this)) {
                    this.counter = Board.readCounter(this) + 1;
                    // A long press fires after more than five calls with the pointer exactly at
                    // its press coordinate; any change of even one pixel prevents it.
                    if (Board.readCounter(this) > 5 && GuardedAccessors.readScore(this) == Engine.pointerY() && !ValueAccessors.readPending(this)) {
                        this.score = -1000;
                        if (GuardedAccessors.readCount(this) > 1) {
                            // Converts the pointer to content coordinates before dividing by the
                            // cell size. For example, y 100, pointerY 150 and areaY 50 give row
                            // 200 / 40 = 5; x 0, pointerX 90 and areaX 10 give column 80 / 40 = 2;
                            // with count 3 the index is 17.
                            int row = (unnamed.GuardedAccessors.readY(this) + Engine.pointerY() - areaY) / Board.readCellSize(this);
                            int column = (ValueAccessors.readX(this) + GuardedAccessors.pointerX() - areaX) / Board.readCellSize(this);
                            this.target = row * GuardedAccessors.readCount(this) + column;
                        } else {
                            this.target = (unnamed.GuardedAccessors.readY(this) + Engine.pointerY() - areaY) / Board.readCellSize(this);
                        }
                    }
                    // The delta is measured against the previous sample, before the history is
                    // shifted, so it is the motion since the last call.
                    int delta = Engine.pointerY() - Engine.readHistory(this)[0];
                    if (delta != 0 && GuardedAccessors2.readTarget(this) != -1) {
                        this.target = -1;
                    }
                    for (int i = Engine.readHistory(this).length - 1; i > 0; --i) {
                        Engine.readHistory(this)[i] = Engine.readHistory(this)[i - 1];
                    }
                    Engine.readHistory(this)[0] = Engine.pointerY();
                    // The target is clamped into range, but the displayed offset below is not,
                    // which lets the content overshoot an end while the finger is down.
                    this.y = unnamed.GuardedAccessors.readY(this) - delta;
                    if (unnamed.GuardedAccessors.readY(this) < 0) {
                        this.y = 0;
                    }
                    if (unnamed.GuardedAccessors.readY(this) > unnamed.GuardedAccessors.readLimitX(this)) {
                        this.y = unnamed.GuardedAccessors.readLimitX(this);
                    }
                    // Past either end the content follows the pointer at half speed
                    int step;
                    // Example: with delta 12, the displayed offset moves 12 inside the range but
                    // only 6 once it is already below 0 or beyond limitX.
                    if (Engine.readDisplayY(this) >= 0) {
                        step = delta;
                        if (Engine.readDisplayY(this) > unnamed.GuardedAccessors.readLimitX(this)) {
                            step = delta / 2;
                        }
                    } else {
                        step = delta / 2;
                    }
                    this.displayY = Engine.readDisplayY(this) - step;
                }
            }
            if (GuardedAccessors.isPointerReleased() && BitUtil.readMoving(this)) {
                int pointer = Engine.pointerY();
                int last = Engine.readHistory(this)[0];
                draw.main.MainState.dragging = false;
                // A release counts as a tap when the pointer moved under 20 pixels since the last
                // sample and is still within 20 of the press point. After a long press score is
                // -1000, so this test fails.
                if (Board.abs(pointer - last) < 20 && Board.abs(Engine.pointerY() - GuardedAccessors.readScore(this)) < 20 && !ValueAccessors.readPending(this)) {
                    // A tap selects the cell under the pointer
                    this.bias = 0;
                    // Syncs the target to what is on screen before hit-testing, so the tap selects
                    // the cell that is drawn under the finger.
                    this.y = Engine.readDisplayY(this);
                    this.score = -1000;
                    if (GuardedAccessors.readCount(this) > 1) {
                        int row = (unnamed.GuardedAccessors.readY(this) + Engine.pointerY() - areaY) / Board.readCellSize(this);
                        int column = (ValueAccessors.readX(this) + GuardedAccessors.pointerX() - areaX) / Board.readCellSize(this);
                        this.target = row * GuardedAccessors.readCount(this) + column;
                    } else {
                        this.target = (unnamed.GuardedAccessors.readY(this) + Engine.pointerY() - areaY) / Board.readCellSize(this);
                    }
                    if (unnamed.GuardedAccessors.readY(this) < 0) {
                        this.y = 0;
                    }
                    if (unnamed.GuardedAccessors.readY(this) > unnamed.GuardedAccessors.readLimitX(this)) {
                        this.y = unnamed.GuardedAccessors.readLimitX(this);
                    }
                    this.counter = 0;
                    dirty = true;
                } else if (GuardedAccessors2.readTarget(this) != -1 && Board.readCounter(this) > 5) {
                    this.counter = 0;
                    dirty = true;
                } else if (GuardedAccessors2.readTarget(this) == -1 && !ValueAccessors.readPending(this)) {
                    // When the finger lifts while the content is overshot, the target snaps to the
                    // nearest end and update eases the displayed offset back.
                    if (Engine.readDisplayY(this) < 0) {
                        this.y = 0;
                    } else if (Engine.readDisplayY(this) > unnamed.GuardedAccessors.readLimitX(this)) {
                        this.y = unnamed.GuardedAccessors.readLimitX(this);
                    } else {
                        // Fling speed from the recorded pointer samples
                        int speed = Engine.pointerY() - Engine.readHistory(this)[0] + (Engine.readHistory(this)[0] - Engine.readHistory(this)[1]) + (Engine.readHistory(this)[1] - Engine.readHistory(this)[2]);
                        int step;
                        if (speed > 10) {
                            step = 10;
                        } else if (speed < -10) {
                            step = -10;
                        } else {
                            step = 0;
                        }
                        this.bias = -step * 100;
                    }
                }
                this.moving = false;
                this.counter = 0;
                draw.main.MainState.dragging = false;
            }
        } else {
            int areaX = GuardedAccessors.readFrameWidth(this);
            int areaY = GuardedAccessors.readFrameHeight(this);
            int areaWidth = BitUtil.readPaddingTop(this);
            int areaHeight = GuardedAccessors.readPaddingLeft(this);
            if (Board.isPointerDown()) {
                if (!BitUtil.readMoving(this) && Engine.isPointerIn(areaX, areaY, areaWidth, areaHeight)) {
                    // Seed every history slot with the press position
                    for (int i = 0; i < Engine.readHistory(this).length; ++i) {
                        Engine.readHistory(this)[i] = GuardedAccessors.pointerX();
                    }
                    this.score = GuardedAccessors.pointerX();
                    this.moving = true;
                    this.target = -1;
                    this.pending = GuardedAccessors2.readBias(this) != 0;
                    this.bias = 0;
                } else if (BitUtil.readMoving(this)) {
                    this.counter = Board.readCounter(this) + 1;
                    if (Board.readCounter(this) > 5 && GuardedAccessors.readScore(this) == GuardedAccessors.pointerX() && !ValueAccessors.readPending(this)) {
                        this.score = -1000;
                        // The horizontal layout is treated as a single row, so the selected index
                        // is just the column under the pointer.
                        this.target = (ValueAccessors.readX(this) + GuardedAccessors.pointerX() - areaX) / Board.readCellSize(this);
                    }
                    int delta = GuardedAccessors.pointerX() - Engine.readHistory(this)[0];
                    if (delta != 0 && GuardedAccessors2.readTarget(this) != -1) {
                        this.target = -1;
                    }
                    for (int i = Engine.readHistory(this).length - 1; i > 0; --i) {
                        Engine.readHistory(this)[i] = Engine.readHistory(this)[i - 1];
                    }
                    Engine.readHistory(this)[0] = GuardedAccessors.pointerX();
                    this.x = ValueAccessors.readX(this) - delta;
                    if (ValueAccessors.readX(this) < 0) {
                        this.x = 0;
                    }
                    if (ValueAccessors.readX(this) > GuardedAccessors.readLimitY(this)) {
                        this.x = GuardedAccessors.readLimitY(this);
                    }
                    // Past either end the content follows the pointer at half speed
                    int step;
                    if (unnamed.GuardedAccessors.readDisplayX(this) >= 0) {
                        step = delta;
                        if (unnamed.GuardedAccessors.readDisplayX(this) > GuardedAccessors.readLimitY(this)) {
                            step = delta / 2;
                        }
                    } else {
                        step = delta / 2;
                    }
                    this.displayX = unnamed.GuardedAccessors.readDisplayX(this) - step;
                }
            }
            if (GuardedAccessors.isPointerReleased() && BitUtil.readMoving(this)) {
                int pointer = GuardedAccessors.pointerX();
                int last = Engine.readHistory(this)[0];
                draw.main.MainState.dragging = false;
                // Same tap test as the vertical branch, measured on x.
                if (Board.abs(pointer - last) < 20 && Board.abs(GuardedAccessors.pointerX() - GuardedAccessors.readScore(this)) < 20 && !ValueAccessors.readPending(this)) {
                    // A tap selects the cell under the pointer
                    this.bias = 0;
                    this.x = unnamed.GuardedAccessors.readDisplayX(this);
                    this.score = -1000;
                    this.target = (ValueAccessors.readX(this) + GuardedAccessors.pointerX() - areaX) / Board.readCellSize(this);
                    if (ValueAccessors.readX(this) < 0) {
                        this.x = 0;
                    }
                    if (ValueAccessors.readX(this) > GuardedAccessors.readLimitY(this)) {
                        this.x = GuardedAccessors.readLimitY(this);
                    }
                    this.counter = 0;
                    dirty = true;
                } else if (GuardedAccessors2.readTarget(this) != -1 && Board.readCounter(this) > 5) {
                    this.counter = 0;
                    dirty = true;
                } else if (GuardedAccessors2.readTarget(this) == -1 && !ValueAccessors.readPending(this)) {
                    if (unnamed.GuardedAccessors.readDisplayX(this) < 0) {
                        this.x = 0;
                    } else if (unnamed.GuardedAccessors.readDisplayX(this) > GuardedAccessors.readLimitY(this)) {
                        this.x = GuardedAccessors.readLimitY(this);
                    } else {
                        // Fling speed from the recorded pointer samples
                        int speed = GuardedAccessors.pointerX() - Engine.readHistory(this)[0] + (Engine.readHistory(this)[0] - Engine.readHistory(this)[1]) + (Engine.readHistory(this)[1] - Engine.readHistory(this)[2]);
                        int step;
                        if (speed > 10) {
                            step = 10;
                        } else if (speed < -10) {
                            step = -10;
                        } else {
                            step = 0;
                        }
                        this.bias = -step * 100;
                    }
                }
                this.moving = false;
                this.counter = 0;
                draw.main.MainState.dragging = false;
            }
        }
        Selection selection = new Selection();
        selection.index = GuardedAccessors2.readTarget(this);
        selection.dirty = dirty;
        selection.active = BitUtil.readMoving(this);
        return selection;
    }

    /**
     * Two stages. First, a running fling moves the target by bias / 100 and decays. Then the
     * displayed offsets ease toward the targets. Both stages are skipped while a drag is active.
     */
    public final void update() {
        if (GuardedAccessors2.readBias(this) != 0 && !BitUtil.readMoving(this)) {
            if (Engine.readVertical(this)) {
                // Inside the range the displayed offset jumps straight to the target, so the fling
                // is shown without easing lag; at an end the target is clamped instead.
                this.y = unnamed.GuardedAccessors.readY(this) + GuardedAccessors2.readBias(this) / 100;
                if (unnamed.GuardedAccessors.readY(this) < 0) {
                    this.y = 0;
                } else if (unnamed.GuardedAccessors.readY(this) > unnamed.GuardedAccessors.readLimitX(this)) {
                    this.y = unnamed.GuardedAccessors.readLimitX(this);
                } else {
                    this.displayY = unnamed.GuardedAccessors.readY(this);
                }
            } else {
                this.x = ValueAccessors.readX(this) + GuardedAccessors2.readBias(this) / 100;
                if (ValueAccessors.readX(this) < 0) {
                    this.x = 0;
                } else if (ValueAccessors.readX(this) > GuardedAccessors.readLimitY(this)) {
                    this.x = GuardedAccessors.readLimitY(this);
                } else {
                    this.displayX = ValueAccessors.readX(this);
                }
            }
            // Decays by a tenth per call with integer truncation. From -1000 the steps run -10,
            // -9, -8, and so on; the fling stops once the magnitude falls below 100.
            this.bias = GuardedAccessors2.readBias(this) * 9 / 10;
            if (GuardedAccessors2.readBias(this) < 100 && GuardedAccessors2.readBias(this) > -100) {
                this.bias = 0;
            }
        }
        if (unnamed.GuardedAccessors.readDisplayX(this) != ValueAccessors.readX(this) && !BitUtil.readMoving(this)) {
            // The subtraction happens before the shift, so velocity is four times the gap in
            // sixteenths of a pixel, and each call covers about a quarter of the gap. A gap of 40
            // gives 160, which moves the offset 10. The 4-bit remainder carries, so even a 1-pixel
            // gap is closed within four calls.
            this.velocityX = ValueAccessors.readX(this) - unnamed.GuardedAccessors.readDisplayX(this) << 2;
            this.subX = GuardedAccessors2.readSubX(this) + GuardedAccessors.readVelocityX(this);
            this.displayX = unnamed.GuardedAccessors.readDisplayX(this) + (GuardedAccessors2.readSubX(this) >> 4);
            // The arithmetic shift rounds toward negative infinity and the mask keeps the
            // remainder in 0..15, so negative motion stays exact: -5 becomes a move of -1 with a
            // remainder of 11.
            this.subX = GuardedAccessors2.readSubX(this) & 15;
        }
        if (Engine.readDisplayY(this) != unnamed.GuardedAccessors.readY(this) && !BitUtil.readMoving(this)) {
            this.velocityY = unnamed.GuardedAccessors.readY(this) - Engine.readDisplayY(this) << 2;
            this.subY = GuardedAccessors.readSubY(this) + Engine.readVelocityY(this);
            this.displayY = Engine.readDisplayY(this) + (GuardedAccessors.readSubY(this) >> 4);
            this.subY = GuardedAccessors.readSubY(this) & 15;
        }
    }

    /**
     * Drops the static reference so the shared instance can be collected; later reads of instance
     * see null.
     */
    public static void clears() {
        instance = null;
    }
}
