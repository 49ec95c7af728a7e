/*
 * Supplies fixed-point trigonometry and assorted helpers: degree-indexed sine, cosine and tangent
 * lookups scaled by 1024, a tangent-table search that turns a vector into an angle, integer square
 * roots, rectangle tests, random numbers, resource opening, and a duration formatter that builds
 * its text from decoded labels. Class loading runs initData, which fills rawTable and the sine
 * table and creates the Random. initTables must then run to derive the cosine and tangent data
 * from the sine data. The trig functions read their tables through accessors on other classes, not
 * through these fields. The small getters at the end return a field, or delegate a decode, only
 * when a check on another class passes, and return null otherwise.
 */
package app.game;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;

import main.ValueAccessors;
import main.Engine;
import main.Board;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

/**
 * All members are static, so table contents set by one caller are seen by every other caller in
 * the process.
 */
public final class Trig {
	// sine of 0..90 degrees, scaled by 1024
	private static short[] sineTable;
	// cosine of 0..90 degrees, scaled by 1024
	private static short[] cosineTable;
	// tangent of 0..90 degrees, scaled by 1024
	private static int[] tangentTable;

	/**
	 * Created in initData and cleared by clears; randomData and randomGuarded expose it, while
	 * randomInt and randomRange draw through BitUtil.randomBelow instead.
	 */
	private static Random random;
	static {
		// Runs once, when the class is first initialized: the Static.regClass call comes first,
		// then initData builds the tables.
		Static.regClass(11);
		initData();
	}

	// encoded string data
	private static short[] rawTable;

	/**
	 * Rebuilds rawTable, sineTable and random from scratch on each call, so calling it after
	 * clears restores those three fields; cosineTable and tangentTable are left to initTables.
	 */
	public static void initData() {	rawTable = new short[]{
			542, 2253, 2201, 1350, 2923, 570, 3051, 1096,
			1052, 1174, 1972, 2406, 3036, 1594, 1634, 647,
			2636, 829, 1179, 506, 418, 2456, 1525, 874,
			2804, 2107, 2030, 1971, 1401, 2842, 1709, 2235,
			2278, 2925, 1581, 2623, 3150, 2604, 2598, 2623,
			2624, 2652
		};
		// Ninety-one entries cover 0 through 90 degrees inclusive; index 0 is never assigned and
		// keeps Java's default of zero.
		short[] is = new short[91];
		is[1] = (short) 0x12;
		is[2] = (short) 0x24;
		is[3] = (short) 0x36;
		is[4] = (short) 0x47;
		is[5] = (short) 0x59;
		is[6] = (short) 0x6b;
		is[7] = (short) 0x7d;
		is[8] = (short) 0x8f;
		is[9] = (short) 0xa0;
		is[10] = (short) 0xb2;
		is[11] = (short) 0xc3;
		is[12] = (short) 0xd5;
		is[13] = (short) 0xe6;
		is[14] = (short) 0xf8;
		is[15] = (short) 0x109;
		is[16] = (short) 0x11a;
		is[17] = (short) 0x12b;
		is[18] = (short) 0x13c;
		is[19] = (short) 0x14d;
		is[20] = (short) 0x15e;
		is[21] = (short) 0x16f;
		is[22] = (short) 0x180;
		is[23] = (short) 0x190;
		is[24] = (short) 0x1a0;
		is[25] = (short) 0x1b1;
		is[26] = (short) 0x1c1;
		is[27] = (short) 0x1d1;
		is[28] = (short) 0x1e1;
		is[29] = (short) 0x1f0;
		is[30] = (short) 0x200;
		is[31] = (short) 0x20f;
		is[32] = (short) 0x21f;
		is[33] = (short) 0x22e;
		is[34] = (short) 0x23d;
		is[35] = (short) 0x24b;
		is[36] = (short) 0x25a;
		is[37] = (short) 0x268;
		is[38] = (short) 0x276;
		is[39] = (short) 0x284;
		is[40] = (short) 0x292;
		is[41] = (short) 0x2a0;
		is[42] = (short) 0x2ad;
		is[43] = (short) 0x2ba;
		is[44] = (short) 0x2c7;
		is[45] = (short) 0x2d4;
		is[46] = (short) 0x2e1;
		is[47] = (short) 0x2ed;
		is[48] = (short) 0x2f9;
		is[49] = (short) 0x305;
		is[50] = (short) 0x310;
		is[51] = (short) 0x31c;
		is[52] = (short) 0x327;
		is[53] = (short) 0x332;
		is[54] = (short) 0x33c;
		is[55] = (short) 0x347;
		is[56] = (short) 0x351;
		is[57] = (short) 0x35b;
		is[58] = (short) 0x364;
		is[59] = (short) 0x36e;
		is[60] = (short) 0x377;
		is[61] = (short) 0x380;
		is[62] = (short) 0x388;
		is[63] = (short) 0x390;
		is[64] = (short) 0x398;
		is[65] = (short) 0x3a0;
		is[66] = (short) 0x3a7;
		is[67] = (short) 0x3af;
		is[68] = (short) 0x3b5;
		is[69] = (short) 0x3bc;
		is[70] = (short) 0x3c2;
		is[71] = (short) 0x3c8;
		is[72] = (short) 0x3ce;
		is[73] = (short) 0x3d3;
		is[74] = (short) 0x3d8;
		is[75] = (short) 0x3dd;
		is[76] = (short) 0x3e2;
		is[77] = (short) 0x3e6;
		is[78] = (short) 0x3ea;
		is[79] = (short) 0x3ed;
		is[80] = (short) 0x3f0;
		is[81] = (short) 0x3f3;
		is[82] = (short) 0x3f6;
		is[83] = (short) 0x3f8;
		is[84] = (short) 0x3fa;
		is[85] = (short) 0x3fc;
		is[86] = (short) 0x3fe;
		is[87] = (short) 0x3ff;
		is[88] = (short) 0x3ff;
		is[89] = (short) 0x400;
		is[90] = (short) 0x400;
		// Assigned only after every entry is written, so the field never points at a half-filled
		// array.
		sineTable = is;

		// A fresh Random replaces any earlier one, including one dropped by clears.
		random = new Random();
	}

