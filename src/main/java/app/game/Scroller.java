/*
 * Keeps the scroll state of a one-axis list or grid and turns pointer input into dragging,
 * flinging and item selection. configure sets item and view spans and the scroll range; each frame
 * computeMove reads the pointer, moves the logical position posX or posY, the drawn offset targetX
 * or targetY and the fling bias, and returns a ChoiceState. applyScroll then runs the fling and
 * eases the drawn offset toward the logical one, and paint and paintRegion clip a graphics context
 * and shift it by the drawn offset. Fields are written directly but read back through static
 * helpers on other classes, and the public static getters expose them behind guard conditions; a
 * static instance field holds a shared Scroller that clears resets.
 */
package app.game;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.Mode;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

public final class Scroller {
    /**
     * Each static getter casts its untyped argument to Scroller and returns one private field only
     * when its guard condition on another class holds, otherwise 0, false or null; since the cast
     * sits in the taken branch, a wrong-typed argument throws ClassCastException only when the
     * guard passes.
     */
    public static int getFracY(Object v) {
        return Board.guardCount() > 0 ? ((Scroller) v).fracY : 0;
    }

    /**
     * The Checked variants wrap a plain getter in a second guard, so they yield the field only
     * when both the outer condition here and the inner one in getRangeX hold.
     */
    public static int getRangeXChecked(Object v) {
        return Board.guardLevel() < 0 ? getRangeX((Scroller) v) : 0;
    }

    public static int getModeChecked(Object v) {
        return Engine.guardCount() <= 0 ? getMode((Scroller) v) : 0;
    }

    public static boolean getVerticalChecked(Object v) {
        return Engine.guardLevel() >= 0 ? getVertical((Scroller) v) : false;
    }

    public static int getBias(Object v) {
        return Board.guardCount() >= 0 ? ((Scroller) v).bias : 0;
    }

    public static int getIdleCount(Object v) {
        return GuardedAccessors2.guardCount() == 0 ? ((Scroller) v).idleCount : 0;
    }

    public static int getVelocityXChecked(Object v) {
        return Engine.guardSign() > 0 ? getVelocityX((Scroller) v) : 0;
    }

    public static int[] getHistoryChecked(Object v) {
        return Engine.guardSign() >= 0 ? getHistory((Scroller) v) : null;
    }

    public static int getPosXChecked(Object v) {
        return Engine.guardState() <= 0 ? getPosX((Scroller) v) : 0;
    }

    public static int getFracYChecked(Object v) {
        return Board.guardLevel() < 0 ? getFracY((Scroller) v) : 0;
    }

    public static int getMode(Object v) {
        return StringDecoder.guardCount() <= 0 ? ((Scroller) v).mode : 0;
    }

    public static int getSelected(Object v) {
        return GuardedAccessors2.guardCount() >= 0 ? ((Scroller) v).selected : 0;
    }

    public static int getSelectedChecked(Object v) {
        return Engine.guardState() <= 0 ? getSelected((Scroller) v) : 0;
    }

    public static int getGap(Object v) {
        return BitUtil.guardCount() > 0 ? ((Scroller) v).gap : 0;
    }

    public static boolean getSnappingChecked(Object v) {
        return Board.guardSign() >= 0 ? getSnapping((Scroller) v) : false;
    }

    public static int getRangeX(Object v) {
        return BitUtil.guardCount() > 0 ? ((Scroller) v).rangeX : 0;
    }

    public static int getRangeY(Object v) {
        return StringDecoder.guardCount() < 0 ? ((Scroller) v).rangeY : 0;
    }

    public static int getPosYChecked(Object v) {
        return Engine.guardLevel() > 0 ? getPosY((Scroller) v) : 0;
    }

    public static int getGapChecked(Object v) {
        return Engine.guardCount() <= 0 ? getGap((Scroller) v) : 0;
    }

