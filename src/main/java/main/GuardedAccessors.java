/*
 * Collects static one-line forwarders used across the game: record-store reads, fixed int values,
 * decoding of text from short tables, clock reads, field getters on units, screens and items,
 * layout flags, and a few actions that send packets or move the player. Most methods read or
 * forward and keep no state of their own. The exceptions are the shared random generator, which
 * prepare() reseeds, and App.pointerPressed, which activateSprite clears. Many layout queries
 * route through isWideLayout, and many decode methods through StringDecoder.fromShorts, so a
 * change to either reaches every caller at once.
 */
package main;

import unnamed.ConnectionManager;
import unnamed.DescriptorHolder;
import unnamed.Packet;
import unnamed.GuardedAccessors2;
import java.io.DataOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import javax.microedition.lcdui.Graphics;
import unnamed.ScaledGraphics;
import unnamed.BitmapFont;
import unnamed.GameCanvas;
import unnamed.CountdownForm;
import unnamed.GameScreen3;
import unnamed.GameScreen;
import unnamed.Sprite;
import unnamed.UiPainter;
import unnamed.Notice;
import unnamed.Config;
import unnamed.Paginator;
import unnamed.Dialogue;
import unnamed.EntryScreen;
import unnamed.SharedTimerCore;
import unnamed.TabModel;
import unnamed.BpHolder;
import unnamed.SyncVector;
import unnamed.SpeechBubble;
import unnamed.Unit4;

/** Static guarded forwarders used across the program. */
public class GuardedAccessors {
    /** Reads the bytes saved under name in the record store, or null. */
    public static byte[] deriveBytesOf(String name) {
        // deriveBytesOf, decodeBytes, rawBytes and loadRecord all make the same Rms.load call.
        // Only their callers differ, so changing one does not change the others.
        return unnamed.Rms.load(name);
    }

    /** Reads the cached download saved under name in the record store, or null. */
    public static byte[] decodeBytes(String name) {
        return unnamed.Rms.load(name);
    }

    /** Reads the tile bytes saved under name in the record store, or null. */
    public static byte[] rawBytes(String name) {
        return unnamed.Rms.load(name);
    }

    /** Reads the effect image saved under name in the record store, or null. */
    public static byte[] loadRecord(String name) {
        return unnamed.Rms.load(name);
    }

    public static int seedJ() {
        return 0x1aaf59;
    }

