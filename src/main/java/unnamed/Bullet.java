/*
 * A moving projectile on the game board that is spawned into the board, steered each update toward
 * a goal point and despawned when it arrives. The goal is a target unit or a world tag, depending
 * on the mode value. Heading is an angle in degrees and speed is a fixed-point value, and together
 * they give per-step velocity components. The update method also feeds a shared effects list that
 * draw then renders. Static tables and the shared tag are built by cinitclone, emptied by clears,
 * and read through guarded static accessors.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Image;

import main.Board;
import main.Engine;
import unnamed.GuardedAccessors2;
import main.StringDecoder;
import main.ValueAccessors;

/**
 * Each bullet holds its own position, heading, speed, counters and goal. The static fields are
 * shared by every instance.
 */
public final class Bullet extends Widget
{
    /**
     * Sprite frame looked up during homing; being static, the last bullet updated sets it for all
     * bullets.
     */
    private static int frame;

    /**
     * Set by each spawnTagged call, so it holds the tag of the most recently tagged bullet.
     */
    private static int tag;
    private int angle;
    private int counter;

    private boolean isEnemy;
    /**
     * Fixed-point speed. It grows by 1024 per homing step while below 8192: 256, 1280, …, 7424,
     * 8448. It then stops growing, well inside short range.
     */
    private short speed = 256;


    /**
     * Eighteen ascending angle bounds from 0 to 370, which mark seventeen sectors.
     */
    private static int[] thresholds;
    private int timer = 0;

    /**
     * Starts at 1. Enemy bullets pick a random count instead.
     */
    private int frames = 1;
    private int index;
    /**
     * Built by cinitclone and set to null by clears.
     */
    private static Vector list;
    private Tag world;
    private int x2;
    private int y2;
    private int state;
    private int range;
    private int lifetime;
    private int dx2;
    private int dy2;
    private int kind;
    /**
     * Unit whose target x chooses the timeout for non-enemy bullets.
     */
    private Unit4 cell;

    /**
     * Sixteen weights, filled by cinitclone.
     */
    private static int[] weights;

    /**
     * Twenty-five entries repeating the pattern 0, 1, 2, 1.
     */
    private static byte[] kinds;

    /**
     * World-tag bullet: state 1, speed 256, heading 180, with its velocity worked out at once.
     */
    private Bullet(int x, int y, Tag world)
    {
        this.state = 1;
        this.x2 = x;
        this.y2 = y;
        this.world = world;

        // A bullet that starts to the right of the tag's cell x gets the shorter timeout of 240;
        // otherwise it gets 300.
        if (x > GuardedAccessors.getCellX(world))
            Engine.setTimeout(this, 240);
        else
            Engine.setTimeout(this, 300);

        this.speed = 256;
        this.angle = 180;

        // Velocity is speed times the trig value, shifted right 10 bits, which divides by 1024 and
        // rounds toward negative infinity. For example, speed 1024 times 512 gives 524288, and
        // 524288 >> 10 = 512.
        this.dx2 = (GuardedAccessors2.getSpeed(this) * Board.cosOf(GuardedAccessors2.getAngle(this))) >> 10;
        this.dy2 = (GuardedAccessors2.getSpeed(this) * GuardedAccessors.sinOf(GuardedAccessors2.getAngle(this))) >> 10;
    }

    /**
     * Unit-linked bullet: state 0. Speed and angle keep their field defaults of 256 and 0, and
     * velocity is left at zero until the angle is first set.
     */
    private Bullet(int x, int y, boolean isEnemy, int range, int lifetime, int kind, Unit4 cell)
    {
        this.state = 0;
        this.x2 = x;
        this.y2 = y;
        this.isEnemy = isEnemy;
        this.range = range;
        this.lifetime = lifetime;
        this.kind = kind;
        this.cell = cell;

        // Enemy bullets get a random timeout in steps of 90 and a random frame count of one draw
        // plus one.
        if (isEnemy == true) {
            Engine.setTimeout(this, Engine.nextRandom(this) * 90);
            this.frames = Engine.nextRandom(this) + 1;

            // A third random draw above 3 resets the frame count to 1, so a larger count survives
            // only when that draw is 3 or less.
            if (Engine.nextRandom(this) > 3)
                this.frames = 1;
        } else {
            // Same rule as the world constructor, but it compares against the unit's target x.
            if (x > GuardedAccessors.getTargetX(cell))
                Engine.setTimeout(this, 240);
            else
                Engine.setTimeout(this, 300);
        }
    }

