/*
 * Animates and draws one sprite whose kind, from GuardedAccessors.kind, picks both its timing and
 * its sprite sheet. update() moves the public frame and the private timer forward, and render()
 * draws one cell of the matching sheet through Board.drawImage at a position read through
 * FieldAccessors. Only kinds 0 to 5 are handled; any other kind is neither advanced nor drawn. The
 * static helpers read the private fields or forward draw calls only when a guard value from
 * another class passes, and yield 0, null or no drawing otherwise.
 */
package app.dispatch;

import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.StringTable;
import main.Board;
import main.StringTable2;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.FieldAccessors;
import unnamed.GuardedAccessors2;
import unnamed.EncodedStrings;
import unnamed.StringDecoder2;

public final class Actor {

    /**
     * Set by update() to one past FieldAccessors.index(this).
     */
    public int frame;
    private int z;
    /**
     * x, y and z are set only by the constructor, and timer by the constructor and update(); they
     * are read back through getX, getY, getZ and getTimer.
     */
    private int x, y, timer;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {}

    /**
     * Arguments come in x, y, z order; frame and timer both start at 0.
     */
    public Actor(int x, int y, int z) {
        frame = 0;
        timer = 0;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public final void update() {
        // every kind but 0 advances its frame only on every second tick
        if (GuardedAccessors.kind(this) == 1) {
            // Worked case: if ValueAccessors.frame(this) is 4, timer becomes 5 and frame becomes
            // index + 1; if it is 5, timer becomes 6 and frame is left alone.
            timer = ValueAccessors.frame(this) + 1;
            if (ValueAccessors.frame(this) % 2 == 0) {
                frame = FieldAccessors.index(this) + 1;
            }

        } else if (GuardedAccessors.kind(this) == 0) {
            frame = FieldAccessors.index(this) + 1;
        } else if (GuardedAccessors.kind(this) == 2 || GuardedAccessors.kind(this) == 3
                || GuardedAccessors.kind(this) == 4 || GuardedAccessors.kind(this) == 5) {
            // Kinds 2 to 5 run exactly the same steps as kind 1.
            timer = ValueAccessors.frame(this) + 1;
            if (ValueAccessors.frame(this) % 2 == 0) {
                frame = FieldAccessors.index(this) + 1;
            }
        }
    }

    /**
     * Each kind reads a vertical strip of cells: source x is 0 and source y is the index times the
     * cell step. Kind 0 with index 2 reads from y 6, and kind 3 with index 2 reads from y 16 (2 <<
     * 3). Kinds 2 to 5 draw 20 right and 4 down from the position and pass 20 as the last
     * argument, while kind 0 passes 0 and kind 1 passes 33.
     */
    public final void render(ScaledGraphics g) {
        if (GuardedAccessors.kind(this) == 0) {
            Board.drawImage(g, spriteSheet0(), 0, FieldAccessors.index(this) * 3, 3, 3, 0, FieldAccessors.x(this), FieldAccessors.y(this), 0);

        } else if (GuardedAccessors.kind(this) == 1) {
            Board.drawImage(g, spriteSheet1(), 0, FieldAccessors.index(this) * 20, 20, 20, 0, FieldAccessors.x(this), FieldAccessors.y(this), 33);

        } else if (GuardedAccessors.kind(this) == 2) {
            // Kind 2's cell is 14 wide but 15 tall, so the index is scaled by 15, the height.
            Board.drawImage(g, spriteSheet2(), 0, FieldAccessors.index(this) * 15, 14, 15, 0, FieldAccessors.x(this) + 20, FieldAccessors.y(this) + 4, 20);

        } else if (GuardedAccessors.kind(this) == 3) {
            Board.drawImage(g, spriteSheet3(), 0, FieldAccessors.index(this) << 3, 8, 8, 0, FieldAccessors.x(this) + 20, FieldAccessors.y(this) + 4, 20);

        } else if (GuardedAccessors.kind(this) == 4) {
            Board.drawImage(g, spriteSheet4(), 0, FieldAccessors.index(this) << 3, 8, 8, 0, FieldAccessors.x(this) + 20, FieldAccessors.y(this) + 4, 20);

        } else if (GuardedAccessors.kind(this) == 5) {
            Board.drawImage(g, spriteSheet5(), 0, FieldAccessors.index(this) * 14, 14, 14, 0, FieldAccessors.x(this) + 20, FieldAccessors.y(this) + 4, 20);

        }
    }

  /**
   * Each sheet accessor returns its image only when its guard passes and null otherwise; render
   * hands that result to Board.drawImage as it is.
   */
  public static Image spriteSheet0() {
    return GuardedAccessors.probeC() > 0 ? EncodedStrings.sheet2() : null;
  }

  public static Image spriteSheet1() {
    return BitUtil.isReady() >= 0 ? StringDecoder2.sheet2() : null;
  }

  public static Image spriteSheet2() {
    return Engine.level() < 0 ? StringTable2.sheet() : null;
  }

  public static Image spriteSheet3() {
    return GuardedAccessors2.probeB() >= 0 ? EncodedStrings.sheet() : null;
  }

  public static Image spriteSheet4() {
    return StringDecoder.gate() < 0 ? StringDecoder2.sheet() : null;
  }

  public static Image spriteSheet5() {
    return Engine.level() < 0 ? StringTable.sheet() : null;
  }

  /**
   * Casts the untyped arguments and forwards them unchanged to drawRegionScaled, and only when
   * Board.value() is positive.
   */
  public static void drawRegion(Object g, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor) {
    if (Board.value() > 0) {
      ((ScaledGraphics) g).drawRegionScaled((Image) image, srcX, srcY, width, height, transform, destX, destY, anchor);
    }
  }

  public static void drawRegionActive(Object instance, Object image, int srcX, int srcY, int srcW, int srcH, int dstX, int dstY, int dstW, int dstH) {
    // Because this goes through drawRegion, drawing needs both Board.active() and Board.value() to
    // be positive.
    if (Board.active() > 0) {
      drawRegion(((ScaledGraphics) instance), ((Image) image), srcX, srcY, srcW, srcH, dstX, dstY, dstW, dstH);
    }
  }

  /**
   * The checked getters stack two guards: checkedX yields x only when Board.stage() is negative
   * and Board.value() is at least 0. A stored 0 cannot be told apart from a failed check.
   */
  public static int checkedX(Object instance) {
    return Board.stage() < 0 ? getX(((Actor) instance)) : 0;
  }

  public static int checkedTimer(Object instance) {
    return Engine.phase() <= 0 ? getTimer((Actor) instance) : 0;
  }

  /**
   * Here the test is inverted: 0 when Board.stage() is positive, otherwise getZ, which also needs
   * Engine.level() at most 0.
   */
  public static int checkedZ(Object instance) {
    return Board.stage() > 0 ? (int) 0 : (int) getZ((Actor) instance);
  }

  public static int checkedY(Object instance) {
    return Board.stage() < 0 ? getY((Actor) instance) : 0;
  }

  /**
   * The cast runs only when the guard passes, so then a non-Actor argument throws
   * ClassCastException and null throws NullPointerException; when the guard fails, the argument is
   * never touched.
   */
  public static int getX(Object instance) {
    return Board.value() >= 0 ? ((int) ((Actor) instance).x) : 0;
  }

  public static int getY(Object instance) {
    return GuardedAccessors2.probeB() <= 0 ? ((Actor) instance).y : 0;
  }

  public static int getZ(Object instance) {
    return Engine.level() <= 0 ? ((int) ((Actor) instance).z) : 0;
  }

  public static int getTimer(Object instance) {
    return ValueAccessors.probe() >= 0 ? ((int) ((Actor) instance).timer) : 0;
  }

  public static void clears() {}
}
