/*
 * Holds an animated effect that one of four spawn factories adds to the shared Board.effects()
 * collection. Each tick, update advances it and draw paints it. An effect either stays at
 * tileX/tileY or is bound to a target, whose tile position draw copies on every call. update ends
 * it in one of two ways: a nonzero expiry loops the frames until the clock passes that time,
 * otherwise damage counts down one per full pass. The static read and guarded methods expose each
 * field but return 0 or null unless a global engine check holds.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

/**
 * A frame-animated effect, drawn at a fixed position or following a target.
 * It ends after a number of passes through its frames or once its expiry
 * time has passed.
 */
public final class Effect extends Widget {
  private CellRow type;
  private short damage = 0;        // passes left before removal
  private int frame;               // current index into the type's frames
  /**
   * Defaults to 1; within this class only spawnWithStep sets another value.
   */
  private int step = 1;

  private Unit4 target;
  /**
   * Zero means no expiry; spawnTimed sets an absolute time in milliseconds, and update takes its
   * first branch when the value read through GuardedAccessors2.expiryOf is nonzero.
   */
  private long expiryTime = 0L;

  /**
   * draw overwrites these with the target's tile on each call, so for a targeted effect they hold
   * its last drawn position.
   */
  private int tileX, tileY; // position used when there is no target

  static {
    Static.regClass(119);
    cinitclone();
  }

  public static void cinitclone() {
  }

  Effect() {
  }

  /**
   * A bullet's trail puff at (x, y), playing the frames of effect type 'type'.
   */
  Effect(int x, int y, int type) {
    this.type = BitUtil.typeTable()[type];
    this.tileX = x;
    this.tileY = y;
  }

  public static void spawn(int type, int x, int y, int damage) {
    Effect effect = new Effect();

    effect.type = BitUtil.typeTable()[type];
    effect.tileX = x;
    effect.tileY = y;
    // Masking then casting keeps only the low 16 bits, so damage 3 gives 3, while 40000 wraps to
    // -25536.
    effect.damage = (short) (damage & 0xFFFF);
    EntityAccessors.addTo(Board.effects(), effect);
  }

  public static void spawnWithStep(int type, int x, int y, int damage, byte step) {
    Effect effect = new Effect();

    effect.type = BitUtil.typeTable()[type];
    effect.tileX = x;
    effect.tileY = y;
    effect.damage = (short) (damage & 0xFFFF);
    effect.step = step;
    EntityAccessors.addTo(Board.effects(), effect);
  }

  public static void spawnOnTarget(int type, Unit4 target, int damage) {
    Effect effect = new Effect();

    effect.type = BitUtil.typeTable()[type];
    effect.target = target;
    effect.damage = (short) (damage & 0xFFFF);
    EntityAccessors.addTo(Board.effects(), effect);
  }

  public static void spawnTimed(int type, Unit4 target, int liveTime) {
    Effect effect = new Effect();

    effect.type = BitUtil.typeTable()[type];
    effect.target = target;
    // For liveTime 3 this is now plus 3000 ms; damage stays 0, so this effect ends by time rather
    // than by passes.
    effect.expiryTime = GuardedAccessors.nowMillis() + liveTime * 1000;
    EntityAccessors.addTo(Board.effects(), effect);
  }

  /**
   * Each read method returns the field only while its global check holds, and each guarded method
   * adds a second check before delegating, so a caller can get 0 or null even for a live effect.
   */
  public static long readExpiryTime(Object o) {
    long value;
    if (ValueAccessors.level() >= 0) {
      value = ((Effect) o).expiryTime;
    } else {
      value = 0L;
    }
    return value;
  }

  public static int readFrame(Object o) {
    int value;
    if (BitUtil.counter() > 0) {
      value = ((Effect) o).frame;
    } else {
      value = 0;
    }
    return value;
  }

  public static Unit4 guardedTarget(Object o) {
    Unit4 value;
    if (Engine.phase() < 0) {
      value = readTarget((Effect) o);
    } else {
      value = null;
    }
    return value;
  }

  public static short readDamage(Object o) {
    short value;
    if (GuardedAccessors2.status() <= 0) {
      value = ((Effect) o).damage;
    } else {
      value = 0;
    }
    return value;
  }

  public static int readStep(Object o) {
    int value;
    if (GuardedAccessors2.status() == 0) {
      value = ((Effect) o).step;
    } else {
      value = 0;
    }
    return value;
  }

  public static CellRow guardedType(Object o) {
    CellRow value;
    if (Engine.mode() > 0) {
      value = readType((Effect) o);
    } else {
      value = null;
    }
    return value;
  }

  public static int guardedFrame(Object o) {
    int value;
    if (Engine.state() < 0) {
      value = readFrame((Effect) o);
    } else {
      value = 0;
    }
    return value;
  }

  public static long guardedExpiryTime(Object o) {
    long value;
    if (Engine.state() <= 0) {
      value = readExpiryTime((Effect) o);
    } else {
      value = 0L;
    }
    return value;
  }

  public static int readTileY(Object o) {
    int value;
    if (ValueAccessors.level() >= 0) {
      value = ((Effect) o).tileY;
    } else {
      value = 0;
    }
    return value;
  }

