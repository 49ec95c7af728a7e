package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;

import standin.GameServerStandIn;

/**
 * J11: shown once a character is chosen, the map screen moves, draws and ends the objects placed by
 * their own entry points (a bullet, an effect and a flock) around the units the server places, and
 * its view eases toward the player; the arrow keys move the player, and each move is sent. J9: it
 * shows the server's notices and the world-chat ticker.
 */
public class ConfigTest {

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @Test
    public void mapScreenRunsItsObjects() throws Exception {
        MapFixture.enter(1, 0, 400, 300);
        final Unit4 target = MapFixture.unit(2, 160, 40, 100, "foe");
        Bullet.spawnTagged(40, 200, false, (short) 20, 4, 100, 0, target);
        final Bullet bullet = (Bullet) Widget.widgets.lastElement();
        Effect.spawn(1, 50, 60, 1);
        final Effect effect = (Effect) Widget.overlays.lastElement();
        final Flock flock = new Flock(20, 100, target);
        Config.flocks.addElement(flock);
        assertTrue("the bullet flies and ends", RunningGame.waitFor(() -> !Widget.widgets.contains(bullet), 5000));
        assertTrue("the effect plays and ends", RunningGame.waitFor(() -> !Widget.overlays.contains(effect), 5000));
        assertTrue("the flock flies and ends", RunningGame.waitFor(() -> !Config.flocks.contains(flock), 10000));
        assertTrue("the view eases toward the player", RunningGame.waitFor(() -> Math.abs(Camera.instance.x + Camera.instance.width / 2 - 400) < 4, 5000));
    }

    @Test
    public void theArrowKeysMoveThePlayerAndEachMoveIsSent() throws Exception {
        final Unit4 me = MapFixture.enter(1, 0, 100, 100);
        RunningGame.display().keyPressed(-3);
        assertTrue("left", RunningGame.waitFor(() -> me.attrM2 < 100, 2000));
        RunningGame.display().keyPressed(-1);
        assertTrue("up", RunningGame.waitFor(() -> me.targetY < 100, 2000));
        assertArrayEquals(new int[] {me.attrM2, 100}, move(MapFixture.server()));
        assertArrayEquals(new int[] {me.attrM2, me.targetY}, move(MapFixture.server()));
    }

    @Test
    public void aNoticeAndAWorldLineFromAfarAreShown() throws Exception {
        MapFixture.server().sendLine("5 2 server \"maintenance soon\"");
        MapFixture.server().sendLine("5 0 carol \"selling potions\"");
        assertTrue("the notice", RunningGame.waitFor(() -> "maintenance soon".equals(GuardedAccessors2.getCurrent().label), 2000));
        assertTrue("the world-chat ticker", RunningGame.waitFor(() -> "selling potions".equals(Paginator.gatedCurrent().label), 2000));
    }

    /** The x, y of the next MOVE the server gets. */
    private static int[] move(GameServerStandIn server) throws Exception {
        GameServerStandIn.Frame frame;
        do {
            frame = server.received.poll(5, TimeUnit.SECONDS);
        } while (frame.type != PacketSender.MOVE);
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(frame.payload));
        return new int[] {in.readInt(), in.readInt()};
    }
}
