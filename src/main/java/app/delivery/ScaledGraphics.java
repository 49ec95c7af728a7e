/*
 * Wraps MIDP Graphics and Image calls in two layers. Static helpers take an untyped Object and
 * test a state value read from another class. Only when that test holds do they cast the Object
 * and make the matching Graphics or Image call; otherwise they do nothing or return 0. A variant
 * such as drawArcSafe tests a second value first and then calls the plain helper, so both tests
 * must pass. Instance methods multiply logical coordinates by GuardedAccessors.scaleFactor() and
 * hand them, with graphicsOf(this), to raw drawing helpers in other classes.
 */
package app.delivery;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.DrawAccessors;
import unnamed.GuardedAccessors2;
import unnamed.StringTable;

public final class ScaledGraphics {
	/**
	 * Set to 1 by the static initializer through initScale and to 0 by clears. It is separate from
	 * the factor the instance methods multiply by, which comes from
	 * GuardedAccessors.scaleFactor().
	 */
	public static int scale;
	
	/**
	 * Set only by the one-argument constructor; the instance drawing methods pass this object, not
	 * g, to graphicsOf.
	 */
	public Graphics g;
	
	static {
        // Calls Static.regClass with the constant 151 and then sets scale, so both run once, when
        // the class is loaded.
        Static.regClass(151);
        initScale();
    }
	
	public static void initScale() {
		scale = 1;
	}
	
	/**
	 * Converts the entry through StringTable.toGraphics when guard2State() is zero or more;
	 * otherwise returns null, which the instance methods pass on to their raw helpers unchanged.
	 */
	public static Graphics graphicsOf(Object entry) {
		return (GuardedAccessors2.guard2State() >= 0) ? StringTable.toGraphics(entry) : null;
	}
	
	/**
	 * For the arc to be drawn, boardState() must be zero or more and then fillState() in drawArc
	 * must also be zero or more; the cast to Graphics happens only after the first test passes.
	 */
	public static void drawArcSafe(Object entry, int x, int y, int width, int height, int startAngle, int arcAngle) {
		if (Board.boardState() >= 0)
			drawArc((Graphics) entry, x, y, width, height, startAngle, arcAngle);
	}
	
	/**
	 * If a null entry passes the test, the call throws NullPointerException; a non-Graphics entry
	 * throws ClassCastException.
	 */
	public static void drawArc(Object entry, int x, int y, int width, int height, int startAngle, int arcAngle) {
		if (GuardedAccessors.fillState() >= 0)
			((Graphics) entry).drawArc(x, y, width, height, startAngle, arcAngle);
	}
	
	public static void drawImageSafe(Object entry, Object image, int x, int y, int anchor) {
		if (Board.boardState() >= 0)
	        drawImage((Graphics) entry, (Image) image, x, y, anchor);
	}
	
	public static void drawImage(Object entry, Object image, int x, int y, int anchor) {
		if (GuardedAccessors2.guard2State() >= 0)
			((Graphics) entry).drawImage((Image) image, x, y, anchor);
	}
	
	/**
	 * The test is strict: lineState() must be positive, so a value of 0 skips the line, whereas
	 * setClip accepts 0.
	 */
	public static void drawLine(Object entry, int x1, int y1, int x2, int y2) {
		if (BitUtil.lineState() > 0)
			((Graphics) entry).drawLine(x1, y1, x2, y2);
	}
	
	/**
	 * Draws only when boardLevel() is negative and lineState() is positive.
	 */
	public static void drawLineSafe(Object entry, int x1, int y1, int x2, int y2) {
		if (Board.boardLevel() < 0)
			drawLine((Graphics) entry, x1, y1, x2, y2);
	}
	
	/**
	 * Draws when decoderState() is zero or below; translate, by contrast, needs it strictly
	 * negative.
	 */
	public static void drawRect(Object entry, int x, int y, int width, int height) {
		if (StringDecoder.decoderState() <= 0)
	        ((Graphics) entry).drawRect(x, y, width, height);
	}
	
	public static void drawRectSafe(Object entry, int x, int y, int width, int height) {
		if (Engine.stateA() <= 0)
			drawRect((Graphics) entry, x, y, width, height);
	}
	
	public static void drawRegion(Object entry, Object image, int xSrc, int ySrc, int wsrc, int hsrc, int transform, int xDest, int yDest, int anchor) {
		if (ValueAccessors.regionState() >= 0)
			((Graphics) entry).drawRegion((Image) image, xSrc, ySrc, wsrc, hsrc, transform, xDest, yDest, anchor);
	}
	
	public static void drawRegionSafe(Object entry, Object image, int xSrc, int ySrc, int wsrc, int hsrc, int transform, int xDest, int yDest, int anchor) {
		// Needs stateA() strictly negative, while drawRectSafe and fillRoundRectSafe also accept
		// 0.
		if (Engine.stateA() < 0)
			drawRegion((Graphics) entry, (Image) image, xSrc, ySrc, wsrc, hsrc, transform, xDest, yDest, anchor);
	}
	
