/*
 * Static forwarders for the effect and menu-strip code: text decoding over short tables, fixed int
 * constants, TimedEffect and Spritesheet reads through their guarded getters, GameBoard state
 * reads, and SyncVector edits. None of them keeps state; each is one call or one field read.
 */
package unnamed;

public class FieldAccessors {
    /**
     * Goes straight to StringDecoder, while decodeKeyed, decodeSeq and decodeSegment route the
     * same four arguments through PageTable's guarded decoders.
     */
    public static String decodeText(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String intText(int value) {
        return String.valueOf(value);
    }

    public static int pageOf(PageTable page) {
        return page.page;
    }

    public static String decodeKeyed(short[] table, int start, int length, int key) {
        return PageTable.guardedDecodeSection(table, start, length, key);
    }

    public static String decodeSeq(short[] table, int start, int length, int key) {
        return PageTable.guardedDecodeText(table, start, length, key);
    }

    public static String decodeSegment(short[] table, int start, int length, int key) {
        return PageTable.guardedDecodeRange(table, start, length, key);
    }

    /**
     * Each constant getter returns the same value on every call.
     */
    public static int mediumTailStart() {
        return 0x1aab13;
    }

    public static int narrowTailStart() {
        return 0x1aba69;
    }

    public static int tightHeadKey() {
        return 0x1aa1e9;
    }

    public static int wideTailStart() {
        return 0x1abeb6;
    }

    /** The effect images by key (TimedImage). */
    public static SyncTable stateTable() {
        return TimedEffect.getActiveEffects();
    }

    /** The table key of an effect index. */
    public static String keyOf(int index) {
        // Index 12 gives "12", the plain decimal form with no padding.
        return String.valueOf(index);
    }

    public static int keySource() {
        return 0x1ab696;
    }

    /**
     * Goes straight to the SyncVector with no check for duplicates here.
     */
    public static void addEffect(SyncVector list, Object effect) {
        list.addElement(effect);
    }

    public static void removeEffect(SyncVector list, Object effect) {
        list.removeElement(effect);
    }

    /**
     * Returns the array field itself, so writes into it change the sprite's own layers;
     * rightIndicesOf does the same for a layer.
     */
    public static Layer[] layersOf(LevelData sprite) {
        return sprite.layers;
    }

    public static short[] rightIndicesOf(Layer layer) {
        return layer.rightIndices;
    }

    public static LevelData[] sprites() {
        return TimedEffect.getSprites();
    }

    /**
     * Visibility is decided inside TimedEffect.isVisible.
     */
    public static boolean isActive(TimedEffect effect) {
        return TimedEffect.isVisible(effect);
    }

    public static int regionTop(Region region) {
        return region.top;
    }

    public static int posYOf(TimedEffect effect) {
        return TimedEffect.posYSafe(effect);
    }

    /**
     * The arguments pass on in the same order: image, source rectangle, transform, then
     * destination point and anchor.
     */
    public static void drawRegion(ScaledGraphics g, javax.microedition.lcdui.Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        TimedEffect.drawRegionSafe(g, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static String decodeCharsAt(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int keyD() {
        return 0x1ac62b;
    }

    public static int keyF() {
        return 0x1aa74b;
    }

    /**
     * Reads the image's interval field.
     */
    public static long lastUsedOf(TimedImage image) {
        return image.interval;
    }

    /**
     * Two guarded steps: the sheet's image first, then that image's height.
     */
    public static int fullLength(Spritesheet sheet) {
        return Spritesheet.checkedImageHeight(Spritesheet.checkedImage(sheet));
    }

    /**
     * The step from checkedStep, not the image height that fullLength gives.
     */
    public static int heightOf(Spritesheet sheet) {
        return Spritesheet.checkedStep(sheet);
    }

    /** Height of the menu strip's cells. */
    public static int getCellHeight(GameBoard board) {
        // Read through GameBoard's static getter with the board passed in.
        return GameBoard.getCellHeight(board);
    }

    /** The menu strip's header command (the left soft key runs it). */
    public static Sprite getFieldOwner(GameBoard board) {
        return GameBoard.getHeader(board);
    }

    /** Font of the menu strip's labels. */
    public static BitmapFont getFont() {
        return BitmapFont.fontSmall;
    }

    public static int getSize(SyncVector list) {
        return list.size();
    }

    /** Ticks left before the menu strip runs its selected item (0: none pending). */
    public static int getStateValue(GameBoard board) {
        return GameBoard.getState(board);
    }

    public static int getVelocity(GameBoard board) {
        return GameBoard.getVelocity(board);
    }

    /** The listener the command runs on. */
    public static Listener getPhase(Sprite command) {
        return command.listener;
    }

    /** Whether the command's button was tapped. */
    public static boolean isTargetMatch(Sprite command) {
        // GameState.wasPressed asks GameScreen3 whether the pointer hit this command.
        return GameState.wasPressed(command);
    }

    /** The entry of the open NPC menu listed under key, or null. */
    public static MenuEntry lookupEntry(MenuEntry menu, String key) {
        return menu.find(key);
    }

    public static void clearItems(SyncVector list) {
        list.removeAllElements();
    }

    /** The list now holds the entry's own entries. */
    public static void setSlot(SyncVector list, MenuEntry entry) {
        // The argument order flips: the entry is asked to list into the vector, so listInto
        // decides what gets added.
        entry.listInto(list);
    }

    public static void addItem(SyncVector list, Object item) {
        list.addElement(item);
    }
}
