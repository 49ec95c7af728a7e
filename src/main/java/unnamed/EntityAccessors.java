/*
 * Static forwarders for the frame-animated effects: list add and remove, the frame array of a
 * CellRow, a Unit4's tile position, and an Effect's target and step read through Effect's guarded
 * getters.
 */
package unnamed;

/** Static forwarders used by the frame-animated effects (Effect). */
public class EntityAccessors {
    public static void addTo(SyncVector list, Object item) {
        list.addElement(item);
    }

    public static void removeFrom(SyncVector list, Object item) {
        list.removeElement(item);
    }

    public static Location[] framesOf(CellRow type) {
        return type.frames;
    }

    public static Unit4 targetOf(Effect effect) {
        return Effect.guardedTarget(effect);
    }

    /**
     * Tile x is stored in attrM2 and tile y in targetY.
     */
    public static int tileXOf(Unit4 unit) {
        return unit.attrM2;
    }

    public static int tileYOf(Unit4 unit) {
        return unit.targetY;
    }

    public static int direction(Effect effect) {
        return Effect.guardedStep(effect);
    }

    public static int regionOf(Location frame) {
        return frame.depth;
    }
}