    public static int getPosY(Object v) {
        return GuardedAccessors2.guardCount() <= 0 ? ((Scroller) v).posY : 0;
    }

    public static boolean getMovingChecked(Object v) {
        return Engine.guardLevel() >= 0 ? getMoving((Scroller) v) : false;
    }

    /**
     * Returns the history array itself rather than a copy, so writes by a caller change the drag
     * samples computeMove relies on.
     */
    public static int[] getHistory(Object v) {
        return Engine.guardValue() < 0 ? ((Scroller) v).history : null;
    }

    public static boolean getMoving(Object v) {
        return StringDecoder.guardCount() <= 0 ? ((Scroller) v).moving : false;
    }

    public static int getPosX(Object v) {
        return ValueAccessors.guardCount() >= 0 ? ((Scroller) v).posX : 0;
    }

    public static boolean getVertical(Object v) {
        return StringDecoder.guardCount() <= 0 ? ((Scroller) v).vertical : false;
    }

    public static int getFracX(Object v) {
        return BitUtil.guardCount() >= 0 ? ((Scroller) v).fracX : 0;
    }

    public static int getIdleCountChecked(Object v) {
        return Board.guardLevel() < 0 ? getIdleCount((Scroller) v) : 0;
    }

    public static int getRangeYChecked(Object v) {
        return GuardedAccessors2.guardLevel() <= 0 ? getRangeY((Scroller) v) : 0;
    }

    public static int getVelocityY(Object v) {
        return GuardedAccessors2.guardCount() == 0 ? ((Scroller) v).velocityY : 0;
    }

    public static int getBiasChecked(Object v) {
        return Board.guardSign() >= 0 ? getBias((Scroller) v) : 0;
    }

    public static int getFracXChecked(Object v) {
        return Board.guardLevel() <= 0 ? getFracX((Scroller) v) : 0;
    }

    public static int getVelocityYChecked(Object v) {
        return Engine.guardCount() <= 0 ? getVelocityY((Scroller) v) : 0;
    }

    public static int getVelocityX(Object v) {
        return Board.guardCount() >= 0 ? ((Scroller) v).velocityX : 0;
    }

    public static boolean getSnapping(Object v) {
        return ValueAccessors.guardCount() > 0 ? ((Scroller) v).snapping : false;
    }

    /**
     * targetY and targetX are the drawn offsets that paint translates by and applyScroll eases
     * toward posY and posX; the other public fields are written by configure.
     */
    public int targetY, targetX, itemSpan, viewSpan, pageHeight, pageWidth, columns;
    /**
     * posX is the logical scroll along the pointer Y axis in vertical mode and posY along the
     * pointer X axis otherwise, clamped to 0..rangeX or 0..rangeY; mode holds the press
     * coordinate, or -1000 once a tap or hold has been taken; fracY and fracX keep the 4-bit
     * fixed-point remainders of easing.
     */
    private int posY, posX, velocityY, velocityX, fracY, fracX, rangeY, rangeX, idleCount, mode;
    /**
     * Last three pointer samples on the drag axis, newest at index 0, shifted on each drag frame.
     */
    private int[] history = new int[3];
    private boolean moving, snapping;
    /**
     * bias is fling momentum in hundredths of a position unit per frame; selected is the chosen
     * item index, or -1 when nothing is chosen.
     */
    private int bias, selected, gap;
    private boolean vertical = true;

    static {
        Static.regClass(68);
        cinitclone();
    }

    public static Scroller instance;

    /**
     * Drops the shared static reference so a later read of instance sees null.
     */
    public static void clears() {
        instance = null;
    }

    /**
     * Zeroes positions, drawn offsets, easing state, ranges and page sizes, but leaves bias,
     * selection, history, mode and the moving and snapping flags untouched, so a fling in progress
     * keeps its momentum; ranges stay 0 until configure runs again.
     */
    public final void reset() {
        posY = 0;
        posX = 0;
        targetY = 0;
        targetX = 0;
        velocityY = 0;
        velocityX = 0;
        fracY = 0;
        fracX = 0;
        rangeY = 0;
        rangeX = 0;
        pageHeight = 0;
        pageWidth = 0;
    }

