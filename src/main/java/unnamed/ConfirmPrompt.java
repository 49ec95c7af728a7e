package unnamed;

import main.Board;
import main.Engine;

/**
 * The yes/no prompt that AppUtil.sendMessage opens over the current screen: its message, wrapped
 * to the screen, and the two commands on the left and right soft keys.
 */
public final class ConfirmPrompt extends GameScreen {
    /** What the prompt is about (sendMessage's first argument). */
    public String subject;
    public String[] lines;
    /** The message (sendMessage's text with its number). */
    public String text;

    public ConfirmPrompt(String subject, String text, Sprite yes, Sprite no) {
        this.subject = subject;
        this.text = text;
        // The text is wrapped once, here, to the width less 20; a later width change leaves the
        // lines as they are.
        this.lines = GuardedAccessors2.getFont().wrapText(text, Engine.getWidth() - 20);
        // yes goes on the secondary task and no on the tertiary one.
        this.secondaryTask = yes;
        this.tertiaryTask = no;
    }

    public void draw(ScaledGraphics g) {
        // The lines sit in an 80-pixel band centred on the screen height, 10 pixels in from each
        // side.
        UiPainter.drawCenteredLines(g, 10, Board.getScreenHeight() / 2 - 40, Engine.getWidth() - 20, 80, lines, null);
        super.draw(g);
    }
}
