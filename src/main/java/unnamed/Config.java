package unnamed;

/**
 * The game (map) screen: it holds the notice shown over the soft-key bar, the in-game menu strip,
 * the map's units and flocks and the frame counter, and each frame it moves and draws the world
 * objects in the Widget lists through the map view (Camera).
 */
public class Config extends GameScreen3 implements Listener {
    /** The notice the game screen shows above the soft-key bar; null when none. */
    public static Notice notice;
    /** The in-game menu strip; while it is open its popup command takes the centre soft key. */
    public static GameBoard menu;
    /** The NPC menu the strip was last opened with. */
    private static MenuEntry npcMenu;

    /**
     * The game screen makes its menu strip and its commands, which carry no labels of their own:
     * the left soft key opens the strip, fire attacks.
     */
    public Config() {
        // menu is static, so each new map screen replaces the strip for every reader.
        menu = new GameBoard();
        map = this;
        // The left soft key posts OPEN back to onEvent, and fire posts FIRE.
        primaryMenu = new Sprite("", this, OPEN, null);
        secondaryMenu = new Sprite("", this, FIRE, null);
    }

    /** The map screen last made; the screens opened from its strip come back to it. */
    public static Config map;

    /**
     * The strip's rows, by id (a row's id is its place in the strip): the chat bar, the item filter
     * list, the seven-value form, the countdown form, the automatic tasks (hunting, the return trip,
     * the phases, the fight, potions, the quest, the bag quest), the trade post, the helper threads
     * that nothing else starts, the link and quitting.
     */
    public static final int CHAT = 0, LIST = 1, FORM = 2, COUNTDOWN = 3, HUNT = 4, RETURN = 5, PHASES = 6, FIGHT = 7,
            POTIONS = 8, QUEST = 9, BAG = 10, POST = 11, REFRESH = 12, TELEPORT = 13, USE = 14, SCAN = 15, SPAN = 16,
            HINTS = 17, LINK = 18, QUIT = 19, ROWS = 20;
    /** The map's own commands: open the strip, attack; and the item list's: its other mode, back to the map. */
    static final int OPEN = 100, FIRE = 101, MODE = 102, BACK = 103;
    /** How near an actor stands to be hit by fire: as near as the helper threads walk before they act. */
    private static final int REACH = 22;

