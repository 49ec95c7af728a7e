/*
 * Builds a menu screen that lays out seven input entries under a column of eight text labels and
 * draws them inside a scrolling panel. It also routes key and pointer input to the selected entry.
 * The constructor decodes both label arrays, builds each entry from its matching pair of labels,
 * and focuses the first entry. After that, update, updateInputs, onKey and renderFrame all share
 * the selected index and the slots array. Event 1 passes the seven entry values to setHudValues,
 * hides the menu and stops the music. Each static accessor returns a field or a helper's result
 * when its gate check holds, and 0 or null when it does not.
 */
package unnamed;

import main.App;
import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

/**
 * The constructor hands this screen to the title Sprite, and onEvent reacts only to event code 1,
 * ignoring every other code.
 */
public final class MainScreen extends GameScreen3 implements Listener {

	 static{
		// This runs before initEncodedTable, so encodedTable is already filled by the time any
		// constructor or static accessor can run.
		Static.regClass(74);
		MainScreen.initEncodedTable();
		
	 }
	/**
	 * Set by each constructor after its labels are decoded, so it holds the most recently built
	 * screen until clears sets it to null.
	 */
	public static MainScreen instance;
	/**
	 * One array shared by every instance; it is filled at class load and read through
	 * getEncodedTable.
	 */
	private static short[] encodedTable;
	public ListScroller menu;
	private int startX;
	private int spacing;
	private int height;
	private int topY;
	private int bottomY;
	private int centerX;
	/**
	 * Written by key navigation, pointer hits and the flag check in update; key navigation keeps
	 * it from 0 to labelsA.length - 1, and the top value has no slot.
	 */
	private int selected;
	/**
	 * Fixed at seven entries; onEvent reads indices 0 to 6 directly, so shrinking this array would
	 * make that event throw.
	 */
	private EntryScreen[] slots;
	/**
	 * Holds one entry per drawn row; its length sets both the wrap point for key navigation and
	 * how many rows are drawn.
	 */
	private String[] labelsA;
	/**
	 * Matched to slots by index and passed to setFlags when each slot is built.
	 */
	private String[] labelsB;

