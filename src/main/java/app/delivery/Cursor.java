/*
 * Holds a cursor's index and its active and ready flags.
 */
package app.delivery;

public final class Cursor
{
    public int index;
    public boolean active;
    public boolean ready;
    
    static {
        Static.regClass(102);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public Cursor() {
        super();
        // index starts at -1 and active at false, while ready keeps the Java default of false.
        this.index = -1;
        this.active = false;
    }
    
    public static void clears() {
    }
}