    /**
     * Runs a command of the map, its strip or a screen opened from it. A task's row starts the task
     * on the current map (stopping the one that runs); pressed again, it stops it.
     */
    public void onEvent(int id, Object data) {
        // task stays null for the rows that return early; only task rows reach the stop/start code
        // below.
        BaseMover task = null;
        switch (id) {
        case OPEN:
            // Each open rebuilds the rows with ids 0 to ROWS - 1, so a row's id is its place in
            // the strip.
            SyncVector rows = new SyncVector();
            for (int i = 0; i < ROWS; i++) {
                rows.addElement(new Sprite("", this, i, null));
            }
            menu.setItems(rows);
            return;
        case FIRE:
            Actor2 foe = player == null ? null : BaseMover.nearestActor(player.attrM2, player.targetY, -1, true);
            // This is distance along the axes: a foe 10 right and 12 down is 22 away and is hit,
            // while one 13 down is not.
            if (foe != null && Math.abs(foe.x - player.attrM2) + Math.abs(foe.y - player.targetY) <= REACH) {
                SyncVector foes = new SyncVector();
                foes.addElement(foe);
                // attack takes a list of foes; an empty second list is passed.
                BaseMover.attack(foes, new SyncVector());
            }
            return;
        case CHAT:
            SharedTimerCore bar = SharedTimerCore.getInstance();
            bar.target = new Sprite("", null, 0, null); // a world line
            bar.activate("");
            return;
        case LIST:
            listMode = 0;
            listIndex = 0;
            EntryFactory list = new EntryFactory();
            list.secondaryMenu = new Sprite("", this, BACK, null);
            list.helpMenu = new Sprite("", this, MODE, null);
            list.showScreen();
            list.updateMenu();
            return;
        case MODE:
            // Goes back to the filter list when already on held items or when the player holds
            // none, so mode 1 never opens empty.
            listMode = listMode == 1 || player.items.length == 0 ? 0 : 1;
            // The index resets because the old one may be past the other mode's length.
            listIndex = 0;
            ((EntryFactory) main.App.currentScreen).updateMenu();
            return;
        case BACK:
            showScreen();
            return;
        case FORM:
            main.App.menuVisible = true;
            new MainScreen().showScreen();
            return;
        case COUNTDOWN:
            CountdownForm.getInstance().updateTimeFields();
            return;
        case HUNT:
            Unit unit = new Unit();
            // The skill index is -1 when the player has no skill.
            unit.init(player.skill == null ? -1 : player.skill.index, Room.currentId(), Room.currentZone());
            task = unit;
            break;
        case RETURN:
            task = new CommandRouter();
            // Only the return trip and the trade post are reset before they start.
            task.reset();
            break;
        case PHASES:
            task = new Scheduler();
            break;
        case FIGHT:
            task = new WorkerTask();
            break;
        case POTIONS:
            task = new StringDecoder3();
            break;
        case QUEST:
            task = new TimerTask();
            break;
        case BAG:
            task = new SizedBuffer();
            break;
        case POST:
            task = new SessionLoader();
            task.reset();
            break;
        case REFRESH:
            // These threads are not tracked through BaseMover; each press starts another one.
            new Thread(new RefreshTask(new RefreshOwner())).start();
            return;
        case TELEPORT:
            new Thread(new SlotTicker(this, player.id)).start();
            return;
        case USE:
            // listIndex may be past the item array or point at an empty slot, so it is checked
            // before use.
            if (listIndex < player.items.length && player.items[listIndex] != null) {
                new Thread(new PollWorker(player.items[listIndex])).start();
            }
            return;
        case SCAN:
            new Thread(new ArrayScanTask(new LongConstants())).start();
            return;
        case SPAN:
            if (listIndex < player.items.length && player.items[listIndex] != null) {
                new Thread(new SpanTask(new LongConstants(), player.items[listIndex].count, player.id, 1)).start();
            }
            return;
        case HINTS:
            new Thread(new BoardTicker(this)).start();
            return;
        case LINK:
            main.GameMidlet.openUrl(main.GameMidlet.baseUrl);
            return;
        case QUIT:
            main.GameMidlet.destroyMidlet(main.GameMidlet.instance);
            return;
        }
        // A running task of the same class means its row was pressed again, so it is only stopped.
        // Otherwise the old task is stopped and the new one started.
        boolean again = BaseMover.isRunning() && BaseMover.current != null && BaseMover.current.getClass() == task.getClass();
        // Stopping always comes first, whichever branch follows.
        BaseMover.setRunning(false);
        if (!again) {
            BaseMover.current = task;
            BaseMover.setRunning(true);
        }
    }

    /** The frame counter: counts up each frame and goes back to 100 past its limit. */
    public static int frame;
    /** The countdown shown above timer tiles (100 when none is set). */
    public static int timer;
    /** A text shown in the notice panel in place of its title; null when none. */
    public static String label;
    /** The last command sent from the pointer aim; 0 after an aim gesture. */
    public static int lastCommand;
    /** Every unit, NPC and marker on the map. */
    public static SyncVector units = new SyncVector();
    /** The flocks (rising sparks and homing sprites) on the map. */
    public static SyncVector flocks = new SyncVector();
    /** The player's own unit; null before it is placed. */
    public static Unit4 player;