	/**
	 * The labels must be decoded before the slot loop runs, because that loop reads labelsA and
	 * labelsB by slot index.
	 */
	public MainScreen() {
		// One fewer than the eight labels, so the last label row has no entry under it.
		this.slots = new EntryScreen[7];
		// labels shown on the screen, decoded from the obfuscated string tables
		short[] table0 = BitUtil.encodedTable();
		// Every label follows the same steps: a key is read through mask, offset, length and key
		// are each XORed with a fixed constant, and one of several decode helpers is called with
		// the shared table.
		int key0 = GuardedAccessors2.mask(BitUtil.labelA0Key());
		String label0 = Board.decodeString(table0,
				0x1aa816 ^ GuardedAccessors2.mask(GuardedAccessors2.labelA0Offset()),
				0x1abe4b ^ GuardedAccessors2.mask(BitUtil.labelA0Length()), key0 ^ 0x1ac38b);
		short[] table1 = BitUtil.encodedTable();
		int key1 = GuardedAccessors2.mask(Engine.labelA1Key());
		String label1 = ValueAccessors.decodeString(table1,
				0x1aa7b7 ^ GuardedAccessors2.mask(GuardedAccessors.labelA1Offset()),
				0x1aa796 ^ GuardedAccessors2.mask(ValueAccessors.sharedLabelCode()), key1 ^ 0x1abea5);
		short[] table2 = BitUtil.encodedTable();
		int key2 = GuardedAccessors2.mask(GuardedAccessors2.labelA2Key());
		String label2 = Board.decodeStringAlt(table2, GuardedAccessors2.mask(GuardedAccessors2.labelA2Offset()) ^ 0x6f8,
				0x1ac8fe ^ GuardedAccessors2.mask(Board.labelA2Length()), key2 ^ 0x1ac08c);
		short[] table3 = BitUtil.encodedTable();
		int key3 = GuardedAccessors2.mask(ScreenAccessors.labelA3Key());
		String label3 = Board.decodeString(table3,
				0x1ab2d2 ^ GuardedAccessors2.mask(ScreenAccessors.labelA3Offset()),
				0x1ac9e4 ^ GuardedAccessors2.mask(BitUtil.labelA3Length()), key3 ^ 0x1aa136);
		short[] table4 = BitUtil.encodedTable();
		int key4 = GuardedAccessors2.mask(GuardedAccessors.labelA4Key());
		String label4 = Board.decodeStringAlt(table4,
				0x1ac172 ^ GuardedAccessors2.mask(Engine.labelA4Offset()),
				0x1abdcf ^ GuardedAccessors2.mask(Engine.labelA4Length()), key4 ^ 0x1ac220);
		short[] table5 = BitUtil.encodedTable();
		int key5 = GuardedAccessors2.mask(ValueAccessors.sharedLabelCode());
		String label5 = GuardedAccessors.decodeString(table5,
				0x1abe7b ^ GuardedAccessors2.mask(ScreenAccessors.labelA5Offset()),
				0x1aa764 ^ GuardedAccessors2.mask(BitUtil.labelA5Length()), key5 ^ 0x1aa224);
		short[] table6 = BitUtil.encodedTable();
		int key6 = GuardedAccessors2.mask(ScreenAccessors.labelA6Key());
		String label6 = Board.decodeString(table6,
				0x1abe3d ^ GuardedAccessors2.mask(ScreenAccessors.labelA6Offset()),
				0x1abe2d ^ GuardedAccessors2.mask(GuardedAccessors.labelA6Length()), key6 ^ 0x1ab51d);
		short[] table7 = BitUtil.encodedTable();
		int key7 = GuardedAccessors2.mask(GuardedAccessors.labelA7Key());
		// The eighth label is decoded inline, which gives labelsA eight entries against seven
		// slots.
		this.labelsA = new String[]{label0, label1, label2, label3, label4, label5, label6,
				ValueAccessors.decodeString(table7,
						0x1ab372 ^ GuardedAccessors2.mask(BitUtil.labelA7Offset()),
						0x1ac946 ^ GuardedAccessors2.mask(ScreenAccessors.labelA7Length()), 0x1ab1d9 ^ key7)};
		short[] table8 = BitUtil.encodedTable();
		int key8 = GuardedAccessors2.mask(GuardedAccessors.labelB0Key());
		String labelB0 = GuardedAccessors.decodeStringAlt(table8,
				0x1abe93 ^ GuardedAccessors2.mask(Engine.labelB0Offset()),
				0x1abdc5 ^ GuardedAccessors2.mask(Engine.labelB0Length()), key8 ^ 0x1aa85a);
		short[] table9 = BitUtil.encodedTable();
		int key9 = GuardedAccessors2.mask(Board.labelB1Key());
		String labelB1 = GuardedAccessors.decodeStringAlt(table9,
				0x1aa7a6 ^ GuardedAccessors2.mask(BitUtil.labelB1Offset()),
				0x1ac582 ^ GuardedAccessors2.mask(ScreenAccessors.labelB1Length()), key9 ^ 0x1aaa70);
		short[] table10 = BitUtil.encodedTable();
		int key10 = GuardedAccessors2.mask(GuardedAccessors2.labelB2Key());
		String labelB2 = Board.decodeStringAlt(table10,
				0x1ab38f ^ GuardedAccessors2.mask(GuardedAccessors2.labelB2Offset()),
				0x1ab27a ^ GuardedAccessors2.mask(BitUtil.labelB2Length()), key10 ^ 0x1acd18);
		short[] table11 = BitUtil.encodedTable();
		int key11 = GuardedAccessors2.mask(Engine.labelB3Key());
		String labelB3 = GuardedAccessors.decodeShorts(table11,
				0x1aa8d9 ^ GuardedAccessors2.mask(GuardedAccessors.labelB3Offset()),
				0x1aa755 ^ GuardedAccessors2.mask(BitUtil.labelB3Length()), key11 ^ 0x1aa67c);
		short[] table12 = BitUtil.encodedTable();
		int key12 = GuardedAccessors2.mask(ValueAccessors.labelB4Key());
		String labelB4 = Board.decodeString(table12,
				0x1aab6b ^ GuardedAccessors2.mask(Board.labelB4Offset()),
				0x1ac56d ^ GuardedAccessors2.mask(Engine.labelB4Length()), key12 ^ 0x1ab54d);
		short[] table13 = BitUtil.encodedTable();
		int key13 = GuardedAccessors2.mask(Board.labelB5Key());
		String labelB5 = GuardedAccessors.decodeString(table13,
				0x1ac6cb ^ GuardedAccessors2.mask(Engine.labelB5Offset()),
				0x1ac20b ^ GuardedAccessors2.mask(ScreenAccessors.labelB5Length()), key13 ^ 0xd73f);
		short[] table14 = BitUtil.encodedTable();
		int key14 = GuardedAccessors2.mask(GuardedAccessors2.labelB6Key());
		// Seven entries are decoded and the eighth comes from ValueAccessors.labelB7(); the slot
		// loop reads only indices 0 to 6.
		this.labelsB = new String[]{labelB0, labelB1, labelB2, labelB3, labelB4, labelB5,
				Board.decodeString(table14,
						0x1aa8f9 ^ GuardedAccessors2.mask(BitUtil.labelB6Offset()),
						0x1aa78d ^ GuardedAccessors2.mask(ValueAccessors.labelB6Length()), 0x1ab751 ^ key14),
				ValueAccessors.labelB7()};
		this.menu = new ListScroller();
		instance = this;
		// Layout values are set once here; for example, a screen width of 640 gives startX 540.
		this.startX = GuardedAccessors2.screenWidth() - 100;
		this.spacing = 10;
		this.height = 200;
		// topY is 40 less than the board height, and bottomY is 40 less than the panel width, so a
		// panel width of 300 gives 260.
		this.topY = Board.boardHeight() - 40;
		this.bottomY =
				ScreenAccessors.panelWidthOf(this) - 40;
		// This subtracts half the item width, so a width of 640 and an item width of 200 give
		// centerX 540.
		this.centerX =
				GuardedAccessors2.screenWidth() - GuardedAccessors2.itemWidthOf(this) / 2;
		int slotIndex = 0;

		// The loop exits only through the return, so primaryMenu is created only after every slot
		// has been filled.
		while (true) {
			if (slotIndex >= ScreenAccessors.getSlots(this).length) {
				this.primaryMenu = new Sprite(Engine.menuTitle(), this, 1, null);
				return;
			}

			ScreenAccessors.getSlots(this)[slotIndex] = new EntryScreen();
			ScreenAccessors.getSlots(this)[slotIndex].label =
					ScreenAccessors.getLabelsAOf(this)[slotIndex];
			ScreenAccessors.getSlots(this)[slotIndex].left = Engine.engineRef(this);
			// Rows are 50 apart starting at 50, so slot 0 sits at top 50 and slot 6 at 350.
			ScreenAccessors.getSlots(this)[slotIndex].top = (slotIndex + 1) * 50;
			ScreenAccessors.getSlots(this)[slotIndex].width = GuardedAccessors2.itemWidthOf(this);
			// Each entry is two units taller than spacingBase().
			ScreenAccessors.getSlots(this)[slotIndex].height =
					GuardedAccessors2.spacingBase() + 2;
			ScreenAccessors.getSlots(this)[slotIndex].focused = false;
			ValueAccessors.setLayer(ScreenAccessors.getSlots(this)[slotIndex], 3);
			ValueAccessors.setFlags(ScreenAccessors.getSlots(this)[slotIndex],
					ScreenAccessors.getLabelsBOf(this)[slotIndex]);
			// Only slot 0 starts focused, which matches selected starting at its default of 0.
			if (slotIndex == 0) {
				ScreenAccessors.getSlots(this)[slotIndex].focused = true;
			}

			++slotIndex;
		}
	}

