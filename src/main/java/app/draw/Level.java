/*
 * Holds the data for one level: a name and score, mode, item-count, state and layer bytes, arrays
 * of rectangles, meshes and images, a byte grid, raw data and a width.
 */
package app.draw;

import javax.microedition.lcdui.Image;

public final class Level {
   public String name;
   public int score;
   public byte mode;
   public byte itemCount;
   public byte state;
   public byte layer;
   public Rect[] sprites;
   public Mesh[] frames;
   public Image[] images;
   public byte[][] grid;
   public byte[] data;
   public short width;

   static {
      Static.regClass(7);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * Only layer is set explicitly; every other field keeps its default.
    */
   public Level() {
      this.layer = 0;
   }

   public static void clears() {
   }
}
