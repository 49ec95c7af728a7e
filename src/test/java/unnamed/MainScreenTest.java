package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import main.Board;

/**
 * J19: the seven-value form, shown from its own entry (nothing in the program opens it), takes
 * digits into the focused field, moves the focus with the down key and applies the seven values
 * with its left soft-key command (event 1).
 */
public class MainScreenTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void keysFillTheSevenFieldsAndTheSoftKeyAppliesThem() throws Exception {
        GameScreen3 shown = App.currentScreen;
        boolean fullKeyboard = EntryScreen.fullKeyboard;
        EntryScreen.fullKeyboard = true;
        App.pointerPressed = false;
        App.menuVisible = true;
        // no chat bar open over the form (it would take the soft keys)
        if (SharedTimerCore.instanceOrNull() != null) {
            SharedTimerCore.instanceOrNull().dirty = false;
        }
        final MainScreen form = new MainScreen();
        final EntryScreen[] fields = MainScreen.getSlotsOf(form);
        try {
            form.showScreen();
            assertTrue(App.currentScreen == form);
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
        } finally {
            EntryScreen.fullKeyboard = fullKeyboard;
            App.currentScreen = shown;
        }
    }

    @Test
    public void aTapOnTheScrolledFormHitsTheFieldDrawnThere() throws Exception {
        GameScreen3 shown = App.currentScreen;
        final MainScreen form = new MainScreen();
        final EntryScreen[] fields = MainScreen.getSlotsOf(form);
        final ListScroller view = form.menu;
        try {
            form.showScreen();
            for (int i = 1; i < 7; i++) {
                final int next = i;
                RunningGame.display().keyPressed(-2);
                RunningGame.waitFor(() -> fields[next].focused, 2000);
            }
            assertTrue("the form scrolls down", RunningGame.waitFor(() -> fields[6].focused
                    && view.scrollXTarget > 0 && view.scrollXTarget == Junction.scrollYTargetOf(view), 3000));
            EntryScreen field = fields[5];
            int x = field.left + 5, y = field.top - view.scrollXTarget + field.height / 2;
            RunningGame.display().pointerPressed(x, y);
            RunningGame.display().pointerReleased(x, y);
            assertTrue("the tapped field takes the focus and the form's index", RunningGame.waitFor(() -> field.focused
                    && !fields[6].focused && GuardedAccessors2.getIndex(form) == 5, 2000));
        } finally {
            App.currentScreen = shown;
        }
    }
}
