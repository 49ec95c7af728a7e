/*
 * Wraps byte streams in one direction. The mode-only constructor builds a ByteArrayOutputStream
 * and a DataOutputStream for writing, and the mode-plus-data constructor builds a
 * ByteArrayInputStream and a DataInputStream for reading; the other pair stays null. The static
 * *Field methods read the private streams of a Packet passed as an Object, and the *Stream methods
 * put one more condition in front of them. Every one of them returns null when a condition fails.
 * close shuts the reader and then the writer.
 */
package app.delivery;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.FieldAccessors;
import unnamed.GuardedAccessors2;

public final class Packet
{
    private ByteArrayOutputStream buffer;
    private DataOutputStream writer;
    private ByteArrayInputStream source;
    private DataInputStream reader;
    public byte mode;
    
    /**
     * All four streams stay null and mode stays 0.
     */
    public Packet() {
        super();
        this.buffer = null;
        this.writer = null;
        this.source = null;
        this.reader = null;
    }
    
    /**
     * buffer is assigned before the DataOutputStream is built, and that stream wraps
     * BitUtil.bufferOf(this), which is only called after the assignment.
     */
    public Packet(final byte mode) {
        super();
        this.buffer = null;
        this.writer = null;
        this.source = null;
        this.reader = null;
        this.mode = mode;
        this.buffer = new ByteArrayOutputStream();
        this.writer = new DataOutputStream(BitUtil.bufferOf(this));
    }
    
    /**
     * ByteArrayInputStream reads data in place, so changes made to the array after construction
     * show up in later reads. Engine.sourceOf(this) is called only after source is set.
     */
    public Packet(final byte mode, final byte[] data) {
        super();
        this.buffer = null;
        this.writer = null;
        this.source = null;
        this.reader = null;
        this.mode = mode;
        this.source = new ByteArrayInputStream(data);
        this.reader = new DataInputStream(Engine.sourceOf(this));
    }
    
    /**
     * The bytes come from BitUtil.copyBytes applied to BitUtil.bufferOf(this). Only the writing
     * constructor creates a buffer.
     */
    public final byte[] toBytes() {
        return BitUtil.copyBytes(BitUtil.bufferOf(this));
    }
    
    public final DataInputStream openReader() {
        return GuardedAccessors.readerOf(this);
    }
    
    public final DataOutputStream openWriter() {
        return FieldAccessors.writerOf(this);
    }
    
    /**
     * The reader is closed before the writer. An IOException from either one is swallowed, so if
     * closing the reader throws, the writer is not closed.
     */
    public final void close() {
        try {
            // never taken; keeps the IOException handler valid
            if (false) {
                throw (IOException) null;
            }
            if (GuardedAccessors.readerOf(this) != null) {
                GuardedAccessors2.closeInput(GuardedAccessors.readerOf(this));
            }
            if (FieldAccessors.writerOf(this) != null) {
                Engine.closeOutput(FieldAccessors.writerOf(this));
            }
        }
        catch (IOException ex) {}
    }
    
    /**
     * Returns o's buffer only when GuardedAccessors.level() is zero or more, otherwise null. The
     * cast runs only on that branch, so a non-Packet o throws ClassCastException there.
     */
    public static ByteArrayOutputStream bufferField(final Object o) {
        ByteArrayOutputStream buffer;
        if (GuardedAccessors.level() >= 0) {
            buffer = ((Packet)o).buffer;
        }
        else {
            buffer = null;
        }
        return buffer;
    }
    
    /**
     * Returns the writer while StringDecoder.depth() is zero or below, otherwise null.
     */
    public static DataOutputStream writerField(final Object o) {
        DataOutputStream writer;
        if (StringDecoder.depth() <= 0) {
            writer = ((Packet)o).writer;
        }
        else {
            writer = null;
        }
        return writer;
    }
    
    /**
     * Returns the reader while Engine.size() is zero or below, otherwise null.
     */
    public static DataInputStream readerField(final Object o) {
        DataInputStream reader;
        if (Engine.size() <= 0) {
            reader = ((Packet)o).reader;
        }
        else {
            reader = null;
        }
        return reader;
    }
    
    /**
     * Returns the source only when ValueAccessors.threshold() is strictly positive; a threshold of
     * 0 gives null.
     */
    public static ByteArrayInputStream sourceField(final Object o) {
        ByteArrayInputStream source;
        if (ValueAccessors.threshold() > 0) {
            source = ((Packet)o).source;
        }
        else {
            source = null;
        }
        return source;
    }
    
    /**
     * Two conditions stack here: Board.count() <= 0 here and StringDecoder.depth() <= 0 inside
     * writerField. If either fails, the result is null.
     */
    public static DataOutputStream writerStream(final Object o) {
        DataOutputStream writerStream;
        if (Board.count() <= 0) {
            writerStream = writerField((Packet)o);
        }
        else {
            writerStream = null;
        }
        return writerStream;
    }
    
    /**
     * Needs Board.active() > 0 here and Engine.size() <= 0 in readerField.
     */
    public static DataInputStream readerStream(final Object o) {
        DataInputStream readerStream;
        if (Board.active() > 0) {
            readerStream = readerField((Packet)o);
        }
        else {
            readerStream = null;
        }
        return readerStream;
    }
    
    /**
     * Needs Board.active() > 0 here and GuardedAccessors.level() >= 0 in bufferField.
     */
    public static ByteArrayOutputStream bufferStream(final Object o) {
        ByteArrayOutputStream bufferStream;
        if (Board.active() > 0) {
            bufferStream = bufferField((Packet)o);
        }
        else {
            bufferStream = null;
        }
        return bufferStream;
    }
    
    /**
     * Needs Engine.phase() < 0 and ValueAccessors.threshold() > 0. For example, phase -1 with
     * threshold 0 still gives null.
     */
    public static ByteArrayInputStream sourceStream(final Object o) {
        ByteArrayInputStream sourceStream;
        if (Engine.phase() < 0) {
            sourceStream = sourceField((Packet)o);
        }
        else {
            sourceStream = null;
        }
        return sourceStream;
    }
    
    static {
        Static.regClass(114);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
    
    public static void clears() {
    }
}
