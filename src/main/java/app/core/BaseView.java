/*
 * Abstract base for a screen. Subclasses receive key events by key code and pointer events by x/y,
 * and supply a per-frame update and a paint onto a Graphics.
 */
package app.core;

import javax.microedition.lcdui.Graphics;

public abstract class BaseView {

    protected abstract void keyPressed(int keyCode);
    protected abstract void keyReleased(int keyCode);
    protected abstract void pointerPressed(int x, int y);
    protected abstract void pointerReleased(int x, int y);
    protected abstract void pointerDragged(int x, int y);
    protected abstract void update();
    protected abstract void paint(Graphics g);
    
 static {
Static.regClass(77);
cinitclone();
}
public static void cinitclone(){
}
public static void clears(){
}
}
