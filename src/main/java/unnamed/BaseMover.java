package unnamed;

/**
 * The base of the automatic play tasks (hunting, the return trip, quests, buffs and potions, the
 * trade post). The running task is ticked on a thread of its own, a frame apart, as its own sleeps
 * imply: each tick runs the task's update(), which does the task's work where the task belongs or
 * takes a step toward that place (setBounds / moveTo), sending the moves through the PacketSender.
 */
public abstract class BaseMover {
    /** The running task; null when automatic play is off. */
    public static BaseMover current;
    /** Player actions written in an ACTION packet. */
    public static final int ATTACK = 1, BUFF = 3, SELECT_SKILL = 4, USE_ITEM = 5, HELP = 6, REVIVE = 7;
    /** True while the running task waits (held, out of mana or between steps). */
    public static boolean idle;
    /** When set, a hunting task stops once the bag is nearly full away from a safe map. */
    public static boolean goHome;
    /** The actors and the units the next attack is aimed at. */
    public static final SyncVector targets = new SyncVector();
    /**
     * Every task shares both lists. attackAt empties and refills them before each attack, so they
     * hold only the last attack's targets.
     */
    public static final SyncVector targetUnits = new SyncVector();
    /** While true every task is held: its update only keeps its hold flags. */
    private static boolean held;
    /** The thread that ticks the running task; null when stopped. */
    private static volatile Thread runner;
    /** Ticks the running task a frame apart until setRunning lets go of this thread (a throw is logged). */
    private static final Runnable ticker = new Runnable() {
        public void run() {
            // The loop ends once setRunning clears or replaces runner. Because runner is volatile,
            // this thread sees that change without taking a lock.
            while (runner == Thread.currentThread()) {
                // One tick at a time: a thread let go of finishes its tick before the next begins.
                synchronized (this) {
                    // Checked again inside the lock: runner may have changed while this thread
                    // waited for an earlier tick, and current may have been cleared.
                    if (runner == Thread.currentThread() && current != null) {
                        try {
                            current.handleAction();
                        } catch (Exception e) {
                            // A throw is logged and the loop goes on, so one failing tick does not
                            // stop the task.
                            main.Engine.logError(e);
                        }
                    }
                }
                // The pause runs outside the lock, so a newer thread can tick while this one
                // sleeps.
                ThreadUtil.pause(main.GuardedAccessors.frameBudget());
            }
        }
    };

    /** The map the task works on. */
    public int bestCost;
    /** The zone there; -1 or -2 when any zone will do. */
    public int bestScore;
    /** The x of the task's spot; -1 when anywhere. */
    public int searchDepth;
    /** The y of the task's spot. */
    public int frame;
    /** True when any zone of the map will do. */
    public boolean active2;
    /** When the task began or last acted (ms). */
    public long startTime;
    /** The trade post's map and zone. */
    public int mapId;
    public int zone;
    /** The target the task picked (an actor id); -1 when it picks anew. */
    public int step;
    /** The actor the task picked last; null before it picks one. */
    public Actor2 picked;
    /** When this task last asked for a map or zone (ms); it asks again after 5 s. */
    private long mapAsked;
    /** The map and zone it asked for; -1 when none. */
    private int askedMap = -1;
    private int askedZone = -1;

    /** Puts the task back to its starting values: no place, no target. */
    public void reset() {
        bestCost = -1;
        bestScore = -1;
        searchDepth = -1;
        frame = -1;
        active2 = false;
        step = -1;
        // With askedMap at -1, the next setBounds asks for its map at once. picked, askedZone and
        // mapAsked keep their values.
        askedMap = -1;
        startTime = System.currentTimeMillis();
    }

    /** Sets the picked target; -1 makes the task pick anew. */
    public void reset(int target) {
        step = target;
    }

    /** True while the tasks are held. */
    public boolean isEnabled() {
        // Reports the hold flag shared by all tasks, not a state of this task.
        return held;
    }

    /** Sets the task's spot (x, y). */
    public void setBounds(int x, int y) {
        searchDepth = x;
        frame = y;
    }

