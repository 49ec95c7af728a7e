/*
 * Abstract base for input-driven UI elements: subclasses supply update, drawing onto a plain
 * Graphics, and handlers for key press and release, pointer, drag and scroll with a direction and
 * a speed.
 */
package app.delivery;

import javax.microedition.lcdui.Graphics;

public abstract class Widget {

    static {
        Static.regClass(77);
        cinitclone();
    }

    public static void cinitclone() {
    }

    protected abstract void update();

    protected abstract void render(Graphics g);

    protected abstract void onKeyPress(int key);
    protected abstract void onKeyRelease(int key);
    protected abstract void onPointer(int x, int y);
    protected abstract void onDrag(int x, int y);
    protected abstract void onScroll(int direction, int speed);

    public static void clears() {
    }
}
