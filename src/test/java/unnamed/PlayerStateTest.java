/*
 * Sends one or two typed server frames per test and checks where their fields land: the player
 * unit's state, inventory, held items, skills and timed effects, map and route stages, and the
 * minigame board. The frames are handled on another thread, so each test polls with
 * RunningGame.waitFor for one field the frame sets before asserting the rest.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import main.App;

/**
 * The server's frames of the player's own state, held items, skills, stages and
 * minigame board land where the game code reads them, on the map entered through the stand-in.
 */
public class PlayerStateTest {

    @BeforeClass
    public static void chooseCharacter() throws Exception {
        MapFixture.choose();
    }

    @Test
    public void stateFrameGivesTheUnitItsState() throws Exception {
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        // Fields after the type land in order from kind through mp 40, with maxMp 100 last; the
        // wait is on maxMp, and the array below checks the other twelve.
        MapFixture.server().sendLine("14 1 17 9 3 1 2 4 5 250 3 22 5 40 100");
        assertTrue(RunningGame.waitFor(() -> me.maxMp == 100, 3000));
        assertArrayEquals(new long[] {17, 9, 3, 1, 2, 4, 5, 250, 3, 22, 5, 40},
                new long[] {me.kind, me.level, me.rank, me.group, me.clan, me.foe, me.foe2, me.gold, me.state, me.questMap, me.questNpc, me.mp});
    }

    @Test
    public void inventoryFrameFillsTheSlots() throws Exception {
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        // As the asserts read it: three slots, slot 0 holding item 37 with count 1 and slot 2 item
        // 35 with count 4, so slot 1 is left null.
        MapFixture.server().sendLine("15 3 0 37 1 2 35 4");
        assertTrue(RunningGame.waitFor(() -> me.inventory.length == 3, 3000));
        assertNull(me.inventory[1]);
        assertEquals("SlotTicker's slot of item 35", 2, main.Engine.findSlot(35));
        assertEquals(4, me.countOf(35));
    }

    @Test
    public void heldItemsFrameGivesItemsWhosePagesTheDetailsRead() throws Exception {
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        MapFixture.server().sendLine("13 6 1 attack 22 2 defence");
        MapFixture.server().sendLine("16 1 0 9 30 1 sword blade 2 0 0 1 0 0 0 0 0 0 3 0 0 0 0 0 1 2 0 40 1 500");
        assertTrue(RunningGame.waitFor(() -> me.items.length == 1, 3000));
        // The preview is two steps up, as the message says: 40 + 2*15 = 70 for kind 6 and 500 +
        // 2*150 = 800 for kind 22.
        RelativeTimeItem preview = me.items[0].copyShifted(5);
        assertEquals(9, preview.item.code);
        assertEquals("+2: kind 6 adds 15 a step", 70, ((PageTable) preview.pages.elementAt(0)).page);
        assertEquals("kind 22 adds 150", 800, ((PageTable) preview.pages.elementAt(1)).page);
    }

    @Test
    public void skillsFrameGivesSkillsTheSelectedOneAndTimedEffects() throws Exception {
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        MapFixture.server().sendLine("17 5 2 4 1 2 0 1000 100 100 1 5 2 47 21 3000 50 50 2 9 21 10");
        assertTrue(RunningGame.waitFor(() -> me.cards.size() == 1, 3000));
        assertEquals(2, me.entries.size());
        assertEquals(47, me.skill.index);
        Card card = (Card) me.cards.elementAt(0);
        assertEquals(21, card.kind);
        // Remaining whole seconds are the duration minus the seconds since start; asking for at
        // least 9 of the 10 allows for a second ticking over.
        assertTrue("10 s left", card.duration - (System.currentTimeMillis() / 1000 - card.start) >= 9);
    }

    @Test
    public void placeFrameGivesTheStagesOfTheMapAndOfTheRoute() throws Exception {
        Unit4 me = MapFixture.enter(1, 0, 10, 10);
        // The second field picks the target, 0 for Room.current and 1 for the player's route,
        // followed by the stage and then its list.
        MapFixture.server().sendLine("18 0 1 3 5 7");
        MapFixture.server().sendLine("18 1 2 4 8");
        assertTrue(RunningGame.waitFor(() -> me.route != null, 3000));
        assertEquals(1, Room.current.stage);
        assertArrayEquals(new int[] {3, 5, 7}, Room.current.stages);
        assertEquals(2, me.route.stage);
        assertArrayEquals(new int[] {4, 8}, me.route.stages);
    }

    @Test
    public void boardFrameFillsTheMinigameThatBoardTickerReads() throws Exception {
        MapFixture.enter(1, 0, 10, 10);
        Config map = (Config) App.currentScreen;
        StringBuilder line = new StringBuilder("19 3 even first second");
        for (int i = 0; i < 600; i++) {
            // Only cell 170 of the 600 is nonzero, holding the value the assertion below calls
            // taken.
            line.append(i == 170 ? " 16777216" : " 0");
        }
        MapFixture.server().sendLine(line.toString());
        assertTrue(RunningGame.waitFor(() -> map.cells.length == 600, 3000));
        // BoardTicker is run once by hand on the map and leaves its result in map.selected.
        new BoardTicker(map).run();
        assertEquals("row 5: cell 170 is taken, result 2", 2, map.selected);
    }
}