    /**
     * Takes one step toward the map, zone (negative: any) and spot (negative: anywhere): asks for
     * the map or zone when the player is elsewhere (again after 5 s if it has not come), else
     * walks to the spot.
     */
    public void setBounds(int map, int zone, int x, int y) {
        // A negative zone compares the map only: map 3 with zone -1 matches any zone of map 3.
        if (Room.currentId() != map || zone >= 0 && Room.currentZone() != zone) {
            long now = System.currentTimeMillis();
            // Asks again only for another map or zone, or after 5000 ms. For example, after an ask
            // at t=1000 the next one goes out at t=6000 or later.
            if (askedMap != map || askedZone != zone || now - mapAsked >= 5000L) {
                askedMap = map;
                askedZone = zone;
                mapAsked = now;
                PacketSender.get().send(PacketSender.MAP, new int[] {map, zone}, new String[0]);
            }
        } else {
            // On arrival the ask is forgotten, which ends hasPendingRequest and lets a later trip
            // ask at once.
            askedMap = -1;
            // With either coordinate negative, being on the map and zone is enough and no walk is
            // sent.
            if (x >= 0 && y >= 0) {
                updateMovement(x, y);
            }
        }
    }

    /** The same step as setBounds(map, zone, x, y). */
    public void moveTo(int map, int zone, int x, int y) {
        setBounds(map, zone, x, y);
    }

    /** The task's work for one tick. */
    protected abstract void update();

    /** One tick of the task: nothing while no player stands on a map, else update(). */
    public void handleAction() {
        // Without a player there is nothing to act for, so the tick does nothing.
        if (Config.player != null) {
            update();
        }
    }

    /** True while the player stands and can move. */
    public boolean canMove() {
        return Config.player != null && Config.player.hp > 0;
    }

    /** Walks the player to x, y unless it stands there already. */
    public void updateMovement(int x, int y) {
        walkTo(x, y);
    }

    /** Asks to get up again and forgets the picked target. */
    public void revive() {
        // The target is cleared before the packet goes out, so the next pick starts anew.
        step = -1;
        picked = null;
        act(REVIVE, 0, 0);
    }

    /** Walks the player to x, y unless it stands there already. */
    public static void walkTo(int x, int y) {
        Unit4 me = Config.player;
        // attrM2 and targetY hold the last walk target. They are set before sending, so repeated
        // calls with the same spot send a single MOVE.
        if (me != null && (me.attrM2 != x || me.targetY != y)) {
            me.attrM2 = x;
            me.targetY = y;
            PacketSender.get().send(PacketSender.MOVE, new int[] {x, y}, new String[0]);
        }
    }

    /** Walks toward the actor. */
    public void startMove(Actor2 target) {
        updateMovement(target.x, target.y);
    }

    /**
     * Picks the nearest live actor of the template (any fought actor with any set) as the task's
     * target and walks toward it.
     */
    public void scanRoute(int template, boolean any) {
        // findBestCandidate also sets picked and step. A Piece carries the x in row and the y in
        // col.
        Piece spot = findBestCandidate(Config.player, template, -1, null, any);
        if (spot != null) {
            updateMovement(spot.row, spot.col);
        }
    }

    /**
     * Attacks the nearest live actor of the template (any fought actor for a negative template),
     * walking to it first.
     */
    public void collectMoves(int template) {
        // Skill -1 skips SELECT_SKILL, and a negative template also turns on any.
        attackAt(-1, findBestCandidate(Config.player, template, -1, null, template < 0));
    }

    /**
     * Picks the spot of the live actor of the template (any fought actor with any set) nearest
     * to the player, within range (negative: any distance) and of at least the level; the actor
     * becomes the task's target. Null when none is left.
     */
    public Piece pickTarget(int template, int range, int level, boolean any) {
        Piece spot = findBestCandidate(Config.player, template, range, null, any);
        // A non-null spot means picked is the actor just found. If its level is too low, this
        // returns null but leaves that actor in picked and step.
        return spot != null && picked.level >= level ? spot : null;
    }

    /**
     * Attacks the picked target at the spot: selects the skill (unless negative), walks to the
     * spot and hits the target. Nothing happens without a spot.
     */
    public void attackAt(int skill, Piece spot) {
        if (spot == null || picked == null) {
            return;
        }
        // A negative skill keeps the skill already selected.
        if (skill >= 0) {
            act(SELECT_SKILL, skill, 0);
        }
        updateMovement(spot.row, spot.col);
        // The lists are emptied so the packet carries only picked: [ATTACK, 1, picked.id].
        targets.removeAllElements();
        targetUnits.removeAllElements();
        targets.addElement(picked);
        attack(targets, targetUnits);
        // Marks the time of the last action.
        startTime = System.currentTimeMillis();
    }

