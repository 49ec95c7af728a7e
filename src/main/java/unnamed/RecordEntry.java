package unnamed;

/**
 * A shop template of the trade post: an item type with its buy and sell price per lot and the
 * stock limits the post keeps.
 */
public final class RecordEntry {
    /** The advert the post repeats every five seconds; empty for none. */
    public static String advert = "";
    /** Every template the post trades. */
    public static SyncVector all = new SyncVector();

    /** The item type id. */
    public int id;
    public String name;
    /** Gold paid per buyLot items (0: not bought). */
    public int buyPrice;
    /**
     * Defaults to 1, so a buy price set on its own reads as per item.
     */
    public int buyLot = 1;
    /** Gold asked per sellLot items (0 lot: not sold). */
    public int sellPrice;
    /**
     * Defaults to 0, so a template is not sold until sellLot is set.
     */
    public int sellLot;
    /** Selling stops at this many owned. */
    public int minStock;
    /** The most one request may ask for. */
    public int maxAmount;
    /** The most the post holds. */
    public int maxCount;
    public boolean buyable;
    /** True when the item stacks in one slot. */
    public boolean stackable;

    /** True when the item type stacks in one slot. */
    public static boolean isStackable(int id) {
        RecordEntry e = byId(id);
        // An id with no template counts as not stackable.
        return e != null && e.stackable;
    }

    /** The post's price list: name and price per lot of each item it buys (or sells). */
    public static String list(boolean buying) {
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < all.size(); i++) {
            RecordEntry e = (RecordEntry) all.elementAt(i);
            int price = buying ? e.buyPrice : e.sellPrice;
            int lot = buying ? e.buyLot : e.sellLot;
            // Entries whose price or lot is 0 are left out; when buying, only buyable ones count.
            if (price > 0 && lot > 0 && (!buying || e.buyable)) {
                // The separator goes only between entries, with none at the end, for example
                // "sword 50/1, arrow 5/10".
                sb.append(sb.length() > 0 ? ", " : "").append(e.name).append(' ').append(price).append('/').append(lot);
            }
        }
        return sb.toString();
    }

    /** The template of the item type, or null. */
    public static RecordEntry byId(int id) {
        // Linear search; if ids repeat, the first template with the id wins.
        for (int i = 0; i < all.size(); i++) {
            RecordEntry e = (RecordEntry) all.elementAt(i);
            if (e.id == id) {
                return e;
            }
        }
        return null;
    }

    /** The template with this name (ignoring case), or null. */
    public static RecordEntry byName(String name) {
        for (int i = 0; i < all.size(); i++) {
            RecordEntry e = (RecordEntry) all.elementAt(i);
            // Templates without a name never match, and a null name matches nothing, because
            // equalsIgnoreCase(null) is false.
            if (e.name != null && e.name.equalsIgnoreCase(name)) {
                return e;
            }
        }
        return null;
    }
}
