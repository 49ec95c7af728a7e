/*
 * Draws a framed box on a scaled canvas and reads back three pixels, one for each ring.
 */
package unnamed;

import javax.microedition.lcdui.Image;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** UiPainter's framed box: black outer ring, light ring, then the box itself. */
public class BoxesTest {
    @Test
    public void framedBoxDrawsItsRings() throws Exception {
        RunningGame.start();
        // Every coordinate is multiplied by the scale factor to match the scaled drawing; with the
        // box at (10, 10), pixel 8 lies in the outer ring, 9 in the light ring and 15 inside.
        int s = main.GuardedAccessors.scaleFactor();
        Image canvas = Image.createImage(40 * s, 40 * s);
        UiPainter.drawFramedBox(10, 10, 20, 20, new ScaledGraphics(canvas.getGraphics()));
        assertEquals(0xFF000000, pixel(canvas, 8 * s, 8 * s));
        // getRGB returns ARGB, so the opaque alpha byte is added to each expected colour.
        assertEquals(0xFF000000 | 13948116, pixel(canvas, 9 * s, 9 * s));
        assertEquals(0xFF000000 | 5720393, pixel(canvas, 15 * s, 15 * s));
    }

    private static int pixel(Image img, int x, int y) {
        int[] px = new int[1];
        img.getRGB(px, 0, 1, x, y, 1, 1);
        return px[0];
    }
}
