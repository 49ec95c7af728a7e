/*
 * Vector subclass whose add, lookup, insert and remove methods each lock the vector itself before
 * delegating to Vector. Because the lock is the vector, a caller that synchronizes on it can run
 * several of these calls as one step.
 */
package app.game;

import java.util.Vector;

public final class SyncVector extends Vector {
    static {
        Static.regClass(26);
        cinitclone();
    }

    public static void cinitclone() {
    }

    @Override
    public final void addElement(Object element) {
        synchronized (this) {
            super.addElement(element);
        }
    }

    @Override
    public final Object elementAt(int index) {
        synchronized (this) {
            // Throws ArrayIndexOutOfBoundsException for an index below 0 or at or past size, as
            // Vector does.
            return super.elementAt(index);
        }
    }

    @Override
    public final void insertElementAt(Object element, int index) {
        synchronized (this) {
            super.insertElementAt(element, index);
        }
    }

    @Override
    public final void removeAllElements() {
        synchronized (this) {
            super.removeAllElements();
        }
    }

    @Override
    public final boolean removeElement(Object element) {
        synchronized (this) {
            // Removes only the first element equal to the argument and returns false if none
            // matches.
            return super.removeElement(element);
        }
    }

    @Override
    public final void removeElementAt(int index) {
        synchronized (this) {
            super.removeElementAt(index);
        }
    }

    public static void clears() {
    }
}
