/*
 * Whole-degree fixed-point trigonometry scaled by 1024, Newton-iteration square roots and
 * distances, a vector-angle lookup, a duration-to-text formatter, random helpers, and small
 * canvas, rectangle and string utilities. The static initializer registers the class and runs
 * cinitclone, which fills the sine table and the Random. initTrigTables must run separately to
 * allocate the cosine and tangent tables, and clears sets every static back to null. sin, cos and
 * angleOf read their tables through GuardedAccessors2 and Board accessors. The remaining accessors
 * return a static array, the Random or decoded text only when a guard value elsewhere passes a
 * sign test, and null or 0 otherwise.
 */
package app.core;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.GuardedValues;
import unnamed.ScaledGraphics;
import unnamed.Static;

public final class GeoMath
{
    // Fixed-point sine values (scaled by 1024) for 0..90 degrees
    private static short[] sinTable;
    /**
     * Cosine in the same 1024 scale, indexed 0..90; stays null until initTrigTables allocates it.
     */
    private static short[] cosTable;
    /**
     * Tangent scaled by 1024 for 0..90 degrees, holding Integer.MAX_VALUE where the cosine entry
     * is zero; null until initTrigTables runs.
     */
    private static int[] tanTable;
    /**
     * Created in cinitclone and handed out only through sharedRandom; randomBetween and randomInt
     * draw from BitUtil.randomInRange instead.
     */
    private static Random random;
    /**
     * Fixed table set by cinitclone and returned only by keyShorts; nothing else in this class
     * reads it.
     */
    private static short[] shorts;
    
    /**
     * Rebuilds the shorts table, the sine table and the Random from scratch, so it can repopulate
     * what clears removes; it leaves cosTable and tanTable untouched.
     */
    public static void cinitclone() {
        GeoMath.shorts = new short[] { 542, 2253, 2201, 1350, 2923, 570, 3051, 1096, 1052, 1174, 1972, 2406, 3036, 1594, 1634, 647, 2636, 829, 1179, 506, 418, 2456, 1525, 874, 2804, 2107, 2030, 1971, 1401, 2842, 1709, 2235, 2278, 2925, 1581, 2623, 3150, 2604, 2598, 2623, 2624, 2652 };
        // 91 slots so that 90 degrees is a valid index; slot 0 is never assigned and keeps the
        // default 0, which is sin 0.
        final short[] table = new short[91];
        table[1] = 18;
        table[2] = 36;
        table[3] = 54;
        table[4] = 71;
        table[5] = 89;
        table[6] = 107;
        table[7] = 125;
        table[8] = 143;
        table[9] = 160;
        table[10] = 178;
        table[11] = 195;
        table[12] = 213;
        table[13] = 230;
        table[14] = 248;
        table[15] = 265;
        table[16] = 282;
        table[17] = 299;
        table[18] = 316;
        table[19] = 333;
        table[20] = 350;
        table[21] = 367;
        table[22] = 384;
        table[23] = 400;
        table[24] = 416;
        table[25] = 433;
        table[26] = 449;
        table[27] = 465;
        table[28] = 481;
        table[29] = 496;
        // Check of the scale: sin 30 is 0.5, and 0.5 * 1024 = 512.
        table[30] = 512;
        table[31] = 527;
        table[32] = 543;
        table[33] = 558;
        table[34] = 573;
        table[35] = 587;
        table[36] = 602;
        table[37] = 616;
        table[38] = 630;
        table[39] = 644;
        table[40] = 658;
        table[41] = 672;
        table[42] = 685;
        table[43] = 698;
        table[44] = 711;
        table[45] = 724;
        table[46] = 737;
        table[47] = 749;
        table[48] = 761;
        table[49] = 773;
        table[50] = 784;
        table[51] = 796;
        table[52] = 807;
        table[53] = 818;
        table[54] = 828;
        table[55] = 839;
        table[56] = 849;
        table[57] = 859;
        table[58] = 868;
        table[59] = 878;
        table[60] = 887;
        table[61] = 896;
        table[62] = 904;
        table[63] = 912;
        table[64] = 920;
        table[65] = 928;
        table[66] = 935;
        table[67] = 943;
        table[68] = 949;
        table[69] = 956;
        table[70] = 962;
        table[71] = 968;
        table[72] = 974;
        table[73] = 979;
        table[74] = 984;
        table[75] = 989;
        table[76] = 994;
        table[77] = 998;
        table[78] = 1002;
        table[79] = 1005;
        table[80] = 1008;
        table[81] = 1011;
        table[82] = 1014;
        table[83] = 1016;
        table[84] = 1018;
        table[85] = 1020;
        table[86] = 1022;
        table[87] = 1023;
        // Rounding to whole units makes 87 and 88 both 1023, and 89 and 90 both 1024, so
        // neighbouring angles near the peak give equal results.
        table[88] = 1023;
        table[89] = 1024;
        table[90] = 1024;
        // The static field is assigned only after every entry has been set.
        GeoMath.sinTable = table;
        GeoMath.random = new Random();
    }
    
    static {
        // Registration with Static runs before any table is built.
        Static.regClass(11);
        cinitclone();
    }
    
