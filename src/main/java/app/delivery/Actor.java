/*
 * Holds an on-screen actor's position, width, a phase counter and a hit counter, and advances and
 * draws it according to a mode read through Mode.modeOf. update steps the counters once per call,
 * and render picks one of six sprite sheets by the same mode and draws the frame chosen by
 * GuardedAccessors.countOf. The static helpers give other classes the private fields, each
 * returning 0 or null when its guard check fails rather than reading the object.
 */
package app.delivery;

import javax.microedition.lcdui.Image;

import main.Board;
import main.Engine;
import main.Mode;
import main.StringDecoder;
import main.StringTable;
import main.StringTable2;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.EncodedStrings;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.StringDecoder2;

public final class Actor {

    private int width;
    private int posX, posY;
    private int phase;
    /**
     * Public hit counter that starts at 0 and is raised only by update.
     */
    public int hits;

    public Actor(int x, int y, int w) {
        this.hits = 0;
        this.phase = 0;
        this.posX = x;
        this.posY = y;
        this.width = w;
    }

    public final void update() {
        // In mode 1 phase is set on every call, while hits rises only on calls where the tick
        // value is even, so over ticks 0, 1, 2 and 3 hits rises twice.
        if (Mode.modeOf(this) == 1) {
            this.phase = ValueAccessors.tickOf(this) + 1;
            if (ValueAccessors.tickOf(this) % 2 == 0) {
                this.hits = GuardedAccessors.countOf(this) + 1;
            }
            return;
        }
        // Mode 0 raises hits on every call and leaves phase as it was.
        if (Mode.modeOf(this) == 0) {
            this.hits = GuardedAccessors.countOf(this) + 1;
            return;
        }
        // Modes 2 to 5 follow the same rule as mode 1; any mode outside 0 to 5 changes neither
        // counter.
        if (Mode.modeOf(this) == 2 || Mode.modeOf(this) == 3 || Mode.modeOf(this) == 4 || Mode.modeOf(this) == 5) {
            this.phase = ValueAccessors.tickOf(this) + 1;
            if (ValueAccessors.tickOf(this) % 2 == 0) {
                this.hits = GuardedAccessors.countOf(this) + 1;
                return;
            }
            return;
        }
    }

    /**
     * Each sprite method returns its sheet only when its own guard check passes and null
     * otherwise, and render passes that result straight to drawTile.
     */
    public static Image spriteF() {
        if (BitUtil.guard() >= 0) {
            return StringDecoder2.sheetD();
        }
        return null;
    }

    public static Image spriteE() {
        if (Mode.guard() > 0) {
            return EncodedStrings.sheetF();
        }
        return null;
    }

    public static Image spriteD() {
        if (Engine.guard2() < 0) {
            return StringTable2.sheetB();
        }
        return null;
    }

    public static Image spriteC() {
        if (GuardedAccessors2.guardA() >= 0) {
            return EncodedStrings.sheetE();
        }
        return null;
    }

    public static Image spriteB() {
        if (StringDecoder.guard() < 0) {
            return StringDecoder2.sheetC();
        }
        return null;
    }

    public static Image spriteA() {
        if (Engine.guard2() < 0) {
            return StringTable.sheetA();
        }
        return null;
    }

