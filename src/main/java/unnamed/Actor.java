/*
 * Holds one entity's public record: name, kind byte, size, state, label, a SyncVector payload,
 * frame position and frame count, plus a timestamp taken when it is built. The constructor
 * overwrites every field initializer value, so the -1 defaults are never visible after
 * construction.
 */
package unnamed;

import main.ValueAccessors;
import main.GuardedAccessors;

public final class Actor {
	public String name = ValueAccessors.stringValue();
	public byte kind;
	public short width, height;
	
	public int state = -1;
	public String label = ValueAccessors.stringValue();
	public SyncVector data = new SyncVector();
	public int frame = -1;
	public int frameCount = -1;
	public long timestamp;
	
	static {
		Static.regClass( 95 );
		cinitclone();
	}
	
	public static void cinitclone() {}
	
	public Actor(String name, byte kind, short width, short height, int state, String label, SyncVector data, int frame, int frameCount) {
		this.name = name;
		this.width = width;
		this.height = height;
		this.state = state;
		this.label = label;
		this.data = data;
		this.frame = frame;
		this.frameCount = frameCount;
		// The timestamp is not a parameter; it is read from GuardedAccessors.currentTime() while
		// the constructor runs.
		this.timestamp = GuardedAccessors.currentTime();
		this.kind = kind;
	}
	
	public static void clears() {}
}
