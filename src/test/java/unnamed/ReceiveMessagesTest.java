package unnamed;

import java.io.DataInputStream;
import java.util.Random;

import org.junit.After;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/** J20: server frames reach the session's message handler deciphered. */
public class ReceiveMessagesTest {
    private SessionFixture fixture;

    @After
    public void tearDown() throws Exception {
        if (fixture != null) {
            fixture.close();
        }
    }

    private static byte[] bytesOf(Packet packet) throws Exception {
        DataInputStream in = packet.getDataInput();
        byte[] bytes = new byte[in.available()];
        in.readFully(bytes);
        return bytes;
    }

    @Test
    public void shortAndLongFramesReachTheHandler() throws Exception {
        fixture = new SessionFixture().connect();
        byte[] small = {5, -1, 0, 127};
        fixture.server.send((byte) 33, small, false);
        Packet first = fixture.nextMessage();
        assertEquals(33, first.type);
        assertArrayEquals(small, bytesOf(first));

        // a -32 long frame: 4-byte length, more than a 2-byte length holds, read in growing chunks
        byte[] big = new byte[70000];
        new Random(1).nextBytes(big);
        fixture.server.send((byte) -90, big, true);
        Packet second = fixture.nextMessage();
        assertEquals(-90, second.type);
        assertArrayEquals(big, bytesOf(second));
        // the received-bytes label was kept up to date along the way
        assertEquals(true, fixture.session.label.length() > 0);
    }
}
