/*
 * Draws single tiles by index from a sheet image divided into equal tile rows. The constructor
 * stores the sheet, origin and tile size, and reads the sheet width. It then divides a height by
 * the tile size to get the count and fills an offsets table with each tile's starting row.
 * drawTile checks the index, looks up the offset and passes it with the sheet to
 * Engine.drawTileRaw. Fields are read through static accessors that return the field, or 0 or
 * null, depending on a guard check.
 */
package app.core;

import javax.microedition.lcdui.Image;

import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.FieldAccessors;
import unnamed.CacheAccessors;

public final class TileStrip {
    private Image sheet;
    private int originX;
    private int tileSize;
    private int sheetWidth;
    private int[] offsets;
    private int count;

    /**
     * The fields are assigned before the accessor calls below read this object. The count is
     * FieldAccessors.getSheetHeight divided by tileSize, rounded down: a height of 100 with
     * 16-pixel tiles gives 6 tiles at offsets 0, 16, ..., 80. A tileSize of 0 throws
     * ArithmeticException.
     */
    public TileStrip(Image sheet, int ox, int tileSize) {
        this.sheet = sheet;
        this.originX = ox;
        this.tileSize = tileSize;
        this.sheetWidth = Engine.getImageWidth(sheet);
        this.count = FieldAccessors.getSheetHeight(this) / tileSize;
        this.offsets = new int[BitUtil.getCount(this)];
        for (int i = 0; i < BitUtil.getCount(this); i++) {
            Board.getOffsets(this)[i] = i * tileSize;
        }
    }

    /**
     * The bounds check keeps the offsets lookup in range as long as BitUtil.getCount matches the
     * array length. An index equal to the count draws nothing.
     */
    public final void drawTile(int index, int dstX, int dstY, int transform, int anchor, GraphicsWrapper g) {
        if (index < 0 || index >= BitUtil.getCount(this)) return;
        Engine.drawTileRaw(g, getSheetImageGuarded(this), 0, Board.getOffsets(this)[index], BitUtil.getWidth(this), FieldAccessors.getStride(this), transform, dstX, dstY, anchor);
    }

    /**
     * Each accessor casts to TileStrip and returns the field only when its guard holds, otherwise
     * 0 or null, so callers must handle those defaults.
     */
    public static Image getSheet(Object o) {
        return Board.guardSign() >= 0 ? ((TileStrip) o).sheet : null;
    }

    public static int getCount(Object o) {
        return GuardedAccessors.guardValue() > 0 ? ((TileStrip) o).count : 0;
    }

    public static int getSheetWidth(Object o) {
        return Engine.guardValue() <= 0 ? ((TileStrip) o).sheetWidth : 0;
    }

    public static int getOriginX(Object o) {
        return StringDecoder.guardValue() < 0 ? ((TileStrip) o).originX : 0;
    }

    public static int getTileSize(Object o) {
        return BitUtil.guardValue() >= 0 ? ((TileStrip) o).tileSize : 0;
    }

    public static int[] getOffsets(Object o) {
        return CacheAccessors.guardValue() <= 0 ? ((TileStrip) o).offsets : null;
    }
    
 static {
Static.regClass(40);
cinitclone();
}
public static void cinitclone(){
}
public static void clears(){
}
public static void drawImageTo(Object gro, Object img, int srcX, int srcY, int width, int height, int transform, int dstX, int dstY, int anchor) {
 if ((StringDecoder.guardValue() <= 0)) {
 ((GraphicsWrapper )gro).drawImageClipped(((Image )img), srcX, srcY, width, height, transform, dstX, dstY, anchor);
 }
}

/**
 * Draws only when Board.guardValue() is at most 0 and then StringDecoder.guardValue() is also at
 * most 0 inside drawImageTo.
 */
public static void drawImageToGuarded(Object gro, Object img, int srcX, int srcY, int width, int height, int transform, int dstX, int dstY, int anchor) {
 if ((Board.guardValue() <= 0)) {
 drawImageTo((GraphicsWrapper )gro, (Image )img, srcX, srcY, width, height, transform, dstX, dstY, anchor);
 }
}

/**
 * Reaching originX this way needs Board.guardValue() at most 0 and then StringDecoder.guardValue()
 * negative; otherwise it returns 0.
 */
public static int guardedOriginX(Object o) {
return (Board.guardValue() <= 0) ? getOriginX((TileStrip )o) : 0;
}

public static Image getSheetImage(Object o) {
return (Engine.guardState() < 0) ? getSheet((TileStrip )o) : null;
}

public static int guardedTileSize(Object o) {
return (Engine.guardState() < 0) ? getTileSize((TileStrip )o) : 0;
}

public static int guardedCount(Object o) {
return (Engine.guardLimit() > 0) ? getCount((TileStrip )o) : 0;
}

/**
 * drawTile gets its sheet through this chain: Board.guardSign() must be positive, then
 * Engine.guardState() negative, then Board.guardSign() non-negative in getSheet. If any check
 * fails, drawTileRaw receives null.
 */
public static Image getSheetImageGuarded(Object o) {
return (Board.guardSign() > 0) ? getSheetImage((TileStrip )o) : null;
}

/**
 * Uses the Image's own getHeight; the argument must be an Image when the guard passes.
 */
public static int getImageHeight(Object img) {
return (Board.guardSign() >= 0) ? ((Image )img).getHeight() : 0;
}

public static int[] getOffsetsGuarded(Object o) {
return (Engine.guardMode() > 0) ? getOffsets((TileStrip )o) : null;
}

/**
 * Returns 0 unless Engine.guardState() is at most 0 and Board.guardSign() is non-negative, so 0
 * can mean either a failed check or an empty image.
 */
public static int getImageHeightGuarded(Object img) {
return (Engine.guardState() <= 0) ? getImageHeight((Image )img) : 0;
}

/**
 * Gives 0 unless CacheAccessors.guardSign() is negative and Engine.guardValue() is at most 0.
 */
public static int guardedSheetWidth(Object o) {
return (CacheAccessors.guardSign() < 0) ? getSheetWidth((TileStrip )o) : 0;
}

}
