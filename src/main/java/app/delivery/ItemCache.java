/*
 * Gives static access to item definitions keyed by their short code, through
 * GuardedAccessors2.itemTable(). It also keeps a private SyncTable of the unnamed package, which
 * is handed out only while the engine state and item count conditions hold.
 */
package app.delivery;

import main.Engine;
import main.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.ItemDef;
import unnamed.Static;
import unnamed.SyncTable;

public final class ItemCache
{
    private static SyncTable cache;
    
    static {
        Static.regClass(89);
        cinitclone();
    }
    
    public static void cinitclone() {
        cache = new SyncTable();
    }
    
    /**
     * Boxes n into a Short so that the key has the same form that putItem stores.
     */
    public static ItemDef getItem(final short n) {
        return (ItemDef)GuardedAccessors.tableGet(GuardedAccessors2.itemTable(), new Short(n));
    }
    
    public static void putItem(final ItemDef cacheEntry) {
        // The key is GuardedAccessors2.code(cacheEntry) boxed as a Short, so a later getItem with
        // that same code reaches this entry.
        GuardedAccessors2.tablePut(GuardedAccessors2.itemTable(), new Short(GuardedAccessors2.code(cacheEntry)), cacheEntry);
    }
    
    /**
     * Returns the private cache only while GuardedAccessors2.itemCount() is zero or below;
     * otherwise it returns null.
     */
    public static SyncTable emptyCache() {
        SyncTable cache;
        if (GuardedAccessors2.itemCount() <= 0) {
            cache = ItemCache.cache;
        }
        else {
            cache = null;
        }
        return cache;
    }
    
    /**
     * Returns null when Engine.state() is negative; otherwise it returns whatever emptyCache
     * yields.
     */
    public static SyncTable activeCache() {
        SyncTable emptyCache;
        if (Engine.state() >= 0) {
            emptyCache = emptyCache();
        }
        else {
            emptyCache = null;
        }
        return emptyCache;
    }
    
    public static void clears() {
        // After clears, emptyCache returns null even when its count condition holds, until
        // cinitclone runs again.
        cache = null;
    }
}
