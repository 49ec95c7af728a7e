/*
 * Turns pointer presses, drags and releases into scrolling along one axis and into a picked item
 * index; the vertical field selects the y or the x branch of each method. configure stores the
 * area and the scroll limits. computeMove, run per input step, writes drag offsets, tap or
 * long-press selections and a fling velocity. update, called separately, carries a fling and eases
 * the shown offsets toward their targets, which drawFrame and drawRect apply as a graphics
 * translation. State is read back mostly through static accessors on other classes, and a block of
 * static readers exposes private fields behind guard checks.
 */
package unnamed;

import main.Bridge;
import main.Channel;
import main.Gateway;
import main.Probe;
import main.Relay;

public final class ListScroller
{
  /**
   * Shared instance slot; the only shown writer is clears, which sets it to null.
   */
  public static ListScroller instance;
  // last pointer positions, newest first
  private int[] buffer = new int[3];
  /**
   * Set true when a press starts inside the area and cleared on release; both computeMove and
   * update branch on the value read through Toggle.doneOf.
   */
  private boolean done;
  /**
   * Recorded at press start as whether a fling was still running; while set, taps, long presses
   * and new flings are not produced on release.
   */
  private boolean busy;
  /**
   * Fling speed in hundredths of a pixel per update step; only 0, 1000 or -1000 are written by
   * computeMove, and update decays it.
   */
  private int velocity;
  /**
   * velocityTarget and flagsTarget form the easing pair for the horizontal offsets, and
   * scrollVelocity and flags the pair for the vertical ones.
   */
  private int velocityTarget;
  private int scrollVelocity;
  /**
   * Selected item index, or -1 for none; any pointer movement during a drag resets it to -1.
   */
  private int bestIndex;
  /**
   * In horizontal mode scrollY is the clamped target offset and scrollX the shown offset; in
   * vertical mode scrollYTarget and scrollXTarget play those roles.
   */
  private int scrollY;
  public int scrollX;
  /**
   * configure stores its viewportWidth and viewportHeight arguments here; computeMove uses them as
   * the area's left and top edges when turning pointer coordinates into an index.
   */
  public int contentWidth;
  public int contentHeight;
  public int itemCount;
  /**
   * padding is used as the area width and spacing as its height in the clip and in the inside-area
   * test.
   */
  public int padding;
  public int spacing;
  private boolean vertical = true;
  /**
   * In vertical mode a value above 1 is the column count of a grid, so the picked index becomes
   * row * orientation + column.
   */
  private int orientation;
  /**
   * Largest scroll offset on the y axis (extentB) and on the x axis (extentA), never below 0 after
   * configure.
   */
  private int extentB;
  private int extentA;
  private int scrollYTarget;
  public int scrollXTarget;
  /**
   * Accumulators holding the sixteenths left over by the easing step in update, always in 0..15
   * after it.
   */
  private int flags;
  private int flagsTarget;
  /**
   * Counts computeMove steps while the pointer stays pressed in a drag; above 5 a long-press
   * selection can happen.
   */
  private int repeatCount;
  /**
   * Pointer coordinate at the start of a drag; set to -1000 once a selection is made, so the
   * exact-match long-press check and the tap distance check stop matching the press point.
   */
  private int resultCode;
  
  static {
    // Registers the class with Static before running cinitclone, which is empty.
    Static.regClass(68);
    cinitclone();
  }

  public static void cinitclone() {}

  // Static field readers used by other classes; each one only reads when its guard holds.
  public static int getFlagsTarget(Object o) {
    return Bridge.mode() > 0 ? ((ListScroller) o).flagsTarget : 0;
  }

  /**
   * Each fetch reader adds a second guard and delegates to the matching get or is reader, so both
   * guards must pass; otherwise 0, false or null is returned.
   */
  public static int fetchExtentB(Object o) {
    return Bridge.phase() < 0 ? getExtentB((ListScroller) o) : 0;
  }

  public static int fetchResultCode(Object o) {
    return Relay.level() <= 0 ? getResultCode((ListScroller) o) : 0;
  }

  public static boolean fetchVertical(Object o) {
    return Relay.state() >= 0 ? isVertical((ListScroller) o) : false;
  }

