/*
 * Three short coordinates plus kind and flag bytes. The int arguments are cast to short, so values
 * outside -32768 to 32767 wrap around.
 */
package app.core;

public final class ShortVector3 {

    public short x;
    public short y;
    public short z;
    public byte kind;
    public byte flags = 0;

    public ShortVector3(int ax, int ay, int az) {
        z = (short) az;
        x = (short) ax;
        y = (short) ay;
    }
    
 static {
Static.regClass(4);
cinitclone();
}
public static void cinitclone(){
}
public static void clears(){
}
}
