/*
 * Runs as a background task that sends the player an intro text and then makes six timed picks,
 * one per row of a Config's cell grid. Each pick is an index from 0 to 2, chosen from which cells
 * have a non-zero high byte. The task sends a message built from decoded text plus the name at
 * that index, then stores the index back into the Config. Every static helper is a guarded
 * accessor: it passes its value through only when a status check holds, and otherwise returns null
 * or 0. The text table is filled at class load, and clears() empties it.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class BoardTicker implements Runnable {

   /**
    * Text table read by the decode helpers; it is null after clears(), so a run after that call
    * passes null data to the decoder.
    */
   private static short[] encoded;
   /**
    * The shared grid whose cells are read and whose current selection is written on each of the
    * six passes.
    */
   private Config state;

   static {
      Static.regClass(53);
      cinitclone();
   }

   BoardTicker(Config state) {
      this.state = state;
   }

   public final void run() {
      // The offset, length and key passed to the decoder are each a count XORed with a fixed
      // constant.
      short[] data = loadShortsChecked();
      int currentKey = countOf(Engine.getCurrent());
      String intro = decodeChecked(data, countOf(TextAccessors.getCaption()) ^ 0x1aae84, countOf(UiAccessors.getHeader()) ^ 0x1ab64d, currentKey ^ 0x1aa15d);
      SystemAccessors.sendText(intro, Board.getPlayer());

      for(int row = 0; row < 6; ++row) {
         try {
            // An interruption is only reported; the loop goes on and still evaluates this row,
            // just without the full pause.
            SystemAccessors.sleep(1000L);
         } catch (InterruptedException e) {
            Engine.report(e);
         }

         byte result;
         // If the cell at offset 120 of this row is occupied, it decides the row at once as 2. For
         // row 3 that is index 150.
         if(readCellsOf(stateOfOwner(this))[120 + row * 10] >>> 24 != 0) {
            result = 2;
         } else {
            // Count the occupied cells (non-zero high byte) in both directions and pick the larger side
            byte firstCount = 0;
            byte secondCount = 0;

            byte next;
            compare: {
               int index;
               counting: {
                  // The first pass counts ten adjacent cells, row*10 through row*10+9.
                  for(index = 0; index < 10; ++index) {
                     next = firstCount;
                     if(readCellsOf(stateOfOwner(this))[index + row * 10] >>> 24 != 0) {
                        next = (byte)(firstCount + 1);
                     }

                     firstCount = next;
                  }

                  index = 0;

                  while(true) {
                     if(index >= 10) {
                        break counting;
                     }

                     next = secondCount;
                     // The second pass uses a stride of 60, so for row 1 it reads indices 10, 70,
                     // … 550. Row 5 reaches index 590, so cells must hold at least 591 entries.
                     if(readCellsOf(stateOfOwner(this))[row * 10 + index * 60] >>> 24 != 0) {
                        next = (byte)(secondCount + 1);
                     }

                     ++index;
                     secondCount = next;
                  }
               }

               next = 0;
               // A tie goes to 0. For example, counts 4 and 4 give 0, and counts 3 and 5 give 1.
               if(firstCount >= secondCount) {
                  break compare;
               }

               next = 1;
            }

            result = next;
         }

         short[] text = loadShortsChecked();
         int modeKey = countOf(UiAccessors.getMode());
         // The chosen index is used directly on the names array, which therefore needs at least
         // three entries.
         String message = TextAccessors.asString(Engine.append(new StringBuffer(decodeText(text, countOf(ValueAccessors.getTag()) ^ 0x1ab286, countOf(UiAccessors.getTag()) ^ 0x1abd84, modeKey ^ 0x1ab9c4)), GuardedAccessors.namesOf(stateOfOwner(this))[result]));
         SystemAccessors.sendText(message, Board.getPlayer());
         // The state is written only after the message is sent, so the player sees the choice
         // before the Config changes.
         setCurrent(stateOfOwner(this), result);
      }

   }

   public static Config stateOf(Object ticker) {
      // Reaches the state through stateField only when the ticker check is negative. Otherwise it
      // returns null, and run would then fail when reading cells.
      return Engine.tickerState() < 0?stateField((BoardTicker)ticker):null;
   }

   public static int sizeOf(Object value) {
      return Engine.tickerLevel() >= 0?Board.intValueOf(value):0;
   }

   public static short[] loadShorts() {
      return Engine.phaseCode() >= 0?shortData():null;
   }

   public static void cinitclone() {
      encoded = new short[]{(short)2683, (short)2646, (short)5368, (short)2635, (short)2591, (short)2642, (short)2654, (short)2716, (short)2737, (short)5151, (short)2732, (short)2808, (short)2741, (short)2745, (short)2786, (short)2808};
   }

   public static String decodeWith(Object data, int offset, int length, int key) {
      return Board.statusCode() < 0?Board.decodeAt((short[])data, offset, length, key):null;
   }

   public static String decodeChecked(Object data, int offset, int length, int key) {
      return TextAccessors.statusCode() >= 0?decodeRaw(data, offset, length, key):null;
   }

   public static int[] cellsOf(Object config) {
      return UiAccessors.statusCode() < 0?cellsField((Config)config):null;
   }

   public static void applyCurrent(Object config, byte value) {
      if(UiAccessors.phaseCode() <= 0) {
         Config.select((Config)config, value);
      }
   }

   public static void setCurrentChecked(Object config, byte value) {
      if(Engine.tickerLevel() >= 0) {
         applyCurrent((Config)config, value);
      }
   }

   /**
    * End of the loadShortsChecked → loadShorts chain; it returns the shared table itself, not a
    * copy.
    */
   public static short[] shortData() {
      return ValueAccessors.statusCode() >= 0?encoded:null;
   }

   /**
    * Outer guard of the setCurrent → setCurrentChecked → applyCurrent chain, which ends in
    * Config.select only if all three checks pass.
    */
   public static void setCurrent(Object config, byte value) {
      if(ValueAccessors.statusCode() > 0) {
         setCurrentChecked(config, value);
      }
   }

   public static int countOf(Object value) {
      return GuardedAccessors.statusCode() > 0?sizeOf(value):0;
   }

   public static short[] loadShortsChecked() {
      return Engine.stepCode() <= 0?loadShorts():null;
   }

   /**
    * Innermost step of readCellsOf → cellsOf; it hands out the live cells array of the Config.
    */
   public static int[] cellsField(Object config) {
      return StringDecoder.statusCode() <= 0?((Config)config).cells:null;
   }

   public static String decodeRaw(Object data, int offset, int length, int key) {
      return Engine.tickerLevel() <= 0?SystemAccessors.decodeAt((short[])data, offset, length, key):null;
   }

   public static int[] readCellsOf(Object config) {
      return GuardedAccessors.statusCode() >= 0?cellsOf(config):null;
   }

   public static Config stateField(Object ticker) {
      return UiAccessors.phaseCode() >= 0?((BoardTicker)ticker).state:null;
   }

   public static Config stateOfOwner(Object ticker) {
      return Board.phaseCode() >= 0?stateOf(ticker):null;
   }

   public static String decodeText(Object data, int offset, int length, int key) {
      return TextAccessors.statusCode() >= 0?decodeWith(data, offset, length, key):null;
   }

   public static void clears() {
      encoded = null;
   }
}
