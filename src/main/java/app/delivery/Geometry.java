/*
 * Provides whole-degree integer trigonometry, integer square roots, random draws, a rectangle hit
 * test, a clip reset, resource opening, field splitting and countdown text built from decoded
 * labels. cinitclone fills the sine table, shortTable and the Random. initTables must run after it
 * to derive the cosine and tangent tables that cos and atan2Deg read. clears drops every table
 * again. sin, cos and atan2Deg reach the tables through accessor methods of other classes rather
 * than through the fields, and the getters at the end return the fields or decoded strings, or
 * null.
 */
package app.delivery;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;

import main.ImageMetrics;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.GuardedDecoders;

public final class Geometry {

	/**
	 * Indexed 0..90 by whole degrees; sin mirrors these 91 values into all four quadrants.
	 */
	private static short[] sineTable;
	/**
	 * Filled by initTables as the sine table read backwards, so cosTable[d] equals sineTable[90 -
	 * d]; it stays null until then.
	 */
	private static short[] cosTable;
	/**
	 * Holds the tangent scaled by 1024. It is an int array because steep entries outgrow a short:
	 * at 89 degrees 1024 * 1024 / 18 gives 58254, and at 90 degrees the zero cosine gives
	 * Integer.MAX_VALUE.
	 */
	private static int[] tanTable;
	/**
	 * Created in cinitclone and handed out only through getRandom.
	 */
	private static Random random;
	/**
	 * 42 values set in cinitclone and read only through getShortTable.
	 */
	private static short[] shortTable;

	static {
		Static.regClass(11);
		// Only the sine table, shortTable and the Random are built here; cosTable and tanTable
		// stay null until initTables is called.
		cinitclone();
	}

	/**
	 * Allocates fresh arrays and a new Random on each call, so it can rebuild its part after
	 * clears.
	 */
	public static void cinitclone() {
		// sine of 0..90 degrees, scaled by 1024
		sineTable = new short[90 + 1];
		random = new Random();
		// Index 0 is skipped and keeps the array default of 0. That gives sin(0) = 0 and, through
		// initTables, a zero cosine at 90 degrees.
		sineTable[1] = 18;
		sineTable[2] = 36;
		sineTable[3] = 54;
		sineTable[4] = 71;
		sineTable[5] = 89;
		sineTable[6] = 107;
		sineTable[7] = 125;
		sineTable[8] = 143;
		sineTable[9] = 160;
		sineTable[10] = 178;
		sineTable[11] = 195;
		sineTable[12] = 213;
		sineTable[13] = 230;
		sineTable[14] = 248;
		sineTable[15] = 265;
		sineTable[16] = 282;
		sineTable[17] = 299;
		sineTable[18] = 316;
		sineTable[19] = 333;
		sineTable[20] = 350;
		sineTable[21] = 367;
		sineTable[22] = 384;
		sineTable[23] = 400;
		sineTable[24] = 416;
		sineTable[25] = 433;
		sineTable[26] = 449;
		sineTable[27] = 465;
		sineTable[28] = 481;
		sineTable[29] = 496;
		// Entry 30 is 512, half of the 1024 scale.
		sineTable[30] = 512;
		sineTable[31] = 527;
		sineTable[32] = 543;
		sineTable[33] = 558;
		sineTable[34] = 573;
		sineTable[35] = 587;
		sineTable[36] = 602;
		sineTable[37] = 616;
		sineTable[38] = 630;
		sineTable[39] = 644;
		sineTable[40] = 658;
		sineTable[41] = 672;
		sineTable[42] = 685;
		sineTable[43] = 698;
		sineTable[44] = 711;
		// Entry 45 (724) serves as both the sine and the cosine of 45 degrees, which makes the
		// tangent there exactly 1024.
		sineTable[45] = 724;
		sineTable[46] = 737;
		sineTable[47] = 749;
		sineTable[48] = 761;
		sineTable[49] = 773;
		sineTable[50] = 784;
		sineTable[51] = 796;
		sineTable[52] = 807;
		sineTable[53] = 818;
		sineTable[54] = 828;
		sineTable[55] = 839;
		sineTable[56] = 849;
		sineTable[57] = 859;
		sineTable[58] = 868;
		sineTable[59] = 878;
		sineTable[60] = 887;
		sineTable[61] = 896;
		sineTable[62] = 904;
		sineTable[63] = 912;
		sineTable[64] = 920;
		sineTable[65] = 928;
		sineTable[66] = 935;
		sineTable[67] = 943;
		sineTable[68] = 949;
		sineTable[69] = 956;
		sineTable[70] = 962;
		sineTable[71] = 968;
		sineTable[72] = 974;
		sineTable[73] = 979;
		sineTable[74] = 984;
		sineTable[75] = 989;
		sineTable[76] = 994;
		sineTable[77] = 998;
		sineTable[78] = 1002;
		sineTable[79] = 1005;
		sineTable[80] = 1008;
		sineTable[81] = 1011;
		sineTable[82] = 1014;
		sineTable[83] = 1016;
		sineTable[84] = 1018;
		sineTable[85] = 1020;
		sineTable[86] = 1022;
		sineTable[87] = 1023;
		sineTable[88] = 1023;
		sineTable[89] = 1024;
		sineTable[90] = 1024;
		// Sized to exactly the 42 indexes assigned below.
		shortTable = new short[42];
		shortTable[0] = 542;
		shortTable[1] = 2253;
		shortTable[2] = 2201;
		shortTable[3] = 1350;
		shortTable[4] = 2923;
		shortTable[5] = 570;
		shortTable[6] = 3051;
		shortTable[7] = 1096;
		shortTable[8] = 1052;
		shortTable[9] = 1174;
		shortTable[10] = 1972;
		shortTable[11] = 2406;
		shortTable[12] = 3036;
		shortTable[13] = 1594;
		shortTable[14] = 1634;
		shortTable[15] = 647;
		shortTable[16] = 2636;
		shortTable[17] = 829;
		shortTable[18] = 1179;
		shortTable[19] = 506;
		shortTable[20] = 418;
		shortTable[21] = 2456;
		shortTable[22] = 1525;
		shortTable[23] = 874;
		shortTable[24] = 2804;
		shortTable[25] = 2107;
		shortTable[26] = 2030;
		shortTable[27] = 1971;
		shortTable[28] = 1401;
		shortTable[29] = 2842;
		shortTable[30] = 1709;
		shortTable[31] = 2235;
		shortTable[32] = 2278;
		shortTable[33] = 2925;
		shortTable[34] = 1581;
		shortTable[35] = 2623;
		shortTable[36] = 3150;
		shortTable[37] = 2604;
		shortTable[38] = 2598;
		shortTable[39] = 2623;
		shortTable[40] = 2624;
		shortTable[41] = 2652;
	}

