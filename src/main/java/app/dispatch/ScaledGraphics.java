/*
 * Lets a game draw on MIDP lcdui Graphics and Image objects in logical coordinates that are
 * multiplied by GuardedAccessors.scale(). The static methods take plain Object arguments and cast
 * them. They forward to the platform call only when a counter or flag read from Engine, Board,
 * BitUtil, StringDecoder, ValueAccessors, GuardedAccessors or GuardedAccessors2 passes a sign
 * test; otherwise they do nothing or return 0. Each Guarded variant adds a second test and then
 * calls the matching plain wrapper, so both tests must pass. Instance methods get a Graphics
 * through graphicsOf(this), scale their arguments and hand them to helper classes, and the size
 * readers divide by the same factor.
 */
package app.dispatch;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.GuardedCalls;
import unnamed.GuardedAccessors2;
import unnamed.StringTable;

public final class ScaledGraphics {
    /**
     * Set to 1 by the static initializer through cinitclone() and set to 0 by clears(); no other
     * shown code writes it.
     */
    public static int mode;
    /**
     * Receives the Graphics given to the one-argument constructor and stays null after the
     * no-argument one; the scaled instance methods get their Graphics from graphicsOf(this), not
     * from this field.
     */
    public Graphics graphics;

    static {
        // Registration with Static runs first, then cinitclone(), so mode is 1 once class loading
        // finishes.
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {
        mode = 1;
    }

    public ScaledGraphics() {}

    public ScaledGraphics(Graphics base) { this.graphics = base; }

    /**
     * Converts a device pixel width into logical units by integer division, dropping the
     * remainder: a 101-pixel image at scale 2 reports 50. A scale of 0 would make the division
     * throw ArithmeticException.
     */
    public static int imageWidth(Image img) {
        return Board.imageWidth(img) / GuardedAccessors.scale();
    }

    /**
     * Same conversion as imageWidth, but the raw height comes from BitUtil.imageHeight instead of
     * Board.
     */
    public static int imageHeight(Image img) {
        return BitUtil.imageHeight(img) / GuardedAccessors.scale();
    }

    /**
     * A negative status() makes this a no-op; a g that is not a Graphics throws ClassCastException
     * at the cast.
     */
    public static void drawArc(Object g, int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (GuardedAccessors.status() >= 0) {
            ((Graphics) g).drawArc(x, y, width, height, startAngle, arcAngle);
        }
    }

    /**
     * Draws only when Engine.state() is at most 0 and, inside drawRect, StringDecoder.cursor() is
     * also at most 0; for example, state -1 with cursor 2 draws nothing.
     */
    public static void drawRectGuarded(Object g, int x, int y, int width, int height) {
        if (Engine.state() <= 0) {
            drawRect((Graphics) g, x, y, width, height);
        }
    }

    public static void drawLine(Object g, int x1, int y1, int x2, int y2) {
        if (BitUtil.bits() > 0) {
            ((Graphics) g).drawLine(x1, y1, x2, y2);
        }
    }

    /**
     * Returns 0 unless Engine.state() is negative and the marker() test in getTranslateX is also
     * met, so callers cannot tell a skipped read from a real zero offset.
     */
    public static int getTranslateXGuarded(Object g) {
        int translateX;
        if (Engine.state() < 0) {
            translateX = getTranslateX((Graphics) g);
        } else {
            translateX = 0;
        }
        return translateX;
    }

    public static void drawImageGuarded(Object g, Object img, int x, int y, int anchor) {
        if (Board.flags() >= 0) {
            drawImage((Graphics) g, (Image) img, x, y, anchor);
        }
    }

    /**
     * Needs Board.turn() below 0, and then marker() at least 0 inside getImageHeight; if either
     * test fails, the result is 0.
     */
    public static int imageHeightGuarded(Object img) {
        int height;
        if (Board.turn() < 0) {
            height = getImageHeight((Image) img);
        } else {
            height = 0;
        }
        return height;
    }

    public static void setColor(Object g, int color) {
        if (Engine.phase() <= 0) {
            ((Graphics) g).setColor(color);
        }
    }

    public static void drawRoundRectGuarded(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Engine.level() > 0) {
            drawRoundRect((Graphics) g, x, y, width, height, arcWidth, arcHeight);
        }
    }

    /**
     * Moves the origin only while StringDecoder.cursor() is negative; a cursor of 0 leaves the
     * translation unchanged.
     */
    public static void translate(Object g, int x, int y) {
        if (StringDecoder.cursor() < 0) {
            ((Graphics) g).translate(x, y);
        }
    }

