/*
 * Static forwarders shared across the program: sleeps, packet streams, Unit4, Bullet and Flock
 * reads, edits on SyncVector and Vector lists, text decoding over short tables, player and
 * connection state in Config and ConnectionManager, and packet sends through PacketSender. Most
 * methods are one call or one field read with no checks of their own, and many text getters return
 * the empty string. A few add logic: currentAnimOf maps a missing animation to -1, openStream maps
 * a missing resource to null, writeData turns an IOException into a RuntimeException, and mapClass
 * gives null on a type mismatch.
 */
package unnamed;

import java.io.DataOutputStream;

/** Static forwarders and guards used across the program. */
public class GuardedAccessors {
    /**
     * Lets InterruptedException reach the caller; DelayedTask.run catches it and still runs its
     * check, and pause below behaves the same.
     */
    public static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public static DataOutputStream packetDataOutput(Packet packet) {
        return Packet.outputOf(packet);
    }

    /**
     * Identity: a seed of 5 gives key 5.
     */
    public static int toKey(int seed) {
        return seed;
    }

    /**
     * maxFrame gives the item's exp field and speed gives its attack field.
     */
    public static int maxFrame(Stats item) {
        return item.exp;
    }

    public static int speed(Stats item) {
        return item.attack;
    }

    public static void add(SyncVector list, Object item) {
        list.addElement(item);
    }

    /**
     * BubbleField.resetIfReady decides whether the field is reset for this item.
     */
    public static void release(BubbleField field, Stats item) {
        BubbleField.resetIfReady(field, item);
    }

    public static int getCellX(Tag tag) {
        return tag.x;
    }

    /** sin(angle) * 1024 for an angle in degrees. */
    public static int sinOf(int angle) {
        // By that scale, 30 degrees gives 512 and 90 gives 1024.
        return ListAccessors.sinTable(angle);
    }

    /**
     * Unit4 keeps the x cell in attrM2 and the y cell in targetY; getTargetX, cellX, getX and
     * getRow read attrM2, and their partners read targetY.
     */
    public static int getTargetX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int getTargetY(Unit4 unit) {
        return unit.targetY;
    }

    /** The level of the last tagged bullet, which picks the trail and sprite size. */
    public static int getLevel() {
        return Bullet.getTag();
    }

    /**
     * Bullet reads go through Bullet's checked getters, not its fields.
     */
    public static int getSubY(Bullet bullet) {
        return Bullet.getDyChecked(bullet);
    }

    public static int[] getTimerTable() {
        return Bullet.getWeights();
    }

    public static int getMode(Bullet bullet) {
        return Bullet.getStateChecked(bullet);
    }

    public static int getTileKind(Unit4 unit) {
        return unit.kind;
    }

    public static int getKindValue(Bullet bullet) {
        return Bullet.getKind(bullet);
    }

    /**
     * despawn and removeElement are the same call, as are add and spawnInto.
     */
    public static void despawn(SyncVector list, Object item) {
        list.removeElement(item);
    }

    public static int getSize(java.util.Vector list) {
        return list.size();
    }

    public static int getEffectFrame(Effect effect) {
        return Effect.guardedFrame(effect);
    }

    public static void spawnInto(SyncVector list, Object item) {
        list.addElement(item);
    }

    public static void removeElement(SyncVector list, Object item) {
        list.removeElement(item);
    }

    /**
     * Flock values come through Flock's static getters.
     */
    public static int flockTimer(Flock flock) {
        return Flock.timerOf(flock);
    }

    public static int cellX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int cellY(Unit4 unit) {
        return unit.targetY;
    }

    public static int flockCenterX(Flock flock) {
        return Flock.centerXOf(flock);
    }

    public static int unitCount(SyncVector list) {
        return list.size();
    }

    /** The id of the unit's current animation, or -1 without one. */
    public static int currentAnimOf(SpriteTile tile) {
        return tile.currentAnim == null ? -1 : tile.currentAnim.code;
    }

    public static Menu tileOf(SpriteTile tile) {
        return tile.tile;
    }

    public static int getX(Unit4 unit) {
        return unit.attrM2;
    }

    public static int getY(Unit4 unit) {
        return unit.targetY;
    }

    public static String frameCode(int value) {
        return String.valueOf(value);
    }

    public static BitmapFont currentFont() {
        return BitmapFont.fontSmall;
    }

    /**
     * The sprite index is the tile's speed field.
     */
    public static int spriteIndex(SpriteTile tile) {
        return tile.speed;
    }

