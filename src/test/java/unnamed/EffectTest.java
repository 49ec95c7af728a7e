package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** J11: an effect spawned on the map plays its frames once per pass and leaves after its last pass. */
public class EffectTest {

    @Test
    public void effectPlaysItsFramesAndEnds() throws Exception {
        RunningGame.start();
        Config screen = new Config();
        Effect.spawn(3, 50, 60, 2);
        Effect effect = (Effect) Widget.overlays.lastElement();
        StringBuffer frames = new StringBuffer();
        for (int i = 0; i < 20 && Widget.overlays.contains(effect); i++) {
            frames.append(Effect.readFrame(effect));
            screen.update();
        }
        assertTrue("it leaves the map", !Widget.overlays.contains(effect));
        assertEquals("two passes through its four frames", "01230123", frames.toString());
    }
}
