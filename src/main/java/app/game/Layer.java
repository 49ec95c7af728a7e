/*
 * Holds byte data and two short index arrays, x and y; registers under id 12.
 */
package app.game;

public final class Layer
{
    public byte  data[];
    public short xIndex[];
    public short yIndex[];

    static
    {
        Static.regClass(12);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
