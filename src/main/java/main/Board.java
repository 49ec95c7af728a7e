/*
 * Gathers one-line static methods that hand calls and reads on to other classes: text decoding
 * through StringDecoder, reads of shared state such as App's current screen and key flags,
 * Config's player and unit lists and Widget's drawing lists, and packet sends through
 * PacketSender. Many members return fixed literals and read nothing. The class keeps no instance
 * state, and its one field, formValues, is a shared array handed out as is. Several names are
 * overloaded on parameter type, so the static type of the argument at the call site picks which
 * method runs.
 */
package main;

import unnamed.ConnectionManager;
import unnamed.DescriptorHolder;
import java.io.DataOutputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import unnamed.ScaledGraphics;
import unnamed.BitmapFont;
import unnamed.CountdownForm;
import unnamed.GameCanvas;
import unnamed.GameScreen3;
import unnamed.GameBoard;
import unnamed.Config;
import unnamed.TextItem;
import unnamed.Paginator;
import unnamed.UiPainter;
import unnamed.BitUtil;
import unnamed.EntryScreen;
import unnamed.SharedTimerCore;
import unnamed.Sprite;
import unnamed.TabModel;
import unnamed.BpHolder;
import unnamed.SyncVector;
import unnamed.SpeechBubble;
import unnamed.Widget;

/** Static forwarders and guards used across the program. */
public class Board {
    /**
     * Returns the same buffer it appended to, so calls chain; a null s appends the four characters
     * "null", as StringBuffer.append(String) does.
     */
    public static StringBuffer append(StringBuffer sb, String s) {
        return sb.append(s);
    }

    /**
     * The int is appended as decimal text, with a leading '-' when negative, so -7 appends "-7".
     */
    public static StringBuffer appendInt(StringBuffer sb, int v) {
        return sb.append(v);
    }

    /**
     * Math.random gives a double from 0.0 up to, but not including, 1.0.
     */
    public static double random() {
        return Math.random();
    }

    /**
     * A fixed literal: probeA and probeB both return 0 and read no state, so the order in which
     * they are called makes no difference.
     */
    public static int probeA() {
        return 0;
    }

    public static int probeB() {
        return 0;
    }

    public static int seedB() {
        return 0x1aaf05;
    }

    public static int seedC() {
        return 0x1ac0a6;
    }

    public static int seedF() {
        return 0x1ab681;
    }

    /**
     * writeInt puts four bytes, high byte first, so 258 goes out as 00 00 01 02; any IOException
     * from the stream reaches the caller.
     */
    public static void writeCount(java.io.DataOutputStream out, int count) throws java.io.IOException {
        out.writeInt(count);
    }

    /**
     * writeUTF puts a two-byte length followed by the modified UTF-8 bytes; text whose encoding
     * exceeds 65535 bytes throws UTFDataFormatException instead of being written.
     */
    public static void writeString(java.io.DataOutputStream out, String s) throws java.io.IOException {
        out.writeUTF(s);
    }

