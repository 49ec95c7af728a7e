/*
 * Holds one static flag that cinitclone sets true when the class loads and clears sets false.
 */
package app.game;

public final class GlobalFlags
{
    public static boolean enabled;

    static
    {
        Static.regClass(93);
        cinitclone();
    }
    public static void cinitclone(){enabled=true;}
public static void clears(){enabled=false;}
}
