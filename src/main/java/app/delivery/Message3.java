/*
 * Record of a message's text and hint with an int priority; its static block passes 65 to
 * Static.regClass.
 */
package app.delivery;

import unnamed.Static;

public final class Message3
{
    public int priority;
    public String text;
    public String hint;
    
    public static void clears() {
    }
    
    static {
        Static.regClass(65);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
