package main;

/** Static forwarders used by Dispatcher. */
public class Mode {
    /** Fixed seed (not derived from any text). */
    public static int hashSeed() {
        return 0;
    }

    public static int getConfigValue(unnamed.Config config) {
        return config.selected;
    }

    /** Text not in the code: empty. */
    public static String getTextI() {
        return "";
    }

    /**
     * Returns the store's own array, not a copy, so writes to it change the store.
     */
    public static byte[] getBytes(unnamed.DataStore store) {
        return store.payload;
    }

    /** Text not in the code: empty. */
    public static String getTextO() {
        return "";
    }

    public static long getLongB(unnamed.TimedImage image) {
        return image.interval;
    }

    public static unnamed.Sprite getSprite(unnamed.SharedTimerCore core) {
        return core.target;
    }

    public static void reset() {
        unnamed.BitUtil.reset();
    }

    /** This client keeps no table of item definitions: none is found. */
    public static unnamed.ItemDef itemById(short key) {
        // Always null, whatever the key, so every caller needs a null path.
        return null;
    }

    /** Text not in the code: empty. */
    public static String defaultName() {
        return "";
    }

    /**
     * The count is read from the record's weight field.
     */
    public static int itemCount(unnamed.ItemRecord record) {
        return record.weight;
    }

    /** The items of the player's unit. */
    public static unnamed.RelativeTimeItem[] itemList() {
        // This is the same array that MainLookups.itemAt indexes, so changes show through both.
        return unnamed.Config.player.items;
    }

    /** Text not in the code: empty. */
    public static String modeName() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String modeText() {
        return "";
    }
}
