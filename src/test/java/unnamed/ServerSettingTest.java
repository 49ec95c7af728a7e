package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

/**
 * Started as the README starts it, with a JAD whose setting names the stand-in, the program
 * connects at its start; a typed character list is shown, a tapped slot is sent, and the typed
 * map and unit frames put the player on the map.
 */
public class ServerSettingTest {

    @Test
    public void theProgramConnectsToTheServerItsSettingNames() throws Exception {
        // Port 0 lets the system pick a free port.
        GameServerStandIn server = new GameServerStandIn(0, false).start();
        File jad = File.createTempFile("game", ".jad");
        jad.deleteOnExit();
        // The JAD's Server-URL names the port of this server.
        Files.write(jad.toPath(), ("Server-URL: socket://127.0.0.1:" + server.getPort() + "\n").getBytes("UTF-8"));
        // The option counts only if this is the JVM's first start; RunningGame launches the host
        // once.
        RunningGame.start("--propertiesjad", jad.getPath());
        GameServerStandIn.Frame hello = server.received.poll(5, TimeUnit.SECONDS);
        // The first frame the program sends on connecting has type -27.
        assertTrue("the program connects to the server of its setting", hello != null && hello.type == -27);

        server.sendLine("11 me mage 1 0 0 0 0 0");
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof MenuScreen, 3000));
        MapFixture.tap(0);
        assertEquals(PacketSender.SELECT, CreateCharacterTest.request(server).type);
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof Config, 3000));
        // A map frame, then the unit frame that places "me" at 40, 50.
        server.sendLine("2 5 0 0");
        server.sendLine("1 1 40 50 100 100 me");
        assertTrue("the player stands on the map", RunningGame.waitFor(
                () -> Config.player != null && "me".equals(Config.player.name), 3000));
    }
}
