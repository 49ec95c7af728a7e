/*
 * Supplies fixed integer values and two text decoders; both decoders pass their table, start,
 * length and key unchanged to StringDecoder.fromShorts, so they return identical text for
 * identical arguments.
 */
package unnamed;

import main.StringDecoder;

/**
 * Static forwarders of app.core.GeoMath (class 11): text decoders and the starts, lengths and keys
 * of its time texts.
 */
public final class GuardedValues {
    public static String decodeString(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static String decodeText(short[] table, int start, int length, int key) {
        return StringDecoder.fromShorts(table, start, length, key);
    }

    public static int wideDaysAloneKey() {
        return 0x1aba51;
    }

    public static int wideDaysWideHoursTailStart() {
        return 0x1aba4c;
    }

    public static int narrowDaysNarrowHoursLeadLength() {
        // The result is the literal with its lowest bit flipped, worked out at each call.
        return 0x1aab20 ^ 1;
    }

    public static int wideHoursNarrowMinutesLeadStart() {
        return 0x1aa74b;
    }

    public static int wideHoursWideMinutesLeadStart() {
        return 0x1ac9ba;
    }

    public static int wideMinutesWideSecondsLeadLength() {
        // Flips the lowest bit of the literal, as the narrow lead length does.
        return 0x1aa742 ^ 1;
    }

    public static int narrowSecondsLeadKey() {
        return 0x1ab0ba;
    }
}
