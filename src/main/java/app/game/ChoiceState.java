/*
 * Tracks a selection: whether it is enabled, the chosen index, which starts at -1, outside any
 * array index, and a changed flag.
 */
package app.game;

public final class ChoiceState {
    public boolean enabled;
    public int selectedIndex = -1;
    public boolean changed = false;

    static {
        Static.regClass(102);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
