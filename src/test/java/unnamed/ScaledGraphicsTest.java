/*
 * Draws a filled rectangle and an image region through ScaledGraphics at cell sizes 1 and 2, then
 * reads back device pixels to check that both are placed and sized at their logical coordinates
 * times the cell size.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/** ScaledGraphics multiplies logical coordinates by the canvas's cell size before drawing. */
public class ScaledGraphicsTest {

    /** Sets the running game canvas's cell size (GameCanvas.mode) for the duration of body. */
    static void withScale(int scale, Runnable body) throws Exception {
        // mode is private, so it is set by reflection; the finally puts the old value back so that
        // later tests draw at the running scale.
        Field mode = GameCanvas.class.getDeclaredField("mode");
        mode.setAccessible(true);
        int old = mode.getInt(GameCanvas.instance);
        mode.setInt(GameCanvas.instance, scale);
        try {
            body.run();
        } finally {
            mode.setInt(GameCanvas.instance, old);
        }
    }

    static int pixel(Image img, int x, int y) {
        int[] rgb = new int[1];
        img.getRGB(rgb, 0, 1, x, y, 1, 1);
        // The alpha byte is masked off so that pixels compare as plain RGB.
        return rgb[0] & 0xffffff;
    }

    @Test
    public void rectanglesAndRegionsAreScaledByTheCellSize() throws Exception {
        RunningGame.start();
        for (final int scale : new int[] {1, 2}) {
            final Image target = Image.createImage(20, 20);
            // The source is built at device size; its right half, logical x 2 to 3, is blue.
            final Image source = Image.createImage(4 * scale, 2 * scale);
            Graphics sg = source.getGraphics();
            sg.setColor(0x0000ff);
            sg.fillRect(2 * scale, 0, 2 * scale, 2 * scale);
            withScale(scale, new Runnable() {
                public void run() {
                    Graphics tg = target.getGraphics();
                    tg.setColor(0xff0000);
                    ScaledGraphics g = new ScaledGraphics(tg);
                    g.fillScaledRect(1, 1, 2, 2);
                    // logical source (2,0,2,2), the blue half, drawn at logical (5,1)
                    g.drawScaledRegion(source, 2, 0, 2, 2, 0, 5, 1, Graphics.TOP | Graphics.LEFT);
                }
            });
            // Device pixels scale to 3*scale-1 are the red square; at scale 2 that is 2 to 5 with
            // 6 still white, and the blue region covers 10 to 13 with 14 white.
            int last = 3 * scale - 1;
            assertEquals(0xff0000, pixel(target, scale, scale));
            assertEquals(0xff0000, pixel(target, last, last));
            assertEquals(0xffffff, pixel(target, last + 1, last));
            assertEquals(0x0000ff, pixel(target, 5 * scale, scale));
            assertEquals(0x0000ff, pixel(target, 7 * scale - 1, last));
            assertEquals(0xffffff, pixel(target, 7 * scale, last));
        }
    }
}
