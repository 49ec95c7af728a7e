/*
 * Exercises two dialogs shown over the running screen. The MenuScreen3 test types into the left
 * panel, presses down until the right panel has focus and types there. It then draws the dialog to
 * check that the first field is still painted, and taps the left soft key so the caller's listener
 * reads both panels. The OptionsScreen test types four characters into a field limited to three,
 * then checks that the left soft key closes the dialog and passes it to the owner command. The
 * @After hook clears the menu screen and restores the earlier screen.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Image;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import main.Board;

/**
 * The two-field and one-field dialogs over the running screen: keys go to the focused field,
 * the down key moves the focus, and the command the caller gave reads what the fields hold.
 */
public class InputDialogTest {
    /**
     * Holds the screen that was current before a test replaced it. It stays null when a test
     * replaces nothing, and closeDialog then leaves App.currentScreen alone.
     */
    private GameScreen3 shown;

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @After
    public void closeDialog() {
        App.menuScreen = null;
        if (shown != null) {
            App.currentScreen = shown;
        }
    }

    @Test
    public void theTwoFieldDialogsLeftCommandReadsBothFields() throws Exception {
        shown = App.currentScreen;
        new GameScreen3().showScreen();   // a plain screen under the dialog
        final String[] read = new String[2];
        Listener caller = new Listener() {
            public void onEvent(int id, Object data) {
                MenuScreen3 dialog = (MenuScreen3) data;
                read[0] = dialog.leftPanel.getText();
                read[1] = dialog.rightPanel.getText();
            }
        };
        final MenuScreen3 dialog = new MenuScreen3();
        dialog.layout("a", "b");
        // The dialog itself is the data of both Sprites, which is how the caller's listener
        // reaches its panels.
        dialog.setup("prompt", new Sprite("ok", caller, 1, dialog), new Sprite("back", caller, 2, dialog), 0, 0);
        assertSame(dialog, App.menuScreen);

        RunningGame.display().keyPressed('x');
        assertTrue(RunningGame.waitFor(() -> dialog.leftPanel.getText().equals("x"), 2000));
        // Up to five down presses, each waiting at most 300 ms, so the test tolerates more than
        // one focus stop before the right panel.
        for (int i = 0; i < 5 && !dialog.rightPanel.focused; i++) {
            RunningGame.display().keyPressed(-2);
            RunningGame.waitFor(() -> dialog.rightPanel.focused, 300);
        }
        assertTrue("the down key moves the focus", dialog.rightPanel.focused);
        RunningGame.display().keyPressed('y');
        assertTrue(RunningGame.waitFor(() -> dialog.rightPanel.getText().equals("y"), 2000));
        // the first field stays drawn under the second (not filled over with the back colour)
        Image frame = Image.createImage(240, 320);
        dialog.draw(new ScaledGraphics(frame.getGraphics()));
        EntryScreen first = dialog.leftPanel;
        assertNotEquals(UiPainter.colorDark, ScaledGraphicsTest.pixel(frame, first.left + first.width / 2, first.top + first.height / 2));

        // a tap on the left soft key runs the caller's command
        RunningGame.display().pointerPressed(2, Board.getBoardHeight() - BitUtil.getRowHeight());
        assertTrue(RunningGame.waitFor(() -> read[0] != null, 2000));
        assertEquals("x", read[0]);
        assertEquals("y", read[1]);
    }

    @Test
    public void theOneFieldDialogTakesKeysUpToItsCount() throws Exception {
        final OptionsScreen dialog = new OptionsScreen();
        final Object[] read = new Object[1];
        // The listener stores the id followed by the field text, so the expected "5abc" proves
        // both the id and the dialog passed as data. The last argument, 3, is the character count
        // the test then enforces.
        dialog.initScreen("prompt", new Sprite("ok", (int id, Object data) -> read[0] = id + ((OptionsScreen) data).layout.getText(), 5, null), 3);
        assertSame(dialog, App.menuScreen);
        // Emptied first, so the length check counts only the characters typed below.
        dialog.layout.setText("");
        for (char c : "abcd".toCharArray()) {
            RunningGame.display().keyPressed(c);
        }
        assertTrue(RunningGame.waitFor(() -> dialog.layout.getText().length() >= 3, 2000));
        // The pause gives a fourth character time to arrive if the limit did not hold, before the
        // exact "abc" check.
        Thread.sleep(100);
        assertEquals("abc", dialog.layout.getText());
        RunningGame.display().keyPressed(-6);
        assertTrue("the title command, on the left soft key, closes the dialog", RunningGame.waitFor(() -> App.menuScreen == null, 2000));
        assertEquals("and runs the owner command with the dialog", "5abc", read[0]);
    }
}
