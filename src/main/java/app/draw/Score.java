/*
 * Holds points, level and a title string, all public and set by callers.
 */
package app.draw;

public final class Score {
    public int points;
    public int level;
    public String title;

    static {
        Static.regClass(154);
        cinitclone();
    }

    public static void cinitclone() {}

    public static void clears() {}
}
