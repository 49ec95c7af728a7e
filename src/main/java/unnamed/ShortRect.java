/*
 * Holds four public short bounds, minimum and maximum X and Y, stored exactly as passed with no
 * ordering check.
 */
package unnamed;

public final class ShortRect {
	public short minX, minY, maxX, maxY;
	
	static {
		Static.regClass( 128 );
		cinitclone();
	}
	
	public static void cinitclone() {}
	
	public ShortRect(short minX, short minY, short maxX, short maxY) {
		this.minX = minX;
		this.minY = minY;
		this.maxX = maxX;
		this.maxY = maxY;
	}
	
	public static void clears() {}
}