  public static int getVelocity(Object o) {
    return Bridge.mode() >= 0 ? ((ListScroller) o).velocity : 0;
  }

  public static int getRepeatCount(Object o) {
    return Router.count() == 0 ? ((ListScroller) o).repeatCount : 0;
  }

  public static int fetchScrollVelocity(Object o) {
    return Relay.status() > 0 ? getScrollVelocity((ListScroller) o) : 0;
  }

  public static int[] fetchBuffer(Object o) {
    return Relay.status() >= 0 ? getBuffer((ListScroller) o) : null;
  }

  public static int fetchScrollYTarget(Object o) {
    return Relay.tier() <= 0 ? getScrollYTarget((ListScroller) o) : 0;
  }

  public static int fetchFlagsTarget(Object o) {
    return Bridge.phase() < 0 ? getFlagsTarget((ListScroller) o) : 0;
  }

  public static int getResultCode(Object o) {
    return Probe.value() <= 0 ? ((ListScroller) o).resultCode : 0;
  }

  public static int getBestIndex(Object o) {
    return Router.count() >= 0 ? ((ListScroller) o).bestIndex : 0;
  }

  public static int fetchBestIndex(Object o) {
    return Relay.tier() <= 0 ? getBestIndex((ListScroller) o) : 0;
  }

  public static int getOrientation(Object o) {
    return Toggle.position() > 0 ? ((ListScroller) o).orientation : 0;
  }

  public static boolean fetchBusy(Object o) {
    return Bridge.stage() >= 0 ? isBusy((ListScroller) o) : false;
  }

  public static int getExtentB(Object o) {
    return Toggle.position() > 0 ? ((ListScroller) o).extentB : 0;
  }

  public static int getExtentA(Object o) {
    return Probe.value() < 0 ? ((ListScroller) o).extentA : 0;
  }

  public static int fetchScrollY(Object o) {
    return Relay.state() > 0 ? getScrollY((ListScroller) o) : 0;
  }

  public static int fetchOrientation(Object o) {
    return Relay.level() <= 0 ? getOrientation((ListScroller) o) : 0;
  }

  public static int getScrollY(Object o) {
    return Router.count() <= 0 ? ((ListScroller) o).scrollY : 0;
  }

  public static boolean fetchDone(Object o) {
    return Relay.state() >= 0 ? isDone((ListScroller) o) : false;
  }

  /**
   * Returns the live array, not a copy, so a caller writing into it changes this object's pointer
   * history.
   */
  public static int[] getBuffer(Object o) {
    return Relay.rank() < 0 ? ((ListScroller) o).buffer : null;
  }

  public static boolean isDone(Object o) {
    return Probe.value() <= 0 ? ((ListScroller) o).done : false;
  }

  public static int getScrollYTarget(Object o) {
    return Gateway.index() >= 0 ? ((ListScroller) o).scrollYTarget : 0;
  }

  public static boolean isVertical(Object o) {
    return Probe.value() <= 0 ? ((ListScroller) o).vertical : false;
  }

  public static int getFlags(Object o) {
    return Toggle.position() >= 0 ? ((ListScroller) o).flags : 0;
  }

  public static int fetchRepeatCount(Object o) {
    return Bridge.phase() < 0 ? getRepeatCount((ListScroller) o) : 0;
  }

  public static int fetchExtentA(Object o) {
    return Router.order() <= 0 ? getExtentA((ListScroller) o) : 0;
  }

  public static int getVelocityTarget(Object o) {
    return Router.count() == 0 ? ((ListScroller) o).velocityTarget : 0;
  }

  public static int fetchVelocity(Object o) {
    return Bridge.stage() >= 0 ? getVelocity((ListScroller) o) : 0;
  }

  public static int fetchFlags(Object o) {
    return Bridge.phase() <= 0 ? getFlags((ListScroller) o) : 0;
  }

  public static int fetchVelocityTarget(Object o) {
    return Relay.level() <= 0 ? getVelocityTarget((ListScroller) o) : 0;
  }

  public static int getScrollVelocity(Object o) {
    return Bridge.mode() >= 0 ? ((ListScroller) o).scrollVelocity : 0;
  }

  public static boolean isBusy(Object o) {
    return Gateway.index() > 0 ? ((ListScroller) o).busy : false;
  }
  
