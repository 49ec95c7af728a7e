/*
 * Draws through a javax.microedition.lcdui Graphics in two styles. Static helpers take untyped
 * Object arguments, cast them to Graphics or Image, and forward one call only when a guard value
 * fetched from another class passes a comparison. Each Checked helper tests one more guard before
 * calling its plain counterpart, so both guards must pass. Instance methods turn logical units
 * into device pixels by multiplying positions and sizes by GuardedAccessors.scale(), get their
 * target through asGraphics(this), and hand the scaled values to drawing routines in other
 * classes; the clip getters divide instead. The static state field is set to 1 by the class
 * initializer and cleared by clears.
 */
package app.game;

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

/**
 * Wraps a Graphics and multiplies coordinates by the global scale factor.
 * The static helpers only act when their guard value lies in the expected range.
 */
public final class ScaledGraphics {
   /**
    * Set to 1 by the static initializer through cinitclone and back to 0 by clears; no other code
    * in this class reads or writes it.
    */
   public static int state;
   /**
    * Filled only by the one-argument constructor and left null by the no-argument one; the
    * instance methods never read it directly but pass the whole wrapper to asGraphics.
    */
   public Graphics graphics;

   static {
      // Runs before cinitclone, so state still holds its default 0 during this call.
      Static.regClass(151);
      cinitclone();
   }

   public ScaledGraphics() {
   }

   public ScaledGraphics(Graphics graphics) {
      this.graphics = graphics;
   }

   /**
    * Returns null when the guard is negative; otherwise the conversion is left to
    * StringTable.unwrapGraphics. Every instance method gets its target here, so a null result is
    * handed on to the drawing routine unchanged.
    */
   public static Graphics asGraphics(Object source) {
      return GuardedAccessors2.guardK() >= 0?StringTable.unwrapGraphics(source):null;
   }

   /**
    * Returns 0 unless both this guard and the one in getImageWidth pass. Once the outer guard
    * passes, the cast to Image happens before the inner call, so a non-Image argument throws
    * ClassCastException even if the inner guard would fail.
    */
   public static int getImageWidthChecked(Object image) {
      return Engine.imageWidthGuard() <= 0?getImageWidth((Image)image):0;
   }

   /**
    * Same two-step pattern: Board.guardF() must be negative and guardK non-negative, otherwise 0
    * is returned.
    */
   public static int getImageHeightChecked(Object image) {
      return Board.guardF() < 0?getImageHeight((Image)image):0;
   }

   /**
    * The 0 returned on a failed guard cannot be told apart from a real zero width.
    */
   public static int getImageWidth(Object image) {
      return GuardedAccessors.guardJ() >= 0?((Image)image).getWidth():0;
   }

   public static int getImageHeight(Object image) {
      return GuardedAccessors2.guardK() >= 0?((Image)image).getHeight():0;
   }

   /**
    * Integer division truncates: a 45-pixel-wide image at scale 2 measures 22 units. A scale of 0
    * would throw ArithmeticException.
    */
   public static int imageWidthUnits(Image image) {
      return Board.rawImageWidth(image) / GuardedAccessors.scale();
   }

   public static int imageHeightUnits(Image image) {
      return BitUtil.rawImageHeight(image) / GuardedAccessors.scale();
   }

   /**
    * Both guards must pass, guardA negative and guardK at most zero; otherwise 0 is returned
    * instead of the real translation.
    */
   public static int getTranslateXChecked(Object g) {
      return Engine.guardA() < 0?getTranslateX((Graphics)g):0;
   }

   public static int getTranslateX(Object g) {
      return GuardedAccessors2.guardK() <= 0?((Graphics)g).getTranslateX():0;
   }

   /**
    * Passes g on uncast; getTranslateY does the cast.
    */
   public static int getTranslateYChecked(Object g) {
      return Board.guardG() > 0?getTranslateY(g):0;
   }

   public static int getTranslateY(Object g) {
      return Engine.guardB() <= 0?((Graphics)g).getTranslateY():0;
   }

   /**
    * A failed guard makes this a silent no-op with no error to the caller; the same holds for
    * every void helper below.
    */
   public static void translateChecked(Object g, int x, int y) {
      if(Engine.guardE() >= 0) {
         translate(g, x, y);
      }

   }

   public static void translate(Object g, int x, int y) {
      if(StringDecoder.guardI() < 0) {
         ((Graphics)g).translate(x, y);
      }

   }

   /**
    * Engine.guardE() must be strictly positive here, whereas translateChecked also accepts zero.
    */
   public static void setClipChecked(Object g, int x, int y, int width, int height) {
      if(Engine.guardE() > 0) {
         setClip(g, x, y, width, height);
      }

   }

   public static void setClip(Object g, int x, int y, int width, int height) {
      if(BitUtil.guardL() >= 0) {
         ((Graphics)g).setClip(x, y, width, height);
      }

   }

   public static void setColorChecked(Object g, int color) {
      if(Board.guardF() < 0) {
         setColor(g, color);
      }

   }

