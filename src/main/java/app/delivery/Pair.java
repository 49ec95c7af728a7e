/*
 * Holds two SyncList references, first and second.
 */
package app.delivery;

public final class Pair {
    public SyncList first = new SyncList();
    public SyncList second = new SyncList();

    static {
        Static.regClass(175);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * The arguments replace both default lists, so either field is null if null is passed in.
     */
    public Pair(SyncList a, SyncList b) {
        this.first = a;
        this.second = b;
    }

    public static void clears() {
    }
}
