/*
 * Forwards the create-character screen's reads to Engine, MenuScreen2, GameConfig and App, and
 * returns five fixed gate values (1, 0, 1, -1, 0). Drawing calls pass their arguments on
 * unchanged. getKeyStates hands out App.keyFlags itself, so any write to that array reaches every
 * reader of the shared key state.
 */
package main;

/** Forwarders and guards of the create-character screen. */
public class GameContext {
    public static int getGateA() {
        return 1;
    }

    public static int getGateB() {
        return 0;
    }

    public static int getGateC() {
        return 1;
    }

    public static int getGateD() {
        return -1;
    }

    public static int getGateE() {
        return 0;
    }

    public static int getScreenWidth() {
        return Engine.getWidth();
    }

    public static unnamed.MenuScreen2 getScreenInstance() {
        return unnamed.MenuScreen2.guardedScrambledText();
    }

    /**
     * Returns the screen's helpMenu field as stored, with no fallback when it is null.
     */
    public static unnamed.Sprite getRightSprite(unnamed.GameScreen3 screen) {
        return screen.helpMenu;
    }

    /** The hair style chosen. */
    public static int getSubLevel() {
        return unnamed.MenuScreen2.guardedSelectedSub();
    }

    /** The highlighted row: 0 name, 1 gender, 2 hair style. */
    public static int getMenuIndex() {
        return unnamed.MenuScreen2.getHighlight();
    }

    public static unnamed.Grid[] getGrids() {
        return Engine.grids();
    }

    public static void drawImage(unnamed.ScaledGraphics g, int id, int x, int y, int transform, int anchor) {
        Engine.drawImage(g, id, x, y, transform, anchor);
    }

    public static int imageWidth(unnamed.Entry cell) {
        return Engine.cellWidth(cell);
    }

    /** Anchor of the row markers: centred on their point. */
    public static int getFontAnchor() {
        return javax.microedition.lcdui.Graphics.VCENTER | javax.microedition.lcdui.Graphics.HCENTER;
    }

    /**
     * Reads GameConfig.height, which GuardedAccessors.setDimensions writes together with the
     * width.
     */
    public static int getScrollValue() {
        return unnamed.GameConfig.height;
    }

    /** A row's box outline. */
    public static void drawBox(int x, int y, int width, int height, unnamed.ScaledGraphics g) {
        g.drawScaledRect(x, y, width, height);
    }

    /**
     * Same decoder call as the other classes' StringDecoder forwarders; despite its name, it
     * returns the decoded text.
     */
    public static String buildKey(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    /**
     * Hands the exception to Engine.logError without rethrowing it, so the caller carries on after
     * the failure.
     */
    public static void handleError(Exception e) {
        Engine.logError(e);
    }

    public static boolean[] getKeyStates() {
        return App.keyFlags;
    }
}
