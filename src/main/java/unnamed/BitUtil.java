/*
 * Gathers many static one-line helpers that the package calls instead of reaching into other
 * classes directly. Some save bytes to the record store, close or flush streams, or read list
 * elements and fields of units, actors, screens and fonts. Others decode strings from short tables
 * or write packets through the PacketSender or Connection. Many int methods take no input and only
 * return a fixed number, or a plain 0 or 1, the same on every call. The class has no fields of its
 * own; the few methods that write to shared statics in Config, BaseMover, main.App or
 * ConnectionManager are the only ones whose call order matters.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import javax.microedition.lcdui.Image;
import java.util.Vector;
import main.StringDecoder;

/** Static forwarders and guards used across the unnamed package. */
public class BitUtil {
    /** Saves a list's bytes under name in the record store. */
    public static void writeBlob(String name, byte[] data) {
        // writeBlob, writeToStore and saveRecord have the same body, so any change to how saving
        // works belongs in Rms.save, not in these three.
        Rms.save(name, data);
    }

    /** Saves downloaded tile bytes under name in the record store. */
    public static void writeToStore(String name, byte[] data) {
        Rms.save(name, data);
    }

    /** Saves downloaded effect image bytes under name in the record store. */
    public static void saveRecord(String name, byte[] data) {
        Rms.save(name, data);
    }

    public static String valueOf(int v) {
        // Gives the decimal text of the number, with a leading minus for negatives: 42 gives "42"
        // and -5 gives "-5".
        return String.valueOf(v);
    }

    public static void closeWriter(java.io.DataOutputStream out) throws java.io.IOException {
        // Closing a DataOutputStream also flushes it and closes the stream it wraps; an
        // IOException from either step reaches the caller unchanged.
        out.close();
    }

    public static byte[] streamBytes(java.io.ByteArrayOutputStream out) {
        // ByteArrayOutputStream.toByteArray returns a new array, so bytes written to the stream
        // afterwards do not show up in the result.
        return out.toByteArray();
    }

    public static int mixKey(int v) {
        // Returns its argument unchanged, so mixKey(x) == x for every int. truncate, hash, mask,
        // unmask, maskKey, kindCode, toInt and hashOf(int) below do the same.
        return v;
    }

    public static Object getAt(Object list, int i) {
        // Casts to Vector before reading, so any other kind of object throws ClassCastException,
        // and an index outside 0 to size-1 throws ArrayIndexOutOfBoundsException.
        return ((java.util.Vector) list).elementAt(i);
    }

    public static String finish(StringBuffer sb) {
        // finish, bufferToString, toLabel, toText, normalize, buildKey, asString, withSlot,
        // toStringValue and decodeString(StringBuffer) each return the buffer's current contents
        // as a new String.
        return sb.toString();
    }

    public static int stateCode() {
        // Returns 1 on every call, as probe, gateFlag and bitA below do, so any test a caller
        // makes on these always comes out the same way.
        return 1;
    }

    public static int probe() {
        return 1;
    }

    public static int gateFlag() {
        return 1;
    }

    public static int bitA() {
        return 1;
    }

    public static String deriveBytes(short[] table, int start, int length, int key) {
        // Unlike the forwarders to StringDecoder.fromShorts, this one goes through
        // PersistentStringSet's guarded decoder, passing the same four arguments in the same
        // order.
        return PersistentStringSet.decodeGuarded(table, start, length, key);
    }

    public static SyncVector stringsRef() {
        // Whatever stringsIfReady returns is handed back as it is, with no check added here.
        return PersistentStringSet.stringsIfReady();
    }

    public static int fieldState() {
        return 1;
    }

    public static int renderGuard() {
        // Returns 0, unlike fieldState and lineGate beside it, which return 1.
        return 0;
    }

    public static int lineGate() {
        return 1;
    }

    public static int keyA() {
        // keyA and the key methods after it only return fixed numbers; nothing in this class
        // computes them, so a change here changes every caller that reads them.
        return 0x6e5;
    }

    public static int keyB() {
        return 0x1ac8cb;
    }

    public static int keyD() {
        return 0x1abe7c;
    }

    public static int keyC() {
        return 0x1aabd8;
    }

    public static void closeConnection(ConnectionManager session) {
        // closeConnection and disconnect end in the same close2 call on the session.
        session.close2();
    }

    public static void disconnect(ConnectionManager session) {
        session.close2();
    }

