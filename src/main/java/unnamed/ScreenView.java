/*
 * Abstract screen that declares painting, a per-tick update, and key and pointer callbacks. It
 * holds no fields, so subclasses supply all of its state and behaviour.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class ScreenView {

 static {
  Static.regClass(77);
  cinitclone();
 }

 protected abstract void paint(Graphics g);
 protected abstract void update();
 protected abstract void onKeyRelease(int key);
 protected abstract void moveTo(int x, int y);
 protected abstract void onPointer(int px, int py);
 protected abstract void onRelease(int px, int py);
 protected abstract void onKey(int key);

  public ScreenView() {
 }
      public static void cinitclone() {
     }
  public static void clears() {
   
   }
   
}
