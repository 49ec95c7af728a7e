/*
 * A horizontal strip of menu rows drawn near the bottom of the screen: setItems lays the rows out,
 * update turns keys and pointer drags into a chosen row and a scroll target, tick eases the drawn
 * position toward that target and counts down to running the chosen row, and paint draws the cells
 * and their labels. Two statics are shared by these steps: scrollOffset holds where the strip
 * should be, and delay holds where paint actually draws it. onEvent rebuilds the rows from a
 * chosen menu entry and its children. Each static accessor returns a field or a fallback (0, null
 * or false), depending on a counter read from another class.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.App;
import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

/**
 * As a Listener it receives the message ids given to the sprites it builds: 1000 for the popup and
 * 12001 for child rows, and those are the two ids onEvent handles.
 */
public final class GameBoard implements Listener {
    /**
     * Target scroll position in pixels. Every write in this class clamps it into
     * 0..ValueAccessors.getMaxScrollLimit(), and paint never reads it directly.
     */
    private static int scrollOffset;
    /**
     * Row count times cell size minus the screen width. setItems clamps it at 0, but onEvent
     * stores it unclamped, so it can go negative when the rows fit on screen.
     */
    private static int totalHeight;
    private static Image cursorImage;
    private static Image bgImage;
    /**
     * Set to 50 by setItems; tick replaces it with half of ValueAccessors.getMaxSpeedDelta(),
     * floored at 0, whenever that delta is non-zero.
     */
    private static int maxSpeed;
    /**
     * Scroll position that paint translates by. During a drag it may go below 0 or above the
     * limit, and tick moves it back toward scrollOffset.
     */
    private static int delay;
    /**
     * Filled by cinitclone and cleared by clears; only the guarded getters in this class read it.
     */
    private static short[] encodedText;
    /**
     * Row that the input code picks. Key navigation wraps it, a tap or hold sets it to the row
     * under the pointer, and -1 means no row (the touch-mode start, or a drag in progress).
     */
    public int moveDir;
    private int startX;
    private int startY;
    /**
     * True when a press lands while the strip is still moving, that is, when velocity was non-zero
     * at the moment of the press.
     */
    private boolean ready;
    private Sprite header;
    /**
     * Holds the pointer value at press time; -1000 is written when a tap or hold picks a row.
     */
    private int timer;
    private int[] ids;
    /**
     * Counts update calls while the pointer stays held; more than 5 counts as a hold.
     */
    private int idleCount;
    /**
     * setItems starts it at the strip's start Y, and tick steps it toward that value, so it
     * carries a vertical position rather than a row index.
     */
    private int cursorRow;
    private boolean done;
    private Sprite footer;
    private Sprite popup;
    /**
     * Raised by setItems; several input paths and the end of tick's countdown lower it again.
     */
    public boolean dirty;
    /**
     * Written only in tick: four times the remaining gap between scrollOffset and delay, and the
     * low four bits of the step value.
     */
    private int offsetX;
    private int offsetY;
    /**
     * Starts empty so the size checks in update and paint find zero rows before setItems runs.
     */
    private SyncVector items = new SyncVector();
    private int cellWidth;
    private int cellHeight;
    /**
     * Countdown that tick decrements. update writes 10 after a tap, 1 after a hold, and 2 in the
     * cases with no move to apply.
     */
    private int state;
    /**
     * Width of the strip's pointer hit rectangle: the rows' total width minus 1, capped at the
     * screen width minus 2.
     */
    private int maxScroll;
    /**
     * Fling speed times 100. tick adds velocity/100 to scrollOffset and then keeps nine tenths of
     * it.
     */
    private int velocity;
    boolean paused;

    /**
     * The header always exists; the footer and popup may be null, so their readers must check for
     * null.
     */
    public GameBoard() {
        this.header = new Sprite(ImageDraw.getHeaderImage(), 0);
        // In touch mode there is no footer. Otherwise it sits 71 pixels from the right edge, just
        // inside the bottom margin from BitUtil.getScreenMargin().
        this.footer = GuardedAccessors.isTouchMode() ? null : new Sprite(ImageDraw.getFooterImage(), Engine.getScreenWidth() - 71, Board.getScreenHeight() - BitUtil.getScreenMargin() + 1);
        this.popup = null;
        this.ids = new int[3];
    }

    /**
     * This and every static getter after it pass through a counter test. When the test fails, the
     * caller gets 0, null or false instead of the field, so a caller cannot tell a failed test
     * from a real zero or null.
     */
    public static Image getCursorImage() {
        return GuardedAccessors.getDepth() >= 0 ? cursorImage : null;
    }

    public static int getTotalHeight() {
        return Engine.getCounterA() <= 0 ? totalHeight : 0;
    }

    public static int getScrollOffsetGuarded() {
        return Engine.getCounterB() >= 0 ? getScrollOffset() : 0;
    }

    /**
     * Chains two tests: Engine.getCounterC() must be at most 0 here, and getItems then needs
     * Engine.getCounterA() below 0.
     */
    public static SyncVector getItemsGuarded(Object obj) {
        return Engine.getCounterC() <= 0 ? getItems((GameBoard)obj) : null;
    }

    public static Sprite getHeader(Object obj) {
        return BitUtil.getCounterD() > 0 ? ((GameBoard)obj).header : null;
    }

    public static Image getCursorImageGuarded() {
        return Board.getCounterE() > 0 ? getCursorImage() : null;
    }

    public static int getMaxScrollGuarded(Object obj) {
        return Engine.getCounterC() <= 0 ? getMaxScroll((GameBoard)obj) : 0;
    }

