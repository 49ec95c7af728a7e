package main;

import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.ui.Message;
import org.microemu.app.ui.MessageListener;

import unnamed.GameCanvas;
import unnamed.RunningGame;

/** J22: opening a web link hands it to the host, then quits; an empty link reports the failure. */
public class OpenUrlTest {

    @Test
    public void emptyLinkReportsAndKeepsRunningThenLinkReachesHostAndQuits() throws Exception {
        RunningGame.start();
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

        final Vector infos = new Vector();
        Message.addListener(new MessageListener() {
            public void showMessage(int level, String title, String text, Throwable throwable) {
                infos.addElement(title + " " + text);
            }
        });
        GameMidlet.openUrl("http://127.0.0.1/page");
        assertTrue("the host's platformRequest gets the link", RunningGame.waitFor(
                () -> infos.toString().indexOf("http://127.0.0.1/page") >= 0, 2000));
        assertNotSame("the MIDlet has ended", GameMidlet.instance, MIDletBridge.getCurrentMIDlet());
    }
}
