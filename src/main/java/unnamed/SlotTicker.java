/*
 * Runs once as a task that either steers toward sprite 13 or, for certain key codes, looks up a
 * slot. It then presses the stored slot on the board target, flushes, and pauses 100 ms. The
 * Config passed to the constructor is not kept.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class SlotTicker implements Runnable {

   private final int slot;

   static {
      Static.regClass(91);
      cinitclone();
   }


   SlotTicker(Config config, int slot) {
      this.slot = slot;
   }

   public final void run() {
      Sprite sprite = ValueAccessors.getSprite(13);
      int noSlot = -1;
      int slotIndex;
      // When the sprite is present and not of type 15, the index is always -1. A move happens if
      // the sprite is more than 22 pixels away on x, or failing that on y. For example, x 100
      // against a player x of 130 differs by 30, so it moves.
      if(sprite != null && SystemAccessors.getType(sprite) != 15) {
         if(ValueAccessors.abs(SystemAccessors.getX(sprite) - SystemAccessors.getX(Board.getPlayer())) > 22) {
            GuardedAccessors.moveTo(SystemAccessors.getX(sprite), SystemAccessors.getY(sprite));
            slotIndex = noSlot;
         } else {
            slotIndex = noSlot;
            if(ValueAccessors.abs(SystemAccessors.getY(sprite) - SystemAccessors.getY(Board.getPlayer())) > 22) {
               GuardedAccessors.moveTo(SystemAccessors.getX(sprite), SystemAccessors.getY(sprite));
            }
         }
      } else {
         // Without a usable sprite, only key codes 99, 103 and 134 to 137 continue; any other key
         // ends the task without a press.
         if(UiAccessors.getKey() != 99 && UiAccessors.getKey() != 103 && UiAccessors.getKey() != 134 && UiAccessors.getKey() != 135 && UiAccessors.getKey() != 136 && UiAccessors.getKey() != 137) {
            return;
         }

         // Slot 37 is tried first and slot 35 is the fallback; if both are negative, nothing is
         // pressed.
         slotIndex = Engine.findSlot(37);
         if(slotIndex < 0) {
            slotIndex = Engine.findSlot(35);
            if(slotIndex < 0) {
               return;
            }
         }
      }

      ValueAccessors.press(Board.getTarget(), slotOf(this), slotIndex);
      SystemAccessors.flush();

      try {
         SystemAccessors.sleep(100L);
      } catch (InterruptedException e) {
         Engine.report(e);
      }

   }

   public static int slotValue(Object ticker) {
      return Engine.slotGuard() > 0?readSlot((SlotTicker)ticker):0;
   }

   public static void cinitclone() {
   }

   public static int slotOf(Object ticker) {
      return StringDecoder.statusCode() < 0?slotValue(ticker):0;
   }

   public static int readSlot(Object ticker) {
      return Board.phaseCode() >= 0?((SlotTicker)ticker).slot:0;
   }

   public static void clears() {
   }
}
