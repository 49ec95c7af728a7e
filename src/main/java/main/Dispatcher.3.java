package main;
import java.io.DataInputStream;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.DataStore;
import unnamed.Layer;
import unnamed.Location;
import unnamed.Sprite;
import unnamed.TimedImage;
import unnamed.RelativeTimeItem;
import unnamed.ListScroller;
import unnamed.Counter;
import unnamed.Point;
import unnamed.UiPainter;
import unnamed.Unit3;
import unnamed.Room;
import unnamed.PacketSender;
import unnamed.Unit4;
import unnamed.SharedTimerCore;
import unnamed.Config;
import unnamed.Slot;
import unnamed.ScaledGraphics;
import unnamed.BaseMover;

/**
 * Static delegates: each one forwards to its target only when the guard
 * check passes, and otherwise returns a default (null, 0 or false).
 */
public class Dispatcher {

    /**
     * Calls through to GuardedAccessors only while GuardedAccessors2.stateCode() is negative. A
     * state code of zero or above answers false with no retry check made.
     */
    public static boolean shouldRetry() {
        boolean result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = GuardedAccessors.shouldRetry();
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Mixes the Board hash of Mode's seed with a fixed mask by XOR. If Board.hashOf returns 0, the
     * result is 0x1ab687. Applying the same mask twice restores the original hash, so callers
     * comparing hashes must all go through this method.
     */
    public static int computeHash() {
        return 0x1ab687 ^ Board.hashOf(Mode.hashSeed());
    }

    /**
     * Casts only inside the guarded branch. With a negative Board state, an object of the wrong
     * type is not rejected and null comes back. With a state of zero or above, a non-BaseMover
     * argument throws ClassCastException. A null argument passes the cast unchanged.
     */
    public static BaseMover asBaseMover(Object mover) {
        BaseMover result;
        if (Board.stateCode() >= 0) {
            result = BitUtil.asBaseMover((BaseMover) mover);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Takes the forwarding path only when GuardedAccessors2.stateCode() is below zero. At zero the
     * guard fails and null is returned.
     */
    public static RelativeTimeItem asRelativeTimeItem(Object item) {
        RelativeTimeItem result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = BitUtil.asRelativeTimeItem((RelativeTimeItem) item);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Has no return value, so a failed guard (Engine.stateCode() zero or above) drops the packet
     * silently. Callers cannot tell a sent packet from a skipped one.
     */
    public static void dispatchPacket(Object sender, int code) {
        if (Engine.stateCode() < 0) {
            Board.dispatchPacket((PacketSender) sender, code);
        }
    }

    /**
     * A result of 0 is ambiguous: it can be the point's real value or the default for a negative
     * Board state.
     */
    public static int getPointValue(Object point) {
        int result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors.getPointValue((Point) point);
        } else {
            result = 0;
        }
        return result;
    }

    public static String[] loadNames() {
        String[] result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors2.loadNames();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Returns byte 0 when Engine.statusCode() is positive, without touching the stream. The read
     * position then does not advance, which can desynchronise any caller that expects one byte to
     * be consumed per call.
     */
    public static byte readByteFrom(Object input) {
        byte result;
        if (Engine.statusCode() <= 0) {
            result = Board.readByteFrom((DataInputStream) input);
        } else {
            result = 0;
        }
        return result;
    }

    public static boolean isRecordTyped(Object item) {
        boolean result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors2.isRecordTyped((RelativeTimeItem) item);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * The guard uses Engine.modeCode(), unlike most methods here. Zero still passes.
     */
    public static int countCounter(Object counter) {
        int result;
        if (Engine.modeCode() >= 0) {
            result = ValueAccessors.countCounter((Counter) counter);
        } else {
            result = 0;
        }
        return result;
    }

    public static String getTextA() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = GuardedAccessors2.getTextA();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The guard is strict: GuardedAccessors2.stateCode() must be below zero. Zero yields size 0.
     */
    public static int unitSize(Object unit) {
        int result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = ValueAccessors.unitSize((Unit4) unit);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Skipped entirely, with no signal to the caller, when Engine.phaseCode() is negative.
     */
    public static void layoutUnit(Object unit, int first, int second, boolean flag, int third) {
        if (Engine.phaseCode() >= 0) {
            GuardedAccessors2.layoutUnit((Unit4) unit, first, second, flag, third);
        }
    }

    public static void flushPending() {
        if (Board.statusCode() <= 0) {
            GuardedAccessors.flushPending();
        }
    }

    public static String getTextB() {
        String result;
        if (Board.statusCode() <= 0) {
            result = GuardedAccessors2.getTextB();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The guard is strict (statusCode() < 0), unlike getTextB and getTextD, which accept zero. A
     * Board status of exactly 0 gives null here.
     */
    public static ListScroller getListScroller() {
        ListScroller result;
        if (Board.statusCode() < 0) {
            result = ValueAccessors.getListScroller();
        } else {
            result = null;
        }
        return result;
    }

    public static String[] getNameList() {
        String[] result;
        if (GuardedAccessors2.stateCode() <= 0) {
            result = ValueAccessors.getNameList();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * False does not prove that value lies outside limit. It is also returned when
     * Engine.phaseCode() is negative.
     */
    public static boolean isInRange(int value, int limit) {
        boolean result;
        if (Engine.phaseCode() >= 0) {
            result = ValueAccessors.isInRange(value, limit);
        } else {
            result = false;
        }
        return result;
    }

    /**
     * 0L is the default when Engine.stateCode() is zero or positive. It is indistinguishable from
     * a real zero.
     */
    public static long getLongValue(Object unit) {
        long result;
        if (Engine.stateCode() < 0) {
            result = BitUtil.getLongValue((Unit4) unit);
        } else {
            result = 0L;
        }
        return result;
    }

    /**
     * Requires a strictly positive phase code. A phase of 0, which most siblings accept, returns
     * null here.
     */
    public static String getTextC() {
        String result;
        if (Engine.phaseCode() > 0) {
            result = BitUtil.getTextC();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextD() {
        String result;
        if (Board.statusCode() <= 0) {
            result = GuardedAccessors2.getTextD();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The title is cast to String only when drawing proceeds. No painting happens unless
     * Board.statusCode() is negative.
     */
    public static void drawTitledBox(Object graphics, boolean flag, int x, int y, int width, int height, int fill, int border, Object title) {
        if (Board.statusCode() < 0) {
            ValueAccessors.drawTitledBox((ScaledGraphics) graphics, flag, x, y, width, height, fill, border, (String) title);
        }
    }

    public static int getConfigValue(Object config) {
        int result;
        if (GuardedAccessors2.stateCode() <= 0) {
            result = Mode.getConfigValue((Config) config);
        } else {
            result = 0;
        }
        return result;
    }

    public static String getTextE() {
        String result;
        if (Engine.statusCode() < 0) {
            result = GuardedAccessors.getTextE();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Passes only when Board.stateCode() is strictly above zero. This is the opposite sign test
     * from the Board guards that accept zero and up.
     */
    public static String getTextF() {
        String result;
        if (Board.stateCode() > 0) {
            result = ValueAccessors.getTextF();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextG() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = Board.getTextG();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The release is skipped when Engine.statusCode() is zero or positive. The unit is then left
     * as it was.
     */
    public static void releaseUnit(Object unit) {
        if (Engine.statusCode() < 0) {
            GuardedAccessors.releaseUnit((Unit4) unit);
        }
    }

    /**
     * Key and value must both be Strings or null when the guard passes. Otherwise
     * ClassCastException is thrown before Board.putPair runs.
     */
    public static void putPair(Object key, Object value, int index) {
        if (Engine.phaseCode() >= 0) {
            Board.putPair((String) key, (String) value, index);
        }
    }

    public static String getTextH() {
        String result;
        if (Board.statusCode() <= 0) {
            result = Engine.getTextH();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Passes only for a strictly positive Board state. At zero the count reads as 0.
     */
    public static int getCountA() {
        int result;
        if (Board.stateCode() > 0) {
            result = GuardedAccessors2.getCountA();
        } else {
            result = 0;
        }
        return result;
    }

    public static UiPainter getPainter() {
        UiPainter result;
        if (Engine.modeCode() >= 0) {
            result = ValueAccessors.getPainter();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextI() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = Mode.getTextI();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Attaches nothing when Board.stateCode() is negative, and nothing reports the skip.
     */
    public static void attachList(Object scroller) {
        if (Board.stateCode() >= 0) {
            Engine.attachList((ListScroller) scroller);
        }
    }

    public static String getTextJ() {
        String result;
        if (Engine.statusCode() < 0) {
            result = Engine.getTextJ();
        } else {
            result = null;
        }
        return result;
    }

    public static byte getByteA() {
        byte result;
        if (Engine.stateCode() < 0) {
            result = GuardedAccessors2.getByteA();
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Needs Board.stateCode() strictly above zero. At zero or below, the result is 0.
     */
    public static int getIntA(Object unit) {
        int result;
        if (Board.stateCode() > 0) {
            result = Engine.getIntA((Unit4) unit);
        } else {
            result = 0;
        }
        return result;
    }

    public static short[] getShorts(Object layer) {
        short[] result;
        if (Engine.phaseCode() >= 0) {
            result = GuardedAccessors2.getShorts((Layer) layer);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextK() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Board.getTextK();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextL() {
        String result;
        if (Board.statusCode() <= 0) {
            result = Board.getTextL();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextM() {
        String result;
        if (Board.stateCode() > 0) {
            result = ValueAccessors.getTextM();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Null means either a positive Board status or whatever Mode.getBytes returns. Callers must
     * handle null in both cases.
     */
    public static byte[] getBytes(Object store) {
        byte[] result;
        if (Board.statusCode() <= 0) {
            result = Mode.getBytes((DataStore) store);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextN() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Engine.getTextN();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextO() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Mode.getTextO();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextP() {
        String result;
        if (Engine.statusCode() < 0) {
            result = BitUtil.getTextP();
        } else {
            result = null;
        }
        return result;
    }

    public static long getLongB(Object image) {
        long result;
        if (Engine.statusCode() <= 0) {
            result = Mode.getLongB((TimedImage) image);
        } else {
            result = 0L;
        }
        return result;
    }

    public static String getTextQ() {
        String result;
        if (Board.stateCode() >= 0) {
            result = Board.getTextQ();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * The data argument must be a short[] when the guard passes. Offset and length are forwarded
     * unchecked.
     */
    public static String describeShorts(Object data, int offset, int length, int mode) {
        String result;
        if (Board.stateCode() >= 0) {
            result = GuardedAccessors.describeShorts((short[]) data, offset, length, mode);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextR() {
        String result;
        if (GuardedAccessors2.stateCode() < 0) {
            result = ValueAccessors.getTextR();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextS() {
        String result;
        if (Engine.modeCode() >= 0) {
            result = GuardedAccessors2.getTextS();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextT() {
        String result;
        if (Engine.statusCode() < 0) {
            result = Board.getTextT();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextU() {
        String result;
        if (Board.stateCode() >= 0) {
            result = BitUtil.getTextU();
        } else {
            result = null;
        }
        return result;
    }

    public static byte getByteB(Object location) {
        byte result;
        if (Engine.statusCode() <= 0) {
            result = GuardedAccessors2.getByteB((Location) location);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Drawing is skipped, without notice, when Board.statusCode() is positive.
     */
    public static void paintSprite(int x, int y, Object graphics) {
        if (Board.statusCode() <= 0) {
            GuardedAccessors2.paintSprite(x, y, (ScaledGraphics) graphics);
        }
    }

    /**
     * Requires Engine.modeCode() strictly above zero. getPainter and countCounter accept zero.
     */
    public static boolean isTypeSlot(Object slot) {
        boolean result;
        if (Engine.modeCode() > 0) {
            result = GuardedAccessors.isTypeSlot((Slot) slot);
        } else {
            result = false;
        }
        return result;
    }

    public static String getTextV() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = Engine.getTextV();
        } else {
            result = null;
        }
        return result;
    }

    public static long getLongC(Object unit) {
        long result;
        if (Engine.stateCode() < 0) {
            result = GuardedAccessors2.getLongC((Unit4) unit);
        } else {
            result = 0L;
        }
        return result;
    }

    public static String getTextW() {
        String result;
        if (Board.statusCode() < 0) {
            result = Engine.getTextW();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Rendering happens only while Engine.statusCode() is zero or negative.
     */
    public static void renderCanvas(Object graphics) {
        if (Engine.statusCode() <= 0) {
            BitUtil.renderCanvas((ScaledGraphics) graphics);
        }
    }

    /**
     * False is also the answer when Board.stateCode() is negative, so a false result does not
     * prove the name invalid.
     */
    public static boolean isValidName(Object name) {
        boolean result;
        if (Board.stateCode() >= 0) {
            result = BitUtil.isValidName((String) name);
        } else {
            result = false;
        }
        return result;
    }

    public static String getTextX() {
        String result;
        if (Board.statusCode() < 0) {
            result = GuardedAccessors2.getTextX();
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextY() {
        String result;
        if (Engine.statusCode() < 0) {
            result = Board.getTextY();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * A strictly positive Board state is needed. Otherwise byte 0 is returned.
     */
    public static byte getByteC() {
        byte result;
        if (Board.stateCode() > 0) {
            result = GuardedAccessors2.getByteC();
        } else {
            result = 0;
        }
        return result;
    }

    public static String getTextZ() {
        String result;
        if (Engine.phaseCode() >= 0) {
            result = BitUtil.getTextZ();
        } else {
            result = null;
        }
        return result;
    }

    public static int getCountB() {
        int result;
        if (Engine.stateCode() < 0) {
            result = GuardedAccessors2.getCountB();
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * The index is forwarded unchecked, and only when Board.stateCode() is above zero. Otherwise
     * the result is null.
     */
    public static Unit4 getUnit(int index) {
        Unit4 result;
        if (Board.stateCode() > 0) {
            result = GuardedAccessors.getUnit(index);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Both arguments are cast only on the forwarding path. Null is returned when
     * Engine.statusCode() is positive.
     */
    public static Unit3 createUnit3(Object unit, Object room) {
        Unit3 result;
        if (Engine.statusCode() <= 0) {
            result = Engine.createUnit3((Unit4) unit, (Room) room);
        } else {
            result = null;
        }
        return result;
    }

    public static String getTextAa() {
        String result;
        if (Engine.statusCode() < 0) {
            result = GuardedAccessors.getTextAa();
        } else {
            result = null;
        }
        return result;
    }

    /**
     * A negative Board state gives null without casting, so no ClassCastException is raised for a
     * wrong argument type.
     */
    public static Sprite getSprite(Object core) {
        Sprite result;
        if (Board.stateCode() >= 0) {
            result = Mode.getSprite((SharedTimerCore) core);
        } else {
            result = null;
        }
        return result;
    }
}
