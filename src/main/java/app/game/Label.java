/*
 * Holds a caption, a short origin point and a visibility flag; the class registers under id 135.
 */
package app.game;

public final class Label
{
    public short   originX;
    public short   originY;
    public boolean visible;
    public String  caption;


    public Label(String s, short word0, short word1)
    {
        // New labels start hidden whatever the arguments.
        visible = false;
        originX = word0;
        originY = word1;
        caption = s;
    }

    static
    {
        Static.regClass(135);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
