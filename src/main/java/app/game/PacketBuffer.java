/*
 * Wraps a byte array in Data streams for either writing or reading. The version-only constructor
 * creates an output buffer and a DataOutputStream over the stream BitUtil.asOutput returns for
 * this object; the version-plus-bytes constructor creates an input buffer and a DataInputStream
 * over Engine.asInput. The static accessors read the private stream fields for outside code, each
 * returning null when its guard check fails, and the OrNull variants put a second guard in front
 * of the plain ones. An instance sets up only one direction, so the fields of the other direction
 * stay null.
 */
package app.game;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.Mode;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

public final class PacketBuffer {
    public byte version;
    private ByteArrayOutputStream outBuffer = null;
    private DataOutputStream dataOut = null;
    private ByteArrayInputStream inBuffer = null;
    private DataInputStream dataIn = null;

    static {
        Static.regClass(114);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Leaves all four stream fields null, so every accessor below yields null for this instance.
     */
    public PacketBuffer() {
    }

    public PacketBuffer(byte version) {
        this.version = (byte) version;
        this.outBuffer = new ByteArrayOutputStream();
        // dataOut wraps what BitUtil.asOutput returns rather than outBuffer directly; toBytes
        // later reads the written bytes through that same call.
        dataOut = new DataOutputStream(BitUtil.asOutput(this));
    }

    public PacketBuffer(byte version, byte[] bytes) {
        this.version = (byte) version;
        inBuffer = new ByteArrayInputStream(bytes);
        // dataIn wraps what Engine.asInput returns for this instance rather than inBuffer
        // directly, so reads go through that call.
        dataIn = new DataInputStream(Engine.asInput(this));
    }

    /**
     * The argument is typed Object and cast only when the guard passes, so a non-PacketBuffer
     * argument then throws ClassCastException.
     */
    public static ByteArrayInputStream inBufferOrNull(Object packetBuffer) {
        ByteArrayInputStream inBufferOf;
        if (Engine.guardA() < 0) {
            inBufferOf = inBufferOf((PacketBuffer) packetBuffer);
        } else {
            inBufferOf = null;
        }
        return inBufferOf;
    }

    public static ByteArrayInputStream inBufferOf(Object packetBuffer) {
        ByteArrayInputStream byteArrayInputStream;
        if (ValueAccessors.guardA() > 0) {
            byteArrayInputStream = ((PacketBuffer) packetBuffer).inBuffer;
        } else {
            byteArrayInputStream = null;
        }
        return byteArrayInputStream;
    }

    public static DataInputStream dataInOrNull(Object packetBuffer) {
        DataInputStream dataInOf;
        if (Board.guardA() > 0) {
            dataInOf = dataInOf((PacketBuffer) packetBuffer);
        } else {
            dataInOf = null;
        }
        return dataInOf;
    }

    public static ByteArrayOutputStream outBufferOrNull(Object packetBuffer) {
        ByteArrayOutputStream outBufferOf;
        if (Board.guardA() > 0) {
            outBufferOf = outBufferOf((PacketBuffer) packetBuffer);
        } else {
            outBufferOf = null;
        }
        return outBufferOf;
    }

    public static DataOutputStream dataOutOrNull(Object packetBuffer) {
        DataOutputStream dataOutOf;
        if (Board.guardB() <= 0) {
            dataOutOf = dataOutOf((PacketBuffer) packetBuffer);
        } else {
            dataOutOf = null;
        }
        return dataOutOf;
    }

    public static DataOutputStream dataOutOf(Object packetBuffer) {
        DataOutputStream dataOutOf;
        if (StringDecoder.guardA() <= 0) {
            dataOutOf = ((PacketBuffer) packetBuffer).dataOut;
        } else {
            dataOutOf = null;
        }
        return dataOutOf;
    }

    public static DataInputStream dataInOf(Object packetBuffer) {
        DataInputStream dataIn;
        if (Engine.guardB() <= 0) {
            dataIn = ((PacketBuffer) packetBuffer).dataIn;
        } else {
            dataIn = null;
        }
        return dataIn;
    }

    public static ByteArrayOutputStream outBufferOf(Object packetBuffer) {
        ByteArrayOutputStream byteArrayOutputStream;
        if (Mode.guardA() >= 0) {
            byteArrayOutputStream = ((PacketBuffer) packetBuffer).outBuffer;
        } else {
            byteArrayOutputStream = null;
        }
        return byteArrayOutputStream;
    }

    /**
     * Returns the bytes written so far, taken from the output stream BitUtil.asOutput gives for
     * this buffer.
     */
    public final byte[] toBytes() {
        return BitUtil.toBytes(BitUtil.asOutput(this));
    }

    /**
     * Delegates to Mode.dataInput, the same call closeStreams uses to find the input stream.
     */
    public final DataInputStream dataInput() {
        return Mode.dataInput(this);
    }

    public final DataOutputStream dataOutput() {
        return GuardedAccessors.dataOutput(this);
    }

    /**
     * Closes whichever of the streams from Mode.dataInput and GuardedAccessors.dataOutput is
     * non-null, skipping a null one, and swallows any IOException.
     */
    public final void closeStreams() {
        try {
            if (false) {
                throw (IOException) null;
            }
            if (Mode.dataInput(this) != null) {
                GuardedAccessors2.closeQuietly(Mode.dataInput(this));
            }
            if (GuardedAccessors.dataOutput(this) != null) {
                Engine.closeQuietly(GuardedAccessors.dataOutput(this));
            }
        } catch (IOException ignored) {
        }
    }

    public static void clears() {
    }
}
