/*
 * Keeps a sheet image with frame width and height and draws one indexed frame through
 * Engine.drawTile. The constructor fills the table Board.getOffsets returns, which drawFrame later
 * reads. The static accessors return a field or forward a call only when a check value from
 * another class has the required sign, else 0, null or nothing; some chain, so every check on the
 * path must pass.
 */
package app.game;

import javax.microedition.lcdui.Image;

import main.Engine;
import main.Board;
import main.StringDecoder;
import main.MainAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

public final class Sprite
{
    private Image sheet;
    private int sprite_width;
    private int sprite_height;
    private int sheetWidth;
    private int frameCount;
    private int offsets[];


    public Sprite(Image image, int i, int j)
    {
        sheet = image;
        sprite_width = i;
        sprite_height = j;
        sheetWidth = Engine.imageWidth(image);

        // Integer division drops any remainder, so a value of 100 with height 16 gives 6; a height
        // of 0 throws ArithmeticException.
        frameCount  = GuardedAccessors.getSheetSize(this) / j;

        offsets = new int[BitUtil.getCount(this)];

        // Entry k holds k times the frame height, so height 16 yields 0, 16, 32 and so on; the
        // bound is re-read from BitUtil.getCount each pass.
        for(int k = 0; k < BitUtil.getCount(this); k++)
            Board.getOffsets(this)[k] = k * j;

    }

    /**
     * Indexes below 0 or at or above BitUtil.getCount draw nothing; otherwise the offset for i,
     * BitUtil.getFrameWidth and GuardedAccessors.getRowHeight go to Engine.drawTile with j, k, l
     * and i1.
     */
    public void drawFrame(int i, int j, int k, int l, int i1, ScaledGraphics g)
    {
        if(i < 0 || i >= BitUtil.getCount(this))
            return;
        else
            Engine.drawTile(g, sheetChecked(this), 0, Board.getOffsets(this)[i], BitUtil.getFrameWidth(this), GuardedAccessors.getRowHeight(this), l, j, k, i1);
    }

    static
    {
        Static.regClass(40);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}

	/**
	 * Returns sprite_width only when Board.boardCheck1 is not positive and, inside getSpriteWidth,
	 * StringDecoder.decoderCheck1 is negative; otherwise 0.
	 */
	public static int guardedSpriteWidth(Object obj) {
		int __v = 0;
		if (!(Board.boardCheck1()>0)) {
		__v = getSpriteWidth(((Sprite)(obj)));
		}
		return __v;
		}

	public static void drawImageRegionGuarded(Object g, Object src, int x, int y, int w, int h, int tx, int ty, int flags, int anchor) {
		if (!(Board.boardCheck1()>0)) {
		drawImageRegionSafe(((ScaledGraphics)(g)), ((Image)(src)), x, y, w, h, tx, ty, flags, anchor);
		}
		}

	public static Image guardedSheet(Object obj) {
		Image __v = null;
		if ((Board.boardCheck2()>=0)) {
		__v = ((Sprite)(obj)).sheet;
		}
		return __v;
		}

	public static int spriteHeightIfNeg(Object obj) {
		int __v = 0;
		if ((Engine.engineCheck4()<0)) {
		__v = getSpriteHeight(obj);
		}
		return __v;
		}

	public static int frameCountIfPositive(Object obj) {
		int __v = 0;
		if ((Engine.engineCheck3()>0)) {
		__v = getFrameCount(obj);
		}
		return __v;
		}

	public static void drawImageRegionSafe(Object g, Object src, int x, int y, int w, int h, int tx, int ty, int flags, int anchor) {
		if (!(StringDecoder.decoderCheck1()>0)) {
		((ScaledGraphics)(g)).drawRegion(((Image)(src)), x, y, w, h, tx, ty, flags, anchor);
		}
		}

	public static int[] offsetsOf(Object obj) {
		int[] __v = null;
		if (!(GuardedAccessors2.guard2Check1()>0)) {
		__v = ((Sprite)(obj)).offsets;
		}
		return __v;
		}

	public static int imageHeightChecked(Object obj) {
		int __v = 0;
		if (!(Engine.engineCheck4()>0)) {
		__v = imageHeight(obj);
		}
		return __v;
		}

	/**
	 * Returns the sheet only if Board.boardCheck2 is above 0 here, Engine.engineCheck4 is below 0
	 * in sheetOrNull, and Board.boardCheck2 is at least 0 in guardedSheet; any failure yields
	 * null.
	 */
	public static Image sheetChecked(Object obj) {
		Image __v = null;
		if ((Board.boardCheck2()>0)) {
		__v = sheetOrNull(obj);
		}
		return __v;
		}

	public static int[] guardedOffsets(Object obj) {
		int[] __v = null;
		if ((Engine.engineCheck5()>0)) {
		__v = offsetsOf(obj);
		}
		return __v;
		}

	public static int getSpriteWidth(Object obj) {
		int __v = 0;
		if ((StringDecoder.decoderCheck1()<0)) {
		__v = ((Sprite)(obj)).sprite_width;
		}
		return __v;
		}

	/**
	 * Casts obj to Image, not Sprite, so callers must pass the image itself; a Sprite throws
	 * ClassCastException.
	 */
	public static int imageHeight(Object obj) {
		int __v = 0;
		if (!(Board.boardCheck2()<0)) {
		__v = ((Image)(obj)).getHeight();
		}
		return __v;
		}

	public static int getSheetWidth(Object obj) {
		int __v = 0;
		if (!(Engine.engineCheck1()>0)) {
		__v = ((Sprite)(obj)).sheetWidth;
		}
		return __v;
		}

	public static int getFrameCount(Object obj) {
		int __v = 0;
		if ((MainAccessors.guardCount()>0)) {
		__v = ((Sprite)(obj)).frameCount;
		}
		return __v;
		}

	public static int getSpriteHeight(Object obj) {
		int __v = 0;
		if (!(BitUtil.bitCheck1()<0)) {
		__v = ((Sprite)(obj)).sprite_height;
		}
		return __v;
		}

	public static Image sheetOrNull(Object obj) {
		Image __v = null;
		if ((Engine.engineCheck4()<0)) {
		__v = guardedSheet(obj);
		}
		return __v;
		}

	public static int sheetWidthIfNeg(Object obj) {
		int __v = 0;
		if ((GuardedAccessors2.guard2Check2()<0)) {
		__v = getSheetWidth(((Sprite)(obj)));
		}
		return __v;
		}

	}
