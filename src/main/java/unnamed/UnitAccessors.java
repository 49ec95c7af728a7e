package unnamed;

/** Static forwarders of the potion task to the selected unit. */
public class UnitAccessors {
    /** The selected unit's mana. */
    public static int getUnitStatus(Unit4 unit) {
        return unit.mp;
    }

    public static int getFlagMask() {
        return 0x1abe2d;
    }

    public static int getSize(SyncVector list) {
        return list.size();
    }

    public static int[] getSlotArray(Room room) {
        return room.stages;
    }

    /** The stages are done: the potion task ends. */
    public static void reset() {
        // Only the running flag is cleared; the room's stages are left as they are.
        BaseMover.setRunning(false);
    }
}
