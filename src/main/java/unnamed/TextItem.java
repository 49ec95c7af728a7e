/*
 * Holds a display label with a weight and a font style.
 */
package unnamed;

import main.Board;

public final class TextItem {

   public String label;
   public int weight;
   BitmapFont style;

   static {
      Static.regClass(45);
      cinitclone();
   }


   /**
    * Leaves the style null and the weight at 0.
    */
   public TextItem() {}

   /**
    * Uses the default font and a weight of 20.
    */
   public TextItem(String label) {
      this.style = Board.defaultFont();
      this.label = label;
      this.weight = 20;
   }

   public TextItem(String label, BitmapFont style, int weight) {
      this.style = style;
      this.label = label;
      this.weight = weight;
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
