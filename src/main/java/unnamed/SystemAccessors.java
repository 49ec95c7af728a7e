package unnamed;

/** Static forwarders of the helper threads to the player, the sender and the thread calls. */
public class SystemAccessors {
    public static void sleep(long ms) throws InterruptedException {
        // An interrupt reaches the caller as InterruptedException.
        Thread.sleep(ms);
    }

    public static String decodeAt(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static void flush() {
        // Flushes the shared PacketSender.
        PacketSender.get().flush();
    }

    public static int getType(Sprite sprite) {
        // The sprite's kind; 15 marks a sprite that is not walked to.
        return sprite.type;
    }

    public static int getX(Sprite sprite) {
        return sprite.x;
    }

    public static int getY(Sprite sprite) {
        return sprite.y;
    }

    public static int getX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int getY(Unit4 unit) {
        return unit.targetY;
    }

    /** Sends the text to the player as a chat line. */
    public static void sendText(String text, Unit4 player) {
        // Channel 2, addressed by the player's name on the shared Connection. A null player throws
        // NullPointerException.
        Connection.instance.chat(2, player.name, text);
    }

    /** The font the dialog's prompt is wrapped with. */
    public static BitmapFont getCurrentCanvas() {
        // Returns the static main font, not a canvas.
        return BitmapFont.fontMain;
    }

    public static void tickLayout(EntryScreen field) {
        // Advances the field by one tick.
        field.tick();
    }

    public static void drawLayout(EntryScreen field, ScaledGraphics g) {
        field.paint(g);
    }
}
