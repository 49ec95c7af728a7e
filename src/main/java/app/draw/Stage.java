/*
 * Abstract base for stages with update and render hooks; four shared static Animations are created
 * when the class loads.
 */
package app.draw;

public abstract class Stage {
    public static Animation first;
    public static Animation second;
    public static Animation third;
    public static Animation fourth;

    static {
        Static.regClass(152);
        cinitclone();
    }

    public static void cinitclone() {
        first = new Animation();
        second = new Animation();
        third = new Animation();
        fourth = new Animation();
    }

    public abstract void update();
    public abstract void render(GraphicsPainter g);

    /**
     * After this runs, all four fields stay null until cinitclone runs again.
     */
    public static void clears() {
        first = null;
        second = null;
        third = null;
        fourth = null;
    }
}
