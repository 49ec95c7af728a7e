package main;
import java.io.InputStream;
import java.io.DataInputStream;
import java.util.Vector;
import java.io.DataOutputStream;
import java.io.OutputStream;
import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Image;

import unnamed.Static;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.Location;
import unnamed.ItemRecord;
import unnamed.Sprite;
import unnamed.RelativeTimeItem;
import unnamed.ListScroller;
import unnamed.Grid;
import unnamed.Entry;
import unnamed.Unit3;
import unnamed.Room;
import unnamed.PacketSender;
import unnamed.Unit4;
import unnamed.GameScreen;
import unnamed.SyncVector;
import unnamed.OptionsMenu;
import unnamed.Actor2;
import unnamed.GameScreen3;
import unnamed.BitmapFont;
import unnamed.ScaledGraphics;
import unnamed.Region;
import unnamed.SpriteAnimation;
import unnamed.BpHolder;
import unnamed.StringDecoder4;
import unnamed.PageTable;
import unnamed.DataBlock;
import unnamed.Packet;
import unnamed.MenuScreen2;
import unnamed.Config;
import unnamed.MainScreen;
import unnamed.EntryScreen;
import unnamed.BaseMover;
import unnamed.DataStore;
import unnamed.Layer;
import unnamed.TimedImage;
import unnamed.Counter;
import unnamed.Point;
import unnamed.UiPainter;
import unnamed.SharedTimerCore;
import unnamed.Unit;
import unnamed.Mover;
import unnamed.ItemDef;
import unnamed.Handle;
import unnamed.Connection2;
import unnamed.MenuScreen;
import unnamed.ItemSlot;
import unnamed.LevelData;
import unnamed.SpriteTile;
import unnamed.Menu;
import unnamed.Actor;
import unnamed.MenuScreen3;
import unnamed.GameScreen2;
import unnamed.ErrorRecord;
import unnamed.ReminderTask;
import unnamed.Constants;
import unnamed.SyncTable;
import unnamed.ShortRect;
import unnamed.BufferHandle;
import unnamed.GameBoard;
import unnamed.SpeechBubble;
import unnamed.Coordinate;
import unnamed.ConnectionManager;
import unnamed.DataEntry;

// Each accessor forwards its call only when the paired state check passes,
// and otherwise returns a default (0, false or null).
public class Dispatcher {

    /**
     * This is filled by initShortCache from the static initializer, so it is non-null before any
     * method of this class can run.
     */
    private static short[] shortCache;
    public static int guardValue = -89;

    static {
        // Registration happens before the cache is filled, so this order holds for the first
        // access to the class.
        Static.regClass(19);
        initShortCache();
    }

    /**
     * Each call replaces the array with a fresh two-element one. Any caller holding the old
     * reference keeps the old array.
     */
    public static void initShortCache() {
        shortCache = new short[]{2023, 541};
    }

    /**
     * Zero counts as passing here, so adjustValue runs when the state code is exactly 0.
     */
    public static int adjustedValue(int index) {
        if (Board.stateCode() <= 0) {
            return ValueAccessors.adjustValue(index);
        }
        return 0;
    }

    /**
     * The dispatch happens only when the queue size is zero or negative. With queued items, this
     * returns 0, which callers cannot tell apart from a real index 0.
     */
    public static int nextIndexOrZero() {
        if (GuardedAccessors2.queueSize() <= 0) {
            return Board.nextIndex();
        }
        return 0;
    }

    /**
     * Null here means either the count was not positive or readName itself returned null.
     */
    public static String readNameIfAny() {
        if (Board.count() > 0) {
            return ValueAccessors.readName();
        }
        return null;
    }

    /**
     * The cast runs only after the check passes, so a non-Room argument is never examined while
     * the state code is zero or positive. When the check passes, a non-Room argument throws
     * ClassCastException, and a null argument passes the cast unchanged.
     */
    public static String[] labelsOfRoom(Object room) {
        // The comparison is strict, so a state code of exactly zero returns null here. Most of the
        // methods guarded by stateCode use "<= 0" instead.
        if (Board.stateCode() < 0) {
            return Engine.labelsOf((Room) room);
        }
        return null;
    }

    public static RelativeTimeItem itemOrNull(int index) {
        if (Engine.engineState() <= 0) {
            return MainLookups.itemAt(index);
        }
        return null;
    }

    public static byte depthOfLocation(Object location) {
        if (Board.stateCode() < 0) {
            return ValueAccessors.depthOf((Location) location);
        }
        return 0;
    }

    public static String[] allNames() {
        if (Board.stateCode() < 0) {
            return MainLookups.listAll();
        }
        return null;
    }

    /**
     * Both casts run only after the count check passes. The argument order is the type first, then
     * the name.
     */
    public static InputStream openStream(Object type, Object name) {
        if (Board.count() > 0) {
            return GuardedAccessors2.openResource((Class) type, (String) name);
        }
        return null;
    }

    public static int[] indexArray() {
        if (Board.stateCode() <= 0) {
            return BitUtil.bitIndices();
        }
        return null;
    }

    public static String lastNameOrNull() {
        if (Engine.engineState() < 0) {
            return Board.lastName();
        }
        return null;
    }

    /**
     * This needs frameState strictly above zero, unlike kindOrZero and playerNameOrNull, which
     * also accept zero.
     */
    public static int unitTypeOrZero(Object unit) {
        if (Engine.frameState() > 0) {
            return BitUtil.unitTypeOf((Unit3) unit);
        }
        return 0;
    }

    public static int kindOrZero(Object item) {
        if (Engine.frameState() >= 0) {
            return ValueAccessors.kindOf((ItemRecord) item);
        }
        return 0;
    }

    public static String playerNameOrNull() {
        if (Engine.frameState() >= 0) {
            return GuardedAccessors.playerName();
        }
        return null;
    }

    public static String titleOrNull() {
        if (Engine.sizeHint() < 0) {
            return Board.title();
        }
        return null;
    }

    public static Unit4 currentUnitOrNull() {
        if (Board.count() > 0) {
            return Board.currentUnit();
        }
        return null;
    }

    public static int loadCountOrZero() {
        if (Board.stateCode() < 0) {
            return Engine.loadCount();
        }
        return 0;
    }

    public static String captionOrNull() {
        if (Engine.engineState() < 0) {
            return Board.caption();
        }
        return null;
    }

    public static OptionsMenu optionsMenuOrNull() {
        if (Board.stateCode() < 0) {
            return ValueAccessors.optionsMenu();
        }
        return null;
    }

    public static String playerTitleOrNull() {
        if (GuardedAccessors2.queueSize() < 0) {
            return GuardedAccessors.playerTitle();
        }
        return null;
    }

    public static String playerRankOrNull() {
        if (Engine.sizeHintAt() >= 0) {
            return GuardedAccessors.playerRank();
        }
        return null;
    }

    public static String bitLabelOrNull() {
        if (GuardedAccessors2.queueSize() <= 0) {
            return BitUtil.bitLabel();
        }
        return null;
    }

    /**
     * This check is ">= 0", so an empty board (count 0) still creates a sync. Only a negative
     * count yields null.
     */
    public static SyncVector createSyncOrNull() {
        if (Board.count() >= 0) {
            return Engine.createSync();
        }
        return null;
    }

    /**
     * The default is false, so a rejected check reads the same as a slot that is not free.
     */
    public static boolean isSlotFreeCheck(Object actor) {
        if (Engine.engineState() < 0) {
            return MainLookups.isSlotFree((Actor2) actor);
        }
        return false;
    }

    public static String summaryOrNull() {
        if (Engine.sizeHintAt() >= 0) {
            return Board.summary();
        }
        return null;
    }

    public static int indexOfMenu(Object menu) {
        if (GuardedAccessors2.queueSize() < 0) {
            return Engine.indexOfMenu((ListScroller) menu);
        }
        return 0;
    }

    /**
     * When the check fails, nothing runs and nothing signals that the call was skipped.
     */
    public static void applyStringInts(Object text, int first, int second, int third) {
        if (Engine.frameState() > 0) {
            BitUtil.applyStringInts((String) text, first, second, third);
        }
    }

    public static String textValueOrNull() {
        if (Engine.frameState() >= 0) {
            return ValueAccessors.getTextValue();
        }
        return null;
    }

    public static String codeOrNull() {
        if (Engine.frameState() > 0) {
            return Board.code();
        }
        return null;
    }

    public static String peekTextOrNull() {
        if (GuardedAccessors2.queueSize() <= 0) {
            return MainLookups.peekText();
        }
        return null;
    }

    public static String fallbackTextOrNull() {
        if (Engine.sizeHint() <= 0) {
            return Engine.fallbackText();
        }
        return null;
    }

    /**
     * A false result may mean that the guard failed rather than that the item is irrelevant.
     */
    public static boolean isRelevantCheck(Object unit) {
        if (Engine.sizeHintAt() >= 0) {
            return Engine.isRelevant((RelativeTimeItem) unit);
        }
        return false;
    }

    public static String resolveLabelOrNull() {
        if (Engine.sizeHint() <= 0) {
            return ValueAccessors.resolveLabel();
        }
        return null;
    }

    /**
     * Drawing is skipped silently whenever sizeHint is positive.
     */
    public static void renderTo(Object graphics) {
        if (Engine.sizeHint() <= 0) {
            Board.renderTo((ScaledGraphics) graphics);
        }
    }

    public static int countItemsOrZero() {
        if (Engine.frameState() > 0) {
            return BitUtil.countItems();
        }
        return 0;
    }

    public static String readSummaryOrNull() {
        if (Board.stateCode() <= 0) {
            return Engine.readSummary();
        }
        return null;
    }

    public static int lookupIndexOrZero() {
        if (GuardedAccessors2.queueSize() < 0) {
            return MainLookups.lookupIndex();
        }
        return 0;
    }

    public static String[] listNamesOrNull() {
        if (Engine.sizeHint() < 0) {
            return Engine.listNames();
        }
        return null;
    }

    public static int[] indicesOrNull() {
        if (Engine.engineState() <= 0) {
            return Board.indices();
        }
        return null;
    }

    public static String labelTextOrNull() {
        if (Board.count() > 0) {
            return ValueAccessors.labelText();
        }
        return null;
    }

    /**
     * The default false makes "guard failed" and "actor absent" look the same.
     */
    public static boolean containsActorCheck(Object actor) {
        if (Engine.sizeHintAt() >= 0) {
            return Board.containsActor((Actor2) actor);
        }
        return false;
    }

    public static String nextTaskOrNull() {
        if (Engine.frameState() >= 0) {
            return GuardedAccessors2.nextTask();
        }
        return null;
    }

    public static int readIndexOrZero() {
        if (Engine.sizeHint() < 0) {
            return Engine.readIndex();
        }
        return 0;
    }

    public static int indexOfUnit(Object unit) {
        if (Engine.sizeHint() < 0) {
            return Engine.indexOfUnit((Unit4) unit);
        }
        return 0;
    }

    public static Class playerClassOrNull() {
        if (Engine.engineState() <= 0) {
            return GuardedAccessors.playerClass();
        }
        return null;
    }

    public static String formatValueOrNull() {
        if (Board.stateCode() <= 0) {
            return ValueAccessors.formatValue();
        }
        return null;
    }

