/*
 * A Vector whose add, get, insert and remove overrides each run the superclass call inside
 * synchronized(this); every other Vector method is inherited unchanged. Actor2 keeps its events in
 * one of these.
 */
package app.delivery;

import java.util.Vector;

public final class SyncList extends Vector
{
    public final void addElement(final Object o) {
        synchronized (this) {
            super.addElement(o);
        }
    }
    
    /**
     * As in Vector, an n outside 0..size()-1 throws ArrayIndexOutOfBoundsException.
     */
    public final Object elementAt(final int n) {
        synchronized (this) {
            return super.elementAt(n);
        }
    }
    
    /**
     * n may equal size(), which appends the element; a larger n throws.
     */
    public final void insertElementAt(final Object o, final int n) {
        synchronized (this) {
            super.insertElementAt(o, n);
        }
    }
    
    public final void removeAllElements() {
        synchronized (this) {
            super.removeAllElements();
        }
    }
    
    /**
     * Removes only the first element that is equal to o and returns false when there is none.
     */
    public final boolean removeElement(final Object o) {
        synchronized (this) {
            return super.removeElement(o);
        }
    }
    
    public final void removeElementAt(final int n) {
        synchronized (this) {
            super.removeElementAt(n);
        }
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(26);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
