/*
 * Describes an item entry: id, amount, maximum, level, price, stackable flag and label. The
 * six-argument constructor maps a small type code to an item id and copies the other arguments
 * into fields; it never sets price, which stays 0.
 */
package app.game;

public final class Item2
{
    public int itemId;
    public int amount;
    public int maxAmount;
    public int level;
    public int price;
    public boolean stackable;
    public String label;

    public Item2()
    {
    }

    public Item2(int i, int j, int k, String s, int l, boolean flag)
    {
        // Codes 0 to 6 each pick a fixed id, for example 3 gives 643; any other code leaves itemId
        // at its default 0.
        switch (i)
        {
        case 0: // '\0'
            itemId = 647;
            break;

        case 1: // '\001'
            itemId = 1182;
            break;

        case 2: // '\002'
            itemId = 1181;
            break;

        case 3: // '\003'
            itemId = 643;
            break;

        case 4: // '\004'
            itemId = 645;
            break;

        case 5: // '\005'
            itemId = 676;
            break;

        case 6: // '\006'
            itemId = 1119;
            break;
        }

        amount  = j;
        maxAmount = k;
        label   = s;
        level   = l;
        stackable   = flag;
    }

    static
    {
        Static.regClass(30);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
