package unnamed;

/** Static forwarders used by the screens. */
public class StateAccessors {
    /** The command's soft key was pressed with the pointer. */
    public static boolean isRunning(Sprite sprite) {
        return GameScreen3.isPointerHit(sprite);
    }

    /** The map view's top edge. */
    public static int getMinY() {
        // Reads the shared Camera instance; a null instance throws NullPointerException.
        return Camera.instance.y;
    }

    /** 1 while the player stands on the map, else 0. */
    public static int pending() {
        return Config.player == null ? 0 : 1;
    }

    /** The chat bar, once made. */
    public static SharedTimerCore currentInstance() {
        return SharedTimerCore.instanceIfEmpty();
    }

    public static GameScreen screenOf(SharedTimerCore bar) {
        // Returned without a cast: the chat bar is itself a GameScreen.
        return bar;
    }

    /** Whether the chat bar is open. */
    public static boolean isActive(SharedTimerCore bar) {
        // The bar keeps its open state in its dirty flag.
        return bar.dirty;
    }

    public static void drawSlot(EntryScreen field, ScaledGraphics g) {
        // Paints the field with the given graphics.
        field.paint(g);
    }

    public static SyncVector getList() {
        // Returns Config.actors itself.
        return Config.actors;
    }

    public static int getX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int getY(Unit4 unit) {
        return unit.targetY;
    }

    public static void pause(long ms) throws InterruptedException {
        // Unlike ThreadUtil.pause, an interrupt reaches the caller as InterruptedException.
        Thread.sleep(ms);
    }

    public static void sync() {
        // Flushes the shared PacketSender.
        PacketSender.get().flush();
    }

    public static int size(SyncVector list) {
        return list.size();
    }
}