  public static int guardedStep(Object o) {
    int value;
    if (Board.marker() >= 0) {
      value = readStep((Effect) o);
    } else {
      value = 0;
    }
    return value;
  }

  public static CellRow readType(Object o) {
    CellRow value;
    if (GuardedAccessors.flag() >= 0) {
      value = ((Effect) o).type;
    } else {
      value = null;
    }
    return value;
  }

  public static Unit4 readTarget(Object o) {
    Unit4 value;
    if (ValueAccessors.level() >= 0) {
      value = ((Effect) o).target;
    } else {
      value = null;
    }
    return value;
  }

  public static int guardedTileY(Object o) {
    int value;
    if (Engine.state() < 0) {
      value = readTileY((Effect) o);
    } else {
      value = 0;
    }
    return value;
  }

  public static int readTileX(Object o) {
    int value;
    if (ValueAccessors.level() >= 0) {
      value = ((Effect) o).tileX;
    } else {
      value = 0;
    }
    return value;
  }

  public static short guardedDamage(Object o) {
    short value;
    if (Board.marker() > 0) {
      value = readDamage((Effect) o);
    } else {
      value = 0;
    }
    return value;
  }

  public static int guardedTileX(Object o) {
    int value;
    if (Board.marker() > 0) {
      value = readTileX((Effect) o);
    } else {
      value = 0;
    }
    return value;
  }

  @Override
  public final void update() {
    // Timed branch: the frame wraps back to 0 indefinitely and only the clock decides removal.
    if (GuardedAccessors2.expiryOf(this) != 0) {
      frame = Board.frame(this) + 1;

      if (Board.frame(this)
          >= EntityAccessors.framesOf(GuardedAccessors.typeOf(this)).length) {
        frame = 0;
      }
      // Removal happens on the first tick where now is strictly past the expiry.
      if (GuardedAccessors.nowMillis() - GuardedAccessors2.expiryOf(this) > 0) {
        // Removing an effect whose type code is 'x' also clears App.effectActive.
        if (Board.codeAt(GuardedAccessors.typeOf(this)) == 'x') {
          main.App.effectActive = false;
        }
        EntityAccessors.removeFrom(Board.effects(), this);
      }
    } else {
      // Counted branch: each time the frame index reaches the frame count, one pass is consumed,
      // as read through Engine.remainingDamage. With damage 2 and a 4-frame type, the frames play
      // twice and the effect is removed at the end of the second pass; with damage 0 or less it
      // goes after the first.
      frame = Board.frame(this) + 1;

      if (Board.frame(this)
          >= EntityAccessors.framesOf(GuardedAccessors.typeOf(this)).length) {
        damage = (short) (Engine.remainingDamage(this) - 1 & 0xFFFF);
        if (Engine.remainingDamage(this) <= 0) {
          if (Board.codeAt(GuardedAccessors.typeOf(this)) == 'x') {
            main.App.effectActive = false;
          }
          EntityAccessors.removeFrom(Board.effects(), this);
        } else {
          frame = 0;
        }
      }
    }
    // Disappear if target lost
    if (GuardedAccessors.tickCount() % 11 == 0
        && EntityAccessors.targetOf(this) != null
        && EntityAccessors.targetOf(this) != Board.noTarget()
        && !GuardedAccessors2.containsTarget(Engine.boardCells(),
            EntityAccessors.targetOf(this))) {
      // Checked only on ticks divisible by 11; the effect is dropped when its target is set, is
      // not Board.noTarget() and no longer appears in the board cells.
      EntityAccessors.removeFrom(Board.effects(), this);
    }
  }

  @Override
  public final void draw(ScaledGraphics g) {
    int x, y;

    if (EntityAccessors.targetOf(this) != null) {
      tileX = EntityAccessors.tileXOf(EntityAccessors.targetOf(this));
      tileY = EntityAccessors.tileYOf(EntityAccessors.targetOf(this));
    }

    // Position of the current frame
    x = Board.baseX(this)
        + BitUtil.offsetOf(EntityAccessors.framesOf(GuardedAccessors.typeOf(this))[Board.frame(this)])
        * EntityAccessors.direction(this);
    // x adds the frame's offset times direction, so a direction of -1 negates the offset; y adds
    // the frame's widthOf value to the base.
    y = GuardedAccessors2.baseY(this)
        + Board.widthOf(EntityAccessors.framesOf(GuardedAccessors.typeOf(this))[Board.frame(this)]);

    // Draw
    if (GuardedAccessors.isOnScreen(x, y)) {
      // Nothing is drawn unless isOnScreen accepts the computed point; the frame's region index
      // selects what drawRegion paints.
      int i = EntityAccessors.regionOf(
          EntityAccessors.framesOf(GuardedAccessors.typeOf(this))[Board.frame(this)]);
      int transform;

      // Direction 1 uses transform 0, any other direction transform 2.
      if (EntityAccessors.direction(this) == 1) {
        transform = 0;
      } else {
        transform = 2;
      }
      Engine.drawRegion(g, i, x, y, transform, 3);
    }
  }

  public static void clears() {
  }
}
