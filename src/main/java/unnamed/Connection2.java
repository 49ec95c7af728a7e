package unnamed;

/**
 * A sink for outgoing messages: the session takes each packet it is handed and sends it in turn.
 */
public interface Connection2 {

    /**
     * GuardedAccessors.send hands each packet here as it is.
     */
    void onMessage(Packet packet);
}
