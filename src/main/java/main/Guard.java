package main;

/** Guard values read by the first-run choice screen. */
public class Guard {
    public static int level() {
        // Fixed at -1; nothing here ever changes it.
        return -1;
    }
}
