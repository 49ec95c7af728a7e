/*
 * BubbleField is a widget that spawns a batch of Stats particles over the play area, moves them on
 * each update and draws them from spritesheets, with the behaviour chosen by the mode given to the
 * constructor. Mode 1 gives flower-style particles that drift sideways, animate through frames and
 * are released when they leave the area. Mode 3 gives layered bubbles that sink at a speed set by
 * their level and wrap horizontally. Coordinates are kept scaled by 10 and divided by 10 before
 * comparing or drawing. The images, spritesheets and packed table are static, and every static
 * accessor returns its value only when an outside state check passes, otherwise null or 0.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.App;
import main.Board;
import main.Engine;
import main.StringDecoder;
import main.ValueAccessors;

public final class BubbleField extends Widget
{
	/**
	 * Mode chosen at construction; 1 and 3 have update and draw branches, and 2 only spawns items.
	 */
	private byte mode = 0;
	/**
	 * Requested item count as passed in, kept even when mode 1 spawns a fixed 10; countOf returns
	 * it.
	 */
	private int count = 0;
	private SyncVector group = new SyncVector();
	
	private static Spritesheet cache;
	private static Image bubbleImage;
	private static Image flowerImage;
	private static Spritesheet bigCache;
	private static short[] packedIds;
	
	static
	{
		Static.regClass(110);
		cinitclone();
	}

	public static void cinitclone()
	{
		// Returned by getPackedIds, and through pickPackedIds only when Engine.stateA is positive.
		BubbleField.packedIds = new short[] { 1207, 1261, 1207, 1260, 1261, 1249, 1277, 1260, 1206, 1256, 1270, 1279, 3223,
				3277, 3223, 3291, 3287, 3290, 3289, 3265, 3222, 3272, 3286, 3295 };
		// Both images are loaded by names decoded from the packed table
		short[] table = GuardedAccessors2.getTable();
		int key = GuardedAccessors.toKey(GuardedAccessors2.key1());
		BubbleField.bubbleImage = BubbleField.imageOf(ValueAccessors.readImageData(table, 0x1aba61 ^ GuardedAccessors.toKey(main.GuardedAccessors.getKey2()), 0x1aaf52 ^ GuardedAccessors.toKey(GuardedAccessors2.getKey3()), key ^ 0x1abe43));
		short[] table2 = GuardedAccessors2.getTable();
		int key2 = GuardedAccessors.toKey(ValueAccessors.key2());
		BubbleField.flowerImage = BubbleField.imageOf(ValueAccessors.readImageData(table2, 0x1ac5cd ^ GuardedAccessors.toKey(Engine.initKey()), 0x1abaa9 ^ GuardedAccessors.toKey(Board.getKey4()), key2 ^ 0x1aa7d9));
	}

	/**
	 * Builds the shared spritesheet for its mode on first use, then adds num particles to the
	 * widget's list. Mode 1 always spawns 10 regardless of _count. Start x is (centerX - 20 +
	 * scale((size + 40) / 5) * 5) * 10; with centerX 0, size 200 and scale returning 10, that
	 * gives (0 - 20 + 50) * 10 = 300.
	 */
	public BubbleField(byte _mode, int _count)
	{
		this.mode = _mode;
		this.count = _count;
		int num = _count;
		switch (_mode)
		{
		case 1:
			if (GuardedAccessors2.getGraphics() == null)
			{
				BubbleField.cache = new Spritesheet(pickFlowerIfReady(), 16, 10);
			}
			num = 10;
			break;
		case 2:
		{
			break;
		}
		case 3:
			if (BitUtil.getSprite() == null)
			{
				BubbleField.bigCache = new Spritesheet(pickBubbleOrNull(), 5, 5);
			}
			break;
		}
		for (int i = 0; i < num; i++)
		{
			Stats pt = new Stats((BitUtil.centerX() - 20 + Engine.scale((Engine.size() + 40) / 5) * 5) * 10,
					(GuardedAccessors.baseY() - 20 + Engine.scale(Board.areaHeight() / 5) * 5) * 10);
			if (_mode == 3)
			{
				// Mode 3 draws defense from a smaller range than the other modes.
				pt.defense = Engine.scale(3);
			}
			else
			{
				pt.defense = Engine.scale(4);
			}
			// If scale(3) returns 2, exp becomes (2 << 2) + 16 = 24.
			pt.exp = (Engine.scale(3) << 2) + 16;
			pt.attack = Board.randomRange(-1, 1);
			// Starts each particle at its own frame so animations are not in step.
			pt.bonus = Engine.scale(GuardedAccessors.maxFrame(pt));
			GuardedAccessors.add(GuardedAccessors2.getList(this), pt);
		}
	}

	/**
	 * Re-seeds a particle's position and defense using the same scheme as the constructor, so it
	 * can be reused instead of allocated again. The y term subtracts getOffsetY where the
	 * constructor subtracts a fixed 20.
	 */
	private void resetItemState(Stats pt)
	{
		pt.hp = (BitUtil.centerX() - 20 + Engine.scale((Engine.size() + 40) / 5) * 5) * 10;
		pt.mp = (GuardedAccessors.baseY() - GuardedAccessors2.getOffsetY() + Engine.scale(Board.areaHeight() / 5) * 5) * 10;
		if (main.GuardedAccessors.getMode(this) == 3)
		{
			pt.defense = Engine.scale(3);
		}
		else
		{
			pt.defense = Engine.scale(4);
		}
	}

	@Override
	public final void update()
	{
		switch (main.GuardedAccessors.getMode(this))
		{
		case 1:
		{
			for (int i = 0; i < Engine.countOf(this); ++i)
			{
				Stats pt = (Stats) BitUtil.get(GuardedAccessors2.getList(this), i);
				// Falls one unit per tick, since 10 in scaled coordinates is one unit, and moves
				// sideways by its speed.
				pt.mp = ValueAccessors.getY(pt) + 10;
				pt.hp = Board.xOf(pt) + GuardedAccessors.speed(pt) * 10;
				final int bonus = GuardedAccessors2.getFrame(pt) + 1;
				pt.bonus = bonus;
				// The frame counter wraps to 0 at maxFrame, so it stays in 0..maxFrame-1.
				if (bonus >= GuardedAccessors.maxFrame(pt))
				{
					pt.bonus = 0;
				}
				// The bottom limit rises with lower levels: at level 1 an item is released (3 - 1)
				// * 40 = 80 units above the area's bottom edge. Items past either side margin are
				// released too.
				if (ValueAccessors.getY(pt) / 10 > GuardedAccessors.baseY() + Board.areaHeight() - (3 - main.GuardedAccessors.levelOf(pt)) * 40 || Board.xOf(pt) / 10 < BitUtil.centerX() - GuardedAccessors2.margin() || Board.xOf(pt) / 10 > BitUtil.centerX() + Engine.size() + GuardedAccessors2.margin())
				{
					GuardedAccessors.release(this, pt);
				}
			}
			break;
		}
		case 3:
		{
			for (int k = 0; k < Engine.countOf(this); ++k)
			{
				Stats pt2 = (Stats) BitUtil.get(GuardedAccessors2.getList(this), k);
				// Higher levels sink faster: level 0 moves 5 scaled units per tick and level 2
				// moves 15.
				pt2.mp = ValueAccessors.getY(pt2) + (main.GuardedAccessors.levelOf(pt2) + 1) * 5;
				// The shift binds after the addition, so this adds (level + 1) * 2.
				pt2.hp = Board.xOf(pt2) + (main.GuardedAccessors.levelOf(pt2) + 1 << 1);
				if (ValueAccessors.getY(pt2) / 10 > GuardedAccessors.baseY() + Board.areaHeight() - (3 - main.GuardedAccessors.levelOf(pt2)) * 30)
				{
					GuardedAccessors.release(this, pt2);
				}
				// Horizontal offset that shrinks as level grows; with centerX 60 and level 0 it is
				// 60 * 2 * 20 / 120 = 20, and at level 2 it is 0.
				int param = BitUtil.centerX() * (2 - main.GuardedAccessors.levelOf(pt2)) * 20 / 120;
				if (Board.xOf(pt2) / 10 + param < BitUtil.centerX() - 10)
				{
					// Wraps a bubble that drifted past the left edge to the right by the width
					// plus 20, and the next check does the reverse, so the layer scrolls without
					// gaps.
					pt2.hp = Board.xOf(pt2) + (Engine.size() + 20) * 10;
				}
				if (param + Board.xOf(pt2) / 10 > BitUtil.centerX() + Engine.size() + 10)
				{
					pt2.hp = Board.xOf(pt2) - (Engine.size() + 20) * 10;
				}
			}
			break;
		}
		}
	}

	@Override
	public final void draw(final ScaledGraphics locale)
	{
		// Undoes the view offset, then clips to the area width with 200 extra units above the top
		// so items entering from above stay visible.
		Board.translate(locale, -Board.viewX(locale), -Board.viewY(locale));
		Board.setClip(locale, 0, -200, Engine.size(), Board.areaHeight() + 200);
		switch (main.GuardedAccessors.getMode(this))
		{
		case 1:
		{
			for (int i = 0; i < Engine.countOf(this); ++i)
			{
				Stats pt = (Stats) BitUtil.get(GuardedAccessors2.getList(this), i);
				// Picks one of four sprite cells from the frame counter; with maxFrame 12, frame 7
				// gives 7 / 3 = cell 2.
				Board.drawRegion(GuardedAccessors2.getGraphics(), GuardedAccessors2.getFrame(pt) / (GuardedAccessors.maxFrame(pt) / 4), Board.xOf(pt) / 10 - BitUtil.centerX(), ValueAccessors.getY(pt) / 10 - GuardedAccessors.baseY(), 0, 3, locale);
			}
			break;
		}
		case 3:
		{
			for (int k = 0; k < Engine.countOf(this); ++k)
			{
				Stats pt2 = (Stats) BitUtil.get(GuardedAccessors2.getList(this), k);
				// Level 0 bubbles are moved but never drawn.
				if (main.GuardedAccessors.levelOf(pt2) > 0)
				{
					// Creates the shared Camera on first use, because its step value sets the
					// parallax offset.
					if (ValueAccessors.getInstance() == null)
					{
						Camera.instance = new Camera();
					}
					int param = GuardedAccessors.step(ValueAccessors.getInstance()) * (2 - main.GuardedAccessors.levelOf(pt2)) * 20 / 120;
					Board.drawRegion(BitUtil.getSprite(), main.GuardedAccessors.levelOf(pt2), param - BitUtil.centerX() + Board.xOf(pt2) / 10, ValueAccessors.getY(pt2) / 10 - GuardedAccessors.baseY(), 2, 0, locale);
				}
			}
			break;
		}
		}
	}

	/**
	 * Each static accessor below reads one external state value and returns the stored field or
	 * forwards the call when the check passes; otherwise it returns null or 0, or does nothing.
	 */
	public static short[] pickPackedIds()
	{
		if (Engine.stateA() > 0)
		{
			return getPackedIds();
		}
		return null;
	}

	public static Image pickBubble()
	{
		if (Engine.stateA() < 0)
		{
			return pickBubbleImage();
		}
		return null;
	}

	public static Image pickFlower()
	{
		if (Engine.stateB() < 0)
		{
			return pickFlowerImage();
		}
		return null;
	}

	public static Spritesheet pickBigCacheChecked()
	{
		if (GuardedAccessors2.stateE() > 0)
		{
			return null;
		}
		return BubbleField.bigCache;
	}

	public static int indexOf(final Object field)
	{
		if (Engine.stateC() >= 0)
		{
			return Board.indexOf(field);
		}
		return 0;
	}

	public static SyncVector groupOf(final Object field)
	{
		if (Engine.stateB() <= 0)
		{
			return groupOfAny((BubbleField) field);
		}
		return null;
	}

	public static int countOf(final Object field)
	{
		if (Engine.stateD() < 0)
		{
			return ((BubbleField) field).count;
		}
		return 0;
	}

	/**
	 * Passes the call on to countOf, so both of their checks must pass before the count is
	 * returned.
	 */
	public static int countOfSafe(final Object field)
	{
		if (Board.flagE() >= 0)
		{
			return countOf((BubbleField) field);
		}
		return 0;
	}

	public static Spritesheet pickCache()
	{
		if (Engine.stateC() >= 0)
		{
			return pickBigCacheChecked();
		}
		return null;
	}

	public static byte byteModeOf(final Object field)
	{
		if (Engine.stateA() > 0)
		{
			return modeOf((BubbleField) field);
		}
		return 0;
	}

	public static String subStringOf(final Object data, final int off, final int len, final int b)
	{
		if (Engine.stateB() <= 0)
		{
			return main.GuardedAccessors.subArray((short[]) data, off, len, b);
		}
		return null;
	}

	public static void resetIfReady(final Object field, final Object pNew)
	{
		if (GuardedAccessors2.flagD() < 0)
		{
			resetItemStateOf((BubbleField) field, (Stats) pNew);
		}
	}

	public static Image loadImageFor(final Object resImage)
	{
		if (Engine.stateA() < 0)
		{
			return loadImageNamed((String) resImage);
		}
		return null;
	}

	public static Image pickFlowerIfReady()
	{
		if (StringDecoder.stateG() < 0)
		{
			return pickFlower();
		}
		return null;
	}

	public static Image pickBubbleOrNull()
	{
		if (Engine.stateD() < 0)
		{
			return pickBubble();
		}
		return null;
	}

	public static byte modeOf(final Object field)
	{
		if (ValueAccessors.flagB() > 0)
		{
			return ((BubbleField) field).mode;
		}
		return 0;
	}

	/**
	 * Image loading goes through three checks, imageOf then loadImageFor then loadImageNamed,
	 * before App.readImage is called.
	 */
	public static Image imageOf(final Object resImage)
	{
		if (BitUtil.flagC() >= 0)
		{
			return loadImageFor(resImage);
		}
		return null;
	}

	public static SyncVector groupOfAny(final Object field)
	{
		if (StringDecoder.stateG() <= 0)
		{
			return ((BubbleField) field).group;
		}
		return null;
	}

	public static Image loadImageNamed(final Object resName)
	{
		if (main.GuardedAccessors.stateH() > 0)
		{
			return App.readImage((String) resName);
		}
		return null;
	}

	public static Spritesheet getCache()
	{
		if (StringDecoder.stateG() <= 0)
		{
			return BubbleField.cache;
		}
		return null;
	}

	public static Image pickBubbleImage()
	{
		if (GuardedAccessors2.stateE() >= 0)
		{
			return BubbleField.bubbleImage;
		}
		return null;
	}

	public static short[] getPackedIds()
	{
		if (StringDecoder.stateG() <= 0)
		{
			return BubbleField.packedIds;
		}
		return null;
	}

	public static Spritesheet pickBigCache()
	{
		if (Board.stateF() <= 0)
		{
			return getCache();
		}
		return null;
	}

	/**
	 * Unlike pickBubbleImage, this needs stateE to be exactly 0, not merely non-negative.
	 */
	public static Image pickFlowerImage()
	{
		if (GuardedAccessors2.stateE() == 0)
		{
			return BubbleField.flowerImage;
		}
		return null;
	}

	public static void resetItemStateOf(final Object field, final Object pNew)
	{
		if (BitUtil.flagC() >= 0)
		{
			((BubbleField) field).resetItemState((Stats) pNew);
		}
	}

	/**
	 * Nulls every static resource, so the accessors return null until cinitclone assigns them
	 * again.
	 */
	public static void clears()
	{
		cache = null;
		bigCache = null;
		bubbleImage = null;
		flowerImage = null;
		packedIds = null;
	}
}
