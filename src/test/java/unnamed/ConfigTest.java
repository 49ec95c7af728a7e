package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

/**
 * J11: shown in the running program, the map screen moves, draws and ends the objects placed by
 * their own entry points (a bullet, an effect and a flock), and its view eases toward the player;
 * the arrow keys move the player, and each move is sent.
 */
public class ConfigTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void mapScreenRunsItsObjects() throws Exception {
        GameScreen3 shown = App.currentScreen;
        try {
            MapFixture.reset();
            final Unit4 target = MapFixture.unit(160, 40);
            Config.player = MapFixture.unit(400, 300);
            final Config screen = new Config();
            Bullet.spawnTagged(40, 200, false, (short) 20, 4, 100, 0, target);
            final Bullet bullet = (Bullet) Widget.widgets.lastElement();
            Effect.spawn(1, 50, 60, 1);
            final Effect effect = (Effect) Widget.overlays.lastElement();
            final Flock flock = new Flock(20, 100, target);
            Config.flocks.addElement(flock);
            screen.renderFrame(new ScaledGraphics(Image.createImage(240, 320).getGraphics()));
            screen.showScreen();
            assertTrue("the bullet flies and ends", RunningGame.waitFor(() -> !Widget.widgets.contains(bullet), 5000));
            assertTrue("the effect plays and ends", RunningGame.waitFor(() -> !Widget.overlays.contains(effect), 5000));
            assertTrue("the flock flies and ends", RunningGame.waitFor(() -> !Config.flocks.contains(flock), 10000));
            assertTrue("the view eases toward the player", RunningGame.waitFor(() -> Math.abs(Camera.instance.x + Camera.instance.width / 2 - 400) < 4, 5000));
        } finally {
            App.currentScreen = shown;
        }
    }

    @Test
    public void theArrowKeysMoveThePlayerAndEachMoveIsSent() throws Exception {
        SessionFixture fixture = new SessionFixture().connect();
        ConnectionManager shownSession = ConnectionManager.instance;
        GameScreen3 shown = App.currentScreen;
        try {
            ConnectionManager.instance = fixture.session;
            MapFixture.reset();
            final Unit4 me = Config.player = MapFixture.unit(100, 100);
            new Config().showScreen();
            RunningGame.display().keyPressed(-3);
            assertTrue("left", RunningGame.waitFor(() -> me.attrM2 < 100, 2000));
            RunningGame.display().keyPressed(-1);
            assertTrue("up", RunningGame.waitFor(() -> me.targetY < 100, 2000));
            assertArrayEquals(new int[] {me.attrM2, 100}, move(fixture.server));
            assertArrayEquals(new int[] {me.attrM2, me.targetY}, move(fixture.server));
        } finally {
            App.currentScreen = shown;
            ConnectionManager.instance = shownSession;
            fixture.close();
        }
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
