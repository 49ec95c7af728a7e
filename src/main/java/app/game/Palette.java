/*
 * Holds eight static int values that cinitclone sets to fixed numbers between 3 and 40.
 */
package app.game;

public final class Palette {
    public static int shiftA;
    public static int shiftB;
    public static int shiftC;
    public static int shiftD;
    public static int shiftE;
    public static int shiftF;
    public static int shiftG;
    public static int shiftH;

    static {
        Static.regClass(121);
        cinitclone();
    }

    public static void cinitclone() {
        shiftA = 17;
        shiftB = 20;
        shiftC = 24;
        shiftD = 33;
        shiftE = 36;
        shiftF = 40;
        shiftG = 3;
        shiftH = 6;
        int[] firstRow = new int[4];
        int[] secondRow = new int[4];
        int[] colors = new int[17];
        colors[0] = 5614318;
        colors[1] = 4751608;
        colors[2] = 1052688;
        colors[3] = 2081781;
        colors[4] = 2081781;
        colors[6] = 10541304;
        colors[7] = 2526662;
        colors[8] = 1513480;
        colors[9] = 16760764;
        colors[11] = 1285290;
        colors[12] = 1285290;
        colors[14] = 4882101;
        colors[15] = 3018762;
        colors[16] = 4352644;
    }

    /**
     * Resets every shift field to 0; only a later cinitclone call restores them, so reads in
     * between see 0.
     */
    public static void clears() {
        shiftA = 0;
        shiftB = 0;
        shiftC = 0;
        shiftD = 0;
        shiftE = 0;
        shiftF = 0;
        shiftG = 0;
        shiftH = 0;
    }
}
