/*
 * Provides a bottom-of-screen options panel built on GameScreen that wraps an EntryScreen layout.
 * The constructor sizes and focuses that layout, and update, onKey and draw each pass work to the
 * layout before the superclass. initScreen must run before the panel is used: it fills the text
 * lines, title sprite, owner and button positions, and registers the panel as App.menuScreen. The
 * static helpers read fields or forward drawing only when a status check allows it.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.App;
import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class OptionsScreen extends GameScreen {

   public EntryScreen layout;
   private String[] items;
   /**
    * Row height: 40 by default, set to 10 on screens 176 pixels wide or narrower.
    */
   private int itemHeight = 40;

   static {
      Static.regClass(29);
      cinitclone();
   }


   public OptionsScreen() {
      if(Engine.getScreenWidth() <= 176) {
         this.itemHeight = 10;
      }

      this.layout = new EntryScreen();
      // The layout is inset by margin+10 on both sides. For example, a width of 240 and a margin
      // of 5 give left 15 and width 210.
      Board.layoutOf(this).left = GuardedAccessors.getMargin(this) + 10;
      // The layout sits 43 pixels above the bar, and its height is the bar height plus 2.
      Board.layoutOf(this).top = Board.getScreenHeight() - UiAccessors.getBarHeight() - 43;
      Board.layoutOf(this).width = Engine.getScreenWidth() - 2 * (GuardedAccessors.getMargin(this) + 10);
      Board.layoutOf(this).height = UiAccessors.getBarHeight() + 2;
      Board.layoutOf(this).focused = true;
      // Weight is taken from the layout after all its bounds are set, so it reflects the final
      // geometry.
      this.weight = GuardedAccessors.measureRows(Board.layoutOf(this));
   }

   @Override
   public final void update() {
      // The layout is ticked before the base screen updates.
      SystemAccessors.tickLayout(Board.layoutOf(this));
      super.update();
   }

   @Override
   public final void onKey(int key) {
      // Keys go to the layout first, then to the base screen handling.
      GuardedAccessors.setKey(Board.layoutOf(this), key);
      super.onKey(key);
   }

   public final void initScreen(String text, Sprite owner, int count) {
      try {
         ValueAccessors.setTitle(Board.layoutOf(this), ValueAccessors.defaultTitle());
         ValueAccessors.setCount(Board.layoutOf(this), count);
         // Text is wrapped to the screen width minus a margin on each side.
         this.items = GuardedAccessors.splitItems(SystemAccessors.getCurrentCanvas(), text, Engine.getScreenWidth() - (GuardedAccessors.getMargin(this) << 1));
         this.secondaryTask = new Sprite(UiAccessors.getTitle(), Board.titleFont(), 8882, (Image)null);
         this.owner = owner;
         // Each button is placed only if it exists, 26 pixels above the bottom. The x offsets from
         // centre are -160, -35 and +88.
         if(GuardedAccessors.getLeft(this) != null) {
            GuardedAccessors.getLeft(this).x = Engine.getScreenWidth() / 2 - 160;
            GuardedAccessors.getLeft(this).y = Board.getScreenHeight() - 26;
         }

         if(Engine.getRight(this) != null) {
            Engine.getRight(this).x = Engine.getScreenWidth() / 2 - 35;
            Engine.getRight(this).y = Board.getScreenHeight() - 26;
         }

         if(TextAccessors.getExtra(this) != null) {
            TextAccessors.getExtra(this).x = Engine.getScreenWidth() / 2 + 88;
            TextAccessors.getExtra(this).y = Board.getScreenHeight() - 26;
         }

         // Registration happens last, so a failure earlier in the block leaves the panel
         // unregistered.
         App.menuScreen = this;
      } catch (Exception e) {
         // Errors are only reported, which can leave the panel partly set up.
         Engine.report(e);
      }
   }

   @Override
   public final void draw(ScaledGraphics graphics) {
      UiAccessors.beginDraw();
      // The 69-pixel-high options box is drawn first. The layout and the base screen are painted
      // after it, on top.
      UiAccessors.drawOptions(graphics, GuardedAccessors.getMargin(this), Board.getScreenHeight() - 77 - TextAccessors.getRowGap(), Engine.getScreenWidth() - (GuardedAccessors.getMargin(this) << 1), 69, ValueAccessors.getItemSource(this), null);
      SystemAccessors.drawLayout(Board.layoutOf(this), graphics);
      super.draw(graphics);
   }

   public static void cinitclone() {
   }

   public static void drawCenteredLinesOf(Object graphics, int x, int y, int width, int height, Object lines, Object image) {
      if(StringDecoder.statusCode() < 0) {
         unnamed.UiPainter.drawCenteredLines((ScaledGraphics)graphics, x, y, width, height, (String[])lines, (Image)image);
      }

   }

   public static String[] itemsOf(Object screen) {
      return UiAccessors.phaseCode() >= 0?((OptionsScreen)screen).items:null;
   }

   public static String[] itemsOfChecked(Object screen) {
      return UiAccessors.statusCode() < 0?itemsOf(screen):null;
   }

   public static int heightOf(Object screen) {
      return Engine.levelCode() < 0?itemHeightOf(screen):0;
   }

   /**
    * Forwards to drawCenteredLinesOf, which in turn forwards to UiPainter only if its own check is
    * negative.
    */
   public static void drawCenteredLinesChecked(Object graphics, int x, int y, int width, int height, Object lines, Object image) {
      if(Board.modeCode() >= 0) {
         drawCenteredLinesOf((ScaledGraphics)graphics, x, y, width, height, (String[])lines, (Image)image);
      }

   }

   public static int itemHeightOf(Object screen) {
      return TextAccessors.statusCode() >= 0?((OptionsScreen)screen).itemHeight:0;
   }

   public static void clears() {
   }
}
