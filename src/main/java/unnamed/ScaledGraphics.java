/*
 * ScaledGraphics lets callers work in logical units. Each instance draw or clip method multiplies
 * its coordinates by GuardedAccessors.scaleFactor(), read again for each value, and forwards them
 * to a helper with the target from graphicsOf(this). Getters divide by the same factor, which
 * truncates: with factor 2, setScaledClipX(3) sets 6 and scaledClipX reads 6/2 = 3, but a clip of
 * 5 reads back as 2. The static helpers take Object, cast it to Graphics or Image, and call the
 * MIDP method only when one or two gate values are in range; otherwise they do nothing or return 0
 * or null.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// Wraps a Graphics and multiplies coordinates by the global scale factor.
public final class ScaledGraphics {
    /**
     * Set to 1 by initStatics and to 0 by clearState; no code in this class reads it.
     */
    public static int state;
    /**
     * Instance methods don't read this field directly; they get their target through
     * graphicsOf(this).
     */
    public Graphics graphics;

    static {
        Static.regClass(151);
        initStatics();
    }

    public static void initStatics() {
        state = 1;
    }

    /**
     * Leaves graphics null.
     */
    public ScaledGraphics() {
    }

    public ScaledGraphics(Graphics g) {
        this.graphics = g;
    }

    public static int scaledWidth(Image img) {
        // Integer division truncates: a 101-pixel image at factor 2 reports 50; a factor of 0
        // would throw ArithmeticException.
        return main.Board.imageWidth(img) / main.GuardedAccessors.scaleFactor();
    }

    public static int scaledHeight(Image img) {
        return unnamed.BitUtil.imageHeight(img) / main.GuardedAccessors.scaleFactor();
    }

    public final int scaledClipX() {
        return unnamed.SharedAccessors.getClipX(graphicsOf(this)) / main.GuardedAccessors.scaleFactor();
    }

    public final void setScaledClipX(int x) {
        unnamed.SharedAccessors.setClipX(graphicsOf(this), main.GuardedAccessors.scaleFactor() * x);
    }

    public final void translateScaled(int x, int y) {
        // scaleFactor is called once per coordinate, so every value is scaled by whatever that
        // call returns at that moment.
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        main.GuardedAccessors.setOrigin(graphicsOf(this), s1 * x, s2 * y);
    }

    public final void setClipScaled(int x, int y, int width, int height) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        unnamed.SharedAccessors.setClipRect(graphicsOf(this), s1 * x, s2 * y, s3 * width, s4 * height);
    }

    /**
     * As in the Graphics arc calls, the angles are degrees and are passed on without scaling.
     */
    public final void drawScaledArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        unnamed.SharedAccessors.applyArc(graphicsOf(this), s1 * x, s2 * y, s3 * width, s4 * height,
                startAngle, arcAngle);
    }

    public final void drawScaledImage(Image img, int x, int y, int anchor) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        // Only the anchor point is scaled; the image keeps its pixel size, so at factor 3 a call
        // with x = 10 draws at 30.
        int imgX = s1 * x;
        int imgY = s2 * y;
        main.Board.drawImageAt(graphicsOf(this), img, imgX, imgY, anchor);
    }

    public final void drawScaledRegion(Image img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        int s5 = main.GuardedAccessors.scaleFactor();
        int s6 = main.GuardedAccessors.scaleFactor();
        // Unlike drawScaledImage, the source rectangle is scaled too: at factor 2, x_src 4 and
        // width 8 read columns 8 to 23 of img. transform and anchor pass through unchanged.
        unnamed.GuardedAccessors2.drawRegionScaled(graphicsOf(this), img, s3 * x_src, s4 * y_src,
                s5 * width, s6 * height, transform, x_dest * s1, y_dest * s2, anchor);
    }

    public final int scaledHeightValue() {
        // Truncates like the other getters: a clip height of 7 at factor 2 gives 3.
        return main.ValueAccessors.clipHeight(graphicsOf(this)) / main.GuardedAccessors.scaleFactor();
    }

    public final void fillScaledRect(int x, int y, int width, int height) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        main.Engine.fillRect(graphicsOf(this), s1 * x, s2 * y, s3 * width, s4 * height);
    }

    public final void fillScaledRoundRect(int x, int y, int width, int height, int arcWidth, int arcHeight) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        int s5 = main.GuardedAccessors.scaleFactor();
        int s6 = main.GuardedAccessors.scaleFactor();
        // The corner arc sizes are scaled as well, so the rounding keeps its shape relative to the
        // rectangle.
        unnamed.GuardedAccessors2.fillRoundRect(graphicsOf(this), s1 * x, s2 * y, s3 * width, s4 * height, s5 * arcWidth, s6 * arcHeight);
    }

    public final void drawScaledRect(int x, int y, int width, int height) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        unnamed.GuardedAccessors2.drawRectOp(graphicsOf(this), s1 * x, s2 * y, s3 * width, s4 * height);
    }

    // Always fills a full ellipse; the angle arguments are not used.
    public final void fillScaledArc(int x, int y, int width, int height, int startAngle, int arcAngle) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        unnamed.GuardedAccessors2.fillArc(graphicsOf(this), s1 * x, s2 * y, s3 * width, s4 * height, 0, 360);
    }

    public final void drawScaledRectOutline(int x, int y, int width, int height) {
        int s1 = main.GuardedAccessors.scaleFactor();
        int s2 = main.GuardedAccessors.scaleFactor();
        int s3 = main.GuardedAccessors.scaleFactor();
        int s4 = main.GuardedAccessors.scaleFactor();
        // Draws the same outline as drawScaledRect but forwards to Engine.drawRect rather than
        // drawRectOp, so different gates can apply.
        main.Engine.drawRect(graphicsOf(this), s1 * x, s2 * y, s3 * width, s4 * height);
    }

    public static Graphics graphicsOf(Object obj) {
        // Returns null when graphicsGate is negative, and the instance methods then pass that null
        // on to their draw helpers.
        return unnamed.GuardedAccessors2.graphicsGate() >= 0 ? unnamed.GraphicsFields.graphicsOf(obj) : null;
    }

    public static int translateXOf(Object g) {
        // Reads the translation only when graphicsGate <= 0 and returns 0 otherwise, so a 0 may
        // mean either no translation or a failed gate.
        return unnamed.GuardedAccessors2.graphicsGate() <= 0 ? ((Graphics) g).getTranslateX() : 0;
    }

    public static void clearState() {
        state = 0;
    }

    public static void guardedDrawArc(Object target, int x, int y, int width, int height, int startAngle, int arcAngle) {
        // The cast and the draw happen only when the gate passes, so a non-Graphics target throws
        // ClassCastException only in that case.
        if (main.GuardedAccessors.sizeGate() >= 0) {
            ((Graphics) target).drawArc(x, y, width, height, startAngle, arcAngle);
        }
    }

    public static void translateIfEngine(Object obj, int x, int y) {
        if (main.Engine.clipGate() >= 0) {
            // Translates only when clipGate >= 0 here and StringDecoder.translateGate < 0 inside
            // guardedTranslate.
            guardedTranslate((Graphics) obj, x, y);
        }
    }

    public static void guardedDrawRegion(Object obj, Object img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        if (main.Engine.stateGate() < 0) {
            // Draws only when stateGate < 0 and, inside drawRegionRaw, regionGate >= 0.
            drawRegionRaw((Graphics) obj, (Image) img, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
        }
    }

    public static void drawRegionRaw(Object target, Object img, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
        if (main.ValueAccessors.regionGate() >= 0) {
            ((Graphics) target).drawRegion((Image) img, x_src, y_src, width, height, transform, x_dest, y_dest, anchor);
        }
    }

    public static void guardedDrawRect(Object target, int x, int y, int width, int height) {
        if (main.Engine.stateGate() <= 0) {
            drawRectRaw((Graphics) target, x, y, width, height);
        }
    }

    public static void guardedSetClip(Object target, int x, int y, int width, int height) {
        if (main.Engine.clipGate() > 0) {
            // Needs clipGate > 0 here and lineGate >= 0 in setClipRaw; an unmet gate leaves the
            // previous clip in place.
            setClipRaw((Graphics) target, x, y, width, height);
        }
    }

    public static void drawRectRaw(Object g, int x, int y, int width, int height) {
        if (main.StringDecoder.translateGate() <= 0) {
            ((Graphics) g).drawRect(x, y, width, height);
        }
    }

    public static int guardedTranslateY(Object target) {
        // Starts at 0 so a failed gate returns 0, the same as a real zero translation.
        int res = 0;
        if (main.Engine.colorGate() <= 0) {
            res = ((Graphics) target).getTranslateY();
        }
        return res;
    }

    public static int guardedTranslateYBoard(Object g) {
        int res = 0;
        if (main.Board.cellGate() > 0) {
            // Needs cellGate > 0 here, then colorGate <= 0 in guardedTranslateY.
            res = guardedTranslateY((Graphics) g);
        }
        return res;
    }

    public static void guardedFillRect(Object target, int x, int y, int width, int height) {
        if (main.Board.cellGate() > 0) {
            // Fills only when cellGate > 0 and then sizeGate > 0.
            fillRectRaw((Graphics) target, x, y, width, height);
        }
    }

    public static int guardedTranslateX(Object target) {
        int res = 0;
        if (main.Engine.stateGate() < 0) {
            // Needs stateGate < 0 here, then graphicsGate <= 0 inside translateXOf.
            res = translateXOf((Graphics) target);
        }
        return res;
    }

    public static void fillRectRaw(Object target, int x, int y, int width, int height) {
        if (main.GuardedAccessors.sizeGate() > 0) {
            ((Graphics) target).fillRect(x, y, width, height);
        }
    }

    public static void fillRoundRectRaw(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (main.Board.maxGate() >= 0) {
            ((Graphics) g).fillRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static void setClipRaw(Object target, int x, int y, int width, int height) {
        // Uses >= 0 while guardedDrawLine uses > 0, so a lineGate of exactly 0 lets clips through
        // but not lines.
        if (unnamed.BitUtil.lineGate() >= 0) {
            ((Graphics) target).setClip(x, y, width, height);
        }
    }

    public static void drawRoundRectRaw(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (main.Engine.colorGate() < 0) {
            ((Graphics) g).drawRoundRect(x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static void guardedDrawRoundRect(Object target, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (main.Engine.translateGate() > 0) {
            // Draws only when translateGate > 0 and colorGate < 0.
            drawRoundRectRaw((Graphics) target, x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static void guardedDrawLine(Object target, int x1, int y1, int x2, int y2) {
        if (unnamed.BitUtil.lineGate() > 0) {
            ((Graphics) target).drawLine(x1, y1, x2, y2);
        }
    }

    public static void guardedDrawLineIfBoard(Object obj, int x1, int y1, int x2, int y2) {
        if (main.Board.cellLimit() < 0) {
            // Needs cellLimit < 0, then lineGate strictly positive.
            guardedDrawLine((Graphics) obj, x1, y1, x2, y2);
        }
    }

    public static void guardedSetColor(Object g, int rgb) {
        if (main.Engine.colorGate() <= 0) {
            ((Graphics) g).setColor(rgb);
        }
    }

    public static void guardedTranslate(Object g, int x, int y) {
        if (main.StringDecoder.translateGate() < 0) {
            ((Graphics) g).translate(x, y);
        }
    }

    public static void guardedFillRoundRect(Object target, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        if (main.Engine.stateGate() <= 0) {
            // Needs stateGate <= 0 here, then maxGate >= 0 in fillRoundRectRaw.
            fillRoundRectRaw((Graphics) target, x, y, width, height, arcWidth, arcHeight);
        }
    }

    public static void guardedDrawArcBoard(Object obj, int x, int y, int width, int height, int startAngle, int arcAngle) {
        if (main.Board.cellGate() >= 0) {
            // Draws only when cellGate >= 0 and then sizeGate >= 0.
            guardedDrawArc((Graphics) obj, x, y, width, height, startAngle, arcAngle);
        }
    }

    public static int imageWidthOf(Object img) {
        return main.GuardedAccessors.sizeGate() >= 0 ? ((Image) img).getWidth() : 0;
    }

    public static int imageHeightOf(Object img) {
        return unnamed.GuardedAccessors2.graphicsGate() >= 0 ? ((Image) img).getHeight() : 0;
    }

    public static void guardedDrawImage(Object target, Object img, int x, int y, int anchor) {
        if (main.Board.cellGate() >= 0) {
            // Needs cellGate >= 0 here, then graphicsGate >= 0 in drawImageRaw.
            drawImageRaw((Graphics) target, (Image) img, x, y, anchor);
        }
    }

    public static void drawImageRaw(Object target, Object img, int x, int y, int anchor) {
        if (unnamed.GuardedAccessors2.graphicsGate() >= 0) {
            ((Graphics) target).drawImage((Image) img, x, y, anchor);
        }
    }

    public static int guardedImageWidth(Object obj) {
        int res = 0;
        if (main.Engine.widthGate() <= 0) {
            // Returns the width only when widthGate <= 0 and sizeGate >= 0; either failure gives
            // 0, which callers cannot tell from a zero-width image.
            res = imageWidthOf((Image) obj);
        }
        return res;
    }

    public static void setColorIfBoard(Object g, int rgb) {
        if (main.Board.cellLimit() < 0) {
            // Sets the colour only when cellLimit < 0 and colorGate <= 0.
            guardedSetColor((Graphics) g, rgb);
        }
    }

    public static int guardedImageHeight(Object obj) {
        int res = 0;
        if (main.Board.cellLimit() < 0) {
            // Needs cellLimit < 0, then graphicsGate >= 0 in imageHeightOf; otherwise 0.
            res = imageHeightOf((Image) obj);
        }
        return res;
    }
}
