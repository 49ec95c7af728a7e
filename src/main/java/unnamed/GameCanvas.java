/*
 * Game canvas that passes platform input and paint callbacks to the session from
 * Engine.getSession, and runs a timed update loop in run. Key events pass their key codes through
 * unchanged. Pointer events first turn pixel coordinates into cells by dividing by
 * ValueAccessors.cellSize. paint hands its Graphics to Board.paintBoard. The loop keeps ticking
 * while Board.isRunning() holds. The static helpers at the end form chains of one or two calls;
 * each step tests a level value from another class before casting its Object argument and calling
 * a ScreenView, Displayable or Canvas method.
 */
package unnamed;

import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

import javax.microedition.lcdui.Canvas;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

/** Самое важное. Где управляем ходом игры и отрисовываем графику */
public final class GameCanvas extends Canvas implements Runnable {
    /**
     * Becomes true only after run has finished its first 10 ms pause; clears sets it back to
     * false.
     */
    public static boolean running;
    /**
     * Read only through modeOf; starts at 1 and the constructor sets it to 1 again.
     */
    public int mode = 1;
    /**
     * Assigned only in getInstance when no current canvas is reported, and set to null by clears.
     */
    public static GameCanvas instance;
    public ScreenView session;

    static {
        Static.regClass(75);
        cinitclone();
    }

    public static void cinitclone() {}

    public GameCanvas() {
        BitUtil.enable(this, true);
        mode = 1;
        ScaledGraphics.state = 1;
    }

    /**
     * Resets only the static fields; a loop already in run keeps going, because its condition is
     * Board.isRunning(), not running.
     */
    public static void clears() {
        running = false;
        instance = null;
    }

    /**
     * Builds a canvas only when BitUtil.currentCanvas() is null, then returns
     * BitUtil.currentCanvas() again instead of the instance field, so the result is whatever
     * BitUtil reports after construction.
     */
    public static GameCanvas getInstance() {
        if (BitUtil.currentCanvas() == null) instance = new GameCanvas();
        return BitUtil.currentCanvas();
    }

    /** Высота при масштабе 1, иначе 0 */
    public final int getGridHeight() {
        // Calls unnamed.GuardedAccessors here, not the imported main.GuardedAccessors, which run
        // also uses for clock and frame-budget values.
        return ValueAccessors.cellSize(this) == 1 ? unnamed.GuardedAccessors.computeGridHeight(this) : 0;
    }

    /** Ширина при масштабе 1, иначе 0 */
    public final int getGridWidth() {
        return ValueAccessors.cellSize(this) == 1 ? Board.gridWidth(this) : 0;
    }

    @Override
    protected final void keyPressed(int keyCode) {
        Engine.pressKey(Engine.getSession(this), keyCode);
    }

    @Override
    protected final void keyReleased(int keyCode) {
        ValueAccessors.releaseKey(Engine.getSession(this), keyCode);
    }

    @Override
    protected final void paint(Graphics g) {
        Board.paintBoard(Engine.getSession(this), g);
    }

