package unnamed;

/** Static forwarders used by the notice panel and pointer aim (PositionTracker). */
public class HudAccessors {
    public static boolean isVisible() {
        return PositionTracker.checkActive();
    }

    public static boolean isCompact() {
        return PositionTracker.ready;
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    public static int getPrimaryX() {
        return main.App.pointerX;
    }

    public static int currentY(PositionTracker tracker) {
        return PositionTracker.readBaseY(tracker);
    }

    public static void resetAim() {
        PositionTracker.clearIfNeeded();
    }

    /** Whether (px, py) lies in the box (x, y, width, height). */
    public static boolean hitsTarget(int x, int y, int width, int height, int px, int py) {
        // Left and top edges count as inside, right and bottom edges do not, so a zero or negative
        // width or height hits nothing.
        return px >= x && px < x + width && py >= y && py < y + height;
    }

    public static int getSnapY(PositionTracker tracker) {
        return PositionTracker.readLastY(tracker);
    }

    public static int getAimAngle(PositionTracker tracker) {
        return PositionTracker.readAngle(tracker);
    }

    public static int statusOf(Object status) {
        // Throws ClassCastException unless status is an Integer, and NullPointerException on null.
        return ((Integer) status).intValue();
    }

    /** The tilt sensor's status: 3, none (the device has no sensor). */
    public static Object sensorStatus() {
        // A new Integer is made on every call, so compare statuses through statusOf rather than
        // with ==.
        return new Integer(3);
    }
}
