/*
 * Connects one session and starts the threads that serve it. run() first stores and starts a
 * receive thread built over a DelayedTask of this task, then marks the session busy and ready. It
 * opens the address with Connector.open and fills the session's socket, out and input fields from
 * that socket. It then starts one thread over the session's PacketSender2 and one over its
 * SocketReader, records the activity time, dispatches an opening packet and clears busy. Each
 * static helper casts its Object arguments and calls on to the next helper or to ConnectionManager
 * only when its probe or gate value passes its test; otherwise it returns null or does nothing.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.io.Connection;
import javax.microedition.io.InputConnection;
import javax.microedition.io.OutputConnection;
import javax.microedition.io.SocketConnection;

import javax.microedition.io.Connector;

import main.Engine;
import main.StringDecoder;
import main.Board;
import main.ValueAccessors;
import main.GuardedAccessors;

// Opens the socket of a session and starts its worker threads.
public final class ConnectionTask implements Runnable {

    /**
     * Session that run() fills in, read only through fieldSession. A null from the sessionOf chain
     * makes the field writes in run() throw, which lands in its catch block.
     */
    final ConnectionManager session;

    /**
     * Passed unchanged through guardedAddress, checkedAddress and fieldAddress, then
     * connectionFor, guardedOpen and openConnector to Connector.open. It must name a connection
     * that Connector.open accepts and that comes back as a SocketConnection.
     */
    private final String address;

    static {
        // Registers the class with Static under its number before cinitclone runs; cinitclone and
        // clears have empty bodies here.
        Static.regClass(14);
        cinitclone();
    }

    public static void cinitclone() {
    }

    public ConnectionTask(final ConnectionManager session, final String address) {
        this.session = session;
        this.address = address;
    }

    /**
     * Passes the session on only while Board.getSendState() is negative; a zero or positive state
     * gives null, and run() hands that null to SystemCalls.startThread.
     */
    public static Thread guardedReceiveThread(final Object theConnectionManager) {
        if (Board.getSendState() < 0) {
            return receiveThreadOf((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static DataInputStream guardedInputStream(final Object theSocket) throws IOException {
        if (GuardedAccessors.getMode() >= 0) {
            return checkedInputStream(theSocket);
        }
        return null;
    }

    public static void guardedSetPingThread(final Object theConnectionManager, final Object theThread) {
        if (Board.getSendState() <= 0) {
            setPingThreadOf((ConnectionManager) theConnectionManager, (Thread) theThread);
        }
    }

    public static Thread guardedPingThread(final Object theConnectionManager) {
        if (Board.getSendState() <= 0) {
            return pingThreadOf((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static Thread guardedPingOf(final Object theConnectionManager) {
        if (ValueAccessors.probeA() >= 0) {
            return guardedPingThread(theConnectionManager);
        }
        return null;
    }

    public static Thread guardedTimeoutThread(final Object theConnectionManager) {
        if (Engine.probeC() >= 0) {
            return timeoutThreadOf((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static void setLastActivityOf(final Object theConnectionManager, final long theTime) {
        if (GuardedAccessors2.gateA() >= 0) {
            ConnectionManager.setLastActivity((ConnectionManager) theConnectionManager, theTime);
        }
    }

    public static void setReceiveThreadOf(final Object theConnectionManager, final Object theThread) {
        if (Engine.probeE() < 0) {
            ConnectionManager.setReceiveThread((ConnectionManager) theConnectionManager, (Thread) theThread);
        }
    }

    public static void guardedDispatch(final Object theConnectionManager, final Object thePacket) {
        if (GuardedAccessors2.gateA() >= 0) {
            checkedDispatch(theConnectionManager, thePacket);
        }
    }

    public static void guardedSetReceiveThread(final Object theConnectionManager, final Object theThread) {
        if (GuardedAccessors2.gateB() <= 0) {
            setReceiveThreadOf((ConnectionManager) theConnectionManager, (Thread) theThread);
        }
    }

    /**
     * Requires gateA() to be exactly zero, as do guardedSetTimeout and setPingThreadOf, where most
     * gates accept a range; any other value returns null, which run() then passes to both stream
     * helpers.
     */
    public static SocketConnection guardedSocket(final Object theConnectionManager) {
        if (GuardedAccessors2.gateA() == 0) {
            return SocketAccessors.socketOf(theConnectionManager);
        }
        return null;
    }

    public static void guardedSetPing(final Object theConnectionManager, final Object theThread) {
        if (Board.getPollState() >= 0) {
            guardedSetPingThread(theConnectionManager, theThread);
        }
    }

    public static void guardedSetLastActivity(final Object theConnectionManager, final long theTime) {
        if (Board.getPollState() >= 0) {
            checkedSetLastActivity(theConnectionManager, theTime);
        }
    }

    public static void checkedSetTimeoutThread(final Object theConnectionManager, final Object theThread) {
        if (GuardedAccessors.getMode() >= 0) {
            ConnectionManager.setTimeoutThread((ConnectionManager) theConnectionManager, (Thread) theThread);
        }
    }

    /**
     * Storing the receive thread takes probeE() <= 0 here, then gateB() <= 0, then probeE() < 0 in
     * setReceiveThreadOf, so a probeE() of exactly zero passes this test but still stores nothing.
     */
    public static void checkedSetReceive(final Object theConnectionManager, final Object theThread) {
        if (Engine.probeE() <= 0) {
            guardedSetReceiveThread(theConnectionManager, theThread);
        }
    }

    /**
     * Middle link of the open chain: connectionFor needs getMode() > 0, this needs probeD() > 0,
     * and openConnector needs getPollState() > 0, all strict, so a zero from any of them leaves
     * the session's socket null.
     */
    public static Connection guardedOpen(final Object theAddress) throws IOException {
        if (Engine.probeD() > 0) {
            return openConnector((String) theAddress);
        }
        return null;
    }

    public static void setPingThreadOf(final Object theConnectionManager, final Object theThread) {
        if (GuardedAccessors2.gateA() == 0) {
            ConnectionManager.setPingThread((ConnectionManager) theConnectionManager, (Thread) theThread);
        }
    }

    /**
     * Chain used for every session access in run(): probeH() < 0 here, probeC() >= 0 in
     * guardedSessionOf, then gateA() >= 0 in fieldSession. It is evaluated afresh on each call, so
     * the probes are read again for every statement.
     */
    public static ConnectionManager sessionOf(final Object theConnectionTask) {
        if (StringDecoder.probeH() < 0) {
            return guardedSessionOf(theConnectionTask);
        }
        return null;
    }

    public static PacketSender2 sendQueueOf(final Object theConnectionManager) {
        if (ValueAccessors.probeA() >= 0) {
            return ConnectionManager.getSendQueue((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    /**
     * A SocketConnection is both an InputConnection and an OutputConnection, so the one socket
     * stored by run() serves this cast and the one in openOutputStream.
     */
    public static DataInputStream openInputStream(final Object theSocket) throws IOException {
        if (Board.getPollState() >= 0) {
            return ((InputConnection) theSocket).openDataInputStream();
        }
        return null;
    }

    public static DataOutputStream openOutputStream(final Object theSocket) throws IOException {
        if (GuardedAccessors.getMode() > 0) {
            return ((OutputConnection) theSocket).openDataOutputStream();
        }
        return null;
    }

    public static PacketSender2 guardedSendQueue(final Object theConnectionManager) {
        if (BitUtil.probe() > 0) {
            return checkedSendQueue(theConnectionManager);
        }
        return null;
    }

    public static Thread timeoutThreadOf(final Object theConnectionManager) {
        if (ValueAccessors.probeA() >= 0) {
            return ConnectionManager.getTimeoutThread((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static void dispatchPacket(final Object theConnectionManager, final Object thePacket) {
        if (StringDecoder.probeH() < 0) {
            ConnectionManager.dispatch((ConnectionManager) theConnectionManager, (Packet) thePacket);
        }
    }

    public static Thread guardedReceiveThreadMode(final Object theConnectionManager) {
        if (GuardedAccessors.getMode() >= 0) {
            return guardedReceiveThread(theConnectionManager);
        }
        return null;
    }

    public static Thread receiveThreadOf(final Object theConnectionManager) {
        if (BitUtil.probe() >= 0) {
            return ConnectionManager.getReceiveThread((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static Connection connectionFor(final Object theAddress) throws IOException {
        if (GuardedAccessors.getMode() > 0) {
            return guardedOpen(theAddress);
        }
        return null;
    }

    public static Thread guardedTimeoutOf(final Object theConnectionManager) {
        if (Engine.probeE() < 0) {
            return guardedTimeoutThread(theConnectionManager);
        }
        return null;
    }

    public static String checkedAddress(final Object theConnectionTask) {
        if (Board.probeB() >= 0) {
            return fieldAddress((ConnectionTask) theConnectionTask);
        }
        return null;
    }

    public static Thread pingThreadOf(final Object theConnectionManager) {
        if (StringDecoder.probeH() <= 0) {
            return ConnectionManager.getPingThread((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static void guardedSetTimeout(final Object theConnectionManager, final Object theThread) {
        if (GuardedAccessors2.gateA() == 0) {
            checkedSetTimeout(theConnectionManager, theThread);
        }
    }

    public static ConnectionManager fieldSession(final Object theConnectionTask) {
        if (GuardedAccessors2.gateA() >= 0) {
            return ((ConnectionTask) theConnectionTask).session;
        }
        return null;
    }

    public static void checkedSetTimeout(final Object theConnectionManager, final Object theThread) {
        if (GuardedAccessors2.gateB() <= 0) {
            checkedSetTimeoutThread((ConnectionManager) theConnectionManager, (Thread) theThread);
        }
    }

    /**
     * The SocketReader returned here becomes the Runnable of the thread that run() stores through
     * the timeout setter.
     */
    public static SocketReader guardedReceiveReader(final Object theConnectionManager) {
        if (Engine.probeE() <= 0) {
            return checkedReceiveReader(theConnectionManager);
        }
        return null;
    }

    public static String fieldAddress(final Object theConnectionTask) {
        if (StringDecoder.probeH() < 0) {
            return ((ConnectionTask) theConnectionTask).address;
        }
        return null;
    }

    public static DataOutputStream checkedOutputStream(final Object theSocket) throws IOException {
        if (GuardedAccessors2.gateA() <= 0) {
            return guardedOutputStream(theSocket);
        }
        return null;
    }

    public static void checkedSetLastActivity(final Object theConnectionManager, final long theTime) {
        if (Engine.probeC() >= 0) {
            setLastActivityOf((ConnectionManager) theConnectionManager, theTime);
        }
    }

    public static void checkedDispatch(final Object theConnectionManager, final Object thePacket) {
        if (Board.probeB() >= 0) {
            dispatchPacket((ConnectionManager) theConnectionManager, (Packet) thePacket);
        }
    }

    public static SocketReader checkedReceiveReader(final Object theConnectionManager) {
        if (Engine.probeD() > 0) {
            return receiveReaderOf((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static DataOutputStream guardedOutputStream(final Object theSocket) throws IOException {
        if (Engine.probeF() <= 0) {
            return openOutputStream((OutputConnection) theSocket);
        }
        return null;
    }

    public static PacketSender2 checkedSendQueue(final Object theConnectionManager) {
        if (Engine.probeB() < 0) {
            return sendQueueOf((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static Connection openConnector(final Object theAddress) throws IOException {
        if (Board.getPollState() > 0) {
            return Connector.open((String) theAddress);
        }
        return null;
    }

    public static DataInputStream checkedInputStream(final Object theSocket) throws IOException {
        if (Engine.probeC() >= 0) {
            return openInputStream((InputConnection) theSocket);
        }
        return null;
    }

    public static SocketReader receiveReaderOf(final Object theConnectionManager) {
        if (BitUtil.probe() > 0) {
            return ConnectionManager.getReceiveQueue((ConnectionManager) theConnectionManager);
        }
        return null;
    }

    public static ConnectionManager guardedSessionOf(final Object theConnectionTask) {
        if (Engine.probeC() >= 0) {
            return fieldSession((ConnectionTask) theConnectionTask);
        }
        return null;
    }

    public static String guardedAddress(final Object theConnectionTask) {
        if (ValueAccessors.probeA() > 0) {
            return checkedAddress(theConnectionTask);
        }
        return null;
    }

    @Override
    public final void run() {
        try {
            // The receive thread is created and stored before the socket exists; it wraps a
            // DelayedTask of this task rather than the socket, and the next line starts it.
            checkedSetReceive(sessionOf(this), new Thread(new DelayedTask(this)));
            SystemCalls.startThread(guardedReceiveThreadMode(sessionOf(this)));
            // Timestamp, busy and ready are set before Connector.open is called, so they are
            // already in place if opening fails and control moves to the catch block.
            sessionOf(this).timestamp = GuardedAccessors.currentTime();
            sessionOf(this).busy = true;
            sessionOf(this).ready = true;
            // The cast throws ClassCastException if Connector.open returns another connection
            // type; like an IOException from opening, that is caught below.
            sessionOf(this).socket = (SocketConnection) connectionFor(guardedAddress(this));
            // Output is opened before input; each call fetches the same socket again through
            // guardedSocket.
            sessionOf(this).out = checkedOutputStream(guardedSocket(sessionOf(this)));
            sessionOf(this).input = guardedInputStream(guardedSocket(sessionOf(this)));
            // The thread stored as the ping thread runs the session's PacketSender2, and the one
            // stored as the timeout thread runs its SocketReader. Both are created only after both
            // streams exist and are started just below.
            guardedSetPing(sessionOf(this), new Thread(guardedSendQueue(sessionOf(this))));
            guardedSetTimeout(sessionOf(this), new Thread(guardedReceiveReader(sessionOf(this))));
            SystemCalls.startThread(guardedPingOf(sessionOf(this)));
            SystemCalls.startThread(guardedTimeoutOf(sessionOf(this)));
            // Last activity is recorded after both threads start and before the opening packet
            // goes out.
            guardedSetLastActivity(sessionOf(this), GuardedAccessors.currentTime());
            // Sent straight through ConnectionManager.dispatch rather than queued on the
            // PacketSender2.
            guardedDispatch(sessionOf(this), new Packet((byte) -27));
            // busy is cleared only on this success path; the catch block leaves it true.
            sessionOf(this).busy = false;
            // Hands the session's pending task from Board.getPending to ValueAccessors.runTask
            // once the connection is set up.
            ValueAccessors.runTask(Board.getPending(sessionOf(this)));
        } catch (Exception exception) {
            // Any exception above, including one from a null session, socket or stream, reports
            // failure for the session, and the pending task is logged only when one exists.
            ValueAccessors.reportFailure(sessionOf(this));
            if (Board.getPending(sessionOf(this)) != null) {
                ValueAccessors.logError(Board.getPending(sessionOf(this)));
            }
        }
    }

    public static void clears() {
    }
}
