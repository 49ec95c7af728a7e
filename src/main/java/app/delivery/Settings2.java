/*
 * Holds a single static string, kien, which cinitclone builds from a char array and clears sets to
 * null.
 */
package app.delivery;

public class Settings2
{
    public static String kien;
    
    public static void clears() {
        Settings2.kien = null;
    }
    
    static {
        Static.regClass(142);
        cinitclone();
    }
    
    public static void cinitclone() {
        // Each cinitclone call builds a new String instance from a fresh char array.
        Settings2.kien = new String(new char[] { 'g', 'a', 'm', 'e', 's', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e' });
    }
}
