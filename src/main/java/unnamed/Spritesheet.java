/*
 * Holds one image cut into frames stacked vertically at a fixed y step, and draws a chosen frame
 * from its row offset. The constructor works out the row count and fills the offsets array with
 * each frame's top y. drawFrame checks the frame index against the sheet size, then draws that
 * region through Engine. Each static accessor hands out a private field only when a separate
 * status call passes its test, and returns 0 or null otherwise. The checked variants add a second
 * such test on top of the first.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.FieldAccessors;
import unnamed.GuardedAccessors2;

// Tile sprite sheet
public final class Spritesheet {

  private Image image;
  
  private int step;
  private int rows;
  private int x;
  private int[] offsets;
  private int imageWidth;

  static {
    Static.regClass(40);
    cinitclone();
  }

  public static void cinitclone() {}

  /**
   * rows is the full length divided by yStep, so 64 / 16 gives 4. A yStep of zero throws
   * ArithmeticException.
   */
  public Spritesheet(Image image, int x, int yStep) {
    this.image = image;
    this.x     = x;
    this.step  = yStep;
    this.imageWidth = Engine.imageWidth(image);
    this.rows = FieldAccessors.fullLength(this) / yStep;
    this.offsets = new int[BitUtil.sizeOf(this)];
    // Entry i of the array returned by Board.offsets is set to i * yStep, so frame 2 of a 16-step
    // sheet starts at y 32.
    for (int i = 0; i < BitUtil.sizeOf(this); i++) {
      Board.offsets(this)[i] = i * yStep;
    }
  }

  public final void drawFrame(int frame, int x, int y, int transform, int anchor, ScaledGraphics g) {
    // A frame outside 0 up to one below the sheet size is skipped, with no drawing and no error.
    if (frame >= 0 && frame < BitUtil.sizeOf(this)) {
      Engine.drawRegion(g, guardedImage(this), 0, Board.offsets(this)[frame], BitUtil.widthOf(this), FieldAccessors.heightOf(this), transform, x, y, anchor);
    }
  }

  /**
   * Returns the step only when BitUtil.isReady() is not negative, and 0 otherwise. The other plain
   * accessors follow the same pattern, each with its own status call.
   */
  public static int step(Object src) {
    return BitUtil.isReady() >= 0 ? ((Spritesheet) src).step : 0;
  }

  public static int x(Object src) {
    return StringDecoder.gate() < 0 ? ((Spritesheet) src).x : 0;
  }

  public static int[] offsets(Object src) {
    return GuardedAccessors2.probeB() <= 0 ? ((Spritesheet) src).offsets : null;
  }

  public static int imageWidth(Object src) {
    return Engine.level() <= 0 ? ((Spritesheet) src).imageWidth : 0;
  }

  public static int rows(Object src) {
    return GuardedAccessors.probeC() > 0 ? ((Spritesheet) src).rows : 0;
  }

  public static Image image(Object src) {
    return Board.value() >= 0 ? ((Spritesheet) src).image : null;
  }

  public static int checkedX(Object obj) {
    return Board.stage() <= 0 ? x((Spritesheet) obj) : 0;
  }

  public static int checkedStep(Object obj) {
    return Engine.tick() < 0 ? step((Spritesheet) obj) : 0;
  }

  public static int checkedImageWidth(Object obj) {
    return GuardedAccessors2.probeA() < 0 ? imageWidth((Spritesheet) obj) : 0;
  }

  public static int checkedRows(Object obj) {
    return Engine.ready() > 0 ? rows((Spritesheet) obj) : 0;
  }

  public static Image checkedImage(Object obj) {
    return Engine.tick() < 0 ? image((Spritesheet) obj) : null;
  }

  public static int[] checkedOffsets(Object obj) {
    return Engine.count() > 0 ? offsets((Spritesheet) obj) : null;
  }

  public static int checkedImageHeight(Object image) {
    return Engine.tick() <= 0 ? imageHeightOf((Image) image) : 0;
  }

  public static int imageHeightOf(Object image) {
    return Board.value() >= 0 ? ((Image) image).getHeight() : 0;
  }

  /**
   * Draws only when StringDecoder.gate() is at most zero. Casting other types throws
   * ClassCastException.
   */
  public static void drawRegion(Object g, Object image, int px, int py, int pw, int ph, int dx, int dy, int dw, int dh) {
    if (StringDecoder.gate() <= 0) {
      ((ScaledGraphics) g).drawScaledRegion((Image) image, px, py, pw, ph, dx, dy, dw, dh);
    }
  }

  public static void drawRegionChecked(Object g, Object image, int px, int py, int pw, int ph, int dx, int dy, int dw, int dh) {
    if (Board.stage() <= 0) {
      drawRegion(((ScaledGraphics) g), ((Image) image), px, py, pw, ph, dx, dy, dw, dh);
    }
  }

  /**
   * Board.value() must be above zero and checkedImage's Engine.tick() test must also pass before a
   * non-null image comes back.
   */
  public static Image guardedImage(Object checked) {
    return Board.value() > 0 ? checkedImage(checked) : null;
  }

  public static void clears() {}
}
