package unnamed;

import javax.microedition.lcdui.Image;

/**
 * A soft-key command: a text label or an image, the listener that runs it, its command id and the
 * data handed on with it. A command with a width and height of its own (an image placed at x, y)
 * is drawn and hit at that place; the others sit in the soft-key bar.
 */
public final class Sprite {
    public String text;
    public Image image;
    public Listener listener;
    public int id;
    public Object data;
    public int x;
    public int y;
    public int width;
    public int height;

    /**
     * A text command. Its image stays null and its width and height stay 0, so it sits in the
     * soft-key bar.
     */
    public Sprite(String text, Listener listener, int id, Object data) {
        this.text = text;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    /** An image command: its label is empty, so the soft-key bar measures it as no text. */
    public Sprite(Image image, Listener listener, int id, Object data) {
        this.text = "";
        this.image = image;
        this.listener = listener;
        this.id = id;
        this.data = data;
    }

    /** An image command placed at x, y: it takes the image's size (none without an image). */
    public Sprite(Image image, Listener listener, int id, Object data, int x, int y) {
        // Chains to the image constructor, so the label is already "" here.
        this(image, listener, id, data);
        this.x = x;
        this.y = y;
        // The size is the scaled size, the size the image is drawn and hit at.
        if (image != null) {
            this.width = ScaledGraphics.scaledWidth(image);
            this.height = ScaledGraphics.scaledHeight(image);
        }
    }

    public Sprite(Image image, int id) {
        // No listener, so run does nothing for this command.
        this(image, null, id, null);
    }

    /** An image placed at x, y, with no command. */
    public Sprite(Image image, int x, int y) {
        // Id 0 and no listener. run does nothing.
        this(image, null, 0, null, x, y);
    }

    public Sprite(String text, int id, Object data) {
        // No listener, so run does nothing until one is set.
        this(text, null, id, data);
    }

    /** Runs the command: its listener gets the id and the data. */
    public void run() {
        // Without a listener the command does nothing, and no error is raised.
        if (listener != null) {
            listener.onEvent(id, data);
        }
    }

    /** The kind of map sprite (15: not walked to). */
    public int type;
    /** The label broken into lines that fit its cell in the in-game menu strip; null for one line. */
    public String[] lines;
}
