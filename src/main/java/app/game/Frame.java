/*
 * Pairs an image with a long duration; loading the class registers it under id 51.
 */
package app.game;

import javax.microedition.lcdui.Image;

public final class Frame
{
    public Image image;
    public long  duration;

    static
    {
        Static.regClass(51);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