    // Scrolls so that the item at the given offset sits in the middle of the view.
    public final void center(int i) {
        // The item at offset i is placed with half the spare space before it: view height 300 and
        // item size 60 give spare 240, so i = 500 yields posX 380, while i = 50 gives -70 and is
        // clamped to 0. Only posX or posY changes, so the drawn offset catches up through the
        // easing in applyScroll.
        if (Engine.isVertical(this)) {
            int spare = Mode.viewHeightOf(this) - Board.itemSizeOf(this);
            posX = i - spare / 2;
            if (GuardedAccessors.posXOf(this) < 0)
                posX = 0;
            if (GuardedAccessors.posXOf(this) > GuardedAccessors.rangeXOf(this))
                posX = GuardedAccessors.rangeXOf(this);
        } else {
            int spare = BitUtil.viewWidthOf(this) - Board.itemSizeOf(this);
            posY = i - spare / 2;
            if (ValueAccessors.posYOf(this) < 0)
                posY = 0;
            if (ValueAccessors.posYOf(this) > Mode.rangeYOf(this))
                posY = Mode.rangeYOf(this);
        }
    }

    public final void configure(int count, int columns, int itemSpan, int viewSpan, int pageHeight, int pageWidth,
            boolean vertical, int gap) {
        this.itemSpan = itemSpan;
        this.viewSpan = viewSpan;
        this.columns = columns;
        this.pageHeight = pageHeight;
        this.pageWidth = pageWidth;
        this.vertical = vertical;
        this.gap = gap;
        // Only the range for the active axis is computed here; the other keeps its previous value,
        // which is 0 after reset. Example: count 10, columns 3 and pageWidth 12 give rangeX 18.
        if (vertical)
            rangeX = count * columns - pageWidth;
        else
            rangeY = count * columns - pageHeight;
        // Content smaller than the page would give a negative range, so both ranges are floored at
        // 0 and the clamps elsewhere keep positions within a non-negative span.
        if (GuardedAccessors.rangeXOf(this) < 0)
            rangeX = 0;
        if (Mode.rangeYOf(this) < 0)
            rangeY = 0;
    }

    public final void paint(ScaledGraphics g) {
        // The clip height is one less than the view height, the same trimming paintRegion applies
        // to h.
        Board.setClip(g, Mode.originXOf(this), Mode.originYOf(this), BitUtil.viewWidthOf(this),
                Mode.viewHeightOf(this) - 1);
        // The first translate cancels whatever offset g already carries, so the scroll shift
        // starts from zero instead of stacking across calls; targetY then goes in as the x shift
        // and targetX as the y shift, matching computeMove, where targetY follows horizontal drags
        // and targetX vertical ones.
        Board.translate(g, -Board.translateXOf(g), -Board.translateYOf(g));
        Board.translate(g, -GuardedAccessors.targetYOf(this), -Engine.targetXOf(this));
    }

    /**
     * Same reset-and-translate as paint, but with a caller-given clip rectangle for drawing part
     * of the scrolled content.
     */
    public final void paintRegion(ScaledGraphics g, int x, int y, int w, int h) {
        Board.setClip(g, x, y, w, h - 1);
        Board.translate(g, -Board.translateXOf(g), -Board.translateYOf(g));
        Board.translate(g, -GuardedAccessors.targetYOf(this), -Engine.targetXOf(this));
    }

