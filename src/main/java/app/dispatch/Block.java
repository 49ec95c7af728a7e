/*
 * Groups chunks, rectangles and short indices with a start time read at construction and an
 * elapsed count from zero.
 */
package app.dispatch;

import main.GuardedAccessors;

public final class Block {

  public Chunk[] chunks;
  public Rect[] rects;
  public short[] indices;
  public long startTime = GuardedAccessors.currentTime();
  public long elapsed = 0;

  static {
    Static.regClass(59);
    cinitclone();
  }

  public static void cinitclone() {}

  public static void clears() {}
}
