/*
 * Defers starting a session's worker thread. run sleeps twenty seconds, walks from this starter to
 * its session and from the session to its worker, asks Mode whether that worker should start, and
 * if so starts the thread made by Worker.newThread. Each static accessor first checks a global
 * state value and returns null when the check fails, so one failed check passes null down the
 * chain.
 */
package app.draw;

import main.Engine;
import main.Mode;
import main.StringDecoder;
import main.ValueAccessors;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.ThreadAccessors;

public final class DelayedStarter implements Runnable {
    /**
     * Set only by the constructor; run reads it through getSessionOfThis.
     */
    private Session session;

    public static void cinitclone() {}

    static {
        Static.regClass(105);
        cinitclone();
    }

    public static void clears() {}

    DelayedStarter(Session session) {
        this.session = session;
    }

    /**
     * Middle link of startWorkerChecked, startWorkerIfAllowed and startWorker; each link returns
     * null instead of a thread when its own check fails.
     */
    public static Thread startWorkerIfAllowed(Object workerRef) {
        return ThreadAccessors.lockLevel() <= 0 ? startWorker((Worker) workerRef) : null;
    }

    public static Thread startWorkerChecked(Object workerRef) {
        return Mode.currentMode() >= 0 ? startWorkerIfAllowed(workerRef) : null;
    }

    public static Thread startWorker(Object workerRef) {
        return StringDecoder.decoderState() <= 0 ? Worker.newThread((Worker) workerRef) : null;
    }

    public static Session getSession(Object starterRef) {
        return Engine.stateFlag() <= 0 ? readSessionField((DelayedStarter) starterRef) : null;
    }

    public static Session readSessionField(Object starterRef) {
        return ThreadAccessors.accessLevel() >= 0 ? ((DelayedStarter) starterRef).session : null;
    }

    public static Worker getWorker(Object sessionRef) {
        return Engine.readyFlag() >= 0 ? readWorkerField((Session) sessionRef) : null;
    }

    public static Session getSessionOfThis(Object starterRef) {
        return ValueAccessors.accessState() > 0 ? getSession(starterRef) : null;
    }

    public static Worker getWorkerOfThis(Object sessionRef) {
        return Mode.currentMode() >= 0 ? getWorker(sessionRef) : null;
    }

    public static Worker readWorkerField(Object sessionRef) {
        return BitUtil.bitState() >= 0 ? ((Session) sessionRef).worker : null;
    }

    /** Waits 20 seconds, then starts a thread for the session's worker if it needs one. */
    @Override
    public final void run() {
        try {
            // An interrupt only ends the wait early; the start check below still runs.
            GuardedAccessors.sleep(20000L);
        } catch (InterruptedException e) {
        }
        try {
            // The worker is looked up again for the start call through the same gated chain, and
            // any exception thrown here is swallowed so run simply ends.
            if (Mode.shouldStart(getWorkerOfThis(getSessionOfThis(this)))) {
                ThreadAccessors.start(startWorkerChecked(getWorkerOfThis(getSessionOfThis(this))));
            }
        } catch (Exception e2) {
        }
    }
}
