package main;

import javax.microedition.lcdui.Image;

/** Loads images from the jar's resources. */
public class Resources {
    /**
     * The image at the resource path name, or null when the jar has no such image or it cannot be
     * decoded; the callers' own null paths then run.
     */
    public static Image loadImage(String name) {
        try {
            // Errors such as OutOfMemoryError are not Exceptions, so they still propagate.
            return Image.createImage(name);
        } catch (Exception e) {
            return null;
        }
    }
}
