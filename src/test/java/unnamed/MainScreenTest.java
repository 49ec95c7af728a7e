/*
 * Opens the seven-field MainScreen form from the map's menu strip, by keys in two tests and by
 * taps in one, and drives it through the display. The tests type one digit per field while moving
 * the focus down, tap a field after the form has scrolled, and walk upward from the first
 * position, wrapping to the last field. Each test ends with the left soft key so the map is
 * current again, which the next pick from the strip needs.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import main.Board;

/**
 * The seven-value form, opened from the map's menu strip by keys or by taps, takes digits into
 * the focused field, moves the focus with the down key or a tap, and applies the seven values with
 * its left soft-key command (event 1), which brings the map back.
 */
public class MainScreenTest {

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        // Runs once for the class: the character is chosen and the map shown, so every test starts
        // from the map.
        MapFixture.choose();
    }

    @Test
    public void keysFillTheSevenFieldsAndTheSoftKeyAppliesThem() throws Exception {
        // Set at the start of every test rather than once, so it holds whichever test JUnit runs
        // first.
        EntryScreen.fullKeyboard = true;
        MapFixture.pick(Config.FORM);
        assertTrue(RunningGame.waitFor(() -> App.menuVisible && App.currentScreen instanceof MainScreen, 2000));
        final EntryScreen[] fields = MainScreen.getSlotsOf((MainScreen) App.currentScreen);
        for (int i = 0; i < 7; i++) {
            final int field = i;
            // '1' + i is an int, so keyPressed gets the character code of digit i + 1. Field 0
            // gets '1' and field 6 gets '7', matching the array checked after applying.
            RunningGame.display().keyPressed('1' + i);
            assertTrue("digit typed in field " + i,
                    RunningGame.waitFor(() -> fields[field].getText().equals(String.valueOf(field + 1)), 2000));
            RunningGame.display().keyPressed(-2);
            // Waiting for the focus to leave the field before typing again keeps each digit in its
            // own field.
            assertTrue("down moves the focus on", RunningGame.waitFor(() -> !fields[field].focused, 2000));
        }
        RunningGame.display().keyPressed(-6);
        assertTrue("the left soft key applies the values", RunningGame.waitFor(() -> !App.menuVisible, 2000));
        // The applied values come back in field order, one per field.
        assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7}, Board.valueH());
        assertTrue("the map comes back", RunningGame.waitFor(() -> App.currentScreen == Config.map, 2000));
    }

    @Test
    public void aTapOnTheScrolledFormHitsTheFieldDrawnThere() throws Exception {
        EntryScreen.fullKeyboard = true;
        MapFixture.tapPick(Config.FORM);
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof MainScreen, 2000));
        final MainScreen form = (MainScreen) App.currentScreen;
        final EntryScreen[] fields = MainScreen.getSlotsOf(form);
        final ListScroller view = form.menu;
        // Each pass types 0 into the focused field and moves down, leaving field 6 focused after
        // six moves. These waits are not asserted.
        for (int i = 1; i < 7; i++) {
            final int next = i;
            RunningGame.display().keyPressed('0');
            RunningGame.display().keyPressed(-2);
            RunningGame.waitFor(() -> fields[next].focused, 2000);
        }
        RunningGame.display().keyPressed('0');
        // Focusing field 6 must scroll the view. scrollXTarget is compared with
        // Junction.scrollYTargetOf so the scroll has settled before the tap coordinates are taken.
        assertTrue("the form scrolls down", RunningGame.waitFor(() -> fields[6].focused
                && view.scrollXTarget > 0 && view.scrollXTarget == Junction.scrollYTargetOf(view), 3000));
        EntryScreen field = fields[5];
        // Field positions are in form coordinates, so the scroll offset is subtracted to get the
        // screen y of the middle of field 5.
        int x = field.left + 5, y = field.top - view.scrollXTarget + field.height / 2;
        RunningGame.display().pointerPressed(x, y);
        RunningGame.display().pointerReleased(x, y);
        assertTrue("the tapped field takes the focus and the form's index", RunningGame.waitFor(() -> field.focused
                && !fields[6].focused && GuardedAccessors2.getIndex(form) == 5, 2000));
        RunningGame.display().keyPressed(-6); // the values, all 0, are applied and the map comes back
        assertTrue(RunningGame.waitFor(() -> App.currentScreen == Config.map, 2000));
    }

    @Test
    public void upFromTheFirstFieldWrapsToTheLastOne() throws Exception {
        EntryScreen.fullKeyboard = true;
        MapFixture.pick(Config.FORM);
        assertTrue(RunningGame.waitFor(() -> App.menuVisible && App.currentScreen instanceof MainScreen, 2000));
        final MainScreen form = (MainScreen) App.currentScreen;
        final EntryScreen[] fields = MainScreen.getSlotsOf(form);
        // Index 0 is the first field. After this press, the loop's next up press must reach field
        // 6, then field 5 and so on down to field 0.
        RunningGame.display().keyPressed(-1); // to the last label, which has no field
        assertTrue(RunningGame.waitFor(() -> GuardedAccessors2.getIndex(form) != 0, 2000));
        for (int i = 6; i >= 0; i--) {
            final int field = i;
            RunningGame.display().keyPressed(-1);
            assertTrue("up reaches field " + i, RunningGame.waitFor(() -> fields[field].focused, 2000));
            // A 0 typed into each field shows that the focused field is the one receiving keys.
            RunningGame.display().keyPressed('0');
            assertTrue(RunningGame.waitFor(() -> fields[field].getText().equals("0"), 2000));
        }
        RunningGame.display().keyPressed(-6);
        assertTrue(RunningGame.waitFor(() -> App.currentScreen == Config.map, 2000));
    }
}
