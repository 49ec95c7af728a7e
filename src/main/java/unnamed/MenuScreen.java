/*
 * A three-slot selection screen. The constructor sizes its layout offsets from the screen width
 * and builds its sprites. renderFrame draws three frames and, for each slot whose text is
 * non-null, four grid images and some text lines. updateInputs moves the highlighted slot with
 * keys 6 and 4 or by pointer position. update and onEvent react to a counter and to the command
 * ids the constructor gave its sprites. Most static methods read one field or call through one or
 * two guard comparisons, and return 0 or null when a guard fails. The static label, instance and
 * shortData are filled by the static initializer and emptied again by clears.
 */
package unnamed;

import main.App;
import main.GuardedAccessors;
import main.Board;
import main.Engine;
import main.StringDecoder;
import main.ValueAccessors;

final public class MenuScreen
extends GameScreen3 implements Listener {

    /**
     * Starts as ValueAccessors.loadLabel() at class setup. applyText replaces it with the chosen
     * slot's text, and clears sets it to null.
     */
    public static String label;

    /**
     * Default indent. The constructor lowers it to 32 below 160 px of width and raises it to 74 on
     * a wide screen wider than 200 px.
     */
    private int indentM=48;
    /**
     * Becomes 110 only in the constructor's wide-screen branch (wide and wider than 200 px).
     */
    private int spacingN = 85;

    /**
     * The constructor sets this to 7, to 25 on wide screens over 200 px, or to 6 when such a
     * screen is also under 320 px.
     */
    private int originO;
    private int paddingP;
    private int offsetQ;
    
    /**
     * Written only by getInstance and read by peekInstance; clears resets it to null.
     */
    private static MenuScreen instance;

    private Sprite panel;
    /**
     * update sets this to counter minus one, and a tap inside the slot row sets it to 5. It is
     * read from outside through getSelection and readSelection.
     */
    private int selection;

    /**
     * Six values set by cinitclone. It is handed out only through getShortData or readShortData,
     * and only when their guards pass.
     */
    private static short[] shortData;
    
    public String names[];
    public byte data[];
    /** The names in the three slots (null: empty); all empty until the server's list comes. */
    public String texts[] = new String[3];

    public int topIndices[];
    public int middleIndices[];
    public int bottomIndices[];
    public int leftIndices[];
    public int widths[];

    /**
     * Written by updateInputs. A tap outside the three slots sets it to -1.
     */
    public int selectedIndex;
    /**
     * Stays true until showScreen finds at least one non-null slot text; nothing in this class
     * sets it back to true.
     */
    public boolean idle = true;

    static {
        // Registers id 50 before cinitclone, so the statics exist once the class is loaded.
        Static.regClass(50);
        cinitclone();
    }

    public static void cinitclone() {
        shortData = new short[]{2627, 2649, 1001, 1011, 2828, 2838};
        label = ValueAccessors.loadLabel();
    }

    /**
     * Derives the layout from screen width and item sizes. Example: width 176 and item height 50
     * give gap = 176 - 150 = 26 and paddingP = 13 - 5 = 8.
     */
    public MenuScreen() {
        super();

        if (Engine.screenWidth()<160) {
            indentM = 32;
        }

        originO = 7;
        int buttonWidth = Engine.itemHeight(this);
        int gap = Engine.screenWidth() - buttonWidth * 3;
        paddingP = (gap >> 1) - 5;            // Horizontal offset.
        // Centres on the offset base using half the row height, then moves 10 px down. Example: a
        // row height of 40 gives base - 20 + 10 = base - 10.
        offsetQ = GuardedAccessors2.getOffsetBase() - (Engine.rowHeight(this) >> 1) + 10;   // Vertical offset.

        // Wide screens over 200 px use a larger indent and spacing and a smaller horizontal
        // padding (gap/2 - 20), with no +10 on offsetQ. Those from 201 to 319 px then narrow
        // originO and paddingP back to 6 and gap/2 - 6.
        if (GuardedAccessors.isWideScreen()&&Engine.screenWidth()>200) {
            indentM = 74;

            // < adjust positions >
            originO = 25;
            spacingN = 110;
            paddingP = (gap >> 1) - 20;
            offsetQ = GuardedAccessors2.getOffsetBase() - (Engine.rowHeight(this) >> 1);

            if (Engine.screenWidth()<320) {
                originO = 6;
                paddingP = (gap >> 1) - 6;
            }
        }

        // The panel and secondaryMenu sprites use command id 1000 and helpMenu uses 1001; these
        // are the ids onEvent handles. On wide screens both secondaryMenu and primaryMenu end up
        // null.
        primaryMenu = null;
        panel = new Sprite(GuardedAccessors2.getPanelImage(), this, 1000, null);
        secondaryMenu = new Sprite(ValueAccessors.loadLabel(), this, 1000, null);
        helpMenu = new Sprite(Board.getHelpImage(), this, 1001, null);
        
        primaryMenu = Engine.createCard(this);
        
        if(GuardedAccessors.isWideScreen()) {
            secondaryMenu = null;
            primaryMenu = null;
        }
        
        
        if(GuardedAccessors.isWideScreen() && Engine.screenWidth()>=320) {
            
            // Moves the layout right of centre. Example: width 360 gives x = 180 + 88 = 268.
            Engine.getLayout(this).x = Engine.screenWidth()/2+88;
            Engine.getLayout(this).y = Board.getBottomMargin()-26;
        }
    }

    /**
     * Builds a screen only when Board.getInstanceValue() is null. The result always comes from
     * Board.getInstanceValue(), not from the instance field.
     */
    public static MenuScreen getInstance() {
        if (Board.getInstanceValue() == null) {
            instance = new MenuScreen();
        }
        return Board.getInstanceValue();
    }

    /**
     * Reads the text slot at the selected index, so that index must be 0 to 2; update checks that
     * it is at least 0 before calling. A filled slot becomes label, is passed with Board's label
     * source to GameState.setTextPair, and moves GameState to the fallback index with
     * App.stateChanged raised. An empty slot switches Board to the default screen.
     */
    private void applyText() {
        if (BitUtil.getTexts(this)[GameState.getSelectedIndex(this)] != null) {
            label = BitUtil.getTexts(this)[GameState.getSelectedIndex(this)];
            GameState.setTextPair(Board.getLabelSource(), BitUtil.getTexts(this)[GameState.getSelectedIndex(this)]);
            
            GameState.setState(GuardedAccessors.getFallbackIndex());
            App.stateChanged = true;
        } else {

            Board.setScreen(BitUtil.getDefaultScreen());
        }

    }

    // Guarded static accessors.

    public static String decodeViaGameState(Object data, int offset, int length, int key) {
        // Casts data to short[], so any other type throws ClassCastException. A positive guard
        // value returns null without decoding.
        String result;
        if (GuardedAccessors2.guardValue() <= 0) {
            result = GameState.decodeShorts((short[]) data, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Needs Board.guardLevel() <= 0 here and ValueAccessors.guardValue() > 0 inside getPaddingP;
     * otherwise it returns 0.
     */
    public static int readPaddingP(Object screen) {
        int value;
        if (Board.guardLevel() <= 0) {
            value = getPaddingP((MenuScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Runs applyText only while the engine guard state is not positive. Otherwise the call does
     * nothing.
     */
    public static void callApplyText(Object screen) {
        if (Engine.guardState() <= 0) {
            ((MenuScreen) screen).applyText();
        }
    }

    /**
     * Returns the instance field only when Board.guardState() >= 0 and
     * GuardedAccessors.guardValue() >= 0 both hold.
     */
    public static MenuScreen readInstance() {
        MenuScreen result;
        if (Board.guardState() >= 0) {
            result = peekInstance();
        } else {
            result = null;
        }
        return result;
    }

    public static Sprite getPanel(Object screen) {
        Sprite result;
        if (Board.guardValue() >= 0) {
            result = ((MenuScreen) screen).panel;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Runs applyText only if Engine.guardLevel() < 0 and callApplyText's own Engine.guardState()
     * <= 0 check also passes.
     */
    public static void invokeApplyText(Object screen) {
        if (Engine.guardLevel() < 0) {
            callApplyText((MenuScreen) screen);
        }
    }

    public static String decodeViaAccessors(Object data, int offset, int length, int key) {
        String result;
        if (Engine.guardLevel() <= 0) {
            result = GuardedAccessors.decodeShorts((short[]) data, offset, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Needs Engine.guardFlag() < 0 and Board.guardValue() >= 0 before it returns the panel.
     */
    public static Sprite readPanel(Object screen) {
        Sprite result;
        if (Engine.guardFlag() < 0) {
            result = getPanel((MenuScreen) screen);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Needs Engine.guardFlag() < 0 and StringDecoder.guardValue() <= 0; otherwise it returns 0.
     */
    public static int readSelection(Object screen) {
        int value;
        if (Engine.guardFlag() < 0) {
            value = getSelection((MenuScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    public static int readBoardValue(Object screen) {
        int value;
        if (Board.guardLevel() < 0) {
            value = Board.readValue(screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Needs GuardedAccessors2.guardValue() < 0 and Board.guardValue() >= 0.
     */
    public static int readOriginO(Object screen) {
        int value;
        if (GuardedAccessors2.guardValue() < 0) {
            value = getOriginO((MenuScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Strictly positive guard only: a guard value of exactly 0 gives null.
     */
    public static short[] getShortData() {
        short[] result;
        if (ValueAccessors.guardValue() > 0) {
            result = MenuScreen.shortData;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Like every per-field getter here, it casts screen to MenuScreen. A different type throws
     * ClassCastException, and null throws NullPointerException once the guard passes.
     */
    public static int getOriginO(Object screen) {
        int value;
        if (Board.guardValue() >= 0) {
            value = ((MenuScreen) screen).originO;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getSpacingN(Object screen) {
        int value;
        if (GuardedAccessors.guardValue() > 0) {
            value = ((MenuScreen) screen).spacingN;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getPaddingP(Object screen) {
        int value;
        if (ValueAccessors.guardValue() > 0) {
            value = ((MenuScreen) screen).paddingP;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getSelection(Object screen) {
        int value;
        if (StringDecoder.guardValue() <= 0) {
            value = ((MenuScreen) screen).selection;
        } else {
            value = 0;
        }
        return value;
    }

    public static int getOffsetQ(Object screen) {
        int value;
        if (GuardedAccessors.guardValue() > 0) {
            value = ((MenuScreen) screen).offsetQ;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Needs Engine.guardValue() >= 0 and GuardedAccessors.guardValue() > 0.
     */
    public static int readOffsetQ(Object screen) {
        int value;
        if (Engine.guardValue() >= 0) {
            value = getOffsetQ((MenuScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * readIndentM and readSpacingN both need GuardedAccessors2.guardValue() < 0 but differ after
     * that. With GuardedAccessors.guardValue() == 0 this returns indentM, while readSpacingN
     * returns 0.
     */
    public static int readIndentM(Object screen) {
        int value;
        if (GuardedAccessors2.guardValue() < 0) {
            value = getIndentM((MenuScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Needs Engine.guardFlag() < 0 and ValueAccessors.guardValue() > 0.
     */
    public static short[] readShortData() {
        short[] result;
        if (Engine.guardFlag() < 0) {
            result = getShortData();
        } else {
            result = null;
        }
        return result;
    }

    public static MenuScreen peekInstance() {
        MenuScreen result;
        if (GuardedAccessors.guardValue() >= 0) {
            result = MenuScreen.instance;
        } else {
            result = null;
        }
        return result;
    }

    public static int readSpacingN(Object screen) {
        int value;
        if (GuardedAccessors2.guardValue() < 0) {
            value = getSpacingN((MenuScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    public static int getIndentM(Object screen) {
        int value;
        if (GuardedAccessors.guardValue() >= 0) {
            value = ((MenuScreen) screen).indentM;
        } else {
            value = 0;
        }
        return value;
    }

    @Override
    public final void update() {
        // Keeps the scroll offset within 3 × width + 100. Example: width 240 gives a limit of 820,
        // so a step of 820 (offset 821) resets it to 100.
        Config.scrollOffset = BitUtil.nextStep() + 1;
        if (Config.scrollOffset > Engine.screenWidth() * 3 + 100) {
            Config.scrollOffset = 100;
        }

        // While the counter is positive, selection tracks one less than the counter.
        if (ValueAccessors.getCounter(this) > 0) {
            selection = ValueAccessors.getCounter(this) - 1;
            if (ValueAccessors.getCounter(this) == 0) {
                if (GameState.getSelectedIndex(this) >= 0) {
                    BitUtil.applyTextIfNeg(this);
                }
            }
        }

    }

    @Override
    public final void onEvent(int cmdId, Object obj) {
        // Ids come from the constructor's sprites: 1000 (panel and label sprite) triggers
        // applyTextIfNeg, and 1001 (help sprite) updates the index and status. Other ids are
        // ignored.
        switch (cmdId) {
            case 1000:
                BitUtil.applyTextIfNeg(this);
                break;
            case 1001:
                ValueAccessors.setIndex(GameState.getSharedIndex());
                Board.setStatus(GuardedAccessors2.getStatusValue());
                break;
        }
    }

    @Override
    public final void renderFrame(ScaledGraphics g) {
        GuardedAccessors2.clipCanvas(g);
        // Slots sit one pitch (item height plus item span) apart. Example: x = 10, height 50 and
        // span 6 give slots at 10, 66 and 122. The selected slot is filled, the others framed, and
        // every slot gets a rectangle outline.
        for (int y = 0; y < 3; y++) {
            if (GameState.getSelectedIndex(this) == y) {
                ValueAccessors.fillFrame(Engine.getX(this) + (Engine.itemHeight(this) + GuardedAccessors2.getItemSpan(this)) * y, Engine.getY(this), Engine.itemHeight(this), Engine.rowHeight(this), g);
            } else {
                Engine.drawFrame(Engine.getX(this) + (Engine.itemHeight(this) + GuardedAccessors2.getItemSpan(this)) * y, Engine.getY(this), Engine.itemHeight(this), Engine.rowHeight(this), g);
            }
            Engine.drawRectOnly(Engine.getX(this) + (Engine.itemHeight(this) + GuardedAccessors2.getItemSpan(this)) * y, Engine.getY(this), Engine.itemHeight(this), Engine.rowHeight(this), g);

        }
        for (int x = 0; x < 3; x++) {
            if (BitUtil.getTexts(this)[x] != null) {

                // Each filled slot draws from four grids picked by that slot's entry in four index
                // tables.
                Grid gp1 = Engine.getGrids()[Board.getTopIndices(this)[x]];
                Grid gp2 = Engine.getGrids()[BitUtil.getMiddleIndices(this)[x]];
                Grid gp3 = Engine.getGrids()[GameState.getBottomIndices(this)[x]];
                Grid gp4 = Engine.getGrids()[ValueAccessors.getLeftIndices(this)[x]];


                // gp1 is replaced by the grid at the slot's cell index when its cells are null,
                // number fewer than 8, or include a null or invalid code. The loop stops at the
                // first bad cell, clearing the buffer once.
                if (BitUtil.getCells(gp1) != null && BitUtil.getCells(gp1).length >= 8) {
                    for (int i = 0; i < BitUtil.getCells(gp1).length; i++) {
                        if (BitUtil.getCells(gp1)[i] == null || !Board.isValidCode(GuardedAccessors.toShortValue(BitUtil.getCells(gp1)[i]))) {
                            Board.clearBuffer();
                            gp1 = ValueAccessors.getGridAt(GuardedAccessors.getCellIndices(this)[x]);
                            break;
                        }
                    }
                } else {
                    Board.clearBuffer();
                    gp1 = ValueAccessors.getGridAt(GuardedAccessors.getCellIndices(this)[x]);
                }

                // Horizontal centre of slot x. Example: a slot at 66 with height 50 gives dx = 91.
                int dx = Engine.getX(this) + (Engine.itemHeight(this) + GuardedAccessors2.getItemSpan(this)) * x + (Engine.itemHeight(this) / 2);




                // Narrow layout. Images are drawn in the order gp4, gp1, gp2, gp3, so later ones
                // cover earlier ones. Layout table entry [0][k] supplies a cell index, an x offset
                // to add and a y offset to subtract.
                if (!GuardedAccessors.isWideScreen()) {
                    int dy = Engine.getY(this) + (Engine.rowHeight(this) / 2) + 16;

                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp4)[GuardedAccessors2.getLayoutTable()[0][3][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp4)[GuardedAccessors2.getLayoutTable()[0][3][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][3][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp4)[GuardedAccessors2.getLayoutTable()[0][3][0]]) - GuardedAccessors2.getLayoutTable()[0][3][2],
                        0,
                        0);


                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp1)[GuardedAccessors2.getLayoutTable()[0][0][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp1)[GuardedAccessors2.getLayoutTable()[0][0][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][0][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp1)[GuardedAccessors2.getLayoutTable()[0][0][0]]) - GuardedAccessors2.getLayoutTable()[0][0][2],
                        0,
                        0);


                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp2)[GuardedAccessors2.getLayoutTable()[0][1][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp2)[GuardedAccessors2.getLayoutTable()[0][1][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][1][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp2)[GuardedAccessors2.getLayoutTable()[0][1][0]]) - GuardedAccessors2.getLayoutTable()[0][1][2],
                        0,
                        0);

                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp3)[GuardedAccessors2.getLayoutTable()[0][2][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp3)[GuardedAccessors2.getLayoutTable()[0][2][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][2][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp3)[GuardedAccessors2.getLayoutTable()[0][2][0]]) - GuardedAccessors2.getLayoutTable()[0][2][2],
                        0,
                        0);

                    // Only the selected slot gets text on the narrow layout, on three lines at 45,
                    // 28 and 16 px above the row, all placed at the label range.
                    if (GameState.getSelectedIndex(this) == x) {

                        // Builds a prefix from names[0] and a decoded string-table piece, then
                        // appends the slot's own text.
                        BitUtil.drawTextAt(GameState.getFontMain(), g,
                            BitUtil.toStringValue(Engine.appendTo(
                                Engine.appendTo(new StringBuffer(Engine.decodeName(GuardedAccessors.getNames()[0])),
                                    Engine.decodeChars(ValueAccessors.getStringTable(),
                                        0xdc40 ^ GuardedAccessors.getKeyCode(BitUtil.getDefaultScreenKey()),
                                        0xdcc0 ^ GuardedAccessors.getKeyCode(Engine.getSelectionKey()),
                                        0x1ab7fe ^ GuardedAccessors.getKeyCode(Board.getPendingValue()))),
                                BitUtil.getTexts(this)[x])),
                            GuardedAccessors2.getLabelRange(), Engine.getY(this) - 45, 2);

                        ValueAccessors.drawTextAt(GuardedAccessors.getFontSmall(), g,
                            BitUtil.toStringValue(GuardedAccessors2.appendValue(
                                Engine.appendTo(new StringBuffer(Engine.decodeName(GuardedAccessors.getNames()[1])),
                                    GuardedAccessors2.decodeWithKeys(ValueAccessors.getStringTable(),
                                        0x1ac5e4 ^ GuardedAccessors.getKeyCode(Board.getSeed()),
                                        0x1ac964 ^ GuardedAccessors.getKeyCode(GuardedAccessors.getFontLarge()),
                                        0x1aad57 ^ GuardedAccessors.getKeyCode(BitUtil.getLabelKey()))),
                                GuardedAccessors2.getLeftIndicesValue(this)[x])),
                            GuardedAccessors2.getLabelRange(), Engine.getY(this) - 28, 2, GameState.getFontStyle());

                        ValueAccessors.drawTextAt(GuardedAccessors.getFontSmall(), g, GuardedAccessors.getCellIndicesValue(this)[x], GuardedAccessors2.getLabelRange(), Engine.getY(this) - 16, 2, GameState.getFontStyle());

                    }




                } else {
                    // Wide layout. It uses the same image order, 5 px above the row centre, and
                    // writes text under every filled slot, not just the selected one.
                    int dy = Engine.getY(this) + (Engine.rowHeight(this) / 2) - 5;

                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp4)[GuardedAccessors2.getLayoutTable()[0][3][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp4)[GuardedAccessors2.getLayoutTable()[0][3][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][3][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp4)[GuardedAccessors2.getLayoutTable()[0][3][0]]) - GuardedAccessors2.getLayoutTable()[0][3][2],
                        0,
                        0);


                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp1)[GuardedAccessors2.getLayoutTable()[0][0][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp1)[GuardedAccessors2.getLayoutTable()[0][0][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][0][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp1)[GuardedAccessors2.getLayoutTable()[0][0][0]]) - GuardedAccessors2.getLayoutTable()[0][0][2],
                        0,
                        0);


                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp2)[GuardedAccessors2.getLayoutTable()[0][1][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp2)[GuardedAccessors2.getLayoutTable()[0][1][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][1][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp2)[GuardedAccessors2.getLayoutTable()[0][1][0]]) - GuardedAccessors2.getLayoutTable()[0][1][2],
                        0,
                        0);

                    Engine.drawImage(g,
                        GuardedAccessors.toShortValue(BitUtil.getCells(gp3)[GuardedAccessors2.getLayoutTable()[0][2][0]]),
                        Engine.getCellWidth(BitUtil.getCells(gp3)[GuardedAccessors2.getLayoutTable()[0][2][0]]) + (dx + GuardedAccessors2.getLayoutTable()[0][2][1]),
                        dy + GuardedAccessors.getCellHeight(BitUtil.getCells(gp3)[GuardedAccessors2.getLayoutTable()[0][2][0]]) - GuardedAccessors2.getLayoutTable()[0][2][2],
                        0,
                        0);

                    BitUtil.drawTextAt(GameState.getFontMain(), g, BitUtil.getTexts(this)[x], dx, Engine.getY(this) + (Engine.rowHeight(this) / 2) + 5, 2);

                    BitUtil.drawTextAt(GuardedAccessors.getFontSmall(), g,
                        BitUtil.toStringValue(GuardedAccessors2.appendValue(
                            Engine.appendTo(new StringBuffer(Engine.decodeName(GuardedAccessors.getNames()[1])),
                                Engine.decodeChars(ValueAccessors.getStringTable(),
                                    0x1abadb ^ GuardedAccessors.getKeyCode(GuardedAccessors.getFontBold()),
                                    0x1aa7d9 ^ GuardedAccessors.getKeyCode(Board.getKeyFlag()),
                                    0x1ac3d9 ^ GuardedAccessors.getKeyCode(Board.getPendingIndex()))),
                            GuardedAccessors2.getLeftIndicesValue(this)[x])),
                        dx, Engine.getY(this) + (Engine.rowHeight(this) / 2) + 22, 2);

                    // The third text line is drawn only on screens wider than 200 px.
                    if (Engine.screenWidth() > 200) {
                        BitUtil.drawTextAt(GuardedAccessors.getFontSmall(), g, GuardedAccessors.getCellIndicesValue(this)[x], dx, Engine.getY(this) + (Engine.rowHeight(this) / 2) + 34, 2);
                    }
                }
            }
        }
        // Called after the slots are drawn, so whatever the base class draws lands on top of them.
        super.renderFrame(g);

    }

    @Override
    public final void updateInputs() {
        // The base class handles input first; this screen's slot handling comes after.
        super.updateInputs();

        // Key 6 steps right and key 4 steps left. The wrap to 0 or 2 tests GameState's selected
        // index, not the new selectedIndex value.
        if (Engine.getKeyStates()[6]) {
            selectedIndex = GameState.getSelectedIndex(this) + 1;
            if (GameState.getSelectedIndex(this) >= 3) {
                selectedIndex = 0;
            }
        }
        if (Engine.getKeyStates()[4]) {
            selectedIndex = GameState.getSelectedIndex(this) - 1;
            if (GameState.getSelectedIndex(this) < 0) {
                selectedIndex = 2;
            }
        }

        if (Board.isPointerActive()) {
            if (ValueAccessors.isPointInside(Engine.getX(this), Engine.getY(this), (Engine.itemHeight(this) + GuardedAccessors2.getItemSpan(this)) * 3, Engine.rowHeight(this))) {
                // Converts the pointer to a slot column by dividing its offset from x by the
                // pitch, then clamps it to 0 to 2. Example: x = 10, pitch 56 and a pointer at 130
                // give 120 / 56 = 2.
                int selectedOnTouch = (GuardedAccessors.getTouchY() - Engine.getX(this)) / (Engine.itemHeight(this) + GuardedAccessors2.getItemSpan(this));
                if (selectedOnTouch > 2) {
                    selectedOnTouch = 2;
                }
                if (selectedOnTouch < 0) {
                    selectedOnTouch = 0;
                }
                selectedIndex = selectedOnTouch;
            }
        }

        // A tap inside the slot row sets selection to 5; a tap outside deselects by writing -1.
        if (GuardedAccessors.isTapped()) {
            if (ValueAccessors.isPointInside(Engine.getX(this), Engine.getY(this), (Engine.itemHeight(this) + GuardedAccessors2.getItemSpan(this)) * 3, Engine.rowHeight(this))) {
                selection = 5;
            } else {
                selectedIndex = -1;
            }
        }

        BitUtil.updateInputs();
        GuardedAccessors2.updateAll();
    }

    @Override
    final public void showScreen() {
        // Engine and touch state are reset before super.showScreen, so the base class starts from
        // a cleared input state.
        Engine.resetState();
        GuardedAccessors.resetTouch();

        super.showScreen();

        // A single non-null slot text is enough to mark the screen not idle.
        for (int i = 0; i < BitUtil.getTexts(this).length; i++) {
            if (BitUtil.getTexts(this)[i] != null) {
                idle = false;
                break;
            }
        }
        // When Board reports this screen active, it hands over to the default screen straight
        // away.
        if (Board.isActive(this)) {

            Board.setScreen(BitUtil.getDefaultScreen());
        }


    }

    /**
     * Empties all three statics. shortData and label stay null until cinitclone runs again, and
     * instance stays null until getInstance runs again.
     */
    public static void clears() {
        label = null;
        instance = null;
        shortData = null;
    }

}