    /**
     * Frame size and sheet come from the mode, and the source row is countOf times the frame
     * height: mode 2 with a count of 3 starts at row 45 and reads a 14-by-15 region. Modes 2 to 5
     * move the destination 20 right and 4 down from the offsets, and any other mode draws nothing.
     */
    public final void render(ScaledGraphics g) {
        if (Mode.modeOf(this) == 0) {
            Board.drawTile(g, spriteE(), 0, GuardedAccessors.countOf(this) * 3, 3, 3, 0,
                    (GuardedAccessors.offsetXOf(this) + 0), (GuardedAccessors.offsetYOf(this) + 0), 0);
        }
        else if (Mode.modeOf(this) == 1) {
            Board.drawTile(g, spriteF(), 0, GuardedAccessors.countOf(this) * 20, 20, 20, 0,
                    (GuardedAccessors.offsetXOf(this) + 0), (GuardedAccessors.offsetYOf(this) + 0), 33);
        }
        else if (Mode.modeOf(this) == 2) {
            Board.drawTile(g, spriteD(), 0, GuardedAccessors.countOf(this) * 15, 14, 15, 0,
                    (GuardedAccessors.offsetXOf(this) + 20), (GuardedAccessors.offsetYOf(this) + 4), 20);
        }
        else if (Mode.modeOf(this) == 3) {
            // Shifting left by 3 multiplies by 8, the height of this 8-by-8 frame, so a count of 2
            // gives row 16.
            Board.drawTile(g, spriteC(), 0, GuardedAccessors.countOf(this) << 3, 8, 8, 0,
                    (GuardedAccessors.offsetXOf(this) + 20), (GuardedAccessors.offsetYOf(this) + 4), 20);
        }
        else if (Mode.modeOf(this) == 4) {
            Board.drawTile(g, spriteB(), 0, GuardedAccessors.countOf(this) << 3, 8, 8, 0,
                    (GuardedAccessors.offsetXOf(this) + 20), (GuardedAccessors.offsetYOf(this) + 4), 20);
        }
        else if (Mode.modeOf(this) == 5) {
            Board.drawTile(g, spriteA(), 0, GuardedAccessors.countOf(this) * 14, 14, 14, 0,
                    (GuardedAccessors.offsetXOf(this) + 20), (GuardedAccessors.offsetYOf(this) + 4), 20);
        }
    }

    /**
     * The argument is cast to Actor only when the guard passes, so passing another type then
     * throws ClassCastException; a failed guard returns 0 without touching the argument.
     */
    public static int posXOf(Object obj) {
        return Board.flagB() >= 0 ? ((Actor) obj).posX : 0;
    }

    public static int posYOf(Object obj) {
        return GuardedAccessors2.guardA() <= 0 ? ((Actor) obj).posY : 0;
    }

    public static int widthOf(Object obj) {
        return Engine.guard2() <= 0 ? ((Actor) obj).width : 0;
    }

    /**
     * Forwards to drawRegionScaled only while Board.flagB() is positive; otherwise nothing is
     * drawn.
     */
    public static void drawRegion(Object gfx, Object img, int ax, int ay, int bx, int by,
            int cx, int cy, int dx, int dy) {
        if (Board.flagB() > 0) {
            ((ScaledGraphics) gfx).drawRegionScaled((Image) img, ax, ay, bx, by, cx, cy, dx, dy);
        }
    }

    /**
     * The guarded variants call the plain accessor only when Board.flagA passes, so a result of 0
     * can mean either a failed check or a field that really is 0.
     */
    public static int posXGuarded(Object obj) {
        return Board.flagA() < 0 ? posXOf(obj) : 0;
    }

    public static int posYGuarded(Object obj) {
        return Board.flagA() < 0 ? posYOf(obj) : 0;
    }

    public static int widthGuarded(Object obj) {
        return Board.flagA() <= 0 ? widthOf(obj) : 0;
    }

    public static int phaseOf(Object obj) {
        return ValueAccessors.guard() >= 0 ? ((Actor) obj).phase : 0;
    }

    public static int phaseGuarded(Object obj) {
        return Engine.guard1() <= 0 ? phaseOf(obj) : 0;
    }

    public static void drawRegionGuarded(Object gfx, Object img, int ax, int ay, int bx, int by,
            int cx, int cy, int dx, int dy) {
        if (Board.flagC() > 0) {
            drawRegion(gfx, img, ax, ay, bx, by, cx, cy, dx, dy);
        }
    }

    public static void clears() {
    }

    static {
        // Registers the class under id 150, then runs cinitclone.
        Static.regClass(150);
        cinitclone();
    }

    public static void cinitclone() {
    }

}
