/*
 * Integer helpers for a drawing layer, driven by lookup tables: sine, cosine and arctangent in
 * whole degrees with values scaled by 1024, integer square root and point distance, random picks,
 * rectangle hit tests, string splitting, canvas clip setup and a countdown text formatter. The
 * trig methods fold any angle into 0..90 and index arrays held by the bridge classes. initTables
 * builds GraphicsBridge's cosine and tangent arrays from TableBridge's sine array, and cos and
 * atan2 read those arrays. Five static fields are filled once at class load by cinitclone and
 * emptied by clears. They are handed out only by accessors that return null unless a bridge guard
 * value passes.
 */
package app.draw;

import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Random;

import main.BufferBridge;
import main.ClockBridge;
import main.GraphicsBridge;
import main.StringBridge;

import unnamed.DecoderBridge;
import unnamed.ObjectBridge;
import unnamed.TableBridge;

public final class TrigMath {

    /**
     * Sine of each whole degree from 0 to 90, 91 entries, filled by cinitclone and reachable only
     * through getSineTable and fetchSineTable.
     */
    private static short[] sineTable;
    /**
     * Allocated with 91 slots by initTables; reachable only through getCosineTable and
     * fetchCosineTable, and set to null by clears.
     */
    private static short[] cosineTable;
    /**
     * Allocated with 91 slots by initTables; reachable only through getTanTable and fetchTanTable,
     * and set to null by clears.
     */
    private static int[] tanTable;
    /**
     * Created in cinitclone and reachable only through getRandom and fetchRandom; randomBelow and
     * randomBetween draw from ClockBridge.randomSource() instead.
     */
    private static java.util.Random random;
    /**
     * A fixed run of 42 shorts set in cinitclone, reachable only through getKeyTable and
     * fetchKeyTable.
     */
    private static short[] keyTable;

    /**
     * Folds the wrapped angle by quadrant onto a slot in 0..90. For 90..179 it mirrors as 180 - i,
     * for 180..269 it takes i - 180 and negates, and for 270..359 it takes 360 - i and negates.
     * For example, 135 reads slot 45, and 210 reads slot 30 and returns its negation.
     */
    public static final int sin(int i) {
        // The folded indices stay inside 0..90 only while the wrapped angle lies in 0..359.
        i = TableBridge.wrap360(i);
        if (i >= 0 && i < 90)
            return TableBridge.sineArray()[i];
        if (i >= 90 && i < 180)
            return TableBridge.sineArray()[180 - i];
        if (i >= 180 && i < 270)
            return -TableBridge.sineArray()[i - 180];
        else
            return -TableBridge.sineArray()[360 - i];
    }

    /**
     * Uses the same folding as sin, but the sign follows cosine: positive for 0..89 and 270..359,
     * negative for 90..269. For example, 120 returns the negation of slot 60, and 300 returns slot
     * 60 as is. The array read here is the one initTables fills.
     */
    public static final int cos(int i) {
        i = TableBridge.wrap360(i);
        if (i >= 0 && i < 90)
            return GraphicsBridge.cosArray()[i];
        if (i >= 90 && i < 180)
            return -GraphicsBridge.cosArray()[180 - i];
        if (i >= 180 && i < 270)
            return -GraphicsBridge.cosArray()[i - 180];
        else
            return GraphicsBridge.cosArray()[360 - i];
    }

    /**
     * Compares the ratio of i1 to i as a value scaled by 1024 with the tangent entries. The first
     * slot that reaches the ratio is the first-quadrant angle, and the signs of i and i1 then move
     * it into the right quadrant. For example, i = -50 and i1 = 50 give ratio 1024; if slot 45 is
     * the first to reach it, the result is 180 - 45 = 135.
     */
    public static final int atan2(int i, int i1) {
        if (i != 0) {
            // The shift by 10 matches tangent entries that are scaled by 1024. It overflows once
            // the absolute value of i1 reaches 2^21, and the division truncates toward zero before
            // abs is taken.
            int ratio = StringBridge.abs((i1 << 10) / i);
            // first angle whose tangent reaches the ratio, 0 if none does
            int angle = 0;
            for (int j = 0; j <= 90; j++)
                if (GraphicsBridge.tanArray()[j] >= ratio) {
                    angle = j;
                    break;
                }

            // The three tests below exclude each other. With positive i and non-negative i1 none
            // of them applies, so the first-quadrant angle is returned unchanged.
            if (i1 >= 0 && i < 0)
                angle = 180 - angle;
            if (i1 < 0 && i < 0)
                angle += 180;
            if (i1 < 0 && i >= 0)
                angle = 360 - angle;
            return angle;
        }
        // With i zero there is no ratio to form, so a positive i1 gives 90 and a zero or negative
        // i1 gives 270; the pair (0,0) therefore yields 270.
        if (i1 > 0)
            return 90;
        else
            return 270;
    }

