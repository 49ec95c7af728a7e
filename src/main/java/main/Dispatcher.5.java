package main;
import java.util.Vector;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.Layer;
import unnamed.Sprite;
import unnamed.ItemSlot;
import unnamed.RelativeTimeItem;
import unnamed.ItemDef;
import unnamed.LevelData2;
import unnamed.SpriteTile;
import unnamed.Menu;
import unnamed.Entry;
import unnamed.Unit3;
import unnamed.Actor;
import unnamed.PacketSender;
import unnamed.Unit4;
import unnamed.Config;
import unnamed.MenuScreen3;
import unnamed.GameScreen2;
import unnamed.ErrorRecord;
import unnamed.Actor2;
import unnamed.BaseMover;

// Static wrappers: each one forwards to its target only when its guard value passes,
// otherwise it returns null, zero or false (or does nothing).
public class Dispatcher {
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
        return Engine.getSize() > 0 ? null : BitUtil.splitLayers((LevelData2) value);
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
}
