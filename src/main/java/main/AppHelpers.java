/*
 * Static pass-throughs: an empty text, an int converted through GameMidlet's guarded conversion, a
 * println on a given stream, a platform request routed through GameMidlet, and a few fixed int
 * literals.
 */
package main;

/** Static forwarders of GameMidlet: text and int conversions, printing and the platform request. */
public class AppHelpers {
    public static String emptyText() {
        return "";
    }

    public static int intOf(Object value) {
        return GameMidlet.guardedInt(value);
    }

    public static void println(java.io.PrintStream stream, String text) {
        stream.println(text);
    }

    /**
     * Any ConnectionNotFoundException from GameMidlet.requestPlatform reaches the caller
     * unchanged, since nothing is caught here.
     */
    public static boolean platformRequest(GameMidlet midlet, String url) throws javax.microedition.io.ConnectionNotFoundException {
        return GameMidlet.requestPlatform(midlet, url);
    }

    public static int headerKey() {
        return 0xdda8;
    }

    public static int resultKey() {
        return 0x1ac287;
    }

    public static int openFailedStart() {
        return 0x1abec7;
    }

    public static int charsetLength() {
        return 0x1ab35d;
    }

    public static int guardLevel() {
        return 1;
    }
}