    /**
     * Every heading change must pass through here so the velocity stays consistent with the angle.
     */
    private void setAngle(int angle)
    {
        this.angle = angle;

        this.dx2 = (GuardedAccessors2.getSpeed(this) * Board.cosOf(angle)) >> 10;
        this.dy2 = (GuardedAccessors2.getSpeed(this) * GuardedAccessors.sinOf(angle)) >> 10;
    }

    @Override
    public final void update()
    {
        // Adds one effect per update, and its kind depends on the level band: above 100 gives 2,
        // 51–100 gives 5, 31–50 gives 4, and 1–30 gives 3. A level of 0 or below adds none.
        if (GuardedAccessors.getLevel() > 100) {
            ValueAccessors.addElement(BitUtil.getEffects(), new Effect(Engine.getBaseX(this), ValueAccessors.getBaseY(this), 2));
        } else if (GuardedAccessors.getLevel() > 50 && GuardedAccessors.getLevel() <= 100) {
            ValueAccessors.addElement(BitUtil.getEffects(), new Effect(Engine.getBaseX(this), ValueAccessors.getBaseY(this), 5));
        } else if (GuardedAccessors.getLevel() > 30 && GuardedAccessors.getLevel() <= 50) {
            ValueAccessors.addElement(BitUtil.getEffects(), new Effect(Engine.getBaseX(this), ValueAccessors.getBaseY(this), 4));
        } else if (GuardedAccessors.getLevel() > 0 && GuardedAccessors.getLevel() <= 30) {
            ValueAccessors.addElement(BitUtil.getEffects(), new Effect(Engine.getBaseX(this), ValueAccessors.getBaseY(this), 3));
        }

        int dx;
        int dy;

        // Homing toward a target unit aims at the unit's vertical midpoint, that is, its y minus
        // half its height.
        if (ValueAccessors.getTarget(this) != null) {
            dx = GuardedAccessors.getTargetX(ValueAccessors.getTarget(this)) - Engine.getBaseX(this);
            dy = GuardedAccessors.getTargetY(ValueAccessors.getTarget(this)) - (GuardedAccessors2.getHeight(ValueAccessors.getTarget(this)) >> 1) - ValueAccessors.getBaseY(this);
            this.counter = BitUtil.getCounterOf(this) + 1;

            // Steering continues only while the bullet is 16 or more units away on some axis and
            // the counter has not passed 60.
            if ((Board.absValue(dx) >= 16 || Board.absValue(dy) >= 16) && BitUtil.getCounterOf(this) <= 60) {
                int angle = GuardedAccessors2.angleOf(dx, dy);

                // The bullet turns only when the goal lies within 90 degrees of its heading, or
                // when the squared distance exceeds 4096, which is a distance over 64.
                if (ValueAccessors.abs(angle - GuardedAccessors2.getAngle(this)) < 90 || (dx * dx + dy * dy) > 4096) {
                    // A gap under 15 degrees snaps straight to the goal. Otherwise the bullet
                    // turns 15 degrees toward the shorter side. For example, at heading 10 with
                    // the goal at 350 the gap is 340, which is neither below 180 nor below -180,
                    // so the heading becomes normalizeAngle(-5).
                    if (ValueAccessors.abs(angle - GuardedAccessors2.getAngle(this)) < 15) {
                        this.angle = angle;
                    } else if ((angle - GuardedAccessors2.getAngle(this) >= 0 && angle - GuardedAccessors2.getAngle(this) < 180) || angle - GuardedAccessors2.getAngle(this) < -180)
                        this.angle = ImageDraw.normalizeAngle(GuardedAccessors2.getAngle(this) + 15);
                    else
                        this.angle = ImageDraw.normalizeAngle(GuardedAccessors2.getAngle(this) - 15);
                }

                // Speed is raised before the velocity is recomputed, so the new speed takes effect
                // on this same step.
                if (GuardedAccessors2.getSpeed(this) < 8192) {
                    this.speed = (short) (GuardedAccessors2.getSpeed(this) + 1024);
                }

                this.dx2 = (GuardedAccessors2.getSpeed(this) * Board.cosOf(GuardedAccessors2.getAngle(this))) >> 10;
                this.dy2 = (GuardedAccessors2.getSpeed(this) * GuardedAccessors.sinOf(GuardedAccessors2.getAngle(this))) >> 10;

                // The step is the offset plus the sub-pixel part, shifted right 10 bits. For
                // example, 2048 + 512 = 2560, and 2560 >> 10 gives a step of 2.
                dx = (dx + Engine.getSubX(this)) >> 10;
                this.x2 = dx + Engine.getBaseX(this);

                dy = (dy + GuardedAccessors.getSubY(this)) >> 10;
                this.y2 = dy + ValueAccessors.getBaseY(this);

                // The y step is negated here so the angle is measured with y pointing up, and the
                // sector index is chosen from that angle.
                int angleOfNextFrame = GuardedAccessors2.angleOf(dx, -dy);
                int frameIndex = 0;

                // find the angle sector the movement direction falls into
                for (int i = 0; i < BitUtil.getAngleThresholds().length - 1; i++) {
                    if (angleOfNextFrame >= BitUtil.getAngleThresholds()[i] && angleOfNextFrame <= BitUtil.getAngleThresholds()[i + 1]) {
                        frameIndex = i;

                        // Sector 16 and any later sector fold back to 0, so an angle near 360 uses
                        // the same frame as an angle near 0.
                        if (i >= 16)
                            frameIndex = 0;

                        break;
                    }
                }

                this.index = frameIndex;
                // Timer and frame both come from the frame index just stored.
                this.timer = GuardedAccessors.getTimerTable()[ValueAccessors.getFrameIndex(this)];
                frame = ImageDraw.getFrameTable()[ValueAccessors.getFrameIndex(this)];
            }
        }

        // In mode 0 the goal is the target unit, aimed at 10 units above its y.
        if (GuardedAccessors.getMode(this) == 0) {
            dx = GuardedAccessors.getTargetX(ValueAccessors.getTarget(this)) - Engine.getBaseX(this);
            dy = GuardedAccessors.getTargetY(ValueAccessors.getTarget(this)) - 10 - ValueAccessors.getBaseY(this);

            this.counter = BitUtil.getCounterOf(this) + 1;

            // For tile kinds 5 and 14 the bullet jumps halfway to the target. For example, base x
            // 100 and target x 140 give x2 = 120.
            if (GuardedAccessors.getTileKind(ValueAccessors.getTarget(this)) == 5 || GuardedAccessors.getTileKind(ValueAccessors.getTarget(this)) == 14) {
                this.x2 = Engine.getBaseX(this) + (GuardedAccessors.getTargetX(ValueAccessors.getTarget(this)) - Engine.getBaseX(this)) / 2;
                this.y2 = ValueAccessors.getBaseY(this) + (GuardedAccessors.getTargetY(ValueAccessors.getTarget(this)) - ValueAccessors.getBaseY(this)) / 2;
            }

            // Arrival means both axes are under 16, and running past 60 counts as arrival too.
            // Either way the hit is resolved before the bullet despawns.
            if ((Board.absValue(dx) < 16 && Board.absValue(dy) < 16) || BitUtil.getCounterOf(this) > 60) {
                ValueAccessors.resolveHit(ValueAccessors.getTarget(this), ImageDraw.getBulletX(this), ImageDraw.getBulletY(this), GuardedAccessors2.isActive(this), GuardedAccessors.getKindValue(this));

                // The return skips the steering and effect steps below for a bullet already
                // removed.
                GuardedAccessors.despawn(Board.getBoard(), this);
                return;
            }
        } else if (GuardedAccessors.getMode(this) == 1) {
            // In mode 1 the goal is the tag's cell x and 10 units above its limit.
            dx = GuardedAccessors.getCellX(ImageDraw.getTagOf(this)) - Engine.getBaseX(this);
            dy = ImageDraw.getTagLimit(ImageDraw.getTagOf(this)) - 10 - ValueAccessors.getBaseY(this);

            this.counter = BitUtil.getCounterOf(this) + 1;

            if ((Board.absValue(dx) < 16 && Board.absValue(dy) < 16) || BitUtil.getCounterOf(this) > 60) {
                // Arrival marks the tag as visited before the bullet is removed.
                ImageDraw.getTagOf(this).visited = true;
                GuardedAccessors.despawn(Board.getBoard(), this);
                return;
            }
        } else {
            // Any other mode has no goal, so the steering below works on a zero offset.
            dy = 0;
            dx = 0;
        }

        // Unlike the homing block, this steering goes through setAngle, so the velocity follows
        // every heading change.
        int angle = GuardedAccessors2.angleOf(dx, dy);

        if (ValueAccessors.abs(angle - GuardedAccessors2.getAngle(this)) < 90 || (dx * dx + dy * dy) > 4096) {
            if (ValueAccessors.abs(angle - GuardedAccessors2.getAngle(this)) < 15)
                setAngle(angle);
            else if ((angle - GuardedAccessors2.getAngle(this) >= 0 && angle - GuardedAccessors2.getAngle(this) < 180) || angle - GuardedAccessors2.getAngle(this) < -180)
                setAngle(ImageDraw.normalizeAngle(GuardedAccessors2.getAngle(this) + 15));
            else
                setAngle(ImageDraw.normalizeAngle(GuardedAccessors2.getAngle(this) - 15));
        }

        dx = (dx + Engine.getSubX(this)) >> 10;
        this.x2 = dx + Engine.getBaseX(this);

        dy = (dy + GuardedAccessors.getSubY(this)) >> 10;
        this.y2 = dy + ValueAccessors.getBaseY(this);

        // Each effect advances one frame, and any effect whose frame passes 3 is taken off the
        // shared list.
        for (int i = 0; i < GuardedAccessors.getSize(BitUtil.getEffects()); i++) {
            Effect effect = (Effect) BitUtil.getEffectAt(BitUtil.getEffects(), i);

            ImageDraw.updateEffect(effect);

            if (GuardedAccessors.getEffectFrame(effect) > 3)
                BitUtil.removeEffectAt(BitUtil.getEffects(), i);
        }
    }