	/**
	 * Folds any angle into the first quadrant: after wrapAngle, 0..89 reads the table at i,
	 * 90..179 reads it at 180 - i, 180..269 negates the entry at i - 180, and everything else
	 * negates the entry at 360 - i. For example, sin(200) returns minus the entry at 20, and
	 * sin(300) returns minus the entry at 60.
	 */
	public static final int sin(int i) {
		i = GuardedAccessors2.wrapAngle(i);
		if ((i >= 0) && (i < 90)) {
			return GuardedAccessors2.sineData()[i];
		}
		if ((i >= 90) && (i < 180)) {
			return GuardedAccessors2.sineData()[180 - i];
		}
		if ((i >= 180) && (i < 270)) {
			return -GuardedAccessors2.sineData()[i - 180];
		}
		// Every wrapped angle of 270 or more ends here; the index 360 - i stays within 0..90 only
		// while i lies in 270..360.
		return -GuardedAccessors2.sineData()[360 - i];
	}

	/**
	 * Uses the same quadrant folding as sin with the cosine sign pattern: positive for 0..89 and
	 * for 270 and above, negative for 90..269. For example, cos(100) returns minus the entry at
	 * 80, and cos(300) returns the entry at 60.
	 */
	public static final int cos(int i) {
		i = GuardedAccessors2.wrapAngle(i);
		if ((i >= 0) && (i < 90)) {
			return Board.cosineData()[i];
		}
		if ((i >= 90) && (i < 180)) {
			return -Board.cosineData()[180 - i];
		}
		if ((i >= 180) && (i < 270)) {
			return -Board.cosineData()[i - 180];
		}
		return Board.cosineData()[360 - i];
	}

	/**
	 * Applies at most one correction of 360 in either direction, so inputs from -360 through 719
	 * come back in 0..359; 725 returns 365 and -30 returns 330.
	 */
	public static final int normalizeAngle(int i) {
		if (i >= 360) {
			i -= 360;
		}
		if (i < 0) {
			i += 360;
		}
		return i;
	}

	// angle in degrees of the vector (i, i1)
	public static final int angleOf(int i, int i1) {
		// A zero x component cannot be divided by, so the vertical cases are settled directly; (0,
		// 0) and any (0, negative) both give 270.
		if (i == 0) {
			if (i1 > 0) {
				return 90;
			}
			return 270;
		}
		// The slope y/x is scaled by 1024 to match the tangent data, then passed through
		// ValueAccessors.ratioOf before the scan.
		int i3 = ValueAccessors.ratioOf((i1 << 10) / i);
		int i4 = 0;
		// Linear scan for the first degree whose tangent entry reaches the slope; it relies on the
		// tangent data not decreasing, and it stops after index 90.
		for (; i4 <= 90; i4++) {
			if (Board.tangentData()[i4] >= i3) {
				break;
			}
		}
		// If no entry reached the slope, the loop ends at 91 and the angle falls back to 0.
		int i5 = i4 > 90 ? 0 : i4;
		// Quadrant fix-ups, traced for a scan result of 30: x < 0 with y >= 0 gives 150; x < 0
		// with y < 0 gives 210 and returns at once; x > 0 with y < 0 gives 330; x > 0 with y >= 0
		// keeps 30.
		if ((i1 >= 0) && (i < 0)) {
			i5 = 180 - i5;
		}

		if ((i1 < 0) && (i < 0)) {
			i5 += 180;
		}

		// The x < 0 case was already shifted by 180 above, so it returns here and skips the 360 -
		// i5 reflection, which is meant only for x > 0 with y < 0.
		if (i1 < 0) {
			if (i < 0) {
				return i5;
			}
			i5 = 360 - i5;
		}

		return i5;
	}

