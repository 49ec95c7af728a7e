/*
 * Carries decoding state: header and data bytes, an offset and count, Draw chunks, a key vector
 * and byte tables.
 */
package app.dispatch;

public final class Decoder {

  public byte[] header;
  public byte[] data;
  public int offset;
  public int count;
  public Draw[] chunks;
  public SyncVector keys = new SyncVector();
  public byte[][] tables;
  public boolean ready;

  static {
    Static.regClass(71);
    cinitclone();
  }

  public static void cinitclone() {}

  public Decoder() {
    new SyncVector();
    // Four table slots (1 << 2); each inner array stays null until assigned.
    tables = new byte[1 << 2][];
    ready = false;
  }

  public static void clears() {}
}
