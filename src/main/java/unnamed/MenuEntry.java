package unnamed;

/** A node of an NPC menu: the key it is listed and chosen by, its level (2: it opens entries of its own) and those entries. */
public class MenuEntry {
    /**
     * The NPC menu that is open, set by the server's menu message (MessageHandler); null when
     * none is open.
     */
    public static MenuEntry pending;
    /** The text the entry is listed under and sent back with when it is chosen. */
    public String key;
    /** 2 when the entry opens entries of its own. */
    public int level;
    /** The entries it opens. */
    public SyncVector children = new SyncVector();
    /** The entry listed under key, or null. */
    public MenuEntry find(String key) {
        for (int i = 0; i < children.size(); i++) {
            MenuEntry child = (MenuEntry) children.elementAt(i);
            // Returns the first match in list order; every child needs a non-null key, or this
            // throws NullPointerException.
            if (child.key.equals(key)) {
                return child;
            }
        }
        return null;
    }

    /** Puts this entry's own entries in the list, in place of what it held. */
    public void listInto(SyncVector list) {
        // The entries are copied first, so list may be this entry's own children: clearing it
        // first would lose them.
        Object[] entries = new Object[children.size()];
        children.copyInto(entries);
        list.removeAllElements();
        for (int i = 0; i < entries.length; i++) {
            list.addElement(entries[i]);
        }
    }
}