   public static void setColor(Object g, int color) {
      if(Engine.guardB() <= 0) {
         ((Graphics)g).setColor(color);
      }

   }

   /**
    * Draws only when guardF is negative and guardL strictly positive.
    */
   public static void drawLineChecked(Object g, int x1, int y1, int x2, int y2) {
      if(Board.guardF() < 0) {
         drawLine(g, x1, y1, x2, y2);
      }

   }

   public static void drawLine(Object g, int x1, int y1, int x2, int y2) {
      if(BitUtil.guardL() > 0) {
         ((Graphics)g).drawLine(x1, y1, x2, y2);
      }

   }

   public static void drawRectChecked(Object g, int x, int y, int width, int height) {
      if(Engine.guardA() <= 0) {
         drawRect(g, x, y, width, height);
      }

   }

   public static void drawRect(Object g, int x, int y, int width, int height) {
      if(StringDecoder.guardI() <= 0) {
         ((Graphics)g).drawRect(x, y, width, height);
      }

   }

   public static void fillRectChecked(Object g, int x, int y, int width, int height) {
      if(Board.guardG() > 0) {
         fillRect(g, x, y, width, height);
      }

   }

   public static void fillRect(Object g, int x, int y, int width, int height) {
      if(GuardedAccessors.guardJ() > 0) {
         ((Graphics)g).fillRect(x, y, width, height);
      }

   }

   /**
    * Draws only when roundRectGuard is positive and guardK negative.
    */
   public static void drawRoundRectChecked(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
      if(Engine.roundRectGuard() > 0) {
         drawRoundRect(g, x, y, width, height, arcWidth, arcHeight);
      }

   }

   public static void drawRoundRect(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
      if(GuardedAccessors2.guardK() < 0) {
         ((Graphics)g).drawRoundRect(x, y, width, height, arcWidth, arcHeight);
      }

   }

   public static void fillRoundRectChecked(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
      if(Engine.guardA() <= 0) {
         fillRoundRect(g, x, y, width, height, arcWidth, arcHeight);
      }

   }

   public static void fillRoundRect(Object g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
      if(Board.guardH() >= 0) {
         ((Graphics)g).fillRoundRect(x, y, width, height, arcWidth, arcHeight);
      }

   }

   public static void drawArcChecked(Object g, int x, int y, int width, int height, int startAngle, int arcAngle) {
      if(Board.guardG() >= 0) {
         drawArc(g, x, y, width, height, startAngle, arcAngle);
      }

   }

   public static void drawArc(Object g, int x, int y, int width, int height, int startAngle, int arcAngle) {
      if(GuardedAccessors.guardJ() >= 0) {
         ((Graphics)g).drawArc(x, y, width, height, startAngle, arcAngle);
      }

   }

   /**
    * The image stays an Object until drawImage casts it, so a wrong type fails only if both guards
    * pass.
    */
   public static void drawImageChecked(Object g, Object image, int x, int y, int anchor) {
      if(Board.guardG() >= 0) {
         drawImage(g, image, x, y, anchor);
      }

   }

   public static void drawImage(Object g, Object image, int x, int y, int anchor) {
      if(GuardedAccessors2.guardK() >= 0) {
         ((Graphics)g).drawImage((Image)image, x, y, anchor);
      }

   }

   public static void drawRegionChecked(Object g, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
      if(Engine.guardA() < 0) {
         drawRegion(g, image, srcX, srcY, width, height, transform, destX, destY, anchor);
      }

   }

   /**
    * Transform and anchor are forwarded exactly as given, in the Graphics.drawRegion argument
    * order.
    */
   public static void drawRegion(Object g, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
      if(ValueAccessors.regionGuard() >= 0) {
         ((Graphics)g).drawRegion((Image)image, srcX, srcY, width, height, transform, destX, destY, anchor);
      }

   }

