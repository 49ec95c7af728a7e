/*
 * Gathers static one-line methods that other classes call in place of a field read, a library call
 * or another class's method. The class has no fields, so each result depends only on the arguments
 * and on state held in other classes. Many methods take a short table, a start, a length and a
 * key, and pass them to StringDecoder.fromShorts. Others return a fixed int, read one field of
 * their argument, or forward to ConnectionManager, BitmapFont, ScaledGraphics, BaseMover,
 * PacketSender, Room and similar classes. A few compute their own result: angleOf with angleIndex,
 * padLeft, randomValue, isNotBlocked and writeFormatted.
 */
package unnamed;

import main.StringDecoder;
import javax.microedition.io.SocketConnection;
import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import java.io.InputStream;

/** Static guarded forwarders used across the program. */
public class GuardedAccessors2 {
    /**
     * Precondition: s is not null, or a NullPointerException follows. The same holds for indexOf,
     * codeOf, substring and slice.
     */
    public static int length(String s) {
        return s.length();
    }

    /**
     * ByteArrayOutputStream.write(int) keeps only the low eight bits, so 0x1ff stores the byte
     * 0xff. The buffer grows as needed and throws no checked exception.
     */
    public static void write(java.io.ByteArrayOutputStream out, int b) {
        out.write(b);
    }

    /**
     * Gives the first index of c, or -1 when c does not occur. For example, indexOf("a=b", '=') is
     * 1.
     */
    public static int indexOf(String s, char c) {
        return s.indexOf(c);
    }

    /**
     * The language fixes String.hashCode for a given content, so equal texts give equal codes on
     * every run. Different texts may still share a code.
     */
    public static int codeOf(String s) {
        return s.hashCode();
    }

    /**
     * Returns a literal with no state behind it. The same is true of every no-argument int method
     * here whose body is one literal, such as stateCode, gateA or keyO, so each call gives the
     * same value.
     */
    public static int probeG() {
        return -1;
    }

    public static int seedI() {
        return 0x1ac9e2;
    }

    /**
     * DataInputStream.close also closes the stream it wraps. Any IOException passes to the caller.
     */
    public static void closeReader(java.io.DataInputStream in) throws java.io.IOException {
        in.close();
    }

    public static boolean containsEntry(SyncVector list, Object entry) {
        // The match rule is whatever SyncVector.contains applies; this method adds no check of its
        // own.
        return list.contains(entry);
    }

    public static int stateCode() {
        return -1;
    }

    public static int modeCode() {
        return 0;
    }

    public static int gateB() {
        return 0;
    }

    public static int gateA() {
        return 0;
    }

    public static int guardFlag() {
        return 0;
    }

    public static int readFlag() {
        return -1;
    }

    public static int stateL() {
        return -1;
    }

    public static int stateM() {
        return 0;
    }

    public static int accessGuard() {
        return -1;
    }

    public static int fieldGuard() {
        return 0;
    }

    public static int graphicsGate() {
        return 0;
    }

    public static int keyO() {
        return 0x1aa726;
    }

    public static int keyN() {
        return 0x1ac22f;
    }

    public static int keyL() {
        return 0x1aa779;
    }

    public static int keyK() {
        return 0x1abd51;
    }

    public static int altSuffixKeySeed() {
        return 0x1ab6e5;
    }

    public static int altSuffixOffsetSeed() {
        return 0x1aaf1b;
    }

    public static int keyD() {
        // XOR with 2 flips bit 1 of the literal. That bit is clear here, so the value returned is
        // 2 above the written one.
        return 0x1ac14c ^ 2;
    }

    public static void closeSocket(SocketConnection socket) throws IOException {
        // Hands the socket to ConnectionManager.guardedClose. An IOException from there reaches
        // the caller.
        ConnectionManager.guardedClose(socket);
    }

    public static byte connectState() {
        // Reads the value through currentMode, so both methods give the same byte at the moment of
        // the call.
        return currentMode();
    }