	/**
	 * This and the accessors below follow one pattern: check a gate value and return the field, or
	 * the helper's result, when it passes, and 0 or null otherwise.
	 */
	public static int getTopY(Object obj) {
		return Engine.gateA() >= 0 ? getTopYValue((MainScreen) obj) : 0;
	}

	public static EntryScreen[] getSlotsOf(Object obj) {
		return StringDecoder.signA() < 0 ? ((MainScreen) obj).slots : null;
	}

	public static String decodeText(Object obj, int offset, int length, int key) {
		return Board.gateB() >= 0 ? ScreenAccessors.decodeChars((short[]) obj, offset, length, key)
				: null;
	}

	public static int getStartX(Object obj) {
		return GuardedAccessors.gateC() > 0 ? ((MainScreen) obj).startX : 0;
	}

	public static int getSpacing(Object obj) {
		return GuardedAccessors.gateC() > 0 ? ((MainScreen) obj).spacing : 0;
	}

	public static int getCenterX(Object obj) {
		return GuardedAccessors2.phase() == 0 ? ((MainScreen) obj).centerX : 0;
	}

	public static int getBottomY(Object obj) {
		return Engine.gateG() <= 0 ? getBottomYValue((MainScreen) obj) : 0;
	}

	public static String[] getLabelsB(Object obj) {
		return StringDecoder.signA() <= 0 ? ((MainScreen) obj).labelsB : null;
	}

