package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * In the running program, the automatic play task that the user starts from the map's menu
 * strip, ticked on a thread of its own, walks toward or acts on its target and its commands reach
 * the server; its sleeps leave the map drawing; the row pressed again stops it. Fire on the map
 * attacks the nearest actor in reach.
 */
public class AutoPlayTest {
    /**
     * Short aliases of PacketSender's frame types, passed as the first argument of waitSent and
     * wasSent.
     */
    private static final byte MOVE = PacketSender.MOVE, MAP = PacketSender.MAP, COMMAND = PacketSender.COMMAND,
            ACTION = PacketSender.ACTION, CHAT = PacketSender.CHAT;

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    /**
     * Stops any task left running, so it cannot send frames into the next test.
     */
    @After
    public void tearDown() {
        AutoPlayFixture.tearDown();
    }

    @Test
    public void fireAttacksTheNearestActorInReach() throws Exception {
        AutoPlayFixture.setUp(5, 1, 10, 10);
        AutoPlayFixture.actor(12, 3, 100, 10);
        // Actor 12 stands 90 to the right of the player at (10, 10) and actor 13 only 10, so the
        // attack must name 13; key -5 is fire.
        Actor2 near = AutoPlayFixture.actor(13, 3, 20, 10);
        RunningGame.display().keyPressed(-5);
        assertTrue(AutoPlayFixture.waitSent(ACTION, BaseMover.ATTACK, 1, near.id));
    }

