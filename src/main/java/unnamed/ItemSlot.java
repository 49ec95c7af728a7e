package unnamed;

/**
 * An item placed in a world cell.
 */
public final class ItemSlot {
    /** The items lying on the map (ItemSlot). */
    public static SyncVector all = new SyncVector();
    /** The id of the unit that owns the item. */
    public int owner;
    /** The unit the item belongs to; null when it lies alone. */
    public Unit4 cell;
}
