package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.concurrent.Callable;

import main.App;

/**
 * The world an automatic play task works in: a map with the player standing on it and actors
 * around; the packets the tasks send are read from the send queue of a fresh, unconnected
 * session that stands in for the running one.
 */
final class AutoPlayFixture {
    private static ConnectionManager savedSession;
    private static GameScreen3 savedScreen;

    /** Puts the player at (x, y) on the map and zone, with full hit points and mana. */
    static Unit4 setUp(int map, int zone, int x, int y) throws Exception {
        MapFixture.reset();
        Config.actors.removeAllElements();
        Config.sprites.removeAllElements();
        Config.list.removeAllElements();
        BaseMover.current = null;
        BaseMover.updateState(false);
        Room room = new Room();
        room.id = map;
        room.zone = zone;
        Room.current = room;
        Unit4 player = MapFixture.unit(x, y);
        player.id = 1;
        player.name = "me";
        player.hp = player.maxHp = 100;
        player.mp = player.maxMp = 100;
        Config.player = player;
        savedSession = ConnectionManager.instance;
        ConnectionManager.instance = new ConnectionManager();
        savedScreen = App.currentScreen;
        return player;
    }

    static void tearDown() {
        BaseMover.current = null;
        BaseMover.setRunning(false);
        App.currentScreen = savedScreen;
        ConnectionManager.instance = savedSession;
    }

    /** A live monster of the template at (x, y). */
    static Actor2 actor(int id, int template, int x, int y) {
        Actor2 actor = new Actor2();
        actor.id = id;
        actor.template = template;
        actor.kind = 2;
        actor.level = 1;
        actor.hp = 50;
        actor.maxHp = 100;
        actor.x = x;
        actor.y = y;
        Config.actors.addElement(actor);
        return actor;
    }

    /** Starts the task's ticking and shows the map screen. */
    static void run(BaseMover task) {
        BaseMover.current = task;
        BaseMover.setRunning(true);
        new Config().showScreen();
    }

    /** The packets sent so far, oldest first. */
    static SyncVector sent() {
        return PacketSender2.queueFrom(ConnectionManager.sendQueueOf(ConnectionManager.instance));
    }

    /** The leading ints of the packet. */
    static int[] ints(Packet packet, int n) {
        try {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(packet.toByteArray()));
            int[] values = new int[n];
            for (int i = 0; i < n; i++) {
                values[i] = in.readInt();
            }
            return values;
        } catch (IOException e) {
            return null;
        }
    }

    /** The texts after the n ints of the packet. */
    static String[] texts(Packet packet, int n, int count) {
        try {
            DataInputStream in = new DataInputStream(new java.io.ByteArrayInputStream(packet.toByteArray()));
            in.skipBytes(4 * n);
            String[] texts = new String[count];
            for (int i = 0; i < count; i++) {
                texts[i] = in.readUTF();
            }
            return texts;
        } catch (IOException e) {
            return null;
        }
    }

    /** True when a packet of the type starting with the values was sent. */
    static boolean wasSent(byte type, int... head) {
        SyncVector sent = sent();
        for (int i = 0; i < sent.size(); i++) {
            Packet p = (Packet) sent.elementAt(i);
            int[] values = ints(p, head.length);
            if (p.type == type && java.util.Arrays.equals(values, head)) {
                return true;
            }
        }
        return false;
    }

    /** Waits up to 3 s for a packet of the type starting with the values. */
    static boolean waitSent(final byte type, final int... head) throws InterruptedException {
        return RunningGame.waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return wasSent(type, head);
            }
        }, 3000);
    }
}
