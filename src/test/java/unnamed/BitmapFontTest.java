package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.lang.reflect.Constructor;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

/**
 * BitmapFont measures, wraps and draws text from a glyph table and one image. The test font's data
 * (src/test/resources/unnamed/testfont.dat) has three glyphs 7 high: 4, 5 and 3 wide; its image is
 * at device scale 2 (glyph 1 green, glyph 2 blue). Characters without a glyph code use glyph 0.
 */
public class BitmapFontTest {
    static final char G1 = (char) 1184, G2 = (char) 1185; // glyph codes 1 and 2

    static BitmapFont testFont() throws Exception {
        RunningGame.start();
        Constructor<BitmapFont> c = BitmapFont.class.getDeclaredConstructor(String.class, String.class,
                String.class, int.class);
        c.setAccessible(true);
        BitmapFont font = c.newInstance("test", "/unnamed/testfont.png", "/unnamed/testfont.dat", 1);
        font.load();
        return font;
    }

    @Test
    public void measuresWrapsAndDrawsTextThroughScaledGraphics() throws Exception {
        final BitmapFont font = testFont();
        assertEquals(6 + 4, font.stringWidth("" + G1 + G2));
        assertEquals(7, font.lineHeight());
        assertArrayEquals(new String[] {"ab", "cd", "ef"}, font.wrapText("ab cd ef", 14));
        final Image target = Image.createImage(30, 20);
        ScaledGraphicsTest.withScale(2, new Runnable() {
            public void run() {
                font.drawString(new ScaledGraphics(target.getGraphics()), "" + G1 + G2, 1, 1, 0);
            }
        });
        assertEquals(0x00ff00, ScaledGraphicsTest.pixel(target, 2, 2));   // glyph 1 at logical x 1
        assertEquals(0x00ff00, ScaledGraphicsTest.pixel(target, 11, 15));
        assertEquals(0xffffff, ScaledGraphicsTest.pixel(target, 12, 2));  // one logical pixel of spacing
        assertEquals(0x0000ff, ScaledGraphicsTest.pixel(target, 14, 2));  // glyph 2 at logical x 7
        assertEquals(0xffffff, ScaledGraphicsTest.pixel(target, 20, 2));
    }

    @Test
    public void aLineAsWideAsTheLimitStaysWholeAndOneNarrowerBreaksAtTheSpace() throws Exception {
        BitmapFont font = testFont();
        assertEquals(25, font.stringWidth("aa aa"));
        assertArrayEquals(new String[] {"aa aa"}, font.wrapText("aa aa", 25));
        assertArrayEquals(new String[] {"aa", "aa"}, font.wrapText("aa aa", 24));
    }

    @Test
    public void fontsWhoseDataAndImagesAreMissingLeaveTheProgramRunning() {
        assertNotNull(BitmapFont.fontMain);
        assertNotNull(BitmapFont.fontTitleBar);
        BitmapFont.fontMain.load();
        assertNull(BitmapFont.imageOf(BitmapFont.fontMain));
        assertNull(BitmapFont.glyphTableOf(BitmapFont.fontMain));
    }
}
