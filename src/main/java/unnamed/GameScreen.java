/*
 * Base screen that turns key presses into flags and those flags into runs of up to three task
 * sprites. onKey sets the same index in both Board's and Engine's flag arrays. update reads
 * Engine's array at indices 5, 12 and 13, clearing each flag and the shared pointer state before
 * running the matching task. draw resets translation and clip, then draws all three tasks.
 */
package unnamed;

import main.App;
import main.Board;
import main.Engine;
import main.GuardedAccessors;

public abstract class GameScreen {
    public Sprite primaryTask;
    public Sprite secondaryTask;
    public Sprite tertiaryTask;

    static {
        Static.regClass(115);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public void update() {
        // A slot fires when its flag is set or its task reports running. The flag is cleared first
        // so one key press runs the task once. activeButton is set to -1 both before and after the
        // run, so any value the task leaves there is discarded.
        if (Engine.getPrimaryTask(this) != null && (Engine.getFlags()[5] || StateAccessors.isRunning(Engine.getPrimaryTask(this)))) {
            Engine.getFlags()[5] = false;
            App.actionPending = false;
            GameScreen3.activeButton = -1;
            App.pointerPressed = false;
            if (Engine.getPrimaryTask(this) != null) {
                GuardedAccessors2.runTask(Engine.getPrimaryTask(this));
            }
            GameScreen3.activeButton = -1;
        }
        if (GuardedAccessors.getSecondaryTask(this) != null && (Engine.getFlags()[12] || StateAccessors.isRunning(GuardedAccessors.getSecondaryTask(this)))) {
            Engine.getFlags()[12] = false;
            App.actionPending = false;
            GameScreen3.activeButton = -1;
            App.pointerPressed = false;
            if (GuardedAccessors.getSecondaryTask(this) != null) {
                GuardedAccessors2.runTask(GuardedAccessors.getSecondaryTask(this));
            }
            GameScreen3.activeButton = -1;
        }
        // Slots are checked in the order primary, secondary, tertiary, so one call can run all
        // three tasks if all their flags are set.
        if (BitUtil.getTertiaryTask(this) != null && (Engine.getFlags()[13] || StateAccessors.isRunning(BitUtil.getTertiaryTask(this)))) {
            Engine.getFlags()[13] = false;
            App.actionPending = false;
            App.pointerPressed = false;
            GameScreen3.activeButton = -1;
            if (BitUtil.getTertiaryTask(this) != null) {
                GuardedAccessors2.runTask(BitUtil.getTertiaryTask(this));
            }
            GameScreen3.activeButton = -1;
        }
        // These two calls run on every update, including ones where no task fired.
        GuardedAccessors2.flush();
        BitUtil.reset();
    }

    public void draw(ScaledGraphics g) {
        // Translating by the negated current offset moves the origin back to 0,0: an offset of
        // 10,20 becomes a translate of -10,-20.
        Board.translate(g, -Board.getTranslateX(g), -Board.getTranslateY(g));
        Board.setClipRect(g, 0, 0, Engine.getWidth(), Board.getHeight());
        Engine.resetClip(g);
        // The secondary task is passed first, then the primary, then the tertiary.
        GuardedAccessors.drawTasks(g, GuardedAccessors.getSecondaryTask(this), Engine.getPrimaryTask(this), BitUtil.getTertiaryTask(this));
    }

    public void onKey(int keyCode) {
        // Each case pairs two codes that set one flag index; unlisted codes leave every flag
        // unchanged, and indices 8 and 2 are set here but not read by update.
        switch (keyCode) {
            case -39:
            case -2:
                Board.getFlags()[8] = true;
                Engine.getFlags()[8] = true;
                break;
            case -38:
            case -1:
                Board.getFlags()[2] = true;
                Engine.getFlags()[2] = true;
                break;
            case -22:
            case -7:
                Board.getFlags()[13] = true;
                Engine.getFlags()[13] = true;
                break;
            case -21:
            case -6:
                Board.getFlags()[12] = true;
                Engine.getFlags()[12] = true;
                break;
            case -5:
            case 10:
                Board.getFlags()[5] = true;
                Engine.getFlags()[5] = true;
                break;
        }
    }

    public static void clears() {
    }

    /** The rows the dialog's field takes. */
    public int weight;
    /** The command that opened the dialog. */
    public Sprite owner;
}
