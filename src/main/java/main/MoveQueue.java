package main;

import unnamed.CommandRouter;
import unnamed.Room;

/**
 * The return trip of a CommandRouter: the router queues itself here and, while its move is
 * queued, takes a step back toward its spot on each update.
 */
public final class MoveQueue {
    private static boolean pending;

    /** Queues the router's return trip while the player is down, and asks to get up. */
    public static void enqueue(CommandRouter router) {
        // Set before revive(), so the trip stays queued even if revive throws; only setQueued
        // clears it.
        pending = true;
        router.revive();
    }

    /** True while a return trip is queued. */
    public static boolean hasQueued() {
        return pending;
    }

    public static void setQueued(boolean value) {
        pending = value;
    }

    /**
     * Always 0, whatever is queued.
     */
    public static int isReady() {
        return 0;
    }

    /** The zone the player is in; a router's spot is in this zone when it is set. */
    public static int getFlagValue() {
        return Room.currentZone();
    }
}
