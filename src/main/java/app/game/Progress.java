/*
 * Mutable progress record with a completion flag and a maxLevel that defaults to 3.
 */
package app.game;

public final class Progress {
    public int current;
    public int total;
    public int mark;
    public boolean complete;
    public int maxLevel = 3;

    static {
        Static.regClass(126);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public Progress(int current, int total) {
        this.current = current;
        this.total = total;
        // mark starts equal to total, e.g. new Progress(2, 10) gives mark 10, and complete starts
        // false.
        this.mark = total;
        complete = false;
    }

    public static void clears() {
    }
}
