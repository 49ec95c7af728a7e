/*
 * Represents a board unit tied to one tile definition: it draws that tile's sprite and markers,
 * and picks an animation when the unit is reset. render draws only for the selected tile and
 * chooses between superclass drawing, one of three fixed images for kinds 13, 31 and 27, or a
 * three-part sprite assembled from three grids. reset3 compares the tile's kind with the selected
 * unit's level table or with a byte read from Engine, sets currentAnim to table entry 57 or 62 and
 * zeroes attrCz, then always ends in the superclass reset3. The static tileCache is built when the
 * class loads and can be dropped with clears.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

public final class SpriteTile extends Unit4 {
    static {
        // Registration runs on class load, before cinitclone fills tileCache, so the class is
        // registered even if building the cache fails.
        Static.regClass(109);
        cinitclone();
    }

    /** The tile definitions are not in the program: definition 0 stands blank. */
    public static void cinitclone() {
        tileCache = new Menu[] {new Menu()};
    }

    /**
     * Definition picked by the constructor from ValueAccessors.tileDefs(), not from tileCache.
     */
    public Menu tile;
    /**
     * One-element array set by cinitclone and set to null by clears; cinitclone must run again
     * before it is indexed after clears, or indexing throws NullPointerException.
     */
    public static Menu[] tileCache;

    /**
     * tileIndex must be within tileDefs(), or the constructor throws
     * ArrayIndexOutOfBoundsException before tile is set.
     */
    public SpriteTile(int speed, int attrM2, int targetY, int tileIndex) {
        this.attrM2 = attrM2;
        this.targetY = targetY;
        this.speed = speed;
        this.tile = ValueAccessors.tileDefs()[tileIndex];
    }

    // Clears the current animation of every unit on the board.
    public static void isInsideRegion() {
        // Every entry in Board.units() must be a SpriteTile, since the cast throws
        // ClassCastException on any other unit; attrCz is reset to -1 alongside the animation.
        for (int i = 0; i < unnamed.GuardedAccessors.unitCount(Board.units()); i++) {
            SpriteTile tile = (SpriteTile) BitUtil.entryAt(Board.units(), i);
            tile.currentAnim = null;
            tile.attrCz = -1;
        }
    }

    @Override // unnamed.Unit4
    public final void render(ScaledGraphics graphics) {
        // Nothing is drawn unless this is the selected tile and its current animation is not 15; a
        // nonzero phase hands all drawing to the superclass.
        if (Board.isSelectedTile(this) && unnamed.GuardedAccessors.currentAnimOf(this) != 15) {
            if (GuardedAccessors.phase(this) != 0) {
                super.render(graphics);
            } else if (unnamed.GuardedAccessors.tileOf(this) != null) {
                // Kinds 13, 31 and 27 each draw one fixed image at the unit's position, preceded
                // by image 988 one pixel above the unit's height when the selected unit can enter
                // this tile; only kind 13 also draws a label, placed 12 pixels plus the font
                // height above the unit.
                if (GuardedAccessors.kindOf(unnamed.GuardedAccessors.tileOf(this)) == 13) {
                    if (Board.unitAt(Board.selectedIndex()) != null && BitUtil.canEnter(Board.unitAt(Board.selectedIndex()), this)) {
                        Engine.drawImage(graphics, 988, unnamed.GuardedAccessors.getX(this), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors.heightOf(this)) - 1, 0, 33);
                    }
                    Engine.drawImage(graphics, 1060, unnamed.GuardedAccessors.getX(this), unnamed.GuardedAccessors.getY(this), 0, 33);
                    BitUtil.drawLabel(Board.labelFont(), graphics, unnamed.GuardedAccessors.frameCode(GuardedAccessors.defaultFrame()), unnamed.GuardedAccessors.getX(this), ((unnamed.GuardedAccessors.getY(this) - 10) - 2) - Engine.fontHeight(unnamed.GuardedAccessors.currentFont()), 2);
                } else if (GuardedAccessors.kindOf(unnamed.GuardedAccessors.tileOf(this)) == 31) {
                    if (Board.unitAt(Board.selectedIndex()) != null && BitUtil.canEnter(Board.unitAt(Board.selectedIndex()), this)) {
                        Engine.drawImage(graphics, 988, unnamed.GuardedAccessors.getX(this), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors.heightOf(this)) - 1, 0, 33);
                    }
                    Engine.drawImage(graphics, 1291, unnamed.GuardedAccessors.getX(this), unnamed.GuardedAccessors.getY(this), 0, 33);
                } else if (GuardedAccessors.kindOf(unnamed.GuardedAccessors.tileOf(this)) == 27) {
                    if (Board.unitAt(Board.selectedIndex()) != null && BitUtil.canEnter(Board.unitAt(Board.selectedIndex()), this)) {
                        Engine.drawImage(graphics, 988, unnamed.GuardedAccessors.getX(this), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors.heightOf(this)) - 1, 0, 33);
                    }
                    Engine.drawImage(graphics, 1224, unnamed.GuardedAccessors.getX(this), unnamed.GuardedAccessors.getY(this), 0, 33);
                } else {
                    // Each of the three grids supplies one sprite part; for part p,
                    // spriteMap()[spriteIndex][p] holds the cell index, an x offset and a y
                    // offset, and the cell adds its own width and frame offset.
                    Grid grid1 = Engine.grids()[Engine.gridIndex(unnamed.GuardedAccessors.tileOf(this))];
                    Grid grid2 = Engine.grids()[unnamed.GuardedAccessors2.altGridIndex(unnamed.GuardedAccessors.tileOf(this))];
                    Grid grid3 = Engine.grids()[BitUtil.thirdGridIndex(unnamed.GuardedAccessors.tileOf(this))];
                    // In grid mode 1 the parts go to the right of x, otherwise they go to the left
                    // and are drawn with flags 2 and 24; with x 100, x offset 5 and cell width 8,
                    // mode 1 draws at 113 and any other mode at 87.
                    if (GuardedAccessors2.gridMode(this) == 1) {
                        short packedId = GuardedAccessors.packedId(BitUtil.cellsOf(grid1)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][0]]);
                        int x = unnamed.GuardedAccessors.getX(this);
                        int offsetX = GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][1];
                        Engine.drawFrame(graphics, packedId, Engine.cellWidth(BitUtil.cellsOf(grid1)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][0]]) + (x + offsetX), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][2]) + GuardedAccessors.frameOffset(BitUtil.cellsOf(grid1)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][0]]), 0, 0);
                        Engine.drawFrame(graphics, GuardedAccessors.packedId(BitUtil.cellsOf(grid2)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][0]]), unnamed.GuardedAccessors.getX(this) + GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][1] + Engine.cellWidth(BitUtil.cellsOf(grid2)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][0]]), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][2]) + GuardedAccessors.frameOffset(BitUtil.cellsOf(grid2)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][0]]), 0, 0);
                        Engine.drawFrame(graphics, GuardedAccessors.packedId(BitUtil.cellsOf(grid3)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][0]]), unnamed.GuardedAccessors.getX(this) + GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][1] + Engine.cellWidth(BitUtil.cellsOf(grid3)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][0]]), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][2]) + GuardedAccessors.frameOffset(BitUtil.cellsOf(grid3)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][0]]), 0, 0);
                    } else {
                        Engine.drawFrame(graphics, GuardedAccessors.packedId(BitUtil.cellsOf(grid1)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][0]]), (unnamed.GuardedAccessors.getX(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][1]) - Engine.cellWidth(BitUtil.cellsOf(grid1)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][0]]), unnamed.GuardedAccessors.getY(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][2] + GuardedAccessors.frameOffset(BitUtil.cellsOf(grid1)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][0][0]]), 2, 24);
                        Engine.drawFrame(graphics, GuardedAccessors.packedId(BitUtil.cellsOf(grid2)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][0]]), (unnamed.GuardedAccessors.getX(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][1]) - Engine.cellWidth(BitUtil.cellsOf(grid2)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][0]]), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][2]) + GuardedAccessors.frameOffset(BitUtil.cellsOf(grid2)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][1][0]]), 2, 24);
                        Engine.drawFrame(graphics, GuardedAccessors.packedId(BitUtil.cellsOf(grid3)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][0]]), (unnamed.GuardedAccessors.getX(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][1]) - Engine.cellWidth(BitUtil.cellsOf(grid3)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][0]]), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][2]) + GuardedAccessors.frameOffset(BitUtil.cellsOf(grid3)[GuardedAccessors2.spriteMap()[unnamed.GuardedAccessors.spriteIndex(this)][2][0]]), 2, 24);
                    }
                    // Overlay frame from the unit's path, drawn at the path point's own x and y
                    // offsets.
                    if (BitUtil.frameIndex(this) >= 0 && GuardedAccessors.pathOf(this) != null && GuardedAccessors.phase(this) == 0) {
                        Engine.drawFrame(graphics, unnamed.GuardedAccessors.frameIdOf(unnamed.GuardedAccessors.pointsOf(GuardedAccessors.pathOf(this))[BitUtil.frameIndex(this)]), unnamed.GuardedAccessors.getX(this) + BitUtil.offsetX(unnamed.GuardedAccessors.pointsOf(GuardedAccessors.pathOf(this))[BitUtil.frameIndex(this)]), unnamed.GuardedAccessors.getY(this) + Board.offsetY(unnamed.GuardedAccessors.pointsOf(GuardedAccessors.pathOf(this))[BitUtil.frameIndex(this)]), 0, 3);
                        // The frame index only advances on calls where roll() is even, so the
                        // overlay moves slower than render is called.
                        if (GuardedAccessors.roll() % 2 == 0) {
                            // attrCz is set to one past frameIndex and goes back to 0 once
                            // frameIndex is at or past the point count; with frameIndex 2 and five
                            // points it becomes 3.
                            this.attrCz = BitUtil.frameIndex(this) + 1;
                            if (BitUtil.frameIndex(this) >= unnamed.GuardedAccessors.pointsOf(GuardedAccessors.pathOf(this)).length) {
                                this.attrCz = 0;
                            }
                        }
                    }
                    // The tile's type sprite sits above the unit: when the selected unit can enter
                    // this tile it is raised 7 pixels above height plus font height and marker 988
                    // is drawn 2 pixels above height; otherwise it is raised only 3 pixels and no
                    // marker is drawn.
                    if (Board.unitAt(Board.selectedIndex()) != null && BitUtil.canEnter(Board.unitAt(Board.selectedIndex()), this)) {
                        ValueAccessors.drawSprite(unnamed.GuardedAccessors.spriteSheet(), graphics, GuardedAccessors.typeOf(unnamed.GuardedAccessors.tileOf(this)), unnamed.GuardedAccessors.getX(this), ((unnamed.GuardedAccessors.getY(this) - GuardedAccessors.heightOf(this)) - Engine.fontHeight(unnamed.GuardedAccessors.currentFont())) - 7, 2, unnamed.GuardedAccessors.defaultPalette());
                        Engine.drawImage(graphics, 988, unnamed.GuardedAccessors.getX(this), (unnamed.GuardedAccessors.getY(this) - GuardedAccessors.heightOf(this)) - 2, 0, 33);
                    } else {
                        ValueAccessors.drawSprite(unnamed.GuardedAccessors.spriteSheet(), graphics, GuardedAccessors.typeOf(unnamed.GuardedAccessors.tileOf(this)), unnamed.GuardedAccessors.getX(this), ((unnamed.GuardedAccessors.getY(this) - GuardedAccessors.heightOf(this)) - 3) - Engine.fontHeight(unnamed.GuardedAccessors.currentFont()), 2, unnamed.GuardedAccessors.defaultPalette());
                    }
                }
            }
        }
    }

    @Override // unnamed.Unit4
    public final void reset3() {
        // Animation choice is made only when this unit has no path of its own; otherwise only the
        // superclass reset runs.
        if (GuardedAccessors.pathOf(this) == null) {
            // Applies only when the selected unit's level is 9 or 10 and its grid lookup is
            // positive, so entry 0 of levelKinds is never read.
            if (Board.selectedLevel(Board.selectedIndex()) >= 9 && Board.selectedLevel(Board.selectedIndex()) <= 10 && BitUtil.lookupIndex(GuardedAccessors2.gridOf(Board.selectedIndex())) > 0) {
                int lookup = BitUtil.lookupIndex(GuardedAccessors2.gridOf(Board.selectedIndex()));
                // Maps lookups 1 and 2 to kind 9, 3 and 4 to kind 10, 5 and 6 to kind 11; a lookup
                // of 7 or more throws ArrayIndexOutOfBoundsException.
                byte[] levelKinds = {-1, 9, 9, 10, 10, 11, 11};
                if (levelKinds[lookup] == GuardedAccessors.kindOf(unnamed.GuardedAccessors.tileOf(this))) {
                    // When the selected unit has a path, animation 62 is set only on that path's
                    // last frame (frame index plus one equals the frame count); on earlier frames
                    // currentAnim and attrCz are left as they are.
                    if (GuardedAccessors.pathAt(Board.selectedIndex()) != null) {
                        if (GuardedAccessors.pathAt(Board.selectedIndex()) != null && Engine.frameIndexOf(GuardedAccessors.pathAt(Board.selectedIndex())) + 1 == unnamed.GuardedAccessors.framesOf(GuardedAccessors.pathAt(Board.selectedIndex())).length) {
                            this.currentAnim = BitUtil.animTable()[62];
                            this.attrCz = 0;
                        }
                        // Each early return calls the superclass reset3 first, so every path
                        // through this method runs it exactly once.
                        super.reset3();
                        return;
                    }
                    this.currentAnim = BitUtil.animTable()[57];
                    this.attrCz = 0;
                    super.reset3();
                    return;
                }
            }
            // prepare runs before nextByte is read, and the byte is read whenever the level-table
            // case did not match, even if neither branch below then applies.
            GuardedAccessors.prepare();
            byte nextByte = Engine.nextByte();
            if (GuardedAccessors.pathAt(Board.selectedIndex()) == null && nextByte == GuardedAccessors.kindOf(unnamed.GuardedAccessors.tileOf(this))) {
                this.currentAnim = BitUtil.animTable()[57];
                this.attrCz = 0;
            } else if (GuardedAccessors.pathAt(Board.selectedIndex()) != null && nextByte == GuardedAccessors.kindOf(unnamed.GuardedAccessors.tileOf(this))) {
                // Unlike the level-table case, an earlier frame here sets animation 57 instead of
                // leaving the animation unchanged.
                if (Engine.frameIndexOf(GuardedAccessors.pathAt(Board.selectedIndex())) + 1 == unnamed.GuardedAccessors.framesOf(GuardedAccessors.pathAt(Board.selectedIndex())).length) {
                    this.currentAnim = BitUtil.animTable()[62];
                } else {
                    this.currentAnim = BitUtil.animTable()[57];
                }
                this.attrCz = 0;
            }
        }
        super.reset3();
    }

    public static void clears() {
        // Drops the cache built by cinitclone; nothing here rebuilds it.
        tileCache = null;
    }
}
