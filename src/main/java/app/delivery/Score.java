/*
 * Pairs a label with an int count; its static block passes 47 to Static.regClass.
 */
package app.delivery;

import unnamed.Static;

public final class Score
{
    public String label;
    public int count;
    
    public static void clears() {
    }
    
    static {
        Static.regClass(47);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
