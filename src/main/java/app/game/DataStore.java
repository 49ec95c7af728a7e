/*
 * Holds one store's state as public fields: a SyncVector, header and buffer bytes, four page
 * slots, a chunk array, count, version and a loaded flag. Loading the class registers it under id
 * 71.
 */
package app.game;

public final class DataStore
{
    public SyncVector state     = new SyncVector();
    public byte     header[];
    public byte     buffer[];
    public byte     pages[][]   = new byte[4][];
    public Draw     chunks[];
    public int      count;
    public int      version;
    public boolean  loaded      = false;

    public DataStore()
    {
        new SyncVector();
    }

    static
    {
        Static.regClass(71);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