    /**
     * One frame of the map: the frame counter moves on, the view eases toward the player, every
     * world object moves, and the objects that asked to leave are dropped.
     */
    public void update() {
        super.update();
        frame = frame + 1;
        if (player != null) {
            Camera.instance.follow(player.attrM2, player.targetY);
        }
        // Widgets, overlays and pending move in that order, then the flocks. Removals wait until
        // all have moved, so no list shrinks while it is being walked.
        updateAll(Widget.widgets);
        updateAll(Widget.overlays);
        updateAll(Widget.pending);
        for (int i = 0; i < flocks.size(); i++) {
            ((Flock) flocks.elementAt(i)).update();
        }
        // A dropped object leaves every list it is in; the dirty list is then cleared so no
        // removal repeats.
        for (int i = 0; i < Widget.dirty.size(); i++) {
            Object gone = Widget.dirty.elementAt(i);
            Widget.widgets.removeElement(gone);
            Widget.overlays.removeElement(gone);
            Widget.pending.removeElement(gone);
        }
        Widget.dirty.removeAllElements();
        for (int i = 0; i < requests.size(); i++) {
            short[] request = (short[]) requests.elementAt(i);
            // Kind 0 is sent as 3 and kind 1 as 4; for example {1, 7} is sent as {4, 7}.
            PacketSender.get().send(PacketSender.RESOURCE, new int[] {3 + request[0], request[1]}, new String[0]);
        }
        // Cleared after sending, so each request goes out once.
        requests.removeAllElements();
        // A new NPC menu from the server (MessageHandler, on the socket thread) opens the strip
        // with its entries here, on the canvas thread.
        if (MenuEntry.pending != npcMenu) {
            // Remembered before the strip opens, so the same menu opens it only once.
            npcMenu = MenuEntry.pending;
            menu.onEvent(1000, npcMenu);
        }
        // dirty is set while the strip is open.
        if (menu.dirty) {
            menu.tick();
        }
        // The chat bar ticks only while GameState counts it as owned.
        if (GameState.isOwned(SharedTimerCore.instanceOrNull())) {
            ScreenAccessors.tickSlot(SharedTimerCore.instanceOrNull().params);
        }
        Dialogue.advanceState();
        Paginator.advance();
        PositionTracker.tick();
    }

    /** While the chat bar is open, the keys go to its field. */
    public void onKey(int key) {
        if (GameState.isOwned(SharedTimerCore.instanceOrNull())) {
            main.GuardedAccessors.onKeySlot(SharedTimerCore.instanceOrNull().params, key);
        }
    }

    /** How far one press of a direction moves the player, in map pixels (the program names no step). */
    private static final int STEP = 8;

    /** The pointer's aim: a press and drag in the lower left of the map raises a direction flag. */
    private final PositionTracker aim = new PositionTracker();

    /**
     * The direction flags (keypad layout: 2 up, 8 down, 4 left, 6 right, 1 and 3 up-left and
     * up-right from the pointer's aim) move the player a step, and the move is sent; then the soft keys.
     * While the menu strip is open, it takes them instead.
     */
    public void updateInputs() {
        // The open strip takes every key, and the player does not move.
        if (menu.dirty) {
            menu.update();
            return;
        }
        aim.update();
        boolean[] f = main.Engine.getFlags();
        // Diagonals add both axes: flag 3 gives dx +8 and dy -8, while flags 4 and 6 together
        // cancel to 0.
        int dx = (f[3] || f[6] ? STEP : 0) - (f[1] || f[4] ? STEP : 0);
        int dy = (f[8] ? STEP : 0) - (f[1] || f[2] || f[3] ? STEP : 0);
        if (player != null && (dx != 0 || dy != 0)) {
            // One walk is sent per frame, to the sum of both moves.
            BaseMover.walkTo(player.attrM2 + dx, player.targetY + dy);
        }
        super.updateInputs();
    }

