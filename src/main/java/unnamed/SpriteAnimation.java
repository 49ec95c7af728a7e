/*
 * Holds one frame-based sprite animation. Its data comes either from a cached store entry or from
 * a byte blob that parse decodes into tile regions, grouped locations, an index sequence and byte
 * rows. drawFrames and drawLayers draw the location group at the current position onto a
 * ScaledGraphics, clipping each source rectangle to the image. advance steps a counter through the
 * index sequence to set current, next and ended. Most static methods first test a value from
 * another class, then read a field or forward the call, returning 0, false or null when the test
 * fails. Data must be loaded or parsed before drawing or advancing can produce anything.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Image;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;
import unnamed.BitUtil;
import main.ImageAccessors;

public final class SpriteAnimation {
    /**
     * Replaced by the store's layout when loadFrames finds a valid cached entry.
     */
    public SyncVector layout = new SyncVector();

    /**
     * Filled by cinitclone and emptied by clears; getShortTable returns this array itself, so
     * callers share one instance.
     */
    private static short[] shortTable;

    /**
     * One region per tile, indexed through each Location's tile index when drawing; parse sets it
     * to null before rebuilding it.
     */
    public TileRegion[] frames;

    /**
     * Set only by the three-argument constructor.
     */
    public int tickOffset;

    /**
     * parse sets this to the width of the first region, not to the number of regions.
     */
    public int frameCount;

    /**
     * Sequence that advance reads at the counter position to pick current.
     */
    public byte[] indices;

    /**
     * parse first derives each slot from a row length minus 7, then overwrites the slots with
     * trailing stream bytes when present.
     */
    public byte[] counts = new byte[4];

    /**
     * parse fills slots 0, 1 and 3 only; loadFrames may replace the whole array from the store.
     */
    public byte[][] rows = new byte[4][];

    /**
     * Last value read from indices by advance.
     */
    private byte current;

    /**
     * Counter plus one, as a byte, or 0 once the counter has passed the end of indices.
     */
    private byte next;

    /**
     * Only setRunning writes this, and it is forced to false whenever the duration is not
     * positive.
     */
    private boolean running;

    /**
     * parse sets this to true; loadFrames sets it from the store validity check.
     */
    private boolean loop;

    public short id = (short) 0;

    /**
     * In parse, the largest tile bound seen across all locations of all groups.
     */
    public int loopStart;

    /**
     * The constructor chooses mode from this: -1 gives PHASE_INFINITE, 0 gives PHASE_EXPIRY,
     * anything else gives PHASE_TIMED.
     */
    public long time;

    /**
     * Stays 0 after the no-argument constructor, which matches none of the three phase constants.
     */
    private byte mode = (byte) 0;

    /**
     * Absolute time, computed in setRunning as the current time plus the duration.
     */
    private long deadline;

    private static final byte PHASE_EXPIRY = (byte) 1;

    private static final byte PHASE_TIMED = (byte) 2;

    private static final byte PHASE_INFINITE = (byte) 3;

    public boolean ended;

    static {
        // Registration runs first, then the table is filled, both once per class load.
        Static.regClass(42);
        cinitclone();
    }

    /**
     * Can be called again after clears to restore the table.
     */
    public static void cinitclone() {
        shortTable = new short[]{2273, 2219, 2216, 2216, 2218, 2223, 2234, 2223, 2273, 1935, 1976, 1976, 2026, 1934,
                1963, 1982, 1963, 1945, 1953, 1955, 1958, 1958, 1935, 1964, 1964, 2026, 2026, 1978, 1963, 1955, 1956,
                1982, 1928, 1957, 1982, 1982, 1957, 1959, 1935, 1964, 1964, 2032, 3011, 3060, 3060, 2982, 3010, 3047,
                3058, 3047, 3029, 3053, 3055, 3050, 3050, 3011, 3040, 3040, 2982, 2982, 3062, 3047, 3055, 3048, 3058,
                3012, 3049, 3058, 3058, 3049, 3051, 3011, 3040, 3040, 3004};
    }

    /**
     * Leaves id, time and mode at 0 and, unlike the other constructor, does not attach to Engine.
     */
    public SpriteAnimation() {
        new SyncVector();
        new SyncVector();
        new SyncVector();
    }

    /**
     * Examples: time -1 gives mode 3, time 0 gives mode 1, and time 5000 gives mode 2.
     */
    public SpriteAnimation(short id, long time, int tick) {
        new SyncVector();
        new SyncVector();
        new SyncVector();
        this.id = id;
        this.time = time;
        this.tickOffset = tick;
        // Attaches before the mode is chosen, so mode is still 0 while attach runs.
        Engine.attach(this);
        if (time == -1L) {
            mode = PHASE_INFINITE;
        } else if (time == 0L) {
            mode = PHASE_EXPIRY;
        } else {
            mode = PHASE_TIMED;
        }
    }

    /**
     * Example: with a current time of 1000 and a duration of 250, a finished animation gets a
     * deadline of 1250. An unfinished one keeps its old deadline, and a zero duration stops it
     * without touching the deadline.
     */
    private void setRunning(boolean run) {
        if (GuardedAccessors.getDuration(this) > 0) {
            running = run;
            if (GuardedAccessors2.isFinished(this)) {
                deadline = GuardedAccessors.currentTime() + GuardedAccessors.getDuration(this);
            }
        } else {
            running = false;
        }
    }

    /**
     * Prefers a cached store entry keyed by the name key. Otherwise it opens a stream whose key is
     * a decoded prefix followed by the name key, reads a length-prefixed blob and hands it to
     * parse. Any failure is logged and reported as missing.
     */
    private void loadFrames() {
        try {
            DataStore d = (DataStore) GuardedAccessors.lookup(Engine.storeKey(),
                    BitUtil.buildKey(GuardedAccessors2.append(new StringBuffer(), BitUtil.getNameKey(this))));
            // With no cached entry the data has to be read and parsed from the stream.
            if (d == null) {
                short[] st = ValueAccessors.getKeys();
                int k = GuardedAccessors2.keyOf(GuardedAccessors.getSeedC());
                DataInputStream in = unnamed.GuardedAccessors.openStream(BitUtil.buildKey(GuardedAccessors2.append(
                        new StringBuffer(ValueAccessors.decodeKeyed(st,
                                0x1ab33a ^ GuardedAccessors2.keyOf(GuardedAccessors.getSeedE()),
                                0x1ac8c7 ^ GuardedAccessors2.keyOf(GuardedAccessors2.saltA()), k ^ 0x1aafcc)),
                        BitUtil.getNameKey(this))));
                if (in != null) {
                    // The length is cast to short, so a value above 32767 becomes negative and the
                    // allocation throws, which the outer catch reports as missing.
                    byte[] data = new byte[(short) Engine.readLength(in)];
                    GuardedAccessors2.readFully(in, data, 0, data.length);
                    unnamed.GuardedAccessors.parseBytes(this, data);
                } else {
                    // A null stream means no data for this name, so it is reported rather than
                    // parsed.
                    GuardedAccessors2.reportMissing(BitUtil.getNameKey(this));
                }
            } else {
                GuardedAccessors.currentTime();
                // Fields are copied only from an entry that passes the validity check; an invalid
                // entry leaves every field as it was.
                if (d != null && Board.isValid(d)) {
                    layout = ValueAccessors.getLayout(d);
                    frames = unnamed.GuardedAccessors.loadFrameArray(d);
                    frameCount = GuardedAccessors2.frameCountOf(d);
                    loopStart = GuardedAccessors.getLoopStart(d);
                    indices = BitUtil.readIndices(d);
                    counts = GuardedAccessors2.getCounts(d);
                    rows = BitUtil.readChunks(d);
                    // Set from a second call to the same check that guarded this block.
                    loop = Board.isValid(d);
                }
            }
        } catch (Exception ex) {
            Engine.logError(ex);
            GuardedAccessors2.reportMissing(BitUtil.getNameKey(this));
        }
    }

    /**
     * When not loaded, the animation is re-attached to Engine and false is returned, so a caller
     * can test again later.
     */
    private boolean isReady() {
        boolean ok = true;
        if (!Board.isLoaded(this)) {
            ok = false;
            Engine.attach(this);
        }

        return ok;
    }

    /**
     * Both this guard and the one inside getShortTable must pass for the table to come back.
     */
    public static short[] findShortTable() {
        short[] result = Engine.guardLevel() >= 0 ? getShortTable() : null;
        return result;
    }

    /**
     * The target must be a SpriteAnimation, or the cast throws ClassCastException, as in every
     * cast wrapper below.
     */
    public static boolean getLoop(Object target) {
        boolean result = BitUtil.checkBits() > 0 ? ((SpriteAnimation) target).loop : false;
        return result;
    }

    /**
     * The test is inverted here: a positive guard count returns false, and otherwise the result
     * comes from isReadyChecked.
     */
    public static boolean checkReady(Object target) {
        boolean result = Engine.guardCount() > 0 ? false : isReadyChecked((SpriteAnimation) target);
        return result;
    }

    /**
     * Draws only when the guard count is not positive; drawScaled then applies its own check on
     * Board.getCount.
     */
    public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int destX, int destY, int anchor) {
        if (Engine.guardCount() <= 0)
            drawScaled((ScaledGraphics) graphics, (Image) image, srcX, srcY, width, height, transform, destX, destY,
                    anchor);
    }

    public static boolean isRunning(Object target) {
        boolean result = GuardedAccessors.guardValue() >= 0 ? ((SpriteAnimation) target).running : false;
        return result;
    }

    public static byte getMode(Object target) {
        byte result = BitUtil.checkBits() >= 0 ? ((SpriteAnimation) target).mode : 0;
        return result;
    }

    /**
     * Text is decoded only when the range guard is negative, otherwise null is returned.
     */
    public static String decodeText(Object data, int offset, int length, int key) {
        String result = GuardedAccessors2.guardRange() < 0 ? Board.readText((short[]) data, offset, length, key)
                : null;
        return result;
    }

    public static String decodeTextSafe(Object data, int offset, int length, int key) {
        String result = Engine.guardMask() >= 0
                ? unnamed.GuardedAccessors.decodeSafe((short[]) data, offset, length, key)
                : null;
        return result;
    }

    /**
     * Needs Board.getCount above zero here and the guard value in isRunning to be non-negative.
     */
    public static boolean checkRunning(Object target) {
        boolean result = Board.getCount() > 0 ? isRunning((SpriteAnimation) target) : false;
        return result;
    }

    public static boolean checkLoop(Object target) {
        boolean result = Engine.guardMask() > 0 ? getLoop((SpriteAnimation) target) : false;
        return result;
    }

    /**
     * Passes through two checks, the guard mask here and Board.getCount in getCurrent.
     */
    public static byte checkCurrent(Object target) {
        byte result = Engine.guardMask() > 0 ? getCurrent((SpriteAnimation) target) : 0;
        return result;
    }

    /**
     * Goes through applyRunning, which also requires Board.getCount above zero, before setRunning
     * runs.
     */
    public static void setRunningIfAllowed(Object target, boolean run) {
        if (Engine.guardMask() >= 0)
            applyRunning((SpriteAnimation) target, run);
    }

    /**
     * Loading needs a positive guard level here and a negative guard index in loadFramesNow, so
     * both must hold.
     */
    public static void loadFramesIfNeeded(Object target) {
        if (Engine.guardLevel() > 0)
            loadFramesNow((SpriteAnimation) target);
    }

    public static boolean isReadyChecked(Object target) {
        boolean result = ValueAccessors.guardCheck() >= 0 ? ((SpriteAnimation) target).isReady() : false;
        return result;
    }

    /**
     * The width is read only if Board.getCount is positive and the guard index in imageWidth is at
     * most zero.
     */
    public static int imageWidthChecked(Object image) {
        int result = Board.getCount() > 0 ? imageWidth((Image) image) : 0;
        return result;
    }

    public static byte getCurrent(Object target) {
        byte result = Board.getCount() > 0 ? ((SpriteAnimation) target).current : 0;
        return result;
    }

    public static void loadFramesNow(Object target) {
        if (Engine.guardIndex() < 0)
            ((SpriteAnimation) target).loadFrames();
    }

    public static int imageHeight(Object image) {
        int result = BitUtil.checkBits() >= 0 ? ((Image) image).getHeight() : 0;
        return result;
    }

    /**
     * Returns a height only when the guard count is negative.
     */
    public static int imageHeightChecked(Object image) {
        int result = Engine.guardCount() < 0 ? imageHeight((Image) image) : 0;
        return result;
    }

    public static long getDeadline(Object target) {
        long result = Engine.guardIndex() <= 0 ? ((SpriteAnimation) target).deadline : 0L;
        return result;
    }

    public static long checkDeadline(Object target) {
        long result = Engine.guardCount() < 0 ? getDeadline((SpriteAnimation) target) : 0L;
        return result;
    }

    public static String decodeTextChecked(Object data, int offset, int length, int key) {
        String result = Engine.guardCount() <= 0
                ? GuardedAccessors2.decodeTextGuarded((short[]) data, offset, length, key)
                : null;
        return result;
    }

    public static void applyRunning(Object target, boolean run) {
        if (Board.getCount() > 0)
            ((SpriteAnimation) target).setRunning(run);
    }

    /**
     * The draw methods call this several times per tile, and each call repeats the guard test and
     * the lookup.
     */
    public static Image imageOf(Object entry) {
        Image result = Board.getCount() > 0 ? ImageAccessors.getImage(entry) : null;
        return result;
    }

    public static void drawScaled(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int destX, int destY, int anchor) {
        if (Board.getCount() >= 0)
            ((ScaledGraphics) graphics).drawScaledRegion((Image) image, srcX, srcY, width, height, transform, destX, destY,
                    anchor);
    }

    /**
     * Passes the target on uncast to Board.rowCountOf.
     */
    public static int rowCount(Object target) {
        int result = Board.getDepthFlag() <= 0 ? Board.rowCountOf(target) : 0;
        return result;
    }

    public static byte modeOf(Object target) {
        byte result = Engine.guardLevel() > 0 ? getMode((SpriteAnimation) target) : 0;
        return result;
    }

    /**
     * Returns the shared array, or null when the guard value is not positive or after clears.
     */
    public static short[] getShortTable() {
        short[] result = GuardedAccessors.guardValue() > 0 ? shortTable : null;
        return result;
    }

    public static int imageWidth(Object image) {
        int result = Engine.guardIndex() <= 0 ? ((Image) image).getWidth() : 0;
        return result;
    }

    public static byte nextOf(Object target) {
        byte result = GuardedAccessors2.guardRange() < 0 ? getNext((SpriteAnimation) target) : 0;
        return result;
    }

    public static byte getNext(Object target) {
        byte result = Board.getCount() > 0 ? ((SpriteAnimation) target).next : 0;
        return result;
    }

    /**
     * Reads, in order: a frame-count byte; five ints per frame, of which the last four form a
     * TileRegion; a short group count. Each group holds an item-count byte and, per item, two
     * shorts and three bytes. Then come an int index count with one short per index, one skipped
     * byte, three length-prefixed byte rows and up to three count bytes. Any exception stops the
     * parse silently and keeps whatever was assigned before it.
     */
    public final void parse(byte[] data) {
        if (data == null) {
            return;
        }
        DataInputStream in = null;
        try {
            // Items from an earlier parse are cleared so groups never accumulate across calls.
            unnamed.GuardedAccessors.clearItems(GuardedAccessors.getItems(this));
            frames = null;
            in = new DataInputStream(new ByteArrayInputStream(data));
            byte fc = Engine.readByte(in);
            // fc is a signed byte, so a count of 128 or more is negative and the allocation
            // throws, ending the parse.
            frames = new TileRegion[fc];
            for (int f = 0; f < fc; ++f) {
                // the first value of each region is skipped
                ValueAccessors.readInt(in);
                frames[f] = new TileRegion(ValueAccessors.readInt(in), ValueAccessors.readInt(in),
                        ValueAccessors.readInt(in), ValueAccessors.readInt(in));
            }
            short groups = (short) Engine.readShort(in);
            SyncVector row = null;
            SyncVector far = null;
            int max = 0;
            int g = 0;
            for (int g2 = groups; g < g2; ++g) {
                byte items = Engine.readByte(in);
                row = new SyncVector();
                far = new SyncVector();
                int k = (short) 0;
                for (int k2 = items; k < k2; ++k) {
                    // Java evaluates arguments left to right, so the two shorts and the byte are
                    // consumed in stream order.
                    Location location = new Location(Engine.readShort(in), Engine.readShort(in),
                            Engine.readByte(in));
                    location.flag = Engine.readByte(in);
                    location.flagTwo = Engine.readByte(in);
                    // Depth 0 locations go to the first list of the pair and all others to the
                    // second.
                    if (Engine.getDepth(location) == 0) {
                        unnamed.GuardedAccessors.addItem(row, location);
                    } else {
                        unnamed.GuardedAccessors.addItem(far, location);
                    }
                    // Tracks the largest tile bound, which becomes loopStart after all groups are
                    // read.
                    if (max < Board.getBound(GuardedAccessors.getTileOf(location))) {
                        max = Board.getBound(GuardedAccessors.getTileOf(location));
                    }
                }
                // Each group becomes one pair, and the pair's position in the items list is the
                // position that drawing uses.
                ItemPair pair = new ItemPair(row, far);
                unnamed.GuardedAccessors.addItem(GuardedAccessors.getItems(this), pair);
            }
            // With zero frames this read throws, so indices, rows and counts keep their earlier
            // values.
            frameCount = unnamed.GuardedAccessors.getWidth(frames[0]);
            loopStart = (short) max;
            // This local shadows the frames field; from here on, frames means the index count.
            short frames = (short) ValueAccessors.readInt(in);
            indices = new byte[frames];
            for (int f = 0; f < frames; ++f) {
                // Each short is truncated to a byte, so 300 is stored as 44.
                indices[f] = (byte) Engine.readShort(in);
            }
            // The byte read here is discarded to keep the stream aligned with the rows that
            // follow.
            Engine.readByte(in);
            byte length0 = Engine.readByte(in);
            rows[0] = new byte[length0];
            for (int f = 0; f < length0; ++f) {
                rows[0][f] = Engine.readByte(in);
            }
            byte length1 = Engine.readByte(in);
            rows[1] = new byte[length1];
            for (int f = 0; f < length1; ++f) {
                rows[1][f] = Engine.readByte(in);
            }
            byte length3 = Engine.readByte(in);
            // The third row goes into slot 3, so slot 2 keeps whatever it held before.
            rows[3] = new byte[length3];
            for (int f = 0; f < length3; ++f) {
                rows[3][f] = Engine.readByte(in);
            }
            loop = true;
            try {
                // Example: a row of length 10 gives a count of 3; slots 2 and 3 are both derived
                // from rows[3].
                counts[0] = (byte) (rows[0].length - 7);
                counts[1] = (byte) (rows[1].length - 7);
                counts[2] = (byte) (rows[3].length - 7);
                counts[3] = (byte) (rows[3].length - 7);
            } catch (Exception ignored) {
            }
            // If the stream ends partway through, the slots read before the failure keep their new
            // values and the rest keep the derived ones; slot 3 always copies slot 2 when this
            // line is reached.
            try {
                counts[0] = Engine.readByte(in);
                counts[1] = Engine.readByte(in);
                counts[2] = Engine.readByte(in);
                counts[3] = (byte) counts[2];
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        } finally {
            // Closing is attempted on every path, and its failure is swallowed so it cannot
            // replace the outcome.
            try {
                GuardedAccessors2.closeStream(in);
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Draws the list taken through GuardedAccessors2.getItemList from the pair at the current
     * position, one tile per Location, at offsetX plus the location's x offset and offsetY plus
     * its tile value. Nothing is drawn when the animation is disabled, finished, or its position
     * is past the last group.
     */
    public final void drawFrames(ScaledGraphics g, int offsetX, int offsetY) {
        try {
            if (Board.isEnabled(this)) {
                if (!GuardedAccessors2.isFinished(this)) {
                    if (BitUtil.getPosition(this) < unnamed.GuardedAccessors.sizeOf(GuardedAccessors.getItems(this)))
                    {
                        SyncVector draw = GuardedAccessors2.getItemList((ItemPair) BitUtil
                                .getItemAt(GuardedAccessors.getItems(this), BitUtil.getPosition(this)));
                        for (int i = 0; i < unnamed.GuardedAccessors.sizeOf(draw); ++i) {
                            Location frame = (Location) BitUtil.getItemAt(draw, i);
                            TileRegion region = ValueAccessors.getFrames(this)[unnamed.GuardedAccessors
                                    .getTileIndex(frame)];
                            ImageEntry entry = ValueAccessors.getEntry(BitUtil.getNameKey(this));
                            // A missing entry or image skips only this tile, so the remaining
                            // tiles still draw.
                            if (entry == null) {
                                continue;
                            }
                            if (imageOf(entry) == null) {
                                continue;
                            }
                            int lx = (short) ValueAccessors.getOffsetX(frame);
                            int w = unnamed.GuardedAccessors.getWidth(region);
                            int h = BitUtil.getHeight(region);
                            short x = unnamed.GuardedAccessors.getX(region);
                            short y = unnamed.GuardedAccessors.getY(region);
                            // A source x beyond the image width restarts at 0 before the width is
                            // clipped.
                            if (x > Engine.widthOfImage(imageOf(entry))) {
                                x = 0;
                            }
                            if (y > GuardedAccessors2.heightOf(imageOf(entry))) {
                                y = 0;
                            }
                            // Example: image width 64, x 50 and w 20 clip w to 14.
                            if (x + w > Engine.widthOfImage(imageOf(entry)))
                            {
                                w = Engine.widthOfImage(imageOf(entry)) - x;
                            }
                            if (y + h > GuardedAccessors2.heightOf(imageOf(entry)))
                            {
                                h = GuardedAccessors2.heightOf(imageOf(entry)) - y;
                            }
                            // Transform 2 is passed when the location's flag equals 1, and 0
                            // otherwise; the anchor is always 0.
                            GuardedAccessors.drawTileImage(g,
                                    imageOf(entry), x, y, w, h,
                                    Engine.getFlag(frame) == 1 ? 2 : 0, lx
                                            + offsetX,
                                    offsetY + GuardedAccessors.getTileOf(frame), 0);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Logs the exception, then prints a message made of decoded text followed by the name
            // key.
            Engine.logError(ex);
            PrintStream err = GuardedAccessors2.getErr();
            short[] st = ValueAccessors.getKeys();
            int k = GuardedAccessors2.keyOf(GuardedAccessors.getSeedA());
            ValueAccessors.printError(err, BitUtil.buildKey(GuardedAccessors2.append(
                    new StringBuffer(GuardedAccessors2.decodeRange2(st,
                            0x1aab35 ^ GuardedAccessors2.keyOf(BitUtil.getSeedD()),
                            0x1ac9c6 ^ GuardedAccessors2.keyOf(GuardedAccessors2.saltC()), k ^ 0x1ab9cb)),
                    BitUtil.getNameKey(this))));
        }
    }

    /**
     * Does the same as drawFrames but takes the pair's list through Board.getItemList and builds
     * its error text from other keys.
     */
    public final void drawLayers(ScaledGraphics g, int offsetX, int offsetY) {
        try {
            if (Board.isEnabled(this)) {
                if (!GuardedAccessors2.isFinished(this)) {
                    if (BitUtil.getPosition(this) < unnamed.GuardedAccessors.sizeOf(GuardedAccessors.getItems(this)))
                    {
                        SyncVector draw = Board.getItemList((ItemPair) BitUtil
                                .getItemAt(GuardedAccessors.getItems(this), BitUtil.getPosition(this)));
                        for (int i = 0; i < unnamed.GuardedAccessors.sizeOf(draw); ++i) {
                            Location frame = (Location) BitUtil.getItemAt(draw, i);
                            TileRegion region = ValueAccessors.getFrames(this)[unnamed.GuardedAccessors
                                    .getTileIndex(frame)];
                            ImageEntry entry = ValueAccessors.getEntry(BitUtil.getNameKey(this));
                            if (entry == null) {
                                continue;
                            }
                            if (imageOf(entry) == null) {
                                continue;
                            }
                            int lx = (short) ValueAccessors.getOffsetX(frame);
                            int w = unnamed.GuardedAccessors.getWidth(region);
                            int h = BitUtil.getHeight(region);
                            short x = unnamed.GuardedAccessors.getX(region);
                            short y = unnamed.GuardedAccessors.getY(region);
                            // Same clipping as in drawFrames: an out-of-range origin resets to 0,
                            // then the size shrinks to fit the image.
                            if (x > Engine.widthOfImage(imageOf(entry))) {
                                x = 0;
                            }
                            if (y > GuardedAccessors2.heightOf(imageOf(entry))) {
                                y = 0;
                            }
                            if (x + w > Engine.widthOfImage(imageOf(entry)))
                            {
                                w = Engine.widthOfImage(imageOf(entry)) - x;
                            }
                            if (y + h > GuardedAccessors2.heightOf(imageOf(entry)))
                            {
                                h = GuardedAccessors2.heightOf(imageOf(entry)) - y;
                            }
                            GuardedAccessors.drawTileImage(g,
                                    imageOf(entry), x, y, w, h,
                                    Engine.getFlag(frame) == 1 ? 2 : 0, lx
                                            + offsetX,
                                    offsetY + GuardedAccessors.getTileOf(frame), 0);
                        }
                    }
                }
            }
        } catch (Exception ex) {
            Engine.logError(ex);
            PrintStream err = GuardedAccessors2.getErr();
            short[] st = ValueAccessors.getKeys();
            int k = GuardedAccessors2.keyOf(GuardedAccessors.getSeedB());
            ValueAccessors.printError(err, BitUtil.buildKey(GuardedAccessors2.append(
                    new StringBuffer(Board.decodeRange(st,
                            0x1ab30e ^ GuardedAccessors2.keyOf(unnamed.GuardedAccessors.getSaltD()),
                            0x1ac21e ^ GuardedAccessors2.keyOf(GuardedAccessors2.saltB()), k ^ 0x1ab8a5)),
                    BitUtil.getNameKey(this))));
        }
    }

    /**
     * Does nothing with no groups. While not finished, it sets next to the counter plus one and
     * current to the index at the counter, and it marks ended once the counter passes the end.
     * When finished and the time value has passed, ended is cleared.
     */
    public final void advance() {
        if (unnamed.GuardedAccessors.sizeOf(GuardedAccessors.getItems(this)) > 0) {
            try {
                if (!GuardedAccessors2.isFinished(this)) {
                    switch (BitUtil.getStep(this)) {
                        case 0:
                            // Example: counter 4 gives next 5 and current indices[4]. Because of
                            // the byte cast, counter 127 gives next -128.
                            this.next = (byte) (byte) ((byte)
                                    (GuardedAccessors2.getCounter(this) + 1));
                            // Only a counter strictly greater than the index count sets ended here
                            // and resets next to 0.
                            if (GuardedAccessors2.getCounter(this) > Engine.getIndices(this).length) {
                                this.ended = true;
                                this.next = (byte) (byte) 0;
                            }
                            this.current = (byte) (byte)
                                    Engine.getIndices(this)[GuardedAccessors2.getCounter(this)];
                            break;
                        case 1:
                            this.next = (byte) (byte) ((byte)
                                    (GuardedAccessors2.getCounter(this) + 1));
                            if (GuardedAccessors2.getCounter(this) > Engine.getIndices(this).length) {
                                this.next = (byte) (byte) 0;
                                this.ended = true;
                            }
                            this.current = (byte) (byte) Engine.getIndices(this)[GuardedAccessors2.getCounter(this)];
                            break;
                        case 2:
                            this.next = (byte) (byte) ((byte)
                                    (GuardedAccessors2.getCounter(this) + 1));
                            // Step 2 also ends on the last index once the time limit is already in
                            // the past.
                            if (GuardedAccessors2.getCounter(this) == (byte) (Engine.getIndices(this).length - 1)
                                    && GuardedAccessors2.getTimeLimit(this) - GuardedAccessors.currentTime() < 0L) {
                                this.ended = true;
                            }
                            if (GuardedAccessors2.getCounter(this) > Engine.getIndices(this).length) {
                                this.next = (byte) (byte) 0;
                                // Steps 2 and 3 set ended through setEnded, while steps 0 and 1
                                // write the field directly.
                                unnamed.GuardedAccessors.setEnded(this, true);
                            }
                            this.current = (byte) (byte) Engine.getIndices(this)[GuardedAccessors2.getCounter(this)];
                            break;
                        case 3:
                            this.next = (byte) (byte) ((byte)
                                    (GuardedAccessors2.getCounter(this) + 1));
                            if (GuardedAccessors2.getCounter(this) > Engine.getIndices(this).length) {
                                this.next = (byte) (byte) 0;
                                unnamed.GuardedAccessors.setEnded(this, true);
                            }
                            this.current = (byte) (byte) Engine.getIndices(this)[GuardedAccessors2.getCounter(this)];
                            break;
                    }
                } else if (ValueAccessors.getTimeValue(this) - GuardedAccessors.currentTime() < 0L) {
                    unnamed.GuardedAccessors.setEnded(this, false);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * After this, getShortTable and findShortTable return null until cinitclone runs again.
     */
    public static void clears() {
        shortTable = null;
    }
}
