/*
 * Face data held as short texture coordinates and normals, plus byte weights.
 */
package app.delivery;

public final class Skin {
    public short[] uvs;
    public short[] normals;
    public byte[] weights;

    static {
        Static.regClass(12);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public static void clears() {
    }
}
