package unnamed;

import java.io.DataOutputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;

import standin.GameServerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** J3: connect, exchange the key, send frames through the queue. */
public class ConnectTest {
    private SessionFixture fixture;

    @After
    public void tearDown() throws Exception {
        if (fixture != null) {
            fixture.close();
        }
    }

    @Test
    public void keyExchangeThenQueuedFramesArriveDeciphered() throws Exception {
        fixture = new SessionFixture().connect();
        GameServerStandIn server = fixture.server;
        // the client spoke first: an empty -27, sent before any key
        GameServerStandIn.Frame hello = server.received.poll(5, TimeUnit.SECONDS);
        assertEquals(-27, hello.type);
        assertEquals(0, hello.payload.length);
        // the chained key bytes came back out as the server's key
        assertTrue(ConnectionManager.isConnected(fixture.session));
        assertArrayEquals(server.key(), fixture.session.buffer);

        Packet packet = new Packet((byte) 42);
        DataOutputStream out = packet.getDataOutput();
        out.writeInt(123456);
        out.writeUTF("stand-in");
        byte[] payload = packet.toByteArray();
        fixture.session.onMessage(packet);
        GameServerStandIn.Frame frame = server.received.poll(5, TimeUnit.SECONDS);
        assertNotNull(frame);
        assertEquals(42, frame.type);
        assertArrayEquals(payload, frame.payload);

        // -31 keeps a plain length; the stand-in reads it so, and the key stays in step after it
        Packet plain = new Packet((byte) -31);
        plain.getDataOutput().write(new byte[] {1, 2, 3});
        fixture.session.onMessage(plain);
        Packet next = new Packet((byte) 7);
        next.getDataOutput().writeShort(513);
        fixture.session.onMessage(next);
        GameServerStandIn.Frame f31 = server.received.poll(5, TimeUnit.SECONDS);
        GameServerStandIn.Frame f7 = server.received.poll(5, TimeUnit.SECONDS);
        assertEquals(-31, f31.type);
        assertTrue(Arrays.equals(new byte[] {1, 2, 3}, f31.payload));
        assertEquals(7, f7.type);
        assertArrayEquals(new byte[] {2, 1}, f7.payload);
    }

    @Test
    public void nothingListeningRunsTheFailureCallback() throws Exception {
        fixture = new SessionFixture();
        java.net.ServerSocket probe = new java.net.ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        fixture.open("socket://127.0.0.1:" + port);
        assertTrue(fixture.failed.await(5, TimeUnit.SECONDS));
        assertEquals(1, fixture.connected.getCount());
        assertFalse(fixture.session.ready);
    }
}