    @Override
    public final void run() {
        try {
            if (false) {
                throw (InterruptedException) null;
            }
            // Waits 10 ms before setting running and entering the loop.
            unnamed.GuardedAccessors.pause(10L);
        } catch (InterruptedException e) {}
        running = true;
        // Each pass times one tick and sleeps for what is left of GuardedAccessors.frameBudget().
        // With a 40 ms budget, a 15 ms tick sleeps 25 ms; a 50 ms tick still sleeps 1 ms, so the
        // thread yields on every pass.
        while (Board.isRunning()) 
            try {
                long t = GuardedAccessors.clockNow();
                unnamed.GuardedAccessors.tick(Engine.getSession(this));
                long elapsed = GuardedAccessors.clockNow() - t;
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    unnamed.GuardedAccessors.pause(elapsed < GuardedAccessors.frameBudget() ? GuardedAccessors.frameBudget() - elapsed : 1L);
                } catch (InterruptedException e) {}
            } catch (Exception e) {
                // An exception from a tick causes a one-second back-off and is then logged, so a
                // failure that repeats is logged at most about once per second.
                try {
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    unnamed.GuardedAccessors.pause(1000L);
                } catch (InterruptedException e1) {
                    // An interrupt during the back-off is logged first; the tick's own exception
                    // is logged after it.
                    Engine.logError(e1);
                }
                Engine.logError(e);
            }
    }

    protected final void pointerPressed(int x, int y) {
        // Pixels become cell indices by integer division, which truncates. With a cell size of 2,
        // a press at (101, 40) reaches the session as cell (50, 20).
        int cellX = x / ValueAccessors.cellSize(this), cellY = y / ValueAccessors.cellSize(this);
        ValueAccessors.pressAt(Engine.getSession(this), cellX, cellY);
    }

    protected final void pointerDragged(int x, int y) {
        int cellX = x / ValueAccessors.cellSize(this), cellY = y / ValueAccessors.cellSize(this);
        // Same cell conversion as pointerPressed, sent to Engine.dragAt.
        Engine.dragAt(Engine.getSession(this), cellX, cellY);
    }

    protected final void pointerReleased(int x, int y) {
        int cellX = x / ValueAccessors.cellSize(this), cellY = y / ValueAccessors.cellSize(this);
        // Same cell conversion, sent to BitUtil.handleRelease.
        BitUtil.handleRelease(Engine.getSession(this), cellX, cellY);
    }

    /**
     * In every helper below, a failed level test makes a getter return 0 and a void method do
     * nothing. Here the height is read only when Engine.checkLevel() is positive and
     * ValueAccessors.heightGate() is positive.
     */
    public static int heightGuarded(Object screen) {
        return Engine.checkLevel() > 0 ? heightOf((Displayable) screen) : 0;
    }

    /**
     * update runs only when Board.boardState() is negative and Board.boardLevel() is at most zero.
     */
    public static void updateGuarded(Object session) {
        if (Board.boardState() < 0) updateChecked((ScreenView) session);
    }

    public static void updateChecked(Object session) {
        if (Board.boardLevel() <= 0) ((ScreenView) session).update();
    }

    public static void keyPressedGuarded(Object session, int keyCode) {
        // onKey is reached only when gateA() is at most zero and heightGate() is not negative.
        if (unnamed.GuardedAccessors2.gateA() <= 0) keyPressedChecked((ScreenView) session, keyCode);
    }

    public static int modeGuarded(Object canvas) {
        // Yields the mode field only when Engine.levelB() is negative and BitUtil.flagLevel() is
        // positive.
        return Engine.levelB() < 0 ? modeOf((GameCanvas) canvas) : 0;
    }

    public static void pointerReleasedChecked(Object session, int x, int y) {
        if (Engine.inputLevel() < 0) ((ScreenView) session).onRelease(x, y);
    }

    public static void pointerPressedGuarded(Object session, int x, int y) {
        // onPointer is reached only when Board.boardState() is negative and
        // StringDecoder.decodeLevel() is at most zero.
        if (Board.boardState() < 0) pointerPressedChecked((ScreenView) session, x, y);
    }

    public static void setFullScreenChecked(Object canvas, boolean enabled) {
        if (GuardedAccessors.modeLevel() > 0) ((Canvas) canvas).setFullScreenMode(enabled);
    }

    public static void pointerReleasedGuarded(Object session, int x, int y) {
        if (Engine.checkLevel() >= 0) pointerReleasedChecked((ScreenView) session, x, y);
    }

    public static int modeOf(Object canvas) {
        return BitUtil.flagLevel() > 0 ? ((GameCanvas) canvas).mode : 0;
    }

    public static void keyReleasedChecked(Object session, int keyCode) {
        if (BitUtil.flagLevel() >= 0) ((ScreenView) session).onKeyRelease(keyCode);
    }

    public static void pointerPressedChecked(Object session, int x, int y) {
        if (StringDecoder.decodeLevel() <= 0) ((ScreenView) session).onPointer(x, y);
    }

    public static void paintChecked(Object session, Object g) {
        if (unnamed.GuardedAccessors2.gateB() <= 0) ((ScreenView) session).paint((Graphics) g);
    }

    public static void setFullScreenGuarded(Object canvas, boolean enabled) {
        // Full-screen mode changes only when both Board.screenLevel() and
        // GuardedAccessors.modeLevel() are positive.
        if (Board.screenLevel() > 0) setFullScreenChecked((Canvas) canvas, enabled);
    }

    public static void paintGuarded(Object session, Object g) {
        // The session paints only when Board.boardState() and gateB() are both at most zero.
        if (Board.boardState() <= 0) paintChecked((ScreenView) session, (Graphics) g);
    }

    public static void pointerDraggedGuarded(Object session, int x, int y) {
        // moveTo is reached only when Board.screenLevel() is positive and decodeLevel() is
        // negative.
        if (Board.screenLevel() > 0) pointerDraggedChecked((ScreenView) session, x, y);
    }

    public static void pointerDraggedChecked(Object session, int x, int y) {
        if (StringDecoder.decodeLevel() < 0) ((ScreenView) session).moveTo(x, y);
    }

    public static int heightOf(Object screen) {
        return ValueAccessors.heightGate() > 0 ? ((Displayable) screen).getHeight() : 0;
    }

    public static void keyPressedChecked(Object session, int keyCode) {
        if (ValueAccessors.heightGate() >= 0) ((ScreenView) session).onKey(keyCode);
    }

    public static int widthGuarded(Object screen) {
        // Width is read only when Engine.levelB() and gateB() are both at most zero.
        return Engine.levelB() <= 0 ? widthOf((Displayable) screen) : 0;
    }

    public static void keyReleasedGuarded(Object session, int keyCode) {
        // onKeyRelease runs only when Engine.levelD() is at most zero and BitUtil.flagLevel() is
        // not negative.
        if (Engine.levelD() <= 0) keyReleasedChecked((ScreenView) session, keyCode);
    }

    public static int widthOf(Object screen) {
        return unnamed.GuardedAccessors2.gateB() <= 0 ? ((Displayable) screen).getWidth() : 0;
    }

}
