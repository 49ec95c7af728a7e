/*
 * Ship with a position, frame, speed and dir, plus a shared static handler that clears sets to
 * null.
 */
package app.delivery;

import main.Board;
import main.Engine;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.FieldAccessors;
import unnamed.GuardedAccessors2;

public final class Ship
{
    public int x;
    public int y;
    public int frame;
    public int speed;
    public byte dir;
    public static Piece handler;
    
    /**
     * frame and dir start at 0, and speed keeps its default of 0.
     */
    public Ship(final int x, final int y) {
        super();
        this.frame = 0;
        this.dir = 0;
        this.x = x;
        this.y = y;
    }
    
    /**
     * The x bounds run from cameraX to cameraX plus screenWidth, both inclusive. The y bounds run
     * from cameraY to cameraY plus screenHeight plus 30, so cameraY 100 with height 200 accepts y
     * from 100 to 330. The current ValueAccessors entry must also be null or have a type other
     * than 8.
     */
    public final boolean isInRange() {
        return Board.getX(this) >= BitUtil.cameraX() && Board.getX(this) <= BitUtil.cameraX() + BitUtil.screenWidth() && Engine.getY(this) >= FieldAccessors.cameraY() && Engine.getY(this) <= FieldAccessors.cameraY() + Engine.screenHeight() + 30 && (ValueAccessors.current() == null || GuardedAccessors2.type(ValueAccessors.current()) != 8);
    }
    
    public static void clears() {
        Ship.handler = null;
    }
    
    static {
        Static.regClass(143);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
