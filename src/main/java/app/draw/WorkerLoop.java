/*
 * Feeds queued streams to one worker from a dedicated loop. Callers add streams with enqueue or
 * drop them all with clearQueue. run checks on each pass that the worker is active. When canDrain
 * allows, it removes streams from the front of the queue and dispatches each one, then sleeps 10
 * ms. Field reads and dispatch go through static helpers that each check a global state value and
 * yield null or false, or do nothing, when the check fails.
 */
package app.draw;

import main.Board;
import main.Engine;
import main.Mode;
import main.StringDecoder;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.ThreadAccessors;

public final class WorkerLoop implements Runnable {
    /**
     * Created empty by the constructor; streams are taken from index 0, so the oldest is
     * dispatched first.
     */
    private ObjectList queue;
    private Worker worker;

    public static void cinitclone() {}

    static {
        Static.regClass(58);
        cinitclone();
    }

    public static void clears() {}

    public WorkerLoop(Worker parentWorker) {
        this.worker = parentWorker;
        queue = new ObjectList();
    }

    public static Worker workerIfEnabled(Object loopRef) {
        return Mode.currentMode() > 0 ? workerChecked(loopRef) : null;
    }

    public static ObjectList readQueue(Object loopRef) {
        return StringDecoder.decoderState() <= 0 ? ((WorkerLoop) loopRef).queue : null;
    }

    public static ObjectList readQueueChecked(Object loopRef) {
        return ThreadAccessors.lockLevel() < 0 ? readQueue((WorkerLoop) loopRef) : null;
    }

    public static Worker workerChecked(Object loopRef) {
        return Engine.accessFlag() <= 0 ? readWorker((WorkerLoop) loopRef) : null;
    }

    public static boolean isWorkerRunning(Object workerRef) {
        if (ThreadAccessors.accessLevel() >= 0) {
            boolean ready = Worker.isReady((Worker) workerRef);
            return ready;
        }
        return false;
    }

    public static void dispatchIfReady(Object workerRef, Object streamRef) {
        if (Engine.stateFlag() < 0) {
            dispatchToWorker((Worker) workerRef, (Stream) streamRef);
        }
    }

    public static boolean checkRunning(Object workerRef) {
        if (ThreadAccessors.lockLevel() < 0) {
            return isWorkerRunning((Worker) workerRef);
        }
        return false;
    }

    /**
     * Entry to dispatchIfReady, then dispatchToWorker, then Worker.dispatch; if any check skips
     * the dispatch, the stream is lost, since run has already removed it from the queue.
     */
    public static void dispatchIfOpen(Object workerRef, Object streamRef) {
        if (Board.boardState() >= 0) {
            dispatchIfReady(workerRef, streamRef);
        }
    }

    public static void dispatchToWorker(Object workerRef, Object streamRef) {
        if (Engine.dispatchFlag() < 0) {
            Worker.dispatch((Worker) workerRef, (Stream) streamRef);
        }
    }

    public static ObjectList queueOf(Object loopRef) {
        return BitUtil.bitState() > 0 ? readQueueChecked(loopRef) : null;
    }

    public static Worker readWorker(Object loopRef) {
        return Engine.dispatchFlag() <= 0 ? ((WorkerLoop) loopRef).worker : null;
    }

    /**
     * True only when its own check, checkRunning's and isWorkerRunning's all pass and
     * Worker.isReady agrees; otherwise run skips draining but keeps looping.
     */
    public static boolean canDrain(Object workerRef) {
        if (Mode.currentMode() > 0) {
            return checkRunning(workerRef);
        }
        return false;
    }

    public final void clearQueue() {
        GuardedAccessors.clear(queueOf(this));
    }

    public final void enqueue(Stream stream) {
        GuardedAccessors.add(queueOf(this), stream);
    }

    /** Hands queued streams to the worker while it stays active, polling every 10 ms. */
    @Override
    public final void run() {
        while (true) {
            try {
                if (Board.isActive(workerIfEnabled(this))) {
                    if (canDrain(workerIfEnabled(this))) {
                        // The size is read again on each pass, so streams enqueued while draining
                        // are handled in the same drain.
                        while (GuardedAccessors.size(queueOf(this)) > 0) {
                            Stream stream = (Stream) BitUtil.get(queueOf(this), 0);
                            GuardedAccessors.remove(queueOf(this), 0);
                            dispatchIfOpen(workerIfEnabled(this), stream);
                        }
                    }
                    // The pause runs whether or not anything was drained, so an active but idle
                    // worker is polled about a hundred times a second.
                    GuardedAccessors.sleep(10L);
                } else {
                    return;
                }
            } catch (InterruptedException e) {
                // Only an interrupt is caught; any other exception leaves run and ends the loop.
                return;
            }
        }
    }
}
