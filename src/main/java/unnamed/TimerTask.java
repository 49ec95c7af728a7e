/*
 * Drives one unit through a scripted sequence of board actions. Each call to update() reads the
 * active unit plus a target kind and slot from Engine, and then does one of three things: finishes
 * with a display message, walks back to the target and resets the slot when the unit has no route
 * or is on its last step, or passes control to Board.routeUnit. handleState picks its work first
 * by the unit's kind and then by the route step from Engine.getFlag. Its branches send commands,
 * write cells of the selected board or switch kinds, and most of them end with BitUtil.commit().
 * The static helpers each test one global value before forwarding a call. They share keyTable,
 * which is filled when the class loads and emptied by clears().
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

public class TimerTask extends BaseMover
{

    /**
     * Resets the inherited BaseMover state so that the first update starts from the reset values,
     * not from whatever defaults the fields had.
     */
    public TimerTask()
    {
        super.reset();
    }

    /**
     * The unit's kind picks a case from 0 to 8, and the route step usually picks the branch within
     * it. Kinds outside 0–8, and steps with no branch, do nothing. Several branches follow one
     * pattern: if the current kind already equals the needed one, they set a pending command and
     * apply an action; otherwise they dispatch a switch to that kind with -1 placeholders, so a
     * later call at the same step can take the first branch.
     */
    public void handleState(Unit4 unit, byte targetKind, byte slot)
    {
        switch(Board.getKind(unit))
        {
        case 0:
            // Scans the rows of the tile definition at this slot and compares each row's first
            // entry with a key built from the shared key parts and three XOR-derived integers. The
            // inner break leaves only the row loop at the first match, and the outer break then
            // leaves the switch. If no row matches, nothing is sent or committed.
            TileDef tileDef = ValueAccessors.getTileDefs()[slot];
            for(int row = 0; row < Board.getRows(tileDef).length; row++)
                if(Board.matchesKey(Board.getRows(tileDef)[row][0], Board.buildKey(GuardedAccessors.getKeyParts(), 0x1ab362 ^ BitUtil.unmask(GuardedAccessors2.getSeedE()), 0x1ac8fa ^ BitUtil.unmask(ActionAccessors.getSeedI()), BitUtil.unmask(GuardedAccessors.getSlotIndex()) ^ 0x1aa007)))
                {
                    GuardedAccessors.sendCommand(slot, row, 0);
                    BitUtil.commit();
                    break;
                }

            break;

        case 1:
            // Steps 0–4 write a value of 0, 1 or 2 into the selected board cell at this slot; for
            // example, step 3 writes 2. Only step 0 sends the slot command before its write.
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                GuardedAccessors.sendCommand(slot, 0, 0);
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 1)
            {
                Engine.setCell(Board.getSelected(), slot, 0);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 2)
            {
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 3)
            {
                Engine.setCell(Board.getSelected(), slot, 2);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 4)
            {
                Engine.setCell(Board.getSelected(), slot, 0);
                BitUtil.commit();
            }
            break;

        case 2:
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                // The selection is reset only when the unit's first slot is non-null, but the
                // commit runs either way.
                if(GuardedAccessors2.getSlots(unit)[0] != null)
                    Board.setSelectionState(Board.getSelected(), 0);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 1)
            {
                if(GuardedAccessors2.getCurrentKind() == 22)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, 0, 1);
                } else
                {
                    Board.dispatchCommand(this, 22, -1, -1, -1);
                }
            }
            break;

        case 3:
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                // Waits 2000 ms, then sends command 4 and schedules work on the selected board
                // before committing.
                ActionAccessors.pause(2000L);
                GuardedAccessors.sendCommand(4, 0, 0);
                ValueAccessors.schedule(Board.getSelected(), 9, 0, 3);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 1)
            {
                if(GuardedAccessors2.getSlots(unit)[0] != null)
                    Board.setSelectionState(Board.getSelected(), 0);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 2)
            {
                // Steps 2 and 3 both need kind 23 and differ only in the action index they apply,
                // 1 versus 2.
                if(GuardedAccessors2.getCurrentKind() == 23)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, 1, 1);
                } else
                {
                    Board.dispatchCommand(this, 23, -1, -1, -1);
                }
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 3)
                if(GuardedAccessors2.getCurrentKind() == 23)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, 2, 1);
                } else
                {
                    Board.dispatchCommand(this, 23, -1, -1, -1);
                }
            break;

        case 4:
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                if(GuardedAccessors2.getCurrentKind() == 21)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, -1, 1);
                } else
                {
                    Board.dispatchCommand(this, 21, -1, -1, -1);
                }
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 1)
            {
                if(GuardedAccessors2.getCurrentKind() == 21)
                {
                    // Unlike step 0, which clears the pending command with -1, this step and the
                    // two that follow queue the specific values 209, 210 and 211.
                    ActionAccessors.setPendingCommand(this, 209);
                    ActionAccessors.applyAction(this, 3, 1);
                } else
                {
                    Board.dispatchCommand(this, 21, -1, -1, -1);
                }
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 2)
            {
                if(GuardedAccessors2.getCurrentKind() == 23)
                {
                    ActionAccessors.setPendingCommand(this, 210);
                    ActionAccessors.applyAction(this, 4, 1);
                } else
                {
                    Board.dispatchCommand(this, 23, -1, -1, -1);
                }
            }
            break;

        case 5:
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                if(GuardedAccessors2.getCurrentKind() == 20)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, 3, 1);
                } else
                {
                    Board.dispatchCommand(this, 20, -1, -1, -1);
                }
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 1)
                if(GuardedAccessors2.getCurrentKind() == 20)
                {
                    ActionAccessors.setPendingCommand(this, 211);
                    ActionAccessors.applyAction(this, 54, 1);
                } else
                {
                    Board.dispatchCommand(this, 20, -1, -1, -1);
                }
            break;

        case 6:
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                if(GuardedAccessors2.getCurrentKind() == 26)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, -1, 1);
                } else
                {
                    Board.dispatchCommand(this, 26, -1, -1, -1);
                }
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 1)
            {
                // Steps 1–3 switch to kinds 2, 71 and 26 and wait 500 ms each. They write no
                // cells, so they do not commit.
                super.setBounds(2, -2, -1, -1);
                ActionAccessors.pause(500L);
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 2)
            {
                super.setBounds(71, -2, -1, -1);
                ActionAccessors.pause(500L);
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 3)
            {
                super.setBounds(26, -2, -1, -1);
                ActionAccessors.pause(500L);
            }
            break;

        case 7:
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                if(GuardedAccessors2.getCurrentKind() == 71)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, -1, 1);
                } else
                {
                    Board.dispatchCommand(this, 71, -1, -1, -1);
                }
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 1)
            {
                // Switches toward the caller's target kind before the slot command and the cell
                // write. This is the only step of this case that changes bounds.
                super.setBounds(targetKind, -2, -1, -1);
                GuardedAccessors.sendCommand(slot, 0, 0);
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 2)
            {
                Engine.setCell(Board.getSelected(), slot, 0);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 3)
            {
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 4)
            {
                // Steps 3 and 4 write the same value, as do steps 8 and 9 and steps 13 and 14.
                // Each step still needs its own branch because the chain matches exact step
                // numbers.
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 5)
            {
                Engine.setCell(Board.getSelected(), slot, 2);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 6)
            {
                GuardedAccessors.sendCommand(slot, 0, 0);
                Engine.setCell(Board.getSelected(), slot, 2);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 7)
            {
                Engine.setCell(Board.getSelected(), slot, 0);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 8)
            {
                Engine.setCell(Board.getSelected(), slot, 2);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 9)
            {
                Engine.setCell(Board.getSelected(), slot, 2);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 10)
            {
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 11)
            {
                GuardedAccessors.sendCommand(slot, 0, 0);
                Engine.setCell(Board.getSelected(), slot, 0);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 12)
            {
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 13)
            {
                Engine.setCell(Board.getSelected(), slot, 2);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 14)
            {
                Engine.setCell(Board.getSelected(), slot, 2);
                BitUtil.commit();
            } else
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 15)
            {
                Engine.setCell(Board.getSelected(), slot, 1);
                BitUtil.commit();
            }
            break;

        case 8:
            if(Engine.getFlag(GuardedAccessors.getRoute(unit)) == 0)
            {
                if(GuardedAccessors2.getCurrentKind() == 26)
                {
                    ActionAccessors.setPendingCommand(this, -1);
                    ActionAccessors.applyAction(this, -1, 1);
                } else
                {
                    Board.dispatchCommand(this, 26, -1, -1, -1);
                }
            } else
            {
                // Every step other than 0 lands here. It prepares the slot and then runs the same
                // row scan as case 0, but with buildKeyAlt and different seed sources. After a
                // match it pauses 1000 ms before leaving the loop.
                super.setBounds(targetKind, -2, -1, -1);
                GuardedAccessors.prepare(slot);
                TileDef slotDef = ValueAccessors.getTileDefs()[slot];
                for(int row = 0; row < Board.getRows(slotDef).length; row++)
                    if(Board.matchesKey(Board.getRows(slotDef)[row][0], Board.buildKeyAlt(GuardedAccessors.getKeyParts(), 0x1aba55 ^ BitUtil.unmask(BitUtil.getSeedH()), 0x1ac62e ^ BitUtil.unmask(Engine.getIndex()), BitUtil.unmask(GuardedAccessors2.getSeedF()) ^ 0xef)))
                    {
                        GuardedAccessors.sendCommand(slot, row, 0);
                        BitUtil.commit();
                        ActionAccessors.pause(1000L);
                        break;
                    }

            }
            break;
        }
    }

    /**
     * True for kind 9 and above, which are the kinds handleState has no case for. For example,
     * kind 8 gives false and kind 9 gives true. Negative kinds also give false.
     */
    public boolean isAboveThreshold(Unit4 unit)
    {
        if(Board.getKind(unit) >= 9)
            return true;
        else
            return false;
    }

    /**
     * Runs its checks in order: finished first, then unit state, then missing route, then last
     * step. Only the last check can reach routeUnit, so each call takes exactly one exit.
     */
    @Override
    public final void update()
    {
        Unit4 unit = Board.getActiveUnit();
        if(GuardedAccessors.isFinished(this, unit))
        {
            // On finish, the display gets a string built from the key parts, is flushed and then
            // cleared, and no further logic runs on this call.
            ActionAccessors.setDisplay(Board.buildKeyAlt(GuardedAccessors.getKeyParts(), 0x1aaf8d ^ BitUtil.unmask(ValueAccessors.getSeedJ()), 0x1abda8 ^ BitUtil.unmask(BitUtil.getSeedJ()), BitUtil.unmask(BitUtil.getSeedC()) ^ 0x1ab526));
            BitUtil.flush();
            ActionAccessors.clearDisplay();
            return;
        }
        // The target kind and slot are read fresh each call and then passed both to the
        // return-to-target logic and to routeUnit.
        byte targetKind = Engine.getFirstByte();
        byte slot = Engine.getSecondByte();
        // A unit state of zero or below marks the mover as not idle and stops this call before any
        // route is examined.
        if(ActionAccessors.getUnitState(Board.getActiveUnit()) <= 0)
        {
            GuardedAccessors2.setIdle(false);
            return;
        }
        if(GuardedAccessors.getRoute(unit) == null)
        {
            // With no route, the unit first moves to the target kind. Only once it is already
            // there is the slot sent, its cell zeroed and the change committed.
            if(GuardedAccessors2.getCurrentKind() != targetKind)
                super.setBounds(targetKind, -2, -1, -1);
            else
            {
                GuardedAccessors.sendCommand(slot, 0, 0);
                Engine.setCell(Board.getSelected(), slot, 0);
                BitUtil.commit();
                // bestScore is set to -1 only after the slot has been reset, not on a call that
                // only moves toward the target.
                bestScore = -1;
            }
            return;
        }
        // Route finished: return to the target and reset the slot
        if(Engine.getFlag(GuardedAccessors.getRoute(unit)) >= ActionAccessors.getRoutes(GuardedAccessors.getRoute(unit)).length - 1)
        {
            if(GuardedAccessors2.getCurrentKind() != targetKind)
                super.setBounds(targetKind, -2, -1, -1);
            else
            {
                GuardedAccessors.sendCommand(slot, 0, 0);
                Engine.setCell(Board.getSelected(), slot, 0);
                BitUtil.commit();
                bestScore = -1;
            }
            return;
        } else
        {
            // Reached only while the step is below the last route index. For example, with 5
            // routes, steps 0–3 come here and step 4 takes the reset branch above.
            Board.routeUnit(this, unit, targetKind, slot);
            return;
        }
    }

    @Override
    public String toString()
    {
        // The label is formatted from the key parts and three integers, each made by XORing a
        // constant with an unmasked seed value.
        return ActionAccessors.formatLabel(GuardedAccessors.getKeyParts(), 0x1ac8c9 ^ BitUtil.unmask(GuardedAccessors.getSeedG()), 0x1ac8ff ^ BitUtil.unmask(Board.getKeyOffset()), BitUtil.unmask(BitUtil.getSeedB()) ^ 0x1aba11);
    }

    /**
     * Two gates must pass: Engine status must be positive here, and the update count must be
     * positive in updateStateIfReady.
     */
    public static void updateIfActive(boolean flag)
    {
        if(Engine.getStatus() > 0)
            updateStateIfReady(flag);
    }

    public static String lookupName(Object obj, int i, int j, int k)
    {
        // obj is cast to short[], so passing any other type throws ClassCastException when the
        // status is positive. The method returns null when the status is zero or below.
        if(Engine.getStatus() > 0)
            return Board.findName((short[])obj, i, j, k);
        else
            return null;
    }

    public static void setBoundsIfReady(Object obj, int i, int j, int k, int l)
    {
        // A depth of 0 or more passes here, and setBoundsChecked then also requires a non-negative
        // guard.
        if(Board.getDepth() >= 0)
            setBoundsChecked((BaseMover)obj, i, j, k, l);
    }

    public static int resolveCount(Object obj)
    {
        // The count comes from Board only when the level is negative; any other level gives 0.
        if(Board.getLevel() < 0)
            return Board.countEntries(obj);
        else
            return 0;
    }

    public static void collectMovesIfIdle(Object obj, int i)
    {
        // Only an idle state of exactly 0 lets the moves be collected.
        if(GuardedAccessors2.getIdleState() == 0)
            ((BaseMover)obj).collectMoves(i);
    }

    public static String lookupKey(Object obj, int i, int j, int k)
    {
        // Requires a strictly negative mode, whereas lookupAltName also accepts mode 0. At mode 0,
        // only the alternate lookup returns a value.
        if(Engine.getMode() < 0)
            return GuardedAccessors.findRoute((short[])obj, i, j, k);
        else
            return null;
    }

    public static short[] loadKeyTable()
    {
        // Returns the table only when the key state is negative and keyTableIfReady's offset check
        // also passes; otherwise it returns null.
        if(GuardedAccessors2.getKeyState() < 0)
            return keyTableIfReady();
        else
            return null;
    }

    public static void collectMovesIfReady(Object obj, int i)
    {
        // Requires a depth above 0, stricter than the depth of 0 or more that setBoundsIfReady
        // accepts.
        if(Board.getDepth() > 0)
            collectMovesIfIdle((BaseMover)obj, i);
    }

    public static void updateMovementIfActive(Object obj, int i, int j)
    {
        // The movement update needs a positive status here and a busy value of 0 or less in
        // updateMovementIfReady.
        if(Engine.getStatus() > 0)
            updateMovementIfReady((BaseMover)obj, i, j);
    }

    public static void updateStateIfReady(boolean flag)
    {
        if(ValueAccessors.getUpdateCount() > 0)
            BaseMover.updateState(flag);
    }

    public static String lookupAltName(Object obj, int i, int j, int k)
    {
        if(Engine.getMode() <= 0)
            return Board.findAltName((short[])obj, i, j, k);
        else
            return null;
    }

    public static void updateMovementIfReady(Object obj, int i, int j)
    {
        if(Engine.getBusy() <= 0)
            ((BaseMover)obj).updateMovement(i, j);
    }

    public static short[] keyTableIfReady()
    {
        // Hands back the shared array itself, so a caller that writes into it changes what every
        // later caller sees. It returns null after clears() has run.
        if(Board.getOffset() >= 0)
            return keyTable;
        else
            return null;
    }

    public static void setBoundsChecked(Object obj, int i, int j, int k, int l)
    {
        // Forwards to the instance setBounds only when the guard value is 0 or more.
        if(BitUtil.getGuard() >= 0)
            ((BaseMover)obj).setBounds(i, j, k, l);
    }

    // Encoded string data, decoded through the key builders
    public static void initKeyTable()
    {
        // Each call replaces keyTable with a new 41-element array, discarding any table set
        // earlier.
        keyTable = (new short[] {
            2902, 3051, 2929, 2872, 2939, 2928, 2925, 2913, 5599, 2934, 
            1662, 1731, 1625, 1552, 1619, 1624, 1605, 1609, 6391, 1630, 
            2261, 2274, 2275, 2282, 2220, 1236, 1248, 1249, 1274, 1205, 
            1243, 1277, 1276, 6738, 1272, 1205, 1219, 6768, 1205, 1188, 
            1189
       });
    }

    public static void clears()
    {
        // Until initKeyTable runs again, keyTableIfReady and loadKeyTable return null.
        keyTable = null;
    }

    /**
     * Shared by all the static helpers; it is set by initKeyTable and cleared by clears().
     */
    private static short keyTable[];

    static
    {
        // Registers the class under 166 and then fills keyTable, so the table is present as soon
        // as class initialization finishes.
        Static.regClass(166);
        initKeyTable();
    }
}
