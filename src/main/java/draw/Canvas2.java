/*
 * Wraps a MIDP Graphics for drawing in logical units, and provides guarded static forwarders to
 * Graphics and Image calls. Instance methods get the Graphics through graphicsOf(this), multiply
 * every coordinate, size and arc length by GuardedAccessors.scale(), and pass the results to
 * helper classes. The static width, height and clip readers divide by the same factor, so pixel
 * values that are not multiples of the scale lose their remainder. Each static forwarder casts its
 * Object arguments and calls Graphics or Image only when a mode, phase, level, stage or status
 * value from another class passes a comparison; otherwise it does nothing or returns 0. The
 * Checked variants put a second guard in front of a plain forwarder, so both guards must pass.
 */
package draw;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.GraphicsAccessors;
import unnamed.GuardedAccessors2;
import unnamed.StringTable;

public final class Canvas2 {
  /**
   * The class registers itself through Static.regClass before cinitclone sets active to 1; clears
   * sets it back to 0.
   */
  public static int active; static { Static.regClass(0x97);  cinitclone(); }

  /**
   * Public, and set only by the one-argument constructor; drawing methods get the Graphics through
   * graphicsOf(this) rather than reading this field directly.
   */
  public Graphics graphics;





  /**
   * Public, so it can be called again to set active back to 1 after clears.
   */
  public static void cinitclone() { active=1; }   



  // Instance methods take logical coordinates and multiply them by GuardedAccessors.scale() before drawing.
  public static int scaledWidth(Image image) { return Board.imageWidth(image) / GuardedAccessors.scale(); }

  /**
   * Uses BitUtil.imageHeight, not the Board helper used for widths; at scale 3 an image 100 pixels
   * high gives 33, and a scale of 0 would make the integer division throw ArithmeticException.
   */
  public static int scaledHeight(Image image) { return BitUtil.imageHeight(image) / GuardedAccessors.scale(); }
  /**
   * This is the clip width in logical units, truncated the same way as scaledWidth.
   */
  public final int clipWidth() { return GraphicsAccessors.getClipWidth(graphicsOf(this)) / GuardedAccessors.scale(); }

  /**
   * Integer division truncates, so a 241-pixel clip height at scale 2 reports 120.
   */
  public final int clipHeight() { return ValueAccessors.getClipHeight(graphicsOf(this)) / GuardedAccessors.scale(); }

  /**
   * Leaves graphics null.
   */
  public Canvas2() {}

  public Canvas2(Graphics graphics2D) { this.graphics = graphics2D; }

  /**
   * Only x is scaled and forwarded; at scale 2 an x of 15 becomes 30.
   */
  public final void setClipX(int x) { GraphicsAccessors.setClipX(graphicsOf(this), GuardedAccessors.scale() * x); }

  /**
   * Both offsets are multiplied, so translateScaled(5, -3) at scale 2 shifts by (10, -6).
   */
  public final void translateScaled(int dx, int dy) { GuardedAccessors.translate(graphicsOf(this), GuardedAccessors.scale() * dx, GuardedAccessors.scale() * dy); }

  /**
   * The size is scaled along with the origin, so the clip covers the same logical area at any
   * scale: setClipScaled(1, 2, 10, 20) at scale 3 gives (3, 6, 30, 60).
   */
  public final void setClipScaled(int x, int y, int width, int height) { GraphicsAccessors.setClip(graphicsOf(this), GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, GuardedAccessors.scale() * width, GuardedAccessors.scale() * height); }

  /**
   * Arc sizes are scaled with the rectangle, so the corners keep their logical roundness.
   */
  public final void fillRoundRectScaled(int x, int y, int width, int height, int arcWidth, int arcHeight) { GraphicsAccessors.fillRoundRect(graphicsOf(this), GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, GuardedAccessors.scale() * width, GuardedAccessors.scale() * height, GuardedAccessors.scale() * arcWidth, GuardedAccessors.scale() * arcHeight); }

  /**
   * The anchor is a flag value and is passed unchanged; only the position is scaled.
   */
  public final void drawImageScaled(Image img, int x, int y, int anchor) { Board.drawImage(graphicsOf(this), img, GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, anchor); }

  // The transform and anchor are passed through unscaled.
  public final void drawImageRegionScaled(Image src, int srcX, int srcY, int width, int height, int transform, int xDest, int yDest, int anchor) { GuardedAccessors2.drawRegion(graphicsOf(this), src, GuardedAccessors.scale() * srcX, GuardedAccessors.scale() * srcY, GuardedAccessors.scale() * width, GuardedAccessors.scale() * height, transform, GuardedAccessors.scale() * xDest, GuardedAccessors.scale() * yDest, anchor); }

  /**
   * At scale 2, fillRectScaled(3, 4, 10, 5) forwards (6, 8, 20, 10) to Engine.fillRect.
   */
  public final void fillRectScaled(int x, int y, int width, int height) { Engine.fillRect(graphicsOf(this), GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, GuardedAccessors.scale() * width, GuardedAccessors.scale() * height); }

