/*
 * Static one-line forwarders that reach a mover's target and spot, the shared Config label, the
 * string decoder, a room's stages and a unit's hp. They hold no state, so they can be called in
 * any order.
 */
package unnamed;

/** Static forwarders of the quest task. */
public class ActionAccessors {
    public static void pause(long ms) {
        ThreadUtil.pause(ms);
    }

    public static int getSeedI() {
        return 0x1ac8fb;
    }

    public static void applyAction(BaseMover mover, int x, int y) {
        // Only the mover's spot changes; its map, zone and picked target stay as they were.
        mover.setBounds(x, y);
    }

    public static void setPendingCommand(BaseMover mover, int target) {
        mover.reset(target);
    }

    public static void clearDisplay() {
        Config.label = null;
    }

    public static void setDisplay(String text) {
        Config.label = text;
    }

    public static String formatLabel(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int[] getRoutes(Room route) {
        return route.stages;
    }

    public static int getUnitState(Unit4 unit) {
        return unit.hp;
    }
}
