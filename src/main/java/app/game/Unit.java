/*
 * Tracks one unit's position, timer and frame, advances them per call, and draws one cell of an
 * image chosen by mode. Both update and draw branch on MainAccessors.modeOf; update reads the tick
 * from ValueAccessors and the index from GuardedAccessors, while draw places the cell at
 * GuardedAccessors.getX and getY. The static accessors act only when a check value from another
 * class has the required sign, else 0, null or nothing.
 */
package app.game;

import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.StringTable;
import main.Board;
import main.StringTable2;
import main.StringDecoder;
import main.MainAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.EncodedStrings;
import unnamed.StringDecoder2;

public final class Unit
{
    private int posX;
    private int posY;
    private int posZ;
    public int  timer = 0;
    private int frame = 0;

    public Unit(int i, int j, int k)
    {
        posX = i;
        posY = j;
        posZ = k;
    }

    /**
     * Mode 0 sets timer to index plus 1 on every call; modes 1 to 5 set frame to tick plus 1 and
     * change timer only on even ticks; other modes change nothing. At tick 4, frame becomes 5 and
     * timer becomes index plus 1; at tick 5, frame becomes 6 and timer is kept.
     */
    public void update()
    {
        if(MainAccessors.modeOf(this) == 1)
        {
            frame = ValueAccessors.getTick(this) + 1;
            if(ValueAccessors.getTick(this) % 2 == 0)
                timer = GuardedAccessors.getIndex(this) + 1;
        } else
        if(MainAccessors.modeOf(this) == 0)
            timer = GuardedAccessors.getIndex(this) + 1;
        else
        if(MainAccessors.modeOf(this) == 2 || MainAccessors.modeOf(this) == 3 || MainAccessors.modeOf(this) == 4 || MainAccessors.modeOf(this) == 5)
        {
            frame = ValueAccessors.getTick(this) + 1;
            if(ValueAccessors.getTick(this) % 2 == 0)
                timer = GuardedAccessors.getIndex(this) + 1;
        }
    }

    /**
     * Each mode has its own image and cell size, offset by index times the cell step: mode 0 is 3
     * by 3, mode 1 is 20 by 20, mode 2 is 14 by 15, modes 3 and 4 are 8 by 8, and mode 5 is 14 by
     * 14. Modes 2 to 5 shift the target by 20 and 4; other modes draw nothing.
     */
    public void draw(ScaledGraphics g)
    {
        if(MainAccessors.modeOf(this) == 0)
            Board.drawRegion(g, encodedImageAltGuarded(), 0, GuardedAccessors.getIndex(this) * 3, 3, 3, 0, GuardedAccessors.getX(this), GuardedAccessors.getY(this), 0);
        else
        if(MainAccessors.modeOf(this) == 1)
            Board.drawRegion(g, decoder2ImageAltGuarded(), 0, GuardedAccessors.getIndex(this) * 20, 20, 20, 0, GuardedAccessors.getX(this), GuardedAccessors.getY(this), 33);
        else
        if(MainAccessors.modeOf(this) == 2)
            Board.drawRegion(g, stringTable2ImageGuarded(), 0, GuardedAccessors.getIndex(this) * 15, 14, 15, 0, GuardedAccessors.getX(this) + 20, GuardedAccessors.getY(this) + 4, 20);
        else
        if(MainAccessors.modeOf(this) == 3)
            Board.drawRegion(g, encodedImageGuarded(), 0, GuardedAccessors.getIndex(this) << 3, 8, 8, 0, GuardedAccessors.getX(this) + 20, GuardedAccessors.getY(this) + 4, 20);
        else
        if(MainAccessors.modeOf(this) == 4)
            Board.drawRegion(g, decoder2ImageGuarded(), 0, GuardedAccessors.getIndex(this) << 3, 8, 8, 0, GuardedAccessors.getX(this) + 20, GuardedAccessors.getY(this) + 4, 20);
        else
        if(MainAccessors.modeOf(this) == 5)
            Board.drawRegion(g, stringTableImageGuarded(), 0, GuardedAccessors.getIndex(this) * 14, 14, 14, 0, GuardedAccessors.getX(this) + 20, GuardedAccessors.getY(this) + 4, 20);
    }

    static
    {
        Static.regClass(150);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}

