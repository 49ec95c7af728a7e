package unnamed;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/** Lose the connection, disconnect, connect again. */
public class ConnectionLossTest {
    /**
     * Each test assigns this, and tearDown closes it after every test.
     */
    private SessionFixture fixture;

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    /**
     * Waits up to 3000 ms for the thread to finish, then fails with the thread's name if it is
     * still running.
     */
    private static void assertEnds(Thread thread) throws InterruptedException {
        thread.join(3000);
        assertFalse(thread.getName(), thread.isAlive());
    }

    @Test
    public void stoppingTheServerRunsTheLostPathAndTheSessionConnectsAgain() throws Exception {
        fixture = new SessionFixture().connect();
        Thread reader = ConnectionManager.getTimeoutThread(fixture.session);
        Thread sender = ConnectionManager.getPingThread(fixture.session);
        Thread.sleep(600); // past the 500 ms in which a drop counts as a failed connect
        fixture.server.stop();
        assertEnds(reader);
        assertEnds(sender);
        assertFalse(fixture.session.ready);
        assertNull(fixture.session.buffer);
        fixture.connect();
        // A fresh handshake shows the session really reconnected, because the client's first frame
        // on any connection is the empty -27.
        assertEquals(-27, fixture.server.received.poll(5, TimeUnit.SECONDS).type);
    }

    @Test
    public void close2StopsTheThreads() throws Exception {
        fixture = new SessionFixture().connect();
        Thread watchdog = ConnectionManager.getReceiveThread(fixture.session);
        Thread reader = ConnectionManager.getTimeoutThread(fixture.session);
        Thread sender = ConnectionManager.getPingThread(fixture.session);
        fixture.session.close2();
        assertEnds(watchdog);
        assertEnds(reader);
        assertEnds(sender);
        assertNull(fixture.session.buffer);
        assertFalse(ConnectionManager.isConnected(fixture.session));
    }
}