    public static int getCellWidthGuarded(Object obj) {
        return Engine.getCounterF() < 0 ? getCellWidth((GameBoard)obj) : 0;
    }

    public static boolean isReady(Object obj) {
        return BitUtil.getCounterD() > 0 ? ((GameBoard)obj).ready : false;
    }

    public static int getCellHeightGuarded(Object obj) {
        return ImageDraw.getCounterG() <= 0 ? getCellHeight((GameBoard)obj) : 0;
    }

    public static Sprite getPopup(Object obj) {
        return ImageDraw.getCounterH() == 0 ? ((GameBoard)obj).popup : null;
    }

    public static int getVelocityGuarded(Object obj) {
        return ImageDraw.getCounterG() < 0 ? getVelocity((GameBoard)obj) : 0;
    }

    public static int getMaxScroll(Object obj) {
        return ValueAccessors.getCounterI() > 0 ? ((GameBoard)obj).maxScroll : 0;
    }

    public static int getState(Object obj) {
        return StringDecoder.getCounterJ() <= 0 ? ((GameBoard)obj).state : 0;
    }

    /**
     * Casts the path to String, so any other argument type throws ClassCastException instead of
     * returning null.
     */
    public static Image loadImage(Object path) {
        return ImageDraw.getCounterH() >= 0 ? App.loadImage((String)path) : null;
    }

    public static boolean isDoneGuarded(Object obj) {
        return Engine.getCounterC() <= 0 ? isDone((GameBoard)obj) : false;
    }

    public static Image loadImageGuarded(Object path) {
        return Engine.getCounterB() >= 0 ? loadImage((String)path) : null;
    }

    public static int getStartX(Object obj) {
        return GuardedAccessors.getDepth() >= 0 ? ((GameBoard)obj).startX : 0;
    }

    public static short[] getEncodedText() {
        return ImageDraw.getCounterH() == 0 ? encodedText : null;
    }

    public static Sprite getFooter(Object obj) {
        return ValueAccessors.getCounterI() > 0 ? ((GameBoard)obj).footer : null;
    }

    /**
     * Three tests in a row: ImageDraw.getCounterH() == 0, then Board.getCounterE() > 0 in
     * getCursorImageGuarded, then GuardedAccessors.getDepth() >= 0 in getCursorImage. paint draws
     * the selected cell with whatever comes back.
     */
    public static Image getCursorImageChecked() {
        return ImageDraw.getCounterH() == 0 ? getCursorImageGuarded() : null;
    }

    public static int getCursorRow(Object obj) {
        return Engine.getCounterA() <= 0 ? ((GameBoard)obj).cursorRow : 0;
    }

    public static boolean isReadyGuarded(Object obj) {
        return Board.getCounterG() < 0 ? isReady((GameBoard)obj) : false;
    }

    /**
     * paint uses this for every unselected cell; it needs GuardedAccessors.getDepth() > 0, then
     * Engine.getCounterF() <= 0, then BitUtil.getCounterD() > 0.
     */
    public static Image getBgImageChecked() {
        return GuardedAccessors.getDepth() > 0 ? getBgImageGuarded() : null;
    }

    public static int getOffsetYGuarded(Object obj) {
        return Engine.getCounterB() >= 0 ? getOffsetY((GameBoard)obj) : 0;
    }

    public static int getIdleCountGuarded(Object obj) {
        return ImageDraw.getCounterG() < 0 ? getIdleCount((GameBoard)obj) : 0;
    }

    public static int getCursorRowGuarded(Object obj) {
        return Engine.getCounterF() < 0 ? getCursorRow((GameBoard)obj) : 0;
    }

    public static int getDelayGuarded() {
        return Engine.getCounterF() <= 0 ? getDelay() : 0;
    }

    public static int getDelay() {
        return ValueAccessors.getCounterI() >= 0 ? delay : 0;
    }

    public static Image getBgImage() {
        return BitUtil.getCounterD() > 0 ? bgImage : null;
    }

    public static int getTotalHeightGuarded() {
        return ImageDraw.getCounterG() <= 0 ? getTotalHeight() : 0;
    }

    public static boolean isPausedGuarded(Object obj) {
        return Engine.getCounterF() <= 0 ? isPaused((GameBoard)obj) : false;
    }

    public static Sprite getPopupGuarded(Object obj) {
        return ImageDraw.getCounterG() <= 0 ? getPopup((GameBoard)obj) : null;
    }

    public static int getValueGuarded(Object obj) {
        return Engine.getCounterB() >= 0 ? Board.getValue(obj) : 0;
    }

    public static int getStartY(Object obj) {
        return Board.getCounterF() >= 0 ? ((GameBoard)obj).startY : 0;
    }

    public static int getStartYGuarded(Object obj) {
        return Engine.getCounterD() >= 0 ? getStartY((GameBoard)obj) : 0;
    }

    /**
     * Draws only when StringDecoder.getCounterJ() <= 0; otherwise the call does nothing.
     */
    public static void drawImageAt(Object g, Object img, int x, int y, int anchor) {
        if (StringDecoder.getCounterJ() <= 0) {
            ((ScaledGraphics)g).drawScaledImage((Image)img, x, y, anchor);
        }
    }

    public static int getCellHeight(Object obj) {
        return Engine.getCounterA() < 0 ? ((GameBoard)obj).cellHeight : 0;
    }

    public static int getIdleCount(Object obj) {
        return GuardedAccessors.getDepth() > 0 ? ((GameBoard)obj).idleCount : 0;
    }

    public static boolean isDone(Object obj) {
        return StringDecoder.getCounterJ() < 0 ? ((GameBoard)obj).done : false;
    }