	public static int getSelected(Object obj) {
		return Engine.positiveE1() > 0 ? getSelectedValue((MainScreen) obj) : 0;
	}

	public static int getTopYValue(Object obj) {
		return ValueAccessors.valueE() > 0 ? ((MainScreen) obj).topY : 0;
	}

	/**
	 * The Checked variants add a second gate in front of the plain accessor, so both checks must
	 * pass for the field to come back.
	 */
	public static int getStartXChecked(Object obj) {
		return GuardedAccessors2.signC() < 0 ? getStartX((MainScreen) obj) : 0;
	}

	public static int getHeight(Object obj) {
		return BitUtil.valueF() > 0 ? ((MainScreen) obj).height : 0;
	}

	/**
	 * Returns the static table, so the argument-free form needs no instance.
	 */
	public static short[] getEncodedTable() {
		return StringDecoder.signA() <= 0 ? MainScreen.encodedTable : null;
	}

	public static int getCenterXChecked(Object obj) {
		return Board.gateB() > 0 ? getCenterX((MainScreen) obj) : 0;
	}

	public static String[] getLabelsA(Object obj) {
		return Engine.gateE() <= 0 ? ((MainScreen) obj).labelsA : null;
	}

	public static int getSpacingChecked(Object obj) {
		return Engine.gateF() <= 0 ? getSpacing((MainScreen) obj) : 0;
	}

	public static String decodeText2(Object obj, int offset, int length, int key) {
		return Engine.gateG() <= 0 ? GuardedAccessors.decodeChars2((short[]) obj, offset, length, key)
				: null;
	}

	public static String[] getLabelsAChecked(Object obj) {
		return Engine.gateF() <= 0 ? getLabelsA((MainScreen) obj) : null;
	}

	public static short[] getEncodedTableChecked() {
		return Engine.gateF() < 0 ? getEncodedTable() : null;
	}

	public static String decodeText3(Object obj, int offset, int length, int key) {
		return Engine.gateG() < 0
				? GuardedAccessors2.decodeChars3((short[]) obj, offset, length, key)
				: null;
	}

	public static int getBottomYValue(Object obj) {
		return BitUtil.valueF() > 0 ? ((MainScreen) obj).bottomY : 0;
	}

	public static String decodeText4(Object obj, int offset, int length, int key) {
		return Engine.positiveE1() > 0
				? GuardedAccessors.decodeChars4((short[]) obj, offset, length, key)
				: null;
	}

	public static int getSelectedValue(Object obj) {
		return Board.valueG() > 0 ? ((MainScreen) obj).selected : 0;
	}

	public static String decodeText5(Object obj, int offset, int length, int key) {
		return Engine.positiveE1() > 0
				? GuardedAccessors.decodeChars5((short[]) obj, offset, length, key)
				: null;
	}

	public static String[] getLabelsBChecked(Object obj) {
		return Engine.gateA() > 0 ? getLabelsB((MainScreen) obj) : null;
	}

	public static EntryScreen[] getSlotsChecked(Object obj) {
		return Engine.gateA() >= 0 ? getSlotsOf((MainScreen) obj) : null;
	}

	public static int getHeightChecked(Object obj) {
		return Engine.gateF() <= 0 ? getHeight((MainScreen) obj) : 0;
	}

