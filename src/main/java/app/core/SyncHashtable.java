/*
 * Hashtable whose clear, get, put and remove each run inside a block synchronized on the table
 * itself. Other inherited methods are not wrapped in such a block.
 */
package app.core;

import java.util.Hashtable;

public final class SyncHashtable extends Hashtable {

    public final void clear() {
        synchronized (this) {
            super.clear();
        }
    }

    public final Object get(Object key) {
        synchronized (this) {
            return super.get(key);
        }
    }

    public final Object put(Object key, Object value) {
        synchronized (this) {
            return super.put(key, value);
        }
    }

    public final Object remove(Object key) {
        synchronized (this) {
            return super.remove(key);
        }
    }
    
    
 static {
Static.regClass(127);
cinitclone();
}
public static void cinitclone(){
}
public static void clears(){
}
}
