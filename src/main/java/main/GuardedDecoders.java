/*
 * Supplies fixed integers and three decoders. decodeA, decodeB and decodeD all pass their
 * arguments unchanged to StringDecoder.fromShorts, so equal arguments give equal results.
 */
package main;

/** Seeds and decoders of AppUtil's texts. */
public class GuardedDecoders {
    public static int seedF() {
        return 0x1aa756;
    }

    public static int seedG() {
        return 0x1abe74;
    }

    public static int hourMinuteLength() {
        // The XOR with 1 clears the constant's low bit, giving 0x1aab06.
        return 0x1aab07 ^ 1;
    }

    public static String decodeA(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeB(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeD(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }
}
