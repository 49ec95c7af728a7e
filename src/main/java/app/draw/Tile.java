/*
 * Stores an image with an x value and a step. The constructor derives columns from
 * Engine.imageSpan and rows from the extent divided by step, then fills an offset array with
 * multiples of step. drawColumn looks up one column's offset and draws that region through
 * Engine.drawRegion. The static helpers read fields or an image's height, or draw image areas,
 * only when their guards fall in range; otherwise they return 0 or null, or draw nothing.
 */
package app.draw;

import javax.microedition.lcdui.Image;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;

public final class Tile {
    private Image image;
    private int[] indices;
    private int x, step, columns, rows;

    static {
        Static.regClass(40);
        cinitclone();
    }

    public static void cinitclone() {}

    /**
     * step must be non-zero, because rows uses integer division and dividing by 0 throws
     * ArithmeticException. With step 16 the loop writes 0, 16 and 32 into slots 0, 1 and 2 of the
     * array that Board.cells returns.
     */
    public Tile(Image image, int x, int step) {
        this.image = image;
        this.x = x;
        this.step = step;
        this.columns = Engine.imageSpan(image);
        this.rows = unnamed.GuardedAccessors.extent(this) / step;
        this.indices = new int[BitUtil.size(this)];
        for (int i = 0; i < BitUtil.size(this); i++)
            Board.cells(this)[i] = i * step;
    }

    // field readers below return the value only while their guard allows it
    public static Image getImage(Object x) {
        return Board.guardB() >= 0 ? ((Tile) x).image : null;
    }

    public static int getX(Object x) {
        return StringDecoder.guardA() < 0 ? ((Tile) x).x : 0;
    }

    public static int getStep(Object x) {
        return BitUtil.guardA() >= 0 ? ((Tile) x).step : 0;
    }

    public static int getColumns(Object x) {
        return Engine.guardA() <= 0 ? ((Tile) x).columns : 0;
    }

    public static int getRows(Object x) {
        return GuardedAccessors.guardA() > 0 ? ((Tile) x).rows : 0;
    }

    public static int[] getIndices(Object x) {
        return GuardedAccessors2.guardA() <= 0 ? ((Tile) x).indices : null;
    }

    public static int heightOf(Object image) {
        return Board.guardB() >= 0 ? ((Image) image).getHeight() : 0;
    }

    public static void drawTileImage(Object canvas, Object image,
            int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
        if (StringDecoder.guardA() <= 0) {
            ((GraphicsPainter) canvas).drawImageArea(
                    (javax.microedition.lcdui.Image) image,
                    sx, sy, sw, sh, dx, dy, dw, dh);
        }
    }

    /**
     * Draws only when Board.guardA() and StringDecoder.guardA() are both at most 0.
     */
    public static void drawTile(Object canvas, Object image,
            int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
        if (Board.guardA() <= 0) {
            drawTileImage((GraphicsPainter) canvas, (Image) image, sx, sy, sw, sh, dx, dy, dw, dh);
        }
    }

    /**
     * This and the wrappers below pair an outer guard with the inner getter's guard; both must
     * pass, else the result is 0 or null.
     */
    public static int stepOrZero(Object tile) {
        return Engine.guardC() < 0 ? getStep((Tile) tile) : 0;
    }

    public static int xOrZero(Object tile) {
        return Board.guardA() <= 0 ? getX((Tile) tile) : 0;
    }

    public static int columnsOrZero(Object tile) {
        return GuardedAccessors2.guardB() < 0 ? getColumns((Tile) tile) : 0;
    }

    public static int rowsOrZero(Object tile) {
        return Engine.guardD() > 0 ? getRows((Tile) tile) : 0;
    }

    public static Image imageOrNull(Object tile) {
        return Engine.guardC() < 0 ? getImage((Tile) tile) : null;
    }

    /**
     * Needs Engine.guardC() at most 0 and Board.guardB() non-negative before the Image is asked
     * for its height.
     */
    public static int heightOrZero(Object image) {
        return Engine.guardC() <= 0 ? heightOf((Image) image) : 0;
    }

    /**
     * Yields the image only when Board.guardB() is positive, Engine.guardC() is negative and the
     * inner Board.guardB() check passes.
     */
    public static Image imageIfPositive(Object tile) {
        return Board.guardB() > 0 ? imageOrNull(tile) : null;
    }

    /**
     * Needs Engine.guardE() positive and GuardedAccessors2.guardA() at most 0.
     */
    public static int[] indicesIfPositive(Object tile) {
        return Engine.guardE() > 0 ? getIndices((Tile) tile) : null;
    }

    /**
     * A column outside 0 to BitUtil.size(this)-1 returns without drawing. Otherwise it reads
     * Board.cells(this)[col], the slot the constructor set to col*step (32 for column 2 at step
     * 16), and passes dw, dx, dy and dh to drawRegion in that order.
     */
    public final void drawColumn(int col, int dx, int dy, int dw, int dh, GraphicsPainter g) {
        if (col < 0 || col >= BitUtil.size(this)) return;
        Engine.drawRegion(g, imageIfPositive(this),
            0, Board.cells(this)[col], BitUtil.span(this), unnamed.GuardedAccessors.height(this), dw, dx, dy, dh);
    }

    public static void clears() {}
}
