package unnamed;

import java.util.Vector;
import main.StringDecoder;

/** Static forwarders and guards used by the screens, fonts and text code. */
public class GameState {
    /**
     * Identity: the value comes back unchanged, as it does in keyOf.
     */
    public static int unmask(int value) {
        return value;
    }

    public static char charAt(String s, int index) {
        // Throws StringIndexOutOfBoundsException unless index is 0 to length-1.
        return s.charAt(index);
    }

    public static void addLine(Vector lines, String line) {
        lines.addElement(line);
    }

    public static int sizeOf(Vector lines) {
        return lines.size();
    }

    public static String trim(String s) {
        // Drops leading and trailing characters up to space; a null string throws
        // NullPointerException.
        return s.trim();
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeLiteral(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeConstant(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int buttonDataLength() {
        return 0x1aaae6;
    }

    public static int captionDataKey() {
        return 0;
    }

    public static int captionDataLength() {
        return 0xdc30;
    }

    public static int dialogNameStart() {
        return 0x1abd36;
    }

    public static int footerDataStart() {
        return 0x1aacea;
    }

    public static int headerImageStart() {
        return 0x1abf6e;
    }

    public static int hintDataLength() {
        return 0x1aa709;
    }

    public static int italicImageLength() {
        return 0x1ab287;
    }

    public static int labelDataLength() {
        return 0x1aaf73;
    }

    public static int labelImageLength() {
        return 0x1abe51;
    }

    public static int largeDataKey() {
        return 0;
    }

    public static int monoImageLength() {
        return 0x1ab2d3;
    }

    public static int noteImageKey() {
        return 0;
    }

    public static int titleNameLength() {
        return 0x1aae85;
    }

    public static int tooltipDataKey() {
        return 0;
    }

    public static int tooltipImageKey() {
        return 0x1aac38;
    }

    /** The countdown set in the countdown form, in milliseconds. */
    public static long countdownMillis;
    /**
     * getDefault, getFont and getFontMain all return the same main font object.
     */
    public static BitmapFont getDefault() {
        return BitmapFont.fontMain;
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    public static int keyOf(int value) {
        return value;
    }

    /** The text-entry helper's command on the right soft key; null while there is no helper. */
    public static Sprite getNextSprite(SharedTimerCore focus) {
        // The null check lets callers ask before a text-entry helper exists.
        return focus == null ? null : focus.retryTimer;
    }

    public static int getRemoteKeySeed() {
        return 0;
    }

    /**
     * Returns the builder's text as it stands; nothing is measured.
     */
    public static String widthOf(StringBuilder sb) {
        return sb.toString();
    }

    /** The font drawn under a label as its outline. */
    public static BitmapFont getAlignment() {
        return BitmapFont.fontBold;
    }

    /** The menu strip's popup command. */
    public static Sprite getIndexOf(GameBoard menu) {
        return GameBoard.getPopup(menu);
    }

    /** The text-entry helper is there and active. */
    public static boolean isOwned(SharedTimerCore focus) {
        // Checks focus for null first, so a missing helper reads as not owned.
        return focus != null && focus.dirty;
    }

    /** The text-entry helper's command on the fire key. */
    public static Sprite getSpriteX(SharedTimerCore focus) {
        // No null check here, unlike getNextSprite: a null focus throws NullPointerException, so
        // test isOwned first.
        return focus.spareTimer;
    }

    /** The command's soft key was pressed with the pointer. */
    public static boolean wasPressed(Sprite sprite) {
        return GameScreen3.isPointerHit(sprite);
    }

    public static String decodeArray(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeShorts(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int[] getBottomIndices(MenuScreen screen) {
        return screen.bottomIndices;
    }

    public static BitmapFont getFontMain() {
        return BitmapFont.fontMain;
    }

    /**
     * The bold font, the same object that getAlignment returns.
     */
    public static BitmapFont getFontStyle() {
        return BitmapFont.fontBold;
    }

    public static int getSelectedIndex(MenuScreen screen) {
        return screen.selectedIndex;
    }

    /** The game's step the character choice's back command goes to: 0, the log-in. */
    public static int getSharedIndex() {
        return 0;
    }

    /** Hands the chosen character's name to the sender. */
    public static void setTextPair(PacketSender sender, String name) {
        // The name goes as the only string, with no int arguments.
        sender.send(PacketSender.SELECT, new int[0], new String[] {name});
    }

    public static void setState(int state) {
        // Writes main.App.state directly, with no check on the value.
        main.App.state = state;
    }
}