    /**
     * Draws the map through the view, cleared first: units first, then the actors, the world objects, the flocks,
     * the effects and the timed effects, then the menu strip and the chat bar while they are open;
     * the soft keys and the notice go on top.
     */
    public void renderFrame(ScaledGraphics g) {
        // The view size is read each frame, so a size change shows at once.
        Camera.instance.width = main.Engine.getWidth();
        Camera.instance.height = main.Board.getBoardHeight();
        // No ground layer is in the program: the view is cleared before the map draws on it.
        BitUtil.setColor(g, 0);
        ObjectAccessors.fillRect(g, 0, 0, Camera.instance.width, Camera.instance.height);
        for (int i = 0; i < units.size(); i++) {
            // The origin is reset before each object, because objects may move it.
            toWorld(g);
            ((Unit4) units.elementAt(i)).render(g);
        }
        for (int i = 0; i < actors.size(); i++) {
            toWorld(g);
            ((Actor2) actors.elementAt(i)).draw(g);
        }
        drawAll(g, Widget.widgets);
        for (int i = 0; i < flocks.size(); i++) {
            toWorld(g);
            ((Flock) flocks.elementAt(i)).draw(g);
        }
        drawAll(g, Widget.overlays);
        drawAll(g, Widget.pending);
        if (menu.dirty) {
            menu.paint(g);
        }
        if (SharedTimerCore.instanceOrNull() != null) {
            SharedTimerCore.instanceOrNull().attach(g);
        }
        // Soft keys and the notice are drawn after the world so they stay on top.
        super.renderFrame(g);
        Dialogue.draw(g);
        Paginator.render(g);
        PositionTracker.render(g);
    }

    private static void updateAll(SyncVector list) {
        for (int i = 0; i < list.size(); i++) {
            ((Widget) list.elementAt(i)).update();
        }
    }

    private static void drawAll(ScaledGraphics g, SyncVector list) {
        for (int i = 0; i < list.size(); i++) {
            toWorld(g);
            ((Widget) list.elementAt(i)).draw(g);
        }
    }

    /** Moves the origin to the view's top-left corner, whatever the last object left it at. */
    private static void toWorld(ScaledGraphics g) {
        // Subtracting the current origin undoes any earlier translate. For example, origin 5,0 and
        // view 100,40 translate by -105,-40, which leaves the origin at -100,-40.
        main.Board.translate(g, -main.Board.getOriginX(g) - Camera.instance.x, -main.Board.getOriginY(g) - Camera.instance.y);
    }

    /**
     * The effect downloads the map has asked for, oldest first: each is {kind, index}, kind 1 for
     * a sprite's frame data and 0 for its image. Each frame sends them as RESOURCE requests (kind 4
     * and 3); the data comes back through TimedEffect.cacheSprite and TimedEffect.updateState.
     */
    public static SyncVector requests = new SyncVector();
    /** The actors (monsters and NPCs) on the map. */
    public static SyncVector actors = new SyncVector();
    /** The items this side put up in the open trade. */
    public static Item[] offeredItems = new Item[12];
    /** True while a PollWorker posts an item. */
    public static boolean workerRunning;
    /** The sprites (gates, signs, NPC marks) on the map. */
    public static SyncVector sprites = new SyncVector();
    /** The cells of the minigame board: the high byte of an occupied cell is non-zero. */
    public int[] cells = new int[0];
    /** The names of the minigame's row results. */
    public String[] names = new String[0];
    /** The last result picked in the minigame. */
    public byte selected;
    /** Records the result picked in the minigame. */
    public static void select(Config config, byte value) {
        config.selected = value;
    }

    /** The tile sprite of the NPC (an actor of kind 0 or 1) with the id; null when none. */
    public static SpriteTile tileById(int id) {
        for (int i = 0; i < actors.size(); i++) {
            Actor2 a = (Actor2) actors.elementAt(i);
            // Only actors whose body is a SpriteTile match; any other body with the id is skipped
            // and the search goes on.
            if (a.id == id && a.body instanceof SpriteTile) {
                return (SpriteTile) a.body;
            }
        }
        return null;
    }

    /** The map sprite with the id; null when none. */
    public static Sprite spriteById(int id) {
        for (int i = 0; i < sprites.size(); i++) {
            Sprite s = (Sprite) sprites.elementAt(i);
            // The first sprite with the id wins.
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** The entries of the open item list. */
    public static SyncVector list = new SyncVector();
    /** The selected entry of the open item list. */
    public static int listIndex;
    /** The item list's mode: 0 the filter list, 1 the held items. */
    public static int listMode;
    /** The screen height taken when the first-run choice screen is shown. */
    public static int screenHeight;
    /** The character choice's scrolling offset: counts up each frame and goes back to 100 past its limit. */
    public static int scrollOffset;
}
