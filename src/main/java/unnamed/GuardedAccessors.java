package unnamed;

import java.io.DataOutputStream;

/** Static forwarders and guards used across the program. */
public class GuardedAccessors {
    public static void sleep(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public static DataOutputStream packetDataOutput(Packet packet) {
        return Packet.outputOf(packet);
    }

    public static int toKey(int seed) {
        return seed;
    }

    public static int maxFrame(Stats item) {
        return item.exp;
    }

    public static int speed(Stats item) {
        return item.attack;
    }

    public static void add(SyncVector list, Object item) {
        list.addElement(item);
    }

    public static void release(BubbleField field, Stats item) {
        BubbleField.resetIfReady(field, item);
    }

    public static int getCellX(Tag tag) {
        return tag.x;
    }

    /** sin(angle) * 1024 for an angle in degrees. */
    public static int sinOf(int angle) {
        return ListAccessors.sinTable(angle);
    }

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

    public static int spriteIndex(SpriteTile tile) {
        return tile.speed;
    }

    public static Location[] pointsOf(CellRow animation) {
        return animation.frames;
    }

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
        return unit.currentAnim.frames;
    }

    /** The map view's top edge. */
    public static int baseY() {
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

    public static void clearAt(SyncVector v, int index) {
        v.removeElementAt(index);
    }

    public static void addItem(SyncVector v, Object o) {
        v.addElement(o);
    }

    public static java.io.DataInputStream openStream(String name) {
        java.io.InputStream in = GuardedAccessors.class.getResourceAsStream(name);
        return in == null ? null : new java.io.DataInputStream(in);
    }

    public static void clearItems(SyncVector list) {
        list.removeAllElements();
    }

    public static int getTileIndex(Location location) {
        return location.flagTwo;
    }

    public static String decodeSafe(short[] table, int start, int length, int key) {
        return main.StringDecoder.fromShorts(table, start, length, key);
    }

    public static int getSaltD() {
        return 0x1ab30e;
    }

    public static void parseBytes(SpriteAnimation anim, byte[] data) {
        anim.parse(data);
    }

    public static TileRegion[] loadFrameArray(DataStore store) {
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
        SpriteAnimation.setRunningIfAllowed(anim, ended);
    }

    public static void fillBackground(ScaledGraphics g, int x, int y, int width, int height) {
        UiPainter.fillBackground(x, y, width, height, g);
    }

    public static int computeGridHeight(GameCanvas canvas) {
        return GameCanvas.heightGuarded(canvas);
    }

    public static void pause(long millis) throws InterruptedException {
        Thread.sleep(millis);
    }

    public static void tick(ScreenView session) {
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
}
