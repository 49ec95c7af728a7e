/*
 * Reads framed packets from a connection's input stream in a loop on its own thread and hands each
 * one on. A frame starts with a marker byte: marker -32 is followed by a type byte and a 4-byte
 * big-endian length, and any other marker serves as the type and is followed by a 2-byte length.
 * When the cipher is on, every header and body byte goes through the ConnectionManager's byte
 * transform. While a body arrives, the shared manager's byte counter and label are updated. Type
 * -27 packets are decoded here into the manager's buffer, and all others go to the output handler.
 */
package unnamed;

import java.io.EOFException;

import javax.microedition.io.SocketConnection;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

/**
 * Holds only the ConnectionManager it reads for; the other shared state lives in that manager or
 * in the static table.
 */
public final class SocketReader implements Runnable {
    /**
     * Filled by cinitclone from the static initializer and cleared by clears; getShorts hands it
     * to the label-decoding helpers.
     */
    private static short[] shortTable;
    private ConnectionManager state;

    static {
        Static.regClass(37);
        // Runs at class load, so the table exists before run builds its first label.
        cinitclone();
    }

    SocketReader(ConnectionManager state) {
        this.state = state;
    }

    public static ConnectionManager getState(Object instance) {
        // Yields the field only when the flag check is nonnegative, otherwise null; most static
        // helpers below follow this guard-then-delegate pattern with null, 0 or false as the
        // fallback.
        return ValueAccessors.checkFlag() >= 0 ? ((SocketReader) instance).state : null;
    }

    public static long frameLengthOf(Object obj) {
        return StringDecoder.decodeFlag() <= 0 ? ConnectionManager.getFrameLength((ConnectionManager) obj) : 0L;
    }

    @Override
    public final void run() {
        try {
            // Checked once per frame, so a stop takes effect only between frames or through the
            // exception path.
            while (Board.isRunning(stateOf(this))) {
                byte header = Engine.readByte(BitUtil.getInput(stateOf(this)));
                // The marker is transformed before the comparison, so -32 is matched on the
                // transformed value.
                byte marker = usesCipher(stateOf(this)) ? encryptByteChecked(stateOf(this), header) : header;
                byte typeId;
                int size;
                // -32 announces a type byte and a 4-byte length; other frames carry a 2-byte length
                if (marker == (byte) -32) {
                    byte rawType = Engine.readByte(BitUtil.getInput(stateOf(this)));
                    byte longType = usesCipher(stateOf(this)) ? encryptByteChecked(stateOf(this), rawType) : rawType;
                    byte[] lenBytes = new byte[4];
                    for (int k = 0; k < 4; k++) {
                        byte raw = Engine.readByte(BitUtil.getInput(stateOf(this)));
                        lenBytes[k] = usesCipher(stateOf(this)) ? encryptByteChecked(stateOf(this), raw) : raw;
                    }
                    // Masking stops sign extension: bytes 00 00 0B B8 give 3000, and a raw 0xFF
                    // contributes 255 rather than -1.
                    size = ((lenBytes[0] & 0xff) << 24) | ((lenBytes[1] & 0xff) << 16) | ((lenBytes[2] & 0xff) << 8) | (lenBytes[3] & 0xff);
                    typeId = longType;
                } else if (usesCipher(stateOf(this))) {
                    byte high = Engine.readByte(BitUtil.getInput(stateOf(this)));
                    byte low = Engine.readByte(BitUtil.getInput(stateOf(this)));
                    // Example: transformed bytes 0x01 and 0x2C give a size of 300.
                    size = ((encryptByteChecked(stateOf(this), high) & 0xff) << 8) | (encryptByteChecked(stateOf(this), low) & 0xff);
                    typeId = marker;
                } else {
                    size = StreamUtil.readUnsigned(BitUtil.getInput(stateOf(this)));
                    typeId = marker;
                }
                // the buffer grows as frame data arrives rather than trusting the announced length up front
                byte[] bytes = new byte[Math.min(size, 1024)];
                // Holds the last read result; a -1 from the stream ends the loop early.
                int tally = 0;
                int count = 0;
                while (tally != -1 && count < size) {
                    if (count == bytes.length) {
                        bytes = growBuffer(bytes, count, size);
                    }
                    // Reads at most the free space left in the current buffer.
                    int read = GuardedAccessors2.readInto(BitUtil.getInput(stateOf(this)), bytes, count, bytes.length - count);
                    tally = read;
                    if (read > 0) {
                        count += read;
                        ConnectionManager state = stateOf(this);
                        // Example: position 100 and count 200 store 305.
                        state.bytesSent = ValueAccessors.getPosition(state) + (count + 5);
                        // The label below shows this total in KB with one tenths digit, e.g. 2560
                        // gives 2 and 512 / 102 = 5.
                        int total = ValueAccessors.getPosition(stateOf(this)) + Engine.getBufferOffset(stateOf(this));
                        ConnectionManager state2 = stateOf(this);
                        StringBuffer append = new StringBuffer(StreamUtil.formatCapacity(total / 1024));
                        short[] rep = getShorts();
                        int n = intOf(BitUtil.randomKey());
                        StringBuffer sb = GuardedAccessors2.wrapBuffer(Engine.appendString(append, decodeRange(rep, 0x1abac4 ^ intOf(Engine.keyA()), 0x1aa703 ^ intOf(GuardedAccessors.nameKey()), n ^ 0x1ab3fd)), total % 1024 / 102);
                        short[] table = getShorts();
                        int n2 = intOf(ValueAccessors.keyC());
                        state2.label = BitUtil.toLabel(Engine.appendString(sb, decodeSegment(table, 0x1aab5e ^ intOf(GuardedAccessors.nameKeyB()), 0x1ac14c ^ intOf(GuardedAccessors2.keyD()), n2 ^ 0x1ab139)));
                        tally = read;
                    }
                }
                // Reached when the stream ended before the announced size; the exception is
                // handled by the catch below.
                if (count < size) {
                    throw new EOFException();
                }
                // Applied only once the whole body is present, so a short frame is never
                // transformed.
                if (usesCipher(stateOf(this))) {
                    int i = 0;
                    while (i < bytes.length) {
                        bytes[i] = encryptByteChecked(stateOf(this), bytes[i]);
                        i++;
                    }
                }
                // Records when the last complete frame arrived.
                stateOf(this).timestamp = GuardedAccessors.nowMillis();
                Packet packet = new Packet(typeId, bytes);
                // Only type -27 is consumed by this reader; every other type goes to the manager's
                // output handler.
                if (GuardedAccessors2.peekType(packet) == (byte) -27) {
                    dispatchTo(this, packet);
                } else {
                    GuardedAccessors.dispatch(Board.getOut(stateOf(this)), packet);
                }
            }
        } catch (Exception e) {
            // Failures after the manager has stopped running are dropped silently.
            if (Board.isRunning(stateOf(this))) {
                if (socketOf(stateOf(this)) != null) {
                    BitUtil.closeConnection(stateOf(this));
                }
                if (Board.getOut(stateOf(this)) != null) {
                    // The reference time is lastActivityOf, which resolves to the manager's
                    // getFrameLength. Past 500 ms the output is flushed or closed and the thread
                    // ends; otherwise a retry is scheduled and the thread also ends.
                    if (GuardedAccessors.nowMillis() - lastActivityOf(stateOf(this)) > 500L) {
                        StreamUtil.flushOrClose(Board.getOut(stateOf(this)));
                        return;
                    }
                    ValueAccessors.retryLater(Board.getOut(stateOf(this)));
                }
            }
        }
    }

