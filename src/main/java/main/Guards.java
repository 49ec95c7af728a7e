/*
 * Holds two fixed guard values: state gives -1 and guardLevel gives 0.
 */
package main;

/** Guard values. */
public class Guards {
    public static int state() {
        return -1;
    }

    public static int guardLevel() {
        return 0;
    }
}
