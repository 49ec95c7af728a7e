/*
 * Groups an array of Dialog entries under an int key and a name.
 */
package app.delivery;

import unnamed.Static;

public final class Group2
{
    public int key;
    public Dialog[] entries;
    public String name;
    
    public static void clears() {
    }
    
    static {
        Static.regClass(163);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
