/*
 * Abstract object that can be updated and rendered onto a GraphicsWrapper. The class also owns
 * four static Animation instances shared by every subclass: cinitclone creates them and clears
 * sets them to null.
 */
package app.core;

public abstract class StateHolder {

    public static Animation first;
    public static Animation second;
    public static Animation third;
    public static Animation fourth;

    public abstract void update();
    public abstract void render(GraphicsWrapper g);
    
 static {
Static.regClass(152);
cinitclone();
}
public static void cinitclone(){
 first = new Animation();
 second = new Animation();
 third = new Animation();
 fourth = new Animation();
}
public static void clears(){
 first = null;
 second = null;
 third = null;
 fourth = null;
}
}