    public static String buildLabelOrNull() {
        if (Engine.engineState() <= 0) {
            return BitUtil.buildLabel();
        }
        return null;
    }

    /**
     * Like createSyncOrNull, this accepts a count of 0. The fallback of 0 is also a valid index,
     * so failure cannot be detected.
     */
    public static int indexOfItemOrZero(Object item) {
        if (Board.count() >= 0) {
            return ValueAccessors.indexOfItem((RelativeTimeItem) item);
        }
        return 0;
    }

    public static Sprite findSpriteOrNull(Object gameScreen) {
        if (Engine.sizeHintAt() >= 0) {
            return Board.findSprite((GameScreen) gameScreen);
        }
        return null;
    }

    public static boolean isEnabledCheck() {
        if (Board.stateCode() < 0) {
            return Board.isEnabled();
        }
        return false;
    }

    /**
     * The text is dropped when frameState is zero or negative.
     */
    public static void enqueueText(Object text) {
        if (Engine.frameState() > 0) {
            GuardedAccessors2.enqueueText((String) text);
        }
    }

    /**
     * The screen is attached only while frameState is positive, and nothing reports the skip.
     */
    public static void attachScreen(Object screen) {
        if (Engine.frameState() > 0) {
            Engine.attachScreen((GameScreen3) screen);
        }
    }

    public static String pendingLabelOrNull() {
        if (Engine.sizeHintAt() >= 0) {
            return ValueAccessors.pendingLabel();
        }
        return null;
    }

    /**
     * False covers both a non-positive board count and a not-ready result.
     */
    public static boolean isReadyBits() {
        if (Board.count() > 0) {
            return BitUtil.isReadyBits();
        }
        return false;
    }

    public static Entry[] entriesOfGrid(Object grid) {
        if (Board.stateCode() < 0) {
            return ValueAccessors.entriesOf((Grid) grid);
        }
        return null;
    }

    public static String statusTextOrNull() {
        if (GuardedAccessors2.queueSize() <= 0) {
            return Engine.statusText();
        }
        return null;
    }

    public static String descriptionOrNull() {
        if (Engine.sizeHint() < 0) {
            return ValueAccessors.description();
        }
        return null;
    }

    /**
     * This is one of two sizeHintAt guards that need a strictly positive value. Most others accept
     * zero. On failure the buffer is left untouched and null is returned instead of the buffer.
     */
    public static StringBuffer appendFloat(Object buffer, float value) {
        if (Engine.sizeHintAt() > 0) {
            return GuardedAccessors2.appendFloat((StringBuffer) buffer, value);
        }
        return null;
    }

    public static RelativeTimeItem[] itemsOrNull() {
        if (Board.stateCode() < 0) {
            return GuardedAccessors2.items();
        }
        return null;
    }

    public static String headerOrNull() {
        if (Engine.frameState() >= 0) {
            return ValueAccessors.header();
        }
        return null;
    }

    /**
     * The send is skipped entirely unless the board count is positive.
     */
    public static void sendWith(Object sender, Object sync) {
        if (Board.count() > 0) {
            ValueAccessors.send((PacketSender) sender, (SyncVector) sync);
        }
    }

    public static SyncVector currentSyncOrNull() {
        if (GuardedAccessors2.queueSize() <= 0) {
            return Engine.currentSync();
        }
        return null;
    }

    public static BitmapFont fontOrNull() {
        if (Engine.sizeHintAt() >= 0) {
            return ValueAccessors.font();
        }
        return null;
    }

    public static String hintTextOrNull() {
        if (Engine.sizeHint() <= 0) {
            return Engine.hintText();
        }
        return null;
    }

    public static String infoTextOrNull() {
        if (Engine.frameState() > 0) {
            return GuardedAccessors.infoText();
        }
        return null;
    }

    public static String detailTextOrNull() {
        if (Board.count() > 0) {
            return GuardedAccessors.detailText();
        }
        return null;
    }

    public static String lookupTextOrNull() {
        // Strictly positive is required here, while summaryOrNull and fontOrNull, on the same
        // source, accept zero.
        if (Engine.sizeHintAt() > 0) {
            return MainLookups.lookupText();
        }
        return null;
    }

    public static Image[] imagesOrNull() {
        if (GuardedAccessors2.queueSize() < 0) {
            return MainLookups.images();
        }
        return null;
    }

    /**
     * The guards differ from method to method in both source and operator (< 0, <= 0, >= 0, > 0),
     * so a result of exactly zero passes some methods and blocks others; copy the exact comparison
     * when editing one.
     */
    public static MainScreen getMainScreen()
    {
        return (Board.statusCheck() < 0) ? Board.mainScreen() : null;
    }

    public static String fetchText()
    {
        return (Board.modeCheck() >= 0) ? ValueAccessors.readText() : null;
    }

    /**
     * The cast to RelativeTimeItem runs only after the guard passes, so a wrong argument type
     * raises ClassCastException only when the check is true and is silently ignored otherwise. The
     * same holds for every Object parameter cast below.
     */
    public static int computeTime(final Object o, final int n)
    {
        // Zero is the fallback when the check fails, so callers cannot tell a blocked call from a
        // real time of zero.
        return (Board.statusCheck() <= 0) ? Board.timeOf((RelativeTimeItem)o, n) : 0;
    }

    public static void handleScreen(final Object o)
    {
        if (Engine.countCheck() > 0) {
            Engine.showScreen((GameScreen3)o);
        }
    }

    public static MenuScreen2 getMenu()
    {
        return (Engine.levelCheck2() < 0) ? Board.getMenu() : null;
    }

    public static void sendOption(final Object o, final int n, final Object o2)
    {
        if (Board.modeCheck() > 0) {
            Board.dispatchOption((OptionsMenu)o, n, o2);
        }
    }

    /**
     * The && short-circuits, so the sprite cast and hit test run only when flagCheck is at least
     * zero; false means either a failed check or no hit.
     */
    public static boolean isBoundActor(final Object o)
    {
        return Engine.flagCheck() >= 0 && BitUtil.isSpriteHit((Sprite)o);
    }

    public static String readLabel()
    {
        return (GuardedAccessors2.statusCheck() < 0) ? GuardedAccessors.getCaptionText() : null;
    }

    public static void drawScaled(final Object o, final int n, final int n2, final int n3, final int n4, final int n5, final int n6)
    {
        if (Board.statusCheck() < 0) {
            GuardedAccessors2.paintScaled((ScaledGraphics)o, n, n2, n3, n4, n5, n6);
        }
    }

    public static void applyUnit(final Object o)
    {
        if (Engine.flagCheck() >= 0) {
            GuardedAccessors.applyUnit((Unit4)o);
        }
    }

    /**
     * A failed check returns 0, which may also be a valid region index, so the result alone does
     * not show whether the lookup ran.
     */
    public static int regionIndex(final Object o)
    {
        return (Board.modeCheck() > 0) ? Engine.regionOf((Region)o) : 0;
    }

    public static void sendShortValue(final Object o, final short n)
    {
        if (GuardedAccessors2.statusCheck() <= 0) {
            BitUtil.sendShortB((PacketSender)o, n);
        }
    }

    /**
     * Only this method wraps its call in a try block; every Throwable raised by findClass or by
     * the String cast is caught, not only checked exceptions.
     */
    public static Class loadClassNamed(final Object o)
    {
        try {
            // The guard here is an equality test, so any nonzero result, negative or positive,
            // gives null without calling findClass.
            return (GuardedAccessors2.zeroCheck() == 0) ? GuardedAccessors2.findClass((String)o) : null;
        } catch (Throwable thrown) {
            // Writing throw in front of rethrow ends the method on this path whatever rethrow
            // returns, so no value has to be produced after the catch.
            throw rethrow(thrown);
        }
    }

    public static void applyConfig(final Object o)
    {
        if (GuardedAccessors2.statusCheck() <= 0) {
            SharedAccessors.saveConfig((Config)o);
        }
    }

    public static int getLimitValue()
    {
        return (Engine.flagCheck() > 0) ? GuardedAccessors.getLimit() : 0;
    }

    public static void flushPending()
    {
        if (GuardedAccessors2.statusCheck() <= 0) {
            ValueAccessors.flush();
        }
    }

    public static String readBpText(final Object o)
    {
        return (Board.modeCheck() >= 0) ? BitUtil.bpText((BpHolder)o) : null;
    }

    public static void applyDataAction(final Object o)
    {
        if (Engine.indexCheck() < 0) {
            SharedAccessors.loadConfig((Config)o);
        }
    }

    public static String stringForChar(final char c)
    {
        return (Engine.countCheck() >= 0) ? Engine.charToString(c) : null;
    }

    /**
     * Null here means the check failed, not that the text split into no lines.
     */
    public static String[] getStrings(final Object o, final Object o2, final int n)
    {
        return (Board.statusCheck() <= 0) ? Board.splitText((BitmapFont)o, (String)o2, n) : null;
    }

    public static void addVector(final Object o, final Object o2)
    {
        if (Engine.indexCheck() <= 0) {
            GuardedAccessors.addVector((Vector)o, o2);
        }
    }

    public static String[] listNames()
    {
        return (Engine.flagCheck() >= 0) ? ValueAccessors.names() : null;
    }

    public static byte[][] frameBytes(final Object o)
    {
        return (Board.statusCheck() <= 0) ? SharedAccessors.getFrames((SpriteAnimation)o) : null;
    }

    /**
     * Both arguments pass through uncast, so any object types reach Board.matches; false also
     * covers a failed mode check.
     */
    public static boolean matches(final Object o, final Object o2)
    {
        return Board.modeCheck() > 0 && Board.matches(o, o2);
    }

    public static String readStr()
    {
        return (Board.modeCheck() > 0) ? Engine.getTagC() : null;
    }

    public static String readWord()
    {
        return (Engine.levelCheck2() <= 0) ? ValueAccessors.getNote() : null;
    }

    public static int pageTypeOf(final Object o)
    {
        return (Engine.countCheck() > 0) ? SharedAccessors.pageIndex((PageTable)o) : 0;
    }

    public static int levelOf(final Object o)
    {
        return (Board.statusCheck() <= 0) ? BitUtil.decoderSize((StringDecoder4)o) : 0;
    }

    public static void handleTask(final Object o)
    {
        if (Board.modeCheck() > 0) {
            SharedAccessors.stepMover((BaseMover)o);
        }
    }

    public static String readModeText()
    {
        return (Board.modeCheck() >= 0) ? SharedAccessors.readModeName() : null;
    }

    public static SyncVector openSync()
    {
        return (Engine.countCheck() > 0) ? ValueAccessors.newSync() : null;
    }

    /**
     * statusCheck is evaluated first and Board.isReady is never called when it is zero or above.
     */
    public static boolean isReady()
    {
        return GuardedAccessors2.statusCheck() < 0 && Board.isReady();
    }

    public static String[] readNameList()
    {
        return (Engine.levelCheck2() < 0) ? GuardedAccessors.getNames() : null;
    }

    /**
     * The byte and short are passed unchanged; nothing is sent and no error is raised when
     * levelCheck2 is positive.
     */
    public static void sendPacket(final Object o, final byte b, final short n)
    {
        if (Engine.levelCheck2() <= 0) {
            Engine.sendBytePacket((PacketSender)o, b, n);
        }
    }

