package unnamed;

/**
 * An entry (unit or stack) placed in a world cell; activated and lastUseTime record its last use.
 */
public final class Unit3 {
    public boolean activated;
    /**
     * 0 until the first use is recorded.
     */
    public long lastUseTime;
    /** The skill (or stack) id. */
    public int id;
    /** Its group: 1 attack, 2 buff, 3 area, 4 item use. */
    public int group;
    /** Its index in the skill table (also the index of its icon). */
    public int index;
    /** The kind of effect (card) it puts on its user. */
    public int kind;
    /** Its cooldown in ms. */
    public int duration;
    /** How far it reaches across (x) and along (y). */
    public int sight;
    /**
     * How far it reaches along (y).
     */
    public int range;
    /** How many targets it hits at most. */
    public int capacity;
    /** The skill names, by skill index. */
    public static String[] names = new String[0];
    /** The icons of the skills, by skill index. */
    public static int[] icons = new int[256];
}
