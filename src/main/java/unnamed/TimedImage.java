package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A cached image with two times: lastTime, when it was last asked for (0 until set), and interval,
 * when it was last used (stamped at creation).
 */
public final class TimedImage
{
    public Image image;
    public long  lastTime;
    /**
     * Stamped when the object is created. lastTime stays 0 until it is set.
     */
    public long  interval = main.GuardedAccessors.currentTime();

    static
    {
        // Registers id 108 with Static when the class loads.
        Static.regClass(108);
        cinitclone();
    }
    public static void cinitclone(){}
    public static void clears(){}
}
