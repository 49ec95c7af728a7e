/*
 * Drains a session's packet queue on its own thread. enqueue and clear reach the SyncVector
 * through SystemCalls. run() loops while Board.isRunning reports the owner as running and,
 * whenever the owner is connected, sends each queued packet through ConnectionManager.dispatch.
 * The owner and queue are read through guarded helpers that yield null or false when a probe or
 * gate fails.
 */
package unnamed;

import main.Engine;
import main.StringDecoder;
import main.Board;
import main.GuardedAccessors;

// Sends the queued packets of a session while it is connected.
public final class PacketSender2 implements Runnable {

    /**
     * Shared between the thread calling enqueue or clear and the thread inside run(); the
     * constructor creates it empty.
     */
    private SyncVector queue;

    private ConnectionManager owner;

    static {
        Static.regClass(58);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Starts no thread; the caller must run this object, as ConnectionTask does by wrapping it in
     * a new Thread.
     */
    public PacketSender2(final ConnectionManager theOwner) {
        this.owner = theOwner;
        this.queue = new SyncVector();
    }

    public static ConnectionManager guardedOwnerOf(final Object thePacketSender2) {
        if (GuardedAccessors.getMode() > 0) {
            return checkedOwner(thePacketSender2);
        }
        return null;
    }

    public static SyncVector queueOf(final Object thePacketSender2) {
        if (StringDecoder.probeH() <= 0) {
            return ((PacketSender2) thePacketSender2).queue;
        }
        return null;
    }

    public static ConnectionManager checkedOwner(final Object thePacketSender2) {
        if (Engine.probeF() <= 0) {
            return ownerOf((PacketSender2) thePacketSender2);
        }
        return null;
    }

    public static SyncVector guardedQueue(final Object thePacketSender2) {
        if (GuardedAccessors2.gateB() <= 0) {
            return queueOf((PacketSender2) thePacketSender2);
        }
        return null;
    }

    /**
     * A failed gate reads as not connected, so run() leaves packets queued and only sleeps.
     */
    public static boolean guardedConnected(final Object theConnectionManager) {
        if (GuardedAccessors2.gateA() >= 0) {
            return ConnectionManager.isConnected((ConnectionManager) theConnectionManager);
        }
        return false;
    }

    public static void guardedDispatch(final Object theConnectionManager, final Object thePacket) {
        if (Engine.probeB() < 0) {
            dispatchTo((ConnectionManager) theConnectionManager, (Packet) thePacket);
        }
    }

    public static boolean checkedConnectedFlag(final Object theConnectionManager) {
        if (GuardedAccessors2.gateB() <= 0) {
            return guardedConnected((ConnectionManager) theConnectionManager);
        }
        return false;
    }

    public static void checkedDispatch(final Object theConnectionManager, final Object thePacket) {
        if (Board.getPollState() >= 0) {
            guardedDispatch(theConnectionManager, thePacket);
        }
    }

    public static void dispatchTo(final Object theConnectionManager, final Object thePacket) {
        if (Engine.probeE() < 0) {
            ConnectionManager.dispatch((ConnectionManager) theConnectionManager, (Packet) thePacket);
        }
    }

    public static SyncVector queueFrom(final Object thePacketSender2) {
        if (BitUtil.probe() > 0) {
            return guardedQueue(thePacketSender2);
        }
        return null;
    }

    public static ConnectionManager ownerOf(final Object thePacketSender2) {
        if (Engine.probeE() <= 0) {
            return ((PacketSender2) thePacketSender2).owner;
        }
        return null;
    }

    public static boolean checkedConnected(final Object theConnectionManager) {
        if (GuardedAccessors.getMode() > 0) {
            return checkedConnectedFlag(theConnectionManager);
        }
        return false;
    }

    public final void clear() {
        SystemCalls.clearAll(queueFrom(this));
    }

    public final void enqueue(final Packet thePacket) {
        SystemCalls.enqueuePacket(queueFrom(this), thePacket);
    }

    @Override
    public final void run() {
        try {
            while (Board.isRunning(guardedOwnerOf(this))) {
                if (checkedConnected(guardedOwnerOf(this))) {
                    // The size is read again on each pass, so packets enqueued during draining are
                    // sent before the next sleep. The head is read, removed, then dispatched.
                    while (SystemCalls.sizeOf(queueFrom(this)) > 0) {
                        final Packet packet = (Packet) BitUtil.elementAt(queueFrom(this), 0);
                        SystemCalls.removeAt(queueFrom(this), 0);
                        checkedDispatch(guardedOwnerOf(this), packet);
                    }
                }
                // Sleeps 10 ms per pass whether or not anything was sent, so a disconnected owner
                // is polled about a hundred times a second.
                SystemCalls.sleepFor(10L);
            }
        } catch (InterruptedException exception) {
            // an interrupt ends the sender
        }
    }

    public static void clears() {
    }
}
