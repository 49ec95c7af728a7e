/*
 * Acts as the program's common switchboard of one-line static calls. It covers stream and buffer
 * helpers, string-table decoding through StringDecoder and a few other holders, drawing through
 * ScaledGraphics, TileRegion and UiPainter, random ints, and reads and writes of fields on game
 * objects. Many of its methods return fixed ints or empty strings and keep no state. The state
 * lives elsewhere: key flags and pointer position in App, the player, unit and request lists in
 * Config, and the view size on Camera.instance. As a result, every forwarder here sees the same
 * objects that the rest of the program changes. Several groups of methods below are exact twins of
 * one another.
 */
package main;

import unnamed.PersistentStringSet;
import unnamed.ConnectionManager;
import unnamed.Packet;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import java.io.InputStream;
import unnamed.ScaledGraphics;
import unnamed.BitmapFont;
import unnamed.SyncVector;
import unnamed.CountdownForm;
import unnamed.GameCanvas;
import unnamed.Sprite;
import unnamed.GameScreen;
import unnamed.GameScreen3;
import unnamed.UiPainter;
import unnamed.TextItem;
import unnamed.Paginator;
import unnamed.EntryScreen;
import unnamed.TabModel;
import unnamed.BpHolder;
import unnamed.SpeechBubble;
import unnamed.Unit4;
import unnamed.TileRegion;

/** Static forwarders and guards used across the program. */
public class Engine {
    public static String baseKey() {
        return "";
    }

    /**
     * Takes a snapshot of the buffer's characters at this moment. Anything appended to sb
     * afterwards does not change the String returned.
     */
    public static String asString(StringBuffer sb) {
        return sb.toString();
    }

    /**
     * Throws StringIndexOutOfBoundsException when i is negative or not below s.length(). For
     * "abc", only 0, 1 and 2 are valid.
     */
    public static char charAt(String s, int i) {
        return s.charAt(i);
    }

