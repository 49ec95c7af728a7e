/*
 * Calls GameMidlet.openUrl with an empty string while System.out is captured, and checks that
 * something is printed and that the MIDlet and the game canvas stay current. It then registers a
 * MicroEmulator message listener and picks the link row from the map's menu strip. Finally it
 * waits for a message containing GameMidlet.baseUrl and for the current MIDlet to change.
 */
package unnamed;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import main.GameMidlet;

/**
 * An empty link reports the failure; the link row of the map's menu strip hands the game's
 * link to the host, then quits.
 */
public class OpenUrlTest {

    @Test
    public void emptyLinkReportsAndKeepsRunningThenTheLinkRowReachesHostAndQuits() throws Exception {
        RunningGame.start();
        // System.out is restored in the finally block, so a throwing call does not leave later
        // output captured.
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed, true));
        try {
            GameMidlet.openUrl("");
        } finally {
            System.setOut(out);
        }
        assertTrue("the failure is reported", printed.size() > 0);
        assertSame("the game keeps running", GameMidlet.instance, MIDletBridge.getCurrentMIDlet());
        assertSame(GameCanvas.instance, RunningGame.display().getCurrent());

        final Vector<String> infos = new Vector<String>();
        // Messages shown by the emulator are collected as title plus text, so the link can be
        // searched for in them.
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                infos.addElement(title + " " + text);
            }
        });
        MapFixture.choose();
        MapFixture.pick(Config.LINK);
        assertTrue("the host's platformRequest gets the link", RunningGame.waitFor(
                () -> infos.toString().indexOf(GameMidlet.baseUrl) >= 0, 2000));
        // Checked last, because once the MIDlet has ended the running game is no longer the
        // current MIDlet.
        assertTrue("the MIDlet has ended", RunningGame.waitFor(() -> GameMidlet.instance != MIDletBridge.getCurrentMIDlet(), 2000));
    }
}
