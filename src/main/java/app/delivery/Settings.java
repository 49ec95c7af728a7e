/*
 * Global sound switch that is true once the class loads and false after clears.
 */
package app.delivery;

import unnamed.Static;

public final class Settings {
    public static boolean soundOn;

    public static void clears() {
        soundOn = false;                  // Reset to false
    }

    static {
        Static.regClass(93);
        cinitclone();
    }

    /**
     * The static block runs this, so soundOn is already true before any caller reads it.
     */
    public static void cinitclone() {
        soundOn = true;
    }


}
