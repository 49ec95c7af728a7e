/*
 * Copies the guarded index into the board, then draws an entry on each loop pass with a 20 ms
 * pause between draws. The draw count and arguments come from start, end and step, each passed on
 * only when a chain of global values passes its checks. Any failed check yields 0.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.StringDecoder;
import main.GuardedAccessors;

public final class SpanTask implements Runnable {
 
  private final int start;
  private final int end;
  private final int step;

  static {
    Static.regClass(170);
    cinitclone();
  }

SpanTask(final LongConstants outer, final int start, final int end, final int step) {
    
    
    
    this.start = start;
    this.end = end;
    this.step = step;
  }

@Override
public final void run() {
    GuardedAccessors.setIndex(
      GuardedAccessors.currentIndex()
    );

    Board.setIndex(
      Board.currentBoard(), 
      GuardedAccessors.currentIndex()
    );

    // The limit is checked again before each pass, so a change in the global values can end the
    // loop early. For example, start 5 with indexValue 1, boardValue 0 and engineValue -1 gives 5
    // passes, but engineValue 0 gives none.
    for (int i = 0; i < loopLimit(this); ++i) {
      GuardedAccessors2.drawEntry(
        Board.currentBoard(), 
        GuardedAccessors.currentIndex(), 
        bWhenNonPositive(this), 
        startOffset(this)
      );

      try {
        ThreadUtil.sleep(20L);
      } catch (InterruptedException e) {
        // interruption is ignored; the loop continues
      }
    }
  }

  /**
   * Returns step only when indexValue >= 0, phaseSign < 0 and phaseValue == 0, checked in that
   * order.
   */
  public static int startOffset(Object _x) {
		return (GuardedAccessors.indexValue() >= 0) ? (cWhenNeg(_x)) : (0);
	}

	public static int cWhenNeg(Object _x) {
		return (GuardedAccessors2.phaseSign() < 0) ? (cWhenZero(_x)) : (0);
	}

	/**
	 * Returns start only when indexValue > 0, boardValue >= 0 and engineValue < 0.
	 */
	public static int loopLimit(Object _x) {
		return (GuardedAccessors.indexValue() > 0) ? (aWhenNonNeg(_x)) : (0);
	}

	public static int aWhenNonNeg(Object _x) {
		return (Board.boardValue() >= 0) ? (aWhenNeg(_x)) : (0);
	}

	/**
	 * Returns end only when decoderValue <= 0, boardValue > 0 and indexValue > 0.
	 */
	public static int bWhenNonPositive(Object _x) {
		return (StringDecoder.decoderValue() <= 0) ? (bWhenPosGate(_x)) : (0);
	}

	public static int bWhenPosGate(Object _x) {
		return (Board.boardValue() > 0) ? (bWhenPos(_x)) : (0);
	}

	public static int aWhenNeg(Object _x) {
		return (Engine.engineValue() < 0) ? (((SpanTask) _x).start) : (0);
	}

	public static int bWhenPos(Object _x) {
		return (GuardedAccessors.indexValue() > 0) ? (((SpanTask) _x).end) : (0);
	}

	public static int cWhenZero(Object _x) {
		return (GuardedAccessors2.phaseValue() == 0) ? (((SpanTask) _x).step) : (0);
	}

  public static void cinitclone() {
    }
  public static void clears() {
    
    
    }

 
}
