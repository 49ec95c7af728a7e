/*
 * Holds a titled section: a kind byte, length, start and end values, an array of cache blocks, and
 * text lines.
 */
package app.draw;

public final class Section {
   public String title;
   public byte kind;
   public int length;
   public int start;
   public int end;
   public CacheEntry[] blocks;
   public String[] lines;

   static {
      Static.regClass(81);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
