/*
 * Holds a message body, title and int code; registers under id 60.
 */
package app.game;

public final class Message2
{
    public String body;
    public String title;
    public int code;

    static
    {
        Static.regClass(60);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
