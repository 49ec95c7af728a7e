package main;

import javax.microedition.lcdui.Graphics;

import unnamed.GameCanvas;
import unnamed.GameScreen3;
import unnamed.ScaledGraphics;
import unnamed.ScreenView;
import unnamed.GameScreen;

/**
 * The running game that GameMidlet hands to the canvas: the canvas thread passes each tick, paint,
 * key and pointer event to it, and it passes them on to the current screen. Screens make
 * themselves current in showScreen and read the pointer state below.
 */
public class App extends ScreenView implements unnamed.Listener {
    /** The splash screen, the first screen shown. */
    public static GameScreen3 ticker;
    /** The screen that is ticked, painted and given the keys. */
    public static GameScreen3 currentScreen;
    /** Cleared by a screen when it runs the command of a soft key. */
    public static boolean actionPending;
    /** Set by a pointer press; the screen that handles the press clears it. */
    public static boolean pointerPressed;
    /** Where the pointer was last pressed or dragged to, in the canvas's scaled pixels. */
    public static int pointerX;
    public static int pointerY;

    public App() {
        // ticker has to be set before the game is built. Its showScreen makes the splash screen
        // current, so currentScreen is set before the first update or paint.
        ticker.showScreen();
    }

    /** One frame: the current screen takes its input and updates, then the canvas paints it. */
    protected void update() {
        // A character was chosen: the game is entered on the map screen.
        if (stateChanged) {
            // Cleared before the map screen is built, so one choice builds exactly one map screen.
            stateChanged = false;
            new unnamed.Config().showScreen();
        }
        // The seven-value form's command cleared its flag: the map comes back.
        if (!menuVisible && currentScreen instanceof unnamed.MainScreen) {
            // Showing the map makes it current, so this fires once per confirm even though the
            // flag is left cleared.
            unnamed.Config.map.showScreen();
        }
        // Keys pressed since the last frame reach the screens here, on the canvas thread.
        while (!pressedKeys.isEmpty()) {
            // Only this loop removes keys, so the head found by isEmpty is still there when it is
            // read. onKey may add behind it from the event thread, and keys are handled in the
            // order they were pressed.
            int key = ((Integer) pressedKeys.firstElement()).intValue();
            pressedKeys.removeElementAt(0);
            pressKey(key);
        }
        // An open dialog takes the input; the screen under it goes on updating.
        if (menuScreen != null) {
            menuScreen.update();
        } else {
            currentScreen.updateInputs();
        }
        currentScreen.update();
        // A key counts for the frame it was pressed in.
        unnamed.BitUtil.reset();
        GameCanvas.instance.repaint();
        // serviceRepaints waits until the paint is done, so every update is painted before the
        // next update starts.
        GameCanvas.instance.serviceRepaints();
    }

    protected void paint(Graphics g) {
        ScaledGraphics sg = new ScaledGraphics(g);
        // The dialog is drawn after the screen so that it covers it.
        currentScreen.renderFrame(sg);
        if (menuScreen != null) {
            menuScreen.draw(sg);
        }
    }

    /** Keeps the key for the next frame. */
    protected void onKey(int key) {
        // Boxed by hand: the Vector holds objects only.
        pressedKeys.addElement(new Integer(key));
    }

    private static final java.util.Vector pressedKeys = new java.util.Vector();

    /** Sets the key's input flag (the keypad index of the arrows, fire and soft keys), then hands it on. */
    private static void pressKey(int key) {
        // Two codes can share a flag: -1 and -38 both set 2. A code not listed gives -1 and sets
        // no flag, but it still reaches the dialog or screen below.
        int flag = key == -1 || key == -38 ? 2 : key == -2 || key == -39 ? 8 : key == -3 ? 4 : key == -4 ? 6
                : key == -5 || key == 10 ? 5 : key == -6 || key == -21 ? 12 : key == -7 || key == -22 ? 13 : -1;
        if (flag >= 0) {
            keyFlags[flag] = true;
        }
        // The key goes to the dialog or to the screen, never both.
        if (menuScreen != null) {
            menuScreen.onKey(key);
        } else {
            currentScreen.onKey(key);
        }
    }

    /** The screens act on presses only. */
    protected void onKeyRelease(int key) {
    }

    protected void onPointer(int px, int py) {
        pointerX = px;
        pointerY = py;
        pointerPressed = true;
        pointerHeld = true;
        // A press sets both the press flag and the pending command flag. Each stays set until the
        // screen that consumes it clears it.
        actionPending = true;
    }

