/*
 * Automatic play tasks read the world through these static methods: the shared Config.actors list,
 * unit, entry and item fields, BaseMover's pending-request and move state, and a pause.
 */
package unnamed;

/** Static forwarders of the automatic play tasks to the world (map, units, actors, skills). */
public class WorldAccessors {
    /** Pauses the calling task for ms milliseconds; an interrupt ends the pause early. */
    public static void waitMs(long ms) {
        ThreadUtil.pause(ms);
    }

    public static SyncVector actorList() {
        return Config.actors;
    }

    public static void addActor(SyncVector list, Actor2 actor) {
        list.addElement(actor);
    }

    public static boolean canAttackActor(Actor2 actor) {
        // Any kind except 0 and 1 counts, negative kinds included, so kind 2 gives true and kind 1
        // gives false.
        return actor.kind != 0 && actor.kind != 1;
    }

    public static Unit4 cellOf(ItemSlot item) {
        return item.cell;
    }

    public static int itemOwner(ItemSlot item) {
        return item.owner;
    }

    public static int cellX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int cellY(Unit4 unit) {
        return unit.targetY;
    }

    public static void clearItems(SyncVector list) {
        list.removeAllElements();
    }

    public static Actor2 findTarget(Unit4 unit) {
        return unit.focus;
    }

    /**
     * Asks BaseMover statically, so the answer is not tied to one mover, unlike isCoolingDown,
     * which negates a given mover's canMove.
     */
    public static boolean isBusy() {
        return BaseMover.hasPendingRequest();
    }

    public static boolean isCoolingDown(BaseMover mover) {
        return !mover.canMove();
    }

    /** True while no fought actor is on the map. */
    public static boolean isSafeZone() {
        // Counts every entry of Config.actors, including kinds that canAttackActor refuses, so a
        // single actor of kind 0 is enough to make this false.
        return Config.actors.isEmpty();
    }

    public static boolean isUnitReady(Unit3 entry) {
        return entry.activated;
    }

    public static long lastActionOf(BaseMover mover) {
        return mover.startTime;
    }

    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static int speedOf(BaseMover mover) {
        return mover.frame;
    }

    public static int typeIndex(Unit3 entry) {
        return entry.index;
    }

    /**
     * Returns mp, the same field that UnitAccessors.getUnitStatus reads.
     */
    public static int unitCount(Unit4 unit) {
        return unit.mp;
    }

    public static int unitDuration(Unit3 entry) {
        return entry.duration;
    }

    public static int unitRange(Unit3 entry) {
        return entry.range;
    }

    public static int unitSight(Unit3 entry) {
        return entry.sight;
    }
}
