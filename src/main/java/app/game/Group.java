/*
 * Holds a count and an array of Vec3 members; the class registers under id 155.
 */
package app.game;

public final class Group
{
    public int  count;
    public Vec3 members[];

    static
    {
        Static.regClass(155);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
