/*
 * Tracks a pointer-driven position per instance, and keeps one static timed notice (title,
 * subtitle, duration, active and ready flags) shared by all instances. update() does one of two
 * things. When the board is not running or is locked, it parks the position at a fixed spot. While
 * running, it records deltas, squared velocity, angle and a bounded or snapped position, then
 * raises one of five direction flags by aim-angle sector. The notice is set by setTitle, counted
 * down by tick and cleared by reset or clears, and render draws it as a centered panel. Every
 * accessor returns its field only when its guard test passes, otherwise 0, false or null.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public class PositionTracker {
   /**
    * height starts at 28 and the other ints at 0; tracking stays false until update() runs on a
    * running, unlocked board.
    */
   int startX; int startY; int x; int y; private int baseX; private int baseY; private int lastX; private int lastY; private int height = 28;
   private int angle; private int deltaX; private int deltaY; private int distanceSq; private boolean tracking = false;
   /**
    * Static notice state shared by every instance; setTitle writes title, subtitle and duration
    * together, and reset and clears wipe them.
    */
   private static String title; private static String subtitle; private static int duration; static boolean active; public static boolean ready; private int chord;
   static { Static.regClass(70); cinitclone(); } public static void cinitclone() {}

   /**
    * Flags are cleared only if timerGuard() is negative and clearFlagsIfValid's own guard also
    * passes.
    */
   public static void clearIfNeeded() {
      if (GuardedAccessors2.timerGuard() < 0) clearFlagsIfValid();
   }

   /**
    * The guards use different comparisons (>=0, >0, <=0, <0, ==0), so one guard value can pass one
    * accessor and fail another: isAbilityGuard() returning 0 lets getTitle return the title but
    * makes getX return 0.
    */
   public static String getTitle() { return GuardedAccessors.isAbilityGuard() >= 0 ? title : null; }
   public static String getSubtitle() { return Board.flagGuard() > 0 ? subtitle : null; }
   public static boolean isActive() { return Engine.activeGuard() <= 0 ? active : false; }
   public static int getDuration() { return GuardedAccessors.isAbilityGuard() >= 0 ? duration : 0; }
   /**
    * The cast runs only when the guard passes, so a null or non-PositionTracker argument throws
    * only in that case.
    */
   public static int getX(Object obj) { return GuardedAccessors.isAbilityGuard() > 0 ? ((PositionTracker) obj).x : 0; }
   public static int getY(Object obj) { return GuardedAccessors.isAbilityGuard() > 0 ? ((PositionTracker) obj).y : 0; }
   public static int getStartX(Object obj) { return ValueAccessors.valueGuard() >= 0 ? ((PositionTracker) obj).startX : 0; }
   public static int getStartY(Object obj) { return StringDecoder.decodeGuard() <= 0 ? ((PositionTracker) obj).startY : 0; }
   public static int getBaseX(Object obj) { return StringDecoder.decodeGuard() <= 0 ? ((PositionTracker) obj).baseX : 0; }
   public static int getBaseY(Object obj) { return GuardedAccessors.isAbilityGuard() > 0 ? ((PositionTracker) obj).baseY : 0; }
   public static int getLastX(Object obj) { return Engine.activeGuard() <= 0 ? ((PositionTracker) obj).lastX : 0; }
   public static int getLastY(Object obj) { return Engine.activeGuard() < 0 ? ((PositionTracker) obj).lastY : 0; }
   public static int getHeight(Object obj) { return GuardedAccessors.isAbilityGuard() >= 0 ? ((PositionTracker) obj).height : 0; }
   public static int getAngle(Object obj) { return ValueAccessors.valueGuard() > 0 ? ((PositionTracker) obj).angle : 0; }
   public static int getDeltaX(Object obj) { return GuardedAccessors.isAbilityGuard() > 0 ? ((PositionTracker) obj).deltaX : 0; }
   public static int getDeltaY(Object obj) { return Board.flagGuard() > 0 ? ((PositionTracker) obj).deltaY : 0; }
   public static int getDistanceSq(Object obj) { return GuardedAccessors2.modeGuard() == 0 ? ((PositionTracker) obj).distanceSq : 0; }
   public static boolean isTracking(Object obj) { return GuardedAccessors.isAbilityGuard() >= 0 ? ((PositionTracker) obj).tracking : false; }
   public static int getChord(Object obj) { return GuardedAccessors.isAbilityGuard() >= 0 ? ((PositionTracker) obj).chord : 0; }

   /**
    * Starts a 5000-unit notice with no subtitle and marks ready, without changing the stored title
    * fields.
    */
   public static void showTitle(String title) { GuardedAccessors2.showNotice(title, null, 5000); ready = true; }
   /**
    * A null title leaves all earlier notice state untouched; otherwise all three fields are
    * replaced and active is set.
    */
   public static void setTitle(String title, String subtitle, int duration) { if (title != null) { active = true; PositionTracker.title = title; PositionTracker.subtitle = subtitle; PositionTracker.duration = duration; } }

   public static void render(ScaledGraphics g) {
      // The label is the engine's default name unless override text is present.
      String engNone = Engine.getDefaultName();
      if (ValueAccessors.getOverrideText() != null) engNone = ValueAccessors.getOverrideText();

      // Nothing is drawn when the HUD is hidden, when ValueAccessors reports hidden, or in compact
      // mode while getRemaining() is above 4990.
      if (!HudAccessors.isVisible() || HudAccessors.isCompact() && GuardedAccessors2.getRemaining() > 4990 || ValueAccessors.isHidden()) return;

      // A 128x40 panel at y=10, centered by starting 64 left of the center X.
      BitUtil.drawPanel(GuardedAccessors2.getCenterX() - 64, 10, 128, 40, g);
      if (HudAccessors.isCompact()) {
         // In compact mode the centered item sits 10 left of the text's left half, and the label
         // starts at center+5. Example: center 320 and text width 60 give 320-30-10=280.
         GuardedAccessors.drawCenteredText(GuardedAccessors2.getCenterX() - GuardedAccessors.measureText(HudAccessors.getFont(), engNone) / 2 - 10, 30, g);
         BitUtil.drawLabel(HudAccessors.getFont(), g, engNone, GuardedAccessors2.getCenterX() + 5, 23, 2);
      } else if (BitUtil.getSubText() != null) {
         BitUtil.drawLabel(HudAccessors.getFont(), g, engNone, GuardedAccessors2.getCenterX(), 18, 2);
         BitUtil.drawLabel(Board.getSubFont(), g, BitUtil.getSubText(), GuardedAccessors2.getCenterX(), 32, 2);
      } else {
         BitUtil.drawLabel(HudAccessors.getFont(), g, engNone, GuardedAccessors2.getCenterX(), 23, 2);
      }
   }

   public static void showDefault() { GuardedAccessors2.showNotice(GuardedAccessors.getDefaultNotice(), null, 5000); ready = true; }

   /**
    * duration becomes remaining minus 1, and onExpire fires when that reaches 0. Example:
    * remaining 1 gives duration 0 and expiry; zero or negative remaining leaves duration
    * unchanged.
    */
   public static void tick() {
      if (GuardedAccessors2.getRemaining() > 0) {
         duration = GuardedAccessors2.getRemaining() - 1;
         if (duration == 0) Engine.onExpire();
      }
   }

   /**
    * Unlike clears(), title goes back to the default title rather than null.
    */
   public static void reset() { title = ValueAccessors.getDefaultTitle(); subtitle = null; ready = false; duration = 0; active = false; }

   // Unsteady only when both sample measures jump by more than 2 between consecutive samples.
   private static boolean isSteady() {
      // Status 3 counts as steady without reading any samples.
      if (HudAccessors.statusOf(HudAccessors.sensorStatus()) == 3) return true;
      // Compares samples 2 with 1, then 1 with 0, so the sample array needs at least three
      // entries.
      for (int i = 2; i > 0; i--) {
         int difference;
         try {
            // A first-measure change of 2 or less skips the second measure. Example: Board angles
            // 10 and 13 differ by 3, so the ValueAccessors measure is checked; a gap of 3 there
            // returns false.
            if (Board.abs(Board.sampleAngle(BitUtil.getSamples()[i]) - Board.sampleAngle(BitUtil.getSamples()[i - 1])) <= 2) continue;
            difference = Board.abs(ValueAccessors.sampleAngle(BitUtil.getSamples()[i]) - ValueAccessors.sampleAngle(BitUtil.getSamples()[i - 1]));
         } catch (Exception exception) {
            Engine.logError(exception);
            return true;
         }

         if (difference > 2) return false;
      }
      return true;
   }

   public static void clearFlagsIfValid() { if (GuardedAccessors.isAbilityGuard() >= 0) clearFlags(); }

   /**
    * Clears indices 1, 2, 3, 4 and 6 of Board's flags, the ones update() raises; Engine's copies
    * are not cleared here.
    */
   private static void clearFlags() {
      Board.getFlags()[1] = false;
      Board.getFlags()[2] = false;
      Board.getFlags()[3] = false;
      Board.getFlags()[4] = false;
      Board.getFlags()[6] = false;
   }

   /**
    * Each read* wrapper adds its own guard on top of the get* guard, and both must pass. For
    * example, readX needs isNeutralGuard()<0 and isAbilityGuard()>0.
    */
   public static String readTitle() { return Engine.purgeGuard() >= 0 ? getTitle() : null; }
   public static String readSubtitle() { return Engine.levelGuard() <= 0 ? getSubtitle() : null; }
   /**
    * Goes through three layers before the sample check: isNeutralGuard, then isAbilityGuard, then
    * isSteady.
    */
   public static boolean readSteady() { return Board.isNeutralGuard() <= 0 ? checkSteady() : false; }
   public static boolean checkSteady() { return GuardedAccessors.isAbilityGuard() > 0 ? isSteady() : false; }
   public static boolean readTracking(Object entity) { return Board.isNeutralGuard() <= 0 ? isTracking((PositionTracker) entity) : false; }
   public static int readX(Object entity) { return Board.isNeutralGuard() < 0 ? getX((PositionTracker) entity) : 0; }
   public static int readY(Object entity) { return Engine.stateGuard() >= 0 ? getY((PositionTracker) entity) : 0; }
   public static int readBaseX(Object entity) { return Engine.stateGuard() >= 0 ? getBaseX((PositionTracker) entity) : 0; }
   public static int readBaseY(Object entity) { return Engine.purgeGuard() >= 0 ? getBaseY((PositionTracker) entity) : 0; }
   public static int readStartX(Object entity) { return Board.baseGuard() >= 0 ? getStartX((PositionTracker) entity) : 0; }
   public static int readStartY(Object entity) { return Board.isNeutralGuard() < 0 ? getStartY((PositionTracker) entity) : 0; }
   public static int readLastX(Object entity) { return Engine.outcomeGuard() <= 0 ? getLastX((PositionTracker) entity) : 0; }
   public static int readLastY(Object entity) { return Engine.levelGuard() < 0 ? getLastY((PositionTracker) entity) : 0; }
   public static int readHeight(Object entity) { return Engine.stateGuard() > 0 ? getHeight((PositionTracker) entity) : 0; }
   public static int readDistanceSq(Object entity) { return Engine.purgeGuard() > 0 ? getDistanceSq((PositionTracker) entity) : 0; }
   public static int readAngle(Object entity) { return Engine.stateGuard() > 0 ? getAngle((PositionTracker) entity) : 0; }
   public static int readDeltaX(Object entity) { return Board.isNeutralGuard() < 0 ? getDeltaX((PositionTracker) entity) : 0; }
   public static int readDeltaY(Object entity) { return Engine.purgeGuard() > 0 ? getDeltaY((PositionTracker) entity) : 0; }
   public static int readChord(Object entity) { return Engine.stateGuard() >= 0 ? getChord((PositionTracker) entity) : 0; }
   public static boolean checkActive() { return Engine.purgeGuard() > 0 ? isActive() : false; }
   public static int readDuration() { return Engine.outcomeGuard() < 0 ? getDuration() : 0; }
   /**
    * Like reset(), but title becomes null instead of the default title.
    */
   public static void clears() { active = false; ready = false; title = null; subtitle = null; duration = 0; }

   public final void update() {
      if (!Board.isRunning() || GuardedAccessors.isLocked()) {
         // Parks both the current and start position at x=50, 50 above mid Y.
         x = startX = 50;
         y = startY = Board.getMidY() - 50;
         tracking = false;
         HudAccessors.resetAim();
      } else {
         // The base position is captured before the early return below, so it updates even on
         // frames that bail out.
         baseX = HudAccessors.getPrimaryX();
         baseY = Engine.getPrimaryY();
         // Bails out, keeping the previous frame's tracking state, when current X exceeds half the
         // screen height minus 100 or current Y is below half of mid Y. Example: screen height 480
         // gives an X threshold of 140.
         if (GuardedAccessors2.currentX(this) > (Engine.getScreenHeight() >> 1) - 100 || HudAccessors.currentY(this) < Board.getMidY() >> 1) return;
         // The start point is fixed on the first tracked frame only.
         if (!ValueAccessors.isStarted(this)) {
            x = startX = GuardedAccessors2.currentX(this);
            y = startY = HudAccessors.currentY(this);
         }

         tracking = true;
         deltaX = GuardedAccessors.getPointerX() - GuardedAccessors.getOriginX(this);
         deltaY = Engine.getDefaultY() - Board.getOriginY(this);
         // Squared velocity magnitude, which avoids a square root.
         distanceSq = Engine.getVelocityX(this) * Engine.getVelocityX(this) + Board.getVelocityY(this) * Board.getVelocityY(this);
         angle = ValueAccessors.toAngle(GuardedAccessors.getRawAngle(this));
         // Chord, position and flags change only when a velocity component exceeds 4 in absolute
         // value. Example: vx=3 and vy=-5 enter, because |-5|>4.
         if (ValueAccessors.absolute(Engine.getVelocityX(this)) > 4 || ValueAccessors.absolute(Board.getVelocityY(this)) > 4) {
            chord = GuardedAccessors.chordLength(Engine.getVelocityX(this), Board.getVelocityY(this));
            // The bounds box is a square of side 2r centered on the origin.
            if (!ValueAccessors.isWithinBounds(GuardedAccessors.getOriginX(this) - GuardedAccessors.getRadius(this), Board.getOriginY(this) - GuardedAccessors.getRadius(this), GuardedAccessors.getRadius(this) << 1, GuardedAccessors.getRadius(this) << 1)) {
               // A zero scale would divide by zero, so it falls back to the snap position.
               if (GuardedAccessors2.getScale(this) != 0) {
                  y = Board.getVelocityY(this) * GuardedAccessors.getRadius(this) / GuardedAccessors2.getScale(this);
                  x = Engine.getVelocityX(this) * GuardedAccessors.getRadius(this) / GuardedAccessors2.getScale(this);
                  // The stored position ends as target plus origin.
                  x = Board.getTargetX(this) + GuardedAccessors.getOriginX(this);
                  y = Board.getTargetY(this) + Board.getOriginY(this);
                  // A target outside the square snaps the position; a hit records the target as
                  // lastX/lastY.
                  if (!HudAccessors.hitsTarget(GuardedAccessors.getOriginX(this) - GuardedAccessors.getRadius(this), Board.getOriginY(this) - GuardedAccessors.getRadius(this), GuardedAccessors.getRadius(this) << 1, GuardedAccessors.getRadius(this) << 1, Board.getTargetX(this), Board.getTargetY(this))) {
                     x = GuardedAccessors.getSnapX(this); y = HudAccessors.getSnapY(this);
                  } else {
                     lastX = Board.getTargetX(this);
                     lastY = Board.getTargetY(this);
                  }
               } else {
                  x = GuardedAccessors.getSnapX(this); y = HudAccessors.getSnapY(this);
               }
            } else {
               // Inside the bounds the position follows the pointer X and the default Y.
               x = GuardedAccessors.getPointerX(); y = Engine.getDefaultY();
            }

            // Raise the direction flag for the sector the aim angle falls into.
            HudAccessors.resetAim();
            // Sectors: (340,360] or (0,90] raise flag 6; (290,340] flag 3; (250,290] flag 2;
            // (200,250] flag 1; (90,200] flag 4. An angle of 300 raises flag 3, while 0 or above
            // 360 raises none.
            if (!BitUtil.isAiming()) HudAccessors.resetAim();
            else if (HudAccessors.getAimAngle(this) <= 360 && HudAccessors.getAimAngle(this) > 340 || HudAccessors.getAimAngle(this) > 0 && HudAccessors.getAimAngle(this) <= 90) { Config.lastCommand = 0; Board.getFlags()[6] = true; Engine.getFlags()[6] = true; }
            else if (HudAccessors.getAimAngle(this) > 290 && HudAccessors.getAimAngle(this) <= 340) { Config.lastCommand = 0; Board.getFlags()[3] = true; Engine.getFlags()[3] = true; }
            else if (HudAccessors.getAimAngle(this) > 250 && HudAccessors.getAimAngle(this) <= 290) { Config.lastCommand = 0; Board.getFlags()[2] = true; Engine.getFlags()[2] = true; }
            else if (HudAccessors.getAimAngle(this) > 200 && HudAccessors.getAimAngle(this) <= 250) { Config.lastCommand = 0; Board.getFlags()[1] = true; Engine.getFlags()[1] = true; }
            else if (HudAccessors.getAimAngle(this) > 90 && HudAccessors.getAimAngle(this) <= 200) { Config.lastCommand = 0; Board.getFlags()[4] = true; Engine.getFlags()[4] = true; }
         }
      }
   }
}