    protected void moveTo(int x, int y) {
        // A drag moves the point only. pointerPressed is left as it is, so a drag never counts as
        // a new press.
        pointerX = x;
        pointerY = y;
    }

    protected void onRelease(int px, int py) {
        pointerX = px;
        pointerY = py;
        // pointerPressed is not cleared on release, so a press and release that both fall between
        // two frames is still seen.
        pointerHeld = false;
    }

    /**
     * Input flags by keypad index (2 up, 4 left, 5 fire, 6 right, 8 down, 12 left soft key, 13 right
     * soft key): a key press sets its flag, the screen that acts on it clears it.
     */
    public static boolean[] keyFlags = new boolean[14];
    /** The dialog shown over the current screen (MenuScreen3.setup sets it); null when none. */
    public static GameScreen menuScreen;

    /**
     * The game's own commands: yes (88827) on the yes/no prompt sends its message to whom it
     * names, and it and no (88828) close the prompt; the one-field dialog's title command (8882)
     * runs the dialog's owner command, if any, with the dialog and closes it; the first-run
     * screen's back command (8885) leaves the game.
     */
    public void onEvent(int id, Object data) {
        if (id == 88827) {
            // The open dialog is taken to be the prompt. Any other dialog makes this cast throw.
            unnamed.ConfirmPrompt prompt = (unnamed.ConfirmPrompt) menuScreen;
            unnamed.SharedAccessors.whisper(prompt.subject, prompt.text);
        } else if (id == 8882 && menuScreen.owner != null) {
            menuScreen.owner.listener.onEvent(menuScreen.owner.id, menuScreen);
        } else if (id == 8885) {
            GameMidlet.destroyMidlet(GameMidlet.instance);
        }
        // Every id closes the dialog, 88828 and unknown ids included; after 8885 it is cleared
        // too.
        menuScreen = null;
    }
    /** Loads a picture from the jar; a missing one gives a blank 1x1 picture, so drawing goes on. */
    public static javax.microedition.lcdui.Image loadImage(String name) {
        try {
            return javax.microedition.lcdui.Image.createImage(name);
        } catch (Exception e) {
            // Any exception gives the shared 1x1 blank, including a missing resource or a null
            // name.
            return blankImage(1, 1);
        }
    }

    /** Loads a picture from the jar, or null when it is not there. */
    public static javax.microedition.lcdui.Image createImage(String name) {
        try {
            return javax.microedition.lcdui.Image.createImage(name);
        } catch (Exception e) {
            // Unlike loadImage, this returns null, so callers must check for it.
            return null;
        }
    }

    private static final java.util.Hashtable blankImages = new java.util.Hashtable();
    /** A transparent picture of the given size, standing in for one that could not be loaded. */
    public static javax.microedition.lcdui.Image blankImage(int width, int height) {
        // Width goes in the high 16 bits and height in the low: 52x20 gives 52 << 16 | 20 =
        // 3407892. Keys stay distinct while the height is below 65536.
        Integer key = new Integer(width << 16 | height);
        javax.microedition.lcdui.Image img = (javax.microedition.lcdui.Image) blankImages.get(key);
        if (img == null) {
            // A zeroed int array with alpha processing gives fully transparent pixels.
            img = javax.microedition.lcdui.Image.createRGBImage(new int[width * height], width, height, true);
            // Cached by size, so every caller asking for one size gets the same image.
            blankImages.put(key, img);
        }
        return img;
    }

    /** Set while an app-wide effect plays; an ending effect of code 'x' clears it. */
    public static boolean effectActive;
    public static javax.microedition.lcdui.Image readImage(String name) {
        // Same as loadImage: a missing picture gives the blank.
        return loadImage(name);
    }

    /** Cleared when the first-run choice is confirmed. */
    public static Object current;
    /** Set when a character is chosen: the next frame shows the map screen (Config). */
    public static boolean stateChanged;
    /** The game's step, in this program's own numbering (0 log-in, 2 in the game). */
    public static int state;
    /** The status the character choice's back command sets. */
    public static int status;
    /**
     * True while the pointer is held down, from its press to its release: the scrolling lists
     * drag while it is set and end the drag (tap, long press or fling) once it is cleared.
     */
    public static boolean pointerHeld;
    /** Cleared when the seven-value form (MainScreen) is confirmed. */
    public static boolean menuVisible;
}
