/*
 * A Hashtable whose get, put, clear and remove each lock on the table itself before calling the
 * inherited method. Loading the class registers id 127 with Static.
 */
package unnamed;

import java.util.Hashtable;

public final class SyncTable extends Hashtable
{
    /**
     * Hashtable's own methods synchronize on the same object, so this lock is simply re-entered.
     */
    public final Object get(final Object o) {
        synchronized (this) {
            return super.get(o);
        }
    }
    
    public final Object put(final Object o, final Object o2) {
        synchronized (this) {
            return super.put(o, o2);
        }
    }
    
    public final void clear() {
        synchronized (this) {
            super.clear();
        }
    }
    
    public final Object remove(final Object o) {
        synchronized (this) {
            return super.remove(o);
        }
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(127);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
