/*
 * Holds an array of Cell slots whose length depends on a kind code.
 */
package app.game;

public final class SlotTable {
    public Cell[] slots;

    static {
        Static.regClass(21);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Kinds 0 to 3 give 8, 18, 10 and 2 slots; any other kind leaves slots null, and each new
     * array starts with all entries null.
     */
    public SlotTable(int kind) {
        if (kind == 0) {
            slots = new Cell[8];
        }
        if (kind == 1) {
            slots = new Cell[18];
        }
        if (kind == 2) {
            slots = new Cell[10];
        }
        if (kind == 3) {
            slots = new Cell[2];
        }
    }

    public static void clears() {
    }
}