    /**
     * Sine of a whole-degree angle, scaled by 1024, found by folding each quadrant onto the 0..90
     * table. Example: angle 210 takes the third branch and returns minus entry 30.
     */
    public static final int sin(final int angle) {
        // The branches index correctly only when wrapAngle yields 0..359. The final else takes
        // every other value, and 360 - w stays within 1..90 only for w in 270..359.
        final int wrapAngle = GuardedAccessors2.wrapAngle(angle);
        int n;
        if (wrapAngle >= 0 && wrapAngle < 90) {
            n = GuardedAccessors2.sinTable()[wrapAngle];
        }
        else if (wrapAngle >= 90 && wrapAngle < 180) {
            // An angle of exactly 90 falls here and reads entry 90, the peak; 180 - w mirrors the
            // second quadrant onto the first.
            n = GuardedAccessors2.sinTable()[180 - wrapAngle];
        }
        else if (wrapAngle >= 180 && wrapAngle < 270) {
            n = -GuardedAccessors2.sinTable()[wrapAngle - 180];
        }
        else {
            // Fourth quadrant: w = 300 reads entry 60 and negates it.
            n = -GuardedAccessors2.sinTable()[360 - wrapAngle];
        }
        return n;
    }
    
    /**
     * Cosine by the same folding, with the signs +, -, -, + across the four quadrants. Example:
     * angle 120 gives minus entry 60 of Board.cosTable(), and angle 330 gives plus entry 30.
     */
    public static final int cos(final int angle) {
        final int wrapAngle = GuardedAccessors2.wrapAngle(angle);
        int n;
        if (wrapAngle >= 0 && wrapAngle < 90) {
            n = Board.cosTable()[wrapAngle];
        }
        else if (wrapAngle >= 90 && wrapAngle < 180) {
            n = -Board.cosTable()[180 - wrapAngle];
        }
        else if (wrapAngle >= 180 && wrapAngle < 270) {
            n = -Board.cosTable()[wrapAngle - 180];
        }
        else {
            n = Board.cosTable()[360 - wrapAngle];
        }
        return n;
    }
    
    /**
     * Applies at most one correction in each direction, so only inputs from -360 to 719 end up in
     * 0..359. For example, 370 gives 10 and -30 gives 330, but 720 gives 360 and -400 gives -40.
     */
    public static final int normalizeAngle(int n) {
        if (n >= 360) {
            n -= 360;
        }
        if (n < 0) {
            n += 360;
        }
        return n;
    }
    
    // Angle in degrees of the vector (x, y), looked up in the tangent table
    public static final int angleOf(final int x, final int y) {
        // Result when x is 0: 90 when y is positive, otherwise 270. The origin (0, 0) therefore
        // maps to 270.
        int result = 90;
        if (x != 0) {
            // Slope |y / x| in the 1024 scale, truncated toward zero; y << 10 overflows once |y|
            // reaches 2^21. Example: x = -4 and y = 4 give a ratio of 1024.
            final int ratio = ValueAccessors.absOf((y << 10) / x);
            int index = 0;
            int base;
            // Linear scan for the first degree whose tangent is at least the slope, which gives
            // the angle of the first-quadrant reflection. If no entry up to 90 qualifies, base
            // falls back to 0.
            while (true) {
                if (index > 90) {
                    base = 0;
                    break;
                }
                if (Board.tanTable()[index] >= ratio) {
                    base = index;
                    break;
                }
                index++;
            }
            // Quadrant mapping: y >= 0 with x < 0 becomes 180 - base. In the x = -4, y = 4
            // example, this gives 135 when entry 45 is the first to reach 1024.
            int mirrored = base;
            if (y >= 0) {
                mirrored = base;
                if (x < 0) {
                    mirrored = 180 - base;
                }
            }
            int angle = mirrored;
            // Both coordinates negative: third quadrant, base + 180, which is returned unchanged
            // below.
            if (y < 0) {
                angle = mirrored;
                if (x < 0) {
                    angle = mirrored + 180;
                }
            }
            result = angle;
            // y < 0 with x > 0 is the fourth quadrant, 360 - base; x = 4, y = -4 gives 315 when
            // base is 45.
            if (y < 0) {
                if (x < 0) {
                    return angle;
                }
                result = 360 - angle;
            }
            return result;
        }
        if (y <= 0) {
            result = 270;
        }
        return result;
    }
    
    /**
     * Euclidean distance, rounded by the same Newton iteration as isqrt and applied to the squared
     * difference. Example (0,0) to (3,4): squared is 25, the estimates run 13, 6, 5, and the loop
     * stops when two estimates differ by at most 1, giving 5. Coincident points return 0, and the
     * squared sum must fit in an int.
     */
    public static int distance(final int x1, final int y1, final int x2, final int y2) {
        final int squared = (x1 - x2) * (x1 - x2) + (y1 - y2) * (y1 - y2);
        if (squared > 0) {
            int estimate = (squared + 1) / 2;
            while (true) {
                // Newton step for the square root: half the estimate plus squared over twice the
                // estimate.
                final int next = estimate / 2 + squared / (estimate << 1);
                if (ValueAccessors.absOf(estimate - next) <= 1) {
                    // A step result of 0 falls back to the previous estimate: squared 1 gives
                    // estimate 1 and next 0, so 1 is returned.
                    return next > 0 ? next : estimate;
                }
                estimate = next;
            }
        }
        return 0;
    }
    
    /**
     * Opens the named resource relative to the root that BitUtil.resourceRoot gives for the empty
     * text, and wraps it for typed reads. Returns null when Engine.openStream returns null, so
     * callers must check before reading.
     */
    public static DataInputStream openResource(final String s) {
        final DataInputStream dataInputStream = null;
        final InputStream openStream = Engine.openStream(BitUtil.resourceRoot(ValueAccessors.emptyText()), s);
        DataInputStream dataInputStream2 = dataInputStream;
        if (openStream != null) {
            dataInputStream2 = new DataInputStream(openStream);
        }
        return dataInputStream2;
    }
    
