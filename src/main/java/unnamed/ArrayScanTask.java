/*
 * Adds an entry with a count of 1 to the current board for each item of the current board unit
 * that the board deems playable, using the item's name. Any exception raised during the scan goes
 * to Engine.report and does not escape run.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;

public final class ArrayScanTask implements Runnable {

static {
    Static.regClass(141);
    cinitclone();
  }

ArrayScanTask(final LongConstants outer) {
    }

@Override
public final void run() {
  try {
    final Unit4 board = Board.currentUnit();

    // The item array is fetched again on each pass, so the bound follows whatever itemsOf returns
    // at that moment.
    for (int i = 0; i < GuardedAccessors2.itemsOf(board).length; ++i) {
      final RelativeTimeItem item = GuardedAccessors2.itemsOf(board)[i];

      if (Board.isPlayable(item)) {
        Board.addEntry(
          Board.currentBoard(), 
          GuardedAccessors.nameOf(item), 
          1
        );
      }
    }
  } catch (Exception e) {
    Engine.report(e);
  }
}
 public static void cinitclone() {
    }
  public static void clears() {
   
   }
    }
