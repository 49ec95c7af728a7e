/*
 * Declares the hooks that a concrete screen must supply: a per-tick update, painting onto an lcdui
 * Graphics, and handlers for key press, key release, pointer press, drag and a move to a point,
 * each given key codes or coordinates.
 */
package app.dispatch;

import javax.microedition.lcdui.Graphics;

// Display/rendering base
public abstract class Painter {

    static {
        Static.regClass(77);
        cinitclone();
    }

    public static void cinitclone() {}

    protected abstract void update();

    protected abstract void paint(Graphics g);

    protected abstract void onKey(int code);

    protected abstract void onRelease(int gameKey);

    protected abstract void onPointer(int x, int y);

    protected abstract void onDrag(int x, int y);

    protected abstract void moveTo(int x, int y);

    public static void clears() {}
}
