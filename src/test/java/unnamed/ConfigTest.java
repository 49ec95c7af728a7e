package unnamed;

import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;

/**
 * J11: shown in the running program, the map screen moves, draws and ends the objects placed by
 * their own entry points (a bullet, an effect and a flock), and its view eases toward the player.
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
}
