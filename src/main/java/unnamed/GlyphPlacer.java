/*
 * Steps an item's drawn origin toward a target position on each layout() call, and draws it with a
 * frame chosen from the direction between origin and target. layout() uses the stage unit's
 * animator, or else its sprite, to build a box around the target. It moves originX and originY
 * part way, or snaps them onto the target when within four units. It counts pending down and
 * returns early while pending is nonzero and the origin is outside the box. Otherwise it clears
 * the animator and all position state, then resets the unit. Static tables are built when the
 * class loads and are read through gated accessors.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class GlyphPlacer {
    /**
     * Set only by the constructor and read back through getStage.
     */
    private Unit4 stage;
    private Option style = null;
    /**
     * Countdown kept by layout(): each call with a positive count stores one less, and while it is
     * nonzero an origin outside the target box makes layout() return without resetting.
     */
    public int pending = 0;

    /**
     * Current drawn position; layout() moves it toward the target and zeroes it on reset, and
     * draw() measures direction from it.
     */
    public int originX, originY;
    /**
     * Target minus origin, multiplied by four, from the last partial step.
     */
    private int shiftX, shiftY;

    /**
     * Low four bits of the carry value from the last partial step.
     */
    private int offsetX, offsetY;

    /**
     * Animator or sprite position from the last layout() call, with a quarter of its height taken
     * off y.
     */
    private int  minX, minY;

    /**
     * Positions, shifts and pending all start at zero.
     */
    public GlyphPlacer(Unit4 unit, Option style) {
        this.stage = unit;
        this.style = style;
    }

    public final void layout() {
        // Placement work runs only when the stage unit has an animator or a sprite; with neither,
        // control falls straight to the reset below.
        if (StageAccessors.animatorOf(GuardedAccessors.stageOf(this)) != null
                || PixelCanvas.spriteOf(GuardedAccessors.stageOf(this)) != null) {
            // An animator takes precedence over a sprite when both exist.
            if (StageAccessors.animatorOf(GuardedAccessors.stageOf(this)) != null) {
                this.minX = StageAccessors.animX(StageAccessors.animatorOf(GuardedAccessors.stageOf(this)));
                // Raises the recorded y by a quarter of the height, e.g. y 200 with height 40
                // gives minY 190.
                this.minY = Engine.animY(StageAccessors.animatorOf(GuardedAccessors.stageOf(this)))
                        - GuardedAccessors.animHeight(StageAccessors.animatorOf(GuardedAccessors.stageOf(this))) / 4;
            } else if (PixelCanvas.spriteOf(GuardedAccessors.stageOf(this)) != null) {
                this.minX = StageAccessors.spriteX(PixelCanvas.spriteOf(GuardedAccessors.stageOf(this)));
                this.minY = StageAccessors.spriteY(PixelCanvas.spriteOf(GuardedAccessors.stageOf(this)))
                        - GuardedAccessors.spriteHeight(PixelCanvas.spriteOf(GuardedAccessors.stageOf(this))) / 4;
            }

            int dx = PixelCanvas.targetXOf(this) - GuardedAccessors.originXOf(this);
            int dy = StageAccessors.targetYOf(this) - StageAccessors.originYOf(this);

            // Exponent that scales the carry down: a combined distance under 60 moves by carry >>
            // 3, otherwise by carry >> 4, so the nearer case takes the larger fraction.
            int shift = 4;
            if (dx + dy < 60)
                shift = 3;
            else if (dx + dy < 30)
                shift = 2;

            // Within four units either way the origin snaps exactly onto the target instead of
            // taking a scaled step.
            if (GuardedAccessors.originXOf(this) != PixelCanvas.targetXOf(this)) {
                if (dx > 0 && dx < 5)
                    this.originX = PixelCanvas.targetXOf(this);
                else if (dx < 0 && dx > -5)
                    this.originX = PixelCanvas.targetXOf(this);
                else {
                    // Subtraction binds tighter than <<, so target 100 and origin 80 give 20 << 2
                    // = 80.
                    this.shiftX = PixelCanvas.targetXOf(this) - GuardedAccessors.originXOf(this) << 2;
                    this.offsetX = PixelCanvas.carryXOf(this) + ScreenRenderer.stepXOf(this);
                    // Advances by the carry scaled down by the chosen shift, e.g. carry 64 with
                    // shift 4 moves 4 units.
                    this.originX = GuardedAccessors.originXOf(this) + (PixelCanvas.carryXOf(this) >> shift);
                    // keep only the fractional remainder of the carry
                    this.offsetX = PixelCanvas.carryXOf(this) & 0xf;
                }
            }
            // Same snap-or-step rule as the x axis.
            if (StageAccessors.originYOf(this) != StageAccessors.targetYOf(this)) {
                if (dy > 0 && dy < 5)
                    this.originY = StageAccessors.targetYOf(this);
                else if (dy < 0 && dy > -5)
                    this.originY = StageAccessors.targetYOf(this);
                else {
                    this.shiftY = StageAccessors.targetYOf(this) - StageAccessors.originYOf(this) << 2;
                    this.offsetY = Board.carryYOf(this) + ValueAccessors.stepYOf(this);
                    int baseY = StageAccessors.originYOf(this);
                    // Same scaled step as x: carry 48 with shift 3 adds 6 to the base y.
                    this.originY = (Board.carryYOf(this) >> shift) + baseY;
                    this.offsetY = Board.carryYOf(this) & 0xf;
                }
            }

            // Box around the target, a quarter of the width and height on each side, e.g. width 40
            // spans target x minus 10 to plus 10.
            int lowX, highX, lowY, highY;
            if (StageAccessors.animatorOf(GuardedAccessors.stageOf(this)) != null) {
                lowX = PixelCanvas.targetXOf(this)
                        - PixelCanvas.animWidth(StageAccessors.animatorOf(GuardedAccessors.stageOf(this))) / 4;
                int targetX = PixelCanvas.targetXOf(this);
                highX = PixelCanvas.animWidth(StageAccessors.animatorOf(GuardedAccessors.stageOf(this))) / 4
                        + targetX;
                lowY = StageAccessors.targetYOf(this)
                        - GuardedAccessors.animHeight(StageAccessors.animatorOf(GuardedAccessors.stageOf(this))) / 4;
                highY = StageAccessors.targetYOf(this)
                        + GuardedAccessors.animHeight(StageAccessors.animatorOf(GuardedAccessors.stageOf(this))) / 4;
            } else if (PixelCanvas.spriteOf(GuardedAccessors.stageOf(this)) != null) {
                lowX = PixelCanvas.targetXOf(this)
                        - Engine.spriteWidth(PixelCanvas.spriteOf(GuardedAccessors.stageOf(this))) / 4;
                int targetX = PixelCanvas.targetXOf(this);
                highX = Engine.spriteWidth(PixelCanvas.spriteOf(GuardedAccessors.stageOf(this))) / 4
                        + targetX;
                lowY = StageAccessors.targetYOf(this)
                        - GuardedAccessors.spriteHeight(PixelCanvas.spriteOf(GuardedAccessors.stageOf(this))) / 4;
                highY = StageAccessors.targetYOf(this)
                        + GuardedAccessors.spriteHeight(PixelCanvas.spriteOf(GuardedAccessors.stageOf(this))) / 4;
            } else {
                // With neither animator nor sprite found here, the box collapses to the single
                // point zero.
                lowX = 0;
                highY = 0;
                lowY = 0;
                highX = 0;
            }

            // Decrements only from a positive count, so pending is not pushed below zero here.
            if (GuardedAccessors.pendingOf(this) > 0)
                this.pending = GuardedAccessors.pendingOf(this) - 1;

            // The placement stays alive only while pending is nonzero and the origin is outside
            // the box; otherwise control falls through to finish.
            if (GuardedAccessors.pendingOf(this) != 0 &&
                (GuardedAccessors.originXOf(this) < lowX || GuardedAccessors.originXOf(this) > highX ||
                 StageAccessors.originYOf(this) < lowY || StageAccessors.originYOf(this) > highY))
                return;
        }

        // Finishing detaches the animator, zeroes every position field, resets the unit, then
        // applies it when needsApply says so.
        GuardedAccessors.stageOf(this).animator = null;
        this.originX = this.originY = this.offsetX = this.offsetY = 0;
        this.shiftX = this.shiftY = this.minX = this.minY = 0;
        ScreenRenderer.resetUnit(GuardedAccessors.stageOf(this));
        if (Engine.needsApply(GuardedAccessors.stageOf(this)))
            PixelCanvas.applyUnit(GuardedAccessors.stageOf(this));
    }

    /**
     * Picks a frame from the direction between origin and target and draws it at the origin.
     */
    public final void draw(ScaledGraphics g) {
        int dx = PixelCanvas.targetXOf(this) - GuardedAccessors.originXOf(this);
        // Negated so that a target with smaller y than the origin gives a positive dy.
        int dy = -(StageAccessors.targetYOf(this) - StageAccessors.originYOf(this));
        int alphaToken = GuardedAccessors.pointIndex(dx, dy);
        int index = 0;
        // Linear scan for the first pair of adjacent thresholds whose inclusive range holds the
        // token; no match, or an index of 16 or more, falls back to 0.
        while (true) {
            if (index >= ScreenRenderer.thresholds().length - 1) {
                index = 0;
                break;
            }
            if (alphaToken < ScreenRenderer.thresholds()[index] ||
                alphaToken > ScreenRenderer.thresholds()[index + 1]) {
                index++;
                continue;
            }
            if (index >= 16)
                index = 0;
            break;
        }

        // The index picks both the frame, through indexTable, and its offset; any exception while
        // selecting or drawing is caught and ignored, so draw() still returns normally.
        try {
            Engine.drawFrame(g,
                    PixelCanvas.selectFrames(PixelCanvas.frameSetOf(this))[PixelCanvas.indexTable()[index]],
                    GuardedAccessors.originXOf(this), StageAccessors.originYOf(this),
                    Board.offsets()[index], 3);
        } catch (Exception exception) {}
    }

    /**
     * Table of 25 entries filled by cinitclone().
     */
    private static byte[] flags;

    /**
     * Table of 18 entries filled by cinitclone().
     */
    private static int[] widths;

    /**
     * Table of 16 entries filled by cinitclone().
     */
    private static int[] advances;

    /**
     * Drops all three tables; the getters then return null until cinitclone() runs again.
     */
    public static void clears() {
         flags = null;
         widths = null;
         advances = null;
    }

    static {
        // Runs once at class load, registering with 25 before the tables are filled.
        Static.regClass(25);
        cinitclone();
    }

    /**
     * Fills local arrays before assigning each field, so a field is only set to a fully built
     * table; unset slots stay zero.
     */
    public static void cinitclone() {
        byte[] tempFlags = new byte[25]; tempFlags[1] = (byte) 1; tempFlags[2] = (byte) 2; tempFlags[3] = (byte) 1; tempFlags[5] = (byte) 1; tempFlags[6] = (byte) 2; tempFlags[7] = (byte) 1; tempFlags[9] = (byte) 1; tempFlags[10] = (byte) 2; tempFlags[11] = (byte) 1;
        tempFlags[13] = (byte) 1; tempFlags[14] = (byte) 2; tempFlags[15] = (byte) 1; tempFlags[17] = (byte) 1; tempFlags[18] = (byte) 2; tempFlags[19] = (byte) 1;
        tempFlags[21] = (byte) 1; tempFlags[22] = (byte) 2; tempFlags[23] = (byte) 1; flags = tempFlags;
        int[] tempWidths = new int[18]; tempWidths[1] = 0xF; tempWidths[2] = 0x25; tempWidths[3] = 0x34; tempWidths[4] = 0x4B; tempWidths[5] = 0x69; tempWidths[6] = 0x7F; tempWidths[7] = 0x8E; tempWidths[8] = 0xA5; tempWidths[9] = 0xC3; tempWidths[10] = 0xD9;
        tempWidths[11] = 0xE8; tempWidths[12] = 0xFF; tempWidths[13] = 0x11D; tempWidths[14] = 0x133; tempWidths[15] = 0x142; tempWidths[16] = 0x159; tempWidths[17] = 0x172; widths = tempWidths;
        int[] tempAdvances = new int[16]; tempAdvances[3] = 7; tempAdvances[4] = 6; tempAdvances[5] = 6; tempAdvances[6] = 6; tempAdvances[7] = 2; tempAdvances[8] = 2; tempAdvances[9] = 3; tempAdvances[10] = 3; tempAdvances[11] = 4; tempAdvances[12] = 5; tempAdvances[13] = 5;
        tempAdvances[14] = 5; tempAdvances[15] = 1; advances = tempAdvances;
    }

    // Each accessor returns its value only while its gate check passes, else 0 or null.

    public static byte[] readFlags() { return Engine.gateStatus() <= 0 ? getFlags() : null; }

    /**
     * The cast means o must be a GlyphPlacer; any other object throws ClassCastException when the
     * gate passes.
     */
    public static int getMinY(Object o) {
        return GuardedAccessors.gate() > 0 ? ((GlyphPlacer) o).minY : 0;
    }

    public static int getOffsetY(Object o) {
        return StringDecoder.gate() < 0 ? ((GlyphPlacer) o).offsetY : 0;
    }

    public static int getOffsetX(Object o) {
        return StringDecoder.gate() < 0 ? ((GlyphPlacer) o).offsetX : 0;
    }

    public static int[] getWidths() { return ValueAccessors.gate() >= 0 ? widths : null; }

    public static int getMinX(Object o) {
        return StringDecoder.gate() <= 0 ? ((GlyphPlacer) o).minX : 0;
    }

    /**
     * Each read method stacks a second gate on its get method, so both must pass: minX comes back
     * only when Engine.gateFlag() > 0 and StringDecoder.gate() <= 0.
     */
    public static int readMinX(Object o) {
        return Engine.gateFlag() > 0 ? getMinX(o) : 0;
    }

    public static int readMinY(Object o) {
        return Board.gate() <= 0 ? getMinY(o) : 0;
    }

    public static int[] readWidths() { return Board.gateLevel() > 0 ? getWidths() : null; }

    public static int readOffsetX(Object o) {
        return Engine.gateLevel() >= 0 ? getOffsetX(o) : 0;
    }

    public static int readOffsetY(Object o) {
        return Engine.gateMode() <= 0 ? getOffsetY(o) : 0;
    }

    /**
     * Shares Engine.gateMode() with readOffsetY, but readShiftY needs it strictly negative, so a
     * mode of zero lets shiftX and offsetY through yet blocks shiftY.
     */
    public static int readShiftX(Object o) {
        return Engine.gateMode() <= 0 ? getShiftX(o) : 0;
    }

    public static int getShiftX(Object o) {
        return PixelCanvas.gate() <= 0 ? ((GlyphPlacer) o).shiftX : 0;
    }

    public static Unit4 readStage(Object o) {
        return Board.gate() <= 0 ? getStage(o) : null;
    }

    public static Option readStyle(Object o) {
        return Board.gateLevel() >= 0 ? getStyle(o) : null;
    }

    public static byte[] getFlags() { return ValueAccessors.gate() > 0 ? flags : null; }

    public static int readShiftY(Object o) {
        return Engine.gateMode() < 0 ? getShiftY(o) : 0;
    }

    public static Option getStyle(Object o) {
        return ScreenRenderer.gate() >= 0 ? ((GlyphPlacer) o).style : null;
    }

    public static int getShiftY(Object o) {
        return StringDecoder.gate() <= 0 ? ((GlyphPlacer) o).shiftY : 0;
    }

    public static int[] readAdvances() { return PixelCanvas.gateLevel() < 0 ? getAdvances() : null; }

    /**
     * Unlike the other gates, this one needs PixelCanvas.gate() to be exactly zero.
     */
    public static Unit4 getStage(Object o) {
        return PixelCanvas.gate() == 0 ? ((GlyphPlacer) o).stage : null;
    }

    public static int[] getAdvances() { return StringDecoder.gate() <= 0 ? advances : null; }
}
