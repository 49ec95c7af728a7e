/*
 * Canvas2 pairs guarded static Graphics and Image wrappers with instance methods that turn logical
 * coordinates into device coordinates. Each static wrapper takes untyped Object arguments and
 * casts them. It forwards to the MIDP call only when a flag, counter, level, phase or status read
 * from another class meets its comparison. Each Indirect variant adds a second such check and then
 * calls the matching direct wrapper, so both checks must pass. The instance methods get a Graphics
 * for this object through getGraphics(this), multiply positions and sizes by
 * GuardedAccessors.getScale, and pass the result to helpers in other classes, while the scaled
 * getters divide by the same scale.
 */
package core;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.StringTable;
import unnamed.GraphicsAccessors;

/**
 * Wraps a {@link Graphics} and multiplies coordinates by the global scale factor.
 */
public final class Canvas2 {
    /**
     * Set to 1 by the static initializer through cinitclone and reset to 0 by clears; no other
     * method here reads or writes it.
     */
    public static int mode;
    /**
     * Filled only by the second constructor; the instance drawing methods never read this field
     * and get their Graphics through getGraphics(this).
     */
    public Graphics graphics;

    static {
        // Registration with Static happens before cinitclone, so the class is registered before
        // mode gets its first value.
        Static.regClass(151);
        cinitclone();
    }

    public static void cinitclone() {
        mode = 1;
    }

    /**
     * Leaves graphics null, which the instance methods tolerate because they never read the field.
     */
    public Canvas2() {}

    public Canvas2(Graphics graphics) {
        this.graphics = graphics;
    }

    /**
     * Converts a device-pixel width to logical units by integer division, so a 101-pixel image at
     * scale 2 reports 50; a scale of zero would throw ArithmeticException.
     */
    public static int getImageWidth(Image image) {
        return Board.imageWidth(image) / GuardedAccessors.getScale();
    }

    /**
     * Same truncating conversion as getImageWidth, with the height read through
     * BitUtil.imageHeight.
     */
    public static int getImageHeight(Image image) {
        return BitUtil.imageHeight(image) / GuardedAccessors.getScale();
    }

    // The static helpers below only run their call when the guard value passes.

    public static void drawArc(Object graphics, int x, int y, int width, int height, int startAngle, int arcAngle) {
        // Zero passes this check as well as positive values; a negative flag skips the arc without
        // any signal to the caller.
        if (GuardedAccessors.getFlag() >= 0) {
            ((Graphics) graphics).drawArc(x, y, width, height, startAngle, arcAngle);
        }
    }

    public static void drawRectIndirect(Object graphics, int x, int y, int width, int height) {
        // Engine's flag must be zero or below, and drawRect then applies its own StringDecoder
        // check, so the outline appears only when both pass.
        if (Engine.getFlag() <= 0) {
            drawRect((Graphics) graphics, x, y, width, height);
        }
    }

    public static void drawLine(Object graphics, int x1, int y1, int x2, int y2) {
        if (BitUtil.getFlag() > 0) {
            ((Graphics) graphics).drawLine(x1, y1, x2, y2);
        }
    }

    public static int getTranslateXIndirect(Object graphics) {
        int translateX;
        // A non-negative Engine flag returns 0 without reading the Graphics, so the caller cannot
        // tell a skipped read from a real zero translation.
        if (Engine.getFlag() < 0) {
            translateX = getTranslateX((Graphics) graphics);
        } else {
            translateX = 0;
        }
        return translateX;
    }

    public static void drawImageIndirect(Object graphics, Object image, int x, int y, int anchor) {
        if (Board.getFlag() >= 0) {
            drawImage((Graphics) graphics, (Image) image, x, y, anchor);
        }
    }

    public static int getHeightIndirect(Object image) {
        int height;
        // Board's counter must be strictly negative; otherwise the image is never cast or read,
        // and getHeight's own StringTable check can still return 0.
        if (Board.getCounter() < 0) {
            height = getHeight((Image) image);
        } else {
            height = 0;
        }
        return height;
    }

    public static void setColor(Object graphics, int rgb) {
        if (Engine.getCounter() <= 0) {
            ((Graphics) graphics).setColor(rgb);
        }
    }

