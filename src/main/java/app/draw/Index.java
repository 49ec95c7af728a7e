/*
 * Holds short keys, Rect and Mesh arrays, and two times: lastTime starts at 0 and startTime at
 * GuardedAccessors.timeNow() for each instance.
 */
package app.draw;

import main.GuardedAccessors;

public final class Index {
    public short[] keys;
    public Rect[] entries;
    public Mesh[] blocks;

    public long lastTime = 0;
    public long startTime = GuardedAccessors.timeNow();

    static {
        Static.regClass(59);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
