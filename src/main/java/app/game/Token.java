package app.game;

public final class Token
{
    public String text;
    public byte   kind;

    /**
     * kind is stored as given; no range is checked.
     */
    public Token(String s, byte byte0)
    {
        text = s;
        kind = byte0;
    }

    static
    {
        Static.regClass(72);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