    /**
     * Takes start + duration minus GuardedAccessors.epochBase() in whole seconds and writes it as
     * text using the two largest non-zero units. Counts are written with Board.longText or
     * Engine.appendLong and joined to text pieces decoded from GuardedAccessors2.keyBytes(). The
     * piece is chosen by whether each count is below 1, below 10, or 10 and above.
     */
    public static String formatDuration(final long start, final int duration) {
        final String empty = ValueAccessors.emptyText();
        // Division by 1000 truncates: a difference of 1999 becomes 1 second, and anything under
        // 1000 gives 0 and hence the empty text.
        final long seconds = (duration + start - GuardedAccessors.epochBase()) / 1000L;
        String result;
        if (seconds <= 0L) {
            result = ValueAccessors.emptyText();
        }
        else {
            final long totalMinutes = seconds / 60L;
            long days;
            long hours;
            long minutes;
            long rest;
            // A day or more: days, plus the hours left within the last day. Example 90061 s: days
            // 1, hours 3661 / 3600 = 1. minutes and rest are set here but not read on the day
            // branches.
            if (seconds >= 86400L) {
                days = seconds / 86400L;
                hours = seconds % 86400L / 3600L;
                minutes = totalMinutes;
                rest = seconds;
            }
            else if (seconds >= 3600L) {
                hours = seconds / 3600L;
                minutes = seconds % 3600L / 60L;
                rest = seconds;
                days = 0L;
            }
            else {
                // Under an hour: minutes is the whole count, and rest becomes the seconds past the
                // last full minute. Below 60 seconds, rest is the full count. Example 75 s:
                // minutes 1, rest 15.
                rest = seconds;
                minutes = totalMinutes;
                days = 0L;
                hours = 0L;
                if (seconds >= 60L) {
                    rest = seconds % 60L;
                }
            }
            // From here each branch writes only the top unit and the one below it: days with
            // hours, hours with minutes, or minutes with seconds.
            if (days > 0L) {
                if (days >= 10L) {
                    // No leftover hours: only the day count, followed by one decoded piece.
                    if (hours < 1L) {
                        final StringBuffer buffer = new StringBuffer(Board.longText(days));
                        final short[] keys = GuardedAccessors2.keyBytes();
                        final int key = Engine.unmask(GuardedValues.wideDaysAloneKey());
                        result = BitUtil.toText(Engine.append(buffer, BitUtil.decodeText(keys, 0x1ac223 ^ Engine.unmask(GuardedAccessors.wideDaysAloneStart()), 0x1aa7db ^ Engine.unmask(Board.wideDaysAloneLength()), key ^ 0x1ab832)));
                    }
                    else if (hours < 10L) {
                        final StringBuffer buffer = new StringBuffer(Board.longText(days));
                        final short[] keys = GuardedAccessors2.keyBytes();
                        final int key = Engine.unmask(Board.wideDaysNarrowHoursLeadKey());
                        final StringBuffer counted = Engine.appendLong(Engine.append(buffer, GuardedAccessors2.decodeText(keys, 0x1ac148 ^ Engine.unmask(Board.wideDaysNarrowHoursLeadStart()), 0x1aa6fd ^ Engine.unmask(GuardedAccessors2.wideDaysNarrowHoursLeadLength()), key ^ 0x1abe2a)), hours);
                        final short[] keys2 = GuardedAccessors2.keyBytes();
                        final int key2 = Engine.unmask(ValueAccessors.wideDaysNarrowHoursTailKey());
                        result = BitUtil.toText(Engine.append(counted, GuardedAccessors2.decodeText(keys2, 0xdc47 ^ Engine.unmask(Board.wideDaysNarrowHoursTailStart()), 0xdcde ^ Engine.unmask(Board.wideDaysNarrowHoursTailLength()), key2 ^ 0x1acdff)));
                    }
                    else {
                        final StringBuffer buffer = new StringBuffer(Board.longText(days));
                        final short[] keys = GuardedAccessors2.keyBytes();
                        final int key = Engine.unmask(Board.wideDaysWideHoursLeadKey());
                        final StringBuffer counted = Engine.appendLong(Engine.append(buffer, GuardedAccessors.decodeText(keys, 0x1ac580 ^ Engine.unmask(BitUtil.wideDaysWideHoursLeadStart()), 0x1ac16b ^ Engine.unmask(GuardedAccessors2.wideDaysWideHoursLeadLength()), key ^ 0x1aa434)), hours);
                        final short[] keys2 = GuardedAccessors2.keyBytes();
                        final int key2 = Engine.unmask(GuardedAccessors2.wideDaysWideHoursTailKey());
                        result = BitUtil.toText(Engine.append(counted, GuardedAccessors.decodeText(keys2, 0x1aba4c ^ Engine.unmask(GuardedValues.wideDaysWideHoursTailStart()), 0x1ab2c3 ^ Engine.unmask(ValueAccessors.wideDaysWideHoursTailLength()), key2 ^ 0x1aa533)));
                    }
                }
                else {
                    // Starts from the empty text; days is 1..9 on this path, so the inner test
                    // always passes.
                    result = empty;
                    if (days < 10L) {
                        if (hours < 1L) {
                            final StringBuffer buffer = new StringBuffer(Board.longText(days));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(BitUtil.narrowDaysAloneKey());
                            result = BitUtil.toText(Engine.append(buffer, BitUtil.decodeString(keys, 0x1abdca ^ Engine.unmask(Engine.narrowDaysAloneStart()), 0x1ac565 ^ Engine.unmask(GuardedAccessors.narrowDaysAloneLength()), key ^ 0x1ab94b)));
                        }
                        else if (hours < 10L) {
                            final StringBuffer buffer = new StringBuffer(Board.longText(days));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(ValueAccessors.narrowDaysNarrowHoursLeadKey());
                            final StringBuffer counted = Engine.appendLong(Engine.append(buffer, GuardedAccessors.decodeText(keys, 0x1ac561 ^ Engine.unmask(BitUtil.narrowDaysNarrowHoursLeadStart()), 0x1aab20 ^ Engine.unmask(GuardedValues.narrowDaysNarrowHoursLeadLength()), key ^ 0x1aba4a)), hours);
                            final short[] keys2 = GuardedAccessors2.keyBytes();
                            final int key2 = Engine.unmask(ValueAccessors.narrowDaysNarrowHoursTailKey());
                            result = BitUtil.toText(Engine.append(counted, GuardedAccessors2.decodeText(keys2, 0x1ab243 ^ Engine.unmask(Engine.narrowDaysNarrowHoursTailStart()), 0x1abe41 ^ Engine.unmask(Board.narrowDaysNarrowHoursTailLength()), key2 ^ 0xdf18)));
                        }
                        else {
                            final StringBuffer buffer = new StringBuffer(Board.longText(days));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(Board.narrowDaysWideHoursLeadKey());
                            final StringBuffer counted = Engine.appendLong(Engine.append(buffer, BitUtil.decodeText(keys, 0xdcca ^ Engine.unmask(Engine.narrowDaysWideHoursLeadStart()), 0x1ac8ef ^ Engine.unmask(GuardedAccessors.narrowDaysWideHoursLeadLength()), key ^ 0x1aba7c)), hours);
                            final short[] keys2 = GuardedAccessors2.keyBytes();
                            final int key2 = Engine.unmask(ValueAccessors.narrowDaysWideHoursTailKey());
                            result = BitUtil.toText(Engine.append(counted, Engine.decodeText(keys2, 0x1ac94c ^ Engine.unmask(Engine.narrowDaysWideHoursTailStart()), 0x1aaf41 ^ Engine.unmask(GuardedAccessors.narrowDaysWideHoursTailLength()), key2 ^ 0x1aa690)));
                        }
                    }
                }
            }
            else if (hours > 0L) {
                if (hours >= 10L) {
                    if (minutes < 1L) {
                        final StringBuffer buffer = new StringBuffer(Board.longText(hours));
                        final short[] keys = GuardedAccessors2.keyBytes();
                        final int key = Engine.unmask(ValueAccessors.wideHoursAloneKey());
                        result = BitUtil.toText(Engine.append(buffer, BitUtil.decodeText(keys, 0x1aba88 ^ Engine.unmask(BitUtil.wideHoursAloneStart()), 0xdbe5 ^ Engine.unmask(Engine.wideHoursAloneLength()), key ^ 0x1aa4ca)));
                    }
                    else if (minutes < 10L) {
                        final StringBuffer buffer = new StringBuffer(Board.longText(hours));
                        final short[] keys = GuardedAccessors2.keyBytes();
                        final int key = Engine.unmask(GuardedAccessors.wideHoursNarrowMinutesLeadKey());
                        final StringBuffer counted = Engine.appendLong(Engine.append(buffer, GuardedValues.decodeText(keys, 0x1aa74b ^ Engine.unmask(GuardedValues.wideHoursNarrowMinutesLeadStart()), 0x1abda5 ^ Engine.unmask(BitUtil.wideHoursNarrowMinutesLeadLength()), key ^ 0x1ab017)), minutes);
                        final short[] keys2 = GuardedAccessors2.keyBytes();
                        final int key2 = Engine.unmask(ValueAccessors.wideHoursNarrowMinutesTailKey());
                        result = BitUtil.toText(Engine.append(counted, Engine.decodeString(keys2, 0x1ab608 ^ Engine.unmask(ValueAccessors.wideHoursNarrowMinutesTailStart()), 0x1abdeb ^ Engine.unmask(GuardedAccessors.wideHoursNarrowMinutesTailLength()), key2 ^ 0x1ac7ed)));
                    }
                    else {
                        final StringBuffer buffer = new StringBuffer(Board.longText(hours));
                        final short[] keys = GuardedAccessors2.keyBytes();
                        final int key = Engine.unmask(Board.wideHoursWideMinutesLeadKey());
                        final StringBuffer counted = Engine.appendLong(Engine.append(buffer, Engine.decodeString(keys, 0x1ac9ba ^ Engine.unmask(GuardedValues.wideHoursWideMinutesLeadStart()), 0x1abe29 ^ Engine.unmask(Board.wideHoursWideMinutesLeadLength()), key ^ 0x1aad04)), minutes);
                        final short[] keys2 = GuardedAccessors2.keyBytes();
                        final int key2 = Engine.unmask(Board.wideHoursWideMinutesTailKey());
                        result = BitUtil.toText(Engine.append(counted, GuardedValues.decodeText(keys2, 0x1ac611 ^ Engine.unmask(Engine.wideHoursWideMinutesTailStart()), 0x1ab248 ^ Engine.unmask(Engine.wideHoursWideMinutesTailLength()), key2 ^ 0x1abef5)));
                    }
                }
                else {
                    result = empty;
                    if (hours < 10L) {
                        if (minutes < 1L) {
                            final StringBuffer buffer = new StringBuffer(Board.longText(hours));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(Board.narrowHoursAloneKey());
                            result = BitUtil.toText(Engine.append(buffer, Engine.decodeText(keys, 0x1aab53 ^ Engine.unmask(GuardedAccessors.narrowHoursAloneStart()), 0x1aa7a0 ^ Engine.unmask(GuardedAccessors.narrowHoursAloneLength()), key ^ 0x1abe97)));
                        }
                        else if (minutes < 10L) {
                            final StringBuffer buffer = new StringBuffer(Board.longText(hours));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(GuardedAccessors.narrowHoursNarrowMinutesLeadKey());
                            final StringBuffer counted = Engine.appendLong(Engine.append(buffer, BitUtil.decodeText(keys, 0x1aab36 ^ Engine.unmask(BitUtil.narrowHoursNarrowMinutesLeadStart()), 0x1ab645 ^ Engine.unmask(BitUtil.narrowHoursNarrowMinutesLeadLength()), key ^ 0x1aaf10)), minutes);
                            final short[] keys2 = GuardedAccessors2.keyBytes();
                            final int key2 = Engine.unmask(ValueAccessors.narrowDaysWideHoursTailKey());
                            result = BitUtil.toText(Engine.append(counted, BitUtil.decodeText(keys2, 0x1aab8e ^ Engine.unmask(ValueAccessors.narrowHoursNarrowMinutesTailStart()), 0x1aabdd ^ Engine.unmask(ValueAccessors.narrowHoursNarrowMinutesTailLength()), key2 ^ 0x1aa66b)));
                        }
                        else {
                            final StringBuffer buffer = new StringBuffer(Board.longText(hours));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(BitUtil.narrowHoursWideMinutesLeadKey());
                            final StringBuffer counted = Engine.appendLong(Engine.append(buffer, GuardedAccessors.decodeText(keys, 0x1aaee9 ^ Engine.unmask(GuardedAccessors.narrowHoursWideMinutesLeadStart()), 0x1aaf7b ^ Engine.unmask(BitUtil.narrowHoursWideMinutesLeadLength()), key ^ 0x1ac07d)), minutes);
                            final short[] keys2 = GuardedAccessors2.keyBytes();
                            final int key2 = Engine.unmask(ValueAccessors.narrowHoursWideMinutesTailKey());
                            result = BitUtil.toText(Engine.append(counted, BitUtil.decodeString(keys2, 0x1ac5b2 ^ Engine.unmask(BitUtil.narrowHoursWideMinutesTailStart()), 0x1aba7f ^ Engine.unmask(Board.narrowHoursWideMinutesTailLength()), key2 ^ 0x1ac2ad)));
                        }
                    }
                }
            }
            else if (minutes > 0L) {
                if (minutes >= 10L) {
                    if (rest >= 10L) {
                        final StringBuffer buffer = new StringBuffer(Board.longText(minutes));
                        final short[] keys = GuardedAccessors2.keyBytes();
                        final int key = Engine.unmask(Board.wideMinutesWideSecondsLeadKey());
                        final StringBuffer counted = Engine.appendLong(Engine.append(buffer, GuardedAccessors.decodeText(keys, 0x1aab26 ^ Engine.unmask(GuardedAccessors2.wideMinutesWideSecondsLeadStart()), 0x1aa742 ^ Engine.unmask(GuardedValues.wideMinutesWideSecondsLeadLength()), key ^ 0x1ab4df)), rest);
                        final short[] keys2 = GuardedAccessors2.keyBytes();
                        final int key2 = Engine.unmask(GuardedAccessors.wideMinutesWideSecondsTailKey());
                        result = BitUtil.toText(Engine.append(counted, BitUtil.decodeText(keys2, 0x1aba51 ^ Engine.unmask(GuardedValues.wideDaysAloneKey()), 0x1aaf9d ^ Engine.unmask(Board.wideMinutesWideSecondsTailLength()), key2 ^ 0x1abe63)));
                    }
                    else {
                        result = empty;
                        if (rest < 10L) {
                            final StringBuffer buffer = new StringBuffer(Board.longText(minutes));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(Engine.wideMinutesNarrowSecondsLeadKey());
                            final StringBuffer counted = Engine.appendLong(Engine.append(buffer, Engine.decodeString(keys, 0x1abe5f ^ Engine.unmask(Board.wideMinutesNarrowSecondsLeadStart()), 0x1aa7fd ^ Engine.unmask(BitUtil.wideMinutesNarrowSecondsLeadLength()), key ^ 0x1ab9e0)), rest);
                            final short[] keys2 = GuardedAccessors2.keyBytes();
                            final int key2 = Engine.unmask(GuardedAccessors2.wideMinutesNarrowSecondsTailKey());
                            result = BitUtil.toText(Engine.append(counted, BitUtil.decodeText(keys2, 0x1ab2dd ^ Engine.unmask(ValueAccessors.wideMinutesNarrowSecondsTailStart()), 0x1ac947 ^ Engine.unmask(GuardedAccessors2.wideMinutesNarrowSecondsTailLength()), key2 ^ 0x1ab38b)));
                        }
                    }
                }
                else {
                    result = empty;
                    if (minutes < 10L) {
                        if (rest >= 10L) {
                            final StringBuffer buffer = new StringBuffer(Board.longText(minutes));
                            final short[] keys = GuardedAccessors2.keyBytes();
                            final int key = Engine.unmask(GuardedAccessors2.narrowMinutesWideSecondsLeadKey());
                            final StringBuffer counted = Engine.appendLong(Engine.append(buffer, Engine.decodeString(keys, 0x1ab302 ^ Engine.unmask(BitUtil.narrowMinutesWideSecondsLeadStart()), 0x1ac945 ^ Engine.unmask(GuardedAccessors2.narrowMinutesWideSecondsLeadLength()), key ^ 0x1ab137)), rest);
                            final short[] keys2 = GuardedAccessors2.keyBytes();
                            final int key2 = Engine.unmask(GuardedAccessors.narrowMinutesWideSecondsTailKey());
                            result = BitUtil.toText(Engine.append(counted, GuardedAccessors2.decodeText(keys2, 0x1aba17 ^ Engine.unmask(ValueAccessors.narrowMinutesWideSecondsTailStart()), 0x1ac9a0 ^ Engine.unmask(ValueAccessors.narrowMinutesWideSecondsTailLength()), key2 ^ 0x1ac791)));
                        }
                        else {
                            result = empty;
                            if (rest < 10L) {
                                final StringBuffer buffer = new StringBuffer(Board.longText(minutes));
                                final short[] keys = GuardedAccessors2.keyBytes();
                                final int key = Engine.unmask(GuardedAccessors2.narrowMinutesNarrowSecondsLeadKey());
                                final StringBuffer counted = Engine.appendLong(Engine.append(buffer, GuardedAccessors2.decodeText(keys, 0x1ac5d8 ^ Engine.unmask(BitUtil.narrowMinutesNarrowSecondsLeadStart()), 0x1ac584 ^ Engine.unmask(Board.narrowMinutesNarrowSecondsLeadLength()), key ^ 0x1ab648)), rest);
                                final short[] keys2 = GuardedAccessors2.keyBytes();
                                final int key2 = Engine.unmask(GuardedAccessors.wideHoursNarrowMinutesTailLength());
                                result = BitUtil.toText(Engine.append(counted, BitUtil.decodeString(keys2, 0xdc24 ^ Engine.unmask(ValueAccessors.narrowMinutesNarrowSecondsTailStart()), 0x1ab266 ^ Engine.unmask(GuardedAccessors2.narrowMinutesNarrowSecondsTailLength()), key2 ^ 0x1ab6f4)));
                            }
                        }
                    }
                }
            }
            else if (rest < 10L) {
                final short[] keys = GuardedAccessors2.keyBytes();
                final int key = Engine.unmask(GuardedValues.narrowSecondsLeadKey());
                final StringBuffer buffer = Engine.appendLong(new StringBuffer(Engine.decodeText(keys, 0x1abe5d ^ Engine.unmask(GuardedAccessors.narrowSecondsLeadStart()), 0x1aaac0 ^ Engine.unmask(GuardedAccessors2.narrowSecondsLeadLength()), key ^ 0x1ab0ba)), rest);
                final short[] keys2 = GuardedAccessors2.keyBytes();
                final int key2 = Engine.unmask(GuardedAccessors2.narrowSecondsTailKey());
                result = BitUtil.toText(Engine.append(buffer, GuardedAccessors.decodeText(keys2, 0x1abe6b ^ Engine.unmask(BitUtil.narrowSecondsTailStart()), 0x1ac262 ^ Engine.unmask(GuardedAccessors.narrowSecondsTailLength()), key2 ^ 0x1ab42c)));
            }
            else {
                final StringBuffer buffer = new StringBuffer(Board.longText(rest));
                final short[] keys = GuardedAccessors2.keyBytes();
                final int key = Engine.unmask(GuardedAccessors.wideSecondsKey());
                result = BitUtil.toText(Engine.append(buffer, Engine.decodeText(keys, 0x1ab2e7 ^ Engine.unmask(Board.wideSecondsStart()), 0xdc9d ^ Engine.unmask(Engine.wideSecondsLength()), key ^ 0x1abe59)));
            }
        }
        return result;
    }
    
