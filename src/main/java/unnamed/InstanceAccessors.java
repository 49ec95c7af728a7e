/*
 * Forwards to CountdownForm and StringDecoder: returns the current CountdownForm, decodes text
 * through StringDecoder.fromShorts or CountdownForm.decodeAlternate, and supplies a fixed key.
 */
package unnamed;

/** Static forwarders used by the countdown form. */
public class InstanceAccessors {
    public static int keyQ() {
        return 0x1ac5b3;
    }

    public static String decodeShort(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static CountdownForm currentInstance() {
        return CountdownForm.instanceField();
    }

    public static String decodeCommand(short[] table, int start, int length, int key) {
        return CountdownForm.decodeAlternate(table, start, length, key);
    }
}
