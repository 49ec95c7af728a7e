/*
 * Abstract base for drawable objects: subclasses supply position and state setters, a per-step
 * update, painting on a MIDP Graphics, and press, drag and release handlers.
 */
package app.game;

import javax.microedition.lcdui.Graphics;

public abstract class Renderable
{
    protected abstract void setPosition(int i, int j);

    protected abstract void setState(int i);

    protected abstract void update();

    protected abstract void paint(Graphics g);

    protected abstract void onPress(int i);

    protected abstract void onDrag(int i, int j);

    protected abstract void onRelease(int i, int j);

    static 
    {
        Static.regClass(77);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
