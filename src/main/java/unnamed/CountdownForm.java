/*
 * Provides a form with three numeric text fields, an OK command and an exit command for entering a
 * countdown length. The fields and commands are built once in the constructor, and getInstance
 * hands out a single lazily created form. commandAction turns the three entries into milliseconds
 * in GameState.countdownMillis, and updateTimeFields reverses that arithmetic to refill the
 * fields. Nearly all field, display and decoding access goes through static wrappers that only act
 * when a state value read from another class meets a condition; otherwise they return null or 0,
 * or do nothing.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

public final class CountdownForm extends Form implements CommandListener
{
    /**
     * Set by getInstance when it creates the form, and set back to null by clears.
     */
    private static CountdownForm instance;
    /**
     * Filled by cinitclone and read through encodedTableOrNull.
     */
    private static short[] encodedTable;

    private TextField hoursField;
    private TextField minutesField;
    private TextField secondsField;
    private Command okCommand;

    static { Static.regClass(120); cinitclone(); }
    /**
     * Called from the static initializer; it assigns a new array each time, so calling it again
     * after clears restores the table.
     */
    public static void cinitclone() { encodedTable = new short[] { 2041, 1882, 2003, 1946, 1999, 1994, 1946, 1998, 2003, 2007, 2015, 1946, 1943, 1946, 2041, 1882, 2003, 1946, 2011, 2006, 2006, 1946, 1930, 1946, 1707, 6521, 1946, 1999, 1994, 1946, 2012, 1999, 2006, 2006, 1946, 1998, 2003, 2007, 2015, 1002, 963, 836, 989, 900, 977, 980, 2254, 2272, 5716, 2217, 2300, 2297, 2565, 2621, 2735, 2593, 2677, 2592, 2597, 2047, 1539, 1990, 1116, 1120, 1127, 1257, 1148 }; }

    public CountdownForm()
    {
        super(GuardedAccessors.decodeTitle(BitUtil.seedArray(), 0x1ab35d ^ Engine.mask(Engine.keyE()), 0x1aa727 ^ Engine.mask(GuardedAccessors2.keyO()), Engine.mask(ValueAccessors.titleKey()) ^ 0x1aa019));

        // The second argument is the field's initial text and 3 its maximum size, so each field
        // holds at most three characters, and NUMERIC limits entry to integer input.
        hoursField = new TextField(
            Engine.decodeText(BitUtil.seedArray(), 0x1ac22f ^ Engine.mask(GuardedAccessors2.keyN()), 0x1ac5a5 ^ Engine.mask(Board.keyM()), Engine.mask(BitUtil.keyA()) ^ 0x1ac22c),
            ValueAccessors.textConstraints(),
            3,
            TextField.NUMERIC
        );
        Board.addItem(this, hoursField);

        minutesField = new TextField(
            BitUtil.decodeLabel(BitUtil.seedArray(), 0x1ac98b ^ Engine.mask(Engine.keyF()), 0x1aa778 ^ Engine.mask(GuardedAccessors2.keyL()), Engine.mask(ValueAccessors.minutesKey()) ^ 0x1aca96),
            ValueAccessors.textConstraints(),
            3,
            TextField.NUMERIC
        );
        Board.addItem(this, minutesField);

        secondsField = new TextField(
            GuardedAccessors.decodeSeconds(BitUtil.seedArray(), 0x1aaeb6 ^ Engine.mask(GuardedAccessors.keyJ()), 0x1ac8ca ^ Engine.mask(BitUtil.keyB()), Engine.mask(Engine.keyG()) ^ 0x1ab8f2),
            ValueAccessors.textConstraints(),
            3,
            TextField.NUMERIC
        );
        Board.addItem(this, secondsField);

        // Kept in a field because commandAction identifies OK by comparing against it; the exit
        // command is not stored, so it only reaches the shared return path.
        okCommand = new Command(
            GuardedAccessors.decodeTitle(BitUtil.seedArray(), 0x1ac5b3 ^ Engine.mask(InstanceAccessors.keyQ()), 0x1ab2a1 ^ Engine.mask(ValueAccessors.okKey()), Engine.mask(GuardedAccessors2.keyK()) ^ 0x1abd51),
            Command.OK,
            0
        );
        Board.addCommand(this, okCommand);
        Board.addCommand(this, new Command(
            InstanceAccessors.decodeCommand(BitUtil.seedArray(), 0x1abe7c ^ Engine.mask(BitUtil.keyD()), 0x1ac568 ^ Engine.mask(GuardedAccessors.keyI()), Engine.mask(BitUtil.keyC()) ^ 0xd8f3),
            Command.EXIT,
            0
        ));
        // Registers the form as its own listener, so both commands are delivered to commandAction.
        ValueAccessors.bindListener(this, this);
    }

    /**
     * Creates a form only when InstanceAccessors.currentInstance() returns null, and returns
     * whatever that call returns afterwards rather than the static field directly.
     */
    public static CountdownForm getInstance()
    {
        if (InstanceAccessors.currentInstance() == null)
            instance = new CountdownForm();
        return InstanceAccessors.currentInstance();
    }

    // State-guarded wrappers around field access, display calls and string decoding.
    public static void guardFullScreen(Object canvas, boolean fullScreen) { if (GuardedAccessors2.stateL() <= 0) applyFullScreen((Canvas) canvas, fullScreen); }
    public static void guardSetCurrent(Object display, Object displayable) { if (StringDecoder.phase() < 0) ((Display) display).setCurrent((Displayable) displayable); }
    public static String guardDecodeAt(Object table, int shift, int length, int offset) { return GuardedAccessors2.stateL() < 0 ? Board.decodeAt((short[]) table, shift, length, offset) : null; }
    public static int guardAppend(Object form, Object item) { return Engine.stateA() <= 0 ? appendItem((Form) form, (Item) item) : 0; }
    public static Command guardCommand(Object instance) { return Board.stateH() < 0 ? okCommandOf((CountdownForm) instance) : null; }
    public static String guardDecodeCmd(Object table, int shift, int length, int offset) { return Engine.stateE() < 0 ? Board.decodeCmd((short[]) table, shift, length, offset) : null; }
    /**
     * Yields okCommand only when stateM() is 0, Board.stateH() is negative and Board.stateI() is
     * non-negative; otherwise it returns null, and commandAction then treats OK like exit.
     */
    public static Command getOkCommand(Object instance) { return GuardedAccessors2.stateM() == 0 ? guardCommand(instance) : null; }
    public static TextField secondsFieldOf(Object instance) { return StringDecoder.phase() <= 0 ? ((CountdownForm) instance).secondsField : null; }
    /**
     * Reaches hoursField only when BitUtil.fieldState() is positive, Engine.stateA() is negative
     * and ValueAccessors.stateF() is non-negative.
     */
    public static TextField guardedHours(Object instance) { return BitUtil.fieldState() > 0 ? hoursOrNull(instance) : null; }
    public static Display displayOfMidlet(Object midlet) { return Engine.stateA() <= 0 ? currentDisplay((MIDlet) midlet) : null; }
    public static TextField minutesOrNull(Object instance) { return Board.stateJ() >= 0 ? minutesFieldOf((CountdownForm) instance) : null; }
    public static Display currentDisplay(Object midlet) { return BitUtil.fieldState() >= 0 ? Display.getDisplay((MIDlet) midlet) : null; }
    public static String decodeGuardedSub(Object table, int shift, int length, int offset) { return Engine.stateC() > 0 ? GuardedAccessors.decodeSub((short[]) table, shift, length, offset) : null; }
    public static Command okCommandOf(Object instance) { return Board.stateI() >= 0 ? ((CountdownForm) instance).okCommand : null; }
    public static TextField hoursFieldOf(Object instance) { return ValueAccessors.stateF() >= 0 ? ((CountdownForm) instance).hoursField : null; }
    public static void guardSetListener(Object displayable, Object listener) { if (GuardedAccessors2.stateL() < 0) setListenerTo((Displayable) displayable, (CommandListener) listener); }
    public static short[] encodedTableGuarded() { return Engine.stateE() <= 0 ? encodedTableOrNull() : null; }
    public static void addCommandTo(Object displayable, Object command) { if (Board.stateI() >= 0) ((Displayable) displayable).addCommand((Command) command); }
    /**
     * Reaches Display.getDisplay only when phase() and Engine.stateA() are at most 0 and
     * BitUtil.fieldState() is at least 0.
     */
    public static Display guardDisplay(Object midlet) { return StringDecoder.phase() <= 0 ? displayOfMidlet(midlet) : null; }
    public static TextField secondsOrNull(Object instance) { return GuardedAccessors2.stateL() <= 0 ? secondsFieldOf((CountdownForm) instance) : null; }
    public static String textOf(Object textField) { return Board.stateI() >= 0 ? ((TextField) textField).getString() : null; }
    public static void guardSetText(Object textField, Object value) { if (GuardedAccessors2.stateL() <= 0) setFieldText((TextField) textField, (String) value); }
    public static void applyFullScreen(Object canvas, boolean fullScreen) { if (StringDecoder.phase() < 0) ((Canvas) canvas).setFullScreenMode(fullScreen); }
    public static String decodeRegion(Object table, int shift, int length, int offset) { return GuardedAccessors2.stateL() <= 0 ? InstanceAccessors.decodeShort((short[]) table, shift, length, offset) : null; }
    public static String decodeAlternate(Object table, int shift, int length, int offset) { return Board.stateH() < 0 ? GuardedAccessors.decodeAlt((short[]) table, shift, length, offset) : null; }
    public static int guardItemIndex(Object item) { return Engine.stateA() < 0 ? Board.itemIndex(item) : 0; }
    public static void guardAddCommand(Object displayable, Object command) { if (Engine.stateA() <= 0) addCommandTo((Displayable) displayable, (Command) command); }
    public static void guardShow(Object display, Object displayable) { if (Engine.stateA() < 0) guardSetCurrent((Display) display, (Displayable) displayable); }
    public static TextField guardedSeconds(Object instance) { return GuardedAccessors.stateK() > 0 ? secondsOrNull(instance) : null; }
    public static void setListenerTo(Object displayable, Object listener) { if (Engine.stateB() < 0) ((Displayable) displayable).setCommandListener((CommandListener) listener); }
    public static TextField hoursOrNull(Object instance) { return Engine.stateA() < 0 ? hoursFieldOf((CountdownForm) instance) : null; }
    public static CountdownForm guardedInstance() { return Engine.stateD() > 0 ? instanceField() : null; }
    public static String guardText(Object textField) { return Engine.stateA() < 0 ? textOf((TextField) textField) : null; }
    public static TextField minutesFieldOf(Object instance) { return GuardedAccessors2.stateM() == 0 ? ((CountdownForm) instance).minutesField : null; }
    public static short[] encodedTableOrNull() { return GuardedAccessors2.stateM() == 0 ? encodedTable : null; }
    public static CountdownForm instanceField() { return GuardedAccessors2.stateM() == 0 ? instance : null; }
    public static void setFieldText(Object textField, Object value) { if (Board.stateI() > 0) ((TextField) textField).setString((String) value); }
    public static int appendItem(Object form, Object item) { return GuardedAccessors.stateK() > 0 ? ((Form) form).append((Item) item) : 0; }
    public static TextField guardedMinutes(Object instance) { return Engine.stateB() < 0 ? minutesOrNull(instance) : null; }

    /**
     * Splits BitUtil.nowMillis() back into the three fields commandAction combined, as
     * (first * 24 + second) * 60 + third minutes, and writes each as two digits. For example,
     * 5760 minutes (4 days) shows 04, 00 and 00.
     */
    public final void updateTimeFields()
    {
        // Integer division drops any leftover seconds; for example 93,780,000 ms gives 1563.
        long totalMinutes = BitUtil.nowMillis() / 60000L;
        // With 1563, this gives 3, totalHours 26, minutesValue 2 and hoursValue 1, so the fields
        // show 01, 02 and 03 from hours down to seconds, the same entries that produce 1563 in
        // commandAction.
        long secondsValue = totalMinutes % 60L;
        long totalHours = totalMinutes / 60L;
        long minutesValue = totalHours % 24L;
        long totalDays = totalHours / 24L;
        long hoursValue = totalDays;
        GuardedAccessors.setText(guardedSeconds(this), Board.twoDigits(secondsValue));
        GuardedAccessors.setText(guardedMinutes(this), Board.twoDigits(minutesValue));
        GuardedAccessors.setText(guardedHours(this), Board.twoDigits(hoursValue));
        // The form is shown only after all three fields have been filled.
        ValueAccessors.setCurrent(guardDisplay(BitUtil.midlet()), this);
    }

    @Override
    public final void commandAction(Command command, Displayable displayable)
    {
        // Both getOkCommand and the comparison work by identity: a non-null command never equals a
        // null result, so exit and any other command skip the parsing block.
        if (command == getOkCommand(this))
        {
            int hours = 0;
            int minutes = 0;
            int seconds = 0;
            // If parsing a field throws, that field and the ones after it stay 0 while earlier
            // fields keep their parsed values; for example, a failure on the second field leaves
            // minutes and seconds at 0.
            try
            {
                hours = ValueAccessors.parseField(GuardedAccessors.textValue(guardedHours(this)));
                minutes = ValueAccessors.parseField(GuardedAccessors.textValue(guardedMinutes(this)));
                seconds = ValueAccessors.parseField(GuardedAccessors.textValue(guardedSeconds(this)));
            }
            catch (Exception ignored)
            {
            }
            // hours * 24 + minutes is computed as an int before the multiply by 60L widens it to
            // long. For example, 1, 2 and 3 give (24 + 2) * 60 + 3 = 1563.
            long totalMinutes = (hours * 24 + minutes) * 60L + seconds;
            // Converts the minute count to milliseconds; 1563 becomes 1563 * 60 * 1000 =
            // 93,780,000.
            GameState.countdownMillis = totalMinutes * 60L * 1000L;
        }

        // Runs for every command, OK or not, returning the display to BitUtil.currentScreen() and
        // setting its full-screen flag.
        ValueAccessors.setCurrent(guardDisplay(BitUtil.midlet()), BitUtil.currentScreen());
        GuardedAccessors2.setFullScreenFlag(BitUtil.currentScreen(), true);
    }

    /**
     * After this, encodedTableOrNull and instanceField return null until cinitclone or getInstance
     * assign new values.
     */
    public static void clears()
    {
        instance = null;
        encodedTable = null;
    }
}
