/*
 * Tracks a mover's x position, current and base y, a moving flag and a hit limit.
 */
package app.delivery;

import unnamed.Static;

public final class Mover
{
    public int posX;
    public int posY;
    public int baseY;
    public boolean moving;
    public int maxHits;
    
    /**
     * posY starts equal to baseY and moving starts false. maxHits is always 3, whatever the
     * arguments.
     */
    public Mover(final int posX, final int baseY) {
        super();
        this.maxHits = 3;
        this.posX = posX;
        this.baseY = baseY;
        this.posY = baseY;
        this.moving = false;
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(126);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
