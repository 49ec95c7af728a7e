/*
 * Sleeps 20 seconds, then looks up the session's connection. If Mode.isActive accepts it, the task
 * builds a thread with Connection2.createThread and starts it. Lookups pass through chains of
 * static helpers; each returns its field or result only when its guard value passes, and otherwise
 * returns null. Any interruption or exception is swallowed, so the task always ends without
 * throwing.
 */
package app.game;

import main.Engine;
import main.Mode;
import main.StringDecoder;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

// Runnable that waits 20 seconds and then, if the session's connection is
// still active, starts a new connection thread for it.
public final class ReconnectTask implements Runnable {

    /**
     * Set once at construction; the task reads only this session's connection.
     */
    private Session session;

    static {
        Static.regClass(105);
        cinitclone();
    }

    public static void cinitclone() {
    }

    ReconnectTask(Session session) {
        this.session = session;
    }

    @Override
    public final void run() {
        try {
            // An interrupt cuts the wait short, but the reconnect check below still runs.
            GuardedAccessors.sleep(20000L);
        } catch (InterruptedException ex) {
            // ignore
        }
        try {
            Object conn = connectionFromTask(sessionFromTask(this));
            if (Mode.isActive(conn)) {
                // The connection is fetched again through the same chain instead of reusing conn,
                // so both lookups must pass their guards.
                Thread rt = reconnectThread(connectionFromTask(sessionFromTask(this)));
                GuardedAccessors2.startThread(rt);
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Chain sessionFromTask, sessionOrNull, sessionField. It yields the stored session only when
     * all three guards pass.
     */
    public static Session sessionFromTask(Object task) {
        if (ValueAccessors.valueA() > 0) {
            return sessionOrNull(task);
        }
        return null;
    }

    /**
     * Despite the name, this takes the session. It reaches Session.connection through
     * connectionOrNull and connectionFromSession.
     */
    public static Connection2 connectionFromTask(Object session) {
        if (Mode.modeA() >= 0) {
            return connectionOrNull(session);
        }
        return null;
    }

    public static Connection2 connectionOrNull(Object session) {
        if (Engine.engineB() >= 0) {
            return connectionFromSession((Session) session);
        }
        return null;
    }

    public static Connection2 connectionFromSession(Object session) {
        if (BitUtil.bitA() >= 0) {
            return ((Session) session).connection;
        }
        return null;
    }

    public static Session sessionOrNull(Object task) {
        if (Engine.engineA() <= 0) {
            return sessionField((ReconnectTask) task);
        }
        return null;
    }

    /**
     * Chain reconnectThread, connectThread, openThread, Connection2.createThread. If any guard
     * fails it yields null instead of a thread.
     */
    public static Thread reconnectThread(Object connection) {
        if (Mode.modeA() >= 0) {
            return connectThread(connection);
        }
        return null;
    }

    public static Thread connectThread(Object connection) {
        if (GuardedAccessors2.guardA() <= 0) {
            return openThread((Connection2) connection);
        }
        return null;
    }

    public static Thread openThread(Object connection) {
        if (StringDecoder.decoderA() <= 0) {
            return Connection2.createThread((Connection2) connection);
        }
        return null;
    }

    public static Session sessionField(Object task) {
        if (GuardedAccessors2.guardB() >= 0) {
            return ((ReconnectTask) task).session;
        }
        return null;
    }

    public static void clears() {
    }
}
