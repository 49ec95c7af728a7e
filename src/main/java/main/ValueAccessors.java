package main;

import unnamed.ConnectionManager;
import unnamed.DescriptorHolder;
import unnamed.PacketSender2;
import java.io.DataOutputStream;
import javax.microedition.lcdui.Graphics;
import unnamed.GameCanvas;
import unnamed.CountdownForm;
import unnamed.Sprite;
import unnamed.GameScreen;
import unnamed.SharedTimerCore;
import unnamed.BitmapFont;
import unnamed.ScaledGraphics;
import unnamed.EntryScreen;
import unnamed.TextItem;
import unnamed.Paginator;
import unnamed.GameScreen3;
import unnamed.BpHolder;
import unnamed.SpeechBubble;
import unnamed.Unit4;
import unnamed.AppUtil;
import unnamed.UiPainter;

/** Static forwarders and guards used across the program. */
public class ValueAccessors {
    /** Reads the value saved under name in the record store, or -1 when none is saved. */
    public static int findIndex(String name) {
        // Same lookup as Relays.settingValue.
        return unnamed.Rms.loadInt(name);
    }

    public static int seedB() {
        return 0x1ac1c3;
    }

    public static int seedD() {
        return 0x1ac52b;
    }

    public static int readCount(java.io.DataInputStream in) throws java.io.IOException {
        // Reads four bytes, high byte first; fewer than four left throws EOFException.
        return in.readInt();
    }

    public static String readString(java.io.DataInputStream in) throws java.io.IOException {
        // Reads a two-byte length, then that many bytes of modified UTF-8.
        return in.readUTF();
    }

    public static void closeInput(java.io.ByteArrayInputStream in) throws java.io.IOException {
        in.close();
    }

    /**
     * valueGuard, stateCode and probeA are always 1; checkFlag, stateF and regionGate are always
     * 0.
     */
    public static int valueGuard() {
        return 1;
    }

    public static int stateCode() {
        return 1;
    }

    public static int checkFlag() {
        return 0;
    }

    public static int probeA() {
        return 1;
    }

    public static int stateF() {
        return 0;
    }

    public static int regionGate() {
        return 0;
    }

    public static int titleKey() {
        return 0x1aa019;
    }

    public static int minutesKey() {
        return 0x1aca96;
    }

    public static String[] splitParts(String s, String separator, int index) {
        return app.core.GeoMath.splitAt(s, separator, index);
    }

    public static int wideDaysNarrowHoursTailKey() {
        return 0x1acdff;
    }

    public static int wideDaysWideHoursTailLength() {
        // 0x1ab2c3 with its lowest bit flipped gives 0x1ab2c2; getSeedA returns the unflipped
        // value.
        return 0x1ab2c3 ^ 1;
    }

    public static int narrowDaysNarrowHoursLeadKey() {
        return 0x1aba4a;
    }

    public static int narrowDaysNarrowHoursTailKey() {
        return 0xdf18;
    }

    public static int narrowDaysWideHoursTailKey() {
        return 0x1aa690;
    }

    public static int wideHoursAloneKey() {
        return 0x1aa4ca;
    }

    public static int wideHoursNarrowMinutesTailKey() {
        return 0x1ac7ed;
    }

    public static int wideHoursNarrowMinutesTailStart() {
        return 0x1ab608;
    }

    public static int narrowHoursNarrowMinutesTailStart() {
        return 0x1aab8e;
    }

    public static int narrowHoursNarrowMinutesTailLength() {
        // 0x1aabdd ^ 1 is 0x1aabdc.
        return 0x1aabdd ^ 1;
    }

    public static int narrowHoursWideMinutesTailKey() {
        return 0x1ac2ad;
    }

    public static int wideMinutesNarrowSecondsTailStart() {
        return 0x1ab2dd;
    }

    public static int narrowMinutesWideSecondsTailStart() {
        return 0x1aba17;
    }

    public static int narrowMinutesWideSecondsTailLength() {
        // 0x1ac9a0 ^ 1 is 0x1ac9a1, the same value that seedA returns.
        return 0x1ac9a0 ^ 1;
    }

    public static int narrowMinutesNarrowSecondsTailStart() {
        return 0xdc24;
    }

    public static int okKey() {
        return 0x1ab2a0;
    }

    public static int parseField(String s) {
        // No trimming here: empty text or surrounding spaces throw NumberFormatException. parseInt
        // below trims first.
        return Integer.parseInt(s);
    }

    /** The initial text of a new text field. */
    public static String textConstraints() {
        return "";
    }

    public static String defaultLabel() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String defaultText() {
        return "";
    }

    /**
     * getBuffer and keyBytesOf return the same array object, so a write through one is seen
     * through the other.
     */
    public static byte[] getBuffer(ConnectionManager session) {
        return session.buffer;
    }

    public static byte[] keyBytesOf(ConnectionManager session) {
        return session.buffer;
    }

    public static int getPosition(ConnectionManager session) {
        // Returns the session's bytesSent count.
        return session.bytesSent;
    }

    public static int keyC() {
        return 0x1ab139;
    }

    public static DataOutputStream outputOf(ConnectionManager session) {
        return session.out;
    }

    public static void reportFailure(ConnectionManager session) {
        // A failure closes the session through close2.
        session.close2();
    }

    public static void resetQueue(PacketSender2 queue) {
        ConnectionManager.guardedClearSendQueue(queue);
    }

    /**
     * Sets the static mode, which is shared by every session.
     */
    public static void changeState(byte state) {
        ConnectionManager.mode = state;
    }

    public static void runTask(DescriptorHolder handler) {
        handler.onConnectOK();
    }

    /**
     * logError and retryLater both just call onConnectionFail; neither one retries.
     */
    public static void logError(DescriptorHolder handler) {
        handler.onConnectionFail();
    }