	/**
	 * Passes its arguments straight through: the parameter named zero is the arc width of the
	 * Graphics call and arcWidth is its arc height.
	 */
	public static void drawRoundRect(Object entry, int x, int y, int width, int height, int zero, int arcWidth) {
		if (Engine.stateB() < 0)
			((Graphics) entry).drawRoundRect(x, y,  width, height, zero, arcWidth);
	}
	
	public static void drawRoundRectChecked(Object entry, int x, int y, int width, int height, int zero, int arcWidth) {
		if (Engine.stateC() > 0)
			drawRoundRect((Graphics) entry, x, y,  width, height, zero, arcWidth);
	}
	
	public static void fillRect(Object entry, int x, int y, int width, int height) {
		if (GuardedAccessors.fillState() > 0)
	        ((Graphics) entry).fillRect(x, y, width, height);
	}
	
	public static void fillRectSafe(Object entry, int x, int y, int width, int height) {
		if (Board.boardState() > 0)
			fillRect((Graphics) entry, x, y, width, height);
	}
	
	public static void fillRoundRect(Object entry, int x, int y, int width, int height, int zero, int arcWidth) {
		if (Board.roundState() >= 0)
			((Graphics) entry).fillRoundRect(x, y, width, height, zero, arcWidth);
	}
	
	public static void fillRoundRectSafe(Object entry, int x, int y, int width, int height, int zerro, int arcWidth) {
		if (Engine.stateA() <= 0)
			fillRoundRect((Graphics) entry, x, y, width, height, zerro, arcWidth);
	}
	
	public static void translate(Object entry, int x, int y) {
		if (StringDecoder.decoderState() < 0)
	        ((Graphics) entry).translate(x, y);
	}
	
	public static void translateSafe(Object entry, int x, int y) {
		if (Engine.stateD() >= 0)
			translate((Graphics) entry, x, y);
	}
	
	/**
	 * Returns 0 when guard2State() is positive, which a caller cannot tell apart from a real
	 * translation of 0.
	 */
	public static int translateX(Object entry) {
		return (GuardedAccessors2.guard2State() <= 0 ? ((Graphics) entry).getTranslateX() : 0);
	}
	
	public static int translateXSafe(Object entry) {
		return Engine.stateA() < 0 ? translateX((Graphics) entry) : 0;
	}
	
	public static int translateYOf(Object entry) {
		return (Engine.stateB() <= 0 ? ((Graphics) entry).getTranslateY() : 0);
	}
	
	/**
	 * Returns the real Y translation only if boardState() is positive and stateB() is zero or
	 * less; otherwise the result is 0.
	 */
	public static int translateYSafe(Object entry) {
		return (Board.boardState() > 0 ? translateYOf((Graphics) entry) : 0);
	}
	
	/**
	 * Calls Graphics.setColor directly, with col as a 0xRRGGBB value per the Graphics API;
	 * setColorChecked wraps it with a boardLevel() test.
	 */
	public static void setColorSafe(Object entry, int col) {
		if (Engine.stateB() <= 0)
			((Graphics) entry).setColor(col);
	}
	
	public static void setColorChecked(Object entry, int col) {
		if (Board.boardLevel() < 0)
			setColorSafe((Graphics) entry, col);
	}
	
	public static int imageHeight(Object entry) {
		return (GuardedAccessors2.guard2State() >= 0 ? ((Image) entry).getHeight() : 0);
	}
	
	public static int imageHeightSafe(Object entry) {
		return Board.boardLevel() < 0 ? imageHeight((Image) entry) : 0;
	}
	
	public static int imageWidth(Object entry) {
		return (GuardedAccessors.fillState() >= 0 ? ((Image) entry).getWidth() : 0);
	}
	
	/**
	 * Reads the image only if stateE() is zero or less and fillState() is zero or more; a result
	 * of 0 also stands for a skipped read.
	 */
	public static int imageWidthSafe(Object entry) {
		return (Engine.stateE() <= 0 ? imageWidth((Image) entry) : 0);
	}
	
	public final int getScaledX() {
		// Integer division rounds toward zero, so with a factor of 2 a raw x of 7 reads back as 3.
		return DrawAccessors.readX(graphicsOf(this)) / GuardedAccessors.scaleFactor();
	}
	
	/**
	 * Stores the logical x times the factor: x = 5 with a factor of 2 writes 10, and getScaledX
	 * turns values written this way back into x exactly.
	 */
	public final void setScaledX(int x) {
		ScaledGraphics t = this;
		DrawAccessors.setX(graphicsOf(t), GuardedAccessors.scaleFactor() * x);
	}
	
	public final int getScaledY() {
		return ValueAccessors.readY(graphicsOf(this)) / GuardedAccessors.scaleFactor();
	}
	
	/**
	 * Unlike imageHeight, this reads the height through BitUtil.rawHeight with no state test and
	 * then scales it down; a raw height of 30 with a factor of 4 gives 7.
	 */
	public static int scaledHeight(Image i) {
		return BitUtil.rawHeight(i) / GuardedAccessors.scaleFactor();
	}
	
