/*
 * Groups segment rectangles, faces and indices with two times; endTime comes from Mode.startTick()
 * at construction, while startTime stays 0.
 */
package app.delivery;

import main.Mode;

public final class Level {
    public Rect[] segments;
    public Skin[] faces;
    public short[] indices;
    public long startTime = 0;
    public long endTime = Mode.startTick();

    static {
        Static.regClass(59);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
