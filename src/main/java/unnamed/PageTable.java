/*
 * PageTable pairs a page number with a Profile looked up by a byte type code, and builds display
 * text from the two. A shared short array is filled once when the class initializes, is handed out
 * by shortTable, and can be dropped by clears and rebuilt by initShortTable. Each static guarded
 * helper checks a level or state reported by another class and either forwards its arguments to a
 * decode or code routine or returns null or 0. title and description join the profile name, pieces
 * of decoded text and page numbers, and description picks one of five layouts from the profile's
 * code.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

public final class PageTable {
    // encoded text table, released again by clears()
    private static short[] short_;
    static {
        // Static initializers run top to bottom, so this registration call with 161 runs before
        // the table is filled; both happen once, when the class is first initialized.
        Static.regClass(161);
        initShortTable();
    }
    /**
     * Public, so the table can be rebuilt after clears() has nulled it; each call allocates a
     * fresh 22-entry array and replaces the reference every reader shares.
     */
    public static void initShortTable() {
        short_ = new short[] {2895, 2857, 645, 653, 2685, 2467, 1498, 2021, 896, 904, 2985, 2292, 3243, 875, 867, 1630,
            1543, 3175, 950, 958, 864, 1224};
    }

    /**
     * Assigned only by the two-argument constructor; description subtracts fixed offsets from it,
     * so values below an offset give zero or negative numbers rather than an error.
     */
    public int page;
    // never set by the constructors
    public byte type;
    /**
     * Holds the entry that Engine.profiles() returns for the type code; it stays null when the
     * no-argument constructor is used.
     */
    public Profile spec;

    /**
     * Leaves page at 0 and spec at null, so both must be set before any profile-based text is
     * built.
     */
    public PageTable() {
    }

    /**
     * The byte code is used directly as an array index; a negative byte or a value at or past the
     * array length throws ArrayIndexOutOfBoundsException here.
     */
    public PageTable(byte typeCode, int pageNumber) {
        this.page = pageNumber;
        spec = Engine.profiles()[typeCode];
    }

    /**
     * Forwards only while BufferAccessors reports a level of zero or below, otherwise returns
     * null; the cast to short[] happens only on the forwarding path, so a wrong table type fails
     * only there.
     */
    public static String guardedDecodeRange(Object table, int start, int length, int key) {
        String result;
        if (BufferAccessors.guardLevel() <= 0) {
            result = BufferAccessors.decodeRange((short[]) table, start, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Forwards only when Engine reports a strictly negative level; zero already yields null,
     * unlike guardedDecodeRange, where zero still forwards.
     */
    public static String guardedDecodeChunk(Object table, int start, int length, int key) {
        String result;
        if (Engine.guardLevel() < 0) {
            result = Board.decodeChunk((short[]) table, start, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns the shared array reference itself, so writes through the result are seen by every
     * later caller; it is null after clears() or when TextAccessors reports a negative level.
     */
    public static short[] shortTable() {
        short[] short_;
        if (TextAccessors.guardLevel() >= 0) {
            short_ = PageTable.short_;
        } else {
            short_ = null;
        }
        return short_;
    }

    /**
     * Forwards while Engine.guardState() is zero or above, so a negative state gives null.
     */
    public static String guardedDecodeSlice(Object table, int start, int length, int key) {
        String result;
        if (Engine.guardState() >= 0) {
            result = Board.decodeSlice((short[]) table, start, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Yields 0 whenever Board's level is zero or above, so a 0 result does not show whether codeOf
     * ran.
     */
    public static int guardedCodeOf(Object value) {
        int result;
        if (Board.guardLevel() < 0) {
            result = Board.codeOf(value);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Unlike the other helpers this one needs a strictly positive state from Board; zero returns
     * null.
     */
    public static String guardedDecodeText(Object table, int start, int length, int key) {
        String result;
        if (Board.guardState() > 0) {
            result = FieldAccessors.decodeText((short[]) table, start, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Same test as guardedCodeOf, a strictly negative Board level, but it returns null rather than
     * 0 when the test fails.
     */
    public static String guardedDecodeSpan(Object table, int start, int length, int key) {
        String result;
        if (Board.guardLevel() < 0) {
            result = GuardedAccessors.decodeSpan((short[]) table, start, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Two checks must both pass: Engine.guardState() at zero or above here, then TextAccessors'
     * level inside shortTable; failing either gives null.
     */
    public static short[] guardedShortTable() {
        short[] table;
        if (Engine.guardState() >= 0) {
            table = shortTable();
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Shares guardedDecodeRange's test on BufferAccessors but forwards to a different decode
     * routine.
     */
    public static String guardedDecodeSection(Object table, int start, int length, int key) {
        String result;
        if (BufferAccessors.guardLevel() <= 0) {
            result = GuardedAccessors.decodeSection((short[]) table, start, length, key);
        } else {
            result = null;
        }
        return result;
    }

    /** @return the profile name followed by the page number */
    public final String title() {
        // The result joins three parts in order: the profile name, a decoded piece, and the page
        // number as text.
        String name = ValueAccessors.nameOf(GuardedAccessors.specOf(this));
        short[] table = ValueAccessors.table();
        // Every start, length and key below comes from a masked accessor value XORed with a fixed
        // constant, so changing either constant or accessor moves the decoded slice.
        int key = ValueAccessors.mask(TextAccessors.titleKey());
        return GuardedAccessors.joinText(name,
                Board.decodeBlock(table,
                0x1ababe ^ ValueAccessors.mask(GuardedAccessors.commonStart()),
                0x1aabdb ^ ValueAccessors.mask(TextAccessors.titleLength()), key ^ 0x1abdd2),
                FieldAccessors.intText(FieldAccessors.pageOf(this)));
    }

    /**
     * @return the profile name and page number; most profile codes also get the
     * page counted from the start of their span
     */
    public final String description() {
        // Assigned on every path through the branches below, so the return needs no default.
        String result;
        // Codes 0, 1 and 21 to 26 skip to the wide layout at the end; each comparison calls
        // Engine.codeAt again rather than reusing one value.
        if (Engine.codeAt(GuardedAccessors.specOf(this)) != 0
                && Engine.codeAt(GuardedAccessors.specOf(this)) != 1
                && Engine.codeAt(GuardedAccessors.specOf(this)) != 21
                && Engine.codeAt(GuardedAccessors.specOf(this)) != 22
                && Engine.codeAt(GuardedAccessors.specOf(this)) != 23
                && Engine.codeAt(GuardedAccessors.specOf(this)) != 24
                && Engine.codeAt(GuardedAccessors.specOf(this)) != 25
                && Engine.codeAt(GuardedAccessors.specOf(this)) != 26) {
            // Reached for every code not in the wide set; 6 to 9 and 19 fall to the medium layout.
            if (Engine.codeAt(GuardedAccessors.specOf(this)) != 6
                    && Engine.codeAt(GuardedAccessors.specOf(this)) != 7
                    && Engine.codeAt(GuardedAccessors.specOf(this)) != 8
                    && Engine.codeAt(GuardedAccessors.specOf(this)) != 9
                    && Engine.codeAt(GuardedAccessors.specOf(this)) != 19) {
                // Codes 2 to 5, 10 to 15, 17, 18 and 20 go to the narrow layout; only 16 and codes
                // outside 0 to 26 pass this test.
                if (Engine.codeAt(GuardedAccessors.specOf(this)) != 2
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 3
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 4
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 5
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 10
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 11
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 12
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 13
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 14
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 15
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 17
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 18
                        && Engine.codeAt(GuardedAccessors.specOf(this)) != 20) {
                    // Code 16 gets the tight layout; any other remaining code, such as 27 or a
                    // negative one, gets the plain two-part text in the else branch.
                    if (Engine.codeAt(GuardedAccessors.specOf(this)) == 16) {
                        // Read once for the start number; the later pageOf calls read the page
                        // again for the heading and the end number.
                        int page = FieldAccessors.pageOf(this);
                        String name = ValueAccessors.nameOf(GuardedAccessors.specOf(this));
                        short[] table = ValueAccessors.table();
                        int headKey = ValueAccessors.mask(FieldAccessors.tightHeadKey());
                        // The heading is name, decoded piece and page, wrapped by Engine.wrap into
                        // the buffer that every following append extends.
                        StringBuffer buffer = new StringBuffer(Engine.wrap(GuardedAccessors.joinText(name,
                                FieldAccessors.decodeKeyed(table,
                                0x1aa801 ^ ValueAccessors.mask(Board.tightHeadStart()),
                                0x1aaeff ^ ValueAccessors.mask(GuardedAccessors.tightHeadLength()), headKey ^ 0x1aa1e9),
                                FieldAccessors.intText(FieldAccessors.pageOf(this)))));
                        short[] fromTable = ValueAccessors.table();
                        int fromKey = ValueAccessors.mask(GuardedAccessors.tightFromKey());
                        // Appends a decoded piece and then page - 2; for page 5 that is 5 - 3 + 1
                        // = 3.
                        StringBuffer withFrom = BufferAccessors.appendInt(Engine.append(buffer,
                                GuardedAccessors.decodePart(fromTable,
                                0x1ab686 ^ ValueAccessors.mask(BufferAccessors.tightFromStart()),
                                ValueAccessors.mask(TextAccessors.tightFromLength()) ^ 0x6e7,
                                fromKey ^ 0xde3f)), page - 3 + 1);
                        short[] toTable = ValueAccessors.table();
                        int toKey = ValueAccessors.mask(TextAccessors.tightToKey());
                        // The second number is the current page itself, so page 5 yields 3 then 5.
                        StringBuffer withTo = BufferAccessors.appendInt(Engine.append(withFrom,
                                FieldAccessors.decodeKeyed(toTable,
                                0x1ac247 ^ ValueAccessors.mask(Board.tightToStart()),
                                0x1aa764 ^ ValueAccessors.mask(ValueAccessors.tightToLength()),
                                toKey ^ 0x1ab8d0)), FieldAccessors.pageOf(this));
                        short[] tailTable = ValueAccessors.table();
                        int tailKey = ValueAccessors.mask(ValueAccessors.tightTailKey());
                        // A final decoded piece closes the buffer before it is turned into the
                        // returned String.
                        result = TextAccessors.textOf(Engine.append(withTo,
                                FieldAccessors.decodeSeq(tailTable,
                                0x1abdec ^ ValueAccessors.mask(Engine.tightTailStart()),
                                0x1aaf03 ^ ValueAccessors.mask(BufferAccessors.sharedLength()), tailKey ^ 0xd551)));
                    } else {
                        // Only name, one decoded piece and the page, with no range numbers, as
                        // title produces but using a different slice of the table.
                        String name = ValueAccessors.nameOf(GuardedAccessors.specOf(this));
                        short[] table = ValueAccessors.table();
                        int key = ValueAccessors.mask(Board.plainKey());
                        result = GuardedAccessors.joinText(name,
                                FieldAccessors.decodeSeq(table,
                                0xdca7 ^ ValueAccessors.mask(Engine.plainStart()),
                                0x1ac624 ^ ValueAccessors.mask(ValueAccessors.plainLength()),
                                key ^ 0x1abfdd), FieldAccessors.intText(FieldAccessors.pageOf(this)));
                    }
                } else {
                    // Narrow layout: same four-part shape as the tight one, with a different
                    // offset and different decode slices.
                    int page = FieldAccessors.pageOf(this);
                    String name = ValueAccessors.nameOf(GuardedAccessors.specOf(this));
                    short[] table = ValueAccessors.table();
                    int headKey = ValueAccessors.mask(GuardedAccessors.narrowHeadKey());
                    StringBuffer buffer = new StringBuffer(Engine.wrap(GuardedAccessors.joinText(name,
                            Board.decodeBlock(table,
                            0x1ac8ca ^ ValueAccessors.mask(TextAccessors.narrowHeadStart()),
                            0x1ac5fe ^ ValueAccessors.mask(Board.narrowHeadLength()), headKey ^ 0x1aba2c),
                            FieldAccessors.intText(FieldAccessors.pageOf(this)))));
                    short[] fromTable = ValueAccessors.table();
                    int fromKey = ValueAccessors.mask(Board.narrowFromKey());
                    // The start number is page - 4; for page 7 that is 7 - 5 + 1 = 3.
                    StringBuffer withFrom = BufferAccessors.appendInt(Engine.append(buffer,
                            FieldAccessors.decodeSeq(fromTable,
                            0x1ac166 ^ ValueAccessors.mask(TextAccessors.narrowFromStart()),
                            0x1aaf00 ^ ValueAccessors.mask(BufferAccessors.sharedLength()), fromKey ^ 0x1aa45d)),
                            page - 5 + 1);
                    short[] toTable = ValueAccessors.table();
                    int toKey = ValueAccessors.mask(BufferAccessors.narrowToKey());
                    // Followed by the current page, so page 7 yields 3 then 7.
                    StringBuffer withTo = BufferAccessors.appendInt(Engine.append(withFrom,
                            FieldAccessors.decodeSegment(toTable,
                            0xdc76 ^ ValueAccessors.mask(GuardedAccessors.narrowToStart()),
                            0x1abe02 ^ ValueAccessors.mask(TextAccessors.narrowToLength()),
                            toKey ^ 0x1aac84)), FieldAccessors.pageOf(this));
                    short[] tailTable = ValueAccessors.table();
                    int tailKey = ValueAccessors.mask(TextAccessors.narrowTailKey());
                    result = TextAccessors.textOf(Engine.append(withTo,
                            FieldAccessors.decodeKeyed(tailTable,
                            0x1aba69 ^ ValueAccessors.mask(FieldAccessors.narrowTailStart()),
                            0x1ab2a2 ^ ValueAccessors.mask(BufferAccessors.narrowTailLength()), tailKey ^ 0x1aa0c1)));
                }
            } else {
                // Medium layout, for codes 6 to 9 and 19.
                int page = FieldAccessors.pageOf(this);
                String name = ValueAccessors.nameOf(GuardedAccessors.specOf(this));
                short[] table = ValueAccessors.table();
                int headKey = ValueAccessors.mask(ValueAccessors.mediumHeadKey());
                StringBuffer buffer = new StringBuffer(Engine.wrap(GuardedAccessors.joinText(name,
                        FieldAccessors.decodeSeq(table,
                        0x1abe0d ^ ValueAccessors.mask(GuardedAccessors.mediumHeadStart()),
                        0xdc26 ^ ValueAccessors.mask(Board.mediumHeadLength()), headKey ^ 0x1aba2d),
                        FieldAccessors.intText(FieldAccessors.pageOf(this)))));
                short[] fromTable = ValueAccessors.table();
                int fromKey = ValueAccessors.mask(Engine.mediumFromKey());
                // The start number is page - 9; for page 12 that is 12 - 10 + 1 = 3, and page 5
                // gives -4 because nothing clamps it.
                StringBuffer withFrom = BufferAccessors.appendInt(Engine.append(buffer,
                        GuardedAccessors.decodePart(fromTable,
                        0x1aa732 ^ ValueAccessors.mask(BufferAccessors.mediumFromStart()),
                        0x1aaf42 ^ ValueAccessors.mask(GuardedAccessors.mediumFromLength()), fromKey ^ 0x1ab908)),
                        page - 10 + 1);
                short[] toTable = ValueAccessors.table();
                int toKey = ValueAccessors.mask(TextAccessors.mediumToKey());
                // The end number is again the current page.
                StringBuffer withTo = BufferAccessors.appendInt(Engine.append(withFrom,
                        Board.decodeBlock(toTable,
                        0x1aab4a ^ ValueAccessors.mask(Board.mediumToStart()),
                        0x1aaf7f ^ ValueAccessors.mask(ValueAccessors.mediumToLength()), toKey ^ 0xdaf1)),
                        FieldAccessors.pageOf(this));
                short[] tailTable = ValueAccessors.table();
                int tailKey = ValueAccessors.mask(GuardedAccessors.mediumTailKey());
                result = TextAccessors.textOf(Engine.append(withTo,
                        Board.decodeRun(tailTable,
                        0x1aab13 ^ ValueAccessors.mask(FieldAccessors.mediumTailStart()),
                        0x1aba27 ^ ValueAccessors.mask(ValueAccessors.mediumTailLength()), tailKey ^ 0x1abbe8)));
            }
        } else {
            // Wide layout, for codes 0, 1 and 21 to 26.
            int page = FieldAccessors.pageOf(this);
            String name = ValueAccessors.nameOf(GuardedAccessors.specOf(this));
            short[] table = ValueAccessors.table();
            int headKey = ValueAccessors.mask(TextAccessors.wideHeadKey());
            StringBuffer buffer = new StringBuffer(Engine.wrap(GuardedAccessors.joinText(name,
                    FieldAccessors.decodeSegment(table,
                    0xdc73 ^ ValueAccessors.mask(GuardedAccessors.wideHeadStart()),
                    0x1ac566 ^ ValueAccessors.mask(Engine.wideHeadLength()), headKey ^ 0x1ab1a0),
                    FieldAccessors.intText(FieldAccessors.pageOf(this)))));
            short[] fromTable = ValueAccessors.table();
            int fromKey = ValueAccessors.mask(GuardedAccessors.wideFromKey());
            // The start number is page - 49; for page 60 that is 60 - 50 + 1 = 11.
            StringBuffer withFrom = BufferAccessors.appendInt(Engine.append(buffer,
                    Board.decodeBlock(fromTable,
                    0x1abdb8 ^ ValueAccessors.mask(Engine.wideFromStart()),
                    0x1aba43 ^ ValueAccessors.mask(TextAccessors.wideFromLength()), fromKey ^ 0x1ab1f5)),
                    page - 50 + 1);
            short[] toTable = ValueAccessors.table();
            int toKey = ValueAccessors.mask(ValueAccessors.wideToKey());
            // This slice starts from the same commonStart value as title, XORed with a different
            // constant, so the two decoded pieces differ.
            StringBuffer withTo = BufferAccessors.appendInt(Engine.append(withFrom,
                    Board.decodeBlock(toTable,
                    0x1abaaa ^ ValueAccessors.mask(GuardedAccessors.commonStart()),
                    0x1ac222 ^ ValueAccessors.mask(GuardedAccessors.wideToLength()), toKey ^ 0x1aa816)),
                    FieldAccessors.pageOf(this));
            short[] tailTable = ValueAccessors.table();
            int tailKey = ValueAccessors.mask(GuardedAccessors.wideTailKey());
            // Unlike the other layouts, every piece in the wide one after the heading goes through
            // Board.decodeBlock.
            result = TextAccessors.textOf(Engine.append(withTo,
                    Board.decodeBlock(tailTable,
                    0x1abeb6 ^ ValueAccessors.mask(FieldAccessors.wideTailStart()),
                    0x1ab9e9 ^ ValueAccessors.mask(BufferAccessors.wideTailLength()), tailKey ^ 0x1aaa69)));
        }
        return result;
    }

    /**
     * After this, shortTable and guardedShortTable return null until initShortTable runs again;
     * arrays already handed to callers stay usable.
     */
    public static void clears() {
        short_ = null;
    }
}
