/*
 * A two-choice menu screen with two EntryScreen panels stacked near the bottom of the display.
 * layout sizes and places the panels from their option labels, and setup sets their labels and
 * types, wraps the body text, stores the two sprite tasks and registers the screen as
 * App.menuScreen. Each frame, update moves focus and the tertiary task to the panel picked by
 * Engine.modeOf and repositions three buttons. draw paints a background box, then each panel's
 * label text and sprite. The static accessors return a field or call a helper only when one or two
 * global state values pass sign checks, and otherwise return null, zero or nothing.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.App;
import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

public final class MenuScreen3 extends GameScreen implements Listener {

    /**
     * Four shorts filled by cinitclone, returned through getKeyTable and set to null by clears.
     */
    private static short[] keyTable;
    public EntryScreen leftPanel;
    public EntryScreen rightPanel;
    private String[] options;
    private int rowHeight;
    private int selected;
    private int fontHeight;
    private int maxWidth;

    static {
        // Registers class id 153 and fills keyTable. cinitclone can be called again to restore the
        // table after clears.
        Static.regClass(153);
        cinitclone();
    }

    public static void cinitclone() {
        keyTable = new short[]{2758, 2780, 2969, 2947};
    }

    public MenuScreen3() {
        super();
        // The created Sprite is not stored, so the constructor only runs for its side effects.
        new Sprite(ValueAccessors.defaultLabel(), 1000, null);
        // Both panels exist from construction, so layout, setup, update and draw can reach them
        // without null checks.
        leftPanel = new EntryScreen();
        rightPanel = new EntryScreen();
    }

    /**
     * On a tie the option2 width is taken, which is the same value. rowHeight is 40, or 10 when
     * the screen is at most 176 wide, so a 176-wide screen gets 10 and a 240-wide screen gets 40.
     */
    public final void layout(String option1, String option2) {
        // width of the wider of the two option labels
        this.maxWidth = GuardedAccessors.measureWidth(unnamed.GuardedAccessors.getFont(), option1) > GuardedAccessors.measureWidth(unnamed.GuardedAccessors.getFont(), option2) ? GuardedAccessors.measureWidth(unnamed.GuardedAccessors.getFont(), option1) : GuardedAccessors.measureWidth(unnamed.GuardedAccessors.getFont(), option2);
        this.rowHeight = 40;
        this.selected = 0;
        if (Engine.screenWidth() <= 176) {
            this.rowHeight = 10;
        }
        unnamed.GuardedAccessors.getLeftPanel(this).left = Engine.getUnit(this) + GuardedAccessors2.getPadding(this) + 10;
        // Both panels share left and width, but their tops differ. With screen height 320 and
        // border 8, the left panel's top is 320-16-50=254 and the right panel's is 320-8-43=269.
        // With width 240, unit 4 and padding 6, each panel is 240-8-6-20=206 wide.
        unnamed.GuardedAccessors.getLeftPanel(this).top = Board.getScreenHeight() - (GuardedAccessors2.getBorder() * 2) - 50;
        unnamed.GuardedAccessors.getLeftPanel(this).width = Engine.screenWidth() - (Engine.getUnit(this) * 2) - GuardedAccessors2.getPadding(this) - 20;
        unnamed.GuardedAccessors.getLeftPanel(this).height = GuardedAccessors2.getBorder() + 2;
        unnamed.GuardedAccessors.getLeftPanel(this).focused = true;
        unnamed.GuardedAccessors.getLeftPanel(this).title = option1;
        GuardedAccessors.getRightPanel(this).left = Engine.getUnit(this) + GuardedAccessors2.getPadding(this) + 10;
        GuardedAccessors.getRightPanel(this).top = Board.getScreenHeight() - (GuardedAccessors2.getBorder()) - 43;
        GuardedAccessors.getRightPanel(this).width = Engine.screenWidth() - (Engine.getUnit(this) * 2) - GuardedAccessors2.getPadding(this) - 20;
        GuardedAccessors.getRightPanel(this).height = GuardedAccessors2.getBorder() + 2;
        GuardedAccessors.getRightPanel(this).title = option2;
        // The left panel starts focused, and the tertiary task matches it until update reassigns
        // it.
        this.tertiaryTask = GuardedAccessors.wrapTask(unnamed.GuardedAccessors.getLeftPanel(this));
    }

    /**
     * Labels are reset to the default before the types are applied. Text is wrapped to the screen
     * width less three units, and fontHeight is the row count of that same wrapped height, so the
     * two stay consistent.
     */
    public final void setup(String text, Sprite left, Sprite right, int leftType, int rightType) {
        ValueAccessors.setLabel(unnamed.GuardedAccessors.getLeftPanel(this), ValueAccessors.defaultLabel());
        ValueAccessors.setType(unnamed.GuardedAccessors.getLeftPanel(this), leftType);
        ValueAccessors.setLabel(GuardedAccessors.getRightPanel(this), ValueAccessors.defaultLabel());
        ValueAccessors.setType(GuardedAccessors.getRightPanel(this), rightType);
        this.options = GuardedAccessors.wrapLines(unnamed.GuardedAccessors.getFont(), text, Engine.screenWidth() - (Engine.getUnit(this) * 3));
        this.fontHeight = unnamed.GuardedAccessors.getTextRows(Engine.getTextHeight(unnamed.GuardedAccessors.getFont(), text, Engine.screenWidth() - (Engine.getUnit(this) * 3)));
        this.primaryTask = left;
        this.secondaryTask = right;
        // Overwrites any earlier App.menuScreen, so the last screen set up is the one registered.
        App.menuScreen = this;
    }

    @Override
    public final void update() {
        // Flag 2 selects the first option and flag 8 the second. If both are set, the later check
        // wins and selected ends at 1.
        if (Engine.getFlags()[2]) {
            selected = 0;
        }
        if (Engine.getFlags()[8]) {
            selected = 1;
        }
        // move focus to the selected panel
        if (Engine.modeOf(this) == 0) {
            unnamed.GuardedAccessors.getLeftPanel(this).focused = true;
            GuardedAccessors.getRightPanel(this).focused = false;
            tertiaryTask = GuardedAccessors.wrapTask(unnamed.GuardedAccessors.getLeftPanel(this));
            unnamed.GuardedAccessors.updateSprite(unnamed.GuardedAccessors.getLeftPanel(this));
        } else {
            unnamed.GuardedAccessors.getLeftPanel(this).focused = false;
            GuardedAccessors.getRightPanel(this).focused = true;
            tertiaryTask = GuardedAccessors.wrapTask(GuardedAccessors.getRightPanel(this));
            unnamed.GuardedAccessors.updateSprite(GuardedAccessors.getRightPanel(this));
        }

        // pointer selection
        if (GuardedAccessors.isTouchSupported() && GuardedAccessors.isPointerPressed() && ValueAccessors.hasPointerEvent()) {
            if (ValueAccessors.hitTest(ValueAccessors.getX(unnamed.GuardedAccessors.getLeftPanel(this)), GuardedAccessors2.getWidth(unnamed.GuardedAccessors.getLeftPanel(this)), ValueAccessors.getY(unnamed.GuardedAccessors.getLeftPanel(this)), GuardedAccessors2.getHeight(unnamed.GuardedAccessors.getLeftPanel(this)))) {
                selected = 0;
            }

            if (ValueAccessors.hitTest(ValueAccessors.getX(GuardedAccessors.getRightPanel(this)), GuardedAccessors2.getWidth(GuardedAccessors.getRightPanel(this)), ValueAccessors.getY(GuardedAccessors.getRightPanel(this)), GuardedAccessors2.getHeight(GuardedAccessors.getRightPanel(this)))) {
                selected = 1;
            }
        }

        // Each button is placed relative to the screen centre and 26 pixels above the bottom; on a
        // 320-wide screen they land at x 0, 125 and 248. Missing buttons are skipped.
        if (GuardedAccessors.getCancelButton(this) != null) {
            GuardedAccessors.getCancelButton(this).x = (Engine.screenWidth() / 2) - 160;

            GuardedAccessors.getCancelButton(this).y = Board.getScreenHeight() - 26;
        }
        if (Engine.getButton(this) != null) {
            Engine.getButton(this).x = (Engine.screenWidth()/2) - 35;
            Engine.getButton(this).y = Board.getScreenHeight() - 26;
        }
        if (BitUtil.getRightPanel(this) != null) {
            BitUtil.getRightPanel(this).x = (Engine.screenWidth()/2) + 88;
            BitUtil.getRightPanel(this).y = Board.getScreenHeight() - 26;
        }
        // Runs after positioning, so base-class work sees this frame's button positions.
        super.update();
    }

    @Override
    public final void onKey(int c) {
        if (Engine.modeOf(this) == 0) {
            GuardedAccessors.moveCursor(unnamed.GuardedAccessors.getLeftPanel(this), c);
        }
        else {
            GuardedAccessors.moveCursor(GuardedAccessors.getRightPanel(this), c);
        }
        super.onKey(c);
    }

    @Override
    public final void onEvent(int eventType, Object eventData) {
    }

    @Override
    public final void draw(ScaledGraphics g) {
        // The background box bottom is fixed at screen height minus 5 minus the panel margin. Each
        // index step adds 13 to the height and moves the top up by 13; index 2 gives height 106.
        // Width is the screen less two units, written as a left shift.
        GuardedAccessors2.resetPhase();
        GuardedAccessors.drawSprite(g, Engine.getUnit(this), Board.getScreenHeight() - 85 - BitUtil.getPanelMargin() - (Engine.getIndex(this) * 13), Engine.screenWidth() - (Engine.getUnit(this) << 1), (Engine.getIndex(this) * 13) + 80, Engine.getRows(this), null);
        BitmapFont font = unnamed.GuardedAccessors.getFont();
        // The panel's label text is extended with a string decoded from the shared key data and
        // three derived keys. It is drawn 5 pixels plus padding left of the panel and 5 pixels
        // wider.
        StringBuffer original = new StringBuffer(Engine.toStringBuf(BitUtil.getLabelText(unnamed.GuardedAccessors.getLeftPanel(this))));
        short[] keyData = BitUtil.getKeyData();

        int keyA = ValueAccessors.toKey(BitUtil.getKeyA());

        BitUtil.drawText(font, g, BitUtil.decodeString(Engine.appendTo(original, Engine.xorShorts(keyData, 0x1AC9AA ^ ValueAccessors.toKey(unnamed.GuardedAccessors.getSelectedKey()), 0x1AB687 ^ ValueAccessors.toKey(GuardedAccessors.getKeyC()), keyA ^ 0x1AC215))), ValueAccessors.getX(unnamed.GuardedAccessors.getLeftPanel(this)) - GuardedAccessors2.getPadding(this) - 5, GuardedAccessors2.getWidth(unnamed.GuardedAccessors.getLeftPanel(this)) + 5, 0);

        unnamed.GuardedAccessors.paintSprite(unnamed.GuardedAccessors.getLeftPanel(this), g);

        Board.fillBackground(g, 0, 0, Engine.screenWidth(), Board.getScreenHeight());
        BitmapFont font2 = unnamed.GuardedAccessors.getFont();
        // Same sequence as the left panel, with a different decoding helper and key sources.
        StringBuffer buf = new StringBuffer(Engine.toStringBuf(BitUtil.getLabelText(GuardedAccessors.getRightPanel(this))));
        short[] keyData2 = BitUtil.getKeyData();

        int keyB = ValueAccessors.toKey(BitUtil.getKeyB());

        BitUtil.drawText(font2, g, BitUtil.decodeString(Engine.appendTo(buf, unnamed.GuardedAccessors.xorChars(keyData2, 0x1ABA9D ^ ValueAccessors.toKey(Engine.getKeyD()), 0x1ABD8E ^ ValueAccessors.toKey(Board.getBoardOffset()), keyB ^ 0x1AB1A4))), ValueAccessors.getX(GuardedAccessors.getRightPanel(this)) - GuardedAccessors2.getPadding(this) - 5, GuardedAccessors2.getWidth(GuardedAccessors.getRightPanel(this)) + 5, 0);

        unnamed.GuardedAccessors.paintSprite(GuardedAccessors.getRightPanel(this), g);

        super.draw(g);
    }

    /**
     * Returns options only when stateA is at most 0 and getOptions' own count check passes;
     * otherwise null. A non-MenuScreen3 argument throws a ClassCastException only once the check
     * passes.
     */
    public static String[] getOptionsIfOpen(Object screen) {
        if (Engine.stateA() <= 0) {
            return getOptions((MenuScreen3) screen);
        }
        return null;
    }

    /**
     * Reads from the board only while isBoardOpen is positive, and returns 0 otherwise.
     */
    public static int getBoardValue(Object board) {
        if (Board.isBoardOpen() > 0) {
            return Board.boardGet(board);
        }
        return 0;
    }

    /**
     * Needs stateA below 0 and a non-negative count, so a value of exactly 0 for stateA gives null
     * here even though getOptionsIfOpen accepts it.
     */
    public static short[] getKeyTableIfOpen() {
        if (Engine.stateA() < 0) {
            return getKeyTable();
        }
        return null;
    }

    public static String[] getOptions(Object screen) {
        if (GuardedAccessors.getCount() > 0) {
            return ((MenuScreen3) screen).options;
        }
        return null;
    }

    /**
     * Reads the field only while the decoder status is negative. A null screen then throws a
     * NullPointerException.
     */
    public static int getMaxWidth(Object screen) {
        if (StringDecoder.getStatus() < 0) {
            return ((MenuScreen3) screen).maxWidth;
        }
        return 0;
    }

    /**
     * Both stateB and stateC must be positive before fontHeight is returned.
     */
    public static int getFontHeightIfOpen(Object screen) {
        if (Engine.stateB() > 0) {
            return getFontHeight((MenuScreen3) screen);
        }
        return 0;
    }

    public static String decodeText(Object data, int index, int key1, int key2) {
        if (Engine.stateD() < 0) {
            return GuardedAccessors.decodeChars((short[]) data, index, key1, key2);
        }
        return null;
    }

    /**
     * Drawing happens only if the board is open and, inside drawLinesGuarded, the decoder status
     * is at most 0. Otherwise nothing is drawn and no error is raised.
     */
    public static void drawLines(Object graphics, int x, int y, int width, int height, Object lines, Object image) {
        if (Board.isBoardOpen() > 0) {
            drawLinesGuarded((ScaledGraphics) graphics, x, y, width, height, (String[]) lines, (Image) image);
        }
    }

    public static int getRowHeightIfOpen(Object screen) {
        if (Engine.stateB() > 0) {
            return getRowHeight((MenuScreen3) screen);
        }
        return 0;
    }

    /**
     * Requires boardStateA at most 0 and a negative decoder status.
     */
    public static int getBoardMaxWidth(Object screen) {
        if (Board.boardStateA() <= 0) {
            return getMaxWidth((MenuScreen3) screen);
        }
        return 0;
    }

    public static short[] getKeyTable() {
        if (GuardedAccessors.getCount() >= 0) {
            return keyTable;
        }
        return null;
    }

    /**
     * Requires stateD below 0 and a phase at most 0; otherwise the caller sees 0, the same value
     * as the first option.
     */
    public static int getSelectedIfOpen(Object screen) {
        if (Engine.stateD() < 0) {
            return getSelected((MenuScreen3) screen);
        }
        return 0;
    }

    public static int getFontHeight(Object screen) {
        if (Engine.stateC() > 0) {
            return ((MenuScreen3) screen).fontHeight;
        }
        return 0;
    }

    public static void drawLinesGuarded(Object graphics, int x, int y, int width, int height, Object lines, Object image) {
        if (StringDecoder.getStatus() <= 0) {
            UiPainter.drawCenteredLines((ScaledGraphics) graphics, x, y, width, height, (String[]) lines, (Image) image);
        }
    }

    public static int getRowHeight(Object screen) {
        if (GuardedAccessors.getCount() >= 0) {
            return ((MenuScreen3) screen).rowHeight;
        }
        return 0;
    }

    public static int getSelected(Object screen) {
        if (GuardedAccessors2.getPhase() <= 0) {
            return ((MenuScreen3) screen).selected;
        }
        return 0;
    }

    public static String decodeWithBoard(Object data, int index, int key1, int key2) {
        if (Board.boardStateA() <= 0) {
            return Board.boardDecode((short[]) data, index, key1, key2);
        }
        return null;
    }

    /**
     * After this, getKeyTable and getKeyTableIfOpen return null even when their checks pass, until
     * cinitclone runs again.
     */
    public static void clears() {
        keyTable = null;
    }
}