	public static int scaledWidth(Image i) {
		return Board.rawWidth(i) / GuardedAccessors.scaleFactor();
	}
	
	public final void moveScaled(int x, int y) {
		ScaledGraphics t = this;
		GuardedAccessors.moveTo(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y);
	}
	
	/**
	 * Multiplies all four values by the same factor, so x = 3 and width = 10 with a factor of 2
	 * fill from raw x 6 across 20 raw units; very large inputs can overflow int and wrap.
	 */
	public final void fillRectScaled(int x, int y, int width, int height) {
		ScaledGraphics t = this;
		DrawAccessors.fillRectRaw(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, GuardedAccessors.scaleFactor() * width, GuardedAccessors.scaleFactor() * height);
	}
	
	/**
	 * Resets scale to 0, undoing initScale; calling initScale again restores 1.
	 */
	public static void clears() {
		scale = 0;
	}
	
	public final void fillArcScaled(int x, int y, int width, int height, int startAngle, int arcAngle) {
		ScaledGraphics t = this;
		// As in the Graphics API, the angles are degrees and are passed on without scaling.
		DrawAccessors.fillArcRaw(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, GuardedAccessors.scaleFactor() * width, GuardedAccessors.scaleFactor() * height, startAngle, arcAngle);
	}

	public final void drawImageScaled(Image image, int x, int y, int anchor) {
		ScaledGraphics t = this;
		Board.drawImageAt(graphicsOf(t), image, GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, anchor);
	}
	
	/**
	 * Scales the source rectangle as well as the destination point, so the image is also read at
	 * scaled offsets; transform and anchor pass through unchanged.
	 */
	public final void drawRegionScaled(Image image, int xSrc, int ySrc, int wsrc, int hsrc, int transform, int xDest, int yDest, int anchor) {
		ScaledGraphics t = this;
		GuardedAccessors2.drawRegionRaw(graphicsOf(t), image, GuardedAccessors.scaleFactor() * xSrc, GuardedAccessors.scaleFactor() * ySrc, GuardedAccessors.scaleFactor() * wsrc, GuardedAccessors.scaleFactor() * hsrc, transform, GuardedAccessors.scaleFactor() * xDest, GuardedAccessors.scaleFactor() * yDest, anchor);
	}
	
	/**
	 * Scales exactly as fillRectScaled does, but routes to Engine.fillRectRaw instead of
	 * DrawAccessors.fillRectRaw.
	 */
	public final void fillRectAt(int x, int y, int width, int height) {
		ScaledGraphics t = this;
		Engine.fillRectRaw(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, GuardedAccessors.scaleFactor() * width, GuardedAccessors.scaleFactor() * height);
	}
	
	public final void drawArcAt(int x, int y, int width, int height, int startAngle, int arcAngle) {
		ScaledGraphics t = this;
		// The angles are passed on without scaling, as in fillArcScaled.
		GuardedAccessors2.drawArcRaw(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, GuardedAccessors.scaleFactor() * width, GuardedAccessors.scaleFactor() * height, startAngle, arcAngle);
	}
	
	public final void drawRectScaled(int x, int y, int width, int height) {
		ScaledGraphics t = this;
		GuardedAccessors2.drawRectRaw(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, GuardedAccessors.scaleFactor() * width, GuardedAccessors.scaleFactor() * height);
	}
	
	/** The angle arguments are ignored; always covers the full 0..360 range. */
	public final void drawOvalScaled(int x, int y, int width, int height, int startAngle, int arcAngle) {
		ScaledGraphics t = this;
		GuardedAccessors2.drawOvalRaw(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, GuardedAccessors.scaleFactor() * width, GuardedAccessors.scaleFactor() * height, 0, 360);
	}
	
	/**
	 * Sets the clip in raw units, so later scaled drawing is bounded by it; width 50 with a factor
	 * of 2 clips to 100.
	 */
	public final void clipScaled(int x, int y, int width, int height) {
		ScaledGraphics t = this;
		Engine.setClipRaw(graphicsOf(t), GuardedAccessors.scaleFactor() * x, GuardedAccessors.scaleFactor() * y, GuardedAccessors.scaleFactor() * width, GuardedAccessors.scaleFactor() * height);
	}
	
	public static void setClipSafe(Object entry, int x, int y, int width, int height) {
		if (Engine.stateD() > 0)
			setClip((Graphics) entry, x, y, width, height);
	}
	
	/**
	 * Accepts a lineState() of zero or more; setClipSafe additionally needs stateD() strictly
	 * positive first.
	 */
	public static void setClip(Object entry, int x, int y, int width, int height) {
		if (BitUtil.lineState() >= 0)
			((Graphics) entry).setClip(x, y, width, height);
	}
	
	/**
	 * Stores g without checking it for null.
	 */
	public ScaledGraphics(Graphics g) {
		super();
		
		this.g = g;
	}
	
	/**
	 * Leaves g null.
	 */
	public ScaledGraphics() {
		super();
	}
}