    public static int getMaxSpeedGuarded() {
        return Engine.getCounterD() > 0 ? getMaxSpeed() : 0;
    }

    public static Sprite getFooterGuarded(Object obj) {
        return Engine.getCounterF() <= 0 ? getFooter((GameBoard)obj) : null;
    }

    public static short[] getEncodedTextGuarded() {
        return Engine.getCounterD() > 0 ? getEncodedText() : null;
    }

    public static int getOffsetX(Object obj) {
        return ValueAccessors.getCounterI() >= 0 ? ((GameBoard)obj).offsetX : 0;
    }

    public static int getTimerGuarded(Object obj) {
        return Engine.getCounterC() <= 0 ? getTimer((GameBoard)obj) : 0;
    }

    public static Image getBgImageGuarded() {
        return Engine.getCounterF() <= 0 ? getBgImage() : null;
    }

    public static boolean isPaused(Object obj) {
        return Engine.getCounterA() < 0 ? ((GameBoard)obj).paused : false;
    }

    public static int getScrollOffset() {
        return ValueAccessors.getCounterI() >= 0 ? scrollOffset : 0;
    }

    public static SyncVector getItems(Object obj) {
        return Engine.getCounterA() < 0 ? ((GameBoard)obj).items : null;
    }

    /**
     * The path cinitclone uses for both images: it tests Board.getCounterF() > 0, then
     * Engine.getCounterB() >= 0, then ImageDraw.getCounterH() >= 0, and only then calls
     * App.loadImage.
     */
    public static Image decodeImage(Object path) {
        return Board.getCounterF() > 0 ? loadImageGuarded(path) : null;
    }

    public static int getCellWidth(Object obj) {
        return ValueAccessors.getCounterI() >= 0 ? ((GameBoard)obj).cellWidth : 0;
    }

    public static int getOffsetXGuarded(Object obj) {
        return Board.getCounterE() > 0 ? getOffsetX((GameBoard)obj) : 0;
    }

    public static int getVelocity(Object obj) {
        return Engine.getCounterA() < 0 ? ((GameBoard)obj).velocity : 0;
    }

    /**
     * Casts the data to short[] before decoding, so other array types throw instead of returning
     * null.
     */
    public static String decodeStringGuarded(Object data, int start, int length, int key) {
        return Engine.getCounterF() <= 0 ? GuardedAccessors.decodeString((short[])data, start, length, key) : null;
    }

    public static int[] getIds(Object obj) {
        return GuardedAccessors.getDepth() > 0 ? ((GameBoard)obj).ids : null;
    }

    public static int getMaxSpeed() {
        return BitUtil.getCounterD() >= 0 ? maxSpeed : 0;
    }

    public static int getStateGuarded(Object obj) {
        return Engine.getCounterD() >= 0 ? getState((GameBoard)obj) : 0;
    }

    public static String decodeTextGuarded(Object data, int start, int length, int key) {
        return Engine.getCounterF() <= 0 ? GuardedAccessors.decodeText((short[])data, start, length, key) : null;
    }

    public static int getStartXGuarded(Object obj) {
        return Engine.getCounterD() >= 0 ? getStartX((GameBoard)obj) : 0;
    }

    public static int getTimer(Object obj) {
        return GuardedAccessors.getDepth() > 0 ? ((GameBoard)obj).timer : 0;
    }

    /**
     * The first cast is to ScaledGraphics, because drawImageAt in turn calls drawScaledImage on
     * it.
     */
    public static void drawImageGuarded(Object g, Object img, int x, int y, int anchor) {
        if (Board.getCounterG() <= 0) {
            drawImageAt((ScaledGraphics)g, (Image)img, x, y, anchor);
        }
    }

    public static int getOffsetY(Object obj) {
        return Engine.getCounterA() <= 0 ? ((GameBoard)obj).offsetY : 0;
    }

    public static Sprite getHeaderGuarded(Object obj) {
        return ImageDraw.getCounterG() < 0 ? getHeader((GameBoard)obj) : null;
    }

    public static int[] getIdsGuarded(Object obj) {
        return ImageDraw.getCounterG() < 0 ? getIds((GameBoard)obj) : null;
    }

