/*
 * Animated sprite whose behaviour depends on a mode value read through GuardedAccessors.getModeOf.
 * update advances a phase counter and the animation frame. draw picks one of six frame sheets for
 * that mode and cuts one frame from it: the source y is an index from FieldAccessors.getIndex
 * times the frame height. The fields are read through static helpers that return the field, or 0
 * or null, depending on a guard check.
 */
package app.core;

import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.StringTable;
import main.Board;
import main.ImageStore;
import main.StringDecoder;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.FieldAccessors;
import unnamed.CacheAccessors;
import unnamed.EncodedStrings;
import unnamed.ImageBank;

public final class Sprite {

    private int type;
    private int x;
    private int y;
    /**
     * update sets this to one more than the value ValueAccessors.getPhase returns, in modes 1 to 5
     * only.
     */
    private int phase = 0;
    /**
     * Written by update; draw takes its frame index from FieldAccessors.getIndex, not from this
     * field directly.
     */
    public int animFrame = 0;

    /**
     * phase and animFrame always start at 0. type is stored, but update and draw never read it
     * directly.
     */
    public Sprite(int x, int y, int type) {
        this.x = x;
        this.y = y;
        this.type = type;
    }

    /**
     * Mode 0 advances the frame on every call. Modes 1 to 5 first bump the phase and advance the
     * frame only when the phase read back is even. If that read returns the new value, phases 1 to
     * 4 advance the frame at 2 and 4, which halves the rate. Any other mode changes nothing.
     */
    public final void update() {
        if (GuardedAccessors.getModeOf(this) == 1) {
            phase = ValueAccessors.getPhase(this) + 1;
            if (ValueAccessors.getPhase(this) % 2 == 0) {
                animFrame = FieldAccessors.getIndex(this) + 1;
            }
        } else if (GuardedAccessors.getModeOf(this) == 0) {
            animFrame = FieldAccessors.getIndex(this) + 1;
        } else if (GuardedAccessors.getModeOf(this) == 2 || GuardedAccessors.getModeOf(this) == 3
                || GuardedAccessors.getModeOf(this) == 4 || GuardedAccessors.getModeOf(this) == 5) {
            phase = ValueAccessors.getPhase(this) + 1;
            if (ValueAccessors.getPhase(this) % 2 == 0) {
                animFrame = FieldAccessors.getIndex(this) + 1;
            }
        }
    }

    /**
     * Frame sizes by mode: 0 uses 3x3, 1 uses 20x20 with the last argument 33, 2 uses frames 14
     * wide spaced 15 apart, 3 and 4 use 8x8 (index shifted left by 3, that is times 8), and 5 uses
     * 14x14. Modes 2 to 5 draw at an offset of (+20, +4) with the last argument 20. Any other mode
     * draws nothing.
     */
    public final void draw(GraphicsWrapper g) {
        if (GuardedAccessors.getModeOf(this) == 0) {
            Board.drawCard(g, tinyFrames(),
                    0, FieldAccessors.getIndex(this) * 3, 3, 3,
                    0, FieldAccessors.getX(this), FieldAccessors.getY(this),
                    0);
        } else if (GuardedAccessors.getModeOf(this) == 1) {
            Board.drawCard(g, largeFrames(),
                    0, FieldAccessors.getIndex(this) * 20, 20, 20,
                    0, FieldAccessors.getX(this), FieldAccessors.getY(this),
                    33);
        } else if (GuardedAccessors.getModeOf(this) == 2) {
            Board.drawCard(g, mediumFrames(),
                    0, FieldAccessors.getIndex(this) * 15, 14, 15,
                    0, FieldAccessors.getX(this) + 20, FieldAccessors.getY(this) + 4,
                    20);
        } else if (GuardedAccessors.getModeOf(this) == 3) {
            Board.drawCard(g, smallFrames(),
                    0, FieldAccessors.getIndex(this) << 3, 8, 8,
                    0, FieldAccessors.getX(this) + 20, FieldAccessors.getY(this) + 4,
                    20);
        } else if (GuardedAccessors.getModeOf(this) == 4) {
            Board.drawCard(g, miniFrames(),
                    0, FieldAccessors.getIndex(this) << 3, 8, 8,
                    0, FieldAccessors.getX(this) + 20, FieldAccessors.getY(this) + 4,
                    20);
        } else if (GuardedAccessors.getModeOf(this) == 5) {
            Board.drawCard(g, squareFrames(),
                    0, FieldAccessors.getIndex(this) * 14, 14, 14,
                    0, FieldAccessors.getX(this) + 20, FieldAccessors.getY(this) + 4,
                    20);
        }
    }

