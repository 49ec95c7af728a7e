/*
 * Serves the route unit: it wraps SyncVector size, removal and append calls, computes a rounded
 * fixed-point sine, and reads a Unit2's checked target and last tick.
 */
package unnamed;

/** Static forwarders used by the route unit (Unit2). */
public class ListAccessors {
    public static int sizeOf(SyncVector list) {
        return list.size();
    }

    public static void removeAt(SyncVector list, int index) {
        list.removeElementAt(index);
    }

    public static void add(SyncVector list, Object item) {
        list.addElement(item);
    }

    /** sin(angle) * 1024 for an angle in degrees. */
    public static int sinTable(int angle) {
        // Scales the sine by 1024 and rounds half up: 30 degrees gives 512, 90 gives 1024, and -30
        // gives floor(-511.5) = -512.
        return (int) Math.floor(Math.sin(Math.toRadians(angle)) * 1024 + 0.5);
    }

    public static Constants targetOf(Unit2 unit) {
        return Unit2.targetChecked(unit);
    }

    public static long lastTickOf(Unit2 unit) {
        return Unit2.lastTickOf(unit);
    }

    public static void register(SyncVector list, Object item) {
        list.removeElement(item);
    }
}
