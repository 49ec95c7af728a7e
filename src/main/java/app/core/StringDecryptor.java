/*
 * Holds a static table of 37 short values and offers static wrappers that each check one guard
 * method and either forward a table, offset, length and key to a slicing or decoding routine, or
 * return null (0 for the int wrapper). The main instance path is decryptLines. It splits the input
 * text into records and splits each record into fields. For types 0 to 5 it assembles an entry
 * from decoded pieces, Board tokens and the fields, then reassigns result. The static initializer
 * registers the class before filling the table. clears() drops the table until cinitclone runs
 * again.
 */
package app.core;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.TextAccessors;
import unnamed.GuardedAccessors2;

/**
 * Every field is public and mutable, so other code can read or overwrite any of them; among the
 * instance fields, the shown methods write only result.
 */
public final class StringDecryptor {
    /**
     * Written by cinitclone and nulled by clears; inside this class it is read only through
     * getEncodedTable, which returns this array itself rather than a new one.
     */
    private static short[] encodedTable;
    /**
     * Each String field starts as whatever ValueAccessors.emptyString() returns; no shown method
     * other than decryptLines assigns any of them, and that method writes only result.
     */
    public String label = ValueAccessors.emptyString();
    public int startIndex;
    public int endIndex;
    public int stepCount;
    public int keyA;
    public int keyB;
    public int keyC;
    public int keyD;
    public int keyE;
    public String separator = ValueAccessors.emptyString();
    public String suffix = ValueAccessors.emptyString();
    /**
     * Reset at the start of decryptLines and reassigned after each record that formats without an
     * exception; a record that fails leaves the previous value in place.
     */
    public String result = ValueAccessors.emptyString();
    public String marker = ValueAccessors.emptyString();
    public int keyF;
    public int keyG;
    public Equipment[] equipment;

    static {
        // Registration runs before the table is filled, so anything triggered by regClass that
        // reads the table through getEncodedTable would still see null at that point.
        Static.regClass(49);
        // Filling the table here means it is present as soon as the class is initialized, without
        // any explicit setup call.
        cinitclone();
    }

    /**
     * Public, so callers can run it again after clears() to restore the table; each call assigns a
     * new array with the same 37 values, replacing any reference held in the field.
     */
    public static void cinitclone() {
        encodedTable = new short[] {
            1731, 1544, 808,  891,  2968, 1459, 1538, 1995, 1287, 1365,
            2112, 3178, 2625, 630,  2580, 2629, 670,  1673, 1250, 2860,
            1409, 1491, 2287, 1347, 1642, 3255, 1146, 1064, 1518, 1182,
            2293, 2186, 2267, 3130, 1807, 2613, 2108
        };
    }

    /**
     * The SyncList instance is created and its reference discarded, so any effect comes only from
     * SyncList's own constructor; the fields keep their declared initializers.
     */
    public StringDecryptor() {
        new SyncList();
    }

