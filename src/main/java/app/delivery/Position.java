/*
 * Holds a position with size, phase and tick counters.
 */
package app.delivery;

public final class Position
{
    public int posX;
    public int posY;
    public int width;
    public int height;
    public int phase;
    public int tick;
    
    /**
     * Starts at 0,0 with phase 0. In both constructors, width, height and tick keep their default
     * of 0.
     */
    public Position() {
        super();
        this.phase = 0;
        this.posX = 0;
        this.posY = 0;
    }
    
    public Position(final int posX, final int posY) {
        super();
        this.phase = 0;
        this.posX = posX;
        this.posY = posY;
    }
    
    public static void clears() {
    }
    
    static {
        Static.regClass(98);
        cinitclone();
    }
    
    public static void cinitclone() {
    }
}
