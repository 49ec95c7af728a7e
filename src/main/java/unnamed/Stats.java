package unnamed;

/**
 * One falling weather item: position in tenths of a pixel (hp, mp), level (defense), frame count
 * (exp), sideways speed (attack) and current frame (bonus).
 */
public final class Stats {
    public int hp;
    public int mp;
    public int defense;
    public int exp;
    /**
     * attack is set to 0 explicitly; defense, exp and bonus start at 0 by default.
     */
    public int attack = 0;
    public int bonus;

    static {
        Static.regClass(98);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }

    public Stats(int hp, int mp) {
        // Only the position is set here. Level, frame count, speed and frame all start at 0.
        this.hp = hp;
        this.mp = mp;
    }
}