    /**
     * Processes key and pointer input, then updates the selection and scrolling.
     */
    public final void update() {
        // Does nothing unless ImageDraw.isActive reports this board as active. Key input is
        // checked first, then the popup is rebuilt, then the scroll is recentred for a key move,
        // and pointer handling comes last.
        if (ImageDraw.isActive(this)) {
            boolean cursorMoved = false;

            // Navigation
            if (Engine.getKeyStates()[2] || Engine.getKeyStates()[4]) {
                // Moves to the previous row. The wrap check reads the current row, so a current
                // row below 0 sends the target to the last item.
                this.moveDir = GuardedAccessors.getCursorRow(this) - 1;
                if (GuardedAccessors.getCursorRow(this) < 0) {
                    this.moveDir = FieldAccessors.getSize(BitUtil.getItems(this)) - 1;
                }
                cursorMoved = true;
            } else if (Engine.getKeyStates()[8] || Engine.getKeyStates()[6]) {
                // Moves to the next row. When the current row is past the last index, the target
                // wraps back to 0.
                this.moveDir = GuardedAccessors.getCursorRow(this) + 1;
                if (GuardedAccessors.getCursorRow(this) > FieldAccessors.getSize(BitUtil.getItems(this)) - 1) {
                    this.moveDir = 0;
                }
                cursorMoved = true;
            } else if (Engine.getKeyStates()[5]) {
                // With no target there is nothing to apply, so the state is set to 2. A target
                // with no slots is ignored and state stays as it was.
                if (ImageDraw.getCursorTarget(this) == null) {
                    this.state = 2;
                } else if (Board.getSlotCount(ImageDraw.getCursorTarget(this)) > 0) {
                    // A target whose phase equals mode A goes through BitUtil.applyMove with that
                    // mode; every other target goes through Engine.applyMove with this board.
                    if (FieldAccessors.getPhase(ImageDraw.getCursorTarget(this)) == GuardedAccessors.getModeA()) {
                        BitUtil.applyMove(GuardedAccessors.getModeA(), Board.getSlotCount(ImageDraw.getCursorTarget(this)), ImageDraw.getSlotIndex(ImageDraw.getCursorTarget(this)));
                    } else {
                        Engine.applyMove(this, Board.getSlotCount(ImageDraw.getCursorTarget(this)), ImageDraw.getSlotIndex(ImageDraw.getCursorTarget(this)));
                    }
                }
            } else if (Engine.getKeyStates()[12]) {
                if (Board.getSlotCount(FieldAccessors.getFieldOwner(this)) > 0) {
                    Engine.applyMove(this, Board.getSlotCount(FieldAccessors.getFieldOwner(this)), ImageDraw.getSlotIndex(FieldAccessors.getFieldOwner(this)));
                } else {
                    this.state = 2;
                }
            } else if (!ValueAccessors.isBlocked(this)) {
                // Only reached when no navigation or select key is down and the board is not
                // blocked. Either key 13 or a matching dialog target lowers dirty and clears the
                // input.
                if (Engine.getKeyStates()[13] || FieldAccessors.isTargetMatch(ImageDraw.getDialogTarget(this))) {
                    this.dirty = false;
                    Engine.resetInput();
                }
            }

            // Cleared on each update, so the popup exists only while its conditions still hold.
            this.popup = null;
            // Only in non-touch mode, with the timer enabled and a row selected, does the selected
            // row's entry get a popup. The entry must be found and have level 2, and the popup's
            // message id 1000 later reaches onEvent with that entry.
            if (Engine.isTimerEnabled() && !GuardedAccessors.isTouchMode() && GuardedAccessors.getCursorRow(this) != -1) {
                Sprite curItem = (Sprite)BitUtil.getItemAt(BitUtil.getItems(this), GuardedAccessors.getCursorRow(this));
                MenuEntry item = FieldAccessors.lookupEntry(GuardedAccessors.getPendingId(), BitUtil.getKey(curItem));
                if (item != null && Board.getLevel(item) == 2) {
                    this.popup = new Sprite(ImageDraw.getPopupImage(), this, 1000, item);
                }
            }

            if (cursorMoved) {
                // Centres the chosen cell: its right edge minus half the screen width. With row 3,
                // cell 60 and a 240-wide screen, that is 3*60 + 60 - 120 = 120, then clamped into
                // 0..limit.
                scrollOffset = GuardedAccessors.getCursorRow(this) * Engine.getCellHeight(this) + Engine.getCellHeight(this) - Engine.getScreenWidth() / 2;
                if (scrollOffset > ValueAccessors.getMaxScrollLimit()) {
                    scrollOffset = ValueAccessors.getMaxScrollLimit();
                }
                if (ImageDraw.getScrollOffset() < 0) {
                    scrollOffset = 0;
                }
                // At the first or last row, the drawn position jumps straight to the target
                // instead of being eased by tick.
                if (GuardedAccessors.getCursorRow(this) == FieldAccessors.getSize(BitUtil.getItems(this)) - 1 || GuardedAccessors.getCursorRow(this) == 0) {
                    delay = ImageDraw.getScrollOffset();
                }
            }

            // A press outside the rectangle (startX, startY, maxScroll wide, one cell high) while
            // no drag is pending resets the drag state. The rectangle test needs maxScroll and
            // startX from setItems.
            if (!ValueAccessors.isBlocked(this) && GuardedAccessors.isPointerDown() && !Engine.isPointerInside(ValueAccessors.getStartX(this), GuardedAccessors.getStartY(this), BitUtil.getMaxScroll(this), FieldAccessors.getCellHeight(this)) && !BitUtil.isPending(this)) {
                // Pointer outside the item strip: reset the drag state
                this.timer = 0;
                this.idleCount = 0;
                this.done = false;
                this.dirty = false;
                App.pointerPressed = false;
            } else {
                if (Board.isActiveFlag()) {
                    // A fresh press inside the strip fills the whole history with the press value,
                    // so the first drag step measures from the press point. It also stops any
                    // fling.
                    if (!BitUtil.isPending(this) && Engine.isPointerInside(ValueAccessors.getStartX(this), GuardedAccessors.getStartY(this), BitUtil.getMaxScroll(this), FieldAccessors.getCellHeight(this))) {
                        int i = 0;
                        while (i < Engine.getFrameArray(this).length) {
                            Engine.getFrameArray(this)[i] = GuardedAccessors.getCurrentTime();
                            i++;
                        }
                        this.timer = GuardedAccessors.getCurrentTime();
                        this.done = true;
                        this.ready = FieldAccessors.getVelocity(this) != 0;
                        this.velocity = 0;
                    } else if (BitUtil.isPending(this)) {
                        // While the drag is pending, this field becomes the idle value plus 1 on
                        // each update. Past 5 updates with no move from the press point, the row
                        // under the pointer is picked as a hold.
                        this.idleCount = ImageDraw.getIdleValue(this) + 1;
                        if (ImageDraw.getIdleValue(this) > 5 && BitUtil.getTargetIndex(this) == GuardedAccessors.getCurrentTime() && !Engine.isFlagSet(this)) {
                            this.timer = -1000;
                            // Row under the pointer: (scroll + pointer - startX) / cell. With a
                            // scroll of 120, a pointer at 100, startX 10 and cell 60, that is (120
                            // + 100 - 10) / 60 = 3.
                            this.moveDir = (ImageDraw.getScrollOffset() + GuardedAccessors.getCurrentTime() - ValueAccessors.getStartX(this)) / Engine.getCellHeight(this);
                        }
                        int moved = GuardedAccessors.getCurrentTime() - Engine.getFrameArray(this)[0];
                        // Any movement since the last frame drops the selection, so dragging never
                        // leaves a row chosen.
                        if (moved != 0 && GuardedAccessors.getCursorRow(this) != -1) {
                            this.moveDir = -1;
                        }
                        // Shifts the history one slot toward the end and puts the newest value at
                        // index 0. The release code reads indexes 0 to 2, so the array must hold
                        // at least three entries.
                        int i = Engine.getFrameArray(this).length - 1;
                        while (i > 0) {
                            Engine.getFrameArray(this)[i] = Engine.getFrameArray(this)[i - 1];
                            --i;
                        }
                        Engine.getFrameArray(this)[0] = GuardedAccessors.getCurrentTime();
                        // Dragging right lowers the scroll target. The target stays inside
                        // 0..limit, while delay below may overshoot.
                        scrollOffset = ImageDraw.getScrollOffset() - moved;
                        if (scrollOffset < 0) {
                            scrollOffset = 0;
                        }
                        if (ImageDraw.getScrollOffset() > ValueAccessors.getMaxScrollLimit()) {
                            scrollOffset = ValueAccessors.getMaxScrollLimit();
                        }
                        // Once the drawn position is past either edge, it follows the finger at
                        // half speed, which gives a resistance feel. For example, moved 10 with
                        // delay -5 gives a step of 5, so delay becomes -10.
                        int step;
                        if (ImageDraw.getDelay() >= 0) {
                            step = moved;
                            if (ImageDraw.getDelay() > ValueAccessors.getMaxScrollLimit()) {
                                step = moved / 2;
                            }
                        } else {
                            step = moved / 2;
                        }
                        delay = ImageDraw.getDelay() - step;
                    }
                }
                // Runs once when the press ends while a drag is pending. It decides between a tap,
                // a hold release, and a fling or edge settle.
                if (!Board.isActiveFlag() && BitUtil.isPending(this)) {
                    int pointerX = GuardedAccessors.getCurrentTime();
                    int lastX = Engine.getFrameArray(this)[0];
                    App.pointerPressed = false;
                    // A release close to where the press started counts as a tap on the item
                    if (Board.getAbsValue(pointerX - lastX) < 20 && Board.getAbsValue(GuardedAccessors.getCurrentTime() - BitUtil.getTargetIndex(this)) < 20 && !Engine.isFlagSet(this)) {
                        this.velocity = 0;
                        scrollOffset = ImageDraw.getDelay();
                        this.timer = -1000;
                        this.moveDir = (ImageDraw.getScrollOffset() + GuardedAccessors.getCurrentTime() - ValueAccessors.getStartX(this)) / Engine.getCellHeight(this);
                        this.idleCount = 0;
                        this.state = 10;
                    } else if (GuardedAccessors.getCursorRow(this) != -1 && ImageDraw.getIdleValue(this) > 5) {
                        this.idleCount = 0;
                        this.state = 1;
                    } else if (GuardedAccessors.getCursorRow(this) == -1 && !Engine.isFlagSet(this)) {
                        // With no row chosen, a release past an edge sets the target back to that
                        // edge, and tick then eases delay there.
                        if (ImageDraw.getDelay() < 0) {
                            scrollOffset = 0;
                        } else if (ImageDraw.getDelay() > ValueAccessors.getMaxScrollLimit()) {
                            scrollOffset = ValueAccessors.getMaxScrollLimit();
                        } else {
                            // The three differences add up to the pointer value minus history[2],
                            // which is the movement over the last three frames. For example, 150 -
                            // 120 = 30 is more than 10, so step is 10 and velocity is -1000, and
                            // tick then scrolls by -10, -9, -8 and so on.
                            int delta = GuardedAccessors.getCurrentTime() - Engine.getFrameArray(this)[0] + (Engine.getFrameArray(this)[0] - Engine.getFrameArray(this)[1]) + (Engine.getFrameArray(this)[1] - Engine.getFrameArray(this)[2]);
                            int step;
                            if (delta > 10) {
                                step = 10;
                            } else if (delta < -10) {
                                step = -10;
                            } else {
                                step = 0;
                            }
                            this.velocity = -step * 100;
                        }
                    }
                    this.done = false;
                    this.idleCount = 0;
                    App.pointerPressed = false;
                }
                // The transient input is cleared after each pointer pass, so the same press or
                // release is not handled again on the next update.
                ImageDraw.clearTransient();
                BitUtil.refreshState();
            }
        }
    }

