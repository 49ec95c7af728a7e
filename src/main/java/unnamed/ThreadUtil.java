package unnamed;

/**
 * Thread helpers of the automatic play tasks and their worker threads.
 */
public final class ThreadUtil {
    public static void sleep(long ms) throws InterruptedException {
        // An interrupt reaches the caller as InterruptedException.
        Thread.sleep(ms);
    }

    /** Sleeps for ms milliseconds; an interrupt ends the sleep early and stays set on the thread. */
    public static void pause(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            // The catch clears the interrupt flag; setting it again lets a loop that checks the
            // flag stop.
            Thread.currentThread().interrupt();
        }
    }
}
