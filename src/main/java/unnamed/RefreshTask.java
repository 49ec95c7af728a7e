/*
 * Runs as a Runnable that steps a counter from 15 through 29, stopping early once a list entry
 * meets its check. For each counter value unequal to GuardedAccessors.getLevel(), it takes the
 * sprite at 13; if present, it may set a cell, writes -1 to the grid at the counter, syncs and
 * pauses 100 ms.
 */
package unnamed;

import main.Board;
import main.GuardedAccessors;
import main.ValueAccessors;

public final class RefreshTask implements Runnable {
    static {
        Static.regClass(80);
        cinitclone();
    }

    public static void cinitclone() {}

    RefreshTask(RefreshOwner owner) {}

    @Override
    public final void run() {
        int level = 15;
        while (level < 30) {
            if (GuardedAccessors.getLevel() != level) {
                SpriteTile actor = ValueAccessors.spriteAt(13);
                if (actor != null) {
                    // Either axis alone suffices: sprite x 40 against player x 10 gives 30 > 22,
                    // so the cell is set even when y matches.
                    if (ValueAccessors.abs(StateAccessors.getX(actor) - StateAccessors.getX(Board.getPlayer())) > 22
                            || ValueAccessors.abs(StateAccessors.getY(actor) - StateAccessors.getY(Board.getPlayer())) > 22) {
                        GuardedAccessors.setCell(StateAccessors.getX(actor), StateAccessors.getY(actor));
                    }
                    ValueAccessors.setCell(Board.getGrid(), level, -1);
                    StateAccessors.sync();
                    // An interrupt during the pause is swallowed and the loop carries on.
                    try {
                        StateAccessors.pause(100L);
                    } catch (InterruptedException ignored) {
                    }
                }
            }
            // An early return here skips the remaining counter values; reaching the end moves on
            // to the next one.
            for (int index = 0; index < StateAccessors.size(StateAccessors.getList()); index++) {
                Actor2 actor2 = (Actor2)BitUtil.itemAt(StateAccessors.getList(), index);
                if (Board.isSolid(actor2) && GuardedAccessors.getHealth(actor2) > 0 && GuardedAccessors2.getState(actor2) != 0) {
                    return;
                }
            }
            level++;
        }
    }

    public static void clears() {}
}
