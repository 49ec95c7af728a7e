package unnamed;

/**
 * A parsed effect sprite: its image regions, its layers and the frame table of layer indices,
 * with the time its data was last asked for (0 until set) and the time it was last used (stamped
 * at creation).
 */
public final class LevelData
{
    public Region regions[];
    public Layer  layers[];
    public short  table[];
    /**
     * 0 means its data has never been asked for.
     */
    public long   requestTime = 0L;
    /**
     * Stamped when the object is built, so a new entry counts as just used.
     */
    public long   lastTime    = main.GuardedAccessors.currentTime();

    static
    {
        Static.regClass(59);
        cinitclone();
    }
    public static void cinitclone(){}
    public static void clears(){}
}
