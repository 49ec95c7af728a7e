/*
 * Holds the items and reserve arrays of unnamed.Item together with a level value.
 */
package app.delivery;

import unnamed.Item;
import unnamed.Static;

public final class Inventory
{
    public Item[] items;
    public Item[] reserve;
    public int level;
    
    public static void clears() {
    }
    
    static {
        Static.regClass(106);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
