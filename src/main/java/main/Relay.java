/*
 * Gives the item filter list one-call access to the menu strip, the scrolling list's buffer and
 * scroll state, the pointer position kept in App, and fixed integer values. Each method forwards
 * to a single call or field and keeps no state of its own.
 */
package main;

/** Static forwarders and seeds used by the item filter list. */
public class Relay {
    public static int getSeedG() {
        return 0x1ac1ac;
    }

    public static int getSeedF() {
        return 0x1ac4a1;
    }

    public static void printLine(java.io.PrintStream out, String s) {
        out.println(s);
    }

    /** Copies n shorts from src[srcPos..] into dst[dstPos..]. */
    public static void copyArray(short[] dst, int dstPos, short[] src, int srcPos, int n) {
        // The parameters put the destination first, the reverse of System.arraycopy, so the call
        // swaps them back. A range that runs past either array throws IndexOutOfBoundsException.
        System.arraycopy(src, srcPos, dst, dstPos, n);
    }

    public static int countA() {
        return 0;
    }

    /** The in-game menu strip. */
    public static unnamed.GameBoard getRegistry() {
        return unnamed.Config.menu;
    }

    /** Shows the commands in the menu strip. */
    public static void register(unnamed.GameBoard menu, unnamed.SyncVector commands) {
        menu.setItems(commands);
    }

    public static int[] bufferOf(unnamed.ListScroller list) {
        return unnamed.ListScroller.getBuffer(list);
    }

    public static int getPointerY() {
        return App.pointerY;
    }

    public static boolean isPointerInside(int x, int y, int width, int height) {
        // Box edges run from x inclusive to x + width exclusive: with x 10 and width 5, pointer x
        // values 10 to 14 count as inside.
        return Relays.isPointerIn(x, y, width, height);
    }

    public static int scrollVelocityOf(unnamed.ListScroller list) {
        return unnamed.ListScroller.getScrollVelocity(list);
    }

    public static int scrollXTargetOf(unnamed.ListScroller list) {
        return list.scrollXTarget;
    }

    public static boolean verticalOf(unnamed.ListScroller list) {
        return unnamed.ListScroller.isVertical(list);
    }

    public static int level() {
        return 0;
    }

    public static int state() {
        return 1;
    }

    public static int status() {
        return 1;
    }

    public static int tier() {
        return 0;
    }

    public static int rank() {
        return -1;
    }
}
