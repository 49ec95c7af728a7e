package unnamed;

import javax.microedition.lcdui.Display;

/** Static forwarders of the start chain in the unnamed package: the game canvas, the display and the start-up report. */
public class CanvasBridge {
    /** The game canvas, built on first use. */
    public static GameCanvas loadGameCanvas() {
        return GameCanvas.getInstance();
    }

    /** The game canvas that the App is attached to. */
    public static GameCanvas loadScreenCanvas() {
        // This is the same single instance that loadGameCanvas returns.
        return GameCanvas.getInstance();
    }

    public static void showCanvas(Display display, GameCanvas canvas) {
        main.GameMidlet.setCurrentOf(display, canvas);
    }

    public static void startThread(Thread thread) {
        // A Thread starts only once; starting the same one again throws
        // IllegalThreadStateException.
        thread.start();
    }

    /** Prints a report line to the standard output. */
    public static void report(String text) {
        System.out.println(text);
    }

    public static String decode(short[] table, int start, int length, int key) {
        // This decodes through GameMidlet.decodeStreamLabel, not the StringDecoder the other
        // forwarders use.
        return main.GameMidlet.decodeStreamLabel(table, start, length, key);
    }

    /**
     * These are fixed constants passed to decode as they stand.
     */
    public static int baseUrlStart() {
        return 0x1ac8cb;
    }

    public static int headerStart() {
        return 0x1aaf30;
    }

    public static int resultStart() {
        return 0x1ac20c;
    }

    public static int resultLength() {
        return 0x1abe41;
    }
}
