package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import standin.GameServerStandIn.Frame;

import static org.junit.Assert.assertTrue;

/**
 * The world an automatic play task works in, as the server fills it for the chosen character: a
 * map entered with the player standing on it and actors around; what the tasks send is read where
 * it arrives, at the stand-in.
 */
final class AutoPlayFixture {
    private static final List<Frame> arrived = new ArrayList<Frame>();

    /** No task running; the map and zone entered with the player at (x, y); nothing sent yet. */
    static Unit4 setUp(int map, int zone, int x, int y) throws Exception {
        // No task is running before the map is entered, so nothing reacts to the new map's frames.
        BaseMover.updateState(false);
        Unit4 player = enter(map, zone, x, y);
        // Drops what entering produced, so tests see only what the task sends afterwards.
        sent().clear();
        return player;
    }

    /**
     * The task held, the server enters the map and zone and stands the player at (x, y) with full
     * hit points; its STATE frame gives it full mana.
     */
    static Unit4 enter(int map, int zone, int x, int y) throws Exception {
        // The task is held first so that one still running does not act during the enter.
        BaseMover.setRunning(false);
        Unit4 player = MapFixture.enter(map, zone, x, y);
        state(0, 0, 0, 0);
        return player;
    }

    /** The server's STATE frame for the player: its kind, quest state, quest map and NPC, and full mana. */
    static void state(int kind, int quest, int questMap, int questNpc) throws Exception {
        Unit4 p = Config.player;
        // The frame ends with 100 100, which the landed check reads back as maxMp == 100.
        send("14 " + p.id + " " + kind + " 0 0 0 -1 -1 -1 0 " + quest + " " + questMap + " " + questNpc + " 100 100",
                () -> p.kind == kind && p.state == quest && p.questMap == questMap && p.questNpc == questNpc && p.maxMp == 100);
    }

    /** The server sends the frame; waits until it has landed. */
    static void send(String frame, Callable<Boolean> landed) throws Exception {
        MapFixture.server().sendLine(frame);
        // Fails with the frame as message when it has not landed within 3 s.
        assertTrue(frame, RunningGame.waitFor(landed, 3000));
    }

    /** What the stand-in has got once it has got n commands (or after 2 s). */
    static List<Frame> sent(int n) throws Exception {
        // A timeout is not a failure here; callers assert on the size they get back.
        RunningGame.waitFor(() -> sent().size() >= n, 2000);
        return sent();
    }

    static void tearDown() {
        BaseMover.setRunning(false);
    }

    /** A live monster of the template at (x, y), placed by the server's ACTION frame. */
    static Actor2 actor(int id, int template, int x, int y) throws Exception {
        // Returns once Config.actors holds an actor with the id.
        return MapFixture.place("4 " + id + " " + template + " 2 1 50 100 " + x + " " + y, Config.actors, (Actor2 a) -> a.id == id);
    }

    /** The user starts the task (or thread) of the row from the map's menu strip. */
    static void run(int row) throws Exception {
        MapFixture.pick(row);
    }

    /** The game commands (types 1 to 6) the stand-in got since setUp, oldest first. */
    static List<Frame> sent() throws Exception {
        for (Frame f; (f = MapFixture.server().received.poll()) != null;) {
            // Only game commands are kept; other frame types are polled off the queue and lost.
            if (f.type >= PacketSender.MOVE && f.type <= PacketSender.TRADE) {
                arrived.add(f);
            }
        }
        return arrived;
    }

    /** The leading ints of the frame. */
    static int[] ints(Frame frame, int n) {
        // Null when the payload holds fewer than n ints, so wasSent never matches a shorter frame.
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
            int[] values = new int[n];
            for (int i = 0; i < n; i++) {
                values[i] = in.readInt();
            }
            return values;
        } catch (IOException e) {
            return null;
        }
    }

    /** The texts after the n ints of the frame. */
    static String[] texts(Frame frame, int n, int count) {
        try {
            DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
            // Each int takes 4 bytes, so n = 2 skips 8 bytes before the first length-prefixed UTF
            // text.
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

    /** True when a frame of the type starting with the values was sent. */
    static boolean wasSent(byte type, int... head) throws Exception {
        for (Frame f : sent()) {
            // Only the first head.length ints are compared; with no values given, any frame of the
            // type matches.
            if (f.type == type && java.util.Arrays.equals(ints(f, head.length), head)) {
                return true;
            }
        }
        return false;
    }

    /** Waits up to 3 s for a frame of the type starting with the values. */
    static boolean waitSent(final byte type, final int... head) throws InterruptedException {
        return RunningGame.waitFor(() -> wasSent(type, head), 3000);
    }
}
