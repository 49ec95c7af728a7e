/*
 * Notice is a packet handler, registered with Static under 38, that holds a text and a pending
 * flag. When handle sees cell state 3 and Board.isPending reports false for this notice, it
 * flushes the board's sender and sends the stored text along with a value decoded from the shared
 * table. It then passes 5000 ms to pause and sets pending; every other case goes to the
 * superclass. Each static accessor casts its Object argument and reads a field only when a gate
 * value is in range, otherwise returning null, 0 or false.
 */
package unnamed;

public final class Notice extends PacketHandler {

    private static short[] encodedTable;
    private String zipString;
    private boolean pending;

    static {
        Static.regClass(38);
        // initStatics runs after registration, and clearState nulls the table, so the table is
        // only filled again when initStatics is called.
        initStatics();
    }

    public static void initStatics() {
        // Encoded data handed out by encodedTableOf; the values are opaque here and must stay
        // exactly as listed.
        encodedTable = new short[]{2225, 2231, 2227, 2230, 2221, 2223, 2226, 2276, 2282, 2280, 1133, 1113, 1112, 1091, 1036, 1122, 1092, 1093, 6891, 1089, 1036, 1146, 6857, 1036, 1054, 1052, 1151};
    }

    public Notice(int flags, String text) {
        super(6);
        // pending starts as the inverse of keyE(); the flags argument is not stored.
        this.pending = !unnamed.BitUtil.keyE();
        this.zipString = text;
    }

    @Override
    public final boolean isComplete(Unit4 cell) {
        // Any state from 17 upward counts as complete, so states 3 to 16 still reach handle's
        // special branch or the superclass.
        return main.Board.cellState(cell) >= 17;
    }

    @Override
    public final void handle(Unit4 cell, byte b, byte b1) {
        if (main.Board.cellState(cell) == 3 && !main.Board.isPending(this)) {
            unnamed.GuardedAccessors2.flushSender(main.Board.sender());
            unnamed.PacketSender packetSender = main.Board.sender();
            String text = main.GuardedAccessors.textOf(this);
            short[] table = unnamed.GuardedAccessors2.getTable();
            int keyPart = unnamed.SharedAccessors.toInt(unnamed.BitUtil.keyA());
            // Each of the three key arguments is a fixed constant XORed with a value read at
            // runtime, so changing either side changes the decoded result.
            unnamed.BitUtil.sendPing(packetSender, text, main.ValueAccessors.decodeKey(table, 0xdc82 ^ unnamed.SharedAccessors.toInt(unnamed.BitUtil.keyF()), 0x1aba94 ^ unnamed.SharedAccessors.toInt(main.GuardedAccessors.constantA()), keyPart ^ 0x1aa3dd), main.ValueAccessors.keyC());
            // pending is set only after pause returns, so the flag is not set while the call is
            // still waiting.
            unnamed.SharedAccessors.pause(5000L);
            this.pending = true;
            return;
        }
        // Any other state, or a notice Board already reports as pending, is handled by the
        // superclass.
        super.handle(cell, b, b1);
    }

    @Override
    public final String toString() {
        short[] table = unnamed.GuardedAccessors2.getTable();
        int keyPart = unnamed.SharedAccessors.toInt(unnamed.GuardedAccessors2.tableSize());
        // The text comes from the shared table, not from zipString, so printing a notice never
        // shows its stored text.
        return unnamed.SharedAccessors.decodeText(table, 0x1ac9cb ^ unnamed.SharedAccessors.toInt(main.Board.constantB()), 0x1ab311 ^ unnamed.SharedAccessors.toInt(unnamed.BitUtil.keyG()), keyPart ^ 0x1aaff2);
    }

    public static void clearState() {
        encodedTable = null;
    }

    public static boolean pendingOf(Object obj) {
        // The cast runs only when sizeGate is positive, because && skips it otherwise; a
        // non-Notice argument then throws ClassCastException.
        return main.GuardedAccessors.sizeGate() > 0 && ((Notice) obj).pending;
    }

    public static String textOf(Object obj) {
        if (unnamed.GuardedAccessors2.textGate() <= 0) {
            // Goes through rawText, so a result is returned only when textGate <= 0 and sizeGate >
            // 0.
            return rawText((Notice) obj);
        }
        return null;
    }

    public static int lengthOf(Object obj) {
        return unnamed.GuardedAccessors2.textGate() <= 0 ? main.Board.lengthOf(obj) : 0;
    }

    public static boolean hasPending(Object obj) {
        // Needs textGate < 0 here and sizeGate > 0 inside pendingOf; the gate check comes first,
        // so the cast is skipped when it fails.
        return unnamed.GuardedAccessors2.textGate() < 0 && pendingOf((Notice) obj);
    }

    public static short[] encodedTableOf() {
        if (unnamed.GuardedAccessors2.graphicsGate() == 0) {
            return encodedTable;
        }
        return null;
    }

    public static String decodeSliceOf(Object obj, int w, int h, int d) {
        if (main.Engine.translateGate() >= 0) {
            // obj must be a short[]; w, h and d are forwarded unchanged.
            return main.Board.decodeRange((short[]) obj, w, h, d);
        }
        return null;
    }

    public static String rawText(Object obj) {
        if (main.GuardedAccessors.sizeGate() > 0) {
            return ((Notice) obj).zipString;
        }
        return null;
    }

    public static short[] encodedTableIfReady() {
        if (main.Engine.translateGate() > 0) {
            // Needs both translateGate > 0 and graphicsGate == 0 before the table is returned,
            // otherwise null.
            return encodedTableOf();
        }
        return null;
    }

    public static String decodeTailOf(Object obj, int w, int h, int d) {
        if (main.Engine.translateGate() >= 0) {
            // Same gate and argument rules as decodeSliceOf, but forwards to decodeTail.
            return main.Board.decodeTail((short[]) obj, w, h, d);
        }
        return null;
    }
}
