/*
 * Abstract base for objects that subclasses update and draw each frame; it also holds four shared
 * static vectors, created at class init and set to null by clears.
 */
package unnamed;

public abstract class Widget {
    public abstract void update();
    public abstract void draw(ScaledGraphics g);

    public static SyncVector widgets;
    public static SyncVector overlays;
    public static SyncVector pending;
    public static SyncVector dirty;

    public static void clears() { widgets = null; overlays = null; pending = null; dirty = null; }
    static { Static.regClass(152); cinitclone(); }
    public static void cinitclone() { widgets = new SyncVector(); overlays = new SyncVector(); pending = new SyncVector(); dirty = new SyncVector(); }
}
