/*
 * Holds a static short key table and a set of static helpers that each check a gate value from
 * Engine, Board or GuardedAccessors2 and then either forward an array, offset, length and key to a
 * decoder in another class or return null (or zero). The instance method decodeInto splits an
 * input string into entries, splits each entry into fields, and builds one formatted piece per
 * entry from decoded text pieces, the entry's name and values, and shared fragments from Board. It
 * appends each piece, plus a decoded suffix, into the public result field. The static initializer
 * fills keyTable and clears empties it, so currentKeyTable and keyTableOrLoad return that table
 * only between those two calls.
 */
package app.draw;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.LinkedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.Equipment;
import unnamed.Static;
import unnamed.SyncVector;

public final class StringDecryptor {
    /**
     * Filled by cinitclone from the static initializer and set to null by clears; while it is
     * null, currentKeyTable returns null even when its gate passes.
     */
    private static short[] keyTable;
    public String text = ValueAccessors.emptyString();
    public int index;
    public int cursorC;
    public int cursorD;
    public int cursorE;
    public int cursorF;
    public int cursorG;
    public int cursorH;
    public int cursorI;
    public String prefix = ValueAccessors.emptyString();
    public String suffix = ValueAccessors.emptyString();
    /**
     * Output of decodeInto: set to the empty string at the start of each call, then replaced once
     * for every entry that formats without an exception.
     */
    public String result = ValueAccessors.emptyString();
    public String separator = ValueAccessors.emptyString();
    public int countN;
    public int countO;
    public Equipment[] segments;

    static {
        // Registration runs before cinitclone, so the Static.regClass call happens before keyTable
        // is first filled when the class initializes.
        Static.regClass(49);
        cinitclone();
    }

    /**
     * Builds a new array on each call, so calling it after clears restores keyTable; any caller
     * holding an earlier table keeps the old array instance.
     */
    public static void cinitclone() {
        keyTable = new short[]{1731, 1544, 808, 891, 2968, 1459, 1538, 1995, 1287, 1365, 2112, 3178, 2625, 630, 2580,
                2629, 670, 1673, 1250, 2860, 1409, 1491, 2287, 1347, 1642, 3255, 1146, 1064, 1518, 1182, 2293, 2186,
                2267, 3130, 1807, 2613, 2108};
    }

    public StringDecryptor() {
        // The SyncVector is created and not stored, so any effect comes only from its constructor;
        // the instance fields keep their initializers.
        new SyncVector();
    }