    @Override
    public final void onEvent(int messageId, Object data) {
        // A child row (12001) chooses its entry as the popup chose their parent.
        if (messageId == 12001) {
            messageId = 1000;
            data = BitUtil.getItemAt(Board.getPendingSlot(GuardedAccessors.getPendingId()), ((Integer) data).intValue());
        }
        if (messageId == 1000) {
            MenuEntry entry = (MenuEntry)data;
            // The row list is rebuilt from scratch: one row for each child of the chosen entry,
            // then a caption row (12006) and a hint row (12008), so it always has at least two
            // rows.
            FieldAccessors.clearItems(BitUtil.getItems(this));
            // The NPC menu itself, just come from the server, is listed with no choice to send.
            if (entry != GuardedAccessors.getPendingId()) {
                GuardedAccessors.sendMessage(GuardedAccessors.getPendingId(), ImageDraw.getKeyOf(entry));
            }
            FieldAccessors.setSlot(Board.getPendingSlot(GuardedAccessors.getPendingId()), entry);
            int i = 0;
            while (i < FieldAccessors.getSize(Board.getPendingSlot(GuardedAccessors.getPendingId()))) {
                MenuEntry child = (MenuEntry)BitUtil.getItemAt(Board.getPendingSlot(GuardedAccessors.getPendingId()), i);
                FieldAccessors.addItem(BitUtil.getItems(this), new Sprite(ImageDraw.getKeyOf(child), this, 12001, new Integer(i)));
                i++;
            }
            FieldAccessors.addItem(BitUtil.getItems(this), new Sprite(BitUtil.getCaptionLabel(), this, 12006, null));
            FieldAccessors.addItem(BitUtil.getItems(this), new Sprite(Board.getHintLabel(), this, 12008, null));
            i = 0;
            while (i < FieldAccessors.getSize(BitUtil.getItems(this))) {
                Sprite item = (Sprite)BitUtil.getItemAt(BitUtil.getItems(this), i);
                // A label wider than the cell minus 8 pixels is split into lines that fit that
                // width, and paint draws those lines instead of the single key.
                if (GuardedAccessors.compareKey(FieldAccessors.getFont(), BitUtil.getKey(item)) > Engine.getCellHeight(this) - 8) {
                    item.lines = GuardedAccessors.decodeAt(FieldAccessors.getFont(), BitUtil.getKey(item), Engine.getCellHeight(this) - 8);
                }
                ++i;
            }
            // Not clamped at 0 here, unlike in setItems; the recentring below repeats the key-move
            // steps of update.
            totalHeight = FieldAccessors.getSize(BitUtil.getItems(this)) * Engine.getCellHeight(this) - Engine.getScreenWidth();
            scrollOffset = GuardedAccessors.getCursorRow(this) * Engine.getCellHeight(this) + Engine.getCellHeight(this) - Engine.getScreenWidth() / 2;
            if (scrollOffset > ValueAccessors.getMaxScrollLimit()) {
                scrollOffset = ValueAccessors.getMaxScrollLimit();
            }
            if (ImageDraw.getScrollOffset() < 0) {
                scrollOffset = 0;
            }
            if (GuardedAccessors.getCursorRow(this) == FieldAccessors.getSize(BitUtil.getItems(this)) - 1 || GuardedAccessors.getCursorRow(this) == 0) {
                delay = ImageDraw.getScrollOffset();
            }
            // An entry with entries of its own opens the strip with them (tick has closed it
            // before it ran the row).
            if (FieldAccessors.getSize(Board.getPendingSlot(GuardedAccessors.getPendingId())) > 0) {
                setItems(BitUtil.getItems(this));
            }
        }
    }

