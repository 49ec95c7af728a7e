package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;
import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

/**
 * Shown once a character is chosen, the map screen draws the units and actors the server
 * places, and its view eases toward the player; the arrow keys move the player, and each move is sent.
 * It shows the server's notices and the world-chat ticker.
 */
public class ConfigTest {

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @Test
    public void unitsAndActorsAreDrawn() throws Exception {
        MapFixture.enter(1, 0, 400, 300);
        // Actors 5 and 6 stand at 370 and 430, 30 map units either side of the player at 400. The
        // pixel checks below rely on that spacing.
        MapFixture.place("4 5 3 2 1 50 100 370 300", Config.actors, (Actor2 a) -> a.id == 5);
        MapFixture.place("4 6 0 0 1 50 100 430 300", Config.actors, (Actor2 a) -> a.id == 6);
        // The view eases over several frames, so the test waits until its centre is within 2
        // pixels of the player's x.
        assertTrue("the view eases toward the player", RunningGame.waitFor(() -> Math.abs(Camera.instance.x + Camera.instance.width / 2 - 400) < 2, 5000));
        // the tile that their animation and the NPC's tile draw comes back red
        BufferedImage red = new BufferedImage(4, 4, BufferedImage.TYPE_INT_ARGB);
        // i % 4 and i / 4 walk all 16 pixels of the 4×4 picture.
        for (int i = 0; i < 16; i++) {
            red.setRGB(i % 4, i / 4, 0xffff0000);
        }
        File tile = File.createTempFile("tile", ".png");
        tile.deleteOnExit();
        ImageIO.write(red, "png", tile);
        MapFixture.server().sendLine("7 2 0 @" + tile);
        // The picture loads some time after the line arrives, so the test waits for the cached
        // image for key 0 before drawing.
        assertTrue(RunningGame.waitFor(() -> ((TimedImage) TileRegion.syncTable().get(CacheAccessors.keyFor(0))).image != null, 3000));
        // Screen position is (map position - camera) × scale. For example, with scale 2 and camera
        // x 280, x = (400 - 280) × 2 = 240.
        int s = main.GuardedAccessors.scaleFactor(), x = (400 - Camera.instance.x) * s, y = (300 - Camera.instance.y) * s;
        Image canvas = Image.createImage(1000, 1000);
        ((Config) App.currentScreen).renderFrame(new ScaledGraphics(canvas.getGraphics()));
        assertEquals("the player", 0xffff0000, pixel(canvas, x, y));
        assertEquals("the monster", 0xffff0000, pixel(canvas, x - 30 * s, y));
        assertEquals("the NPC", 0xffff0000, pixel(canvas, x + 30 * s - 2, y + 2));
    }

    @Test
    public void theMapClearsItsViewBeforeItDraws() throws Exception {
        // what the character list drew last stays under the map unless the map clears its view
        Image canvas = Image.createImage(100, 100);
        javax.microedition.lcdui.Graphics g = canvas.getGraphics();
        g.setColor(0xff0000);
        g.fillRect(0, 0, 100, 100);
        ((Config) App.currentScreen).renderFrame(new ScaledGraphics(g));
        // Opaque black means the map painted over the red fill before drawing anything.
        assertEquals(0xff000000, pixel(canvas, 1, 1));
    }

    private static int pixel(Image image, int x, int y) {
        int[] rgb = new int[1];
        image.getRGB(rgb, 0, 1, x, y, 1, 1);
        return rgb[0];
    }

    @Test
    public void theArrowKeysMoveThePlayerAndEachMoveIsSent() throws Exception {
        final Unit4 me = MapFixture.enter(1, 0, 100, 100);
        RunningGame.display().keyPressed(-3);
        // -3 moves left and -1 moves up. Each is awaited separately, so each sends its own MOVE.
        assertTrue("left", RunningGame.waitFor(() -> me.attrM2 < 100, 2000));
        RunningGame.display().keyPressed(-1);
        assertTrue("up", RunningGame.waitFor(() -> me.targetY < 100, 2000));
        // The first MOVE comes after the left step alone, so its y is still 100; the second
        // carries both new coordinates.
        assertArrayEquals(new int[] {me.attrM2, 100}, move(MapFixture.server()));
        assertArrayEquals(new int[] {me.attrM2, me.targetY}, move(MapFixture.server()));
    }

    @Test
    public void aNoticeAndAWorldLineFromAfarAreShown() throws Exception {
        MapFixture.server().sendLine("5 2 server \"maintenance soon\"");
        MapFixture.server().sendLine("5 0 carol \"selling potions\"");
        assertTrue("the notice", RunningGame.waitFor(() -> "maintenance soon".equals(GuardedAccessors2.getCurrent().label), 2000));
        assertTrue("the world-chat ticker", RunningGame.waitFor(() -> "selling potions".equals(Paginator.gatedCurrent().label), 2000));
        // drawn on the map: its panel (80 pixels in, in the large layout of this narrow screen) stands out beside it
        int s = main.GuardedAccessors.scaleFactor(), y = (main.Board.screenHeight() - 60) * s;
        Image canvas = Image.createImage(main.Engine.screenWidth() * s, main.Board.screenHeight() * s);
        ((Config) App.currentScreen).renderFrame(new ScaledGraphics(canvas.getGraphics()));
        // The 80-pixel panel offset holds only in the large layout, so the layout is checked too.
        assertTrue(main.GuardedAccessors.isLargeLayout());
        assertTrue("the ticker is drawn", pixel(canvas, 84 * s, y) != pixel(canvas, 2, y));
        // a notice that shares its first eight characters with the queued one is added to it
        MapFixture.server().sendLine("5 2 server \"shop open 10\"");
        MapFixture.server().sendLine("5 2 server \"shop open 20\"");
        // The wait is long because the earlier notice is shown first.
        assertTrue("the queued notice comes", RunningGame.waitFor(() -> GuardedAccessors2.getCurrent().label.startsWith("shop open 10"), 20000));
        assertTrue("with the second one's tail", GuardedAccessors2.getCurrent().label.endsWith("20"));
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