  public static void clears() {
    instance = null;
  }
  
  /**
   * Only offsets, easing accumulators, extents, padding and spacing are zeroed; velocity, done,
   * busy, bestIndex, the buffer and the configure values other than padding and spacing keep their
   * values.
   */
  public final void reset() {
    this.scrollYTarget = this.scrollY = 0;
    this.scrollVelocity = this.velocityTarget = 0;
    this.scrollXTarget = this.scrollX = 0;
    this.flags = this.flagsTarget = 0;
    this.extentA = this.extentB = 0;
    this.padding = this.spacing = 0;
  }
  
  /**
   * Sets the target offset so that position index sits centred: index minus half of (viewport
   * length minus item length), then clamped. Example: index 500, spacing 300, item length 40 gives
   * 500 - 130 = 370, lowered to extentB if that is smaller.
   */
  public final void setScrollCentered(int index) {
    int row = Bridge.itemCountOf(this);
    if (Relay.verticalOf(this)) {
      // Only the target is set here in vertical mode, so the shown offset moves there gradually
      // through update.
      this.scrollYTarget = index - 
        (Channel.spacingOf(this) - row) / 2;
      if (Junction.scrollYTargetOf(this) < 0) {
        this.scrollYTarget = 0;
      }
      if (Junction.scrollYTargetOf(this) > Junction.extentBOf(this)) {
        this.scrollYTarget = Junction.extentBOf(this);
      }
    } else {
      this.scrollY = index - 
        (Toggle.paddingOf(this) - row) / 2;
      if (Gateway.scrollYOf(this) < 0) {
        this.scrollY = 0;
      }
      if (Gateway.scrollYOf(this) > Channel.extentAOf(this)) {
        this.scrollY = Channel.extentAOf(this);
      }
    } 
  }
  
  /**
   * itemWidth is used only for the extent and is not stored.
   */
  public final void configure(int itemWidth, int itemCount, int viewportWidth, int viewportHeight, int padding, int spacing, boolean vertical, int orientation) {
    this.contentWidth = viewportWidth;
    this.contentHeight = viewportHeight;
    this.itemCount = itemCount;
    this.padding = padding;
    this.spacing = spacing;
    this.vertical = vertical;
    this.orientation = orientation;
    if (vertical) {
      // Scroll range is content length minus viewport length. Example: itemWidth 40, itemCount 10,
      // spacing 300 gives 400 - 300 = 100; with 5 items it gives -100, which the checks below
      // raise to 0, so the list cannot scroll.
      this.extentB = itemWidth * itemCount - spacing;
    } else {
      this.extentA = itemWidth * itemCount - padding;
    } 
    // Both extents are clamped, though only the one for the current axis was just written; the
    // other keeps its earlier value.
    if (Junction.extentBOf(this) < 0) {
      this.extentB = 0;
    }
    if (Channel.extentAOf(this) < 0) {
      this.extentA = 0;
    }
  }
  
  /**
   * The clip is set before any translation, so it is in the graphics object's current coordinates;
   * its height is one less than the value read through Channel.spacingOf.
   */
  public final void drawFrame(ScaledGraphics graphics) {
    Bridge.setClip(graphics, Channel.contentWidthOf(this), 
        Channel.contentHeightOf(this), 
        Toggle.paddingOf(this), 
        Channel.spacingOf(this) - 1);
    // Translating by the negated current translation returns the origin to zero, so the next call
    // leaves exactly the negated shown offsets whatever translation was active before.
    Bridge.translate(graphics, 
        -Bridge.getTranslateX(graphics), 
        -Bridge.getTranslateY(graphics));
    // The x shift uses the horizontal shown offset and the y shift the vertical one.
    Bridge.translate(graphics, -
        Junction.scrollXOf(this), -
        Relay.scrollXTargetOf(this));
  }
  
  /**
   * Same clip and translation steps as drawFrame, but with a caller-given clip rectangle.
   */
  public final void drawRect(ScaledGraphics graphics, int x, int y, int width, int height) {
    Bridge.setClip(graphics, x, y, width, height - 1);
    Bridge.translate(graphics, 
        -Bridge.getTranslateX(graphics), 
        -Bridge.getTranslateY(graphics));
    Bridge.translate(graphics, -
        Junction.scrollXOf(this), -
        Relay.scrollXTargetOf(this));
  }
  
