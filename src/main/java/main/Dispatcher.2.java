package main;

import java.io.DataInputStream;
import java.util.Vector;
import unnamed.BitUtil;
import unnamed.GuardedAccessors;
import unnamed.GuardedAccessors2;
import unnamed.Region;
import unnamed.SpriteAnimation;
import unnamed.BpHolder;
import unnamed.StringDecoder4;
import unnamed.Sprite;
import unnamed.RelativeTimeItem;
import unnamed.PageTable;
import unnamed.Dialog;
import unnamed.DataBlock;
import unnamed.Packet;
import unnamed.PacketSender;
import unnamed.Unit4;
import unnamed.MenuScreen2;
import unnamed.Config;
import unnamed.SyncVector;
import unnamed.OptionsMenu;
import unnamed.Actor2;
import unnamed.MainScreen;
import unnamed.GameScreen3;
import unnamed.Slot;
import unnamed.BitmapFont;
import unnamed.ScaledGraphics;
import unnamed.BaseMover;

// Each method forwards to another accessor when its guard check passes,
// and otherwise returns null, zero or false.
public class Dispatcher
{
    /**
     * The guards differ from method to method in both source and operator (< 0, <= 0, >= 0, > 0),
     * so a result of exactly zero passes some methods and blocks others; copy the exact comparison
     * when editing one.
     */
    public static MainScreen getMainScreen()
    {
        return (Board.statusCheck() < 0) ? Board.mainScreen() : null;
    }

    public static String fetchText()
    {
        return (Board.modeCheck() >= 0) ? ValueAccessors.readText() : null;
    }

    /**
     * The cast to RelativeTimeItem runs only after the guard passes, so a wrong argument type
     * raises ClassCastException only when the check is true and is silently ignored otherwise. The
     * same holds for every Object parameter cast below.
     */
    public static int computeTime(final Object o, final int n)
    {
        // Zero is the fallback when the check fails, so callers cannot tell a blocked call from a
        // real time of zero.
        return (Board.statusCheck() <= 0) ? Board.timeOf((RelativeTimeItem)o, n) : 0;
    }

    public static void handleScreen(final Object o)
    {
        if (Engine.countCheck() > 0) {
            Engine.showScreen((GameScreen3)o);
        }
    }

    public static MenuScreen2 getMenu()
    {
        return (Engine.levelCheck2() < 0) ? Board.getMenu() : null;
    }

    public static void sendOption(final Object o, final int n, final Object o2)
    {
        if (Board.modeCheck() > 0) {
            Board.dispatchOption((OptionsMenu)o, n, o2);
        }
    }

    /**
     * The && short-circuits, so the sprite cast and hit test run only when flagCheck is at least
     * zero; false means either a failed check or no hit.
     */
    public static boolean isBoundActor(final Object o)
    {
        return Engine.flagCheck() >= 0 && BitUtil.isSpriteHit((Sprite)o);
    }

    public static String readLabel()
    {
        return (GuardedAccessors2.statusCheck() < 0) ? GuardedAccessors.getCaptionText() : null;
    }

    public static void drawScaled(final Object o, final int n, final int n2, final int n3, final int n4, final int n5, final int n6)
    {
        if (Board.statusCheck() < 0) {
            GuardedAccessors2.paintScaled((ScaledGraphics)o, n, n2, n3, n4, n5, n6);
        }
    }

    public static void applyUnit(final Object o)
    {
        if (Engine.flagCheck() >= 0) {
            GuardedAccessors.applyUnit((Unit4)o);
        }
    }

    /**
     * A failed check returns 0, which may also be a valid region index, so the result alone does
     * not show whether the lookup ran.
     */
    public static int regionIndex(final Object o)
    {
        return (Board.modeCheck() > 0) ? Engine.regionOf((Region)o) : 0;
    }

    public static void sendShortValue(final Object o, final short n)
    {
        if (GuardedAccessors2.statusCheck() <= 0) {
            BitUtil.sendShortB((PacketSender)o, n);
        }
    }

    /**
     * Only this method wraps its call in a try block; every Throwable raised by findClass or by
     * the String cast is caught, not only checked exceptions.
     */
    public static Class loadClassNamed(final Object o)
    {
        try {
            // The guard here is an equality test, so any nonzero result, negative or positive,
            // gives null without calling findClass.
            return (GuardedAccessors2.zeroCheck() == 0) ? GuardedAccessors2.findClass((String)o) : null;
        } catch (Throwable thrown) {
            // Writing throw in front of rethrow$ ends the method on this path whatever rethrow$
            // returns, so no value has to be produced after the catch.
            throw rethrow$(thrown);
        }
    }