    /**
     * Shifts a draw from BitUtil.randomInRange over the width high - low by adding low. For
     * example, low 5 and high 9 draw with 4 and add 5. Whether high itself can occur depends on
     * randomInRange.
     */
    public static int randomBetween(final int low, final int high) {
        return BitUtil.randomInRange(GuardedAccessors.randomSeed(), high - low) + low;
    }
    
    /**
     * Same source and seed as randomBetween, starting at 0; the Random in the random field is not
     * used.
     */
    public static int randomInt(final int bound) {
        return BitUtil.randomInRange(GuardedAccessors.randomSeed(), bound);
    }
    
    // Integer square root by Newton iteration
    public static int isqrt(final int value) {
        int root;
        // Example value 100: the estimates run 50, 26, 14, 10, 10, and the loop stops when two
        // estimates differ by at most 1, returning 10. Zero and negative input return 0.
        if (value > 0) {
            int estimate = (value + 1) / 2;
            while (true) {
                final int next = estimate / 2 + value / (estimate << 1);
                root = next;
                if (ValueAccessors.absOf(estimate - next) <= 1) {
                    // Value 1 gives next 0, so the fallback returns the estimate 1.
                    return root > 0 ? root : estimate;
                }
                estimate = next;
            }
        }
        root = 0;
        return root;
    }
    
