package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;

/**
 * On the map, a press and drag in its lower left aims the player, who walks the way the
 * pointer is dragged until it is let go; a title set for the panel is drawn over the map.
 */
public class PositionTrackerTest {

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @Test
    public void aDragInTheLowerLeftWalksThePlayerThatWay() throws Exception {
        Unit4 me = MapFixture.enter(1, 0, 100, 100);
        // 40 px above the bottom and 10 from the left, inside the area where a press aims the
        // player.
        int x = 10, y = Camera.instance.height - 40, frame = Config.frame;
        RunningGame.display().pointerPressed(x, y);
        // Two frames pass, so the map has seen the press before the drag arrives.
        assertTrue(RunningGame.waitFor(() -> Config.frame > frame + 1, 2000));
        // 20 up with x unchanged, so the aim is straight up.
        RunningGame.display().pointerDragged(x, y - 20);
        assertTrue("up", RunningGame.waitFor(() -> me.targetY < 80, 2000));
        assertEquals("straight up", 100, me.attrM2);
        RunningGame.display().pointerReleased(x, y - 20);
        int released = Config.frame;
        assertTrue(RunningGame.waitFor(() -> Config.frame > released + 1, 2000));
        // Two frames after the release the target must no longer change; three more frames check
        // that it stays.
        int at = me.targetY, then = Config.frame;
        assertTrue(RunningGame.waitFor(() -> Config.frame > then + 3, 2000));
        assertEquals("it stops when let go", at, me.targetY);
    }

    @Test
    public void aTitleIsDrawnInItsPanelOverTheMap() throws Exception {
        // nothing in the program sets a title: the panel's own entry is called
        PositionTracker.showTitle("welcome");
        Image canvas = Image.createImage(1000, 1000);
        // The panel is placed in logical units, so 50 left of centre and 45 down are multiplied by
        // the scale to reach canvas pixels.
        int s = main.GuardedAccessors.scaleFactor(), x = (Camera.instance.width / 2 - 50) * s;
        int[] rgb = new int[1];
        assertTrue("the panel", RunningGame.waitFor(() -> {
            ((Config) App.currentScreen).renderFrame(new ScaledGraphics(canvas.getGraphics()));
            canvas.getRGB(rgb, 0, 1, x, 45 * s, 1, 1);
            return rgb[0] == 0xff574949;
        }, 3000));
    }
}
