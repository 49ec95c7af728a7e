package unnamed;

import java.io.DataInputStream;

/**
 * The message handler of the program's session (ConnectionManager.getInstance().session). Each
 * frame from the server goes, by its type (PacketSender's ids; a reply keeps its request's id),
 * to the game code that takes it; a frame that does not read as its type is dropped. A failed or
 * lost connection closes the session and wakes the reconnect loop of ConnectionManager.start().
 */
public final class MessageHandler implements DescriptorHolder {
    private final ConnectionManager session;

    /**
     * The session given here is the one closed when the connection fails.
     */
    MessageHandler(ConnectionManager session) {
        this.session = session;
    }

    public void onMessage(Packet packet) {
        // Any Exception, including EOFException from a short frame, drops the rest of the frame;
        // fields already set stay set.
        try {
            read(packet.type, packet.getDataInput());
        } catch (Exception e) {
            // not a frame of this type
        }
    }

    private static void read(byte type, DataInputStream in) throws Exception {
        // A type matching no branch is ignored and its bytes are never read.
        if (type == PacketSender.MOVE) {
            // a unit on the map: id, x, y, hit points, their maximum and its name
            int id = in.readInt(), x = in.readInt(), y = in.readInt(), hp = in.readInt(), maxHp = in.readInt();
            String name = in.readUTF();
            // Units are matched by name, not id; a known name takes the new id.
            Unit4 unit = unit(name);
            if (unit == null) {
                unit = animated(new Unit4());
                Config.units.addElement(unit);
            }
            unit.id = id;
            unit.attrM2 = x;
            unit.targetY = y;
            unit.hp = hp;
            unit.maxHp = maxHp;
            unit.name = name;
            // The unit carrying MenuScreen.label becomes the player.
            if (name.equals(MenuScreen.label)) {
                Config.player = unit;
            }
        } else if (type == PacketSender.MAP) {
            // the map entered: its id, zone and type, then the labels of its places
            Room room = new Room();
            room.id = in.readInt();
            room.zone = in.readInt();
            room.type = in.readInt();
            room.labels = texts(in);
            // Entering a map clears units, actors and the player; frames that use Config.player
            // then throw and are dropped until a MOVE names the player again.
            Config.units.removeAllElements();
            Config.actors.removeAllElements();
            Config.player = null;
            Room.current = room;
        } else if (type == PacketSender.ACTION) {
            // an actor (monster or NPC) on the map
            Actor2 actor = new Actor2();
            actor.id = in.readInt();
            actor.template = in.readInt();
            actor.kind = in.readInt();
            actor.level = in.readInt();
            actor.hp = in.readInt();
            actor.maxHp = in.readInt();
            actor.x = in.readInt();
            actor.y = in.readInt();
            // Earlier actors with this id are removed, and the new one is appended at the end.
            for (int i = 0; i < Config.actors.size(); i++) {
                if (((Actor2) Config.actors.elementAt(i)).id == actor.id) {
                    Config.actors.removeElementAt(i);
                }
            }
            Config.actors.addElement(actor);
            // its figure: an actor that is not fought (kind 0 or 1) is the NPC tile of its template
            // (a template with no tile definition in the program leaves it with none), whose
            // animation reset3 picks
            Unit4 body = actor.kind == 0 || actor.kind == 1 ? new SpriteTile(actor.template, actor.x, actor.y, actor.template)
                    : animated(new Unit4());
            body.attrM2 = actor.x;
            body.targetY = actor.y;
            body.reset3();
            actor.body = body;
        } else if (type == PacketSender.CHAT) {
            // kind (0 world, 1 private, 2 to the player), sender and text
            int kind = in.readInt();
            String from = in.readUTF(), text = in.readUTF();
            // Private text opens or updates the sender's tab, and reaches SessionLoader only while
            // that task runs.
            if (kind == 1) {
                TabModel.getInstance().updateTab(from, from, text);
                if (BaseMover.isRunning() && BaseMover.current instanceof SessionLoader) {
                    ((SessionLoader) BaseMover.current).parseEntries(from, text);
                }
            } else if (kind == 2) {
                Dialogue.handleInput(text, 20, BitmapFont.fontMain);
            } else if (unit(from) != null) {
                SpeechBubble.show(text, unit(from));
            } else {
                Paginator.addItem(text);
            }
        } else if (type == PacketSender.TRADE) {
            // step, partner or trade id, value; a request then names its requester, an offer lists item id and count pairs
            int step = in.readInt(), id = in.readInt(), value = in.readInt();
            Connection trade = Connection.instance;
            if (step == Connection.REQUEST) {
                String requester = in.readUTF();
                if (BaseMover.isRunning() && BaseMover.current instanceof SessionLoader) {
                    ((SessionLoader) BaseMover.current).startTask(requester, id);
                }
            } else if (step == Connection.OFFER) {
                // An offer holds at most 12 pairs: a 13th throws before the trade changes, so the
                // whole offer is ignored.
                Item[] items = new Item[12];
                // A trailing partial pair throws the same way; slots after the last pair stay
                // null.
                for (int i = 0; in.available() > 0; i++) {
                    items[i] = new Item();
                    items[i].id = in.readInt();
                    items[i].quantity = in.readInt();
                    items[i].index = i;
                }
                trade.partnerGold = value;
                trade.partnerItems = items;
                trade.stage = 1;
            } else if (step == Connection.CONFIRM) {
                trade.stage = 2;
            } else if (step == Connection.ACCEPT || step == Connection.DECLINE || step == Connection.CLOSE) {
                // ACCEPT opens the trade; DECLINE and CLOSE cancel it; all three return the stage
                // to 0.
                trade.open = step == Connection.ACCEPT;
                trade.cancelled = !trade.open;
                trade.stage = 0;
            }
        } else if (type == PacketSender.RESOURCE) {
            // kind and id as asked, then the bytes
            int kind = in.readInt(), id = in.readInt();
            // available() counts the bytes left in the frame, so the payload is the whole
            // remainder.
            byte[] data = new byte[in.available()];
            in.readFully(data);
            if (kind == 0) {
                ResourceCache.updateRecord((short) id, data);
            } else if (kind == 1) {
                SpriteAnimation parsed = new SpriteAnimation();
                parsed.parse(data);
                DataStore record = new DataStore();
                record.buffer = parsed.layout;
                record.chunks = parsed.frames;
                record.count = parsed.frameCount;
                record.size = parsed.loopStart;
                record.header = parsed.indices;
                record.payload = parsed.counts;
                record.data = parsed.rows;
                record.loaded = main.Board.isLoaded(parsed);
                ResourceCache.primaryStore.put(DrawState.toKey((short) id), record);
            } else if (kind == 2) {
                TileRegion.storeData(id, data);
            } else if (kind == 3) {
                TimedEffect.updateState((byte) id, data);
            } else if (kind == 4) {
                TimedEffect.cacheSprite((short) id, data);
            }
        } else if (type == PacketSender.MENU) {
            // an NPC menu: its key, then each entry's key, count and the keys of its own entries
            MenuEntry menu = entry(in.readUTF());
            while (in.available() > 0) {
                MenuEntry entry = entry(in.readUTF());
                for (int n = in.readInt(); n > 0; n--) {
                    entry.children.addElement(entry(in.readUTF()));
                    // Level 2 is set only for an entry with at least one child.
                    entry.level = 2;
                }
                menu.children.addElement(entry);
            }
            // Published only after the whole frame is read; a short frame leaves the previous menu
            // pending.
            MenuEntry.pending = menu;
        } else if (type == PacketSender.CHARACTERS) {
            // up to three slots: name (empty for a free slot), class label, level, fallback grid, then head, body, leg and weapon grids
            // (all read before the list changes)
            MenuScreen menu = MenuScreen.getInstance();
            String[] texts = new String[3], names = new String[3];
            int[] widths = new int[3], top = new int[3], middle = new int[3], bottom = new int[3], left = new int[3];
            byte[] data = new byte[3];
            // Slots the frame does not fill keep null and 0; an empty name becomes null in texts.
            for (int i = 0; i < 3 && in.available() > 0; i++) {
                String name = in.readUTF();
                texts[i] = name.length() > 0 ? name : null;
                names[i] = in.readUTF();
                widths[i] = in.readInt();
                data[i] = (byte) in.readInt();
                top[i] = in.readInt();
                middle[i] = in.readInt();
                bottom[i] = in.readInt();
                left[i] = in.readInt();
            }
            menu.texts = texts;
            menu.names = names;
            menu.widths = widths;
            menu.data = data;
            menu.topIndices = top;
            menu.middleIndices = middle;
            menu.bottomIndices = bottom;
            menu.leftIndices = left;
            menu.showScreen();
        } else if (type == PacketSender.HIT) {
            // a hit from one unit on another: a bullet from the shooter homes on the target
            Unit4 from = unit(in.readInt()), to = unit(in.readInt());
            // Arguments are evaluated left to right, so after the two unit ids the frame carries
            // the flag (1 is true), a short and three ints. An unknown shooter id throws and drops
            // the frame.
            Bullet.spawnTagged(from.attrM2, from.targetY, in.readInt() == 1, (short) in.readInt(), in.readInt(), in.readInt(), in.readInt(), to);
        } else if (type == PacketSender.PEER) {
            // the fight task's peer, while that task runs: the player walks to it, here on the socket thread, as it sleeps
            Unit4 peer = unit(in.readInt());
            if (BaseMover.isRunning() && BaseMover.current instanceof WorkerTask) {
                // A peer id not on the map is passed on as null.
                WorkerTask.queueEntryGuarded(peer);
            }
        } else if (type == PacketSender.SHOT) {
            int x = in.readInt(), y = in.readInt();
            Tag cell = new Tag();
            cell.x = in.readInt();
            cell.y = in.readInt();
            Bullet.spawn(x, y, cell);
        } else if (type == PacketSender.EFFECT) {
            int kind = in.readInt(), x = in.readInt(), y = in.readInt(), passes = in.readInt();
            if (in.available() > 0) {
                // A trailing int chooses the stepped spawn; its value is cut to a byte.
                Effect.spawnWithStep(kind, x, y, passes, (byte) in.readInt());
            } else {
                Effect.spawn(kind, x, y, passes);
            }
        } else if (type == PacketSender.UNIT_EFFECT) {
            int kind = in.readInt();
            // The kind, the unit id and the value are read in argument order.
            Effect.spawnOnTarget(kind, unit(in.readInt()), in.readInt());
        } else if (type == PacketSender.TIMED_UNIT_EFFECT) {
            int kind = in.readInt();
            Effect.spawnTimed(kind, unit(in.readInt()), in.readInt());
        } else if (type == PacketSender.FLOCK) {
            int x = in.readInt(), y = in.readInt();
            // With a trailing unit id the flock is tied to that unit; without one it is free.
            Config.flocks.addElement(in.available() > 0 ? new Flock(x, y, unit(in.readInt())) : new Flock(x, y));
        } else if (type == PacketSender.WEATHER) {
            Widget.widgets.addElement(new BubbleField((byte) in.readInt(), in.readInt()));
        } else if (type == PacketSender.TIMED_EFFECT) {
            // The arguments are read in wire order, each cast to the type shown.
            TimedEffect.spawn((short) in.readInt(), in.readInt(), in.readInt(), (byte) in.readInt(), (short) in.readInt(), in.readInt());
        } else if (type == PacketSender.ROUTE) {
            // the route's colour, its centre, then the points it may pass
            int color = in.readInt();
            Constants center = new Constants(in.readInt(), in.readInt(), in.readInt());
            SyncVector points = new SyncVector();
            // Points are read until the frame ends, three ints each.
            while (in.available() > 0) {
                points.addElement(new Constants(in.readInt(), in.readInt(), in.readInt()));
            }
            Unit2.removeDistant(points, center, color);
        } else if (type == PacketSender.MAPS) {
            Room.names = texts(in);
        } else if (type == PacketSender.OPTIONS) {
            // the item option kinds by type code: code, id and name of each
            SyncVector kinds = new SyncVector();
            while (in.available() > 0) {
                Profile kind = new Profile();
                kind.code = in.readInt();
                kind.id = in.readInt();
                kind.name = in.readUTF();
                kinds.addElement(kind);
            }
            Profile[] table = new Profile[kinds.size()];
            kinds.copyInto(table);
            // The table is replaced whole; a frame holding only its type gives a zero-length
            // table.
            Profile.table = table;
        } else if (type == PacketSender.STATE) {
            // a unit's state: its id, kind, level, rank, fight group, clan, the two clans it fights,
            // gold, quest state, quest map and NPC, then its mana and its maximum (all read before the unit changes)
            Unit4 unit = unit(in.readInt());
            int[] v = new int[13];
            for (int i = 0; i < v.length; i++) {
                v[i] = in.readInt();
            }
            // An unknown unit id reads all 13 values, then throws here and the frame is dropped.
            unit.kind = v[0];
            unit.level = v[1];
            unit.rank = v[2];
            unit.group = v[3];
            unit.clan = v[4];
            unit.foe = v[5];
            unit.foe2 = v[6];
            unit.gold = v[7];
            unit.state = v[8];
            // questMap and questNpc keep only the low 8 bits.
            unit.questMap = (byte) v[9];
            unit.questNpc = (byte) v[10];
            unit.mp = v[11];
            unit.maxMp = v[12];
        } else if (type == PacketSender.INVENTORY) {
            // the player's inventory: its slot count, then each stack's slot, item id and count
            Item[] inventory = new Item[in.readInt()];
            while (in.available() > 0) {
                Item item = new Item();
                item.index = in.readInt();
                item.id = in.readInt();
                item.quantity = in.readInt();
                // A slot index outside 0..count-1 throws, dropping the whole inventory; slots not
                // named stay null.
                inventory[item.index] = item;
            }
            Config.player.inventory = inventory;
        } else if (type == PacketSender.HELD) {
            // the player's held items: the slot count, then each filled slot's index, its definition (ItemDef's),
            // its own values as RelativeTimeItem.copy takes them, then its option pages: their count and each
            // one's kind (Profile.table index) and value; a slot not named stays empty
            RelativeTimeItem[] items = new RelativeTimeItem[in.readInt()];
            while (in.available() > 0) {
                RelativeTimeItem item = new RelativeTimeItem();
                int slot = in.readInt();
                // Constructor arguments are read left to right in wire order; any nonzero int
                // means visible.
                item.item = new ItemDef((short) in.readInt(), (byte) in.readInt(), (byte) in.readInt(), in.readUTF(),
                        in.readUTF(), (byte) in.readInt(), (short) in.readInt(), (short) in.readInt(), in.readInt() != 0);
                item.group = in.readInt();
                item.tier = in.readInt();
                item.rating = in.readInt();
                item.timestamp = in.readInt();
                item.flagged = in.readInt() != 0;
                item.code = in.readInt();
                item.value = in.readInt();
                item.extra = in.readInt();
                item.count = in.readInt();
                item.offset = in.readInt();
                item.kind = in.readInt();
                item.type = in.readInt();
                item.active = in.readInt() != 0;
                item.pages = new SyncVector();
                for (int n = in.readInt(); n > 0; n--) {
                    item.pages.addElement(new PageTable((byte) in.readInt(), in.readInt()));
                }
                items[slot] = item;
            }
            Config.player.items = items;
        } else if (type == PacketSender.SKILLS) {
            // the player's skills: the selected one's id and their count, then each one's id, group,
            // index, effect kind, cooldown, reach across and along and target count; then each timed
            // effect's id, kind and seconds left
            int selected = in.readInt();
            Unit3 skill = null;
            SyncVector skills = new SyncVector();
            for (int n = in.readInt(); n > 0; n--) {
                Unit3 entry = new Unit3();
                entry.id = in.readInt();
                entry.group = in.readInt();
                entry.index = in.readInt();
                entry.kind = in.readInt();
                entry.duration = in.readInt();
                entry.sight = in.readInt();
                entry.range = in.readInt();
                entry.capacity = in.readInt();
                // With no id equal to selected, skill stays null; with duplicate ids the last one
                // wins.
                skill = entry.id == selected ? entry : skill;
                skills.addElement(entry);
            }
            SyncVector cards = new SyncVector();
            while (in.available() > 0) {
                Card card = new Card();
                card.id = in.readInt();
                card.kind = in.readInt();
                card.duration = in.readInt();
                // Start is stamped in seconds at local receipt, so each duration counts from
                // arrival, not from the server's time.
                card.start = (int) (System.currentTimeMillis() / 1000L);
                cards.addElement(card);
            }
            Unit4 player = Config.player;
            player.entries = skills;
            player.skill = skill;
            player.cards = cards;
        } else if (type == PacketSender.PLACE) {
            // 0 the map entered or 1 the player's quest route, the stage reached, then the stages
            int which = in.readInt(), stage = in.readInt();
            // which 0 updates the current room in place; any other value builds a new room, which
            // is kept only when which is 1.
            Room place = which == 0 ? Room.current : new Room();
            place.stages = ints(in);
            place.stage = stage;
            if (which == 1) {
                Config.player.route = place;
            }
        } else if (type == PacketSender.BOARD) {
            // the minigame board: the count of the row results' names, the names, then the cells
            String[] names = new String[in.readInt()];
            for (int i = 0; i < names.length; i++) {
                names[i] = in.readUTF();
            }
            int[] cells = ints(in);
            // The board is applied only while a Config screen shows; otherwise it is read and
            // discarded.
            if (main.App.currentScreen instanceof Config) {
                ((Config) main.App.currentScreen).names = names;
                ((Config) main.App.currentScreen).cells = cells;
            }
        }
    }

