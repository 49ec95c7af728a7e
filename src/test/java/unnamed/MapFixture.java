package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

import main.App;
import standin.GameServerStandIn;

/**
 * The map in the running game as the server fills it: the program's own session, connected once a
 * JVM to the stand-in, whose frames list the character to choose (CHARACTERS), enter the map (MAP)
 * and place units (MOVE) and actors (ACTION) on it.
 */
final class MapFixture {
    private static GameServerStandIn server;

    /** The stand-in the program's session is connected to, past its -27 hello. */
    static synchronized GameServerStandIn server() throws Exception {
        // Synchronized with the null check, so the session connects only once even when several
        // callers race.
        if (server == null) {
            RunningGame.start();
            server = new SessionFixture().connect().server;
            // The hello is taken off the queue so later pollers never see it. If nothing arrives
            // within 5 s, poll returns null and .type throws.
            assertEquals(-27, server.received.poll(5, TimeUnit.SECONDS).type);
        }
        return server;
    }

    /** Sends the frame and waits until the program shows the screen it leads to. */
    static void show(String frame, Class<?> screen) throws Exception {
        server().sendLine(frame);
        assertTrue(frame, RunningGame.waitFor(() -> screen.isInstance(App.currentScreen), 3000));
    }

    /** The server lists the character "me" and a tap on its slot enters the game: the map screen is shown. */
    static void choose() throws Exception {
        // The frame lists one character, "me"; a tap on slot 0 chooses it.
        show("11 me mage 1 0 0 0 0 0", MenuScreen.class);
        tap(0);
        assertTrue("the map screen is shown", RunningGame.waitFor(() -> App.currentScreen instanceof Config, 3000));
    }

    /** The user opens the map's menu strip (left soft key), goes down to the row and presses fire. */
    static void pick(int row) throws Exception {
        GameBoard strip = Config.menu;
        RunningGame.display().keyPressed(-6);
        assertTrue("the strip opens", RunningGame.waitFor(() -> strip.dirty, 2000));
        // Down is pressed row + 1 times, because the first press selects row 0. Each press waits
        // for moveDir so no key is lost.
        for (int i = 0; i <= row; i++) {
            int at = i;
            RunningGame.display().keyPressed(-2);
            assertTrue(RunningGame.waitFor(() -> strip.moveDir == at, 2000));
        }
        RunningGame.display().keyPressed(-5);
        assertTrue("the row runs and the strip closes", RunningGame.waitFor(() -> !strip.dirty, 2000));
    }

    /** The user opens the map's menu strip with a tap on the left soft key and taps the row's cell. */
    static void tapPick(int row) throws Exception {
        GameBoard strip = Config.menu;
        // x 2, one row above the bottom edge, is where the left soft key is drawn. The press and
        // the release both go there.
        RunningGame.display().pointerPressed(2, main.Board.getBoardHeight() - BitUtil.getRowHeight());
        RunningGame.display().pointerReleased(2, main.Board.getBoardHeight() - BitUtil.getRowHeight());
        assertTrue("the strip opens", RunningGame.waitFor(() -> strip.dirty, 2000));
        // Cells are 60 wide, and the tap goes to the centre of one; row 2 is at startX + 150,
        // startY + 30.
        int x = GameBoard.getStartX(strip) + 60 * row + 30, y = GameBoard.getStartY(strip) + 30;
        RunningGame.display().pointerPressed(x, y);
        // Release only once the press is seen, or the row would not run.
        assertTrue("the press starts a drag", RunningGame.waitFor(() -> GameBoard.isDone(strip), 2000));
        RunningGame.display().pointerReleased(x, y);
        assertTrue("the row runs and the strip closes", RunningGame.waitFor(() -> !strip.dirty, 2000));
    }

    /** A tap on the character screen's slot. */
    static void tap(int slot) {
        MenuScreen menu = MenuScreen.getInstance();
        // Slots sit side by side, one item height plus span apart. The +5 keeps the tap inside the
        // slot's corner.
        int step = main.Engine.itemHeight(menu) + GuardedAccessors2.getItemSpan(menu);
        RunningGame.display().pointerPressed(main.Engine.getX(menu) + step * slot + 5, main.Engine.getY(menu) + 5);
        RunningGame.display().pointerReleased(main.Engine.getX(menu) + step * slot + 5, main.Engine.getY(menu) + 5);
    }

    /** The server enters the map and zone (MAP) and stands the chosen character "me" at (x, y): the player. */
    static Unit4 enter(int map, int zone, int x, int y) throws Exception {
        // The room is compared by reference, so entering the same map number again still counts
        // once a new Room is made.
        Room before = Room.current;
        server().sendLine("2 " + map + " " + zone + " 0");
        assertTrue("map entered", RunningGame.waitFor(() -> Room.current != before, 3000));
        // The player is unit 1, named "me", with 100 hit points.
        Unit4 me = unit(1, x, y, 100, "me");
        assertEquals("the chosen character is the player", me, Config.player);
        return me;
    }

    /** A unit the server places on the map, or moves, with a MOVE frame (hit points of 100). */
    static Unit4 unit(int id, int x, int y, int hp, String name) throws Exception {
        server(); // the game starts before Config is first used
        // Units are matched on both name and hit points, so an earlier unit with the same name but
        // other hit points is not taken.
        return place("1 " + id + " " + x + " " + y + " " + hp + " 100 " + name, Config.units, (Unit4 u) -> name.equals(u.name) && u.hp == hp);
    }

    /** Sends the frame and waits until the list holds an element that passes; returns it. */
    @SuppressWarnings("unchecked")
    static <T> T place(String frame, SyncVector list, Predicate<T> placed) throws Exception {
        // An array, so the lambda can keep what it found. Once found, the scan stops and each
        // later poll returns true at once.
        Object[] found = new Object[1];
        server().sendLine(frame);
        assertTrue(frame, RunningGame.waitFor(() -> {
            for (int i = 0; i < list.size() && found[0] == null; i++) {
                // The cast is unchecked, so an element of another type fails with a
                // ClassCastException inside the predicate.
                found[0] = placed.test((T) list.elementAt(i)) ? list.elementAt(i) : null;
            }
            return found[0] != null;
        }, 3000));
        return (T) found[0];
    }
}
