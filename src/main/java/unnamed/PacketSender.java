package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Writes the client's game commands (moves, map changes, menu picks, actions, chat and trade) as
 * packets and hands each one to the session's send queue (ConnectionManager.onMessage), which
 * sends it once the session is connected. The tree names no type ids for these messages, so the
 * ids below are this client's own numbering; frames from the server take the same ids (a reply its
 * request's), and MessageHandler reads them.
 */
public final class PacketSender {
    /** A walk to x, y on the current map. */
    public static final byte MOVE = 1;
    /** A request to enter a map and zone. */
    public static final byte MAP = 2;
    /** A menu or service command: three numbers. */
    public static final byte COMMAND = 3;
    /** An action of the player's unit on a target: kind, target id, value. */
    public static final byte ACTION = 4;
    /** A chat line: kind (0 world, 1 private, 2 to the player), receiver and text. */
    public static final byte CHAT = 5;
    /** A trade step: step, partner or trade id, value, and the offered item slots. */
    public static final byte TRADE = 6;

    private static PacketSender instance;

    /** The sender of the running session. */
    public static PacketSender get() {
        // Created on first use; every later caller shares this one sender.
        if (instance == null) {
            instance = new PacketSender();
        }
        return instance;
    }

    /** Writes a packet of the given type holding the numbers and then the texts, and sends it. */
    public void send(byte type, int[] values, String[] texts) {
        // values and texts must not be null; pass empty arrays for none. For example, send(MOVE,
        // {x, y}, {}) writes a body of eight bytes.
        Packet packet = new Packet(type);
        DataOutputStream out = packet.getDataOutput();
        try {
            for (int i = 0; i < values.length; i++) {
                // The numbers go first, each as a four-byte big-endian int, then the texts, so the
                // reader must take the fields in this same order.
                out.writeInt(values[i]);
            }
            for (int i = 0; i < texts.length; i++) {
                // A null text goes out as an empty string, so the field count stays values.length
                // + texts.length. writeUTF puts a two-byte length before each text.
                out.writeUTF(texts[i] == null ? "" : texts[i]);
            }
        } catch (IOException e) {
            // On a write failure the packet is dropped rather than sent half-written, and the
            // caller is not told.
            return;
        }
        ConnectionManager session = ConnectionManager.getInstance();
        // With no session the packet is dropped; nothing is kept for a later connection.
        if (session != null) {
            session.onMessage(packet);
        }
    }

    /** Wakes whatever waits on the session, so queued packets go out without delay. */
    public void flush() {
        // Only wakes the waiters; it writes nothing itself.
        ConnectionManager.notifyWaiters();
    }

    /**
     * A request for a picture or data the client lacks: kind (0 detail picture, 1 animation data,
     * 2 tile picture, 3 effect picture, 4 effect frame data) and id; the answer repeats both and
     * then holds the bytes.
     */
    public static final byte RESOURCE = 7;
    /** The character chosen to play: its name. */
    public static final byte SELECT = 8;
    /** A new character: gender and hair style, then its name. */
    public static final byte CREATE = 9;
    /** A choice in an NPC menu: the menu's key and the chosen entry's key; from the server, an NPC menu. */
    public static final byte MENU = 10;
    /** From the server: the player's characters, for the character list. */
    public static final byte CHARACTERS = 11;
    /** From the server: the names of the maps. */
    public static final byte MAPS = 12;
    /** From the server: the item option kinds. */
    public static final byte OPTIONS = 13;
    /** From the server: a unit's state (the player's own: gold, quest, mana). */
    public static final byte STATE = 14;
    /** From the server: the player's inventory, one stack per slot. */
    public static final byte INVENTORY = 15;
    /** From the server: the player's held items, with their option pages. */
    public static final byte HELD = 16;
    /** From the server: the player's skills and timed effects. */
    public static final byte SKILLS = 17;
    /** From the server: the stages of the map entered or of the player's quest route. */
    public static final byte PLACE = 18;
    /** From the server: the minigame board on the map screen. */
    public static final byte BOARD = 19;
    /**
     * From the server: a hit from one unit on another: shooter id, target id, enemy (1) or not, tag,
     * range, lifetime and kind; a Bullet (Bullet.spawnTagged).
     */
    public static final byte HIT = 20;
    /** From the server: an effect at a place: type, x, y, passes, and a frame step if any; Effect.spawn*. */
    public static final byte EFFECT = 21;
    /** From the server: an effect on a unit: type, unit id, passes; Effect.spawnOnTarget. */
    public static final byte UNIT_EFFECT = 22;
    /** From the server: an effect on a unit for a time: type, unit id, seconds; Effect.spawnTimed. */
    public static final byte TIMED_UNIT_EFFECT = 23;
    /** From the server: a flock: x, y, and the id of the unit it homes on if any; Config.flocks. */
    public static final byte FLOCK = 24;
    /** From the server: the weather: mode and count of its falling items; a BubbleField. */
    public static final byte WEATHER = 25;
    /** From the server: a timed effect: type, x, y, layer, delay in seconds, loops; TimedEffect.spawn. */
    public static final byte TIMED_EFFECT = 26;
    /** From the server: a route unit: colour, its centre, then each point (x, y, index); Unit2.removeDistant. */
    public static final byte ROUTE = 27;
    /** From the server: a shot from x, y to a map cell: x, y, then the cell's x and y; Bullet.spawn. */
    public static final byte SHOT = 28;
    /** From the server: the unit the fight task fights beside, its answer to command 17: the unit's id; WorkerTask.queueEntryGuarded. */
    public static final byte PEER = 29;
}