    /** The unit on the map with the id, or null. */
    private static Unit4 unit(int id) {
        for (int i = 0; i < Config.units.size(); i++) {
            Unit4 unit = (Unit4) Config.units.elementAt(i);
            if (unit.id == id) {
                return unit;
            }
        }
        return null;
    }

    /** The numbers up to the end of the frame. */
    private static int[] ints(DataInputStream in) throws Exception {
        // A trailing partial int (1 to 3 bytes) is left unread, e.g. 10 bytes give 2 values.
        int[] values = new int[in.available() / 4];
        for (int i = 0; i < values.length; i++) {
            values[i] = in.readInt();
        }
        return values;
    }

    /** The unit on the map with the name, or null. */
    private static Unit4 unit(String name) {
        for (int i = 0; i < Config.units.size(); i++) {
            Unit4 unit = (Unit4) Config.units.elementAt(i);
            // Called this way round, a unit with a null name never matches instead of throwing.
            if (name.equals(unit.name)) {
                return unit;
            }
        }
        return null;
    }

    /** The unit, drawn from now on through the first frame of animation 57 (as SpriteTile.reset3 starts it). */
    private static Unit4 animated(Unit4 unit) {
        unit.currentAnim = BitUtil.animTable()[57];
        // attrCz starts at 0, the first frame of the animation.
        unit.attrCz = 0;
        return unit;
    }

    /** The texts up to the end of the frame. */
    private static String[] texts(DataInputStream in) throws Exception {
        SyncVector texts = new SyncVector();
        while (in.available() > 0) {
            texts.addElement(in.readUTF());
        }
        String[] array = new String[texts.size()];
        texts.copyInto(array);
        return array;
    }

    /**
     * A new entry with level 0 and no children.
     */
    private static MenuEntry entry(String key) {
        MenuEntry entry = new MenuEntry();
        entry.key = key;
        return entry;
    }

    /** The socket is open and the hello is out: what is queued goes out once the key is in. */
    public void onConnectOK() {
        PacketSender.get().flush();
    }

    /** The connect failed or dropped at once: the session is closed and the reconnect loop tries again. */
    public void onConnectionFail() {
        // The session is closed first, so the waiters woken next find it already closed.
        session.close2();
        ConnectionManager.notifyWaiters();
    }

    /** An open connection was lost: the same as a failed connect. */
    public void onDisconnected() {
        onConnectionFail();
    }
}
