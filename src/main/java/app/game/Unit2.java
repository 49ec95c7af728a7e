/*
 * Describes a unit with a name, side, hp and mp, slot, label, a SyncVector inventory and target
 * and state ids, stamped with its creation time.
 */
package app.game;

import main.ValueAccessors;
import main.Mode;

public final class Unit2 {
    /**
     * These defaults, empty strings, a new SyncVector and -1 ids, last only until the constructor,
     * which overwrites each of them with its arguments, including null ones.
     */
    public String name = ValueAccessors.emptyString();
    public byte side;
    public short hp;
    public short mp;
    public int slot = -1;
    public String label = ValueAccessors.emptyString();
    public SyncVector inventory = new SyncVector();
    public int targetId = -1;
    public int stateId = -1;
    public long startTime;

    static {
        Static.regClass(95);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Unit2(String name, byte side, short hp, short mp, int slot, String label, SyncVector inventory,
                 int targetId, int stateId) {
        this.name = name;
        this.hp = (short) hp;
        this.mp = (short) mp;
        this.slot = slot;
        this.label = label;
        this.inventory = inventory;
        this.targetId = targetId;
        this.stateId = stateId;
        // startTime comes from Mode.currentTime at construction, not from an argument.
        this.startTime = Mode.currentTime();
        this.side = (byte) side;
    }

    public static void clears() {
    }
}