    /**
     * Squares the distance between (i,i1) and (j,k) and takes an integer root, reusing i and i1 as
     * scratch once l is known. For (0,0) to (3,4), l = 25, and the guesses run 13, 6, 5; 6 and 5
     * differ by 1, so the result is 5. Coordinate differences above 46340 overflow the squares.
     */
    public static int distance(int i, int i1, int j, int k) {
        int l;
        if ((l = (i - j) * (i - j) + (i1 - k) * (i1 - k)) > 0) {
            // integer square root by Newton's iteration
            i1 = (l + 1) / 2;
            do {
                // Newton step g/2 + l/(2g). The loop stops as soon as two guesses are within 1 of
                // each other.
                i = i1 / 2 + l / (i1 << 1);
                if (StringBridge.abs(i1 - i) <= 1) {
                    // When l is 1 the step gives 0, so the previous guess 1 is returned instead.
                    i = i > 0 ? i : i1;
                    break;
                }
                i1 = i;
            } while (true);
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Passes the shared source from ClockBridge and the span i to ObjectBridge.randomInRange. The
     * range of values depends on that call.
     */
    public static int randomBelow(int i) {
        return ObjectBridge.randomInRange(ClockBridge.randomSource(), i);
    }

    /**
     * Draws over the span j - i and lifts the result by i; for i = 5 and j = 8 the span passed is
     * 3.
     */
    public static int randomBetween(int i, int j) {
        return i + ObjectBridge.randomInRange(ClockBridge.randomSource(), j - i);
    }

    /**
     * Returns null when BufferBridge.openStream yields no stream, so callers must check the result
     * before reading. The base comes from ObjectBridge.openBase called with the empty string.
     */
    public static java.io.DataInputStream openResource(String s) {
        java.io.InputStream inputstream = BufferBridge.openStream(ObjectBridge.openBase(StringBridge.emptyString()), s);
        return inputstream != null ? new java.io.DataInputStream(inputstream) : null;
    }

    /**
     * Shifts the origin by the negative of the current clip corner, then sets a clip of screen
     * width by screen height starting at 0,0.
     */
    public static void setupLayout(DrawSurface canvas) {
        GraphicsBridge.translateCanvas(canvas, -GraphicsBridge.clipLeft(canvas), -GraphicsBridge.clipTop(canvas));
        GraphicsBridge.setClipRect(canvas, 0, 0, BufferBridge.screenWidth(), GraphicsBridge.screenHeight());
    }

    /**
     * Tests point (i,j) against the box with corner (k,l), width i1 and height j1. Left and top
     * edges count as inside, right and bottom edges do not. With k = 10 and i1 = 5, x from 10 to
     * 14 passes and 15 fails. A width or height of zero or less never passes.
     */
    public static boolean inRect(int i, int j, int k, int l, int i1, int j1) {
        return i >= k && i < k + i1 && j >= l && j < l + j1;
    }

    /**
     * Finds the first occurrence of s1 in s. The text before it goes into slot i. Any text after
     * it is handed to StringBridge.splitParts with i + 1, and that call must return an array with
     * at least i + 1 slots. With no separator, a fresh array of length i + 1 is made and its other
     * slots stay null.
     */
    public static String[] splitAt(String s, String s1, int i) {
        int k = StringBridge.indexOfText(s, s1);
        String as[];
        if (k >= 0) {
            as = StringBridge.splitParts(ObjectBridge.substringFrom(s, k + ObjectBridge.lengthOf(s1)), s1, i + 1);
        } else {
            as = new String[i + 1];
            // Without a separator the whole string counts as the head, so k becomes its full
            // length.
            k = ObjectBridge.lengthOf(s);
        }
        as[i] = TableBridge.substringRange(s, 0, k);
        return as;
    }

    /**
     * Makes only one correction in each direction, so only inputs from -360 to 719 land in 0..359.
     * For example, -10 becomes 350 and 400 becomes 40, but 800 becomes 440.
     */
    public static final int normalizeAngle(int i) {
        if (i >= 360)
            i -= 360;
        if (i < 0)
            i += 360;
        return i;
    }

    /**
     * Zero is negated harmlessly. Integer.MIN_VALUE has no positive counterpart in int, so it
     * comes back unchanged.
     */
    public static int abs(int i) {
        if (i <= 0)
            i = -i;
        return i;
    }

    /**
     * Uses the same Newton iteration as distance, and zero or negative input gives 0. For 10 the
     * guesses run 5, 3, 2 and it returns 2. For 8 they run 4, 3 and it returns 3, so the result
     * can sit one above the floor of the root.
     */
    public static int sqrt(int i) {
        int result;
        if (i > 0) {
            // integer square root by Newton's iteration
            int guess = (i + 1) / 2;
            while (true) {
                int next = guess / 2 + i / (guess << 1);
                result = next;
                if (StringBridge.abs(guess - next) <= 1)
                    return result > 0 ? result : guess;
                guess = next;
            }
        }
        result = 0;
        return result;
    }

    /**
     * Builds each cosine slot as the sine of the complementary angle and each tangent slot as sine
     * times 1024 divided by cosine. Equal sine and cosine, such as 724 and 724, give a tangent of
     * 1024.
     */
    public static void initTables() {
        cosineTable = new short[91];
        tanTable = new int[91];
        for (int i = 0; i <= 90; i++) {
            GraphicsBridge.cosArray()[i] = TableBridge.sineArray()[90 - i];
            // A zero cosine would divide by zero, so that slot gets Integer.MAX_VALUE instead. Any
            // ratio in atan2's scan therefore reaches it.
            if (GraphicsBridge.cosArray()[i] == 0)
                GraphicsBridge.tanArray()[i] = Integer.MAX_VALUE;
            else
                GraphicsBridge.tanArray()[i] = (TableBridge.sineArray()[i] << 10) / GraphicsBridge.cosArray()[i];
        }
    }

    /**
     * Decodes a text from TableBridge.scratchTable(), with an offset, a length and a key each
     * formed by XORing a constant with a keyOf result. The text then goes through
     * TableBridge.calendarFrom into TableBridge.makeCalendar.
     */
    public static java.util.Calendar currentCalendar() {
        short aword[] = TableBridge.scratchTable();
        int i = BufferBridge.keyOf(GraphicsBridge.calendarCipherKey());
        java.util.Calendar calendar = TableBridge.makeCalendar(TableBridge.calendarFrom(ObjectBridge.decodeBlock(aword,
                0x1aaf78 ^ BufferBridge.keyOf(ClockBridge.calendarOffsetKey()),
                0x1ab6fa ^ BufferBridge.keyOf(GraphicsBridge.calendarLengthKey()),
                i ^ 0x1ab968)));
        return calendar;
    }

    /**
     * Turns the time left until l + i, measured against ClockBridge.clockBase(), into text. The
     * largest nonzero unit leads. Tests on the next smaller unit then pick a branch: no trailing
     * number, a one-digit number or a two-digit number, each branch with its own decoded pieces.
     * Every decoded piece uses a scratch table, an offset, a length and a key, and each of those
     * three numbers comes from a constant XORed with a keyOf result.
     */
    public static String formatDuration(long l, int i) {
        String s = StringBridge.emptyString();
        // Milliseconds are truncated to whole seconds, so 90500 ms left gives 90.
        long remaining = (i + l - ClockBridge.clockBase()) / 1000L;
        String s1;
        // Time already used up, or less than one second left, yields the empty text.
        if (remaining <= 0L) {
            s1 = StringBridge.emptyString();
        } else {
            long days = 0L;
            long hours = 0L;
            // These starting values already hold for under a minute (minutes 0, seconds equal to
            // the total). The tiers below overwrite only the pieces they change.
            long minutes = remaining / 60L;
            long seconds = remaining;
            // Example: 90000 seconds gives days 1 and hours 3600 / 3600 = 1.
            if (remaining >= 86400L) {
                days = remaining / 86400L;
                hours = remaining % 86400L / 3600L;
            } else if (remaining >= 3600L) {
                // Example: 7384 seconds gives hours 2 and minutes 184 / 60 = 3.
                hours = remaining / 3600L;
                minutes = remaining % 3600L / 60L;
            } else if (remaining >= 60L) {
                // Example: 125 seconds keeps minutes at 2 and sets seconds to 5.
                seconds = remaining % 60L;
            }
            if (days > 0L) {
                if (days >= 10L) {
                    // With hours at zero only the day count and one decoded piece are used; 864000
                    // seconds, which is 10 days and 0 hours, lands here.
                    if (hours < 1L) {
                        // Each branch follows the same pattern: the leading number as text, then a
                        // decoded piece, then, where present, the smaller unit through appendDigit
                        // and a second decoded tail. joinText turns the buffer into the result.
                        StringBuffer text = new StringBuffer(GraphicsBridge.toText(days));
                        short[] table = TableBridge.scratchTable();
                        int cipher = BufferBridge.keyOf(DecoderBridge.longDaysBareCipherKey());
                        s1 = ObjectBridge.joinText(BufferBridge.appendText(text,
                                ObjectBridge.decodeAt(table,
                                0x1ac223 ^ BufferBridge.keyOf(ClockBridge.longDaysBareOffsetKey()),
                                0x1aa7db ^ BufferBridge.keyOf(GraphicsBridge.longDaysBareLengthKey()),
                                cipher ^ 0x1ab832)));
                    } else if (hours < 10L) {
                        StringBuffer text = new StringBuffer(GraphicsBridge.toText(days));
                        short[] table = TableBridge.scratchTable();
                        int cipher = BufferBridge.keyOf(GraphicsBridge.longDaysSingleMidCipherKey());
                        StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                TableBridge.decodeAt(table,
                                0x1ac148 ^ BufferBridge.keyOf(GraphicsBridge.longDaysSingleMidOffsetKey()),
                                0x1aa6fd ^ BufferBridge.keyOf(TableBridge.longDaysSingleMidLengthKey()),
                                cipher ^ 0x1abe2a)), hours);
                        short[] tailTable = TableBridge.scratchTable();
                        int tailCipher = BufferBridge.keyOf(StringBridge.longDaysSingleTailCipherKey());
                        s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                TableBridge.decodeAt(tailTable,
                                0xdc47 ^ BufferBridge.keyOf(GraphicsBridge.longDaysSingleTailOffsetKey()),
                                0xdcde ^ BufferBridge.keyOf(GraphicsBridge.longDaysSingleTailLengthKey()),
                                tailCipher ^ 0x1acdff)));
                    } else {
                        StringBuffer text = new StringBuffer(GraphicsBridge.toText(days));
                        short[] table = TableBridge.scratchTable();
                        int cipher = BufferBridge.keyOf(GraphicsBridge.longDaysDoubleMidCipherKey());
                        StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                ClockBridge.decodeSpan(table,
                                0x1ac580 ^ BufferBridge.keyOf(ObjectBridge.longDaysDoubleMidOffsetKey()),
                                0x1ac16b ^ BufferBridge.keyOf(TableBridge.longDaysDoubleMidLengthKey()),
                                cipher ^ 0x1aa434)), hours);
                        short[] tailTable = TableBridge.scratchTable();
                        int tailCipher = BufferBridge.keyOf(TableBridge.longDaysDoubleTailCipherKey());
                        s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                ClockBridge.decodeSpan(tailTable,
                                0x1aba4c ^ BufferBridge.keyOf(DecoderBridge.longDaysDoubleTailOffsetKey()),
                                0x1ab2c3 ^ BufferBridge.keyOf(StringBridge.longDaysDoubleTailLengthKey()),
                                tailCipher ^ 0x1aa533)));
                    }
                } else {
                    // Starts from the empty text s; days below 10 always holds here because 10 and
                    // above were handled in the branch before.
                    s1 = s;
                    if (days < 10L) {
                        if (hours < 1L) {
                            // Example: 90000 seconds (1 day, 1 hour) skips this and takes the next
                            // branch, which appends the hour digit between two decoded pieces.
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(days));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(ObjectBridge.shortDaysBareCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(text,
                                    ObjectBridge.decodeBlock(table,
                                    0x1abdca ^ BufferBridge.keyOf(BufferBridge.shortDaysBareOffsetKey()),
                                    0x1ac565 ^ BufferBridge.keyOf(ClockBridge.shortDaysBareLengthKey()),
                                    cipher ^ 0x1ab94b)));
                        } else if (hours < 10L) {
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(days));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(StringBridge.shortDaysSingleMidCipherKey());
                            StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                    ClockBridge.decodeSpan(table,
                                    0x1ac561 ^ BufferBridge.keyOf(ObjectBridge.shortDaysSingleMidOffsetKey()),
                                    0x1aab20 ^ BufferBridge.keyOf(DecoderBridge.shortDaysSingleMidLengthKey()),
                                    cipher ^ 0x1aba4a)), hours);
                            short[] tailTable = TableBridge.scratchTable();
                            int tailCipher = BufferBridge.keyOf(StringBridge.shortDaysSingleTailCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                    TableBridge.decodeAt(tailTable,
                                    0x1ab243 ^ BufferBridge.keyOf(BufferBridge.shortDaysSingleTailOffsetKey()),
                                    0x1abe41 ^ BufferBridge.keyOf(GraphicsBridge.shortDaysSingleTailLengthKey()),
                                    tailCipher ^ 0xdf18)));
                        } else {
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(days));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(GraphicsBridge.shortDaysDoubleMidCipherKey());
                            StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                    ObjectBridge.decodeAt(table,
                                    0xdcca ^ BufferBridge.keyOf(BufferBridge.shortDaysDoubleMidOffsetKey()),
                                    0x1ac8ef ^ BufferBridge.keyOf(ClockBridge.shortDaysDoubleMidLengthKey()),
                                    cipher ^ 0x1aba7c)), hours);
                            short[] tailTable = TableBridge.scratchTable();
                            int tailCipher = BufferBridge.keyOf(StringBridge.shortDaysDoubleTailCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                    BufferBridge.decodeSlice(tailTable,
                                    0x1ac94c ^ BufferBridge.keyOf(BufferBridge.shortDaysDoubleTailOffsetKey()),
                                    0x1aaf41 ^ BufferBridge.keyOf(ClockBridge.shortDaysDoubleTailLengthKey()),
                                    tailCipher ^ 0x1aa690)));
                        }
                    }
                }
            } else if (hours > 0L) {
                // Example: 36000 seconds gives hours 10 and minutes 0, which takes the bare branch
                // just below.
                if (hours >= 10L) {
                    if (minutes < 1L) {
                        StringBuffer text = new StringBuffer(GraphicsBridge.toText(hours));
                        short[] table = TableBridge.scratchTable();
                        int cipher = BufferBridge.keyOf(StringBridge.longHoursBareCipherKey());
                        s1 = ObjectBridge.joinText(BufferBridge.appendText(text,
                                ObjectBridge.decodeAt(table,
                                0x1aba88 ^ BufferBridge.keyOf(ObjectBridge.longHoursBareOffsetKey()),
                                0xdbe5 ^ BufferBridge.keyOf(BufferBridge.longHoursBareLengthKey()),
                                cipher ^ 0x1aa4ca)));
                    } else if (minutes < 10L) {
                        StringBuffer text = new StringBuffer(GraphicsBridge.toText(hours));
                        short[] table = TableBridge.scratchTable();
                        int cipher = BufferBridge.keyOf(ClockBridge.longHoursSingleMidCipherKey());
                        StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                DecoderBridge.decodeSegment(table,
                                0x1aa74b ^ BufferBridge.keyOf(DecoderBridge.longHoursSingleMidOffsetKey()),
                                0x1abda5 ^ BufferBridge.keyOf(ObjectBridge.longHoursSingleMidLengthKey()),
                                cipher ^ 0x1ab017)), minutes);
                        short[] tailTable = TableBridge.scratchTable();
                        int tailCipher = BufferBridge.keyOf(StringBridge.longHoursSingleTailCipherKey());
                        s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                BufferBridge.decodeRun(tailTable,
                                0x1ab608 ^ BufferBridge.keyOf(StringBridge.longHoursSingleTailOffsetKey()),
                                0x1abdeb ^ BufferBridge.keyOf(ClockBridge.longHoursSingleTailLengthKey()),
                                tailCipher ^ 0x1ac7ed)));
                    } else {
                        StringBuffer text = new StringBuffer(GraphicsBridge.toText(hours));
                        short[] table = TableBridge.scratchTable();
                        int cipher = BufferBridge.keyOf(GraphicsBridge.longHoursDoubleMidCipherKey());
                        StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                BufferBridge.decodeRun(table,
                                0x1ac9ba ^ BufferBridge.keyOf(DecoderBridge.longHoursDoubleMidOffsetKey()),
                                0x1abe29 ^ BufferBridge.keyOf(GraphicsBridge.longHoursDoubleMidLengthKey()),
                                cipher ^ 0x1aad04)), minutes);
                        short[] tailTable = TableBridge.scratchTable();
                        int tailCipher = BufferBridge.keyOf(GraphicsBridge.longHoursDoubleTailCipherKey());
                        s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                DecoderBridge.decodeSegment(tailTable,
                                0x1ac611 ^ BufferBridge.keyOf(BufferBridge.longHoursDoubleTailOffsetKey()),
                                0x1ab248 ^ BufferBridge.keyOf(BufferBridge.longHoursDoubleTailLengthKey()),
                                tailCipher ^ 0x1abef5)));
                    }
                } else {
                    // Starts from the empty text s; hours below 10 always holds here.
                    s1 = s;
                    if (hours < 10L) {
                        if (minutes < 1L) {
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(hours));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(GraphicsBridge.shortHoursBareCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(text,
                                    BufferBridge.decodeSlice(table,
                                    0x1aab53 ^ BufferBridge.keyOf(ClockBridge.shortHoursBareOffsetKey()),
                                    0x1aa7a0 ^ BufferBridge.keyOf(ClockBridge.shortHoursBareLengthKey()),
                                    cipher ^ 0x1abe97)));
                        } else if (minutes < 10L) {
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(hours));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(ClockBridge.shortHoursSingleMidCipherKey());
                            StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                    ObjectBridge.decodeAt(table,
                                    0x1aab36 ^ BufferBridge.keyOf(ObjectBridge.shortHoursSingleMidOffsetKey()),
                                    0x1ab645 ^ BufferBridge.keyOf(ObjectBridge.shortHoursSingleMidLengthKey()),
                                    cipher ^ 0x1aaf10)), minutes);
                            short[] tailTable = TableBridge.scratchTable();
                            int tailCipher = BufferBridge.keyOf(StringBridge.shortDaysDoubleTailCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                    ObjectBridge.decodeAt(tailTable,
                                    0x1aab8e ^ BufferBridge.keyOf(StringBridge.shortHoursSingleTailOffsetKey()),
                                    0x1aabdd ^ BufferBridge.keyOf(StringBridge.shortHoursSingleTailLengthKey()),
                                    tailCipher ^ 0x1aa66b)));
                        } else {
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(hours));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(ObjectBridge.shortHoursDoubleMidCipherKey());
                            StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                    ClockBridge.decodeSpan(table,
                                    0x1aaee9 ^ BufferBridge.keyOf(ClockBridge.shortHoursDoubleMidOffsetKey()),
                                    0x1aaf7b ^ BufferBridge.keyOf(ObjectBridge.shortHoursDoubleMidLengthKey()),
                                    cipher ^ 0x1ac07d)), minutes);
                            short[] tailTable = TableBridge.scratchTable();
                            int tailCipher = BufferBridge.keyOf(StringBridge.shortHoursDoubleTailCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                    ObjectBridge.decodeBlock(tailTable,
                                    0x1ac5b2 ^ BufferBridge.keyOf(ObjectBridge.shortHoursDoubleTailOffsetKey()),
                                    0x1aba7f ^ BufferBridge.keyOf(GraphicsBridge.shortHoursDoubleTailLengthKey()),
                                    tailCipher ^ 0x1ac2ad)));
                        }
                    }
                }
            } else if (minutes > 0L) {
                // Minutes have no bare variant: 600 seconds gives minutes 10 and seconds 0 and
                // takes the one-digit branch, which appends 0.
                if (minutes >= 10L) {
                    if (seconds >= 10L) {
                        StringBuffer text = new StringBuffer(GraphicsBridge.toText(minutes));
                        short[] table = TableBridge.scratchTable();
                        int cipher = BufferBridge.keyOf(GraphicsBridge.longMinutesDoubleMidCipherKey());
                        StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                ClockBridge.decodeSpan(table,
                                0x1aab26 ^ BufferBridge.keyOf(TableBridge.longMinutesDoubleMidOffsetKey()),
                                0x1aa742 ^ BufferBridge.keyOf(DecoderBridge.longMinutesDoubleMidLengthKey()),
                                cipher ^ 0x1ab4df)), seconds);
                        short[] tailTable = TableBridge.scratchTable();
                        int tailCipher = BufferBridge.keyOf(ClockBridge.longMinutesDoubleTailCipherKey());
                        s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                ObjectBridge.decodeAt(tailTable,
                                0x1aba51 ^ BufferBridge.keyOf(DecoderBridge.longDaysBareCipherKey()),
                                0x1aaf9d ^ BufferBridge.keyOf(GraphicsBridge.longMinutesDoubleTailLengthKey()),
                                tailCipher ^ 0x1abe63)));
                    } else {
                        // Starts from the empty text s; the seconds test below always passes here,
                        // since two-digit seconds were caught above.
                        s1 = s;
                        if (seconds < 10L) {
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(minutes));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(BufferBridge.longMinutesSingleMidCipherKey());
                            StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                    BufferBridge.decodeRun(table,
                                    0x1abe5f ^ BufferBridge.keyOf(GraphicsBridge.longMinutesSingleMidOffsetKey()),
                                    0x1aa7fd ^ BufferBridge.keyOf(ObjectBridge.longMinutesSingleMidLengthKey()),
                                    cipher ^ 0x1ab9e0)), seconds);
                            short[] tailTable = TableBridge.scratchTable();
                            int tailCipher = BufferBridge.keyOf(TableBridge.longMinutesSingleTailCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                    ObjectBridge.decodeAt(tailTable,
                                    0x1ab2dd ^ BufferBridge.keyOf(StringBridge.longMinutesSingleTailOffsetKey()),
                                    0x1ac947 ^ BufferBridge.keyOf(TableBridge.longMinutesSingleTailLengthKey()),
                                    tailCipher ^ 0x1ab38b)));
                        }
                    }
                } else {
                    // Example: 125 seconds gives minutes 2 and seconds 5, which takes the
                    // innermost one-digit branch below.
                    s1 = s;
                    if (minutes < 10L) {
                        if (seconds >= 10L) {
                            StringBuffer text = new StringBuffer(GraphicsBridge.toText(minutes));
                            short[] table = TableBridge.scratchTable();
                            int cipher = BufferBridge.keyOf(TableBridge.shortMinutesDoubleMidCipherKey());
                            StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                    BufferBridge.decodeRun(table,
                                    0x1ab302 ^ BufferBridge.keyOf(ObjectBridge.shortMinutesDoubleMidOffsetKey()),
                                    0x1ac945 ^ BufferBridge.keyOf(TableBridge.shortMinutesDoubleMidLengthKey()),
                                    cipher ^ 0x1ab137)), seconds);
                            short[] tailTable = TableBridge.scratchTable();
                            int tailCipher = BufferBridge.keyOf(ClockBridge.shortMinutesDoubleTailCipherKey());
                            s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                    TableBridge.decodeAt(tailTable,
                                    0x1aba17 ^ BufferBridge.keyOf(StringBridge.shortMinutesDoubleTailOffsetKey()),
                                    0x1ac9a0 ^ BufferBridge.keyOf(StringBridge.shortMinutesDoubleTailLengthKey()),
                                    tailCipher ^ 0x1ac791)));
                        } else {
                            s1 = s;
                            if (seconds < 10L) {
                                StringBuffer text = new StringBuffer(GraphicsBridge.toText(minutes));
                                short[] table = TableBridge.scratchTable();
                                int cipher = BufferBridge.keyOf(TableBridge.shortMinutesSingleMidCipherKey());
                                StringBuffer joined = BufferBridge.appendDigit(BufferBridge.appendText(text,
                                        TableBridge.decodeAt(table,
                                        0x1ac5d8 ^ BufferBridge.keyOf(ObjectBridge.shortMinutesSingleMidOffsetKey()),
                                        0x1ac584 ^ BufferBridge.keyOf(GraphicsBridge.shortMinutesSingleMidLengthKey()),
                                        cipher ^ 0x1ab648)), seconds);
                                short[] tailTable = TableBridge.scratchTable();
                                int tailCipher = BufferBridge.keyOf(ClockBridge.longHoursSingleTailLengthKey());
                                s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                                        ObjectBridge.decodeBlock(tailTable,
                                        0xdc24 ^ BufferBridge.keyOf(StringBridge.shortMinutesSingleTailOffsetKey()),
                                        0x1ab266 ^ BufferBridge.keyOf(TableBridge.shortMinutesSingleTailLengthKey()),
                                        tailCipher ^ 0x1ab6f4)));
                            }
                        }
                    }
                }
            } else if (seconds < 10L) {
                // Under ten seconds the decoded head comes first, then the digit, then a decoded
                // tail; 7 seconds gives head, 7, tail.
                short[] table = TableBridge.scratchTable();
                int cipher = BufferBridge.keyOf(DecoderBridge.shortSecondsHeadCipherKey());
                StringBuffer joined = BufferBridge.appendDigit(new StringBuffer(BufferBridge.decodeSlice(table,
                        0x1abe5d ^ BufferBridge.keyOf(ClockBridge.shortSecondsHeadOffsetKey()),
                        0x1aaac0 ^ BufferBridge.keyOf(TableBridge.shortSecondsHeadLengthKey()), cipher ^ 0x1ab0ba)),
                        seconds);
                short[] tailTable = TableBridge.scratchTable();
                int tailCipher = BufferBridge.keyOf(TableBridge.shortSecondsTailCipherKey());
                s1 = ObjectBridge.joinText(BufferBridge.appendText(joined,
                        ClockBridge.decodeSpan(tailTable,
                        0x1abe6b ^ BufferBridge.keyOf(ObjectBridge.shortSecondsTailOffsetKey()),
                        0x1ac262 ^ BufferBridge.keyOf(ClockBridge.shortSecondsTailLengthKey()), tailCipher ^ 0x1ab42c)));
            } else {
                // From 10 to 59 seconds, the number leads and a single decoded piece follows, as
                // with 45.
                StringBuffer text = new StringBuffer(GraphicsBridge.toText(seconds));
                short[] table = TableBridge.scratchTable();
                int cipher = BufferBridge.keyOf(ClockBridge.longSecondsCipherKey());
                s1 = ObjectBridge.joinText(BufferBridge.appendText(text,
                        BufferBridge.decodeSlice(table,
                        0x1ab2e7 ^ BufferBridge.keyOf(GraphicsBridge.longSecondsOffsetKey()),
                        0xdc9d ^ BufferBridge.keyOf(BufferBridge.longSecondsLengthKey()), cipher ^ 0x1abe59)));
            }
        }
        // Holds the empty text when no time is left.
        return s1;
    }

    /**
     * Forwards to TableBridge.decodeRange only while TableBridge.guardLevel() is zero or below;
     * otherwise it returns null. A non-null obj that is not a short[] makes the cast throw
     * ClassCastException.
     */
    public static String decodeRangeViaTables(Object obj, int i, int j, int k) {
        return TableBridge.guardLevel() > 0 ? null : TableBridge.decodeRange((short[])obj, i, j, k);
    }

    /**
     * Returns keyTable only while GraphicsBridge.guardLevel() is positive, else null.
     */
    public static short[] getKeyTable() {
        return GraphicsBridge.guardLevel() > 0 ? keyTable : null;
    }

    /**
     * Forwards to GraphicsBridge.decodeRange only while GraphicsBridge.guardCount() is zero or
     * below, else returns null.
     */
    public static String decodeRangeViaGraphics(Object obj, int i, int j, int k) {
        return GraphicsBridge.guardCount() > 0 ? null : GraphicsBridge.decodeRange((short[])obj, i, j, k);
    }

    /**
     * Chains two checks: BufferBridge.guardLevel() must be negative, and then getTanTable applies
     * its own ClockBridge check. Both must pass for the array to come back.
     */
    public static int[] fetchTanTable() {
        return BufferBridge.guardLevel() < 0 ? getTanTable() : null;
    }

    /**
     * Returns tanTable only while ClockBridge.guardLevel() is positive, else null.
     */
    public static int[] getTanTable() {
        return ClockBridge.guardLevel() > 0 ? tanTable : null;
    }

    /**
     * Forwards to DecoderBridge.decodeRange only while BufferBridge.guardCount() is zero or below,
     * else returns null.
     */
    public static String decodeRangeViaDecoder(Object obj, int i, int j, int k) {
        return BufferBridge.guardCount() > 0 ? null : DecoderBridge.decodeRange((short[])obj, i, j, k);
    }

    /**
     * Needs TableBridge.guardLevel() to be negative, and then the StringBridge check inside
     * getCosineTable, before the array comes back.
     */
    public static short[] fetchCosineTable() {
        return TableBridge.guardLevel() < 0 ? getCosineTable() : null;
    }

    /**
     * Forwards to ClockBridge.decodeRange only while GraphicsBridge.guardCount() is negative, else
     * returns null.
     */
    public static String decodeRangeViaClock(Object obj, int i, int j, int k) {
        return GraphicsBridge.guardCount() < 0 ? ClockBridge.decodeRange((short[])obj, i, j, k) : null;
    }

    /**
     * Returns random only while ClockBridge.guardLevel() is positive, else null.
     */
    public static Random getRandom() {
        return ClockBridge.guardLevel() > 0 ? random : null;
    }

    /**
     * Needs BufferBridge.guardState() to be non-negative, and then the GraphicsBridge check inside
     * getKeyTable.
     */
    public static short[] fetchKeyTable() {
        return BufferBridge.guardState() >= 0 ? getKeyTable() : null;
    }

    /**
     * Gives 0, not a length, unless BufferBridge.guardCount() is negative.
     */
    public static int guardedLength(Object obj) {
        return BufferBridge.guardCount() < 0 ? GraphicsBridge.lengthOfObject(obj) : 0;
    }

    /**
     * Returns sineTable only while GraphicsBridge.guardLevel() is positive, else null.
     */
    public static short[] getSineTable() {
        return GraphicsBridge.guardLevel() > 0 ? sineTable : null;
    }

    /**
     * Returns cosineTable only while StringBridge.guardLevel() is positive, else null.
     */
    public static short[] getCosineTable() {
        return StringBridge.guardLevel() > 0 ? cosineTable : null;
    }

    /**
     * Forwards to ClockBridge.decodeWindow while GraphicsBridge.guardState() is non-negative, else
     * returns null.
     */
    public static String decodeWindowViaClock(Object obj, int i, int j, int k) {
        return GraphicsBridge.guardState() >= 0 ? ClockBridge.decodeWindow((short[])obj, i, j, k) : null;
    }

    /**
     * Needs BufferBridge.guardState() to be strictly positive, and then the GraphicsBridge check
     * inside getSineTable.
     */
    public static short[] fetchSineTable() {
        return BufferBridge.guardState() > 0 ? getSineTable() : null;
    }

    /**
     * Forwards to GraphicsBridge.decodeSpan while BufferBridge.guardState() is non-negative, else
     * returns null.
     */
    public static String decodeSpanViaGraphics(Object obj, int i, int j, int k) {
        return BufferBridge.guardState() >= 0 ? GraphicsBridge.decodeSpan((short[])obj, i, j, k) : null;
    }

    /**
     * Forwards to ClockBridge.decodePart only while BufferBridge.guardMode() is positive, else
     * returns null.
     */
    public static String decodePartViaClock(Object obj, int i, int j, int k) {
        return BufferBridge.guardMode() > 0 ? ClockBridge.decodePart((short[])obj, i, j, k) : null;
    }

    /**
     * Needs BufferBridge.guardLevel() to be zero or below, and then the ClockBridge check inside
     * getRandom.
     */
    public static Random fetchRandom() {
        return BufferBridge.guardLevel() <= 0 ? getRandom() : null;
    }

    /**
     * Drops all five static fields, so every accessor returns null afterwards even when its guard
     * passes, until cinitclone runs again.
     */
    public static void clears() {
        sineTable = null;
        cosineTable = null;
        tanTable = null;
        random = null;
        keyTable = null;
    }

    /**
     * Rebuilds keyTable, sineTable and random from scratch. It does not touch cosineTable or
     * tanTable, which come from initTables.
     */
    public static void cinitclone() {
        keyTable = (new short[] {
                    542, 2253, 2201, 1350, 2923, 570, 3051, 1096, 1052, 1174,
                    1972, 2406, 3036, 1594, 1634, 647, 2636, 829, 1179, 506,
                    418, 2456, 1525, 874, 2804, 2107, 2030, 1971, 1401, 2842,
                    1709, 2235, 2278, 2925, 1581, 2623, 3150, 2604, 2598, 2623,
                    2624, 2652
                });

        // sine of each whole degree, scaled by 1024
        sineTable = new short[91];
        // Slot 0 is never assigned and keeps the zero that new short[] gives it.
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
        // Rounding makes neighbours repeat near the top: 87 and 88 both hold 1023, and 89 and 90
        // both hold 1024.
        sineTable[89] = 1024;
        sineTable[90] = 1024;

        // Seeded by the library's default constructor, so each load produces a different sequence.
        random = new Random();
    }

    static {
        // Registration happens before cinitclone, so the static fields are still null while
        // regClass runs.
        Static.regClass(11);
        // Runs once at class load, so the accessors can find the tables from first use without any
        // explicit setup call.
        cinitclone();
    }
}