	public static int getBoardValue(Object obj) {
		return Board.gateI() <= 0 ? Board.boardValue(obj) : 0;
	}

	public static String decodeText6(Object obj, int offset, int length, int key) {
		return Board.gateB() > 0 ? Board.decodeChars6((short[]) obj, offset, length, key)
				: null;
	}

	/**
	 * Advances the frame counter, ticks each slot, then reads the selection flag from the
	 * pressed-key state.
	 */
	@Override
	public final void update() {
		super.update();
		// The counter wraps back to 100 once it passes three times the screen limit plus 100; with
		// a limit of 320, a frame of 1061 becomes 100.
		Config.frame = BitUtil.frameNumber() + 1;
		if (Config.frame > Engine.screenLimit() * 3 + 100) {
			Config.frame = 100;
		}

		int slotIndex = 0;

		while (true) {
			if (slotIndex >= ScreenAccessors.getSlots(this).length) {
				// This branch runs only after every slot has been ticked.
				Flag flag = new Flag();
				flag = Board.flagOf(Engine.pressedKeysOf(this));
				if (GuardedAccessors2.isFlagSet(flag) || ScreenAccessors.isFlagActive(flag)) {
					// The byte cast keeps only the low eight bits, so a flag value of 200 becomes
					// -56.
					this.selected = (byte) Engine.flagValue(flag);
				}

				// The pressed-key state is cleared only after flagOf has read it.
				ScreenAccessors.clearPressed(Engine.pressedKeysOf(this));
				// An index of -1 means nothing is selected, so every slot loses focus.
				if (GuardedAccessors2.getIndex(this) == -1) {
					for (slotIndex = 0; slotIndex < ScreenAccessors.getSlots(this).length; ++slotIndex) {
						ScreenAccessors.getSlots(this)[slotIndex].focused = false;
					}
				}

				return;
			}

			ScreenAccessors.tickSlot(ScreenAccessors.getSlots(this)[slotIndex]);
			++slotIndex;
		}
	}

	@Override
	public final void onKey(int key) {
		super.onKey(key);

		// The parent handles the key first, then only slots that report active receive it.
		for (int slotIndex = 0; slotIndex < ScreenAccessors.getSlots(this).length; ++slotIndex) {
			if (BitUtil.isActive(ScreenAccessors.getSlots(this)[slotIndex])) {
				GuardedAccessors.onKeySlot(ScreenAccessors.getSlots(this)[slotIndex], key);
			}
		}

	}

	@Override
	public final void onEvent(int event, Object source) {
		switch (event) {
			case 1 :
				// Passes Board.valueH() followed by the values of slots 0 to 6, in slot order.
				BitUtil
						.setHudValues(
								Board.valueH(),
								ValueAccessors.toInt(
										ScreenAccessors.getSlots(this)[0]),
								ValueAccessors.toInt(
										ScreenAccessors.getSlots(this)[1]),
								ValueAccessors.toInt(
										ScreenAccessors.getSlots(this)[2]),
								ValueAccessors.toInt(
										ScreenAccessors.getSlots(this)[3]),
								ValueAccessors.toInt(
										ScreenAccessors.getSlots(this)[4]),
								ValueAccessors.toInt(
										ScreenAccessors.getSlots(this)[5]),
								ValueAccessors.toInt(
										ScreenAccessors.getSlots(this)[6]));
				// Hides the menu and stops the music only after the values have been handed over.
				App.menuVisible = false;
				GuardedAccessors2.stopMusic(GuardedAccessors.valueI());
				break;
			default :
				break;
		}
	}

