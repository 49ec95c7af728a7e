package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

/**
 * J6: the three character slots of the list the server sends (filled here as its handler would);
 * a tap on a slot picks it and, a few frames later, applies it: a named character is handed to the
 * sender and the map is shown, an empty slot opens the create-character screen.
 */
public class CharacterChoiceTest {
    private SessionFixture fixture;
    private GameScreen3 shown;

    @BeforeClass
    public static void startGame() throws Exception {
        RunningGame.start();
    }

    @Before
    public void connect() throws Exception {
        fixture = new SessionFixture().connect();
        assertEquals(-27, fixture.server.received.poll(5, TimeUnit.SECONDS).type);
        shown = App.currentScreen;
    }

    @After
    public void close() throws Exception {
        App.currentScreen = shown;
        fixture.close();
    }

    @Test
    public void aTappedNamedSlotIsSentAndEntersTheGame() throws Exception {
        MenuScreen menu = slots();
        tap(menu, 0);
        assertTrue("applied after the countdown, the map is shown", RunningGame.waitFor(() -> App.currentScreen instanceof Config, 2000));
        assertEquals("ann", MenuScreen.label);
        GameServerStandIn.Frame frame = CreateCharacterTest.request(fixture.server);
        assertEquals(PacketSender.SELECT, frame.type);
        assertEquals("ann", new DataInputStream(new ByteArrayInputStream(frame.payload)).readUTF());
    }

    @Test
    public void anEmptySlotOpensTheCreateCharacterScreen() throws Exception {
        MenuScreen menu = slots();
        tap(menu, 1);
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof MenuScreen2, 2000));
    }

    /** The list as the server's handler leaves it: one named character and two empty slots. */
    private static MenuScreen slots() {
        MenuScreen menu = MenuScreen.getInstance();
        menu.texts = new String[] {"ann", null, null};
        menu.names = new String[] {"", "", ""};
        menu.data = new byte[3];
        menu.widths = new int[3];
        menu.topIndices = new int[3];
        menu.middleIndices = new int[3];
        menu.bottomIndices = new int[3];
        menu.leftIndices = new int[3];
        menu.showScreen();
        assertEquals(menu, App.currentScreen);
        return menu;
    }

    private static void tap(MenuScreen menu, int slot) throws Exception {
        int step = main.Engine.itemHeight(menu) + unnamed.GuardedAccessors2.getItemSpan(menu);
        RunningGame.display().pointerPressed(main.Engine.getX(menu) + step * slot + 5, main.Engine.getY(menu) + 5);
    }
}
