/*
 * A grid point with a column, a row, a layer, a flag byte and a mode that starts at 0.
 */
package app.delivery;

public final class Vertex {
    public short colX;
    public short rowY;
    public short layer;
    public byte flag;
    public byte mode = 0;

    static {
        Static.regClass(4);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * The arguments come in the order cy, cz, cx but go to rowY, layer and colX, and each is cast
     * to short, so 40000 becomes -25536.
     */
    public Vertex(int cy, int cz, int cx) {
        this.colX = (short) cx;
        this.rowY = (short) cy;
        this.layer = (short) cz;
    }

    public static void clears() {
    }
}
