package unnamed;

/** Static forwarders used by the options menu. */
public class ImageDraw {
    /** Saves the chosen option under name in the record store. */
    public static void apply(String name, int choice) {
        // The name is the record key, so saving again under the same name replaces the earlier
        // choice.
        Rms.saveInt(name, choice);
    }

    public static int normalizeAngle(int angle) {
        return GuardedAccessors2.angleIndex(angle);
    }

    public static byte[] getFrameTable() {
        return Bullet.getKindsChecked();
    }

    public static int getBulletX(Bullet bullet) {
        return Bullet.getX2Checked2(bullet);
    }

    public static int getBulletY(Bullet bullet) {
        return Bullet.getY2Checked(bullet);
    }

    public static Tag getTagOf(Bullet bullet) {
        return Bullet.getWorldChecked(bullet);
    }

    public static int getTagLimit(Tag tag) {
        return tag.y;
    }

    public static void updateEffect(Effect effect) {
        effect.update();
    }

    public static int guardValue() {
        return 0;
    }

    public static int guardState() {
        return -1;
    }

    public static int getAccentColor() {
        return UiPainter.colorAccent;
    }

    public static int getSpriteWidth(Sprite sprite) {
        return sprite.width;
    }

    public static int getSpriteHeight(Sprite sprite) {
        return sprite.height;
    }

    public static int getCenterX() {
        // Integer division rounds down: a width of 241 gives a centre of 120.
        return main.Engine.getWidth() / 2;
    }

    public static int keyY() {
        return 0;
    }

    public static SyncVector getNames(TabModel model) {
        return model.tabNames;
    }

    /** First line of a new chat tab (its text is not in the code). */
    public static String keyAc() {
        return "";
    }

    public static String getText(BpHolder tab) {
        return tab.label;
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeRange3(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int keyG() {
        return 0x1abdc6;
    }

    public static int keyI() {
        return 0x1aaf01;
    }

    public static int keyQ() {
        return 0x1abde0;
    }

    public static int keyS() {
        return 0;
    }

    public static int keyAa() {
        return 0xdc6c;
    }

    public static int getCounter() {
        return 0;
    }

    /** Whether the first-run choice screen's animated background runs. */
    public static boolean enabled;
    public static int mix(int value) {
        // Identity: every int, negatives included, comes back unchanged.
        return value;
    }

    /** The animated background; its pictures are not in the program, so it is filled plain. */
    public static void drawBackground(ScaledGraphics g) {
        // Covers the whole screen from (0, 0), using the engine's width and the board's screen
        // height.
        UiPainter.fillBackground(0, 0, main.Engine.getWidth(), main.Board.getScreenHeight(), g);
    }

    public static int getAnchorX(OptionsMenu menu) {
        return OptionsMenu.boxXOf(menu);
    }

    /** Title of the first-run choice (its text is not in the code). */
    public static String getLabel() {
        return "";
    }

    /** Colour of the selected row and of the title's frame. */
    public static int getColor() {
        return UiPainter.colorAccent;
    }

    public static void drawRoundRect(ScaledGraphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        // Fills the rounded box; no outline is drawn.
        g.fillScaledRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    /** Moves the animated background on; its pictures are not in the program, so there is nothing to move. */
    public static void tick() {
    }

    /** Lays out the animated background; its pictures are not in the program, so there is nothing to place. */
    public static void layout() {
    }

    /** Listener of the back soft key (8885): the running game (App). */
    public static Listener getListener() {
        // GameCanvas.instance must already be set, and the cast throws ClassCastException if the
        // session is not a Listener.
        return (Listener) GameCanvas.instance.session;
    }

    public static int getCounterG() {
        return -1;
    }

    public static int getCounterH() {
        return 0;
    }

    /** The key flags have been taken. */
    public static void clearTransient() {
        BitUtil.reset();
    }

    /** The menu strip's popup command (an entry that opens entries of its own); null when none. */
    public static Sprite getCursorTarget(GameBoard board) {
        // Callers must check for null before using the result.
        return GameBoard.getPopup(board);
    }

    /** The menu strip's shown (eased) scroll position. */
    public static int getDelay() {
        return GameBoard.getDelay();
    }

    /** The menu strip's close button (none in touch mode). */
    public static Sprite getDialogTarget(GameBoard board) {
        return GameBoard.getFooter(board);
    }

    /** Picture of the menu strip's close button (it is not in the program). */
    public static javax.microedition.lcdui.Image getFooterImage() {
        // Always null, so anything that draws it must allow for a missing image.
        return null;
    }

    /** Picture of the menu strip's header command (it is not in the program). */
    public static javax.microedition.lcdui.Image getHeaderImage() {
        // Always null, like the other menu strip pictures.
        return null;
    }

    /** Picture of the menu strip's popup command (it is not in the program). */
    public static javax.microedition.lcdui.Image getPopupImage() {
        // Always null, like the other menu strip pictures.
        return null;
    }

    /** Frames the menu strip's running drag has lasted. */
    public static int getIdleValue(GameBoard board) {
        return GameBoard.getIdleCount(board);
    }

    public static String getKeyOf(MenuEntry entry) {
        return entry.key;
    }

    public static int getMask() {
        return 0;
    }

    /** The menu strip's scroll target. */
    public static int getScrollOffset() {
        return GameBoard.getScrollOffset();
    }

    public static int getSeed() {
        return 0x1ac1d9;
    }

    /** Whether the menu strip is open. */
    public static boolean isActive(GameBoard board) {
        // Read straight from the board's dirty flag; no other state is checked.
        return board.dirty;
    }

    /** Runs the command. */
    public static void startSprite(Sprite command) {
        command.run();
    }

    /** The data the command is run with. */
    public static Object getSlotIndex(Sprite command) {
        return command.data;
    }

    public static void drawImage(ScaledGraphics g, javax.microedition.lcdui.Image image, int x, int y, int anchor) {
        // The anchor is passed through unchanged, with the same meaning as in Graphics.drawImage.
        GameBoard.drawImageGuarded(g, image, x, y, anchor);
    }
}
