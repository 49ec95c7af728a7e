/*
 * Keeps a sprite's facing, base position, frame and state. updateAnimation advances frame and
 * state according to the mode that GuardedAccessors.modeOf reports, and render uses that same mode
 * to pick one of six images, a source step and a position offset. The static helpers read the
 * private fields, fetch images or draw image areas only when their guard values fall in range.
 * When a guard fails they yield 0, null or no drawing.
 */
package app.draw;

import javax.microedition.lcdui.Image;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.StringTable2;
import main.Texts;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.StringDecoder2;

public final class Sprite {
    
    private int facing;
    private int baseX, baseY;
    public int frame = 0;
    private int state = 0;

    static {
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {}

    /**
     * Only position and facing come from the arguments; frame and state keep their 0 start.
     */
    public Sprite(int x, int y, int d) {
        baseX = x;
        baseY = y;
        facing = d;
    }

    /**
     * Modes 1 through 5 share one rule: state becomes counter+1, and frame becomes index+1 only on
     * an even counter. So counter 4 with index 2 gives state 5 and frame 3, while counter 3
     * updates state alone. Mode 0 sets frame on every call and never touches state; any other mode
     * changes nothing.
     */
    public final void updateAnimation() {
        if (GuardedAccessors.modeOf(this) == 1) {
            state = ValueAccessors.counter(this) + 1;
            if (ValueAccessors.counter(this) % 2 == 0 )
                frame = unnamed.GuardedAccessors.index(this) + 1;
        } else if(GuardedAccessors.modeOf(this) == 0) {
            frame = unnamed.GuardedAccessors.index(this) + 1;
        } else if(GuardedAccessors.modeOf(this) == 2 || GuardedAccessors.modeOf(this) == 3
                || GuardedAccessors.modeOf(this) == 4 || GuardedAccessors.modeOf(this) == 5) {
            state = ValueAccessors.counter(this) + 1;
            if (ValueAccessors.counter(this) % 2 == 0 )
                frame = unnamed.GuardedAccessors.index(this) + 1;
        }
    }

    /**
     * Each mode multiplies index by its own step for the fourth argument (3, 20, 15, 8 via the
     * shift, or 14), so in mode 3 index 5 gives 40. Modes 2 to 5 also shift ox by 20 and oy by 4,
     * and a mode outside 0 to 5 draws nothing.
     */
    public final void render(GraphicsPainter g) {
        if (GuardedAccessors.modeOf(this) == 0) {
            Board.paintArea(g, getImage0(), 0, unnamed.GuardedAccessors.index(this) * 3, 3, 3, 0, unnamed.GuardedAccessors.ox(this), unnamed.GuardedAccessors.oy(this), 0);
        } else if (GuardedAccessors.modeOf(this) == 1) {
            Board.paintArea(g, getImage1(), 0, unnamed.GuardedAccessors.index(this) * 20, 20, 20, 0, unnamed.GuardedAccessors.ox(this), unnamed.GuardedAccessors.oy(this), 33);
        } else if (GuardedAccessors.modeOf(this) == 2) {
            Board.paintArea(g, getImage2(), 0, unnamed.GuardedAccessors.index(this) * 15, 14, 15, 0, unnamed.GuardedAccessors.ox(this) + 20, unnamed.GuardedAccessors.oy(this) + 4, 20);
        } else if (GuardedAccessors.modeOf(this) == 3) {
            Board.paintArea(g, getImage3(), 0, unnamed.GuardedAccessors.index(this) << 3, 8, 8, 0, unnamed.GuardedAccessors.ox(this) + 20, unnamed.GuardedAccessors.oy(this) + 4, 20);
        } else if (GuardedAccessors.modeOf(this) == 4) {
            Board.paintArea(g, getImage4(), 0, unnamed.GuardedAccessors.index(this) << 3, 8, 8, 0, unnamed.GuardedAccessors.ox(this) + 20, unnamed.GuardedAccessors.oy(this) + 4, 20);
        } else if (GuardedAccessors.modeOf(this) == 5) {
            Board.paintArea(g, getImage5(), 0, unnamed.GuardedAccessors.index(this) * 14, 14, 14, 0, unnamed.GuardedAccessors.ox(this) + 20, unnamed.GuardedAccessors.oy(this) + 4, 20);
        }
    }

    /**
     * Draws only while Board.guardB() is positive; at that point the canvas must be a
     * GraphicsPainter and the image an Image, or the casts throw ClassCastException.
     */
    public static void paintImageArea(Object canvas, Object image, int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
        if (Board.guardB() > 0) {
            ((GraphicsPainter) canvas).drawImageArea(
                    (javax.microedition.lcdui.Image) image,
                    sx, sy, sw, sh, dx, dy, dw, dh);
        }
    }

    /**
     * Needs Board.guardC() positive here and Board.guardB() positive inside paintImageArea, so
     * both must pass before anything is drawn.
     */
    public static void paintImage(Object canvas, Object image, int sx, int sy, int sw, int sh, int dx, int dy, int dw, int dh) {
        if (Board.guardC() > 0) {
            paintImageArea((GraphicsPainter) canvas, (Image) image, sx, sy, sw, sh, dx, dy, dw, dh);
        }
    }

    // field readers below return the value only while their guard allows it
    public static int getFacing(Object sprite) {
        return Engine.guardA() <= 0 ? ((Sprite) sprite).facing : 0;
    }

    public static int getBaseX(Object sprite) {
        return Board.guardB() >= 0 ? ((Sprite) sprite).baseX : 0;
    }

    public static int getBaseY(Object sprite) {
        return GuardedAccessors2.guardA() <= 0 ? ((Sprite) sprite).baseY : 0;
    }

    public static int getState(Object sprite) {
        return ValueAccessors.guardA() >= 0 ? ((Sprite) sprite).state : 0;
    }

    /**
     * Both guards must hold, Board.guardA() at most 0 here and Engine.guardA() at most 0 inside
     * getFacing; otherwise the result is 0.
     */
    public static int facingOrZero(Object sprite) {
        return Board.guardA() <= 0 ? getFacing((Sprite) sprite) : 0;
    }

    /**
     * Returns baseX only when Board.guardA() is negative and Board.guardB() is non-negative.
     */
    public static int baseXOrZero(Object sprite) {
        return Board.guardA() < 0 ? getBaseX((Sprite) sprite) : 0;
    }

    /**
     * Needs Board.guardA() negative and GuardedAccessors2.guardA() at most 0.
     */
    public static int baseYOrZero(Object sprite) {
        return Board.guardA() < 0 ? getBaseY((Sprite) sprite) : 0;
    }

    /**
     * Needs Engine.guardF() at most 0 and ValueAccessors.guardA() non-negative.
     */
    public static int stateOrZero(Object sprite) {
        return Engine.guardF() <= 0 ? getState((Sprite) sprite) : 0;
    }

    /**
     * Each getImage method returns null when its guard fails, and render passes that result
     * straight to Board.paintArea.
     */
    public static Image getImage0() {
        return GuardedAccessors.guardA() > 0
                ? unnamed.EncodedStrings.imageF() : null;
    }

    public static Image getImage1() {
        return BitUtil.guardA() >= 0
                ? StringDecoder2.imageD() : null;
    }

    public static Image getImage2() {
        return Engine.guardA() < 0
                ? StringTable2.imageB() : null;
    }

    public static Image getImage3() {
        return GuardedAccessors2.guardA() >= 0
                ? unnamed.EncodedStrings.imageE() : null;
    }

    public static Image getImage4() {
        return StringDecoder.guardA() < 0
                ? StringDecoder2.imageC() : null;
    }

    public static Image getImage5() {
        return Engine.guardA() < 0
                ? Texts.imageA() : null;
    }

    public static void clears() {}
}