	/**
	 * Nulls all five fields. The getters then return null until cinitclone runs again, and for
	 * cosTable and tanTable until initTables runs again.
	 */
	public static void clears() {
		sineTable = null;
		cosTable = null;
		tanTable = null;
		random = null;
		shortTable = null;
	}

	// builds the cosine table from the sine table and the tangent table from both
	public static void initTables() {
		// Reads sine values through GuardedAccessors2.sineTable() and writes the results through
		// Board.cosTable() and Board.tanTable(), not through the arrays allocated on these two
		// lines.
		cosTable = new short[90 + 1];
		tanTable = new int[90 + 1];
		// The bound is inclusive, covering all 91 degrees from 0 to 90.
		for (int i = 0; i <= 90; i++) {
			Board.cosTable()[i] = GuardedAccessors2.sineTable()[90 - i];
			// At i = 90 the cosine is sineTable[0], which is 0. The tangent is pinned to
			// Integer.MAX_VALUE there instead of dividing by zero.
			if (Board.cosTable()[i] == 0)
				Board.tanTable()[i] = Integer.MAX_VALUE;
			else
				Board.tanTable()[i] = (GuardedAccessors2.sineTable()[i] << 10) / Board.cosTable()[i];
		}
	}

	/**
	 * Folds the normalized angle onto the 0..90 table by symmetry: 120 reads entry 60 (887), 210
	 * reads entry 30 and negates it to -512, and 300 reads entry 60 negated to -887.
	 */
	public static final int sin(int ang) {
		int ang2 = GuardedAccessors2.normalizeAngle(ang);
		if (ang2 >= 0 && ang2 < 90) {
			return GuardedAccessors2.sineTable()[ang2];
		} else if (ang2 >= 90 && ang2 < 180) {
			return GuardedAccessors2.sineTable()[180 - ang2];
		} else if (ang2 >= 180 && ang2 < 270) {
			return -GuardedAccessors2.sineTable()[ang2 - 180];
		} else {
			// Covers 270..359; at 270 it reads entry 90 and gives -1024.
			return -GuardedAccessors2.sineTable()[360 - ang2];
		}
	}

