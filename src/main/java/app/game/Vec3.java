/*
 * Holds three public int components; the class registers under id 148.
 */
package app.game;

public final class Vec3
{
    public int vx;
    public int vy;
    public int vz;

    static
    {
        Static.regClass(148);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
