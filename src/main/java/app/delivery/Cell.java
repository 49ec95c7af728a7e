/*
 * Plain record of a cell's sprite, dir and lane, stored as one short and two bytes; its static
 * block passes 57 to Static.regClass.
 */
package app.delivery;

public final class Cell
{
    public short sprite;
    public byte dir;
    public byte lane;
    
    public static void clears() {
    }
    
    static {
        Static.regClass(57);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
