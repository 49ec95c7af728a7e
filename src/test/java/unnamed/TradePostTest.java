package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The trade post, started from the map's menu strip in the running program, repeats its
 * advert every five seconds and answers a whispered command it does not know (a private line
 * from the server); stopped, it answers nothing.
 */
public class TradePostTest {
    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @After
    public void tearDown() {
        AutoPlayFixture.tearDown();
        // Both fields are static, so a leftover advert or potion entry would change what the next
        // test sees.
        RecordEntry.advert = "";
        RecordEntry.all.removeAllElements();
    }

    /** The chat lines of the kind the server got so far: {kind, receiver, text} each. */
    private static java.util.List<Object[]> chats(int kind) throws Exception {
        // The list is rebuilt from every frame sent so far on each call, so polling it inside
        // waitFor sees new lines as they arrive.
        java.util.List<Object[]> chats = new java.util.ArrayList<Object[]>();
        for (standin.GameServerStandIn.Frame p : AutoPlayFixture.sent()) {
            if (p.type == PacketSender.CHAT && AutoPlayFixture.ints(p, 1)[0] == kind) {
                // After the one leading int come two texts: the receiver, then the line itself.
                String[] texts = AutoPlayFixture.texts(p, 1, 2);
                chats.add(new Object[] {AutoPlayFixture.ints(p, 1)[0], texts[0], texts[1]});
            }
        }
        return chats;
    }

    @Test
    public void advertGoesOutEveryFiveSeconds() throws Exception {
        AutoPlayFixture.setUp(5, 1, 10, 10);
        RecordEntry.advert = "selling potions";
        // The clock is read before the post starts, so the five-second check covers the whole gap
        // from the first advert.
        long start = System.currentTimeMillis();
        AutoPlayFixture.run(Config.POST);
        assertTrue("the first advert goes out at once", RunningGame.waitFor(() -> chats(0).size() == 1, 2000));
        assertEquals("selling potions", chats(0).get(0)[2]);
        assertTrue("the next one follows", RunningGame.waitFor(() -> chats(0).size() == 2, 7000));
        // The second advert can only arrive after at least 5000 ms have passed since start.
        assertTrue("five seconds later", System.currentTimeMillis() - start >= 5000);
    }

    @Test
    public void aRequestThatThrowsBeforeTheMapNamesIsAnsweredOnceTheyCome() throws Exception {
        AutoPlayFixture.setUp(5, 1, 10, 10);
        AutoPlayFixture.run(Config.POST);
        MapFixture.server().sendLine("6 0 77 0 bob");
        assertTrue("accepts", AutoPlayFixture.waitSent(PacketSender.TRADE, Connection.ACCEPT, 77));
        Thread.sleep(300); // its ticks throw until the map names come
        // The names arrive only after the request, so the whisper to bob shows that the request
        // was kept and answered later.
        MapFixture.server().sendLine("12 m0 m1 m2 m3 m4 m5");
        assertTrue("tells bob where the post is", RunningGame.waitFor(() -> chats(1).size() == 1 && "bob".equals(chats(1).get(0)[1]), 2000));
    }

    @Test
    public void aStoppedPostAnswersNothing() throws Exception {
        AutoPlayFixture.setUp(5, 1, 10, 10);
        AutoPlayFixture.run(Config.POST);
        // A second press on the same row toggles the post off.
        AutoPlayFixture.run(Config.POST);
        assertTrue("pressed again, the row stops the post", !BaseMover.isRunning());
        MapFixture.server().sendLine("5 1 bob \"dance 1 potion\"");
        MapFixture.server().sendLine("6 0 78 0 bob");
        Thread.sleep(1000);
        assertEquals("no whisper answered", 0, chats(1).size());
        assertTrue("no trade accepted", !AutoPlayFixture.wasSent(PacketSender.TRADE, Connection.ACCEPT, 78));
    }

    @Test
    public void unknownCommandIsAnsweredWithTheHelpAndBothLists() throws Exception {
        AutoPlayFixture.setUp(5, 1, 10, 10);
        RecordEntry potion = new RecordEntry();
        potion.name = "potion";
        potion.buyPrice = 5;
        potion.buyable = true;
        potion.sellPrice = 8;
        potion.sellLot = 1;
        RecordEntry.all.addElement(potion);
        AutoPlayFixture.run(Config.POST);
        MapFixture.server().sendLine("5 1 bob \"dance 1 potion\"");
        // The result is ignored, so that the assertion below reports the actual count.
        RunningGame.waitFor(() -> chats(1).size() >= 6, 3000);
        java.util.List<Object[]> chats = chats(1);
        assertEquals("three help lines and the two lists", 6, chats.size());
        for (Object[] chat : chats) {
            assertEquals("whispered to the requester", "bob", chat[1]);
        }
        // Index 2 holds the sell price of 8 with its lot of 1, and index 4 holds the buy price of
        // 5.
        assertEquals("potion 8/1", chats.get(2)[2]);
        assertEquals("potion 5/1", chats.get(4)[2]);
    }
}
