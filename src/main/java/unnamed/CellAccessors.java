/*
 * Static forwarders for the fighting task: each method reads one field of a unit, actor or room,
 * or makes a single call on a SyncVector, ThreadUtil or BaseMover, with no checks of its own, so a
 * null argument throws NullPointerException.
 */
package unnamed;

/** Static forwarders of the fighting task to the player's unit and the units around it. */
public class CellAccessors {
    public static void sleepMs(long ms) {
        ThreadUtil.pause(ms);
    }

    public static int actorX(Actor2 actor) {
        return actor.x;
    }

    /**
     * cellX and cellY read attrM2 and targetY, the pair Config treats as a unit's map position.
     */
    public static int cellX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int cellY(Unit4 unit) {
        return unit.targetY;
    }

    /** The stages are done: the fighting task ends. */
    public static void clearState() {
        BaseMover.setRunning(false);
    }

    public static int cooldownOf(Unit3 entry) {
        return entry.duration;
    }

    public static SyncVector getActorList() {
        return Config.actors;
    }

    public static boolean isDying(Unit3 entry) {
        return entry.activated;
    }

    public static int rangeX(Unit3 entry) {
        return entry.sight;
    }

    public static int rangeY(Unit3 entry) {
        return entry.range;
    }

    public static int sizeOfList(SyncVector list) {
        return list.size();
    }

    public static int typeOfCell(Unit4 unit) {
        return unit.kind;
    }

    public static int unitsOf(Unit4 unit) {
        return unit.mp;
    }

    public static int indexOfUnit(Unit3 entry) {
        return entry.index;
    }

    /**
     * Empties the whole list rather than picking an entry.
     */
    public static void selectCell(SyncVector list) {
        list.removeAllElements();
    }

    /**
     * Appends at the end, so right after selectCell the target is the list's only entry.
     */
    public static void setNext(SyncVector list, Object target) {
        list.addElement(target);
    }

    public static int[] tableFor(Room room) {
        return room.stages;
    }
}
