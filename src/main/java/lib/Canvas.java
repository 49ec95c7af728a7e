package lib;

import javax.microedition.lcdui.Graphics;

/** MIDP Canvas whose key and paint events reach the game canvas's leyPressed, leyReleased and PAINT. */
public abstract class Canvas extends javax.microedition.lcdui.Canvas {
    protected abstract void leyPressed(int keyCode);

    protected abstract void leyReleased(int keyCode);

    protected abstract void PAINT(Graphics g);

    protected void keyPressed(int keyCode) {
        leyPressed(keyCode);
    }

    protected void keyReleased(int keyCode) {
        leyReleased(keyCode);
    }

    protected void paint(Graphics g) {
        PAINT(g);
    }
}
