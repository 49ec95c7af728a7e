/*
 * Static forwarders that read the size of a SyncVector, remove from it and append to it, and
 * return a TabModel's current holder.
 */
package unnamed;

public class VectorAccessors {
    public static int size(SyncVector v) {
        return v.size();
    }

    public static void removeAt(SyncVector v, int index) {
        v.removeElementAt(index);
    }

    public static void add(SyncVector v, Object o) {
        v.addElement(o);
    }

    /** The selected chat tab. */
    public static BpHolder current(TabModel model) {
        return model.getCurrent();
    }
}
