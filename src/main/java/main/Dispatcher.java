package main;
import java.io.InputStream;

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
            return BitUtil.isReady();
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

}
