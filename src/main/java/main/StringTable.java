package main;

/** Static image accessors. */
public class StringTable {
    /**
     * imageOf and loadTile cast to TimedImage and throw ClassCastException for any other object.
     */
    public static javax.microedition.lcdui.Image imageOf(Object state) {
        return ((unnamed.TimedImage) state).image;
    }

    public static javax.microedition.lcdui.Image loadRecord(Object entry) {
        return ((unnamed.ImageEntry) entry).image;
    }

    public static javax.microedition.lcdui.Image loadTile(Object entry) {
        return ((unnamed.TimedImage) entry).image;
    }

    /** Sprite sheet of state 5: 14x14 frames stacked vertically; none is shipped, so a blank one stands in. */
    public static javax.microedition.lcdui.Image getImage() {
        // Width 14 and height 14 * 8 = 112 give room for eight frames.
        return App.blankImage(14, 14 * 8);
    }
}
