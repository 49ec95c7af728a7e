/*
 * Paints parts of the user interface through ScaledGraphics: framed boxes, a bottom bar, centred
 * text lines, three soft-key slots and tiled label bars. Many branches turn on
 * GuardedAccessors.isExtended(), which adds corner ornaments and image-backed slots and removes
 * the plain bottom bar. Images are fetched again on each call from StringDecoder through getters
 * that return null when their status value is out of range. The static colour and row fields are
 * set by the static initializer, zeroed by clears() and not read by any method here. The gated
 * draw helpers at the end cast plain Object arguments and call the scaled drawing methods only
 * while their checks pass.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class UiPainter {
   public static int colorDark;
   public static int colorShadow;
   public static int colorDeep;
   public static int colorAccent;
   public static int colorWhite;
   /**
    * Set to 24 by cinitclone and to 0 by clears.
    */
   public static int rowHeight;

   // Assigns the initial values; called from the static initializer.
   public static void cinitclone() {
      // These six assignments mirror clears() field for field, so calling cinitclone after clears
      // restores every value.
      colorDark = 0x642200;
      colorShadow = 0x923200;
      colorDeep = 0x3c1400;
      colorAccent = 0xe84f00;
      colorWhite = 0xffffff;
      rowHeight = 24;
   }

   /**
    * Fills the background first and then draws three nested rectangles, each overdrawing the one
    * before. With x=10, y=10, width=100 and height=50 the calls get (8, 8, 103, 53), then (9, 9,
    * 101, 51), then (10, 10, 99, 49). This leaves two thin rings around an inner fill. drawFrame
    * does the same steps without the background fill.
    */
   public static void drawFramedBox(int x, int y, int width, int height, ScaledGraphics g) {
      BitUtil.setColor(g, GuardedAccessors.getBackColor());
      GuardedAccessors2.fillBox(g, x, y, width, height);
      BitUtil.setColor(g, 0);
      Board.fillRectangle(g, x - 2, y - 2, width + 3, height + 3);
      BitUtil.setColor(g, 13948116);
      Board.fillRectangle(g, x - 1, y - 1, width + 1, height + 1);
      BitUtil.setColor(g, 5720393);
      Board.fillRectangle(g, x, y, width - 1, height - 1);
      // In extended mode the first frame image is drawn at all four corners. The top-right,
      // bottom-left and bottom-right copies pass transform codes 2, 1 and 3. The second image goes
      // over the middle of the top edge, 4 pixels above y.
      if(GuardedAccessors.isExtended()) {
         ValueAccessors.drawImageAt(g, getFrameImages()[0], x - 4, y - 3, 20);
         Engine.drawRegion(g, getFrameImages()[0], 0, 0, GuardedAccessors.getIconWidth(), Engine.getRegionHeight(), 2, x + width + 4, y - 3, GuardedAccessors.getIconTint());
         Engine.drawRegion(g, getFrameImages()[0], 0, 0, GuardedAccessors.getIconWidth(), Engine.getRegionHeight(), 1, x - 4, y + height + 3, BitUtil.getFrameColor());
         Engine.drawRegion(g, getFrameImages()[0], 0, 0, GuardedAccessors.getIconWidth(), Engine.getRegionHeight(), 3, x + width + 4, y + height + 3, GuardedAccessors.getIconTintAlt());
         ValueAccessors.drawImageAt(g, getFrameImages()[1], x + width / 2, y - 4, GuardedAccessors.getAnchor());
      }

   }

   /**
    * Runs only outside extended mode. It draws a black band getRowCount()+1 rows tall, starting
    * getRowCount() rows above the bottom, then a 1-pixel line one row below the band's top. With a
    * screen height of 320 and a row count of 20, the band starts at y=300 with height 21, and the
    * line is at y=301.
    */
   public static void drawBottomBar(ScaledGraphics g) {
      if(!GuardedAccessors.isExtended()) {
         BitUtil.setColor(g, 0);
         GuardedAccessors2.fillBox(g, 0, Board.getScreenHeight() - GuardedAccessors.getRowCount(), Engine.getScreenWidth(), GuardedAccessors.getRowCount() + 1);
         BitUtil.setColor(g, 8947848);
         GuardedAccessors2.fillBox(g, 0, Board.getScreenHeight() - (GuardedAccessors.getRowCount() - 1), Engine.getScreenWidth(), 1);
      }

   }

   /**
    * Each line is drawn with anchor 2 at x + width/2. The first line's y is y + 20 - fontHeight,
    * and each later line moves down one font height. With a font height of 12, lines land at y+8,
    * y+20, y+32 and so on. An empty array only fills the rectangle.
    */
   public static void drawCenteredLines(ScaledGraphics g, int x, int y, int width, int height, String[] lines, Image image) {
      BitUtil.fillRect(x, y, width, height, g);
      int lineY = y + 20 - Engine.getFontHeight(GuardedAccessors2.getFont());

      for(int i = 0; i < lines.length; ++i) {
         BitUtil.drawTextLine(GuardedAccessors2.getFont(), g, lines[i], x + width / 2, lineY, 2);
         lineY += Engine.getFontHeight(GuardedAccessors2.getFont());
      }

   }

   /**
    * Draws up to three soft-key slots; a null slot is skipped. Extended mode uses the bold font
    * and a text offset of 3, otherwise the regular font and 1. Text y is screenHeight - textHeight
    * + 4 + offset, so with 320 and 20 in extended mode it is 307.
    */
   public static void drawItemSlots(ScaledGraphics g, Sprite leftSlot, Sprite centerSlot, Sprite rightSlot) {
      BitmapFont font;
      if(GuardedAccessors.isExtended()) {
         font = GuardedAccessors2.getBoldFont();
      } else {
         font = GuardedAccessors2.getFont();
      }

      int textOffset;
      if(GuardedAccessors.isExtended()) {
         textOffset = 3;
      } else {
         textOffset = 1;
      }

      // Plain mode anchors text with 0 at x=5 on the left, 2 at the centre and 1 at screenWidth-5
      // on the right.
      if(!GuardedAccessors.isExtended()) {
         if(leftSlot != null) {
            BitUtil.drawTextLine(font, g, BitUtil.getSpriteText(leftSlot), 5, Board.getScreenHeight() - BitUtil.getTextHeight() + 4 + textOffset, 0);
         }

         if(centerSlot != null) {
            BitUtil.drawTextLine(font, g, BitUtil.getSpriteText(centerSlot), ImageDraw.getCenterX(), Board.getScreenHeight() - BitUtil.getTextHeight() + 4 + textOffset, 2);
         }

         if(rightSlot != null) {
            // getSpriteImage returns null when the draw scale is not positive, and then the right
            // slot falls back to its text.
            if(getSpriteImage(rightSlot) != null) {
               ValueAccessors.drawImageAt(g, getSpriteImage(rightSlot), Engine.getScreenWidth() - 5, Board.getScreenHeight() - 11, 10);
            } else {
               BitUtil.drawTextLine(font, g, BitUtil.getSpriteText(rightSlot), Engine.getScreenWidth() - 5, Board.getScreenHeight() - BitUtil.getTextHeight() + 4 + textOffset, 1);
            }
         }
      } else {
         // Extended mode also skips a slot whose text measures zero width. A sprite with positive
         // width and height draws itself. Otherwise a selected or unselected background image is
         // drawn, chosen by whether getActiveSlot() equals the slot's index (0, 1 or 2). The text
         // is then centred over it.
         if(leftSlot != null && GuardedAccessors.getTextWidth(font, BitUtil.getSpriteText(leftSlot)) > 0) {
            if(ImageDraw.getSpriteWidth(leftSlot) > 0 && ImageDraw.getSpriteHeight(leftSlot) > 0) {
               ValueAccessors.drawSprite(leftSlot, g);
            } else {
               if(GuardedAccessors2.getActiveSlot() == 0) {
                  ValueAccessors.drawImageAt(g, getSelectedSlotImage(), 1, Board.getScreenHeight() - BitUtil.getTextHeight() + 1, 0);
               } else {
                  ValueAccessors.drawImageAt(g, getUnselectedSlotImage(), 1, Board.getScreenHeight() - BitUtil.getTextHeight() + 1, 0);
               }

               BitUtil.drawTextLine(font, g, BitUtil.getSpriteText(leftSlot), 35, Board.getScreenHeight() - BitUtil.getTextHeight() + 4 + textOffset, 2);
            }
         }

         if(centerSlot != null && GuardedAccessors.getTextWidth(font, BitUtil.getSpriteText(centerSlot)) > 0) {
            if(ImageDraw.getSpriteWidth(centerSlot) > 0 && ImageDraw.getSpriteHeight(centerSlot) > 0) {
               ValueAccessors.drawSprite(centerSlot, g);
            } else {
               if(GuardedAccessors2.getActiveSlot() == 1) {
                  ValueAccessors.drawImageAt(g, getSelectedSlotImage(), ImageDraw.getCenterX() - 35, Board.getScreenHeight() - BitUtil.getTextHeight() + 1, 0);
               } else {
                  ValueAccessors.drawImageAt(g, getUnselectedSlotImage(), ImageDraw.getCenterX() - 35, Board.getScreenHeight() - BitUtil.getTextHeight() + 1, 0);
               }

               BitUtil.drawTextLine(font, g, BitUtil.getSpriteText(centerSlot), ImageDraw.getCenterX(), Board.getScreenHeight() - BitUtil.getTextHeight() + 4 + textOffset, 2);
            }
         }

         // With a screen width of 240, the right background goes at x=169 and its text is centred
         // at x=205.
         if(rightSlot != null && GuardedAccessors.getTextWidth(font, BitUtil.getSpriteText(rightSlot)) > 0) {
            if(ImageDraw.getSpriteWidth(rightSlot) > 0 && ImageDraw.getSpriteHeight(rightSlot) > 0) {
               ValueAccessors.drawSprite(rightSlot, g);
            } else {
               if(GuardedAccessors2.getActiveSlot() == 2) {
                  ValueAccessors.drawImageAt(g, getSelectedSlotImage(), Engine.getScreenWidth() - 71, Board.getScreenHeight() - BitUtil.getTextHeight() + 1, 0);
               } else {
                  ValueAccessors.drawImageAt(g, getUnselectedSlotImage(), Engine.getScreenWidth() - 71, Board.getScreenHeight() - BitUtil.getTextHeight() + 1, 0);
               }

               BitUtil.drawTextLine(font, g, BitUtil.getSpriteText(rightSlot), Engine.getScreenWidth() - 35, Board.getScreenHeight() - BitUtil.getTextHeight() + 4 + textOffset, 2);
            }
         }
      }

   }

   /**
    * Builds the bar from 29x27 tiles cut from one sheet. Highlighted bars read source rows 81, 108
    * and 135, plain bars rows 0, 27 and 54. The caps sit at x and x+width-29. A fixed middle tile
    * at x+width-58 covers any remainder the loop leaves. With width 150 the loop draws 3 tiles
    * ending at x+116, and the fixed tile at x+92 reaches x+121, the start of the right cap.
    */
   public static void drawTitledPanel(ScaledGraphics g, boolean highlighted, int x, int y, int width, int height, int textX, int textY, String text) {
      BitUtil.setColor(g, 0);
      int i;
      if(highlighted) {
         Engine.drawRegion(g, getBarTiles(), 0, 81, 29, 27, 0, x, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 135, 29, 27, 0, x + width - 29, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 108, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            Engine.drawRegion(g, getBarTiles(), 0, 108, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      } else {
         Engine.drawRegion(g, getBarTiles(), 0, 0, 29, 27, 0, x, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 54, 29, 27, 0, x + width - 29, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 27, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            Engine.drawRegion(g, getBarTiles(), 0, 27, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      }

      // The inset is filled after the tiles so it covers their interior; the text is drawn last so
      // it stays on top.
      Board.fillInset(g, x + 3, y + 1, width - 4, height - 4);
      BitUtil.drawTextLine(GuardedAccessors2.getFont(), g, text, textX, textY, 0);
   }

   /**
    * Uses the same tile layout and arithmetic as drawTitledPanel but fills no inset, so the text
    * is drawn straight onto the tiles.
    */
   public static void drawLabelBar(ScaledGraphics g, boolean highlighted, int x, int y, int width, int textX, int textY, String text) {
      BitUtil.setColor(g, 0);
      int i;
      if(highlighted) {
         Engine.drawRegion(g, getBarTiles(), 0, 81, 29, 27, 0, x, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 135, 29, 27, 0, x + width - 29, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 108, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            Engine.drawRegion(g, getBarTiles(), 0, 108, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      } else {
         Engine.drawRegion(g, getBarTiles(), 0, 0, 29, 27, 0, x, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 54, 29, 27, 0, x + width - 29, y, 0);
         Engine.drawRegion(g, getBarTiles(), 0, 27, 29, 27, 0, x + width - 58, y, 0);

         for(i = 0; i < (width - 58) / 29; ++i) {
            Engine.drawRegion(g, getBarTiles(), 0, 27, 29, 27, 0, x + 29 + i * 29, y, 0);
         }
      }

      BitUtil.drawTextLine(GuardedAccessors2.getFont(), g, text, textX, textY, 0);
   }

   public static void drawFrame(int x, int y, int width, int height, ScaledGraphics g) {
      BitUtil.setColor(g, 0);
      Board.fillRectangle(g, x - 2, y - 2, width + 3, height + 3);
      BitUtil.setColor(g, 13948116);
      Board.fillRectangle(g, x - 1, y - 1, width + 1, height + 1);
      BitUtil.setColor(g, 5720393);
      Board.fillRectangle(g, x, y, width - 1, height - 1);
      if(GuardedAccessors.isExtended()) {
         ValueAccessors.drawImageAt(g, getFrameImages()[0], x - 4, y - 3, 20);
         Engine.drawRegion(g, getFrameImages()[0], 0, 0, GuardedAccessors.getIconWidth(), Engine.getRegionHeight(), 2, x + width + 4, y - 3, GuardedAccessors.getIconTint());
         Engine.drawRegion(g, getFrameImages()[0], 0, 0, GuardedAccessors.getIconWidth(), Engine.getRegionHeight(), 1, x - 4, y + height + 3, BitUtil.getFrameColor());
         Engine.drawRegion(g, getFrameImages()[0], 0, 0, GuardedAccessors.getIconWidth(), Engine.getRegionHeight(), 3, x + width + 4, y + height + 3, GuardedAccessors.getIconTintAlt());
         ValueAccessors.drawImageAt(g, getFrameImages()[1], x + width / 2, y - 4, GuardedAccessors.getAnchor());
      }

   }

   /**
    * Uses the colour from GuardedAccessors.getBackColor(), the same first step drawFramedBox
    * takes.
    */
   public static void fillBackground(int x, int y, int width, int height, ScaledGraphics g) {
      BitUtil.setColor(g, GuardedAccessors.getBackColor());
      GuardedAccessors2.fillBox(g, x, y, width, height);
   }

   public static void fillAccent(int x, int y, int width, int height, ScaledGraphics g) {
      BitUtil.setColor(g, ImageDraw.getAccentColor());
      GuardedAccessors2.fillBox(g, x, y, width, height);
   }

   /**
    * Two gates apply: this one needs a positive clip count, and drawRegionChecked then needs a
    * positive draw scale before drawScaledRegion runs.
    */
   public static void drawRegionGuarded(Object graphics, Object image, int srcX, int srcY, int srcWidth, int srcHeight, int transform, int x, int y, int anchor) {
      if(Engine.getClipCount() > 0) {
         drawRegionChecked((ScaledGraphics)graphics, (Image)image, srcX, srcY, srcWidth, srcHeight, transform, x, y, anchor);
      }

   }

   public static Image getSpriteImage(Object sprite) {
      return BitUtil.getDrawScale() > 0?EncodedStrings.toImage(sprite):null;
   }

   public static void drawRegionChecked(Object graphics, Object image, int srcX, int srcY, int srcWidth, int srcHeight, int transform, int x, int y, int anchor) {
      if(BitUtil.getDrawScale() > 0) {
         ((ScaledGraphics)graphics).drawScaledRegion((Image)image, srcX, srcY, srcWidth, srcHeight, transform, x, y, anchor);
      }

   }

   /**
    * Needs a mode code above zero, while getSelectedSlotImage accepts zero. At mode code 0 only
    * the selected image is non-null.
    */
   public static Image getUnselectedSlotImage() {
      return GuardedAccessors.getModeCode() > 0?StringDecoder.getLocalizedImage():null;
   }

   /**
    * Returns null for a negative status code. Both bar painters pass the result straight to
    * Engine.drawRegion.
    */
   public static Image getBarTiles() {
      return Board.getStatusCode() >= 0?StringDecoder.getPrimaryImage():null;
   }

   /**
    * Draws only while the draw level is positive.
    */
   public static void drawImageChecked(Object graphics, Object image, int x, int y, int anchor) {
      if(ValueAccessors.getDrawLevel() > 0) {
         ((ScaledGraphics)graphics).drawScaledImage((Image)image, x, y, anchor);
      }

   }

   /**
    * Index 0 is the corner image and index 1 the top-centre image used by drawFramedBox and
    * drawFrame. The result is null only when the draw scale is negative.
    */
   public static Image[] getFrameImages() {
      return BitUtil.getDrawScale() >= 0?StringDecoder.getIconImages():null;
   }

   public static Image getSelectedSlotImage() {
      return GuardedAccessors.getModeCode() >= 0?StringDecoder.getSecondaryImage():null;
   }

   /**
    * Needs a clip index of at least zero here, and then a positive draw level in drawImageChecked.
    */
   public static void drawImageGuarded(Object graphics, Object image, int x, int y, int anchor) {
      if(Engine.getClipIndex() >= 0) {
         drawImageChecked((ScaledGraphics)graphics, (Image)image, x, y, anchor);
      }

   }

   /**
    * Zeroes every field cinitclone sets; calling cinitclone again restores them.
    */
   public static void clears() {
      colorDark = 0;
      colorShadow = 0;
      colorDeep = 0;
      colorAccent = 0;
      colorWhite = 0;
      rowHeight = 0;
   }

   static {
      // Registration with Static runs before cinitclone, so the fields are still zero while it
      // runs.
      Static.regClass(34);
      cinitclone();
   }
}