    @Test
    public void huntingUnitWalksToItsTargetAndAttacks() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(5, 1, 10, 10);
        Actor2 monster = AutoPlayFixture.actor(7, 3, 60, 10);
        // Waits until the frame has set the player's skill to index 2, the index that the
        // SELECT_SKILL head checks below.
        AutoPlayFixture.send("17 1 1 1 0 2 0 0 0 0 0", () -> player.skill.index == 2);
        AutoPlayFixture.run(Config.HUNT);
        assertTrue("selects its skill", AutoPlayFixture.waitSent(ACTION, BaseMover.SELECT_SKILL, 2));
        assertTrue("walks to the monster", AutoPlayFixture.waitSent(MOVE, monster.x, monster.y));
        assertTrue("attacks it", AutoPlayFixture.waitSent(ACTION, BaseMover.ATTACK, 1, monster.id));
    }

    @Test
    public void returnTripRevivesThenTravelsBack() throws Exception {
        AutoPlayFixture.setUp(5, 1, 10, 10);
        AutoPlayFixture.run(Config.RETURN);
        MapFixture.enter(9, 0, 10, 10);
        MapFixture.unit(1, 10, 10, 0, "me");
        assertTrue("asks to get up", AutoPlayFixture.waitSent(ACTION, BaseMover.REVIVE));
        MapFixture.unit(1, 10, 10, 100, "me");
        assertTrue("asks for its map and zone", AutoPlayFixture.waitSent(MAP, 5, 1));
        MapFixture.enter(5, 1, 10, 10);
        // The fixture's list would still hold the first REVIVE; emptying it means the next
        // assertion needs a new one.
        AutoPlayFixture.sent().clear();
        MapFixture.unit(1, 10, 10, 0, "me");
        assertTrue("after the trip, a second death is revived too", AutoPlayFixture.waitSent(ACTION, BaseMover.REVIVE));
    }

    @Test
    public void schedulerFightsThePhaseMonsterWithTheSelectedSkill() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(157, 0, 10, 10);
        Actor2 boss = AutoPlayFixture.actor(8, 199, 300, 10);
        AutoPlayFixture.send("17 1 1 1 1 4 0 0 100 100 1", () -> player.skill.index == 4);
        AutoPlayFixture.run(Config.PHASES);
        assertTrue("walks toward the monster out of reach", AutoPlayFixture.waitSent(MOVE, boss.x, boss.y));
        assertTrue("selects the skill", AutoPlayFixture.waitSent(ACTION, BaseMover.SELECT_SKILL, 4));
        assertTrue("attacks the monster", AutoPlayFixture.waitSent(ACTION, BaseMover.ATTACK, 1, boss.id));
    }

    @Test
    public void fightingTaskStrikesTheMonsterNearItsPeer() throws Exception {
        AutoPlayFixture.setUp(33, 0, 10, 10);
        kindAndStages(17, "1 2 3");
        MapFixture.unit(2, 100, 10, 100, "peer");
        Actor2 monster = AutoPlayFixture.actor(9, 3, 150, 10);
        AutoPlayFixture.run(Config.FIGHT);
        assertTrue("asks for its peer", AutoPlayFixture.waitSent(COMMAND, 17, 0, 0));
        MapFixture.server().sendLine("29 2");
        assertTrue("walks toward the monster", AutoPlayFixture.waitSent(MOVE, monster.x, monster.y));
        assertTrue("attacks it", AutoPlayFixture.waitSent(ACTION, BaseMover.ATTACK, 1, monster.id));
    }

    @Test
    public void aStoppedFightTaskIgnoresItsLateAnswer() throws Exception {
        AutoPlayFixture.setUp(33, 0, 10, 10);
        kindAndStages(17, "1 2 3");
        MapFixture.unit(2, 100, 10, 100, "peer");
        AutoPlayFixture.run(Config.FIGHT);
        assertTrue("asks for its peer", AutoPlayFixture.waitSent(COMMAND, 17, 0, 0));
        // Pressing the row a second time stops the task before the answer arrives.
        AutoPlayFixture.run(Config.FIGHT);
        MapFixture.server().sendLine("29 2");
        // With no head, ints returns an empty array that equals the empty head, so any MOVE frame
        // at all would fail this, and the check waits the full 3 s.
        assertFalse("the player does not walk", AutoPlayFixture.waitSent(MOVE));
    }

    @Test
    public void aTaskThatSleepsLeavesTheMapDrawingAndARestartGoesOn() throws Exception {
        AutoPlayFixture.setUp(33, 0, 10, 10);
        kindAndStages(17, "1 2 3");
        AutoPlayFixture.run(Config.FIGHT);
        assertTrue("calls its peer, then sleeps 2 s", AutoPlayFixture.waitSent(COMMAND, 17, 0, 0));
        int frame = Config.frame;
        Thread.sleep(500);
        // Five frames in 500 ms show that the draw loop kept running while the task slept.
        assertTrue("the map goes on drawing", Config.frame - frame >= 5);
        AutoPlayFixture.run(Config.FIGHT);
        assertFalse("pressed again, the row stops it", BaseMover.isRunning());
        AutoPlayFixture.run(Config.FIGHT);
        // The first run's COMMAND is still in the list, so reaching 2 needs one more frame from
        // the restarted task.
        assertTrue("a new one goes on", RunningGame.waitFor(() -> AutoPlayFixture.sent().size() >= 2, 4000));
    }

    @Test
    public void potionTaskTravelsThenHuntsAndDrinks() throws Exception {
        AutoPlayFixture.setUp(70, 0, 10, 10);
        kindAndStages(20, "1 2");
        AutoPlayFixture.run(Config.POTIONS);
        assertTrue("asks for map 74", AutoPlayFixture.waitSent(MAP, 74, -2));
        // Entering holds the task and resets the STATE to kind 0, so the kind, the stages and the
        // task are set up again below.
        Unit4 player = AutoPlayFixture.enter(74, 0, 10, 10);
        // The player's unit, still at (10, 10), now carries 20 where entering gave 100, and the
        // last assertion expects a potion drink for it.
        MapFixture.unit(1, 10, 10, 20, "me");
        kindAndStages(20, "1 2");
        Actor2 monster = AutoPlayFixture.actor(11, 221, 40, 10);
        AutoPlayFixture.run(Config.POTIONS);
        assertTrue("attacks the monster of template 221", AutoPlayFixture.waitSent(ACTION, BaseMover.ATTACK, 1, monster.id));
        assertTrue("drinks a health potion below half", AutoPlayFixture.waitSent(ACTION, BaseMover.USE_ITEM, 17, player.id));
    }

    @Test
    public void questTaskTravelsThenTalksAndAFinishedOneStops() throws Exception {
        AutoPlayFixture.setUp(3, 0, 10, 10);
        AutoPlayFixture.state(0, 0, 22, 5);
        AutoPlayFixture.run(Config.QUEST);
        assertTrue("asks for the quest map", AutoPlayFixture.waitSent(MAP, 22, -2));
        // Entering resets the quest data through state(0, 0, 0, 0), so it is sent again before the
        // second run.
        Unit4 player = AutoPlayFixture.enter(22, 0, 10, 10);
        AutoPlayFixture.state(0, 0, 22, 5);
        AutoPlayFixture.run(Config.QUEST);
        assertTrue("talks to the quest NPC", AutoPlayFixture.waitSent(COMMAND, 5, 0, 0));

        // a SizedBuffer quest ends once the bag holds more than when it began
        AutoPlayFixture.send("15 3", () -> player.inventory.length == 3);
        AutoPlayFixture.run(Config.BAG);
        AutoPlayFixture.send("15 3 0 37 1", () -> player.inventory[0] != null);
        // Moves the quest to NPC 6 once the bag is fuller than when the quest began; 300 ms later,
        // no COMMAND for 6 may have gone out.
        AutoPlayFixture.state(0, 0, 22, 6);
        Thread.sleep(300);
        assertFalse("a finished quest sends nothing", AutoPlayFixture.wasSent(COMMAND, 6, 0, 0));
    }

    @Test
    public void noticeSendsItsTextOnceAtState3() throws Exception {
        Unit4 player = AutoPlayFixture.setUp(3, 0, 10, 10);
        AutoPlayFixture.state(0, 3, 0, 0);
        final Notice notice = new Notice(0, "hello");
        // handle runs on a thread of its own, so the test can count CHAT frames while it works and
        // interrupt it afterwards.
        Thread handler = new Thread() {
            public void run() {
                notice.handle(Config.player, (byte) 0, (byte) 0);
            }
        };
        handler.start();
        java.util.concurrent.Callable<Long> hellos = () -> AutoPlayFixture.sent().stream()
                .filter(f -> f.type == CHAT && "hello".equals(AutoPlayFixture.texts(f, 1, 2)[1])).count();
        assertTrue("the text goes out", RunningGame.waitFor(() -> hellos.call() == 1, 3000));
        handler.interrupt();
        handler.join(2000);
        // A second call, on the test thread, must not repeat the text: the count must stay at 1
        // for 300 ms.
        notice.handle(player, (byte) 0, (byte) 0);
        assertFalse("only once", RunningGame.waitFor(() -> hellos.call() > 1, 300));
        assertFalse(notice.isComplete(player));
    }

    /** The server's STATE frame gives the player the kind; its PLACE frame gives the map entered the stages. */
    private static void kindAndStages(int kind, String stages) throws Exception {
        AutoPlayFixture.state(kind, 0, 0, 0);
        // Waits until the entered room has as many stages as the list has numbers; for example, "1
        // 2 3" gives 3.
        AutoPlayFixture.send("18 0 0 " + stages, () -> Room.current.stages.length == stages.split(" ").length);
    }
}
