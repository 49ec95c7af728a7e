/*
 * Keeps an ordered list of tabs (BpHolder entries), a current index into that list, and a separate
 * list of names with no duplicates. The constructor adds four default tabs with type codes 0, 1, 3
 * and 4, then looks each one up by label and sets its starting text from decoded strings. Tabs
 * added later through addTab get type code 2. next, previous, last, setIndex and select move the
 * index, and getCurrent reads the tab at it. The static helpers return a result only when a value
 * read from another class passes a check, and return null or 0 otherwise.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.TabAccessors;

public final class TabModel {

    public static boolean flagC;
    public static boolean flagD;
    public static boolean flagE;
    public static boolean flagF;

    /**
     * Written only when getInstance builds a new model, read by decodeC, and set back to null by
     * resetInstance and clears.
     */
    private static TabModel instance;
    /**
     * Filled only by cinitclone, returned by shortsTable when its check passes, and set to null by
     * clears.
     */
    private static short[] shortTable;

    public SyncVector tabs;
    /**
     * Zero-based position in the tab list used by getCurrent. It starts at 0.
     */
    public int index;
    public SyncVector tabNames;

    static {
        // The class is registered before cinitclone fills shortTable, so the table is ready once
        // the class is loaded.
        Static.regClass(88);
        cinitclone();
    }

    public static void cinitclone() {
        shortTable = new short[]{
            2740, 2799, 1979, 2016,
            1107, 1032, 3099, 3136,
            1257, 1202, 563, 616,
            708, 661
        };
    }

    public TabModel() {
        // Both lists are created before any tab is added, because the addItem calls below append
        // to the tab list.
        tabs = new SyncVector();
        index = 0;
        tabNames = new SyncVector();

        // default tabs, each with its own type code
        GuardedAccessors.addItem(Board.getTabs(this),
                new BpHolder(ValueAccessors.typeNames()[0], 0));
        GuardedAccessors.addItem(Board.getTabs(this),
                new BpHolder(TabAccessors.kindNames()[0], 1));
        GuardedAccessors.addItem(Board.getTabs(this),
                new BpHolder(Engine.labelNames()[0], 3));
        GuardedAccessors.addItem(Board.getTabs(this),
                new BpHolder(TabAccessors.nameIndex()[0], 4));

        // initial text of the default tabs
        BpHolder labelTab = GuardedAccessors.findTab(this, Engine.labelNames()[0]);
        // labelTab receives three setText calls in a row. Each builds its text from a decoded
        // range combined with the next entry of labelNames(), indices 1 to 3.
        Board.setText(labelTab, BitUtil.toText(Engine.bufferToString(
                new StringBuffer(ImageDraw.decodeChars(GuardedAccessors.shortsOf(),
                        0x1aabe0 ^ BitUtil.mask(Engine.tabKeyA()),
                        0x1abdc7 ^ BitUtil.mask(ImageDraw.keyG()),
                        0x1ac313 ^ BitUtil.mask(Engine.keyD()))),
                Engine.labelNames()[1])));
        Board.setText(labelTab, BitUtil.toText(Engine.bufferToString(
                new StringBuffer(Engine.decodeChars(GuardedAccessors.shortsOf(),
                        0x1aba0b ^ BitUtil.mask(ValueAccessors.keyH()),
                        0x1aaf00 ^ BitUtil.mask(ImageDraw.keyI()),
                        0x1ab99b ^ BitUtil.mask(GuardedAccessors.keyC()))),
                Engine.labelNames()[2])));
        Board.setText(labelTab, BitUtil.toText(Engine.bufferToString(
                new StringBuffer(ImageDraw.decodeChars(GuardedAccessors.shortsOf(),
                        0xdc78 ^ BitUtil.mask(TabAccessors.keyK()),
                        0x1aaea4 ^ BitUtil.mask(GuardedAccessors.keyL()),
                        0x1ab9f4 ^ BitUtil.mask(Engine.keyJ()))),
                Engine.labelNames()[3])));

        // Each lookup uses entry 0 of a name array that was also used to add a tab above, so it
        // depends on those additions running first.
        BpHolder kindTab = GuardedAccessors.findTab(this, TabAccessors.kindNames()[0]);
        Board.setText(kindTab, BitUtil.toText(Engine.bufferToString(
                new StringBuffer(Engine.decodeChars(GuardedAccessors.shortsOf(),
                        0x1aa7fd ^ BitUtil.mask(BitUtil.keyN()),
                        0x1aa7d8 ^ BitUtil.mask(Board.keyO()),
                        0x1ab619 ^ BitUtil.mask(TabAccessors.keyM()))),
                TabAccessors.kindNames()[1])));

        BpHolder nameTab = GuardedAccessors.findTab(this, TabAccessors.nameIndex()[0]);
        Board.setText(nameTab, BitUtil.toText(Engine.bufferToString(
                new StringBuffer(Board.decodeChars(GuardedAccessors.shortsOf(),
                        0x1abde0 ^ BitUtil.mask(ImageDraw.keyQ()),
                        0x1ac1e0 ^ BitUtil.mask(Engine.keyR()),
                        0x1aa373 ^ BitUtil.mask(BitUtil.keyP()))),
                TabAccessors.nameIndex()[1])));

        BpHolder typeTab = GuardedAccessors.findTab(this, ValueAccessors.typeNames()[0]);
        Board.setText(typeTab, BitUtil.toText(Engine.bufferToString(
                new StringBuffer(TabAccessors.decodeRange(GuardedAccessors.shortsOf(),
                        0x1aaacd ^ BitUtil.mask(Board.keyT()),
                        0xdc7d ^ BitUtil.mask(TabAccessors.keyU()),
                        0x1abc73 ^ BitUtil.mask(ImageDraw.keyS()))),
                ValueAccessors.typeNames()[1])));
    }

    /**
     * When Engine.currentInstance() is not null, that object is returned as it is. Otherwise a new
     * model is built, stored in instance and returned.
     */
    public static TabModel getInstance() {
        TabModel tabModel;
        if (Engine.currentInstance() == null) {
            tabModel = new TabModel();
            instance = tabModel;
        } else {
            tabModel = Engine.currentInstance();
        }
        return tabModel;
    }

    public static void resetInstance() {
        instance = null;
    }

    /**
     * decodeA, decodeD, decodeE and decodeF follow one pattern: cast o to short[] and pass the
     * three ints to a decoder only when a check passes, or return null.
     */
    public static String decodeA(Object o, int a2, int a3, int a4) {
        String s;
        if (Engine.flagLevel() > 0) {
            s = ImageDraw.decodeRange3((short[]) o, a2, a3, a4);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * decodeB returns instance only when both flagLevel() > 0 and, inside decodeC, flagLevelNeg()
     * < 0.
     */
    public static TabModel decodeB() {
        TabModel tabModel;
        if (Engine.flagLevel() > 0) {
            tabModel = decodeC();
        } else {
            tabModel = null;
        }
        return tabModel;
    }

    public static TabModel decodeC() {
        TabModel tabModel;
        if (Engine.flagLevelNeg() < 0) {
            tabModel = instance;
        } else {
            tabModel = null;
        }
        return tabModel;
    }

    public static String decodeD(Object o, int a2, int a3, int a4) {
        String s;
        if (Engine.keyTable() != null) {
            s = GuardedAccessors.decodeString((short[]) o, a2, a3, a4);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * The table is returned only when Board.keyV() >= 0 and also StringDecoder.keyW() < 0. It is
     * null after clears even when both checks pass.
     */
    public static short[] shortsOrNull() {
        short[] sArr;
        if (Board.keyV() >= 0) {
            sArr = shortsTable();
        } else {
            sArr = null;
        }
        return sArr;
    }

    public static short[] shortsTable() {
        short[] sArr;
        if (StringDecoder.keyW() < 0) {
            sArr = shortTable;
        } else {
            sArr = null;
        }
        return sArr;
    }

    public static String decodeE(Object o, int a2, int a3, int a4) {
        String s;
        if (Board.keyX() < 0) {
            s = Board.decodeRange((short[]) o, a2, a3, a4);
        } else {
            s = null;
        }
        return s;
    }

    public static String decodeF(Object o, int a2, int a3, int a4) {
        String s;
        if (ImageDraw.keyY() <= 0) {
            s = TabAccessors.decodeRange2((short[]) o, a2, a3, a4);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Returns 0 when flagLevel() is negative, so a caller cannot tell that case apart from a hash
     * that is itself 0.
     */
    public static int decodeG(Object o) {
        int l;
        if (Engine.flagLevel() >= 0) {
            l = Board.hashOf(o);
        } else {
            l = 0;
        }
        return l;
    }

    /**
     * Linear scan over the tabs that stops at the first label match, so a later tab with the same
     * label is never found. Returns null when nothing matches.
     */
    public final BpHolder findTab(String label) {
        BpHolder tab = null;
        for (int i = 0; i < GuardedAccessors.sizeOf(Board.getTabs(this)); i++) {
            BpHolder candidate = (BpHolder) BitUtil.elementAt(Board.getTabs(this), i);
            if (Board.equalsName(ImageDraw.getText(candidate), label)) {
                tab = candidate;
                break;
            }
        }
        return tab;
    }
    /**
     * Wraps forward. Example: with 4 tabs and index 3, the index becomes 4, which is greater than
     * 3, so it is reset to 0.
     */
    public final void next() {
        index = BitUtil.getIndex(this) + 1;
        if (BitUtil.getIndex(this) > GuardedAccessors.sizeOf(Board.getTabs(this)) - 1) {
            index = 0;
        }
    }
    /**
     * There is no range check, so getCurrent later reads whatever position is stored here.
     */
    public final void setIndex(final int idx) {
        index = idx;
    }
    /**
     * The index becomes the position that indexOf reports for tab in the tab list.
     */
    public final void select(BpHolder tab) {
        index = BitUtil.indexOf(Board.getTabs(this), tab);
    }
    /**
     * A missing tab is created first, so the text and moveData are always applied to an entry.
     */
    public final void updateTab(String tab, String text, String moveData) {
        BpHolder entry = GuardedAccessors.findTab(this, tab);
        if (entry == null) {
            entry = TabAccessors.addTab(this, tab);
        }
        ValueAccessors.setTabText(entry, text, moveData);
    }
    /**
     * New tabs get type code 2 and are appended at the end, so the current index is unchanged.
     * Starting text is set only while isReady() is false.
     */
    public final BpHolder addTab(String label) {
        BpHolder tab = new BpHolder(label, 2);
        if (!TabAccessors.isReady()) {
            Board.setText(tab, BitUtil.toText(Engine.bufferToString(
                    new StringBuffer(ImageDraw.decodeChars(GuardedAccessors.shortsOf(),
                            0xdc6c ^ BitUtil.mask(ImageDraw.keyAa()),
                            0x1ab26b ^ BitUtil.mask(BitUtil.keyAb()),
                            0x1ac7ee ^ BitUtil.mask(GuardedAccessors.keyZ()))),
                    ImageDraw.keyAc())));
        }
        GuardedAccessors.addItem(Board.getTabs(this), tab);
        return tab;
    }
    /**
     * Wraps backward. Example: with 4 tabs and index 0, the index becomes -1, which is below 0, so
     * it is set to 3. With no tabs it ends at -1.
     */
    public final void previous() {
        index = BitUtil.getIndex(this) - 1;
        if (BitUtil.getIndex(this) < 0) {
            index = GuardedAccessors.sizeOf(Board.getTabs(this)) - 1;
        }
    }
    /**
     * With an empty tab list this sets the index to -1.
     */
    public final void last() {
        index = GuardedAccessors.sizeOf(Board.getTabs(this)) - 1;
    }
    /**
     * Returns early on the first match, so each name is stored at most once.
     */
    public final void addName(String name) {
        for (int i = 0; i < GuardedAccessors.sizeOf(ImageDraw.getNames(this)); i++) {
            if (Board.equalsName((String) BitUtil.elementAt(ImageDraw.getNames(this), i), name)) {
                return;
            }
        }
        GuardedAccessors.addItem(ImageDraw.getNames(this), name);
    }
    public final boolean containsName(String name) {
        boolean found = false;
        for (int i = 0; i < GuardedAccessors.sizeOf(ImageDraw.getNames(this)); i++) {
            if (Board.equalsName((String) BitUtil.elementAt(ImageDraw.getNames(this), i), name)) {
                found = true;
                break;
            }
        }
        return found;
    }
    /**
     * Reads the tab at the current index with no bounds check in this method.
     */
    public final BpHolder getCurrent() {
        return (BpHolder) BitUtil.elementAt(Board.getTabs(this), BitUtil.getIndex(this));
    }
    /**
     * Removes only the first matching name and stops there, so later positions are not scanned
     * after the list shifts.
     */
    public final void removeName(String name) {
        for (int i = 0; i < GuardedAccessors.sizeOf(ImageDraw.getNames(this)); i++) {
            if (Board.equalsName((String) BitUtil.elementAt(ImageDraw.getNames(this), i), name)) {
                GuardedAccessors.removeAt(ImageDraw.getNames(this), i);
                break;
            }
        }
    }

    /**
     * Resets all static state. shortTable stays null until cinitclone runs again, and getInstance
     * will build a new model unless Engine supplies one.
     */
    public static void clears() {
        flagC = false;
        flagD = false;
        flagE = false;
        flagF = false;
        instance = null;
        shortTable = null;
    }
}
