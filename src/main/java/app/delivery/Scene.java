/*
 * Abstract base for scenes that update and render onto ScaledGraphics, with four static lists
 * shared by every scene.
 */
package app.delivery;

public abstract class Scene {

    public static SyncList idle;
    public static SyncList active;
    public static SyncList paused;
    public static SyncList done;

    static {
        Static.regClass(152);
        cinitclone();
    }

    /**
     * Runs at class load and can run again after clears to give each list a new, empty instance.
     */
    public static void cinitclone() {
        idle = new SyncList();
        active = new SyncList();
        paused = new SyncList();
        done = new SyncList();
    }

    public abstract void update();
    public abstract void render(ScaledGraphics g);

    /**
     * After this each list stays null until cinitclone runs again, and using one in between throws
     * NullPointerException.
     */
    public static void clears() {
        idle = null;
        active = null;
        paused = null;
        done = null;
    }
}
