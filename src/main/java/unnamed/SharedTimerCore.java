/*
 * Screen holding two timer sprites built with itself and the ids 8000 and 8001 that onEvent
 * handles, plus a slot whose value it forwards and resets. Event 8000 sends the slot value to the
 * current sprite at most once per 1000 time units, then resets the value to the key. Event 8001
 * resets the slot and, if its value then equals the key, clears the dirty mark and releases the
 * sprite. setup and activate name the screen and may set the dirty mark.
 */
package unnamed;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

public final class SharedTimerCore extends GameScreen implements Listener {
    private static SharedTimerCore instance;
    public Sprite target;

    public EntryScreen params;

    public boolean dirty = false;
    public String name;

    public Sprite pollTimer;
    public Sprite retryTimer;
    public Sprite spareTimer;

    private long lastTime = 0;

    static {
        Static.regClass(90);
        cinitclone();
    }

    public static void cinitclone() {
        shortData = new short[]{(short)1138, (short)1145, (short)1136, (short)1125};
    }

    protected SharedTimerCore() {
        // Both timers sit one unit below the top of the bottom border, the poll timer at x 1 and
        // the retry timer 53 units in from the right edge.
        pollTimer = new Sprite(Board.getSpriteType(), this, 8000, null, 1, Board.getHeight() - BitUtil.getBorder() + 1);
        retryTimer = new Sprite(ValueAccessors.getTimerType(), this, 8001, null, Engine.getWidth() - 53, Board.getHeight() - BitUtil.getBorder() + 1);
        spareTimer = null;
        params = new EntryScreen();
        ValueAccessors.getSlot(this).label = Board.mixKey(BitUtil.getKeys(), 0x1ab2a5 ^ BitUtil.hash(GuardedAccessors2.getSeed()), 0x1ac529 ^ BitUtil.hash(GuardedAccessors.getSalt()), BitUtil.hash(BitUtil.getBase()) ^ 0x1aaf11);
        ValueAccessors.getSlot(this).left = 16;
        // prepare runs before the slot's width and height are read from getUtf8Length and
        // getOffset.
        GuardedAccessors2.prepare();
        ValueAccessors.getSlot(this).width = GuardedAccessors2.getUtf8Length(BitUtil.getLimitSize()) + -32;
        ValueAccessors.getSlot(this).height = GuardedAccessors2.getOffset() + 2;
        ValueAccessors.getSlot(this).focused = true;
        Board.schedule(ValueAccessors.getSlot(this), 40);
    }

    public static SharedTimerCore getInstance() {
        // When no current instance exists, a new screen is built and kept in instance; otherwise
        // the existing current instance is returned instead of the field.
        if (StateAccessors.currentInstance() == null) {
           instance = new SharedTimerCore();
           return instance;
        }
        return StateAccessors.currentInstance();
    }

    public final void setup(int i, Sprite caller, String s) {
        StateAccessors.screenOf(this).primaryTask = GuardedAccessors2.getNullTask();
        this.name = s;
        GuardedAccessors.setIndex(ValueAccessors.getSlot(this), i);
        // The target and dirty mark change only when the slot value differs from the key and no
        // handler is set; otherwise the previous target stays.
        if (!Board.isEqual(ValueAccessors.getValue(ValueAccessors.getSlot(this)), ValueAccessors.getKey()) && ValueAccessors.getHandler() == null) {
            this.target = caller;
            dirty = true;
        }
        ValueAccessors.getSlot(this).title = s;
    }

    @Override
    public final void onEvent(int i, Object o) {
        switch (i) {
            case 8000: {
                if (Board.getSprite(this) == null) {
                    return;
                }
                long time = GuardedAccessors.getTime();
                // With a last time of 5000, a time of 5600 returns early, while 6000 or later
                // proceeds.
                if (time - ValueAccessors.getLastTime(this) < 1000L) {
                    return;
                }
                this.lastTime = time;
                // Dispatch runs before the reset, so the sprite receives the slot's value before
                // the key replaces it.
                BitUtil.dispatch(Board.getSprite(this), ValueAccessors.getValue(ValueAccessors.getSlot(this)), GuardedAccessors.getDefaultKey(this));
                ValueAccessors.setValue(ValueAccessors.getSlot(this), ValueAccessors.getKey());
                StateAccessors.screenOf(this).primaryTask = GuardedAccessors2.getNullTask();
                return;
            }
            case 8001: {
                ValueAccessors.resetSlot(ValueAccessors.getSlot(this));
                // The comparison comes after the reset, so release depends on the value the reset
                // leaves.
                if (!Board.isEqual(ValueAccessors.getValue(ValueAccessors.getSlot(this)), ValueAccessors.getKey())) {
                    return;
                }
                dirty = false;
                ValueAccessors.release(Board.getSprite(this));
                return;
            }
            default:
                return;
        }
    }

    public final void activate(String s) {
        StateAccessors.screenOf(this).primaryTask = GuardedAccessors2.getNullTask();
        this.name = s;
        // Unlike setup, this stores no target and does not compare the slot value; the slot is
        // notified only when no handler is set and the ready check passes.
        if (ValueAccessors.getHandler() == null) {
            dirty = true;
            if (GuardedAccessors.isReady()) {
                Engine.notifySlot(ValueAccessors.getSlot(this));
            }
        }
        ValueAccessors.getSlot(this).title = s;
    }

    public final void attach(ScaledGraphics g) {
        if (StateAccessors.isActive(this)) {
            StateAccessors.drawSlot(ValueAccessors.getSlot(this), g);
        }
    }

    public static long lastTimeOf(Object o) {
        return ValueAccessors.getFlagCount() > 0 ? ((SharedTimerCore)o).lastTime : 0;
    }

    private static short[] shortData;

    public static SharedTimerCore instanceOrNull() {
        return StringDecoder.probe() < 0 ? SharedTimerCore.instance : null;
    }

    public static short[] shortDataOrNull() {
        return Board.probeA() < 0 ? getShortData() : null;
    }

    public static int indexOf(Object o) {
        return Engine.probeA() >= 0 ? Board.indexOf(o) : 0;
    }

    public static SharedTimerCore instanceIfEmpty() {
        return Engine.probeB() <= 0 ? instanceOrNull() : null;
    }

    public static long lastTimeIfValid(Object o) {
        return Engine.probeA() >= 0 ? lastTimeOf((SharedTimerCore)o) : 0;
    }

    public static short[] getShortData() {
        return Board.probeB() >= 0 ? shortData : null;
    }

    public static String decodeText(Object o, int a, int b, int c) {
        return Engine.probeC() >= 0 ? Board.decodeRange((short[])o, a, b, c) : null;
    }

    public static void clears() {
        instance = null;
        shortData = null;
    }

}