  /**
   * Result: target is the selected index or -1, locked is true only on the step whose release
   * confirms a tap or long press, and active is whether a drag is still in progress.
   */
  public final Flag computeMove() {
    Flag result;
    if (Relay.verticalOf(this)) {
      int baseX = Channel.contentWidthOf(this), baseY = Channel.contentHeightOf(this), clipW = Toggle.paddingOf(this), snap = Channel.spacingOf(this);
      // The vertical branch tracks pointer y, with scrollYTarget as the clamped target and
      // scrollXTarget as the shown offset.
      if (Bridge.isPointerPressed()) {
        // A press starts a drag only when none is running and the pointer lies inside the area
        // given by the four values above.
        if (!Toggle.doneOf(this) && Relay.isPointerInside(baseX, baseY, clipW, snap)) {
          // press inside the area starts a drag
          for (int k = 0; k < Relay.bufferOf(this).length; k++) {
            Relay.bufferOf(this)[k] = 
              Relay.getPointerY();
          }
          this.resultCode = Relay.getPointerY();
          this.done = true;
          // A running fling is stopped, and busy remembers it, so this press is not taken as a tap
          // or long press on release.
          this.bestIndex = -1;
          boolean busyNow = (Router.velocityOf(this) != 0);
          this.busy = busyNow;
          this.velocity = 0;
        } else if (Toggle.doneOf(this)) {
          // Runs on every step of an ongoing drag, before the buffer shift, so buffer[0] still
          // holds the previous step's coordinate.
          this.repeatCount = Bridge.repeatCountOf(this) + 1;
          // held still long enough: pick the item under the pointer
          if (Bridge.repeatCountOf(this) > 5 && Channel.resultCodeOf(this) == Relay.getPointerY() && !Gateway.busyOf(this)) {
            this.resultCode = -1000;
            // Index from content position: (target + pointer y - top) / item length. Example:
            // target 120, pointer y 90, top 10, length 40 gives 200 / 40 = 5; with 3 columns and
            // column (0 + 95 - 15) / 40 = 2, the index is 5 * 3 + 2 = 17.
            if (Channel.orientationOf(this) > 1) {
              int axB = (Junction.scrollYTargetOf(this) + Relay.getPointerY() - baseY) / Bridge.itemCountOf(this);
              int rowIdx = (Gateway.scrollYOf(this) + Channel.getPointerX() - baseX) / Bridge.itemCountOf(this);
              this.bestIndex = axB * Channel.orientationOf(this) + rowIdx;
            } else {
              this.bestIndex = 
                (Junction.scrollYTargetOf(this) + Relay.getPointerY() - baseY) / Bridge.itemCountOf(this);
            } 
          } 
          // Movement since the previous step; a nonzero value cancels any pending selection.
          int diffX = Relay.getPointerY() - Relay.bufferOf(this)[0];
          if (diffX != 0 && Router.bestIndexOf(this) != -1) {
            this.bestIndex = -1;
          }
          // Shifts the history one slot toward the end, dropping the oldest, then stores the
          // current coordinate at index 0.
          int k = Relay.bufferOf(this).length - 1;
          for (; k > 0; k--) {
            Relay.bufferOf(this)[k] = 
              Relay.bufferOf(this)[k - 1];
          }
          Relay.bufferOf(this)[0] = 
            Relay.getPointerY();
          
          // The target moves opposite to the finger and is clamped to 0..extentB.
          this.scrollYTarget = Junction.scrollYTargetOf(this) - diffX;
          if (Junction.scrollYTargetOf(this) < 0) {
            this.scrollYTarget = 0;
          }
          if (Junction.scrollYTargetOf(this) > Junction.extentBOf(this)) {
            this.scrollYTarget = Junction.extentBOf(this);
          }
          // outside the range the view follows at half speed
          if (Relay.scrollXTargetOf(this) < 0 || 
            Relay.scrollXTargetOf(this) > Junction.extentBOf(this)) {
            // The shown offset is not clamped, so it can go past either end; halving uses integer
            // division, so a 1-pixel move outside the range does not move it.
            this.scrollXTarget = 
              Relay.scrollXTargetOf(this) - diffX / 2;
          } else {
            this.scrollXTarget = 
              Relay.scrollXTargetOf(this) - diffX;
          } 
        } 
      } 
      boolean checkNow = false;
      // Same as isPointerReleased() && drag in progress.
      if (!(!Channel.isPointerReleased() || !Toggle.doneOf(this))) {
        int nowX = Relay.getPointerY(), 
          prevX = Relay.bufferOf(this)[0];
        main.App.pointerPressed = false;
        // The first distance compares with the last recorded coordinate, the second with the press
        // point; both must be under 20 pixels.
        if (Bridge.abs(nowX - prevX) < 20 && 
          Bridge.abs(Relay.getPointerY() - 
            Channel.resultCodeOf(this)) < 20 && 
          !Gateway.busyOf(this)) {
          // released near the press point: a tap
          this.velocity = 0;
          // The target jumps to the shown offset, which can lie outside the range until the clamps
          // below.
          this.scrollYTarget = Relay.scrollXTargetOf(this);
          this.resultCode = -1000;
          if (Channel.orientationOf(this) > 1) {
            int axB = (Junction.scrollYTargetOf(this) + Relay.getPointerY() - baseY) / Bridge.itemCountOf(this);
            int rowIdx = (Gateway.scrollYOf(this) + Channel.getPointerX() - baseX) / Bridge.itemCountOf(this);
            this.bestIndex = axB * Channel.orientationOf(this) + rowIdx;
          } else {
            this.bestIndex = 
              (Junction.scrollYTargetOf(this) + Relay.getPointerY() - baseY) / Bridge.itemCountOf(this);
          } 
          if (Junction.scrollYTargetOf(this) < 0) {
            this.scrollYTarget = 0;
          }
          if (Junction.scrollYTargetOf(this) > Junction.extentBOf(this)) {
            this.scrollYTarget = Junction.extentBOf(this);
          }
          this.repeatCount = 0;
          checkNow = true;
        } else if (Router.bestIndexOf(this) != -1 && 
          Bridge.repeatCountOf(this) > 5) {
          // A selection made by the long press during the drag is confirmed on release.
          this.repeatCount = 0;
          checkNow = true;
        } else if (Router.bestIndexOf(this) == -1 && 
            !Gateway.busyOf(this))
          { if (Relay.scrollXTargetOf(this) < 0)
            { this.scrollYTarget = 0; }
            else if (Relay.scrollXTargetOf(this) > 
              Junction.extentBOf(this))
            { this.scrollYTarget = Junction.extentBOf(this); }
            else { nowX = Relay.getPointerY();
              // Reached only when the shown offset is inside 0..extentB; if it had been dragged
              // past either end, the branches just above set the target to that end so update
              // eases it back.
              prevX = Relay.bufferOf(this)[0];
              // fling speed from the last three moves
              int dnow = nowX - prevX;
              int dprev = Relay.bufferOf(this)[0] - 
                Relay.bufferOf(this)[1];
              int deprev = Relay.bufferOf(this)[1] - 
                Relay.bufferOf(this)[2];
              int sum = dnow + dprev + deprev;
              // Only the sign of the summed recent movement is kept, with a dead zone of 10
              // pixels. Example: moves 12, 8 and 5 sum to 25, so clamp is 10 and velocity is
              // -1000; a sum of 7 gives no fling.
              int clamp = (sum > 10) ? 10 : ((sum < -10) ? -10 : 0);
              this.velocity = -clamp * 100; } 
          }
        
        // Ends the drag whichever release branch ran, so update's fling and easing can resume.
        this.done = false;
        this.repeatCount = 0;
        main.App.pointerPressed = false;
      } 
      // bestIndex keeps its value after release, so a confirmed selection is reported here with
      // locked set.
      result = new Flag();
      result.target = Router.bestIndexOf(this);
      result.locked = checkNow;
      result.active = Toggle.doneOf(this);
    } else {
      // Mirrors the vertical branch on pointer x, with scrollY as the target and scrollX as the
      // shown offset; orientation is ignored, so no grid index is formed.
      int baseX, baseY, snap;
      baseX = Channel.contentWidthOf(this);
      baseY = Channel.contentHeightOf(this);
      int clipW = Toggle.paddingOf(this);
      snap = Channel.spacingOf(this);
      boolean checkNow = false;
      if (Bridge.isPointerPressed()) {
        if (!Toggle.doneOf(this) && Relay.isPointerInside(baseX, baseY, clipW, snap)) {
          for (int i = 0; i < Relay.bufferOf(this).length; i++) {
            Relay.bufferOf(this)[i] = 
              Channel.getPointerX();
          }
          this.resultCode = Channel.getPointerX();
          this.done = true;
          this.bestIndex = -1;
          boolean busyNow = (Router.velocityOf(this) != 0);
          this.busy = busyNow;
          this.velocity = 0;
        } else if (Toggle.doneOf(this)) {
          this.repeatCount = Bridge.repeatCountOf(this) + 1;
          if (Bridge.repeatCountOf(this) > 5 && Channel.resultCodeOf(this) == Channel.getPointerX() && !Gateway.busyOf(this)) {
            this.resultCode = -1000;
            // Index is (target + pointer x - left) / item length, picked only when the pointer x
            // exactly equals the press point.
            this.bestIndex = (Gateway.scrollYOf(this) + Channel.getPointerX() - baseX) / Bridge.itemCountOf(this);
          } 
          int diffX = Channel.getPointerX() - Relay.bufferOf(this)[0];
          if (diffX != 0 && Router.bestIndexOf(this) != -1) {
            this.bestIndex = -1;
          }
          int k = Relay.bufferOf(this).length - 1;
          for (; k > 0; k--) {
            Relay.bufferOf(this)[k] = 
              Relay.bufferOf(this)[k - 1];
          }
          Relay.bufferOf(this)[0] = 
            Channel.getPointerX();
          
          // Clamped to 0..extentA; the shown scrollX below follows at half speed when outside that
          // range.
          this.scrollY = Gateway.scrollYOf(this) - diffX;
          if (Gateway.scrollYOf(this) < 0) {
            this.scrollY = 0;
          }
          if (Gateway.scrollYOf(this) > Channel.extentAOf(this)) {
            this.scrollY = Channel.extentAOf(this);
          }
          // Outside the range the shown offset moves at half speed, and a 1-pixel move is lost to
          // integer division.
          if (Junction.scrollXOf(this) < 0 || 
            Junction.scrollXOf(this) > Channel.extentAOf(this)) {
            this.scrollX = 
              Junction.scrollXOf(this) - diffX / 2;
          } else {
            this.scrollX = 
              Junction.scrollXOf(this) - diffX;
          } 
        } 
      } 
      if (!(!Channel.isPointerReleased() || !Toggle.doneOf(this))) {
        int nowX = Channel.getPointerX(), 
          prevX = Relay.bufferOf(this)[0];
        main.App.pointerPressed = false;
        if (Bridge.abs(nowX - prevX) < 20 && 
          Bridge.abs(Channel.getPointerX() - Channel.resultCodeOf(this)) < 20 && 
          !Gateway.busyOf(this)) {
          this.velocity = 0;
          // On a tap the target first takes the shown offset, then the clamps below bring it back
          // into range.
          this.scrollY = Junction.scrollXOf(this);
          this.resultCode = -1000;
          this.bestIndex = (Gateway.scrollYOf(this) + Channel.getPointerX() - baseX) / Bridge.itemCountOf(this);
          if (Gateway.scrollYOf(this) < 0) {
            this.scrollY = 0;
          }
          if (Gateway.scrollYOf(this) > Channel.extentAOf(this)) {
            this.scrollY = Channel.extentAOf(this);
          }
          this.repeatCount = 0;
          checkNow = true;
        } else if (Router.bestIndexOf(this) != -1 && 
          Bridge.repeatCountOf(this) > 5) {
          // A long-press selection made during the drag is confirmed on release.
          this.repeatCount = 0;
          checkNow = true;
        } else if (Router.bestIndexOf(this) == -1 && 
            !Gateway.busyOf(this))
          { if (Junction.scrollXOf(this) < 0)
            { this.scrollY = 0; }
            else if (Junction.scrollXOf(this) > 
              Channel.extentAOf(this))
            { this.scrollY = Channel.extentAOf(this); }
            else { nowX = Channel.getPointerX();
              prevX = Relay.bufferOf(this)[0];
              int dnow = nowX - prevX;
              int dprev = Relay.bufferOf(this)[0] - 
                Relay.bufferOf(this)[1];
              int deprev = Relay.bufferOf(this)[1] - 
                Relay.bufferOf(this)[2];
              int sum = dnow + dprev + deprev;
              int clamp = (sum > 10) ? 10 : ((sum < -10) ? -10 : 0);
              this.velocity = -clamp * 100; } 
          }
        
        this.done = false;
        this.repeatCount = 0;
        main.App.pointerPressed = false;
      } 
      result = new Flag();
      result.target = Router.bestIndexOf(this);
      result.locked = checkNow;
      result.active = Toggle.doneOf(this);
    } 
    return result;
  }
  
