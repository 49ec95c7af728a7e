/*
 * Describes a sprite sheet cut into equal-height frames stacked vertically, with a table of each
 * frame's starting row, and draws one frame on request. The constructor records the sheet and
 * frame size, derives a stride and a frame count, and fills the row table. drawIndex looks up a
 * frame's row in that table and hands the sheet and frame size, read back through outside
 * accessors, to Engine.drawFrame. The static helpers give other classes each private field and
 * return 0 or null when their guard check fails.
 */
package app.delivery;

import javax.microedition.lcdui.Image;

import main.Board;
import main.Engine;
import main.Mode;
import main.StringDecoder;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

public final class Animation {
    private int frameW;
    private int frameH;
    private int frameCount;
    private int stride;
    private Image sheet;
    private int[] offsets;

    public Animation(Image sheet, int frameW, int frameH) {
        this.sheet = sheet;
        this.frameW = frameW;
        this.frameH = frameH;
        this.stride = Engine.strideOf(sheet);
        // The count uses whole-number division, so a leftover partial frame is dropped; a frameH
        // of 0 throws ArithmeticException here.
        this.frameCount = GuardedAccessors.sizeOf(this) / frameH;
        this.offsets = new int[BitUtil.slots(this)];

        // Entry i holds i times frameH, so a frameH of 16 gives 0, 16, 32. The loop reads
        // BitUtil.slots again on every pass, and it must match the length just allocated or the
        // write goes out of bounds.
        for (int i = 0; i < BitUtil.slots(this); i++) {
            Board.offsetsOf(this)[i] = i * frameH;
        }
    }

    public final void drawIndex(int frameIndex, int x, int y, int flipFlags, int anchor,
            ScaledGraphics g) {
        // An index below 0, or at or past the slot count, is skipped silently rather than
        // throwing.
        if (frameIndex >= 0 && frameIndex < BitUtil.slots(this)) {
            Engine.drawFrame(g, sheetChecked(this), 0, Board.offsetsOf(this)[frameIndex],
                    BitUtil.frameWOf(this), GuardedAccessors.frameHOf(this),
                    flipFlags, x, y, anchor);
        }
    }

    public static int frameHValue(Object obj) {
        return BitUtil.guard() >= 0 ? ((Animation) obj).frameH : 0;
    }

    public static int frameHGuarded(Object obj) {
        return Engine.guard3() < 0 ? frameHValue(obj) : 0;
    }

    public static int strideValue(Object obj) {
        return Engine.guard2() <= 0 ? ((Animation) obj).stride : 0;
    }

    public static int strideGuarded(Object obj) {
        return GuardedAccessors2.guardB() < 0 ? strideValue(obj) : 0;
    }

    /**
     * Reads the height from any Image passed in, not only from an Animation's sheet.
     */
    public static int imageHeight(Object sheet) {
        return Board.flagB() >= 0 ? ((Image) sheet).getHeight() : 0;
    }

    public static int imageHeightGuarded(Object sheet) {
        return Engine.guard3() <= 0 ? imageHeight(sheet) : 0;
    }

    public static int countValue(Object obj) {
        return Mode.guard() > 0 ? ((Animation) obj).frameCount : 0;
    }

    public static int countGuarded(Object obj) {
        return Engine.guard4() > 0 ? countValue(obj) : 0;
    }

    public static Image sheetOf(Object obj) {
        return Board.flagB() >= 0 ? ((Animation) obj).sheet : null;
    }

    public static Image sheetGuarded(Object obj) {
        return Engine.guard3() < 0 ? sheetOf(obj) : null;
    }

    /**
     * The sheet passes two guards in turn, so drawIndex gets a null sheet if either one fails.
     */
    public static Image sheetChecked(Object obj) {
        return Board.flagB() > 0 ? sheetGuarded(obj) : null;
    }

    /**
     * Draws only when StringDecoder.guard() is zero or negative.
     */
    public static void drawRegion(Object gfx, Object img, int ax, int ay, int bx, int by,
            int cx, int cy, int dx, int dy) {
        if (StringDecoder.guard() <= 0) {
            ((ScaledGraphics) gfx).drawRegionScaled((Image) img, ax, ay, bx, by, cx, cy, dx, dy);
        }
    }

    public static int frameWValue(Object obj) {
        return StringDecoder.guard() < 0 ? ((Animation) obj).frameW : 0;
    }

    public static int frameWGuarded(Object obj) {
        return Board.flagA() <= 0 ? frameWValue(obj) : 0;
    }

    /**
     * Returns the array itself, not a copy, so a caller's writes change the rows that drawIndex
     * reads.
     */
    public static int[] offsetArray(Object obj) {
        return GuardedAccessors2.guardA() <= 0 ? ((Animation) obj).offsets : null;
    }

    public static int[] offsetsGuarded(Object obj) {
        return Engine.guard5() > 0 ? offsetArray(obj) : null;
    }

    public static void drawRegionGuarded(Object gfx, Object img, int ax, int ay, int bx, int by,
            int cx, int cy, int dx, int dy) {
        if (Board.flagA() <= 0) {
            drawRegion(gfx, img, ax, ay, bx, by, cx, cy, dx, dy);
        }
    }

    public static void clears() {
    }

    static {
        // Registers the class under id 40, then runs cinitclone.
        Static.regClass(40);
        cinitclone();
    }

    public static void cinitclone() {
    }


}