    /**
     * Returns the bytes written so far as a new array, so later writes to out do not show up in an
     * array already taken.
     */
    public static byte[] toByteArray(java.io.ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    /**
     * guardD and guardE both return 1. Like the other small int getters in this class, they read
     * nothing and change nothing, so every call gives the same value.
     */
    public static int guardD() {
        return 1;
    }

    public static int guardE() {
        return 1;
    }

    public static int stateA() {
        return -1;
    }

    /**
     * Declares IOException, so callers must catch it or pass it on even though the stream lives in
     * memory.
     */
    public static void closeOut(java.io.ByteArrayOutputStream out) throws java.io.IOException {
        out.close();
    }

    /**
     * Only prints the trace to standard error. The exception is not rethrown, so the caller
     * carries on after its catch block.
     */
    public static void logError(Exception e) {
        e.printStackTrace();
    }

    /**
     * Returns sb itself, which lets callers chain appends. append, appendString, joinBuffer,
     * appendTo and bufferToString below do exactly the same on a StringBuffer.
     */
    public static StringBuffer appendText(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static int modeGuard() {
        return -1;
    }

    public static int stepGuard() {
        return 0;
    }

    public static int stateCode() {
        return -1;
    }

    public static int modeCode() {
        return 1;
    }

    public static int levelCode() {
        return 1;
    }

    public static int phaseCode() {
        return 0;
    }

    public static int stepCode() {
        return -1;
    }

    public static int probeF() {
        return 0;
    }

    public static int probeB() {
        return -1;
    }

    public static int probeE() {
        return -1;
    }

    public static int intFlag() {
        return -1;
    }

    public static int shortFlag2() {
        return -1;
    }

    public static int shortFlag() {
        return 1;
    }

    public static int sizeFlag() {
        return 0;
    }

    public static int probeC() {
        return 1;
    }

    public static int probeD() {
        return 1;
    }

    public static int engineA() {
        return -1;
    }

    public static int engineB() {
        return 0;
    }

    /** The persistent string set's encoded table (its own guarded getter). */
    public static short[] keyTable() {
        return PersistentStringSet.encodedGuarded();
    }

    /**
     * Hands all four arguments unchanged to PersistentStringSet.decodeChunk and returns the String
     * it builds. Nothing is cached here, so each call decodes again.
     */
    public static String encodeSlice(short[] table, int start, int length, int key) {
        return PersistentStringSet.decodeChunk(table, start, length, key);
    }

    public static int stateB() {
        return -1;
    }

    public static int stateC() {
        return 1;
    }

    public static int stateD() {
        return -1;
    }

    public static int stateE() {
        return -1;
    }

    public static int renderGuard() {
        return 1;
    }

    public static int accessGuard() {
        return 1;
    }

    public static int fieldGuard() {
        return -1;
    }

    public static int codecGuard() {
        return -1;
    }

    public static int stateGuard() {
        return 1;
    }

    public static int clipGate() {
        return 1;
    }

    public static int stateGate() {
        return -1;
    }

    public static int colorGate() {
        return -1;
    }

    public static int translateGate() {
        return 1;
    }

    public static int widthGate() {
        return 0;
    }

    /**
     * Returns its argument unchanged. mix, unmask and scramble further down are the same identity
     * on an int.
     */
    public static int mask(int v) {
        return v;
    }

    public static int keyE() {
        return 0x1ab35d;
    }

    public static int keyF() {
        return 0x1ac98b;
    }

    public static int keyG() {
        return 0x1ac51b;
    }

    public static int altSuffixLengthSeed() {
        return 0x1aabf0 ^ 1;
    }

    public static int separatorOffsetSeed() {
        return 0xdc54;
    }

    public static int suffixKeySeed() {
        return 0x1ac29f;
    }

    public static int keyA() {
        return 0x1abac4;
    }

    public static StringBuffer append(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static StringBuffer appendString(StringBuffer sb, String s) {
        return sb.append(s);
    }

    /**
     * Gets the packet's DataInputStream through Packet.dataInputOf. dataOf further down makes the
     * very same call.
     */
    public static DataInputStream dataInputOf(Packet packet) {
        return Packet.dataInputOf(packet);
    }

    /**
     * frameLengthOf and getBufferOffset both read session.frameLength, so the two always give the
     * same number.
     */
    public static int frameLengthOf(ConnectionManager session) {
        return session.frameLength;
    }

    public static int getBufferOffset(ConnectionManager session) {
        return session.frameLength;
    }

    public static void handleException(Exception e) {
        e.printStackTrace();
    }

    /**
     * Unlike dataInputOf, this gives the packet's plain ByteArrayInputStream, without the typed
     * read methods.
     */
    public static ByteArrayInputStream packetInput(Packet packet) {
        return Packet.inputOf(packet);
    }

    /**
     * Both thread getters go through ConnectionManager's static accessors instead of reading
     * fields of session directly.
     */
    public static Thread pingThreadOf(ConnectionManager session) {
        return ConnectionManager.guardedPingThread(session);
    }

    public static Thread timeoutThreadOf(ConnectionManager session) {
        return ConnectionManager.guardedTimeoutThread(session);
    }

    /**
     * With a String argument, Java picks String.valueOf(Object). A null s therefore comes back as
     * the text "null", and any other s comes back as itself. stringValue and toBuffer below behave
     * the same way.
     */
    public static String stringValueOf(String s) {
        return String.valueOf(s);
    }

    /** Reads one byte; an I/O failure (end of stream, closed socket) comes out unchecked. */
    public static byte readByte(DataInputStream in) {
        try {
            // readByte gives a signed value, so a stream byte 0xFF comes back as -1.
            return in.readByte();
        } catch (IOException e) {
            // Only e.toString() is kept as the message: the failure's class and message survive,
            // but its stack trace does not. Callers therefore need no throws clause.
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Closing a DataOutputStream also closes the stream it wraps, so that stream cannot be written
     * afterwards.
     */
    public static void closeOutput(DataOutputStream out) throws IOException {
        out.close();
    }

    /**
     * The calling thread must hold lock's monitor, otherwise wait throws
     * IllegalMonitorStateException. It returns after about millis milliseconds, on a notify, or by
     * InterruptedException if the thread is interrupted. A millis of 0 waits until notified, and a
     * negative value throws IllegalArgumentException.
     */
    public static void waitOn(Object lock, long millis) throws InterruptedException {
        lock.wait(millis);
    }

    /**
     * Passes the table slice and key to StringDecoder.fromShorts. decodeArray, decodeArrayAlt,
     * decode, unscramble, decodeChars, xorShorts and encodeChars further down make the very same
     * call.
     */
    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Takes a raw lcdui Graphics, not a ScaledGraphics, and hands it with the rectangle unchanged
     * to ScaledGraphics.guardedFillRect. drawRect below does the same for an outline through
     * drawRectRaw.
     */
    public static void fillRect(Graphics g, int x, int y, int width, int height) {
        ScaledGraphics.guardedFillRect(g, x, y, width, height);
    }

    public static void drawRect(Graphics g, int x, int y, int width, int height) {
        ScaledGraphics.drawRectRaw(g, x, y, width, height);
    }

    /** The type is the Class whose getResourceAsStream opens name; null when there is no such resource. */
    public static InputStream openStream(Object type, String name) {
        // A type that is not a Class throws ClassCastException. A name starting with / is looked
        // up from the root of the resources, and any other name is taken relative to that class's
        // package.
        return ((Class) type).getResourceAsStream(name);
    }

    /**
     * Reads two bytes big-endian as a value in 0..65535. The bytes 0xFF 0xFE give 65534 here,
     * where readShort gives -2. Fewer than two bytes left throws EOFException.
     */
    public static int readUnsigned(DataInputStream in) throws IOException {
        return in.readUnsignedShort();
    }

    /**
     * Asks BitmapFont's static checked accessor for the font's image name rather than reading a
     * field.
     */
    public static String imageNameOf(BitmapFont font) {
        return BitmapFont.imageNameOfChecked(font);
    }

    /** The encoded string pool, which BitmapFont keeps after its glyph codes. */
    public static short[] stringPool() {
        return BitmapFont.getGlyphCodes();
    }

    /**
     * wrapText further down makes the same call and returns the same SyncVector of lines.
     * getTextHeight asks the font's wrapText instead and gets a String array.
     */
    public static SyncVector wrapLines(BitmapFont font, String text, int maxWidth) {
        return font.wrapLines(text, maxWidth);
    }

    public static int boldImageStart() {
        return 0x1aafde;
    }

    public static int captionImageKey() {
        return 0;
    }

    public static int dialogImageLength() {
        return 0x1aaf16;
    }

    public static int headerDataLength() {
        return 0x1ac9ea;
    }

    public static int headerImageLength() {
        return 0x1aab62;
    }

    public static int hintDataStart() {
        return 0x1ab499;
    }

    public static int hintImageKey() {
        return 0;
    }

    public static int italicDataKey() {
        return 0;
    }

    public static int menuImageLength() {
        return 0x1ac61a;
    }

    public static int monoDataStart() {
        return 0x1aaf20;
    }

    public static int smallDataStart() {
        return 0x1aae5a;
    }

    public static int smallImageKey() {
        return 0;
    }

    public static int statusImageKey() {
        return 0;
    }

    public static int statusNameLength() {
        return 0xdcd2;
    }

    public static int tooltipDataLength() {
        return 0xdbe9;
    }

    public static int levelD() {
        return -1;
    }

    public static int levelB() {
        return -1;
    }

    public static int constantH() {
        return 0x1aab77;
    }

    public static int constantI() {
        return 0xdbf8;
    }

    public static String decodeArray(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeArrayAlt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Signed counterpart of readUnsigned: two bytes big-endian, in the range -32768..32767.
     */
    public static short readShort(java.io.DataInputStream in) throws java.io.IOException {
        return in.readShort();
    }

    /**
     * Reads four bytes big-endian as a signed int, so a stored length can come back negative.
     * Running out of data throws EOFException.
     */
    public static int readLength(java.io.DataInputStream in) throws java.io.IOException {
        return in.readInt();
    }

    public static int defaultKeyA() {
        return 0x1aba85;
    }

    public static int defaultKeyC() {
        return 0;
    }

    public static StringBuffer joinBuffer(StringBuffer sb, String s) {
        return sb.append(s);
    }

    /**
     * widthOfImage and imageWidth further down both return img.getWidth().
     */
    public static int widthOfImage(javax.microedition.lcdui.Image img) {
        return img.getWidth();
    }

    public static int guardLevel() {
        return 1;
    }

    public static int guardCount() {
        return -1;
    }

    public static int guardMask() {
        return 1;
    }

    public static int guardIndex() {
        return -1;
    }

    public static int stringState() {
        return -1;
    }

    public static int fontState() {
        return -1;
    }

    public static int rgbState() {
        return 1;
    }

    public static int drawState() {
        return 0;
    }

    public static int getCounter() {
        return -1;
    }

    public static int getPhase() {
        return 0;
    }

    public static int limitD() {
        return 0;
    }

    public static int limitJ() {
        return 1;
    }

    public static int limitK() {
        return -1;
    }

    public static int limitL() {
        return 0;
    }

    public static int limitM() {
        return -1;
    }

    public static int level() {
        return 0;
    }

    public static int tick() {
        return -1;
    }

    public static int ready() {
        return 1;
    }

    public static int count() {
        return -1;
    }

    /**
     * Unlike the other string helpers here, this one goes through CountdownForm.guardDecodeCmd
     * instead of StringDecoder.
     */
    public static String decodeText(short[] table, int start, int length, int key) {
        return CountdownForm.guardDecodeCmd(table, start, length, key);
    }

    /** The font's line height. */
    public static int countOf(BitmapFont font) {
        return BitmapFont.heightOf(font);
    }

    /** The screen width in the canvas's scaled pixels. */
    public static int getWidth() {
        // Integer division truncates. For example, a canvas 240 wide with a cell size of 2 gives
        // 120, and one 241 wide also gives 120. A cell size of 0 throws ArithmeticException.
        return GameCanvas.widthOf(GameCanvas.instance) / ValueAccessors.cellSize(GameCanvas.instance);
    }

    /** The dialog's command on the fire key (drawn in the centre). */
    public static Sprite findSprite(GameScreen dialog) {
        return dialog.primaryTask;
    }

    /** The screen's command on the right soft key. */
    public static Sprite getRelated(GameScreen3 screen) {
        return screen.helpMenu;
    }

    /** The key flags the screens act on. */
    public static boolean[] getFlags() {
        // This is the same App.keyFlags array that getKeyStates and pressed return. It is not
        // copied, so a write to one entry is seen through every one of them.
        return App.keyFlags;
    }

    /** Draws the soft-key bar's background. */
    public static void beginFrame(ScaledGraphics g) {
        // beginFrame and resetClip below both make only this call, so either one draws the same
        // bar. Neither sets a clip here.
        UiPainter.drawBottomBar(g);
    }

    /** Draws the soft-key bar's background. */
    public static void resetClip(ScaledGraphics g) {
        UiPainter.drawBottomBar(g);
    }

    /**
     * StringBuilder twin of appendText above; it returns sb for chaining.
     */
    public static StringBuilder appendText(StringBuilder sb, String s) {
        return sb.append(s);
    }

    /** The dialog's command on the fire key. */
    public static Sprite getPrimaryTask(GameScreen dialog) {
        // Reads the same primaryTask field as findSprite above.
        return dialog.primaryTask;
    }

    public static int initKey() {
        return 0x1ac5cd;
    }

    /** A random int in 0..bound-1. */
    public static int scale(int bound) {
        // Forwards to randomInt, so the same range rules hold: scale(3) gives 0, 1 or 2.
        return randomInt(bound);
    }

    /**
     * This overload is chosen by its BubbleField argument; countOf(BitmapFont) above is a
     * different method, returning a line height.
     */
    public static int countOf(unnamed.BubbleField field) {
        return unnamed.BubbleField.countOfSafe(field);
    }

    /**
     * The angle is handed on as it is to Bullet.setAngleChecked; nothing here keeps it within a
     * range.
     */
    public static void setTimeout(unnamed.Bullet bullet, int angle) {
        unnamed.Bullet.setAngleChecked(bullet, angle);
    }

    /** A random int below the bullet's range. */
    public static int nextRandom(unnamed.Bullet bullet) {
        // The bullet's range is read once per call. A range of 10 gives 0..9, and a range of 0
        // gives 0.
        return randomInt(unnamed.Bullet.getRangeChecked(bullet));
    }

    public static int getBaseX(unnamed.Bullet bullet) {
        return unnamed.Bullet.getX2Checked2(bullet);
    }

    public static int getSubX(unnamed.Bullet bullet) {
        return unnamed.Bullet.getDxChecked(bullet);
    }

    /** Draws image id from the tile images at (x, y). */
    public static void drawFrame(unnamed.ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        // drawFrame, drawRegion with an id, drawSprite and drawImage all make this same
        // TileRegion.drawTile call, with the arguments in the same order.
        unnamed.TileRegion.drawTile(g, id, x, y, transform, anchor);
    }

    /**
     * The value comes from Effect's static guarded accessor, not from a field read here.
     */
    public static int remainingDamage(unnamed.Effect effect) {
        return unnamed.Effect.guardedDamage(effect);
    }

    /** Draws image id from the tile images at (x, y). */
    public static void drawRegion(unnamed.ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        unnamed.TileRegion.drawTile(g, id, x, y, transform, anchor);
    }

    /** Draws image id from the tile images at (x, y). */
    public static void drawSprite(unnamed.ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        unnamed.TileRegion.drawTile(g, id, x, y, transform, anchor);
    }

    public static int animY(unnamed.CharacterSprite animator) {
        return unnamed.CharacterSprite.yChecked(animator);
    }

    public static int spriteWidth(unnamed.CharacterSprite sprite) {
        return unnamed.CharacterSprite.widthChecked(sprite);
    }

    /** Whether the unit has an animation chosen that still has to be started. */
    public static boolean needsApply(unnamed.Unit4 unit) {
        return unit.currentAnim != null;
    }

    /** The option profiles, by type code. */
    public static unnamed.Profile[] profiles() {
        return unnamed.Profile.table;
    }

    /**
     * codeAt and getSpecKind both return spec.code.
     */
    public static int codeAt(unnamed.Profile spec) {
        return spec.code;
    }

    public static int getSpecKind(unnamed.Profile spec) {
        return spec.code;
    }

    /**
     * Returns text unchanged, null included. toStringBuf, plain and decodeName further down do the
     * same.
     */
    public static String wrap(String text) {
        return text;
    }

    public static unnamed.ItemDef getItem(unnamed.RelativeTimeItem item) {
        return item.item;
    }

    public static int getKind(unnamed.RelativeTimeItem item) {
        return item.kind;
    }

    public static int getType(unnamed.RelativeTimeItem item) {
        return item.type;
    }

    public static boolean isSpecialItem(unnamed.RelativeTimeItem item) {
        return item.isType34();
    }

    public static int getOwnerId(unnamed.RelativeTimeItem item) {
        return item.code;
    }

    public static int getLevelValue(unnamed.ItemDef def) {
        return def.level;
    }

    /**
     * Only the time zone is set; the calendar's other fields are left as they are.
     */
    public static void applyCalendarFields(java.util.Calendar c, String timeZone) {
        c.setTimeZone(java.util.TimeZone.getTimeZone(timeZone));
    }

    public static String fetchEngineF() {
        return "";
    }

    public static String fetchEngineG() {
        return "";
    }

    public static int getY(unnamed.Coordinate point) {
        return point.y;
    }

    public static int mediumFromKey() {
        return 0x1ab908;
    }

    public static int plainStart() {
        return 0xdca7;
    }

    public static int tightTailStart() {
        return 0x1abdec;
    }

    public static int wideFromStart() {
        return 0x1abdb8;
    }

    public static int wideHeadLength() {
        return 0x1ac567;
    }

    public static int fetchEngineA() {
        return 0x1ab71c;
    }

    public static int fetchEngineB() {
        return 0x1aaf1c;
    }

    public static int fetchEngineC() {
        return 0x1aa8e9;
    }

    public static int fetchEngineD() {
        return 0x1acea5;
    }

    public static int fetchEngineE() {
        return 0x1acdbd;
    }

    public static int fetchEngineH() {
        return 0x1ac50a;
    }

    public static int fetchEngineI() {
        return 0xdcdc;
    }

    public static void drawImage(unnamed.ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        unnamed.TileRegion.drawTile(g, id, x, y, transform, anchor);
    }

    public static int fontHeight(unnamed.BitmapFont font) {
        return font.lineHeight();
    }

    public static int gridIndex(unnamed.Menu tile) {
        return tile.gridIndex;
    }

    public static int frameIndexOf(unnamed.Unit4 unit) {
        return unit.attrCz;
    }

    /**
     * Keeps only the low eight bits of the random int. For example, 0x123456FF gives -1 and
     * 0x12345680 gives -128, so the result lies in -128..127.
     */
    public static byte nextByte() {
        return (byte) GuardedAccessors.random.nextInt();
    }

    public static int keyB() {
        return 0x1ab226;
    }

    public static unnamed.Region[] regions(unnamed.LevelData sprite) {
        return sprite.regions;
    }

    public static short[] leftIndicesOf(unnamed.Layer layer) {
        return layer.leftIndices;
    }

    public static int posXOf(unnamed.TimedEffect effect) {
        return unnamed.TimedEffect.posXSafe(effect);
    }

    /**
     * Hands unit, list, target and the moving flag on unchanged to Unit2.computeRouteChecked; this
     * method returns nothing itself.
     */
    public static void routeTo(unnamed.Unit2 unit, unnamed.SyncVector list, unnamed.Constants target, boolean moving) {
        unnamed.Unit2.computeRouteChecked(unit, list, target, moving);
    }

    /**
     * The element comes first and the index second, matching the order of setElementAt.
     */
    public static void setAt(unnamed.SyncVector list, Object item, int index) {
        list.setElementAt(item, index);
    }

    /** A random int in 0..bound-1. */
    public static int randomInt(int bound) {
        // Math.random() lies in [0, 1), and the cast truncates toward zero. A bound of 6 gives
        // 0..5, a bound of 0 always gives 0, and a bound of -6 gives -5..0.
        return (int) (Math.random() * bound);
    }

    /** The list of objects to drop from the map screen's lists at the end of the frame. */
    public static unnamed.SyncVector rootList() {
        return unnamed.Widget.dirty;
    }

    /**
     * Reads the unit's moving state through Unit2's static checked accessor.
     */
    public static boolean isBusy(unnamed.Unit2 unit) {
        return unnamed.Unit2.movingChecked(unit);
    }

    public static int checkState() {
        return 0;
    }

    public static int flagState() {
        return 0;
    }

    public static int integrityLevel() {
        return 1;
    }

    public static int getSpare() {
        return -1;
    }

    public static int getCount() {
        return -1;
    }

    public static int getAvailable() {
        return 0;
    }

    public static int getRemaining() {
        return 1;
    }

    /**
     * Gets the entry's font through Paginator.gatedTag, not from a field of the entry.
     */
    public static BitmapFont fontOf(TextItem entry) {
        return Paginator.gatedTag(entry);
    }

    public static short[] encodedStrings() {
        return Paginator.getCodes();
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int entryGate() {
        return 1;
    }

    public static int mainGate() {
        return -1;
    }

    public static int sideGate() {
        return 1;
    }

    public static String unscramble(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String valueOf(Object value) {
        return String.valueOf(value);
    }

    public static int kindOneThirdOffset() {
        return 0x1aa791;
    }

    public static int kindOneTailOffset() {
        return 0x1ac584;
    }

    public static int kindTwoThirdKey() {
        return 0xdd4d;
    }

    public static int kindTwoThirdLength() {
        return 0x1ab9ca ^ 1;
    }

    public static int kindThreeHeadLength() {
        return 0x1ab247 ^ 1;
    }

    public static int kindThreeSecondLength() {
        return 0x1aaf9c ^ 1;
    }

    public static int kindThreeThirdOffset() {
        return 0x1ac9b4;
    }

    public static int kindThreeFourthKey() {
        return 0x1ac340;
    }

    public static int kindThreeTailKey() {
        return 0x1aa7d4;
    }

    public static int kindFourHeadLength() {
        return 0x1ab248 ^ 1;
    }

    public static int sharedSeed() {
        return 0x1ac237;
    }

    public static int keySeed() {
        return 0;
    }

    /** The map's units, which effects check their targets against. */
    public static unnamed.SyncVector boardCells() {
        return unnamed.Config.units;
    }

    public static unnamed.SyncVector flockList() {
        return unnamed.Config.flocks;
    }

    /** The map view's width. */
    public static int size() {
        return unnamed.Camera.instance.width;
    }

    /** The map view's height. */
    public static int getExtent() {
        return unnamed.Camera.instance.height;
    }

    /**
     * A null s throws NullPointerException. Only a string with no characters gives true.
     */
    public static boolean isEmpty(String s) {
        return s.length() == 0;
    }

    public static String stringValue(String s) {
        return String.valueOf(s);
    }

    public static String toBuffer(String s) {
        return String.valueOf(s);
    }

    /**
     * getEntryAt below reads this same first element.
     */
    public static Object firstElement(SyncVector v) {
        return v.firstElement();
    }

    /**
     * peekEntry below reads this same last element.
     */
    public static Object lastElement(SyncVector v) {
        return v.lastElement();
    }

    public static Object getEntryAt(SyncVector v) {
        return v.firstElement();
    }

    public static Object peekEntry(SyncVector v) {
        return v.lastElement();
    }

    public static int getStateLevel() {
        return 0;
    }

    public static int getMode() {
        return -1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int guardState() {
        return 0;
    }

    public static int guardFlag() {
        return -1;
    }

    public static int guardCounter() {
        return -1;
    }

    public static int phase() {
        return -1;
    }

    public static int mode() {
        return 1;
    }

    public static int state() {
        return -1;
    }

    public static int frameGuard() {
        return 0;
    }

    public static int tickGuard() {
        return 1;
    }

    public static int phaseGuard() {
        return 0;
    }

    public static int gateStatus() {
        return 0;
    }

    public static int gateFlag() {
        return 1;
    }

    public static int gateLevel() {
        return 0;
    }

    public static int gateMode() {
        return -1;
    }

    public static int readStatusA() {
        return -1;
    }

    public static int readStatusB() {
        return 1;
    }

    public static int readStatusC() {
        return 1;
    }

    public static int readStatusD() {
        return 0;
    }

    public static int gateA() {
        return -1;
    }

    public static int gateB() {
        return 1;
    }

    public static int gateI() {
        return -1;
    }

    public static int gateC() {
        return 1;
    }

    public static int gateD() {
        return -1;
    }

    public static int checkA() {
        return -1;
    }

    public static int checkB() {
        return 1;
    }

    public static int activeGuard() {
        return -1;
    }

    public static int purgeGuard() {
        return 1;
    }

    public static int levelGuard() {
        return -1;
    }

    public static int outcomeGuard() {
        return -1;
    }

    /**
     * Returns the entry's stored timestamp as it is; no age is computed against the current time.
     */
    public static long ageOf(unnamed.ImageEntry entry) {
        return entry.timestamp;
    }

    public static int getDepth(unnamed.Location location) {
        return location.depth;
    }

    public static int getFlag(unnamed.Location location) {
        return location.flag;
    }

    public static int imageWidth(javax.microedition.lcdui.Image img) {
        return img.getWidth();
    }

    /**
     * Forwards all ten arguments in the same order to drawScaledRegion: the source rectangle
     * first, then the transform, then the destination point and anchor. This overload is chosen by
     * its Image argument.
     */
    public static void drawRegion(unnamed.ScaledGraphics g, javax.microedition.lcdui.Image img, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        g.drawScaledRegion(img, srcX, srcY, width, height, transform, x, y, anchor);
    }

    /** Prepares the tile engine: loads the tile table, then the tile sheets. */
    public static void initEngine() {
        // The two loads run in this order on each call. initEngine keeps no flag of its own, so
        // calling it again repeats both calls.
        unnamed.TileRegion.loadTableIfReady();
        unnamed.TileRegion.loadImages();
    }

    /**
     * storeKey and currentStoreKey both return the same ResourceCache.primaryStore table.
     */
    public static unnamed.SyncTable storeKey() {
        return unnamed.ResourceCache.primaryStore;
    }

    public static unnamed.SyncTable currentStoreKey() {
        return unnamed.ResourceCache.primaryStore;
    }

    public static short[] currentKeys() {
        return unnamed.ResourceCache.keyStubOrNull();
    }

    /**
     * Hands the animation to SpriteAnimation's static loader; getIndices below then reads its
     * indices array.
     */
    public static void attach(unnamed.SpriteAnimation anim) {
        unnamed.SpriteAnimation.loadFramesIfNeeded(anim);
    }

    public static byte[] getIndices(unnamed.SpriteAnimation anim) {
        return anim.indices;
    }

    /**
     * Measures only the first of UiPainter's frame images. An empty array throws
     * ArrayIndexOutOfBoundsException.
     */
    public static int getRegionHeight() {
        return unnamed.UiPainter.getFrameImages()[0].getHeight();
    }

    public static String getDefaultName() {
        return unnamed.PositionTracker.readTitle();
    }

    /** The notice has run out: the panel goes back to its default state. */
    public static void onExpire() {
        unnamed.PositionTracker.reset();
    }

    /**
     * getPrimaryY, getDefaultY and getPointerY all read App.pointerY at the time of the call.
     */
    public static int getPrimaryY() {
        return App.pointerY;
    }

    /**
     * Gives the same value as getExtent, the camera's height, and not the canvas's height.
     */
    public static int getScreenHeight() {
        return unnamed.Camera.instance.height;
    }

    public static int getDefaultY() {
        return App.pointerY;
    }

    public static int getVelocityX(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readDeltaX(tracker);
    }

    /**
     * screenWidth, viewWidth, getScreenWidth, displayMode and screenLimit all return getWidth(),
     * so each one divides by the cell size afresh.
     */
    public static int screenWidth() {
        return getWidth();
    }

    public static int viewWidth() {
        return getWidth();
    }

    /** Height of the default font. */
    public static int fontHeight() {
        // Takes the height of Board's default font, the same font fontTable returns.
        return fontHeight(Board.defaultFont());
    }

    /** What is shown over the screen: its open menu strip, else its open chat bar; null when nothing is. */
    public static unnamed.Listener screenContent(GameScreen3 screen) {
        // A non-null hover sprite from Board wins. Otherwise the focus from ValueAccessors is
        // returned only when GameState.isOwned accepts it, and null comes back when neither
        // applies.
        return Board.getHoverSprite() != null ? Board.getHoverSprite() : unnamed.GameState.isOwned(ValueAccessors.getFocus()) ? ValueAccessors.getFocus() : null;
    }

    public static int getClipCount() {
        return 1;
    }

    public static int getClipIndex() {
        return 0;
    }

    public static int getScreenWidth() {
        return getWidth();
    }

    public static int statusCode() {
        return -1;
    }

    public static int phaseA() {
        return -1;
    }

    public static int phaseD() {
        return -1;
    }

    public static int phaseC() {
        return -1;
    }

    public static int phaseB() {
        return 1;
    }

    public static int phaseE() {
        return 1;
    }

    public static int levelA() {
        return 1;
    }

    public static int levelC() {
        return 1;
    }

    public static int guard1() {
        return -1;
    }

    public static int guard2() {
        return 0;
    }

    public static int guard3() {
        return 1;
    }

    public static int guard4() {
        return 1;
    }

    public static int guard5() {
        return 0;
    }

    public static int getStatus() {
        return 1;
    }

    public static int getBusy() {
        return 0;
    }

    public static int engineValue() {
        return -1;
    }

    public static int getLevelA() {
        return 1;
    }

    public static int getLevelB() {
        return 1;
    }

    public static int getLevelC() {
        return 0;
    }

    public static int getLevelD() {
        return -1;
    }

    public static int opLevel() {
        return 0;
    }

    public static int drawLevel() {
        return -1;
    }

    public static int textLevel() {
        return 0;
    }

    public static int actionLevel() {
        return 0;
    }

    public static int getFontHeight(unnamed.BitmapFont font) {
        return font.lineHeight();
    }

    /** The layer grids, by grid index. */
    public static unnamed.Grid[] grids() {
        return unnamed.Grid.table;
    }

    public static int cellWidth(unnamed.Entry cell) {
        return cell.dir;
    }

    /** Draws a line between two logical points, scaled like the other drawing. */
    public static void drawLine(unnamed.ScaledGraphics g, int x1, int y1, int x2, int y2) {
        // Each coordinate is multiplied by the scale factor, and the line is drawn on the
        // underlying Graphics. With a factor of 2, the points (3, 4) and (10, 4) become (6, 8) and
        // (20, 8).
        unnamed.ScaledGraphics.guardedDrawLine(unnamed.ScaledGraphics.graphicsOf(g), x1 * GuardedAccessors.scaleFactor(), y1 * GuardedAccessors.scaleFactor(), x2 * GuardedAccessors.scaleFactor(), y2 * GuardedAccessors.scaleFactor());
    }

    /**
     * Reads the canvas's session field; pressKey and dragAt below take that session.
     */
    public static unnamed.ScreenView getSession(unnamed.GameCanvas canvas) {
        return canvas.session;
    }

    /**
     * pressKey hands keyCode, and dragAt below hands the point, to GameCanvas's static handlers
     * for that session.
     */
    public static void pressKey(unnamed.ScreenView session, int keyCode) {
        unnamed.GameCanvas.keyPressedGuarded(session, keyCode);
    }

    public static void dragAt(unnamed.ScreenView session, int x, int y) {
        unnamed.GameCanvas.pointerDraggedGuarded(session, x, y);
    }

    public static int checkLevel() {
        return 1;
    }

    public static int inputLevel() {
        return -1;
    }

    public static int probeA() {
        return 0;
    }

    /** Opens the phone's own editor on the field. */
    public static void notifySlot(EntryScreen field) {
        field.update();
    }

    public static int flagLevel() {
        return 1;
    }

    public static int flagLevelNeg() {
        return -1;
    }

    public static int stateOffset() {
        return 0;
    }

    public static int stateMarker() {
        return 0;
    }

    /** The chat tabs, once made. */
    public static TabModel currentInstance() {
        return TabModel.decodeB();
    }

    /** Name and first lines of a default chat tab (their text is not in the code). */
    public static String[] labelNames() {
        // A new array is built on each call, so a caller may change its entries without affecting
        // later calls.
        return new String[] {"", "", "", ""};
    }

    public static StringBuffer bufferToString(StringBuffer sb, String s) {
        return sb.append(s);
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int tabKeyA() {
        return 0x1aabe0;
    }

    public static int keyD() {
        return 0x1ab6e5 ^ 1;
    }

    public static int keyJ() {
        return 0;
    }

    public static int keyR() {
        return 0x1ac1e1;
    }

    public static int prefixOffsetSeed() {
        return 0xdcc2;
    }

    public static int lineOffsetSeed() {
        return 0x1ab9c8;
    }

    /**
     * Returns BpHolder's table for decodeChars and the tab keys beside it.
     */
    public static short[] stringTable() {
        return BpHolder.getTableIfReady();
    }

    public static SyncVector wrapText(BitmapFont font, String text, int width) {
        return font.wrapLines(text, width);
    }

    /** Whether the chat log is on screen: no chat log screen is in the code, so never. */
    public static boolean isActive() {
        return false;
    }

    public static int guardSign() {
        return -1;
    }

    public static int guardMode() {
        return -1;
    }

    /** The screen width, 128 on the smallest phones. */
    public static int displayMode() {
        return getWidth();
    }

    public static BitmapFont fontTable() {
        return Board.defaultFont();
    }

    /**
     * Hands text, duration and unit on unchanged to SpeechBubble.create and returns the bubble it
     * makes.
     */
    public static SpeechBubble spawn(String text, int duration, Unit4 unit) {
        return SpeechBubble.create(text, duration, unit);
    }

    /**
     * This overload is chosen by its SpeechBubble argument; currentIndex(Room) further down
     * returns room.stage instead.
     */
    public static int currentIndex(SpeechBubble bubble) {
        return SpeechBubble.getIndex(bubble);
    }

    /**
     * This no-argument getIndex is a fixed int. getIndex(MenuScreen3) further down is a different
     * method, chosen by its argument.
     */
    public static int getIndex() {
        return 0x1ac62f;
    }

    public static int getMask() {
        return 0x1aba43;
    }

    public static int keyBase() {
        return 0x0;
    }

    public static int keyOffset() {
        return 0x1ac501;
    }

    public static int keyPart1() {
        return 0x1ac9f1;
    }

    public static int keyPart10() {
        return 0x1ab329;
    }

    public static int keyPart11() {
        return 0x1abc4d;
    }

    public static int keyPart12() {
        return 0x1acac7;
    }

    public static int keyPart13() {
        return 0x0;
    }

    public static int keyPart14() {
        return 0x1ab1c6;
    }

    public static int keyPart15() {
        return 0x0;
    }

    public static int keyPart16() {
        return 0x0;
    }

    public static int keyPart17() {
        return 0xdcfc;
    }

    public static int keyPart18() {
        return 0x1aa8dc;
    }

    public static int keyPart19() {
        return 0x1aa9b0;
    }

    public static int keyPart2() {
        return 0x1ab616;
    }

    public static int keyPart20() {
        return 0x1aba26;
    }

    public static int keyPart21() {
        return 0x1aba55;
    }

    public static int keyPart22() {
        return 0x1ab1a5;
    }

    public static int keyPart3() {
        return 0x0;
    }

    public static int keyPart4() {
        return 0xdcb7;
    }

    public static int keyPart5() {
        return 0x0;
    }

    public static int keyPart6() {
        return 0x1ac507;
    }

    public static int keyPart7() {
        return 0x1ac518;
    }

    public static int keyPart8() {
        return 0x1ac8f8;
    }

    public static int keyPart9() {
        return 0x1ab316;
    }

    public static int seedB() {
        return 0x1ab642;
    }

    public static int actorY(unnamed.Actor2 actor) {
        return actor.y;
    }

    /**
     * canAct, canFire and isReady() all make the same test on the player. An hp of 0 or below
     * gives false for all three.
     */
    public static boolean canAct() {
        return unnamed.Config.player.hp > 0;
    }

    public static boolean canFire() {
        return unnamed.Config.player.hp > 0;
    }

    public static boolean isReady() {
        return unnamed.Config.player.hp > 0;
    }

    public static int capacityOf(unnamed.Unit3 entry) {
        return entry.capacity;
    }

    /**
     * cardDuration, getDuration and timeLeft all return card.duration as it is; none of them
     * counts it down.
     */
    public static int cardDuration(unnamed.Card card) {
        return card.duration;
    }

    public static int getDuration(unnamed.Card card) {
        return card.duration;
    }

    public static int timeLeft(unnamed.Card card) {
        return card.duration;
    }

    public static int findSlot(int id) {
        return unnamed.Config.player.slotOf(id);
    }

    /**
     * boardCells, getCellList and nearbyUnits return the same Config.units list, so a change
     * through one shows in all of them. totalCount gives its size.
     */
    public static unnamed.SyncVector getCellList() {
        return unnamed.Config.units;
    }

    /**
     * getFirstByte and getSecondByte read the player's questMap and questNpc bytes as they are.
     */
    public static byte getFirstByte() {
        return unnamed.Config.player.questMap;
    }

    public static byte getSecondByte() {
        return unnamed.Config.player.questNpc;
    }

    /**
     * getFlag, currentIndex and getEntryCount for a Room all return room.stage.
     */
    public static int getFlag(unnamed.Room route) {
        return route.stage;
    }

    public static int currentIndex(unnamed.Room room) {
        return room.stage;
    }

    public static int getEntryCount(unnamed.Room room) {
        return room.stage;
    }

    /** Records the unit's quest state after talking to the NPC. */
    public static void setCell(unnamed.Unit4 unit, int npc, int state) {
        unit.state = state;
    }

    /**
     * Passes the session and partner on to SessionLoader.forwardLoadAllEntries.
     */
    public static void invokeLoadAllEntries(unnamed.SessionLoader session, unnamed.Unit4 partner) {
        unnamed.SessionLoader.forwardLoadAllEntries(session, partner);
    }

    public static boolean isFlying(unnamed.Actor2 actor) {
        return actor.flying;
    }

    /**
     * isIdle and isLocked both return mover.active2.
     */
    public static boolean isIdle(unnamed.BaseMover mover) {
        return mover.active2;
    }

    public static boolean isLocked(unnamed.BaseMover mover) {
        return mover.active2;
    }

    /**
     * This overload is chosen by its SessionLoader argument; the no-argument isReady above tests
     * the player's hp.
     */
    public static boolean isReady(unnamed.SessionLoader session) {
        return unnamed.SessionLoader.readyOf(session);
    }

    public static int itemIdOf(unnamed.Item item) {
        return item.id;
    }

    public static int templateIdOf(unnamed.RecordEntry entry) {
        return entry.id;
    }

    public static int countOwned(int id) {
        return unnamed.Config.player.countOf(id);
    }

    public static boolean isStackable(int id) {
        return unnamed.RecordEntry.isStackable(id);
    }

    /** Below this share (percent) of its mana the player drinks a mana potion. */
    public static int limitPercent() {
        return 50;
    }

    /**
     * Returns the same 50 as limitPercent.
     */
    public static int threshold() {
        return 50;
    }

    public static String[] mapNames() {
        return unnamed.Room.names;
    }

    public static unnamed.SyncVector nearbyUnits() {
        return unnamed.Config.units;
    }

    public static int ownerId(unnamed.Actor2 actor) {
        return actor.template;
    }

    /**
     * refresh and setPaused both write the one static BaseMover.idle, so whichever runs last sets
     * the shared flag.
     */
    public static void refresh(boolean waiting) {
        unnamed.BaseMover.idle = waiting;
    }

    public static void setPaused(boolean paused) {
        unnamed.BaseMover.idle = paused;
    }

    public static void report(Exception e) {
        e.printStackTrace();
    }

    public static int unmask(int value) {
        return value;
    }

    /**
     * The long is appended in decimal: 1234567890123L adds those thirteen digits, and a negative
     * value gets a leading minus.
     */
    public static StringBuffer appendLong(StringBuffer buffer, long value) {
        return buffer.append(value);
    }

    public static int narrowDaysAloneStart() {
        return 0x1abdca;
    }

    public static int narrowDaysNarrowHoursTailStart() {
        return 0x1ab243;
    }

    public static int narrowDaysWideHoursLeadStart() {
        return 0xdcca;
    }

    public static int narrowDaysWideHoursTailStart() {
        return 0x1ac94c;
    }

    public static int wideHoursAloneLength() {
        return 0xdbe5 ^ 1;
    }

    public static int wideHoursWideMinutesTailStart() {
        return 0x1ac611;
    }

    public static int wideHoursWideMinutesTailLength() {
        return 0x1ab248 ^ 1;
    }

    public static int wideMinutesNarrowSecondsLeadKey() {
        return 0x1ab9e0;
    }

    public static int wideSecondsLength() {
        return 0xdc9d ^ 1;
    }

    public static int mix(int value) {
        return value;
    }

    /**
     * getHealth, healthOf and getIntA all return unit.hp.
     */
    public static int getHealth(unnamed.Unit4 unit) {
        return unit.hp;
    }

    public static int healthOf(unnamed.Unit4 unit) {
        return unit.hp;
    }

    /**
     * Sends the CLOSE trade code with both other arguments set to 0.
     */
    public static void closeTrade(unnamed.Connection connection) {
        connection.trade(unnamed.Connection.CLOSE, 0, 0);
    }

    public static int currentStage(unnamed.Connection connection) {
        return connection.stage;
    }

    /**
     * Returns SizedBuffer's data table as it is.
     */
    public static short[] getTable() {
        return unnamed.SizedBuffer.getData();
    }

    public static int getCurrent() {
        return 0;
    }

    public static int flagA() {
        return 0;
    }

    public static int flagB() {
        return 1;
    }

    public static int flagC() {
        return -1;
    }

    public static int flagD() {
        return 0;
    }

    public static int engineState() {
        return -1;
    }

    public static int frameState() {
        return 1;
    }

    public static int sizeHint() {
        return -1;
    }

    public static int sizeHintAt() {
        return 1;
    }

    public static int countCheck() {
        return 1;
    }

    public static int levelCheck2() {
        return -1;
    }

    public static int flagCheck() {
        return 1;
    }

    public static int indexCheck() {
        return -1;
    }


    public static int getScore() {
        return 1;
    }

    public static int getSize() {
        return -1;
    }

    public static int peekState() {
        return -1;
    }

    public static int status() {
        return -1;
    }

    public static int shortCount() {
        return 0;
    }

    public static int levelCheck() {
        return -1;
    }

    public static int stateCheck() {
        return 1;
    }

    public static int modeCheck() {
        return -1;
    }

    public static int phaseCheck() {
        return 1;
    }

    public static int pollGuard() {
        return -1;
    }

    public static int tickerState() {
        return -1;
    }

    public static int tickerLevel() {
        return 0;
    }

    public static int slotGuard() {
        return 1;
    }

    public static int getSeedA() {
        return 0x1ab9a9;
    }

    public static int getSeedB() {
        return 0x1ac1e2;
    }

    public static int getSeedC() {
        return 0x1ac62d ^ 1;
    }

    /** Drops the pointer press, so the tap that confirmed a choice acts on nothing after it. */
    public static void reset() {
        unnamed.GuardedAccessors2.flush();
    }

    /** The two rows of the first-run choice (their text is not in the code). */
    public static String[] getMenuLabels() {
        // A new two-element array is built on each call.
        return new String[] {"", ""};
    }

    public static Sprite getHelpMenu(GameScreen3 screen) {
        return screen.helpMenu;
    }

    /** Key flags by keypad index: 2 up, 4 left, 5 fire, 6 right, 8 down. */
    public static boolean[] getKeyStates() {
        return App.keyFlags;
    }

    public static int getPointerY() {
        return App.pointerY;
    }

    /** Runs a command on its listener at once. */
    public static void dispatch(unnamed.Listener listener, int id, Object data) {
        listener.onEvent(id, data);
    }

    /** The character choice's left soft key: its panel command (1000). */
    public static Sprite createCard(unnamed.MenuScreen screen) {
        return unnamed.MenuScreen.readPanel(screen);
    }

    /**
     * Same array as grids().
     */
    public static unnamed.Grid[] getGrids() {
        return grids();
    }

    /**
     * getHelpMenu takes a GameScreen3, so MenuScreen is a GameScreen3 and this returns its
     * helpMenu field.
     */
    public static Sprite getLayout(unnamed.MenuScreen screen) {
        return getHelpMenu(screen);
    }

    public static int getSelectionKey() {
        return 0xdcc0 ^ 1;
    }

    public static int getX(unnamed.MenuScreen screen) {
        return unnamed.MenuScreen.getPaddingP(screen);
    }

    public static int getY(unnamed.MenuScreen screen) {
        return unnamed.MenuScreen.getOffsetQ(screen);
    }

    public static int itemHeight(unnamed.MenuScreen screen) {
        return unnamed.MenuScreen.getIndentM(screen);
    }

    public static int rowHeight(unnamed.MenuScreen screen) {
        return unnamed.MenuScreen.getSpacingN(screen);
    }

    /** Drops the key flags left from the screen before. */
    public static void resetState() {
        // resetState and resetInput both call BitUtil.reset.
        unnamed.BitUtil.reset();
    }

    /**
     * Draws through UiPainter.drawFrame, while drawRectOnly below draws only an outline through
     * drawScaledRect.
     */
    public static void drawFrame(int x, int y, int width, int height, ScaledGraphics g) {
        UiPainter.drawFrame(x, y, width, height, g);
    }

    public static void drawRectOnly(int x, int y, int width, int height, ScaledGraphics g) {
        g.drawScaledRect(x, y, width, height);
    }

    /** A label prefix as it is shown. */
    public static String decodeName(String label) {
        return label;
    }

    public static int getCellWidth(unnamed.Entry cell) {
        return cellWidth(cell);
    }

    public static StringBuffer appendTo(StringBuffer sb, String text) {
        return sb.append(text);
    }

    public static int getCounterA() {
        return -1;
    }

    public static int getCounterB() {
        return 0;
    }

    public static int getCounterC() {
        return 0;
    }

    public static int getCounterF() {
        return -1;
    }

    public static int getCounterD() {
        return 1;
    }

    public static int gateG() {
        return -1;
    }

    public static int positiveE1() {
        return 1;
    }

    public static int gateE() {
        return 0;
    }

    public static int gateF() {
        return -1;
    }

    /** x of the seven-value form's fields (its centreX). */
    public static int engineRef(unnamed.MainScreen screen) {
        return unnamed.MainScreen.getCenterX(screen);
    }

    public static int flagValue(unnamed.Flag flag) {
        return flag.target;
    }

    /** Width of a cell of the in-game menu strip (its cells are laid out across). */
    public static int getCellHeight(unnamed.GameBoard board) {
        return unnamed.GameBoard.getCellWidth(board);
    }

    /** y of the in-game menu strip, which slides up to its start y. */
    public static int getCurrentY(unnamed.GameBoard board) {
        return unnamed.GameBoard.getCursorRow(board);
    }

    public static unnamed.BitmapFont getFontMain() {
        return unnamed.BitmapFont.fontMain;
    }

    /** The menu strip's last pointer positions, newest first. */
    public static int[] getFrameArray(unnamed.GameBoard board) {
        return unnamed.GameBoard.getIds(board);
    }

    /** Whether the menu strip was still flinging when the running drag began. */
    public static boolean isFlagSet(unnamed.GameBoard board) {
        return unnamed.GameBoard.isReady(board);
    }

    /** Whether an NPC menu is open. */
    public static boolean isTimerEnabled() {
        return unnamed.MenuEntry.pending != null;
    }

    /** Whether the label is the open NPC menu's own key. */
    public static boolean isMatch(unnamed.MenuEntry menu, String label) {
        // A null label throws NullPointerException; a null menu.key just gives false.
        return label.equals(menu.key);
    }

    /** Runs the menu strip's command id with its data (the strip is the listener). */
    public static void applyMove(unnamed.GameBoard board, int id, Object data) {
        board.onEvent(id, data);
    }

    /** Title and soft-key label of the seven-value form (its text is not in the code). */
    public static String menuTitle() {
        return "";
    }

    public static int panelXOf(unnamed.MainScreen screen) {
        return unnamed.MainScreen.getStartX(screen);
    }

    /** The key flags by keypad index. */
    public static boolean[] pressed() {
        return App.keyFlags;
    }

    /** The scrolling list of the seven-value form. */
    public static unnamed.ListScroller pressedKeysOf(unnamed.MainScreen screen) {
        return Bridges.viewOf(screen);
    }

    /**
     * Goes through logError, so the trace is printed and nothing is rethrown.
     */
    public static void reportError(Exception e) {
        logError(e);
    }

    public static void resetInput() {
        unnamed.BitUtil.reset();
    }

    public static int screenLimit() {
        return getWidth();
    }

    /** The item's label lines, or null when it fits one line. */
    public static String[] splitItem(unnamed.Sprite item) {
        return item.lines;
    }

    /** Font of the seven-value form's last label. */
    public static unnamed.BitmapFont valueL() {
        return unnamed.BitmapFont.fontSmall;
    }

    public static int labelA1Key() {
        return 0;
    }

    public static int labelA4Offset() {
        return 0x1ac172;
    }

    public static int labelA4Length() {
        return 0x1abdce;
    }

    public static int labelB0Offset() {
        return 0x1abe93;
    }

    public static int labelB0Length() {
        return 0x1abdc5;
    }

    public static int labelB3Key() {
        return 0;
    }

    public static int labelB4Length() {
        return 0x1ac56d;
    }

    public static int labelB5Offset() {
        return 0x1ac6cb;
    }

    public static String[] labelsOf(unnamed.Room room) {
        return room.labels;
    }

    /** Loads asked of the server and not yet answered. */
    public static int loadCount() {
        return unnamed.Config.requests.size();
    }

    /**
     * Each call makes a new, empty SyncVector, unlike currentSync, which returns the shared
     * Config.list.
     */
    public static SyncVector createSync() {
        return new SyncVector();
    }

    /**
     * Asks ListScroller.getBestIndex for the scroller's chosen row.
     */
    public static int indexOfMenu(unnamed.ListScroller scroller) {
        return unnamed.ListScroller.getBestIndex(scroller);
    }

    /** Text not in the code: empty. */
    public static String fallbackText() {
        return "";
    }

    public static boolean isRelevant(unnamed.RelativeTimeItem item) {
        return item.active;
    }

    /** Text not in the code: empty. */
    public static String readSummary() {
        return "";
    }

    public static String[] listNames() {
        return unnamed.Room.names;
    }

    public static int readIndex() {
        return unnamed.Config.listIndex;
    }

    public static int indexOfUnit(Unit4 unit) {
        return unnamed.Config.units.indexOf(unit);
    }

    /**
     * App.ticker is a single static slot, so attaching a screen replaces the one attached before.
     */
    public static void attachScreen(GameScreen3 screen) {
        App.ticker = screen;
    }

    /** Text not in the code: empty. */
    public static String statusText() {
        return "";
    }

    public static SyncVector currentSync() {
        return unnamed.Config.list;
    }

    /** Text not in the code: empty. */
    public static String hintText() {
        return "";
    }

    public static void showScreen(GameScreen3 screen) {
        screen.showScreen();
    }

    public static int regionOf(unnamed.Region region) {
        return region.left;
    }

    public static String charToString(char c) {
        return String.valueOf(c);
    }

    /** Text not in the code: empty. */
    public static String getTagC() {
        return "";
    }

    /**
     * The short is widened into a one-element int array, keeping its sign: a value of -1 is sent
     * as {-1}. No strings go with it.
     */
    public static void sendBytePacket(unnamed.PacketSender sender, byte type, short value) {
        sender.send(type, new int[] {value}, new String[0]);
    }

    /** Text not in the code: empty. */
    public static String getNameB() {
        return "";
    }

    public static int regionSpan(unnamed.Region region) {
        return region.width;
    }

    /** Text not in the code: empty. */
    public static String getTextH() {
        return "";
    }

    /**
     * ListScroller.instance is a single static slot, so this replaces any list attached before.
     */
    public static void attachList(unnamed.ListScroller scroller) {
        unnamed.ListScroller.instance = scroller;
    }

    /** Text not in the code: empty. */
    public static String getTextJ() {
        return "";
    }

    public static int getIntA(Unit4 unit) {
        return unit.hp;
    }

    /** Text not in the code: empty. */
    public static String getTextN() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextV() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextW() {
        return "";
    }

    /**
     * Each call returns a new Unit3 from its no-argument constructor.
     */
    public static unnamed.Unit3 createUnit3(Unit4 unit, unnamed.Room room) {
        return new unnamed.Unit3();
    }

    public static boolean isHidden(Unit4 unit) {
        return unit.sprite == null;
    }

    /**
     * Writes App.state directly; nothing here checks mode.
     */
    public static void setMode(int mode) {
        App.state = mode;
    }

    /** Text not in the code: empty. */
    public static String tagName() {
        return "";
    }

    public static unnamed.SharedTimerCore newTimer() {
        return unnamed.SharedTimerCore.getInstance();
    }

    /** Text not in the code: empty. */
    public static String title() {
        return "";
    }

    public static long readLong(DataInputStream in) {
        try {
            return in.readLong();
        } catch (IOException e) {
            // Same wrapping as readByte: only the exception's text survives in the
            // RuntimeException.
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Sends the two ints in this order under PacketSender.COMMAND, with an empty string array.
     */
    public static void sendPair(unnamed.PacketSender sender, int first, int second) {
        sender.send(unnamed.PacketSender.COMMAND, new int[] {first, second}, new String[0]);
    }

    /** Text not in the code: empty. */
    public static String label() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String titleText() {
        return "";
    }

    public static String bufferText(StringBuffer buffer) {
        return unnamed.RuntimeBridge.bufferText(buffer);
    }

    /** Text not in the code: empty. */
    public static String getName() {
        return "";
    }

    public static String getTitle() {
        return unnamed.PositionTracker.getTitle();
    }

    /** Text not in the code: empty. */
    public static String getOptionsAlias() {
        return "";
    }

    public static boolean isSpriteReady(Sprite sprite) {
        return sprite.image != null;
    }

    /** Text not in the code: empty. */
    public static String getHeader() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getMessage() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getPath() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getKey() {
        return "";
    }

    /**
     * Narrows the key's code to a byte, keeping the low eight bits. A code of 300 gives 44, and
     * 200 gives -56.
     */
    public static byte encodeKey(String key) {
        return (byte) unnamed.GuardedAccessors2.codeOf(key);
    }

    public static void placeActor(unnamed.Actor2 actor, int slot) {
        actor.owner = slot;
    }

    /**
     * Sets only entry.activated.
     */
    public static void applyConfig(unnamed.Config config, unnamed.Unit3 entry, boolean active) {
        entry.activated = active;
    }

    public static int readCount(DataInputStream in) {
        try {
            return ValueAccessors.readCount(in);
        } catch (IOException e) {
            // An IOException from ValueAccessors.readCount comes out as a RuntimeException holding
            // its text, as in readByte.
            throw new RuntimeException(e.toString());
        }
    }

    public static int totalCount() {
        return unnamed.Config.units.size();
    }

    /** Text not in the code: empty. */
    public static String fetchLabel() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String fetchName() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String labelText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String nameText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String headerText() {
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

    /** Fixed seed: the fallback start of Dispatcher.decodeString becomes 0. */
    public static int seed() {
        return 0x1ac1cb;
    }

    public static int getDepth() {
        return 1;
    }

    /**
     * This overload takes only the graphics and renders the player's own unit. The drawSprite with
     * an id above draws a tile instead.
     */
    public static void drawSprite(ScaledGraphics g) {
        unnamed.Config.player.render(g);
    }

    /**
     * Asks ValueAccessors.inRect whether the current pointer lies in the rectangle.
     */
    public static boolean isPointerInside(int x, int y, int width, int height) {
        return ValueAccessors.inRect(x, y, width, height);
    }

    /** The dialog's centre soft key. */
    public static Sprite getButton(unnamed.MenuScreen3 dialog) {
        return dialog.primaryTask;
    }

    public static int getKeyD() {
        return 0x1ABA9D;
    }

    /** The dialog's centre soft key. */
    public static Sprite getRight(unnamed.OptionsScreen dialog) {
        return dialog.primaryTask;
    }

    /** The dialog's prompt, wrapped into lines. */
    public static String[] getRows(unnamed.MenuScreen3 dialog) {
        return unnamed.MenuScreen3.getOptionsIfOpen(dialog);
    }

    /** The dialog's side margin. */
    public static int getUnit(unnamed.MenuScreen3 dialog) {
        return unnamed.MenuScreen3.getRowHeight(dialog);
    }

    /** The field that has the focus: 0 the first, 1 the second. */
    public static int modeOf(unnamed.MenuScreen3 dialog) {
        return unnamed.MenuScreen3.getSelectedIfOpen(dialog);
    }

    /** The number of lines of the dialog's prompt. */
    public static int getIndex(unnamed.MenuScreen3 dialog) {
        return unnamed.MenuScreen3.getFontHeight(dialog);
    }

    /**
     * Returns the wrapped lines as a String array from the font's wrapText, not a height.
     */
    public static String[] getTextHeight(BitmapFont font, String text, int width) {
        return font.wrapText(text, width);
    }

    public static String toStringBuf(String text) {
        return text;
    }

    public static String xorShorts(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int check() {
        return 1;
    }

    public static int check2() {
        return 1;
    }

    public static int flags() {
        return 1;
    }

    public static void write(java.io.ByteArrayOutputStream out, int b) {
        unnamed.GuardedAccessors2.write(out, b);
    }

    public static java.io.DataInputStream dataOf(Packet packet) {
        return Packet.dataInputOf(packet);
    }

    public static int padLength() {
        return 0x1aaf9c ^ 1;
    }

    public static String plain(String text) {
        return text;
    }

    public static java.util.Random randomSource() {
        return unnamed.AppUtil.randomOrNull();
    }

    public static int scramble(int value) {
        return value;
    }

    public static String encodeChars(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }
}