  /**
   * A fling runs only while no drag is active; each step adds velocity / 100 to the target, so
   * 1000 moves it 10 pixels.
   */
  public final void update() {
    if (Router.velocityOf(this) != 0 && 
      !Toggle.doneOf(this)) {
      if (Relay.verticalOf(this)) {
        // When the new target is clamped at an end, the shown offset is left for the easing below;
        // otherwise it is set straight to the target, so a fling moves the view without easing.
        this.scrollYTarget = Junction
          .scrollYTargetOf(this) + Router
          .velocityOf(this) / 100;
        if (Junction.scrollYTargetOf(this) < 0) {
          this.scrollYTarget = 0;
        } else if (Junction
          .scrollYTargetOf(this) > Junction
          .extentBOf(this)) {
          this.scrollYTarget = Junction
            .extentBOf(this);
        } else {
          this.scrollXTarget = Junction
            .scrollYTargetOf(this);
        } 
      } else {
        this.scrollY = Gateway.scrollYOf(this) + Router
          .velocityOf(this) / 100;
        if (Gateway.scrollYOf(this) < 0) {
          this.scrollY = 0;
        } else if (Gateway
          .scrollYOf(this) > Channel
          .extentAOf(this)) {
          this.scrollY = Channel
            .extentAOf(this);
        } else {
          this.scrollX = Gateway
            .scrollYOf(this);
        } 
      } 
      // Decays by a tenth with integer division: 1000, 900, 810, 729, and so on, giving moves of
      // 10, 9, 8, 7 pixels; once the magnitude drops below 100 it is set to 0, which ends the
      // fling.
      this.velocity = Router.velocityOf(this) * 9 / 10;
      if (Router.velocityOf(this) < 100 && 
        Router.velocityOf(this) > -100) {
        this.velocity = 0;
      }
    } 
    // ease the shown position a quarter of the way, keeping the 1/16 remainder
    if (Junction.scrollXOf(this) != Gateway.scrollYOf(this) && 
      !Toggle.doneOf(this)) {
      // Shift binds looser than minus, so this is (target - shown) * 4; the shown offset gains a
      // sixteenth of the sum with the carried remainder. Example: target 100, shown 90, remainder
      // 0: 40 is added, shown becomes 92 and 8 is kept.
      this.velocityTarget = Gateway.scrollYOf(this) - 
        Junction.scrollXOf(this) << 2;
      this.flagsTarget = Router.flagsTargetOf(this) + 
        Channel.velocityTargetOf(this);
      this.scrollX = Junction.scrollXOf(this) + 
        (Router.flagsTargetOf(this) >> 4);
      this.flagsTarget = Router.flagsTargetOf(this) & 0xF;
    } 
    if (Relay.scrollXTargetOf(this) != Junction.scrollYTargetOf(this) && 
      !Toggle.doneOf(this)) {
      // Same easing for the vertical offsets; an arithmetic shift and & 0xF split even negative
      // sums exactly, so none is lost in either direction.
      this.scrollVelocity = Junction.scrollYTargetOf(this) - 
        Relay.scrollXTargetOf(this) << 2;
      this.flags = Channel.flagsOf(this) + 
        Relay.scrollVelocityOf(this);
      this.scrollXTarget = Relay.scrollXTargetOf(this) + 
        (Channel.flagsOf(this) >> 4);
      this.flags = Channel.flagsOf(this) & 0xF;
    } 
  }
}
