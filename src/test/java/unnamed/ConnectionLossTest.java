package unnamed;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J21: lose the connection, disconnect. */
public class ConnectionLossTest {
    private SessionFixture fixture;

    @After
    public void tearDown() throws Exception {
        if (fixture != null) {
            fixture.close();
        }
    }

    private static void assertEnds(Thread thread) throws InterruptedException {
        thread.join(3000);
        assertFalse(thread.getName(), thread.isAlive());
    }

    @Test
    public void serverClosingTheSocketRunsTheLostPath() throws Exception {
        fixture = new SessionFixture().connect();
        Thread reader = ConnectionManager.getTimeoutThread(fixture.session);
        Thread sender = ConnectionManager.getPingThread(fixture.session);
        Thread.sleep(600); // past the 500 ms in which a drop counts as a failed connect
        fixture.server.dropClient();
        assertTrue(fixture.lost.await(5, TimeUnit.SECONDS));
        assertEquals(1, fixture.failed.getCount());
        assertEnds(reader);
        assertEnds(sender);
        assertFalse(fixture.session.ready);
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
        // a close asked for by the client is no lost connection
        assertEquals(1, fixture.lost.getCount());
    }
}
