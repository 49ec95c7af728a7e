/*
 * Command listener for a TextBox and its EntryScreen owner. On any command it may copy the box's
 * text to the owner, then shows the game canvas again in full-screen mode and sets the owner's
 * inputDone flag. Every field read, label read, display lookup and screen switch goes through a
 * chain of static helpers. Each link tests a level value from another class and returns null or
 * does nothing when its test fails.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.lcdui.TextBox;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.ValueAccessors;

/** Обработчик ввода для неигровых экранов */
public final class InputCommandListener implements CommandListener {

    /**
     * Source of the text copied to the owner; read only through boxField.
     */
    private final TextBox textBox;
    /**
     * Receives the text and the inputDone flag; read only through ownerOf.
     */
    private EntryScreen owner;

    static {
        Static.regClass(46);
        cinitclone();
    }

    public static void cinitclone() {}

    InputCommandListener(EntryScreen owner, TextBox textBox) {
        this.owner = owner;
        this.textBox = textBox;
    }

    @Override
    public final void commandAction(Command c, Displayable d) {
        // Text is copied only when the command's label equals BitUtil.commandLabel(); any other
        // command still leads back to the canvas below.
        if (Board.matchesCommand(commandTextChecked(c), BitUtil.commandLabel())) {
            ValueAccessors.setOwnerText(ownerGuarded(this), textFrom(boxChecked(this)));
        }
        // The switch back to the canvas and to full-screen mode happens for every command.
        // inputDone is set last, after any text has been stored.
        showChecked(displayGuarded(BitUtil.midletRef()), BitUtil.currentCanvas());
        setFullScreenGuarded(BitUtil.currentCanvas(), true);
        ownerGuarded(this).inputDone = true;
    }
    /**
     * The label reaches Board.matchesCommand only when gateB() is at most zero and
     * Board.boardState() is negative; otherwise null is compared.
     */
    public static String labelOf(Object c) {
        return unnamed.GuardedAccessors2.gateB() > 0 ? null : ((Command) c).getLabel();
    }

    public static String commandText(Object c) {
        return Board.boardState() >= 0 ? null : labelOf((Command) c);
    }

    public static String commandTextChecked(Object c) {
        return unnamed.GuardedAccessors2.gateB() > 0 ? null : commandText(c);
    }

    /**
     * The box string is returned only when gateB() equals zero, gateA() is at most zero and
     * heightGate() is positive.
     */
    public static String textOf(Object box) {
        return ValueAccessors.heightGate() <= 0 ? null : ((TextBox) box).getString();
    }

    public static String textFromBox(Object box) {
        return unnamed.GuardedAccessors2.gateA() > 0 ? null : textOf((TextBox) box);
    }

    public static String textFrom(Object box) {
        return unnamed.GuardedAccessors2.gateB() == 0 ? textFromBox(box) : null;
    }

    /**
     * The field is returned only when decodeLevel() is at most zero, Engine.levelD() is negative
     * and Board.boardLevel() is at most zero.
     */
    public static TextBox boxField(Object self) {
        return Board.boardLevel() <= 0 ? ((InputCommandListener) self).textBox : null;
    }

    public static TextBox boxOf(Object self) {
        return Engine.levelD() >= 0 ? null : boxField((InputCommandListener) self);
    }

    public static TextBox boxChecked(Object self) {
        return StringDecoder.decodeLevel() > 0 ? null : boxOf(self);
    }

    /**
     * A Display is looked up only when GuardedAccessors.modeLevel() is positive and
     * Engine.levelB() is at most zero.
     */
    public static Display displayFor(Object midlet) {
        return GuardedAccessors.modeLevel() <= 0 ? null : Display.getDisplay((MIDlet) midlet);
    }

    public static Display displayChecked(Object midlet) {
        return Engine.levelB() > 0 ? null : displayFor((MIDlet) midlet);
    }

    public static Display displayGuarded(Object midlet) {
        return GuardedAccessors.modeLevel() >= 0 ? displayChecked(midlet) : null;
    }

    /**
     * setCurrent runs only when flagLevel() is positive, gateA() is at most zero and gateB() is
     * not negative.
     */
    public static void applySetCurrent(Object display, Object next) {
        if (unnamed.GuardedAccessors2.gateB() >= 0) ((Display) display).setCurrent((Displayable) next);
    }

    public static void showIfReady(Object display, Object next) {
        if (unnamed.GuardedAccessors2.gateA() <= 0) applySetCurrent((Display) display, (Displayable) next);
    }

    public static void showChecked(Object display, Object next) {
        if (BitUtil.flagLevel() > 0) showIfReady(display, next);
    }

    /**
     * Full-screen mode changes only when gateB() equals zero, levelB() is at most zero and
     * decodeLevel() is negative.
     */
    public static void setFullScreenNow(Object canvas, boolean enabled) {
        if (StringDecoder.decodeLevel() < 0) ((Canvas) canvas).setFullScreenMode(enabled);
    }

    public static void setFullScreenChecked(Object canvas, boolean enabled) {
        if (Engine.levelB() <= 0) setFullScreenNow((Canvas) canvas, enabled);
    }

    public static void setFullScreenGuarded(Object canvas, boolean enabled) {
        if (unnamed.GuardedAccessors2.gateB() == 0) setFullScreenChecked(canvas, enabled);
    }

    /**
     * The owner is returned only when decodeLevel() is negative and Board.boardState() is at most
     * zero.
     */
    public static EntryScreen ownerOf(Object self) {
        return StringDecoder.decodeLevel() >= 0 ? null : ((InputCommandListener) self).owner;
    }

    public static EntryScreen ownerChecked(Object self) {
        return Board.boardState() <= 0 ? ownerOf((InputCommandListener) self) : null;
    }

    public static EntryScreen ownerGuarded(Object self) {
        return StringDecoder.decodeLevel() >= 0 ? null : ownerChecked(self);
    }

    /**
     * There is no static state here to reset.
     */
    public static void clears() {}

}
