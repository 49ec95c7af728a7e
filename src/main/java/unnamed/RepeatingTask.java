package unnamed;

/**
 * The reconnect loop that ConnectionManager.start() runs: while ConnectionManager.closing is set
 * it connects the session again to the last address whenever it is neither connected nor
 * connecting, then waits until start() wakes it (notifyWaiters) or shutdown() ends it.
 */
public final class RepeatingTask implements Runnable {

    private final ConnectionManager session;

    RepeatingTask(ConnectionManager session) {
        this.session = session;
    }

    @Override
    public final void run() {
        // The loop runs only while closing is set; once it is cleared, the loop ends after the
        // current wait.
        while (ConnectionManager.closing) {
            // Skips the connect while the session is active or pending, so attempts never overlap;
            // with no address there is nothing to reconnect to.
            if (!main.Board.isActive(session) && !main.GuardedAccessors.isPending(session)
                    && ConnectionManager.address != null) {
                session.connect(ConnectionManager.address, ConnectionManager.port);
            }
            ConnectionManager.waitFor(0L);
        }
    }
}