    /**
     * Passes its four arguments unchanged to StringDecoder.fromShorts. Most decode-style
     * forwarders below make the very same call (decodeBlock, decodeRun and decodeCharsC are the
     * exceptions), so with the same arguments one can stand in for another.
     */
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeRange2(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Returns the literal 1 on every call and reads no state.
     */
    public static int stateGuard() {
        return 1;
    }

    public static int levelGuard() {
        return -1;
    }

    public static int stateCode() {
        return 0;
    }

    public static int modeCode() {
        return 1;
    }

    public static int levelCode() {
        return 1;
    }

    public static int getPollState() {
        return 1;
    }

    public static int busyFlag() {
        return 1;
    }

    public static int lvlFlag() {
        return -1;
    }

    public static int countFlag() {
        return 1;
    }

    /**
     * Gives the Vector's element count, not a position: a three-element list gives 3; an argument
     * that is not a Vector throws ClassCastException.
     */
    public static int indexOf(Object list) {
        return ((java.util.Vector) list).size();
    }

    public static int getSendState() {
        return -1;
    }

    public static int stateH() {
        return -1;
    }

    public static int stateI() {
        return 1;
    }

    public static int stateJ() {
        return 0;
    }

    public static int fieldGuard() {
        return 1;
    }

    public static int codecGuard() {
        return -1;
    }

    public static int cellGate() {
        return 1;
    }

    public static int maxGate() {
        return 0;
    }

    public static int cellLimit() {
        return -1;
    }

    public static int keyM() {
        return 0x1ac5a4;
    }

    public static String decodeAt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeCmd(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** The value as at least two digits, e.g. 2 gives "02". */
    public static String twoDigits(long v) {
        return (v < 10 ? "0" : "") + v;
    }

    /**
     * The cast throws ClassCastException unless session is a ConnectionManager; the count is read
     * straight from its bytesSent field.
     */
    public static int bytesSentOf(Object session) {
        return ((ConnectionManager) session).bytesSent;
    }

    /**
     * Reads ConnectionManager's static mode, so no session object is needed; the value comes back
     * as a byte.
     */
    public static byte currentState() {
        return ConnectionManager.mode;
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * getOut and getPending read the same session field, so both hand back the same
     * DescriptorHolder.
     */
    public static DescriptorHolder getOut(ConnectionManager session) {
        return session.session;
    }

    public static DescriptorHolder getPending(ConnectionManager session) {
        return session.session;
    }

    /**
     * isActive(ConnectionManager) and isRunning read the same ready flag, so they always agree.
     */
    public static boolean isActive(ConnectionManager session) {
        return session.ready;
    }

    public static boolean isRunning(ConnectionManager session) {
        return session.ready;
    }

    /**
     * Reads ConnectionManager's static closing flag; no session is consulted.
     */
    public static boolean isSuspended() {
        return ConnectionManager.closing;
    }

    /**
     * XOR with 1 flips the lowest bit, so 0xdc16 becomes 0xdc17; the other literals written with
     * "^ 1" in this class work the same way.
     */
    public static int prefixLengthSeed() {
        return 0xdc16 ^ 1;
    }

    public static int separatorKeySeed() {
        return 0x1acb97;
    }

    public static int suffixOffsetSeed() {
        return 0x1ac62a;
    }

    /**
     * Unboxes an Integer; any other type throws ClassCastException and null throws
     * NullPointerException. toInt, intValue and intValueOf do the same.
     */
    public static int readInt(Object value) {
        return ((Integer) value).intValue();
    }

    /**
     * Returns its argument unchanged.
     */
    public static int seedValue(int seed) {
        return seed;
    }

    /**
     * Only the low 16 bits are written, high byte first, so 0x12345 goes out as the two bytes 0x23
     * 0x45.
     */
    public static void writeShort(DataOutputStream out, int value) throws IOException {
        out.writeShort(value);
    }

    /**
     * notifyAll wakes every thread waiting on lock; the caller must hold lock's monitor (be inside
     * synchronized on it), or IllegalMonitorStateException is thrown.
     */
    public static void notifyOn(Object lock) {
        lock.notifyAll();
    }

    /**
     * category and itemTypeCode both read def.kind, so they always return the same value.
     */
    public static int category(unnamed.ItemDef def) {
        return def.kind;
    }

    /**
     * Forwards to ScaledGraphics.guardedImageWidth; nothing is scaled here.
     */
    public static int imageWidth(Image img) {
        return ScaledGraphics.guardedImageWidth(img);
    }

    public static void drawImageAt(Graphics g, Image img, int x, int y, int anchor) {
        // Takes the plain Graphics, not a ScaledGraphics, and forwards it to
        // ScaledGraphics.guardedDrawImage.
        ScaledGraphics.guardedDrawImage(g, img, x, y, anchor);
    }

    public static String fontName() {
        return BitmapFont.getDefaultStringChecked();
    }

    public static short[] glyphCodesOf(BitmapFont font) {
        return BitmapFont.getGlyphCodesChecked();
    }

    public static String decodeLiteral(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeConstant(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * The call runs a's equals, so a must not be null; for String arguments the comparison is
     * case-sensitive.
     */
    public static boolean equalsObject(Object a, Object b) {
        return a.equals(b);
    }

    public static int toInt(Object value) {
        return ((Integer) value).intValue();
    }

    /**
     * Fixed literals: each of these returns the same number on every call and reads no state.
     */
    public static int bodyImageStart() {
        return 0xdd01;
    }

    public static int boldDataLength() {
        return 0x1aab93;
    }

    public static int boldImageKey() {
        return 0;
    }

    public static int buttonImageKey() {
        return 0;
    }

    public static int defaultStringLength() {
        return 0x1ac988;
    }

    public static int dialogNameKey() {
        return 0xdfc5;
    }

    public static int labelDataKey() {
        return 0;
    }

    public static int largeDataStart() {
        return 0x1ac0d9;
    }

    public static int mainDataKey() {
        return 0;
    }

    public static int mainDataStart() {
        return 0x1aa72c;
    }

    public static int mainImageKey() {
        return 0;
    }

    public static int statusImageLength() {
        return 0x1ab713;
    }

    public static int statusImageStart() {
        return 0x1ab524;
    }

    /**
     * boardState and boardLevel both return -1 on every call.
     */
    public static int boardState() {
        return -1;
    }

    public static int boardLevel() {
        return -1;
    }

    /** Whether a chosen command's label is the given one. */
    public static boolean matchesCommand(String label, String other) {
        // Case-sensitive String.equals; label must not be null, while a null other simply gives
        // false.
        return label.equals(other);
    }

    /**
     * BitmapFont's constructor registers each font here. The class registry (unnamed.Static) keeps
     * class ids only, and BitmapFont's id is entered by its static block, so no per-font record is kept.
     */
    public static void register(Object obj) {
    }

    public static int keyA() {
        return 0x1ab6f2;
    }

    public static int keyB() {
        return 0x1ac945;
    }

    public static int keyD() {
        return 0x1abdb3;
    }

    public static int keyF() {
        return 0;
    }

    public static int keyG() {
        return 0x1ac586;
    }

    public static String decodeRaw(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeSpan(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String readText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static java.util.Enumeration keysOf(java.util.Hashtable table) {
        // keys() enumerates the Hashtable's keys in no fixed order.
        return table.keys();
    }

    public static boolean hasMore(java.util.Enumeration e) {
        return e.hasMoreElements();
    }

    public static Object nextKey(java.util.Enumeration e) {
        // nextElement throws NoSuchElementException once hasMore would return false, so test
        // hasMore before each call.
        return e.nextElement();
    }

    public static int tableSeed() {
        return 0;
    }

    /**
     * Overloads are chosen by static type: a Unit4 or TimedEffect held in an Object variable lands
     * here and fails the Hashtable cast, so cast at the call site to reach sizeOf(Unit4) or
     * sizeOf(TimedEffect).
     */
    public static int sizeOf(Object table) {
        return ((java.util.Hashtable) table).size();
    }

    /**
     * Same Hashtable size as sizeOf(Object) and hashSize.
     */
    public static int sizeOfObject(Object table) {
        return ((java.util.Hashtable) table).size();
    }

    public static int getCount() {
        return 1;
    }

    public static int getDepthFlag() {
        return 0;
    }

    public static int imageState() {
        return 1;
    }

    public static int loadState() {
        return 0;
    }

    public static int tableState() {
        return -1;
    }

    public static int getDepth() {
        return -1;
    }

    public static int getEnabled() {
        return 1;
    }

    public static int limitC() {
        return 0;
    }

    public static int limitG() {
        return 0;
    }

    public static int value() {
        return 1;
    }

    public static int stage() {
        return -1;
    }

    public static int itemIndex(Object text) {
        // Integer.parseInt reads signed decimal text, so "12" gives 12 and "-3" gives -3; empty,
        // null or non-digit text throws NumberFormatException.
        return Integer.parseInt((String) text);
    }

    public static int addItem(Object form, Object item) {
        // Form and item are both passed as Object to CountdownForm.guardAppend, whose int result
        // is returned unchanged.
        return CountdownForm.guardAppend(form, item);
    }

    public static void addCommand(Object displayable, Object command) {
        CountdownForm.guardAddCommand(displayable, command);
    }

    /** The key flags the screens act on. */
    public static boolean[] getFlags() {
        // Returns the live App.keyFlags array, not a copy: setting or clearing a slot through it
        // changes what every screen sees.
        return App.keyFlags;
    }

    /** The screen height in the canvas's scaled pixels. */
    public static int getBoardHeight() {
        // Integer division: a height of 321 with a cell size of 2 gives 160, the remainder
        // dropped; a cell size of 0 throws ArithmeticException.
        return GameCanvas.heightOf(GameCanvas.instance) / ValueAccessors.cellSize(GameCanvas.instance);
    }

    /** The screen height in the canvas's scaled pixels. */
    public static int getHeight() {
        // Same computation as getBoardHeight; screenHeight, viewHeight, getScreenHeight,
        // boardHeight and getBottomMargin all come back to one of these two.
        return GameCanvas.heightOf(GameCanvas.instance) / ValueAccessors.cellSize(GameCanvas.instance);
    }

    public static void translate(ScaledGraphics g, int x, int y) {
        // translateScaled takes scaled pixels; getTranslateX and getTranslateY read the result
        // back in the same units.
        g.translateScaled(x, y);
    }

    public static void clipRect(ScaledGraphics g, int x, int y, int width, int height) {
        // clipRect, setClipRect, setClip and fillBackground all end in the same setClipScaled
        // call.
        g.setClipScaled(x, y, width, height);
    }

    public static void setClipRect(ScaledGraphics g, int x, int y, int width, int height) {
        g.setClipScaled(x, y, width, height);
    }

    /** The translation's x in the canvas's scaled pixels. */
    public static int getOriginX(ScaledGraphics g) {
        // Divides the raw translation by the scale factor with Java's truncating division: 30 with
        // a factor of 2 gives 15, 31 gives 15 as well, and -3 gives -1.
        return ScaledGraphics.translateXOf(ScaledGraphics.graphicsOf(g)) / GuardedAccessors.scaleFactor();
    }

    /** The translation's y in the canvas's scaled pixels. */
    public static int getOriginY(ScaledGraphics g) {
        // The y side reads guardedTranslateY where the x side reads translateXOf.
        return ScaledGraphics.guardedTranslateY(ScaledGraphics.graphicsOf(g)) / GuardedAccessors.scaleFactor();
    }

    /** The translation's x in the canvas's scaled pixels. */
    public static int getTranslateX(ScaledGraphics g) {
        // Same value as getOriginX; viewX, canvasX and getClipX return it too.
        return ScaledGraphics.translateXOf(ScaledGraphics.graphicsOf(g)) / GuardedAccessors.scaleFactor();
    }

    /** The translation's y in the canvas's scaled pixels. */
    public static int getTranslateY(ScaledGraphics g) {
        return ScaledGraphics.guardedTranslateY(ScaledGraphics.graphicsOf(g)) / GuardedAccessors.scaleFactor();
    }

    /** Tells the screen being replaced that it is left. */
    public static void bindSprite(GameScreen3 previous) {
        // Only the screen passed in hears onLeave; App.currentScreen is not read or changed here.
        previous.onLeave();
    }

    /** The screen that is shown now. */
    public static GameScreen3 getCurrentSprite() {
        // Reads App.currentScreen as it is at the moment of the call; getCurrent returns the same
        // object typed as Object.
        return App.currentScreen;
    }

    /** The in-game menu strip while it is open, whose popup takes the centre soft key. */
    public static GameBoard getHoverSprite() {
        // With Config.menu null, && stops before dirty is read, so no NullPointerException;
        // drawBoard(Config.menu) sets dirty, after which this returns the menu.
        return Config.menu != null && Config.menu.dirty ? Config.menu : null;
    }

    public static int computeCode(Object o) {
        // The object's hashCode; getValue and boardValue(Object) return the same, and a null o
        // throws NullPointerException.
        return o.hashCode();
    }

    public static int getKey4() {
        return 0x1abaa8;
    }

    /** A random int from low up to (not including) high. */
    public static int randomRange(int low, int high) {
        // Engine.randomInt gets the width of the range: low 5 and high 8 call randomInt(3), and
        // adding 5 shifts the results to 5, 6 or 7.
        return low + Engine.randomInt(high - low);
    }

    public static int xOf(unnamed.Stats item) {
        // xOf returns the item's hp field.
        return item.hp;
    }

    public static void drawRegion(unnamed.Spritesheet sheet, int frame, int x, int y, int transform, int anchor, unnamed.ScaledGraphics g) {
        // The graphics is passed last, after transform and anchor, as drawFrame takes it.
        sheet.drawFrame(frame, x, y, transform, anchor, g);
    }

    /** cos(angle) * 1024 for an angle in degrees. */
    public static int cosOf(int angle) {
        // Computes the value: it calls cosTable(int) below, not the short[] table that the
        // no-argument cosTable returns.
        return cosTable(angle);
    }

    public static int absValue(int value) {
        // Math.abs leaves Integer.MIN_VALUE negative, as it has no positive int counterpart;
        // absValue, abs, distanceOk, absDiff and getAbsValue all share this.
        return Math.abs(value);
    }

    /** The map screen's list of world objects, updated and drawn each frame. */
    public static unnamed.SyncVector getBoard() {
        // The same list object that current() returns.
        return unnamed.Widget.widgets;
    }

    public static int getFrameRow(unnamed.Bullet bullet) {
        // getFrameRow returns Bullet.getTimerChecked for the bullet.
        return unnamed.Bullet.getTimerChecked(bullet);
    }

    /** The sprite transform the bullet sheet is drawn with. */
    public static int getPaletteIndex() {
        return unnamed.Bullet.getFrameChecked();
    }

    /** The map screen's list of effects, updated and drawn each frame above the world objects. */
    public static unnamed.SyncVector effects() {
        return unnamed.Widget.overlays;
    }

    public static int frame(unnamed.Effect effect) {
        return unnamed.Effect.guardedFrame(effect);
    }

    public static char codeAt(unnamed.CellRow type) {
        return type.code;
    }

    public static int baseX(unnamed.Effect effect) {
        return unnamed.Effect.guardedTileX(effect);
    }

    public static int widthOf(unnamed.Location frame) {
        // Returns frame.y, as offsetY does.
        return frame.y;
    }

    /** A random int from low up to (not including) high. */
    public static int randomBetween(int low, int high) {
        return low + Engine.randomInt(high - low);
    }

    public static int flockMode(unnamed.Flock flock) {
        // flockMode reads Flock.phaseOf, while flockPhase below reads Flock.modeOf.
        return unnamed.Flock.phaseOf(flock);
    }

    public static int flockPhase(unnamed.Flock flock) {
        return unnamed.Flock.modeOf(flock);
    }

    public static int abs(int value) {
        return Math.abs(value);
    }

    public static int carryYOf(unnamed.GlyphPlacer placer) {
        return unnamed.GlyphPlacer.readOffsetY(placer);
    }

    public static int[] offsets() {
        return unnamed.GlyphPlacer.readAdvances();
    }

    public static String decodeChunk(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeSlice(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int codeOf(Object spec) {
        return ((unnamed.Profile) spec).code;
    }

    public static String decodeBlock(short[] table, int start, int length, int key) {
        // Unlike the StringDecoder forwarders, decodeBlock and decodeRun go through PageTable's
        // guarded methods.
        return unnamed.PageTable.guardedDecodeRange(table, start, length, key);
    }

    public static String decodeRun(short[] table, int start, int length, int key) {
        return unnamed.PageTable.guardedDecodeSection(table, start, length, key);
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeCharsB(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeCharsC(short[] table, int start, int length, int key) {
        // Goes through RelativeTimeItem.stringIfPositiveB rather than StringDecoder.
        return unnamed.RelativeTimeItem.stringIfPositiveB(table, start, length, key);
    }

    public static int lengthOf(Object table) {
        // The cast needs a short[]; any other type throws ClassCastException.
        return ((short[]) table).length;
    }

    public static unnamed.RelativeTimeItem cloneRaw(unnamed.RelativeTimeItem item) {
        // copy() runs on the item; a null item throws NullPointerException.
        return item.copy();
    }

    public static long getTime(unnamed.RelativeTimeItem item) {
        // The long as stored on the item; timeOf below truncates it to int.
        return item.timestamp;
    }

    public static boolean isFlagged(unnamed.RelativeTimeItem item) {
        return item.flagged;
    }

    public static int getCode(unnamed.RelativeTimeItem item) {
        return item.code;
    }

    public static boolean isActive(unnamed.RelativeTimeItem item) {
        return item.active;
    }

    public static int itemTypeCode(unnamed.ItemDef def) {
        return def.kind;
    }

    public static String fetchEmptyString() {
        return "";
    }

    public static java.util.Calendar newCalendar() {
        // Calendar.getInstance gives a new calendar set to the current time in the default time
        // zone.
        return java.util.Calendar.getInstance();
    }

    public static String longToString(long value) {
        // Decimal text, so -42L gives "-42"; longText does the same.
        return String.valueOf(value);
    }

    public static int getX(unnamed.Coordinate point) {
        return point.x;
    }

    public static void paintAnim(unnamed.SpriteAnimation animation, unnamed.ScaledGraphics g, int x, int y) {
        animation.drawFrames(g, x, y);
    }

    public static void paintAnimAlt(unnamed.SpriteAnimation animation, unnamed.ScaledGraphics g, int x, int y) {
        animation.drawLayers(g, x, y);
    }

    public static int mediumHeadLength() {
        return 0xdc27;
    }

    public static int mediumToStart() {
        return 0x1aab4a;
    }

    public static int narrowFromKey() {
        return 0x1aa45d;
    }

    public static int narrowHeadLength() {
        return 0x1ac5ff;
    }

    public static int plainKey() {
        return 0x1abfdd;
    }

    public static int tightHeadStart() {
        return 0x1aa801;
    }

    public static int tightToStart() {
        return 0x1ac247;
    }

    public static int fetchBoardA() {
        return 0x1aaec3;
    }

    /** Whether the tile lies in the visible part of the map. */
    public static boolean isSelectedTile(unnamed.SpriteTile tile) {
        // The tile's attrM2 goes in as the first coordinate and targetY as the second.
        return GuardedAccessors.isOnScreen(tile.attrM2, tile.targetY);
    }

    public static unnamed.BitmapFont labelFont() {
        // labelFont and getSubFont both return BitmapFont.fontSmall.
        return unnamed.BitmapFont.fontSmall;
    }

    public static int offsetY(unnamed.Location frame) {
        return frame.y;
    }

    public static int keyC() {
        return 0x1ac186;
    }

    public static int keyS() {
        return 0x1ac51a;
    }

    public static int keyR() {
        return 0x1ac093;
    }

    /** The map screen's list of timed sprite effects, updated and drawn each frame. */
    public static unnamed.SyncVector pendingTable() {
        return unnamed.Widget.pending;
    }

    public static int sizeOf(unnamed.TimedEffect effect) {
        // sizeOf(TimedEffect) reads TimedEffect.layerSafe.
        return unnamed.TimedEffect.layerSafe(effect);
    }

    /** The parsed effect sprites by key (LevelData). */
    public static unnamed.SyncTable spriteTable() {
        return unnamed.TimedEffect.getPendingEffects();
    }

    public static short[] tableOf(unnamed.LevelData sprite) {
        return sprite.table;
    }

    public static java.util.Enumeration keysOf(unnamed.SyncTable table) {
        // Enumerates a SyncTable; keysOf(Hashtable) above is picked instead when the argument's
        // static type is Hashtable.
        return table.keys();
    }

    public static short indexOf(unnamed.TimedEffect effect) {
        // The id comes back as a short; widening it to int keeps the sign, so a negative id stays
        // negative.
        return unnamed.TimedEffect.safeTypeId(effect);
    }

    public static int hashSize(Object table) {
        return ((java.util.Hashtable) table).size();
    }

    public static unnamed.TimedImage stateOf(unnamed.TimedEffect effect) {
        return unnamed.TimedEffect.stateOf(effect);
    }

    public static int distanceOk(int delta) {
        return Math.abs(delta);
    }

    /** The map screen's list of world objects, updated and drawn each frame. */
    public static unnamed.SyncVector current() {
        return unnamed.Widget.widgets;
    }

    /** cos(angle) * 1024 for an angle in degrees. */
    public static int cosTable(int angle) {
        // Rounds half up: 0 gives 1024; 60 has a cosine of 0.5000000000000001, and times 1024 plus
        // 0.5 floors to 512; 90 has a cosine near 6e-17, so the 0.5 floors to 0; 180 gives
        // -1023.5, floored to -1024.
        return (int) Math.floor(Math.cos(Math.toRadians(angle)) * 1024 + 0.5);
    }

    /** The cosine table of GeoMath. */
    public static short[] cosTable() {
        // The no-argument overload reads GeoMath's stored table instead of computing.
        return app.core.GeoMath.cosValuesChecked();
    }

    /** The tangent table of GeoMath. */
    public static int[] tanTable() {
        return app.core.GeoMath.tanValuesChecked();
    }

    public static int guardLevel() {
        return 1;
    }

    public static int flagState() {
        return 0;
    }

    public static int checkState() {
        return 1;
    }

    public static int getMarker() {
        return -1;
    }

    public static int getState() {
        return 0;
    }

    public static int getPendingCount() {
        return 1;
    }

    /** The notice the ticker shows. */
    public static TextItem currentEntry() {
        return Paginator.gatedCurrent();
    }

    /** Width of the shown notice. */
    public static int labelWidth() {
        return Paginator.gatedOffset();
    }

    public static int keySeed() {
        return 0x1ab607;
    }

    public static int getKeyIndex() {
        return 0;
    }

    public static boolean sameText(String a, String b) {
        // Case-sensitive String.equals; a must not be null. matches(String, String), equalsName
        // and equals do the same.
        return a.equals(b);
    }

    public static boolean matches(String a, String b) {
        return a.equals(b);
    }

    /** The player's own unit, whose effects stay when units leave the map. */
    public static unnamed.Unit4 noTarget() {
        // Config.player itself, the same unit that currentUnit, getPlayer and the other player
        // readers below return.
        return unnamed.Config.player;
    }

    /** The map's units (tiles among them). */
    public static unnamed.SyncVector units() {
        return unnamed.Config.units;
    }

    /** The index of the player's unit in the map's units, or -1. */
    public static int selectedIndex() {
        return unnamed.Config.units.indexOf(unnamed.Config.player);
    }

    /** The map unit at index, or null. */
    public static unnamed.Unit4 unitAt(int index) {
        // The bounds test runs before elementAt, so with three units an index of 3 or -1 yields
        // null instead of throwing.
        return index >= 0 && index < unnamed.Config.units.size() ? (unnamed.Unit4) unnamed.Config.units.elementAt(index) : null;
    }

    public static int selectedLevel(int index) {
        // unitAt is called twice, once to test for null and once to read level; an index out of
        // range gives 0.
        return unitAt(index) == null ? 0 : unitAt(index).level;
    }

    /** The map view's height. */
    public static int areaHeight() {
        // areaHeight and getMidY both read Camera.instance.height.
        return unnamed.Camera.instance.height;
    }

    public static int getFlagCode() {
        return -1;
    }

    public static int getGlyphCount() {
        return 1;
    }

    public static int guardValue() {
        return 0;
    }

    public static int guardState() {
        return 1;
    }

    public static int guardFlag() {
        return 0;
    }

    public static int marker() {
        return 1;
    }

    public static int countGuard() {
        return 1;
    }

    public static int gate() {
        return 0;
    }

    public static int gateLevel() {
        return 1;
    }

    public static int readGuardStatus() {
        return 0;
    }

    public static int gateG() {
        return 1;
    }

    public static int gateH() {
        return -1;
    }

    public static int gateF() {
        return 1;
    }

    public static int flagE() {
        return 0;
    }

    public static int stateF() {
        return 0;
    }

    public static int boardCode() {
        return 1;
    }

    public static int flagGuard() {
        return 1;
    }

    public static int isNeutralGuard() {
        return -1;
    }

    public static int baseGuard() {
        return 0;
    }

    public static boolean isValid(unnamed.DataStore store) {
        // isValid reads the store's loaded flag.
        return store.loaded;
    }

    public static unnamed.SyncVector getItemList(unnamed.ItemPair pair) {
        return pair.second;
    }

    public static int getBound(int v) {
        return v;
    }

    public static int rowCountOf(Object list) {
        return ((java.util.Vector) list).size();
    }

    public static void fillRectangle(unnamed.ScaledGraphics g, int x, int y, int width, int height) {
        // fillRectangle and fillInset make the same fillScaledRect call with the same arguments.
        g.fillScaledRect(x, y, width, height);
    }

    public static void fillInset(unnamed.ScaledGraphics g, int x, int y, int width, int height) {
        g.fillScaledRect(x, y, width, height);
    }

    public static int[][] tileData() {
        // Returns the shared tileTable itself, so changes made through it are seen by TileRegion.
        return unnamed.TileRegion.tileTable;
    }

    public static short[] encodedArray() {
        return unnamed.TileRegion.encodedDataOrNull();
    }

    public static boolean isEnabled(unnamed.SpriteAnimation anim) {
        // isEnabled reads SpriteAnimation.checkReady, while isLoaded reads checkLoop.
        return unnamed.SpriteAnimation.checkReady(anim);
    }

    public static boolean isLoaded(unnamed.SpriteAnimation anim) {
        return unnamed.SpriteAnimation.checkLoop(anim);
    }

    public static void drawSprite(unnamed.ScaledGraphics g, javax.microedition.lcdui.Image img, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // srcX, srcY, width and height pick the region of img; transform and anchor then place it
        // at x and y.
        unnamed.CharacterSprite.drawRegionChecked(g, img, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static unnamed.SyncTable secondaryKey() {
        return unnamed.ResourceCache.secondaryStore;
    }

    public static int[] offsets(unnamed.Spritesheet sheet) {
        return unnamed.Spritesheet.offsets(sheet);
    }

    public static unnamed.BitmapFont getSubFont() {
        return unnamed.BitmapFont.fontSmall;
    }

    /** The bottom of the screen. */
    public static int getMidY() {
        return unnamed.Camera.instance.height;
    }

    public static int getOriginY(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readStartY(tracker);
    }

    public static int getVelocityY(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readDeltaY(tracker);
    }

    public static int getTargetX(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readX(tracker);
    }

    public static int getTargetY(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readY(tracker);
    }

    public static int sampleAngle(int[] sample) {
        return sample[0];
    }

    /** The font of plain text lines. */
    public static BitmapFont defaultFont() {
        return BitmapFont.fontMain;
    }

    public static int screenHeight() {
        return getHeight();
    }

    public static int viewHeight() {
        return getHeight();
    }

    public static void drawFrame(ScaledGraphics g, int x, int y, int width, int height) {
        UiPainter.drawFrame(x, y, width, height, g);
    }

    public static int getBorder() {
        // GameScreen3's static barHeight, the same for every screen.
        return GameScreen3.barHeight;
    }

    public static int getRowHeight() {
        return BitUtil.getRowHeight();
    }

    public static boolean isRunning() {
        // Reads GameCanvas's static running flag.
        return unnamed.GameCanvas.running;
    }

    public static int getStatusCode() {
        return 0;
    }

    public static int getScreenHeight() {
        return getBoardHeight();
    }

    public static int statusCode() {
        return -1;
    }

    public static int phaseCode() {
        return 0;
    }

    public static int level() {
        return 1;
    }

    public static int probeC() {
        return 1;
    }

    public static int activeLevel() {
        return 1;
    }

    public static int guard1() {
        return -1;
    }

    public static int guard2() {
        return 1;
    }

    public static int guard3() {
        return 1;
    }

    public static int getLevel() {
        return 0;
    }

    public static int getOffset() {
        return 0;
    }

    public static int boardValue() {
        return 1;
    }

    public static int getMode() {
        return -1;
    }

    public static int getRound() {
        return 0;
    }

    public static int viewX(unnamed.ScaledGraphics g) {
        return getOriginX(g);
    }

    public static int viewY(unnamed.ScaledGraphics g) {
        return getOriginY(g);
    }

    public static int canvasX(unnamed.ScaledGraphics g) {
        return getOriginX(g);
    }

    public static int canvasY(unnamed.ScaledGraphics g) {
        return getOriginY(g);
    }

    public static void setClip(unnamed.ScaledGraphics g, int x, int y, int width, int height) {
        clipRect(g, x, y, width, height);
    }

    public static int gridWidth(unnamed.GameCanvas canvas) {
        return unnamed.GameCanvas.widthGuarded(canvas);
    }

    public static void paintBoard(unnamed.ScreenView session, javax.microedition.lcdui.Graphics g) {
        unnamed.GameCanvas.paintGuarded(session, g);
    }

    /** The splash screen's tick count. */
    public static int getCount(Object task) {
        // Reads TickTask's static tickCount; currentTickCount below asks TickTask.getCount with
        // App.ticker instead.
        return unnamed.TickTask.tickCount;
    }

    public static int currentTickCount() {
        return unnamed.TickTask.getCount(App.ticker);
    }

    /** The effect downloads the map has asked for. */
    public static unnamed.SyncVector taskQueue() {
        // The Config.requests list itself.
        return unnamed.Config.requests;
    }

    public static int screenLevel() {
        return 1;
    }

    /** The command the chat bar was opened for. */
    public static Sprite getSprite(SharedTimerCore bar) {
        // The bar's target field.
        return bar.target;
    }

    public static boolean isEqual(String a, String b) {
        return a.equals(b);
    }

    public static void schedule(EntryScreen field, int maxLength) {
        // schedule only sets the field's maximum length.
        field.setMaxLength(maxLength);
    }

    /** Picture of the chat bar's send key; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getSpriteType() {
        // blankImage caches by width << 16 | height: 52 << 16 is 3407872, plus 20 makes key
        // 3407892, so every call after the first returns the same cached image.
        return App.blankImage(52, 20);
    }

    public static String mixKey(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int keyV() {
        return 0;
    }

    public static int keyX() {
        return -1;
    }

    public static int readyCount() {
        return 1;
    }

    public static SyncVector getTabs(TabModel model) {
        // The model's tabs list itself.
        return model.tabs;
    }

    public static void setText(BpHolder tab, String text) {
        // setText calls appendText on the tab.
        tab.appendText(text);
    }

    public static boolean equalsName(String a, String b) {
        return a.equals(b);
    }

    public static int hashOf(Object o) {
        return o.hashCode();
    }

    public static int keyO() {
        return 0x1aa7d9;
    }

    public static int keyT() {
        return 0x1aaacd;
    }

    public static int prefixCipherSeed() {
        return 0x1ac6a9;
    }

    public static BitmapFont font() {
        return defaultFont();
    }

    public static StringBuffer appendValue(StringBuffer sb, Object o) {
        // append(Object) goes through String.valueOf, so a null o appends "null".
        return sb.append(o);
    }

    /** Line the chat log is scrolled to: none is on screen. */
    public static int scrollIndex() {
        return -1;
    }

    public static int guardSign() {
        return -1;
    }

    /** The map screen's list of objects drawn above the world. */
    public static SyncVector getDrawList() {
        // getDrawList returns Widget.overlays, the same list as effects().
        return Widget.overlays;
    }

    /** The bubble a long message is chained through. */
    public static SpeechBubble currentBubble() {
        // SpeechBubble's static current bubble.
        return SpeechBubble.current;
    }

    public static String[] textLines(SpeechBubble bubble) {
        return SpeechBubble.linesOf(bubble);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String reveal(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String unscramble(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** Texts that StringDecryptor puts between its pieces: not in the code, so empty. */
    public static String[] fragments() {
        // A new array on each call, so a caller can fill its seven slots without touching another
        // caller's.
        return new String[] {"", "", "", "", "", "", ""};
    }

    /** How StringDecryptor shows an entry's value is not in the code: as written. */
    public static String formatValue(String value) {
        // Returns value unchanged.
        return value;
    }

    public static String resultOf(app.draw.StringDecryptor decryptor) {
        // The decryptor's result field.
        return decryptor.result;
    }

    public static int kindZeroSecondKey() {
        return 0xd7bf;
    }

    public static int kindOneSecondOffset() {
        return 0x1ab34a;
    }

    public static int kindOneSecondLength() {
        return 0x1ac263 ^ 1;
    }

    public static int kindOneFourthLength() {
        return 0x1ab6e3 ^ 1;
    }

    public static int kindOneTailKey() {
        return 0xde75;
    }

    public static int kindTwoHeadKey() {
        return 0x1aa12a;
    }

    public static int kindTwoSecondOffset() {
        return 0x1abd97;
    }

    public static int kindTwoTailKey() {
        return 0x1acece;
    }

    public static int kindFiveFourthOffset() {
        return 0x1aba87;
    }

    public static int intValue(Object value) {
        return ((Integer) value).intValue();
    }

    public static unnamed.PacketSender sender() {
        // PacketSender.get(); primaryKey, loadTaskKey, getQueue, getLabelSource and getCanvas all
        // return what this returns.
        return unnamed.PacketSender.get();
    }

    /** Where a missing detail picture or animation record is asked for: the session's sender. */
    public static unnamed.PacketSender primaryKey() {
        return sender();
    }

    /** Where a missing tile picture is asked for: the session's sender. */
    public static unnamed.PacketSender loadTaskKey() {
        return sender();
    }

    /** True once the session has exchanged its key, so requests can go out. */
    public static boolean isReady(unnamed.ConnectionManager session) {
        // isReady passes the session to BitUtil.isEncrypted.
        return unnamed.BitUtil.isEncrypted(session);
    }

    public static int getKeyOffset() {
        return 0x1ac8fe;
    }

    public static int getSalt() {
        return 0x1aab5a;
    }

    public static int key() {
        return 0x0;
    }

    /**
     * Fixed literals: the keyPart methods read no state and return the same number on each call.
     */
    public static int keyPart1() {
        return 0x1ac918;
    }

    public static int keyPart10() {
        return 0xdcf4;
    }

    public static int keyPart11() {
        return 0x1abbdd;
    }

    public static int keyPart12() {
        return 0x1ac242;
    }

    public static int keyPart13() {
        return 0x1ac056;
    }

    public static int keyPart14() {
        return 0x1ac988;
    }

    public static int keyPart15() {
        return 0x0;
    }

    public static int keyPart16() {
        return 0x1ac927;
    }

    public static int keyPart17() {
        return 0x1ac767;
    }

    public static int keyPart18() {
        return 0x0;
    }

    public static int keyPart19() {
        return 0x1aaf4d;
    }

    public static int keyPart2() {
        return 0x1aa7cc;
    }

    public static int keyPart20() {
        return 0x1ac154;
    }

    public static int keyPart21() {
        return 0x0;
    }

    public static int keyPart22() {
        return 0x0;
    }

    public static int keyPart23() {
        return 0x1abea8;
    }

    public static int keyPart24() {
        return 0x0;
    }

    public static int keyPart25() {
        return 0x0;
    }

    public static int keyPart26() {
        return 0x0;
    }

    public static int keyPart27() {
        return 0x1aadf0;
    }

    public static int keyPart28() {
        return 0x0;
    }

    public static int keyPart29() {
        return 0xdc2e;
    }

    public static int keyPart3() {
        return 0x0;
    }

    public static int keyPart4() {
        return 0x1ac94d;
    }

    public static int keyPart5() {
        return 0x1ac11d;
    }

    public static int keyPart6() {
        return 0x1aabba;
    }

    public static int keyPart7() {
        return 0x0;
    }

    public static int keyPart8() {
        return 0x1aae7c;
    }

    public static int keyPart9() {
        return 0x1aa70e;
    }

    public static int seedI() {
        return 0x0;
    }

    public static int constantB() {
        return 0x1ac9cb;
    }

    /** The player's hit points (the action state of a hunting task). */
    public static int actionState() {
        // Config.player must be set before this runs, or NullPointerException is thrown;
        // boardReady reports whether it is set.
        return unnamed.Config.player.hp;
    }

    /** The actors the next attack is aimed at. */
    public static unnamed.SyncVector activeList() {
        // activeList and obtainDest return the same BaseMover.targets list.
        return unnamed.BaseMover.targets;
    }

    public static unnamed.SyncVector obtainDest() {
        return unnamed.BaseMover.targets;
    }

    public static int actorMax(unnamed.Actor2 actor) {
        // The actor's maxHp field.
        return actor.maxHp;
    }

    public static int attrOf(unnamed.Unit4 unit) {
        // attrOf returns the unit's clan field.
        return unit.clan;
    }

    public static String buildString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String findAltName(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String findName(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeTail(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** True while no trade window is open. */
    public static boolean canAcceptTrade() {
        // Connection.instance must exist; the result is the inverse of its open flag.
        return !unnamed.Connection.instance.open;
    }

    public static int cardStart(unnamed.Card card) {
        // cardStart, cardTime and getStartTime all read card.start.
        return card.start;
    }

    public static int cardTime(unnamed.Card card) {
        return card.start;
    }

    public static int getStartTime(unnamed.Card card) {
        return card.start;
    }

    public static int cardType(unnamed.Card card) {
        return card.kind;
    }

    public static int cellCode(Object cell) {
        // Casts to Unit4 before reading kind; another type throws ClassCastException.
        return ((unnamed.Unit4) cell).kind;
    }

    public static int commandFor(unnamed.BaseMover mover) {
        // commandFor, commandOf and ownerOf read bestScore, while timerOf and rowOf read
        // searchDepth.
        return mover.bestScore;
    }

    public static int commandOf(unnamed.BaseMover mover) {
        return mover.bestScore;
    }

    public static int timerOf(unnamed.BaseMover mover) {
        return mover.searchDepth;
    }

    public static int ownerOf(unnamed.BaseMover mover) {
        return mover.bestScore;
    }

    public static int rowOf(unnamed.BaseMover mover) {
        return mover.searchDepth;
    }

    public static int indexOf(unnamed.CommandRouter router) {
        return router.searchDepth;
    }

    public static unnamed.Connection connection() {
        return unnamed.Connection.instance;
    }

    public static int countAll(Object list) {
        return ((java.util.Vector) list).size();
    }

    public static int countEntries(Object list) {
        return ((java.util.Vector) list).size();
    }

    public static int countMoves(Object list) {
        return ((java.util.Vector) list).size();
    }

    public static int measure(Object list) {
        return ((java.util.Vector) list).size();
    }

    /** The player's unit. */
    public static unnamed.Unit4 currentUnit() {
        // Config.player; every player accessor in this group returns the same object.
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 defaultSize() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 getActiveUnit() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 obtainCell() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 obtainSource() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 selectedCell() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 selectedUnit() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 self() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 getPlayer() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 getSelected() {
        return unnamed.Config.player;
    }

    public static unnamed.Unit4 getTarget() {
        return unnamed.Config.player;
    }

    /** Takes one step of the task toward the map, zone and spot. */
    public static void dispatchCommand(unnamed.BaseMover mover, int map, int zone, int x, int y) {
        // Four ints go to setBounds in this order: map, zone, x, y; moveTo(BaseMover, x, y) below
        // calls the two-int overload.
        mover.setBounds(map, zone, x, y);
    }

    public static void moveTo(unnamed.BaseMover mover, int x, int y) {
        mover.setBounds(x, y);
    }

    public static void moveTo(unnamed.SessionLoader session, int map, int zone, int x, int y) {
        // Forwards to SessionLoader.forwardMoveTo with the same argument order.
        unnamed.SessionLoader.forwardMoveTo(session, map, zone, x, y);
    }

    public static Object getCurrent() {
        return App.currentScreen;
    }

    /** The map the player is on. */
    public static unnamed.Room getGrid() {
        // Room's static current map.
        return unnamed.Room.current;
    }

    public static int getKind(unnamed.Unit4 unit) {
        return unit.kind;
    }

    public static int kindOf(unnamed.Unit4 unit) {
        return unit.kind;
    }

    public static unnamed.PacketSender getQueue() {
        return unnamed.PacketSender.get();
    }

    /** Uses the item of the type once. */
    public static void post(unnamed.PacketSender sender, int id) {
        // Sends an ACTION packet whose ints are USE_ITEM, the item's id and the count 1, with an
        // empty string array.
        sender.send(unnamed.PacketSender.ACTION, new int[] {unnamed.BaseMover.USE_ITEM, id, 1}, new String[0]);
    }

    public static String[][] getRows(unnamed.TileDef def) {
        // The def's rows array itself.
        return def.rows;
    }

    public static int idOf(unnamed.Unit4 unit) {
        return unit.id;
    }

    public static int ownerIdOf(unnamed.Unit4 unit) {
        return unit.id;
    }

    public static int intValueOf(Object value) {
        return ((Integer) value).intValue();
    }

    public static boolean isAlive(unnamed.Actor2 actor) {
        return actor.isAlive();
    }

    public static boolean isPlayable(unnamed.RelativeTimeItem item) {
        // The null test runs first, so a null item gives false instead of throwing.
        return item != null && item.active;
    }

    public static boolean isSolid(unnamed.Actor2 actor) {
        // isSolid is the inverse of the actor's flying flag.
        return !actor.flying;
    }

    public static boolean isTradeCancelled() {
        return unnamed.Connection.instance.cancelled;
    }

    /** The icons of the effects, by skill index. */
    public static int[] kindTable() {
        // kindTable and unitIcons return the same Unit3.icons array.
        return unnamed.Unit3.icons;
    }

    public static int[] unitIcons() {
        return unnamed.Unit3.icons;
    }

    public static long lastCheckTimeOf(unnamed.SessionLoader session) {
        return unnamed.SessionLoader.lastCheckTimeOf(session);
    }

    public static unnamed.Item[] partnerItems() {
        return unnamed.Connection.instance.partnerItems;
    }

    public static int playerId() {
        return unnamed.Config.player.id;
    }

    public static void routeUnit(unnamed.TimerTask task, unnamed.Unit4 unit, byte kind, byte slot) {
        // Forwards unit, kind and slot to the task's handleState.
        task.handleState(unit, kind, slot);
    }

    /** The lowest level of actor a hunting task picks. */
    public static int seedH() {
        return 0;
    }

    /** Whispers the post's buy list to the player. */
    public static void sendBuyList(String to) {
        // Calls chat with 1, the recipient's name and RecordEntry.list(true) on
        // Connection.instance.
        unnamed.Connection.instance.chat(1, to, unnamed.RecordEntry.list(true));
    }

    public static void setBusy(boolean busy) {
        // setBusy and setIdle both write BaseMover.idle with the value given.
        unnamed.BaseMover.idle = busy;
    }

    public static void setIdle(boolean value) {
        unnamed.BaseMover.idle = value;
    }

    public static void setCommand(unnamed.BaseMover mover, int target) {
        // setCommand calls reset on the mover with the target.
        mover.reset(target);
    }

    public static int zoneOf(unnamed.SessionLoader session) {
        return session.zone;
    }

    public static boolean isPending(unnamed.Notice notice) {
        // Notice.hasPending for the notice.
        return unnamed.Notice.hasPending(notice);
    }

    public static int cellState(unnamed.Unit4 unit) {
        return unit.state;
    }

    /** How many stacks the unit's inventory holds. */
    public static int sizeOf(unnamed.Unit4 unit) {
        // sizeOf(Unit4) counts through itemCount().
        return unit.itemCount();
    }

    public static unnamed.SyncVector currentBoard() {
        // The Config.list list itself.
        return unnamed.Config.list;
    }

    public static int absDiff(int value) {
        return Math.abs(value);
    }

    /** Adds the entry to the list. */
    public static void addEntry(unnamed.SyncVector list, String name, int count) {
        list.addElement(name);
    }

    /** Attacks the actors and units in the lists. */
    public static void applyMove(unnamed.Unit4 unit, unnamed.SyncVector actors, unnamed.SyncVector units, int kind) {
        unnamed.BaseMover.attack(actors, units);
    }

    public static void applyMoves(int player, unnamed.SyncVector actors, unnamed.SyncVector units, int kind) {
        unnamed.BaseMover.attack(actors, units);
    }

    /** Uses the selected skill on the player itself. */
    public static void attack(int player) {
        // act takes the action first, then the player id, then 0; playEffect below passes the
        // skill index before the player.
        unnamed.BaseMover.act(unnamed.BaseMover.BUFF, player, 0);
    }

    public static void selectSource(unnamed.Unit4 unit) {
        unnamed.BaseMover.act(unnamed.BaseMover.BUFF, unit.id, 0);
    }

    /** Selects the skill with the index. */
    public static void playEffect(int player, int index) {
        unnamed.BaseMover.act(unnamed.BaseMover.SELECT_SKILL, index, player);
    }

    public static void setSourceKind(unnamed.Unit4 unit, int index) {
        // Same call as playEffect, with the unit's id as the player.
        unnamed.BaseMover.act(unnamed.BaseMover.SELECT_SKILL, index, unit.id);
    }

    public static String buildKey(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String buildKeyAlt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static boolean equalsText(String a, String b) {
        // equalsText and matchesKey both go through Forwarders.equalsText.
        return Forwarders.equalsText(a, b);
    }

    public static int getMaxHealth(unnamed.Unit4 unit) {
        return unit.maxHp;
    }

    public static int maxHp(unnamed.Unit4 unit) {
        return unit.maxHp;
    }

    public static int keyOf(int value) {
        return value;
    }

    public static void sendOffer(unnamed.Connection connection, int gold, unnamed.Item[] items) {
        // Forwards the gold and items to SessionLoader.forwardOffer.
        unnamed.SessionLoader.forwardOffer(connection, gold, items);
    }

    public static void setIndex(unnamed.SyncVector list, int index) {
        // The index lands in the static Config.listIndex, which nextIndex reads back plus one.
        unnamed.Config.listIndex = index;
    }

    public static void setSelectionState(unnamed.Unit4 unit, int index) {
        // Writes Selection's static current index.
        unnamed.Selection.current = index;
    }

    public static int tradeStage(unnamed.Connection connection) {
        // The connection's stage field.
        return connection.stage;
    }

    /** True when the menu row reads the key. */
    public static boolean matchesKey(String row, String key) {
        return Forwarders.equalsText(row, key);
    }

    public static int getGridState() {
        return -1;
    }

    public static int count() {
        return -1;
    }

    public static int statusCheck() {
        return -1;
    }

    public static int modeCheck() {
        return 1;
    }

    public static int size() {
        return 1;
    }


    public static int getColumns() {
        return 1;
    }

    public static int boardMode() {
        return 1;
    }

    public static int stateCheck() {
        return -1;
    }

    public static String decodeKey(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** Fill colour of the first-run choice's rows and title. */
    public static int getPaintColor() {
        // UiPainter's static colorDark.
        return UiPainter.colorDark;
    }

    public static void drawHighlight(ScaledGraphics g, int x, int y, int width, int height) {
        // drawScaledRect draws the outline of the box.
        g.drawScaledRect(x, y, width, height);
    }

    /** Label of the back soft key (its text is not in the code). */
    public static String getBackLabel() {
        return "";
    }

    public static int getGateC() {
        return 1;
    }

    public static int getGateA() {
        return 1;
    }

    public static int getGateB() {
        return 0;
    }

    /** Lets go of cached pictures before a replacement grid is taken. */
    public static void clearBuffer() {
        // Forwards to GuardedAccessors2.clearCache.
        unnamed.GuardedAccessors2.clearCache();
    }

    public static int getBottomMargin() {
        return getScreenHeight();
    }

    /** Label of the character choice's back soft key (its text is not in the code). */
    public static String getHelpImage() {
        return "";
    }

    public static unnamed.MenuScreen getInstanceValue() {
        // MenuScreen.peekInstance.
        return unnamed.MenuScreen.peekInstance();
    }

    public static int getKeyFlag() {
        return 0x1aa7d9 ^ 1;
    }

    public static int getPendingIndex() {
        return 0x1ac3d9;
    }

    public static int getPendingValue() {
        return 0x1ab7fe;
    }

    public static int getSeed() {
        return 0x1ac5e4;
    }

    /** The sender the chosen character's name is handed to. */
    public static unnamed.PacketSender getLabelSource() {
        return unnamed.PacketSender.get();
    }

    public static int[] getTopIndices(unnamed.MenuScreen screen) {
        return screen.topIndices;
    }

    public static boolean isPointerActive() {
        // Reads App.pointerPressed, set by a pointer press and cleared by the screen that handles
        // it; isActiveFlag below reads pointerHeld, which stays set until the release.
        return App.pointerPressed;
    }

    public static int readValue(Object screen) {
        // Casts to MenuScreen before reading selectedIndex; another type throws
        // ClassCastException.
        return ((unnamed.MenuScreen) screen).selectedIndex;
    }

    /** Shows a screen. */
    public static void setScreen(GameScreen3 screen) {
        // setScreen calls showScreen on the screen passed.
        screen.showScreen();
    }

    public static void setStatus(int status) {
        // Writes App.status.
        App.status = status;
    }

    public static boolean isActive(unnamed.MenuScreen screen) {
        // isActive(MenuScreen) reads the screen's idle flag.
        return screen.idle;
    }

    /** Whether the tile picture of the id can be drawn (a missing one is asked for). */
    public static boolean isValidCode(short code) {
        // Forwards to TileRegion.isTileAvailable.
        return unnamed.TileRegion.isTileAvailable(code);
    }

    public static int getCounterE() {
        return 1;
    }

    public static int getCounterG() {
        return -1;
    }

    public static int getCounterF() {
        return 1;
    }

    public static int gateB() {
        return 1;
    }

    public static int valueG() {
        return 1;
    }

    public static int gateI() {
        return 0;
    }

    public static int nextIndex() {
        // Config.listIndex plus one, so an index of 4 gives 5.
        return unnamed.Config.listIndex + 1;
    }

    /** Text not in the code: empty. */
    public static String lastName() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String title() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String caption() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String summary() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String code() {
        return "";
    }

    /** Paints the screen now shown onto g. */
    public static void renderTo(ScaledGraphics g) {
        // App.currentScreen must be set, or NullPointerException is thrown.
        App.currentScreen.renderFrame(g);
    }

    /** No indices are kept: empty. */
    public static int[] indices() {
        // A new zero-length array on each call.
        return new int[0];
    }

    public static boolean containsActor(unnamed.Actor2 actor) {
        // Asks whether Config.actors contains the actor.
        return unnamed.Config.actors.contains(actor);
    }

    public static Sprite findSprite(unnamed.GameScreen screen) {
        return Engine.findSprite(screen);
    }

    public static unnamed.MainScreen mainScreen() {
        return unnamed.MainScreen.instance;
    }

    public static int timeOf(unnamed.RelativeTimeItem item, int offset) {
        // The long timestamp is cast to int before the offset is added, keeping only its low 32
        // bits: 4294967301 (2^32 + 5) with an offset of 10 gives 15.
        return (int) item.timestamp + offset;
    }

    public static unnamed.MenuScreen2 getMenu() {
        // MenuScreen2.getInstance.
        return unnamed.MenuScreen2.getInstance();
    }

    public static void dispatchOption(unnamed.OptionsMenu menu, int id, Object arg) {
        // Hands id and arg to the menu's onEvent.
        menu.onEvent(id, arg);
    }

    public static String[] splitText(BitmapFont font, String text, int width) {
        // Wraps text to the width with the given font's wrapText.
        return font.wrapText(text, width);
    }

    /** Text not in the code: empty. */
    public static String getTag() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getCaption() {
        return "";
    }

    public static byte[] toBytes(unnamed.Packet packet) {
        // The packet's toByteArray.
        return packet.toByteArray();
    }

    /** The items of the player's unit. */
    public static unnamed.RelativeTimeItem[] getItems() {
        // The player's items array itself, not a copy.
        return unnamed.Config.player.items;
    }

    public static void dispatchPacket(unnamed.PacketSender sender, int code) {
        // Sends a COMMAND packet whose only int is code, with an empty string array.
        sender.send(unnamed.PacketSender.COMMAND, new int[] {code}, new String[0]);
    }

    public static byte readByteFrom(java.io.DataInputStream in) {
        try {
            // EOFException at the end of the stream is an IOException too, so it also comes out as
            // RuntimeException; only e.toString() is kept, as the message, and callers need no
            // throws clause.
            return in.readByte();
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /** Text not in the code: empty. */
    public static String getTextG() {
        return "";
    }

    /** Sends a key, a value and an index as one command. */
    public static void putPair(String key, String value, int index) {
        // The ints hold only index, and the strings go in the order key, then value.
        unnamed.PacketSender.get().send(unnamed.PacketSender.COMMAND, new int[] {index}, new String[] {key, value});
    }

    /** Text not in the code: empty. */
    public static String getTextK() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextL() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextQ() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextT() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextY() {
        return "";
    }

    public static boolean isOpen() {
        // Reads App.menuVisible.
        return App.menuVisible;
    }

    /** Text not in the code: empty. */
    public static String nameText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String valueOf() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String encodeText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String blankName() {
        return "";
    }

    public static short cellKind(unnamed.Unit4 unit) {
        // The value is narrowed to short, keeping its low 16 bits, so 70000 would come back as
        // 4464.
        return (short) unnamed.GuardedAccessors2.cellKind(unit);
    }

    /** Text not in the code: empty. */
    public static String boardText() {
        return "";
    }

    public static int countNodes(unnamed.Unit4 unit) {
        // The size of the unit's entries list.
        return unit.entries.size();
    }

    public static boolean isEmpty() {
        // isEmpty and boardCount both read Config.units.
        return unnamed.Config.units.isEmpty();
    }

    public static int indexOfMenu(unnamed.Menu menu) {
        return menu.gridIndex;
    }

    public static long getTimestamp(unnamed.Unit4 unit) {
        // The length test keeps items[0] from being read on an empty array; a unit with no items
        // gives 0L.
        return unit.items.length > 0 ? unit.items[0].timestamp : 0L;
    }

    public static int encodeCount(Object list) {
        // The Vector's element count.
        return ((java.util.Vector) list).size();
    }

    /** Text not in the code: empty. */
    public static String getBodyText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getHint() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getSummary() {
        return "";
    }

    public static int boardCount() {
        return unnamed.Config.units.size();
    }

    /** Keeps the configuration screen as the current one. */
    public static void storeConfig(unnamed.Config config) {
        // Writes App.current.
        App.current = config;
    }

    /** Text not in the code: empty. */
    public static String boardName() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String boardLabel() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String boardAlt() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String boardSummary() {
        return "";
    }

    public static int attributeCount(unnamed.Constants node) {
        // The node's d field.
        return node.d;
    }

    public static boolean boardReady() {
        // True once Config.player is set, so actionState and the other player reads can run.
        return unnamed.Config.player != null;
    }

    public static int boardHeight() {
        return getBoardHeight();
    }

    /** Text not in the code: empty. */
    public static String boardDesc() {
        return "";
    }

    public static String decodeChars6(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** Text not in the code: empty. */
    public static String boardFooter() {
        return "";
    }

    public static String decodeStringAlt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** Marks the board for redrawing. */
    public static void drawBoard(GameBoard board) {
        // Only sets dirty; nothing is drawn here. When board is Config.menu, getHoverSprite starts
        // returning it.
        board.dirty = true;
    }

    public static int getAbsValue(int value) {
        return Math.abs(value);
    }

    /** Text not in the code: empty. */
    public static String boardHeader() {
        return "";
    }

    /** The x translation (the menu strip undoes it before drawing). */
    public static int getClipX(ScaledGraphics g) {
        // Returns the translation, not the clip, in scaled pixels.
        return getTranslateX(g);
    }

    /** Fixed key seed (a key value: not derived from any text). */
    public static int seed() {
        return 0;
    }

    /** The y translation (the menu strip undoes it before drawing). */
    public static int getClipY(ScaledGraphics g) {
        return getTranslateY(g);
    }

    public static int getRows() {
        return -1;
    }

    /** Label of the menu strip's fixed row 12008 (its text is not in the code). */
    public static String getHintLabel() {
        return "";
    }

    public static int getValue(Object o) {
        return computeCode(o);
    }

    public static int boardValue(Object o) {
        return computeCode(o);
    }

    /** True while the pointer is held down. */
    public static boolean isActiveFlag() {
        return App.pointerHeld;
    }

    public static int getLevel(unnamed.MenuEntry entry) {
        // The entry's level field.
        return entry.level;
    }

    /** The command id of the menu strip's popup or soft-key command. */
    public static int getSlotCount(unnamed.Sprite command) {
        // The command's id field.
        return command.id;
    }

    /** The entries the open NPC menu lists. */
    public static unnamed.SyncVector getPendingSlot(unnamed.MenuEntry menu) {
        // The menu's children list itself.
        return menu.children;
    }

    /** One frame of the list's pointer handling. */
    public static unnamed.Flag flagOf(unnamed.ListScroller list) {
        return list.computeMove();
    }

    /** The list's item size. */
    public static int stepOf(unnamed.ListScroller list) {
        // stepOf returns the list's itemCount.
        return list.itemCount;
    }

    public static void paintSlot(unnamed.EntryScreen field, ScaledGraphics g) {
        // Paints the field onto g.
        field.paint(g);
    }

    /** The seven values last confirmed in the seven-value form (MainScreen, event 1). */
    public static int[] formValues = new int[7];
    /** Where the seven-value form's values go. */
    public static int[] valueH() {
        // Hands out formValues itself, not a copy: values written into the returned array are the
        // ones later callers read, and its length stays 7.
        return formValues;
    }

    public static int labelA2Length() {
        return 0x1ac8ff;
    }

    public static int labelB1Key() {
        return 0;
    }

    public static int labelB4Offset() {
        return 0x1aab6b;
    }

    public static int labelB5Key() {
        return 0;
    }

    /** The create-character screen's name field. */
    public static EntryScreen currentSlot() {
        // MenuScreen2.guardedState.
        return unnamed.MenuScreen2.guardedState();
    }

    /** The sender the create-character request goes to. */
    public static unnamed.PacketSender getCanvas() {
        return unnamed.PacketSender.get();
    }

    /** The gender chosen on the create-character screen. */
    public static int getSelectedLevel() {
        // MenuScreen2.guardedSelectedIndex.
        return unnamed.MenuScreen2.guardedSelectedIndex();
    }

    /** The hair style names, per gender (their text is not in the code). */
    public static String[][] getGridLabels() {
        // Two rows of four labels, as new arrays on each call.
        return new String[][] {{"", "", "", ""}, {"", "", "", ""}};
    }

    /** Label of the key help soft key (its text is not in the code). */
    public static String getSecondaryImage() {
        return "";
    }

    /** Per gender, the grid index of each hair style. */
    public static int[][] getSizes() {
        // MenuScreen2.guardedCellGrid.
        return unnamed.MenuScreen2.guardedCellGrid();
    }

    public static int getValueOf(Object screen) {
        return unnamed.MenuScreen2.getSelection(screen);
    }

    public static boolean isKeyHeld(int flag) {
        // keyFlags has 14 slots, so flag must be 0 to 13; App sets 2, 4, 5, 6, 8, 12 and 13, so
        // isKeyHeld(5) is true after a fire press until a screen clears it.
        return App.keyFlags[flag];
    }

    public static int getSpriteHeight(Sprite sprite) {
        // The sprite's height field.
        return sprite.height;
    }

    /** The status line: none is kept, so it is empty. */
    public static String getStatus() {
        return "";
    }

    public static int isBoardOpen() {
        return 1;
    }

    public static int boardStateA() {
        return 0;
    }

    public static String boardDecode(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int boardGet(Object dialog) {
        // MenuScreen3.getSelected for the dialog.
        return unnamed.MenuScreen3.getSelected(dialog);
    }

    /** Clips to the given box (MenuScreen3.draw: back to the whole screen after the first field). */
    public static void fillBackground(ScaledGraphics g, int x, int y, int width, int height) {
        // Only the clip is set; nothing is filled here.
        g.setClipScaled(x, y, width, height);
    }

    public static int getBoardOffset() {
        return 0x1ABD8E ^ 1;
    }

    public static EntryScreen layoutOf(unnamed.OptionsScreen dialog) {
        // The dialog's layout field.
        return dialog.layout;
    }

    /** Listener of the dialog's title command (8882): the running game (App). */
    public static unnamed.Listener titleFont() {
        // Casts GameCanvas.instance.session to Listener; this works only while the session
        // implements Listener, as App does, and otherwise throws ClassCastException.
        return (unnamed.Listener) unnamed.GameCanvas.instance.session;
    }

    public static int check2() {
        return -1;
    }

    public static int check3() {
        return 1;
    }

    public static String handleName(unnamed.Handle handle) {
        // The handle's name field.
        return handle.name;
    }

    public static void reportError(unnamed.ErrorRecord record) {
        // Passes the record's error to SharedAccessors.sendError.
        SharedAccessors.sendError(record.error);
    }

    /** The player's unit: the entry screen names no unit of its own. */
    public static unnamed.Unit4 unitOf(EntryScreen slot) {
        return unnamed.Config.player;
    }

    public static boolean isEnabled() {
        // Forwards to ValueAccessors.isEnabled.
        return ValueAccessors.isEnabled();
    }

    public static boolean matches(Object a, Object b) {
        // Two String arguments bind to matches(String, String) instead; both end in equals on a,
        // so a must not be null.
        return a.equals(b);
    }

    public static boolean isReady() {
        // Forwards to Engine.isReady.
        return Engine.isReady();
    }

    /** Text not in the code: empty. */
    public static String keyText() {
        return "";
    }

    public static int dayHourLength() {
        return 0x1abd8d ^ 1;
    }

    public static String decodeE(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int hourMinuteKey() {
        return 0x1acd42;
    }

    public static int guardCount() {
        return 1;
    }

    public static String longText(long value) {
        // Same decimal text as longToString.
        return String.valueOf(value);
    }

    public static int wideDaysAloneLength() {
        return 0x1aa7db ^ 1;
    }

    public static int wideDaysNarrowHoursLeadKey() {
        return 0x1abe2a;
    }

    public static int wideDaysNarrowHoursLeadStart() {
        return 0x1ac148;
    }

    public static int wideDaysNarrowHoursTailStart() {
        return 0xdc47;
    }

    public static int wideDaysNarrowHoursTailLength() {
        return 0xdcde ^ 1;
    }

    public static int wideDaysWideHoursLeadKey() {
        return 0x1aa434;
    }

    public static int narrowDaysNarrowHoursTailLength() {
        return 0x1abe41 ^ 1;
    }

    public static int narrowDaysWideHoursLeadKey() {
        return 0x1aba7c;
    }

    public static int wideHoursWideMinutesLeadKey() {
        return 0x1aad04;
    }

    public static int wideHoursWideMinutesLeadLength() {
        return 0x1abe29 ^ 1;
    }

    public static int wideHoursWideMinutesTailKey() {
        return 0x1abef5;
    }

    public static int narrowHoursAloneKey() {
        return 0x1abe97;
    }

    public static int narrowHoursWideMinutesTailLength() {
        return 0x1aba7f ^ 1;
    }

    public static int wideMinutesWideSecondsLeadKey() {
        return 0x1ab4df;
    }

    public static int wideMinutesWideSecondsTailLength() {
        return 0x1aaf9d ^ 1;
    }

    public static int wideMinutesNarrowSecondsLeadStart() {
        return 0x1abe5f;
    }

    public static int narrowMinutesNarrowSecondsLeadLength() {
        return 0x1ac584 ^ 1;
    }

    public static int wideSecondsStart() {
        return 0x1ab2e7;
    }

    public static int calendarKey() {
        return 0x1ab968;
    }

    public static int calendarLength() {
        return 0x1ab6fa ^ 1;
    }

    /** Listener of the yes/no prompt's commands (88827, 88828): the running game (App). */
    public static unnamed.Listener keyE() {
        // The same cast as titleFont: the running session, as a Listener.
        return (unnamed.Listener) unnamed.GameCanvas.instance.session;
    }

    public static int separatorLength() {
        return 0x1aa77e ^ 1;
    }

    public static int signOffset() {
        return 0x1ab605;
    }

    public static boolean equals(String a, String b) {
        return a.equals(b);
    }
}
