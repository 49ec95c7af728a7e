package unnamed;

/** Sprite sheet getters. */
public class StringDecoder2 {
    /** Sprite sheet of state 4: 8x8 frames stacked vertically; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getImage() {
        // 8 frames of 8x8 make an image 8 wide and 64 high.
        return main.App.blankImage(8, 8 * 8);
    }

    /** Sprite sheet of state 1: 20x20 frames stacked vertically; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getLargeImage() {
        // 8 frames of 20x20 make an image 20 wide and 160 high.
        return main.App.blankImage(20, 20 * 8);
    }

    /** The bullet sheet: 31x23 frames stacked vertically; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getSpriteImage() {
        // 8 frames of 31x23 make an image 31 wide and 184 high.
        return main.App.blankImage(31, 23 * 8);
    }
}