    /**
     * The resets at the top happen even for an empty list. An empty list then returns early and
     * keeps the previous rows and layout.
     */
    public final void setItems(SyncVector items) {
        this.paused = false;
        SpeechBubble.current = null;
        Engine.resetInput();
        // A press on the map before the strip opened is not taken as a press outside it.
        BitUtil.refreshState();
        if (FieldAccessors.getSize(items) == 0) {
            return;
        }
        this.items = items;
        // Both are fixed at 60. Each layout value below uses Engine.getCellHeight(this) as the
        // cell size along the strip.
        this.cellWidth = 60;
        this.cellHeight = 60;
        int i = 0;
        while (i < FieldAccessors.getSize(items)) {
            Sprite item = (Sprite)BitUtil.getItemAt(items, i);
            if (GuardedAccessors.compareKey(FieldAccessors.getFont(), BitUtil.getKey(item)) > Engine.getCellHeight(this) - 8) {
                item.lines = GuardedAccessors.decodeAt(FieldAccessors.getFont(), BitUtil.getKey(item), Engine.getCellHeight(this) - 8);
            }
            ++i;
        }
        // Centres the row of cells. With a 240-wide screen and 3 cells of 60, startX is (240 -
        // 180) / 2 = 30. With 5 cells it would be -30, so it is set to 1 and the strip starts at
        // the left edge and scrolls.
        this.startX = (Engine.getScreenWidth() - FieldAccessors.getSize(items) * Engine.getCellHeight(this)) / 2;
        if (ValueAccessors.getStartX(this) <= 0) {
            this.startX = 1;
        }
        // Places the strip one cell above the screen bottom, less
        // GuardedAccessors.getCurrentTimeBase() + 1; touch mode lifts it 3 pixels more.
        this.startY = Board.getScreenHeight() - FieldAccessors.getCellHeight(this) - (GuardedAccessors.getCurrentTimeBase() + 1);
        if (GuardedAccessors.isTouchMode()) {
            this.startY = GuardedAccessors.getStartY(this) - 3;
        }
        // Starts this field at the strip's own start Y; tick later steps it toward that value
        // whenever Engine.getCurrentY(this) is above it.
        this.cursorRow = GuardedAccessors.getStartY(this);
        this.dirty = true;
        this.moveDir = 0;
        totalHeight = FieldAccessors.getSize(BitUtil.getItems(this)) * Engine.getCellHeight(this) - Engine.getScreenWidth();
        if (totalHeight < 0) {
            totalHeight = 0;
        }
        scrollOffset = 0;
        delay = 0;
        maxSpeed = 50;
        // With 3 cells of 60, the hit width is 179, but it never exceeds the screen width minus 2.
        this.maxScroll = FieldAccessors.getSize(items) * Engine.getCellHeight(this) - 1;
        if (BitUtil.getMaxScroll(this) > Engine.getScreenWidth() - 2) {
            this.maxScroll = Engine.getScreenWidth() - 2;
        }
        // Touch mode starts with no row chosen, while key mode starts on row 0.
        if (GuardedAccessors.isTouchMode()) {
            this.moveDir = -1;
        }
    }

