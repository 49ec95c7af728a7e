/*
 * Runs timed, animated sprite effects placed at board positions. spawn builds an effect and adds
 * it to the pending table. On each tick, update fetches the effect's sprite data and image state
 * from static tables keyed by its index, and queues fetch tasks when either is missing or overdue.
 * It then advances the frame through the sprite's frame table, looping the effect or removing it
 * at the end. draw renders every part of the current frame from regions of the cached image,
 * mirrored when duration is not positive. expireStates and expireSprites drop cache entries that
 * have gone unused for too long, and most static accessors return a field only when an outside
 * gate check passes.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.util.Enumeration;

import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.StringTable;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class TimedEffect extends Widget {
    /**
     * Twenty slots, one per effect index, filled by update from the sprite table, so the index
     * taken from Board.indexOf must lie in 0..19.
     */
    private static LevelData[] sprites;
    private static SyncTable activeEffects;
    private static SyncTable pendingEffects;
    /**
     * Fixed table set in cinitclone and handed out only through getKeyTable; its values are used
     * as they stand.
     */
    private static short[] keyTable;
    private short typeId;
    /**
     * Image state shared by every effect with the same index; update assigns it from the state
     * table and creates it there when absent.
     */
    private TimedImage state;
    private int posX, posY;
    private int frameIndex, duration;
    /**
     * Set by spawn, and reassigned in update for an untimed, inactive effect each time its
     * animation reaches the end.
     */
    private byte layer = 0;
    /**
     * Absolute deadline in milliseconds, or -1 for an effect that has no deadline and only leaves
     * through the layer countdown or never.
     */
    private long expireTime = 0L;
    private boolean visible;

    static {
        // Registers class id 122 and then builds the statics, so the tables exist before spawn or
        // update can touch them.
        Static.regClass(122);
        cinitclone();
    }

    /**
     * Public, so calling it again swaps in fresh empty tables and drops every cached effect;
     * clears is its counterpart that nulls them.
     */
    public static void cinitclone() {
        keyTable = new short[]{
                2198,2197,2197,2194,2182,2183,2204,2259,
                2205,2206,2206,2201,2189,2188,2199,2264,
                2326,2337,2337,2419,2342,2339,2359,2354,
                2343,2358,2419,2358,2357,2357,2354,2342,
                2343,2364,2409};
        sprites = new LevelData[20];
        activeEffects = new SyncTable();
        pendingEffects = new SyncTable();
    }

    /**
     * Reads, in order: a byte region count, then per region one skipped byte and four ints (left,
     * top, width, height). Next come a short layer count, then per layer a byte part count
     * followed, per part, by a short left offset, a short right offset and a byte region index.
     * Last come a short count and that many shorts forming the frame table. Any exception, from
     * truncated data or a negative count, ends parsing and returns null.
     */
    private static LevelData parseSprite(byte[] data) {
        LevelData sprite;
        try {
            sprite = new LevelData();
            ByteArrayInputStream bais = new ByteArrayInputStream(data);
            DataInputStream dis = new DataInputStream(bais);
            sprite.regions = new Region[Engine.readByte(dis)];
            for (int i = 0; i < Engine.regions(sprite).length; i++) {
                Engine.regions(sprite)[i] = new Region();
                // The value is read only to keep the stream aligned with the next int.
                Engine.readByte(dis);
                Engine.regions(sprite)[i].left = ValueAccessors.readInt(dis);
                Engine.regions(sprite)[i].top = ValueAccessors.readInt(dis);
                Engine.regions(sprite)[i].width = ValueAccessors.readInt(dis);
                Engine.regions(sprite)[i].height = ValueAccessors.readInt(dis);
            }
            sprite.layers = new Layer[Engine.readShort(dis)];
            for (int i = 0; i < FieldAccessors.layersOf(sprite).length; i++) {
                FieldAccessors.layersOf(sprite)[i] = new Layer();
                byte size = Engine.readByte(dis);
                FieldAccessors.layersOf(sprite)[i].leftIndices = new short[size];
                FieldAccessors.layersOf(sprite)[i].rightIndices = new short[size];
                FieldAccessors.layersOf(sprite)[i].flags = new byte[size];
                for (int j = 0; j < size; j++) {
                    Engine.leftIndicesOf(FieldAccessors.layersOf(sprite)[i])[j] = Engine.readShort(dis);
                    FieldAccessors.rightIndicesOf(FieldAccessors.layersOf(sprite)[i])[j] = Engine.readShort(dis);
                    GuardedAccessors2.flagsOf(FieldAccessors.layersOf(sprite)[i])[j] = Engine.readByte(dis);
                }
            }
            short size = Engine.readShort(dis);
            sprite.table = new short[size];
            for (int i = 0; i < size; i++) {
                Board.tableOf(sprite)[i] = Engine.readShort(dis);
            }
            return sprite;
        } catch (Exception ae) {
        }
        return null;
    }

    public static void updateState(byte indexOf, byte[] imgBytes) {
        // The cached entry is reused when present, so every effect already holding this TimedImage
        // sees the new image.
        TimedImage found = (TimedImage)GuardedAccessors.get(FieldAccessors.stateTable(), FieldAccessors.keyOf(indexOf));
        TimedImage cached = found;
        if (found == null) {
            cached = new TimedImage();
            GuardedAccessors2.put(FieldAccessors.stateTable(), FieldAccessors.keyOf(indexOf), cached);
        }
        cached.image = loadImage(imgBytes);
        // Unless gateF returns exactly 1, the raw image bytes are also saved as a record whose
        // name is decoded text with the index appended.
        if (ValueAccessors.gateF() != 1) {
            short[] keys = GuardedAccessors2.keyTableOut();
            int hash = ValueAccessors.hashOf(FieldAccessors.keySource());
            BitUtil.saveRecord(BitUtil.normalize(GuardedAccessors2.append(new StringBuffer(GuardedAccessors.decodeText(keys,
                    0x1ac186 ^ ValueAccessors.hashOf(Board.keyC()),
                    0x1ac62a ^ ValueAccessors.hashOf(FieldAccessors.keyD()), hash ^ 0x1ab696)), indexOf)),
                    imgBytes);
        }
    }

    public static void spawn(short typeId, int posX, int posY, byte layer, short delaySeconds, int duration) {
        TimedEffect effect = new TimedEffect();
        effect.typeId = typeId;
        effect.posX = posX;
        effect.posY = posY;
        effect.layer = layer;
        // An effect starts visible only when Board.sizeOf reports a negative value for it.
        if (Board.sizeOf(effect) < 0) {
            effect.visible = true;
        } else {
            effect.visible = false;
        }
        if (delaySeconds > 0) {
            // With delaySeconds 5, for example, the deadline is the current time plus 5000 ms, and
            // update removes the effect at the first animation end after that.
            effect.expireTime = GuardedAccessors.currentTime() + (delaySeconds * 1000);
        } else {
            effect.expireTime = -1L;
        }
        effect.duration = duration;
        // The effect goes only into the pending table; update and draw then work on it from there.
        FieldAccessors.addEffect(Board.pendingTable(), effect);
    }

    public static void cacheSprite(short indexOf, byte[] data) {
        // Parses only when the stored sprite has no frame table yet, which is the placeholder
        // update inserts while waiting for data; fully parsed entries are never overwritten.
        if (Board.tableOf((LevelData)GuardedAccessors.get(Board.spriteTable(), FieldAccessors.keyOf(indexOf))) == null) {
            new LevelData();
            // Goes through the gated parse path, so a failed gate or failed parse stores null
            // under the key.
            LevelData parsed = GuardedAccessors2.parseSprite(data);
            GuardedAccessors2.put(Board.spriteTable(), FieldAccessors.keyOf(indexOf), parsed);
        }
    }

    public static void expireStates() {
        try {
            Enumeration elements = Board.keysOf(FieldAccessors.stateTable());
            while (Board.hasMore(elements)) {
                String s1 = (String)Board.nextKey(elements);
                TimedImage cached = (TimedImage)GuardedAccessors.get(FieldAccessors.stateTable(), s1);
                // Entries older than 60000 ms (one minute) are dropped; any exception ends the
                // sweep quietly, and the entries left over wait for the next call.
                if (GuardedAccessors.currentTime() - FieldAccessors.lastUsedOf(cached) > 60000L) {
                    ValueAccessors.removeKey(FieldAccessors.stateTable(), s1);
                }
            }
        } catch (Exception ignored) {
        }
    }

    public static void expireSprites() {
        try {
            Enumeration keys = Board.keysOf(Board.spriteTable());
            while (Board.hasMore(keys)) {
                String s1 = (String)Board.nextKey(keys);
                LevelData sprite = (LevelData)GuardedAccessors.get(Board.spriteTable(), s1);
                // Sprite data is kept far longer: 600000 ms, ten minutes, since last access.
                if (GuardedAccessors.currentTime() - GuardedAccessors.lastAccess(sprite) > 600000L) {
                    ValueAccessors.removeKey(Board.spriteTable(), s1);
                }
            }
        } catch (Exception ignored) {
            return;
        }
    }

    private LevelData currentSprite() {
        return FieldAccessors.sprites()[Board.indexOf(this)];
    }

    /**
     * This and the static accessors below return their value only when an outside gate value has
     * the required sign, and otherwise null, 0 or false; the Safe variants add a second gate
     * before calling the plain one, so both checks must pass.
     */
    public static String textOf(Object o, int offset, int length, int charCount) {
        if (Engine.gateA() < 0) {
            return GuardedAccessors.decodeChars((short[]) o, offset, length, charCount);
        }
        return null;
    }

    public static short safeTypeId(Object o) {
        if (Board.gateG() > 0) {
            return typeIdOf((TimedEffect) o);
        }
        return 0;
    }

    public static LevelData[] getSprites() {
        if (Engine.gateB() < 0) {
            return null;
        } else {
            return rawSprites();
        }
    }

    public static SyncTable getActiveEffects() {
        if (Board.gateH() < 0) {
            return activeTable();
        } else {
            return null;
        }
    }

    public static TimedImage stateOf(Object o) {
        if (Engine.gateI() < 0) {
            return rawStateOf((TimedEffect) o);
        } else {
            return null;
        }
    }

    /**
     * Image loading passes through three gates in turn: this one, loadImageBytes and decodeImage,
     * before BufferHandle.toImage runs.
     */
    public static Image loadImage(Object data) {
        if (Board.gateF() > 0) {
            return loadImageBytes(data);
        } else {
            return null;
        }
    }

    public static String decodeTextAlt(Object o, int offset, int length, int charCount) {
        if (Engine.gateB() > 0) {
            return GuardedAccessors.decodeCharsAlt((short[]) o, offset, length, charCount);
        }
        return null;
    }

    public static SyncTable getPendingEffects() {
        if (Engine.gateA() < 0) {
            return rawPendingEffects();
        } else {
            return null;
        }
    }

    public static int sizeOfEffect(Object o) {
        if (Engine.gateC() < 0) {
            return 0;
        } else {
            return Board.hashSize(o);
        }
    }

    /**
     * parseSpriteSafe and this method both gate before reaching the private parser.
     */
    public static LevelData parseSpriteOf(Object data) {
        if (StringDecoder.gateJ() < 0) {
            return parseSprite((byte[]) data);
        } else {
            return null;
        }
    }

    public static short[] getKeyTable() {
        if (GuardedAccessors2.gateK() == 0) {
            return keyTable;
        } else {
            return null;
        }
    }

    public static byte layerOf(Object o) {
        if (Board.gateF() > 0) {
            return ((TimedEffect) o).layer;
        }
        return 0;
    }

    public static SyncTable activeTable() {
        if (GuardedAccessors2.gateK() >= 0) {
            return activeEffects;
        }
        return null;
    }

    public static int durationOf(Object o) {
        if (Board.gateF() > 0) {
            return ((TimedEffect) o).duration;
        }
        return 0;
    }

    public static short[] getKeyTableSafe() {
        if (GuardedAccessors2.gateM() < 0) {
            return getKeyTable();
        } else {
            return null;
        }
    }

    public static int posYOf(Object o) {
        if (BitUtil.gateP() >= 0) {
            return ((TimedEffect) o).posY;
        } else {
            return 0;
        }
    }

    public static int frameIndexOf(Object o) {
        if (ValueAccessors.gateE() >= 0) {
            return ((TimedEffect) o).frameIndex;
        } else {
            return 0;
        }
    }

    public static LevelData levelOf(Object o) {
        if (Engine.gateA() < 0) {
            return levelOfEffect((TimedEffect) o);
        } else {
            return null;
        }
    }

    /**
     * Forwards to ScaledGraphics.drawScaledRegion only when gateP is positive; otherwise nothing
     * is drawn.
     */
    public static void drawRegion(Object gc, Object img, int x, int y, int rx, int ry,
            int rw, int rh, int screenX, int screenY) {
        if (BitUtil.gateP() > 0) {
            ((ScaledGraphics) gc).drawScaledRegion((Image) img, x, y, rx, ry, rw, rh, screenX, screenY);
        }
    }

    public static int posYSafe(Object o) {
        if (GuardedAccessors2.gateM() < 0) {
            return posYOf((TimedEffect) o);
        } else {
            return 0;
        }
    }

    public static LevelData levelOfEffect(Object o) {
        if (StringDecoder.gateJ() <= 0) {
            return ((TimedEffect) o).currentSprite();
        } else {
            return null;
        }
    }

    public static boolean visibleOf(Object o) {
        if (StringDecoder.gateJ() <= 0) {
            return ((TimedEffect) o).visible;
        } else {
            return false;
        }
    }

    public static String readTextAt(Object o, int offset, int length, int charCount) {
        if (Engine.gateC() > 0) {
            return FieldAccessors.decodeCharsAt((short[]) o, offset, length, charCount);
        }
        return null;
    }

    public static long expireTimeOf(Object o) {
        if (BitUtil.gateP() > 0) {
            return ((TimedEffect) o).expireTime;
        }
        return 0L;
    }

    public static int posXOf(Object o) {
        if (Engine.gateD() < 0) {
            return ((TimedEffect) o).posX;
        } else {
            return 0;
        }
    }

    public static int posXSafe(Object o) {
        if (Engine.gateC() >= 0) {
            return posXOf((TimedEffect) o);
        } else {
            return 0;
        }
    }

    public static long expireTimeSafe(Object o) {
        if (Board.gateH() <= 0) {
            return expireTimeOf((TimedEffect) o);
        }
        return 0L;
    }

    public static Image loadImageBytes(Object bytes) {
        if (Engine.gateC() >= 0) {
            return decodeImage((byte[]) bytes);
        } else {
            return null;
        }
    }

    public static int durationSafe(Object o) {
        if (GuardedAccessors2.gateM() < 0) {
            return durationOf((TimedEffect) o);
        } else {
            return 0;
        }
    }

    public static short typeIdOf(Object o) {
        if (StringDecoder.gateJ() < 0) {
            return ((TimedEffect) o).typeId;
        }
        return 0;
    }

    public static Image decodeImage(Object bytes) {
        if (ValueAccessors.gateE() >= 0) {
            return BufferHandle.toImage((byte[]) bytes);
        } else {
            return null;
        }
    }

    public static TimedImage rawStateOf(Object o) {
        if (BitUtil.gateP() > 0) {
            return ((TimedEffect) o).state;
        }
        return null;
    }

    public static SyncTable rawPendingEffects() {
        if (StringDecoder.gateJ() <= 0) {
            return pendingEffects;
        }
        return null;
    }

    public static byte layerSafe(Object o) {
        if (Engine.gateB() >= 0) {
            return layerOf((TimedEffect) o);
        } else {
            return 0;
        }
    }

    public static boolean isVisible(Object o) {
        if (Engine.gateA() <= 0) {
            return visibleOf((TimedEffect) o);
        } else {
            return false;
        }
    }

    /**
     * Casts before delegating, so a wrong argument type throws a ClassCastException even when the
     * inner gate would skip drawing.
     */
    public static void drawRegionSafe(Object gc, Object img, int x, int y, int rx, int ry,
            int rw, int rh, int screenX, int screenY) {
        if (Board.gateG() >= 0) {
            drawRegion((ScaledGraphics) gc, (Image) img, x, y, rx, ry, rw, rh, screenX, screenY);
        }
    }

    public static LevelData parseSpriteSafe(Object data) {
        if (Engine.gateB() >= 0) {
            return parseSpriteOf((byte[]) data);
        } else {
            return null;
        }
    }

    public static Image imageOfState(Object state) {
        if (GuardedAccessors.gateQ() > 0) {
            return StringTable.imageOf(state);
        } else {
            return null;
        }
    }

    public static int frameIndexSafe(Object o) {
        if (Engine.gateB() > 0) {
            return frameIndexOf((TimedEffect) o);
        }
        return 0;
    }

    public static LevelData[] rawSprites() {
        if (ValueAccessors.gateE() >= 0) {
            return sprites;
        } else {
            return null;
        }
    }

    /**
     * Per-tick step. It makes sure sprite data and image state are present or requested, then
     * advances one frame, but only once the frame table, the state and its image all exist.
     */
    @Override
    public final void update() {
        try {
            // Refreshes the slot from the shared table on every tick, so a sprite filled in by
            // cacheSprite replaces the placeholder without any other notice.
            FieldAccessors.sprites()[Board.indexOf(this)] = (LevelData)GuardedAccessors.get(Board.spriteTable(), FieldAccessors.keyOf(Board.indexOf(this)));
            if (FieldAccessors.sprites()[Board.indexOf(this)] != null) {
                // ask again when the sprite data has not arrived within 3 seconds
                if (Board.tableOf(GuardedAccessors.spriteOf(this)) == null
                        && GuardedAccessors.currentTime() - BitUtil.requestTimeOf(GuardedAccessors.spriteOf(this)) > 3000L) {
                    // Stamping the request time before queueing makes the next retry wait another
                    // 3000 ms; a request at t=1000 is repeated no earlier than t=4001.
                    GuardedAccessors.spriteOf(this).requestTime = GuardedAccessors.currentTime();
                    GuardedAccessors.scheduleTask(Board.taskQueue(), (byte) 1, Board.indexOf(this));
                }
            } else {
                // An empty LevelData with no frame table stands in as the pending marker; task
                // type 1 asks for the sprite data for this index.
                FieldAccessors.sprites()[Board.indexOf(this)] = new LevelData();
                GuardedAccessors2.put(Board.spriteTable(), FieldAccessors.keyOf(Board.indexOf(this)), FieldAccessors.sprites()[Board.indexOf(this)]);
                GuardedAccessors.spriteOf(this).requestTime = GuardedAccessors.currentTime();
                GuardedAccessors.scheduleTask(Board.taskQueue(), (byte) 1, Board.indexOf(this));
            }

            // Image state is handled only after the frame table has arrived, so an image is never
            // requested for a sprite that is not yet known.
            if (Board.tableOf(GuardedAccessors.spriteOf(this)) != null) {
                state = (TimedImage)GuardedAccessors.get(FieldAccessors.stateTable(), FieldAccessors.keyOf(Board.indexOf(this)));
                if (Board.stateOf(this) == null) {
                    state = new TimedImage();
                    GuardedAccessors2.put(FieldAccessors.stateTable(), FieldAccessors.keyOf(Board.indexOf(this)), Board.stateOf(this));
                    TimedImage created = Board.stateOf(this);
                    short[] keys = GuardedAccessors2.keyTableOut();
                    int hash = ValueAccessors.hashOf(Engine.keyB());
                    // A newly created state first tries an image from a saved record; only when
                    // none decodes is a network-style request, task type 0, queued.
                    created.image = loadImage(GuardedAccessors.loadRecord(BitUtil.normalize(GuardedAccessors2.append(new StringBuffer(BitUtil.decodeTextBuf(keys,
                            0x1aa72a ^ ValueAccessors.hashOf(GuardedAccessors2.keyE()),
                            0x1aa74a ^ ValueAccessors.hashOf(FieldAccessors.keyF()),
                            hash ^ 0x1ab226)), Board.indexOf(this)))));
                    if (imageOfState(Board.stateOf(this)) == null) {
                        Board.stateOf(this).lastTime = GuardedAccessors.currentTime();
                        GuardedAccessors.scheduleTask(Board.taskQueue(), (byte) 0, Board.indexOf(this));
                    }
                } else if (imageOfState(Board.stateOf(this)) == null && GuardedAccessors.currentTime()
                        - ValueAccessors.requestTimeOf(Board.stateOf(this)) > 6000L) {
                    Board.stateOf(this).lastTime = GuardedAccessors.currentTime();
                    GuardedAccessors.scheduleTask(Board.taskQueue(), (byte) 0, Board.indexOf(this));
                }
            }
            // Animation needs the state, its image and the frame table; if any is missing, the
            // tick ends with the frame index unchanged.
            if (Board.stateOf(this) == null || imageOfState(Board.stateOf(this)) == null || Board.tableOf(GuardedAccessors.spriteOf(this)) == null) return;
            // step to the next frame; past the last one the effect restarts or is removed
            this.frameIndex = GuardedAccessors2.frameIndexOf(this) + 1;
            // With a frame table of length 4, frames run 0..3, and stepping past 3 gives 4, which
            // enters this end-of-animation branch.
            if (GuardedAccessors2.frameIndexOf(this) >= Board.tableOf(GuardedAccessors.spriteOf(this)).length) {
                if (GuardedAccessors.expireOf(this) != -1L) {
                    // A timed effect whose deadline has passed is removed; otherwise it loops from
                    // frame 0 until a later end finds the deadline reached.
                    if (GuardedAccessors.expireOf(this) - GuardedAccessors.currentTime() <= 0L) {
                        FieldAccessors.removeEffect(Board.pendingTable(), this);
                    } else {
                        this.frameIndex = 0;
                    }
                } else if (!FieldAccessors.isActive(this)) {
                    // For an untimed, inactive effect the layer becomes Board.sizeOf minus one,
                    // and the effect is removed once sizeOf is zero or less; otherwise it plays
                    // again.
                    layer = (byte) (byte) (Board.sizeOf(this) - 1);
                    if (Board.sizeOf(this) <= 0) {
                        FieldAccessors.removeEffect(Board.pendingTable(), this);
                    } else {
                        this.frameIndex = 0;
                    }
                } else {
                    // Active untimed effects loop without end.
                    this.frameIndex = 0;
                }
            }
            // Stamped only on a tick that reached the frame step.
            Board.stateOf(this).interval = GuardedAccessors.currentTime();
        } catch (Exception ae) {
            // A failing tick is abandoned, not rethrown: decoded text and the exception are
            // printed to standard output, and the effect stays in the table for the next tick.
            PrintStream stream = BitUtil.systemOut();
            short[] keys = GuardedAccessors2.keyTableOut();
            int hash = ValueAccessors.hashOf(Board.keyR());
            ValueAccessors.printLine(stream, BitUtil.normalize(Engine.appendText(new StringBuffer(ValueAccessors.decodeTextBuf(keys,
                    ValueAccessors.hashOf(Engine.keyG()) ^ 0x1ac51b,
                    ValueAccessors.hashOf(Board.keyS()) ^ 0x1ac51b, hash ^ 0x1ac093)),
                    BitUtil.stringOf(ae))));
        }
    }

    /**
     * Needs the same three pieces as update and draws nothing until all exist; the frame shown is
     * the layer picked by frame table entry frameIndex.
     */
    @Override
    public final void draw(ScaledGraphics gc) {
        if (Board.stateOf(this) == null) return;
        if (imageOfState(Board.stateOf(this)) == null) return;
        if (Board.tableOf(GuardedAccessors.spriteOf(this)) == null) return;
        // Two-step lookup: frameIndex selects a frame table entry, and that entry selects the
        // layer holding the parts to draw.
        Layer frame = FieldAccessors.layersOf(GuardedAccessors.spriteOf(this))[Board.tableOf(GuardedAccessors.spriteOf(this))[GuardedAccessors2.frameIndexOf(this)]];
        for (int i = 0; i < Engine.leftIndicesOf(frame).length; i++) {
            LevelData sprite = GuardedAccessors.spriteOf(this);
            byte flag = GuardedAccessors2.flagsOf(frame)[i];
            // Each part's flag byte is a region index into the sprite's region list, which picks
            // the rectangle of the source image to copy.
            Region region = Engine.regions(sprite)[flag];
            // The argument order matches MIDP Graphics.drawRegion, where transform 0 means none
            // and anchor 20 is TOP|LEFT, so part i is drawn with its left edge at posX plus its
            // left offset.
            if (GuardedAccessors.durationOf(this) > 0) {
                Image image = imageOfState(Board.stateOf(this));
                int left = ValueAccessors.regionLeft(region);
                int top = FieldAccessors.regionTop(region);
                int width = BitUtil.regionWidth(region);
                int height = BitUtil.regionHeight(region);
                int x = Engine.posXOf(this);
                FieldAccessors.drawRegion(gc, image, left, top, width, height,
                    0,
                    Engine.leftIndicesOf(frame)[i] + x,
                    FieldAccessors.posYOf(this) + FieldAccessors.rightIndicesOf(frame)[i] - 1,
                    20);
            } else {
                // mirrored drawing
                FieldAccessors.drawRegion(gc, imageOfState(Board.stateOf(this)),
                    ValueAccessors.regionLeft(region), FieldAccessors.regionTop(region),
                    BitUtil.regionWidth(region), BitUtil.regionHeight(region),
                    2,
                    Engine.posXOf(this) - Engine.leftIndicesOf(frame)[i],
                    FieldAccessors.posYOf(this) + FieldAccessors.rightIndicesOf(frame)[i] - 1,
                    24);
            }
        }
    }

    /**
     * After this, everything that reads the statics fails until cinitclone runs again.
     */
    public static void clears() {
        sprites = null;
        activeEffects = null;
        pendingEffects = null;
        keyTable = null;
    }
}