    /**
     * Picks the actor of the template (any fought actor with any set) nearest to the target cell,
     * or to the cell when no target is given, within range (negative: any distance); the actor
     * becomes the task's target and its spot is returned. Null when none is left.
     */
    protected Piece findBestCandidate(Unit4 cell, int template, int range, Unit4 target, boolean any) {
        // When a target is given, distances are measured from it and cell is not used.
        Unit4 from = target != null ? target : cell;
        Actor2 best = nearestActor(from.attrM2, from.targetY, template, any);
        // The range is a Manhattan distance. From (10,10), an actor at (13,14) is 7 away, so range
        // 5 returns null and picked stays as it was.
        if (best == null || range >= 0 && Math.abs(best.x - from.attrM2) + Math.abs(best.y - from.targetY) > range) {
            return null;
        }
        picked = best;
        step = best.id;
        return new Piece(best.x, best.y);
    }

    /** Writes one player action (ACTION packet) with its two values. */
    public static void act(int action, int a, int b) {
        PacketSender.get().send(PacketSender.ACTION, new int[] {action, a, b}, new String[0]);
    }

    /** Attacks the actors and the units in the lists: [ATTACK, actor count, actor ids, unit ids]. */
    public static void attack(SyncVector actors, SyncVector units) {
        // For actors 7 and 9 and unit 4 the values are [1, 2, 7, 9, 4]. The unit count is implied
        // by the length.
        int[] values = new int[2 + actors.size() + units.size()];
        values[0] = ATTACK;
        values[1] = actors.size();
        for (int i = 0; i < actors.size(); i++) {
            values[2 + i] = ((Actor2) actors.elementAt(i)).id;
        }
        for (int i = 0; i < units.size(); i++) {
            values[2 + actors.size() + i] = ((Unit4) units.elementAt(i)).id;
        }
        PacketSender.get().send(PacketSender.ACTION, values, new String[0]);
    }

    /** Holds (true) or releases every task. */
    public static void updateState(boolean hold) {
        held = hold;
    }

    /** Starts or stops the ticking of the running task. */
    public static synchronized void setRunning(boolean running) {
        // A start while already running does nothing.
        if (running && runner == null) {
            runner = new Thread(ticker);
            runner.start();
        } else if (!running) {
            // Stopping only lets go of the thread; it ends after its current tick and pause.
            runner = null;
        }
    }

    /** True while the running task is ticked. */
    public static boolean isRunning() {
        return runner != null;
    }

    /** Waits, 100 ms at a time, until the tasks are released. */
    public static void waitUntilReady() {
        // An interrupt ends the wait early, even while the tasks are still held.
        while (held) {
            try {
                Thread.sleep(100L);
            } catch (InterruptedException e) {
                return;
            }
        }
    }

    /** True while the running task waits for the map or zone it asked for and the player is elsewhere. */
    public static boolean hasPendingRequest() {
        // An askedMap of -1 means nothing was asked. A negative askedZone compares the map only,
        // as in setBounds.
        return current != null && current.askedMap >= 0 && (Room.currentId() != current.askedMap || current.askedZone >= 0 && Room.currentZone() != current.askedZone);
    }

    /** The spot of the live fought actor nearest to x, y; null when none. */
    public static Piece findNearestTarget(int x, int y) {
        Actor2 best = nearestActor(x, y, -1, true);
        return best == null ? null : new Piece(best.x, best.y);
    }

    /** The live fought actor (kind other than 0 and 1) of the template nearest to x, y. */
    static Actor2 nearestActor(int x, int y, int template, boolean any) {
        Actor2 best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < Config.actors.size(); i++) {
            Actor2 a = (Actor2) Config.actors.elementAt(i);
            // Kinds 0 and 1 are never chosen, and the template is ignored when any is set or the
            // template is negative.
            if (a.isAlive() && a.kind != 0 && a.kind != 1 && (any || template < 0 || a.template == template)) {
                int d = Math.abs(a.x - x) + Math.abs(a.y - y);
                // The comparison is strict, so on equal distance the earlier actor in
                // Config.actors wins. An empty list gives null.
                if (d < bestDistance) {
                    best = a;
                    bestDistance = d;
                }
            }
        }
        return best;
    }
}