    public static Location[] pointsOf(CellRow animation) {
        return animation.frames;
    }

    /**
     * Reads depth, the same field EntityAccessors.regionOf reads.
     */
    public static int frameIdOf(Location frame) {
        return frame.depth;
    }

    /** The type-icon sheet drawn above tiles. */
    public static Spritesheet spriteSheet() {
        return Menu.typeIcons;
    }

    public static int defaultPalette() {
        return 0;
    }

    public static Location[] framesOf(Unit4 unit) {
        // Needs the unit to have a current animation: unlike currentAnimOf, a null currentAnim is
        // not mapped to a value here.
        return unit.currentAnim.frames;
    }

    /** The map view's top edge. */
    public static int baseY() {
        // Reads the shared Camera.instance, while step reads x of whichever camera it is given.
        return Camera.instance.y;
    }

    public static int step(Camera camera) {
        return camera.x;
    }

    /** Mode of the message ticker. */
    public static int getMode() {
        return Dialogue.getModeOrZero();
    }

    /** Where the message ticker draws its line. */
    public static int getTop() {
        return Dialogue.getPositionOrZero();
    }

    /** Width of the shown line. */
    public static int getItemHeight() {
        return Dialogue.getOffsetOrZero();
    }

    public static short[] getKeys() {
        return Dialogue.getShortTableIfReady();
    }

    public static int getKeyA() {
        return 0x1aba48;
    }

    public static char charAt(String s, int index) {
        return s.charAt(index);
    }

    public static int sizeOf(SyncVector v) {
        return v.size();
    }

    /**
     * The index goes to removeElementAt unchecked; removeAt is the same call.
     */
    public static void clearAt(SyncVector v, int index) {
        v.removeElementAt(index);
    }

    public static void addItem(SyncVector v, Object o) {
        v.addElement(o);
    }

    public static java.io.DataInputStream openStream(String name) {
        // The name is resolved as Class.getResourceAsStream does, relative to this class's package
        // unless it starts with a slash; a missing resource gives null rather than a stream.
        java.io.InputStream in = GuardedAccessors.class.getResourceAsStream(name);
        return in == null ? null : new java.io.DataInputStream(in);
    }

    public static void clearItems(SyncVector list) {
        list.removeAllElements();
    }

    public static int getTileIndex(Location location) {
        // The tile index is the location's flagTwo field.
        return location.flagTwo;
    }

