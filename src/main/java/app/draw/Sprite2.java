/*
 * Holds one sprite's name, layer, frame position, index, path, item list, offset and delay, and
 * records its creation time.
 */
package app.draw;

import main.GuardedAccessors;
import main.ValueAccessors;

public final class Sprite2 {
   public String name;
   public byte layer;
   public short frameX;
   public short frameY;
   public int index;
   public String path;
   public ObjectList items;
   public int offset;
   public int delay;
   public long startTime;

   static {
      Static.regClass(95);
      cinitclone();
   }

   public static void cinitclone() {
   }

   /**
    * The defaults written first are all overwritten by the parameters, so a null name, path or
    * items argument leaves that field null. startTime is taken from GuardedAccessors.currentTime
    * when the object is built.
    */
   public Sprite2(String name, byte layer, short frameX, short frameY, int index, String path, ObjectList items, int offset, int delay) {
      this.name = ValueAccessors.emptyString();
      this.index = -1;
      this.path = ValueAccessors.emptyString();
      this.items = new ObjectList();
      this.offset = -1;
      this.delay = -1;
      this.name = name;
      this.frameX = frameX;
      this.frameY = frameY;
      this.index = index;
      this.path = path;
      this.items = items;
      this.offset = offset;
      this.delay = delay;
      this.startTime = GuardedAccessors.currentTime();
      this.layer = layer;
   }

   public static void clears() {
   }
}
