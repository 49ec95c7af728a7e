package unnamed;

import javax.microedition.io.SocketConnection;

/** Socket accessors of the connect task. */
public final class SocketAccessors {

    /**
     * Takes any object. What comes back is decided by ConnectionManager.guardedSocket.
     */
    public static SocketConnection socketOf(Object session) {
        return ConnectionManager.guardedSocket(session);
    }
}