    public static ConnectionManager stateOf(Object obj) {
        return StringDecoder.decodeFlag() <= 0 ? readState(obj) : null;
    }

    /**
     * Doubles until the buffer exceeds half the target, then jumps straight to it. Example for
     * size 3000: 1024 to 2048, then 2048 > 1500 gives 3000.
     */
    private static byte[] growBuffer(byte[] bytes, int count, int size) {
        int next = bytes.length > size / 2 ? size : bytes.length * 2;
        // Math.max keeps the new array at least one byte long.
        byte[] grown = new byte[Math.max(next, 1)];
        System.arraycopy(bytes, 0, grown, 0, count);
        return grown;
    }

    public static boolean usesCipher(Object obj) {
        return GuardedAccessors2.guardFlag() <= 0 ? isConnectedChecked(obj) : false;
    }

    public static ConnectionManager readState(Object obj) {
        return Board.busyFlag() > 0 ? getState((SocketReader) obj) : null;
    }

    public static byte encryptByteOf(Object obj, byte b) {
        return Engine.intFlag() < 0 ? encryptByteFor((ConnectionManager) obj, b) : 0;
    }

    public static byte encryptByteFor(Object obj, byte b) {
        return GuardedAccessors2.guardFlag() == 0 ? ConnectionManager.encryptByteFor((ConnectionManager) obj, b) : 0;
    }

    public static boolean isConnectedChecked(Object obj) {
        return Board.lvlFlag() <= 0 ? isConnectedOf((ConnectionManager) obj) : false;
    }

    /**
     * Goes through lastActivity to frameLengthOf, each step behind its own flag check.
     */
    public static long lastActivityOf(Object obj) {
        return Board.countFlag() > 0 ? lastActivity(obj) : 0L;
    }

    public static long lastActivity(Object obj) {
        return Board.lvlFlag() < 0 ? frameLengthOf((ConnectionManager) obj) : 0L;
    }

