/*
 * Holds two Animations; the field initializers create fresh ones, but the constructor always
 * replaces both with its arguments, nulls included.
 */
package app.draw;

public final class Pair {
    public Animation first = new Animation();
    public Animation second = new Animation();

    static {
        Static.regClass(175);
        cinitclone();
    }

    public static void cinitclone() {}

    public Pair(Animation first, Animation second) {
        this.first = first;
        this.second = second;
    }

    public static void clears() {}
}
