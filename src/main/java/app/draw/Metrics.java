/*
 * Keeps fixed layout numbers as static fields, which are set at class setup and zeroed by clears.
 */
package app.draw;

public final class Metrics {
   public static int marginLeft;
   public static int marginTop;
   public static int lineHeight;
   public static int buttonWidth;
   public static int buttonHeight;
   public static int iconSize;
   public static int gap;
   public static int border;

   static {
      Static.regClass(121);
      cinitclone();
   }

   /**
    * The values are plain assignments, so calling this again after clears restores the same
    * numbers, for example lineHeight back to 24.
    */
   public static void cinitclone() {
      marginLeft = 17;
      marginTop = 20;
      lineHeight = 24;
      buttonWidth = 33;
      buttonHeight = 36;
      iconSize = 40;
      gap = 3;
      border = 6;
      int[] scratchA = new int[4];
      int[] scratchB = new int[4];
      int[] colors = new int[]{5614318, 4751608, 1052688, 2081781, 2081781, 0, 10541304, 2526662, 1513480, 16760764, 0, 1285290, 1285290, 0, 4882101, 3018762, 4352644};
   }

   /**
    * Any layout read after this and before cinitclone runs again sees 0 for every margin and size.
    */
   public static void clears() {
      marginLeft = 0;
      marginTop = 0;
      lineHeight = 0;
      buttonWidth = 0;
      buttonHeight = 0;
      iconSize = 0;
      gap = 0;
      border = 0;
   }
}
