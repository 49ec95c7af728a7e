/*
 * Data holder for a dialog: text lines, an array of choices, reward, extra, name, kind and time.
 * The single-type import makes ItemDef here mean unnamed.ItemDef, not app.delivery.ItemDef.
 */
package app.delivery;

import unnamed.ItemDef;
import unnamed.Static;

public final class Dialog
{
    public String[] lines;
    public ItemDef[] choices;
    public int reward;
    public int extra;
    public String name;
    public byte kind;
    public int time;
    
    public static void clears() {
    }
    
    static {
        Static.regClass(81);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
