/*
 * Builds two static strings once, at class load. cinitclone stores an array of encoded shorts,
 * then for each string calls buildText with that array and three ints, each a fixed constant XORed
 * with a seed value that toInt converts; BitUtil.buildString produces the text. Each helper
 * returns null or 0 instead of its result when its guard check fails, and clears resets all four
 * fields.
 */
package app.game;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.Mode;

import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;

public class Text {
  public static int pr;
  private static short[] encodedShorts;
  public static String sv;
  public static String ten;

  static {
    Static.regClass(144);
    cinitclone();
  }

  public static void cinitclone() {
    encodedShorts = new short[] { (short) 2927, (short) 2927, (short) 2927, (short) 2931, (short) 2927, (short) 2920,
        (short) 2920, (short) 2931, (short) 2927, (short) 2924, (short) 2921, (short) 2931, (short) 2927,
        (short) 2926,
        (short) 2917, (short) 622, (short) 595, (short) 591, (short) 628, (short) 594, (short) 597,
        (short) 591, (short) 590, (short) 583 };
    // encodedShorts must be assigned before these calls, or getEncodedShorts hands buildText null;
    // it is fetched again before the second string, so both strings start from the same array.
    short[] encodedWordsFromGuard = getEncodedShorts();
    int seedA = toInt(Mode.seedA());
    sv = buildText(encodedWordsFromGuard, 0x6e7 ^ toInt(Engine.seedB()),
        0x1abd81 ^ toInt(GuardedAccessors.seedC()), 0x1ab2bb ^ seedA);
    short[] encodedWordsFromGuard2 = getEncodedShorts();
    int seedD = toInt(GuardedAccessors2.seedD());
    ten = buildText(encodedWordsFromGuard2, 0x1ab2ac ^ toInt(Board.seedE()),
        0x1abdaf ^ toInt(Board.seedF()), 0x1ac7c7 ^ seedD);
    pr = 14444;
  }

  public static short[] getEncodedShorts() {
    short[] sArr;
    if (Board.guardC() > 0) {
      sArr = encodedShorts;
    } else {
      sArr = null;
    }
    return sArr;
  }

  public static int toInt(Object obj) {
    int i;
    if (ValueAccessors.guardA() >= 0) {
      i = GuardedAccessors2.intOf(obj);
    } else {
      i = 0;
    }
    return i;
  }

  public static String buildText(Object obj, int a, int b, int c) {
    String decodedString;
    if (Mode.guardA() >= 0) {
      decodedString = BitUtil.buildString((short[]) obj, a, b, c);
    } else {
      decodedString = null;
    }
    return decodedString;
  }

  public static void clears() {
    pr = 0;
    encodedShorts = null;
    sv = null;
    ten = null;
  }
}
