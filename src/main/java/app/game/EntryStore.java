/*
 * Stores and fetches CacheEntry objects keyed by a boxed Short, going through the table that
 * GuardedAccessors2.cacheTable() returns. The private SyncHashtable made in cinitclone is reached
 * only through cacheOrNull and safeCache, and each of these returns null when its guard check
 * fails.
 */
package app.game;

import main.Engine;
import main.Mode;

import unnamed.GuardedAccessors2;

public final class EntryStore {
    private static SyncHashtable cache;

    static {
        Static.regClass(89);
        cinitclone();
    }

    public static void cinitclone() {
        cache = new SyncHashtable();
    }

    public static CacheEntry getEntry(short key) {
        return (CacheEntry) Mode.lookup(GuardedAccessors2.cacheTable(), new Short(key));
    }

    public static void putEntry(CacheEntry entry) {
        // The key is read from the entry itself, so a later getEntry with that short value finds
        // this entry.
        GuardedAccessors2.putInto(GuardedAccessors2.cacheTable(), new Short(GuardedAccessors2.keyOf(entry)), entry);
    }

    public static SyncHashtable cacheOrNull() {
        SyncHashtable syncHashtable;
        if (GuardedAccessors2.guardA() <= 0) {
            syncHashtable = cache;
        } else {
            syncHashtable = null;
        }
        return syncHashtable;
    }

    public static SyncHashtable safeCache() {
        SyncHashtable syncHashtable;
        if (Engine.guardC() >= 0) {
            syncHashtable = cacheOrNull();
        } else {
            syncHashtable = null;
        }
        return syncHashtable;
    }

    public static void clears() {
        cache = null;
    }
}