  public final void drawRoundRectScaled(int x, int y, int width, int height, int arcWidth, int arcHeight) { GuardedAccessors2.drawRoundRect(graphicsOf(this), GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, GuardedAccessors.scale() * width, GuardedAccessors.scale() * height, GuardedAccessors.scale() * arcWidth, GuardedAccessors.scale() * arcHeight); }

  public final void drawRectScaled(int x, int y, int width, int height) { GuardedAccessors2.drawRect(graphicsOf(this), GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, GuardedAccessors.scale() * width, GuardedAccessors.scale() * height); }

  // Always draws the full 360-degree arc; the angle arguments are ignored.
  public final void drawArcScaled(int x, int y, int radiusX, int radiusY, int startAngle, int arcAngle) { GuardedAccessors2.drawArc(graphicsOf(this), GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, GuardedAccessors.scale() * radiusX, GuardedAccessors.scale() * radiusY, 0, 0x168); }

  /**
   * radiusX and radiusY go in the second endpoint positions; all four values are scaled, so (0, 0,
   * 4, 4) at scale 2 becomes (0, 0, 8, 8).
   */
  public final void drawLineScaled(int x, int y, int radiusX, int radiusY) { Engine.drawLine(graphicsOf(this), GuardedAccessors.scale() * x, GuardedAccessors.scale() * y, GuardedAccessors.scale() * radiusX, GuardedAccessors.scale() * radiusY); }

  /**
   * Plain forwarder: it draws only when GuardedAccessors.mode() is zero or more, and otherwise
   * returns without drawing.
   */
  public static void drawArc(Object graphics, int x, int y, int width, int height, int startAngle, int arcAngle) {
    if (GuardedAccessors.mode() >= 0) ((Graphics) graphics).drawArc(x, y, width, height, startAngle, arcAngle);
  }

  /**
   * Two guards apply: Engine.mode() <= 0 here, then StringDecoder.mode() <= 0 inside drawRect; if
   * either fails, nothing is drawn.
   */
  public static void drawRectChecked(Object graphics, int x, int y, int width, int height) {
    if (Engine.mode() <= 0) drawRect((Graphics) graphics, x, y, width, height);
  }

  /**
   * Needs BitUtil.mode() strictly positive, where most forwarders here also accept zero.
   */
  public static void drawLine(Object graphics, int x1, int y1, int x2, int y2) {
    if (BitUtil.mode() > 0) ((Graphics) graphics).drawLine(x1, y1, x2, y2);
  }

  /**
   * A failed guard gives 0, the same value as an untranslated Graphics; getTranslateX adds its own
   * guard on top.
   */
  public static int translateXChecked(Object graphics) {
    return Engine.mode() < 0 ? getTranslateX((Graphics) graphics) : 0;
  }

  /**
   * Chains to drawImage, so Board.mode() and GuardedAccessors2.mode() must both be zero or more.
   */
  public static void drawImageChecked(Object graphics, Object img, int x, int y, int anchor) {
    if (Board.mode() >= 0) drawImage((Graphics) graphics, (Image) img, x, y, anchor);
  }

  /**
   * Board.phase() must be negative, and then imageHeight's own guard applies; otherwise the result
   * is 0.
   */
  public static int imageHeightChecked(Object img) {
    return Board.phase() < 0 ? imageHeight((Image) img) : 0;
  }

  /**
   * rgb is passed unchanged, in the 0xRRGGBB form that Graphics.setColor takes.
   */
  public static void setColor(Object graphics, int rgb) {
    if(Engine.phase() <= 0) ((Graphics) graphics).setColor(rgb);
  }

  public static void drawRoundRectChecked(Object graphics, int x, int y, int width, int height, int arcWidth, int arcHeight) {
    if (Engine.level() > 0) drawRoundRect((Graphics) graphics, x, y, width, height, arcWidth, arcHeight);
  }

  public static void translate(Object graphics, int x, int y) { if (StringDecoder.mode() < 0) ((Graphics) graphics).translate(x, y); }

  /**
   * Chains to drawRegion, which then checks ValueAccessors.mode().
   */
  public static void drawRegionChecked(Object graphics, Object src, int x_src, int y_src, int width, int height, int transform, int x_dest, int y_dest, int anchor) {
    if (Engine.mode() < 0) drawRegion((Graphics) graphics, (Image) src, x_src, y_src, width,  height,  transform, x_dest, y_dest, anchor);
  }

  public static void drawImage(Object graphics, Object img, int x, int y, int anchor) {
    if (GuardedAccessors2.mode() >= 0) ((Graphics) graphics).drawImage((Image)img, x, y, anchor);
  }

