/*
 * Drives a bare GameScreen dialog directly. onKey turns each raw key code into an App.keyFlags
 * index, and update runs the primary command when the fire flag (index 5) is set and then clears
 * that flag. A do-nothing current screen keeps the canvas thread from consuming flags between the
 * test's steps.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;

/** The dialog base class: raw key codes become flags, and update runs the command bound to the flag. */
public class GameScreenTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void keysSetTheirFlagsAndUpdateRunsTheBoundCommand() {
        final int[] got = new int[3];
        Listener listener = new Listener() {
            public void onEvent(int id, Object data) {
                got[0]++;
                got[1] = id;
                got[2] = ((Integer) data).intValue();
            }
        };
        GameScreen dialog = new GameScreen() {
        };
        // Id 8882 and data 7 are checked later to prove that update hands the Sprite's own id and
        // data to the listener.
        dialog.primaryTask = new Sprite("ok", listener, 8882, new Integer(7));
        GameScreen3 shown = App.currentScreen;
        // a screen that leaves the flags alone, so the canvas thread does not take them first
        App.currentScreen = new GameScreen3() {
            public void updateInputs() {
            }
        };
        App.menuScreen = dialog;
        try {
            // Each pair is {key code, flag index}, and two codes map to each flag; for example, -5
            // and 10 both set flag 5.
            int[][] keys = {{-1, 2}, {-38, 2}, {-2, 8}, {-39, 8}, {-6, 12}, {-21, 12}, {-7, 13}, {-22, 13}, {-5, 5}, {10, 5}};
            for (int i = 0; i < keys.length; i++) {
                // A fresh array for each key, so each assertion sees only the flag that one code
                // set. The last pair leaves only flag 5 set, which the update below consumes.
                App.keyFlags = new boolean[14];
                dialog.onKey(keys[i][0]);
                assertTrue("key " + keys[i][0], App.keyFlags[keys[i][1]]);
            }
            App.pointerPressed = false;
            dialog.update();
            assertEquals("the fire key runs the command once", 1, got[0]);
            assertEquals(8882, got[1]);
            assertEquals(7, got[2]);
            // update clears the fire flag, so the second call finds nothing to run and the count
            // stays at 1.
            assertFalse(App.keyFlags[5]);
            dialog.update();
            assertEquals("the flag was taken", 1, got[0]);
        } finally {
            App.menuScreen = null;
            App.currentScreen = shown;
        }
    }
}
