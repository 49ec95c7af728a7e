package main;

/** Static lookups used by Dispatcher. */
public class MainLookups {
    /**
     * Throws ArrayIndexOutOfBoundsException when index lies outside the player's item array.
     */
    public static unnamed.RelativeTimeItem itemAt(int index) {
        return unnamed.Config.player.items[index];
    }

    public static String[] listAll() {
        return unnamed.Room.names;
    }

    /**
     * True until StateAccessors.attachActor adds the actor, and that method does not call this
     * first.
     */
    public static boolean isSlotFree(unnamed.Actor2 actor) {
        return !unnamed.Config.actors.contains(actor);
    }

    /** Text not in the code: empty. */
    public static String peekText() {
        return "";
    }

    public static int lookupIndex() {
        return unnamed.Config.listIndex;
    }

    /** Text not in the code: empty. */
    public static String lookupText() {
        return "";
    }

    public static javax.microedition.lcdui.Image[] images() {
        return unnamed.UiPainter.getFrameImages();
    }
}
