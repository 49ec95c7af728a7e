package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.microedition.lcdui.Image;
import javax.microedition.rms.RecordStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import main.App;
import main.GameMidlet;

/**
 * The splash hands over to the first-run choice; a key moves between its two rows, the fire
 * key confirms the choice, which is stored in the record store and the next screen is shown; the
 * splash reads the choice back. The back key leaves the game.
 */
public class FirstRunChoiceTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void aKeyPicksTheSecondRowAndFireStoresTheChoice() throws Exception {
        // Record stores are listed before and after, so the one that holds the choice can be found
        // and deleted.
        Set<String> before = stores();
        App.pointerPressed = false;
        // Zeroing the tick count and showing the ticker runs the splash again from its start.
        TickTask.tickCount = 0;
        App.currentScreen = App.ticker;
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof OptionsMenu, 3000));
        final OptionsMenu menu = (OptionsMenu) App.currentScreen;
        // -1 is neither row, so reading 1 afterwards proves that the confirm set it.
        Constants.flag = -1;
        // Keys pressed between frames can be missed, so -2 is retried up to 5 times.
        for (int i = 0; i < 5 && OptionsMenu.selectedIndexOf(menu) != 1; i++) {
            RunningGame.display().keyPressed(-2);
            RunningGame.waitFor(() -> OptionsMenu.selectedIndexOf(menu) == 1, 300);
        }
        assertEquals("the down key picks the second row", 1, OptionsMenu.selectedIndexOf(menu));
        // the rows are drawn through the canvas: the picked row in the highlight colour
        Image frame = Image.createImage(240, 320);
        menu.renderFrame(new ScaledGraphics(frame.getGraphics()));
        // Rows start 50 pixels below the box top and are 35 apart; each is sampled 3 pixels in.
        // The picked second row is drawn in the accent colour.
        int x = OptionsMenu.boxXOf(menu) + 20;
        int rows = OptionsMenu.boxYOf(menu) + 50;
        assertEquals(UiPainter.colorDark, ScaledGraphicsTest.pixel(frame, x, rows + 3));
        assertEquals(UiPainter.colorAccent, ScaledGraphicsTest.pixel(frame, x, rows + 35 + 3));

        RunningGame.display().keyPressed(-5);
        // the character choice is shown; with no character yet it leads on to the create-character screen
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof MenuScreen2, 2000));
        assertEquals(1, Constants.flag);
        Set<String> added = stores();
        added.removeAll(before);
        assertEquals("one record store holds the choice", 1, added.size());
        String name = added.iterator().next();
        try {
            // on the next start the splash finds the stored choice and goes past the first-run choice
            TickTask.tickCount = 0;
            App.currentScreen = App.ticker;
            // (it shows the character choice, which hands on to the create-character screen: wait for that)
            assertTrue("read back by the splash", RunningGame.waitFor(() -> App.currentScreen instanceof MenuScreen2, 3000));
        } finally {
            RecordStore.deleteRecordStore(name);
        }
        // with no choice stored the first-run choice is back; its back key leaves the game
        TickTask.tickCount = 0;
        App.currentScreen = App.ticker;
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof OptionsMenu, 3000));
        // On the first-run choice, -6 is the back key, which ends the MIDlet.
        RunningGame.display().keyPressed(-6);
        assertTrue("the MIDlet has ended", RunningGame.waitFor(() -> MIDletBridge.getCurrentMIDlet() != GameMidlet.instance, 2000));
    }

    private static Set<String> stores() {
        String[] names = RecordStore.listRecordStores();
        // listRecordStores returns null when no record stores exist, so that case becomes an empty
        // set.
        return new HashSet<String>(names == null ? Arrays.<String>asList() : Arrays.asList(names));
    }
}
