/*
 * Carries a typed message as bytes in one of two modes chosen by the constructor: the type-only
 * constructor opens an in-memory buffer with a DataOutputStream for writing, and the
 * type-plus-bytes constructor wraps the given array in a DataInputStream for reading. Callers
 * write or read through getDataOutput or getDataInput, take the written bytes with toByteArray,
 * and call close to close whichever stream exists.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class Packet {
	/**
	 * The type is only stored here; this class writes no part of it to the streams.
	 */
	public byte type;
	
	/**
	 * In a writing packet the input fields stay null, in a reading packet the output fields stay
	 * null, and the no-argument constructor leaves all four null.
	 */
	private ByteArrayOutputStream buffer = null;
	private DataOutputStream output = null;
	private ByteArrayInputStream input = null;
	private DataInputStream dataInput = null;
	
	static {
		Static.regClass( 114 );
		cinitclone();
	}
	
	public static void cinitclone() {}
	 
	public Packet() {}
	
	public Packet( byte type ) {
		this.type = type;
		this.buffer = new ByteArrayOutputStream();
		// The DataOutputStream is layered on the buffer, so everything written through
		// getDataOutput collects there for toByteArray.
		this.output = new DataOutputStream( BitUtil.packetBuffer( this ) );	
	}
	
	public Packet( byte type, byte bytes[] ) {
		this.type = type;
		this.input = new ByteArrayInputStream( bytes );
		this.dataInput = new DataInputStream( main.Engine.packetInput( this ) );
	}
	
	// Guarded accessors: each yields the stream only while its guard value is in range, else null.
	
	public static ByteArrayInputStream inputOf( Object o ) {
		// Each ...Of accessor calls its ...Field accessor, so inputOf yields the stream only when
		// modeGuard() < 0 and valueGuard() > 0.
		return Engine.modeGuard() < 0 ? inputField( (Packet) o ) : null;
	}
	
	public static ByteArrayInputStream inputField( Object o ) {
		return ValueAccessors.valueGuard() > 0 ? ( (Packet) o ).input : null;
	}
	
	public static DataInputStream dataInputOf( Object o ) {
		return Board.stateGuard() > 0 ? dataInputField( (Packet) o ) : null;
	}
	
	public static ByteArrayOutputStream bufferOf( Object o ) {
		return Board.stateGuard() > 0 ? bufferField( (Packet) o ) : null;
	}
	
	public static DataOutputStream outputOf( Object o ) {
		return Board.levelGuard() <= 0 ? outputField( (Packet) o ) : null;
	}
	
	public static DataOutputStream outputField( Object o ) {
		return StringDecoder.decodeGuard() <= 0 ? ( (Packet) o ).output : null;
	}
	
	public static DataInputStream dataInputField( Object o ) {
		return Engine.stepGuard() <= 0 ? ( (Packet) o ).dataInput : null;
	}
	
	public static ByteArrayOutputStream bufferField( Object o ) {
		return GuardedAccessors.accessGuard() >= 0 ? ( (Packet) o ).buffer : null;
	}
	
	public final byte[] toByteArray() {
		return BitUtil.toByteArray( BitUtil.packetBuffer( this ) );
	}
	
	public final DataInputStream getDataInput() {
		return GuardedAccessors.packetDataInput( this );
	}
	
	public final DataOutputStream getDataOutput() {
		return unnamed.GuardedAccessors.packetDataOutput( this );
	}
	
	/**
	 * The null checks let close run in either mode; any IOException is swallowed, and the fields
	 * are not cleared, so a second close closes the same streams again.
	 */
	public final void close() {
		try {
			// never taken; keeps the IOException handler reachable
			if( false ) {
				throw (IOException) null;
			}// if
			if( GuardedAccessors.packetDataInput( this ) != null ) {
				GuardedAccessors2.closeInput( GuardedAccessors.packetDataInput( this ) );
			}// if
			if( unnamed.GuardedAccessors.packetDataOutput( this ) != null ) {
				main.Engine.closeOutput( unnamed.GuardedAccessors.packetDataOutput( this ) );
			}// if
		} catch( IOException ioe ) {}
 	} // close()
	
	public static void clears() {}
	
} // class Packet
