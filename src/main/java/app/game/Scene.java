/*
 * Abstract base for scenes with enter and render on ScaledGraphics, plus four static SyncVectors
 * shared by every scene.
 */
package app.game;

public abstract class Scene
{
    public static SyncVector sceneA;
    public static SyncVector sceneB;
    public static SyncVector sceneC;
    public static SyncVector sceneD;

    public abstract void enter();

    public abstract void render(ScaledGraphics g);

    static
    {
        Static.regClass(152);
        cinitclone();
    }
    public static void cinitclone()
    {
        sceneA = new SyncVector();
        sceneB = new SyncVector();
        sceneC = new SyncVector();
        sceneD = new SyncVector();
    }
/**
 * Nulls all four vectors; they stay null until cinitclone runs again.
 */
public static void clears(){sceneA=sceneB=sceneC=sceneD=null;}
}