    @Override
    public final void draw(ScaledGraphics graphics)
    {
        // Active bullets draw a randomly chosen sprite frame for their kind value instead of an
        // image region.
        if (GuardedAccessors2.isActive(this)) {
            int angle = GuardedAccessors2.randomValue();

            // For kind 114, remainders 0–3 of the random value mod 7 pick frame 1299 and the rest
            // pick 1307.
            if (GuardedAccessors.getKindValue(this) == 114) {
                if ((angle % 7) < 4) {
                   Engine.drawFrame(graphics, 1299, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                } else {
                   Engine.drawFrame(graphics, 1307, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                }
            } else if (GuardedAccessors.getKindValue(this) == 115) {
                // Only remainders below 16 draw anything, so remainders 16–19 show nothing on this
                // frame.
                angle = GuardedAccessors2.randomValue() % 20;

                if (angle < 4)
                   Engine.drawFrame(graphics, 1379, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 8)
                   Engine.drawFrame(graphics, 1380, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 12)
                   Engine.drawFrame(graphics, 1379, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 16)
                   Engine.drawFrame(graphics, 1382, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
            } else if (GuardedAccessors.getKindValue(this) == 116) {
                // With mod 17, only remainder 16 falls through and draws nothing.
                angle = GuardedAccessors2.randomValue() % 17;

                if (angle < 4)
                   Engine.drawFrame(graphics, 1399, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 8)
                   Engine.drawFrame(graphics, 1400, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 12)
                   Engine.drawFrame(graphics, 1401, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 16)
                   Engine.drawFrame(graphics, 1402, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
            } else if (GuardedAccessors.getKindValue(this) == 139) {
                angle = GuardedAccessors2.randomValue() % 20;

                if (angle < 4)
                   Engine.drawFrame(graphics, 1459, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 8)
                   Engine.drawFrame(graphics, 1380, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 12)
                   Engine.drawFrame(graphics, 1461, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 16)
                   Engine.drawFrame(graphics, 1382, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
            } else if (GuardedAccessors.getKindValue(this) == 144 || GuardedAccessors.getKindValue(this) == 163) {
                angle = GuardedAccessors2.randomValue() % 20;

                if (angle < 4)
                   Engine.drawFrame(graphics, 1459, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 8)
                   Engine.drawFrame(graphics, 1380, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 12)
                   Engine.drawFrame(graphics, 1461, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
                else if (angle < 16)
                   Engine.drawFrame(graphics, 1382, Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0, 3);
            }
        } else {
            // The level band picks the source region. Above 100 it is a 31×23 cell whose row comes
            // from the board's frame row. For 51–100 it is 14×14, and for 1–50 it is 8×8. A level
            // of 0 or below draws no image.
            if (GuardedAccessors.getLevel() > 100) {
                ValueAccessors.drawImageRegion(graphics, getImage(), 0, Board.getFrameRow(this) * 23, 31, 23, Board.getPaletteIndex(), Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0);
            } else if (GuardedAccessors.getLevel() > 50 && GuardedAccessors.getLevel() <= 100) {
                ValueAccessors.drawImageRegion(graphics, getImage(), 0, 0, 14, 14, Board.getPaletteIndex(), Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0);
            } else if (GuardedAccessors.getLevel() > 30 && GuardedAccessors.getLevel() <= 50) {
                ValueAccessors.drawImageRegion(graphics, getImage(), 0, 0, 8, 8, Board.getPaletteIndex(), Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0);
            } else if (GuardedAccessors.getLevel() > 0 && GuardedAccessors.getLevel() <= 30) {
                ValueAccessors.drawImageRegion(graphics, getImage(), 0, 0, 8, 8, Board.getPaletteIndex(), Engine.getBaseX(this), ValueAccessors.getBaseY(this), 0);
            }

            // Null slots in the effects list are skipped when drawing.
            for (int i = 0; i < GuardedAccessors.getSize(BitUtil.getEffects()); i++) {
                Object obj = BitUtil.getEffectAt(BitUtil.getEffects(), i);

                if (obj != null) {
                    Effect effect = (Effect) obj;

                    ValueAccessors.drawEffect(effect, graphics);
                }
            }
        }
    }

    /**
     * Builds a world-tag bullet and hands it to the board.
     */
    public static void spawn(int x, int y, Tag world)
    {
        GuardedAccessors.spawnInto(Board.getBoard(), new Bullet(x, y, world));
    }

    /**
     * The tag argument goes into the shared static field, not into the bullet being made.
     */
    public static void spawnTagged(int x, int y, boolean enemy, short tag, int range, int lifetime, int kind, Unit4 unit)
    {
        Bullet.tag = tag;

        GuardedAccessors.spawnInto(Board.getBoard(), new Bullet(x, y, enemy, range, lifetime, kind, unit));
    }

    /**
     * Resets every static to null or zero. cinitclone must run again before the tables or list are
     * used.
     */
    public static void clears()
    {
        thresholds = null;
        tag = 0;
        list = null;
        weights = null;
        kinds = null;
        frame = 0;
    }


    static {
        // On class load the class registers under 104 and then builds its static tables.
        Static.regClass(104);
        cinitclone();
    }

    /**
     * Rebuilds the shared list and tables and resets the frame to 0, which undoes clears.
     */
    public static void cinitclone()
    {
        list = new Vector();
        frame = 0;
        kinds = new byte[] {
            0, 1, 2, 1, 0, 1,
            2, 1, 0, 1, 2, 1,
            0, 1, 2, 1, 0, 1,
            2, 1, 0, 1, 2, 1,
            0
        };
        weights = new int[] {
            0, 0, 0, 7, 6, 6,
            6, 2, 2, 3, 3, 4,
            5, 5, 5, 1
        };
        thresholds = new int[]
        {
           0, 15, 37, 52, 75, 105, 127, 142, 165, 195,
           217, 232, 255, 285, 307, 322, 345, 370
        };
    }

    /**
     * Each static accessor casts its argument to Bullet and returns the field only while its guard
     * value meets the condition. Otherwise it returns 0, null or false.
     */
    public static int getFrames(Object obj){return StringDecoder.guardValue() < 0 ? ((Bullet)obj).frames : 0;}

    public static void setAngle(Object obj, int angle){if(ImageDraw.guardValue() >= 0)((Bullet)obj).setAngle(angle);}

    /**
     * The Checked variants put a second guard in front of the plain accessor, so both conditions
     * must hold for the field to come through.
     */
    public static int getFramesChecked(Object obj){return ImageDraw.guardState() <= 0 ? getFrames(obj) : 0;}

    public static int getState(Object obj){return BitUtil.guardValue() >= 0 ? ((Bullet)obj).state : 0;}

    public static int getCounter(Object obj){return ImageDraw.guardValue() >= 0 ? ((Bullet)obj).counter : 0;}

    public static int getIndexChecked(Object obj){return Engine.guardValue() > 0 ? getIndex(obj) : 0;}

    public static int getCounterChecked(Object obj){return Engine.guardState() > 0 ? 0 : getCounter(obj);}

    public static int getDxChecked(Object obj){return Board.guardValue() > 0 ? 0 : getDx(obj);}

    public static int getDyChecked(Object obj){return Board.guardState() > 0 ? getDy(obj) : 0;}

    public static int getFrame(){return ImageDraw.guardValue() >= 0 ? frame : 0;}

    public static byte[] getKinds(){return BitUtil.guardValue() > 0 ? kinds : null;}

    public static int getTag(){return ImageDraw.guardState() <= 0 ? getTagValue() : 0;}

    /**
     * Uses the same guard as the speed getter, but this one needs a strictly positive value.
     */
    public static Tag getWorld(Object obj){return GuardedAccessors2.getSpeedValueGuard() > 0 ? ((Bullet)obj).world : null;}

    public static int getAngle(Object obj){return GuardedAccessors2.getSpeedValueGuard() >= 0 ? ((Bullet)obj).angle : 0;}

    public static int[] getWeights(){return Engine.guardValue() >= 0 ? getWeightsField() : null;}

    public static int getIndex(Object obj){return StringDecoder.guardValue() < 0 ? ((Bullet)obj).index : 0;}

    public static Unit4 getCell(Object obj){return ValueAccessors.guardValue() >= 0 ? ((Bullet)obj).cell : null;}

    /**
     * Draws through ScaledGraphics, so the graphics argument must be one.
     */
    public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor){if(ValueAccessors.guardValue() >= 0)((ScaledGraphics)graphics).drawScaledRegion((Image)image, srcX, srcY, width, height, transform, destX, destY, anchor);}

    /**
     * Does nothing when the flag guard is positive. Otherwise it passes on to the guarded setAngle
     * above, which recomputes velocity.
     */
    public static void setAngleChecked(Object obj, int angle){if(Engine.guardFlag() > 0)return;setAngle(obj, angle);}

    public static int getFrameChecked(){return Board.guardValue() > 0 ? 0 : getFrame();}

    /**
     * Here the condition is inverted: the field comes back only when the counter guard is 0 or
     * less.
     */
    public static int getY2(Object obj){return Engine.guardCounter() > 0 ? 0 : ((Bullet)obj).y2;}

    public static short getSpeedShort(Object obj){return GuardedAccessors2.getSpeedValueGuard() >= 0 ? ((Bullet)obj).speed : (short)0;}

    public static int getX2(Object obj){return ImageDraw.guardValue() >= 0 ? ((Bullet)obj).x2 : 0;}

    public static int getTagValue(){return ValueAccessors.guardValue() >= 0 ? tag : 0;}

    public static int getDx(Object obj){return GuardedAccessors2.getSpeedValueGuard() > 0 ? ((Bullet)obj).dx2 : 0;}

    public static int getKind(Object obj){return Engine.guardFlag() > 0 ? 0 : getKindField(obj);}

    /**
     * The image comes from StringDecoder2 rather than from a field of this class.
     */
    public static Image getImage(){return ValueAccessors.guardValue() > 0 ? StringDecoder2.getSpriteImage() : null;}

    public static Tag getWorldChecked(Object obj){return ImageDraw.guardState() > 0 ? null : getWorld(obj);}

    public static short getSpeedValue(Object obj){return Board.guardState() >= 0 ? getSpeedShort(obj) : (short)0;}

    /**
     * Returns the timer only when the counter guard is negative.
     */
    public static int getTimer(Object obj){return Engine.guardCounter() >= 0 ? 0 : ((Bullet)obj).timer;}

    public static int[] getThresholds(){return ImageDraw.guardValue() >= 0 ? thresholds : null;}

    public static int getRangeChecked(Object obj){return Engine.guardState() > 0 ? 0 : getRange(obj);}

    /**
     * Gives false whenever the flag guard is 0 or more, and reads isEnemy only when it is
     * negative.
     */
    public static boolean isEnemyChecked(Object obj){return Engine.guardFlag() >= 0 ? false : isEnemy(obj);}

    public static int getRange(Object obj){return Engine.guardCounter() > 0 ? 0 : ((Bullet)obj).range;}

    public static int getY2Checked(Object obj){return Engine.guardLevel() >= 0 ? getY2(obj) : 0;}

    public static Vector getList(){return BitUtil.guardValue() > 0 ? list : null;}

    public static int getLifetimeChecked(Object obj){return Board.guardValue() >= 0 ? 0 : getLifetime(obj);}

    public static int getX2Checked2(Object obj){return ImageDraw.guardState() <= 0 ? getX2(obj) : 0;}

    public static int getStateChecked(Object obj){return Board.guardState() >= 0 ? getState(obj) : 0;}

    public static int getDy(Object obj){return Engine.guardCounter() > 0 ? 0 : ((Bullet)obj).dy2;}

    public static byte[] getKindsChecked(){return Engine.guardLevel() > 0 ? getKinds() : null;}

    public static int[] getThresholdsChecked(){return ImageDraw.guardState() >= 0 ? null : getThresholds();}

    /**
     * Skips the draw when the flag guard is positive. Otherwise it calls drawRegion, which checks
     * its own guard.
     */
    public static void drawRegionChecked(Object graphics, Object image, int srcX, int srcY, int width, int height, int transform, int destX, int destY, int anchor){if(Engine.guardFlag() > 0)return;drawRegion(graphics, image, srcX, srcY, width, height, transform, destX, destY, anchor);}

    public static boolean isEnemy(Object obj){return Board.guardFlag() >= 0 ? ((Bullet)obj).isEnemy : false;}

    public static int getLifetime(Object obj){return Board.guardFlag() >= 0 ? ((Bullet)obj).lifetime : 0;}

    public static int getTimerChecked(Object obj){return Board.guardState() > 0 ? getTimer(obj) : 0;}

    public static Vector getListChecked(){return Engine.guardValue() > 0 ? getList() : null;}

    public static Unit4 getCellChecked(Object obj){return Engine.guardLevel() > 0 ? getCell(obj) : null;}

    public static int getAngleChecked(Object obj){return Engine.guardState() < 0 ? getAngle(obj) : 0;}

    public static int[] getWeightsField(){return ValueAccessors.guardValue() >= 0 ? weights : null;}

    /**
     * Returns the kind only when the counter guard is negative, and 0 otherwise.
     */
    public static int getKindField(Object obj){return Engine.guardCounter() >= 0 ? 0 : ((Bullet)obj).kind;}
}
