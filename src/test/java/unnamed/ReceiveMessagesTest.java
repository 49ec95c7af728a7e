package unnamed;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Frames typed into the stand-in reach the game code through the program's own message
 * handler.
 */
public class ReceiveMessagesTest {

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @Test
    public void typedFramesReachTheirConsumers() throws Exception {
        GameServerStandIn server = MapFixture.server();
        // a private chat line lands in its sender's tab
        TabModel tabs = TabModel.getInstance();
        server.sendLine("5 1 bob \"hello there\"");
        assertTrue(RunningGame.waitFor(() -> tabs.findTab("bob").buffer.size() > 0, 2000));
        // a trade request reaches the trade post started on the map, which accepts; the server's accept opens the trade
        server.sendLine("12 m0 m1 m2 m3 m4 m5");
        MapFixture.enter(5, 1, 10, 10);
        MapFixture.pick(Config.POST);
        // A trade request numbered 77 from bob.
        server.sendLine("6 0 77 0 bob");
        assertTrue(RunningGame.waitFor(() -> {
            // poll gives null after 100 ms with nothing received. f.type then throws, which
            // waitFor counts as false. Frames that do not match are dropped.
            GameServerStandIn.Frame f = server.received.poll(100, java.util.concurrent.TimeUnit.MILLISECONDS);
            // The reply must start with ACCEPT and the request's number 77.
            return f.type == PacketSender.TRADE && java.util.Arrays.equals(AutoPlayFixture.ints(f, 2), new int[] {Connection.ACCEPT, 77});
        }, 2000));
        // The server accepts trade 77, which opens the connection.
        server.sendLine("6 1 77 0");
        assertTrue(RunningGame.waitFor(() -> Connection.instance.open, 2000));
        // a character list fills the character screen and shows it
        MenuScreen characters = MenuScreen.getInstance();
        server.sendLine("11 ann mage 5 0 1 2 3 4");
        assertTrue(RunningGame.waitFor(() -> App.currentScreen == characters, 2000));
        assertEquals("ann", characters.texts[0]);
        // The list names one character only, so slot 1 stays empty.
        assertNull(characters.texts[1]);
        // a detail picture past 64 KB (a long frame) lands in ResourceCache
        BufferedImage noise = new BufferedImage(200, 200, BufferedImage.TYPE_INT_ARGB);
        // Seeded random pixels barely compress, so 200 × 200 at 4 bytes (160000 raw) keeps the PNG
        // well over 64 KB.
        Random random = new Random(1);
        for (int i = 0; i < 200 * 200; i++) {
            noise.setRGB(i % 200, i / 200, random.nextInt());
        }
        File picture = File.createTempFile("picture", ".png");
        picture.deleteOnExit();
        ImageIO.write(noise, "png", picture);
        server.sendLine("7 0 905 @" + picture);
        // Until the picture lands, getDetail may give nothing, and the throw counts as false.
        assertTrue(RunningGame.waitFor(() -> ResourceCache.getDetail((short) 905).image.getWidth() == 200, 3000));
    }
    @Test
    public void aCutShortFrameChangesNothing() throws Exception {
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        AutoPlayFixture.send("14 1 3 7 0 0 0 -1 -1 0 0 0 0 100 100", () -> me.kind == 3 && me.level == 7);
        AutoPlayFixture.send("11 me mage 1 0 0 0 0 0", () -> "me".equals(MenuScreen.getInstance().texts[0]));
        // Both frames stop short of the fields their types carry, and each must leave the state
        // set above unchanged.
        MapFixture.server().sendLine("11 zed");
        MapFixture.server().sendLine("14 1 99 98");
        // a whole frame after them shows that they have been read
        AutoPlayFixture.send("12 cut0 m1 m2 m3 m4 m5", () -> "cut0".equals(Room.names[0]));
        assertEquals("me", MenuScreen.getInstance().texts[0]);
        assertEquals(3, me.kind);
        assertEquals(7, me.level);
        MapFixture.tap(0); // back to the map
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof Config, 3000));
    }
}