    /**
     * Forwards only when Engine.guardOne() is strictly positive: a guard of 1 returns the slice,
     * while 0 or -3 returns null. The table argument must be a short[] or the cast throws
     * ClassCastException before sliceC runs.
     */
    public static String guardedSliceC(Object table, int offset, int length, int key) {
        String s;
        if (Engine.guardOne() > 0) {
            s = GuardedAccessors.sliceC((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Uses the opposite sense from guardedSliceC: Engine.guardTwo() of 0 or below forwards to
     * TextAccessors.slice, and any positive value returns null.
     */
    public static String guardedTextSlice(Object table, int offset, int length, int key) {
        String s;
        if (Engine.guardTwo() <= 0) {
            s = TextAccessors.slice((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Same shape as guardedSliceC but gated on Engine.guardThree() being strictly positive, so a
     * guard result of 0 yields null.
     */
    public static String guardedDecodeRange(Object table, int offset, int length, int key) {
        String s;
        if (Engine.guardThree() > 0) {
            s = Board.decodeRange((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Accepts a guard of zero: guardFour() of 0 or 5 returns the table, and -1 returns null. Even
     * when the guard passes, the result is null after clears(). Because the field's own array is
     * returned, writes into it change the table for every later caller.
     */
    public static short[] getEncodedTable() {
        short[] table;
        if (GuardedAccessors2.guardFour() >= 0) {
            table = StringDecryptor.encodedTable;
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Returns 0 both when Board.guardFive() is zero or positive and when intValue itself yields 0,
     * so a 0 result does not show which case occurred.
     */
    public static int guardedIntValue(Object value) {
        int i;
        if (Board.guardFive() < 0) {
            i = Board.intValue(value);
        } else {
            i = 0;
        }
        return i;
    }

    /**
     * Gated like guardedTextSlice: Engine.guardTwo() of 0 or below forwards to sliceD, and a
     * positive value gives null.
     */
    public static String guardedSliceD(Object table, int offset, int length, int key) {
        String s;
        if (Engine.guardTwo() <= 0) {
            s = GuardedAccessors.sliceD((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Unlike the other guardTwo wrappers, the test here is strict: guardTwo() of 0 returns null,
     * and only a negative value reaches decodeBlock.
     */
    public static String guardedDecodeBlock(Object table, int offset, int length, int key) {
        String s;
        if (Engine.guardTwo() < 0) {
            s = Board.decodeBlock((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Chains two guards: the table comes back only if Engine.guardTwo() is 0 or below and
     * GuardedAccessors2.guardFour() is 0 or above; failing either gives null, as does a cleared
     * table.
     */
    public static short[] guardedEncodedTable() {
        short[] table;
        if (Engine.guardTwo() <= 0) {
            table = getEncodedTable();
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Shares the strict negative test on Board.guardFive() with guardedIntValue; a guard of 0
     * returns null.
     */
    public static String guardedDecodeSpan(Object table, int offset, int length, int key) {
        String s;
        if (Board.guardFive() < 0) {
            s = GuardedAccessors2.decodeSpan((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Same gate as guardedSliceD, forwarding to sliceE when Engine.guardTwo() is 0 or below.
     */
    public static String guardedSliceE(Object table, int offset, int length, int key) {
        String s;
        if (Engine.guardTwo() <= 0) {
            s = GuardedAccessors.sliceE((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Splits the text into records, formats each record by its type field and
     * appends it to {@link #result}; records that fail to parse are skipped.
     */
    public final void decryptLines(String text) {
        // The record separator comes from the table returned by GuardedAccessors2.table(), not
        // from encodedTable. Each slice call gets an offset, length and key computed as a constant
        // XOR the int form of a key method's result.
        short[] table = GuardedAccessors2.table();
        int seed = BitUtil.toInt(TextAccessors.keyOne());
        // This first split runs outside any try block, so an exception here leaves the method
        // before result is reset, keeping the previous value.
        String[] lines = GuardedAccessors.extractLines(text,
                GuardedAccessors.sliceA(table,
                0x1ab641 ^ BitUtil.toInt(GuardedAccessors.keyTwo()),
                0x1abdeb ^ BitUtil.toInt(GuardedAccessors.keyThree()), seed ^ 0x1aa188));
        // Resetting before the loop means that if the text contains no record that formats
        // successfully, result ends as the empty string.
        result = ValueAccessors.emptyString();
        int index = 0;
        // The loop leaves by returning, never by break. It ends when index reaches lines.length,
        // or at once if trimming or the emptiness check throws; that second case also drops every
        // remaining line, unlike a parse failure, which skips only the one record.
        while (true) {
            String line;
            boolean empty;
            try {
                if (index >= lines.length) {
                    return;
                }
                line = TextAccessors.trimLine(lines[index]);
                // Blank records skip all formatting and go straight to the index increment; an
                // input like ["a", "", "b"] formats "a" and "b" only.
                empty = Board.isEmptyLine(line, ValueAccessors.emptyString());
            } catch (Exception e) {
                return;
            }
            if (!empty) {
                // The labelled block lets a record that cannot be split jump straight to the
                // increment without touching result.
                parse: {
                    String[] parts;
                    try {
                        short[] partTable = GuardedAccessors2.table();
                        int partSeed = BitUtil.toInt(BitUtil.keyFour());
                        // Fields within a record are split with a second separator, decoded
                        // through sliceB with its own seed, so the record and field separators are
                        // independent.
                        parts = GuardedAccessors.extractLines(line,
                                GuardedAccessors.sliceB(partTable,
                                0x1aab65 ^ BitUtil.toInt(GuardedAccessors.keyFive()),
                                0x1ab602 ^ BitUtil.toInt(GuardedAccessors.keySix()),
                                partSeed ^ 0x1ab463));
                    } catch (Exception e) {
                        // a record that cannot be split is skipped
                        break parse;
                    }
                    // The fields are used in a fixed layout: [0] is the name, [1] the type, [2] is
                    // passed through Board.decodeToken, and [3] is appended as is at the end.
                    // Types 0 to 5 therefore need four fields, while other types read only the
                    // first two.
                    String name = parts[0];
                    try {
                        // Any exception thrown from here to the assignment of result is caught at
                        // the bottom, so that record is skipped and result keeps its value from
                        // the previous successful record.
                        int type = ValueAccessors.parseIndex(parts[1]);
                        String entry;
                        // Type 0 builds the prefix from a decoded piece plus the name, appends
                        // tokens()[1] right after it, then a decoded piece, the decoded third
                        // field, another piece, tokens()[0], a final piece and the raw fourth
                        // field, and passes the whole buffer through decodeText.
                        if (type == 0) {
                            short[] prefixTable = GuardedAccessors2.table();
                            int prefixSeed = BitUtil.toInt(TextAccessors.keySeven());
                            String prefix = BitUtil.decodeText(Engine.append(new StringBuffer(Board.decodeSlice(prefixTable,
                                    0x1aaea4 ^ BitUtil.toInt(TextAccessors.keyEight()),
                                    0x1ab6bc ^ BitUtil.toInt(BitUtil.keyNine()),
                                    prefixSeed ^ 0x1abd74)), name));
                            StringBuffer buffer = Engine.append(new StringBuffer(Engine.prepare(prefix)),
                                    Board.tokens()[1]);
                            short[] valueTable = GuardedAccessors2.table();
                            int valueSeed = BitUtil.toInt(Board.keyTen());
                            StringBuffer withValue = Engine.append(Engine.append(buffer,
                                    Engine.slice(valueTable,
                                    0x1ac203 ^ BitUtil.toInt(TextAccessors.keyEleven()),
                                    BitUtil.toInt(BitUtil.keyTwelve()) ^ 0x6e6,
                                    valueSeed ^ 0xd7bf)), Board.decodeToken(parts[2]));
                            short[] markTable = GuardedAccessors2.table();
                            int markSeed = BitUtil.toInt(GuardedAccessors.keyThirteen());
                            // All six typed branches place Board.tokens()[0] between the decoded
                            // value section and the closing piece, so that token always precedes
                            // the last decoded slice and the fourth field.
                            StringBuffer withMark = Engine.append(Engine.append(withValue,
                                    Engine.slice(markTable,
                                    0x1aaf44 ^ BitUtil.toInt(BitUtil.keyFourteen()),
                                    0x1ac546 ^ BitUtil.toInt(TextAccessors.keyFifteen()),
                                    markSeed ^ 0x1ab373)), Board.tokens()[0]);
                            short[] extraTable = GuardedAccessors2.table();
                            int extraSeed = BitUtil.toInt(BitUtil.keySixteen());
                            entry = BitUtil.decodeText(Engine.append(Engine.append(withMark,
                                    Engine.slice(extraTable,
                                    0x1ac203 ^ BitUtil.toInt(TextAccessors.keySeventeen()),
                                    0x1ab2a0 ^ BitUtil.toInt(BitUtil.keyEighteen()),
                                    extraSeed ^ 0xda64)), parts[3]));
                        } else if (type == 1) {
                            // Type 1 differs from type 0 in token order: the prefix is followed
                            // first by a decoded piece from slice2 and only then by tokens()[2].
                            short[] prefixTable = GuardedAccessors2.table();
                            int prefixSeed = BitUtil.toInt(BitUtil.keyNineteen());
                            String prefix = BitUtil.decodeText(Engine.append(new StringBuffer(BitUtil.slice(prefixTable,
                                    0x1ac1cd ^ BitUtil.toInt(TextAccessors.keyTwenty()),
                                    0x1ab624 ^ BitUtil.toInt(TextAccessors.keyTwentyOne()),
                                    prefixSeed ^ 0x1acda9)), name));
                            StringBuffer buffer = new StringBuffer(Engine.prepare(prefix));
                            short[] tokenTable = GuardedAccessors2.table();
                            int tokenSeed = BitUtil.toInt(BitUtil.keyTwentyTwo());
                            StringBuffer withToken = Engine.append(Engine.append(buffer,
                                    Engine.slice2(tokenTable,
                                    0x1ab34a ^ BitUtil.toInt(Board.keyTwentyThree()),
                                    0x1ac263 ^ BitUtil.toInt(Board.keyTwentyFour()),
                                    tokenSeed ^ 0x1aafbc)), Board.tokens()[2]);
                            short[] valueTable = GuardedAccessors2.table();
                            int valueSeed = BitUtil.toInt(GuardedAccessors.keyTwentyFive());
                            StringBuffer withValue = Engine.append(Engine.append(withToken,
                                    Engine.slice(valueTable,
                                    0x1aa791 ^ BitUtil.toInt(Engine.keyTwentySix()),
                                    0x1ab2a5 ^ BitUtil.toInt(TextAccessors.keyTwentySeven()),
                                    valueSeed ^ 0x1ac967)), Board.decodeToken(parts[2]));
                            short[] markTable = GuardedAccessors2.table();
                            int markSeed = BitUtil.toInt(TextAccessors.keyTwentyEight());
                            StringBuffer withMark = Engine.append(Engine.append(withValue,
                                    GuardedAccessors.sliceB(markTable,
                                    0x1ac147 ^ BitUtil.toInt(BitUtil.keyTwentyNine()),
                                    0x1ab6e3 ^ BitUtil.toInt(Board.keyThirty()),
                                    markSeed ^ 0x1aad42)), Board.tokens()[0]);
                            short[] extraTable = GuardedAccessors2.table();
                            int extraSeed = BitUtil.toInt(Board.keyThirtyOne());
                            entry = BitUtil.decodeText(Engine.append(Engine.append(withMark,
                                    Engine.slice(extraTable,
                                    0x1ac584 ^ BitUtil.toInt(Engine.keyThirtyTwo()),
                                    0x1abada ^ BitUtil.toInt(GuardedAccessors2.keyThirtyThree()),
                                    extraSeed ^ 0xde75)), parts[3]));
                        } else if (type == 2) {
                            // Type 2 follows the type 1 layout with tokens()[3] after the first
                            // decoded piece and uses slice2 for both the token and value pieces.
                            short[] prefixTable = GuardedAccessors2.table();
                            int prefixSeed = BitUtil.toInt(Board.keyThirtyFour());
                            String prefix = BitUtil.decodeText(Engine.append(new StringBuffer(BitUtil.slice(prefixTable,
                                    0x1ac900 ^ BitUtil.toInt(GuardedAccessors2.keyThirtyFive()),
                                    0x1aab9d ^ BitUtil.toInt(BitUtil.keyThirtySix()),
                                    prefixSeed ^ 0x1aa12a)), name));
                            StringBuffer buffer = new StringBuffer(Engine.prepare(prefix));
                            short[] tokenTable = GuardedAccessors2.table();
                            int tokenSeed = BitUtil.toInt(GuardedAccessors.keyThirtySeven());
                            StringBuffer withToken = Engine.append(Engine.append(buffer,
                                    Engine.slice2(tokenTable,
                                    0x1abd97 ^ BitUtil.toInt(Board.keyThirtyEight()),
                                    0x1aba08 ^ BitUtil.toInt(ValueAccessors.keyThirtyNine()),
                                    tokenSeed ^ 0x1aa500)), Board.tokens()[3]);
                            short[] valueTable = GuardedAccessors2.table();
                            int valueSeed = BitUtil.toInt(Engine.keyForty());
                            StringBuffer withValue = Engine.append(Engine.append(withToken,
                                    Engine.slice2(valueTable,
                                    0x1ac5b7 ^ BitUtil.toInt(BitUtil.keyFortyOne()),
                                    0x1ab9ca ^ BitUtil.toInt(Engine.keyFortyTwo()),
                                    valueSeed ^ 0xdd4d)), Board.decodeToken(parts[2]));
                            short[] markTable = GuardedAccessors2.table();
                            int markSeed = BitUtil.toInt(GuardedAccessors.keyFortyThree());
                            StringBuffer withMark = Engine.append(Engine.append(withValue,
                                    Engine.slice(markTable,
                                    0xdc88 ^ BitUtil.toInt(GuardedAccessors.keyFortyFour()),
                                    0x1aba2b ^ BitUtil.toInt(ValueAccessors.keyFortyFive()),
                                    markSeed ^ 0x1ab287)), Board.tokens()[0]);
                            short[] extraTable = GuardedAccessors2.table();
                            int extraSeed = BitUtil.toInt(Board.keyFortySix());
                            entry = BitUtil.decodeText(Engine.append(Engine.append(withMark,
                                    GuardedAccessors.sliceB(extraTable,
                                    0x1ac232 ^ BitUtil.toInt(ValueAccessors.keyFortySeven()),
                                    0x1ab6c2 ^ BitUtil.toInt(GuardedAccessors2.keyFortyEight()),
                                    extraSeed ^ 0x1acece)), parts[3]));
                        } else if (type == 3) {
                            // Type 3 follows the type 1 layout with tokens()[4], and draws its
                            // value and mark pieces from GuardedAccessors2.decode instead of
                            // Engine.slice.
                            short[] prefixTable = GuardedAccessors2.table();
                            int prefixSeed = BitUtil.toInt(GuardedAccessors2.keyFortyNine());
                            String prefix = BitUtil.decodeText(Engine.append(new StringBuffer(BitUtil.slice(prefixTable,
                                    0x1ac17d ^ BitUtil.toInt(GuardedAccessors2.keyFifty()),
                                    0x1ab247 ^ BitUtil.toInt(Engine.keyFiftyOne()),
                                    prefixSeed ^ 0x1aaae0)), name));
                            StringBuffer buffer = new StringBuffer(Engine.prepare(prefix));
                            short[] tokenTable = GuardedAccessors2.table();
                            int tokenSeed = BitUtil.toInt(ValueAccessors.keyFiftyTwo());
                            StringBuffer withToken = Engine.append(Engine.append(buffer,
                                    BitUtil.slice(tokenTable,
                                    0x1aa80b ^ BitUtil.toInt(GuardedAccessors2.keyFiftyThree()),
                                    0x1aaf9c ^ BitUtil.toInt(Engine.keyFiftyFour()),
                                    tokenSeed ^ 0x1ab248)), Board.tokens()[4]);
                            short[] valueTable = GuardedAccessors2.table();
                            int valueSeed = BitUtil.toInt(ValueAccessors.keyFiftyFive());
                            StringBuffer withValue = Engine.append(Engine.append(withToken,
                                    GuardedAccessors2.decode(valueTable,
                                    0x1ac9b4 ^ BitUtil.toInt(Engine.keyFiftySix()),
                                    0x1ab6a1 ^ BitUtil.toInt(ValueAccessors.keyFiftySeven()),
                                    valueSeed ^ 0x1aa26b)), Board.decodeToken(parts[2]));
                            short[] markTable = GuardedAccessors2.table();
                            int markSeed = BitUtil.toInt(Engine.keyFiftyEight());
                            StringBuffer withMark = Engine.append(Engine.append(withValue,
                                    GuardedAccessors2.decode(markTable,
                                    0x1ac953 ^ BitUtil.toInt(ValueAccessors.keyFiftyNine()),
                                    0x1aaf25 ^ BitUtil.toInt(GuardedAccessors.keySixty()),
                                    markSeed ^ 0x1ac340)), Board.tokens()[0]);
                            short[] extraTable = GuardedAccessors2.table();
                            int extraSeed = BitUtil.toInt(Engine.keySixtyOne());
                            entry = BitUtil.decodeText(Engine.append(Engine.append(withMark,
                                    Engine.slice(extraTable,
                                    0x1aa75a ^ BitUtil.toInt(TextAccessors.keySixtyTwo()),
                                    0x1abdcb ^ BitUtil.toInt(TextAccessors.keySixtyThree()),
                                    extraSeed ^ 0x1aa7d4)), parts[3]));
                        } else if (type == 4) {
                            // Type 4 goes back to the type 0 layout, appending tokens()[5]
                            // directly after the prefix with no decoded piece before it.
                            short[] prefixTable = GuardedAccessors2.table();
                            int prefixSeed = BitUtil.toInt(TextAccessors.keyTwentyEight());
                            String prefix = BitUtil.decodeText(Engine.append(new StringBuffer(Board.decodeSlice(prefixTable,
                                    0x1abdf0 ^ BitUtil.toInt(GuardedAccessors.keyThree()),
                                    0x1ab248 ^ BitUtil.toInt(Engine.keySixtyFour()),
                                    prefixSeed ^ 0x1aa33a)), name));
                            StringBuffer buffer = Engine.append(new StringBuffer(Engine.prepare(prefix)),
                                    Board.tokens()[5]);
                            short[] valueTable = GuardedAccessors2.table();
                            int valueSeed = BitUtil.toInt(Engine.keySixtyFive());
                            StringBuffer withValue = Engine.append(Engine.append(buffer,
                                    Engine.slice2(valueTable,
                                    0xdc87 ^ BitUtil.toInt(ValueAccessors.keySixtySix()),
                                    0x1abe05 ^ BitUtil.toInt(TextAccessors.keySixtySeven()),
                                    valueSeed ^ 0x1ac7e6)), Board.decodeToken(parts[2]));
                            short[] markTable = GuardedAccessors2.table();
                            int markSeed = BitUtil.toInt(TextAccessors.keySixtyEight());
                            StringBuffer withMark = Engine.append(Engine.append(withValue,
                                    Engine.slice2(markTable,
                                    0xdcea ^ BitUtil.toInt(TextAccessors.keySixtyNine()),
                                    0x1ac92a ^ BitUtil.toInt(ValueAccessors.keySeventy()),
                                    markSeed ^ 0x1abd76)), Board.tokens()[0]);
                            short[] extraTable = GuardedAccessors2.table();
                            int extraSeed = BitUtil.toInt(GuardedAccessors2.keySeventyOne());
                            entry = BitUtil.decodeText(Engine.append(Engine.append(withMark,
                                    Board.decodeSlice(extraTable,
                                    0x1ac21a ^ BitUtil.toInt(TextAccessors.keySeventyTwo()),
                                    0x1ab662 ^ BitUtil.toInt(GuardedAccessors2.keySeventyThree()),
                                    extraSeed ^ 0x1ab6d2)), parts[3]));
                        } else {
                            // unknown types keep the plain name
                            entry = name;
                            // Only type 5 replaces the default; for a type of 6, -1 or any other
                            // value outside 0 to 5, the entry stays equal to the name. Type 5
                            // places tokens()[6] after a piece from GuardedAccessors2.decode.
                            if (type == 5) {
                                short[] prefixTable = GuardedAccessors2.table();
                                int prefixSeed = BitUtil.toInt(GuardedAccessors2.keySeventyFour());
                                String prefix = BitUtil.decodeText(Engine.append(new StringBuffer(Engine.slice(prefixTable,
                                        0x1ac237 ^ BitUtil.toInt(Engine.keySixtyFive()),
                                        0xdc7d ^ BitUtil.toInt(GuardedAccessors.keySeventyFive()),
                                        prefixSeed ^ 0xd4ea)), name));
                                StringBuffer buffer = new StringBuffer(Engine.prepare(prefix));
                                short[] tokenTable = GuardedAccessors2.table();
                                int tokenSeed = BitUtil.toInt(GuardedAccessors2.keySeventySix());
                                StringBuffer withToken = Engine.append(Engine.append(buffer,
                                        GuardedAccessors2.decode(tokenTable,
                                        0xdc22 ^ BitUtil.toInt(GuardedAccessors2.keySeventyFour()),
                                        0x1aaba0 ^ BitUtil.toInt(TextAccessors.keySeventySeven()),
                                        tokenSeed ^ 0x1aaae5)), Board.tokens()[6]);
                                short[] valueTable = GuardedAccessors2.table();
                                int valueSeed = BitUtil.toInt(TextAccessors.keySeventyEight());
                                StringBuffer withValue = Engine.append(Engine.append(withToken,
                                        Board.decodeSlice(valueTable,
                                        0x1ac9ab ^ BitUtil.toInt(ValueAccessors.keySeventyNine()),
                                        0x1ac987 ^ BitUtil.toInt(TextAccessors.keyEighty()),
                                        valueSeed ^ 0x1aadc7)), Board.decodeToken(parts[2]));
                                short[] markTable = GuardedAccessors2.table();
                                int markSeed = BitUtil.toInt(ValueAccessors.keyFortySeven());
                                StringBuffer withMark = Engine.append(Engine.append(withValue,
                                        Engine.slice(markTable,
                                        0x1aba87 ^ BitUtil.toInt(Board.keyEightyOne()),
                                        0x1ab6bc ^ BitUtil.toInt(ValueAccessors.keyEightyTwo()),
                                        markSeed ^ 0x1ac834)), Board.tokens()[0]);
                                short[] extraTable = GuardedAccessors2.table();
                                int extraSeed = BitUtil.toInt(GuardedAccessors2.keyEightyThree());
                                entry = BitUtil.decodeText(Engine.append(Engine.append(withMark,
                                        Engine.slice2(extraTable,
                                        0x1abe02 ^ BitUtil.toInt(GuardedAccessors.keyEightyFour()),
                                        0x1ac241 ^ BitUtil.toInt(BitUtil.keyEightyFive()),
                                        extraSeed ^ 0x1acd97)), parts[3]));
                            }
                        }
                        // Board.wrap receives this instance, so the text it returns can depend on
                        // the current fields, including the result left by the previous record,
                        // before the entry is appended.
                        StringBuffer combined = Engine.append(new StringBuffer(Engine.prepare(Board.wrap(this))),
                                entry);
                        short[] suffixTable = GuardedAccessors2.table();
                        int suffixSeed = BitUtil.toInt(ValueAccessors.keyEightySix());
                        // This is the only assignment of result inside the loop: the combined text
                        // plus a decoded trailing piece, passed through decodeText. Whether
                        // earlier records carry forward depends on what Board.wrap returns.
                        result = BitUtil.decodeText(Engine.append(combined,
                                GuardedAccessors2.decode(suffixTable,
                                0x1ab2a6 ^ BitUtil.toInt(BitUtil.keyEighteen()),
                                0x1abdc7 ^ BitUtil.toInt(GuardedAccessors.keyEightySeven()),
                                suffixSeed ^ 0x1ac648)));
                    } catch (Exception e) {
                        // a malformed record is skipped
                    }
                }
            }
            // Reached after a blank line, a split failure, a formatting exception or a success, so
            // each record is visited exactly once.
            index++;
        }
    }

    /**
     * After this call getEncodedTable and guardedEncodedTable return null until cinitclone runs
     * again; decryptLines is unaffected because it reads its table from GuardedAccessors2.table().
     */
    public static void clears() {
        encodedTable = null;
    }
}