    // Handles pointer press, drag and release; -1000 in mode marks a finished tap.
    public final ChoiceState computeMove() {
        // handledHorizontal and handledVertical are never reassigned, so assigning either to
        // changed sets it to true; changed is true only on a tap release or on the release of a
        // hold that selected an item.
        boolean handledHorizontal = true;
        boolean handledVertical = true;
        boolean changed = false;
        if (Engine.isVertical(this)) {
            int originX = Mode.originXOf(this);
            int originY = Mode.originYOf(this);
            int viewWidth = BitUtil.viewWidthOf(this);
            int viewHeight = Mode.viewHeightOf(this);
            if (Board.isPointerDown()) {
                // Press start: history is filled with the press coordinate so the first drag delta
                // is 0, and mode records where the press began; a press that lands while a fling
                // bias is still running sets snapping, which the tap and hold checks below test,
                // so touching to stop a fling doesn't choose an item.
                if (!BitUtil.isMoving(this) && Engine.pointerInRect(originX, originY, viewWidth, viewHeight)) {
                    for (int n = 0; n < Engine.historyOf(this).length; n++)
                        Engine.historyOf(this)[n] = Engine.pointerY();
                    mode = Engine.pointerY();
                    moving = true;
                    selected = -1;
                    snapping = GuardedAccessors2.biasOf(this) != 0;
                    bias = 0;
                } else if (BitUtil.isMoving(this)) {
                    // idleCount counts drag frames since the press; once it is above 5 with the
                    // pointer still at the press coordinate, the hold is taken as a selection and
                    // mode becomes -1000, so the equality test fails on later frames and the
                    // selection isn't recomputed.
                    idleCount = Board.idleCountOf(this) + 1;
                    if (Board.idleCountOf(this) > 5 && Mode.modeOf(this) == Engine.pointerY()
                            && !ValueAccessors.isSnapping(this)) {
                        mode = -1000;
                        if (Mode.columnCountOf(this) > 1) {
                            // Grid hit test: content offset plus pointer offset inside the view,
                            // divided by item size. Example: posX 100, pointerY 250, originY 50
                            // and item size 60 give row 5; with 3 columns and column 2 the index
                            // is 17.
                            int row = (GuardedAccessors.posXOf(this) + Engine.pointerY() - originY)
                                    / Board.itemSizeOf(this);
                            int column = (ValueAccessors.posYOf(this) + Mode.pointerX() - originX)
                                    / Board.itemSizeOf(this);
                            selected = row * Mode.columnCountOf(this) + column;
                        } else {
                            selected = (GuardedAccessors.posXOf(this) + Engine.pointerY() - originY)
                                    / Board.itemSizeOf(this);
                        }
                    }
                    // Any movement since the last sample cancels a selection made by a hold.
                    int delta = Engine.pointerY() - Engine.historyOf(this)[0];
                    if (delta != 0 && GuardedAccessors2.selectedOf(this) != -1)
                        selected = -1;
                    for (int n = Engine.historyOf(this).length - 1; n > 0; n--)
                        Engine.historyOf(this)[n] = Engine.historyOf(this)[n - 1];
                    Engine.historyOf(this)[0] = Engine.pointerY();
                    // Dragging toward larger pointer coordinates lowers posX, so the content
                    // follows the finger; posX is clamped but targetX is not, which allows the
                    // overscroll handled just below.
                    posX = GuardedAccessors.posXOf(this) - delta;
                    if (GuardedAccessors.posXOf(this) < 0)
                        posX = 0;
                    if (GuardedAccessors.posXOf(this) > GuardedAccessors.rangeXOf(this))
                        posX = GuardedAccessors.rangeXOf(this);
                    // Past either edge the drawn offset follows at half speed.
                    int step = delta;
                    // Integer division truncates toward zero: a delta of 9 becomes a step of 4,
                    // and -9 becomes -4.
                    if (Engine.targetXOf(this) < 0 || Engine.targetXOf(this) > GuardedAccessors.rangeXOf(this))
                        step = delta / 2;
                    targetX = Engine.targetXOf(this) - step;
                }
            }
            if (Mode.isPointerReleased()) {
                if (BitUtil.isMoving(this)) {
                    int pointer = Engine.pointerY();
                    // last is the newest sample; the release counts as a tap when the pointer is
                    // under 20 from it and under 20 from the press coordinate, and no fling was
                    // interrupted.
                    int last = Engine.historyOf(this)[0];
                    game.main.Input.dragging = false;
                    if (Board.abs(pointer - last) < 20 && Board.abs(Engine.pointerY() - Mode.modeOf(this)) < 20
                            && !ValueAccessors.isSnapping(this)) {
                        bias = 0;
                        // posX takes the drawn offset before the hit test, so the selection
                        // matches what is on screen even when overscrolled, and is clamped back
                        // afterwards.
                        posX = Engine.targetXOf(this);
                        mode = -1000;
                        if (Mode.columnCountOf(this) > 1) {
                            int row = (GuardedAccessors.posXOf(this) + Engine.pointerY() - originY)
                                    / Board.itemSizeOf(this);
                            int column = (ValueAccessors.posYOf(this) + Mode.pointerX() - originX)
                                    / Board.itemSizeOf(this);
                            selected = row * Mode.columnCountOf(this) + column;
                        } else {
                            selected = (GuardedAccessors.posXOf(this) + Engine.pointerY() - originY)
                                    / Board.itemSizeOf(this);
                        }
                        if (GuardedAccessors.posXOf(this) < 0)
                            posX = 0;
                        if (GuardedAccessors.posXOf(this) > GuardedAccessors.rangeXOf(this))
                            posX = GuardedAccessors.rangeXOf(this);
                        idleCount = 0;
                        changed = handledVertical;
                    } else if (GuardedAccessors2.selectedOf(this) != -1 && Board.idleCountOf(this) > 5) {
                        idleCount = 0;
                        changed = handledVertical;
                    } else if (GuardedAccessors2.selectedOf(this) == -1 && !ValueAccessors.isSnapping(this)) {
                        // A release past an edge sets posX to that edge so applyScroll eases
                        // targetX back into range; no fling starts.
                        if (Engine.targetXOf(this) < 0) {
                            posX = 0;
                            changed = false;
                        } else if (Engine.targetXOf(this) > GuardedAccessors.rangeXOf(this)) {
                            posX = GuardedAccessors.rangeXOf(this);
                            changed = false;
                        } else {
                            // Fling speed from the last three pointer samples.
                            int travel = (Engine.pointerY() - Engine.historyOf(this)[0])
                                    + (Engine.historyOf(this)[0] - Engine.historyOf(this)[1])
                                    + (Engine.historyOf(this)[1] - Engine.historyOf(this)[2]);
                            // The three differences telescope to the pointer minus history[2];
                            // speed is ±10 when that exceeds 10 in size and 0 otherwise, so a
                            // travel of 25 gives bias -1000 and a travel of 7 starts no fling. The
                            // sign is flipped because posX moves opposite to the pointer.
                            int speed;
                            if (travel > 10)
                                speed = 10;
                            else if (travel < -10)
                                speed = -10;
                            else
                                speed = 0;
                            bias = -speed * 100;
                            changed = false;
                        }
                    } else {
                        changed = false;
                    }
                    // Every release path ends the drag here and resets the hold counter.
                    idleCount = 0;
                    moving = false;
                    game.main.Input.dragging = false;
                }
            }
        } else {
            // Horizontal mode mirrors the vertical branch on the pointer X axis, driving posY,
            // targetY and rangeY; a hold or tap selects by column alone.
            int originX = Mode.originXOf(this);
            int originY = Mode.originYOf(this);
            int viewWidth = BitUtil.viewWidthOf(this);
            int viewHeight = Mode.viewHeightOf(this);
            if (Board.isPointerDown()) {
                if (!BitUtil.isMoving(this) && Engine.pointerInRect(originX, originY, viewWidth, viewHeight)) {
                    for (int n = 0; n < Engine.historyOf(this).length; n++)
                        Engine.historyOf(this)[n] = Mode.pointerX();
                    mode = Mode.pointerX();
                    moving = true;
                    selected = -1;
                    snapping = GuardedAccessors2.biasOf(this) != 0;
                    bias = 0;
                } else if (BitUtil.isMoving(this)) {
                    idleCount = Board.idleCountOf(this) + 1;
                    if (Board.idleCountOf(this) > 5 && Mode.modeOf(this) == Mode.pointerX()
                            && !ValueAccessors.isSnapping(this)) {
                        mode = -1000;
                        int column = (ValueAccessors.posYOf(this) + Mode.pointerX() - originX)
                                / Board.itemSizeOf(this);
                        selected = column;
                    }
                    int delta = Mode.pointerX() - Engine.historyOf(this)[0];
                    if (delta != 0 && GuardedAccessors2.selectedOf(this) != -1)
                        selected = -1;
                    for (int n = Engine.historyOf(this).length - 1; n > 0; n--)
                        Engine.historyOf(this)[n] = Engine.historyOf(this)[n - 1];
                    Engine.historyOf(this)[0] = Mode.pointerX();
                    posY = ValueAccessors.posYOf(this) - delta;
                    if (ValueAccessors.posYOf(this) < 0)
                        posY = 0;
                    if (ValueAccessors.posYOf(this) > Mode.rangeYOf(this))
                        posY = Mode.rangeYOf(this);
                    // Past either edge the drawn offset follows at half speed.
                    int step = delta;
                    if (GuardedAccessors.targetYOf(this) < 0 || GuardedAccessors.targetYOf(this) > Mode.rangeYOf(this))
                        step = delta / 2;
                    targetY = GuardedAccessors.targetYOf(this) - step;
                }
            }
            if (Mode.isPointerReleased()) {
                if (BitUtil.isMoving(this)) {
                    int pointer = Mode.pointerX();
                    int last = Engine.historyOf(this)[0];
                    game.main.Input.dragging = false;
                    if (Board.abs(pointer - last) < 20 && Board.abs(Mode.pointerX() - Mode.modeOf(this)) < 20
                            && !ValueAccessors.isSnapping(this)) {
                        bias = 0;
                        posY = GuardedAccessors.targetYOf(this);
                        mode = -1000;
                        // Single-row hit test: posY 120, pointerX 70, originX 10 and item size 60
                        // give index (120 + 70 - 10) / 60 = 3.
                        selected = (ValueAccessors.posYOf(this) + Mode.pointerX() - originX) / Board.itemSizeOf(this);
                        if (ValueAccessors.posYOf(this) < 0)
                            posY = 0;
                        if (ValueAccessors.posYOf(this) > Mode.rangeYOf(this))
                            posY = Mode.rangeYOf(this);
                        idleCount = 0;
                        changed = handledHorizontal;
                    } else if (GuardedAccessors2.selectedOf(this) != -1 && Board.idleCountOf(this) > 5) {
                        idleCount = 0;
                        changed = handledHorizontal;
                    } else if (GuardedAccessors2.selectedOf(this) == -1 && !ValueAccessors.isSnapping(this)) {
                        if (GuardedAccessors.targetYOf(this) < 0) {
                            posY = 0;
                            changed = false;
                        } else if (GuardedAccessors.targetYOf(this) > Mode.rangeYOf(this)) {
                            posY = Mode.rangeYOf(this);
                            changed = false;
                        } else {
                            // Fling speed from the last three pointer samples.
                            int travel = (Mode.pointerX() - Engine.historyOf(this)[0])
                                    + (Engine.historyOf(this)[0] - Engine.historyOf(this)[1])
                                    + (Engine.historyOf(this)[1] - Engine.historyOf(this)[2]);
                            int speed;
                            if (travel > 10)
                                speed = 10;
                            else if (travel < -10)
                                speed = -10;
                            else
                                speed = 0;
                            // Same fling rule as the vertical branch, applied to posY through
                            // bias.
                            bias = -speed * 100;
                            changed = false;
                        }
                    } else {
                        changed = false;
                    }
                    idleCount = 0;
                    moving = false;
                    game.main.Input.dragging = false;
                }
            }
        }
        // The result carries the current selection (-1 if none), whether a selection was confirmed
        // this frame, and enabled as isMoving reports it after this frame's handling.
        ChoiceState state = new ChoiceState();
        state.selectedIndex = GuardedAccessors2.selectedOf(this);
        state.changed = changed;
        state.enabled = BitUtil.isMoving(this);
        return state;
    }

