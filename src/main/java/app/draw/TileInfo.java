/*
 * Holds one tile's position, color, type, label, description, flags, left and right bounds and
 * enabled flag, and sorts the type read through Board.getType into two ranges.
 */
package app.draw;

import main.Board;

public final class TileInfo {
   public short xPos;
   public byte color;
   public byte type;
   public String label;
   public String description;
   public byte flags;
   public short left;
   public short right;
   public boolean enabled;

   static {
      Static.regClass(118);
      cinitclone();
   }

   public static void cinitclone() {
   }

   public TileInfo(short xPos, byte color, byte type, String label, String description, byte flags, short left, short right, boolean enabled) {
      this.xPos = xPos;
      this.color = color;
      this.type = type;
      this.label = label;
      this.description = description;
      this.flags = flags;
      this.left = left;
      this.right = right;
      this.enabled = enabled;
   }

   /**
    * The range is inclusive, so values 0 through 15 match.
    */
   public final boolean isInFirstRange() {
      return Board.getType(this) >= 0 && Board.getType(this) <= 15;
   }

   /**
    * The range is inclusive, so only 23, 24 and 25 match.
    */
   public final boolean isInSecondRange() {
      return Board.getType(this) >= 23 && Board.getType(this) <= 25;
   }

   public static void clears() {
   }
}
