/*
 * Holds an actor's position with a count, a timer and a state byte, and tests whether the actor
 * lies inside the current view.
 */
package app.draw;

import main.Board;
import main.Engine;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.ViewAccessors;

public final class Actor {
   public int x;
   public int y;
   public int count;
   public int timer = 0;
   public byte state = 0;
   public static Piece scene;

   static {
      Static.regClass(143);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public Actor(int x, int y) {
      this.x = x;
      this.y = y;
   }

   /**
    * The bounds test uses the coordinates read through Board.actorX and Engine.actorY and is
    * inclusive, so a point exactly on an edge counts as visible. The bottom edge gets 30 extra
    * units, and when a current map exists with tile type 8, this returns false whatever the
    * position.
    */
   public final boolean isOnScreen() {
      return !(Board.actorX(this) < BitUtil.screenLeft())
         && !(Board.actorX(this) > BitUtil.screenLeft() + BitUtil.screenWidth())
         && !(Engine.actorY(this) < ViewAccessors.screenTop())
         && !(Engine.actorY(this) > ViewAccessors.screenTop() + Engine.screenHeight() + 30)
         && (ValueAccessors.getMap() == null || GuardedAccessors2.tileTypeOf(ValueAccessors.getMap()) != 8);
   }

   /**
    * Drops the shared static scene reference.
    */
   public static void clears() {
      scene = null;
   }
}
