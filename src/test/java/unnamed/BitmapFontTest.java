package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * BitmapFont measures, wraps and draws text from a glyph table and one image. Their files are not
 * shipped, so each font holds the program's own blank glyph 0 (5 x 7), which every character uses.
 */
public class BitmapFontTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void aLineAsWideAsTheLimitStaysWholeAndOneNarrowerBreaksAtTheSpace() {
        BitmapFont font = BitmapFont.fontMain;
        // Every character, space included, uses the 5-wide glyph 0, so five give 25 with no
        // spacing added.
        assertEquals(25, font.stringWidth("aa aa"));
        assertArrayEquals(new String[] {"aa aa"}, font.wrapText("aa aa", 25));
        // At 24 the line no longer fits; it breaks at the space, and the space is dropped.
        assertArrayEquals(new String[] {"aa", "aa"}, font.wrapText("aa aa", 24));
    }

    @Test
    public void aWordWiderThanTheLimitBreaksWithoutLosingACharacter() {
        // Only two 5-wide glyphs (10) fit in 12, so the word is cut every two characters.
        assertArrayEquals(new String[] {"ab", "cd", "e"}, BitmapFont.fontMain.wrapText("abcde", 12));
    }

    @Test
    public void aScreenDrawsItsSoftKeyTextOnTheShippedFonts() {
        GameScreen3 screen = new GameScreen3();
        screen.primaryMenu = new Sprite("left", null, 1, null);
        screen.helpMenu = new Sprite("right", null, 3, null);
        // Several frames are drawn; the test passes when none of them throws.
        for (int frame = 0; frame < 3; frame++) {
            screen.renderFrame(new ScaledGraphics(Image.createImage(240, 320).getGraphics()));
        }
    }
}
