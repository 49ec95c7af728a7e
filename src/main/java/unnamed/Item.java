package unnamed;

/**
 * An item stack in an inventory or a trade: its template id, how many it holds and its slot.
 */
public final class Item {
    /** The template (item type) id. */
    public int id;
    /** How many the stack holds. */
    public int quantity;
    /** Its slot in the inventory. */
    public int index;
}
