/*
 * Drives a screen with three soft keys (left, center and right) in a bar along the bottom of the
 * board. isPointerHit decides which key rectangle the pointer is over and whether a given sprite
 * is the one bound to that key, recording the key in the shared static activeButton. updateInputs
 * consumes the matching key flags or presses, resets activeButton and clears the bound sprite.
 * renderFrame resets the origin and clip, may draw a notice line, then draws the soft-key sprites.
 * The remaining static helpers each run one call only when a global state check passes, and
 * otherwise return null, 0 or nothing.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import unnamed.PhaseTracker;
import main.ValueAccessors;

public class GameScreen3
{
	public static int itemCount;
	public static int scaledSize;
	public static int barHeight;
	// soft key under the pointer: -1 none, 0 left, 1 center, 2 right
	public static int activeButton;
	/**
	 * Handed out only through loadCodes, and only while BitUtil reports a positive code count.
	 */
	private static short[] codes;
	public Sprite primaryMenu;
	public Sprite secondaryMenu;
	public Sprite helpMenu;
	
	static
	{
		Static.regClass(20);
		cinitclone();
	}
	
	public static void cinitclone()
	{
		codes = (new short[] {1092, 1119, 1068, 1088, 1468, 6895, 1122, 1131, 1078, 1068, 850, 7613, 868, 975, 7476, 1007});
		// Both values are derived once at class initialization. For example, with a base size of
		// 3, scaledSize becomes 210.
		itemCount = Engine.countOf(GameState.getDefault()) + 8;
		scaledSize = GuardedAccessors.getBaseSize() * 70;
		barHeight = 22;
		// Starting at -1 means no soft key is highlighted until isPointerHit finds the pointer
		// inside one.
		activeButton = -1;
	}
	
	/**
	 * Replaces the initial bar height of 22 with 26 for a wide layout or 24 otherwise, so it must
	 * run after cinitclone to take effect.
	 */
	public static void chooseLayoutMode()
	{
		if (GuardedAccessors.isWideLayout())
		{
			barHeight = 26;
		}
		else
		{
			barHeight = 24;
		}
	}
	
	public void update()
	{
		
	}
	
	/**
	 * Returns true only when the pointer is inside a soft-key rectangle, the sprite is the one
	 * bound to that key, isReady holds and the pointer is down. Each rectangle is one button width
	 * wide and spans from 5 above the row to 5 below the board bottom. With boardHeight 300 and
	 * rowHeight 20, the top is 275 and the height is 30. activeButton is set whenever the pointer
	 * is inside a key, even if the result is false.
	 */
	public static boolean isPointerHit(Sprite sprite)
	{
		boolean miss = false;
		boolean result;
		// A null sprite can never match a key.
		if (sprite == null)
		{
			result = miss;
		}
		else if (GuardedAccessors2.getSpriteFlag(sprite) != 0 && GuardedAccessors2.getSpriteCode(sprite) != 0)
		{
			result = ValueAccessors.isSpriteInside(sprite);
		}
		else if (ValueAccessors.getSelected() != null)
		{
			// The shift binds after the subtraction, so the center x is (width - buttonWidth) / 2.
			// With width 240 and buttonWidth 80, x is 80.
			if (Engine.findSprite(ValueAccessors.getSelected()) != null && ValueAccessors.inRect(Engine.getWidth() - GuardedAccessors.getButtonWidth() >> 1, Board.getBoardHeight() - BitUtil.getRowHeight() - 5, GuardedAccessors.getButtonWidth(), BitUtil.getRowHeight() + 10))
			{
				activeButton = 1;
				if (sprite == Engine.findSprite(ValueAccessors.getSelected()) && ValueAccessors.isReady() && GuardedAccessors.isPointerDown())
				{
					return true;
				}
			}
			
			if (GuardedAccessors.getLeftSprite(ValueAccessors.getSelected()) != null && ValueAccessors.inRect(0, Board.getBoardHeight() - BitUtil.getRowHeight() - 5, GuardedAccessors.getButtonWidth(), BitUtil.getRowHeight() + 10))
			{
				activeButton = 0;
				if (sprite == GuardedAccessors.getLeftSprite(ValueAccessors.getSelected()) && ValueAccessors.isReady() && GuardedAccessors.isPointerDown())
				{
					return true;
				}
			}
			
			result = miss;
			if (BitUtil.getBackSprite(ValueAccessors.getSelected()) != null)
			{
				result = miss;
				// The right key's left edge is width minus buttonWidth, which is 160 for the
				// numbers above.
				if (ValueAccessors.inRect(Engine.getWidth() - GuardedAccessors.getButtonWidth(), Board.getBoardHeight() - BitUtil.getRowHeight() - 5, GuardedAccessors.getButtonWidth(), BitUtil.getRowHeight() + 10))
				{
					activeButton = 2;
					// Either the selection's back sprite or the focus's next sprite is accepted
					// here. Any other sprite returns false, with activeButton already set to 2.
					if (sprite != BitUtil.getBackSprite(ValueAccessors.getSelected()))
					{
						result = miss;
						if (sprite != GameState.getNextSprite(ValueAccessors.getFocus()))
						{
							return result;
						}
					}
					
					result = miss;
					if (ValueAccessors.isReady())
					{
						result = miss;
						if (GuardedAccessors.isPointerDown())
						{
							result = true;
						}
					}
				}
			}
		}
		else
		{
			// With no selection, the keys are bound to the current sprite's own sprites. The left
			// key uses getSpriteOf, the right key uses getRelated, and the center key uses
			// getSpriteTarget.
			if (sprite == GuardedAccessors.getSpriteOf(Board.getCurrentSprite()) && ValueAccessors.inRect(0, Board.getBoardHeight() - BitUtil.getRowHeight() - 5, GuardedAccessors.getButtonWidth(), BitUtil.getRowHeight() + 10))
			{
				activeButton = 0;
				if (ValueAccessors.isReady() && GuardedAccessors.isPointerDown())
				{
					return true;
				}
			}
			
			if (sprite == Engine.getRelated(Board.getCurrentSprite()) && ValueAccessors.inRect(Engine.getWidth() - GuardedAccessors.getButtonWidth(), Board.getBoardHeight() - BitUtil.getRowHeight() - 5, GuardedAccessors.getButtonWidth(), BitUtil.getRowHeight() + 10))
			{
				activeButton = 2;
				if (ValueAccessors.isReady() && GuardedAccessors.isPointerDown())
				{
					return true;
				}
			}
			
			// The center key also accepts any sprite while a hover sprite exists.
			if (sprite != GuardedAccessors.getSpriteTarget(Board.getCurrentSprite()))
			{
				result = miss;
				if (Board.getHoverSprite() == null)
				{
					return result;
				}
			}
			
			result = miss;
			if (ValueAccessors.inRect(Engine.getWidth() - GuardedAccessors.getButtonWidth() >> 1, Board.getBoardHeight() - BitUtil.getRowHeight() - 5, GuardedAccessors.getButtonWidth(), BitUtil.getRowHeight() + 10))
			{
				activeButton = 1;
				result = miss;
				if (ValueAccessors.isReady())
				{
					result = miss;
					if (GuardedAccessors.isPointerDown())
					{
						result = true;
					}
				}
			}
		}
		
		return result;
	}
	
	public void onLeave()
	{
		
	}
	
	public void onKey(int who)
	{
		
	}
	
	public void renderFrame(ScaledGraphics g)
	{
		// Undoes any translation still on the graphics object so drawing starts at the top-left.
		// It then clips to the full width and one pixel past the board height.
		Board.translate(g, -Board.getOriginX(g), -Board.getOriginY(g));
		Board.clipRect(g, 0, 0, Engine.getWidth(), Board.getBoardHeight() + 1);
		Engine.beginFrame(g);
		// The notice appears only for a Config sprite. Its text is a decoded prefix followed by a
		// suffix decoded from one of two seed sets, chosen by local mode. The combined text's
		// width is passed to drawLabel with the fixed values 5, 145 and 0.
		if (Board.getCurrentSprite() instanceof Config && GuardedAccessors.getNotice() != null)
		{
			BitmapFont font = GameState.getFont();
			short[] keyCodes = GuardedAccessors.getKeyCodes();
			int key = GameState.keyOf(GuardedAccessors.getKeyIndex());
			StringBuilder question = new StringBuilder(BitUtil.decodeText(keyCodes, 0x1abde7 ^ GameState.keyOf(ValueAccessors.getPrefixStartSeed()), 0x1ac26a ^ GameState.keyOf(ValueAccessors.getPrefixLengthSeed()), key ^ 0x1abe92));
			String suffix;
			if (ValueAccessors.isLocalMode())
			{
				short[] keyCodes1 = GuardedAccessors.getKeyCodes();
				int key1 = GameState.keyOf(GuardedAccessors2.getTextCode());
				suffix = Engine.decodeString(keyCodes1, 0x1abe6c ^ GameState.keyOf(ValueAccessors.getLocalStartSeed()), 0x1ac23d ^ GameState.keyOf(BitUtil.getKeySeed()), key1 ^ 0x1ac6da);
			}
			else
			{
				short[] keyCodes1 = GuardedAccessors.getKeyCodes();
				int key1 = GameState.keyOf(GameState.getRemoteKeySeed());
				suffix = ValueAccessors.decodeChars(keyCodes1, 0x1aa7cc ^ GameState.keyOf(BitUtil.getRemoteStartSeed()), 0x1ac5c9 ^ GameState.keyOf(GuardedAccessors2.getTextCode()), key1 ^ 0x1aa85a);
			}
			
			ValueAccessors.drawLabel(font, g, GameState.widthOf(Engine.appendText(question, suffix)), 5, 145, 0, GameState.getAlignment());
		}
		
		// Only one set of key sprites is drawn, picked in priority order: the hover sprite first,
		// then the focus's owned sprites, then this screen's own three when nothing is selected
		// and the target is not hidden.
		if (Board.getHoverSprite() != null)
		{
			GuardedAccessors.drawSpriteAt(g, null, GameState.getIndexOf(Board.getHoverSprite()), null);
		}
		else if (GameState.isOwned(ValueAccessors.getFocus()))
		{
			GuardedAccessors.drawSpriteAt(g, GuardedAccessors2.getSpriteOwner(ValueAccessors.getFocus()), GameState.getSpriteX(ValueAccessors.getFocus()), GameState.getNextSprite(ValueAccessors.getFocus()));
		}
		else if (ValueAccessors.getSelected() == null && !GuardedAccessors2.isHidden(ValueAccessors.getTarget()))
		{
			GuardedAccessors.drawSpriteAt(g, GuardedAccessors.getSpriteOf(this), GuardedAccessors.getSpriteTarget(this), Engine.getRelated(this));
		}
	}
	
	public void updateInputs()
	{
		// Flags 5, 12 and 13 map to the center, left and right keys. A press of the bound sprite
		// triggers the same path. Each flag is cleared first so the same trigger does not fire
		// again on the next call.
		if (Engine.getFlags()[5] || GameState.wasPressed(GuardedAccessors.getSpriteTarget(Board.getCurrentSprite())))
		{
			Engine.getFlags()[5] = false;
			activeButton = -1;
			main.App.actionPending = false;
			if (GuardedAccessors.getSpriteTarget(this) != null)
			{
				GuardedAccessors2.clearSprite(GuardedAccessors.getSpriteTarget(this));
			}
		}
		
		if (Engine.getFlags()[12] || GameState.wasPressed(GuardedAccessors.getSpriteOf(Board.getCurrentSprite())))
		{
			Engine.getFlags()[12] = false;
			activeButton = -1;
			main.App.actionPending = false;
			// When the focus is owned, the focus's owner sprite is cleared instead of this
			// screen's left sprite.
			if (GameState.isOwned(ValueAccessors.getFocus()))
			{
				if (GuardedAccessors2.getSpriteOwner(ValueAccessors.getFocus()) != null)
				{
					GuardedAccessors2.clearSprite(GuardedAccessors2.getSpriteOwner(ValueAccessors.getFocus()));
				}
			}
			else if (GuardedAccessors.getSpriteOf(this) != null)
			{
				GuardedAccessors2.clearSprite(GuardedAccessors.getSpriteOf(this));
			}
		}
		
		if (Engine.getFlags()[13] || GameState.wasPressed(Engine.getRelated(Board.getCurrentSprite())))
		{
			Engine.getFlags()[13] = false;
			activeButton = -1;
			main.App.actionPending = false;
			if (GameState.isOwned(ValueAccessors.getFocus()))
			{
				if (GameState.getNextSprite(ValueAccessors.getFocus()) != null)
				{
					GuardedAccessors2.clearSprite(GameState.getNextSprite(ValueAccessors.getFocus()));
				}
			}
			else if (Engine.getRelated(this) != null)
			{
				GuardedAccessors2.clearSprite(Engine.getRelated(this));
			}
		}
	}
	
	public void showScreen()
	{
		// The cache and BitUtil state are reset before the current sprite is bound. After that,
		// this screen becomes App.currentScreen and the screen flag is set.
		GuardedAccessors2.clearCache();
		BitUtil.reset();
		if (Board.getCurrentSprite() != null)
		{
			Board.bindSprite(Board.getCurrentSprite());
		}
		
		main.App.currentScreen = this;
		BitUtil.setFlag(BitUtil.getScreenKey(), true);
	}
	
	public static short[] getCodes()
	{
		short[] result;
		// Codes are returned only when both the glyph count and the code count are positive;
		// otherwise the result is null.
		if (Board.getGlyphCount() > 0)
		{
			result = loadCodes();
		}
		else
		{
			result = null;
		}
		
		return result;
	}
	
	public static short[] loadCodes()
	{
		short[] result;
		if (BitUtil.getCodeCount() > 0)
		{
			result = codes;
		}
		else
		{
			result = null;
		}
		
		return result;
	}
	
	public static String decodeRange(Object data, int start, int end, int step)
	{
		String result;
		if (Engine.getStateLevel() <= 0)
		{
			// The cast requires data to be a short array, or a ClassCastException is thrown.
			// decodeNamed and readKeyString make the same cast.
			result = GameState.decodeArray((short[]) data, start, end, step);
		}
		else
		{
			result = null;
		}
		
		return result;
	}
	
	public static int computeCode(Object o)
	{
		int computeCode;
		// Returns 0 whenever the flag code is zero or positive.
		if (Board.getFlagCode() < 0)
		{
			computeCode = Board.computeCode(o);
		}
		else
		{
			computeCode = 0;
		}
		
		return computeCode;
	}
	
	public static String decodeNamed(Object data, int offset, int size, int key)
	{
		String result;
		if (GuardedAccessors2.getStatus() <= 0)
		{
			result = Board.decodeRange((short[]) data, offset, size, key);
		}
		else
		{
			result = null;
		}
		
		return result;
	}
	
	public static void setFullScreen(Object display, boolean fullscreen)
	{
		// The cast requires display to be a GameCanvas.
		if (PhaseTracker.getPhase() < 0)
		{
			((GameCanvas) display).setFullScreenMode(fullscreen);
		}
	}
	
	public static String readKeyString(Object data, int start, int end, int key)
	{
		String result;
		if (Engine.getMode() > 0)
		{
			result = GuardedAccessors.decodeSub((short[]) data, start, end, key);
		}
		else
		{
			result = null;
		}
		
		return result;
	}
	
	public static void applyFullScreen(Object display, boolean fullscreen)
	{
		// Full-screen mode changes only if this state check and the phase check in setFullScreen
		// both pass.
		if (Engine.getStateLevel() <= 0)
		{
			setFullScreen((GameCanvas) display, fullscreen);
		}
	}
	
	public static void clears()
	{
		itemCount = 0;
		scaledSize = 0;
		barHeight = 0;
		// This sets activeButton to 0, not the -1 used elsewhere for no key, until cinitclone or
		// an input reset runs.
		activeButton = 0;
		codes = null;
	}
}