    /**
     * Proceeds only when Engine.entryGate() is strictly positive; with a gate of 0 or less it
     * returns null without calling the decoder. Data is cast to short[], so any other array type
     * throws ClassCastException, but only when the gate passes.
     */
    public static String pickFromEngineA(Object data, int offset, int length, int key) {
        String s;
        if (Engine.entryGate() > 0) {
            s = GuardedAccessors.decipher((short[]) data, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Opposite sense to pickFromEngineA: decodes only when Engine.mainGate() is zero or negative,
     * and returns null for any positive gate. Callers must handle the null result.
     */
    public static String pickFromEngineB(Object data, int offset, int length, int key) {
        String s;
        if (Engine.mainGate() <= 0) {
            s = LinkedAccessors.decode((short[]) data, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Decodes through Board only when Engine.sideGate() is strictly positive. For example, a side
     * gate of 0 gives null, while a side gate of 1 returns whatever Board.decode builds from the
     * same four arguments.
     */
    public static String pickFromBoard(Object data, int offset, int length, int key) {
        String s;
        if (Engine.sideGate() > 0) {
            s = Board.decode((short[]) data, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Returns the shared array itself, not a copy, when GuardedAccessors2.gate() is zero or above.
     * A negative gate returns null. After clears it also returns null because the field is null.
     */
    public static short[] currentKeyTable() {
        short[] table;
        if (GuardedAccessors2.gate() >= 0) {
            table = StringDecryptor.keyTable;
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Returns Board.sizeOf(value) only when Board.gate() is negative. Otherwise it returns 0,
     * which callers cannot tell apart from a real size of zero.
     */
    public static int sizeOfBoard(Object value) {
        int size;
        if (Board.gate() < 0) {
            size = Board.sizeOf(value);
        } else {
            size = 0;
        }
        return size;
    }

    /**
     * Uses the same mainGate test as pickFromEngineB (zero or below passes), but sends the
     * arguments to GuardedAccessors.unscramble.
     */
    public static String pickFromGuardedB(Object data, int offset, int length, int key) {
        String s;
        if (Engine.mainGate() <= 0) {
            s = GuardedAccessors.unscramble((short[]) data, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * The mainGate test here is strict: a gate of exactly 0 returns null, while pickFromEngineB,
     * pickFromGuardedB and pickFromGuardedC all decode at 0. For example, with mainGate() at -1
     * all four decode; at 0 only this one returns null.
     */
    public static String pickFromBoardB(Object data, int offset, int length, int key) {
        String s;
        if (Engine.mainGate() < 0) {
            s = Board.unscramble((short[]) data, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Two gates must pass for a non-null result: Engine.mainGate() must be zero or below, and then
     * currentKeyTable needs GuardedAccessors2.gate() at zero or above and keyTable not cleared. If
     * either gate fails, or clears has run, the result is null.
     */
    public static short[] keyTableOrLoad() {
        short[] table;
        if (Engine.mainGate() <= 0) {
            table = currentKeyTable();
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Checks Board.gate() but decodes through GuardedAccessors2. The gate must be strictly
     * negative, the same test that sizeOfBoard uses.
     */
    public static String pickFromBoardC(Object data, int offset, int length, int key) {
        String s;
        if (Board.gate() < 0) {
            s = GuardedAccessors2.decode((short[]) data, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Shares the non-strict mainGate test with pickFromEngineB and pickFromGuardedB, and forwards
     * to GuardedAccessors.unmask.
     */
    public static String pickFromGuardedC(Object data, int offset, int length, int key) {
        String s;
        if (Engine.mainGate() <= 0) {
            s = GuardedAccessors.unmask((short[]) data, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    // Rebuilds result from the non-empty entries of s; an entry that fails to parse is skipped.
    public final void decodeInto(String s) {
        // Each decode in this method gets its table from GuardedAccessors2.keyTable(), not from
        // the keyTable field, so clears does not change what this method sees.
        short[] table = GuardedAccessors2.keyTable();
        int seed = BitUtil.hashOf(LinkedAccessors.entryDelimiterKey());
        // The entry delimiter is not stored. It is decoded on every call from the table plus three
        // ints, each a fixed constant XORed with BitUtil.hashOf of an accessor's value, so
        // changing any accessor changes the delimiter.
        String[] entries = GuardedAccessors.split(s,
                GuardedAccessors.decode(table,
                        0x1ab641 ^ BitUtil.hashOf(GuardedAccessors.entryDelimiterOffset()),
                        0x1abdeb ^ BitUtil.hashOf(GuardedAccessors.sharedSeed()),
                        seed ^ 0x1aa188));
        // Reset before the loop, so a call whose entries are all empty or all fail leaves result
        // as the empty string, not the previous call's output.
        result = ValueAccessors.emptyString();
        int position = 0;
        // The loop ends only by break. Position moves forward once per entry, whether the entry
        // was skipped, failed or formatted.
        while (true) {
            String entry;
            boolean empty;
            // This try covers only the bounds check, trim and empty test. An exception from trim
            // or sameText ends the whole loop, and entries after it are never read, unlike a field
            // failure, which skips just one entry.
            try {
                if (position >= entries.length) {
                    break;
                }
                entry = LinkedAccessors.trim(entries[position]);
                // An entry that is empty after trimming is passed over without a field split, so
                // blank entries between delimiters add nothing to result.
                empty = Board.sameText(entry, ValueAccessors.emptyString());
            } catch (Exception e) {
                break;
            }
            if (!empty) {
                parseEntry:
                {
                    String[] fields;
                    Exception e;
                    try {
                        short[] delimiterTable = GuardedAccessors2.keyTable();
                        int delimiterSeed = BitUtil.hashOf(BitUtil.fieldDelimiterKey());
                        // The field delimiter is decoded separately from the entry delimiter,
                        // using GuardedAccessors.reveal and its own three derived ints. If
                        // decoding or splitting throws, the labelled block is left, and the entry
                        // is skipped with result unchanged.
                        fields = GuardedAccessors.split(entry,
                                GuardedAccessors.reveal(delimiterTable,
                                        0x1aab65 ^ BitUtil.hashOf(GuardedAccessors.fieldDelimiterOffset()),
                                        0x1ab602 ^ BitUtil.hashOf(GuardedAccessors.fieldDelimiterLength()),
                                        delimiterSeed ^ 0x1ab463));
                    } catch (Exception caught) {
                        e = caught;
                        break parseEntry;
                    }
                    // Field 0 is the entry's name. Fields 1 to 3 are read inside the next try, so
                    // too few fields or a bad kind makes that entry skip without affecting the
                    // others.
                    String name = fields[0];
                    try {
                        // The kind chooses which template wraps the values: 0 to 5 each build
                        // their own text, and any other parsed number falls to formatted = name.
                        // If parseInt throws, the catch near the end skips the entry.
                        int kind = ValueAccessors.parseInt(fields[1]);
                        String formatted;
                        // Kind 0 order: decoded head plus name, fragments[1], a decoded piece,
                        // formatValue(fields[2]), a decoded piece, fragments[0], a decoded tail,
                        // then fields[3] as given. Only field 2 goes through Board.formatValue;
                        // field 3 is appended raw.
                        if (kind == 0) {
                            short[] headTable = GuardedAccessors2.keyTable();
                            int headSeed = BitUtil.hashOf(LinkedAccessors.kindZeroHeadKey());
                            // Head and name are first joined into a String and then copied into a
                            // fresh StringBuffer via Engine.valueOf. Every kind repeats this
                            // two-step start.
                            String head = BitUtil.asString(Engine.append(new StringBuffer(
                                            Board.reveal(headTable,
                                                    0x1aaea4 ^ BitUtil.hashOf(LinkedAccessors.kindZeroHeadOffset()),
                                                    0x1ab6bc ^ BitUtil.hashOf(BitUtil.kindZeroHeadLength()),
                                                    headSeed ^ 0x1abd74)), name));
                            StringBuffer buffer = Engine.append(new StringBuffer(Engine.valueOf(head)),
                                    Board.fragments()[1]);
                            short[] secondTable = GuardedAccessors2.keyTable();
                            int secondSeed = BitUtil.hashOf(Board.kindZeroSecondKey());
                            // Each Engine.append is nested so the decoded piece goes in before the
                            // field value. Swapping the inner and outer calls would reverse their
                            // order in the output.
                            StringBuffer withSecond = Engine.append(Engine.append(buffer, Engine.decode(
                                            secondTable,
                                            0x1ac203 ^ BitUtil.hashOf(LinkedAccessors.kindZeroSecondOffset()),
                                            BitUtil.hashOf(BitUtil.kindZeroSecondLength()) ^ 0x6e6,
                                            secondSeed ^ 0xd7bf)),
                                    Board.formatValue(fields[2]));
                            short[] thirdTable = GuardedAccessors2.keyTable();
                            int thirdSeed = BitUtil.hashOf(GuardedAccessors.kindZeroThirdKey());
                            StringBuffer withThird = Engine.append(Engine.append(withSecond, Engine.decode(
                                            thirdTable,
                                            0x1aaf44 ^ BitUtil.hashOf(BitUtil.kindZeroThirdOffset()),
                                            0x1ac546 ^ BitUtil.hashOf(LinkedAccessors.kindZeroThirdLength()),
                                            thirdSeed ^ 0x1ab373)),
                                    Board.fragments()[0]);
                            short[] tailTable = GuardedAccessors2.keyTable();
                            int tailSeed = BitUtil.hashOf(BitUtil.kindZeroTailKey());
                            // The tail's third argument reuses BitUtil.sharedSeed, unlike the
                            // length accessors used in the other steps, so a change to that shared
                            // value also moves this tail.
                            formatted = BitUtil.asString(
                                    Engine.append(Engine.append(withThird, Engine.decode(tailTable,
                                            0x1ac203 ^ BitUtil.hashOf(LinkedAccessors.kindZeroTailOffset()),
                                            0x1ab2a0 ^ BitUtil.hashOf(BitUtil.sharedSeed()),
                                            tailSeed ^ 0xda64)), fields[3]));
                        } else if (kind == 1) {
                            short[] headTable = GuardedAccessors2.keyTable();
                            int headSeed = BitUtil.hashOf(BitUtil.kindOneHeadKey());
                            String head = BitUtil.asString(Engine.append(new StringBuffer(
                                            BitUtil.decode(headTable,
                                                    0x1ac1cd ^ BitUtil.hashOf(LinkedAccessors.kindOneHeadOffset()),
                                                    0x1ab624 ^ BitUtil.hashOf(LinkedAccessors.kindOneHeadLength()),
                                                    headSeed ^ 0x1acda9)), name));
                            StringBuffer buffer = new StringBuffer(Engine.valueOf(head));
                            short[] secondTable = GuardedAccessors2.keyTable();
                            int secondSeed = BitUtil.hashOf(BitUtil.kindOneSecondKey());
                            // Engine.unscramble is used here, not Engine.decode. Each step names
                            // its own decoder, and the pieces cannot be swapped between steps
                            // without changing the output.
                            StringBuffer withSecond = Engine.append(Engine.append(buffer, Engine.unscramble(
                                            secondTable,
                                            0x1ab34a ^ BitUtil.hashOf(Board.kindOneSecondOffset()),
                                            0x1ac263 ^ BitUtil.hashOf(Board.kindOneSecondLength()),
                                            secondSeed ^ 0x1aafbc)),
                                    Board.fragments()[2]);
                            short[] thirdTable = GuardedAccessors2.keyTable();
                            int thirdSeed = BitUtil.hashOf(GuardedAccessors.kindOneThirdKey());
                            StringBuffer withThird = Engine.append(Engine.append(withSecond, Engine.decode(
                                            thirdTable,
                                            0x1aa791 ^ BitUtil.hashOf(Engine.kindOneThirdOffset()),
                                            0x1ab2a5 ^ BitUtil.hashOf(LinkedAccessors.kindOneThirdLength()),
                                            thirdSeed ^ 0x1ac967)), Board.formatValue(fields[2]));
                            short[] fourthTable = GuardedAccessors2.keyTable();
                            int fourthSeed = BitUtil.hashOf(LinkedAccessors.sharedSeed());
                            // The fourth piece is decoded with GuardedAccessors.reveal, and its
                            // key comes from LinkedAccessors.sharedSeed instead of a per-step key
                            // accessor.
                            StringBuffer withFourth = Engine.append(Engine.append(withThird, GuardedAccessors.reveal(
                                            fourthTable,
                                            0x1ac147 ^ BitUtil.hashOf(BitUtil.kindOneFourthOffset()),
                                            0x1ab6e3 ^ BitUtil.hashOf(Board.kindOneFourthLength()),
                                            fourthSeed ^ 0x1aad42)), Board.fragments()[0]);
                            short[] tailTable = GuardedAccessors2.keyTable();
                            int tailSeed = BitUtil.hashOf(Board.kindOneTailKey());
                            formatted = BitUtil.asString(
                                    Engine.append(Engine.append(withFourth, Engine.decode(tailTable,
                                            0x1ac584 ^ BitUtil.hashOf(Engine.kindOneTailOffset()),
                                            0x1abada ^ BitUtil.hashOf(GuardedAccessors2.kindOneTailLength()),
                                            tailSeed ^ 0xde75)), fields[3]));
                        } else if (kind == 2) {
                            short[] headTable = GuardedAccessors2.keyTable();
                            int headSeed = BitUtil.hashOf(Board.kindTwoHeadKey());
                            String head = BitUtil.asString(Engine.append(new StringBuffer(
                                            BitUtil.decode(headTable,
                                                    0x1ac900 ^ BitUtil.hashOf(GuardedAccessors2.kindTwoHeadOffset()),
                                                    0x1aab9d ^ BitUtil.hashOf(BitUtil.kindTwoHeadLength()),
                                                    headSeed ^ 0x1aa12a)), name));
                            StringBuffer buffer = new StringBuffer(Engine.valueOf(head));
                            short[] secondTable = GuardedAccessors2.keyTable();
                            int secondSeed = BitUtil.hashOf(GuardedAccessors.kindTwoSecondKey());
                            StringBuffer withSecond = Engine.append(Engine.append(buffer, Engine.unscramble(
                                            secondTable,
                                            0x1abd97 ^ BitUtil.hashOf(Board.kindTwoSecondOffset()),
                                            0x1aba08 ^ BitUtil.hashOf(ValueAccessors.kindTwoSecondLength()),
                                            secondSeed ^ 0x1aa500)),
                                    Board.fragments()[3]);
                            short[] thirdTable = GuardedAccessors2.keyTable();
                            int thirdSeed = BitUtil.hashOf(Engine.kindTwoThirdKey());
                            StringBuffer withThird = Engine.append(Engine.append(withSecond, Engine.unscramble(
                                            thirdTable,
                                            0x1ac5b7 ^ BitUtil.hashOf(BitUtil.kindTwoThirdOffset()),
                                            0x1ab9ca ^ BitUtil.hashOf(Engine.kindTwoThirdLength()),
                                            thirdSeed ^ 0xdd4d)),
                                    Board.formatValue(fields[2]));
                            short[] fourthTable = GuardedAccessors2.keyTable();
                            int fourthSeed = BitUtil.hashOf(GuardedAccessors.kindTwoFourthKey());
                            // The second argument's constant is far smaller than its neighbours,
                            // so the XOR with the accessor's hash dominates differently here. Both
                            // parts still feed into the same decode call.
                            StringBuffer withFourth = Engine.append(Engine.append(withThird, Engine.decode(
                                            fourthTable,
                                            0xdc88 ^ BitUtil.hashOf(GuardedAccessors.kindTwoFourthOffset()),
                                            0x1aba2b ^ BitUtil.hashOf(ValueAccessors.kindTwoFourthLength()),
                                            fourthSeed ^ 0x1ab287)),
                                    Board.fragments()[0]);
                            short[] tailTable = GuardedAccessors2.keyTable();
                            int tailSeed = BitUtil.hashOf(Board.kindTwoTailKey());
                            formatted = BitUtil.asString(Engine.append(Engine.append(withFourth,
                                    GuardedAccessors.reveal(tailTable,
                                            0x1ac232 ^ BitUtil.hashOf(ValueAccessors.sharedSeed()),
                                            0x1ab6c2 ^ BitUtil.hashOf(GuardedAccessors2.kindTwoTailLength()),
                                            tailSeed ^ 0x1acece)), fields[3]));
                        } else if (kind == 3) {
                            short[] headTable = GuardedAccessors2.keyTable();
                            int headSeed = BitUtil.hashOf(GuardedAccessors2.kindThreeHeadKey());
                            String head = BitUtil.asString(Engine.append(new StringBuffer(
                                            BitUtil.decode(headTable,
                                                    0x1ac17d ^ BitUtil.hashOf(GuardedAccessors2.kindThreeHeadOffset()),
                                                    0x1ab247 ^ BitUtil.hashOf(Engine.kindThreeHeadLength()),
                                                    headSeed ^ 0x1aaae0)), name));
                            StringBuffer buffer = new StringBuffer(Engine.valueOf(head));
                            short[] secondTable = GuardedAccessors2.keyTable();
                            int secondSeed = BitUtil.hashOf(ValueAccessors.kindThreeSecondKey());
                            StringBuffer withSecond = Engine.append(Engine.append(buffer,
                                    BitUtil.decode(secondTable,
                                            0x1aa80b ^ BitUtil.hashOf(GuardedAccessors2.kindThreeSecondOffset()),
                                            0x1aaf9c ^ BitUtil.hashOf(Engine.kindThreeSecondLength()),
                                            secondSeed ^ 0x1ab248)),
                                    Board.fragments()[4]);
                            short[] thirdTable = GuardedAccessors2.keyTable();
                            int thirdSeed = BitUtil.hashOf(ValueAccessors.kindThreeThirdKey());
                            StringBuffer withThird = Engine.append(Engine.append(withSecond,
                                    GuardedAccessors2.reveal(thirdTable,
                                            0x1ac9b4 ^ BitUtil.hashOf(Engine.kindThreeThirdOffset()),
                                            0x1ab6a1 ^ BitUtil.hashOf(ValueAccessors.kindThreeThirdLength()),
                                            thirdSeed ^ 0x1aa26b)), Board.formatValue(fields[2]));
                            short[] fourthTable = GuardedAccessors2.keyTable();
                            int fourthSeed = BitUtil.hashOf(Engine.kindThreeFourthKey());
                            StringBuffer withFourth = Engine.append(Engine.append(withThird,
                                    GuardedAccessors2.reveal(fourthTable,
                                            0x1ac953 ^ BitUtil.hashOf(ValueAccessors.kindThreeFourthOffset()),
                                            0x1aaf25 ^ BitUtil.hashOf(GuardedAccessors.kindThreeFourthLength()),
                                            fourthSeed ^ 0x1ac340)), Board.fragments()[0]);
                            short[] tailTable = GuardedAccessors2.keyTable();
                            int tailSeed = BitUtil.hashOf(Engine.kindThreeTailKey());
                            formatted = BitUtil.asString(Engine.append(Engine.append(withFourth, Engine.decode(tailTable,
                                    0x1aa75a ^ BitUtil.hashOf(LinkedAccessors.kindThreeTailOffset()),
                                    0x1abdcb ^ BitUtil.hashOf(LinkedAccessors.kindThreeTailLength()),
                                    tailSeed ^ 0x1aa7d4)), fields[3]));
                        } else if (kind == 4) {
                            short[] headTable = GuardedAccessors2.keyTable();
                            int headSeed = BitUtil.hashOf(LinkedAccessors.sharedSeed());
                            // Head decoding here takes its key from LinkedAccessors.sharedSeed and
                            // its offset from GuardedAccessors.sharedSeed, so both shared values
                            // shape this head.
                            String head = BitUtil.asString(Engine.append(new StringBuffer(
                                            Board.reveal(headTable,
                                                    0x1abdf0 ^ BitUtil.hashOf(GuardedAccessors.sharedSeed()),
                                                    0x1ab248 ^ BitUtil.hashOf(Engine.kindFourHeadLength()),
                                                    headSeed ^ 0x1aa33a)),
                                    name));
                            StringBuffer buffer = Engine.append(new StringBuffer(Engine.valueOf(head)),
                                    Board.fragments()[5]);
                            short[] secondTable = GuardedAccessors2.keyTable();
                            int secondSeed = BitUtil.hashOf(Engine.sharedSeed());
                            StringBuffer withSecond = Engine.append(Engine.append(buffer, Engine.unscramble(
                                            secondTable,
                                            0xdc87 ^ BitUtil.hashOf(ValueAccessors.kindFourSecondOffset()),
                                            0x1abe05 ^ BitUtil.hashOf(LinkedAccessors.kindFourSecondLength()),
                                            secondSeed ^ 0x1ac7e6)),
                                    Board.formatValue(fields[2]));
                            short[] thirdTable = GuardedAccessors2.keyTable();
                            int thirdSeed = BitUtil.hashOf(LinkedAccessors.kindFourThirdKey());
                            StringBuffer withThird = Engine.append(Engine.append(withSecond, Engine.unscramble(
                                            thirdTable,
                                            0xdcea ^ BitUtil.hashOf(LinkedAccessors.kindFourThirdOffset()),
                                            0x1ac92a ^ BitUtil.hashOf(ValueAccessors.kindFourThirdLength()),
                                            thirdSeed ^ 0x1abd76)),
                                    Board.fragments()[0]);
                            short[] tailTable = GuardedAccessors2.keyTable();
                            int tailSeed = BitUtil.hashOf(GuardedAccessors2.kindFourTailKey());
                            formatted = BitUtil.asString(Engine.append(Engine.append(withThird, Board.reveal(
                                            tailTable,
                                            0x1ac21a ^ BitUtil.hashOf(LinkedAccessors.kindFourTailOffset()),
                                            0x1ab662 ^ BitUtil.hashOf(GuardedAccessors2.kindFourTailLength()),
                                            tailSeed ^ 0x1ab6d2)), fields[3]));
                        } else {
                            // The name is the fallback for every kind outside 0 to 5, including
                            // negative numbers. For example, a field 1 that parses to 9 adds just
                            // the name, plus the suffix below, to result.
                            formatted = name;
                            // Kind 5 is nested inside the fallback branch, so it overwrites the
                            // name default. Its layout matches kind 1, with fragments[6] after the
                            // second piece.
                            if (kind == 5) {
                                short[] headTable = GuardedAccessors2.keyTable();
                                int headSeed = BitUtil.hashOf(GuardedAccessors2.sharedSeed());
                                String head = BitUtil.asString(Engine.append(new StringBuffer(
                                                Engine.decode(headTable,
                                                        0x1ac237 ^ BitUtil.hashOf(Engine.sharedSeed()),
                                                        0xdc7d ^ BitUtil.hashOf(GuardedAccessors.kindFiveHeadLength()),
                                                        headSeed ^ 0xd4ea)),
                                        name));
                                StringBuffer buffer = new StringBuffer(Engine.valueOf(head));
                                short[] secondTable = GuardedAccessors2.keyTable();
                                int secondSeed = BitUtil.hashOf(GuardedAccessors2.kindFiveSecondKey());
                                // The second piece's offset is built from
                                // GuardedAccessors2.sharedSeed, the same accessor whose hash is
                                // the head's key, so changing that one value moves two decode
                                // calls.
                                StringBuffer withSecond = Engine.append(Engine.append(buffer,
                                        GuardedAccessors2.reveal(secondTable,
                                                0xdc22 ^ BitUtil.hashOf(GuardedAccessors2.sharedSeed()),
                                                0x1aaba0 ^ BitUtil.hashOf(LinkedAccessors.kindFiveSecondLength()),
                                                secondSeed ^ 0x1aaae5)), Board.fragments()[6]);
                                short[] thirdTable = GuardedAccessors2.keyTable();
                                int thirdSeed = BitUtil.hashOf(LinkedAccessors.kindFiveThirdKey());
                                StringBuffer withThird = Engine.append(
                                        Engine.append(withSecond, Board.reveal(thirdTable,
                                                0x1ac9ab ^ BitUtil.hashOf(ValueAccessors.kindFiveThirdOffset()),
                                                0x1ac987 ^ BitUtil.hashOf(LinkedAccessors.kindFiveThirdLength()),
                                                thirdSeed ^ 0x1aadc7)),
                                        Board.formatValue(fields[2]));
                                short[] fourthTable = GuardedAccessors2.keyTable();
                                int fourthSeed = BitUtil.hashOf(ValueAccessors.sharedSeed());
                                StringBuffer withFourth = Engine.append(Engine.append(withThird,
                                        Engine.decode(fourthTable,
                                                0x1aba87 ^ BitUtil.hashOf(Board.kindFiveFourthOffset()),
                                                0x1ab6bc ^ BitUtil.hashOf(ValueAccessors.kindFiveFourthLength()),
                                                fourthSeed ^ 0x1ac834)), Board.fragments()[0]);
                                short[] tailTable = GuardedAccessors2.keyTable();
                                int tailSeed = BitUtil.hashOf(GuardedAccessors2.kindFiveTailKey());
                                formatted = BitUtil.asString(Engine.append(
                                        Engine.append(withFourth, Engine.unscramble(tailTable,
                                                0x1abe02 ^ BitUtil.hashOf(GuardedAccessors.kindFiveTailOffset()),
                                                0x1ac241 ^ BitUtil.hashOf(BitUtil.kindFiveTailLength()),
                                                tailSeed ^ 0x1acd97)), fields[3]));
                            }
                        }
                        // The new result starts from Board.resultOf(this), then the formatted
                        // entry, then a decoded suffix. Each entry that succeeds therefore
                        // replaces result with that combined text.
                        StringBuffer buffer = Engine.append(
                                new StringBuffer(Engine.valueOf(Board.resultOf(this))), formatted);
                        short[] suffixTable = GuardedAccessors2.keyTable();
                        int suffixSeed = BitUtil.hashOf(ValueAccessors.resultTailKey());
                        // Result is assigned only after the whole chain finishes. If any step for
                        // this entry throws, result keeps its value from the previous entry.
                        result = BitUtil.asString(Engine.append(buffer,
                                GuardedAccessors2.reveal(suffixTable,
                                        0x1ab2a6 ^ BitUtil.hashOf(BitUtil.sharedSeed()),
                                        0x1abdc7 ^ BitUtil.hashOf(GuardedAccessors.resultTailLength()),
                                        suffixSeed ^ 0x1ac648)));
                    } catch (Exception caught) {
                        e = caught;
                    }
                }
            }
            // Reached after every path except the two breaks in the first try, so even failed
            // entries move the loop forward.
            position++;
        }
    }

    /**
     * Only keyTable is cleared. decodeInto takes its tables from GuardedAccessors2.keyTable() and
     * keeps working, but currentKeyTable and keyTableOrLoad return null until cinitclone runs
     * again.
     */
    public static void clears() {
        keyTable = null;
    }
}
