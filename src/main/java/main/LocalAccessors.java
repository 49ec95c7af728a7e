package main;

/** Static forwarders used by Dispatcher. */
public class LocalAccessors {
    public static int menuIndex(unnamed.MenuScreen screen) {
        return screen.selectedIndex;
    }

    public static void showConfig(unnamed.Config config) {
        config.showScreen();
    }

    /** Text not in the code: empty. */
    public static String menuCode() {
        return "";
    }

    /**
     * Zero counts as valid; only a negative first or second value fails.
     */
    public static boolean isPairValid(int first, int second) {
        return first >= 0 && second >= 0;
    }

    /** Text not in the code: empty. */
    public static String textB() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String textD() {
        return "";
    }

    /**
     * This only flushes; an IOException becomes a RuntimeException that keeps just its text.
     */
    public static void writeOut(java.io.OutputStream out) {
        try {
            out.flush();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    /**
     * Reads and discards one byte; a return of -1 at end of stream is ignored.
     */
    public static void readIn(java.io.InputStream in) {
        try {
            in.read();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e.toString());
        }
    }
}
