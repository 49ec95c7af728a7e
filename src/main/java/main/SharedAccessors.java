package main;

/** Static forwarders used by Dispatcher. */
public class SharedAccessors {
    /** Keeps the configuration screen as the current one. */
    public static void saveConfig(unnamed.Config config) {
        App.current = config;
    }

    public static void loadConfig(unnamed.Config config) {
        config.update();
    }

    public static byte[][] getFrames(unnamed.SpriteAnimation animation) {
        return animation.rows;
    }

    /**
     * Returns the page's type field.
     */
    public static int pageIndex(unnamed.PageTable page) {
        return page.type;
    }

    public static void stepMover(unnamed.BaseMover mover) {
        mover.handleAction();
    }

    /** Text not in the code: empty. */
    public static String readModeName() {
        return "";
    }

    /**
     * ValueAccessors.setIndex writes this same App.state.
     */
    public static int readModeValue() {
        return App.state;
    }

    /** Text not in the code: empty. */
    public static String readMode() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String readNoteB() {
        return "";
    }

    /**
     * Prints the trace only; the error is not rethrown, so the caller carries on.
     */
    public static void sendError(Throwable error) {
        error.printStackTrace();
    }
}
