package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import main.Board;

/**
 * J19: the seven-value form, opened from the map's menu strip, takes digits into the focused field,
 * moves the focus with the down key and applies the seven values with its left soft-key command
 * (event 1), which brings the map back.
 */
public class MainScreenTest {

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @Test
    public void keysFillTheSevenFieldsAndTheSoftKeyAppliesThem() throws Exception {
        EntryScreen.fullKeyboard = true;
        MapFixture.pick(Config.FORM);
        assertTrue(RunningGame.waitFor(() -> App.menuVisible && App.currentScreen instanceof MainScreen, 2000));
        final EntryScreen[] fields = MainScreen.getSlotsOf((MainScreen) App.currentScreen);
        for (int i = 0; i < 7; i++) {
            final int field = i;
            RunningGame.display().keyPressed('1' + i);
            assertTrue("digit typed in field " + i,
                    RunningGame.waitFor(() -> fields[field].getText().equals(String.valueOf(field + 1)), 2000));
            RunningGame.display().keyPressed(-2);
            assertTrue("down moves the focus on", RunningGame.waitFor(() -> !fields[field].focused, 2000));
        }
        RunningGame.display().keyPressed(-6);
        assertTrue("the left soft key applies the values", RunningGame.waitFor(() -> !App.menuVisible, 2000));
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7}, Board.valueH());
        assertTrue("the map comes back", RunningGame.waitFor(() -> App.currentScreen == Config.map, 2000));
    }
}