    public static void cinitclone() {
    }

    // Applies fling momentum and eases the drawn offsets toward the scroll positions.
    public final void applyScroll() {
        // Fling step, run only between drags: posX moves by bias/100 per frame; while in range,
        // targetX jumps to it, and at an edge posX is clamped and targetX is left to the easing
        // below.
        if (GuardedAccessors2.biasOf(this) != 0 && !BitUtil.isMoving(this)) {
            if (Engine.isVertical(this)) {
                posX = GuardedAccessors.posXOf(this) + GuardedAccessors2.biasOf(this) / 100;
                if (GuardedAccessors.posXOf(this) < 0)
                    posX = 0;
                else if (GuardedAccessors.posXOf(this) > GuardedAccessors.rangeXOf(this))
                    posX = GuardedAccessors.rangeXOf(this);
                else
                    targetX = GuardedAccessors.posXOf(this);
            } else {
                posY = ValueAccessors.posYOf(this) + GuardedAccessors2.biasOf(this) / 100;
                if (ValueAccessors.posYOf(this) < 0)
                    posY = 0;
                else if (ValueAccessors.posYOf(this) > Mode.rangeYOf(this))
                    posY = Mode.rangeYOf(this);
                else
                    targetY = ValueAccessors.posYOf(this);
            }
            // Momentum decays by a tenth per frame with integer truncation and is zeroed once
            // under 100 in size: -1000 gives steps of -10, -9, -8, -7, -6 and so on, and stops
            // when the bias falls from -105 to -94.
            bias = GuardedAccessors2.biasOf(this) * 9 / 10;
            if (GuardedAccessors2.biasOf(this) < 100 && GuardedAccessors2.biasOf(this) > -100)
                bias = 0;
        }
        if (GuardedAccessors.targetYOf(this) != ValueAccessors.posYOf(this) && !BitUtil.isMoving(this)) {
            // Easing in 4-bit fixed point: the velocity is four times the gap (the shift binds
            // looser than the subtraction), it is added to the fraction, and the whole part (>>4)
            // moves targetY, so each frame covers about a quarter of the gap. A gap of 40 moves 10
            // at once; a gap of 3 adds 12 to the fraction, moving 0 now and 1 on the next frame.
            velocityY = ValueAccessors.posYOf(this) - GuardedAccessors.targetYOf(this) << 2;
            fracY = GuardedAccessors2.fracYOf(this) + Mode.velocityYOf(this);
            targetY = GuardedAccessors.targetYOf(this) + (GuardedAccessors2.fracYOf(this) >> 4);
            // Masking keeps the remainder in 0..15 even for negative sums, since >>4 rounds down:
            // a gap of -3 gives -12, which moves targetY by -1 and leaves 4.
            fracY = GuardedAccessors2.fracYOf(this) & 0xf;
        }
        if (Engine.targetXOf(this) != GuardedAccessors.posXOf(this) && !BitUtil.isMoving(this)) {
            // Same easing on the other axis, moving targetX toward posX with fracX as its
            // remainder.
            velocityX = GuardedAccessors.posXOf(this) - Engine.targetXOf(this) << 2;
            fracX = Mode.fracXOf(this) + Engine.velocityXOf(this);
            targetX = Engine.targetXOf(this) + (Mode.fracXOf(this) >> 4);
            fracX = Mode.fracXOf(this) & 0xf;
        }
    }
}
