/*
 * Builds two static strings at class setup by passing a shared short table, offsets, lengths and
 * keys through BitUtil.buildChars, and sets a fixed integer beside them. Each helper returns its
 * normal result only when a runtime flag allows it and otherwise yields null or 0, so the strings
 * come out as intended only when those flags permit.
 */
package app.draw;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.ViewAccessors;

public class Labels {
   public static int pr;
   private static short[] shorts;
   public static String sv;
   public static String ten;

   static {
      Static.regClass(144);
      cinitclone();
   }

   public static void cinitclone() {
      shorts = new short[]{2927, 2927, 2927, 2931, 2927, 2920, 2920, 2931, 2927, 2924, 2921, 2931, 2927, 2926, 2917, 622, 595, 591, 628, 594, 597, 591, 590, 583};
      // Both strings are decoded from the shared short table with runtime keys.
      short[] table = shortsOf();
      int seed = intOf(GuardedAccessors.getSeedA());
      // The offset, length and key arguments are each a constant XORed with a value read at
      // runtime, so which slice of the table is used is fixed only once those values are known.
      sv = buildString(table, 0x6e7 ^ intOf(Engine.keyOne()), 0x1abd81 ^ intOf(ViewAccessors.keyTwo()), 0x1ab2bb ^ seed);
      short[] table2 = shortsOf();
      int seed2 = intOf(GuardedAccessors2.keyFive());
      ten = buildString(table2, 0x1ab2ac ^ intOf(Board.keyThree()), 0x1abdaf ^ intOf(Board.keyFour()), 0x1ac7c7 ^ seed2);
      pr = 14444;
   }

   /**
    * Returns the table only while Board's guard is positive; a null result is passed on to
    * buildString.
    */
   public static short[] shortsOf() {
      return Board.getGuard() > 0 ? shorts : null;
   }

   /**
    * Yields 0 instead of converting when ValueAccessors' flag F is negative.
    */
   public static int intOf(Object obj) {
      return ValueAccessors.getFlagF() >= 0 ? GuardedAccessors2.toInt(obj) : 0;
   }

   public static String buildString(Object table, int offset, int length, int key) {
      return GuardedAccessors.getFlagG() >= 0 ? BitUtil.buildChars((short[])table, offset, length, key) : null;
   }

   /**
    * After this runs, shortsOf returns null even when the guard is positive.
    */
   public static void clears() {
      pr = 0;
      shorts = null;
      sv = null;
      ten = null;
   }
}
