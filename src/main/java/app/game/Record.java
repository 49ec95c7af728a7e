/*
 * Holds a record name, id and size; registers under id 154.
 */
package app.game;

public final class Record
{
    public String recordName;
    public int recordId;
    public int recordSize;

    static
    {
        Static.regClass(154);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