    public static byte currentMode() {
        // Reads the static ConnectionManager.mode on each call; nothing is cached in this class.
        return ConnectionManager.mode;
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        // Forwards table, start, length and key unchanged to StringDecoder.fromShorts and returns
        // its String. decodeText, decodeString, decodeLiteral and the other plain fromShorts
        // forwarders below make the identical call, so any one can stand for another.
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static byte encrypt(ConnectionManager session, byte b) {
        // Passes the session and byte to ConnectionManager.guardedEncryptByte and returns its
        // byte. keyIndexOf and outKeyIndexOf read the session the same way, through
        // ConnectionManager's static methods.
        return ConnectionManager.guardedEncryptByte(session, b);
    }

    public static byte keyIndexOf(ConnectionManager session) {
        return ConnectionManager.guardedKeyIndex(session);
    }

    public static byte outKeyIndexOf(ConnectionManager session) {
        return ConnectionManager.guardedOutKeyIndex(session);
    }

    public static byte peekType(Packet packet) {
        // Reads packet.type directly, and typeOf returns the same field. A null packet throws
        // NullPointerException.
        return packet.type;
    }

    public static byte typeOf(Packet packet) {
        return packet.type;
    }

    public static Thread receiveThreadOf(ConnectionManager session) {
        // The thread comes from ConnectionManager.guardedReceiveThread. sendThreadOf does the same
        // for the send side through guardedSendThread.
        return ConnectionManager.guardedReceiveThread(session);
    }

    public static Thread sendThreadOf(ConnectionManager session) {
        return ConnectionManager.guardedSendThread(session);
    }

    public static void resetState() {
        // The whole effect of this method is ConnectionManager.notifyWaiters.
        ConnectionManager.notifyWaiters();
    }

    public static void startThread(Thread thread) {
        // A Thread may be started only once. A second start on the same object throws
        // IllegalThreadStateException.
        thread.start();
    }

    public static StringBuffer appendInt(StringBuffer sb, int value) {
        // StringBuffer.append returns the same buffer, so calls can be chained. wrapBuffer,
        // appendValue, toText, pad and append(StringBuffer, int) make this exact call too.
        return sb.append(value);
    }

    public static void closeInput(DataInputStream in) throws IOException {
        in.close();
    }

    public static void interruptThread(Thread thread) {
        // Interrupt sets the thread's interrupt status and wakes it from sleep, wait or join with
        // InterruptedException. It does not stop the thread by itself.
        thread.interrupt();
    }

    public static int readInto(DataInputStream in, byte[] bytes, int offset, int length) throws IOException {
        // Returns the count of bytes actually read, which may be fewer than length, or -1 at the
        // end of the stream. Callers that need every byte must loop or use readFully.
        return in.read(bytes, offset, length);
    }

    public static StringBuffer wrapBuffer(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static void closeQuietly(InputStream in) {
        // Catches and drops any Exception from close, including a NullPointerException for a null
        // stream, so no Exception reaches the caller. Errors still pass.
        try { in.close(); } catch (Exception e) { }
    }

    public static String decodeLiteral(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static void drawRegion(ScaledGraphics g, Image img, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // Forwards all ten arguments, in the same order, to BitmapFont.drawRegionChecked.
        BitmapFont.drawRegionChecked(g, img, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static int heightOf(BitmapFont font) {
        // The font height comes from BitmapFont.heightOfChecked. The heightOf(Image) overload
        // below reads an image's pixel height instead, and Java picks between them by the
        // argument's static type.
        return BitmapFont.heightOfChecked(font);
    }

    public static String substring(String s, int begin, int end) {
        // begin is inclusive and end exclusive, so substring("abcdef", 1, 4) is "bcd". A begin
        // past end, or an end past the length, throws StringIndexOutOfBoundsException.
        return s.substring(begin, end);
    }

    public static void drawRegionScaled(Graphics g, Image img, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        // Unlike drawRegion, this takes a plain Graphics and goes through
        // ScaledGraphics.guardedDrawRegion.
        ScaledGraphics.guardedDrawRegion(g, img, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void fillRoundRect(Graphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        ScaledGraphics.guardedFillRoundRect(g, x, y, width, height, arcWidth, arcHeight);
    }

    public static void drawRectOp(Graphics g, int x, int y, int width, int height) {
        ScaledGraphics.guardedDrawRect(g, x, y, width, height);
    }

    public static void fillArc(Graphics g, int x, int y, int width, int height, int startAngle, int arcAngle) {
        // Graphics.fillArc measures angles in degrees, with 0 at three o'clock and positive values
        // counter-clockwise, inside the width by height box at x, y.
        g.fillArc(x, y, width, height, startAngle, arcAngle);
    }

    public static int boldImageLength() {
        return 0x1ab327;
    }

    public static int buttonDataKey() {
        return 0;
    }

    public static int captionDataStart() {
        return 0x1acbb2;
    }

    public static int errorDataStart() {
        return 0x1aa9c7;
    }

    public static int errorImageLength() {
        return 0x1ac17f;
    }

    public static int footerDataLength() {
        return 0x1ac901;
    }

    public static int headerDataKey() {
        return 0;
    }

    public static int italicImageStart() {
        return 0x1aa67f;
    }

    public static int labelImageKey() {
        return 0x1aa43e;
    }

    public static int monoDataLength() {
        return 0x1aba2a;
    }

    public static int noteNameLength() {
        return 0x1aaf97;
    }

    public static int noteNameStart() {
        return 0x1ac1c0;
    }

    public static int smallDataKey() {
        return 0;
    }

    public static int smallDataLength() {
        return 0x1ab9eb;
    }

    public static int smallImageLength() {
        return 0x1ab339;
    }

    public static int statusDataLength() {
        return 0x1ac1e7;
    }

    public static int statusDataStart() {
        return 0x1aa458;
    }

    public static int statusNameKey() {
        return 0;
    }

    public static int titleImageLength() {
        return 0x1aa777;
    }

    public static int titleNameKey() {
        return 0;
    }

    public static int tooltipImageStart() {
        return 0x1aca40;
    }

    public static int tooltipNameKey() {
        return 0;
    }

    public static int tooltipNameLength() {
        return 0x1ac527;
    }

    public static Object newArray(Class type, int[] dims) {
        // With a dimension array, Array.newInstance builds a nested array. For example,
        // getRawClass() with {2, 3} returns an int[2][3] filled with zeros, and a negative
        // dimension throws NegativeArraySizeException.
        return java.lang.reflect.Array.newInstance(type, dims);
    }

    public static Class getRawClass() {
        // Integer.TYPE is the Class of the primitive int, not of Integer, so newArray builds
        // primitive int arrays from it.
        return Integer.TYPE;
    }

    public static Object putValue(java.util.Hashtable table, Object key, Object value) {
        // Hashtable.put returns the value the key held before, or null if it held none. A null key
        // or value throws NullPointerException. put and tablePut below make the same call.
        return table.put(key, value);
    }

    public static Object put(java.util.Hashtable table, Object key, Object value) {
        return table.put(key, value);
    }

    public static Object tablePut(java.util.Hashtable table, Object key, Object value) {
        return table.put(key, value);
    }

    /** The item definitions of app.delivery.ItemCache, keyed by their short code. */
    public static SyncTable itemTable() {
        // Returns whatever ItemCache.activeCache gives at call time; nothing is kept here.
        return app.delivery.ItemCache.activeCache();
    }

    public static short code(ItemDef def) {
        // Reads the short field directly. A null def throws NullPointerException.
        return def.code;
    }

    public static int itemCount() {
        return 0;
    }

    public static String decodeSource(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeTextGuarded(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeRange2(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int constantL() {
        return 0;
    }

    public static int constantM() {
        return 0x6c1;
    }

    public static int constantN() {
        return 0;
    }

    public static int defaultKeyB() {
        return 0x1aabd9;
    }

    public static int saltA() {
        return 0x1ac8c6;
    }

    public static int saltB() {
        return 0x1ac21f;
    }

    public static int saltC() {
        return 0x1ac9c7;
    }

    public static int keyOf(int v) {
        // Returns its argument unchanged. seedValue, mask and getUtf8Length do the same, so for
        // any value v each gives v.
        return v;
    }

    public static StringBuffer append(StringBuffer sb, short v) {
        // StringBuffer has no short overload, so the short widens to int. For example, (short) -5
        // appends "-5".
        return sb.append(v);
    }

    public static void readFully(java.io.DataInputStream in, byte[] b, int off, int len) throws java.io.IOException {
        // Blocks until len bytes fill b from off, or throws EOFException if the stream ends first.
        // Unlike readInto, it never returns a short count.
        in.readFully(b, off, len);
    }

    public static void closeStream(java.io.DataInputStream in) throws java.io.IOException {
        in.close();
    }

    public static java.io.PrintStream getErr() {
        return System.err;
    }

    public static int heightOf(javax.microedition.lcdui.Image img) {
        // Returns the image's pixel height. A null image throws NullPointerException.
        return img.getHeight();
    }

    public static int guardRange() {
        return -1;
    }

    public static int imageState() {
        return -1;
    }

    public static int shortsState() {
        return 0;
    }

    public static int getFlags() {
        return 0;
    }

    public static int limitI() {
        return -1;
    }

    public static int probeB() {
        return 0;
    }

    public static int probeA() {
        return -1;
    }

    public static void setFullScreenFlag(Object canvas, boolean fullScreen) {
        CountdownForm.guardFullScreen(canvas, fullScreen);
    }

    public static short[] getTable() {
        // Takes the table from BubbleField.getPackedIds on each call.
        return BubbleField.getPackedIds();
    }

    public static int key1() {
        return 0x1abe43;
    }

    public static int getKey3() {
        return 0x1aaf53;
    }

    /** The flower weather's sprite sheet. */
    public static Spritesheet getGraphics() {
        // Returns whatever BubbleField.pickBigCache gives at this moment.
        return BubbleField.pickBigCache();
    }

    public static SyncVector getList(BubbleField field) {
        return BubbleField.groupOf(field);
    }

    /** Respawned weather items start up to one area height above the view. */
    public static int getOffsetY() {
        // Follows Board.areaHeight on each call, so it changes with the area size.
        return main.Board.areaHeight();
    }

    /** How far past the view's sides a weather item may drift before it respawns. */
    public static int margin() {
        // A fixed 20 for every call.
        return 20;
    }

    public static int getFrame(Stats item) {
        // Returns the item's bonus field as the frame.
        return item.bonus;
    }

    public static int getSpeed(Bullet bullet) {
        // getSpeed and getAngle both read through static Bullet methods that take the bullet as
        // their argument.
        return Bullet.getSpeedValue(bullet);
    }

    public static int getAngle(Bullet bullet) {
        return Bullet.getAngle(bullet);
    }

    public static int getHeight(Unit4 unit) {
        return unit.height;
    }

    public static boolean isActive(Bullet bullet) {
        // Active here means only that Bullet.isEnemyChecked returns true for this bullet.
        return Bullet.isEnemyChecked(bullet);
    }

    /** A non-negative random int. */
    public static int randomValue() {
        // Math.random lies in [0, 1). Multiplied by Integer.MAX_VALUE and cut toward zero by the
        // cast, the result runs from 0 to 2147483646. For example, 0.5 gives 1073741823.
        return (int) (Math.random() * Integer.MAX_VALUE);
    }

    public static long expiryOf(Effect effect) {
        // Reads the expiry through Effect.guardedExpiryTime; baseY reads Effect.guardedTileY the
        // same way.
        return Effect.guardedExpiryTime(effect);
    }

    public static boolean containsTarget(SyncVector list, Unit4 unit) {
        return list.contains(unit);
    }

    public static int baseY(Effect effect) {
        return Effect.guardedTileY(effect);
    }

    public static int[] flockXPositions(Flock flock) {
        // Both flock methods read through Flock's static accessors. This method makes no copy of
        // the array it returns.
        return Flock.xPositionsOf(flock);
    }

    public static int flockOriginX(Flock flock) {
        return Flock.originXOf(flock);
    }

    public static int getValue(RelativeTimeItem item) {
        return item.value;
    }

    public static String decodeCharsD(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeFromTable(short[] table, int start, int length, int key) {
        // Unlike the plain decoders, this goes through RelativeTimeItem.stringIfNonPositive.
        // decodeCharsG uses stringIfPositive and decodeMaybeSalt uses stringIfNonPositiveB, so the
        // three can answer differently for the same arguments.
        return RelativeTimeItem.stringIfNonPositive(table, start, length, key);
    }

    public static String decodeCharsG(short[] table, int start, int length, int key) {
        return RelativeTimeItem.stringIfPositive(table, start, length, key);
    }

    public static String decodeMaybeSalt(short[] table, int start, int length, int key) {
        return RelativeTimeItem.stringIfNonPositiveB(table, start, length, key);
    }

    public static String wrapString(String text) {
        // Returns the same String object, not a copy; null comes back as null.
        return text;
    }

    public static void setCalendarDate(java.util.Calendar c, java.util.Date date) {
        // Calendar.setTime moves the calendar to the date's instant, read in the calendar's own
        // time zone.
        c.setTime(date);
    }

    /** Appends the number with a leading zero below 10. */
    public static StringBuffer padLeft(StringBuffer buffer, int value) {
        // For example, 7 gives "07" and 10 gives "10". The test is only value < 10, so every
        // smaller value, negatives included, gets the zero.
        return buffer.append(value < 10 ? "0" : "").append(value);
    }

    public static String fetchSysG() {
        // Returns an empty literal. String literals are interned, so each call gives the same
        // instance.
        return "";
    }

    public static int fetchSysA() {
        return 0x1abf5c;
    }

    public static int fetchSysC() {
        return 0x1aab17;
    }

    public static int fetchSysD() {
        return 0x1ab653;
    }

    public static int fetchSysE() {
        return 0x1abfa0;
    }

    public static int fetchSysF() {
        return 0x1ac504;
    }

    public static int fetchSysH() {
        return 0x1aa7d1;
    }

    public static int altGridIndex(Menu tile) {
        return tile.altGridIndex;
    }

    public static int gridMode(Unit4 unit) {
        // The grid mode is the unit's direction field.
        return unit.direction;
    }

    /** Each sprite's three layers: grid cell index, x offset and y lift. */
    public static int[][][] spriteMap() {
        // Returns the shared Menu.spriteMap array itself, so a write into it changes the map for
        // every user. getLayoutTable, getCellMap and gridData return this same array.
        return Menu.spriteMap;
    }

    public static Unit4 gridOf(int index) {
        // Looks up the unit through Board.unitAt using the index as given.
        return main.Board.unitAt(index);
    }

    public static void put(SyncTable table, String key, Object value) {
        // This overload takes a SyncTable and a String key and drops put's return value, unlike
        // the Hashtable put methods above.
        table.put(key, value);
    }

    public static short[] keyTableOut() {
        return TimedEffect.getKeyTableSafe();
    }

    public static StringBuffer append(StringBuffer buffer, int value) {
        return buffer.append(value);
    }

    public static int keyE() {
        return 0x1aa72a;
    }

    public static byte[] flagsOf(Layer layer) {
        // Returns layer.flags itself, so writes to the array show in the layer.
        return layer.flags;
    }

    public static LevelData parseSprite(byte[] data) {
        // TimedEffect.parseSpriteSafe does the parsing; this method only forwards the bytes.
        return TimedEffect.parseSpriteSafe(data);
    }

    public static int frameIndexOf(TimedEffect effect) {
        return TimedEffect.frameIndexSafe(effect);
    }

    /** Angle in degrees (0..359) of the vector (dx, dy). */
    public static int angleOf(int dx, int dy) {
        // atan2 gives radians in -pi..pi, which is -180..180 in degrees. Adding 0.5 and taking the
        // floor rounds to the nearest degree, and angleIndex maps negatives up. For example, dx 0
        // and dy -1 give -90, floor(-89.5) is -90, which wraps to 270. dx 1 and dy 0 give 0.
        return angleIndex((int) Math.floor(Math.toDegrees(Math.atan2(dy, dx)) + 0.5));
    }

    /** Wraps an angle in degrees into 0..359. */
    public static int angleIndex(int angle) {
        // Java's % keeps the sign of the left side, so the first % gives -359..359, adding 360
        // gives 1..719, and the second % brings it to 0..359. For example, -90 becomes 270, and
        // 725 goes 5, then 365, then 5. The first % runs before the addition, so no int input
        // overflows.
        return (angle % 360 + 360) % 360;
    }

    public static SyncVector nodesFor(Unit2 unit) {
        // nodesFor, frameCounter and stepValue each come from a static Unit2 method that takes the
        // unit.
        return Unit2.nodesChecked(unit);
    }

    public static int frameCounter(Unit2 unit) {
        return Unit2.frameChecked(unit);
    }

    public static int stepValue(Unit2 unit) {
        return Unit2.stepOf(unit);
    }

    /** A command with a width of its own is hit at its own place. */
    public static int getSpriteFlag(Sprite sprite) {
        // The value is the sprite's width field.
        return sprite.width;
    }

    public static int getSpriteCode(Sprite sprite) {
        // The value is the sprite's height field.
        return sprite.height;
    }

    /** Runs the command. */
    public static void clearSprite(Sprite sprite) {
        // clearSprite and runTask both call sprite.run() and nothing else, so what they do is
        // whatever that run does.
        sprite.run();
    }

    /** Runs the command. */
    public static void runTask(Sprite sprite) {
        sprite.run();
    }

    /** The text-entry helper's command on the left soft key. */
    public static Sprite getSpriteOwner(SharedTimerCore focus) {
        // Returns the focus object's pollTimer field.
        return focus.pollTimer;
    }

    /** The canvas is covered by another displayable. */
    public static boolean isHidden(GameCanvas canvas) {
        return !canvas.isShown();
    }

    public static void clearCache() {
        // System.gc only asks the virtual machine to collect. It may return without freeing
        // anything.
        System.gc();
    }

    public static int getTextCode() {
        return 0x1ac5c9 ^ 1;
    }

    /** Drops a pointer press that no command took. */
    public static void flush() {
        // Clears the static main.App.pointerPressed; updateAll reaches this through flush.
        main.App.pointerPressed = false;
    }

    public static int getType(Room room) {
        return room.type;
    }

    public static int checkState() {
        return -1;
    }

    public static int guardLevel() {
        return 0;
    }

    public static int getPhase() {
        return -1;
    }

    public static int getSearchState() {
        return -1;
    }

    public static int currentStep() {
        // Takes the step from Paginator.gatedStep on each call.
        return Paginator.gatedStep();
    }

    /** The line the message ticker shows. */
    public static TextItem getCurrent() {
        return Dialogue.getCurrentSafe();
    }

    /** Font of a queued line. */
    public static BitmapFont fontOf(TextItem item) {
        return Dialogue.getStyle(item);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int gate() {
        return 0;
    }

    /** The short table of StringDecryptor. */
    public static short[] keyTable() {
        // Forwards to StringDecryptor.keyTableOrLoad and returns its table unchanged.
        return app.draw.StringDecryptor.keyTableOrLoad();
    }

    public static String reveal(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int kindOneTailLength() {
        // The ^ 1 in this and the similar methods flips only the lowest bit, so the value returned
        // is one above or one below the written literal.
        return 0x1abada ^ 1;
    }

    public static int kindTwoHeadOffset() {
        return 0x1ac900;
    }

    public static int kindTwoTailLength() {
        return 0x1ab6c2 ^ 1;
    }

    public static int kindThreeHeadKey() {
        return 0x1aaae0;
    }

    public static int kindThreeHeadOffset() {
        return 0x1ac17d;
    }

    public static int kindThreeSecondOffset() {
        return 0x1aa80b;
    }

    public static int kindFourTailKey() {
        return 0x1ab6d2;
    }

    public static int kindFourTailLength() {
        return 0x1ab662 ^ 1;
    }

    public static int sharedSeed() {
        return 0xdc22;
    }

    public static int kindFiveSecondKey() {
        return 0x1aaae5;
    }

    public static int kindFiveTailKey() {
        return 0x1acd97;
    }

    public static int keySeed() {
        return 0x1aab1d;
    }

    public static int getStatus() {
        return 0;
    }

    public static int getSpeedValueGuard() {
        return 1;
    }

    public static int status() {
        return 0;
    }

    public static int secondaryGuard() {
        return -1;
    }

    public static int fetchStatusB() {
        return 0;
    }

    public static int gateK() {
        return 0;
    }

    public static int gateM() {
        return -1;
    }

    public static int stateE() {
        return 0;
    }

    public static int flagD() {
        return -1;
    }

    public static int guardValue() {
        return -1;
    }

    public static int timerGuard() {
        return -1;
    }

    public static int modeGuard() {
        return 0;
    }

    public static int frameCountOf(DataStore store) {
        // frameCountOf and getCounts read the store's count and payload fields as they are.
        return store.count;
    }

    public static byte[] getCounts(DataStore store) {
        return store.payload;
    }

    public static SyncVector getItemList(ItemPair pair) {
        return pair.first;
    }

    public static void fillBox(ScaledGraphics g, int x, int y, int width, int height) {
        // Forwards x, y, width and height, in that order, to ScaledGraphics.fillScaledRect.
        g.fillScaledRect(x, y, width, height);
    }

    public static boolean isFinished(SpriteAnimation anim) {
        // Returns SpriteAnimation.checkRunning's result unchanged. getCounter and getTimeLimit go
        // through nextOf and checkDeadline the same way.
        return SpriteAnimation.checkRunning(anim);
    }

    public static int getCounter(SpriteAnimation anim) {
        return SpriteAnimation.nextOf(anim);
    }

    public static long getTimeLimit(SpriteAnimation anim) {
        return SpriteAnimation.checkDeadline(anim);
    }

    /** The animation's data is not in the jar: its record is asked for. */
    public static DataStore reportMissing(short key) {
        // Asks ResourceCache.getRecord with the short key and returns the DataStore unchanged.
        return ResourceCache.getRecord(key);
    }

    /** Shows a notice panel with a title, an optional second line and a duration in ticks. */
    public static void showNotice(String title, String subtitle, int duration) {
        // Forwards the three values, in order, to PositionTracker.setTitle.
        PositionTracker.setTitle(title, subtitle, duration);
    }

    /** The ticks the notice panel has left. */
    public static int getRemaining() {
        return PositionTracker.readDuration();
    }

    /** The middle of the screen. */
    public static int getCenterX() {
        // Camera.instance must be set before this runs, or a NullPointerException follows. Integer
        // division rounds down, so a width of 175 gives 87.
        return Camera.instance.width / 2;
    }

    public static int currentX(PositionTracker tracker) {
        return PositionTracker.readBaseX(tracker);
    }

    public static int getScale(PositionTracker tracker) {
        return PositionTracker.readChord(tracker);
    }

    /** Picks the soft-key bar height for the layout. */
    public static void prepare() {
        // Its whole effect is GameScreen3.chooseLayoutMode.
        GameScreen3.chooseLayoutMode();
    }

    /** The soft key under the pointer: -1 none, 0 left, 1 centre, 2 right. */
    public static int getActiveSlot() {
        // Reads the static GameScreen3.activeButton on each call.
        return GameScreen3.activeButton;
    }

    public static BitmapFont getFont() {
        // getFont and getBoldFont read BitmapFont's static fields on each call.
        return BitmapFont.fontMain;
    }

    public static BitmapFont getBoldFont() {
        return BitmapFont.fontBold;
    }

    public static int textGate() {
        return -1;
    }

    public static int busyState() {
        return 0;
    }

    public static int guard1() {
        return 0;
    }

    public static int guard2() {
        return -1;
    }

    /** The id of the map the player is on. */
    public static int getCurrentKind() {
        // Gives the same value as getKey, pendingCommand, currentMapId, getRoot, phaseIdle and
        // seedG, which all return Room.currentId().
        return Room.currentId();
    }

    public static int getIdleState() {
        return 0;
    }

    public static int getKeyState() {
        return -1;
    }

    public static int phaseSign() {
        return -1;
    }

    public static int phaseValue() {
        return 0;
    }

    /** The id of the map the player is on. */
    public static int getKey() {
        return Room.currentId();
    }

    public static int stateFlag() {
        return 0;
    }

    public static int gateLevel() {
        return 0;
    }

    /** The id of the map the player is on. */
    public static int pendingCommand() {
        return Room.currentId();
    }

    public static int firstKey() {
        return 0x1aa7d9;
    }

    public static int secondKey() {
        return 0x1ab314;
    }

    /** No command. */
    public static Sprite getNullTask() {
        // A caller that runs the command it gets here throws NullPointerException.
        return null;
    }

    /** Height of the soft-key bar. */
    public static int getOffset() {
        return GameScreen3.barHeight;
    }

    public static int getUtf8Length(int width) {
        return width;
    }

    public static int getSeed() {
        return 0x1ab2a5;
    }

    public static int tableGuard() {
        return 0;
    }

    public static int decodeGuard() {
        return 0;
    }

    public static String decodeShorts(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int lineCipherSeed() {
        return 0x1ab668;
    }

    public static int seedValue(int value) {
        return value;
    }

    /** Scrolls the chat log to its last line: no chat log screen is in the code, so there is nothing to scroll. */
    public static void scrollToBottom(Object view) {
    }

    public static int getLastInput() {
        return 0x0;
    }

    public static int getSeedE() {
        return 0x1ab362;
    }

    public static int getSeedF() {
        return 0x0;
    }

    public static int keyA() {
        return 0x1ab6fb;
    }

    public static int keyPart1() {
        return 0x1abddb;
    }

    public static int keyPart10() {
        // keyPart1 to keyPart29 are separate methods, each returning its own literal, and several
        // return 0. None reads another, so the numbering sets no order of calls.
        return 0x0;
    }

    public static int keyPart11() {
        return 0x1ab4aa;
    }

    public static int keyPart12() {
        return 0x1aab9a;
    }

    public static int keyPart13() {
        return 0x0;
    }

    public static int keyPart14() {
        return 0x0;
    }

    public static int keyPart15() {
        return 0x1ac8c5;
    }

    public static int keyPart16() {
        return 0xdc65;
    }

    public static int keyPart17() {
        return 0x0;
    }

    public static int keyPart18() {
        return 0x0;
    }

    public static int keyPart19() {
        return 0x1aad20;
    }

    public static int keyPart2() {
        return 0x0;
    }

    public static int keyPart20() {
        return 0x1ac5e9;
    }

    public static int keyPart21() {
        return 0x1abe8a;
    }

    public static int keyPart22() {
        return 0x1ab6d8;
    }

    public static int keyPart23() {
        return 0x1aca83;
    }

    public static int keyPart24() {
        return 0x1ac233;
    }

    public static int keyPart25() {
        return 0x1ab50c;
    }

    public static int keyPart26() {
        return 0x1aab87;
    }

    public static int keyPart27() {
        return 0x1ac2c5;
    }

    public static int keyPart28() {
        return 0x1ac69e;
    }

    public static int keyPart29() {
        return 0x1ab21b;
    }

    public static int keyPart3() {
        return 0x1ab1cc;
    }

    public static int keyPart4() {
        return 0x1ac8d1;
    }

    public static int keyPart5() {
        return 0x1aa6bf;
    }

    public static int keyPart6() {
        return 0x1aaeeb;
    }

    public static int keyPart7() {
        return 0x1ac3a6;
    }

    public static int keyPart8() {
        return 0x1ac519;
    }

    public static int keyPart9() {
        return 0x0;
    }

    public static int seedJ() {
        return 0x1abe23;
    }

    public static int seedM() {
        return 0x1ab9ed;
    }

    public static int tableSize() {
        return 0x0;
    }

    public static int actorKind(Actor2 actor) {
        // actorKind and getState both return actor.kind.
        return actor.kind;
    }

    public static int getState(Actor2 actor) {
        return actor.kind;
    }

    /** Walks toward the actor. */
    public static void applyToActor(BaseMover mover, Actor2 actor) {
        // Calls startMove on the mover with the actor; assignTarget makes the same call.
        mover.startMove(actor);
    }

    public static void assignTarget(BaseMover mover, Actor2 actor) {
        mover.startMove(actor);
    }

    public static int cellKind(Unit4 unit) {
        return unit.kind;
    }

    public static boolean contains(SyncVector list, Object value) {
        return list.contains(value);
    }

    public static int currentMapId() {
        return Room.currentId();
    }

    public static int getRoot() {
        return Room.currentId();
    }

    public static int phaseIdle() {
        return Room.currentId();
    }

    public static int seedG() {
        return Room.currentId();
    }

    public static String decodeRange(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String buildString(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static SyncVector extraEntriesOf(SessionLoader session) {
        // Forwards to SessionLoader.extraEntriesOf and returns its vector.
        return SessionLoader.extraEntriesOf(session);
    }

    public static boolean flagOn() {
        // Reads the static BaseMover.goHome on each call.
        return BaseMover.goHome;
    }

    /** The items of the unit (RelativeTimeItem) standing in its item slots. */
    public static Item[] getSlots(Unit4 unit) {
        // getSlots and inventoryOf return the same unit.inventory array, not a copy. itemsOf
        // returns the separate unit.items array.
        return unit.inventory;
    }

    public static Item[] inventoryOf(Unit4 unit) {
        return unit.inventory;
    }

    public static RelativeTimeItem[] itemsOf(Unit4 unit) {
        return unit.items;
    }

    public static String[] gridArray() {
        return Unit3.names;
    }

    public static boolean isBusy() {
        // isBusy and isWaiting both return BaseMover.hasPendingRequest().
        return BaseMover.hasPendingRequest();
    }

    public static boolean isWaiting() {
        return BaseMover.hasPendingRequest();
    }

    /** No phase of the hunt counts as the last one. */
    public static boolean isFinalPhase() {
        return false;
    }

    public static boolean isReady() {
        // True once Config.player holds a unit. Until then, items(), getByteA and getByteC throw
        // NullPointerException, since they read fields of that player.
        return Config.player != null;
    }

    public static long lastActionOf(Unit3 entry) {
        // lastActionOf and unitTime read the same lastUseTime field.
        return entry.lastUseTime;
    }

    public static long unitTime(Unit3 entry) {
        return entry.lastUseTime;
    }

    public static Unit4 lastTarget(Unit4 unit) {
        // bestPeer may be null; isLinkedCell tests exactly that case.
        return unit.bestPeer;
    }

    public static Item[] offeredItems() {
        return Config.offeredItems;
    }

    /** Ends the automatic play. */
    public static void resetPhase() {
        BaseMover.setRunning(false);
    }

    public static void setIdle(boolean value) {
        // Writes BaseMover.idle directly, with no setter in between.
        BaseMover.idle = value;
    }

    public static RecordEntry templateByName(String name) {
        // Looks a template up by name; nameOf(int) goes the other way, from id to name.
        return RecordEntry.byName(name);
    }

    public static short[] textTable() {
        return WorkerTask.getShortTable();
    }

    /** Uses a potion (item type) on the unit. */
    public static void submitAction(Unit4 unit, int item) {
        // Calls act with USE_ITEM, the item type and the unit's id, in that order; setCellAction
        // makes the identical call. A null unit throws before act runs.
        BaseMover.act(BaseMover.USE_ITEM, item, unit.id);
    }

    public static void setCellAction(Unit4 unit, int item) {
        BaseMover.act(BaseMover.USE_ITEM, item, unit.id);
    }

    public static void process(BaseMover mover, int map, int zone, int x, int y) {
        // Passes the four ints to setBounds in the order map, zone, x, y; applyState is identical.
        mover.setBounds(map, zone, x, y);
    }

    public static void applyState(BaseMover mover, int map, int zone, int x, int y) {
        mover.setBounds(map, zone, x, y);
    }

    public static int cardKind(Card card) {
        // cardKind, kindOfCard, unitKind and kindOfType each return their argument's kind field.
        return card.kind;
    }

    public static int kindOfCard(Card card) {
        return card.kind;
    }

    public static int unitKind(Unit3 entry) {
        return entry.kind;
    }

    public static int kindOfType(Unit3 entry) {
        return entry.kind;
    }

    public static void flushSender(PacketSender sender) {
        sender.flush();
    }

    public static void mergeStacks(Connection connection) {
        // Asks the connection to trade with the MERGE code and two zero arguments.
        connection.trade(Connection.MERGE, 0, 0);
    }

    public static long goldOf(Unit4 unit) {
        // goldOf and getLongC both return unit.gold.
        return unit.gold;
    }

    public static StringBuffer toText(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static void drawEntry(SyncVector list, int index, int end, int step) {
        // Sends an ACTION packet through the shared PacketSender.get() sender, not one passed in.
        // Its int part is USE_ITEM followed by index, end and step, and it carries no strings.
        PacketSender.get().send(PacketSender.ACTION, new int[] {BaseMover.USE_ITEM, index, end, step}, new String[0]);
    }

    /** True while no fought actor is left on the map. */
    public static boolean isNotBlocked(int map) {
        // Both parts must hold. With map 5 and a current id of 3 the result is false whatever
        // actors remain, because && then skips the actor check.
        return map == Room.currentId() && Config.actors.isEmpty();
    }

    public static String nameOf(int id) {
        // byId must find the id: if it returns null, reading name throws NullPointerException.
        return RecordEntry.byId(id).name;
    }

    public static int queueSize() {
        return -1;
    }

    public static int statusCheck() {
        return -1;
    }

    public static int zeroCheck() {
        return 0;
    }

    public static int size() {
        return -1;
    }

    public static int taskStatus() {
        return -1;
    }

    public static int stateCheck() {
        return -1;
    }

    public static int getGateF() {
        return -1;
    }

    public static int getGateD() {
        return 0;
    }

    /** Clips drawing to the screen, from the origin. */
    public static void clipCanvas(ScaledGraphics g) {
        // Width comes from Engine.getWidth and height from Board.getScreenHeight, so the clip
        // follows both on each call.
        g.setClipScaled(0, 0, main.Engine.getWidth(), main.Board.getScreenHeight());
    }

    public static int getItemSpan(MenuScreen screen) {
        return MenuScreen.getOriginO(screen);
    }

    /** Where the selected character's labels are centred: the middle of the screen. */
    public static int getLabelRange() {
        // Half of Engine.getWidth, rounded down; 240 gives 120.
        return main.Engine.getWidth() / 2;
    }

    /** The paper-doll layout: per sprite and layer, the grid cell index, x offset and y lift. */
    public static int[][][] getLayoutTable() {
        // Returns the same array as spriteMap().
        return spriteMap();
    }

    /** The characters' levels. */
    public static int[] getLeftIndicesValue(MenuScreen screen) {
        // Returns the screen's widths array itself, so writes to it show in the screen.
        return screen.widths;
    }

    /** The middle of the screen, which the character slots are centred on. */
    public static int getOffsetBase() {
        // Half the screen height, rounded down; 321 gives 160.
        return main.Board.getScreenHeight() / 2;
    }

    /** Label of the character choice's panel command (its text is not in the code). */
    public static String getPanelImage() {
        return "";
    }

    public static int getStatusValue() {
        return 0;
    }

    /** Drops the pointer press the character choice has handled, so one press counts once. */
    public static void updateAll() {
        // Calls flush, so main.App.pointerPressed becomes false.
        flush();
    }

    public static StringBuffer appendValue(StringBuffer sb, int value) {
        return sb.append(value);
    }

    public static String decodeWithKeys(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int phase() {
        return 0;
    }

    public static int signC() {
        return -1;
    }

    public static void clearBackground(ScaledGraphics g) {
        // clearBackground and beginFrame both draw through ImageDraw.drawBackground.
        ImageDraw.drawBackground(g);
    }

    public static String decodeChars3(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    /** The key flags have been taken. */
    public static void frameMark() {
        // frameMark and reset both call BitUtil.reset.
        BitUtil.reset();
    }

    public static int getIndex(MainScreen screen) {
        return MainScreen.getSelected(screen);
    }

    /** Whether the item was picked in this frame. */
    public static boolean isFlagSet(Flag flag) {
        // Returns the flag's locked field.
        return flag.locked;
    }

    /** Width of the seven-value form's fields. */
    public static int itemWidthOf(MainScreen screen) {
        return MainScreen.getBottomYValue(screen);
    }

    /** The x the seven-value form is centred on (its texts are drawn centred there). */
    public static int screenWidth() {
        return ImageDraw.getCenterX();
    }

    /** Height of a field of the seven-value form, less 2. */
    public static int spacingBase() {
        // Returns the same field as getOffset and getBorder: GameScreen3.barHeight.
        return GameScreen3.barHeight;
    }

    public static int mask(int value) {
        return value;
    }

    /** Scrolls the list so the offset sits mid-view. */
    public static void moveSelected(ListScroller list, int offset) {
        // Forwards the offset to the list's setScrollCentered.
        list.setScrollCentered(offset);
    }

    public static int slotY(EntryScreen field) {
        // slotY and getWidth return the same top field; slotH and getHeight return the same height
        // field.
        return field.top;
    }

    public static int slotH(EntryScreen field) {
        return field.height;
    }

    /** The program plays no music, so there is none to stop. */
    public static void stopMusic(int id) {
    }

    public static int labelA0Offset() {
        return 0x1aa816;
    }

    public static int labelA2Key() {
        return 0;
    }

    public static int labelA2Offset() {
        return 0x6f8;
    }

    public static int labelB2Key() {
        return 0;
    }

    public static int labelB2Offset() {
        return 0x1ab38f;
    }

    public static int labelB6Key() {
        return 0;
    }

    public static void beginFrame(ScaledGraphics g) {
        ImageDraw.drawBackground(g);
    }

    public static String buildText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getBaseY() {
        // Reads the static GameConfig.offsetY.
        return GameConfig.offsetY;
    }

    public static int[][][] getCellMap() {
        return spriteMap();
    }

    /** The rows of the create-character form: name, gender and hair style. */
    public static int[] getCells() {
        // Returns a new zeroed array on each call, so a caller may write to it without touching
        // any other caller's copy.
        return new int[3];
    }

    public static int getColor() {
        return UiPainter.colorAccent;
    }

    /** Height of the name field's press area: the field's height. */
    public static int getLimitY() {
        // MenuScreen2.guardedState() must return an object, or reading height throws
        // NullPointerException.
        return MenuScreen2.guardedState().height;
    }

    /** Moves the create-character background on (the background stand-in). */
    public static void tickAnimation() {
        ImageDraw.tick();
    }

    public static int spriteX(Sprite sprite) {
        return sprite.x;
    }

    public static int spriteY(Sprite sprite) {
        return sprite.y;
    }

    public static InputStream openResource(Class type, String name) {
        // Class.getResourceAsStream returns null when no resource has the name. A name without a
        // leading slash is looked up relative to the class's package.
        return type.getResourceAsStream(name);
    }

    /** Text not in the code: empty. */
    public static String nextTask() {
        return "";
    }

    /** Queues the text as a notice line. */
    public static void enqueueText(String text) {
        // Wraps the text in a new TextItem and adds it to the end of BitUtil.messageStore() with
        // addElement.
        BitUtil.messageStore().addElement(new TextItem(text));
    }

    public static StringBuffer appendFloat(StringBuffer sb, float value) {
        // Appends the float's decimal text; for example, 1.5f adds "1.5".
        return sb.append(value);
    }

    /** The items of the player's unit. */
    public static RelativeTimeItem[] items() {
        return Config.player.items;
    }

    public static void paintScaled(ScaledGraphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        g.fillScaledRoundRect(x, y, width, height, arcWidth, arcHeight);
    }

    public static Class findClass(String name) throws ClassNotFoundException {
        // Throws ClassNotFoundException when no class has the fully qualified name, and runs the
        // class's static initializer on its first load.
        return Class.forName(name);
    }

    /** Text not in the code: empty. */
    public static String getLabelC() {
        return "";
    }

    public static void paintRange(Object source, int sourceIndex, Object target, int targetIndex, int length) {
        // Copies length elements, and overlapping ranges in one array copy as if through a
        // temporary buffer. Mismatched array types throw ArrayStoreException, and bad ranges throw
        // IndexOutOfBoundsException.
        System.arraycopy(source, sourceIndex, target, targetIndex, length);
    }

    /** Text not in the code: empty. */
    public static String getTextD() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getNameC() {
        return "";
    }

    public static String[] loadNames() {
        return Room.names;
    }

    public static boolean isRecordTyped(RelativeTimeItem item) {
        // A type of 0 gives false; any other value, negatives included, gives true.
        return item.type != 0;
    }

    /** Text not in the code: empty. */
    public static String getTextA() {
        return "";
    }

    public static void layoutUnit(Unit4 unit, int x, int y, boolean enemy, int kind) {
        // Forwards the five arguments, in the same order, to ValueAccessors.resolveHit.
        main.ValueAccessors.resolveHit(unit, x, y, enemy, kind);
    }

    /** Text not in the code: empty. */
    public static String getTextB() {
        return "";
    }

    public static int getCountA() {
        // getCountA counts Config.units, while getCountB counts Config.actors.
        return Config.units.size();
    }

    public static byte getByteA() {
        // getByteA reads the player's questMap, and getByteC reads questNpc.
        return Config.player.questMap;
    }

    public static short[] getShorts(Layer layer) {
        return layer.leftIndices;
    }

    /** Text not in the code: empty. */
    public static String getTextS() {
        return "";
    }

    public static byte getByteB(Location location) {
        return location.flag;
    }

    public static void paintSprite(int x, int y, ScaledGraphics g) {
        // Draws StringTable.getImage() at x, y with a final argument of 0. The graphics argument
        // comes last here, unlike in the other drawing methods.
        g.drawScaledImage(main.StringTable.getImage(), x, y, 0);
    }

    public static long getLongC(Unit4 unit) {
        return unit.gold;
    }

    /** Text not in the code: empty. */
    public static String getTextX() {
        return "";
    }

    public static byte getByteC() {
        return Config.player.questNpc;
    }

    public static int getCountB() {
        return Config.actors.size();
    }

    /** Text not in the code: empty. */
    public static String tagText() {
        return "";
    }

    public static int countItems(Object list) {
        // The object must be a java.util.Vector or a subclass, or the cast throws
        // ClassCastException; null throws NullPointerException.
        return ((java.util.Vector) list).size();
    }

    /** Text not in the code: empty. */
    public static String infoString() {
        return "";
    }

    public static String[] renderMenu(MenuScreen screen) {
        return screen.texts;
    }

    public static int[][][] gridData() {
        return Menu.spriteMap;
    }

    /** Text not in the code: empty. */
    public static String headerName() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String labelText() {
        return "";
    }

    public static boolean isLinkedCell(Unit4 unit) {
        // True when bestPeer is set; lastTarget returns that same field.
        return unit.bestPeer != null;
    }

    /** Text not in the code: empty. */
    public static String statusText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTopic() {
        return "";
    }

    public static long getStartTime(BaseMover mover) {
        return mover.startTime;
    }

    public static void sendIndexed(PacketSender sender, int index) {
        // Sends a COMMAND packet whose only int is the index and which carries no strings. The
        // send(PacketSender, String) method sends a COMMAND with no ints and the text as its only
        // string.
        sender.send(PacketSender.COMMAND, new int[] {index}, new String[0]);
    }

    /** Text not in the code: empty. */
    public static String getMarker() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getQuery() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getPattern() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getKeyName() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getPrefix() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String taskName() {
        return "";
    }

    public static int moverCount(Mover mover) {
        // Returns the size of the static BaseMover.targets; taskCount gives the same number.
        return BaseMover.targets.size();
    }

    /** Text not in the code: empty. */
    public static String queueKey() {
        return "";
    }

    /** Writes a trace line: the text, where it was written and a counter. */
    public static void writeFormatted(String text, int kind, Object caller, int line, Object counter) {
        // Concatenation turns each part into text with String.valueOf, so a null prints as "null".
        // For example, ("hit", 2, obj, 40, 7) prints "hit 2 " followed by obj's toString, then
        // ":40 7".
        System.out.println(text + " " + kind + " " + caller + ":" + line + " " + counter);
    }

    /** Text not in the code: empty. */
    public static String taskText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String taskSummary() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String queueTag() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String queueNote() {
        return "";
    }

    public static int unitValue(Unit4 unit) {
        return unit.rank;
    }

    /** Text not in the code: empty. */
    public static String queueValue() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String queueText() {
        return "";
    }

    public static int taskCount() {
        return BaseMover.targets.size();
    }

    public static void setFlag(boolean value) {
        BitUtil.setFlag(value);
    }

    public static int coordinateValue(Coordinate point) {
        return point.value;
    }

    public static String[] namesOf(MenuScreen screen) {
        return screen.names;
    }

    /** Text not in the code: empty. */
    public static String header() {
        return "";
    }

    public static void send(PacketSender sender, String text) {
        sender.send(PacketSender.COMMAND, new int[0], new String[] {text});
    }

    public static SyncVector vectorOf(SpriteAnimation animation) {
        return animation.layout;
    }

    public static boolean isRelative(RelativeTimeItem item) {
        // Counts as relative when delta is nonzero, of either sign.
        return item.delta != 0;
    }

    public static int hashOf(int seed) {
        // Forwards the seed to ValueAccessors.hashOf and returns its int.
        return main.ValueAccessors.hashOf(seed);
    }

    public static int entryCount(DataEntry entry) {
        return entry.count;
    }

    /** Height of the soft-key bar. */
    public static int getBorder() {
        return GameScreen3.barHeight;
    }

    /** Width of the dialog's label column: its wider label. */
    public static int getPadding(MenuScreen3 dialog) {
        // Forwards the dialog to MenuScreen3.getBoardMaxWidth.
        return MenuScreen3.getBoardMaxWidth(dialog);
    }

    /** The field's top. */
    public static int getWidth(EntryScreen field) {
        return field.top;
    }

    public static int getHeight(EntryScreen field) {
        return field.height;
    }

    public static int check() {
        return 0;
    }

    public static int check2() {
        return 0;
    }

    public static void reset() {
        BitUtil.reset();
    }

    /** Text not in the code: empty. */
    public static String nameOf() {
        return "";
    }

    public static int dayOffset() {
        return 0x1ac8c6;
    }

    public static int wrapAngle(int angle) {
        // Delegates to GeoMath.normalizeAngle, not to angleIndex in this class.
        return app.core.GeoMath.normalizeAngle(angle);
    }

    /** The sine table of GeoMath. */
    public static short[] sinTable() {
        // Forwards to GeoMath.sinValuesChecked; keyBytes uses keyShortsChecked the same way.
        return app.core.GeoMath.sinValuesChecked();
    }

    /** The short table of GeoMath's time texts. */
    public static short[] keyBytes() {
        return app.core.GeoMath.keyShortsChecked();
    }

    public static java.util.TimeZone calendarSeed(String id) {
        // TimeZone.getTimeZone returns the GMT zone when it cannot understand the id.
        return java.util.TimeZone.getTimeZone(id);
    }

    public static java.util.Calendar toCalendar(java.util.TimeZone zone) {
        // Calendar.getInstance(zone) returns a calendar set to the current time in that zone;
        // setCalendarDate can then move it.
        return java.util.Calendar.getInstance(zone);
    }

    public static int wideDaysNarrowHoursLeadLength() {
        return 0x1aa6fd ^ 1;
    }

    public static int wideDaysWideHoursLeadLength() {
        return 0x1ac16b ^ 1;
    }

    public static int wideDaysWideHoursTailKey() {
        return 0x1aa533;
    }

    public static int wideMinutesWideSecondsLeadStart() {
        return 0x1aab26;
    }

    public static int wideMinutesNarrowSecondsTailKey() {
        return 0x1ab38b;
    }

    public static int wideMinutesNarrowSecondsTailLength() {
        return 0x1ac947 ^ 1;
    }

    public static int narrowMinutesWideSecondsLeadKey() {
        return 0x1ab137;
    }

    public static int narrowMinutesWideSecondsLeadLength() {
        return 0x1ac945 ^ 1;
    }

    public static int narrowMinutesNarrowSecondsLeadKey() {
        return 0x1ab648;
    }

    public static int narrowMinutesNarrowSecondsTailLength() {
        return 0x1ab266 ^ 1;
    }

    public static int narrowSecondsLeadLength() {
        return 0x1aaac0 ^ 1;
    }

    public static int narrowSecondsTailKey() {
        return 0x1ab42c;
    }

    public static String decodeC(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int hourKey() {
        return 0x1ac86d;
    }

    public static int hourLength() {
        return 0x1ac927 ^ 1;
    }

    public static StringBuffer pad(StringBuffer sb, int value) {
        // Appends the plain digits with no leading zero; padLeft is the method that adds one.
        return sb.append(value);
    }

    public static int secondPadLength() {
        return 0x1aa760 ^ 1;
    }

    public static int signKey() {
        return 0x1abd98;
    }

    public static int signLength() {
        return 0x1aaf81 ^ 1;
    }

    public static String slice(String s, int from, int to) {
        // Same call as substring; for example, slice("abcdef", 2, 5) is "cde".
        return s.substring(from, to);
    }

    /** Opens the yes/no prompt over the current screen. */
    public static void sendText(String subject, String text, Sprite yes, Sprite no) {
        // Replaces main.App.menuScreen with a new ConfirmPrompt, dropping whatever screen the
        // field held. yes and no are the commands for the two answers.
        main.App.menuScreen = new ConfirmPrompt(subject, text, yes, no);
    }

    public static String encodeChars(short[] table, int start, int length, int key) {
        // Makes the same call as decodeChars: StringDecoder.fromShorts with the arguments
        // unchanged.
        return StringDecoder.fromShorts(table, start, length, key);
    }
}
