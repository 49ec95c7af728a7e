/*
 * Shows a new screen with three soft-key commands in the running game, then sends the left soft
 * key, fire and right soft key through the display, expecting the shared listener to record ids 1,
 * 2 and 3 in that order, each exactly once. The screen that was current before is put back
 * afterwards, so later tests in the same JVM still find it.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;

/** The screen base class: the running App's updateInputs runs the left, centre and right soft-key commands on their keys. */
public class GameScreen3Test {

    @BeforeClass
    public static void startGame() throws Exception {
        // The display and the thread that feeds key presses into updateInputs both come from the
        // running game started here.
        RunningGame.start();
    }

    @Test
    public void softKeyFlagsRunTheScreensCommands() throws Exception {
        // The listener runs on the game's own thread while the test thread polls it, so a
        // synchronized buffer is used.
        final StringBuffer ran = new StringBuffer();
        Listener listener = new Listener() {
            public void onEvent(int id, Object data) {
                ran.append(id).append(' ');
            }
        };
        GameScreen3 screen = new GameScreen3();
        screen.primaryMenu = new Sprite("left", listener, 1, null);
        screen.secondaryMenu = new Sprite("centre", listener, 2, null);
        screen.helpMenu = new Sprite("right", listener, 3, null);
        GameScreen3 shown = App.currentScreen;
        try {
            screen.showScreen();
            assertEquals(screen, App.currentScreen);
            // Cleared before the presses, so no pointer state left by an earlier test is in effect
            // during the key checks.
            App.pointerPressed = false;
            RunningGame.display().keyPressed(-6);
            assertTrue("left soft key", RunningGame.waitFor(() -> ran.toString().equals("1 "), 2000));
            RunningGame.display().keyPressed(-5);
            assertTrue("fire key", RunningGame.waitFor(() -> ran.toString().equals("1 2 "), 2000));
            RunningGame.display().keyPressed(-7);
            assertTrue("right soft key", RunningGame.waitFor(() -> ran.toString().equals("1 2 3 "), 2000));
            // The pause gives updateInputs more frames in which a flag left set would run its
            // command again, and the exact check below would then catch it.
            Thread.sleep(100);
            assertEquals("each runs once", "1 2 3 ", ran.toString());
        } finally {
            // Restored even when an assertion fails, because App.currentScreen is shared by every
            // test in the JVM.
            App.currentScreen = shown;
        }
    }
}
