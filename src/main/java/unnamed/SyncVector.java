/*
 * Vector whose add, insert, remove and indexed read methods each wrap the inherited call in a
 * block synchronized on the vector itself. That is the same monitor Vector's own synchronized
 * methods use, so these calls serialize with every other locked access.
 */
package unnamed;

import java.util.Vector;

public final class SyncVector extends Vector {

    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
    }

    @Override
    public final void addElement(Object o) {
        synchronized (this) {
            super.addElement(o);
        }
    }

    @Override
    public final void removeAllElements() {
        synchronized (this) {
            super.removeAllElements();
        }
    }

    @Override
    public final boolean removeElement(Object o) {
        synchronized (this) {
            return super.removeElement(o);
        }
    }

    @Override
    public final void removeElementAt(int index) {
        synchronized (this) {
            super.removeElementAt(index);
        }
    }

    /**
     * An out-of-range index still throws as in Vector, and the lock is released as the exception
     * leaves the block.
     */
    @Override
    public final Object elementAt(int index) {
        synchronized (this) {
            return super.elementAt(index);
        }
    }

    @Override
    public final void insertElementAt(Object item, int index) {
        synchronized (this) {
            super.insertElementAt(item, index);
        }
    }

    public static void clears() {
    }

}