    /**
     * Forwards only when Engine.state() is negative and ValueAccessors.value() is non-negative;
     * the second test is applied in drawRegion.
     */
    public static void drawRegionGuarded(Object g, Object src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        if (Engine.state() < 0) {
            drawRegion((Graphics) g, (Image) src, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
        }
    }

    public static void drawImage(Object g, Object img, int x, int y, int anchor) {
        if (GuardedAccessors2.marker() >= 0) {
            ((Graphics) g).drawImage((Image) img, x, y, anchor);
        }
    }

    /**
     * The call resolves to the static drawLine(Object, ...) above, which adds the BitUtil.bits() >
     * 0 test.
     */
    public static void drawLineGuarded(Object g, int x1, int y1, int x2, int y2) {
        if (Board.turn() < 0) {
            drawLine((Graphics) g, x1, y1, x2, y2);
        }
    }

    /**
     * Returns the unscaled pixel width, unlike imageWidth, and returns 0 unless Engine.tick() is
     * at most 0 and status() is non-negative.
     */
    public static int imageWidthGuarded(Object img) {
        int width;
        if (Engine.tick() <= 0) {
            width = getImageWidth((Image) img);
        } else {
            width = 0;
        }
        return width;
    }

    public static void drawArcGuarded(Object g, int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (Board.flags() >= 0) {
            drawArc((Graphics) g, x, y, width, height, startAngle, arcAngle);
        }
    }

    public static int getTranslateY(Object g) {
        int translateY;
        if (Engine.phase() <= 0) {
            translateY = ((Graphics) g).getTranslateY();
        } else {
            translateY = 0;
        }
        return translateY;
    }

    public static void setColorGuarded(Object g, int color) {
        if (Board.turn() < 0) {
            setColor((Graphics) g, color);
        }
    }

    /**
     * A cursor of 0 is accepted here, unlike translate, which needs a negative cursor.
     */
    public static void drawRect(Object g, int x, int y, int width, int height) {
        if (StringDecoder.cursor() <= 0) {
            ((Graphics) g).drawRect(x, y, width, height);
        }
    }

    public static void fillRoundRectGuarded(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Engine.state() <= 0) {
            fillRoundRect((Graphics) g, x, y, width, height, arcWidth, arcHeight);
        }
    }

    /**
     * Two tests gate the clip: Engine.stage() above 0 here, and BitUtil.bits() at least 0 in
     * setClip.
     */
    public static void setClipGuarded(Object g, int x, int y, int width, int height) {
        if (Engine.stage() > 0) {
            setClip((Graphics) g, x, y, width, height);
        }
    }

    /**
     * Board.flags() must be strictly positive here, whereas drawImageGuarded and drawArcGuarded
     * also accept 0.
     */
    public static int getTranslateYGuarded(Object g) {
        int translateY;
        if (Board.flags() > 0) {
            translateY = getTranslateY((Graphics) g);
        } else {
            translateY = 0;
        }
        return translateY;
    }

    public static void setClip(Object g, int x, int y, int width, int height) {
        if (BitUtil.bits() >= 0) {
            ((Graphics) g).setClip(x, y, width, height);
        }
    }

    public static void fillRectGuarded(Object g, int x, int y, int width, int height) {
        if (Board.flags() > 0) {
            fillRect((Graphics) g, x, y, width, height);
        }
    }

    /**
     * Requires status() strictly above 0, so a status of 0 lets drawArc and getImageWidth run but
     * not fillRect.
     */
    public static void fillRect(Object g, int x, int y, int width, int height) {
        if (GuardedAccessors.status() > 0) {
            ((Graphics) g).fillRect(x, y, width, height);
        }
    }

    public static void translateGuarded(Object g, int x, int y) {
        if (Engine.stage() >= 0) {
            translate((Graphics) g, x, y);
        }
    }

    /**
     * Every scaled instance method passes this through here; when marker() is negative the result
     * is null, and that null is what the receiving helper gets.
     */
    public static Graphics graphicsOf(Object o) {
        Graphics graphics;
        if (GuardedAccessors2.marker() >= 0) {
            graphics = StringTable.toGraphics(o);
        } else {
            graphics = null;
        }
        return graphics;
    }

    /**
     * Uses the opposite test from graphicsOf: the offset is read only when marker() is at most 0,
     * so 0 is the one marker value that passes both tests.
     */
    public static int getTranslateX(Object g) {
        int translateX;
        if (GuardedAccessors2.marker() <= 0) {
            translateX = ((Graphics) g).getTranslateX();
        } else {
            translateX = 0;
        }
        return translateX;
    }

