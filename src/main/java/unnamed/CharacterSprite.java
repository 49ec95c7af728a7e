/*
 * Holds one animated sprite's position, tick counter, frame index and a size value, with static
 * readers that return a field only when a global value from Board, Engine, GuardedAccessors2 or
 * ValueAccessors passes a sign test, and 0 otherwise. The image getters work the same way,
 * returning a sheet from one of several tables or null. update() advances tick and frame according
 * to the state reported by GuardedAccessors.getState. draw() uses that same state to pick a sheet
 * and slice one frame-sized row from it for Board.drawSprite.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.StringTable;
import main.StringTable2;
import main.ValueAccessors;

public final class CharacterSprite {

    /**
     * Advanced by update and multiplied by the row height in draw to find the frame's source row.
     */
    public int frame = 0;
    /**
     * x, y and width are set only in the constructor; tick changes only in update.
     */
    private int x, y, tick = 0, width;
    
    static {
        // Runs once when the class loads, before cinitclone.
        Static.regClass(150);
        
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * The third argument is stored in width, which readWidth returns.
     */
    public CharacterSprite(final int x, final int y, final int height) {
        this.x = x;
        this.y = y;
        this.width = height;
    }

    /**
     * A width is returned only when Board.getDepth() <= 0 and readWidth's own Engine.getCounter()
     * <= 0 test also passes; otherwise the result is 0, the same as a real zero width.
     */
    public static int widthChecked(final Object sprite) {
        if (Board.getDepth() <= 0) {
            return readWidth((CharacterSprite) sprite);
        }
        else {
            return 0;
        }
    }

    /**
     * The casts happen only after the enabled test passes, so an argument of the wrong type throws
     * ClassCastException only in that case.
     */
    public static void drawRegion(final Object g, final Object src, final int x_src, final int y_src, final int width_src, final int height_src, final int x_dest, final int y_dest, final int anchor, final int transform) {
        if (Board.getEnabled() > 0) {
            ((ScaledGraphics) g).drawScaledRegion((Image) src, x_src, y_src, width_src, height_src, x_dest, y_dest, anchor, transform);
        }
    }

    /**
     * Returns null when the guard fails, and draw hands that result to Board.drawSprite without
     * checking it.
     */
    public static Image state5Image() {
        Image result;
        if (Engine.getCounter() < 0) {
            result = StringTable.getImage();
        } else {
            result = null;
        }
        return result;
    }

    public static Image decoderImage() {
        Image result;
        if (StringDecoder.getStatus() < 0) {
            result = StringDecoder2.getImage();
        } else {
            result = null;
        }
        return result;
    }

    public static Image state3Image() {
        Image result;
        if (GuardedAccessors2.getFlags() >= 0) {
            result = EncodedStrings.getImage();
        } else {
            result = null;
        }
        return result;
    }

    public static Image storageImage() {
        Image result;
        if (Engine.getCounter() < 0) {
            // Uses the same guard as state5Image but reads a different table.
            result = StringTable2.getImage();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Both tests must pass: Engine.getPhase() <= 0 here, then ValueAccessors.getIndex() >= 0 in
     * readTick.
     */
    public static int tickChecked(final Object sprite) {
        if (Engine.getPhase() <= 0) {
            return readTick((CharacterSprite) sprite);
        }
        else {
            return 0;
        }
    }

    public static int xChecked(final Object sprite) {
        // Unlike widthChecked, this test is strict, so at a depth of 0 the width can be read but x
        // and y come back as 0.
        if (Board.getDepth() < 0) {
            return readX((CharacterSprite) sprite);
        }
        else {
            return 0;
        }
    }

    public static int readY(final Object sprite) {
        if (GuardedAccessors2.getFlags() <= 0) {
            return ((CharacterSprite) sprite).y;
        }
        else {
            return 0;
        }
    }

    public static Image state0Image() {
        Image result;
        if (GuardedAccessors.getLayer() > 0) {
            result = EncodedStrings.getSmallImage();
        } else {
            result = null;
        }
        return result;
    }

    public static int readTick(final Object sprite) {
        if (ValueAccessors.getIndex() >= 0) {
            return ((CharacterSprite) sprite).tick;
        }
        else {
            return 0;
        }
    }

    public static int yChecked(final Object sprite) {
        if (Board.getDepth() < 0) {
            return readY((CharacterSprite) sprite);
        }
        else {
            return 0;
        }
    }

    /**
     * Nothing is drawn unless Board.getEnabled() is positive.
     */
    public static void drawRegionChecked(final Object g, final Object src, final int x_src, final int y_src, final int width_src, final int height_src, final int x_dest, final int y_dest, final int anchor, final int transform) {
        if (Board.getEnabled() > 0) {
            // drawRegion repeats the same enabled test, so Board.getEnabled() is read twice on
            // each draw.
            drawRegion((ScaledGraphics) g, (Image) src, x_src, y_src, width_src, height_src, x_dest, y_dest, anchor, transform);
        }
    }

    public static Image state1Image() {
        Image result;
        if (BitUtil.getBits() >= 0) {
            result = StringDecoder2.getLargeImage();
        } else {
            result = null;
        }
        return result;
    }

    public static int readWidth(final Object sprite) {
        if (Engine.getCounter() <= 0) {
            return ((CharacterSprite) sprite).width;
        }
        else {
            return 0;
        }
    }

    public static int readX(final Object sprite) {
        if (Board.getEnabled() >= 0) {
            return ((CharacterSprite) sprite).x;
        }
        else {
            return 0;
        }
    }

    // State 0 advances one frame per call; states 1 to 5 advance on every second tick.
    public final void update() {
        if (GuardedAccessors.getState(this) == 1) {
            tick = ValueAccessors.getTick(this) + 1;
            // The test follows the increment, so it checks the updated tick that getTick reports:
            // a step from 1 to 2 advances the frame, and a step from 2 to 3 does not.
            if ((ValueAccessors.getTick(this) % 2) == 0) {
                frame = SpriteAccessors.getFrame(this) + 1;
            }
        } else if (GuardedAccessors.getState(this) == 0) {
            frame = SpriteAccessors.getFrame(this) + 1;
        } else if (GuardedAccessors.getState(this) == 2 || GuardedAccessors.getState(this) == 3 || GuardedAccessors.getState(this) == 4 || GuardedAccessors.getState(this) == 5) {
            tick = ValueAccessors.getTick(this) + 1;
            if ((ValueAccessors.getTick(this) % 2) == 0) {
                frame = SpriteAccessors.getFrame(this) + 1;
            }
        }
    }

    // Each state has its own sheet with the frames stacked vertically.
    public final void draw(final ScaledGraphics g) {
        if (GuardedAccessors.getState(this) == 0) {
            // The source row is frame times the row height; state 0 uses 3 by 3 cells at the
            // unshifted offset.
            Board.drawSprite(g, state0Image(), 0, (SpriteAccessors.getFrame(this) * 3), 3, 3, 0, SpriteAccessors.getOffsetX(this), SpriteAccessors.getOffsetY(this), 0);
        } else if (GuardedAccessors.getState(this) == 1) {
            // For example, frame 2 gives a source row of 2 × 20 = 40, which selects a 20 by 20
            // cell.
            Board.drawSprite(g, state1Image(), 0, (SpriteAccessors.getFrame(this) * 20), 20, 20, 0, SpriteAccessors.getOffsetX(this), SpriteAccessors.getOffsetY(this), 33);
        } else if (GuardedAccessors.getState(this) == 2) {
            // States 2 to 5 draw at the offset shifted by 20 and 4, with 20 as the last argument;
            // here cells are 14 wide on 15-pixel rows.
            Board.drawSprite(g, storageImage(), 0, (SpriteAccessors.getFrame(this) * 15), 14, 15, 0, SpriteAccessors.getOffsetX(this) + 20, SpriteAccessors.getOffsetY(this) + 4, 20);
        } else if (GuardedAccessors.getState(this) == 3) {
            // frame << 3 is frame × 8, so frame 3 starts at row 24.
            Board.drawSprite(g, state3Image(), 0, (SpriteAccessors.getFrame(this) << 3), 8, 8, 0, SpriteAccessors.getOffsetX(this) + 20, SpriteAccessors.getOffsetY(this) + 4, 20);
        } else if (GuardedAccessors.getState(this) == 4) {
            Board.drawSprite(g, decoderImage(), 0, (SpriteAccessors.getFrame(this) << 3), 8, 8, 0, SpriteAccessors.getOffsetX(this) + 20, SpriteAccessors.getOffsetY(this) + 4, 20);
        } else if (GuardedAccessors.getState(this) == 5) {
            // A state outside 0 to 5 draws nothing.
            Board.drawSprite(g, state5Image(), 0, (SpriteAccessors.getFrame(this) * 14), 14, 14, 0, SpriteAccessors.getOffsetX(this) + 20, SpriteAccessors.getOffsetY(this) + 4, 20);
        }
    }

    public static void clears() {
    }
}
