package unnamed;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import standin.GameServerStandIn;

import static org.junit.Assert.assertTrue;

/**
 * A session connected through ConnectionTask to the stand-in game server on a free loopback port,
 * with a message handler that records what SocketReader and ConnectionTask hand it.
 */
final class SessionFixture implements DescriptorHolder {
    final BlockingQueue<Packet> messages = new LinkedBlockingQueue<Packet>();
    final CountDownLatch connected = new CountDownLatch(1);
    final CountDownLatch failed = new CountDownLatch(1);
    final CountDownLatch lost = new CountDownLatch(1);
    final ConnectionManager session = new ConnectionManager();
    GameServerStandIn server;

    SessionFixture() {
        session.session = this;
    }

    /** Starts the stand-in and connects to it; returns once the key exchange is done. */
    SessionFixture connect() throws Exception {
        server = new GameServerStandIn(0, false).start();
        open("socket://127.0.0.1:" + server.getPort());
        assertTrue("connected", connected.await(5, TimeUnit.SECONDS));
        long end = System.currentTimeMillis() + 5000;
        while (!ConnectionManager.isConnected(session) && System.currentTimeMillis() < end) {
            Thread.sleep(5);
        }
        return this;
    }

    void open(String url) {
        new Thread(new ConnectionTask(session, url)).start();
    }

    Packet nextMessage() throws InterruptedException {
        return messages.poll(5, TimeUnit.SECONDS);
    }

    void close() throws Exception {
        session.close2();
        if (server != null) {
            server.stop();
        }
    }

    public void onMessage(Packet packet) {
        messages.add(packet);
    }

    public void onConnectOK() {
        connected.countDown();
    }

    public void onConnectionFail() {
        failed.countDown();
    }

    public void onDisconnected() {
        lost.countDown();
    }
}
