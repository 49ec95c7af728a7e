/*
 * Groups a layer's left and right index arrays with its flags; all three stay null until a caller
 * assigns them.
 */
package unnamed;

public final class Layer {

  public short[] leftIndices;
  public short[] rightIndices;
  public byte[] flags;

  static {
    Static.regClass(12);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