    public static Object elementAt(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static DataInputStream getInput(ConnectionManager session) {
        // Returns the session's own stream object, not a copy, so reading from it moves the
        // session's stream forward. inputOf does the same.
        return session.input;
    }

    public static DataInputStream inputOf(ConnectionManager session) {
        return session.input;
    }

    public static boolean isEncrypted(ConnectionManager session) {
        return ConnectionManager.guardedStopped(session);
    }

    public static long lastActivityOf(ConnectionManager session) {
        return ConnectionManager.guardedLastActivity(session);
    }

    public static ByteArrayOutputStream packetBuffer(Packet packet) {
        return Packet.bufferOf(packet);
    }

    public static void prepareShutdown() {
        // Only clears ConnectionManager.closing; this method never sets the flag to true.
        ConnectionManager.closing = false;
    }

    public static int randomKey() {
        // Returns the same number on every call; no random source is read.
        return 0x1ab3fd;
    }

    public static boolean useAltSuffix() {
        // Returns false on every call, so a caller's branch on this test takes its false path.
        return false;
    }

    public static void flush(DataOutputStream out) throws IOException {
        // Pushes bytes held in the stream's buffer on to the stream it wraps; an IOException
        // reaches the caller.
        out.flush();
    }

    public static String bufferToString(StringBuffer sb) {
        return sb.toString();
    }

    public static byte[] toByteArray(ByteArrayOutputStream out) {
        return out.toByteArray();
    }

    public static String toLabel(StringBuffer sb) {
        return sb.toString();
    }

    public static int imageHeight(Image img) {
        return ScaledGraphics.guardedImageHeight(img);
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        // Passes table, start, length and key through unchanged. decodeChars, decodeText, decode,
        // unpack and encodeChars make the same call.
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static Object elementAt(Vector list, int index) {
        // Java picks between the elementAt overloads by the declared type of the list argument,
        // not by its runtime class.
        return list.elementAt(index);
    }

    /** The object's Class, which Engine.openStream uses to open a resource. */
    public static Class fetchLiteralH(Object obj) {
        // getClass gives the runtime class, so an instance of a subclass yields the subclass's
        // Class; a null argument throws NullPointerException.
        return obj.getClass();
    }

    public static Class resourceRoot(Object obj) {
        // Same result as fetchLiteralH for the same object.
        return obj.getClass();
    }

    public static int lengthOf(String s) {
        // Counts the String's chars, not encoded bytes; lengthOf, length and textLength all call
        // s.length().
        return s.length();
    }

    public static int spacingOf(BitmapFont font) {
        return BitmapFont.spacingOfChecked(font);
    }

    /**
     * From bodyDataKey down to tooltipImageLength, each method takes no input and returns a fixed
     * number.
     */
    public static int bodyDataKey() {
        return 0;
    }

    public static int bodyDataLength() {
        return 0x1aae8a;
    }

    public static int bodyImageKey() {
        return 0;
    }

    public static int bodyImageLength() {
        return 0x1aa77d;
    }

    public static int boldDataStart() {
        return 0x1abbb0;
    }

    public static int buttonImageStart() {
        return 0x1ac7b3;
    }

    public static int captionImageLength() {
        return 0x1ac226;
    }

    public static int captionImageStart() {
        return 0x1ab09d;
    }

    public static int defaultStringKey() {
        return 0x1abc62;
    }

    public static int defaultStringStart() {
        return 0x1ac200;
    }

    public static int dialogDataKey() {
        return 0;
    }

    public static int dialogImageKey() {
        return 0;
    }

    public static int errorDataLength() {
        return 0x1abe4d;
    }

    public static int errorImageStart() {
        return 0xde6a;
    }

    public static int footerDataKey() {
        return 0x1aab49;
    }

    public static int footerImageKey() {
        return 0;
    }

    public static int footerImageLength() {
        return 0x1aab25;
    }

    public static int footerImageStart() {
        return 0x1ac055;
    }

    public static int headerDataStart() {
        return 0x1ab087;
    }

    public static int headerImageKey() {
        return 0;
    }

    public static int hintDataKey() {
        return 0;
    }

    public static int hintImageLength() {
        return 0x1aab77;
    }

    public static int italicDataLength() {
        return 0x1abda9;
    }

    public static int largeDataLength() {
        return 0x1aba51;
    }

    public static int mainImageLength() {
        return 0x1ac611;
    }

    public static int mainImageStart() {
        return 0x1aae22;
    }

    public static int menuDataKey() {
        return 0;
    }

    public static int menuDataLength() {
        return 0x1aba08;
    }

    public static int menuImageKey() {
        return 0x1ab2ac;
    }

    public static int monoDataKey() {
        return 0;
    }

    public static int smallImageStart() {
        return 0x1ab793;
    }

    public static int titleDataKey() {
        return 0;
    }

    public static int titleDataLength() {
        return 0x1ac1c6;
    }

    public static int titleDataStart() {
        return 0x1abdd7;
    }

    public static int tooltipImageLength() {
        return 0x1ac55b;
    }

    public static int flagLevel() {
        // flagLevel returns 1, while getFlagLevel further down returns 0.
        return 1;
    }

    /** Label of the OK command of the phone's own editor (its text is not in the code). */
    public static String commandLabel() {
        return "";
    }

    public static int constantE() {
        return 0x1ac8a8;
    }

    public static int seed() {
        return 0;
    }

    public static int defaultKeyE() {
        return 0x1aa7d9;
    }

    public static int truncate(int v) {
        // No narrowing happens despite the name: truncate(300) is 300, and truncate(-7) is -7.
        return v;
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String buildKey(StringBuffer sb) {
        return sb.toString();
    }

    public static Object getItemAt(SyncVector list, int i) {
        return list.elementAt(i);
    }

    public static int checkBits() {
        return 1;
    }

    public static int imageState() {
        return 0;
    }

    public static int getBits() {
        return 0;
    }

    public static int limitH() {
        return 1;
    }

    public static main.GameMidlet midlet() {
        // Reads GameMidlet.instance at the moment of the call, not a value kept from earlier.
        return main.GameMidlet.instance;
    }

    /** The game canvas, the screen a form returns to. */
    public static GameCanvas currentScreen() {
        return GameCanvas.instance;
    }

    /** The countdown the countdown form shows. */
    public static long nowMillis() {
        // Reads no clock; it returns whatever was last stored in GameState.countdownMillis.
        return GameState.countdownMillis;
    }

    public static short[] seedArray() {
        return CountdownForm.encodedTableGuarded();
    }

    public static String decodeLabel(short[] table, int start, int length, int key) {
        return CountdownForm.decodeGuardedSub(table, start, length, key);
    }

    /** The bubble weather's sprite sheet. */
    public static Spritesheet getSprite() {
        return BubbleField.pickCache();
    }

    public static Object get(SyncVector list, int index) {
        return list.elementAt(index);
    }

    /** The bullets' shared trail effect list. */
    public static java.util.Vector getEffects() {
        // Hands back the list itself, so removeEffectAt on the result changes the list the bullets
        // share.
        return Bullet.getListChecked();
    }

    public static int getCounterOf(Bullet bullet) {
        return Bullet.getCounterChecked(bullet);
    }

    public static int[] getAngleThresholds() {
        return Bullet.getThresholdsChecked();
    }

    public static Object getEffectAt(java.util.Vector list, int index) {
        return list.elementAt(index);
    }

    public static void removeEffectAt(java.util.Vector list, int index) {
        // removeElementAt shifts each later element down by one. A loop walking forward must not
        // step its index after a removal, or it skips the element that moved into that slot.
        list.removeElementAt(index);
    }

    /** The effect type table, filled from the effect data. */
    public static CellRow[] typeTable() {
        // typeTable and animTable both return CellRow.types, so a write through either one is seen
        // through the other.
        return CellRow.types;
    }

    public static int offsetOf(Location frame) {
        // offsetOf and offsetX both read the frame's x.
        return frame.x;
    }

    public static Unit4 flockTarget(Flock flock) {
        return Flock.targetOf(flock);
    }

    public static int getGroup(RelativeTimeItem item) {
        return item.group;
    }

    public static int getCount(RelativeTimeItem item) {
        return item.count;
    }

    public static boolean isBitFlag(RelativeTimeItem item) {
        return item.isTypeGroupD();
    }

    public static String toText(StringBuffer buffer) {
        return buffer.toString();
    }

    public static Object getAt(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static int fetchBitA() {
        return 0x1aa370;
    }

    public static int fetchBitB() {
        return 0x1ac4c4;
    }

    public static int fetchBitC() {
        return 0x1ab13b;
    }

    public static int fetchBitD() {
        return 0x1ab31f;
    }

    public static Object entryAt(SyncVector list, int index) {
        return list.elementAt(index);
    }

    /** Whether the unit stands close enough (within 40 pixels) to use the tile. */
    public static boolean canEnter(Unit4 unit, SpriteTile tile) {
        // Squared distances are compared, so no square root is needed. A unit 30 across and 20
        // down from the tile gives 900 + 400 = 1300, under 1600, so true. One 40 across and level
        // gives exactly 1600, which is not less, so false.
        return distSq(unit.attrM2, unit.targetY, tile.attrM2, tile.targetY) < 1600;
    }

    public static void drawLabel(BitmapFont font, ScaledGraphics g, String text, int x, int y, int align) {
        // drawLabel, drawString, drawTextLine, drawGlyph, drawText and drawTextAt all make this
        // same call with the arguments in the same order.
        font.drawString(g, text, x, y, align);
    }

    public static int thirdGridIndex(Menu tile) {
        return tile.thirdGridIndex;
    }

    public static int frameIndex(Unit4 unit) {
        return unit.attrCz;
    }

    public static int offsetX(Location frame) {
        return frame.x;
    }

    public static int lookupIndex(Unit4 unit) {
        return unit.rank;
    }

    /** The animation table, by animation id. */
    public static CellRow[] animTable() {
        // Same array as typeTable.
        return CellRow.types;
    }

    public static String normalize(StringBuffer buffer) {
        return buffer.toString();
    }

    public static String decodeTextBuf(short[] table, int start, int length, int key) {
        return TimedEffect.decodeTextAlt(table, start, length, key);
    }

    public static java.io.PrintStream systemOut() {
        // Reads System.out when called, so a stream swapped in with System.setOut would be the one
        // returned.
        return System.out;
    }

    public static String stringOf(Exception e) {
        return e.toString();
    }

    public static int regionWidth(Region region) {
        return region.width;
    }

    public static int regionHeight(Region region) {
        return region.height;
    }

    public static Object itemAt(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static int xOf(Constants point) {
        return point.x;
    }

    public static SyncVector[] pathsOf(Unit2 unit) {
        return Unit2.pathsOf(unit);
    }

    public static int stateOf(Constants point) {
        return point.d;
    }

    public static int distSq(int x1, int y1, int x2, int y2) {
        // The order of the two points does not matter, since each gap is squared. A single square
        // stays exact up to a gap of 46340; the sum of two large squares can pass
        // Integer.MAX_VALUE and wrap.
        return (x2 - x1) * (x2 - x1) + (y2 - y1) * (y2 - y1);
    }

    public static int currentFrame(Unit2 unit) {
        return Unit2.phaseChecked(unit);
    }

    /** The height of the soft-key bar. */
    public static int getRowHeight() {
        // getRowHeight, getTextHeight, getBorder, getScreenMargin and getPanelMargin all end at
        // GameScreen3.barHeight, read at call time, so a changed bar height shows in each at once.
        return GameScreen3.barHeight;
    }

    /** The dialog's command on the right soft key. */
    public static Sprite getBackSprite(GameScreen dialog) {
        // getBackSprite and getTertiaryTask return the same field of the dialog.
        return dialog.tertiaryTask;
    }

    /** The dialog's command on the right soft key. */
    public static Sprite getTertiaryTask(GameScreen dialog) {
        return dialog.tertiaryTask;
    }

    /** Drops every key flag that no screen has acted on. */
    public static void reset() {
        // Replaces the array instead of clearing it. The new one holds 14 false flags, as Java
        // fills a new boolean array, while code that kept the old array still sees the old values.
        main.App.keyFlags = new boolean[14];
    }

    public static void setFlag(Object display, boolean fullscreen) {
        // Three unrelated setFlag overloads exist, and Java picks by argument list. (Object,
        // boolean) changes full-screen mode, (boolean) sets BaseMover.idle, and (BaseMover, int,
        // int) sets a mover's spot.
        GameScreen3.applyFullScreen(display, fullscreen);
    }

    /** The canvas the screens are shown on. */
    public static Object getScreenKey() {
        return GameCanvas.instance;
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getKeySeed() {
        // XOR with 1 flips only the lowest bit, so the result differs from the literal by exactly
        // one.
        return 0x1ac23d ^ 1;
    }

    public static int getRemoteStartSeed() {
        return 0x1aa7cc;
    }

    public static long requestTimeOf(LevelData sprite) {
        return sprite.requestTime;
    }

    public static javax.microedition.midlet.MIDlet midletRef() {
        // Same object as midlet(), typed as the platform MIDlet, which GameMidlet must extend for
        // this return to compile.
        return main.GameMidlet.instance;
    }

    /** The map view's left edge. */
    public static int centerX() {
        // centerX and getMin both return the camera's x.
        return Camera.instance.x;
    }

    /** The map view's left edge. */
    public static int getMin() {
        return Camera.instance.x;
    }

    /** The map view's width. */
    public static int getSpan() {
        // Reads Camera.instance when called; a null camera instance throws NullPointerException
        // here, as it does in centerX and getMin.
        return Camera.instance.width;
    }

    public static int guardLevel() {
        return 0;
    }

    public static int getDepth() {
        return 1;
    }

    /** Phase of the notice ticker. */
    public static int currentPhase() {
        return Paginator.gatedPhase();
    }

    /** The queued notices. */
    public static SyncVector messageStore() {
        return Paginator.gatedStore();
    }

    /** Ticks a queued line stays shown. */
    public static int durationOf(TextItem entry) {
        // durationOf and labelLength both read the entry's weight.
        return entry.weight;
    }

    /** Ticks a queued line stays shown. */
    public static int labelLength(TextItem item) {
        return item.weight;
    }

    public static int getSeedB() {
        return 0x1aba2b;
    }

    public static int length(String s) {
        return s.length();
    }

    public static String asString(StringBuffer sb) {
        return sb.toString();
    }

    public static int getCodeCount() {
        return 1;
    }

    public static int guardValue() {
        return 1;
    }

    public static int counter() {
        return 1;
    }

    public static int bitGuard() {
        return 1;
    }

    public static int gateP() {
        return 1;
    }

    public static int flagC() {
        return 0;
    }

    public static int checkF() {
        return 0;
    }

    /** The game canvas (made once, at start). */
    public static GameCanvas currentCanvas() {
        // currentCanvas, currentScreen and getScreenKey all return GameCanvas.instance;
        // getScreenKey only types it as Object.
        return GameCanvas.instance;
    }

    public static byte[] readIndices(DataStore store) {
        // Returns the store's header array itself, so writes into it change the store.
        return store.header;
    }

    public static byte[][] readChunks(DataStore store) {
        // Returns the store's array of chunks itself; each row is a separate byte array that may
        // differ in length.
        return store.data;
    }

    public static int isReady() {
        return 0;
    }

    /** Anchor of the bottom-left corner piece. */
    public static int getFrameColor() {
        // The two MIDP anchor bits are ORed into one value, BOTTOM (32) | LEFT (4) = 36, ready to
        // pass as an anchor to a draw call.
        return javax.microedition.lcdui.Graphics.BOTTOM | javax.microedition.lcdui.Graphics.LEFT;
    }

    public static short getNameKey(SpriteAnimation anim) {
        // Gives the animation's short id as it is; a caller that widens it to int keeps its sign.
        return anim.id;
    }

    public static int getPosition(SpriteAnimation anim) {
        return SpriteAnimation.checkCurrent(anim);
    }

    public static int getStep(SpriteAnimation anim) {
        return SpriteAnimation.modeOf(anim);
    }

    public static int getHeight(TileRegion region) {
        return region.height;
    }

    public static int sizeOf(Spritesheet sheet) {
        return Spritesheet.checkedRows(sheet);
    }

    public static int widthOf(Spritesheet sheet) {
        return Spritesheet.checkedX(sheet);
    }

    public static void fillRect(int x, int y, int width, int height, ScaledGraphics g) {
        // Keeps the argument order, with the graphics last, as UiPainter.fillBackground takes it.
        UiPainter.fillBackground(x, y, width, height, g);
    }

    public static String getSpriteText(Sprite sprite) {
        return sprite.text;
    }

    public static String getSubText() {
        return PositionTracker.readSubtitle();
    }

    /** The tilt sensor's last samples (angle, chord); the device has no sensor, so there are none. */
    public static int[][] getSamples() {
        // Makes a new outer array of length 0 on each call, so a loop over the samples runs zero
        // times.
        return new int[0][];
    }

    /** Whether the pointer is down. */
    public static boolean isAiming() {
        // Reads main.App.pointerHeld at call time; isReadyBits further down returns the opposite
        // of the same flag.
        return main.App.pointerHeld;
    }

    public static void drawPanel(int x, int y, int width, int height, ScaledGraphics g) {
        // drawPanel and drawCursor make the same framed-box call.
        UiPainter.drawFramedBox(x, y, width, height, g);
    }

    public static void drawCursor(int x, int y, int width, int height, ScaledGraphics g) {
        UiPainter.drawFramedBox(x, y, width, height, g);
    }

    public static void drawString(BitmapFont font, ScaledGraphics g, String text, int x, int y, int anchor) {
        font.drawString(g, text, x, y, anchor);
    }

    /** Sets the drawing colour. */
    public static void setClip(ScaledGraphics g, int rgb) {
        // Reaches the underlying Graphics through the public graphics field, where setColor below
        // goes through ScaledGraphics.graphicsOf; both end in guardedSetColor with the same
        // colour.
        ScaledGraphics.guardedSetColor(g.graphics, rgb);
    }

    public static int getDrawScale() {
        return 1;
    }

    public static int getSeedD() {
        return 0x1aab35;
    }

    /** Height of the soft-key bar. */
    public static int getTextHeight() {
        // Goes through getRowHeight, so both change together.
        return getRowHeight();
    }

    public static int getFlag() {
        return 1;
    }

    public static int charTableReady() {
        return 1;
    }

    public static int guard1() {
        return 1;
    }

    public static int getGuard() {
        return 0;
    }

    public static int getFlagLevel() {
        return 0;
    }

    public static void drawTextLine(BitmapFont font, ScaledGraphics g, String text, int x, int y, int align) {
        font.drawString(g, text, x, y, align);
    }

    public static Entry[] cellsOf(Grid grid) {
        return grid.cells;
    }

    public static void setColor(ScaledGraphics g, int rgb) {
        // setColor, clearSurface and setAlpha all end here.
        ScaledGraphics.guardedSetColor(ScaledGraphics.graphicsOf(g), rgb);
    }

    public static void enable(GameCanvas canvas, boolean fullScreen) {
        GameCanvas.setFullScreenGuarded(canvas, fullScreen);
    }

    public static void handleRelease(ScreenView session, int x, int y) {
        GameCanvas.pointerReleasedGuarded(session, x, y);
    }

    /** Shows the screen that the splash hands over to. */
    public static void handle(GameScreen3 screen) {
        // handle and setLevel both call showScreen on the screen they are given.
        screen.showScreen();
    }

    /** The first-run choice, shown when nothing is saved under the splash's name. */
    public static GameScreen3 fallbackValue() {
        // Builds a new OptionsMenu on each call; nothing is cached, so two calls give two separate
        // screens.
        return new OptionsMenu();
    }

    /** Height of the soft-key bar. */
    public static int getBorder() {
        return GameScreen3.barHeight;
    }

    public static int getLimitSize() {
        return main.Engine.getWidth();
    }

    public static short[] getKeys() {
        return SharedTimerCore.getShortData();
    }

    public static int getBase() {
        return 0x1aaf11;
    }

    public static int hash(int value) {
        return value;
    }

    /** Sends the line typed in the chat bar: the chat command's id is the kind of chat, to the one it names. */
    public static void dispatch(Sprite command, String text, String to) {
        // The argument order changes on the way through: chat takes the command's id, then the
        // recipient, then the text, while this method takes the text before the recipient.
        Connection.instance.chat(command.id, to, text);
    }

    public static int getIndex(TabModel model) {
        return model.index;
    }

    public static int indexOf(SyncVector v, Object o) {
        return v.indexOf(o);
    }

    public static int mask(int value) {
        return value;
    }

    public static int keyN() {
        return 0x1aa7fd;
    }

    public static int keyP() {
        return 0;
    }

    public static int keyAb() {
        return 0x1ab26a;
    }

    /** Keeps the tab to its last 50 lines. */
    public static void refresh(BpHolder tab) {
        // The trimming is done by BpHolder.trimHolder; nothing here counts lines.
        BpHolder.trimHolder(tab);
    }

    public static int textLength(String s) {
        return s.length();
    }

    public static int widgetX(SpeechBubble bubble) {
        return SpeechBubble.offsetXOf(bubble);
    }

    public static int widgetY(SpeechBubble bubble) {
        return SpeechBubble.offsetYOf(bubble);
    }

    public static int widgetPadding(SpeechBubble bubble) {
        return SpeechBubble.heightOf(bubble);
    }

    public static void drawGlyph(BitmapFont font, ScaledGraphics g, String text, int x, int y, int anchor) {
        font.drawString(g, text, x, y, anchor);
    }

    /** Asks the server for the animation record key. */
    public static void markDirty(PacketSender sender, short key) {
        // The RESOURCE packet carries the ints 1 then the key. A short widens to int with its
        // sign, so a key read as unsigned above 32767 goes into the array negative.
        sender.send(PacketSender.RESOURCE, new int[] {1, key}, new String[0]);
    }

    public static int getSeedC() {
        return 0x0;
    }

    public static int getSeedH() {
        return 0x1aba55;
    }

    public static int getSeedJ() {
        return 0x1abda9;
    }

    public static int getSize() {
        return 0x1ac901;
    }

    public static int keyF() {
        return 0xdc82;
    }

    public static int keyG() {
        return 0x1ab310;
    }

    public static int keyPart1() {
        return 0x0;
    }

    public static int keyPart10() {
        // keyPart2 returns the same number as menuImageKey, and getSeedJ the same as
        // italicDataLength, but each method has its own literal, so changing one does not change
        // the other.
        return 0x1ab338;
    }

    public static int keyPart11() {
        return 0x1aa570;
    }

    public static int keyPart12() {
        return 0x1acbc8;
    }

    public static int keyPart13() {
        return 0x1ac5f1;
    }

    public static int keyPart14() {
        return 0x0;
    }

    public static int keyPart15() {
        return 0x0;
    }

    public static int keyPart16() {
        return 0x0;
    }

    public static int keyPart17() {
        return 0x1abd47;
    }

    public static int keyPart18() {
        return 0x1ac58c;
    }

    public static int keyPart2() {
        return 0x1ab2ac;
    }

    public static int keyPart3() {
        return 0x0;
    }

    public static int keyPart4() {
        return 0x0;
    }

    public static int keyPart5() {
        return 0x1ac8a3;
    }

    public static int keyPart6() {
        return 0x0;
    }

    public static int keyPart7() {
        return 0x0;
    }

    public static int keyPart8() {
        return 0x1ab0ef;
    }

    public static int keyPart9() {
        return 0x0;
    }

    /**
     * cardId, cardIndex and getCardKind each return the very reference they are given; no field of
     * the card is read.
     */
    public static Card cardId(Card card) {
        return card;
    }

    public static Card cardIndex(Card card) {
        return card;
    }

    public static Card getCardKind(Card card) {
        return card;
    }

    /**
     * typeOf and unitType hand back the entry itself, as do asBaseMover and asRelativeTimeItem.
     */
    public static Unit3 typeOf(Unit3 entry) {
        return entry;
    }

    public static Unit3 unitType(Unit3 entry) {
        return entry;
    }

    public static SyncVector cellEntries(Unit4 unit) {
        // cellEntries and entriesOf return the unit's own list, so changes made through the result
        // change the unit.
        return unit.entries;
    }

    public static SyncVector entriesOf(Unit4 unit) {
        return unit.entries;
    }

    public static void clearUnits() {
        // clearUnits and resetAll empty only BaseMover.targets; BaseMover.targetUnits keeps its
        // entries. BaseMover.attackAt clears both lists itself before an attack.
        BaseMover.targets.removeAllElements();
    }

    public static void resetAll() {
        BaseMover.targets.removeAllElements();
    }

    /** Hands the written commands on at once. */
    public static void commit() {
        // commit, flush and finishCycle all flush the shared sender from PacketSender.get().
        PacketSender.get().flush();
    }

    public static void flush() {
        PacketSender.get().flush();
    }

    public static void finishCycle() {
        PacketSender.get().flush();
    }

    /** A skill entry that belongs to no group. */
    public static Unit3 emptyUnit() {
        // Makes a new Unit3 on each call, so callers never share one empty entry.
        return new Unit3();
    }

    /** Walks toward the unit. */
    public static void evict(Unit4 unit) {
        // BaseMover.walkTo sends nothing when no player is set or when the player's target cell is
        // already the unit's cell.
        BaseMover.walkTo(unit.attrM2, unit.targetY);
    }

    public static short[] getSourceTable() {
        return StringDecoder3.getShortTable();
    }

    public static short[] getTable() {
        return CommandRouter.getBuffer();
    }

    public static short[] loadTable() {
        return Scheduler.loadCharTable();
    }

    public static void invokeLoadEntries(SessionLoader session, Unit4 partner) {
        SessionLoader.forwardLoadEntries(session, partner);
    }

    public static boolean isFlagged(SessionLoader session) {
        return SessionLoader.flaggedOf(session);
    }

    public static boolean isSameTarget(Actor2 a, Actor2 b) {
        // Compares references, not ids: two separate Actor2 objects that carry the same id give
        // false.
        return a == b;
    }

    /** A new notice starts unsent. */
    public static boolean keyE() {
        return true;
    }

    public static String nameOf(Unit4 unit) {
        return unit.name;
    }

    public static int ownerOf(Actor2 actor) {
        return actor.owner;
    }

    public static Unit3 pendingCache() {
        // Config.player is read without a check, so it must be set before this is called.
        return Config.player.skill;
    }

    public static int phaseValue(Scheduler scheduler) {
        return Scheduler.getStateOf(scheduler);
    }

    public static SyncVector selectedCell() {
        // selectedCell and unitBuffer return the same shared list, BaseMover.targetUnits.
        return BaseMover.targetUnits;
    }

    public static SyncVector unitBuffer() {
        return BaseMover.targetUnits;
    }

    public static int sellPrice(RecordEntry entry) {
        return entry.sellPrice;
    }

    public static void setStep(BaseMover mover, int target) {
        // Sets the mover's step; a target of -1 makes the task pick a new target on its next pick.
        mover.reset(target);
    }

    /** A negative map id stands for any map, where any zone will do. */
    public static boolean toCode(int map) {
        // -1 gives true and 0 gives false, so map 0 counts as a real map.
        return map < 0;
    }

    public static int unmask(int value) {
        return value;
    }

    public static int maskKey(int value) {
        return value;
    }

    public static int kindCode(int kind) {
        return kind;
    }

    public static int toInt(int value) {
        return value;
    }

    public static void setFlag(boolean value) {
        // BaseMover.idle is one static flag shared by every task.
        BaseMover.idle = value;
    }

    public static void setFlag(BaseMover mover, int x, int y) {
        // Only the spot changes, not the map, zone or target.
        mover.setBounds(x, y);
    }

    /** Writes the notice's text with its heading as a chat line of the kind. */
    public static void sendPing(PacketSender sender, String text, String heading, int kind) {
        // The parameter order differs from the packet's: the strings go out heading first, then
        // text, and the kind is the only int.
        sender.send(PacketSender.CHAT, new int[] {kind}, new String[] {heading, text});
    }

    public static Piece makePiece(int row, int col) {
        // BaseMover builds pieces with the x in row and the y in col and reads them back the same
        // way, so callers should keep that order.
        return new Piece(row, col);
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        // The sum of the gaps along each axis, the same measure BaseMover.nearestActor uses. From
        // (2, 3) to (5, -1) it gives 3 + 4 = 7.
        return Math.abs(x1 - x2) + Math.abs(y1 - y2);
    }

    public static void declineTrade(Connection connection) {
        // declineTrade, confirmTrade and splitStack differ only in the trade code; the first two
        // send 0 for both values.
        connection.trade(Connection.DECLINE, 0, 0);
    }

    public static void confirmTrade(Connection connection) {
        connection.trade(Connection.CONFIRM, 0, 0);
    }

    public static void splitStack(Connection connection, int slot, int amount) {
        connection.trade(Connection.SPLIT, slot, amount);
    }

    public static Item findItem(int id) {
        // Needs Config.player to be set, since it is read without a check.
        return Config.player.itemOf(id);
    }

    public static String[] split(String text, String separator) {
        return AppUtil.split(text, separator);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int fieldDelimiterKey() {
        return 0x1ab463;
    }

    public static int kindZeroHeadLength() {
        // Each ^ 1 in this group flips only the lowest bit of its literal.
        return 0x1ab6bc ^ 1;
    }

    public static int kindZeroSecondLength() {
        return 0x6e6 ^ 1;
    }

    public static int kindZeroThirdOffset() {
        return 0x1aaf44;
    }

    public static int kindZeroTailKey() {
        return 0xda64;
    }

    public static int sharedSeed() {
        return 0x1ab2a0 ^ 1;
    }

    public static int kindOneHeadKey() {
        return 0x1acda9;
    }

    public static int kindOneSecondKey() {
        return 0x1aafbc;
    }

    public static int kindOneFourthOffset() {
        return 0x1ac147;
    }

    public static int kindTwoHeadLength() {
        return 0x1aab9d ^ 1;
    }

    public static int kindTwoThirdOffset() {
        return 0x1ac5b7;
    }

    public static int kindFiveTailLength() {
        return 0x1ac241 ^ 1;
    }

    public static String unpack(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static String withSlot(StringBuffer sb) {
        return sb.toString();
    }

    public static Object getSlot(SyncVector list, int index) {
        return list.elementAt(index);
    }

    public static int getState() {
        return 0;
    }

    public static int getMode() {
        return 1;
    }

    /** The first-run choice screen's scrolling timer. */
    public static int getTimer() {
        // getTimer and resetTimer share Config.timer.
        return Config.timer;
    }

    /** The table the first-run choice's record name is decoded from. */
    public static short[] getKeyTable() {
        return OptionsMenu.getShortTable();
    }

    public static void resetTimer() {
        // Puts Config.timer back to 100 on each call, whatever it held before.
        Config.timer = 100;
    }

    /** Shows the screen that comes after the first-run choice. */
    public static void setLevel(GameScreen3 screen) {
        screen.showScreen();
    }

    public static int getTop(OptionsMenu menu) {
        return OptionsMenu.boxYOf(menu);
    }

    public static void drawText(BitmapFont font, ScaledGraphics g, String text, int x, int y, int align) {
        font.drawString(g, text, x, y, align);
    }

    /** Label of the confirm soft key on keypad phones (its text is not in the code). */
    public static String fallbackLabel() {
        return "";
    }

    public static int getFlagA() {
        return 1;
    }

    /** Applies the chosen character slot. */
    public static void applyTextIfNeg(MenuScreen screen) {
        MenuScreen.callApplyText(screen);
    }

    public static Entry[] getCells(Grid grid) {
        // getCells and getCellImages both go through cellsOf, so all three return the grid's own
        // cells array.
        return cellsOf(grid);
    }

    /** The screen an empty character slot leads to: the create-character screen. */
    public static GameScreen3 getDefaultScreen() {
        return MenuScreen2.getInstance();
    }

    public static int getDefaultScreenKey() {
        return 0xdc40;
    }

    public static int getLabelKey() {
        return 0x1aad57;
    }

    public static int[] getMiddleIndices(MenuScreen screen) {
        return screen.middleIndices;
    }

    /** The character names in the three slots (null for an empty slot). */
    public static String[] getTexts(MenuScreen screen) {
        return screen.texts;
    }

    public static int nextStep() {
        // Reads Config.scrollOffset when called; nothing is stepped here.
        return Config.scrollOffset;
    }

    /** Moves the character choice's background on (the background stand-in). */
    public static void updateInputs() {
        // updateInputs and updateBackground both call ImageDraw.tick, so each call moves that
        // background on by one tick.
        ImageDraw.tick();
    }

    public static void drawTextAt(BitmapFont font, ScaledGraphics g, String text, int x, int y, int align) {
        font.drawString(g, text, x, y, align);
    }

    public static String toStringValue(StringBuffer sb) {
        return sb.toString();
    }

    /** Bit positions of the current selection: none are kept. */
    public static int[] bitIndices() {
        // A new array of length 0 on each call; a loop over it runs zero times.
        return new int[0];
    }

    public static int unitTypeOf(Unit3 entry) {
        return entry.kind;
    }

    /** Text not in the code: empty. */
    public static String bitLabel() {
        return "";
    }

    /** Sends a text with three numbers as one command. */
    public static void applyStringInts(String text, int first, int second, int third) {
        // The COMMAND packet carries the three ints in the order given and the text as its only
        // string.
        PacketSender.get().send(PacketSender.COMMAND, new int[] {first, second, third}, new String[] {text});
    }

    public static int countItems() {
        return ItemSlot.all.size();
    }

    /** Text not in the code: empty. */
    public static String buildLabel() {
        return "";
    }

    public static boolean isSpriteHit(Sprite sprite) {
        return GameScreen3.isPointerHit(sprite);
    }

    public static void sendShortB(PacketSender sender, short value) {
        // A negative short stays negative when it goes into the int array.
        sender.send(PacketSender.COMMAND, new int[] {value}, new String[0]);
    }

    public static String bpText(BpHolder holder) {
        return holder.label;
    }

    public static int actorIndex(Actor2 actor) {
        // The actor's map id, the same value BaseMover.attack writes into its ATTACK packet.
        return actor.id;
    }

    public static void flushSender(PacketSender sender) {
        GuardedAccessors2.flushSender(sender);
    }

    /** Text not in the code: empty. */
    public static String getTagB() {
        return "";
    }

    public static void closeStream(DataInputStream in) {
        // Turns the checked IOException into an unchecked RuntimeException that keeps only the
        // exception's text. Callers need no throws clause, but the original type and stack trace
        // are lost.
        try {
            GuardedAccessors2.closeStream(in);
        } catch (IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    public static BaseMover asBaseMover(BaseMover mover) {
        return mover;
    }

    public static RelativeTimeItem asRelativeTimeItem(RelativeTimeItem item) {
        return item;
    }

    public static long getLongValue(Unit4 unit) {
        // The gold is read as a long, so it is not narrowed here.
        return unit.gold;
    }

    /** Text not in the code: empty. */
    public static String getTextC() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextP() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextU() {
        return "";
    }

    public static void renderCanvas(ScaledGraphics g) {
        UiPainter.drawBottomBar(g);
    }

    public static boolean isValidName(String name) {
        // && stops before trim when the name is null, so null gives false. trim drops leading and
        // trailing characters up to the space, so "   " gives false while " a " gives true.
        return name != null && name.trim().length() > 0;
    }

    /** Text not in the code: empty. */
    public static String getTextZ() {
        return "";
    }

    public static void clearAll() {
        // Empties the shared Config.list that countValue counts, so countValue gives 0 right after
        // this call.
        Config.list.removeAllElements();
    }

    /** Text not in the code: empty. */
    public static String countBits() {
        return "";
    }

    public static void placeItem(Unit unit, int x, int y, int id) {
        unit.setBounds(x, y);
    }

    /** Text not in the code: empty. */
    public static String wrapHint() {
        return "";
    }

    public static Image loadImage() {
        return main.StringTable.getImage();
    }

    public static boolean isMatch(Entry entry) {
        // A sprite of 0 counts as a match; only negative sprite values fail.
        return entry.sprite >= 0;
    }

    public static boolean inBounds(int low, int high, int size, int value) {
        // True when value to value + size fits between low and high. With low 0, high 10 and size
        // 3, a value of 7 passes (7 + 3 = 10) and 8 fails (11 > 10).
        return value >= low && value + size <= high;
    }

    public static int countValue() {
        return Config.list.size();
    }

    public static int moverCount(Mover mover) {
        return BaseMover.targets.size();
    }

    /** Text not in the code: empty. */
    public static String nameText() {
        return "";
    }

    public static int unitValue(Unit4 unit) {
        return unit.level;
    }

    /** Text not in the code: empty. */
    public static String auxText() {
        return "";
    }

    public static String convertText(String text) {
        return text.toLowerCase();
    }

    public static int countUnits(Unit3 entry) {
        // countUnits and unitCount both read the entry's capacity.
        return entry.capacity;
    }

    /** Text not in the code: empty. */
    public static String getDescriptor() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getAlias() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getHelp() {
        return "";
    }

    public static void sendPacket(PacketSender sender) {
        // sendPacket and flushBits flush the sender they are given, not necessarily the one from
        // PacketSender.get().
        sender.flush();
    }

    /** Text not in the code: empty. */
    public static String getRegion() {
        return "";
    }

    public static int countCells(Unit4 unit) {
        return unit.entries.size();
    }

    /** Text not in the code: empty. */
    public static String getDetail() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getSignature() {
        return "";
    }

    public static byte readItemCode(ItemDef def) {
        // The cast keeps the low 8 bits with sign: a code of 200 becomes -56, and 256 becomes 0.
        return (byte) def.code;
    }

    /** Text not in the code: empty. */
    public static String getNote() {
        return "";
    }

    public static void applySpriteTile(SpriteTile tile) {
        tile.reset3();
    }

    /** Text not in the code: empty. */
    public static String bitText() {
        return "";
    }

    public static int unitCount(Unit3 entry) {
        return entry.capacity;
    }

    public static void flushBits(PacketSender sender) {
        sender.flush();
    }

    public static int bitCount() {
        return 0;
    }

    public static int itemCount(ListScroller scroller) {
        return scroller.itemCount;
    }

    public static Sprite spriteOf(SpeechBubble bubble) {
        return bubble.thread;
    }

    /** Text not in the code: empty. */
    public static String text() {
        return "";
    }

    public static void flushVector(SyncVector list) {
        // Despite its name it sends nothing; it only empties the list.
        list.removeAllElements();
    }

    /** Text not in the code: empty. */
    public static String raw() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String block() {
        return "";
    }

    public static boolean hasFlag() {
        return main.App.effectActive;
    }

    /** Text not in the code: empty. */
    public static String status() {
        return "";
    }

    /** Queues the bytes as a packet of the given type on the session. */
    public static void writeBytes(byte type, byte[] data) {
        // Wraps the type and bytes in a new Packet on each call and hands it to the
        // ConnectionManager instance.
        ConnectionManager.getInstance().onMessage(new Packet(type, data));
    }

    /** Fixed key factor (a key value: not derived from any text). */
    public static double factor() {
        // Returns 0.0 as a double on every call.
        return 0;
    }

    public static byte[] toBytes(ByteArrayOutputStream out) {
        return Shim.toBytes(out);
    }

    public static int getCounterD() {
        return 1;
    }

    public static int valueF() {
        return 1;
    }

    public static void clearSurface(ScaledGraphics g, int rgb) {
        // Only sets the colour; nothing is drawn, so a fill has to follow for the surface to
        // change.
        setColor(g, rgb);
    }

    /** The seven-value form's string table. */
    public static short[] encodedTable() {
        return MainScreen.getEncodedTable();
    }

    public static int frameNumber() {
        return Config.frame;
    }

    /** Label of the menu strip's fixed row 12006 (its text is not in the code). */
    public static String getCaptionLabel() {
        return "";
    }

    /** The menu strip's easing remainder, in sixteenths of a pixel. */
    public static int getFlagBits(GameBoard board) {
        // In sixteenths, a value of 24 is one and a half pixels, and shifting right by 4 gives the
        // whole pixels, 1.
        return GameBoard.getOffsetY(board);
    }

    /** The menu strip's easing step, in sixteenths of a pixel. */
    public static int getFlagShift(GameBoard board) {
        return GameBoard.getOffsetX(board);
    }

    public static SyncVector getItems(GameBoard board) {
        return GameBoard.getItems(board);
    }

    public static String getKey(Sprite item) {
        // Goes through getSpriteText, so both read the same sprite text field.
        return getSpriteText(item);
    }

    public static int getMask() {
        return 0xdbf8;
    }

    public static int getMaxScroll(GameBoard board) {
        return GameBoard.getMaxScroll(board);
    }

    public static int getScreenMargin() {
        return getTextHeight();
    }

    public static int getSeed() {
        return 0;
    }

    /** Where the menu strip's running drag was pressed. */
    public static int getTargetIndex(GameBoard board) {
        return GameBoard.getTimer(board);
    }

    /** Height of the seven-value form's panel. */
    public static int heightOf(MainScreen screen) {
        return MainScreen.getTopYValue(screen);
    }

    /** Whether a drag of the menu strip is running. */
    public static boolean isPending(GameBoard board) {
        return GameBoard.isDone(board);
    }

    /** The pointer press has been taken. */
    public static void refreshState() {
        GuardedAccessors2.flush();
    }

    public static boolean isActive(EntryScreen field) {
        return Proxies.isFocused(field);
    }

    /** Stores the seven values confirmed in the seven-value form. */
    public static void setHudValues(int[] values, int v0, int v1, int v2, int v3, int v4, int v5, int v6) {
        // Writes into the caller's array in place. values must hold at least seven slots, or
        // arraycopy throws an IndexOutOfBoundsException; slots past index 6 keep what they held.
        System.arraycopy(new int[] {v0, v1, v2, v3, v4, v5, v6}, 0, values, 0, 7);
    }

    /** Runs a command id with its data on the listener. */
    public static void applyMove(Listener listener, int id, Object data) {
        // The id and data reach the listener's onEvent unchanged.
        listener.onEvent(id, data);
    }

    public static int labelA0Key() {
        return 0;
    }

    public static int labelA0Length() {
        return 0x1abe4a;
    }

    public static int labelA3Length() {
        return 0x1ac9e5;
    }

    public static int labelA5Length() {
        return 0x1aa765;
    }

    public static int labelA7Offset() {
        return 0x1ab372;
    }

    public static int labelB1Offset() {
        return 0x1aa7a6;
    }

    public static int labelB2Length() {
        return 0x1ab27a;
    }

    public static int labelB3Length() {
        return 0x1aa755;
    }

    public static int labelB6Offset() {
        return 0x1aa8f9;
    }

    public static Entry[] getCellImages(Grid grid) {
        return cellsOf(grid);
    }

    public static java.io.PrintStream getErrorStream() {
        // Reads System.err at call time.
        return System.err;
    }

    public static int getFrameCount() {
        return GameConfig.frameCount;
    }

    /** The hair style row's button (8003). */
    public static Sprite getSecondarySprite(MenuScreen2 screen) {
        return MenuScreen2.guardedNextButton(screen);
    }

    /** Per gender, the grid index of the body part drawn in the preview. */
    public static int[] getSubCounts() {
        return MenuScreen2.guardedLevelSizes();
    }

    public static void setAlpha(ScaledGraphics g, int rgb) {
        setColor(g, rgb);
    }

    /** Moves the create-character background on (the background stand-in). */
    public static void updateBackground() {
        ImageDraw.tick();
    }

    public static int hashOf(int value) {
        // Identity on the int, unlike the String overload below, which computes a hash.
        return value;
    }

    /** Hands the create-character request (name, gender, hair style) to the sender. */
    public static void loadLevel(PacketSender sender, String name, int gender, int hair) {
        // The CREATE packet carries gender then hair style as ints and the name as its only
        // string.
        sender.send(PacketSender.CREATE, new int[] {gender, hair}, new String[] {name});
    }

    /** Shows the key help card: its drawing is not in the program. */
    public static void showCard(int textId) {
    }

    /** Hides the key help card: its drawing is not in the program. */
    public static void hideCard(int key) {
    }

    public static int hashOf(String text) {
        // String.hashCode is fixed by the language as s[0]*31^(n-1) + ... + s[n-1], so "ab" gives
        // 97*31 + 98 = 3105 on every run.
        return text.hashCode();
    }

    public static int getKeyA() {
        return 0x1AC215;
    }

    public static int getKeyB() {
        return 0x1AB1A4;
    }

    /** The table the dialog's label suffixes are decoded from. */
    public static short[] getKeyData() {
        return MenuScreen3.getKeyTableIfOpen();
    }

    /** Room kept between the dialog's frame and the soft-key bar. */
    public static int getPanelMargin() {
        return GameScreen3.barHeight;
    }

    /** The dialog's right soft key. */
    public static Sprite getRightPanel(MenuScreen3 dialog) {
        return dialog.tertiaryTask;
    }

    /** The field's caption. */
    public static String getLabelText(EntryScreen field) {
        return field.title;
    }

    public static String decodeString(StringBuffer sb) {
        // Shares its name with the four-argument decoder but only copies the buffer's text;
        // nothing is decoded.
        return sb.toString();
    }

    public static int midletStatus() {
        return 0;
    }

    public static int decoderSize(StringDecoder4 decoder) {
        return decoder.length;
    }

    public static String slotText(EntryScreen slot) {
        return slot.getText();
    }

    public static int dialogState(Sprite dialog) {
        return dialog.id;
    }

    public static Layer[] splitLayers(LevelData data) {
        // Returns the level's own layers array; nothing is split or copied.
        return data.layers;
    }

    /** The key flags have been read since the last reset: no key is held. */
    public static boolean isReadyBits() {
        // True exactly when isAiming is false, since both read main.App.pointerHeld.
        return !main.App.pointerHeld;
    }

    public static int dayHourKey() {
        return 0x1ac5a5;
    }

    public static int wideDaysWideHoursLeadStart() {
        return 0x1ac580;
    }

    public static int narrowDaysAloneKey() {
        return 0x1ab94b;
    }

    public static int narrowDaysNarrowHoursLeadStart() {
        return 0x1ac561;
    }

    public static int wideHoursAloneStart() {
        return 0x1aba88;
    }

    public static int wideHoursNarrowMinutesLeadLength() {
        // As in the other ^ 1 returns of this group, only the lowest bit of the literal is
        // flipped.
        return 0x1abda5 ^ 1;
    }

    public static int narrowHoursNarrowMinutesLeadStart() {
        return 0x1aab36;
    }

    public static int narrowHoursNarrowMinutesLeadLength() {
        return 0x1ab645 ^ 1;
    }

    public static int narrowHoursWideMinutesLeadKey() {
        return 0x1ac07d;
    }

    public static int narrowHoursWideMinutesLeadLength() {
        return 0x1aaf7b ^ 1;
    }

    public static int narrowHoursWideMinutesTailStart() {
        return 0x1ac5b2;
    }

    public static int wideMinutesNarrowSecondsLeadLength() {
        return 0x1aa7fd ^ 1;
    }

    public static int narrowMinutesWideSecondsLeadStart() {
        return 0x1ab302;
    }

    public static int narrowMinutesNarrowSecondsLeadStart() {
        return 0x1ac5d8;
    }

    public static int narrowSecondsTailStart() {
        return 0x1abe6b;
    }

    public static int groupLength() {
        return 0x1aba23 ^ 1;
    }

    public static int hourOffset() {
        return 0x1ac96d;
    }

    public static int secondPadOffset() {
        return 0x1abe8c;
    }

    public static int seedB() {
        return 0x1acf7f;
    }

    public static int separatorOffset() {
        return 0x1ab2e9;
    }

    public static String substring(String s, int from) {
        // from may run from 0 to the string's length; from equal to the length gives a string of
        // length 0, and a larger or negative from throws StringIndexOutOfBoundsException.
        return s.substring(from);
    }

    public static String substringFrom(String s, int from) {
        return s.substring(from);
    }

    public static int mix(java.util.Random random, int n) {
        // Gives 0 to n-1, so n = 6 yields one of 0 through 5; an n of 0 or less throws
        // IllegalArgumentException. randomInRange makes the same call.
        return random.nextInt(n);
    }

    public static int randomInRange(java.util.Random random, int n) {
        return random.nextInt(n);
    }

    public static String encodeChars(short[] table, int start, int length, int key) {
        // Runs the same fromShorts call as decodeString and decode, with the same arguments.
        return StringDecoder.fromShorts(table, start, length, key);
    }
}