    public static String decodeSafe(short[] table, int start, int length, int key) {
        // Goes straight to StringDecoder.fromShorts, as decode, decodeString, xorChars and
        // describeShorts also do.
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getSaltD() {
        return 0x1ab30e;
    }

    public static void parseBytes(SpriteAnimation anim, byte[] data) {
        anim.parse(data);
    }

    public static TileRegion[] loadFrameArray(DataStore store) {
        // Returns the store's chunks array itself, so edits to it change the store.
        return store.chunks;
    }

    public static int getWidth(TileRegion region) {
        return region.width;
    }

    public static short getX(TileRegion region) {
        return region.x;
    }

    public static short getY(TileRegion region) {
        return region.y;
    }

    public static void setEnded(SpriteAnimation anim, boolean ended) {
        // The flag goes to setRunningIfAllowed unchanged.
        SpriteAnimation.setRunningIfAllowed(anim, ended);
    }

    public static void fillBackground(ScaledGraphics g, int x, int y, int width, int height) {
        // The argument order changes: UiPainter.fillBackground takes the rectangle first and the
        // graphics last.
        UiPainter.fillBackground(x, y, width, height, g);
    }

    public static int computeGridHeight(GameCanvas canvas) {
        // Grid height as GameCanvas.heightGuarded gives it for this canvas.
        return GameCanvas.heightGuarded(canvas);
    }

    public static void pause(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public static void tick(ScreenView session) {
        // One update of the session through GameCanvas.updateGuarded.
        GameCanvas.updateGuarded(session);
    }

    public static BpHolder findTab(TabModel model, String label) {
        return model.findTab(label);
    }

    public static short[] shortsOf() {
        return TabModel.shortsOrNull();
    }

    public static void removeAt(SyncVector v, int index) {
        v.removeElementAt(index);
    }

    public static String decodeString(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int keyC() {
        return 0;
    }

    public static int keyL() {
        return 0x1aaea5;
    }

    public static int keyZ() {
        return 0;
    }

    public static int getRow(Unit4 unit) {
        return unit.attrM2;
    }

    public static int getCol(Unit4 unit) {
        return unit.targetY;
    }

    /**
     * getCount reads frame directly; setCount never writes frame itself, and instead calls
     * mover.reset with the target.
     */
    public static int getCount(BaseMover mover) {
        return mover.frame;
    }

    public static void setCount(BaseMover mover, int target) {
        mover.reset(target);
    }

    public static int getLimit(SizedBuffer buffer) {
        return SizedBuffer.getSize(buffer);
    }

    public static int countOf(SyncVector list) {
        return list.size();
    }

    public static String playerName() {
        return Config.player.name;
    }

    /** Text not in the code: empty. */
    public static String playerTitle() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String playerRank() {
        return "";
    }

    /**
     * The runtime class of the player object, so a subclass instance gives the subclass.
     */
    public static Class playerClass() {
        return Config.player.getClass();
    }

    public static String infoText() {
        return main.StreamHelpers.infoText();
    }

    /** Text not in the code: empty. */
    public static String detailText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getCaptionText() {
        return "";
    }

    public static void applyUnit(Unit4 unit) {
        PixelCanvas.applyUnit(unit);
    }

    public static void addVector(java.util.Vector list, Object item) {
        list.addElement(item);
    }

    /**
     * The shared Unit3.names array itself, not a copy.
     */
    public static String[] getNames() {
        return Unit3.names;
    }

    /** Text not in the code: empty. */
    public static String getLabelText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getShortName() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getValueText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getDetail() {
        return "";
    }

    /** The values when they are an instance of the class, else null. */
    public static Object mapClass(Class type, int[] values) {
        // isInstance is asked of the int array itself: int[].class or Object.class gives the array
        // back, and String.class gives null.
        return type.isInstance(values) ? values : null;
    }

    public static StringDecoder4 newDecoder() {
        // A fresh holder on each call; decodeEntry reads table, start, length and key from it.
        return new StringDecoder4();
    }

    /** Text not in the code: empty. */
    public static String getLabelB() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getSuffix() {
        return "";
    }

    /** A lost session is tried again unless it is being closed. */
    public static boolean shouldRetry() {
        return !ConnectionManager.closing;
    }

    /** Text not in the code: empty. */
    public static String getTextE() {
        return "";
    }

    public static void releaseUnit(Unit4 unit) {
        // Takes the unit out of the shared Config.units list, the same list getUnit reads by
        // index.
        Config.units.removeElement(unit);
    }

    public static String describeShorts(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static Unit4 getUnit(int index) {
        // Casts without a check: the index must be in range and the element a Unit4.
        return (Unit4) Config.units.elementAt(index);
    }

    /** Text not in the code: empty. */
    public static String getTextAa() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String tagString2() {
        return "";
    }

    public static void clearQueue() {
        // Drops every queued entry in Config.requests.
        Config.requests.removeAllElements();
    }

    /**
     * Returns the small font through currentFont.
     */
    public static BitmapFont createRect() {
        return currentFont();
    }

    public static String stringValue() {
        return main.ValueAccessors.stringValue();
    }

    public static boolean matches(String key, Object value) {
        // key must not be null; a null value gives false.
        return key.equals(value);
    }

    public static void send(Connection2 connection, Packet packet) {
        connection.onMessage(packet);
    }

    /**
     * Two elements in the given order; null arguments stay as null entries.
     */
    public static String[] splitKeys(String first, String second) {
        return new String[] {first, second};
    }

    /** Text not in the code: empty. */
    public static String infoString2() {
        return "";
    }

    public static void writeData(DataOutputStream out) {
        try {
            // An IOException from flush is rethrown unchecked with only its text, so callers need
            // no throws clause, but the original stack trace is not carried along.
            out.flush();
        } catch (java.io.IOException e) {
            throw new RuntimeException(e.toString());
        }
    }

    public static int getCapacityOf(ItemSlot slot) {
        // The capacity of the slot's cell, worked out by main.GuardedAccessors; getCapacity below
        // asks the same of the player.
        return main.GuardedAccessors.getCapacity(slot.cell);
    }

    /** Text not in the code: empty. */
    public static String getLabel() {
        return "";
    }

    public static int getCapacity() {
        return main.GuardedAccessors.getCapacity(Config.player);
    }

    /** Text not in the code: empty. */
    public static String getText() {
        return "";
    }

    public static boolean isReady(RelativeTimeItem item) {
        // Ready means not pending: pending true gives false.
        return !item.pending;
    }

    /** Text not in the code: empty. */
    public static String getFooter() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getCaption() {
        return "";
    }

    public static String describeActor(Actor actor) {
        return actor.name;
    }

    /** Text not in the code: empty. */
    public static String getWord() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String getRoute() {
        return "";
    }

    public static boolean hasFlag(int flag) {
        // A bit test on the player's state: flag 4 with state 6 gives true (6 & 4 = 4), with state
        // 3 false (3 & 4 = 0); flag 0 always gives false.
        return (Config.player.state & flag) != 0;
    }

    /** Text not in the code: empty. */
    public static String playerText() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String playerLabel() {
        return "";
    }

    public static short shortValue(ShortRect rect) {
        // The short value is the rect's minX.
        return rect.minX;
    }

    public static void sendInt(PacketSender sender, int value) {
        // One int, the value, and no strings go out as a COMMAND packet.
        sender.send(PacketSender.COMMAND, new int[] {value}, new String[0]);
    }

    public static void applyItemDef(ItemDef def) {
        // Only marks the definition visible; nothing is sent.
        def.visible = true;
    }

    /** Text not in the code: empty. */
    public static String textC() {
        return "";
    }

    public static void resetPlayer() {
        // Clears the shared player; playerName, playerClass and hasFlag dereference Config.player
        // and throw NullPointerException until it is set again.
        Config.player = null;
    }

    /** Text not in the code: empty. */
    public static String playerSummary() {
        return "";
    }

    /** Text not in the code: empty. */
    public static String playerAlt() {
        return "";
    }

    public static SyncTable syncTable() {
        return TileRegion.syncTable();
    }

    public static void flush() {
        // Flushes the sender that PacketSender.get returns.
        PacketSender.get().flush();
    }

    public static BufferHandle bufferHandle() {
        // A new BufferHandle on each call, shared with nothing.
        return new BufferHandle();
    }

    public static void clearState() {
        main.ValueAccessors.clearState();
    }

    public static int position() {
        // position reads Config.scrollOffset and counter reads Config.frame, both shared statics.
        return Config.scrollOffset;
    }

    public static int counter() {
        return Config.frame;
    }

    /** The server address of the session. */
    public static String host() {
        return ConnectionManager.address;
    }

    public static short[] shortTable() {
        return PageTable.shortTable();
    }

    /** Fixed seed: the start of Dispatcher.decodeString becomes 0. */
    public static int seed() {
        return 0x1ab9ca;
    }

    public static String decode(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static boolean hasChat(BpHolder tab, String text) {
        return tab.buffer.contains(text);
    }

    public static int reminderCount(ReminderTask task) {
        return task.count;
    }

    public static int getPointValue(Point point) {
        return point.x;
    }

    public static boolean isTypeSlot(EntryScreen slot) {
        // Answers with the slot's inputDone flag.
        return slot.inputDone;
    }

    public static String decodeEntry(StringDecoder4 decoder) {
        // The four holder fields go to fromShorts in the order it takes them.
        return main.StringDecoder.fromShorts(decoder.table, decoder.start, decoder.length, decoder.key);
    }

    public static BitmapFont getFont() {
        return BitmapFont.fontMain;
    }

    public static EntryScreen getLeftPanel(MenuScreen3 dialog) {
        return dialog.leftPanel;
    }

    public static int getSelectedKey() {
        return 0x1AC9AA;
    }

    public static int getTextRows(String[] lines) {
        // One row per string: three lines give 3, and an empty array gives 0.
        return lines.length;
    }

    public static void paintSprite(EntryScreen field, ScaledGraphics g) {
        // paintSprite and updateSprite forward to the field's paint and tick; the caller picks
        // their order.
        field.paint(g);
    }

    public static void updateSprite(EntryScreen field) {
        field.tick();
    }

    public static String xorChars(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getLimit() {
        return Config.screenHeight;
    }

    public static int dayKey() {
        return 0x1ac61a;
    }

    public static int dayLength() {
        // The XOR with 1 flips the constant's lowest bit before it is returned.
        return 0x1ac16a ^ 1;
    }

    /** AppUtil's text table. */
    public static short[] keyTable() {
        return AppUtil.safeTable();
    }

    public static boolean requestPlatform(main.GameMidlet midlet, String url) throws javax.microedition.io.ConnectionNotFoundException {
        // A checked ConnectionNotFoundException from AppUtil.requestPlatform passes through, and
        // its boolean comes back unchanged.
        return AppUtil.requestPlatform(midlet, url);
    }

    public static int secondPadKey() {
        return 0x1ac401;
    }

    public static int separatorKey() {
        return 0x1ab2c6;
    }
}