    /**
     * Returns n when positive and -n otherwise; Integer.MIN_VALUE stays negative because its
     * negation overflows.
     */
    public static int abs(final int n) {
        int n2 = n;
        if (n <= 0) {
            n2 = -n;
        }
        return n2;
    }
    
    /**
     * Builds a Calendar by passing text decoded from GuardedAccessors2.keyBytes() to
     * GuardedAccessors2.calendarSeed, then converting the seed with toCalendar. It reads no clock
     * itself.
     */
    public static Calendar now() {
        final short[] keys = GuardedAccessors2.keyBytes();
        final int key = Engine.unmask(Board.calendarKey());
        return GuardedAccessors2.toCalendar(GuardedAccessors2.calendarSeed(BitUtil.decodeString(keys, 0x1aaf78 ^ Engine.unmask(GuardedAccessors.calendarStart()), 0x1ab6fa ^ Engine.unmask(Board.calendarLength()), key ^ 0x1ab968)));
    }
    
    /**
     * Allocates fresh cosTable and tanTable arrays, then fills indices 0..90 through
     * Board.cosTable() and Board.tanTable(). The cosine is the sine at 90 - i, and the tangent is
     * the sine << 10 divided by the cosine. Example i = 60 with the cinitclone sine values: cosine
     * = entry 30 = 512, and tangent = (887 << 10) / 512 = 1774.
     */
    public static void initTrigTables() {
        GeoMath.cosTable = new short[91];
        GeoMath.tanTable = new int[91];
        for (int i = 0; i <= 90; ++i) {
            Board.cosTable()[i] = GuardedAccessors2.sinTable()[90 - i];
            // A zero cosine, as at i = 90 when sine entry 0 is 0, is stored as Integer.MAX_VALUE
            // to avoid division by zero, and angleOf's scan always stops at such an entry.
            if (Board.cosTable()[i] == 0) {
                Board.tanTable()[i] = Integer.MAX_VALUE;
            }
            else {
                Board.tanTable()[i] = (GuardedAccessors2.sinTable()[i] << 10) / Board.cosTable()[i];
            }
        }
    }
    