	@Override
	public final void renderFrame(ScaledGraphics canvas) {
		// Drawing runs back to front: clear, backdrop, background, panel, title, list area, label
		// rows and slots, with the parent's drawing last so it lands on top.
		BitUtil.clearSurface(canvas, 0);
		ScreenAccessors.fillBackdrop(canvas, 0, 0, Engine.screenLimit(),
				Board.boardHeight());
		GuardedAccessors2.clearBackground(canvas);
		BitUtil.drawPanel(Engine.panelXOf(this), ScreenAccessors.getTopY2(this),
				ScreenAccessors.panelWidthOf(this), BitUtil.heightOf(this), canvas);
		BitUtil.drawText(GuardedAccessors.valueJ(), canvas,
				Engine.menuTitle(), GuardedAccessors2.screenWidth(),
				ScreenAccessors.getTopY2(this) + 10, 2);
		// The list shows one 50-unit item per label, starting 25 below the panel top and 25
		// shorter than the panel, so it ends at the panel's bottom edge.
		ScreenAccessors.drawSlots(Engine.pressedKeysOf(this),
				ScreenAccessors.getLabelsAOf(this).length, 50,
				Engine.panelXOf(this),
				ScreenAccessors.getTopY2(this) + 25,
				ScreenAccessors.panelWidthOf(this),
				BitUtil.heightOf(this) - 25, true, 0);
		ScreenAccessors.drawLabel(Engine.pressedKeysOf(this),
				canvas, Engine.panelXOf(this),
				ScreenAccessors.getTopY2(this) + 25,
				ScreenAccessors.panelWidthOf(this),
				BitUtil.heightOf(this) - 25);

		// Each row's text is drawn at (num + 1) * 50 - 13, just above its slot; row 2 is at 137
		// against a slot top of 150, and the eighth row at 387 has no slot below it.
		for (int num = 0; num < ScreenAccessors.getLabelsAOf(this).length; ++num) {
			// the last label is drawn with a different style
			if (num == ScreenAccessors.getLabelsAOf(this).length - 1) {
				BitUtil.drawText(Engine.valueL(), canvas,
						ScreenAccessors.getLabelsAOf(this)[num],
						GuardedAccessors2.screenWidth(),
						(num + 1) * 50 - 13, 2);
			} else {
				BitUtil.drawText(
						ScreenAccessors.valueK(), canvas,
						ScreenAccessors.getLabelsAOf(this)[num],
						GuardedAccessors2.screenWidth(),
						(num + 1) * 50 - 13, 2);
			}
		}

		// Slots are painted after the row text, so they cover any text that overlaps them.
		for (int slotIndex = 0; slotIndex < ScreenAccessors.getSlots(this).length; ++slotIndex) {
			Board.paintSlot(ScreenAccessors.getSlots(this)[slotIndex], canvas);
		}

		super.renderFrame(canvas);
	}

	@Override
	public final void updateInputs() {
		// Pressed index 2 steps the selection back and index 8 steps it forward; each branch then
		// moves the list by the index times the step.
		if (Engine.pressed()[2]) {
			this.selected = GuardedAccessors2.getIndex(this) - 1;
			if (GuardedAccessors2.getIndex(this) < 0) {
				// Stepping back past the start jumps to the last label, which has no slot of its
				// own.
				this.selected = ScreenAccessors.getLabelsAOf(this).length - 1;
			}

			// The list position is the index times the step taken from the pressed-key state; for
			// example, index 3 with a step of 50 gives 150.
			GuardedAccessors2.moveSelected(Engine.pressedKeysOf(this),
					GuardedAccessors2.getIndex(this)
							* Board.stepOf(Engine.pressedKeysOf(this)));
		} else if (Engine.pressed()[8]) {
			this.selected = GuardedAccessors2.getIndex(this) + 1;
			// Stepping forward past the last label wraps the selection to 0.
			if (GuardedAccessors2.getIndex(this) >= ScreenAccessors.getLabelsAOf(this).length) {
				this.selected = 0;
			}

			GuardedAccessors2.moveSelected(Engine.pressedKeysOf(this),
					GuardedAccessors2.getIndex(this)
							* Board.stepOf(Engine.pressedKeysOf(this)));
		}

		// Runs after either key branch: it clears focus on every slot, focuses the newly indexed
		// one and moves the list again with the same product.
		if (Engine.pressed()[2] || Engine.pressed()[8]) {
			GuardedAccessors2.frameMark();

			int slotIndex;
			for (slotIndex = 0; slotIndex < ScreenAccessors.getSlots(this).length; ++slotIndex) {
				ScreenAccessors.getSlots(this)[slotIndex].focused = false;
			}

			// The index can equal the slot count (the last label), so a slot is marked
			// only when the index is in range.
			if (GuardedAccessors2.getIndex(this) < ScreenAccessors.getSlots(this).length) {
				ScreenAccessors.getSlots(this)[GuardedAccessors2.getIndex(this)].focused =
						true;
			}

			GuardedAccessors2.moveSelected(Engine.pressedKeysOf(this),
					GuardedAccessors2.getIndex(this)
							* Board.stepOf(Engine.pressedKeysOf(this)));
		}

		// Pointer selection is checked only when the pointer is inside the panel and some press is
		// registered.
		if (ValueAccessors.hit(Engine.panelXOf(this),
				ScreenAccessors.getTopY2(this),
				ScreenAccessors.panelWidthOf(this),
				BitUtil.heightOf(this)) && GuardedAccessors.pressedAny()) {
			for (int slotIndex = 0; slotIndex < ScreenAccessors.getSlots(this).length; ++slotIndex) {
				// The scroll offset is subtracted from each slot's y so that its layout position
				// lines up with what is shown on screen.
				if (ValueAccessors.hit(ValueAccessors.slotX(ScreenAccessors.getSlots(this)[slotIndex]),
						GuardedAccessors2.slotY(ScreenAccessors.getSlots(this)[slotIndex]) - main.Bridges.scrollYOf(Engine.pressedKeysOf(this)),
						ValueAccessors.slotW(ScreenAccessors.getSlots(this)[slotIndex]),
						GuardedAccessors2.slotH(ScreenAccessors.getSlots(this)[slotIndex]))) {
					// If rectangles overlap, the last slot hit wins; this path changes selected
					// but does not update focus.
					this.selected = slotIndex;
				}
			}
		}

		// The parent input handling runs after this screen's own, followed by a frame mark.
		super.updateInputs();
		GuardedAccessors2.frameMark();
	}

