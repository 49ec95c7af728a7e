package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

import org.junit.Test;

import main.App;
import standin.GameServerStandIn;

/**
 * The character list the server sends (CHARACTERS) fills the three slots and is shown; a tap
 * on a slot picks it and, a few frames later, applies it: a named character is handed to the
 * sender and the map is shown, an empty slot opens the create-character screen.
 */
public class CharacterChoiceTest {

    @Test
    public void aTappedNamedSlotIsSentAndEntersTheGame() throws Exception {
        MapFixture.choose();
        assertEquals("me", MenuScreen.label);
        GameServerStandIn.Frame frame = CreateCharacterTest.request(MapFixture.server());
        assertEquals(PacketSender.SELECT, frame.type);
        assertEquals("me", new DataInputStream(new ByteArrayInputStream(frame.payload)).readUTF());
    }

    @Test
    public void anEmptySlotOpensTheCreateCharacterScreen() throws Exception {
        MapFixture.show("11 ann mage 5 0 1 2 3 4", MenuScreen.class);
        // Slot 1 is tapped; MenuScreen2 must show within 2 s.
        MapFixture.tap(1);
        assertTrue(RunningGame.waitFor(() -> App.currentScreen instanceof MenuScreen2, 2000));
    }
}
