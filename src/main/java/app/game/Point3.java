/*
 * Holds three short coordinates plus flag and tag bytes.
 */
package app.game;

public final class Point3
{
    public short x, y, z;
    public byte  flagBits;
    public byte  tag;


    /**
     * Arguments are rotated: Point3(1, 2, 3) gives x 3, y 1, z 2; the short casts wrap larger
     * values.
     */
    public Point3(int i, int j, int k)
    {
        flagBits = 0;
        x = (short)k;
        y = (short)i;
        z = (short)j;
    }

    static
    {
        Static.regClass(4);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