   /**
    * Each axis fetches the scale separately; with scale 3, x=10 and y=4 put the image at (30, 12).
    * The anchor is passed on unscaled.
    */
   public final void drawImageScaled(Image image, int x, int y, int anchor) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      Graphics target = asGraphics(self);
      Board.drawImageUnits(target, image, scaleX * x, scaleY * y, anchor);
   }

   /**
    * Source position, region size and destination are all multiplied; transform and anchor are
    * not. With scale 2, a 16x16 region at (32,0) drawn at (5,7) becomes 32x32 at (64,0) drawn at
    * (10,14).
    */
   public final void drawRegionScaled(Image image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
      ScaledGraphics self = this;
      int destScaleX = GuardedAccessors.scale();
      int destScaleY = GuardedAccessors.scale();
      int srcScaleX = GuardedAccessors.scale();
      int srcScaleY = GuardedAccessors.scale();
      int widthScale = GuardedAccessors.scale();
      int heightScale = GuardedAccessors.scale();
      Graphics target = asGraphics(self);
      GuardedAccessors2.drawImageRegion(target, image, srcScaleX * srcX, srcScaleY * srcY, widthScale * width, heightScale * height, transform, destX * destScaleX, destY * destScaleY, anchor);
   }

   /**
    * Differs from setClipScaled only in the routine it calls, Engine.setClipRect instead of
    * GraphicsAccessors.setClipUnits. Large arguments can overflow int silently when multiplied.
    */
   public final void setClipRectScaled(int x, int y, int width, int height) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      int scaleWidth = GuardedAccessors.scale();
      int scaleHeight = GuardedAccessors.scale();
      Graphics target = asGraphics(self);
      Engine.setClipRect(target, scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
   }

   /**
    * With scale 2, an oval at (3,4) sized 10x6 is passed on as (6,8) sized 20x12.
    */
   public final void fillOvalScaled(int x, int y, int width, int height) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      int scaleWidth = GuardedAccessors.scale();
      int scaleHeight = GuardedAccessors.scale();
      Graphics target = asGraphics(self);
      GuardedAccessors2.fillOvalUnits(target, scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
   }

   /**
    * Routed to Engine.fillRectUnits rather than to the static fillRect helpers in this class.
    */
   public final void fillRectScaled(int x, int y, int width, int height) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      int scaleWidth = GuardedAccessors.scale();
      int scaleHeight = GuardedAccessors.scale();
      Graphics target = asGraphics(self);
      Engine.fillRectUnits(target, scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
   }

   public final void drawArcScaled(int x, int y, int width, int height, int startAngle, int arcAngle) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      int scaleWidth = GuardedAccessors.scale();
      int scaleHeight = GuardedAccessors.scale();
      // As in the Graphics arc calls, the angles are degrees and are passed on without scaling.
      Graphics target = asGraphics(self);
      // Only the bounding box becomes pixels, so a 90-degree arc still covers a quarter of the
      // ellipse at any scale.
      GraphicsAccessors.drawArcUnits(target, scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height, startAngle, arcAngle);
   }

   public final void fillArcScaled(int x, int y, int width, int height, int startAngle, int arcAngle) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      int scaleWidth = GuardedAccessors.scale();
      int scaleHeight = GuardedAccessors.scale();
      // The angles are degrees, so they are passed on without scaling.
      Graphics target = asGraphics(self);
      GuardedAccessors2.fillArcUnits(target, scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height, startAngle, arcAngle);
   }

   // The angle arguments are ignored; always fills the full ellipse.
   public final void fillEllipseScaled(int x, int y, int width, int height, int startAngle, int arcAngle) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      int scaleWidth = GuardedAccessors.scale();
      int scaleHeight = GuardedAccessors.scale();
      int fullStart = 0;
      int fullArc = 360;
      Graphics target = asGraphics(self);
      // fillEllipseUnits still receives angle arguments, here the fixed full sweep.
      GuardedAccessors2.fillEllipseUnits(target, scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height, fullStart, fullArc);
   }

   /**
    * Reverses the scaling by division, truncating toward zero: a raw clip x of 45 at scale 2 reads
    * as 22, and a raw -3 reads as -1.
    */
   public final int getClipX() {
      ScaledGraphics self = this;
      Graphics target = asGraphics(self);
      return GraphicsAccessors.getClipXRaw(target) / GuardedAccessors.scale();
   }

   /**
    * Same division as getClipX, using ValueAccessors.getClipYRaw.
    */
   public final int getClipY() {
      ScaledGraphics self = this;
      Graphics target = asGraphics(self);
      return ValueAccessors.getClipYRaw(target) / GuardedAccessors.scale();
   }

   /**
    * Scaled like the drawing coordinates: translateScaled(5, 0) at scale 2 passes (10, 0) to
    * translateUnits.
    */
   public final void translateScaled(int x, int y) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      Graphics target = asGraphics(self);
      GuardedAccessors.translateUnits(target, scaleX * x, scaleY * y);
   }

   public final void setClipScaled(int x, int y, int width, int height) {
      ScaledGraphics self = this;
      int scaleX = GuardedAccessors.scale();
      int scaleY = GuardedAccessors.scale();
      int scaleWidth = GuardedAccessors.scale();
      int scaleHeight = GuardedAccessors.scale();
      Graphics target = asGraphics(self);
      GraphicsAccessors.setClipUnits(target, scaleX * x, scaleY * y, scaleWidth * width, scaleHeight * height);
   }

   /**
    * Multiplies the single value by the scale, so setClipX(7) at scale 2 hands 14 to setClipXRaw,
    * which getClipX would divide back to 7.
    */
   public final void setClipX(int value) {
      ScaledGraphics self = this;
      Graphics target = asGraphics(self);
      GraphicsAccessors.setClipXRaw(target, GuardedAccessors.scale() * value);
   }

   /**
    * Called once from the static initializer; calling it again just sets state back to 1.
    */
   public static void cinitclone() {
      state = 1;
   }

   /**
    * Resets state to its default; the class initializer does not run again, so only a later
    * cinitclone call restores 1.
    */
   public static void clears() {
      state = 0;
   }
}
