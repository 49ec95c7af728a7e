package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;

/**
 * Text typed into a field, key by key through the running canvas and through the phone's own
 * editor.
 */
public class TextEntryTest {

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Test
    public void keysTypedIntoAFieldShowInItAndItsOwnerReadsThem() throws Exception {
        SharedTimerCore bar = SharedTimerCore.getInstance();
        // The field the bar owns, whose text bar.onEvent acts on.
        final EntryScreen field = bar.params;
        field.setText("");
        // Empty text and keypad mode, so the first key gives a keypad character.
        EntryScreen.fullKeyboard = false;
        GameScreen3 shown = App.currentScreen;
        // A bare screen that only hands keys to the field.
        App.currentScreen = new GameScreen3() {
            public void onKey(int key) {
                field.handleKey(key);
            }
        };
        try {
            // a keypad key gives the first character of its map, upper case in case mode 0
            RunningGame.display().keyPressed('2');
            assertTrue(RunningGame.waitFor(() -> field.getText().length() == 1, 2000));
            String first = String.valueOf(Character.toUpperCase(EntryScreen.keyCharsOf()[2].charAt(0)));
            // (compared without printing: the key maps are hidden text)
            assertTrue(first.equals(field.getText()));
            // the first letter key marks a full keyboard: letters go in as typed, and that is saved
            RunningGame.display().keyPressed('h');
            RunningGame.display().keyPressed('i');
            assertTrue(RunningGame.waitFor(() -> field.getText().equals(first + "hi"), 2000));
            // Cleared in memory, so only a new EntryScreen reading the saved flag can set it
            // again.
            EntryScreen.fullKeyboard = false;
            new EntryScreen();
            assertTrue("the saved flag is read back", EntryScreen.fullKeyboard);
            // the owner acts on what the field holds: its delete key takes the last character off
            // and, with text left, keeps the bar open
            bar.dirty = true;
            // 8001 is the bar's delete event.
            bar.onEvent(8001, null);
            assertTrue((first + "h").equals(field.getText()));
            assertTrue(bar.dirty);
        } finally {
            App.currentScreen = shown;
        }
    }

    @Test
    public void thePhonesEditorCopiesTheTextBackOnOkAndNotOnCancel() throws Exception {
        EntryScreen field = new EntryScreen();
        field.setText("ab");
        // Key -8 opens the phone's editor holding the field's text.
        field.handleKey(-8);
        TextBox box = editor();
        assertEquals("ab", box.getString());
        box.setString("abc");
        // OK copies the editor's text back, sets inputDone and returns to the full-screen canvas.
        RunningGame.display().commandAction(command(box, Command.OK), box);
        assertTrue(RunningGame.waitFor(() -> RunningGame.display().getCurrent() == GameCanvas.instance, 2000));
        assertEquals("abc", field.getText());
        assertTrue(field.inputDone);
        assertTrue(RunningGame.display().isFullScreenMode());

        // Cleared, so the cancel below has to set it again.
        field.inputDone = false;
        // Key 19 opens the editor too.
        field.handleKey(19);
        box = editor();
        box.setString("zzz");
        RunningGame.display().commandAction(command(box, Command.CANCEL), box);
        assertTrue(RunningGame.waitFor(() -> RunningGame.display().getCurrent() == GameCanvas.instance, 2000));
        assertEquals("abc", field.getText());
        assertTrue(field.inputDone);
    }

    @Test
    public void aSecondDashKeepsTheTextAfterTheCaretAndADeleteEndsAPendingTap() {
        EntryScreen field = new EntryScreen();
        EntryScreen.fullKeyboard = true;
        field.setText("ab");
        field.handleKey(14); // the caret steps back over the b
        // Two dashes in a row leave one '_' at the caret, and the b after it stays.
        field.handleKey('-');
        field.handleKey('-');
        assertEquals("a_b", field.getText());
        EntryScreen.fullKeyboard = false;
        field.setText("");
        field.handleKey('2');
        // deleteChar takes the pending character off and ends the tap, so the next '2' adds a new
        // character: length 1.
        field.deleteChar();
        field.handleKey('2');
        assertEquals(1, field.getText().length());
    }

    private static TextBox editor() throws Exception {
        assertTrue("the phone's editor shows",
                RunningGame.waitFor(() -> RunningGame.display().getCurrent() instanceof TextBox, 2000));
        return (TextBox) RunningGame.display().getCurrent();
    }

    /** The command of the given type that the field put on the editor. */
    private static Command command(Displayable d, int type) throws Exception {
        // MIDP has no call to list a Displayable's commands, so the emulator's own method is
        // reached by reflection.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object c : (Vector<?>) commands.invoke(d)) {
            if (((Command) c).getCommandType() == type) {
                return (Command) c;
            }
        }
        throw new AssertionError("no command of type " + type);
    }
}
