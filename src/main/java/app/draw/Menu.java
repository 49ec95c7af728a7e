/*
 * Holds a count with two MenuItem arrays, items and options.
 */
package app.draw;

public final class Menu {
   public int count;
   public MenuItem[] items;
   public MenuItem[] options;

   static {
      Static.regClass(106);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public static void clears() {
   }
}