    public static void retryLater(DescriptorHolder handler) {
        handler.onConnectionFail();
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int clipHeight(Graphics g) {
        return g.getClipHeight();
    }

    public static int cellSize(Object canvas) {
        return GameCanvas.modeGuarded(canvas);
    }

    public static int heightGate() {
        return 1;
    }

    /**
     * intOf, mask, hashOf, codeOf and toKey all return their argument unchanged.
     */
    public static int intOf(int v) {
        return v;
    }

    public static int constantB() {
        return 0x1ab6a0;
    }

    /**
     * constantC, constantD and constantG are 0.
     */
    public static int constantC() {
        return 0;
    }

    public static int constantD() {
        return 0;
    }

    public static int constantF() {
        return 0x1ab36c;
    }

    public static int constantG() {
        return 0;
    }

    public static int limitB() {
        return 0x1ab66f;
    }

    /**
     * The result is signed: a byte of 0xFF reads as -1.
     */
    public static byte readByte(java.io.DataInputStream in) throws java.io.IOException {
        return in.readByte();
    }

    public static int readInt(java.io.DataInputStream in) throws java.io.IOException {
        return in.readInt();
    }

    /**
     * Returns the removed value, or null when key was absent; a null key throws
     * NullPointerException.
     */
    public static Object removeKey(java.util.Hashtable table, Object key) {
        return table.remove(key);
    }

    /** Storage mode 1 keeps downloaded tiles in memory only; no setting changes it, so they are stored. */
    public static int storageMode() {
        return 0;
    }

    public static String decodeKeyed(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static void printError(java.io.PrintStream err, String s) {
        err.println(s);
    }

    /**
     * guardCheck and getIndex are 0; mediaState and limitE are 1.
     */
    public static int guardCheck() {
        return 0;
    }

    public static int mediaState() {
        return 1;
    }

    public static int getIndex() {
        return 0;
    }

    public static int limitE() {
        return 1;
    }

    public static void bindListener(Object displayable, Object listener) {
        CountdownForm.guardSetListener(displayable, listener);
    }

    public static void setCurrent(Object display, Object displayable) {
        CountdownForm.guardShow(display, displayable);
    }

    public static int key2() {
        return 0x1aa7d9;
    }

    public static String readImageData(short[] table, int start, int length, int key) {
        return unnamed.BubbleField.subStringOf(table, start, length, key);
    }

    /**
     * getY reads the mp field, not a position.
     */
    public static int getY(unnamed.Stats item) {
        return item.mp;
    }

    public static unnamed.Camera getInstance() {
        return unnamed.Camera.instance;
    }

    public static void addElement(java.util.Vector list, Object item) {
        list.addElement(item);
    }

    public static int getBaseY(unnamed.Bullet bullet) {
        return unnamed.Bullet.getY2Checked(bullet);
    }

    public static unnamed.Unit4 getTarget(unnamed.Bullet bullet) {
        return unnamed.Bullet.getCellChecked(bullet);
    }

    /**
     * Math.abs(-2147483648) stays -2147483648, the one negative result; absolute and absDelta
     * share this.
     */
    public static int abs(int value) {
        return Math.abs(value);
    }

    public static int absOf(int value) {
        // Goes through GeoMath.abs rather than Math.abs.
        return app.core.GeoMath.abs(value);
    }

    public static int getFrameIndex(unnamed.Bullet bullet) {
        return unnamed.Bullet.getIndexChecked(bullet);
    }

    /** A bullet reached its target: the hit effect of the bullet's kind plays on the target. */
    public static void resolveHit(unnamed.Unit4 target, int x, int y, boolean enemy, int kind) {
        // x, y and enemy are not used; the effect gets kind, target and a fixed 1.
        unnamed.Effect.spawnOnTarget(kind, target, 1);
    }

    public static void drawImageRegion(unnamed.ScaledGraphics g, javax.microedition.lcdui.Image image, int srcX, int srcY, int width, int height, int transform, int x, int y, int anchor) {
        unnamed.Bullet.drawRegionChecked(g, image, srcX, srcY, width, height, transform, x, y, anchor);
    }

    public static void drawEffect(unnamed.Effect effect, unnamed.ScaledGraphics g) {
        effect.draw(g);
    }

    public static int[] flockSpeeds(unnamed.Flock flock) {
        return unnamed.Flock.speedsOf(flock);
    }

    public static int stepYOf(unnamed.GlyphPlacer placer) {
        return unnamed.GlyphPlacer.readShiftY(placer);
    }

    public static int mask(int seed) {
        return seed;
    }

    public static short[] table() {
        return unnamed.PageTable.guardedShortTable();
    }

    public static String nameOf(unnamed.Profile spec) {
        return spec.name;
    }

    public static short[] fetchShortTable() {
        return unnamed.RelativeTimeItem.tableIfNegative();
    }

    public static unnamed.SyncVector getPages(unnamed.RelativeTimeItem item) {
        return item.pages;
    }

    public static int getSpan(unnamed.RelativeTimeItem item) {
        // getSpan reads rating, getMarker reads extra and getLayer reads offset.
        return item.rating;
    }

    public static int getMarker(unnamed.RelativeTimeItem item) {
        return item.extra;
    }

    public static int getLayer(unnamed.RelativeTimeItem item) {
        return item.offset;
    }

    public static int getSpecId(unnamed.Profile spec) {
        return spec.id;
    }

    /**
     * For Calendar.MONTH the value is 0 for January; DAY_OF_MONTH starts at 1.
     */
    public static int calendarField(java.util.Calendar c, int field) {
        return c.get(field);
    }

    /**
     * fetchLiteralA and fetchLiteralB return empty text.
     */
    public static String fetchLiteralA() {
        return "";
    }

    public static String fetchLiteralB() {
        return "";
    }

    /** The default text of a new actor: empty. */
    public static String stringValue() {
        return "";
    }

    public static int mediumHeadKey() {
        return 0x1aba2d;
    }

    public static int mediumTailLength() {
        return 0x1aba26;
    }

    public static int mediumToLength() {
        return 0x1aaf7e;
    }

    public static int plainLength() {
        return 0x1ac625;
    }

    public static int tightTailKey() {
        return 0xd551;
    }

    public static int tightToLength() {
        return 0x1aa765;
    }

    public static int wideToKey() {
        return 0x1aa816;
    }

    public static int fetchLiteralD() {
        return 0x1ab26a;
    }

    public static int fetchLiteralH() {
        return 0xdbf7;
    }

    /** The tile definitions, by tile index. */
    public static unnamed.Menu[] tileDefs() {
        return unnamed.SpriteTile.tileCache;
    }

    public static void drawSprite(unnamed.Spritesheet sheet, unnamed.ScaledGraphics g, int frame, int x, int y, int transform, int anchor) {
        // The arguments are reordered: drawFrame takes the graphics object last.
        sheet.drawFrame(frame, x, y, transform, anchor, g);
    }

    /** Zero: downloaded effect images are also kept in the record store. */
    public static int gateF() {
        return 0;
    }

    public static int hashOf(int seed) {
        return seed;
    }

    /**
     * This overloads the Hashtable removeKey above, but returns nothing.
     */
    public static void removeKey(unnamed.SyncTable table, String key) {
        table.remove(key);
    }

    public static String decodeTextBuf(short[] table, int start, int length, int key) {
        // Decodes through TimedEffect.readTextAt, not StringDecoder.
        return unnamed.TimedEffect.readTextAt(table, start, length, key);
    }

    public static void printLine(java.io.PrintStream out, String text) {
        out.println(text);
    }

    public static int regionLeft(unnamed.Region region) {
        return region.left;
    }

    /** The pointer is inside the command's own rectangle. */
    public static boolean isSpriteInside(Sprite sprite) {
        // Uses inRect, so the right and bottom edges lie outside.
        return inRect(sprite.x, sprite.y, sprite.width, sprite.height);
    }

    /** The dialog shown over the current screen, or null. */
    public static GameScreen getSelected() {
        return App.menuScreen;
    }

    /** The pointer lies in the rectangle. */
    public static boolean inRect(int x, int y, int width, int height) {
        // The rectangle is half-open. With x 0 and width 16, pointerX 15 is inside and 16 is not;
        // a zero width or height matches nothing. isSpriteInside, isInside, isPointInside, hit and
        // hitTest all use this test.
        return App.pointerX >= x && App.pointerX < x + width && App.pointerY >= y && App.pointerY < y + height;
    }

    /** A pointer press has not yet been taken by a soft key. */
    public static boolean isReady() {
        // valueReady returns this same flag.
        return App.actionPending;
    }

    /** The text-entry helper whose soft keys stand in for the screen's while it is active. */
    public static SharedTimerCore getFocus() {
        return SharedTimerCore.instanceOrNull();
    }

    /** The canvas the soft keys are drawn on. */
    public static GameCanvas getTarget() {
        return GameCanvas.instance;
    }

    public static int getPrefixStartSeed() {
        return 0x1abde7;
    }

    public static int getPrefixLengthSeed() {
        // 0x1ac26a ^ 1 is 0x1ac26b.
        return 0x1ac26a ^ 1;
    }

    /** The build's setting byte selects the local variant. */
    public static boolean isLocalMode() {
        // Only a setting of exactly 0 counts; any other byte value gives false.
        return GameMidlet.setting == 0;
    }

    public static int getLocalStartSeed() {
        return 0x1abe6c;
    }

    public static String decodeChars(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static void drawLabel(BitmapFont font, ScaledGraphics g, String text, int x, int y, int align, BitmapFont outline) {
        font.drawStringShadowed(g, text, x, y, align, outline);
    }

    public static long requestTimeOf(unnamed.TimedImage image) {
        // requestTimeOf and lastTimeOf read the same lastTime field.
        return image.lastTime;
    }

    /** Copies the text from the phone's own editor into the field. */
    public static void setOwnerText(EntryScreen owner, String text) {
        owner.setText(text);
    }

    /** The map the player is on; null before one is entered. */
    public static unnamed.Room getCurrentMap() {
        return unnamed.Room.current;
    }

    public static int guardLevel() {
        return 0;
    }

    /** Left edge of the ticker strip. */
    public static int textLeft() {
        return Paginator.gatedMode();
    }

    public static String labelOf(TextItem entry) {
        // labelOf and getLabel read the same field.
        return entry.label;
    }

    public static String getLabel(TextItem item) {
        return item.label;
    }

    public static String decodeKey(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeShift(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getSeedA() {
        // wideDaysWideHoursTailLength flips the lowest bit of this value.
        return 0x1ab2c3;
    }

    /**
     * guardValue, gate and flagB are 1; level and gateE are 0.
     */
    public static int guardValue() {
        return 1;
    }

    public static int level() {
        return 0;
    }

    public static int gate() {
        return 1;
    }

    public static int gateE() {
        return 0;
    }

    public static int flagB() {
        return 1;
    }

    public static long lastTimeOf(unnamed.TimedImage image) {
        return image.lastTime;
    }

    public static unnamed.SyncVector getLayout(unnamed.DataStore store) {
        return store.buffer;
    }

    public static int getOffsetX(unnamed.Location location) {
        return location.x;
    }

    public static int imageHeight(javax.microedition.lcdui.Image img) {
        return unnamed.TileRegion.imageHeightGuarded(img);
    }

    public static short[] getKeys() {
        return unnamed.SpriteAnimation.findShortTable();
    }

    public static unnamed.TileRegion[] getFrames(unnamed.SpriteAnimation anim) {
        return anim.frames;
    }

    public static unnamed.ImageEntry getEntry(short key) {
        return unnamed.ResourceCache.getDetail(key);
    }

    public static long getTimeValue(unnamed.SpriteAnimation anim) {
        return unnamed.SpriteAnimation.checkDeadline(anim);
    }

    public static int getTick(unnamed.CharacterSprite sprite) {
        return unnamed.CharacterSprite.tickChecked(sprite);
    }

    public static void drawImageAt(unnamed.ScaledGraphics g, javax.microedition.lcdui.Image img, int x, int y, int anchor) {
        unnamed.UiPainter.drawImageGuarded(g, img, x, y, anchor);
    }

    /** A text shown in place of the notice title; null when none. */
    public static String getOverrideText() {
        return unnamed.Config.label;
    }

    /** The notice panel is hidden while the map screen is not the one shown. */
    public static boolean isHidden() {
        // Also true when no screen is set, since instanceof is false for null; isPaused makes the
        // same test.
        return !(App.currentScreen instanceof unnamed.Config);
    }

    /** The notice title after a reset: empty. */
    public static String getDefaultTitle() {
        return "";
    }

    public static boolean isStarted(unnamed.PositionTracker tracker) {
        return unnamed.PositionTracker.readTracking(tracker);
    }

    public static int toAngle(int angle) {
        return unnamed.GuardedAccessors2.angleIndex(angle);
    }

    public static int absolute(int value) {
        return Math.abs(value);
    }

    /** Whether the pointer lies in the box (x, y, width, height). */
    public static boolean isWithinBounds(int x, int y, int width, int height) {
        // Edge handling belongs to HudAccessors.hitsTarget, not to inRect.
        return unnamed.HudAccessors.hitsTarget(x, y, width, height, App.pointerX, App.pointerY);
    }

    public static int sampleAngle(int[] sample) {
        // Reads index 1 of the sample; a sample shorter than two throws
        // ArrayIndexOutOfBoundsException.
        return sample[1];
    }

    public static GameScreen3 currentScreen() {
        return App.currentScreen;
    }

    public static int getDrawLevel() {
        // getDrawLevel, statusCode, getSlotCount, gateOpen, guard1 and getUpdateCount are all 1;
        // guardH is 0.
        return 1;
    }

    /** A command with a picture of its own is drawn at its place. */
    public static void drawSprite(unnamed.Sprite sprite, unnamed.ScaledGraphics g) {
        // With a TOP | LEFT anchor, sprite.x and sprite.y are the image's top-left corner.
        g.drawScaledImage(sprite.image, sprite.x, sprite.y, javax.microedition.lcdui.Graphics.TOP | javax.microedition.lcdui.Graphics.LEFT);
    }

    public static int statusCode() {
        return 1;
    }

    public static int getSlotCount() {
        return 1;
    }

    public static int gateOpen() {
        return 1;
    }

    public static int guard1() {
        return 1;
    }

    public static int getUpdateCount() {
        return 1;
    }

    public static int guardH() {
        return 0;
    }

    public static void pressAt(unnamed.ScreenView session, int x, int y) {
        unnamed.GameCanvas.pointerPressedGuarded(session, x, y);
    }

    public static void releaseKey(unnamed.ScreenView session, int keyCode) {
        unnamed.GameCanvas.keyReleasedGuarded(session, keyCode);
    }

    /** TickTask's name table holds OptionsMenu's record name under a key 0x9aa apart: with this key both give one name. */
    public static int keySource() {
        // 0x1ab8c3 ^ 0x9aa is 0x1ab169.
        return 0x1ab8c3 ^ 0x9aa;
    }

    /** The splash's state: its tick count starts again from 0. */
    public static void resetState() {
        // clearState calls this as well.
        unnamed.TickTask.tickCount = 0;
    }

    /** Shows the screen that the splash hands over to. */
    public static void handle(unnamed.GameScreen3 screen) {
        screen.showScreen();
    }

    public static int getFlagCount() {
        return 1;
    }

    /** The chat bar's text field. */
    public static EntryScreen getSlot(SharedTimerCore bar) {
        return bar.params;
    }

    public static long getLastTime(SharedTimerCore bar) {
        return SharedTimerCore.lastTimeIfValid(bar);
    }

    public static String getValue(EntryScreen field) {
        return field.getText();
    }

    public static void setValue(EntryScreen field, String text) {
        field.setText(text);
    }

    /** The text of an empty field. */
    public static String getKey() {
        return "";
    }

    public static void resetSlot(EntryScreen field) {
        // Calls deleteChar once.
        field.deleteChar();
    }

    /** The dialog that is open, if any. */
    public static GameScreen getHandler() {
        return App.menuScreen;
    }

    /** Picture of the chat bar's delete key; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getTimerType() {
        // A blank of 52 by 20, made new on each call.
        return App.blankImage(52, 20);
    }

    /** Runs the chat bar's command with its own data once the bar closes. */
    public static void release(Sprite command) {
        command.run();
    }

    /** Name and first line of a default chat tab (their text is not in the code). */
    public static String[] typeNames() {
        // A new array each call; TabAccessors.kindNames and nameIndex build the same two empty
        // strings.
        return new String[] {"", ""};
    }

    public static void setTabText(BpHolder tab, String from, String text) {
        // from and text are appended together as one pair.
        tab.appendPair(from, text);
    }

    public static String decodePrefix(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int keyH() {
        return 0x1aba0b;
    }

    public static int prefixLengthSeed() {
        return 0x1ac9a3;
    }

    public static String keyed(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String[] split(String text, String separator, int from) {
        // The substring is taken first. A from equal to the length splits empty text; a larger one
        // throws StringIndexOutOfBoundsException.
        return AppUtil.split(text.substring(from), separator);
    }

    public static int fadeFrames(SpeechBubble bubble) {
        return SpeechBubble.fadeFramesOf(bubble);
    }

    public static SpeechBubble ownerOf(Unit4 unit) {
        return unit.effectTarget;
    }

    public static void drawFrame(ScaledGraphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        // Every argument is multiplied by the scale: with scale 2, x 5 and width 30 become 10 and
        // 60. drawRoundFrame below passes its values unscaled.
        int s = GuardedAccessors.scaleFactor();
        ScaledGraphics.guardedDrawRoundRect(ScaledGraphics.graphicsOf(g), s * x, s * y, s * width, s * height, s * arcWidth, s * arcHeight);
    }

    public static int countTable() {
        return 0x1ab28c;
    }

    /**
     * Always 0.
     */
    public static int getSeed() {
        return 0x0;
    }

    public static int getSeedJ() {
        return 0x1aaf8d;
    }

    public static int getValueMask() {
        return 0x1abe5e;
    }

    /**
     * keyPart3, 6, 12, 14, 18, 21 and 26 return 0; the rest return fixed nonzero values.
     */
    public static int keyPart1() {
        return 0x1ac230;
    }

    public static int keyPart10() {
        return 0x1aba32;
    }

    public static int keyPart11() {
        return 0x1ab67f;
    }

    public static int keyPart12() {
        return 0x0;
    }

    public static int keyPart13() {
        return 0x1ababa;
    }

    public static int keyPart14() {
        return 0x0;
    }

    public static int keyPart15() {
        return 0x1ac930;
    }

    public static int keyPart16() {
        return 0x1abd55;
    }

    public static int keyPart17() {
        return 0x1aaf0b;
    }

    public static int keyPart18() {
        return 0x0;
    }

    public static int keyPart19() {
        return 0x1aa9db;
    }

    public static int keyPart2() {
        return 0x1aa78a;
    }

    public static int keyPart20() {
        return 0x1abc9b;
    }

    public static int keyPart21() {
        return 0x0;
    }

    public static int keyPart22() {
        return 0x1aae98;
    }

    public static int keyPart23() {
        return 0x1ac5c8;
    }

    public static int keyPart24() {
        return 0x1aadef;
    }

    public static int keyPart25() {
        return 0x1ab467;
    }

    public static int keyPart26() {
        return 0x0;
    }

    public static int keyPart3() {
        return 0x0;
    }

    public static int keyPart4() {
        return 0x1ab62a;
    }

    public static int keyPart5() {
        return 0xdc9b;
    }

    public static int keyPart6() {
        return 0x0;
    }

    public static int keyPart7() {
        return 0x1aaeba;
    }

    public static int keyPart8() {
        return 0x1ac8d6;
    }

    public static int keyPart9() {
        return 0x1ab336;
    }

    /**
     * Always 0.
     */
    public static int nameTable() {
        return 0x0;
    }

    public static int seedA() {
        return 0x1ac9a1;
    }

    /** Attacks the nearest live actor of the template. */
    public static void applyRule(unnamed.BaseMover mover, int template) {
        mover.collectMoves(template);
    }

    /** The empty advert: nothing is repeated. */
    public static String blankText() {
        return "";
    }

    public static int codeOf(int value) {
        return value;
    }

    public static short[] fetchTable() {
        return unnamed.Unit.encodedTable();
    }

    public static boolean[] flagsOf(unnamed.Scheduler scheduler) {
        return unnamed.Scheduler.getFlags(scheduler);
    }

    public static int slotOf(unnamed.Scheduler scheduler) {
        return unnamed.Scheduler.getCounter(scheduler);
    }

    public static int phaseOf(unnamed.BaseMover mover) {
        // phaseOf, getDepth and ownerOf(BaseMover) all read bestCost.
        return mover.bestCost;
    }

    public static int getDepth(unnamed.BaseMover mover) {
        return mover.bestCost;
    }

    public static int ownerOf(unnamed.BaseMover mover) {
        return mover.bestCost;
    }

    public static int getCount(unnamed.RelativeTimeItem item) {
        return item.count;
    }

    public static unnamed.Sprite getSprite(int id) {
        return unnamed.Config.spriteById(id);
    }

    public static unnamed.SpriteTile spriteAt(int id) {
        return unnamed.Config.tileById(id);
    }

    public static unnamed.TileDef[] getTileDefs() {
        return unnamed.TileDef.all;
    }

    public static int intValue(Integer value) {
        // A null value throws NullPointerException.
        return value.intValue();
    }

    public static boolean isLinked(unnamed.Actor2 actor) {
        // Any nonzero owner counts as linked, negative values included.
        return actor.owner != 0;
    }

    public static boolean isPaused() {
        // Same test as isHidden; also true when no screen is set.
        return !(App.currentScreen instanceof unnamed.Config);
    }

    public static int mapIdOf(unnamed.SessionLoader session) {
        return session.mapId;
    }

    public static int minStockOf(unnamed.RecordEntry entry) {
        return entry.minStock;
    }

    /** The command word as typed, without the case and the spaces around it. */
    public static String normalize(String word) {
        // Trims first: "  Go " becomes "go".
        return word.trim().toLowerCase();
    }

    public static int parseInt(String text) {
        // Trims before parsing, so " 12 " gives 12; empty or non-digit text still throws
        // NumberFormatException.
        return Integer.parseInt(text.trim());
    }

    public static unnamed.Unit4 peerOf(unnamed.Unit4 unit) {
        return unit.bestPeer;
    }

    public static int primaryAttr(unnamed.Unit4 unit) {
        return unit.foe;
    }

    public static int secondaryAttr(unnamed.Unit4 unit) {
        return unit.foe2;
    }

    /** Below this share (percent) of its hit points the player drinks a health potion. */
    public static int ratioPercent() {
        // Example: with 300 maximum hit points, the threshold is 150.
        return 50;
    }

    public static void recordChoice(unnamed.BaseMover mover, int target, boolean any) {
        // Only target reaches reset; any is not used.
        mover.reset(target);
    }

    /** Whispers the post's sell list to the player. */
    public static void sendSellList(String to) {
        unnamed.Connection.instance.chat(1, to, unnamed.RecordEntry.list(false));
    }

    /** Hunting tasks pick actors of any template. */
    public static int stateSeed() {
        return -1;
    }

    /** True when the hit points are gone: the player is down. */
    public static boolean canAct(int hp) {
        // Zero counts as down; isPending below makes the same test on a unit.
        return hp <= 0;
    }

    public static boolean isPending(unnamed.Unit4 unit) {
        return unit.hp <= 0;
    }

    public static unnamed.Piece pickTarget(unnamed.BaseMover mover, int template, int range, int level, boolean any) {
        return mover.pickTarget(template, range, level, any);
    }

    public static void assignTargets(unnamed.BaseMover mover, int skill, unnamed.Piece spot) {
        mover.attackAt(skill, spot);
    }

    public static void forwardCommand(unnamed.BaseMover mover, int map, int zone, int x, int y) {
        mover.setBounds(map, zone, x, y);
    }

    /** Uses the item in the inventory slot (the ticker's slot goes with it). */
    public static void press(unnamed.Unit4 unit, int slot, int index) {
        // unit is not used, and act receives index before slot, the reverse of this method's
        // parameters.
        unnamed.BaseMover.act(unnamed.BaseMover.USE_ITEM, index, slot);
    }

    /** Uses the selected skill on the unit with the id. */
    public static void markUsed(int by, int on) {
        unnamed.BaseMover.act(unnamed.BaseMover.HELP, by, on);
    }

    /** Writes the service command (a, b, c) for the unit's quest. */
    public static void schedule(unnamed.Unit4 unit, int a, int b, int c) {
        // unit is not used; only a, b and c are sent.
        GuardedAccessors.sendCommand(a, b, c);
    }

    /** Asks for the zone of the map. */
    public static void setCell(unnamed.Room room, int zone, int x) {
        // x is not used; the request carries only the room id and the zone.
        unnamed.PacketSender.get().send(unnamed.PacketSender.MAP, new int[] {room.id, zone}, new String[0]);
    }

    public static unnamed.SyncVector getSlot() {
        return unnamed.Config.player.entries;
    }

    public static int absDelta(int value) {
        return Math.abs(value);
    }

    public static String decode(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int kindTwoSecondLength() {
        // 0x1aba08 ^ 1 is 0x1aba09.
        return 0x1aba08 ^ 1;
    }

    public static int kindTwoFourthLength() {
        return 0x1aba2b ^ 1;
    }

    public static int sharedSeed() {
        return 0x1ac232;
    }

    public static int kindThreeSecondKey() {
        return 0x1ab248;
    }

    public static int kindThreeThirdKey() {
        return 0x1aa26b;
    }

    public static int kindThreeThirdLength() {
        // 0x1ab6a1 ^ 1 is 0x1ab6a0, the value that constantB returns.
        return 0x1ab6a1 ^ 1;
    }

    public static int kindThreeFourthOffset() {
        return 0x1ac953;
    }

    public static int kindFourSecondOffset() {
        return 0xdc87;
    }

    public static int kindFourThirdLength() {
        return 0x1ac92a ^ 1;
    }

    public static int kindFiveThirdOffset() {
        return 0x1ac9ab;
    }

    public static int kindFiveFourthLength() {
        return 0x1ab6bc ^ 1;
    }

    public static int resultTailKey() {
        return 0x1ac648;
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static unnamed.Item findStack(int id, int amount) {
        return unnamed.Config.player.stackOf(id, amount);
    }

    public static int getTag() {
        return 0x1ab286;
    }


    public static int getSelection(unnamed.OptionsMenu menu) {
        return unnamed.OptionsMenu.selectedIndexOf(menu);
    }

    public static void drawRoundFrame(ScaledGraphics g, int x, int y, int width, int height, int arcWidth, int arcHeight) {
        // Passes the values as given, with no scaling; drawFrame above scales them.
        ScaledGraphics.guardedDrawRoundRect(ScaledGraphics.graphicsOf(g), x, y, width, height, arcWidth, arcHeight);
    }

    /** Whether the last pointer press lies inside the rectangle. */
    public static boolean isInside(int x, int y, int width, int height) {
        return inRect(x, y, width, height);
    }

    public static boolean isPointerDown() {
        return App.pointerPressed;
    }

    /** The splash's state, cleared before the first-run choice moves on. */
    public static void clearState() {
        // Same as resetState: TickTask's tick count goes back to 0.
        resetState();
    }

    /** Label of the confirm soft key on touch screens (its text is not in the code). */
    public static String primaryLabel() {
        return "";
    }

    public static int getGateA() {
        return 0;
    }

    /** The character choice's countdown after a tap: the slot is applied when it reaches 0. */
    public static int getCounter(unnamed.MenuScreen screen) {
        return unnamed.MenuScreen.getSelection(screen);
    }

    public static int[] getLeftIndices(unnamed.MenuScreen screen) {
        return screen.leftIndices;
    }

    public static short[] getStringTable() {
        return unnamed.MenuScreen.getShortData();
    }

    public static void drawTextAt(BitmapFont font, ScaledGraphics g, String text, int x, int y, int align, BitmapFont outline) {
        drawLabel(font, g, text, x, y, align, outline);
    }

    /** The selected character slot's filled frame. */
    public static void fillFrame(int x, int y, int width, int height, ScaledGraphics g) {
        UiPainter.fillAccent(x, y, width, height, g);
    }

    public static unnamed.Grid getGridAt(int index) {
        // An index outside Engine.grids() throws ArrayIndexOutOfBoundsException.
        return Engine.grids()[index];
    }

    public static boolean isPointInside(int x, int y, int width, int height) {
        return inRect(x, y, width, height);
    }

    /** Label of the character choice's confirm soft key (its text is not in the code). */
    public static String loadLabel() {
        return "";
    }

    /** Sets the game's step. */
    public static void setIndex(int step) {
        // SharedAccessors.readModeValue reads this same App.state.
        App.state = step;
    }

    /**
     * getCounterI and valueE are 1.
     */
    public static int getCounterI() {
        return 1;
    }

    public static int valueE() {
        return 1;
    }

    /** The menu strip's string table. */
    public static short[] getEncodedText() {
        return unnamed.GameBoard.getEncodedText();
    }

    /** How far the menu strip can scroll. */
    public static int getMaxScrollLimit() {
        return unnamed.GameBoard.getTotalHeight();
    }

    public static int getMaxSpeedDelta() {
        return unnamed.GameBoard.getMaxSpeed();
    }

    public static int getStartX(unnamed.GameBoard board) {
        return unnamed.GameBoard.getStartX(board);
    }

    public static boolean isBlocked(unnamed.GameBoard board) {
        return unnamed.GameBoard.isPaused(board);
    }

    public static boolean hit(int x, int y, int width, int height) {
        return inRect(x, y, width, height);
    }

    public static int slotX(unnamed.EntryScreen field) {
        return field.left;
    }

    public static int slotW(unnamed.EntryScreen field) {
        return field.width;
    }

    /** The most characters the field takes. */
    public static void setLayer(unnamed.EntryScreen field, int maxLength) {
        field.setMaxLength(maxLength);
    }

    /** Puts the text in the field. */
    public static void setFlags(unnamed.EntryScreen field, String text) {
        field.setText(text);
    }

    /** The field's text as a number. */
    public static int toInt(unnamed.EntryScreen field) {
        // No trimming: an empty field or one with spaces throws NumberFormatException.
        return Integer.parseInt(field.getText());
    }

    /** Puts the list back at its start. */
    public static void showScreen(unnamed.ListScroller list) {
        list.reset();
    }

    public static int labelB4Key() {
        return 0;
    }

    public static int labelB6Length() {
        return 0x1aa78d;
    }

    /** The eighth default of the seven-value form, which has no field (its text is not in the code). */
    public static String labelB7() {
        return "";
    }

    public static int sharedLabelCode() {
        return 0x1aa797;
    }

    /** Caption of the name field (its text is not in the code). */
    public static String getSlotTag() {
        return "";
    }

    /** Picture of the gender and hair style buttons: its name is not in the code, so a blank stands in. */
    public static javax.microedition.lcdui.Image getSpriteImage() {
        return App.blankImage(120, 26);
    }

    public static int getSpriteIndex(unnamed.MenuScreen2 screen) {
        return unnamed.MenuScreen2.guardedSelection(screen);
    }

    public static int getTitleText() {
        // 0x1ac534 ^ 1 is 0x1ac535.
        return 0x1ac534 ^ 1;
    }

    public static int getSlotWidth(EntryScreen slot) {
        return slot.width;
    }

    /** Sets the field's input mode (0: any text). */
    public static void setSlotDefaults(EntryScreen slot, int mode) {
        // Same call as setType.
        slot.setGap(mode);
    }

    /** The field's text. */
    public static String getSlotIndex(EntryScreen slot) {
        return slot.getText();
    }

    public static void paintSprite(Sprite sprite, ScaledGraphics g) {
        drawSprite(sprite, g);
    }

    public static boolean hitTest(int x, int y, int width, int height) {
        return inRect(x, y, width, height);
    }

    /** A value in screen units: times the scale factor. */
    public static int adjustValue(int value) {
        // Example: with scale 2, a value of 7 becomes 14.
        return GuardedAccessors.scaleFactor() * value;
    }

    /** Text not in the code: empty. */
    public static String readName() {
        return "";
    }

    public static byte depthOf(unnamed.Location location) {
        // The cast keeps only the low eight bits: a depth of 200 becomes -56.
        return (byte) location.depth;
    }

    public static int kindOf(unnamed.ItemRecord item) {
        return item.kind;
    }

    /** The options menu when it is the screen shown, else null. */
    public static unnamed.OptionsMenu optionsMenu() {
        // Also null when no screen is set.
        return App.currentScreen instanceof unnamed.OptionsMenu ? (unnamed.OptionsMenu) App.currentScreen : null;
    }

    /** Text not in the code: empty. */
    public static String getTextValue() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String resolveLabel() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String labelText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String formatValue() {
        return "";
    }

    public static int indexOfItem(unnamed.RelativeTimeItem item) {
        return item.index;
    }

    /** Text not in the code: empty. */
    public static String pendingLabel() {
        return "";
    }

    public static unnamed.Entry[] entriesOf(unnamed.Grid grid) {
        return grid.cells;
    }

    /** Text not in the code: empty. */
    public static String description() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String header() {
        return "";
    }

    /** Sends the number of entries of the list as one command. */
    public static void send(unnamed.PacketSender sender, unnamed.SyncVector list) {
        // Only the size is sent, not the entries; an empty list sends 0.
        sender.send(unnamed.PacketSender.COMMAND, new int[] {list.size()}, new String[0]);
    }

    public static BitmapFont font() {
        return Board.font();
    }

    /** Text not in the code: empty. */
    public static String readText() {
        return "";
    }

    public static void flush() {
        // wrapAll does the same flush.
        unnamed.PacketSender.get().flush();
    }

    public static String[] names() {
        return unnamed.Room.names;
    }

    /** Text not in the code: empty. */
    public static String getNote() {
        return "";
    }

    public static unnamed.SyncVector newSync() {
        // A new vector each call, so nothing is shared.
        return new unnamed.SyncVector();
    }

    /** No texts are kept: empty. */
    public static String[] getTexts() {
        // A fresh zero-length array each call.
        return new String[0];
    }

    /** Text not in the code: empty. */
    public static String getFooter() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getId() {
        return "";
    }

    public static int unitSize(Unit4 unit) {
        return GuardedAccessors.unitSize(unit);
    }

    public static unnamed.ListScroller getListScroller() {
        return unnamed.ListScroller.instance;
    }

    public static String[] getNameList() {
        return unnamed.Room.names;
    }

    public static boolean isInRange(int value, int limit) {
        // Accepts 0 up to limit - 1; a limit of 0 or less admits nothing.
        return value >= 0 && value < limit;
    }

    public static void drawTitledBox(ScaledGraphics g, boolean highlighted, int x, int y, int width, int height, int textX, int textY, String text) {
        unnamed.UiPainter.drawTitledPanel(g, highlighted, x, y, width, height, textX, textY, text);
    }

    /** Text not in the code: empty. */
    public static String getTextF() {
        return "";
    }

    public static unnamed.UiPainter getPainter() {
        // Creates a new painter on each call.
        return new unnamed.UiPainter();
    }

    /** Text not in the code: empty. */
    public static String getTextM() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getTextR() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String nameText() {
        return "";
    }

    public static Object pickFirst(java.util.Vector list) {
        // Throws NoSuchElementException on an empty vector.
        return list.firstElement();
    }

    /** The items of the player's unit. */
    public static unnamed.RelativeTimeItem[] cellList() {
        return unnamed.Config.player.items;
    }

    public static void wrapAll() {
        unnamed.PacketSender.get().flush();
    }

    public static void sendAll(unnamed.PacketSender sender) {
        sender.flush();
    }

    /** Text not in the code: empty. */
    public static String valueText() {
        return "";
    }

    public static BitmapFont currentFont() {
        return unnamed.GuardedAccessors.currentFont();
    }

    public static boolean isEnabled() {
        return App.currentScreen != null;
    }

    /** Text not in the code: empty. */
    public static String getColor() {
        return "";
    }

    public static unnamed.Menu findMenu(unnamed.SpriteTile tile) {
        return tile.tile;
    }

    /** Text not in the code: empty. */
    public static String getSection() {
        return "";
    }

    /** No lines are kept: empty. */
    public static String[] getLines() {
        return new String[0];
    }

    /** Fills the list up to its capacity. */
    public static void fillVector(java.util.Vector list) {
        // setSize pads with null entries, so readers must skip nulls; a size already at capacity
        // changes nothing.
        list.setSize(list.capacity());
    }

    public static void writeIntValue(unnamed.PacketSender sender, int value) {
        // Sends one int and no strings; writeValueString sends one string and no ints.
        sender.send(unnamed.PacketSender.COMMAND, new int[] {value}, new String[0]);
    }

    public static boolean valueReady() {
        return isReady();
    }

    /** Text not in the code: empty. */
    public static String valueC() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String valueB() {
        return "";
    }

    public static int valueCount(Unit4 unit) {
        // This is the array's length, filled slots or not.
        return unit.items.length;
    }

    public static void writeValueString(unnamed.PacketSender sender, String text) {
        sender.send(unnamed.PacketSender.COMMAND, new int[0], new String[] {text});
    }

    /** Text not in the code: empty. */
    public static String valueKey() {
        return "";
    }

    public static int count() {
        // count and getCount give the same number.
        return unnamed.Config.units.size();
    }

    public static short shortOf(Unit4 unit) {
        // The cast keeps only the low 16 bits: an id of 70000 becomes 4464.
        return (short) unit.id;
    }

    /** Text not in the code: empty. */
    public static String line() {
        return "";
    }

    public static boolean isChannelOpen(ConnectionManager session) {
        return session.ready;
    }

    public static String baseText() {
        return Engine.baseKey();
    }

    public static int indexOf(String s, char c) {
        return unnamed.GuardedAccessors2.indexOf(s, c);
    }

    /** Fixed seed: the fallback length of Dispatcher.decodeString becomes 0. */
    public static int seed() {
        return 0x1abde6;
    }

    public static int getCount() {
        return unnamed.Config.units.size();
    }

    public static void release() {
        // The other release overloads do different things: one runs a command, the other ends the
        // game.
        unnamed.Config.requests.removeAllElements();
    }

    public static int blockSize(unnamed.DataBlock block) {
        return block.data.length;
    }

    public static int countCounter(unnamed.Counter counter) {
        return counter.count;
    }

    public static int slotIndex(EntryScreen slot) {
        // slotIndex reads the field's top coordinate.
        return slot.top;
    }

    /** Title of the one-field dialog's field (its text is not in the code). */
    public static String defaultTitle() {
        return "";
    }

    public static String[] getItemSource(unnamed.OptionsScreen dialog) {
        return unnamed.OptionsScreen.itemsOfChecked(dialog);
    }

    public static boolean hasPointerEvent() {
        return GameCanvas.instance.hasPointerEvents();
    }

    public static void setLabel(EntryScreen field, String text) {
        // setLabel and setTitle assign the fields directly rather than calling a setter.
        field.label = text;
    }

    /** Sets the field's input mode (0 any text, 1 numbers, 2 password). */
    public static void setType(EntryScreen field, int mode) {
        field.setGap(mode);
    }

    public static void setTitle(EntryScreen field, String text) {
        field.title = text;
    }

    /** Sets how many characters the field takes. */
    public static void setCount(EntryScreen field, int count) {
        field.setMaxLength(count);
    }

    public static int getX(EntryScreen field) {
        // getX reads left.
        return field.left;
    }

    /** The field's width. */
    public static int getY(EntryScreen field) {
        return field.width;
    }

    public static int toKey(int value) {
        return value;
    }

    /** Text not in the code: empty. */
    public static String valueA() {
        return "";
    }

    public static EntryScreen findSlot(unnamed.MenuScreen3 screen) {
        return screen.leftPanel;
    }

    public static int available(java.io.DataInputStream in) throws java.io.IOException {
        // This is an estimate; readFully below blocks until data is full or throws EOFException.
        return in.available();
    }

    public static void readFully(java.io.DataInputStream in, byte[] data) throws java.io.IOException {
        in.readFully(data);
    }

    public static String charToString(char c) {
        return String.valueOf(c);
    }

    /**
     * emptyString and emptyText both return "".
     */
    public static String emptyString() {
        return "";
    }

    public static String emptyText() {
        return "";
    }

    public static int groupOffset() {
        return 0x1aa79e;
    }

    public static int padKey() {
        return 0x1aafee;
    }

    public static int padOffset() {
        return 0x1ac901;
    }

    public static int indexOf(String s, String part) {
        // Returns -1 when part is absent; an empty part is found at 0.
        return s.indexOf(part);
    }

    /** After a web link is opened the game ends. */
    public static void release(GameMidlet midlet) {
        unnamed.AppUtil.destroyIfNeeded(midlet);
    }
}
