/*
 * A two-option menu screen that draws a centred panel with a title pill and one row per label, and
 * lets keys or a pointer move the highlight between row 0 and row 1. Choosing a row raises event
 * 1000, which stores 0 or 1 and resets the engine, timer and state. showScreen must run before
 * drawing, because it sets the panel size and position that renderFrame and updateInputs read
 * back. The static helpers return a field of a given instance, or the shared short table, only
 * when a global condition holds, and otherwise return 0 or null.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.Guard;
import main.GuardedAccessors;
import main.ValueAccessors;

public final class OptionsMenu extends GameScreen3 implements Listener {
   /**
    * Filled by cinitclone and set to null by clears, so loadShortTable returns null after clears
    * until cinitclone runs again.
    */
   private static short[] shortTable;
   /**
    * Panel size and corner in pixels, set in showScreen and read back through the static accessors
    * below.
    */
   private int boxHeight;
   private int boxWidth;
   private int boxX;
   private int boxY;
   /**
    * -1 means no row is highlighted; showScreen uses it on touch layouts until the user taps a
    * row.
    */
   private int selectedIndex = -1;

   static {
      // Registers the class under id 156 before the table is filled.
      Static.regClass(156);
      cinitclone();
   }

   public static void cinitclone() {
      shortTable = new short[]{(short)962, (short)965, (short)975, (short)999, (short)970, (short)965, (short)972, (short)990, (short)970, (short)972, (short)974};
   }

   @Override
   public final void update() {
      // The shared timer counts up one per frame and wraps back to 100 when it passes three screen
      // widths plus 100, e.g. past 820 on a 240-pixel-wide screen.
      int timer = BitUtil.getTimer() + 1;
      Config.timer = timer;
      if (timer > Engine.getWidth() * 3 + 100) {
         Config.timer = 100;
      }

      super.update();
   }

   @Override
   public final void onEvent(int id, Object arg) {
      switch (id) {
         case 1000:
            // Clears the current app reference before the reset steps below run.
            main.App.current = null;
            int choice;
            // Any selection other than 0, including -1, counts as the second option.
            if (ValueAccessors.getSelection(this) == 0) {
               choice = 0;
            } else {
               choice = 1;
            }

            Constants.flag = choice;
            short[] keyTable = BitUtil.getKeyTable();
            int seed = ImageDraw.mix(Engine.getSeedA());
            // The decoded key table and the choice are passed together; each seed is mixed and
            // then XORed with its own constant before decoding.
            ImageDraw.apply(Board.decodeKey(keyTable, 0x1ac1e2 ^ ImageDraw.mix(Engine.getSeedB()), 0x1ac62d ^ ImageDraw.mix(Engine.getSeedC()), seed ^ 0x1ab9a9), choice);
            // The reset runs after the choice is applied, so the engine restarts with the new flag
            // in place.
            Engine.reset();
            BitUtil.resetTimer();
            ValueAccessors.clearState();
            BitUtil.setLevel(GuardedAccessors.getLevelValue());
            break;
         default:
            break;
      }
   }

   @Override
   public final void renderFrame(ScaledGraphics g) {
      // Clears the whole screen before the background and panel are drawn over it.
      BitUtil.setColor(g, 0);
      Display.fillRect(g, 0, 0, Engine.getWidth(), Board.getScreenHeight());
      ImageDraw.drawBackground(g);
      BitUtil.drawPanel(ImageDraw.getAnchorX(this), BitUtil.getTop(this), Display.getBoxWidth(this), GuardedAccessors.getSpriteHeight(this), g);
      BitUtil.setColor(g, Board.getPaintColor());
      // The pill is centred on the title text with padding: for a 60-pixel label it starts 42
      // pixels left of centre and is 82 wide. The fill here and the frame below share these
      // bounds.
      ImageDraw.drawRoundRect(g, ImageDraw.getCenterX() - GuardedAccessors.measureText(Display.getFont(), ImageDraw.getLabel()) / 2 - 12, BitUtil.getTop(this) + 7, GuardedAccessors.measureText(Display.getFont(), ImageDraw.getLabel()) + 22, 24, 6, 6);
      BitUtil.setColor(g, ImageDraw.getColor());
      ValueAccessors.drawRoundFrame(g, ImageDraw.getCenterX() - GuardedAccessors.measureText(Display.getFont(), ImageDraw.getLabel()) / 2 - 12, BitUtil.getTop(this) + 7, GuardedAccessors.measureText(Display.getFont(), ImageDraw.getLabel()) + 22, 24, 6, 6);
      BitUtil.drawText(Display.getFont(), g, ImageDraw.getLabel(), ImageDraw.getCenterX(), BitUtil.getTop(this) + 12, 2);
      String[] labels = Engine.getMenuLabels();
      // Rows start 50 pixels below the panel top and sit 35 pixels apart, each 28 tall, so row 1
      // starts at top + 85.
      int top = BitUtil.getTop(this) + 50;
      int index = 0;

      while(true) {
         if (index >= labels.length) {
            break;
         }

         BitUtil.setColor(g, Board.getPaintColor());
         Display.fillRect(g, ImageDraw.getAnchorX(this) + 10, index * 35 + top, Display.getBoxWidth(this) - 20, 28);
         BitUtil.setColor(g, 5720393);
         Board.drawHighlight(g, ImageDraw.getAnchorX(this) + 10, index * 35 + top, Display.getBoxWidth(this) - 20, 28);
         // The selected row is painted again over the plain row, in the highlight colours.
         if (index == ValueAccessors.getSelection(this)) {
            BitUtil.setColor(g, ImageDraw.getColor());
            Display.fillRect(g, ImageDraw.getAnchorX(this) + 10, index * 35 + top, Display.getBoxWidth(this) - 20, 28);
            BitUtil.setColor(g, 11053224);
            Board.drawHighlight(g, ImageDraw.getAnchorX(this) + 10, index * 35 + top, Display.getBoxWidth(this) - 20, 28);
         }

         BitmapFont font = GuardedAccessors.getBodyFont();
         String label = labels[index];
         int left = ImageDraw.getAnchorX(this);
         // Label text is centred on the panel, 8 pixels below the row's top edge.
         BitUtil.drawText(font, g, label, Display.getBoxWidth(this) / 2 + left, index * 35 + top + 8, 2);
         index++;
      }

      // The base screen draws after the rows, so its output lies on top of them.
      super.renderFrame(g);
      GuardedAccessors.drawMenus(g, GuardedAccessors.getPrimaryMenu(this), GuardedAccessors.getSecondaryMenu(this), Engine.getHelpMenu(this));
   }

   @Override
   public final void updateInputs() {
      // Any of the four key slots 2, 4, 6 or 8 flips the highlight; with two rows, moving up or
      // down lands on the same row.
      if (Engine.getKeyStates()[2] || Engine.getKeyStates()[4] || Engine.getKeyStates()[6] || Engine.getKeyStates()[8]) {
         int next;
         if (ValueAccessors.getSelection(this) == 0) {
            next = 1;
         } else {
            next = 0;
         }

         this.selectedIndex = next;
      }

      // The hit area starts 45 pixels below the panel top and is 70 pixels tall, which covers the
      // two 35-pixel rows.
      if (GuardedAccessors.isPointerPressed() && ValueAccessors.isInside(ImageDraw.getAnchorX(this) + 10, BitUtil.getTop(this) + 45, Display.getBoxWidth(this) - 10, 70)) {
         if (ValueAccessors.isPointerDown()) {
            // Integer division maps the pointer to a row, e.g. 40 pixels into the area gives row
            // 1.
            this.selectedIndex = (Engine.getPointerY() - (BitUtil.getTop(this) + 45)) / 35;
         }

         // A press inside the area confirms at once, whether or not the pointer is still down.
         Engine.dispatch(this, 1000, (Object)null);
      }

      super.updateInputs();
      ImageDraw.tick();
   }

   @Override
   public final void showScreen() {
      Config.screenHeight = Board.getScreenHeight();
      if (BitUtil.getState() == 2) {
         ImageDraw.layout();
      } else {
         Display.getVariant();
         ImageDraw.layout();
      }

      super.showScreen();
      if (Board.getCurrent() != null) {
         Config.label = null;
      }

      // Java's remainder keeps the sign of the dividend, so this value lies between -8 and 8; mode
      // 5 is then replaced by 4.
      byte mode = (byte)((int)(GuardedAccessors.nextLong() % 9L));
      Hasher.mode = (byte)mode;
      if (mode == 5 || Display.getVariant() == 6) {
         Hasher.mode = (byte)4;
      }

      GuardedAccessors.setEnabled(true);
      Config.timer = 100;
      // Default panel is 175 by 170; a 128-wide screen or one at most 208 tall gets 160 by 126
      // instead.
      this.boxHeight = 170;
      this.boxWidth = 175;
      if (Engine.getWidth() == 128 || Board.getScreenHeight() <= 208) {
         this.boxHeight = 126;
         this.boxWidth = 160;
      }

      // Centres the panel, but screens at most 250 tall move it 10 pixels above the top value
      // instead.
      this.boxX = Engine.getWidth() / 2 - Display.getBoxWidth(this) / 2;
      this.boxY = Board.getScreenHeight() / 2 - GuardedAccessors.getSpriteHeight(this) / 2;
      if (Board.getScreenHeight() <= 250) {
         this.boxY = BitUtil.getTop(this) - 10;
      }

      String label;
      if (GuardedAccessors.isTouchLayout()) {
         label = ValueAccessors.primaryLabel();
      } else {
         label = BitUtil.fallbackLabel();
      }

      // The confirm button raises the same event 1000 as selecting a row; the back button sends
      // 8885 to another listener.
      secondaryMenu = new Sprite(label, this, 1000, (Object)null);
      primaryMenu = new Sprite(Board.getBackLabel(), ImageDraw.getListener(), 8885, (Object)null);
      // Touch layouts start with no highlight, while key layouts start on row 0 so the keys have a
      // row to move from.
      this.selectedIndex = -1;
      if (!GuardedAccessors.isTouchLayout()) {
         this.selectedIndex = 0;
      }

      // wide touch screens place both menu buttons side by side at the bottom
      if (GuardedAccessors.isTouchLayout() && Engine.getWidth() >= 320) {
         GuardedAccessors.getSecondaryMenu(this).x = Engine.getWidth() / 2 - 35;
         Engine.getHelpMenu(this).x = Engine.getWidth() / 2 + 88;
         Sprite first = GuardedAccessors.getSecondaryMenu(this);
         Sprite second = Engine.getHelpMenu(this);
         int y = Board.getScreenHeight() - 26;
         second.y = y;
         first.y = y;
      }

   }

   public static void clears() {
      shortTable = null;
   }

   /**
    * Each accessor from here on returns the named field of the passed instance only when its
    * global check passes, and 0 otherwise; the target must be an OptionsMenu or the cast fails.
    */
   public static int boxYOf(Object target) {
      return BitUtil.getMode() >= 0 ? ((OptionsMenu)target).boxY : 0;
   }

   public static int selectedIndexOf(Object target) {
      return BitUtil.getMode() >= 0 ? ((OptionsMenu)target).selectedIndex : 0;
   }

   public static int boxXOf(Object target) {
      return Engine.flagA() <= 0 ? ((OptionsMenu)target).boxX : 0;
   }

   public static int safeMeasure(Object target) {
      return Engine.flagB() > 0 ? Board.sizeOf(target) : 0;
   }

   /**
    * Returns the table only when both this check and the one in loadShortTable pass; otherwise it
    * returns null.
    */
   public static short[] getShortTable() {
      return Engine.flagC() < 0 ? loadShortTable() : null;
   }

   public static int safeBoxX(Object target) {
      return Board.getGridState() < 0 ? boxXOf((OptionsMenu)target) : 0;
   }

   public static int safeBoxY(Object target) {
      return Engine.flagB() > 0 ? boxYOf((OptionsMenu)target) : 0;
   }

   public static int safeBoxWidth(Object target) {
      return Engine.flagC() < 0 ? boxWidthOf((OptionsMenu)target) : 0;
   }

   /**
    * Reads a name from the table, slicing it by start and length with the given key, and returns
    * null when the check fails.
    */
   public static String nameAt(Object table, int start, int length, int key) {
      return Engine.flagD() >= 0 ? GuardedAccessors.readName((short[])table, start, length, key) : null;
   }

   public static int safeSelectedIndex(Object target) {
      return ImageDraw.getCounter() <= 0 ? selectedIndexOf((OptionsMenu)target) : 0;
   }

   public static int safeBoxHeight(Object target) {
      return Engine.flagD() >= 0 ? boxHeightOf((OptionsMenu)target) : 0;
   }

   public static int boxWidthOf(Object target) {
      return BitUtil.getMode() > 0 ? ((OptionsMenu)target).boxWidth : 0;
   }

   /**
    * Returns null once clears has run, even when the check passes.
    */
   public static short[] loadShortTable() {
      return Guard.level() < 0 ? shortTable : null;
   }

   public static int boxHeightOf(Object target) {
      return Engine.flagA() <= 0 ? ((OptionsMenu)target).boxHeight : 0;
   }
}
