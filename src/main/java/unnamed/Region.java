/*
 * A width, height, top and left box; loading registers class 87.
 */
package unnamed;

public final class Region
{
    public int width, height, top, left;

    static
    {
        Static.regClass(87);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
