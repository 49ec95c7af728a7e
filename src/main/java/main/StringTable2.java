package main;

/** Sprite sheet getter. */
public class StringTable2 {
    /** Sprite sheet of state 2: 14x15 frames stacked vertically; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getImage() {
        // Height 15 * 8 = 120 gives room for eight 15-pixel frames.
        return App.blankImage(14, 15 * 8);
    }
}
