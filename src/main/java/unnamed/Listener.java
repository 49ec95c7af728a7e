package unnamed;

/**
 * Receives the commands of soft keys, buttons, timers and popups: the command id and the data the
 * command was built with.
 */
public interface Listener {
    /**
     * id picks the command; data is the object that command was built with.
     */
    void onEvent(int id, Object data);
}
