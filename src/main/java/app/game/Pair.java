/*
 * Holds two SyncVector references that the constructor sets.
 */
package app.game;

public final class Pair
{
    public SyncVector first   = new SyncVector();
    public SyncVector second  = new SyncVector();

    public Pair(SyncVector syncvector, SyncVector syncvector1)
    {
        // These assignments replace the vectors made by the field initializers, so the arguments
        // themselves are stored, null included.
        first  = syncvector;
        second = syncvector1;
    }

    static
    {
        Static.regClass(175);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
