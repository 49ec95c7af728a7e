package unnamed;

import standin.GameServerStandIn;

import static org.junit.Assert.assertTrue;

/**
 * The program's own session (ConnectionManager.getInstance(), with its own message handler)
 * connected through ConnectionTask to the stand-in game server on a free loopback port.
 */
final class SessionFixture {
    final ConnectionManager session = ConnectionManager.getInstance();
    GameServerStandIn server;

    /** Starts the stand-in and connects to it; returns once the key exchange is done. */
    SessionFixture connect() throws Exception {
        // Port 0 lets the system pick a free port.
        server = new GameServerStandIn(0, false).start();
        // The join waits up to 5 s for the connect thread. The key exchange is checked separately
        // below.
        open("socket://127.0.0.1:" + server.getPort()).join(5000);
        assertTrue("key exchanged", RunningGame.waitFor(() -> ConnectionManager.isConnected(session), 5000));
        return this;
    }

    /** Starts the connect thread, as connect() would with its own address. */
    Thread open(String url) {
        Thread connecting = new Thread(new ConnectionTask(session, url));
        connecting.start();
        return connecting;
    }

    /** Closes the session and waits for its reader to end, so that the reader closes no later connection. */
    void close() throws Exception {
        // Taken before close2 and the server stop.
        Thread reader = main.Engine.timeoutThreadOf(session);
        session.close2();
        if (server != null) {
            server.stop();
        }
        if (reader != null) {
            // Bounded, so a reader that never ends cannot hang the test run.
            reader.join(2000);
        }
    }
}