    /**
     * Returns the decoded text for the slice given. Every method here with this signature goes to
     * StringDecoder.fromShorts unless a comment at that method names another route.
     */
    public static String decodeRange(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * accessGuard, stateCode, getMode, pendingFlag, stateK and sizeGate return a fixed 1, and
     * fieldGuard a fixed 0; nothing here changes them at run time.
     */
    public static int accessGuard() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static int getMode() {
        return 1;
    }

    public static int pendingFlag() {
        return 1;
    }

    public static int stateK() {
        return 1;
    }

    public static int fieldGuard() {
        return 0;
    }

    public static int sizeGate() {
        return 1;
    }

    /**
     * keyJ and keyI are fixed ints. Gateway has its own keyJ with a different value, and the two
     * are not linked.
     */
    public static int keyJ() {
        return 0x1aaeb6;
    }

    public static int keyI() {
        return 0x1ac569;
    }

    public static String decodeSub(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeAlt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Only suggests a collection to the virtual machine; System.gc may return before freeing
     * anything, or without freeing anything at all.
     */
    public static void cleanUp() {
        System.gc();
    }

    /**
     * Reads the static field on each call, so a later replacement of ConnectionManager.instance is
     * seen by the next caller.
     */
    public static ConnectionManager connectionInstance() {
        return ConnectionManager.instance;
    }

    /**
     * currentTime and nowMillis both read the wall clock in milliseconds since the epoch. That
     * clock can jump when the phone's time is set, so the difference between two reads can be
     * negative.
     */
    public static long currentTime() {
        return System.currentTimeMillis();
    }

    public static long nowMillis() {
        return System.currentTimeMillis();
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Reads the session's busy flag directly; the session must not be null.
     */
    public static boolean isPending(ConnectionManager session) {
        return session.busy;
    }

    /**
     * XOR with 1 flips only bit 0, so this returns 0x1aa702. Every method here ending in ^ 1 works
     * the same way.
     */
    public static int nameKey() {
        return 0x1aa703 ^ 1;
    }

    public static int guardLevel() {
        return 1;
    }

    /** The clock that GeoMath counts the time left from. */
    public static long epochBase() {
        return System.currentTimeMillis();
    }

    /**
     * Sets no seed here; it returns whatever generator GeoMath.sharedRandomChecked gives.
     */
    public static java.util.Random randomSeed() {
        return app.core.GeoMath.sharedRandomChecked();
    }

    public static String unpackString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String unpackText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * The time-format values below are fixed ints. For example, narrowDaysAloneLength is 0x1ac565
     * ^ 1, which is 0x1ac564.
     */
    public static int wideDaysAloneStart() {
        return 0x1ac223;
    }

    public static int narrowDaysAloneLength() {
        return 0x1ac565 ^ 1;
    }

    public static int narrowDaysWideHoursLeadLength() {
        return 0x1ac8ef ^ 1;
    }

    public static int narrowDaysWideHoursTailLength() {
        return 0x1aaf41 ^ 1;
    }

    public static int wideHoursNarrowMinutesLeadKey() {
        return 0x1ab017;
    }

    /**
     * Same expression as sharedSeed below, 0x1abdeb ^ 1 = 0x1abdea; editing one leaves the other
     * unchanged.
     */
    public static int wideHoursNarrowMinutesTailLength() {
        return 0x1abdeb ^ 1;
    }

    public static int narrowHoursAloneStart() {
        return 0x1aab53;
    }

    public static int narrowHoursAloneLength() {
        return 0x1aa7a0 ^ 1;
    }

    public static int narrowHoursNarrowMinutesLeadKey() {
        return 0x1aaf10;
    }

    public static int narrowHoursWideMinutesLeadStart() {
        return 0x1aaee9;
    }

    public static int wideMinutesWideSecondsTailKey() {
        return 0x1abe63;
    }

    public static int narrowMinutesWideSecondsTailKey() {
        return 0x1ac791;
    }

    public static int narrowSecondsLeadStart() {
        return 0x1abe5d;
    }

    public static int narrowSecondsTailLength() {
        return 0x1ac262 ^ 1;
    }

    public static int wideSecondsKey() {
        return 0x1abe59;
    }

    public static int calendarStart() {
        return 0x1aaf78;
    }

    /**
     * 0x1aab5e ^ 1 = 0x1aab5f, using the same single-bit flip as nameKey.
     */
    public static int nameKeyB() {
        return 0x1aab5e ^ 1;
    }

    /**
     * prefixOffsetSeed is fixed; suffixLengthSeed is 0x1ab628 ^ 1 = 0x1ab629.
     */
    public static int prefixOffsetSeed() {
        return 0x1abe80;
    }

    public static int suffixLengthSeed() {
        return 0x1ab628 ^ 1;
    }

    /**
     * Hands back ConnectionManager's lock object. Code that synchronizes on it runs one at a time
     * with every other holder of the same object.
     */
    public static Object sharedLock() {
        return ConnectionManager.lockObject();
    }

    /**
     * Asks GuardedAccessors2 for its current mode byte on each call; nothing is cached here.
     */
    public static byte targetState() {
        return GuardedAccessors2.currentMode();
    }

    /**
     * Delivers the packet on the calling thread, so onMessage's work is finished before dispatch
     * returns.
     */
    public static void dispatch(DescriptorHolder handler, Packet packet) {
        handler.onMessage(packet);
    }

    /**
     * Writes exactly one byte; an IOException from the stream propagates to the caller.
     */
    public static void writeByte(DataOutputStream out, byte b) throws IOException {
        out.writeByte(b);
    }

    /**
     * Writes every byte of the array in order with no length prefix, so the reader must already
     * know the count. A null array throws NullPointerException.
     */
    public static void writeBytes(DataOutputStream out, byte[] bytes) throws IOException {
        out.write(bytes);
    }

    /**
     * True from the moment the thread is started until its run method returns; false for a thread
     * that was never started.
     */
    public static boolean isAlive(Thread thread) {
        return thread.isAlive();
    }

    public static DataInputStream packetDataInput(Packet packet) {
        return Packet.dataInputOf(packet);
    }

    /** The canvas's cell size, by which ScaledGraphics multiplies logical coordinates. */
    public static int scaleFactor() {
        return ValueAccessors.cellSize(GameCanvas.instance);
    }

    /**
     * Passes the raw Graphics to ScaledGraphics.translateIfEngine; whether any translation happens
     * is decided there.
     */
    public static void setOrigin(Graphics g, int x, int y) {
        ScaledGraphics.translateIfEngine(g, x, y);
    }

    /**
     * A cast only: null comes back as null, and any object that is not a String throws
     * ClassCastException.
     */
    public static String asString(Object o) {
        return (String) o;
    }

    /**
     * widthOf, textWidth, measureText, getTextWidth and measureWidth all return font.stringWidth;
     * compareKey reaches the same value through getTextWidth.
     */
    public static int widthOf(BitmapFont font, String text) {
        return font.stringWidth(text);
    }

    public static String decodeLiteral(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeConstant(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * errorImageKey, largeImageKey and monoImageKey are fixed at 0; the Start and Length values
     * beside them are fixed ints as well.
     */
    public static int errorImageKey() {
        return 0;
    }

    public static int italicDataStart() {
        return 0x1aaaa3;
    }

    public static int labelDataStart() {
        return 0x49a;
    }

    public static int labelImageStart() {
        return 0x1aca8c;
    }

    public static int largeImageKey() {
        return 0;
    }

    public static int largeImageStart() {
        return 0xddd6;
    }

    public static int mainDataLength() {
        return 0x1ac22d;
    }

    public static int menuDataStart() {
        return 0x1ab1d3;
    }

    public static int monoImageKey() {
        return 0;
    }

    public static int noteImageLength() {
        return 0x1aa7a9;
    }

    public static int titleNameStart() {
        return 0x1aacae;
    }

    public static int tooltipNameStart() {
        return 0x1ac507;
    }

    public static int modeLevel() {
        return 1;
    }

    /**
     * getValue, lookup and tableGet are the same Hashtable.get call: null when the key is absent,
     * NullPointerException when the key is null.
     */
    public static Object getValue(java.util.Hashtable table, Object key) {
        return table.get(key);
    }

    public static Object lookup(java.util.Hashtable table, Object key) {
        return table.get(key);
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeCharsAlt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String joinChars(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Same value as Gateway.keyG (0x1abacd), and constantK equals wideHeadStart (0xdc73). Each
     * method keeps its own copy, so editing one leaves the others unchanged.
     */
    public static int constantJ() {
        return 0x1abacd;
    }

    public static int constantK() {
        return 0xdc73;
    }

    public static int keyCode() {
        return 0x1abe83;
    }

    public static int defaultKeyD() {
        return 0x1aaf35;
    }

    /**
     * getSeedA, getSeedB and getSeedC return 0; getSeedE does not.
     */
    public static int getSeedA() {
        return 0;
    }

    public static int getSeedB() {
        return 0;
    }

    public static int getSeedC() {
        return 0;
    }

    public static int getSeedE() {
        return 0x1ab33a;
    }

    /**
     * guardValue, modeState, getLayer, probeC, modeLevel and guardLevel are fixed at 1, and
     * checkGuard at 0.
     */
    public static int guardValue() {
        return 1;
    }

    public static int modeState() {
        return 1;
    }

    public static int getLayer() {
        return 1;
    }

    public static int checkGuard() {
        return 0;
    }

    public static int probeC() {
        return 1;
    }

    /**
     * Passes both arguments to CountdownForm as Object, so any type check happens there and not
     * here.
     */
    public static void setText(Object textField, Object text) {
        CountdownForm.guardSetText(textField, text);
    }

    public static String textValue(Object textField) {
        return CountdownForm.guardText(textField);
    }

    /**
     * decodeTitle and decodeSeconds bypass StringDecoder and go through CountdownForm, so they can
     * differ from the decoders here.
     */
    public static String decodeTitle(short[] table, int start, int length, int key) {
        return CountdownForm.guardDecodeAt(table, start, length, key);
    }

    public static String decodeSeconds(short[] table, int start, int length, int key) {
        return CountdownForm.decodeRegion(table, start, length, key);
    }

    /** The base size the soft-key width is measured in (ScaledGraphics.state, 1). */
    public static int getBaseSize() {
        return ScaledGraphics.state;
    }

    /** Touch screens take the taller soft-key bar. */
    public static boolean isWideLayout() {
        // Queries hasPointerEvents on each call. isLargeLayout, isExpanded, isExtended, isReady,
        // isTouchLayout, isTouchEnabled, isWideScreen and isTouchSupported all return this value,
        // and isTouchMode reaches it through isTouchLayout.
        return GameCanvas.instance.hasPointerEvents();
    }

    /** The width of one soft key. */
    public static int getButtonWidth() {
        return GameScreen3.scaledSize;
    }

    /** A pointer press is waiting to be handled. */
    public static boolean isPointerDown() {
        // isPointerDown, isPointerPressed, pressedAny and isTapped all read the flag without
        // clearing it; activateSprite is the method here that clears it.
        return App.pointerPressed;
    }

    /** The dialog's command on the left soft key. */
    public static Sprite getLeftSprite(GameScreen dialog) {
        // This overload takes a GameScreen and reads secondaryTask; getLeftSprite with a
        // GameScreen3 argument reads primaryMenu. Java picks between the two by the argument's
        // declared type at compile time.
        return dialog.secondaryTask;
    }

    /** The screen's command on the left soft key. */
    public static Sprite getSpriteOf(GameScreen3 screen) {
        return screen.primaryMenu;
    }

    /** The screen's command on the fire key (drawn in the centre). */
    public static Sprite getSpriteTarget(GameScreen3 screen) {
        // getSpriteTarget, getMiddleSprite and getSecondaryMenu all return the same secondaryMenu
        // field.
        return screen.secondaryMenu;
    }

    public static int getKey2() {
        return 0x1aba61;
    }

    public static String subArray(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Overloads the no-argument getMode, which returns a fixed 1; this one asks BubbleField for
     * the given field's mode.
     */
    public static int getMode(unnamed.BubbleField field) {
        return unnamed.BubbleField.modeOf(field);
    }

    public static int levelOf(unnamed.Stats item) {
        return item.defense;
    }

    /**
     * Overloaded: this typeOf takes an Effect and returns a CellRow, while the other takes a Menu
     * and returns its type int.
     */
    public static unnamed.CellRow typeOf(unnamed.Effect effect) {
        return unnamed.Effect.guardedType(effect);
    }

    /** Whether the world point (x, y) lies in the visible part of the map. */
    public static boolean isOnScreen(int x, int y) {
        // Builds a new Coordinate on every call just to ask isInBounds, so a loop over many points
        // allocates one object per point.
        return new unnamed.Coordinate(x, y).isInBounds();
    }

    public static int[] flockYPositions(unnamed.Flock flock) {
        return unnamed.Flock.yPositionsOf(flock);
    }

    public static int flockOriginY(unnamed.Flock flock) {
        return unnamed.Flock.originYOf(flock);
    }

    public static int flockCenterY(unnamed.Flock flock) {
        return unnamed.Flock.centerYOf(flock);
    }

    /** A non-negative random int. */
    public static int nextRandom() {
        return unnamed.GuardedAccessors2.randomValue();
    }

    public static int cellHeight(unnamed.Unit4 unit) {
        return unit.height;
    }

    public static unnamed.Unit4 stageOf(unnamed.GlyphPlacer placer) {
        return unnamed.GlyphPlacer.readStage(placer);
    }

    /**
     * animHeight, spriteHeight and getState all return CharacterSprite.widthChecked for the sprite
     * given.
     */
    public static int animHeight(unnamed.CharacterSprite animator) {
        return unnamed.CharacterSprite.widthChecked(animator);
    }

    public static int spriteHeight(unnamed.CharacterSprite sprite) {
        return unnamed.CharacterSprite.widthChecked(sprite);
    }

    public static int originXOf(unnamed.GlyphPlacer placer) {
        return placer.originX;
    }

    public static int pendingOf(unnamed.GlyphPlacer placer) {
        return placer.pending;
    }

    /** Angle in degrees (0..359) of the vector (dx, dy), y pointing up. */
    public static int pointIndex(int dx, int dy) {
        return unnamed.GuardedAccessors2.angleOf(dx, dy);
    }

    /**
     * Identity: unmask(5) returns 5, and keyOf, mix, getFlagsOf and getKeyCode do the same. The
     * other unmask overload, which takes a short table, decodes text instead.
     */
    public static int unmask(int seed) {
        return seed;
    }

    /**
     * specOf and getSpec both return page.spec as stored.
     */
    public static unnamed.Profile specOf(unnamed.PageTable page) {
        return page.spec;
    }

    public static unnamed.Profile getSpec(unnamed.PageTable page) {
        return page.spec;
    }

    /**
     * Plain concatenation with no spacing added: ("Bow", " #", "2") gives "Bow #2", and a null
     * part appears as "null".
     */
    public static String joinText(String name, String separator, String number) {
        return name + separator + number;
    }

    public static String decodeSpan(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeSection(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Goes through PageTable's slice helper instead of StringDecoder.
     */
    public static String decodePart(short[] table, int start, int length, int key) {
        return unnamed.PageTable.guardedDecodeSlice(table, start, length, key);
    }

    public static String decodeStringC(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeStringD(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Goes through RelativeTimeItem.stringIfNonNegative instead of StringDecoder, so the same
     * arguments may give a different result.
     */
    public static String decodeStringE(short[] table, int start, int length, int key) {
        return unnamed.RelativeTimeItem.stringIfNonNegative(table, start, length, key);
    }

    public static int getTier(unnamed.RelativeTimeItem item) {
        return item.tier;
    }

    public static boolean isGuardedA(unnamed.RelativeTimeItem item) {
        return item.isType14();
    }

    public static boolean isGuardedB(unnamed.RelativeTimeItem item) {
        return item.isType15();
    }

    public static String fetchMainD() {
        return "";
    }

    /**
     * Returns the list's own SyncVector, so changes made through it show up in the list.
     */
    public static unnamed.SyncVector entries(unnamed.EntityList list) {
        return list.entries;
    }

    public static boolean isReady(unnamed.SpriteAnimation animation) {
        return unnamed.SpriteAnimation.checkReady(animation);
    }

    /**
     * commonStart through fetchMainE are fixed ints; wideToLength repeats wideDaysAloneStart's
     * value of 0x1ac223.
     */
    public static int commonStart() {
        return 0x1ababe;
    }

    public static int mediumFromLength() {
        return 0x1aaf43;
    }

    public static int mediumHeadStart() {
        return 0x1abe0d;
    }

    public static int mediumTailKey() {
        return 0x1abbe8;
    }

    public static int narrowHeadKey() {
        return 0x1aba2c;
    }

    public static int narrowToStart() {
        return 0xdc76;
    }

    public static int tightFromKey() {
        return 0xde3f;
    }

    public static int tightHeadLength() {
        return 0x1aaefe;
    }

    public static int wideFromKey() {
        return 0x1ab1f5;
    }

    public static int wideHeadStart() {
        return 0xdc73;
    }

    public static int wideTailKey() {
        return 0x1aaa69;
    }

    public static int wideToLength() {
        return 0x1ac223;
    }

    public static int fetchMainA() {
        return 0x1ab626;
    }

    public static int fetchMainB() {
        return 0x1aaeae;
    }

    public static int fetchMainC() {
        return 0x1aa7f7;
    }

    public static int fetchMainE() {
        return 0x1ab64d;
    }

    /**
     * phase, heightOf, cellHeight and unitSize read the unit's fields directly; a null unit throws
     * NullPointerException.
     */
    public static int phase(unnamed.Unit4 unit) {
        return unit.phase;
    }

    public static int kindOf(unnamed.Menu tile) {
        return tile.kind;
    }

    public static int heightOf(unnamed.Unit4 unit) {
        return unit.height;
    }

    /**
     * Reads Config.timer, whereas tick and tickCount read Config.frame.
     */
    public static int defaultFrame() {
        return unnamed.Config.timer;
    }

    public static unnamed.CellRow pathOf(unnamed.Unit4 unit) {
        return unit.currentAnim;
    }

    /** A non-negative random int. */
    public static int roll() {
        // Same call as nextRandom, so the two draw from one source of numbers.
        return unnamed.GuardedAccessors2.randomValue();
    }

    public static int typeOf(unnamed.Menu tile) {
        return tile.type;
    }

    /**
     * A single public generator shared by all callers. Any class can draw from it or reseed it,
     * and draws by one caller shift the sequence the others see.
     */
    public static java.util.Random random = new java.util.Random();
    /** Reseeds the random bytes that pick a tile's animation. */
    public static void prepare() {
        // Seeds from the millisecond clock, so two prepare() calls within the same millisecond
        // restart the same sequence. The overload prepare(int) sends a command instead.
        random.setSeed(System.currentTimeMillis());
    }

    /** The unit at index, or null. */
    public static unnamed.Unit4 pathAt(int index) {
        return Board.unitAt(index);
    }

    public static Object get(unnamed.SyncTable table, String key) {
        return table.get(key);
    }

    public static Object tableGet(java.util.Hashtable table, Object key) {
        return table.get(key);
    }

    /**
     * Goes through TimedEffect.textOf, not StringDecoder.
     */
    public static String decodeText(short[] table, int start, int length, int key) {
        return unnamed.TimedEffect.textOf(table, start, length, key);
    }

    public static unnamed.LevelData spriteOf(unnamed.TimedEffect effect) {
        return unnamed.TimedEffect.levelOf(effect);
    }

    /**
     * expireOf and durationOf use TimedEffect's safe helpers; expireOf yields a long time and
     * durationOf an int.
     */
    public static long expireOf(unnamed.TimedEffect effect) {
        return unnamed.TimedEffect.expireTimeSafe(effect);
    }

    public static int durationOf(unnamed.TimedEffect effect) {
        return unnamed.TimedEffect.durationSafe(effect);
    }

    public static int[] keysRef(unnamed.Unit2 unit) {
        return unnamed.Unit2.keysChecked(unit);
    }

    public static int yOf(unnamed.Constants point) {
        return point.y;
    }

    /** Angle in degrees (0..359) of the vector (dx, dy), y pointing up. */
    public static int angleOf(int dx, int dy) {
        return unnamed.GuardedAccessors2.angleOf(dx, dy);
    }

    /** The map screen's frame counter. */
    public static int tick() {
        return unnamed.Config.frame;
    }

    public static boolean canMove(unnamed.Unit2 unit) {
        return unnamed.Unit2.activeOf(unit);
    }

    /**
     * True only when both coordinates exceed -1000: (-999, 0) passes, while (5, -1000) does not.
     */
    public static boolean isValid(int x, int y) {
        return x > -1000 && y > -1000;
    }

    public static int boundOf(unnamed.Unit2 unit) {
        return unnamed.Unit2.speedChecked(unit);
    }

    /** Draws the soft-key bar: left, centre and right commands. */
    public static void drawSpriteAt(ScaledGraphics g, Sprite left, Sprite center, Sprite right) {
        // drawSpriteAt, drawTasks and drawMenus all draw the bar through UiPainter.drawItemSlots,
        // passing left, centre and right in that order.
        UiPainter.drawItemSlots(g, left, center, right);
    }

    /** Draws the soft-key bar: left, centre and right commands. */
    public static void drawTasks(ScaledGraphics g, Sprite left, Sprite center, Sprite right) {
        UiPainter.drawItemSlots(g, left, center, right);
    }

    /** The notice the game screen shows above the soft-key bar. */
    public static Notice getNotice() {
        return Config.notice;
    }

    /**
     * Returns the table that GameScreen3.getCodes gives, unchanged.
     */
    public static short[] getKeyCodes() {
        return GameScreen3.getCodes();
    }

    public static int getKeyIndex() {
        return 0;
    }

    /** The dialog's command on the left soft key. */
    public static Sprite getSecondaryTask(GameScreen dialog) {
        return dialog.secondaryTask;
    }

    public static long lastAccess(unnamed.LevelData sprite) {
        return sprite.lastTime;
    }

    /** The map screen's frame counter. */
    public static int tickCount() {
        return unnamed.Config.frame;
    }

    /**
     * getTimerCount, getModeCode, getDepth, gateC and getCount are fixed at 1, while getFlagB,
     * valueI and getTextId are fixed at 0.
     */
    public static int getTimerCount() {
        return 1;
    }

    /** Where the ticker draws its notice. */
    public static int textX() {
        return Paginator.gatedTarget();
    }

    /** Left edge of the message ticker. */
    public static int getLeft() {
        return Dialogue.getFlagOrZero();
    }

    public static int getStepCount() {
        return Dialogue.getStepIfActive();
    }

    /** Width of s in the font. */
    public static int textWidth(BitmapFont font, String s) {
        return font.stringWidth(s);
    }

    /**
     * decodeRangeAlt, decode, decipher, reveal, unmask and unscramble all make the identical
     * StringDecoder.fromShorts call.
     */
    public static String decodeRangeAlt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decipher(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String reveal(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String unmask(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String unscramble(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String[] split(String s, String separator) {
        return unnamed.AppUtil.split(s, separator);
    }

    /**
     * The delimiter and kind values below are fixed ints; for example, fieldDelimiterLength is
     * 0x1ab602 ^ 1 = 0x1ab603.
     */
    public static int entryDelimiterOffset() {
        return 0x1ab641;
    }

    public static int sharedSeed() {
        return 0x1abdeb ^ 1;
    }

    public static int fieldDelimiterOffset() {
        return 0x1aab65;
    }

    public static int fieldDelimiterLength() {
        return 0x1ab602 ^ 1;
    }

    public static int kindZeroThirdKey() {
        return 0x1ab373;
    }

    public static int kindOneThirdKey() {
        return 0x1ac967;
    }

    public static int kindTwoSecondKey() {
        return 0x1aa500;
    }

    public static int kindTwoFourthKey() {
        return 0x1ab287;
    }

    public static int kindTwoFourthOffset() {
        return 0xdc88;
    }

    /**
     * kindThreeFourthLength is 0x1aaf25 ^ 1 = 0x1aaf24, and kindFiveHeadLength is 0xdc7d ^ 1 =
     * 0xdc7c.
     */
    public static int kindThreeFourthLength() {
        return 0x1aaf25 ^ 1;
    }

    public static int kindFiveHeadLength() {
        return 0xdc7d ^ 1;
    }

    public static int kindFiveTailOffset() {
        return 0x1abe02;
    }

    /**
     * 0x1abdc7 ^ 1 gives 0x1abdc6.
     */
    public static int resultTailLength() {
        return 0x1abdc7 ^ 1;
    }

    public static int keySeed() {
        return 0x1ac61c;
    }

    public static int getSeedD() {
        return 0x1ac981;
    }

    public static int keyOf(int value) {
        return value;
    }

    /**
     * flag is fixed at 0; gate, gateQ, checkE, isAbilityGuard and stateH are fixed at 1.
     */
    public static int flag() {
        return 0;
    }

    public static int gate() {
        return 1;
    }

    public static int gateQ() {
        return 1;
    }

    public static int checkE() {
        return 1;
    }

    public static int isAbilityGuard() {
        return 1;
    }

    public static int stateH() {
        return 1;
    }

    public static int getLoopStart(unnamed.DataStore store) {
        return store.size;
    }

    public static int getTileOf(unnamed.Location location) {
        return location.y;
    }

    /** Anchor of the top-right corner piece. */
    public static int getIconTint() {
        // A MIDP anchor joins one horizontal and one vertical constant with OR; the two
        // getIconTint methods and getAnchor each follow that rule.
        return javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.RIGHT;
    }

    /** Anchor of the bottom-right corner piece. */
    public static int getIconTintAlt() {
        return javax.microedition.lcdui.Graphics.BOTTOM | javax.microedition.lcdui.Graphics.RIGHT;
    }

    /** Anchor of the piece centred above the top edge. */
    public static int getAnchor() {
        return javax.microedition.lcdui.Graphics.BOTTOM | javax.microedition.lcdui.Graphics.HCENTER;
    }

    /**
     * Clears the table that TileRegion.syncTable returns, dropping every entry in one call.
     */
    public static void clearCache() {
        unnamed.TileRegion.syncTable().clear();
    }

    /**
     * drawImageRegion and drawTileImage take the same ten arguments but send them to TileRegion
     * and SpriteAnimation respectively.
     */
    public static void drawImageRegion(unnamed.ScaledGraphics g, javax.microedition.lcdui.Image img, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        unnamed.TileRegion.drawRegion(g, img, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawTileImage(unnamed.ScaledGraphics g, javax.microedition.lcdui.Image img, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        unnamed.SpriteAnimation.drawRegion(g, img, srcX, srcY, width, height, transform, x, y, anchor);
    }

    /**
     * getDuration and getItems return the animation's own time and layout fields; getItems hands
     * out the SyncVector itself.
     */
    public static long getDuration(unnamed.SpriteAnimation anim) {
        return anim.time;
    }

    public static unnamed.SyncVector getItems(unnamed.SpriteAnimation anim) {
        return anim.layout;
    }

    public static int getState(unnamed.CharacterSprite sprite) {
        return unnamed.CharacterSprite.widthChecked(sprite);
    }

    public static int getBackColor() {
        return unnamed.UiPainter.colorDark;
    }

    /**
     * Needs at least one frame image, because an empty array from getFrameImages throws
     * ArrayIndexOutOfBoundsException. The width returned is that of element 0 only.
     */
    public static int getIconWidth() {
        return unnamed.UiPainter.getFrameImages()[0].getWidth();
    }

    /** The default notice text: empty. */
    public static String getDefaultNotice() {
        return "";
    }

    public static int getOriginX(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readStartX(tracker);
    }

    public static int getPointerX() {
        return App.pointerX;
    }

    public static int getRadius(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readHeight(tracker);
    }

    /**
     * Feeds the tracker's x and y deltas into the same GuardedAccessors2.angleOf that pointIndex
     * and angleOf use.
     */
    public static int getRawAngle(unnamed.PositionTracker tracker) {
        return unnamed.GuardedAccessors2.angleOf(unnamed.PositionTracker.readDeltaX(tracker), unnamed.PositionTracker.readDeltaY(tracker));
    }

    public static int getSnapX(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readLastX(tracker);
    }

    /** The aim is locked while a dialog is shown over the screen. */
    public static boolean isLocked() {
        // Any non-null App.menuScreen locks the aim; the check does not look at which dialog it
        // is.
        return App.menuScreen != null;
    }

    /**
     * Truncates toward zero: (3, 4) gives 5, and (1, 1) gives 1 from 1.414. The squares are summed
     * as ints, so the result holds while dx*dx + dy*dy stays below 2^31, for example with |dx| and
     * |dy| up to 32767.
     */
    public static int chordLength(int dx, int dy) {
        return (int) Math.sqrt(dx * dx + dy * dy);
    }

    /** Draws the notice icon (a small accent box) centred on (x, y). */
    public static void drawCenteredText(int x, int y, unnamed.ScaledGraphics g) {
        // The 8 by 8 box starts 4 to the left and 4 above the point: for (20, 30) it starts at
        // (16, 26) with size 8.
        unnamed.UiPainter.fillAccent(x - 4, y - 4, 8, 8, g);
    }

    public static int measureText(unnamed.BitmapFont font, String text) {
        return font.stringWidth(text);
    }

    /** Whether the notice strip takes the touch layout. */
    public static boolean isLargeLayout() {
        return isWideLayout();
    }

    /** Whether the message ticker takes the touch layout. */
    public static boolean isExpanded() {
        return isWideLayout();
    }

    public static int getModeCode() {
        return 1;
    }

    /** The soft-key bar with slot pictures is drawn in the wide (touch) layout. */
    public static boolean isExtended() {
        return isWideLayout();
    }

    /** Height of the soft-key bar. */
    public static int getRowCount() {
        return unnamed.BitUtil.getRowHeight();
    }

    public static int getTextWidth(unnamed.BitmapFont font, String s) {
        return font.stringWidth(s);
    }

    /**
     * statusCode, pendingCount, guard1 and indexValue are fixed at 1, while probe, guardF and
     * readyLevel are fixed at 0.
     */
    public static int statusCode() {
        return 1;
    }

    public static int probe() {
        return 0;
    }

    public static int pendingCount() {
        return 1;
    }

    public static int guard1() {
        return 1;
    }

    public static int indexValue() {
        return 1;
    }

    public static int guardF() {
        return 0;
    }

    public static int readyLevel() {
        return 0;
    }

    /**
     * Reads the Entry's sprite field; toShortValue and getImageId forward here, so all three
     * always agree.
     */
    public static short packedId(unnamed.Entry cell) {
        return cell.sprite;
    }

    /**
     * Reads cell.lane; getCellHeight and imageHeight forward here and return the same value.
     */
    public static int frameOffset(unnamed.Entry cell) {
        return cell.lane;
    }

    public static long clockNow() {
        return System.currentTimeMillis();
    }

    /** Milliseconds per frame of the canvas loop (20 frames a second). */
    public static long frameBudget() {
        return 50L;
    }

    public static int toInt(Object value) {
        return GameMidlet.guardedInt(value);
    }

    /**
     * The screen after the splash once the first-run choice is saved: the first screen of the game's
     * flow that the program holds, the character choice (the log-in before it is not in the program).
     */
    public static unnamed.GameScreen3 foundValue() {
        // Asks MenuScreen.getInstance on each call; getLevelValue goes through here, so both hand
        // back whatever getInstance returns.
        return unnamed.MenuScreen.getInstance();
    }

    /** Asks for an effect's data: kind 1 for its frame data, 0 for its image. */
    public static void scheduleTask(unnamed.SyncVector queue, byte kind, short index) {
        // Packs kind into element 0 and index into element 1 of a new short array on each call.
        // kind is widened from byte, so -1 stays -1. The queue's reader must take the two values
        // in that order.
        queue.addElement(new short[] {kind, index});
    }

    public static long getTime() {
        return System.currentTimeMillis();
    }

    /** Who the chat bar writes to. */
    public static String getDefaultKey(SharedTimerCore bar) {
        return bar.name;
    }

    /** Sets the field's input mode. */
    public static void setIndex(EntryScreen field, int mode) {
        // Overloaded: setIndex(int) writes Config.listIndex instead, while this one passes the
        // mode to the field's setGap.
        field.setGap(mode);
    }

    /** Whether typing goes through the phone's own editor (a touch screen). */
    public static boolean isReady() {
        return isWideLayout();
    }

    public static int getSalt() {
        return 0x1ac528;
    }

    public static String decodeLine(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeShortArray(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int lineLengthSeed() {
        return 0x1abdc0;
    }

    /** The tab's lines. */
    public static SyncVector bufferOf(BpHolder tab) {
        return tab.buffer;
    }

    /** The chat tabs. */
    public static TabModel currentHolders() {
        // Asks TabModel.getInstance on each call rather than caching the result.
        return TabModel.getInstance();
    }

    /** The chat log screen: none is in the code. */
    public static Object view() {
        return null;
    }

    /**
     * wrapText, decodeAt, wrapLines and splitItems all break the text with font.wrapText at the
     * given width.
     */
    public static String[] wrapText(BitmapFont font, String text, int width) {
        return font.wrapText(text, width);
    }

    public static short[] keyTable() {
        return SpeechBubble.shortTableOf();
    }

    public static int mix(int value) {
        return value;
    }

    /** Picture of the key that shows the next part of a long message; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image spriteImage() {
        return App.blankImage(8, 8);
    }

    public static int unitSize(Unit4 unit) {
        return unit.height;
    }

    /**
     * getSeedG through keyPart19 are fixed ints; getSlotIndex and keyPart1, 4, 5, 6, 8 and 11 are
     * 0.
     */
    public static int getSeedG() {
        return 0x1ac8c9;
    }

    public static int getSlotIndex() {
        return 0x0;
    }

    public static int keyPart1() {
        return 0x0;
    }

    public static int keyPart10() {
        return 0x1aa81b;
    }

    public static int keyPart11() {
        return 0x0;
    }

    public static int keyPart12() {
        return 0x1aa527;
    }

    public static int keyPart13() {
        return 0x1ab650;
    }

    public static int keyPart14() {
        return 0x1acb7a;
    }

    public static int keyPart15() {
        return 0x1aa9ac;
    }

    public static int keyPart16() {
        return 0x1aaee7;
    }

    public static int keyPart17() {
        return 0xdc7f;
    }

    public static int keyPart18() {
        return 0x1aca8d;
    }

    public static int keyPart19() {
        return 0x1ac8c6;
    }

    public static int keyPart2() {
        return 0x1ab757;
    }

    public static int keyPart3() {
        return 0x1aba89;
    }

    public static int keyPart4() {
        return 0x0;
    }

    public static int keyPart5() {
        return 0x0;
    }

    public static int keyPart6() {
        return 0x0;
    }

    public static int keyPart7() {
        return 0x1ac54b;
    }

    public static int keyPart8() {
        return 0x0;
    }

    public static int keyPart9() {
        return 0x1ab261;
    }

    public static int seedL() {
        return 0x1aba4c;
    }

    public static int constantA() {
        return 0x1aba95;
    }

    /**
     * Reads the actor's fields directly; actorWeight and getHealth both return hp.
     */
    public static int actorLevel(unnamed.Actor2 actor) {
        return actor.level;
    }

    public static int actorWeight(unnamed.Actor2 actor) {
        return actor.hp;
    }

    public static int getHealth(unnamed.Actor2 actor) {
        return actor.hp;
    }

    public static int actorX(unnamed.Actor2 actor) {
        return actor.x;
    }

    public static int actorY(unnamed.Actor2 actor) {
        return actor.y;
    }

    /**
     * Uses Connection.instance as it stands at the moment of the call, so that instance must be
     * set first.
     */
    public static boolean awaitTrade(long ms) {
        return unnamed.Connection.instance.awaitOpen(ms);
    }

    /**
     * buyPrice, isBuyable and maxAmountOf read the entry's fields directly.
     */
    public static int buyPrice(unnamed.RecordEntry entry) {
        return entry.buyPrice;
    }

    public static boolean isBuyable(unnamed.RecordEntry entry) {
        return entry.buyable;
    }

    public static int maxAmountOf(unnamed.RecordEntry entry) {
        return entry.maxAmount;
    }

    /** True while the player stands (hit points left). */
    public static boolean canAct() {
        // hp of 0 or below gives false, and Config.player must not be null.
        return unnamed.Config.player.hp > 0;
    }

    /**
     * The no-argument canMove makes the same hp test as canAct; canMove(Unit2) asks Unit2.activeOf
     * instead, and Java picks between them by argument count.
     */
    public static boolean canMove() {
        return unnamed.Config.player.hp > 0;
    }

    /**
     * capacityOf, cellCapacity and getCapacity all return maxMp; cellActors, slotsOf and
     * getSlotTable return the unit's cards vector itself.
     */
    public static int capacityOf(unnamed.Unit4 unit) {
        return unit.maxMp;
    }

    public static int cellCapacity(unnamed.Unit4 unit) {
        return unit.maxMp;
    }

    public static unnamed.SyncVector cellActors(unnamed.Unit4 unit) {
        return unit.cards;
    }

    public static unnamed.SyncVector slotsOf(unnamed.Unit4 unit) {
        return unit.cards;
    }

    public static int cellGroup(unnamed.Unit4 unit) {
        return unit.group;
    }

    /** The place whose stages the unit works through: the map it stands on. */
    public static unnamed.Room cellTypeKey(unnamed.Unit4 unit) {
        // The unit argument is not read: cellTypeKey and getUnitId both return Room.current, so
        // any unit, even null, gives the same room.
        return unnamed.Room.current;
    }

    public static unnamed.Room getUnitId(unnamed.Unit4 unit) {
        return unnamed.Room.current;
    }

    /**
     * clockMs, nowMs, getTimeMillis, getTime and clockNow read the same wall clock as currentTime.
     */
    public static long clockMs() {
        return System.currentTimeMillis();
    }

    public static long nowMs() {
        return System.currentTimeMillis();
    }

    public static long getTimeMillis() {
        return System.currentTimeMillis();
    }

    public static int countOf(unnamed.SessionLoader session) {
        return unnamed.SessionLoader.countOf(session);
    }

    public static int indexOf(unnamed.SessionLoader session) {
        return unnamed.SessionLoader.indexOf(session);
    }

    public static boolean overriddenOf(unnamed.SessionLoader session) {
        return unnamed.SessionLoader.overriddenOf(session);
    }

    /**
     * currentZone, getLevel and seedK each return Room.currentZone.
     */
    public static int currentZone() {
        return unnamed.Room.currentZone();
    }

    public static int getLevel() {
        return unnamed.Room.currentZone();
    }

    public static int seedK() {
        return unnamed.Room.currentZone();
    }

    /**
     * dispatchCommand and driveMove both call setBounds with map, zone, x and y in that order.
     */
    public static void dispatchCommand(unnamed.BaseMover mover, int map, int zone, int x, int y) {
        mover.setBounds(map, zone, x, y);
    }

    public static String findRoute(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String formatString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getId(unnamed.RelativeTimeItem item) {
        return item.code;
    }

    /**
     * Reads item.item.label, so both the item and its inner item must be non-null.
     */
    public static String nameOf(unnamed.RelativeTimeItem item) {
        return item.item.label;
    }

    public static short[] getKeyParts() {
        return unnamed.TimerTask.loadKeyTable();
    }

    public static unnamed.Room getRoute(unnamed.Unit4 unit) {
        return unit.route;
    }

    /** The zone a new fighting task works in: any. */
    public static int initialScore() {
        return -1;
    }

    public static boolean isFinished(unnamed.TimerTask task, unnamed.Unit4 unit) {
        return task.isAboveThreshold(unit);
    }

    /** True while the game screen is not shown, so no effect is drawn. */
    public static boolean isPaused() {
        // A null current screen is not an instance of Config, so this returns true in that case;
        // isUnitBusy makes the same test.
        return !(App.currentScreen instanceof unnamed.Config);
    }

    public static boolean isUnitBusy() {
        return !(App.currentScreen instanceof unnamed.Config);
    }

    /**
     * Returns ItemSlot.all itself, so every caller shares, and can change, the one list.
     */
    public static unnamed.SyncVector itemList() {
        return unnamed.ItemSlot.all;
    }

    public static int limitOf(unnamed.Unit unit) {
        return unit.slot;
    }

    /**
     * Returns the config's names array itself rather than a copy.
     */
    public static String[] namesOf(unnamed.Config config) {
        return config.names;
    }

    /** The item's slot in the inventory. */
    public static int numberOf(unnamed.Item item) {
        return item.index;
    }

    /** Asks the server for the inventory again. */
    public static void refreshInventory() {
        // Sends INVENTORY with both numbers set to 0 through Connection.instance.
        unnamed.Connection.instance.trade(unnamed.Connection.INVENTORY, 0, 0);
    }

    /** Writes a menu or service command: three numbers. */
    public static void sendCommand(int a, int b, int c) {
        // The ints go in the order given, and the string array is empty. prepare(npc) uses this
        // with b = -1 and c = 0, so prepare(7) sends 7, -1, 0.
        unnamed.PacketSender.get().send(unnamed.PacketSender.COMMAND, new int[] {a, b, c}, new String[0]);
    }

    /** Opens the NPC's menu before its rows are read. */
    public static void prepare(int npc) {
        sendCommand(npc, -1, 0);
    }

    /**
     * Returns the same Connection.instance that awaitTrade and refreshInventory use.
     */
    public static unnamed.Connection trade() {
        return unnamed.Connection.instance;
    }

    public static String textOf(unnamed.Notice notice) {
        return unnamed.Notice.textOf(notice);
    }

    /**
     * walkTo, moveTo, setCell, setCellKey and logMove all make the same BaseMover.walkTo call.
     */
    public static void walkTo(int x, int y) {
        unnamed.BaseMover.walkTo(x, y);
    }

    public static void moveTo(int x, int y) {
        unnamed.BaseMover.walkTo(x, y);
    }

    public static void setCell(int x, int y) {
        unnamed.BaseMover.walkTo(x, y);
    }

    public static void setCellKey(int x, int y) {
        unnamed.BaseMover.walkTo(x, y);
    }

    public static void logMove(int x, int y) {
        unnamed.BaseMover.walkTo(x, y);
    }

    /** True when the player stands within 50 of x, y. */
    public static boolean isNear(int x, int y) {
        // Each axis is checked on its own, and the bound is inclusive: with attrM2 at 100, x = 150
        // passes and 151 fails. The area is therefore a square of side 101 rather than a circle.
        return Math.abs(unnamed.Config.player.attrM2 - x) <= 50 && Math.abs(unnamed.Config.player.targetY - y) <= 50;
    }

    /** Shows the effect of the icon on the unit. */
    public static void showIcon(unnamed.Unit4 unit, int icon, int frame) {
        // showIcon and spawnKind both pass icon first, then unit, then frame to
        // Effect.spawnOnTarget.
        unnamed.Effect.spawnOnTarget(icon, unit, frame);
    }

    public static void spawnKind(unnamed.Unit4 unit, int icon, int frame) {
        unnamed.Effect.spawnOnTarget(icon, unit, frame);
    }

    /**
     * cardClass and getCardType both return card.kind; classOf and typeGroupOf both return
     * entry.group.
     */
    public static int cardClass(unnamed.Card card) {
        return card.kind;
    }

    public static int getCardType(unnamed.Card card) {
        return card.kind;
    }

    public static int classOf(unnamed.Unit3 entry) {
        return entry.group;
    }

    public static int typeGroupOf(unnamed.Unit3 entry) {
        return entry.group;
    }

    public static int getCapacity(unnamed.Unit4 unit) {
        return unit.maxMp;
    }

    public static unnamed.SyncVector getSlotTable(unnamed.Unit4 unit) {
        return unit.cards;
    }

    /**
     * Writes Config.listIndex, which currentIndex reads back; the value is stored exactly as
     * given.
     */
    public static void setIndex(int index) {
        unnamed.Config.listIndex = index;
    }

    public static int currentIndex() {
        return unnamed.Config.listIndex;
    }

    /**
     * Sends ACCEPT with the trade number and 0 through the connection passed in, which need not be
     * Connection.instance.
     */
    public static void acceptTrade(unnamed.Connection connection, int trade) {
        connection.trade(unnamed.Connection.ACCEPT, trade, 0);
    }

    public static String composeText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static void driveMove(unnamed.BaseMover mover, int map, int zone, int x, int y) {
        mover.setBounds(map, zone, x, y);
    }

    public static int getFlagsOf(int value) {
        return value;
    }

    public static int partnerGold(unnamed.Connection connection) {
        return connection.partnerGold;
    }

    public static int getSpriteHeight(unnamed.OptionsMenu menu) {
        return unnamed.OptionsMenu.boxHeightOf(menu);
    }

    /**
     * getBodyFont, getFontSmall, getFont and valueJ each read their BitmapFont static field on
     * every call.
     */
    public static BitmapFont getBodyFont() {
        return BitmapFont.fontBody;
    }

    public static void drawMenus(ScaledGraphics g, Sprite left, Sprite center, Sprite right) {
        UiPainter.drawItemSlots(g, left, center, right);
    }

    public static Sprite getPrimaryMenu(GameScreen3 screen) {
        return screen.primaryMenu;
    }

    public static Sprite getSecondaryMenu(GameScreen3 screen) {
        return screen.secondaryMenu;
    }

    public static boolean isPointerPressed() {
        return App.pointerPressed;
    }

    /** A touch screen gets the touch layout (no row picked until tapped). */
    public static boolean isTouchLayout() {
        return isWideLayout();
    }

    /**
     * Builds a new java.util.Random on each call rather than drawing from the shared random field
     * above.
     */
    public static long nextLong() {
        return new java.util.Random().nextLong();
    }

    public static String readName(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** The screen after the first-run choice: the one the splash shows once a choice is saved. */
    public static unnamed.GameScreen3 getLevelValue() {
        return foundValue();
    }

    /** Starts or stops the first-run choice screen's animated background. */
    public static void setEnabled(boolean on) {
        // Writes the static ImageDraw.enabled flag, so every reader of that flag sees the change
        // from then on.
        unnamed.ImageDraw.enabled = on;
    }

    public static int getFlagB() {
        return 0;
    }

    public static String decodeShorts(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** The grid index each character slot falls back to. */
    public static byte[] getCellIndices(unnamed.MenuScreen screen) {
        return screen.data;
    }

    /** The characters' class names. */
    public static String[] getCellIndicesValue(unnamed.MenuScreen screen) {
        return screen.names;
    }

    /** The game's step after a character is chosen: 2, in the game. */
    public static int getFallbackIndex() {
        return 2;
    }

    public static int getFontBold() {
        return 0x1abadb;
    }

    /**
     * 0x1ac964 ^ 1 gives 0x1ac965.
     */
    public static int getFontLarge() {
        return 0x1ac964 ^ 1;
    }

    public static BitmapFont getFontSmall() {
        return BitmapFont.fontSmall;
    }

    /** The label prefixes of the selected character's name and level (their text is not in the code). */
    public static String[] getNames() {
        // Returns a new two-element array on each call, so a caller may fill it without changing
        // what later calls return.
        return new String[] {"", ""};
    }

    public static int getTouchY() {
        return App.pointerX;
    }

    public static boolean isTouchEnabled() {
        return isWideLayout();
    }

    public static boolean isWideScreen() {
        return isWideLayout();
    }

    /** Drops a pointer press left from the screen before. */
    public static void resetTouch() {
        GuardedAccessors2.flush();
    }

    public static int getCellHeight(unnamed.Entry cell) {
        return frameOffset(cell);
    }

    public static short toShortValue(unnamed.Entry cell) {
        return packedId(cell);
    }

    public static int getKeyCode(int value) {
        return value;
    }

    public static int getDepth() {
        return 1;
    }

    public static int gateC() {
        return 1;
    }

    /** How many the item stack holds. */
    public static int quantityOf(unnamed.Item item) {
        return item.quantity;
    }

    /**
     * decodeChars2, decodeChars4, decodeChars5 and decodeStringAlt make the same StringDecoder
     * call.
     */
    public static String decodeChars2(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeChars4(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeChars5(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeStringAlt(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /** The pointer's x: the menu strip scrolls and picks along it. */
    public static int getCurrentTime() {
        return App.pointerX;
    }

    /** The menu strip's margin above the bottom edge. */
    public static int getCurrentTimeBase() {
        return unnamed.BitUtil.getTextHeight();
    }

    /** The menu strip's selected cell; -1 when none. */
    public static int getCursorRow(unnamed.GameBoard board) {
        return board.moveDir;
    }

    public static int getMask() {
        return 0x1aab72;
    }

    /** The in-game menu strip while it is open, as a command listener. */
    public static unnamed.Listener getModeA() {
        return unnamed.Config.menu;
    }

    /** The NPC menu that is open; null when none. */
    public static unnamed.MenuEntry getPendingId() {
        return unnamed.MenuEntry.pending;
    }

    public static int getStartY(unnamed.GameBoard board) {
        return unnamed.GameBoard.getStartY(board);
    }

    /** The game screen's frame counter. */
    public static int getTickValue() {
        return unnamed.BitUtil.frameNumber();
    }

    public static boolean isTouchMode() {
        return isTouchLayout();
    }

    public static boolean pressedAny() {
        return isPointerPressed();
    }

    /** Font of the seven-value form's title. */
    public static unnamed.BitmapFont valueJ() {
        return unnamed.BitmapFont.fontBold;
    }

    /**
     * Returns the width of the text in the font, through getTextWidth.
     */
    public static int compareKey(unnamed.BitmapFont font, String text) {
        return getTextWidth(font, text);
    }

    /** The label broken into lines no wider than width. */
    public static String[] decodeAt(unnamed.BitmapFont font, String text, int width) {
        return font.wrapText(text, width);
    }

    /** Sends the choice of an entry in the open NPC menu. */
    public static void sendMessage(unnamed.MenuEntry menu, String key) {
        // Sends MENU with no ints and two strings: the menu's key first, then the key of the
        // chosen entry.
        unnamed.PacketSender.get().send(unnamed.PacketSender.MENU, new int[0], new String[] {menu.key, key});
    }

    /** Hands a key to the field. */
    public static void onKeySlot(unnamed.EntryScreen field, int key) {
        // onKeySlot, setSelected, moveCursor and setKey all pass the key to handleKey unchanged.
        field.handleKey(key);
    }

    public static int valueI() {
        return 0;
    }

    /**
     * The label values are fixed ints; labelA4Key, labelA7Key and labelB0Key are 0.
     */
    public static int labelA1Offset() {
        return 0x1aa7b7;
    }

    public static int labelA4Key() {
        return 0;
    }

    public static int labelA6Length() {
        return 0x1abe2c;
    }

    public static int labelA7Key() {
        return 0;
    }

    public static int labelB0Key() {
        return 0;
    }

    public static int labelB3Offset() {
        return 0x1aa8d9;
    }

    /**
     * Measures ValueAccessors.getSpriteImage with ScaledGraphics.scaledWidth; no card is passed
     * in.
     */
    public static int getCardWidth() {
        return ScaledGraphics.scaledWidth(ValueAccessors.getSpriteImage());
    }

    public static int getCounter() {
        return unnamed.GameConfig.frameCount;
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    /** The gender names (their text is not in the code). */
    public static String[] getLabels() {
        return new String[] {"", ""};
    }

    public static int getPanelWidth() {
        return unnamed.GameConfig.width;
    }

    /** Per gender, the grid index of the leg part drawn in the preview. */
    public static int[] getTargets() {
        return unnamed.MenuScreen2.guardedLevelCounts();
    }

    public static int getTextId() {
        return 0;
    }

    /**
     * Sets both GameConfig fields; getPanelWidth reads the width back, and
     * GameContext.getScrollValue reads the height.
     */
    public static void setDimensions(int width, int height) {
        unnamed.GameConfig.width = width;
        unnamed.GameConfig.height = height;
    }

    public static Sprite getLeftSprite(GameScreen3 screen) {
        return screen.primaryMenu;
    }

    public static Sprite getMiddleSprite(GameScreen3 screen) {
        return screen.secondaryMenu;
    }

    /** Runs a placed command when the pointer press falls on it; the press is used up. */
    public static void activateSprite(Sprite sprite) {
        // The flag is cleared before run, so the command's own code, and any later activateSprite
        // call in the same pass, find no press. With no press, or a press off the sprite, nothing
        // happens.
        if (App.pointerPressed && ValueAccessors.isSpriteInside(sprite)) { App.pointerPressed = false; sprite.run(); }
    }

    /** The field's own command (1000, the phone's editor). */
    public static Sprite createMenu(EntryScreen slot) {
        // createMenu and wrapTask both return the field's counter command.
        return slot.counter;
    }

    /** A key goes to the field. */
    public static void setSelected(EntryScreen slot, int key) {
        slot.handleKey(key);
    }

    public static short getImageId(unnamed.Entry cell) {
        return packedId(cell);
    }

    public static int imageHeight(unnamed.Entry cell) {
        return frameOffset(cell);
    }

    public static int getCount() {
        return 1;
    }

    /** The dialog's left soft key. */
    public static Sprite getCancelButton(unnamed.MenuScreen3 dialog) {
        // getCancelButton and getLeft read secondaryTask from two different dialog types.
        return dialog.secondaryTask;
    }

    /** The dialog's left soft key. */
    public static Sprite getLeft(unnamed.OptionsScreen dialog) {
        return dialog.secondaryTask;
    }

    /**
     * 0x1AB687 ^ 1 gives 0x1AB686, one below Forwarders.altTwoLength's 0x1ab687.
     */
    public static int getKeyC() {
        return 0x1AB687 ^ 1;
    }

    /** The dialog's side margin. */
    public static int getMargin(unnamed.OptionsScreen dialog) {
        return unnamed.OptionsScreen.itemHeightOf(dialog);
    }

    public static EntryScreen getRightPanel(unnamed.MenuScreen3 dialog) {
        return dialog.rightPanel;
    }

    public static boolean isTouchSupported() {
        return isWideLayout();
    }

    public static int measureWidth(BitmapFont font, String text) {
        return font.stringWidth(text);
    }

    /** The field's own command (1000, the phone's editor). */
    public static Sprite wrapTask(EntryScreen field) {
        return field.counter;
    }

    public static String[] wrapLines(BitmapFont font, String text, int width) {
        return font.wrapText(text, width);
    }

    /** A key goes to the field. */
    public static void moveCursor(EntryScreen field, int key) {
        field.handleKey(key);
    }

    /**
     * Draws through MenuScreen3.drawLines, passing the box, the lines and the image on in that
     * order.
     */
    public static void drawSprite(ScaledGraphics g, int x, int y, int width, int height, String[] lines, javax.microedition.lcdui.Image image) {
        unnamed.MenuScreen3.drawLines(g, x, y, width, height, lines, image);
    }

    /** A key goes to the field. */
    public static void setKey(EntryScreen field, int key) {
        field.handleKey(key);
    }

    /** The height the dialog's field takes. */
    public static int measureRows(EntryScreen field) {
        return field.height;
    }

    public static String[] splitItems(BitmapFont font, String text, int width) {
        return font.wrapText(text, width);
    }

    /** A pointer press not yet handled. */
    public static boolean isTapped() {
        return App.pointerPressed;
    }
}
