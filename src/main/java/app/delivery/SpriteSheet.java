/*
 * Data holder for a sprite sheet: frame total, column and row counts, raw data, frame rectangles,
 * sequences, a byte grid, path, size, an array of MIDP Images, flags and layer.
 */
package app.delivery;

import javax.microedition.lcdui.Image;

public final class SpriteSheet
{
    public short total;
    public byte cols;
    public byte rows;
    public byte[] data;
    public Rect[] frames;
    public Skin[] sequences;
    public byte[][] grid;
    public String path;
    public int size;
    public Image[] images;
    public byte flags;
    public byte layer;
    
    public static void clears() {
    }
    
    /**
     * Only layer is set, to 0, which is already its default, and every array field starts null.
     */
    public SpriteSheet() {
        super();
        this.layer = 0;
    }
    
    static {
        Static.regClass(7);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