    public static int indexOfActor(final Object o)
    {
        return (Engine.levelCheck2() < 0) ? BitUtil.actorIndex((Actor2)o) : 0;
    }

    public static String readLabelText()
    {
        return (Engine.levelCheck2() <= 0) ? GuardedAccessors.getLabelText() : null;
    }

    public static String readEnumName()
    {
        return (Engine.flagCheck() >= 0) ? Board.getTag() : null;
    }

    public static String readName()
    {
        return (Board.statusCheck() < 0) ? GuardedAccessors.getShortName() : null;
    }

    public static String readValue()
    {
        return (Engine.indexCheck() <= 0) ? GuardedAccessors.getValueText() : null;
    }

    public static int dataBlockCount(final Object o)
    {
        return (Engine.levelCheck2() <= 0) ? ValueAccessors.blockSize((DataBlock)o) : 0;
    }

    public static String readCaption()
    {
        return (Board.modeCheck() >= 0) ? Board.getCaption() : null;
    }

    public static String readMessage()
    {
        return (GuardedAccessors2.statusCheck() < 0) ? GuardedAccessors2.getLabelC() : null;
    }

    public static int readModeValue()
    {
        return (Engine.indexCheck() < 0) ? SharedAccessors.readModeValue() : 0;
    }

    /**
     * Both object arguments go to paintRange uncast, unlike the other drawing call, which casts to
     * ScaledGraphics.
     */
    public static void runTask(final Object o, final int n, final Object o2, final int n2, final int n3)
    {
        if (Board.statusCheck() < 0) {
            GuardedAccessors2.paintRange(o, n, o2, n2, n3);
        }
    }

    public static String readFooter()
    {
        return (Engine.indexCheck() < 0) ? GuardedAccessors.getDetail() : null;
    }

    /**
     * Despite the method name, the call made is flushSender on the PacketSender.
     */
    public static void releaseSlot(final Object o)
    {
        if (Board.modeCheck() > 0) {
            BitUtil.flushSender((PacketSender)o);
        }
    }

    public static String readSlotText(final Object o)
    {
        return (GuardedAccessors2.statusCheck() < 0) ? BitUtil.slotText((EntryScreen)o) : null;
    }

    public static int readCountValue()
    {
        return (Board.modeCheck() > 0) ? ValueAccessors.getCount() : 0;
    }

    public static byte[] toBytes(final Object o)
    {
        return (Board.statusCheck() < 0) ? Board.toBytes((Packet)o) : null;
    }

    /**
     * The int array goes to mapClass as given; null comes back both when the check fails and
     * whenever mapClass itself yields null.
     */
    public static Object mapClass(final Object o, final Object o2)
    {
        return (Engine.indexCheck() <= 0) ? GuardedAccessors.mapClass((Class)o, (int[])o2) : null;
    }

    public static String[] readArray()
    {
        return (Board.modeCheck() >= 0) ? ValueAccessors.getTexts() : null;
    }

    public static String readEnum()
    {
        return (Engine.countCheck() >= 0) ? BitUtil.getTagB() : null;
    }

    public static void closeInput(final Object o)
    {
        if (Board.statusCheck() < 0) {
            BitUtil.closeStream((DataInputStream)o);
        }
    }

    public static SyncVector getSpriteState()
    {
        return (Engine.levelCheck2() < 0) ? Engine.createSync() : null;
    }

    public static String readMode()
    {
        return (Engine.countCheck() >= 0) ? SharedAccessors.readMode() : null;
    }

    public static String readNote()
    {
        return (Board.modeCheck() > 0) ? SharedAccessors.readNoteB() : null;
    }

    public static String readSuffix()
    {
        return (Engine.indexCheck() < 0) ? ValueAccessors.getFooter() : null;
    }

    public static String readWordB()
    {
        return (Engine.indexCheck() <= 0) ? Engine.getNameB() : null;
    }

    public static String readItemName()
    {
        return (Engine.indexCheck() <= 0) ? ValueAccessors.getId() : null;
    }

    /**
     * The Throwable is forwarded, not thrown, so the caller keeps running after this call whether
     * or not the check passed.
     */
    public static void throwHandler(final Object o)
    {
        if (Engine.countCheck() > 0) {
            SharedAccessors.sendError((Throwable)o);
        }
    }

    public static String readTextC()
    {
        return (Engine.flagCheck() >= 0) ? GuardedAccessors2.getTextD() : null;
    }

    public static RelativeTimeItem[] loadItems()
    {
        return (GuardedAccessors2.statusCheck() < 0) ? Board.getItems() : null;
    }

    public static StringDecoder4 getFirstDecoder()
    {
        return (Engine.countCheck() > 0) ? GuardedAccessors.newDecoder() : null;
    }

    public static String readLabelB()
    {
        return (Board.modeCheck() >= 0) ? GuardedAccessors.getLabelB() : null;
    }

    public static String readTitle()
    {
        return (Board.statusCheck() < 0) ? GuardedAccessors.getSuffix() : null;
    }

    public static String readTag()
    {
        return (Board.statusCheck() < 0) ? GuardedAccessors2.getNameC() : null;
    }

    /**
     * Zero is also the result when modeCheck is zero or negative.
     */
    public static int pageCode(final Object o)
    {
        return (Board.modeCheck() > 0) ? BitUtil.dialogState((Sprite)o) : 0;
    }

    public static int regionCheck(final Object o)
    {
        return (Board.statusCheck() <= 0) ? Engine.regionSpan((Region)o) : 0;
    }