    public static void applyConfig(final Object o)
    {
        if (GuardedAccessors2.statusCheck() <= 0) {
            SharedAccessors.saveConfig((Config)o);
        }
    }

    public static int getLimitValue()
    {
        return (Engine.flagCheck() > 0) ? GuardedAccessors.getLimit() : 0;
    }

    public static void flushPending()
    {
        if (GuardedAccessors2.statusCheck() <= 0) {
            ValueAccessors.flush();
        }
    }

    public static String readBpText(final Object o)
    {
        return (Board.modeCheck() >= 0) ? BitUtil.bpText((BpHolder)o) : null;
    }

    public static void applyDataAction(final Object o)
    {
        if (Engine.indexCheck() < 0) {
            SharedAccessors.loadConfig((Config)o);
        }
    }

    public static String stringForChar(final char c)
    {
        return (Engine.countCheck() >= 0) ? Engine.charToString(c) : null;
    }

    /**
     * Null here means the check failed, not that the text split into no lines.
     */
    public static String[] getStrings(final Object o, final Object o2, final int n)
    {
        return (Board.statusCheck() <= 0) ? Board.splitText((BitmapFont)o, (String)o2, n) : null;
    }

    public static void addVector(final Object o, final Object o2)
    {
        if (Engine.indexCheck() <= 0) {
            GuardedAccessors.addVector((Vector)o, o2);
        }
    }

    public static String[] listNames()
    {
        return (Engine.flagCheck() >= 0) ? ValueAccessors.names() : null;
    }

    public static byte[][] frameBytes(final Object o)
    {
        return (Board.statusCheck() <= 0) ? SharedAccessors.getFrames((SpriteAnimation)o) : null;
    }

    /**
     * Both arguments pass through uncast, so any object types reach Board.matches; false also
     * covers a failed mode check.
     */
    public static boolean matches(final Object o, final Object o2)
    {
        return Board.modeCheck() > 0 && Board.matches(o, o2);
    }

    public static String readStr()
    {
        return (Board.modeCheck() > 0) ? Engine.getTagC() : null;
    }

    public static String readWord()
    {
        return (Engine.levelCheck2() <= 0) ? ValueAccessors.getNote() : null;
    }

    public static int pageTypeOf(final Object o)
    {
        return (Engine.countCheck() > 0) ? SharedAccessors.pageIndex((PageTable)o) : 0;
    }

    public static int levelOf(final Object o)
    {
        return (Board.statusCheck() <= 0) ? BitUtil.decoderSize((StringDecoder4)o) : 0;
    }

    public static void handleTask(final Object o)
    {
        if (Board.modeCheck() > 0) {
            SharedAccessors.stepMover((BaseMover)o);
        }
    }

    public static String readModeText()
    {
        return (Board.modeCheck() >= 0) ? SharedAccessors.readModeName() : null;
    }

    public static SyncVector openSync()
    {
        return (Engine.countCheck() > 0) ? ValueAccessors.newSync() : null;
    }

    /**
     * statusCheck is evaluated first and Board.isReady is never called when it is zero or above.
     */
    public static boolean isReady()
    {
        return GuardedAccessors2.statusCheck() < 0 && Board.isReady();
    }

    public static String[] readNameList()
    {
        return (Engine.levelCheck2() < 0) ? GuardedAccessors.getNames() : null;
    }

    /**
     * The byte and short are passed unchanged; nothing is sent and no error is raised when
     * levelCheck2 is positive.
     */
    public static void sendPacket(final Object o, final byte b, final short n)
    {
        if (Engine.levelCheck2() <= 0) {
            Engine.sendBytePacket((PacketSender)o, b, n);
        }
    }

    public static int indexOfActor(final Object o)
    {
        return (Engine.levelCheck2() < 0) ? BitUtil.actorIndex((Actor2)o) : 0;
    }

    public static String readLabelText()
    {
        return (Engine.levelCheck2() <= 0) ? GuardedAccessors.getLabelText() : null;
    }

    public static String readEnumName()
    {
        return (Engine.flagCheck() >= 0) ? Board.getTag() : null;
    }

    public static String readName()
    {
        return (Board.statusCheck() < 0) ? GuardedAccessors.getShortName() : null;
    }

    public static String readValue()
    {
        return (Engine.indexCheck() <= 0) ? GuardedAccessors.getValueText() : null;
    }

    public static int dataBlockCount(final Object o)
    {
        return (Engine.levelCheck2() <= 0) ? ValueAccessors.blockSize((DataBlock)o) : 0;
    }

