package unnamed;

/** Static forwarders and guards of the helper threads to the screen state. */
public class UiAccessors {
    public static int statusCode() {
        return -1;
    }

    public static int phaseCode() {
        return 0;
    }

    public static int getHeader() {
        return 0x1ab64c;
    }

    public static int getTag() {
        return 0x1abd85;
    }

    public static int getMode() {
        return 0;
    }

    /** The id of the map the player is on. */
    public static int getKey() {
        return Room.currentId();
    }
}
