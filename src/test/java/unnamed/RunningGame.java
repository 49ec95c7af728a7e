package unnamed;

import java.util.concurrent.Callable;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;

import main.App;
import main.GameMidlet;

/**
 * The game started once per JVM in MicroEmulator's headless host, in-process (system class loader,
 * memory record stores), so tests see the same statics as the running program.
 */
public final class RunningGame {
    /**
     * Read and set only inside the synchronized start, so the host is launched once per JVM.
     */
    private static boolean started;

    /**
     * Starts main.GameMidlet (once per JVM) and returns when the canvas is current and the splash has
     * handed over, so that it shows no screen over one a test shows. Options go to the host before its own.
     */
    public static synchronized void start(String... options) throws Exception {
        if (!started) {
            // Set before launching, so a launch that throws is not tried again by later tests.
            started = true;
            java.util.List<String> args = new java.util.ArrayList<String>(java.util.Arrays.asList(options));
            // The caller's options come before the host's own, and the MIDlet class comes last.
            args.addAll(java.util.Arrays.asList("--usesystemclassloader", "--rms", "memory", "main.GameMidlet"));
            org.microemu.app.Headless.main(args.toArray(new String[0]));
        }
        // Waited for on every call, even when already started, so each test class begins after the
        // splash has handed over.
        if (!waitFor(() -> display().getCurrent() == GameCanvas.instance && GameCanvas.running
                && App.currentScreen != App.ticker, 10000)) {
            throw new AssertionError("the game canvas is not current and ticking");
        }
    }

    /** The emulator's side of the game's Display: send key and pointer events, read the current Displayable. */
    public static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess(GameMidlet.instance).getDisplayAccess();
    }

    /** Polls condition every 10 ms for up to millis ms (an exception counts as false); true once it holds. */
    public static boolean waitFor(Callable<Boolean> condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        do {
            try {
                // An exception, such as a value not set yet, counts as false.
                if (condition.call()) {
                    return true;
                }
            } catch (Exception e) {
                // not there yet
            }
            Thread.sleep(10);
        } while (System.currentTimeMillis() < end);
        return false;
    }
}
