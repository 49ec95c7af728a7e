/*
 * Holds map blocks, tile layers and flags; startTime begins at 0 while lastTime takes
 * MainAccessors.currentTime() at construction.
 */
package app.game;

import main.MainAccessors;

public final class MapData
{
    public Rect  blocks[];
    public Layer tiles[];
    public short flags[];
    public long  startTime = 0L;
    public long  lastTime  = MainAccessors.currentTime();

    static
    {
        Static.regClass(59);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