    public static String readCaption()
    {
        return (Board.modeCheck() >= 0) ? Board.getCaption() : null;
    }

    public static String readMessage()
    {
        return (GuardedAccessors2.statusCheck() < 0) ? GuardedAccessors2.getLabelC() : null;
    }

    public static int readModeValue()
    {
        return (Engine.indexCheck() < 0) ? SharedAccessors.readModeValue() : 0;
    }

    /**
     * Both object arguments go to paintRange uncast, unlike the other drawing call, which casts to
     * ScaledGraphics.
     */
    public static void runTask(final Object o, final int n, final Object o2, final int n2, final int n3)
    {
        if (Board.statusCheck() < 0) {
            GuardedAccessors2.paintRange(o, n, o2, n2, n3);
        }
    }

    public static String readFooter()
    {
        return (Engine.indexCheck() < 0) ? GuardedAccessors.getDetail() : null;
    }

    /**
     * Despite the method name, the call made is flushSender on the PacketSender.
     */
    public static void releaseSlot(final Object o)
    {
        if (Board.modeCheck() > 0) {
            BitUtil.flushSender((PacketSender)o);
        }
    }

    public static String readSlotText(final Object o)
    {
        return (GuardedAccessors2.statusCheck() < 0) ? BitUtil.slotText((Slot)o) : null;
    }

    public static int readCountValue()
    {
        return (Board.modeCheck() > 0) ? ValueAccessors.getCount() : 0;
    }

    public static byte[] toBytes(final Object o)
    {
        return (Board.statusCheck() < 0) ? Board.toBytes((Packet)o) : null;
    }

    /**
     * The int array goes to mapClass as given; null comes back both when the check fails and
     * whenever mapClass itself yields null.
     */
    public static Object mapClass(final Object o, final Object o2)
    {
        return (Engine.indexCheck() <= 0) ? GuardedAccessors.mapClass((Class)o, (int[])o2) : null;
    }

    public static String[] readArray()
    {
        return (Board.modeCheck() >= 0) ? ValueAccessors.getTexts() : null;
    }

    public static String readEnum()
    {
        return (Engine.countCheck() >= 0) ? BitUtil.getTagB() : null;
    }

    public static void closeInput(final Object o)
    {
        if (Board.statusCheck() < 0) {
            BitUtil.closeStream((DataInputStream)o);
        }
    }

    public static SyncVector getSpriteState()
    {
        return (Engine.levelCheck2() < 0) ? Engine.createSync() : null;
    }

    public static String readMode()
    {
        return (Engine.countCheck() >= 0) ? SharedAccessors.readMode() : null;
    }

    public static String readNote()
    {
        return (Board.modeCheck() > 0) ? SharedAccessors.readNoteB() : null;
    }

    public static String readSuffix()
    {
        return (Engine.indexCheck() < 0) ? ValueAccessors.getFooter() : null;
    }

    public static String readWordB()
    {
        return (Engine.indexCheck() <= 0) ? Engine.getNameB() : null;
    }

    public static String readItemName()
    {
        return (Engine.indexCheck() <= 0) ? ValueAccessors.getId() : null;
    }

    /**
     * The Throwable is forwarded, not thrown, so the caller keeps running after this call whether
     * or not the check passed.
     */
    public static void throwHandler(final Object o)
    {
        if (Engine.countCheck() > 0) {
            SharedAccessors.sendError((Throwable)o);
        }
    }

    public static String readTextC()
    {
        return (Engine.flagCheck() >= 0) ? GuardedAccessors2.getTextD() : null;
    }

    public static RelativeTimeItem[] loadItems()
    {
        return (GuardedAccessors2.statusCheck() < 0) ? Board.getItems() : null;
    }

    public static StringDecoder4 getFirstDecoder()
    {
        return (Engine.countCheck() > 0) ? GuardedAccessors.newDecoder() : null;
    }

    public static String readLabelB()
    {
        return (Board.modeCheck() >= 0) ? GuardedAccessors.getLabelB() : null;
    }

    public static String readTitle()
    {
        return (Board.statusCheck() < 0) ? GuardedAccessors.getSuffix() : null;
    }

    public static String readTag()
    {
        return (Board.statusCheck() < 0) ? GuardedAccessors2.getNameC() : null;
    }

    /**
     * Zero is also the result when modeCheck is zero or negative.
     */
    public static int pageCode(final Object o)
    {
        return (Board.modeCheck() > 0) ? BitUtil.dialogState((Dialog)o) : 0;
    }

    public static int regionCheck(final Object o)
    {
        return (Board.statusCheck() <= 0) ? Engine.regionSpan((Region)o) : 0;
    }
}
