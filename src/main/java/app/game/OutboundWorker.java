/*
 * Packets are appended to a per-worker queue by enqueue and taken from its head by run, which
 * loops while Board.boardRunning accepts the connection. On each pass it drains the queue only if
 * the connection reports ready and open, then sleeps. Reads of the connection and queue, the
 * readiness check and the send each go through a chain of static helpers; each link returns the
 * field or performs the call only when its guard value passes, and otherwise yields null, false or
 * nothing. The queue is shared between the run thread and callers of enqueue and flush.
 */
package app.game;

import main.Board;
import main.Engine;
import main.Mode;
import main.StringDecoder;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

// Worker for a connection's outbound packets: while the connection runs, it
// drains the queued packets and hands each to the connection, pausing 10 ms
// between passes.
public final class OutboundWorker implements Runnable {

    private Connection2 connection;
    /**
     * Created once in the constructor. Packets are appended at the tail and taken from index 0, so
     * they leave in the order they were enqueued.
     */
    private SyncVector queue;

    static {
        Static.regClass(58);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public OutboundWorker(Connection2 connection) {
        this.connection = connection;
        this.queue = new SyncVector();
    }

    @Override
    public final void run() {
        try {
            // The connection is looked up again on every pass rather than cached, so each check
            // goes through the guard chain.
            while (Board.boardRunning(activeConnection(this))) {
                if (hasPending(activeConnection(this))) {
                    while (GuardedAccessors.queueSize(queueOf(this)) > 0) {
                        // Reading index 0 and then removing it keeps first-in, first-out order.
                        // The loop runs until the queue size drops to zero.
                        PacketBuffer packet = (PacketBuffer) BitUtil.itemAt(queueOf(this), 0);
                        GuardedAccessors.removeAt(queueOf(this), 0);
                        deliver(activeConnection(this), packet);
                    }
                }
                // The pause runs on every pass, even when nothing was pending, so an idle worker
                // wakes only every 10 ms.
                GuardedAccessors.sleep(10L);
            }
            return;
        } catch (InterruptedException ex) {
            // interrupted: the worker stops
        }
    }

    /**
     * Returns the connection through connectionChecked and connectionField, but only when
     * Mode.modeA() is positive; otherwise null.
     */
    public static Connection2 activeConnection(Object worker) {
        if (Mode.modeA() > 0) {
            return connectionChecked(worker);
        }
        return null;
    }

    /**
     * Chain hasPending, readyToSend, connectionReady, Connection2.isOpen. Any failed guard gives
     * false, and that pass skips draining.
     */
    public static boolean hasPending(Object connection) {
        if (Mode.modeA() > 0) {
            return readyToSend(connection);
        }
        return false;
    }

    public static Connection2 connectionChecked(Object worker) {
        if (Engine.engineC() <= 0) {
            return connectionField((OutboundWorker) worker);
        }
        return null;
    }

    /**
     * Chain deliver, sendIfOpen, sendPacket, Connection2.write. Each link forwards only if its own
     * guard value passes.
     */
    public static void deliver(Object connection, Object packet) {
        if (Board.boardCheck() >= 0) {
            sendIfOpen(connection, packet);
        }
    }

    public static boolean readyToSend(Object connection) {
        if (GuardedAccessors2.guardA() < 0) {
            return connectionReady((Connection2) connection);
        }
        return false;
    }

    public static void sendIfOpen(Object connection, Object packet) {
        if (Engine.engineA() < 0) {
            sendPacket((Connection2) connection, (PacketBuffer) packet);
        }
    }

    public static boolean connectionReady(Object connection) {
        if (GuardedAccessors2.guardB() >= 0) {
            return Connection2.isOpen((Connection2) connection);
        }
        return false;
    }

    /**
     * Hands the queue to GuardedAccessors.flush. Nothing else in this class calls it.
     */
    public final void flush() {
        GuardedAccessors.flush(queueOf(this));
    }

    public final void enqueue(PacketBuffer packet) {
        GuardedAccessors.add(queueOf(this), packet);
    }

    public static Connection2 connectionField(Object worker) {
        if (Engine.engineD() <= 0) {
            return ((OutboundWorker) worker).connection;
        }
        return null;
    }

    public static void sendPacket(Object connection, Object packet) {
        if (Engine.engineD() < 0) {
            Connection2.write((Connection2) connection, (PacketBuffer) packet);
        }
    }

    /**
     * Chain queueOf, queueChecked, queueField. It yields the queue field only when all three
     * guards pass; otherwise it yields null.
     */
    public static SyncVector queueOf(Object worker) {
        if (BitUtil.bitA() > 0) {
            return queueChecked(worker);
        }
        return null;
    }

    public static SyncVector queueChecked(Object worker) {
        if (GuardedAccessors2.guardA() < 0) {
            return queueField((OutboundWorker) worker);
        }
        return null;
    }

    public static SyncVector queueField(Object worker) {
        if (StringDecoder.decoderA() <= 0) {
            return ((OutboundWorker) worker).queue;
        }
        return null;
    }

    public static void clears() {
    }
}