	/**
	 * Builds an array of rightNumber + 1 slots. The last slot receives the part of findStr before
	 * the first match of s, and the earlier slots come from ValueAccessors.newSplit applied to the
	 * text after that match.
	 */
	public static String[] splitString(String findStr, String s,
			int rightNumber)
	{
		String[] result;
		int left = ValueAccessors.indexOfText(findStr, s);
		// When s occurs, splitting starts past the match, at the match position plus the length of
		// s.
		if (left >= 0) {
			result = ValueAccessors.newSplit(BitUtil.substringFrom(findStr,
					BitUtil.lengthOf(s) + left), s, rightNumber + 1);
		} else {
			// Without a match, the earlier slots stay null and left becomes the whole length of
			// findStr, so the last slot is taken from the full string.
			result = new String[rightNumber + 1];
			left = BitUtil.lengthOf(findStr);
		}

		// Written last, so it replaces anything newSplit placed at index rightNumber.
		result[rightNumber] = GuardedAccessors2.substringOf(findStr, 0, left);
		return result;
	}

	/**
	 * Half-open test: the left and top edges are inside and the right and bottom edges are not, so
	 * with x = 10 and animW = 5, x values 10 through 14 pass. A zero or negative width or height
	 * contains no point.
	 */
	public static boolean inRect(int animX, int animY, int x, int y,
			int animW, int animH) {
		return (animX >= x) && (animX < x + animW) && (animY >= y)
				&& (animY < y + animH);
	}

	/**
	 * Zero takes the negation branch without effect; Integer.MIN_VALUE negates to itself and stays
	 * negative under Java's two's-complement arithmetic.
	 */
	public static int abs(int i) {
		if (i <= 0) {
			i = -i;
		}
		return i;
	}

	/**
	 * Returns the integer Euclidean distance between the two points by running the same Newton
	 * iteration as isqrt on the squared distance.
	 */
	public static int distance(int x, int y, int laserEndX, int laserEndY) {
		int i6 = (x - laserEndX) * (x - laserEndX)
				+ (y - laserEndY) * (y - laserEndY);
		// Equal points give a squared sum of 0; returning early also keeps the loop from dividing
		// by zero.
		if (i6 <= 0) return 0;
		// The starting guess is half the squared value, rounded up; for 10 it is 5.
		int i9 = (i6 + 1) / 2;
		int i10;
		do {
			i10 = i9;
			// One Newton step, written as x/2 + n/(2x) so it stays in int arithmetic; from a guess
			// of 5 for n = 10, the next guess is 2 + 1 = 3.
			i9 = i10 / 2 + i6 / (i10 << 1);
		} while (ValueAccessors.ratioOf(i10 - i9) > 1);
		// If the last step dropped to zero, the previous guess is returned instead.
		return i9 > 0 ? i9 : i10;
	}

	/**
	 * Same Newton iteration as distance, applied to i directly; zero and negative inputs return 0.
	 */
	public static int isqrt(int i) {
		if (i <= 0) return 0;
		int i9 = (i + 1) / 2;
		int i10;
		do {
			i10 = i9;
			i9 = i10 / 2 + i / (i10 << 1);
		} while (ValueAccessors.ratioOf(i10 - i9) > 1);
		return i9 > 0 ? i9 : i10;
	}

	/**
	 * Must run after the sine data is available, because every cosine and tangent entry is derived
	 * from it. It allocates fresh 91-entry cosineTable and tangentTable fields, then fills the
	 * arrays returned by Board.cosineData() and Board.tangentData().
	 */
	public static void initTables() {
		cosineTable = new short[91];
		tangentTable = new int[91];
		for (int j = 0; j <= 90; j++) {
			// The cosine of j is read as the sine of the complementary angle 90 - j, so only one
			// quarter-wave of sine data is needed.
			Board.cosineData()[j] = (short) GuardedAccessors2.sineData()[90 - j];
			// A zero cosine would make the division below throw ArithmeticException, so that slot
			// gets Integer.MAX_VALUE, which every slope reaches in angleOf's scan.
			if (Board.cosineData()[j] == 0) {
				Board.tangentData()[j] = Integer.MAX_VALUE;
			} else {
				// The sine is shifted left 10 bits first so the quotient keeps the 1024 scale: a
				// sine entry equal to its cosine entry yields exactly 1024.
				Board.tangentData()[j] = (GuardedAccessors2.sineData()[j] << 10)
						/ Board.cosineData()[j];
			}
		}

	}

	/**
	 * Delegates to BitUtil.randomBelow with main.GuardedAccessors.rangeSpan() and the bound i; the
	 * range that results is defined there.
	 */
	public static int randomInt(int i) {
		return BitUtil.randomBelow(main.GuardedAccessors.rangeSpan(), i);
	}

	/**
	 * Shifts a draw over the span i1 - i up by i; for 5 and 8 it passes 3 and adds 5. Nothing
	 * checks that i1 exceeds i.
	 */
	public static int randomRange(int i, int i1) {
		return BitUtil.randomBelow(main.GuardedAccessors.rangeSpan(), i1 - i) + i;
	}

