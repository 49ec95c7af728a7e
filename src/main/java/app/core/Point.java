/*
 * Mutable position with an optional size, step counter and speed, all held in public fields.
 */
package app.core;

public final class Point {
    public int x;
    public int y;
    public int width;
    public int height;
    public int stepCount = 0;
    public int speed;
    
 static {
Static.regClass(98);
cinitclone();
}
public static void cinitclone(){
}
public static void clears(){
}
public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * Same as Point(0, 0); width, height, stepCount and speed all start at 0.
     */
    public Point() {
        this.x = 0;
        this.y = 0;
    }

}