	@Override
	public final void showScreen() {
		// The parent is shown first, then the pressed-key state is passed to
		// ValueAccessors.showScreen.
		super.showScreen();
		ValueAccessors.showScreen(Engine.pressedKeysOf(this));
	}

	/**
	 * The static initializer never runs again, so after this call encodedTable stays null and
	 * getEncodedTable returns null until initEncodedTable is called again.
	 */
	public static void clears() {
		MainScreen.instance = null;
		MainScreen.encodedTable = null;
	}

	/**
	 * Called from the static initializer; each call replaces the array with a new one.
	 */
	public static void initEncodedTable() {
		MainScreen.encodedTable = new short[]{2828,5513,2916,2866,2980,2916,2864,2990,2858,1226,1251,1124,1277,1192,1188,1264,1260,1125,1258,1251,1192,1188,1258,1415,1257,1188,1271,1261,1258,1260,1982,6245,1743,1678,1741,1734,6247,1678,1754,1734,1822,6259,1728,1737,1678,1754,1756,1620,1590,1592,1595,1585,1829,1804,1931,1810,1867,1800,6606,1819,1513,1030,1486,1415,1476,6914,1495,2922,5608,2841,2600,2896,5630,2903,2841,2893,2897,2902,5528,2896,2837,2841,2600,5618,2904,2841,2906,2897,5616,2841,2893,2897,2697,2841,2600,2896,5630,2903,2841,2893,5588,2841,2833,2903,5510,2892,2841,2906,3018,2832,2839,2997,3007,3035,2607,5444,3062,3007,2990,2983,3007,3051,3050,5450,3062,3007,3068,3063,5462,3007,3068,2924,3007,3051,3063,5468,3007,3068,3063,2622,3062,3007,2990,2983,2991,3055,3007,2990,3007,3057,3064,2943,3046,787,826,808,804,824,819,893,779,828,819,893,796,1216,1222,1244,1217,1218,1244,1216,1224,1224,1216,1133,1130,1150,1038,1078,1087,1072,1150,1055,1150,1070,1136,1135,1132,1150,1071,1136,1052,1034,2374,2375,2376,2377,2378,2379,2380,2381,2382,2200,2201,2181,2200,2201,2181,2202,2200,2201,2201,2868,2864,2894,2856,5555,2880,2851,2824,2957,2880,2861,2825,2830,2824,2811,2808,2809,2778,2813,2807,2811,2803,2806,2740,2809,2805,2807};
	}
}