    /**
     * Translates the canvas by the negation of its current canvasX and canvasY, then clips it to a
     * rectangle at 0,0 sized by Engine.viewWidth() and Board.viewHeight().
     */
    public static void adjust(final ScaledGraphics canvas2) {
        Board.translate(canvas2, -Board.canvasX(canvas2), -Board.canvasY(canvas2));
        Board.setClip(canvas2, 0, 0, Engine.viewWidth(), Board.viewHeight());
    }
    
    /**
     * Half-open test: left and top are inside, left + width and top + height are not. Example:
     * left 10 with width 5 accepts x from 10 to 14. A zero or negative width or height accepts
     * nothing.
     */
    public static boolean inRect(final int x, final int y, final int left, final int top, final int width, final int height) {
        boolean b;
        if (x >= left && x < left + width && y >= top && y < top + height) {
            b = true;
        }
        else {
            b = false;
        }
        return b;
    }
    
    /**
     * Puts the text before the first separator at index and passes the rest to
     * ValueAccessors.splitParts with index + 1; the array that call returns must be longer than
     * index. With no separator, a new array of index + 1 slots is made and the whole string goes
     * in the last slot: splitAt("abc", ",", 2) gives {null, null, "abc"}.
     */
    public static String[] splitAt(final String s, final String separator, final int index) {
        int end = ValueAccessors.indexOf(s, separator);
        String[] array;
        if (end >= 0) {
            array = ValueAccessors.splitParts(BitUtil.substringFrom(s, BitUtil.lengthOf(separator) + end), separator, index + 1);
        }
        else {
            array = new String[index + 1];
            end = BitUtil.lengthOf(s);
        }
        // end is the separator position when one was found and the full length otherwise, so this
        // slot gets either the text before the separator or the whole string.
        array[index] = GuardedAccessors2.substring(s, 0, end);
        return array;
    }
    