    /**
     * Each sheet getter returns its image only when its own guard check passes, otherwise null,
     * and draw hands the result on unchanged.
     */
    public static Image tinyFrames() {
        return GuardedAccessors.guardValue() > 0 ? EncodedStrings.getTinyFrames() : null;
    }

    public static Image largeFrames() {
        return BitUtil.guardValue() >= 0 ? ImageBank.getLargeFrames() : null;
    }

    public static Image mediumFrames() {
        return Engine.guardValue() < 0 ? ImageStore.getMediumFrames() : null;
    }

    public static Image smallFrames() {
        return CacheAccessors.guardValue() >= 0 ? EncodedStrings.getSmallFrames() : null;
    }

    public static Image miniFrames() {
        return StringDecoder.guardValue() < 0 ? ImageBank.getMiniFrames() : null;
    }

    public static Image squareFrames() {
        return Engine.guardValue() < 0 ? StringTable.getSquareFrames() : null;
    }
    
 static {
Static.regClass(150);
cinitclone();
}
public static void cinitclone(){
}
/**
 * Each helper casts its argument to Sprite only when its guard passes, so a non-Sprite argument
 * throws ClassCastException only in that case.
 */
public static int guardedType(Object o) {
return (Board.guardValue() <= 0) ? getType((Sprite )o) : 0;
}

/**
 * Draws only when Board.guardSign() is positive. gro must be a GraphicsWrapper and img an Image.
 */
public static void drawImageOn(Object gro, Object img, int srcX, int srcY, int width, int height, int transform, int dstX, int dstY, int anchor) {
 if ((Board.guardSign() > 0)) {
 ((GraphicsWrapper )gro).drawImageClipped(((Image )img), srcX, srcY, width, height, transform, dstX, dstY, anchor);
 }
}

/**
 * Two checks stack here: Engine.guardSign() must be at most 0, then ValueAccessors.getSign()
 * non-negative inside getPhase. If either fails, the phase reads as 0.
 */
public static int guardedPhase(Object o) {
return (Engine.guardSign() <= 0) ? getPhase((Sprite )o) : 0;
}

public static int guardedX(Object o) {
return (Board.guardValue() < 0) ? getX((Sprite )o) : 0;
}

public static int guardedY(Object o) {
return (Board.guardValue() < 0) ? getY((Sprite )o) : 0;
}

public static int getY(Object o) {
return (CacheAccessors.guardValue() <= 0) ? ((Sprite )o).y : 0;
}

public static int getPhase(Object o) {
return (ValueAccessors.getSign() >= 0) ? ((Sprite )o).phase : 0;
}

/**
 * Nothing is drawn unless Board.guardState() is positive and Board.guardSign() is also positive
 * inside drawImageOn.
 */
public static void drawImageGuarded(Object gro, Object img, int srcX, int srcY, int width, int height, int transform, int dstX, int dstY, int anchor) {
 if ((Board.guardState() > 0)) {
 drawImageOn((GraphicsWrapper )gro, (Image )img, srcX, srcY, width, height, transform, dstX, dstY, anchor);
 }
}

/**
 * The guard order gives 0 both when the check fails and when type really is 0, so callers cannot
 * tell the two apart.
 */
public static int getType(Object o) {
return (Engine.guardValue() <= 0) ? ((Sprite )o).type : 0;
}

public static int getX(Object o) {
return (Board.guardSign() >= 0) ? ((Sprite )o).x : 0;
}

public static void clears(){
}
}
