package unnamed;

import main.Engine;

/**
 * Watchdog of a connect (class 105, brought in from app/game/ReconnectTask.java): waits 20
 * seconds and then, if the session is still connecting, starts the session's connect thread.
 */
public final class DelayedTask implements Runnable {

    private ConnectionTask session;

    static {
        // Registers class 105 before cinitclone runs; cinitclone does nothing here.
        Static.regClass(105);
        cinitclone();
    }

    public static void cinitclone() {
    }

    /**
     * Only this package can build one; the session is kept for run.
     */
    DelayedTask(ConnectionTask session) {
        this.session = session;
    }

    @Override
    public final void run() {
        try {
            // An interrupt only cuts the wait short; the check still runs.
            GuardedAccessors.sleep(20000L);
        } catch (InterruptedException ex) {
            // ignore
        }
        try {
            // The connection is looked up again after the wait, so the check sees its state at
            // that moment; any exception on this path is swallowed.
            ConnectionManager conn = connectionFromTask(sessionFromTask(this));
            // Starts the thread only if the connection is still pending once the wait is over.
            if (main.GuardedAccessors.isPending(conn)) {
                Thread rt = reconnectThread(connectionFromTask(sessionFromTask(this)));
                GuardedAccessors2.startThread(rt);
            }
        } catch (Exception ex) {
            // ignore
        }
    }

    /**
     * Gives the session only while Engine.engineA() is 0 or less, otherwise null.
     */
    public static ConnectionTask sessionFromTask(Object task) {
        if (Engine.engineA() <= 0) {
            return ((DelayedTask) task).session;
        }
        return null;
    }

    /**
     * Gives the connection only while Engine.engineB() is 0 or more, otherwise null.
     */
    public static ConnectionManager connectionFromTask(Object session) {
        if (Engine.engineB() >= 0) {
            return ConnectionTask.fieldSession((ConnectionTask) session);
        }
        return null;
    }

    /**
     * Gives the send thread only while BitUtil.bitA() is 0 or more, otherwise null.
     */
    public static Thread reconnectThread(Object connection) {
        if (BitUtil.bitA() >= 0) {
            return ConnectionManager.getSendThread((ConnectionManager) connection);
        }
        return null;
    }

    public static void clears() {
    }
}
