package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameServerStandIn;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The program's session connects, exchanges the key and sends the program's requests. */
public class ConnectTest {
    private SessionFixture fixture;

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @After
    public void tearDown() throws Exception {
        fixture.close();
    }

    @Test
    public void keyExchangeThenTheProgramsRequestsArriveDeciphered() throws Exception {
        // a chat line queued before the connection waits for the key
        Connection.instance.chat(1, "bob", "hello");
        fixture = new SessionFixture().connect();
        GameServerStandIn server = fixture.server;
        // the client spoke first: an empty -27, sent before any key
        GameServerStandIn.Frame hello = server.received.poll(5, TimeUnit.SECONDS);
        assertEquals(-27, hello.type);
        assertEquals(0, hello.payload.length);
        // the chained key bytes came back out as the server's key
        assertArrayEquals(server.key(), fixture.session.buffer);
        DataInputStream chat = payload(CreateCharacterTest.request(server), PacketSender.CHAT);
        assertEquals(1, chat.readInt());
        assertEquals("bob", chat.readUTF());
        assertEquals("hello", chat.readUTF());
        // -31 keeps a plain length; the stand-in reads it so, and the key stays in step after it
        Packet plain = new Packet((byte) -31);
        plain.getDataOutput().write(new byte[] {1, 2, 3});
        fixture.session.onMessage(plain);
        Packet next = new Packet((byte) 42);
        // writeShort is big-endian: 513 = 0x0201 goes out as {2, 1}.
        next.getDataOutput().writeShort(513);
        fixture.session.onMessage(next);
        GameServerStandIn.Frame f31 = server.received.poll(5, TimeUnit.SECONDS);
        GameServerStandIn.Frame f42 = server.received.poll(5, TimeUnit.SECONDS);
        assertEquals(-31, f31.type);
        assertTrue(Arrays.equals(new byte[] {1, 2, 3}, f31.payload));
        assertEquals(42, f42.type);
        assertArrayEquals(new byte[] {2, 1}, f42.payload);
    }

    @Test
    public void nothingListeningRunsTheFailurePath() throws Exception {
        fixture = new SessionFixture();
        // The port comes from a socket that is bound and then closed, so nothing is expected to
        // listen on it.
        java.net.ServerSocket probe = new java.net.ServerSocket(0);
        int port = probe.getLocalPort();
        probe.close();
        Thread connecting = fixture.open("socket://127.0.0.1:" + port);
        connecting.join(5000);
        assertFalse(connecting.isAlive());
        // The failure path leaves the session neither ready nor busy, which is what lets connect
        // run on it again.
        assertFalse(fixture.session.ready);
        assertFalse(fixture.session.busy);
        // the closed session connects again
        fixture.connect();
    }

    private static DataInputStream payload(GameServerStandIn.Frame frame, byte type) {
        assertEquals(type, frame.type);
        return new DataInputStream(new ByteArrayInputStream(frame.payload));
    }
}
