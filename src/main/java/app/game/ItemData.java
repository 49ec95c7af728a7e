/*
 * Describes an item: caption, amount, power, cost, a kind byte, string tags and an array of
 * CacheEntry effects.
 */
package app.game;

public final class ItemData {
    public String caption;
    public int amount;
    public int power;
    public int cost;
    public byte kind;
    public String[] tags;
    public CacheEntry[] effects;

    static {
        Static.regClass(81);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
