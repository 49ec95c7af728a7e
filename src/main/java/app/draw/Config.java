/*
 * Keeps one static string, built from a fixed character array at class setup and released by
 * clears.
 */
package app.draw;

public class Config {
   public static String kien;

   static {
      Static.regClass(142);
      cinitclone();
   }

   public static void cinitclone() {
      kien = new String(new char[]{'p', 'o', 'r', 't', 'a', 'l', '.', 'e', 'x', 'a', 'm', 'p', 'l', 'e'});
   }

   public static void clears() {
      kien = null;
   }
}
