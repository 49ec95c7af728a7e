package main;

/** Forwarder for the image of a cached entry. */
public class ImageAccessors {
    /**
     * Accepts any object; loadRecordImage alone decides which entries it handles.
     */
    public static javax.microedition.lcdui.Image getImage(Object entry) {
        return unnamed.ResourceCache.loadRecordImage(entry);
    }
}