  /**
   * Board.phase() < 0 here, then BitUtil.mode() > 0 inside drawLine.
   */
  public static void drawLineChecked(Object graphics, int x1, int y1, int x2, int y2) {
    if (Board.phase() < 0) drawLine((Graphics) graphics, x1, y1, x2, y2);
  }

  /**
   * Engine.stage() is checked before imageWidth checks GuardedAccessors.mode(); if either guard
   * fails, the width is 0.
   */
  public static int imageWidthChecked(Object img) {
    return Engine.stage() <= 0 ? imageWidth((Image) img) : 0;
  }

  public static void drawArcChecked(Object graphics, int x, int y, int width, int height, int startAngle, int arcAngle) {
    if (Board.mode() >= 0) drawArc((Graphics) graphics, x, y, width, height, startAngle, arcAngle);
  }

  /**
   * Reads the translation with a single guard; translateYChecked wraps this method.
   */
  public static int translateYOf(Object graphics) {
    return Engine.phase() <= 0 ? ((Graphics) graphics).getTranslateY() : 0;
  }

  public static void setColorChecked(Object graphics, int rgb) {
    if(Board.phase() < 0) setColor((Graphics) graphics, rgb);
  }

  public static void drawRect(Object graphics, int x, int y, int width, int height) {
    if (StringDecoder.mode() <= 0) ((Graphics) graphics).drawRect(x, y, width, height);
  }

  public static void fillRoundRectChecked(Object graphics, int x, int y, int width, int height, int arcWidth, int arcHeight) {
    if (Engine.mode() <= 0) fillRoundRect((Graphics) graphics, x, y, width, height, arcWidth, arcHeight);
  }

  public static void setClipChecked(Object graphics, int x, int y, int width, int height) {
    // Engine.status() must be strictly positive.
    if (Engine.status() > 0) setClip((Graphics) graphics, x, y, width, height);
  }

  public static int translateYChecked(Object graphics) {
    return Board.mode() > 0 ?  translateYOf((Graphics) graphics) : 0;
  }

  public static void setClip(Object graphics, int x, int y, int width, int height) {
    if (BitUtil.mode() >= 0) ((Graphics) graphics).setClip(x, y, width, height);
  }

  public static void fillRectChecked(Object graphics, int x, int y, int width, int height) {
    if (Board.mode() > 0) fillRect((Graphics) graphics, x, y, width, height);
  }

  public static void fillRect(Object graphics, int x, int y, int width, int height) {
    if (GuardedAccessors.mode() > 0) ((Graphics) graphics).fillRect(x, y, width, height);
  }

  /**
   * Uses >= 0 on Engine.status() where setClipChecked needs > 0, so a status of 0 allows
   * translation but not clipping.
   */
  public static void translateChecked(Object graphics, int x, int y) {
    if (Engine.status() >= 0) Canvas2.translate((Graphics) graphics, x, y);
  }

  // Returns the Graphics held by the given wrapper, or null when the guard fails.
  public static Graphics graphicsOf(Object v) {
    // Every instance drawing method and clip reader starts here, so all of them depend on this
    // guard and on StringTable.getGraphics.
    return GuardedAccessors2.mode() >= 0 ? StringTable.getGraphics(v) : null;
  }

  /**
   * The guard is <= 0, the reverse of graphicsOf's >= 0 on the same value, so both pass only when
   * GuardedAccessors2.mode() is exactly 0.
   */
  public static int getTranslateX(Object graphics) {
    return GuardedAccessors2.mode() <= 0 ? ((Graphics) graphics).getTranslateX() : 0;
  }

  public static void fillRoundRect(Object graphics, int x, int y, int width,  int height, int arcWidth, int arcHeight) {
    if (Board.level() >= 0) ((Graphics) graphics).fillRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  /**
   * A failed guard makes callers get 0 instead of the image height.
   */
  public static int imageHeight(Object img) {
    return GuardedAccessors2.mode() >= 0 ? ((Image)img).getHeight() : 0;
  }

  /**
   * The first parameter, though named src, is the Graphics target; img is the source image.
   */
  public static void drawRegion(Object src, Object img, int x_src, int y_src, int width_src, int height_src, int transform, int x_dest, int y_dest, int anchor) {
    if (ValueAccessors.mode() >= 0) ((Graphics) src).drawRegion((Image)img, x_src, y_src, width_src, height_src, transform, x_dest, y_dest, anchor);
  }

  public static int imageWidth(Object img) {
    return GuardedAccessors.mode() >= 0 ? ((Image)img).getWidth() : 0;
  }

  /**
   * Needs Engine.phase() strictly negative, whereas setColor also accepts zero for the same value.
   */
  public static void drawRoundRect(Object graphics, int x, int y, int width, int height, int arcWidth, int arcHeight) {
    if (Engine.phase() < 0) ((Graphics) graphics).drawRoundRect(x, y, width, height, arcWidth, arcHeight);
  }

  /**
   * Resets the flag that cinitclone sets during class initialization.
   */
  public static void clears() {
    active=0;
  }
}
