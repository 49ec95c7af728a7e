package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;

/** GameMidlet shows the canvas, whose thread ticks the splash until it hands over; input reaches the current screen. */
public class StartTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void splashCountsItsTicksThenHandsOverToTheChoiceScreen() throws Exception {
        // shown again from the start, the splash stays current while it counts its first ticks
        TickTask.tickCount = 0;
        App.currentScreen = App.ticker;
        assertTrue(RunningGame.waitFor(() -> TickTask.tickCount >= 3, 2000));
        assertSame(App.ticker, App.currentScreen);
        // nothing is saved in the record stores, so it hands over to the first-run choice
        assertTrue("the splash hands over", RunningGame.waitFor(() -> App.currentScreen instanceof OptionsMenu, 3000));
    }

    @Test
    public void keyAndPointerPressesReachTheCurrentScreen() throws Exception {
        final int[] keys = new int[1];
        // Kept to be restored in finally, so later tests find the screen that was showing.
        GameScreen3 shown = App.currentScreen;
        App.currentScreen = new GameScreen3() {
            public void onKey(int key) {
                keys[0] = key;
            }

            // Empty, so the screen does nothing on a frame but record the key.
            public void update() {
            }

            public void updateInputs() {
            }

            public void renderFrame(ScaledGraphics g) {
            }
        };
        try {
            RunningGame.display().keyPressed(-5);
            assertTrue("the key reaches the screen", RunningGame.waitFor(() -> keys[0] == -5, 2000));
            // Cleared first, so only this press can set it.
            App.pointerPressed = false;
            RunningGame.display().pointerPressed(40, 60);
            assertTrue("the press reaches the screen", RunningGame.waitFor(() -> App.pointerPressed, 2000));
            assertEquals(40, App.pointerX);
            assertEquals(60, App.pointerY);
        } finally {
            App.currentScreen = shown;
        }
    }
}