    /**
     * Draws each cell's background (the cursor image for the chosen row), then its label lines.
     * Any exception is passed to Engine.reportError instead of escaping the paint call.
     */
    public final void paint(ScaledGraphics g) {
        try {
            Board.translate(g, -Board.getClipX(g), -Board.getClipY(g));
            // Translating by minus delay draws the strip at its eased position, not at the scroll
            // target.
            Board.translate(g, -ImageDraw.getDelay(), 0);
            if (GuardedAccessors.isTouchMode()) {
                int i = 0;
                while (i < FieldAccessors.getSize(BitUtil.getItems(this))) {
                    if (i == GuardedAccessors.getCursorRow(this)) {
                        ImageDraw.drawImage(g, getCursorImageChecked(), ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + 1, Engine.getCurrentY(this) + 1, 0);
                    } else {
                        ImageDraw.drawImage(g, getBgImageChecked(), ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + 1, Engine.getCurrentY(this) + 1, 0);
                    }
                    Sprite item = (Sprite)BitUtil.getItemAt(BitUtil.getItems(this), i);
                    String[] lines = Engine.splitItem(item);
                    String[] arr;
                    if (lines == null) {
                        arr = new String[1];
                        arr[0] = BitUtil.getKey((Sprite)BitUtil.getItemAt(BitUtil.getItems(this), i));
                    } else {
                        arr = lines;
                    }
                    // Centres the label block vertically, with 14 pixels per line. With a cell of
                    // 60 and 2 lines, the first line sits at (60 - 56 + 28... that is, (60 - 28) /
                    // 2 + 1 = 17 pixels below the top.
                    int startY = Engine.getCurrentY(this) + (FieldAccessors.getCellHeight(this) - arr.length * 14) / 2 + 1;
                    int j = 0;
                    while (j < arr.length) {
                        // A line matching the pending id blinks while the timer is enabled: the
                        // main font is used when the tick value modulo 10 is 6 to 9, and the
                        // normal font otherwise.
                        if (Engine.isTimerEnabled()) {
                            if (Engine.isMatch(GuardedAccessors.getPendingId(), arr[j])) {
                                if (GuardedAccessors.getTickValue() % 10 > 5) {
                                    // The x is the cell's centre minus 2; the trailing 2 is the
                                    // anchor passed through to drawText.
                                    BitUtil.drawText(Engine.getFontMain(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                                } else {
                                    BitUtil.drawText(FieldAccessors.getFont(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                                }
                            } else {
                                BitUtil.drawText(FieldAccessors.getFont(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                            }
                        } else {
                            BitUtil.drawText(FieldAccessors.getFont(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                        }
                        ++j;
                    }
                    ++i;
                }
            } else {
                // The non-touch branch matches the touch one, except that every cell and label is
                // drawn 23 pixels higher.
                int i = 0;
                while (i < FieldAccessors.getSize(BitUtil.getItems(this))) {
                    if (i == GuardedAccessors.getCursorRow(this)) {
                        ImageDraw.drawImage(g, getCursorImageChecked(), ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + 1, Engine.getCurrentY(this) + 1 - 23, 0);
                    } else {
                        ImageDraw.drawImage(g, getBgImageChecked(), ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + 1, Engine.getCurrentY(this) + 1 - 23, 0);
                    }
                    Sprite item = (Sprite)BitUtil.getItemAt(BitUtil.getItems(this), i);
                    String[] lines = Engine.splitItem(item);
                    String[] arr;
                    if (lines == null) {
                        arr = new String[1];
                        arr[0] = BitUtil.getKey((Sprite)BitUtil.getItemAt(BitUtil.getItems(this), i));
                    } else {
                        arr = lines;
                    }
                    int startY = Engine.getCurrentY(this) + (FieldAccessors.getCellHeight(this) - arr.length * 14) / 2 + 1 - 23;
                    int j = 0;
                    while (j < arr.length) {
                        if (Engine.isTimerEnabled()) {
                            if (Engine.isMatch(GuardedAccessors.getPendingId(), arr[j])) {
                                if (GuardedAccessors.getTickValue() % 10 > 5) {
                                    BitUtil.drawText(Engine.getFontMain(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                                } else {
                                    BitUtil.drawText(FieldAccessors.getFont(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                                }
                            } else {
                                BitUtil.drawText(FieldAccessors.getFont(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                            }
                        } else {
                            BitUtil.drawText(FieldAccessors.getFont(), g, arr[j], ValueAccessors.getStartX(this) + Engine.getCellHeight(this) * i + Engine.getCellHeight(this) / 2 - 2, startY + j * 14, 2);
                        }
                        ++j;
                    }
                    ++i;
                }
            }
            // Applies the same clip-based translation as at the start; the earlier minus-delay
            // shift is not reversed here.
            Board.translate(g, -Board.getClipX(g), -Board.getClipY(g));
        } catch (Exception e) {
            Engine.reportError(e);
        }
    }

    /**
     * Called once per frame: applies the fling, eases the drawn position, slides the strip toward
     * its start Y, updates maxSpeed, and steps the state countdown.
     */
    public final void tick() {
        int step;
        if (FieldAccessors.getVelocity(this) != 0 && !BitUtil.isPending(this)) {
            // Moves the target by velocity/100. In range, delay follows at once; at an edge, only
            // the target is clamped.
            scrollOffset = ImageDraw.getScrollOffset() + FieldAccessors.getVelocity(this) / 100;
            if (scrollOffset < 0) {
                scrollOffset = 0;
            } else if (ImageDraw.getScrollOffset() > ValueAccessors.getMaxScrollLimit()) {
                scrollOffset = ValueAccessors.getMaxScrollLimit();
            } else {
                delay = ImageDraw.getScrollOffset();
            }
            // Keeps nine tenths of the speed and stops below 100, which is under 1 pixel per tick.
            // For example, -1000 becomes -900, then -810, then -729.
            this.velocity = FieldAccessors.getVelocity(this) * 9 / 10;
            if (FieldAccessors.getVelocity(this) < 100 && FieldAccessors.getVelocity(this) > -100) {
                this.velocity = 0;
            }
        }
        if (ImageDraw.getDelay() != ImageDraw.getScrollOffset() && !BitUtil.isPending(this)) {
            // Shift binds more loosely than minus, so this is (scroll - delay) * 4.
            this.offsetX = ImageDraw.getScrollOffset() - ImageDraw.getDelay() << 2;
            // offsetY is written twice; the first value is in place while getFlagBits is read on
            // the next two lines. That value's whole part (>> 4) advances delay, and its low four
            // bits are kept in offsetY.
            this.offsetY = BitUtil.getFlagBits(this) + BitUtil.getFlagShift(this);
            delay = ImageDraw.getDelay() + (BitUtil.getFlagBits(this) >> 4);
            this.offsetY = BitUtil.getFlagBits(this) & 15;
        }
        if (Engine.getCurrentY(this) > GuardedAccessors.getStartY(this)) {
            // Closes half the gap each tick, but at least 1 pixel. From 300 toward 260 the steps
            // are 20, 10, 5, 2, 1, 1, 1, and a gap of 1 would otherwise round to a step of 0.
            step = Engine.getCurrentY(this) - GuardedAccessors.getStartY(this) >> 1;
            if (step <= 0) {
                step = 1;
            }
            this.cursorRow = Engine.getCurrentY(this) - step;
        }
        if (ValueAccessors.getMaxSpeedDelta() != 0) {
            maxSpeed = ValueAccessors.getMaxSpeedDelta() >> 1;
            if (maxSpeed < 0) {
                maxSpeed = 0;
            }
        }
        // Counts the state down by one per tick and closes any dialog. When the count reaches 0,
        // dirty is lowered and the chosen row's sprite is started, so a tap's 10 waits ten ticks
        // while a hold's 1 acts on the next tick.
        if (FieldAccessors.getStateValue(this) > 0) {
            this.state = FieldAccessors.getStateValue(this) - 1;
            DialogConfig.active = false;
            if (FieldAccessors.getStateValue(this) == 0) {
                this.dirty = false;
                if (GuardedAccessors.getCursorRow(this) >= 0) {
                    Sprite item = (Sprite)BitUtil.getItemAt(BitUtil.getItems(this), GuardedAccessors.getCursorRow(this));
                    if (item != null) {
                        ImageDraw.startSprite(item);
                    }
                }
            }
        }
    }

    static {
        // Registers the class with id 39 before the images and table are set up.
        Static.regClass(39);
        cinitclone();
    }

    /**
     * Resets every static to its default; nothing in this class reloads the images afterward
     * except cinitclone.
     */
    public static void clears() {
        scrollOffset = 0;
        totalHeight = 0;
        cursorImage = null;
        bgImage = null;
        maxSpeed = 0;
        delay = 0;
        encodedText = null;
    }

    public static void cinitclone() {
        // Sets the class's own table first, then loads the background and the cursor image from
        // paths decoded from the shared table in ValueAccessors. Each path is built from a start,
        // a length and a key that are mixed from several seed and mask values.
        encodedText = new short[]{2635, 2572, 2560, 2635, 2566, 2576, 2570, 2568, 2598, 2573, 2563, 2644, 2634, 2580, 2570, 2563, 2543, 2472, 2468, 2543, 2466, 2484, 2478, 2476, 2434, 2473, 2471, 2545, 2542, 2480, 2478, 2471};
        short[] encodedStrings = ValueAccessors.getEncodedText();
        int keyLength = GuardedAccessors.mix(BitUtil.getSeed());
        bgImage = decodeImage(BitUtil.decodeString(encodedStrings, 0x1ac620 ^ GuardedAccessors.mix(Board.getSeed()), 0x1ac1d9 ^ GuardedAccessors.mix(ImageDraw.getSeed()), keyLength ^ 0x1ab80d));
        short[] encodedStrings1 = ValueAccessors.getEncodedText();
        int keyLength1 = GuardedAccessors.mix(ImageDraw.getMask());
        // The cursor image is loaded through decodeImage like the background, so it can also end
        // up null if the counter tests fail.
        cursorImage = decodeImage(BitUtil.decodeText(encodedStrings1, 0xdbf8 ^ GuardedAccessors.mix(BitUtil.getMask()), 0x1aab73 ^ GuardedAccessors.mix(GuardedAccessors.getMask()), keyLength1 ^ 0x1ac084));
    }
}
