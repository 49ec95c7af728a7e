/*
 * Plain record of a sprite id, direction and lane; loading it registers class 57.
 */
package unnamed;

public final class Entry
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
