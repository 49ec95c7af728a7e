/*
 * Holds a cached image with an expiry time; loadedAt is stamped from MainAccessors.currentTime()
 * when each instance is created.
 */
package app.game;

import javax.microedition.lcdui.Image;

import main.MainAccessors;

public final class ImageCache
{
    public Image cachedImage;
    public long  expiresAt;
    public long  loadedAt = MainAccessors.currentTime();

    static
    {
        Static.regClass(108);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