    public static void drawRoundRectIndirect(Object graphics, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Engine.getStatus() > 0) {
            drawRoundRect((Graphics) graphics, x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static void translate(Object graphics, int x, int y) {
        if (StringDecoder.getFlag() < 0) {
            ((Graphics) graphics).translate(x, y);
        }
    }

    public static void drawRegionIndirect(Object graphics, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        // Only a negative Engine flag followed by a non-negative ValueAccessors flag draws the
        // region; transform and anchor pass through unchanged.
        if (Engine.getFlag() < 0) {
            drawRegion((Graphics) graphics, (Image) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
        }
    }

    public static void drawImage(Object graphics, Object image, int x, int y, int anchor) {
        if (StringTable.getFlag() >= 0) {
            ((Graphics) graphics).drawImage((Image) image, x, y, anchor);
        }
    }

    public static void drawLineIndirect(Object graphics, int x1, int y1, int x2, int y2) {
        if (Board.getCounter() < 0) {
            drawLine((Graphics) graphics, x1, y1, x2, y2);
        }
    }

    public static int getWidthIndirect(Object image) {
        int width;
        // A level of zero or below lets the call reach getWidth, and a positive level returns 0.
        if (Engine.getLevel() <= 0) {
            width = getWidth((Image) image);
        } else {
            width = 0;
        }
        return width;
    }

    public static void drawArcIndirect(Object graphics, int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (Board.getFlag() >= 0) {
            drawArc((Graphics) graphics, x, y, width, height, startAngle, arcAngle);
        }
    }

    public static int getTranslateY(Object graphics) {
        int translateY;
        if (Engine.getCounter() <= 0) {
            // Reads the untransformed translation straight from Graphics, with no scale applied.
            translateY = ((Graphics) graphics).getTranslateY();
        } else {
            translateY = 0;
        }
        return translateY;
    }

    public static void setColorIndirect(Object graphics, int rgb) {
        if (Board.getCounter() < 0) {
            setColor((Graphics) graphics, rgb);
        }
    }

    public static void drawRect(Object graphics, int x, int y, int width, int height) {
        if (StringDecoder.getFlag() <= 0) {
            ((Graphics) graphics).drawRect(x, y, width, height);
        }
    }

    public static void fillRoundRectIndirect(Object graphics, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Engine.getFlag() <= 0) {
            fillRoundRect((Graphics) graphics, x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static void setClipIndirect(Object graphics, int x, int y, int width, int height) {
        if (Engine.getPhase() > 0) {
            setClip((Graphics) graphics, x, y, width, height);
        }
    }

    public static int getTranslateYIndirect(Object graphics) {
        int translateY;
        // Only a strictly positive Board flag reaches getTranslateY, whose Engine counter must
        // then be zero or below; any other combination yields 0.
        if (Board.getFlag() > 0) {
            translateY = getTranslateY((Graphics) graphics);
        } else {
            translateY = 0;
        }
        return translateY;
    }

    public static void setClip(Object graphics, int x, int y, int width, int height) {
        if (BitUtil.getFlag() >= 0) {
            ((Graphics) graphics).setClip(x, y, width, height);
        }
    }

    public static void fillRectIndirect(Object graphics, int x, int y, int width, int height) {
        if (Board.getFlag() > 0) {
            fillRect((Graphics) graphics, x, y, width, height);
        }
    }

    public static void fillRect(Object graphics, int x, int y, int width, int height) {
        if (GuardedAccessors.getFlag() > 0) {
            ((Graphics) graphics).fillRect(x, y, width, height);
        }
    }

    public static void translateIndirect(Object graphics, int x, int y) {
        if (Engine.getPhase() >= 0) {
            translate((Graphics) graphics, x, y);
        }
    }

    public static Graphics getGraphics(Object canvas) {
        Graphics graphics;
        // When StringTable's flag is negative this returns null, and every instance method below
        // passes that null straight into its drawing helper.
        if (StringTable.getFlag() >= 0) {
            graphics = GraphicsAccessors.getGraphics(canvas);
        } else {
            graphics = null;
        }
        return graphics;
    }

    public static int getTranslateX(Object graphics) {
        int translateX;
        if (StringTable.getFlag() <= 0) {
            translateX = ((Graphics) graphics).getTranslateX();
        } else {
            translateX = 0;
        }
        return translateX;
    }

    public static void fillRoundRect(Object graphics, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Board.getStatus() >= 0) {
            ((Graphics) graphics).fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static int getHeight(Object image) {
        int height;
        if (StringTable.getFlag() >= 0) {
            height = ((Image) image).getHeight();
        } else {
            height = 0;
        }
        return height;
    }

    public static void drawRegion(Object graphics, Object image, int xSrc, int ySrc, int width, int height, int transform, int xDest, int yDest, int anchor) {
        if (ValueAccessors.getFlag() >= 0) {
            ((Graphics) graphics).drawRegion((Image) image, xSrc, ySrc, width, height, transform, xDest, yDest, anchor);
        }
    }

    public static int getWidth(Object image) {
        int width;
        if (GuardedAccessors.getFlag() >= 0) {
            width = ((Image) image).getWidth();
        } else {
            width = 0;
        }
        return width;
    }

    public static void drawRoundRect(Object graphics, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (Engine.getCounter() < 0) {
            ((Graphics) graphics).drawRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
    }

    public final int getScaledTranslateX() {
        // Reads the device translation and divides by the scale, truncating toward zero, so -7 at
        // scale 2 gives -3.
        return GuardedAccessors2.getTranslateX(getGraphics(this)) / GuardedAccessors.getScale();
    }

    public final void setScaledTranslateX(int value) {
        // Inverse of getScaledTranslateX: 15 at scale 2 stores 30, which reads back as 15, but an
        // odd device translation set elsewhere loses its remainder when read back.
        GuardedAccessors2.setTranslateX(getGraphics(this), GuardedAccessors.getScale() * value);
    }

    public final void translateScaled(int x, int y) {
        // The scale is fetched once per axis, so x=5 and y=3 at scale 2 shift the origin by 10 and
        // 6 device pixels, relative to the current translation.
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        GuardedAccessors.translate(getGraphics(this), xScale * x, yScale * y);
    }

    public final void setClipScaled(int x, int y, int w, int h) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        // All four values are scaled, so a logical clip of (4, 4, 50, 20) at scale 3 becomes the
        // device clip (12, 12, 150, 60).
        GuardedAccessors2.setClip(getGraphics(this), xScale * x, yScale * y, widthScale * w, heightScale * h);
    }

    public final void fillRoundRectScaled(int x, int y, int w, int h, int arcWidth, int arcHeight) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        int arcWidthScale = GuardedAccessors.getScale();
        int arcHeightScale = GuardedAccessors.getScale();
        // Arc sizes scale with the box, so the corners keep their logical shape; arcs of 6 at
        // scale 2 become 12.
        GuardedAccessors2.fillRoundRect(getGraphics(this), xScale * x, yScale * y, widthScale * w, heightScale * h, arcWidthScale * arcWidth, arcHeightScale * arcHeight);
    }

    public final void drawImageScaled(Image image, int x, int y, int anchor) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        // Only the position is scaled; the image keeps its own pixel size and the anchor is passed
        // unchanged.
        Board.drawImage(getGraphics(this), image, xScale * x, yScale * y, anchor);
    }

    public final void drawImageRegionScaled(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
        int destXScale = GuardedAccessors.getScale();
        int destYScale = GuardedAccessors.getScale();
        int srcXScale = GuardedAccessors.getScale();
        int srcYScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        // Both the source rectangle and the destination point are multiplied, so sx=8 and w=16 at
        // scale 2 read device columns 16 to 47; transform and anchor are left alone.
        StringTable.drawRegion(getGraphics(this), image, srcXScale * sx, srcYScale * sy, widthScale * w, heightScale * h, transform, x * destXScale,
                y * destYScale, anchor);
    }

    public final int getScaledClipWidth() {
        // The division truncates, so a clip width of 241 at scale 2 reports 120.
        return ValueAccessors.getClipWidth(getGraphics(this)) / GuardedAccessors.getScale();
    }

    public final void fillRectScaledAt(int x, int y, int w, int h) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        // Same scaling as the other rectangle methods, drawn through Engine.fillRect; a 10 by 5
        // fill at (3, 4) and scale 2 covers 20 by 10 from (6, 8).
        Engine.fillRect(getGraphics(this), xScale * x, yScale * y, widthScale * w, heightScale * h);
    }

    public final void drawRoundRectScaled(int x, int y, int w, int h, int arcWidth, int arcHeight) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        int arcWidthScale = GuardedAccessors.getScale();
        int arcHeightScale = GuardedAccessors.getScale();
        // The box and the arc sizes are scaled alike, as in fillRoundRectScaled, but this one
        // outlines through StringTable.drawRoundRect.
        StringTable.drawRoundRect(getGraphics(this), xScale * x, yScale * y, widthScale * w, heightScale * h, arcWidthScale * arcWidth, arcHeightScale * arcHeight);
    }

    public final void drawRectScaled(int x, int y, int w, int h) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        // A 10 by 5 outline at (1, 2) and scale 2 is passed to StringTable.drawRect as 20 by 10 at
        // (2, 4).
        StringTable.drawRect(getGraphics(this), xScale * x, yScale * y, widthScale * w, heightScale * h);
    }

    // Always draws the full arc (0 to 360 degrees); the last two arguments are ignored.
    public final void drawArcScaled(int x, int y, int w, int h, int startAngle, int arcAngle) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        // Only the bounding box is scaled, so w=10 and h=6 at scale 3 give a full ellipse 30 by 18
        // device pixels.
        StringTable.drawArc(getGraphics(this), xScale * x, yScale * y, widthScale * w, heightScale * h, 0, 360);
    }

    public final void setClipScaledAt(int x, int y, int w, int h) {
        int xScale = GuardedAccessors.getScale();
        int yScale = GuardedAccessors.getScale();
        int widthScale = GuardedAccessors.getScale();
        int heightScale = GuardedAccessors.getScale();
        // Same scaling as setClipScaled, but the clip is set through Engine.setClip instead of
        // GuardedAccessors2.setClip.
        Engine.setClip(getGraphics(this), xScale * x, yScale * y, widthScale * w, heightScale * h);
    }

    public static void clears() {
        // Returns mode to 0; only cinitclone sets it back to 1.
        mode = 0;
    }
}