	/**
	 * Uses the same folding as sin with cosine signs: 120 reads cosTable[60], which is 512 from
	 * sineTable[30], and negates it to -512, while 300 reads the same entry as +512.
	 */
	public static final int cos(int ang) {
		int ang2 = GuardedAccessors2.normalizeAngle(ang);
		if (ang2 >= 0 && ang2 < 90) {
			return Board.cosTable()[ang2];
		} else if (ang2 >= 90 && ang2 < 180) {
			return -Board.cosTable()[180 - ang2];
		} else if (ang2 >= 180 && ang2 < 270) {
			return -Board.cosTable()[ang2 - 180];
		} else {
			// Covers 270..359 with a positive result; 270 reads cosTable[90], which is 0.
			return Board.cosTable()[360 - ang2];
		}
	}

	/**
	 * Adds or subtracts 360 at most once, so only inputs from -360 to 719 land in 0..359; 720
	 * comes back as 360 and -361 as -1.
	 */
	public static final int normalizeAngle(int x) {
		x = x >= 360 ? x - 360 : x;
		x = x < 0 ? x + 360 : x;
		return x;
	}

	/**
	 * Returns the integer distance between the points by taking an iterative square root of the
	 * squared length. The sum of squares must fit in an int, and coincident points give 0.
	 */
	public static int distance(int x1, int y1, int x2, int y2) {
		int d = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
		if (d > 0) {
			// For dx = 3 and dy = 4, d is 25 and sr starts at 13. The next estimates are 6 + 25/26
			// = 6 and then 3 + 25/12 = 5, and since the step from 6 to 5 is within 1, 5 is
			// returned.
			int sr = (d + 1) / 2, osr = -1;
			while (true) {
				int exSq = (int) (d / (2 * sr));
				osr = sr;
				sr = sr / 2 + exSq;
				// sr can only reach 0 from 1, which happens when d is 1 (0 + 1/2 = 0). That step
				// differs by 1 and ends the loop, so the divisor 2 * sr is never 0, and osr is
				// returned instead of 0.
				if (ImageMetrics.abs(osr - sr) <= 1)
					return sr > 0 ? sr : osr;
			}
		}
		return 0;
	}

	/**
	 * Runs the same iteration as distance on d directly; zero and negative inputs return 0.
	 */
	public static int isqrt(int d) {
		if (d > 0) {
			int sr = (d + 1) / 2, osr = -1;
			while (true) {
				int exSq = (int) (d / (2 * sr));
				osr = sr;
				sr = sr / 2 + exSq;
				if (ImageMetrics.abs(osr - sr) <= 1)
					return sr > 0 ? sr : osr;
			}
		}
		return 0;
	}

	public static int abs(int x) {
		// Integer.MIN_VALUE has no positive counterpart, so its negation overflows and it comes
		// back unchanged.
		return x > 0 ? x : -x;
	}

	public static int randomBetween(int min, int max) {
		// Draws from the shared Random with the span max - min as the bound and shifts the draw up
		// by min; for min 5 and max 8 the bound passed is 3.
		return min + BitUtil.nextInt(GuardedAccessors.sharedRandom(), max - min);
	}

	public static int randomUpTo(int ceiling) {
		// Same draw with no offset, using the ceiling itself as the bound.
		return BitUtil.nextInt(GuardedAccessors.sharedRandom(), ceiling);
	}

	/**
	 * Returns the direction of (dx, dy) in whole degrees, 0 to 360 inclusive, by searching the
	 * tangent table instead of computing an arctangent.
	 */
	public static final int atan2Deg(int dx, int dy) {
		if (dx != 0) {
			// dex is the slope scaled by 1024, like tanTable. dy << 10 stays within int only while
			// |dy| is below 2^21.
			int dex = ImageMetrics.abs((dy << 10) / dx);

			int idx = 0;
			// Linear scan for the first degree whose tangent reaches the slope: for dx = dy = 10,
			// dex is 1024, entry 44 is 987 and entry 45 is 1024, so idx is 45.
			while (idx <= 90 && Board.tanTable()[idx] < dex)
				idx++;
			// If no entry reaches dex, the scan stops at 91 and the angle falls back to 0.
			if (idx > 90)
				idx = 0;

			// idx is the first-quadrant angle, and the checks below mirror it by the signs: dx =
			// -10, dy = 10 gives 180 - 45 = 135, and dx = -10, dy = -10 gives 225.
			int ang = idx;
			if (dy < 0 && dx < 0) {
				ang = 180 + idx;
			}
			if (dy >= 0 && dx < 0) {
				ang = 180 - idx;
			}
			// dx is nonzero on this path, so this is the dx > 0, dy < 0 quadrant. A slope too
			// shallow to exceed idx 0 yields 360 here rather than 0.
			if (dy < 0 && dx >= 0) {
				ang = 360 - idx;
			}

			return ang;
		} else {
			// Vertical vectors skip the table; dx = 0 with dy = 0 also lands on 270.
			return dy > 0 ? 90 : 270;
		}
	}

