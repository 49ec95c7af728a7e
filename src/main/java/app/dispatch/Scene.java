/*
 * Abstract scene with enter and render hooks, sharing four static SyncVector pools among all
 * scenes. cinitclone, run by the static initialiser, creates them.
 */
package app.dispatch;

public abstract class Scene {

  public static SyncVector poolA;
  public static SyncVector poolB;
  public static SyncVector poolC;
  public static SyncVector poolD;

  static {
    Static.regClass(152);
    cinitclone();
  }

  public static void cinitclone() {
    poolA = new SyncVector();
    poolB = new SyncVector();
    poolC = new SyncVector();
    poolD = new SyncVector();
  }

  public abstract void enter();

  public abstract void render(ScaledGraphics g);

  /**
   * After this, any use of the pools throws NullPointerException until cinitclone runs again.
   */
  public static void clears() {
    poolA = null;
    poolB = null;
    poolC = null;
    poolD = null;
  }
}
