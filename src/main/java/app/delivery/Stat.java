package app.delivery;

import unnamed.Static;

/**
 * Holder for a typed, ranked amount; fields start at their Java defaults.
 */
public final class Stat
{
    public byte type;
    public byte rank;
    public int amount;
    
    public static void clears() {
    }
    
    static {
        Static.regClass(85);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