    /**
     * Delegates to GuardedAccessors2.decodeString only while GuardedAccessors2.guardLevel() is
     * zero or below, and returns null otherwise. keys must be a short[], or the cast throws
     * ClassCastException.
     */
    public static String decodeStringViaGuardedAccessors2(final Object keys, final int start, final int length, final int key) {
        String text;
        if (GuardedAccessors2.guardLevel() <= 0) {
            text = GuardedAccessors2.decodeString((short[]) keys, start, length, key);
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Returns the shorts table only when Board.guardLevel() is positive, else null; after clears
     * it is null in either case.
     */
    public static short[] keyShorts() {
        short[] shorts;
        if (Board.guardLevel() > 0) {
            shorts = GeoMath.shorts;
        }
        else {
            shorts = null;
        }
        return shorts;
    }
    
    /**
     * Same shape as the other decode wrappers: gated on Board.guardState() being zero or below,
     * and delegating to Board.decodeText.
     */
    public static String decodeTextViaBoard(final Object keys, final int start, final int length, final int key) {
        String text;
        if (Board.guardState() <= 0) {
            text = Board.decodeText((short[]) keys, start, length, key);
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Two gates in series: Engine.guardLevel() must be negative here, and
     * GuardedAccessors.guardLevel() must be positive inside tanValues; otherwise the result is
     * null.
     */
    public static int[] tanValuesChecked() {
        int[] values;
        if (Engine.guardLevel() < 0) {
            values = tanValues();
        }
        else {
            values = null;
        }
        return values;
    }
    
    /**
     * Returns the tanTable field itself, so a caller's writes change the shared table. The result
     * is null before initTrigTables and after clears.
     */
    public static int[] tanValues() {
        int[] tanTable;
        if (GuardedAccessors.guardLevel() > 0) {
            tanTable = GeoMath.tanTable;
        }
        else {
            tanTable = null;
        }
        return tanTable;
    }
    
    /**
     * Delegates to GuardedValues.decodeString when Engine.guardState() is zero or below, and
     * returns null otherwise.
     */
    public static String decodeStringViaGuardedValues(final Object keys, final int start, final int length, final int key) {
        String text;
        if (Engine.guardState() <= 0) {
            text = GuardedValues.decodeString((short[]) keys, start, length, key);
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Requires GuardedAccessors2.guardLevel() to be negative here, and then
     * ValueAccessors.guardLevel() to be positive inside cosValues.
     */
    public static short[] cosValuesChecked() {
        short[] values;
        if (GuardedAccessors2.guardLevel() < 0) {
            values = cosValues();
        }
        else {
            values = null;
        }
        return values;
    }
    
    /**
     * Board.guardState() must be strictly below zero here, whereas decodeTextViaBoard also accepts
     * zero.
     */
    public static String decodeStringViaGuardedAccessors(final Object keys, final int start, final int length, final int key) {
        String text;
        if (Board.guardState() < 0) {
            text = GuardedAccessors.decodeString((short[]) keys, start, length, key);
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Returns the single Random created by cinitclone when GuardedAccessors.guardLevel() is
     * positive.
     */
    public static Random sharedRandom() {
        Random random;
        if (GuardedAccessors.guardLevel() > 0) {
            random = GeoMath.random;
        }
        else {
            random = null;
        }
        return random;
    }
    
    /**
     * Needs Engine.guardCount() to be zero or above, and then Board.guardLevel() to be positive
     * inside keyShorts.
     */
    public static short[] keyShortsChecked() {
        short[] values;
        if (Engine.guardCount() >= 0) {
            values = keyShorts();
        }
        else {
            values = null;
        }
        return values;
    }
    
    /**
     * Returns Board.sizeOf(o) only when Engine.guardState() is negative, and 0 otherwise, so a
     * result of 0 does not by itself mean an empty object.
     */
    public static int sizeOfChecked(final Object o) {
        int size;
        if (Engine.guardState() < 0) {
            size = Board.sizeOf(o);
        }
        else {
            size = 0;
        }
        return size;
    }
    
    /**
     * Hands out the live sine table when Board.guardLevel() is positive; it is null after clears
     * until cinitclone runs again.
     */
    public static short[] sinValues() {
        short[] sinTable;
        if (Board.guardLevel() > 0) {
            sinTable = GeoMath.sinTable;
        }
        else {
            sinTable = null;
        }
        return sinTable;
    }
    
    /**
     * Hands out the live cosine table when ValueAccessors.guardLevel() is positive; it is null
     * before initTrigTables.
     */
    public static short[] cosValues() {
        short[] cosTable;
        if (ValueAccessors.guardLevel() > 0) {
            cosTable = GeoMath.cosTable;
        }
        else {
            cosTable = null;
        }
        return cosTable;
    }
    
    /**
     * Delegates to GuardedAccessors.unpackText when Board.guardCount() is zero or above.
     */
    public static String unpackTextViaGuardedAccessors(final Object keys, final int start, final int length, final int key) {
        String text;
        if (Board.guardCount() >= 0) {
            text = GuardedAccessors.unpackText((short[]) keys, start, length, key);
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Engine.guardCount() must be strictly positive here, and then Board.guardLevel() must be
     * positive in sinValues.
     */
    public static short[] sinValuesChecked() {
        short[] values;
        if (Engine.guardCount() > 0) {
            values = sinValues();
        }
        else {
            values = null;
        }
        return values;
    }
    
    /**
     * Delegates to Board.decodeString when Engine.guardCount() is zero or above.
     */
    public static String decodeStringViaBoard(final Object keys, final int start, final int length, final int key) {
        String text;
        if (Engine.guardCount() >= 0) {
            text = Board.decodeString((short[]) keys, start, length, key);
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Delegates to GuardedAccessors.unpackString only when Engine.guardFlag() is strictly
     * positive.
     */
    public static String unpackStringViaGuardedAccessors(final Object keys, final int start, final int length, final int key) {
        String text;
        if (Engine.guardFlag() > 0) {
            text = GuardedAccessors.unpackString((short[]) keys, start, length, key);
        }
        else {
            text = null;
        }
        return text;
    }
    
    /**
     * Engine.guardLevel() must be zero or below here, and GuardedAccessors.guardLevel() positive
     * inside sharedRandom.
     */
    public static Random sharedRandomChecked() {
        Random random;
        if (Engine.guardLevel() <= 0) {
            random = sharedRandom();
        }
        else {
            random = null;
        }
        return random;
    }
    
    /**
     * Sets all five statics to null. The table, Random and shorts accessors then return null until
     * cinitclone and initTrigTables run again.
     */
    public static void clears() {
        GeoMath.sinTable = null;
        GeoMath.cosTable = null;
        GeoMath.tanTable = null;
        GeoMath.random = null;
        GeoMath.shorts = null;
    }
}