	public static boolean insideRect(int px, int py, int x, int y, int w, int h) {
		// Half-open test: with x = 10 and w = 5, px 10 through 14 are inside and 15 is not, and a
		// zero or negative w or h contains no point.
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	public static void resetClip(DrawSurface surface) {
		// Undoes the current translation first, then clips to the full screen size taken from
		// Engine and Board.
		Board.translate(surface, -Board.translateX(surface), -Board.translateY(surface));
		Board.setClip(surface, 0, 0, Engine.screenWidth(), Board.screenHeight());
	}

	/**
	 * Wraps the named stream in a DataInputStream, or returns null when Engine.openStream gives
	 * null. Callers must test for null and close any stream they get.
	 */
	public static DataInputStream openResource(String name) {
		DataInputStream stream = null;
		InputStream raw = Engine.openStream(BitUtil.classOf(ImageMetrics.emptyString()), name);
		if (raw != null) {
			stream = new DataInputStream(raw);
		}
		return stream;
	}

	public static Calendar currentCalendar() {
		// Decodes a zone name from the shared string table, resolves it to a time zone and returns
		// a calendar for that zone.
		return GuardedAccessors2.calendarFor(GuardedAccessors2.timeZoneFor(BitUtil.decodeLabel(GuardedAccessors2.stringTable(), 0x1aaf78 ^ Engine.keyOf(GuardedAccessors.zoneNameOffset()), 0x1ab6fa ^ Engine.keyOf(Board.zoneNameLength()), 0x1ab968 ^ Engine.keyOf(Board.zoneNameKey()))));
	}

	/**
	 * Places the text before the first delim at record[index] and lets ImageMetrics.split fill the
	 * array from the rest; index must be zero or more.
	 */
	public static String[] splitField(String line, String delim, int index) {
		String record[];
		int i = ImageMetrics.indexOf(line, delim);
		if (i >= 0) {
			// The rest starts just after the delimiter: for line "a,b", delim "," and index 1, i
			// is 1 and split receives "b" with a limit of 2.
			record = ImageMetrics.split(BitUtil.substringFrom(line, BitUtil.length(delim) + i), delim, index + 1);
		} else {
			// With no delimiter the array gets index + 1 null slots and i becomes the whole
			// length, so the full line is kept: "abc" with index 0 gives {"abc"}.
			record = new String[index + 1];
			i = BitUtil.length(line);
		}
		// Written last, so the leading field replaces whatever split put at index.
		record[index] = GuardedAccessors2.substring(line, 0, i);
		return record;
	}

	/**
	 * Builds text for the time left until baseMillis + advanceMillis, showing the largest nonzero
	 * unit and at most the next one; a deadline already reached gives an empty string.
	 */
	public static String formatDuration(long baseMillis, int advanceMillis) {
		String str = ImageMetrics.emptyString();
		long timeStampMillis = GuardedAccessors.currentTimeMillis();
		// Integer division truncates, so less than one second left gives 0 and the empty result.
		long secs = (baseMillis + advanceMillis - timeStampMillis) / 1000;
		if (secs <= 0) {
			return ImageMetrics.emptyString();
		}

		long mins = 0, hours = 0, days = 0;
		// mins starts as total minutes and is reduced only in the hours case; the day case leaves
		// it as is and never prints it.
		mins = secs / 60;
		if (secs >= 24 * 3600) {
			days = secs / (24 * 3600);
			// For 90061 seconds, days = 1 and hours = 3661 / 3600 = 1.
			hours = (secs % (24 * 3600)) / 3600;
		} else if (secs >= 3600) {
			hours = secs / 3600;
			mins = (secs % 3600) / 60;
		} else if (secs >= 60) {
			// Only secs needs reducing here, since mins already holds secs / 60: 125 seconds gives
			// mins 2 and secs 5.
			secs = secs % 60;
		}

		// Each branch appends a decoded label after the leading count, and may add the smaller
		// unit and a second label. Which labels are used depends on whether each count is below
		// 10.
		if (days > 0) {
			if (days >= 10) {
				// hours < 1 means a whole number of days, so only the day count and one label are
				// written.
				if (hours < 1) {
					str = BitUtil.bufferToString(Engine.append(new StringBuffer(Board.longToString(days)), BitUtil.decodeString(GuardedAccessors2.stringTable(), 0x1ac223 ^ Engine.keyOf(GuardedAccessors.wideDayWholeOffset()), 0x1aa7db ^ Engine.keyOf(Board.wideDayWholeLength()), 0x1ab832 ^ Engine.keyOf(GuardedDecoders.commonSeed()))));
				} else if (hours < 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(days)), GuardedAccessors2.decodeString(GuardedAccessors2.stringTable(), 0x1ac148 ^ Engine.keyOf(Board.wideDayPaddedUnitOffset()), 0x1aa6fd ^ Engine.keyOf(GuardedAccessors2.wideDayPaddedUnitLength()), 0x1abe2a ^ Engine.keyOf(Board.wideDayPaddedUnitKey()))), hours), GuardedAccessors2.decodeString(GuardedAccessors2.stringTable(), 0xdc47 ^ Engine.keyOf(Board.wideDayPaddedTailOffset()), 0xdcde ^ Engine.keyOf(Board.wideDayPaddedTailLength()), 0x1acdff ^ Engine.keyOf(ImageMetrics.wideDayPaddedTailKey()))));
				} else {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(days)), GuardedAccessors.decodeString(GuardedAccessors2.stringTable(), 0x1ac580 ^ Engine.keyOf(BitUtil.wideDayFullUnitOffset()), 0x1ac16b ^ Engine.keyOf(GuardedAccessors2.wideDayFullUnitLength()), 0x1aa434 ^ Engine.keyOf(Board.wideDayFullUnitKey()))), hours), GuardedAccessors.decodeString(GuardedAccessors2.stringTable(), 0x1aba4c ^ Engine.keyOf(GuardedDecoders.wideDayFullTailOffset()), 0x1ab2c3 ^ Engine.keyOf(ImageMetrics.wideDayFullTailLength()), 0x1aa533 ^ Engine.keyOf(GuardedAccessors2.wideDayFullTailKey()))));
				}
			} else if (days < 10) {
				// Reached for 1 to 9 days: 90061 seconds falls into the hours < 10 branch and
				// appends days, a label, hours and another label.
				if (hours < 1) {
					str = BitUtil.bufferToString(Engine.append(new StringBuffer(Board.longToString(days)), BitUtil.decodeLabel(GuardedAccessors2.stringTable(), 0x1abdca ^ Engine.keyOf(Engine.narrowDayWholeOffset()), 0x1ac565 ^ Engine.keyOf(GuardedAccessors.narrowDayWholeLength()), 0x1ab94b ^ Engine.keyOf(BitUtil.narrowDayWholeKey()))));
				} else if (hours < 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(days)), GuardedAccessors.decodeString(GuardedAccessors2.stringTable(), 0x1ac561 ^ Engine.keyOf(BitUtil.narrowDayPaddedUnitOffset()), 0x1aab20 ^ Engine.keyOf(GuardedDecoders.narrowDayPaddedUnitLength()), 0x1aba4a ^ Engine.keyOf(ImageMetrics.narrowDayPaddedUnitKey()))), hours), GuardedAccessors2.decodeString(GuardedAccessors2.stringTable(), 0x1ab243 ^ Engine.keyOf(Engine.narrowDayPaddedTailOffset()), 0x1abe41 ^ Engine.keyOf(Board.narrowDayPaddedTailLength()), 0xdf18 ^ Engine.keyOf(ImageMetrics.narrowDayPaddedTailKey()))));
				} else {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(days)), BitUtil.decodeString(GuardedAccessors2.stringTable(), 0xdcca ^ Engine.keyOf(Engine.narrowDayFullUnitOffset()), 0x1ac8ef ^ Engine.keyOf(GuardedAccessors.narrowDayFullUnitLength()), 0x1aba7c ^ Engine.keyOf(Board.narrowDayFullUnitKey()))), hours), Engine.decodeString(GuardedAccessors2.stringTable(), 0x1ac94c ^ Engine.keyOf(Engine.narrowDayFullTailOffset()), 0x1aaf41 ^ Engine.keyOf(GuardedAccessors.narrowDayFullTailLength()), 0x1aa690 ^ Engine.keyOf(ImageMetrics.commonSeed()))));
				}
			}
		} else if (hours > 0) {
			// Here hours is 1..23 and mins holds the remaining minutes, 0..59.
			if (hours >= 10) {
				if (mins < 1) {
					str = BitUtil.bufferToString(Engine.append(new StringBuffer(Board.longToString(hours)), BitUtil.decodeString(GuardedAccessors2.stringTable(), 0x1aba88 ^ Engine.keyOf(BitUtil.wideHourWholeOffset()), 0xdbe5 ^ Engine.keyOf(Engine.wideHourWholeLength()), 0x1aa4ca ^ Engine.keyOf(ImageMetrics.wideHourWholeKey()))));
				} else if (mins < 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(hours)), GuardedDecoders.decodeString(GuardedAccessors2.stringTable(), 0x1aa74b ^ Engine.keyOf(GuardedDecoders.wideHourPaddedUnitOffset()), 0x1abda5 ^ Engine.keyOf(BitUtil.wideHourPaddedUnitLength()), 0x1ab017 ^ Engine.keyOf(GuardedAccessors.wideHourPaddedUnitKey()))), mins), Engine.decodeLabel(GuardedAccessors2.stringTable(), 0x1ab608 ^ Engine.keyOf(ImageMetrics.wideHourPaddedTailOffset()), 0x1abdeb ^ Engine.keyOf(GuardedAccessors.commonSeed()), 0x1ac7ed ^ Engine.keyOf(ImageMetrics.wideHourPaddedTailKey()))));
				} else {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(hours)), Engine.decodeLabel(GuardedAccessors2.stringTable(), 0x1ac9ba ^ Engine.keyOf(GuardedDecoders.wideHourFullUnitOffset()), 0x1abe29 ^ Engine.keyOf(Board.wideHourFullUnitLength()), 0x1aad04 ^ Engine.keyOf(Board.wideHourFullUnitKey()))), mins), GuardedDecoders.decodeString(GuardedAccessors2.stringTable(), 0x1ac611 ^ Engine.keyOf(Engine.wideHourFullTailOffset()), 0x1ab248 ^ Engine.keyOf(Engine.wideHourFullTailLength()), 0x1abef5 ^ Engine.keyOf(Board.wideHourFullTailKey()))));
				}
			} else if (hours < 10) {
				if (mins < 1) {
					str = BitUtil.bufferToString(Engine.append(new StringBuffer(Board.longToString(hours)), Engine.decodeString(GuardedAccessors2.stringTable(), 0x1aab53 ^ Engine.keyOf(GuardedAccessors.narrowHourWholeOffset()), 0x1aa7a0 ^ Engine.keyOf(GuardedAccessors.narrowHourWholeLength()), 0x1abe97 ^ Engine.keyOf(Board.narrowHourWholeKey()))));
				} else if (mins < 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(hours)), BitUtil.decodeString(GuardedAccessors2.stringTable(), 0x1aab36 ^ Engine.keyOf(BitUtil.narrowHourPaddedUnitOffset()), 0x1ab645 ^ Engine.keyOf(BitUtil.narrowHourPaddedUnitLength()), 0x1aaf10 ^ Engine.keyOf(GuardedAccessors.narrowHourPaddedUnitKey()))), mins), BitUtil.decodeString(GuardedAccessors2.stringTable(), 0x1aab8e ^ Engine.keyOf(ImageMetrics.narrowHourPaddedTailOffset()), 0x1aabdd ^ Engine.keyOf(ImageMetrics.narrowHourPaddedTailLength()), 0x1aa66b ^ Engine.keyOf(ImageMetrics.commonSeed()))));
				} else {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(hours)), GuardedAccessors.decodeString(GuardedAccessors2.stringTable(), 0x1aaee9 ^ Engine.keyOf(GuardedAccessors.narrowHourFullUnitOffset()), 0x1aaf7b ^ Engine.keyOf(BitUtil.narrowHourFullUnitLength()), 0x1ac07d ^ Engine.keyOf(BitUtil.narrowHourFullUnitKey()))), mins), BitUtil.decodeLabel(GuardedAccessors2.stringTable(), 0x1ac5b2 ^ Engine.keyOf(BitUtil.narrowHourFullTailOffset()), 0x1aba7f ^ Engine.keyOf(Board.narrowHourFullTailLength()), 0x1ac2ad ^ Engine.keyOf(ImageMetrics.narrowHourFullTailKey()))));
				}
			}
		} else if (mins > 0) {
			// secs is 0..59 here because it was reduced above. There is no variant without
			// seconds, so 120 seconds still writes mins, a label, 0 and a label.
			if (mins >= 10) {
				if (secs >= 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(mins)), GuardedAccessors.decodeString(GuardedAccessors2.stringTable(), 0x1aab26 ^ Engine.keyOf(GuardedAccessors2.wideMinuteFullUnitOffset()), 0x1aa742 ^ Engine.keyOf(GuardedDecoders.wideMinuteFullUnitLength()), 0x1ab4df ^ Engine.keyOf(Board.wideMinuteFullUnitKey()))), secs), BitUtil.decodeString(GuardedAccessors2.stringTable(), 0x1aba51 ^ Engine.keyOf(GuardedDecoders.commonSeed()), 0x1aaf9d ^ Engine.keyOf(Board.wideMinuteFullTailLength()), 0x1abe63 ^ Engine.keyOf(GuardedAccessors.wideMinuteFullTailKey()))));
				} else if (secs < 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(mins)), Engine.decodeLabel(GuardedAccessors2.stringTable(), 0x1abe5f ^ Engine.keyOf(Board.wideMinutePaddedUnitOffset()), 0x1aa7fd ^ Engine.keyOf(BitUtil.wideMinutePaddedUnitLength()), 0x1ab9e0 ^ Engine.keyOf(Engine.wideMinutePaddedUnitKey()))), secs), BitUtil.decodeString(GuardedAccessors2.stringTable(), 0x1ab2dd ^ Engine.keyOf(ImageMetrics.wideMinutePaddedTailOffset()), 0x1ac947 ^ Engine.keyOf(GuardedAccessors2.wideMinutePaddedTailLength()), 0x1ab38b ^ Engine.keyOf(GuardedAccessors2.wideMinutePaddedTailKey()))));
				}
			} else if (mins < 10) {
				if (secs >= 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(mins)), Engine.decodeLabel(GuardedAccessors2.stringTable(), 0x1ab302 ^ Engine.keyOf(BitUtil.narrowMinuteFullUnitOffset()), 0x1ac945 ^ Engine.keyOf(GuardedAccessors2.narrowMinuteFullUnitLength()), 0x1ab137 ^ Engine.keyOf(GuardedAccessors2.narrowMinuteFullUnitKey()))), secs), GuardedAccessors2.decodeString(GuardedAccessors2.stringTable(), 0x1aba17 ^ Engine.keyOf(ImageMetrics.narrowMinuteFullTailOffset()), 0x1ac9a0 ^ Engine.keyOf(ImageMetrics.narrowMinuteFullTailLength()), 0x1ac791 ^ Engine.keyOf(GuardedAccessors.narrowMinuteFullTailKey()))));
				} else if (secs < 10) {
					str = BitUtil.bufferToString(Engine.append(Engine.appendLong(Engine.append(new StringBuffer(Board.longToString(mins)), GuardedAccessors2.decodeString(GuardedAccessors2.stringTable(), 0x1ac5d8 ^ Engine.keyOf(BitUtil.narrowMinutePaddedUnitOffset()), 0x1ac584 ^ Engine.keyOf(Board.narrowMinutePaddedUnitLength()), 0x1ab648 ^ Engine.keyOf(GuardedAccessors2.narrowMinutePaddedUnitKey()))), secs), BitUtil.decodeLabel(GuardedAccessors2.stringTable(), 0xdc24 ^ Engine.keyOf(ImageMetrics.narrowMinutePaddedTailOffset()), 0x1ab266 ^ Engine.keyOf(GuardedAccessors2.narrowMinutePaddedTailLength()), 0x1ab6f4 ^ Engine.keyOf(GuardedAccessors.commonSeed()))));
				}
			}
		} else if (secs >= 10) {
			// Under a minute, seconds of 10 or more get one label after the count: 45 seconds
			// gives "45" followed by that label.
			str = BitUtil.bufferToString(Engine.append(new StringBuffer(Board.longToString(secs)), Engine.decodeString(GuardedAccessors2.stringTable(), 0x1ab2e7 ^ Engine.keyOf(Board.fullSecondOffset()), 0xdc9d ^ Engine.keyOf(Engine.fullSecondLength()), 0x1abe59 ^ Engine.keyOf(GuardedAccessors.fullSecondKey()))));
		} else if (secs < 10) {
			// Single-digit seconds are written between a decoded prefix and a decoded tail, for
			// example for 7 seconds.
			str = BitUtil.bufferToString(Engine.append(Engine.appendLong(new StringBuffer(Engine.decodeString(GuardedAccessors2.stringTable(), 0x1abe5d ^ Engine.keyOf(GuardedAccessors.paddedSecondPrefixOffset()), 0x1aaac0 ^ Engine.keyOf(GuardedAccessors2.paddedSecondPrefixLength()), 0x1ab0ba ^ Engine.keyOf(GuardedDecoders.paddedSecondPrefixKey()))), secs), GuardedAccessors.decodeString(GuardedAccessors2.stringTable(), 0x1abe6b ^ Engine.keyOf(BitUtil.paddedSecondTailOffset()), 0x1ac262 ^ Engine.keyOf(GuardedAccessors.paddedSecondTailLength()), 0x1ab42c ^ Engine.keyOf(GuardedAccessors2.paddedSecondTailKey()))));
		}
		return str;
	}

	// The accessors below only hand out their value while the given guard state allows it.

	public static int objectKey(Object obj) {
		// Falls back to 0, not null, since the result is an int.
		if (Engine.guardLevel() < 0)
			return Board.objectKey(obj);
		return 0;
	}

	public static Random getRandom() {
		// Returns the field itself, so every caller shares one Random; the result is also null
		// after clears.
		if (GuardedAccessors.guardState() > 0)
			return random;
		return null;
	}

	public static short[] getShortTableChecked() {
		// Two guards apply: Engine.guardFlag() must be nonnegative here and Board.guardState()
		// positive inside getShortTable, otherwise null.
		if (Engine.guardFlag() >= 0)
			return getShortTable();
		return null;
	}

	public static String decodeString(Object obj, int offset, int length, int key) {
		// obj is cast to short[] only after the guard passes, so a wrong type throws
		// ClassCastException at that point; a failed guard returns null without looking at obj.
		// The other decode methods below behave the same way.
		if (GuardedAccessors2.guardState() <= 0)
			return GuardedAccessors2.decodeLabel((short[]) obj, offset, length, key);
		return null;
	}

	public static String decodeName(Object obj, int offset, int length, int key) {
		if (Engine.guardFlag() >= 0)
			return Board.decodeLabel((short[]) obj, offset, length, key);
		return null;
	}

	public static String decodeEntry(Object obj, int offset, int length, int key) {
		if (Board.guardFlag() >= 0)
			return GuardedAccessors.decodeText((short[]) obj, offset, length, key);
		return null;
	}

	public static int[] getTanTableChecked() {
		// Needs Engine.guardState() below 0 here and GuardedAccessors.guardState() above 0 inside
		// getTanTable before a table comes back.
		if (Engine.guardState() < 0)
			return getTanTable();
		return null;
	}

	public static Random getRandomChecked() {
		// Passes when Engine.guardState() is at or below 0, then defers to getRandom's own
		// positive check on GuardedAccessors.
		if (Engine.guardState() <= 0)
			return getRandom();
		return null;
	}

	public static int[] getTanTable() {
		// Also null before initTables has run, since tanTable is only allocated there.
		if (GuardedAccessors.guardState() > 0)
			return tanTable;
		return null;
	}

	public static short[] getCosTableChecked() {
		// Needs GuardedAccessors2.guardState() below 0 here and ImageMetrics.guardState() above 0
		// in getCosTable.
		if (GuardedAccessors2.guardState() < 0)
			return getCosTable();
		return null;
	}

	public static String decodeText(Object obj, int offset, int length, int key) {
		if (Engine.guardLevel() <= 0)
			return GuardedDecoders.decodeLabel((short[]) obj, offset, length, key);
		return null;
	}

	public static String decodeChars(Object obj, int offset, int length, int key) {
		if (Board.guardLevel() < 0)
			return GuardedAccessors.decodeLabel((short[]) obj, offset, length, key);
		return null;
	}

	public static short[] getSineTableChecked() {
		// Needs a strictly positive Engine.guardFlag(), unlike the nonnegative test in
		// getShortTableChecked.
		if (Engine.guardFlag() > 0)
			return getSineTable();
		return null;
	}

	public static String decodeLabel(Object obj, int offset, int length, int key) {
		if (Board.guardLevel() <= 0)
			return Board.decodeString((short[]) obj, offset, length, key);
		return null;
	}

	public static String decodeValue(Object obj, int offset, int length, int key) {
		// The one accessor gated on Engine.guardMode(), which must be positive.
		if (Engine.guardMode() > 0)
			return GuardedAccessors.decodeChars((short[]) obj, offset, length, key);
		return null;
	}

	public static short[] getCosTable() {
		// Null before initTables and after clears even when the guard passes.
		if (ImageMetrics.guardState() > 0)
			return cosTable;
		return null;
	}

	public static short[] getSineTable() {
		// Null after clears until cinitclone rebuilds the table.
		if (Board.guardState() > 0)
			return sineTable;
		return null;
	}

	public static short[] getShortTable() {
		if (Board.guardState() > 0)
			return shortTable;
		return null;
	}
	
}