    /**
     * Calls through to GuardedAccessors only while GuardedAccessors2.stateCode() is negative. A
     * state code of zero or above answers false with no retry check made.
     */
    public static boolean shouldRetry() {
        boolean result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = GuardedAccessors.shouldRetry();
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Mixes the Board hash of Mode's seed with a fixed mask by XOR. If Board.hashOf returns 0, the
     * result is 0x1ab687. Applying the same mask twice restores the original hash, so callers
     * comparing hashes must all go through this method.
     */
    public static int computeHash() {
        return 0x1ab687 ^ Board.hashOf(Mode.hashSeed());
    }

    /**
     * Casts only inside the guarded branch. With a negative Board state, an object of the wrong
     * type is not rejected and null comes back. With a state of zero or above, a non-BaseMover
     * argument throws ClassCastException. A null argument passes the cast unchanged.
     */
    public static BaseMover asBaseMover(Object mover) {
        BaseMover result;
        if (Board.stateCode() >= 0) {
            result = BitUtil.asBaseMover((BaseMover) mover);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Takes the forwarding path only when GuardedAccessors2.stateCode() is below zero. At zero the
     * guard fails and null is returned.
     */
    public static RelativeTimeItem asRelativeTimeItem(Object item) {
        RelativeTimeItem result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = BitUtil.asRelativeTimeItem((RelativeTimeItem) item);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Has no return value, so a failed guard (Engine.stateCode() zero or above) drops the packet
     * silently. Callers cannot tell a sent packet from a skipped one.
     */
    public static void dispatchPacket(Object sender, int code) {
        if (Engine.stateCode() < 0) {
            Board.dispatchPacket((PacketSender) sender, code);
        }
    }

    /**
     * A result of 0 is ambiguous: it can be the point's real value or the default for a negative
     * Board state.
     */
    public static int getPointValue(Object point) {
        int result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors.getPointValue((Point) point);
        } else {
            result = 0;
        }
        return result;
    }

    public static String[] loadNames() {
        String[] result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors2.loadNames();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns byte 0 when Engine.statusCode() is positive, without touching the stream. The read
     * position then does not advance, which can desynchronise any caller that expects one byte to
     * be consumed per call.
     */
    public static byte readByteFrom(Object input) {
        byte result;
        if (Engine.statusCode() <= 0) {
            result = Board.readByteFrom((DataInputStream) input);
        } else {
            result = 0;
        }
        return result;
    }

    public static boolean isRecordTyped(Object item) {
        boolean result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors2.isRecordTyped((RelativeTimeItem) item);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The guard uses Engine.modeCode(), unlike most methods here. Zero still passes.
     */
    public static int countCounter(Object counter) {
        int result;
        if (Engine.modeCode() >= 0) {
            result = ValueAccessors.countCounter((Counter) counter);
        } else {
            result = 0;
        }
        return result;
    }

    public static String getTextA() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = GuardedAccessors2.getTextA();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The guard is strict: GuardedAccessors2.stateCode() must be below zero. Zero yields size 0.
     */
    public static int unitSize(Object unit) {
        int result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = ValueAccessors.unitSize((Unit4) unit);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Skipped entirely, with no signal to the caller, when Engine.phaseCode() is negative.
     */
    public static void layoutUnit(Object unit, int first, int second, boolean flag, int third) {
        if (Engine.phaseCode() >= 0) {
            GuardedAccessors2.layoutUnit((Unit4) unit, first, second, flag, third);
        }
    }

    public static String getTextB() {
        String result;
        if (Board.statusCode() <= 0) {
            result = GuardedAccessors2.getTextB();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The guard is strict (statusCode() < 0), unlike getTextB and getTextD, which accept zero. A
     * Board status of exactly 0 gives null here.
     */
    public static ListScroller getListScroller() {
        ListScroller result;
        if (Board.statusCode() < 0) {
            result = ValueAccessors.getListScroller();
        } else {
            result = null;
        }
        return result;
    }

    public static String[] getNameList() {
        String[] result;
        if (GuardedAccessors2.stateCode() <= 0) {
            result = ValueAccessors.getNameList();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * False does not prove that value lies outside limit. It is also returned when
     * Engine.phaseCode() is negative.
     */
    public static boolean isInRange(int value, int limit) {
        boolean result;
        if (Engine.phaseCode() >= 0) {
            result = ValueAccessors.isInRange(value, limit);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 0L is the default when Engine.stateCode() is zero or positive. It is indistinguishable from
     * a real zero.
     */
    public static long getLongValue(Object unit) {
        long result;
        if (Engine.stateCode() < 0) {
            result = BitUtil.getLongValue((Unit4) unit);
        } else {
            result = 0L;
        }
        return result;
    }

    /**
     * Requires a strictly positive phase code. A phase of 0, which most siblings accept, returns
     * null here.
     */
    public static String getTextC() {
        String result;
        if (Engine.phaseCode() > 0) {
            result = BitUtil.getTextC();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextD() {
        String result;
        if (Board.statusCode() <= 0) {
            result = GuardedAccessors2.getTextD();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The title is cast to String only when drawing proceeds. No painting happens unless
     * Board.statusCode() is negative.
     */
    public static void drawTitledBox(Object graphics, boolean flag, int x, int y, int width, int height, int fill, int border, Object title) {
        if (Board.statusCode() < 0) {
            ValueAccessors.drawTitledBox((ScaledGraphics) graphics, flag, x, y, width, height, fill, border, (String) title);
        }
    }

    public static int getConfigValue(Object config) {
        int result;
        if (GuardedAccessors2.stateCode() <= 0) {
            result = Mode.getConfigValue((Config) config);
        } else {
            result = 0;
        }
        return result;
    }

    public static String getTextE() {
        String result;
        if (Engine.statusCode() < 0) {
            result = GuardedAccessors.getTextE();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Passes only when Board.stateCode() is strictly above zero. This is the opposite sign test
     * from the Board guards that accept zero and up.
     */
    public static String getTextF() {
        String result;
        if (Board.stateCode() > 0) {
            result = ValueAccessors.getTextF();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextG() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = Board.getTextG();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The release is skipped when Engine.statusCode() is zero or positive. The unit is then left
     * as it was.
     */
    public static void releaseUnit(Object unit) {
        if (Engine.statusCode() < 0) {
            GuardedAccessors.releaseUnit((Unit4) unit);
        }
    }

    /**
     * Key and value must both be Strings or null when the guard passes. Otherwise
     * ClassCastException is thrown before Board.putPair runs.
     */
    public static void putPair(Object key, Object value, int index) {
        if (Engine.phaseCode() >= 0) {
            Board.putPair((String) key, (String) value, index);
        }
    }

    public static String getTextH() {
        String result;
        if (Board.statusCode() <= 0) {
            result = Engine.getTextH();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Passes only for a strictly positive Board state. At zero the count reads as 0.
     */
    public static int getCountA() {
        int result;
        if (Board.stateCode() > 0) {
            result = GuardedAccessors2.getCountA();
        } else {
            result = 0;
        }
        return result;
    }

    public static UiPainter getPainter() {
        UiPainter result;
        if (Engine.modeCode() >= 0) {
            result = ValueAccessors.getPainter();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextI() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = Mode.getTextI();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Attaches nothing when Board.stateCode() is negative, and nothing reports the skip.
     */
    public static void attachList(Object scroller) {
        if (Board.stateCode() >= 0) {
            Engine.attachList((ListScroller) scroller);
        }
    }

    public static String getTextJ() {
        String result;
        if (Engine.statusCode() < 0) {
            result = Engine.getTextJ();
        } else {
            result = null;
        }
        return result;
    }

    public static byte getByteA() {
        byte result;
        if (Engine.stateCode() < 0) {
            result = GuardedAccessors2.getByteA();
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Needs Board.stateCode() strictly above zero. At zero or below, the result is 0.
     */
    public static int getIntA(Object unit) {
        int result;
        if (Board.stateCode() > 0) {
            result = Engine.getIntA((Unit4) unit);
        } else {
            result = 0;
        }
        return result;
    }

    public static short[] getShorts(Object layer) {
        short[] result;
        if (Engine.phaseCode() >= 0) {
            result = GuardedAccessors2.getShorts((Layer) layer);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextK() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Board.getTextK();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextL() {
        String result;
        if (Board.statusCode() <= 0) {
            result = Board.getTextL();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextM() {
        String result;
        if (Board.stateCode() > 0) {
            result = ValueAccessors.getTextM();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Null means either a positive Board status or whatever Mode.getBytes returns. Callers must
     * handle null in both cases.
     */
    public static byte[] getBytes(Object store) {
        byte[] result;
        if (Board.statusCode() <= 0) {
            result = Mode.getBytes((DataStore) store);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextN() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Engine.getTextN();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextO() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Mode.getTextO();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextP() {
        String result;
        if (Engine.statusCode() < 0) {
            result = BitUtil.getTextP();
        } else {
            result = null;
        }
        return result;
    }

    public static long getLongB(Object image) {
        long result;
        if (Engine.statusCode() <= 0) {
            result = Mode.getLongB((TimedImage) image);
        } else {
            result = 0L;
        }
        return result;
    }

    public static String getTextQ() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Board.getTextQ();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The data argument must be a short[] when the guard passes. Offset and length are forwarded
     * unchecked.
     */
    public static String describeShorts(Object data, int offset, int length, int mode) {
        String result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors.describeShorts((short[]) data, offset, length, mode);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextR() {
        String result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = ValueAccessors.getTextR();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextS() {
        String result;
        if (Engine.modeCode() >= 0) {
            result = GuardedAccessors2.getTextS();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextT() {
        String result;
        if (Engine.statusCode() < 0) {
            result = Board.getTextT();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextU() {
        String result;
        if (Board.stateCode() >= 0) {
            result = BitUtil.getTextU();
        } else {
            result = null;
        }
        return result;
    }

    public static byte getByteB(Object location) {
        byte result;
        if (Engine.statusCode() <= 0) {
            result = GuardedAccessors2.getByteB((Location) location);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Drawing is skipped, without notice, when Board.statusCode() is positive.
     */
    public static void paintSprite(int x, int y, Object graphics) {
        if (Board.statusCode() <= 0) {
            GuardedAccessors2.paintSprite(x, y, (ScaledGraphics) graphics);
        }
    }

    /**
     * Requires Engine.modeCode() strictly above zero. getPainter and countCounter accept zero.
     */
    public static boolean isTypeSlot(Object slot) {
        boolean result;
        if (Engine.modeCode() > 0) {
            result = GuardedAccessors.isTypeSlot((EntryScreen) slot);
        } else {
            result = false;
        }
        return result;
    }

    public static String getTextV() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = Engine.getTextV();
        } else {
            result = null;
        }
        return result;
    }

    public static long getLongC(Object unit) {
        long result;
        if (Engine.stateCode() < 0) {
            result = GuardedAccessors2.getLongC((Unit4) unit);
        } else {
            result = 0L;
        }
        return result;
    }

    public static String getTextW() {
        String result;
        if (Board.statusCode() < 0) {
            result = Engine.getTextW();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Rendering happens only while Engine.statusCode() is zero or negative.
     */
    public static void renderCanvas(Object graphics) {
        if (Engine.statusCode() <= 0) {
            BitUtil.renderCanvas((ScaledGraphics) graphics);
        }
    }

    /**
     * False is also the answer when Board.stateCode() is negative, so a false result does not
     * prove the name invalid.
     */
    public static boolean isValidName(Object name) {
        boolean result;
        if (Board.stateCode() >= 0) {
            result = BitUtil.isValidName((String) name);
        } else {
            result = false;
        }
        return result;
    }

    public static String getTextX() {
        String result;
        if (Board.statusCode() < 0) {
            result = GuardedAccessors2.getTextX();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextY() {
        String result;
        if (Engine.statusCode() < 0) {
            result = Board.getTextY();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * A strictly positive Board state is needed. Otherwise byte 0 is returned.
     */
    public static byte getByteC() {
        byte result;
        if (Board.stateCode() > 0) {
            result = GuardedAccessors2.getByteC();
        } else {
            result = 0;
        }
        return result;
    }

    public static String getTextZ() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = BitUtil.getTextZ();
        } else {
            result = null;
        }
        return result;
    }

    public static int getCountB() {
        int result;
        if (Engine.stateCode() < 0) {
            result = GuardedAccessors2.getCountB();
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * The index is forwarded unchecked, and only when Board.stateCode() is above zero. Otherwise
     * the result is null.
     */
    public static Unit4 getUnit(int index) {
        Unit4 result;
        if (Board.stateCode() > 0) {
            result = GuardedAccessors.getUnit(index);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Both arguments are cast only on the forwarding path. Null is returned when
     * Engine.statusCode() is positive.
     */
    public static Unit3 createUnit3(Object unit, Object room) {
        Unit3 result;
        if (Engine.statusCode() <= 0) {
            result = Engine.createUnit3((Unit4) unit, (Room) room);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextAa() {
        String result;
        if (Engine.statusCode() < 0) {
            result = GuardedAccessors.getTextAa();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * A negative Board state gives null without casting, so no ClassCastException is raised for a
     * wrong argument type.
     */
    public static Sprite getSprite(Object core) {
        Sprite result;
        if (Board.stateCode() >= 0) {
            result = Mode.getSprite((SharedTimerCore) core);
        } else {
            result = null;
        }
        return result;
    }

	/**
	 * The call only runs while Engine.level() is negative; at zero or above this returns null.
	 */
	static public String tagString() 
	{
		return(Engine.level()>=0 ? null : GuardedAccessors.tagString2());
	}
	
	static public void rebuild() 
	{
		if(Engine.mode()<=0) return;
		
		BitUtil.clearAll();
	}
	
	static public void flushQueue() 
	{
		if(GuardedAccessors2.size()>=0) return;
		
		GuardedAccessors.clearQueue();
	}
	
	static public void pollTasks() 
	{
		if(GuardedAccessors2.size()>=0) return;
		
		ValueAccessors.release();
	}

	static public String nameOrNull() 
	{
		return(Engine.flags()<=0 ? null : ValueAccessors.readText());
	}

	static public BitmapFont rectBounds() 
	{
		return(GuardedAccessors2.size()>0 ? null : GuardedAccessors.createRect());
	} 

	static public boolean isEnabled() 
	{
		return(Engine.mode()<=0 ? false : Board.isOpen());
	}
	
	static public String mapName() 
	{
		return(GuardedAccessors2.size()>0 ? null : ValueAccessors.nameText());
	}
	
	static public String extraText() 
	{
		return(Engine.flags()<=0 ? null : GuardedAccessors2.nameOf());
	}
	
	static public String altLabel() 
	{
		return(Board.count()>0 ? null : BitUtil.countBits());
	}
	
	/**
	 * The argument is cast before use, so anything other than a Unit4 throws ClassCastException,
	 * but only when the Board.size() test lets the call through.
	 */
	static public boolean checkCell(Object player) 
	{
		return(Board.size()<=0 ? false : Engine.isHidden((Unit4)player));
	}

	static public Object fetch(Object player) 
	{
		return(Engine.flags()<0 ? null : ValueAccessors.pickFirst((Vector)player));
	}

	/**
	 * setMode is forwarded only while Engine.count() is zero or negative; otherwise the request is
	 * dropped silently.
	 */
	static public void setMode(int i) 
	{
		if(!(Engine.count()>0))
		
			Engine.setMode(i);
	}
 
	static public String text() 
	{
		return(Engine.flags()<=0 ? null : GuardedAccessors.stringValue());
	}

	static public boolean compareValues(Object key, Object value) 
	{
		return(Engine.flags()<=0 ? false : GuardedAccessors.matches((String)key,value));
	}

	static public void layoutItem(Object obj, int x, int y, int id) 
	{
		if(Engine.flags()<0) return;
	
		BitUtil.placeItem((Unit)obj,x,y,id);
	}

	static public String stateName() 
	{
		return(Board.size()<=0 ? null : Engine.tagName());
	}

	static public void resetState() 
	{
		if(!(Board.count()>0)) 
			Mode.reset();
	}

	/**
	 * Note the inverted sense: a new timer is created only when Board.count() is negative, and
	 * each call that passes creates another one.
	 */
	static public SharedTimerCore pendingTask() 
	{
		return(Board.count()<0 ? Engine.newTimer() : null);
	}

	static public String sessionName() 
	{
		return(Engine.level()<0 ? Engine.title() : null);
	}

	static public ItemDef findItem(short key) 
	{
		return(Engine.flags()>=0 ? Mode.itemById(key) : null);
	}

	static public void prepare() 
	{
		if(Engine.level() <= 0) 
			
			GuardedAccessors2.reset();
	}

	/**
	 * Returns 0 without touching the stream when Board.count() is not negative, so a 0 result is
	 * ambiguous and the stream position is left unchanged.
	 */
	static public long readLong(Object in) 
	{
		return(Board.count()<0 ? Engine.readLong((DataInputStream)in) : 0);
	}

	static public String tailText() 
	{
		return(GuardedAccessors2.size()>0 ? null : BitUtil.wrapHint());
	}

	static public String formatted() 
	{
		return(Board.size()>=0 ? GuardedAccessors2.tagText() : null);
	}

	static public Image image() 
	{
		return(GuardedAccessors2.size()>0 ? null : BitUtil.loadImage());
	}

	static public RelativeTimeItem[] cellArray() 
	{
		return(Engine.count()<0 ? ValueAccessors.cellList() : null);
	}

	static public String currentLabel() 
	{
		return(Engine.mode()<=0 ? null : Board.nameText());
	}

	/**
	 * This is the only method here with no gate, so it always delegates.
	 */
	static public int sizeOf(Object obj) 
	{
		return(GuardedAccessors2.countItems(obj));
	}

	static public String defaultValue() 
	{ 
		return(Engine.count()>0 ? null : GuardedAccessors2.infoString());
	}

	static public String trimmedLabel() 
	{
		return(Engine.mode()<=0 ? null : Board.valueOf());
	}

	static public String[] splitArray(Object menu) 
	{
		return(Engine.mode()<=0 ? null : GuardedAccessors2.renderMenu((MenuScreen)menu));
	}

	static public void flushAll() 
	{
		if(Engine.flags()<0) return;
		
		ValueAccessors.wrapAll();
	}

	static public boolean hasPoints(Object cursor) 
	{
		return(Board.size()<=0 ? false : BitUtil.isMatch((Entry)cursor));
	}

	static public String bannerText() 
	{ 
		return(Engine.level()<=0 ? Mode.defaultName() : null);	
	}

	static public String lastKey() 
	{
		return(GuardedAccessors2.size()>0 ? null : Board.encodeText());
	}

	/**
	 * The negated test means the bounds check runs only when Board.count() is negative; otherwise
	 * the answer is false whatever the arguments.
	 */
	static public boolean inRange(int lo, int hi, int size, int flags) 
	{
		return(!(Board.count()<0) ? false : BitUtil.inBounds(lo,hi,size,flags));
	}

	static public int[][][] gridData() 
	{
		return(Engine.level()>=0 ? null : GuardedAccessors2.gridData());
	}

	
	static public int countValue() 
	{
		return(Board.size()<=0 ? 0 : BitUtil.countValue());
	}

	static public void sendPairTo(Object obj, int v1, int v2) 
	{
		if(Engine.mode()<=0) return;
		
		Engine.sendPair((PacketSender)obj,v1,v2);
	}
 
	static public String headerText() 
	{
		return(Board.count()<=0 ? GuardedAccessors2.headerName() : null);
	}
 
	static public String keyName() 
	{
		return(Engine.level()<=0 ? Engine.label() : null);
	}
 
	
	static public String alias() 
	{
		return(Engine.level()<0 ? GuardedAccessors2.labelText() : null);
	}
 
	static public void sendData(Object stream) 
	{
		if(Engine.flags()<=0) return;
		
		ValueAccessors.sendAll((PacketSender)stream);
	}

	static public int countOfItem(Object obj) 
	{
		return(Engine.level()<=0 ? Mode.itemCount((ItemRecord)obj) : 0);
	}

	/**
	 * Packets are dropped without notice while Engine.level() is positive.
	 */
	static public void dispatchPacket(Object connection, Object packet) 
	{
		if(Engine.level()>0) return;
		
		GuardedAccessors.send((Connection2)connection,(Packet)packet);
	}
 
	static public RelativeTimeItem[] itemArray() 
	{
		return(Engine.flags()<=0 ? null : Mode.itemList());
	}
 
	static public int indexOfEntry(Object cursor) 
	{
		return(Board.count()<=0 ? BitUtil.moverCount((Mover)cursor) : 0);
	}
 
	static public String[] splitPair(Object obj, Object obj2) 
	{
		return(Engine.level()<0 ? GuardedAccessors.splitKeys((String)obj,(String)obj2) : null);
	}
 
	static public String encodeName() 
	{
		return(Engine.mode()>=0 ? BitUtil.nameText() : null);
	}
	
	static public String nameString() 
	{
		return(Engine.level()<=0 ? Board.blankName() : null);
	}
	
	static public boolean isLinked(Object pc) 
	{
		return(Engine.mode()<=0 ? false : GuardedAccessors2.isLinkedCell((Unit4)pc));
	}
	
	/**
	 * Gives 0 rather than a cell kind when Board.count() is positive, which callers cannot tell
	 * apart from a real kind of 0.
	 */
	static public short readShort(Object cnt) 
	{
		return(Board.count()>0 ? 0 : Board.cellKind((Unit4)cnt));
	}
	
	static public String infoText() 
	{
		return(Engine.level()>0 ? null : GuardedAccessors.infoString2());
	}

	static public int unitValue(Object unit) 
	{
		return(Engine.level()<0 ? BitUtil.unitValue((Unit4)unit) : 0);
	}

	static public String auxText() 
	{
		return(Engine.count()<=0 ? BitUtil.auxText() : null);
	}

	static public String statusText() 
	{
		return(Engine.level()<=0 ? GuardedAccessors2.statusText() : null);
	}

	static public String valueText() 
	{
		return(Board.size()>=0 ? ValueAccessors.valueText() : null);
	}

	static public String handleName(Object handle) 
	{
		return(Engine.count()<0 ? Board.handleName((Handle)handle) : null);
	}

	static public String titleText() 
	{
		return(Engine.flags()>0 ? Engine.titleText() : null);
	}

	static public BitmapFont currentFont() 
	{
		return(Engine.count()<0 ? ValueAccessors.currentFont() : null);
	}

	static public String modeName() 
	{
		return(Board.size()>0 ? Mode.modeName() : null);
	}

	static public String bufferText(Object buffer) 
	{
		return(Board.count()<0 ? Engine.bufferText((StringBuffer)buffer) : null);
	}

	static public String modeText() 
	{
		return(Engine.count()<=0 ? Mode.modeText() : null);
	}

	/**
	 * Nothing is written unless Engine.flags() is positive, so the output stream may receive no
	 * bytes from this call.
	 */
	static public void writeData(Object out) 
	{
		if(Engine.flags()<=0) return;
		
		GuardedAccessors.writeData((DataOutputStream)out);
	}

	static public String convertText(Object text) 
	{
		return(Engine.count()<0 ? BitUtil.convertText((String)text) : null);
	}

	static public String boardText() 
	{
		return(Board.count()<=0 ? Board.boardText() : null);
	}

	/**
	 * Wraps resolveClass and passes on its ClassNotFoundException unchanged.
	 */
	public static Class<?> classForName(String typeName) 
			throws ClassNotFoundException {
		return Class.forName(typeName);
	}
	// XOR-decodes len values of enc, starting at start, with key
	public static String decodeChars(short[] enc, int start, int len, int key) {
		char[] out = new char[len];
		for (int i=0; i < len; i++) {
			out[i] = (char)(char)(char)(enc[start+i] ^ key);
		}
		return new String(out);
	}

    public static int guardedCount(Object value) {
        // A positive count skips the node count and yields 0, so 0 here does not prove the unit
        // has no nodes.
        return Engine.getCount() > 0 ? 0 : Board.countNodes((Unit4) value);
    }

    public static boolean guardedFlag() {
        // Forwards only for a negative phase; zero and positive phases both give false.
        return GuardedAccessors2.getPhase() < 0 ? ValueAccessors.isEnabled() : false;
    }

    public static void applyMenu(Object value) {
        // Zero counts as blocked here: the screen is shown only for a strictly positive score.
        if (Engine.getScore() <= 0) {
            return;
        }
        StateAccessors.showScreen((GameScreen2) value);
    }

    public static String guardedLabel() {
        return Board.getRows() > 0 ? null : GuardedAccessors2.getTopic();
    }

    public static int guardedUnitLevel(Object value) {
        // Unlike guardedCount, the level is read only when the count is negative; zero and
        // positive counts give 0.
        return Engine.getCount() < 0 ? BitUtil.countUnits((Unit3) value) : 0;
    }

    public static String guardedName() {
        return Engine.getSize() > 0 ? null : Engine.getName();
    }

    public static String guardedTitle() {
        return Board.getRows() > 0 ? null : Engine.getTitle();
    }

    public static String guardedDescription() {
        return GuardedAccessors2.getPhase() > 0 ? null : ValueAccessors.getColor();
    }

    public static long guardedStartTime(Object value) {
        // Returns 0L unless the phase is negative, so callers cannot tell a skipped read from a
        // real zero start time.
        return GuardedAccessors2.getPhase() < 0 ? GuardedAccessors2.getStartTime((BaseMover) value) : 0L;
    }

    public static boolean guardedReady() {
        return GuardedAccessors2.getPhase() > 0 ? false : Board.isEmpty();
    }

    public static String guardedStatus() {
        return Engine.getScore() > 0 ? Board.getStatus() : null;
    }

    public static String guardedSummary() {
        return Engine.getCount() > 0 ? null : BitUtil.getDescriptor();
    }

    public static void applyOwner(Object value) {
        // A depth of zero still passes; only a negative depth suppresses the write.
        if (Engine.getDepth() < 0) {
            return;
        }
        StateAccessors.writePacket((PacketSender) value);
    }

    public static String guardedNote() {
        return Engine.getDepth() >= 0 ? BitUtil.getAlias() : null;
    }

    public static void placeAt(Object value, int slot) {
        // Both the column guard and the slot are checked before the cast, so with no columns a
        // value of the wrong type is never cast.
        if (Board.getColumns() <= 0) {
            return;
        }
        GuardedAccessors2.sendIndexed((PacketSender) value, slot);
    }

    public static String guardedSubtitle() {
        return Engine.getScore() > 0 ? StateAccessors.getSubtitle() : null;
    }

    public static String guardedAlias() {
        return Engine.getDepth() >= 0 ? Engine.getOptionsAlias() : null;
    }

    public static Layer[] guardedLayers(Object value) {
        // Returns null rather than an empty array when the size is positive, so callers must check
        // for null.
        return Engine.getSize() > 0 ? null : BitUtil.splitLayers((LevelData) value);
    }

    public static int guardedMenuIndex(Object value) {
        return GuardedAccessors2.getPhase() > 0 ? 0 : Board.indexOfMenu((Menu) value);
    }

    public static boolean guardedBounded(Object value) {
        return Engine.getCount() > 0 ? false : Engine.isSpriteReady((Sprite) value);
    }

    public static String guardedValue() {
        return Board.getRows() > 0 ? null : Engine.getHeader();
    }

    public static void reportErrorOf(Object value) {
        // A zero phase still reports; only a positive phase drops the error record.
        if (GuardedAccessors2.getPhase() > 0) {
            return;
        }
        Board.reportError((ErrorRecord) value);
    }

    public static MenuScreen3 guardedMenu() {
        return Engine.getDepth() >= 0 ? StateAccessors.getMenuScreen() : null;
    }

    public static String guardedCaption() {
        return Engine.getScore() >= 0 ? GuardedAccessors2.getMarker() : null;
    }

    public static String guardedHelp() {
        return Board.getRows() < 0 ? BitUtil.getHelp() : null;
    }

    public static void sendState(Object value) {
        // Forwards only while Engine.getSize() is negative; zero or any positive size skips the
        // send.
        if (Engine.getSize() >= 0) {
            return;
        }
        BitUtil.sendPacket((PacketSender) value);
    }

    public static int guardedPriority(Object value) {
        // The capacity is read only for a positive column count; zero columns yield 0.
        return Board.getColumns() > 0 ? GuardedAccessors.getCapacityOf((ItemSlot) value) : 0;
    }

    public static String guardedText() {
        return Engine.getDepth() > 0 ? BitUtil.getRegion() : null;
    }

    public static int guardedTotal(Object value) {
        return GuardedAccessors2.getPhase() > 0 ? 0 : BitUtil.countCells((Unit4) value);
    }

    public static String guardedSelf() {
        return Board.getRows() > 0 ? null : GuardedAccessors.getLabel();
    }

    public static Menu guardedMenuOf(Object value) {
        return Engine.getCount() > 0 ? null : ValueAccessors.findMenu((SpriteTile) value);
    }

    public static int guardedLimit() {
        return Engine.getCount() < 0 ? GuardedAccessors.getCapacity() : 0;
    }

    public static long guardedCounter(Object value) {
        // Zero columns still pass this guard, unlike placeAt, which needs at least one column.
        return Board.getColumns() >= 0 ? Board.getTimestamp((Unit4) value) : 0L;
    }

    public static String guardedToken() {
        return Board.getRows() > 0 ? null : GuardedAccessors.getText();
    }

    public static String guardedDefault() {
        return Board.getRows() > 0 ? null : ValueAccessors.getSection();
    }

    public static boolean guardedActive(Object value) {
        // Forwards only for a negative size; otherwise false, never an exception from the cast.
        return Engine.getSize() < 0 ? GuardedAccessors.isReady((RelativeTimeItem) value) : false;
    }

    public static String guardedTag() {
        return Engine.getScore() > 0 ? Engine.getMessage() : null;
    }

    // Decodes a string by XOR-ing each of the stored shorts in the given range with the mask.
    public static String xorShortsToString(short[] stored, int offset, int length, int mask) {
        // The result has exactly length chars; offset + length must not exceed stored.length, and
        // a negative length throws before the loop.
        char[] chars = new char[length];
        for (int i = 0; i < length; i++) {
            // Only the low 16 bits of the XOR survive the char cast, so a mask wider than 16 bits
            // acts like its low 16 bits; example: stored 0x0041 with mask 0x10000 still gives 'A'.
            chars[i] = (char) (stored[offset + i] ^ mask);
        }
        return new String(chars);
    }

    public static String guardedSection() {
        return Board.getColumns() > 0 ? Engine.getPath() : null;
    }

    public static int guardedCode(Object value) {
        // The value is passed on uncast; 0 is returned unless the phase is negative.
        return GuardedAccessors2.getPhase() < 0 ? Board.encodeCount(value) : 0;
    }

    public static String guardedDetail() {
        return Engine.getCount() > 0 ? null : BitUtil.getDetail();
    }

    public static String guardedBody() {
        return Engine.getDepth() >= 0 ? Board.getBodyText() : null;
    }

    public static String[] guardedStatusText() {
        return GuardedAccessors2.getPhase() < 0 ? ValueAccessors.getLines() : null;
    }

    public static String guardedLine() {
        return Board.getRows() > 0 ? null : BitUtil.getSignature();
    }

    public static String guardedHint() {
        return Board.getRows() > 0 ? null : StateAccessors.getLine();
    }

    public static byte guardedEntryCode(Object value) {
        return Engine.getScore() >= 0 ? StateAccessors.readEntryCode((Entry) value) : 0;
    }

    public static String guardedFooter() {
        return GuardedAccessors2.getPhase() < 0 ? GuardedAccessors.getFooter() : null;
    }

    public static String guardedCaption2() {
        return Engine.getCount() > 0 ? null : GuardedAccessors.getCaption();
    }

    public static String guardedSuffix() {
        return Engine.getCount() > 0 ? null : Board.getHint();
    }

    public static boolean guardedAllowed(Object value) {
        return Engine.getScore() > 0 ? StateAccessors.isAllowed((Unit4) value) : false;
    }

    public static String guardedSubline() {
        return Board.getRows() < 0 ? GuardedAccessors.getSuffix() : null;
    }

    public static byte guardedItemCode(Object value) {
        return Engine.getDepth() > 0 ? BitUtil.readItemCode((ItemDef) value) : 0;
    }

    public static String guardedPath() {
        return Board.getColumns() >= 0 ? Engine.getKey() : null;
    }

    public static byte guardedKeyCode(Object value) {
        // The cast to String happens only when depth is zero or more; otherwise any value returns
        // 0 without a cast.
        return Engine.getDepth() >= 0 ? Engine.encodeKey((String) value) : 0;
    }

    public static String guardedActorText(Object value) {
        return GuardedAccessors2.getPhase() < 0 ? GuardedAccessors.describeActor((Actor) value) : null;
    }

    public static void placeActor(Object value, int slot) {
        // Same column guard as placeAt: zero or negative columns leave the actor unplaced.
        if (Board.getColumns() <= 0) {
            return;
        }
        Engine.placeActor((Actor2) value, slot);
    }

    public static String guardedPattern() {
        return Engine.getCount() < 0 ? StateAccessors.getSubline() : null;
    }

    public static String guardedWord() {
        return Board.getRows() > 0 ? null : GuardedAccessors.getWord();
    }

    public static String guardedRoute() {
        return GuardedAccessors2.getPhase() > 0 ? null : GuardedAccessors.getRoute();
    }

    public static String guardedQuery() {
        return Board.getColumns() > 0 ? StateAccessors.getDescription() : null;
    }

    public static String guardedNote2() {
        return Engine.getScore() >= 0 ? BitUtil.getNote() : null;
    }

    public static String guardedSignature() {
        return Engine.getDepth() >= 0 ? GuardedAccessors2.getQuery() : null;
    }

    public static String guardedSelectionLabel() {
        return Engine.getCount() > 0 ? null : Board.getSummary();
    }

    public static String guardedPrefix() {
        return Board.getRows() < 0 ? GuardedAccessors2.getPattern() : null;
    }

    public static String guardedKey() {
        return Board.getColumns() > 0 ? GuardedAccessors2.getKeyName() : null;
    }

    public static RelativeTimeItem[] guardedItems() {
        return Engine.getScore() >= 0 ? Board.getItems() : null;
    }

    public static void guardedFill(Object vec) {
        // Any positive size leaves the vector untouched; only zero or negative sizes fill it.
        if (Engine.getSize() > 0) {
            return;
        }
        ValueAccessors.fillVector((Vector) vec);
    }

    public static String guardedLeaf() {
        return Board.getRows() < 0 ? GuardedAccessors2.getPrefix() : null;
    }

    public static void applyConfig(Object service, Object item, boolean flag) {
        // The three arguments are cast only after the guard, so a negative depth ignores their
        // types.
        if (Engine.getDepth() < 0) {
            return;
        }
        Engine.applyConfig((Config) service, (Unit3) item, flag);
    }

	//=====================================================
	
	public static int readStreamCount(Object stream) {
		// The cast runs only when peekState() is negative, so a non-DataInputStream argument
		// throws ClassCastException only on that path; otherwise the result is 0 and the argument
		// is never touched.
		return Engine.peekState()<0 ?Engine.readCount(((DataInputStream)(stream)))
			:0;
	}//ends readStreamCount
	
	/**
	 * Dispatch: count()
	 * @return count
	 */
	public static int currentBoardCount() {
		return Engine.level()>0 ?Board.boardCount():0;
	}//ends currentBoardCount
	
	//=====================================================
	
	//=====================================================
	
	public static void writeValueToPacket(Object packet, int val) {
		 // The write happens only for a strictly positive boardMode(); at 0 or below the value is
		 // dropped without any signal.
		 if(Board.boardMode()>0) { 
			 ValueAccessors.writeIntValue(((PacketSender)packet), val);
		 }
	}//ends writeValueToPacket
	
	/**
	 * @param value
	 */
	public static void storeConfig( java.lang.Object value) {
		 // Unlike most of these helpers, this one acts when boardLevel() is zero or negative, and
		 // does nothing once the level is positive.
		 if (Board.boardLevel() <= 0) {
		 	Board.storeConfig(((Config)value));
		 }
	}//ends storeConfig
	
	/**
	 * Dispatch: apply()
	 * @param selected
	 */
	public static void applySpriteTile( java.lang.Object selected) {
		if (Engine.level()>=0)BitUtil.applySpriteTile( ((SpriteTile)selected) );
	}//ends applySpriteTile
	
	public static int menuIndexOf( java.lang.Object o) {
		// A returned 0 is ambiguous: it can be a real menu index or the result of a non-negative
		// boardLevel(). Callers cannot tell them apart.
		return Board.boardLevel()<0 ?LocalAccessors.menuIndex( ((MenuScreen)o) ):0;
	}//ends menuIndexOf
	
	//--------------------------------------------------------
	
	public static String taskNameOf() {
		// Null here means taskStatus() was zero or positive, not that the task has no name.
		return GuardedAccessors2.taskStatus()<0 ?GuardedAccessors2.taskName():null;
	}//ends taskNameOf
	
	public static boolean isValueReady() {
		// false covers both a negative boardMode() and a value that is not ready.
		return Board.boardMode()>=0 ?ValueAccessors.valueReady():false;
	}//ends isValueReady
	
	public static String bitTextOf() {
		return Engine.flags()>=0 ?BitUtil.bitText():null;
	}//ends bitTextOf
	
	//--------------------------------------------------------
	
	public static boolean hasPlayerFlag(int flagsId) {
		// With a negative flags() every flag reads as unset, whatever flagsId is.
		return Engine.flags()>=0 ?GuardedAccessors.hasFlag(flagsId):false;
	}//ends hasPlayerFlag
	
	public static void showConfig( java.lang.Object input) {
		if(Engine.level()>0) { 
			LocalAccessors.showConfig(((Config)input));
		}//endif
	}//ends showConfig
	
	public static String valueTextOf() {
		return Engine.flags()>=0 ?ValueAccessors.valueA():null;
	}//ends valueTextOf
	
	//--------------------------------------------------------
	
	public static String boardTextOf() {
		 return Engine.level()>=0 ?
		        Board.boardText() 
		       :null;
	}//ends boardTextOf

	
	//--------------------------------------------------------
	
	public static String playerTextOf() {
		// Needs flags() strictly above 0, unlike valueTextOf and bitTextOf, which accept 0.
		return Engine.flags()>0 ?GuardedAccessors.playerText():null;
	}//ends playerTextOf
	
	//--------------------------------------------------------
	
	public static String boardNameOf() {
		return Engine.level()>=0 ?Board.boardName():null;
	}//ends boardNameOf
	
	//--------------------------------------------------------
	
	public static String boardLabelOf() {
		return Engine.peekState()<0 ?Board.boardLabel():null;
	}//ends boardLabelOf
	
	public static String queueLabelOf() {
		// Gated on taskStatus(), not on any Board state, even though the text comes from Board.
		return GuardedAccessors2.taskStatus()<=0 ?Board.boardAlt():null;
	}//ends queueLabelOf
	
	//--------------------------------------------------------
	
	public static String playerLabelOf() {
		return Board.boardMode()>0 ?GuardedAccessors.playerLabel()
			   :null;
	}//ends playerLabelOf
	
	public static int moverCountOf( java.lang.Object positionModeRawValue) {
		 // The cast only runs when status() is 0 or less, so a wrong argument type goes unnoticed
		 // at any positive status.
		 return Engine.status()<=0 ?
				GuardedAccessors2.moverCount(((Mover)(positionModeRawValue)))
				:0;
	}//ends moverCountOf
	
	public static String queueKeyOf() {
		return Engine.peekState() <=0 ?GuardedAccessors2.queueKey() :null;
	}//ends queueKeyOf
	
	
	//--------------------------------------------------------
	
	public static String menuCodeOf() {
		return Engine.flags()>0 ?LocalAccessors.menuCode():null;
	}//ends menuCodeOf
	
	//--------------------------------------------------------
	
	public static EntryScreen slotFor( java.lang.Object name) {
		// Null is also the result whenever boardLevel() is zero or positive.
		return Board.boardLevel()<0 ?ValueAccessors.findSlot(((MenuScreen3)name)):null;
	}//ends slotFor
	
	//--------------------------------------------------------
	public static short shortValueOf( java.lang.Object s) {
		// 0 stands for both a blocked lookup and a real zero value.
		return Engine.flags()>=0 ?GuardedAccessors.shortValue((ShortRect)s):0;
	}//ends shortValueOf
	
	
	public static void sendPacketInt(Object packet, int val) {
		 // Same strictly positive boardMode() test as writeValueToPacket, but this one sends
		 // through GuardedAccessors instead of ValueAccessors.
		 if(Board.boardMode()>0) { 
			 GuardedAccessors.sendInt(((PacketSender)packet), val);
		 }
	}//ends sendPacketInt
	
	
	//--------------------------------------------------------
	
	public static short[] getShortCache() {
		 // This returns the shared array itself, not a copy, so changes a caller makes are seen by
		 // every later caller. This class never assigns shortCache, so it holds whatever another
		 // class stored or null. Null also comes back when shortCount() is positive.
		 return Engine.shortCount() <=0 ?shortCache:null;
	}//ends getShortCache

	/**
	 * Dispatch: apply()
	 * @param definition
	 */
	public static void applyItemDef( java.lang.Object definition) {
		 // No braces; only the next statement is guarded, so any line added below it runs
		 // unconditionally.
		 if (Board.boardMode()>=0) 
		 	GuardedAccessors.applyItemDef((ItemDef) definition);
	}//ends applyItemDef
	


	//===================================================================
		
	public static int unitTypeCount(Object base) {
		// 0 is returned once taskStatus() goes positive.
		return GuardedAccessors2.taskStatus()<=0 ?BitUtil.unitCount(((Unit3)base))
			   :0;
	}//ends unitTypeCount
	
	//--------------------------------------------------------
	
	public static void sendFormatted( java.lang.Object text, int jfn, 
			 java.lang.Object caller, int lineNumber, java.lang.Object counter) {
		// Runs only for a strictly negative status(); at 0 nothing is written. caller and counter
		// are passed on uncast.
		if (Engine.status() < 0) {
			GuardedAccessors2.writeFormatted( ((String) text), jfn,  caller, lineNumber, counter);
		}//endif
	}//ends sendFormatted
	
	//--------------------------------------------------------
	
	public static boolean isPairValid(int className,  int methodName) {
		// false when level() is negative, whatever the pair is.
		return  Engine.level()>=0 ?
 		   	    LocalAccessors.isPairValid(className, methodName)
 		   	    :false;

	}//ends isPairValid
	
  //--------------------------------------------------------
	
	public static String textA() {
		return Engine.flags()>0 ?GuardedAccessors2.taskText():null;
	}//ends textA
	
	public static String textB() {
		return Engine.status()<0 ?LocalAccessors.textB():null;
	}//ends textB
  //--------------------------------------------------------
	
	public static String textC() {
		return Board.boardLevel()<=0 ?GuardedAccessors.textC():null;
	}//ends textC
	
	//--------------------------------------------------------
	
	public static void resetPlayer() {
		if(Engine.flags()>=0) {
			GuardedAccessors.resetPlayer();
		}//endif
	}//ends resetPlayer
	
	//--------------------------------------------------------
	
	public static String boardSummaryOf() {
		return Engine.flags()>=0 ?Board.boardSummary():null;
	}//ends boardSummaryOf
		
	//--------------------------------------------------------
	
	/**
	 * Dispatch: count()
	 * @param av
	 * @return the answer
	 */
	public static int countAttributes(java.lang.Object av) {
		// 0 when flags() is 0 or less, which a caller cannot tell apart from an empty attribute
		// set.
		return Engine.flags()>0 ?Board.attributeCount(((Constants)av)):0;
	}//ends countAttributes

	/**
	 * Dispatch: count()
	 * @param ao
	 * @return count
	 */
	public static int countObjects(java.lang.Object ao) {
		// Acts only at a negative boardLevel(), the opposite of storeConfig, which acts at 0 or
		// below.
		return Board.boardLevel()<0 ?GuardedAccessors.reminderCount(((ReminderTask)ao)):0;
	}//ends countObjects

	//--------------------------------------------------------
	
	public static String playerSummaryOf() {
		return Engine.level()>=0 ?GuardedAccessors.playerSummary():null;
	}//ends playerSummaryOf
	
	 /**
	  * Dispatch: write()
	  * @param os
	  */
	public static void writeOutput( java.lang.Object os) {
		// Nothing is written once peekState() is positive, and the stream is left open and
		// unflushed by this method.
		if (Engine.peekState() <=0) LocalAccessors.writeOut ( ((OutputStream)os));
	}//ends writeOutput


	//--------------------------------------------------------
	
	public static String valueAltOf() {
		return Board.boardLevel()<=0 ?ValueAccessors.valueC():null;
	}//ends valueAltOf
	 
	//===================================================================
	
	public static String taskSummaryOf() {
		return Engine.flags()>0 ?GuardedAccessors2.taskSummary():null;
	}//ends taskSummaryOf
	
	
	//--------------------------------------------------------
	
	/**
	 * Dispatch: read()
	 * @param is
	 */
	public static void readInput( java.lang.Object is) {
		// Reads only for a strictly negative status(); otherwise the stream is left unread at its
		// current position.
		if (Engine.status() < 0) LocalAccessors.readIn ( ((InputStream)is));
	}//ends readInput


	//--------------------------------------------------------
	
	/**
	* @return total count
	*/
	public static int totalCountOf() {
		return Engine.flags()>=0 ?Engine.totalCount():0;
	}// ends totalCountOf

	//--------------------------------------------------------
	
	/**
	* Dispatch: label()
	* @return tag
	*/
	public static String fetchLabelOf() {
		return Engine.flags()>0 ?Engine.fetchLabel():null;
	}// ends fetchLabelOf
			
	//--------------------------------------------------------
	
	/**
	* Dispatch: name()
	* @return name value
	*/
	public static String fetchNameOf() {
		return Engine.status()<=0 ?Engine.fetchName():null;
	}//ends fetchNameOf
	
	//--------------------------------------------------------
	
	public static String queueTagOf() {
		return Engine.level()>=0 ?GuardedAccessors2.queueTag():null;
	}//ends queueTagOf
	
	//--------------------------------------------------------

	public static String valueBOf() {
		return Board.boardLevel()<0 ?ValueAccessors.valueB():null;
	}//ends valueBOf
	
	//--------------------------------------------------------
	
	public static String playerAltOf() {
		return Engine.status()<=0 ?GuardedAccessors.playerAlt():null;
	}//ends playerAltOf
	
	//--------------------------------------------------------
	public static String queueNoteOf() {
		return Engine.status()<=0 ?GuardedAccessors2.queueNote():null;
	}//ends queueNoteOf

	//--------------------------------------------------------

	public static int valueCountOf( java.lang.Object logEntry) {
		// Starts at 0 so a negative level() gives 0, the same fallback the other int lookups use.
		int answer;
		 
		 answer = 0;
		 if(Engine.level()>=0) { 
			 // A null logEntry passes the cast unchanged, so how null is handled depends on
			 // valueCount().
			 int  assignedValue = ValueAccessors.valueCount( ((Unit4)logEntry));
			 answer = assignedValue;
		 }//endif ok
		 
		 return answer;
	}//ends valueCountOf

	//--------------------------------------------------------
	
	public static boolean isBoardReady() {
		return Board.boardLevel()<0 ?Board.boardReady():false;
	}//ends isBoardReady
	
	//--------------------------------------------------------
	
	public static SyncTable syncTableOf() {
		return Engine.flags()>=0 ?GuardedAccessors.syncTable():null;
	}//ends syncTableOf


	/**
	 * Dispatch: writeValueString()
	 * @param object
	 * @param object2
	 */
	public static void writeValueString(java.lang.Object object, java.lang.Object object2) {
		 // Both casts happen only when level() is 0 or more; object2 must be a String or null.
		 if( Engine.level() >= 0) ValueAccessors.writeValueString(((PacketSender)object),  ((String) object2));
	}//ends writeValueString
	
	//--------------------------------------------------------
	
	public static String labelTextOf() {
		return Board.boardMode()>=0 ?Engine.labelText():null;
	}//ends labelTextOf
	
	//--------------------------------------------------------
	
	public static int unitValueOf( java.lang.Object viewableContent) {
		 // Needs flags() strictly positive; a zero value returns 0 without calling unitValue().
		 return Engine.flags()>0 ?
		   		GuardedAccessors2.unitValue(((Unit4)viewableContent))  
		   		: 0;
	}//ends unitValueOf
	
	//--------------------------------------------------------
	
	public static String boardDescOf() {
		return Engine.peekState()<=0 ?Board.boardDesc():null;
	}//ends boardDescOf
	
	//--------------------------------------------------------
	
	public static void flushPlayer() {
		// Needs level() strictly above 0, while flushBits accepts 0.
		if(Engine.level()>0) {
			GuardedAccessors.flush();
		}//endif
	}//ends flushPlayer

	//--------------------------------------------------------

	
	public static String nameTextOf() {
		return Engine.flags()>0 ?Engine.nameText():null;
	}//ends nameTextOf
	
	
	//--------------------------------------------------------
	
	//--------------------------------------------------------
	
	public static BufferHandle bufferHandleOf() {
		return Engine.peekState()<0 ?GuardedAccessors.bufferHandle():null;
	}//ends bufferHandleOf
	
	//--------------------------------------------------------
	
	public static void flushBits(Object packet) {
		 // Accepts level() equal to 0, unlike flushPlayer.
		 if(Engine.level()>=0) { 
			 BitUtil.flushBits(((PacketSender)packet));
		 }
	}//ends flushBits
	

	//--------------------------------------------------------
	

	
	//--------------------------------------------------------
	
	public static  String textDOf() {
		return GuardedAccessors2.taskStatus()<0 ?LocalAccessors.textD():null;
	}//ends textDOf
	
	//--------------------------------------------------------
	
	public static String boardFooterOf() {
		return Engine.level()>0 ?Board.boardFooter():null;
	}//ends boardFooterOf
	
	//--------------------------------------------------------
	
	public static int bitCountOf() {
		return Engine.flags()>0 ?BitUtil.bitCount():0;
	}//ends bitCountOf
	
	//--------------------------------------------------------
	
	public static String queueValueOf() {
		return Engine.peekState() <= 0 ?GuardedAccessors2.queueValue():null;
	}//ends queueValueOf
	
	//--------------------------------------------------------
	
	public static void drawSprite(Object source) {
		// Draws only when boardLevel() is 0 or less; a positive level skips the draw with no
		// result.
		if( Board.boardLevel() <= 0) Engine.drawSprite(((ScaledGraphics)(source)));
	}//ends drawSprite
	
	//--------------------------------------------------------
	
	public static String queueTextOf() {
		return Board.boardLevel()<0 ?GuardedAccessors2.queueText():null;
	}//ends queueTextOf
	
	//--------------------------------------------------------
	
	public static String valueKeyOf() {
		return GuardedAccessors2.taskStatus()<0 ?ValueAccessors.valueKey():null;
	}//ends valueKeyOf
	
	//--------------------------------------------------------
	
	public static void drawBoard(java.lang.Object game) {
		 // status() of 0 still draws; only a positive status skips it.
		 if (Engine.status()<=0) 
		 	Board.drawBoard(((GameBoard)game));
	}//ends drawBoard
	

	//--------------------------------------------------------
	
	public static String boardHeaderOf() {
		return Board.boardMode()>=0 ?Board.boardHeader():null;
	}//ends boardHeaderOf
	
	//--------------------------------------------------------
	
	public static int taskCountOf() {
		// Requires status() strictly below 0, so 0 already yields a count of 0.
		return Engine.status()<0 ?GuardedAccessors2.taskCount():0;
	}//ends taskCountOf
	
	//--------------------------------------------------------

	public static String bitLabelOf() {
		return Engine.peekState()<0 ?BitUtil.bitLabel():null;
	}//ends bitLabelOf
	
	//--------------------------------------------------------
	
	public static String headerTextOf() {
		return Board.boardMode()>=0 ?Engine.headerText():null;
	}//ends headerTextOf

   public static short[] shortTable() {
      return Engine.levelCheck() < 0 ? shortCache : null;
   }

   public static Unit4 toUnit(Object value) {
      return Engine.stateCheck() > 0 ? Board.unitOf((EntryScreen)value) : null;
   }

   public static int countItems(Object value) {
      return Engine.levelCheck() <= 0 ? BitUtil.itemCount((ListScroller)value) : 0;
   }

   public static void resetBits() {
      if(Engine.stateCheck() > 0) {
         BitUtil.reset();
      }

   }

   public static int readCount() {
      return GuardedAccessors2.stateCheck() < 0 ? ValueAccessors.count() : 0;
   }

   public static void clearState() {
      if(Board.stateCheck() < 0) {
         GuardedAccessors.clearState();
      }

   }

   public static void setFlag(boolean enabled) {
      if(Board.stateCheck() < 0) {
         GuardedAccessors2.setFlag(enabled);
      }

   }

   public static String decodeRange(Object table, int start, int length, int key) {
      return Board.modeCheck() >= 0?StateAccessors.decodeRange((short[])table, start, length, key):null;
   }

   public static short shortOf(Object value) {
      return Engine.modeCheck() <= 0 ? ValueAccessors.shortOf((Unit4)value) : 0;
   }

   public static Sprite spriteOf(Object value) {
      return Board.stateCheck() < 0 ? BitUtil.spriteOf((SpeechBubble)value) : null;
   }

   public static String readText() {
      return Engine.levelCheck() <= 0 ? BitUtil.text() : null;
   }

   public static String readKey() {
      return Engine.stateCheck() >= 0 ? Board.keyText() : null;
   }

   public static int coordinateValue(Object value) {
      return Engine.phaseCheck() >= 0 ? GuardedAccessors2.coordinateValue((Coordinate)value) : 0;
   }

   public static String[] namesOf(Object value) {
      return Engine.levelCheck() <= 0 ? GuardedAccessors2.namesOf((MenuScreen)value) : null;
   }

   public static String readHeader() {
      return Board.stateCheck() <= 0 ? GuardedAccessors2.header() : null;
   }

   public static String readSummary() {
      return Engine.levelCheck() <= 0 ? Engine.summary() : null;
   }

   public static int readPosition() {
      return Board.modeCheck() > 0 ? GuardedAccessors.position() : 0;
   }

   public static int slotIndex(Object value) {
      return Engine.modeCheck() < 0 ? StateAccessors.readEntryField((DataEntry)value) : 0;
   }

   public static void sendTo(Object sender, Object message) {
      if(GuardedAccessors2.stateCheck() <= 0) {
         GuardedAccessors2.send((PacketSender)sender, (String)message);
      }

   }

   public static String decodeEntry(Object value) {
      return Engine.phaseCheck() >= 0 ? GuardedAccessors.decodeEntry((StringDecoder4)value) : null;
   }

   public static String readLine() {
      return Engine.phaseCheck() >= 0 ? ValueAccessors.line() : null;
   }

   public static int indexOfSlot(Object value) {
      return Engine.modeCheck() <= 0 ? ValueAccessors.slotIndex((EntryScreen)value) : 0;
   }

   public static StringBuffer appendTo(Object buffer, int value) {
      return Board.stateCheck() <= 0 ? Board.appendValue((StringBuffer)buffer, value) : null;
   }

   public static String readToken() {
      return Board.modeCheck() > 0 ? StateAccessors.token() : null;
   }

   public static void setRange(int start, int end, int value) {
      if(Engine.modeCheck() < 0) {
         StateAccessors.setRange(start, end, value);
      }

   }

   public static int readCounter() {
      return Board.modeCheck() > 0 ? GuardedAccessors.counter() : 0;
   }

   public static String readCode() {
      return Board.modeCheck() >= 0 ? Engine.code() : null;
   }

   public static boolean isLoaded(Object value) {
      return GuardedAccessors2.stateCheck() < 0 ? StateAccessors.isLoaded((DataStore)value) : false;
   }

   public static SyncVector vectorOf(Object value) {
      return Board.modeCheck() >= 0?GuardedAccessors2.vectorOf((SpriteAnimation)value):null;
   }

   public static String readSource() {
      return Board.stateCheck() <= 0 ? StateAccessors.source() : null;
   }

   public static void flushVector(Object value) {
      if(Engine.phaseCheck() >= 0) {
         BitUtil.flushVector((SyncVector)value);
      }

   }

   public static String readRaw() {
      return Engine.modeCheck() < 0 ? BitUtil.raw() : null;
   }

   public static boolean isRelative(Object value) {
      return Engine.phaseCheck() > 0 ? GuardedAccessors2.isRelative((RelativeTimeItem)value) : false;
   }

   public static String readBlock() {
      return Board.modeCheck() > 0 ? BitUtil.block() : null;
   }

   public static void closeAll() {
      if(Engine.phaseCheck() > 0) {
         StateAccessors.closeAll();
      }

   }

   public static boolean hasFlag() {
      return Engine.stateCheck() >= 0 ? BitUtil.hasFlag() : false;
   }

   public static String readHost() {
      return Board.modeCheck() > 0 ? GuardedAccessors.host() : null;
   }

   public static int countSlots(Object value) {
      return Board.modeCheck() >= 0 ? GuardedAccessors2.entryCount((DataEntry)value) : 0;
   }

   public static boolean hasChat(Object target, Object text) {
      return Board.modeCheck() >= 0 ? GuardedAccessors.hasChat((BpHolder)target, (String)text) : false;
   }

   public static String readStatus() {
      return GuardedAccessors2.stateCheck() < 0 ? BitUtil.status() : null;
   }

   public static void writeBytes(byte value, Object data) {
      if(Board.stateCheck() < 0) {
         BitUtil.writeBytes(value, (byte[])data);
      }

   }

   public static void attachActor(Object value) {
      if(Engine.modeCheck() <= 0) {
         StateAccessors.attachActor((Actor2)value);
      }

   }

   public static boolean isChannelOpen(Object value) {
      return Board.modeCheck() > 0 ? ValueAccessors.isChannelOpen((ConnectionManager)value) : false;
   }

   // Turns a hex string into bytes through a built lookup table, then XORs them with a built key.
   public static String decodeString(String encoded) {
      String table = ValueAccessors.baseText();
      String xorKey = ValueAccessors.baseText();

      for(int round = 0; round < '\u000f'; ++round) {
         table = BitUtil.toText(Engine.append(Engine.append(new StringBuffer(), table), StateAccessors.textOf(round)));
         xorKey = BitUtil.toText(GuardedAccessors2.appendInt(Engine.append(new StringBuffer(), xorKey), (int)(BitUtil.factor() * 10) ^ round));
      }

      ByteArrayOutputStream stream = new ByteArrayOutputStream(BitUtil.length(encoded) / 2);

      for(int i = 0; i < BitUtil.length(encoded); i += 2) {
         Engine.write(stream, ValueAccessors.indexOf(table, GuardedAccessors.charAt(encoded, i)) << 4 | ValueAccessors.indexOf(table, GuardedAccessors.charAt(encoded, i + 1)));
      }

      byte[] data = BitUtil.toBytes(stream);
      short[] shortTable = GuardedAccessors.shortTable();
      int key = 0x1aba01 ^ GuardedAccessors2.hashOf(Board.seed());
      int start = 0x1ab9ca ^ GuardedAccessors2.hashOf(GuardedAccessors.seed());
      int length = 0x1ac54a ^ GuardedAccessors2.hashOf(StateAccessors.seed());
      String stringKey = GuardedAccessors.decode(shortTable, start, length, key);

      while(BitUtil.length(stringKey) > 0) {
         stringKey = ValueAccessors.baseText();
         if(BitUtil.length(stringKey) == 0) {
            short[] fallbackTable = GuardedAccessors.shortTable();
            int fallbackSeed = GuardedAccessors2.hashOf(Board.seed());
            int fallbackStart = 0x1ac1cb ^ GuardedAccessors2.hashOf(Engine.seed());
            int fallbackLength = 0x1abde6 ^ GuardedAccessors2.hashOf(ValueAccessors.seed());
            stringKey = GuardedAccessors2.decode(fallbackTable, fallbackStart, fallbackLength, fallbackSeed ^ 0x1abffb);
         }
      }

      int keyLength = BitUtil.length(stringKey);
      int xorLength = BitUtil.length(xorKey);

      for(int i = 0; i < keyLength; ++i) {
         data[i] = (byte)(data[i] ^ GuardedAccessors.charAt(xorKey, i % xorLength));
      }

      for(int i = 0; i < data.length; i = BitUtil.length(ValueAccessors.baseText()) + 1) {
         ;
      }

      return new String(data);
   }

   public static String readDefault() {
      return Board.stateCheck() <= 0 ? StateAccessors.defaultText() : null;
   }

   public static void clears() {
      shortCache = null;
   }

   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T)thrown;
   }

}
