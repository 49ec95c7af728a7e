/*
 * Holds depth, left and right ints and a Chunk; nodeName starts as ValueAccessors.defaultName()
 * for each instance.
 */
package app.game;

import main.ValueAccessors;

public final class Node
{
    public int     depth;
    public String  nodeName  = ValueAccessors.defaultName();
    public int     left;
    public int     right;
    public Chunk chunk;

    static
    {
        Static.regClass(124);
        cinitclone();
    }
    public static void cinitclone(){}
public static void clears(){}
}
