/*
 * Runnable that repeatedly posts its schedule item's id to the board queue, at most as many times
 * as the item's count and pausing between posts, while Config.workerRunning marks it busy.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

public final class PollWorker implements Runnable {
    private final RelativeTimeItem owner;

    static {
        Static.regClass(173);
        cinitclone();
    }

    public static void cinitclone() {
    }

    PollWorker(RelativeTimeItem schedule) {
        this.owner = schedule;
    }

    @Override
    public final void run() {
        Config.workerRunning = true;
        try {
            for (int i = 0; i < ValueAccessors.getCount(itemOf(this)); ++i) {
                // The loop also ends early once nothing is pending or the current screen is no
                // longer a Config.
                if (StateAccessors.pending() <= 0) {
                    break;
                }
                if (!(Board.getCurrent() instanceof Config)) {
                    break;
                }
                Board.post(Board.getQueue(), GuardedAccessors.getId(itemOf(this)));
                StateAccessors.pause(20L);
            }
        } catch (InterruptedException exception) {
            // stop posting when interrupted
        }
        // Interruption is swallowed above, so the flag is cleared on that path too.
        Config.workerRunning = false;
    }

    public static RelativeTimeItem guardedItemOf(Object o) {
        return Board.probeC() >= 0 ? ownerItem((PollWorker)o) : null;
    }
    public static RelativeTimeItem ownerItem(Object o) {
        return Engine.pollGuard() < 0 ? ((PollWorker)o).owner : null;
    }

    /**
     * The item is reached through three probe checks; the owner is returned only when all of them
     * pass, otherwise null.
     */
    public static RelativeTimeItem itemOf(Object o) {
        return GuardedAccessors.probe() >= 0 ? guardedItemOf(o) : null;
    }

    public static void clears() {
    }

}