    public static byte encryptByteChecked(Object obj, byte b) {
        return GuardedAccessors2.guardFlag() == 0 ? encryptByteOf(obj, b) : 0;
    }

    public static SocketConnection socketOf(Object obj) {
        return BitUtil.gateFlag() > 0 ? EncodedStrings.getSocket(obj) : null;
    }

    public static int intOf(Object obj) {
        return Engine.shortFlag2() <= 0 ? readIntOf(obj) : 0;
    }

    public static boolean isConnectedOf(Object obj) {
        return GuardedAccessors2.guardFlag() >= 0 ? ConnectionManager.isConnected((ConnectionManager) obj) : false;
    }

    public static int readIntOf(Object obj) {
        return GuardedAccessors2.readFlag() < 0 ? Board.readInt(obj) : 0;
    }

    private void decodeBody(Packet packet) {
        // The first byte of the packet gives how many following bytes are copied into a fresh
        // manager buffer.
        byte length = Engine.readByte(Engine.dataInputOf(packet));
        stateOf(this).buffer = new byte[length];
        for (int i = 0; i < length; i++) {
            ValueAccessors.getBuffer(stateOf(this))[i] = Engine.readByte(Engine.dataInputOf(packet));
        }
        // each byte is chained with the one before it
        int i2 = 0;
        while (i2 < ValueAccessors.getBuffer(stateOf(this)).length - 1) {
            byte[] bArr = ValueAccessors.getBuffer(stateOf(this));
            int i3 = i2 + 1;
            // Uses the already updated previous byte, so each byte becomes the XOR of all raw
            // bytes up to it: raw 1, 2, 4 becomes 1, 3, 7.
            bArr[i3] = (byte) (bArr[i3] ^ ValueAccessors.getBuffer(stateOf(this))[i2]);
            i2++;
        }
        // Marks the manager stopped with true once the buffer is rebuilt.
        stopChecked(stateOf(this), true);
    }

    public static void handleMessage(Object obj, Object obj2) {
        if (GuardedAccessors.pendingFlag() > 0) {
            ((SocketReader) obj).decodeBody((Packet) obj2);
        }
    }

    public static void handleMessageChecked(Object obj, Object obj2) {
        if (Board.lvlFlag() <= 0) {
            handleMessage((SocketReader) obj, (Packet) obj2);
        }
    }

    /**
     * Entry used by run for type -27; three guarded layers lead to decodeBody.
     */
    public static void dispatchTo(Object obj, Object obj2) {
        if (GuardedAccessors2.guardFlag() == 0) {
            handleMessageChecked(obj, obj2);
        }
    }

    public static void stopChecked(Object obj, boolean z) {
        if (BitUtil.gateFlag() >= 0) {
            stopIfActive(obj, z);
        }
    }

    public static void stopIfActive(Object obj, boolean z) {
        if (Engine.shortFlag() > 0) {
            applyStopped((ConnectionManager) obj, z);
        }
    }

    /**
     * Last step of the stopChecked chain; only this one touches the manager.
     */
    public static void applyStopped(Object obj, boolean z) {
        if (ValueAccessors.checkFlag() >= 0) {
            ConnectionManager.setStopped((ConnectionManager) obj, z);
        }
    }

    public static void clears() {
        shortTable = null;
    }

    public static void cinitclone() {
        shortTable = new short[]{339, 1814, 1855};
    }

    /**
     * Passes the table and three int keys to StreamUtil.decodeShorts; decodeRange sends the same
     * arguments to GuardedAccessors2.decodeChars instead.
     */
    public static String decodeSegment(Object obj, int i, int i2, int i3) {
        return GuardedAccessors.pendingFlag() >= 0 ? decodeShortChars(obj, i, i2, i3) : null;
    }

    public static String decodeShortChars(Object obj, int i, int i2, int i3) {
        return Engine.shortFlag() >= 0 ? StreamUtil.decodeShorts((short[]) obj, i, i2, i3) : null;
    }

    public static short[] getShortTable() {
        return Engine.shortFlag2() < 0 ? shortTable : null;
    }

    public static String decodeRange(Object obj, int i, int i2, int i3) {
        return StringDecoder.decodeFlag() < 0 ? decodeCharsAlt(obj, i, i2, i3) : null;
    }

    public static short[] getShortsChecked() {
        return Engine.sizeFlag() <= 0 ? getShortTable() : null;
    }

    public static String decodeCharsAlt(Object obj, int i, int i2, int i3) {
        return Board.busyFlag() >= 0 ? GuardedAccessors2.decodeChars((short[]) obj, i, i2, i3) : null;
    }

    /**
     * Reaches the static table through getShortsChecked and getShortTable, each adding its own
     * flag check.
     */
    public static short[] getShorts() {
        return StringDecoder.decodeFlag() < 0 ? getShortsChecked() : null;
    }
}
