/*
 * Keeps a static synchronized table of CacheEntry objects keyed by short ids boxed as Short.
 * putEntry takes the key from the entry itself, and getEntry looks it up. cinitclone creates the
 * table and clears sets it to null.
 */
package app.core;

import main.Engine;
import main.GuardedAccessors;

import unnamed.CacheAccessors;

public final class ShortKeyCache {

    // entries keyed by their short id
    private static SyncHashtable cache;

    /**
     * Boxing the key as Short makes it match the keys putEntry stores, because Short equality
     * compares values.
     */
    public static CacheEntry getEntry(short key) {
        return (CacheEntry) GuardedAccessors.lookup(CacheAccessors.getCache(), new Short(key));
    }

    public static void putEntry(CacheEntry entry) {
        CacheAccessors.putCache(CacheAccessors.getCache(), new Short(CacheAccessors.getKey(entry)), entry);
    }

    public static SyncHashtable getCacheMap() {
        return CacheAccessors.guardValue() <= 0 ? cache : null;
    }
    
 static {
Static.regClass(89);
cinitclone();
}
public static void cinitclone(){
 cache = new SyncHashtable();
}
public static void clears(){
 cache = null;
}
/**
 * Passes on getCacheMap's result, which can be null, so callers must check for null.
 */
public static SyncHashtable getCacheMapChecked() {
return (Engine.guardLimit() >= 0) ? getCacheMap() : null;
}

}
