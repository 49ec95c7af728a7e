/*
 * Holds two strings, sv and ten, built when the class loads from the short array in shortData,
 * plus the int pr. cinitclone fills shortData first because loadShortData hands it to decodeString
 * for each string. clears nulls the references and zeroes pr.
 */
package unnamed;

import main.Bridge;
import main.Dispatch;
import main.Gateway;
import main.Relay;

public class StringHolder {
    public static int pr;
    private static short[] shortData;
    public static String sv;
    public static String ten;

    static {
        Static.regClass(144);
        cinitclone();
    }

    public static void cinitclone() {
        shortData = new short[] {2927, 2927, 2927, 2931, 2927, 2920, 2920, 2931, 2927, 2924,
                2921, 2931, 2927, 2926, 2917, 622, 595, 591, 628, 594, 597, 591, 590, 583};
        short[] encoded = loadShortData();
        int encodedSize = decodeInt(Gateway.getTokenA());
        int baseLine = 0x6e7 ^ decodeInt(Bridge.getKeyC());
        int seedMask = 0x1abd81 ^ decodeInt(Forwarder.getKeyD());
        // Each string is built from the data and three ints. Each int is a decodeInt result XORed
        // with its own constant.
        sv = decodeString(encoded, baseLine, seedMask, 0x1ab2bb ^ encodedSize);

        short[] encoded2 = loadShortData();
        int encodedSize2 = decodeInt(Conduit.getKeyE());
        int baseLine2 = 0x1ab2ac ^ decodeInt(Dispatch.keyA());
        int seedMask2 = 0x1abdaf ^ decodeInt(Dispatch.keyB());
        ten = decodeString(encoded2, baseLine2, seedMask2, 0x1ac7c7 ^ encodedSize2);
        pr = 14444;
    }

    public static short[] loadShortData() {
        // Returns null rather than the array when Dispatch.dataLength() is not positive.
        return Dispatch.dataLength() > 0 ? shortData : null;
    }

    public static int decodeInt(Object source) {
        // Yields 0 instead of a size when Relay.countA() is negative.
        return Relay.countA() >= 0 ? Conduit.sizeOf(source) : 0;
    }

    public static String decodeString(Object encoded, int range, int checksumMask, int baseLine) {
        return Gateway.tokenB() >= 0
                ? Shim.decodeChars((short[])encoded, range, checksumMask, baseLine)
                : null;
    }

    /**
     * Resets pr to 0 and drops the array and both strings.
     */
    public static void clears() {
        pr = 0;
        shortData = null;
        sv = null;
        ten = null;
    }
}