	/**
	 * Returns posZ only when Board.boardCheck1 is not positive and, in getPosZ,
	 * Engine.engineCheck1 is not positive; otherwise 0.
	 */
	public static int guardedPosZ(Object obj) {
		int __v = 0;
		if (!(Board.boardCheck1()>0)) {
		__v = getPosZ(((Unit)(obj)));
		}
		return __v;
		}

	/**
	 * Returns frame only when Engine.engineCheck2 is not positive here and
	 * ValueAccessors.valueCheck is not negative in getFrame; otherwise 0.
	 */
	public static int guardedFrame(Object obj) {
		int __v = 0;
		if (!(Engine.engineCheck2()>0)) {
		__v = getFrame(((Unit)(obj)));
		}
		return __v;
		}

	public static int getPosZ(Object obj) {
		int __v = 0;
		if (!(Engine.engineCheck1()>0)) {
		__v = ((Unit)(obj)).posZ;
		}
		return __v;
		}

	/**
	 * Returns posY only when Board.boardCheck1 is negative and GuardedAccessors2.guard2Check1 is
	 * not positive.
	 */
	public static int guardedPosYNeg(Object obj) {
		int __v = 0;
		if ((Board.boardCheck1()<0)) {
		__v = guardedPosY(((Unit)(obj)));
		}
		return __v;
		}

	public static int guardedPosY(Object obj) {
		int __v = 0;
		if (!(GuardedAccessors2.guard2Check1()>0)) {
		__v = ((Unit)(obj)).posY;
		}
		return __v;
		}

	public static int getPosX(Object obj) {
		int __v = 0;
		if (!(Board.boardCheck2()<0)) {
		__v = ((Unit)(obj)).posX;
		}
		return __v;
		}

	/**
	 * Returns posX only when Board.boardCheck1 is negative and Board.boardCheck2 is not negative.
	 */
	public static int guardedPosX(Object obj) {
		int __v = 0;
		if ((Board.boardCheck1()<0)) {
		__v = getPosX(((Unit)(obj)));
		}
		return __v;
		}

	public static int getFrame(Object obj) {
		int __v = 0;
		if (!(ValueAccessors.valueCheck()<0)) {
		__v = ((Unit)(obj)).frame;
		}
		return __v;
		}

	/**
	 * Draws only when Board.boardCheck3 and Board.boardCheck2 are both positive.
	 */
	public static void drawImageRegionIfPositive(Object g, Object src, int x, int y, int w, int h, int tx, int ty, int flags, int anchor) {
		if ((Board.boardCheck3()>0)) {
		drawImageRegion(((ScaledGraphics)(g)), ((Image)(src)), x, y, w, h, tx, ty, flags, anchor);
		}
		}

	public static void drawImageRegion(Object g, Object src, int x, int y, int w, int h, int tx, int ty, int flags, int anchor) {
		if ((Board.boardCheck2()>0)) {
		((ScaledGraphics)(g)).drawRegion(((Image)(src)), x, y, w, h, tx, ty, flags, anchor);
		}
		}

	/**
	 * Each image getter returns null when its check fails; draw uses StringTable for mode 5,
	 * StringDecoder2 for modes 1 and 4, EncodedStrings for modes 0 and 3, and StringTable2 for
	 * mode 2.
	 */
	public static Image stringTableImageGuarded() {
		Image __v = null;
		if ((Engine.engineCheck1()<0)) {
		__v = StringTable.stringTableImage();
		}
		return __v;
		}

	public static Image decoder2ImageAltGuarded() {
		Image __v = null;
		if (!(BitUtil.bitCheck1()<0)) {
		__v = StringDecoder2.decoder2ImageAlt();
		}
		return __v;
		}

	public static Image decoder2ImageGuarded() {
		Image __v = null;
		if ((StringDecoder.decoderCheck1()<0)) {
		__v = StringDecoder2.decoder2Image();
		}
		return __v;
		}

	public static Image encodedImageGuarded() {
		Image __v = null;
		if (!(GuardedAccessors2.guard2Check1()<0)) {
		__v = EncodedStrings.encodedImage();
		}
		return __v;
		}

	public static Image stringTable2ImageGuarded() {
		Image __v = null;
		if ((Engine.engineCheck1()<0)) {
		__v = StringTable2.stringTable2Image();
		}
		return __v;
		}

	public static Image encodedImageAltGuarded() {
		Image __v = null;
		if ((MainAccessors.guardCount()>0)) {
		__v = EncodedStrings.encodedImageAlt();
		}
		return __v;
		}

	}
