/*
 * Abstract screen contract: subclasses supply per-tick update, painting, and handlers for key
 * press and release, pointer press and release, and drag.
 */
package app.draw;

import javax.microedition.lcdui.Graphics;

public abstract class BaseScreen {
  // registers the class with the runtime, then runs the static setup
  static {
    Static.regClass(77);
    cinitclone();
  }

  /**
   * Empty, so loading the class does only the registration call.
   */
  public static void cinitclone() {}

  protected abstract void update();
  protected abstract void paint(Graphics pG);
  protected abstract void handleKey(int keyCode);
  protected abstract void handleKeyRelease(int keyCode);
  protected abstract void handlePointer(int x, int y);
  protected abstract void handlePointerRelease(int x, int y);
  protected abstract void handleDrag(int x, int y);

  public static void clears() {}
}