	/**
	 * Returns null rather than throwing when Engine.openStream gives no stream, so callers must
	 * check before reading and must close the wrapper themselves.
	 */
	public static DataInputStream openResource(String s) {
		InputStream inputstream = Engine.openStream(BitUtil.toPath(ValueAccessors.emptyText()), s);
		return inputstream != null ? new DataInputStream(inputstream) : null;
	}

	/**
	 * Translates by the negation of Board.clipXOf and Board.clipYOf, then sets a clip from 0,0
	 * sized by Engine.canvasWidth() and Board.canvasHeight(). Because the translate runs first,
	 * the clip is applied in the shifted coordinates.
	 */
	public static void resetOrigin(ScaledGraphics g) {
		Board.translateScaled(g, -Board.clipXOf(g), -Board.clipYOf(g));
		Board.setClipScaled(g, 0, 0, Engine.canvasWidth(), Board
				.canvasHeight());
	}

	/**
	 * Afterwards every getter that returns one of these fields yields null even when its check
	 * passes. initData restores the sine, raw and random fields; initTables restores the cosine
	 * and tangent fields.
	 */
	public static void clears() {
		sineTable = null;
		cosineTable = null;
		tangentTable = null;
		random = null;
		rawTable = null;
	}

	/**
	 * Turns the gap between baseTimeZero plus hourValue and the clock base into text naming at
	 * most two units: the largest non-zero unit, and usually the next one down. A label variant is
	 * chosen by whether each count is below 10. Each label is decoded from
	 * GuardedAccessors2.stringTable() with an offset, a length and a key, each formed by XOR-ing a
	 * fixed constant with a value read through Engine.intOf.
	 */
	public static String formatDuration(long baseTimeZero, int hourValue) {
		String timeText = ValueAccessors.emptyText();
		// Milliseconds are divided by 1000, so the arithmetic below works in whole seconds;
		// integer division truncates toward zero.
		long baseTime = (hourValue + baseTimeZero - main.GuardedAccessors.clockBase()) / 1000L;

		// A gap under one second, or a negative gap, yields the empty text.
		if (baseTime <= 0L) {
			timeText = ValueAccessors.emptyText();
		} else {
			long dayValue = 0L;
			long hourCount = 0L;
			// The defaults cover the under-an-hour case: minutes are total seconds / 60 and
			// seconds are the total. The branches below narrow each count to its remainder.
			long minuteCount = baseTime / 60L;
			long secondCount = baseTime;
			// Traced: 90061 s gives 1 day and 1 hour; 3725 s gives 1 hour and 2 minutes; 150 s
			// gives 2 minutes and 30 seconds; 45 s leaves 0 minutes and 45 seconds. A count not
			// reset by the chosen branch keeps its default but is not read in that case.
			if (baseTime >= 86400L) {
				dayValue = baseTime / 86400L;
				hourCount = baseTime % 86400L / 3600L;
			} else if (baseTime >= 3600L) {
				hourCount = baseTime / 3600L;
				minuteCount = baseTime % 3600L / 60L;
			} else if (baseTime >= 60L) {
				secondCount = baseTime % 60L;
			}

			// Days lead when present. With 10 or more days the many-days labels are used, split on
			// whether the hour remainder is 0, 1..9, or 10 and above. For 90061 s (1 day, 1 hour)
			// the few-days, few-hours branch builds the day count, a label, the hour count and a
			// tail label.
			if (dayValue > 0L) {
				if (dayValue >= 10L) {
					// A zero hour remainder prints only the day count and its label, omitting
					// hours.
					if (hourCount < 1L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(dayValue));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(GuardedAccessors.manyDaysAloneKey());
						timeText = BitUtil.toText(Engine.toBuffer(timeBuffer,
								BitUtil.decodeText(textTable,
								0x1ac223 ^ Engine.intOf(main.GuardedAccessors.manyDaysAloneOffset()),
								0x1aa7db ^ Engine.intOf(Board.manyDaysAloneLength()),
								textKey ^ 0x1ab832)));
					} else if (hourCount < 10L) {
						// Two-unit pattern shared by the later branches: number text of the larger
						// unit, a decoded label, the smaller count appended, then a decoded tail
						// label.
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(dayValue));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(Board.manyDaysFewHoursKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								GuardedAccessors2.decodeText(textTable,
								0x1ac148 ^ Engine.intOf(Board.manyDaysFewHoursOffset()),
								0x1aa6fd ^ Engine.intOf(GuardedAccessors2.manyDaysFewHoursLength()),
								textKey ^ 0x1abe2a)), hourCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(ValueAccessors.manyDaysFewHoursTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								GuardedAccessors2.decodeText(tailTable,
								0xdc47 ^ Engine.intOf(Board.manyDaysFewHoursTailOffset()),
								0xdcde ^ Engine.intOf(Board.manyDaysFewHoursTailLength()),
								tailKey ^ 0x1acdff)));
					} else {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(dayValue));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(Board.manyDaysManyHoursKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								main.GuardedAccessors.decodeText(textTable,
								0x1ac580 ^ Engine.intOf(BitUtil.manyDaysManyHoursOffset()),
								0x1ac16b ^ Engine.intOf(GuardedAccessors2.manyDaysManyHoursLength()),
								textKey ^ 0x1aa434)), hourCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(GuardedAccessors2.manyDaysManyHoursTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								main.GuardedAccessors.decodeText(tailTable,
								0x1aba4c ^ Engine.intOf(GuardedAccessors.manyDaysManyHoursTailOffset()),
								0x1ab2c3 ^ Engine.intOf(ValueAccessors.manyDaysManyHoursTailLength()),
								tailKey ^ 0x1aa533)));
					}
				} else if (dayValue < 10L) {
					// Fewer than 10 days: the same three-way split on hours as above, using the
					// few-days label set.
					if (hourCount < 1L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(dayValue));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(BitUtil.fewDaysAloneKey());
						timeText = BitUtil.toText(Engine.toBuffer(timeBuffer,
								BitUtil.decodeString(textTable,
								0x1abdca ^ Engine.intOf(Engine.fewDaysAloneOffset()),
								0x1ac565 ^ Engine.intOf(main.GuardedAccessors.fewDaysAloneLength()),
								textKey ^ 0x1ab94b)));
					} else if (hourCount < 10L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(dayValue));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(ValueAccessors.fewDaysFewHoursKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								main.GuardedAccessors.decodeText(textTable,
								0x1ac561 ^ Engine.intOf(BitUtil.fewDaysFewHoursOffset()),
								0x1aab20 ^ Engine.intOf(GuardedAccessors.fewDaysFewHoursLength()),
								textKey ^ 0x1aba4a)), hourCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(ValueAccessors.fewDaysFewHoursTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								GuardedAccessors2.decodeText(tailTable,
								0x1ab243 ^ Engine.intOf(Engine.fewDaysFewHoursTailOffset()),
								0x1abe41 ^ Engine.intOf(Board.fewDaysFewHoursTailLength()),
								tailKey ^ 0xdf18)));
					} else {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(dayValue));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(Board.fewDaysManyHoursKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								BitUtil.decodeText(textTable,
								0xdcca ^ Engine.intOf(Engine.fewDaysManyHoursOffset()),
								0x1ac8ef ^ Engine.intOf(main.GuardedAccessors.fewDaysManyHoursLength()),
								textKey ^ 0x1aba7c)), hourCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(ValueAccessors.fewDaysManyHoursTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								Engine.decodeText(tailTable,
								0x1ac94c ^ Engine.intOf(Engine.fewDaysManyHoursTailOffset()),
								0x1aaf41 ^ Engine.intOf(main.GuardedAccessors.fewDaysManyHoursTailLength()),
								tailKey ^ 0x1aa690)));
					}
				}
			} else if (hourCount > 0L) {
				// Hours lead when there are no days, and minuteCount here is the remainder after
				// whole hours; 3725 s reaches the few-hours, few-minutes branch with 1 and 2.
				if (hourCount >= 10L) {
					// Exactly zero remaining minutes shows the hour count alone.
					if (minuteCount < 1L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(hourCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(ValueAccessors.manyHoursAloneKey());
						timeText = BitUtil.toText(Engine.toBuffer(timeBuffer,
								BitUtil.decodeText(textTable,
								0x1aba88 ^ Engine.intOf(BitUtil.manyHoursAloneOffset()),
								0xdbe5 ^ Engine.intOf(Engine.manyHoursAloneLength()),
								textKey ^ 0x1aa4ca)));
					} else if (minuteCount < 10L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(hourCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(main.GuardedAccessors.manyHoursFewMinutesKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								GuardedAccessors.decodeText(textTable,
								0x1aa74b ^ Engine.intOf(GuardedAccessors.manyHoursFewMinutesOffset()),
								0x1abda5 ^ Engine.intOf(BitUtil.manyHoursFewMinutesLength()),
								textKey ^ 0x1ab017)), minuteCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(ValueAccessors.manyHoursFewMinutesTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								Engine.decodeString(tailTable,
								0x1ab608 ^ Engine.intOf(ValueAccessors.manyHoursFewMinutesTailOffset()),
								0x1abdeb ^ Engine.intOf(main.GuardedAccessors.manyHoursFewMinutesTailLength()),
								tailKey ^ 0x1ac7ed)));
					} else {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(hourCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(Board.manyHoursManyMinutesKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								Engine.decodeString(textTable,
								0x1ac9ba ^ Engine.intOf(GuardedAccessors.manyHoursManyMinutesOffset()),
								0x1abe29 ^ Engine.intOf(Board.manyHoursManyMinutesLength()),
								textKey ^ 0x1aad04)), minuteCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(Board.manyHoursManyMinutesTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								GuardedAccessors.decodeText(tailTable,
								0x1ac611 ^ Engine.intOf(Engine.manyHoursManyMinutesTailOffset()),
								0x1ab248 ^ Engine.intOf(Engine.manyHoursManyMinutesTailLength()),
								tailKey ^ 0x1abef5)));
					}
				} else if (hourCount < 10L) {
					if (minuteCount < 1L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(hourCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(Board.fewHoursAloneKey());
						timeText = BitUtil.toText(Engine.toBuffer(timeBuffer,
								Engine.decodeText(textTable,
								0x1aab53 ^ Engine.intOf(main.GuardedAccessors.fewHoursAloneOffset()),
								0x1aa7a0 ^ Engine.intOf(main.GuardedAccessors.fewHoursAloneLength()),
								textKey ^ 0x1abe97)));
					} else if (minuteCount < 10L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(hourCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(main.GuardedAccessors.fewHoursFewMinutesKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								BitUtil.decodeText(textTable,
								0x1aab36 ^ Engine.intOf(BitUtil.fewHoursFewMinutesOffset()),
								0x1ab645 ^ Engine.intOf(BitUtil.fewHoursFewMinutesLength()),
								textKey ^ 0x1aaf10)), minuteCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(ValueAccessors.fewDaysManyHoursTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								BitUtil.decodeText(tailTable,
								0x1aab8e ^ Engine.intOf(ValueAccessors.fewHoursFewMinutesTailOffset()),
								0x1aabdd ^ Engine.intOf(ValueAccessors.fewHoursFewMinutesTailLength()),
								tailKey ^ 0x1aa66b)));
					} else {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(hourCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(BitUtil.fewHoursManyMinutesKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								main.GuardedAccessors.decodeText(textTable,
								0x1aaee9 ^ Engine.intOf(main.GuardedAccessors.fewHoursManyMinutesOffset()),
								0x1aaf7b ^ Engine.intOf(BitUtil.fewHoursManyMinutesLength()),
								textKey ^ 0x1ac07d)), minuteCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(ValueAccessors.fewHoursManyMinutesTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								BitUtil.decodeString(tailTable,
								0x1ac5b2 ^ Engine.intOf(BitUtil.fewHoursManyMinutesTailOffset()),
								0x1aba7f ^ Engine.intOf(Board.fewHoursManyMinutesTailLength()),
								tailKey ^ 0x1ac2ad)));
					}
				}
			} else if (minuteCount > 0L) {
				// Under an hour but at least a minute: minutes lead and seconds are the remainder,
				// so 150 s reaches the few-minutes, many-seconds branch with 2 and 30.
				if (minuteCount >= 10L) {
					// Unlike the day and hour branches, there is no single-unit case here: a zero
					// second remainder falls into the under-10 branch and still prints both
					// counts.
					if (secondCount >= 10L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(minuteCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(Board.manyMinutesManySecondsKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								main.GuardedAccessors.decodeText(textTable,
								0x1aab26 ^ Engine.intOf(GuardedAccessors2.manyMinutesManySecondsOffset()),
								0x1aa742 ^ Engine.intOf(GuardedAccessors.manyMinutesManySecondsLength()),
								textKey ^ 0x1ab4df)), secondCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(main.GuardedAccessors.manyMinutesManySecondsTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								BitUtil.decodeText(tailTable,
								0x1aba51 ^ Engine.intOf(GuardedAccessors.manyDaysAloneKey()),
								0x1aaf9d ^ Engine.intOf(Board.manyMinutesManySecondsTailLength()),
								tailKey ^ 0x1abe63)));
					} else if (secondCount < 10L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(minuteCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(Engine.manyMinutesFewSecondsKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								Engine.decodeString(textTable,
								0x1abe5f ^ Engine.intOf(Board.manyMinutesFewSecondsOffset()),
								0x1aa7fd ^ Engine.intOf(BitUtil.manyMinutesFewSecondsLength()),
								textKey ^ 0x1ab9e0)), secondCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(GuardedAccessors2.manyMinutesFewSecondsTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								BitUtil.decodeText(tailTable,
								0x1ab2dd ^ Engine.intOf(ValueAccessors.manyMinutesFewSecondsTailOffset()),
								0x1ac947 ^ Engine.intOf(GuardedAccessors2.manyMinutesFewSecondsTailLength()),
								tailKey ^ 0x1ab38b)));
					}
				} else if (minuteCount < 10L) {
					if (secondCount >= 10L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(minuteCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(GuardedAccessors2.fewMinutesManySecondsKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								Engine.decodeString(textTable,
								0x1ab302 ^ Engine.intOf(BitUtil.fewMinutesManySecondsOffset()),
								0x1ac945 ^ Engine.intOf(GuardedAccessors2.fewMinutesManySecondsLength()),
								textKey ^ 0x1ab137)), secondCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(main.GuardedAccessors.fewMinutesManySecondsTailKey());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								GuardedAccessors2.decodeText(tailTable,
								0x1aba17 ^ Engine.intOf(ValueAccessors.fewMinutesManySecondsTailOffset()),
								0x1ac9a0 ^ Engine.intOf(ValueAccessors.fewMinutesManySecondsTailLength()),
								tailKey ^ 0x1ac791)));
					} else if (secondCount < 10L) {
						StringBuffer timeBuffer = new StringBuffer(Board.numberText(minuteCount));
						short[] textTable = GuardedAccessors2.stringTable();
						int textKey = Engine.intOf(GuardedAccessors2.fewMinutesFewSecondsKey());
						StringBuffer unitBuffer = Engine.appendLong(Engine.toBuffer(timeBuffer,
								GuardedAccessors2.decodeText(textTable,
								0x1ac5d8 ^ Engine.intOf(BitUtil.fewMinutesFewSecondsOffset()),
								0x1ac584 ^ Engine.intOf(Board.fewMinutesFewSecondsLength()),
								textKey ^ 0x1ab648)), secondCount);
						short[] tailTable = GuardedAccessors2.stringTable();
						int tailKey = Engine.intOf(main.GuardedAccessors.manyHoursFewMinutesTailLength());
						timeText = BitUtil.toText(Engine.toBuffer(unitBuffer,
								BitUtil.decodeString(tailTable,
								0xdc24 ^ Engine.intOf(ValueAccessors.fewMinutesFewSecondsTailOffset()),
								0x1ab266 ^ Engine.intOf(GuardedAccessors2.fewMinutesFewSecondsTailLength()),
								tailKey ^ 0x1ab6f4)));
					}
				}
			} else if (secondCount < 10L) {
				// Under ten seconds, the decoded label comes first, the count is appended after
				// it, and the tail label follows; this is the only case that starts with a label.
				short[] textTable = GuardedAccessors2.stringTable();
				int textKey = Engine.intOf(GuardedAccessors.fewSecondsKey());
				StringBuffer timeBuffer = Engine.appendLong(new StringBuffer(Engine.decodeText(textTable,
						0x1abe5d ^ Engine.intOf(main.GuardedAccessors.fewSecondsOffset()),
						0x1aaac0 ^ Engine.intOf(GuardedAccessors2.fewSecondsLength()), textKey ^ 0x1ab0ba)),
						secondCount);
				short[] tailTable = GuardedAccessors2.stringTable();
				int tailKey = Engine.intOf(GuardedAccessors2.fewSecondsTailKey());
				timeText = BitUtil.toText(Engine.toBuffer(timeBuffer,
						main.GuardedAccessors.decodeText(tailTable,
						0x1abe6b ^ Engine.intOf(BitUtil.fewSecondsTailOffset()),
						0x1ac262 ^ Engine.intOf(main.GuardedAccessors.fewSecondsTailLength()), tailKey ^ 0x1ab42c)));
			} else {
				// Ten to fifty-nine seconds print the count followed by one label.
				StringBuffer timeBuffer = new StringBuffer(Board.numberText(secondCount));
				short[] textTable = GuardedAccessors2.stringTable();
				int textKey = Engine.intOf(main.GuardedAccessors.manySecondsKey());
				timeText = BitUtil.toText(Engine.toBuffer(timeBuffer,
						Engine.decodeText(textTable,
						0x1ab2e7 ^ Engine.intOf(Board.manySecondsOffset()),
						0xdc9d ^ Engine.intOf(Engine.manySecondsLength()), textKey ^ 0x1abe59)));
			}
		}

		return timeText;
	}

	/**
	 * Decodes one string from GuardedAccessors2.stringTable() the same way formatDuration decodes
	 * its labels. It turns that string into a Calendar with GuardedAccessors2.toCalendar and
	 * returns the result of calendarDate on it.
	 */
	public static Calendar currentCalendar() {
		short[] textTable = GuardedAccessors2.stringTable();
		int textKey = Engine.intOf(Board.calendarKey());
		return GuardedAccessors2.calendarDate(GuardedAccessors2.toCalendar(BitUtil.decodeString(textTable,
				0x1aaf78 ^ Engine.intOf(main.GuardedAccessors.calendarOffset()),
				0x1ab6fa ^ Engine.intOf(Board.calendarLength()), textKey ^ 0x1ab968)));
	}

	/**
	 * The decode wrappers cast o to short[], so passing any other type throws ClassCastException.
	 * They return null whenever their check fails, and callers must allow for that. Each wrapper
	 * tests a different check method and comparison, so they are not interchangeable.
	 */
	public static String decodeString(Object o, int i, int i1, int i2) {
		String s;
		if (GuardedAccessors2.checkValue() <= 0) {
			s = GuardedAccessors2.decodeString((short[]) o, i, i1, i2);
		} else {
			s = null;
		}
		return s;
	}

	/**
	 * Returns rawTable only when Board.checkValue() is positive; rawTableGuarded adds a condition
	 * on Engine.checkLevel() in front of this one.
	 */
	public static short[] rawTableData() {
		short[] table;
		if (Board.checkValue() > 0) {
			table = rawTable;
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Decodes through Board.decodeText when Board.checkCount() is zero or negative, and returns
	 * null otherwise.
	 */
	public static String decodeText(Object o, int i, int i1, int i2) {
		String s;
		if (Board.checkCount() <= 0) {
			s = Board.decodeText((short[]) o, i, i1, i2);
		} else {
			s = null;
		}
		return s;
	}

	/**
	 * Reaching tangentTable needs both conditions: Engine.checkValue() negative here, and
	 * main.GuardedAccessors.checkValue() positive in tangentTableData.
	 */
	public static int[] tangentTableGuarded() {
		int[] table;
		if (Engine.checkValue() < 0) {
			table = tangentTableData();
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Also returns null after clears, or before initTables has run, because tangentTable itself is
	 * then null.
	 */
	public static int[] tangentTableData() {
		int[] table;
		if (main.GuardedAccessors.checkValue() > 0) {
			table = tangentTable;
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Same shape as decodeString, but gated on Engine.checkCount() and delegating to
	 * GuardedAccessors.decodeString.
	 */
	public static String decodeLabel(Object o, int i, int i1, int i2) {
		String s;
		if (Engine.checkCount() <= 0) {
			s = GuardedAccessors.decodeString((short[]) o, i, i1, i2);
		} else {
			s = null;
		}
		return s;
	}

	/**
	 * Requires GuardedAccessors2.checkValue() to be negative, then the ValueAccessors check inside
	 * cosineTableData.
	 */
	public static short[] cosineTableGuarded() {
		short[] table;
		if (GuardedAccessors2.checkValue() < 0) {
			table = cosineTableData();
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Gated on a strictly negative Board.checkCount(), unlike decodeText, which also accepts zero.
	 */
	public static String decodeEntry(Object o, int i, int i1, int i2) {
		String s;
		if (Board.checkCount() < 0) {
			s = main.GuardedAccessors.decodeString((short[]) o, i, i1, i2);
		} else {
			s = null;
		}
		return s;
	}

	/**
	 * Hands out the shared Random itself, so draws made by one caller advance the sequence for all
	 * callers.
	 */
	public static Random randomData() {
		Random value;
		if (main.GuardedAccessors.checkValue() > 0) {
			value = random;
		} else {
			value = null;
		}
		return value;
	}

	/**
	 * An Engine.checkLevel() of zero or more passes this gate; rawTableData then applies its own
	 * check.
	 */
	public static short[] rawTableGuarded() {
		short[] table;
		if (Engine.checkLevel() >= 0) {
			table = rawTableData();
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Returns 0 instead of throwing when the check fails, so a 0 result cannot tell a failed check
	 * from a real zero.
	 */
	public static int guardedIntValueOf(Object o) {
		int i;
		if (Engine.checkCount() < 0) {
			i = Board.intValueOf(o);
		} else {
			i = 0;
		}
		return i;
	}

	/**
	 * Returns the table built by initData when Board.checkValue() is positive, and null after
	 * clears.
	 */
	public static short[] sineTableData() {
		short[] table;
		if (Board.checkValue() > 0) {
			table = sineTable;
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Gated by ValueAccessors.checkValue(); the field it returns is allocated by initTables.
	 */
	public static short[] cosineTableData() {
		short[] table;
		if (ValueAccessors.checkValue() > 0) {
			table = cosineTable;
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Accepts a check level of zero, and delegates to main.GuardedAccessors.decodeLabel.
	 */
	public static String decodeName(Object o, int i, int i1, int i2) {
		String s;
		if (Board.checkLevel() >= 0) {
			s = main.GuardedAccessors.decodeLabel((short[]) o, i, i1, i2);
		} else {
			s = null;
		}
		return s;
	}

	/**
	 * Needs Engine.checkLevel() to be strictly positive, so a level of zero that passes
	 * rawTableGuarded and decodeValue fails here.
	 */
	public static short[] sineTableGuarded() {
		short[] table;
		if (Engine.checkLevel() > 0) {
			table = sineTableData();
		} else {
			table = null;
		}
		return table;
	}

	/**
	 * Same gate as decodeName, but delegates to Board.decodeString.
	 */
	public static String decodeValue(Object o, int i, int i1, int i2) {
		String s;
		if (Engine.checkLevel() >= 0) {
			s = Board.decodeString((short[]) o, i, i1, i2);
		} else {
			s = null;
		}
		return s;
	}

	/**
	 * The only wrapper gated on Engine.checkFlag(); it needs a positive flag.
	 */
	public static String decodeWord(Object o, int i, int i1, int i2) {
		String s;
		if (Engine.checkFlag() > 0) {
			s = main.GuardedAccessors.decodeEntry((short[]) o, i, i1, i2);
		} else {
			s = null;
		}
		return s;
	}

	/**
	 * Passes when Engine.checkValue() is zero or negative; randomData then requires
	 * main.GuardedAccessors.checkValue() to be positive.
	 */
	public static Random randomGuarded() {
		Random value;
		if (Engine.checkValue() <= 0) {
			value = randomData();
		} else {
			value = null;
		}
		return value;
	}
}