    public static void fillRoundRect(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Board.count() >= 0) {
            ((Graphics) g).fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static int getImageHeight(Object img) {
        int height;
        if (GuardedAccessors2.marker() >= 0) {
            height = ((Image) img).getHeight();
        } else {
            height = 0;
        }
        return height;
    }

    public static void drawRegion(Object g, Object src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        if (ValueAccessors.value() >= 0) {
            ((Graphics) g).drawRegion((Image) src, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
        }
    }

    public static int getImageWidth(Object img) {
        int width;
        if (GuardedAccessors.status() >= 0) {
            width = ((Image) img).getWidth();
        } else {
            width = 0;
        }
        return width;
    }

    /**
     * Draws only when Engine.phase() is strictly negative, while setColor and getTranslateY also
     * accept a phase of 0.
     */
    public static void drawRoundRect(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Engine.phase() < 0) {
            ((Graphics) g).drawRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
    }

    // Instance methods take logical coordinates; each scaled value is multiplied by the current scale factor.

    public final int getClipWidth() {
        // Divides the helper's clip width by scale(): a 240-pixel clip at scale 2 gives 120, and
        // 241 also gives 120 because integer division truncates.
        return GuardedCalls.clipWidth(graphicsOf(this)) / GuardedAccessors.scale();
    }

    /**
     * The stroke width is passed on without scaling, unlike the geometry arguments of the other
     * instance methods.
     */
    public final void setStrokeWidth(int width) {
        GuardedCalls.setStrokeWidth(graphicsOf(this), width);
    }

    /**
     * scale() is read once per axis; at scale 2, translate2(5, -3) moves the origin by (10, -6).
     */
    public final void translate2(int x, int y) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        GuardedAccessors.translate(graphicsOf(this), scaleX * x, scaleY * y);
    }

    /**
     * Position and size are all scaled, so at scale 3, setClip2(1, 2, 10, 20) sets the device clip
     * to (3, 6, 30, 60).
     */
    public final void setClip2(int x, int y, int width, int height) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        GuardedCalls.setClip(graphicsOf(this), scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
    }

    /**
     * The angles stay as they are because they are degrees, not pixels; only the bounding box is
     * scaled.
     */
    public final void drawArcScaled(int x, int y, int width, int height, int startAngle, int arcAngle) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        GuardedCalls.drawArc(graphicsOf(this), scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height, startAngle, arcAngle);
    }

    /**
     * Only the anchor point is scaled; the image is drawn at its own pixel size, and the anchor
     * flags pass through unchanged.
     */
    public final void drawImageScaled(Image img, int x, int y, int anchor) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        Board.drawImage(graphicsOf(this), img, scaleX * x, scaleY * y, anchor);
    }

    public final void drawRegionScaled(Image src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        int scaleXDest = GuardedAccessors.scale();
        int scaleYDest = GuardedAccessors.scale();
        int scaleXSrc = GuardedAccessors.scale();
        int scaleYSrc = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        // Both the source rectangle inside src and the destination point are scaled, but transform
        // and anchor are not. At scale 2, a 16x16 region at (8, 0) drawn at (5, 5) becomes a 32x32
        // region at (16, 0) drawn at (10, 10). lcdui drawRegion throws IllegalArgumentException
        // when the region extends past the source image, so src must be large enough for the
        // scaled region.
        GuardedAccessors2.drawRegion(graphicsOf(this), src, scaleXSrc * x_src, scaleYSrc * y_src, scaleWidth * width, scaleHeight * height, transform, x_dest * scaleXDest,
                y_dest * scaleYDest, anchor);
    }

    /**
     * Uses the same truncating division as getClipWidth, but the raw height comes from
     * ValueAccessors.clipHeight.
     */
    public final int getClipHeight() {
        return ValueAccessors.clipHeight(graphicsOf(this)) / GuardedAccessors.scale();
    }

    /**
     * At scale 2, fillRectScaled(3, 4, 10, 5) fills the device rectangle (6, 8, 20, 10).
     */
    public final void fillRectScaled(int x, int y, int width, int height) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        Engine.fillRect(graphicsOf(this), scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
    }

    /**
     * The arc width and height are scaled too, so the corner rounding keeps its proportion to the
     * rectangle.
     */
    public final void drawRoundRectScaled(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        int scaleArcWidth = GuardedAccessors.scale();
        int scaleArcHeight = GuardedAccessors.scale();
        GuardedAccessors2.drawRoundRect(graphicsOf(this), scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height, scaleArcWidth * arcWidth, scaleArcHeight * arcHeight);
    }

    public final void drawRectScaled(int x, int y, int width, int height) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        GuardedAccessors2.drawRect(graphicsOf(this), scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
    }

    // Always covers the full 360 degrees; the angle arguments are ignored.
    public final void fillArcScaled(int x, int y, int width, int height, int startAngle, int arcAngle) {
        // Only the bounding box is multiplied; at scale 3, (1, 1, 4, 4) fills an ellipse in the
        // box (3, 3, 12, 12).
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        GuardedAccessors2.fillArc(graphicsOf(this), scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height, 0, 360);
    }

    /**
     * Passes the scaled rectangle to Engine.clipRect, while setClip2 applies the same scaling but
     * goes through GuardedCalls.setClip.
     */
    public final void clipRectScaled(int x, int y, int width, int height) {
        int scaleX = GuardedAccessors.scale();
        int scaleY = GuardedAccessors.scale();
        int scaleWidth = GuardedAccessors.scale();
        int scaleHeight = GuardedAccessors.scale();
        Engine.clipRect(graphicsOf(this), scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
    }

    /**
     * Counterpart of cinitclone(): sets mode back to 0.
     */
    public static void clears() { mode = 0; }
}
