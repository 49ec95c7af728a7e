/*
 * The form is fetched once and compared by identity, so the menu must show this same instance.
 * Each test opens it from the map's menu strip, fills the three fields, fires an OK or EXIT
 * command straight into the display, and waits until the game canvas is current again. The stored
 * total in GameState.countdownMillis is then checked against the fields.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The countdown form, opened from the map's menu strip, takes days, hours and minutes; OK
 * stores the total, EXIT leaves it.
 */
public class CountdownTest {
    private static CountdownForm form;

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
        // Kept for the whole class, because each wait checks that the current displayable is this
        // exact object.
        form = CountdownForm.getInstance();
    }

    @Test
    public void okStoresTheTotalAndExitLeavesIt() throws Exception {
        // Reset so the first check measures only what this OK stores.
        GameState.countdownMillis = 0;
        MapFixture.pick(Config.COUNTDOWN);
        answer("1", "2", "3", Command.OK);
        // For example, 1 day, 2 hours and 3 minutes make (24 + 2) * 60 + 3 = 1563 minutes, which
        // is 93,780,000 ms.
        assertEquals(((1 * 24 + 2) * 60 + 3) * 60000L, GameState.countdownMillis);
        MapFixture.pick(Config.COUNTDOWN);
        assertTrue(RunningGame.waitFor(() -> RunningGame.display().getCurrent() == form, 2000));
        // Reopening shows the stored total split back into zero-padded two-digit fields.
        assertEquals("01,02,03", field(0) + "," + field(1) + "," + field(2));

        answer("9", "9", "9", Command.EXIT);
        // EXIT leaves the earlier total of 93,780,000 ms untouched.
        assertEquals(((1 * 24 + 2) * 60 + 3) * 60000L, GameState.countdownMillis);
    }

    @Test
    public void anEmptyFieldCountsAsZeroAndSoDoesEveryLaterOne() throws Exception {
        MapFixture.pick(Config.COUNTDOWN);
        answer("1", "", "3", Command.OK);
        // With "1", "" and "3", only the day counts: 24 * 60 minutes gives 86,400,000 ms, and the
        // 3 minutes after the blank are dropped.
        assertEquals(24 * 60 * 60000L, GameState.countdownMillis);
    }

    /** On the form, types the three fields and presses the command of the given type. */
    private static void answer(String days, String hours, String minutes, int type) throws Exception {
        assertTrue(RunningGame.waitFor(() -> RunningGame.display().getCurrent() == form, 2000));
        ((TextField) form.get(0)).setString(days);
        ((TextField) form.get(1)).setString(hours);
        ((TextField) form.get(2)).setString(minutes);
        // Fires the command straight into the display, skipping the soft-key mapping.
        RunningGame.display().commandAction(command(type), form);
        assertTrue("back to the canvas", RunningGame.waitFor(() -> RunningGame.display().getCurrent() == GameCanvas.instance, 2000));
    }

    private static String field(int i) {
        return ((TextField) form.get(i)).getString();
    }

    private static Command command(int type) throws Exception {
        // getCommands is not public on Displayable, so it is reached by reflection.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector) commands.invoke(form)) {
            if (((Command) c).getCommandType() == type) {
                return (Command) c;
            }
        }
        // Reached only when the form has no command of the asked type.
        throw new AssertionError("no command of type " + type);
    }
}
