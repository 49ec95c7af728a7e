package unnamed;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import main.GameMidlet;

/** The quit row of the map's menu strip ends the MIDlet. */
public class QuitTest {

    @Test
    public void theQuitRowEndsTheGame() throws Exception {
        MapFixture.choose();
        MapFixture.pick(Config.QUIT);
        // The current MIDlet stops being GameMidlet.instance once the game has ended itself.
        assertTrue(RunningGame.waitFor(() -> MIDletBridge.getCurrentMIDlet() != GameMidlet.instance, 2000));
    }
}
