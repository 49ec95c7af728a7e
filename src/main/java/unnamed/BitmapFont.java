/*
 * Measures, wraps and draws text with bitmap fonts, each cut from one image by a per-glyph
 * rectangle table read from a data stream. Class initialization runs cinitclone, which decodes
 * each font's name, image name and data file name from a string pool and builds the fonts held in
 * the static fields. The constructor reads the table and then calls load, which substitutes a
 * one-glyph blank font when the image or table is missing. The instance methods map each character
 * to a glyph index, take its rectangle and advance by its width plus the spacing. Most static
 * helpers return a field, or forward to another class, only when a guard call passes a fixed
 * comparison, and otherwise return null or 0; several chain two or three guards.
 */
package unnamed;

import java.io.DataInputStream;

import javax.microedition.lcdui.Image;

import unnamed.BitUtil;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

/**
 * Its constructor is private and is called only from cinitclone, once per static font field, so
 * the twenty fonts are fixed when the class is initialized.
 */
public final class BitmapFont {
    /**
     * The font fields below are assigned by cinitclone during class initialization and set back to
     * null by clears. Code that reads them after clears gets null until cinitclone runs again.
     */
    public static
    BitmapFont fontMain;
    public static
    BitmapFont fontBody;
    public static
    BitmapFont fontSmall;
    public static
    BitmapFont fontLarge;
    public static
    BitmapFont fontBold;
    public static
    BitmapFont fontItalic;
    public static
    BitmapFont fontMono;
    public static
    BitmapFont fontHeader;
    public static
    BitmapFont fontFooter;
    public static
    BitmapFont fontCaption;
    public static
    BitmapFont fontLabel;
    public static
    BitmapFont fontHint;
    public static
    BitmapFont fontError;
    public static
    BitmapFont fontMenu;
    public static
    BitmapFont fontButton;
    public static
    BitmapFont fontTooltip;
    public static
    BitmapFont fontDialog;
    public static
    BitmapFont fontStatus;
    public static
    BitmapFont fontNote;
    /**
     * A short table assigned at the start of cinitclone, before any font is built. It is cleared
     * by clears and read by getGlyphCodes, which returns the array itself rather than a copy.
     */
    private static
    short[] glyphCodes;
    public static
    BitmapFont fontTitleBar;

    /**
     * Decoded from the string pool at the start of cinitclone, before any font exists, and read
     * through getDefaultString.
     */
    private static
    String defaultString;
    /**
     * The second constructor argument, which load passes on to the image loader.
     */
    private
    String imageName;
    /**
     * Pixels added after every glyph's width when text is measured or the draw cursor advances. It
     * may be negative: the button font is built with -1, so a glyph 6 pixels wide advances the
     * cursor by 5.
     */
    private
    int spacing;
    /**
     * The fourth value of the last table entry read, or 7 when load substitutes the fallback
     * glyph. An empty table leaves it at 0.
     */
    private
    int height;
    /**
     * Set by load and set to null by unload. The draw methods reach it through imageOfGuarded
     * rather than reading it directly.
     */
    private
    Image image;
    private
    String name;
    /**
     * Indexed by glyph number, and row 0 also serves characters that have no code in the lookup.
     * After load this is never null, because a missing table is replaced with the single fallback
     * row.
     */
    private
    int[][] glyphTable;

    /**
     * Builds a font in two stages: it records the name, spacing and image name and registers the
     * instance with Board, then reads the glyph table and loads the image. If the first stage
     * throws, the error is logged and the constructor returns before any reading, so image and
     * glyphTable stay null.
     */
    private
    BitmapFont(String name, String filename, String datafile, int spacing) {
        try {
            this.name = name;
            this.spacing = spacing;
            this.imageName = filename;
            // Registration happens before the data file is opened, so Board holds the instance
            // even when reading the table later fails.
            Board.register(this);
        } catch (Exception e) {
            Engine.logError(e);
            return;
        }

        // Each glyph entry holds source x, source y, width and height in the font image.
        // The stream is only closed when opening or reading it failed.
        DataInputStream stream = null;
        // Any exception from opening or reading is swallowed by the empty handler. If it happens
        // before the table is allocated, glyphTable stays null, and load then substitutes the
        // fallback glyph.
        try {
            // The stream is opened from a value fetched by BitUtil.fetchLiteralH for this font
            // together with the data file name. The first unsigned value read is the glyph count.
            stream = new DataInputStream(Engine.openStream(BitUtil.fetchLiteralH(this), datafile));
            // A count of 0 makes an empty, non-null table, which load keeps as long as the image
            // loads.
            glyphTable = new int[Engine.readUnsigned(stream)][];
            // The loop reaches the table through ValueAccessors.glyphTableOf on every access, not
            // through the field, so each row is stored into whatever array that accessor returns.
            for (int i = 0; i < ValueAccessors.glyphTableOf(this).length; i++) {
                ValueAccessors.glyphTableOf(this)[i] = new int[4];
                ValueAccessors.glyphTableOf(this)[i][0] = Engine.readUnsigned(stream);
                ValueAccessors.glyphTableOf(this)[i][1] = Engine.readUnsigned(stream);
                ValueAccessors.glyphTableOf(this)[i][2] = Engine.readUnsigned(stream);
                ValueAccessors.glyphTableOf(this)[i][3] = Engine.readUnsigned(stream);
                // This value is overwritten on every pass, so only the last entry sets the font
                // height. For example, entries with heights 9, 9 and 11 leave height at 11.
                height = ValueAccessors.glyphTableOf(this)[i][3];
            }
            // On success the method returns here, so the close below runs only after a failed open
            // or read. The image is loaded either way, once the table is known.
            return;
        } catch (Exception e) {
        } finally {
            // Because load sits in the finally block, it runs before the successful return takes
            // effect. On a failure it runs before control drops through to the close below.
            load();
        }
        try {
            // A failure while closing goes through GuardedAccessors2.closeQuietly and is only
            // logged. It never escapes the constructor.
            GuardedAccessors2.closeQuietly(stream);
        } catch (Exception e) {
            Engine.logError(e);
        }
    }

    /**
     * Sums, for each character, its glyph width plus the spacing, including after the last
     * character. Example: for "ab" with glyph widths 5 and 4 and spacing 1, the result is
     * (5+1)+(4+1) = 11.
     */
    public final int stringWidth(String s1) {
        int width = 0;
        for (int i2 = 0;
             i2 < BitUtil.lengthOf(s1);
             i2++) {
            // The glyph index is the character's position in the code table returned by
            // Board.glyphCodesOf. A result of -1 means no match.
            int i3 = ValueAccessors.indexOfCode(
                Board.glyphCodesOf(this),
                GameState.charAt(s1, i2)
            );
            int i4 = i3;
            // A character with no matching code is measured as glyph 0, the same fallback that
            // drawString uses, so measured and drawn widths agree for unknown characters.
            if (i3 == -1) {
                i4 = 0;
            }
            width += ValueAccessors.glyphTableOf(this)[i4][2] + BitUtil.spacingOf(this);
        }
        return width;
    }

    /**
     * Forwards to drawRegion only when Engine.renderGuard() is positive; otherwise nothing is
     * drawn. The casts happen only on the forwarding path, so a wrong argument type throws only
     * then.
     */
    public static void drawRegionChecked(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        if (Engine.renderGuard() > 0) {
            drawRegion((ScaledGraphics) graphics, (Image) image, srcX, srcY, width, height, transform, x, y, anchor);
        }
    }

    /**
     * Needs GuardedAccessors2.accessGuard() to be negative, and then imageNameOf's own guard to
     * pass. If either fails the result is null, so callers must handle null.
     */
    public static String imageNameOfChecked(Object font) {
        String text;
        if (GuardedAccessors2.accessGuard() < 0) {
            text = imageNameOf((BitmapFont) font);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * A non-null name needs Engine.accessGuard() to be positive and the
     * GuardedAccessors.fieldGuard() check inside nameOf to be non-negative.
     */
    public static String nameOfChecked(Object font) {
        String text;
        if (Engine.accessGuard() > 0) {
            text = nameOf((BitmapFont) font);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Returns the field when Engine.fieldGuard() is at most 0. The fallback of 0 can't be told
     * apart from a real spacing of 0, so a failed guard makes text measure as if glyphs touched.
     */
    public static int spacingOf(Object font) {
        int value;
        if (Engine.fieldGuard() <= 0) {
            value = ((BitmapFont) font).spacing;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Returns main.Resources.loadImage(name) only when ValueAccessors.renderGuard() is positive.
     * The null returned otherwise reaches load as a missing image and triggers the blank fallback
     * font.
     */
    public static Image loadImage(Object name) {
        Image loaded;
        if (ValueAccessors.renderGuard() > 0) {
            loaded = main.Resources.loadImage((String) name);
        } else {
            loaded = null;
        }
        return loaded;
    }

    /**
     * Returns the field when Board.fieldGuard() is positive, and 0 otherwise.
     */
    public static int heightOf(Object font) {
        int value;
        if (Board.fieldGuard() > 0) {
            value = ((BitmapFont) font).height;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Forwards to GuardedAccessors.decodeString when Board.codecGuard() is negative, and returns
     * null otherwise. The pool must be a short array, or the cast throws on the forwarding path.
     */
    public static String guardedDecodeString(Object pool, int start, int length, int key) {
        String text;
        if (Board.codecGuard() < 0) {
            text = GuardedAccessors.decodeString((short[]) pool, start, length, key);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Forwards to GuardedAccessors.decodeLiteral when Engine.codecGuard() is at most 0, and
     * returns null otherwise.
     */
    public static String guardedDecodeLiteral(Object pool, int start, int length, int key) {
        String text;
        if (Engine.codecGuard() <= 0) {
            text = GuardedAccessors.decodeLiteral((short[]) pool, start, length, key);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Forwards to GuardedAccessors2.decodeLiteral when Engine.accessGuard() is positive, and
     * returns null otherwise.
     */
    public static String accessorDecodeLiteral(Object pool, int start, int length, int key) {
        String text;
        if (Engine.accessGuard() > 0) {
            text = GuardedAccessors2.decodeLiteral((short[]) pool, start, length, key);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Forwards to GameState.decodeConstant when Engine.stateGuard() is negative, and returns null
     * otherwise.
     */
    public static String stateDecodeConstant(Object pool, int start, int length, int key) {
        String text;
        if (Engine.stateGuard() < 0) {
            text = GameState.decodeConstant((short[]) pool, start, length, key);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Returns the field only when GuardedAccessors2.fieldGuard() is exactly 0; any other value
     * gives null.
     */
    public static String imageNameOf(Object font) {
        String text;
        if (GuardedAccessors2.fieldGuard() == 0) {
            text = ((BitmapFont) font).imageName;
        } else {
            text = null;
        }
        return text;
    }

    /**
     * The draw methods get their image through a chain of three guards: Engine.fieldGuard() at
     * most 0 here, Engine.stateGuard() positive in imageOfChecked, and BitUtil.renderGuard()
     * non-negative in imageOf. The image comes back only when all three pass, and null otherwise.
     */
    public static Image imageOfGuarded(Object font) {
        Image result;
        if (Engine.fieldGuard() <= 0) {
            result = imageOfChecked(font);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Needs GuardedAccessors2.accessGuard() at most 0 here and Engine.fieldGuard() at most 0
     * inside getDefaultString. Otherwise it returns null.
     */
    public static String getDefaultStringChecked() {
        String text;
        if (GuardedAccessors2.accessGuard() <= 0) {
            text = getDefaultString();
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Forwards to Board.decodeLiteral when Engine.codecGuard() is negative, and returns null
     * otherwise.
     */
    public static String boardDecodeLiteral(Object pool, int start, int length, int key) {
        String text;
        if (Engine.codecGuard() < 0) {
            text = Board.decodeLiteral((short[]) pool, start, length, key);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Returns the instance's own table, not a copy, when Engine.stateGuard() and, inside
     * glyphTableOf, Engine.fieldGuard() are both negative. Otherwise it returns null.
     */
    public static int[][] glyphTableOfChecked(Object font) {
        int[][] table;
        if (Engine.stateGuard() < 0) {
            table = glyphTableOf((BitmapFont) font);
        } else {
            table = null;
        }
        return table;
    }

    /**
     * A non-null result needs Engine.accessGuard() positive and, inside getGlyphCodes,
     * Engine.fieldGuard() at most 0. The array returned is the shared static one, so writing to it
     * changes it for every caller.
     */
    public static short[] getGlyphCodesChecked() {
        short[] codes;
        if (Engine.accessGuard() > 0) {
            codes = getGlyphCodes();
        } else {
            codes = null;
        }
        return codes;
    }

    public static Image loadImageChecked(Object name) {
        Image loaded;
        if (Engine.codecGuard() <= 0) {
            loaded = loadImage((String) name);
        } else {
            loaded = null;
        }
        return loaded;
    }

    /**
     * Returns null both when the guard fails and when the table is unset, such as after clears.
     */
    public static short[] getGlyphCodes() {
        short[] codes;
        if (Engine.fieldGuard() <= 0) {
            codes = glyphCodes;
        } else {
            codes = null;
        }
        return codes;
    }

    /**
     * Forwards to Board.toInt when GuardedAccessors2.accessGuard() is negative, and returns 0
     * otherwise.
     */
    public static int boardToInt(Object value) {
        int result;
        if (GuardedAccessors2.accessGuard() < 0) {
            result = Board.toInt(value);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * This is the path load uses. It needs BitUtil.renderGuard() non-negative here,
     * Engine.codecGuard() at most 0 in loadImageChecked, and ValueAccessors.renderGuard() positive
     * in loadImage. A null from any of the three leads load to install the blank fallback font.
     */
    public static Image loadImageGuarded(Object name) {
        Image loaded;
        if (BitUtil.renderGuard() >= 0) {
            loaded = loadImageChecked(name);
        } else {
            loaded = null;
        }
        return loaded;
    }

    /**
     * Returns the field, not a copy, when Engine.fieldGuard() is negative, and null otherwise.
     */
    public static int[][] glyphTableOf(Object font) {
        int[][] table;
        if (Engine.fieldGuard() < 0) {
            table = ((BitmapFont) font).glyphTable;
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Returns the field when GuardedAccessors.fieldGuard() is non-negative, and null otherwise.
     */
    public static String nameOf(Object font) {
        String text;
        if (GuardedAccessors.fieldGuard() >= 0) {
            text = ((BitmapFont) font).name;
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Returns the static string when Engine.fieldGuard() is at most 0. It also returns null after
     * clears.
     */
    public static String getDefaultString() {
        String text;
        if (Engine.fieldGuard() <= 0) {
            text = defaultString;
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Reaches imageOf only when Engine.stateGuard() is positive, and returns null otherwise.
     */
    public static Image imageOfChecked(Object font) {
        Image result;
        if (Engine.stateGuard() > 0) {
            result = imageOf((BitmapFont) font);
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Needs Engine.codecGuard() negative here and Board.fieldGuard() positive inside heightOf.
     * Otherwise the result is 0.
     */
    public static int heightOfChecked(Object font) {
        int value;
        if (Engine.codecGuard() < 0) {
            value = heightOf((BitmapFont) font);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Hands every argument unchanged to ScaledGraphics.drawScaledRegion when
     * ValueAccessors.renderGuard() is non-negative; otherwise nothing is drawn.
     */
    public static void drawRegion(Object graphics, Object image, int srcX, int srcY, int width, int height,
            int transform, int x, int y, int anchor) {
        if (ValueAccessors.renderGuard() >= 0) {
            ((ScaledGraphics) graphics).drawScaledRegion((Image) image, srcX, srcY, width, height, transform, x, y, anchor);
        }
    }

    /**
     * Returns the field when BitUtil.renderGuard() is non-negative. It is also null after unload.
     */
    public static Image imageOf(Object font) {
        Image result;
        if (BitUtil.renderGuard() >= 0) {
            result = ((BitmapFont) font).image;
        } else {
            result = null;
        }
        return result;
    }

    /**
     * Forwards to Board.decodeConstant when Engine.stateGuard() is at most 0, and returns null
     * otherwise.
     */
    public static String boardDecodeConstant(Object pool, int start, int length, int key) {
        String text;
        if (Engine.stateGuard() <= 0) {
            text = Board.decodeConstant((short[]) pool, start, length, key);
        } else {
            text = null;
        }
        return text;
    }

    /**
     * Needs GuardedAccessors2.accessGuard() negative here and Engine.fieldGuard() at most 0 inside
     * spacingOf. Otherwise it returns 0.
     */
    public static int spacingOfChecked(Object font) {
        int value;
        if (GuardedAccessors2.accessGuard() < 0) {
            value = spacingOf((BitmapFont) font);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Forwards to GuardedAccessors.decodeConstant when Engine.codecGuard() is negative, and
     * returns null otherwise.
     */
    public static String guardedDecodeConstant(Object pool, int start, int length, int key) {
        String text;
        if (Engine.codecGuard() < 0) {
            text = GuardedAccessors.decodeConstant((short[]) pool, start, length, key);
        } else {
            text = null;
        }
        return text;
    }

    // Splits the text into lines no wider than maxWidth, breaking at the last space where possible.
    public final SyncVector wrapLines(String text, int maxWidth) {
        SyncVector lines = new SyncVector();
        String line = ValueAccessors.emptyString();
        int index;
        // Each branch sets index to the last position it consumed and the loop resumes at index +
        // 1. After a wrap, pos is moved back so that characters pushed off the full line are read
        // again into the next one.
        for (int pos = 0; pos < BitUtil.lengthOf(text); pos = index + 1) {
            // A newline adds the current line even when nothing was appended since the previous
            // break. The next line then starts afresh from ValueAccessors.emptyString().
            if (GameState.charAt(text, pos) == '\n') {
                GameState.addLine(lines, line);
                line = ValueAccessors.emptyString();
                index = pos;
            } else {
                String candidate = BitUtil.bufferToString(ValueAccessors.appendChar(
                        new StringBuffer(Engine.stringValueOf(line)), GameState.charAt(text, pos)));
                // Width is measured through GuardedAccessors.widthOf on the line with the new
                // character added. The break happens only when that addition pushes the line past
                // maxWidth, so a line that exactly equals maxWidth is kept.
                if (GuardedAccessors.widthOf(this, candidate) > maxWidth) {
                    int cut;
                    // Scans backward from the last character for a space; cut ends at -1 when
                    // there is none.
                    for (cut = BitUtil.lengthOf(candidate) - 1; cut >= 0
                            && GameState.charAt(candidate, cut) != ' '; cut--) {}
                    int end = cut;
                    // With no space in the candidate, the cut falls just before the character that
                    // made the line too wide, and that character starts the next line.
                    if (cut < 0) {
                        // The lower bound of 1 keeps progress when one character alone is wider
                        // than maxWidth. With a one-character candidate, end is 1, so that
                        // character becomes its own line and pos stays put. An end of 0 would move
                        // pos back one place and reread the same character forever.
                        end = Math.max(1, BitUtil.lengthOf(candidate) - 1);
                    }
                    GameState.addLine(lines, GuardedAccessors2.substring(candidate, 0, end));
                    // Example: for "ab cd", suppose "ab c" at pos 3 is the first candidate too
                    // wide. Then cut = 2 and end = 2, "ab" is added, and pos becomes 3 - (4 - 2) +
                    // 1 = 2. The loop resumes at 3, so the space at the break is dropped.
                    pos = pos - (BitUtil.lengthOf(candidate) - end) + (cut < 0 ? 0 : 1);
                    candidate = ValueAccessors.emptyString();
                }
                index = pos;
                line = candidate;
                // The final piece is added only when the last character goes through this branch.
                // Text ending in a newline was already flushed above, and a final piece whose
                // trimmed form equals ValueAccessors.emptyString() is not added.
                if (pos == BitUtil.lengthOf(text) - 1) {
                    if (!Board.equalsObject(GameState.trim(candidate), ValueAccessors.emptyString())) {
                        GameState.addLine(lines, candidate);
                    }
                }
            }
        }
        return lines;
    }

    /**
     * Loads the image (the constructor runs this once the table is read). Where the data file or
     * the image can't be read, a blank 5 x 7 glyph 0, which every character falls back to, and a
     * blank image of its size stand in, so text is measured, wrapped and drawn (blank).
     */
    public final void load() {
        // The image name comes through Engine.imageNameOf(this) rather than the imageName field.
        image = loadImageGuarded(Engine.imageNameOf(this));
        // A table that was read correctly is still replaced when only the image is missing,
        // because its rectangles refer to that image. This keeps width, height and the blank image
        // consistent with each other.
        if (image == null || glyphTable == null) {
            glyphTable = new int[][] {{0, 0, 5, 7}};
            height = 7;
            image = main.App.blankImage(5, 7);
        }
    }

    /**
     * With align 0, x is the left edge; with 1, x moves left by the full width; with any other
     * value, it moves left by half the width, rounded down by the shift. Example: for width 41, x
     * = 100 and align 2, drawing starts at 100 - 20 = 80.
     */
    public final void drawString(ScaledGraphics graphics, String text, int x, int y, int align) {
        int length = BitUtil.lengthOf(text);
        if (align != 0) {
            if (align == 1) {
                x -= GuardedAccessors.widthOf(this, text);
            } else {
                x -= GuardedAccessors.widthOf(this, text) >> 1;
            }
        }
        int cursor = x;
        for (int k = 0; k < length; k++) {
            // The lookup is the same as in stringWidth, and an unmatched character falls back to
            // glyph 0.
            int glyph = ValueAccessors.indexOfCode(Board.glyphCodesOf(this), GameState.charAt(text, k));
            if (glyph == -1) {
                glyph = 0;
            }
            if (glyph >= 0) {
                // Transform 0 draws the region unrotated. Anchor 20 has the value of Graphics.TOP
                // | Graphics.LEFT, so cursor and y mark the glyph's top-left corner.
                GuardedAccessors2.drawRegion(graphics, imageOfGuarded(this), ValueAccessors.glyphTableOf(this)[glyph][0],
                        ValueAccessors.glyphTableOf(this)[glyph][1], ValueAccessors.glyphTableOf(this)[glyph][2],
                        ValueAccessors.glyphTableOf(this)[glyph][3], 0, cursor, y, 20);
            }
            // The cursor advances by glyph width plus spacing exactly as stringWidth adds it, so a
            // string drawn with align 1 ends at the original x.
            cursor += ValueAccessors.glyphTableOf(this)[glyph][2] + BitUtil.spacingOf(this);
        }
    }

    // Draws each glyph from the outline font's image one pixel right and one pixel down, then this font on top.
    public final void drawStringShadowed(ScaledGraphics graphics, String text, int x, int y, int align,
            BitmapFont outline) {
        // Alignment uses this font's width only; the outline font plays no part in measuring.
        int length = BitUtil.lengthOf(text);
        if (align != 0) {
            if (align == 1) {
                x -= GuardedAccessors.widthOf(this, text);
            } else {
                x -= GuardedAccessors.widthOf(this, text) >> 1;
            }
        }
        int cursor = x;
        for (int k = 0; k < length; k++) {
            int glyph = ValueAccessors.indexOfCode(Board.glyphCodesOf(this), GameState.charAt(text, k));
            if (glyph == -1) {
                glyph = 0;
            }
            if (glyph >= 0) {
                // The shadow rectangles come from this font's table but are cut from the outline
                // font's image, so the two images need matching glyph layouts for the shadow to
                // line up.
                GuardedAccessors2.drawRegion(graphics, imageOfGuarded(outline), ValueAccessors.glyphTableOf(this)[glyph][0],
                        ValueAccessors.glyphTableOf(this)[glyph][1], ValueAccessors.glyphTableOf(this)[glyph][2],
                        ValueAccessors.glyphTableOf(this)[glyph][3], 0, cursor + 1, y, 20);
                GuardedAccessors2.drawRegion(graphics, imageOfGuarded(outline), ValueAccessors.glyphTableOf(this)[glyph][0],
                        ValueAccessors.glyphTableOf(this)[glyph][1], ValueAccessors.glyphTableOf(this)[glyph][2],
                        ValueAccessors.glyphTableOf(this)[glyph][3], 0, cursor, y + 1, 20);
                GuardedAccessors2.drawRegion(graphics, imageOfGuarded(this), ValueAccessors.glyphTableOf(this)[glyph][0],
                        ValueAccessors.glyphTableOf(this)[glyph][1], ValueAccessors.glyphTableOf(this)[glyph][2],
                        ValueAccessors.glyphTableOf(this)[glyph][3], 0, cursor, y, 20);
            }
            // The one-pixel shadow offsets are not counted in the advance, so the shadow of the
            // last glyph reaches one pixel past the measured width.
            cursor += ValueAccessors.glyphTableOf(this)[glyph][2] + BitUtil.spacingOf(this);
        }
    }

    /**
     * Only the image is dropped. The table, height and spacing stay, so measuring and wrapping
     * keep working, while drawing hands a null image to drawRegion until load fetches the image
     * again.
     */
    public final void unload() {
        image = null;
    }

    /**
     * Copies the lines that Engine.wrapLines builds for this font into an array, in order, one
     * element per line, passing each one through GuardedAccessors.asString.
     */
    public final String[] wrapText(String text, int maxWidth) {
        SyncVector lines = Engine.wrapLines(this, text, maxWidth);
        String[] result = new String[GameState.sizeOf(lines)];
        for (int k = 0; k < GameState.sizeOf(lines); k++) {
            result[k] = GuardedAccessors.asString(BitUtil.elementAt(lines, k));
        }
        return result;
    }

    /**
     * The height comes through GuardedAccessors2.heightOf rather than the field.
     */
    public final int lineHeight() {
        return GuardedAccessors2.heightOf(this);
    }

    /**
     * Resets every static font together with the code table and the default string. Every font
     * field is then null, the code and default-string getters return null, and running cinitclone
     * again rebuilds all of them.
     */
    public static void clears() {
        fontMain = null;
        fontBody = null;
        fontSmall = null;
        fontLarge = null;
        fontBold = null;
        fontItalic = null;
        fontMono = null;
        fontHeader = null;
        fontFooter = null;
        fontCaption = null;
        fontLabel = null;
        fontHint = null;
        fontError = null;
        fontMenu = null;
        fontButton = null;
        fontTooltip = null;
        fontDialog = null;
        fontStatus = null;
        fontNote = null;
        glyphCodes = null;
        fontTitleBar = null;
        defaultString = null;
    }

    static {
        // The registration call comes before cinitclone, and both run once when the class is first
        // initialized. Any code that reads a font field triggers that initialization first.
        Static.regClass(27);
        cinitclone();
    }

    // Fills the encoded string pool, decodes the resource names from it and creates the fonts.
    public static void cinitclone() {
        // This table is assigned before defaultString and before the fonts, so it is already set
        // when the first constructor runs.
        glyphCodes = new short[]{1200, 1184, 1185, 1186, 1187, 1188, 1189, 1190, 1191, 1192, 1193, 1211, 1213, 1210, 1197,
                1207, 1231, 1199, 1214, 1212, 1196, 1198, 1215, 1227, 1229, 1259, 1261, 1201, 1232, 1203, 1204, 1205,
                1230, 1206, 1210, 1208, 1209, 1194, 1265, 1137, 1136, 6707, 1139, 6705, 1138, 6709, 6711, 6713, 6715,
                6717, 1427, 6719, 6689, 6691, 6693, 6695, 1266, 1267, 1268, 1409, 1269, 1145, 1144, 6699, 6701, 6697,
                1146, 6703, 6737, 6739, 6741, 6743, 1270, 1271, 1272, 1273, 1149, 1148, 6745, 1465, 6747, 1274, 1275,
                1276, 1277, 1278, 1279, 1123, 1122, 6751, 1125, 6749, 1124, 6721, 6723, 6725, 6727, 6729, 1329, 6731,
                6733, 6735, 6769, 6771, 1248, 1249, 1250, 1251, 1252, 1253, 1130, 1129, 6775, 1529, 6773, 1312, 6777,
                6779, 6781, 6783, 6753, 1254, 1256, 1257, 1133, 6755, 6759, 6761, 6757, 1258, 1255, 1233, 1105, 1104,
                6706, 1107, 6704, 1426, 6688, 6718, 6690, 6692, 6694, 1106, 6708, 6710, 6712, 6714, 6716, 1234, 1235,
                1236, 1408, 1237, 1113, 1112, 6698, 6700, 6696, 1114, 6702, 6736, 6738, 6740, 6742, 1238, 1239, 1240,
                1241, 1117, 1116, 6744, 1464, 6746, 1242, 1243, 1244, 1245, 1246, 1247, 1091, 1090, 6750, 1093, 6748,
                1092, 6720, 6722, 6724, 6726, 6728, 1328, 6730, 6732, 6734, 6768, 6770, 1216, 1217, 1218, 1219, 1220,
                1221, 1098, 1097, 6774, 1528, 6772, 1343, 6776, 6778, 6780, 6782, 6752, 1222, 1224, 1225, 1101, 6754,
                6758, 6760, 6756, 1226, 1223, 3039, 2966, 2975, 2974, 2948, 3039, 2948, 2961, 2968, 2975, 2973, 2961,
                2991, 3015, 2962, 2991, 2946, 2965, 2964, 3038, 2944, 2974, 2967, 2208, 2281, 2272, 2273, 2299, 2208,
                2299, 2286, 2279, 2272, 2274, 2286, 2256, 2232, 2285, 942, 999, 1006, 1007, 1013, 942, 1013, 992, 1001,
                1006, 1004, 992, 990, 950, 995, 990, 995, 1005, 1012, 996, 943, 1009, 1007, 998, 739, 682, 675, 674,
                696, 739, 696, 685, 676, 675, 673, 685, 659, 763, 686, 3002, 3059, 3066, 3067, 3041, 3002, 3041, 3060,
                3069, 3066, 3064, 3060, 3018, 2978, 3063, 3018, 3045, 3040, 3047, 3045, 3065, 3056, 3003, 3045, 3067,
                3058, 1789, 1716, 1725, 1724, 1702, 1789, 1702, 1715, 1722, 1725, 1727, 1715, 1677, 1765, 1712, 1583,
                1638, 1647, 1646, 1652, 1583, 1652, 1633, 1640, 1647, 1645, 1633, 1631, 1591, 1634, 1631, 1657, 1637,
                1644, 1644, 1647, 1655, 1582, 1648, 1646, 1639, 626, 571, 562, 563, 553, 626, 553, 572, 565, 562, 560,
                572, 514, 618, 575, 2009, 1936, 1945, 1944, 1922, 2009, 1922, 1943, 1950, 1945, 1947, 1943, 1961, 1985,
                1940, 1961, 1921, 1950, 1951, 1922, 1939, 2008, 1926, 1944, 1937, 1774, 1703, 1710, 1711, 1717, 1774,
                1717, 1696, 1705, 1710, 1708, 1696, 1694, 1782, 1699, 3122, 3195, 3186, 3187, 3177, 3122, 3177, 3196,
                3189, 3186, 3184, 3196, 3138, 3114, 3199, 3138, 3194, 3183, 3192, 3192, 3187, 3123, 3181, 3187, 3194,
                1165, 1220, 1229, 1228, 1238, 1165, 1238, 1219, 1226, 1229, 1231, 1219, 1277, 1173, 1216, 1450, 1507,
                1514, 1515, 1521, 1450, 1521, 1508, 1517, 1514, 1512, 1508, 1498, 1458, 1451, 1525, 1515, 1506, 929,
                1000, 993, 992, 1018, 929, 1018, 1007, 998, 993, 995, 1007, 977, 953, 454, 399, 390, 391, 413, 454, 413,
                392, 385, 390, 388, 392, 438, 478, 438, 395, 389, 412, 396, 472, 455, 409, 391, 398, 3166, 3095, 3102,
                3103, 3077, 3166, 3077, 3088, 3097, 3102, 3100, 3088, 3118, 3142, 2674, 2619, 2610, 2611, 2601, 2674,
                2601, 2620, 2613, 2610, 2608, 2620, 2562, 2666, 2562, 2602, 2613, 2612, 2601, 2616, 2675, 2605, 2611,
                2618, 2778, 2707, 2714, 2715, 2689, 2778, 2689, 2708, 2717, 2714, 2712, 2708, 2730, 2754, 1784, 1713,
                1720, 1721, 1699, 1784, 1699, 1718, 1727, 1720, 1722, 1718, 1672, 1760, 1672, 1710, 1714, 1723, 1723,
                1720, 1696, 1785, 1703, 1721, 1712, 2225, 2296, 2289, 2288, 2282, 2225, 2282, 2303, 2294, 2289, 2291,
                2303, 2241, 2217, 1760, 1705, 1696, 1697, 1723, 1760, 1723, 1710, 1703, 1696, 1698, 1710, 1680, 1784,
                1680, 1704, 1725, 1706, 1718, 1761, 1727, 1697, 1704, 2640, 2585, 2576, 2577, 2571, 2640, 2571, 2590,
                2583, 2576, 2578, 2590, 2592, 2632, 1739, 1666, 1675, 1674, 1680, 1739, 1680, 1669, 1676, 1675, 1673,
                1669, 1723, 1747, 1723, 1686, 1665, 1664, 1738, 1684, 1674, 1667, 1598, 1655, 1662, 1663, 1637, 1598,
                1637, 1648, 1657, 1662, 1660, 1648, 1614, 1574, 403, 474, 467, 466, 456, 403, 456, 477, 468, 467, 465,
                477, 483, 395, 483, 478, 464, 457, 473, 402, 460, 466, 475, 1119, 1046, 1055, 1054, 1028, 1119, 1028,
                1041, 1048, 1055, 1053, 1041, 1071, 1095, 717, 644, 653, 652, 662, 717, 662, 643, 650, 653, 655, 643,
                701, 725, 701, 645, 656, 647, 647, 652, 716, 658, 652, 645, 2787, 2730, 2723, 2722, 2744, 2787, 2744,
                2733, 2724, 2723, 2721, 2733, 2707, 2811, 3245, 3300, 3309, 3308, 3318, 3245, 3318, 3299, 3306, 3309,
                3311, 3299, 3293, 3258, 3296, 3244, 3314, 3308, 3301, 3183, 3110, 3119, 3118, 3124, 3183, 3124, 3105,
                3112, 3119, 3117, 3105, 3103, 3192, 3106, 2843, 2827, 2826, 2825, 2824, 2831, 2830, 2829, 2828, 2819,
                2818, 2832, 2838, 495, 422, 431, 430, 436, 495, 430, 437, 429, 418, 421, 434, 415, 441, 421, 428, 428,
                431, 439, 494, 432, 430, 423, 1322, 1379, 1386, 1387, 1393, 1322, 1387, 1392, 1384, 1383, 1376, 1399,
                1005, 1021, 1020, 1023, 1022, 1017, 1016, 1019, 1018, 1013, 1012, 998, 992, 2265, 2192, 2201, 2200,
                2178, 2265, 2200, 2179, 2203, 2196, 2195, 2180, 2217, 2180, 2195, 2194, 2264, 2182, 2200, 2193, 1327,
                1382, 1391, 1390, 1396, 1327, 1390, 1397, 1389, 1378, 1381, 1394, 2796, 2812, 2813, 2814, 2815, 2808,
                2809, 2810, 2811, 2804, 2805, 2791, 2785, 488, 417, 424, 425, 435, 488, 425, 434, 426, 421, 418, 437,
                408, 416, 437, 418, 418, 425, 489, 439, 425, 416, 3156, 3101, 3092, 3093, 3087, 3156, 3093, 3086, 3094,
                3097, 3102, 3081, 2838, 2822, 2823, 2820, 2821, 2818, 2819, 2816, 2817, 2830, 2831, 2845, 2843, 2753,
                2696, 2689, 2688, 2714, 2753, 2688, 2715, 2691, 2700, 2699, 2716, 2737, 2713, 2694, 2695, 2714, 2699,
                2752, 2718, 2688, 2697, 2603, 2658, 2667, 2666, 2672, 2603, 2666, 2673, 2665, 2662, 2657, 2678, 2988,
                3004, 3005, 3006, 3007, 3000, 3001, 3002, 3003, 2996, 2997, 2983, 2977, 448, 393, 384, 385, 411, 448,
                385, 410, 386, 397, 394, 413, 432, 384, 413, 398, 385, 392, 394, 449, 415, 385, 392, 2048, 2121, 2112,
                2113, 2139, 2048, 2113, 2138, 2114, 2125, 2122, 2141};
        // Each decode gets a fresh pool from Engine.stringPool(). Its start, length and key are
        // each recovered by XORing a constant with a value passed through GameState.unmask.
        short[] defaultPool = Engine.stringPool();
        int defaultSeed = GameState.unmask(BitUtil.defaultStringKey());
        defaultString = GuardedAccessors2.decodeString(defaultPool,
                0x1ac200 ^ GameState.unmask(BitUtil.defaultStringStart()),
                0x1ac989 ^ GameState.unmask(Board.defaultStringLength()), defaultSeed ^ 0x1ab93d);

        // The first fifteen fonts take their name from Board.fontName(); only the last five decode
        // their own names.
        String mainName = Board.fontName();
        short[] mainImagePool = Engine.stringPool();
        int mainImageSeed = GameState.unmask(Board.mainImageKey());
        String mainImage = GuardedAccessors2.decodeString(mainImagePool,
                0x1aae22 ^ GameState.unmask(BitUtil.mainImageStart()),
                0x1ac610 ^ GameState.unmask(BitUtil.mainImageLength()), mainImageSeed ^ 0x1abd12);
        short[] mainDataPool = Engine.stringPool();
        int mainDataSeed = GameState.unmask(Board.mainDataKey());
        // The image name is decoded before the constructor call and the data name as its argument,
        // because the constructor reads the data file at once and then load reads the image.
        fontMain = new BitmapFont(mainName, mainImage,
                GuardedAccessors2.decodeString(mainDataPool,
                0x1aa72c ^ GameState.unmask(Board.mainDataStart()),
                0x1ac22c ^ GameState.unmask(GuardedAccessors.mainDataLength()), mainDataSeed ^ 0x1aa609), 0);

        String bodyName = Board.fontName();
        short[] bodyImagePool = Engine.stringPool();
        int bodyImageSeed = GameState.unmask(BitUtil.bodyImageKey());
        String bodyImage = GameState.decodeString(bodyImagePool,
                0xdd01 ^ GameState.unmask(Board.bodyImageStart()),
                0x1aa77c ^ GameState.unmask(BitUtil.bodyImageLength()), bodyImageSeed ^ 0x1ac627);
        short[] bodyDataPool = Engine.stringPool();
        int bodyDataSeed = GameState.unmask(BitUtil.bodyDataKey());
        // Each font uses the same three-part pattern of name, image name and data name, but the
        // decoder class varies from font to font, with GameState, ValueAccessors, Board, BitUtil
        // and GuardedAccessors2 all appearing.
        fontBody = new BitmapFont(bodyName, bodyImage,
                GameState.decodeLiteral(bodyDataPool,
                0x1ab7c1 ^ GameState.unmask(ValueAccessors.bodyDataStart()),
                0x1aae8b ^ GameState.unmask(BitUtil.bodyDataLength()), bodyDataSeed ^ 0x1ab008), 0);

        String smallName = Board.fontName();
        short[] smallImagePool = Engine.stringPool();
        int smallImageSeed = GameState.unmask(Engine.smallImageKey());
        String smallImage = ValueAccessors.decodeString(smallImagePool,
                0x1ab793 ^ GameState.unmask(BitUtil.smallImageStart()),
                0x1ab338 ^ GameState.unmask(GuardedAccessors2.smallImageLength()), smallImageSeed ^ 0x1ac2d2);
        short[] smallDataPool = Engine.stringPool();
        int smallDataSeed = GameState.unmask(GuardedAccessors2.smallDataKey());
        fontSmall = new BitmapFont(smallName, smallImage,
                ValueAccessors.decodeString(smallDataPool,
                0x1aae5a ^ GameState.unmask(Engine.smallDataStart()),
                0x1ab9ea ^ GameState.unmask(GuardedAccessors2.smallDataLength()), smallDataSeed ^ 0x1ac493), 0);

        String largeName = Board.fontName();
        short[] largeImagePool = Engine.stringPool();
        int largeImageSeed = GameState.unmask(GuardedAccessors.largeImageKey());
        String largeImage = Board.decodeString(largeImagePool,
                0xddd6 ^ GameState.unmask(GuardedAccessors.largeImageStart()),
                0x1ac931 ^ GameState.unmask(ValueAccessors.largeImageLength()), largeImageSeed ^ 0x1aa95d);
        short[] largeDataPool = Engine.stringPool();
        int largeDataSeed = GameState.unmask(GameState.largeDataKey());
        // If this font's data or image can't be read, the instance still gets the blank fallback
        // glyph instead of leaving the field unset.
        fontLarge = new BitmapFont(largeName, largeImage,
                Board.decodeString(largeDataPool,
                0x1ac0d9 ^ GameState.unmask(Board.largeDataStart()),
                0x1aba50 ^ GameState.unmask(BitUtil.largeDataLength()), largeDataSeed ^ 0x1aa97f), 0);

        String boldName = Board.fontName();
        short[] boldImagePool = Engine.stringPool();
        int boldImageSeed = GameState.unmask(Board.boldImageKey());
        String boldImage = BitUtil.decodeString(boldImagePool,
                0x1aafde ^ GameState.unmask(Engine.boldImageStart()),
                0x1ab326 ^ GameState.unmask(GuardedAccessors2.boldImageLength()), boldImageSeed ^ 0x1ac1d6);
        short[] boldDataPool = Engine.stringPool();
        int boldDataSeed = GameState.unmask(ValueAccessors.boldDataKey());
        fontBold = new BitmapFont(boldName, boldImage,
                ValueAccessors.decodeLiteral(boldDataPool,
                0x1abbb0 ^ GameState.unmask(BitUtil.boldDataStart()),
                0x1aab92 ^ GameState.unmask(Board.boldDataLength()), boldDataSeed ^ 0x1aad16), 0);

        String italicName = Board.fontName();
        short[] italicImagePool = Engine.stringPool();
        int italicImageSeed = GameState.unmask(ValueAccessors.italicImageKey());
        String italicImage = GameState.decodeLiteral(italicImagePool,
                0x1aa67f ^ GameState.unmask(GuardedAccessors2.italicImageStart()),
                0x1ab286 ^ GameState.unmask(GameState.italicImageLength()), italicImageSeed ^ 0x1aa741);
        short[] italicDataPool = Engine.stringPool();
        int italicDataSeed = GameState.unmask(Engine.italicDataKey());
        fontItalic = new BitmapFont(italicName, italicImage,
                ValueAccessors.decodeLiteral(italicDataPool,
                0x1aaaa3 ^ GameState.unmask(GuardedAccessors.italicDataStart()),
                0x1abda8 ^ GameState.unmask(BitUtil.italicDataLength()), italicDataSeed ^ 0x1ac281), 0);

        String monoName = Board.fontName();
        short[] monoImagePool = Engine.stringPool();
        int monoImageSeed = GameState.unmask(GuardedAccessors.monoImageKey());
        String monoImage = ValueAccessors.decodeString(monoImagePool,
                0x1abc62 ^ GameState.unmask(BitUtil.defaultStringKey()),
                0x1ab2d2 ^ GameState.unmask(GameState.monoImageLength()), monoImageSeed ^ 0x1ab6d9);
        short[] monoDataPool = Engine.stringPool();
        int monoDataSeed = GameState.unmask(BitUtil.monoDataKey());
        fontMono = new BitmapFont(monoName, monoImage,
                GuardedAccessors2.decodeString(monoDataPool,
                0x1aaf20 ^ GameState.unmask(Engine.monoDataStart()),
                0x1aba2b ^ GameState.unmask(GuardedAccessors2.monoDataLength()), monoDataSeed ^ 0x1ac268), 0);

        String headerName = Board.fontName();
        short[] headerImagePool = Engine.stringPool();
        int headerImageSeed = GameState.unmask(BitUtil.headerImageKey());
        String headerImage = GameState.decodeString(headerImagePool,
                0x1abf6e ^ GameState.unmask(GameState.headerImageStart()),
                0x1aab63 ^ GameState.unmask(Engine.headerImageLength()), headerImageSeed ^ 0x1ac48f);
        short[] headerDataPool = Engine.stringPool();
        int headerDataSeed = GameState.unmask(GuardedAccessors2.headerDataKey());
        // The key for the data name uses a shorter XOR constant than its neighbours, but it
        // follows the same unmask-and-XOR pattern.
        fontHeader = new BitmapFont(headerName, headerImage,
                GameState.decodeString(headerDataPool,
                0x1ab087 ^ GameState.unmask(BitUtil.headerDataStart()),
                0x1ac9eb ^ GameState.unmask(Engine.headerDataLength()), headerDataSeed ^ 0xd0f0), 0);

        String footerName = Board.fontName();
        short[] footerImagePool = Engine.stringPool();
        int footerImageSeed = GameState.unmask(BitUtil.footerImageKey());
        String footerImage = BitUtil.decodeString(footerImagePool,
                0x1ac055 ^ GameState.unmask(BitUtil.footerImageStart()),
                0x1aab24 ^ GameState.unmask(BitUtil.footerImageLength()), footerImageSeed ^ 0x1ab0d9);
        short[] footerDataPool = Engine.stringPool();
        int footerDataSeed = GameState.unmask(BitUtil.footerDataKey());
        fontFooter = new BitmapFont(footerName, footerImage,
                BitUtil.decodeString(footerDataPool,
                0x1aacea ^ GameState.unmask(GameState.footerDataStart()),
                0x1ac900 ^ GameState.unmask(GuardedAccessors2.footerDataLength()), footerDataSeed ^ 0x1aa2e9), 0);

        String captionName = Board.fontName();
        short[] captionImagePool = Engine.stringPool();
        int captionImageSeed = GameState.unmask(Engine.captionImageKey());
        String captionImage = ValueAccessors.decodeLiteral(captionImagePool,
                0x1ab09d ^ GameState.unmask(BitUtil.captionImageStart()),
                0x1ac227 ^ GameState.unmask(BitUtil.captionImageLength()), captionImageSeed ^ 0x1acf75);
        short[] captionDataPool = Engine.stringPool();
        int captionDataSeed = GameState.unmask(GameState.captionDataKey());
        fontCaption = new BitmapFont(captionName, captionImage,
                GameState.decodeLiteral(captionDataPool,
                0x1acbb2 ^ GameState.unmask(GuardedAccessors2.captionDataStart()),
                0xdc31 ^ GameState.unmask(GameState.captionDataLength()), captionDataSeed ^ 0x1acdd0), 0);

        String labelName = Board.fontName();
        short[] labelImagePool = Engine.stringPool();
        int labelImageSeed = GameState.unmask(GuardedAccessors2.labelImageKey());
        String labelImage = BitUtil.decodeString(labelImagePool,
                0x1aca8c ^ GameState.unmask(GuardedAccessors.labelImageStart()),
                0x1abe50 ^ GameState.unmask(GameState.labelImageLength()), labelImageSeed ^ 0x1aa111);
        short[] labelDataPool = Engine.stringPool();
        int labelDataSeed = GameState.unmask(Board.labelDataKey());
        // Here the start is computed with the unmasked value on the left of the XOR. XOR is
        // commutative, so the order of the operands does not change the result.
        fontLabel = new BitmapFont(labelName, labelImage,
                GuardedAccessors2.decodeString(labelDataPool,
                GameState.unmask(GuardedAccessors.labelDataStart()) ^ 0x49a,
                0x1aaf72 ^ GameState.unmask(GameState.labelDataLength()), labelDataSeed ^ 0xc97), 0);

        String hintName = Board.fontName();
        short[] hintImagePool = Engine.stringPool();
        int hintImageSeed = GameState.unmask(Engine.hintImageKey());
        String hintImage = ValueAccessors.decodeLiteral(hintImagePool,
                0x1aa9db ^ GameState.unmask(ValueAccessors.italicImageKey()),
                0x1aab76 ^ GameState.unmask(BitUtil.hintImageLength()), hintImageSeed ^ 0xda1a);
        short[] hintDataPool = Engine.stringPool();
        int hintDataSeed = GameState.unmask(BitUtil.hintDataKey());
        fontHint = new BitmapFont(hintName, hintImage,
                BitUtil.decodeString(hintDataPool,
                0x1ab499 ^ GameState.unmask(Engine.hintDataStart()),
                0x1aa708 ^ GameState.unmask(GameState.hintDataLength()), hintDataSeed ^ 0x1ac3d6), 0);

        String errorName = Board.fontName();
        short[] errorImagePool = Engine.stringPool();
        int errorImageSeed = GameState.unmask(GuardedAccessors.errorImageKey());
        String errorImage = GameState.decodeLiteral(errorImagePool,
                0xde6a ^ GameState.unmask(BitUtil.errorImageStart()),
                0x1ac17e ^ GameState.unmask(GuardedAccessors2.errorImageLength()), errorImageSeed ^ 0x1aa6be);
        short[] errorDataPool = Engine.stringPool();
        int errorDataSeed = GameState.unmask(ValueAccessors.errorDataKey());
        fontError = new BitmapFont(errorName, errorImage,
                ValueAccessors.decodeLiteral(errorDataPool,
                0x1aa9c7 ^ GameState.unmask(GuardedAccessors2.errorDataStart()),
                0x1abe4c ^ GameState.unmask(BitUtil.errorDataLength()), errorDataSeed ^ 0x1ab352), 0);

        String menuName = Board.fontName();
        short[] menuImagePool = Engine.stringPool();
        int menuImageSeed = GameState.unmask(BitUtil.menuImageKey());
        String menuImage = Board.decodeString(menuImagePool,
                0x1ab030 ^ GameState.unmask(ValueAccessors.menuImageStart()),
                0x1ac61b ^ GameState.unmask(Engine.menuImageLength()), menuImageSeed ^ 0x1ab043);
        short[] menuDataPool = Engine.stringPool();
        int menuDataSeed = GameState.unmask(BitUtil.menuDataKey());
        fontMenu = new BitmapFont(menuName, menuImage,
                BitUtil.decodeString(menuDataPool,
                0x1ab1d3 ^ GameState.unmask(GuardedAccessors.menuDataStart()),
                0x1aba09 ^ GameState.unmask(BitUtil.menuDataLength()), menuDataSeed ^ 0xd637), 0);

        String buttonName = Board.fontName();
        short[] buttonImagePool = Engine.stringPool();
        int buttonImageSeed = GameState.unmask(Board.buttonImageKey());
        String buttonImage = BitUtil.decodeString(buttonImagePool,
                0x1ac7b3 ^ GameState.unmask(BitUtil.buttonImageStart()),
                0x1ab636 ^ GameState.unmask(ValueAccessors.buttonImageLength()), buttonImageSeed ^ 0x1ac5cf);
        short[] buttonDataPool = Engine.stringPool();
        int buttonDataSeed = GameState.unmask(GuardedAccessors2.buttonDataKey());
        // This is the only font built with spacing -1, so each of its glyphs advances one pixel
        // less than its width and neighbouring glyphs overlap by one column.
        fontButton = new BitmapFont(buttonName, buttonImage,
                ValueAccessors.decodeLiteral(buttonDataPool,
                0x1abd4b ^ GameState.unmask(BitUtil.errorDataLength()),
                0x1aaae7 ^ GameState.unmask(GameState.buttonDataLength()), buttonDataSeed ^ 0xd024), -1);

        short[] tooltipNamePool = Engine.stringPool();
        int tooltipNameSeed = GameState.unmask(GuardedAccessors2.tooltipNameKey());
        // From the tooltip font onward, the name is decoded from the pool like the image and data
        // names, instead of coming from Board.fontName().
        String tooltipName = GameState.decodeString(tooltipNamePool,
                0x1ac507 ^ GameState.unmask(GuardedAccessors.tooltipNameStart()),
                0x1ac526 ^ GameState.unmask(GuardedAccessors2.tooltipNameLength()), tooltipNameSeed ^ 0xd7b8);
        short[] tooltipImagePool = Engine.stringPool();
        int tooltipImageSeed = GameState.unmask(GameState.tooltipImageKey());
        String tooltipImage = GameState.decodeLiteral(tooltipImagePool,
                0x1aca40 ^ GameState.unmask(GuardedAccessors2.tooltipImageStart()),
                0x1ac55a ^ GameState.unmask(BitUtil.tooltipImageLength()), tooltipImageSeed ^ 0x1aaec4);
        short[] tooltipDataPool = Engine.stringPool();
        int tooltipDataSeed = GameState.unmask(GameState.tooltipDataKey());
        fontTooltip = new BitmapFont(tooltipName, tooltipImage,
                ValueAccessors.decodeLiteral(tooltipDataPool,
                0x1aac38 ^ GameState.unmask(GameState.tooltipImageKey()),
                0xdbe8 ^ GameState.unmask(Engine.tooltipDataLength()), tooltipDataSeed ^ 0x1ab38d), 0);

        short[] dialogNamePool = Engine.stringPool();
        int dialogNameSeed = GameState.unmask(Board.dialogNameKey());
        // Here the length is recovered from an unmasked value XORed with a constant, with the
        // value on the left; the same value also serves as a start in the label block.
        String dialogName = GameState.decodeLiteral(dialogNamePool,
                0x1abd36 ^ GameState.unmask(GameState.dialogNameStart()),
                GameState.unmask(GuardedAccessors.labelDataStart()) ^ 0x6ee, dialogNameSeed ^ 0xdfcf);
        short[] dialogImagePool = Engine.stringPool();
        int dialogImageSeed = GameState.unmask(BitUtil.dialogImageKey());
        String dialogImage = GuardedAccessors2.decodeString(dialogImagePool,
                0x1aab49 ^ GameState.unmask(BitUtil.footerDataKey()),
                0x1aaf17 ^ GameState.unmask(Engine.dialogImageLength()), dialogImageSeed ^ 0x1ac116);
        short[] dialogDataPool = Engine.stringPool();
        int dialogDataSeed = GameState.unmask(BitUtil.dialogDataKey());
        // The three decodes for this font run in order (name, image, data) before the instance is
        // built.
        fontDialog = new BitmapFont(dialogName, dialogImage,
                GuardedAccessors2.decodeString(dialogDataPool,
                0x1aa40d ^ GameState.unmask(BitUtil.bodyImageLength()),
                0x1ab2ad ^ GameState.unmask(BitUtil.menuImageKey()), dialogDataSeed ^ 0x1abccd), 0);

        short[] statusNamePool = Engine.stringPool();
        int statusNameSeed = GameState.unmask(GuardedAccessors2.statusNameKey());
        String statusName = BitUtil.decodeString(statusNamePool,
                0x1ac2df ^ GameState.unmask(ValueAccessors.statusNameStart()),
                0xdcd3 ^ GameState.unmask(Engine.statusNameLength()), statusNameSeed ^ 0xd6ca);
        short[] statusImagePool = Engine.stringPool();
        int statusImageSeed = GameState.unmask(Engine.statusImageKey());
        String statusImage = GameState.decodeString(statusImagePool,
                0x1ab524 ^ GameState.unmask(Board.statusImageStart()),
                0x1ab712 ^ GameState.unmask(Board.statusImageLength()), statusImageSeed ^ 0x1ac3ef);
        short[] statusDataPool = Engine.stringPool();
        int statusDataSeed = GameState.unmask(GameState.labelDataLength());
        // The seed for the data name is unmasked from GameState.labelDataLength() before being
        // XORed with its constant, as the other seeds are.
        fontStatus = new BitmapFont(statusName, statusImage,
                ValueAccessors.decodeLiteral(statusDataPool,
                0x1aa458 ^ GameState.unmask(GuardedAccessors2.statusDataStart()),
                0x1ac1e6 ^ GameState.unmask(GuardedAccessors2.statusDataLength()), statusDataSeed ^ 0x1aa307), 0);

        short[] noteNamePool = Engine.stringPool();
        int noteNameSeed = GameState.unmask(ValueAccessors.noteNameKey());
        String noteName = BitUtil.decodeString(noteNamePool,
                0x1ac1c0 ^ GameState.unmask(GuardedAccessors2.noteNameStart()),
                0x1aaf96 ^ GameState.unmask(GuardedAccessors2.noteNameLength()), noteNameSeed ^ 0x1acab1);
        short[] noteImagePool = Engine.stringPool();
        int noteImageSeed = GameState.unmask(GameState.noteImageKey());
        String noteImage = ValueAccessors.decodeLiteral(noteImagePool,
                0x1ab176 ^ GameState.unmask(ValueAccessors.noteImageStart()),
                0x1aa7a8 ^ GameState.unmask(GuardedAccessors.noteImageLength()), noteImageSeed ^ 0x1ab724);
        short[] noteDataPool = Engine.stringPool();
        int noteDataSeed = GameState.unmask(GuardedAccessors2.smallDataKey());
        // This is the last font but one: the note font's name, image and data names are all
        // decoded before it is constructed.
        fontNote = new BitmapFont(noteName, noteImage,
                GameState.decodeLiteral(noteDataPool,
                0xdfc5 ^ GameState.unmask(Board.dialogNameKey()),
                0x1abdab ^ GameState.unmask(BitUtil.italicDataLength()), noteDataSeed ^ 0x1ac845), 0);

        short[] titleNamePool = Engine.stringPool();
        int titleNameSeed = GameState.unmask(GuardedAccessors2.titleNameKey());
        String titleName = GameState.decodeString(titleNamePool,
                0x1aacae ^ GameState.unmask(GuardedAccessors.titleNameStart()),
                0x1aae84 ^ GameState.unmask(GameState.titleNameLength()), titleNameSeed ^ 0x1acac0);
        short[] titleImagePool = Engine.stringPool();
        int titleImageSeed = GameState.unmask(ValueAccessors.titleImageKey());
        String titleImage = GameState.decodeString(titleImagePool,
                0x1aa43e ^ GameState.unmask(GuardedAccessors2.labelImageKey()),
                0x1aa776 ^ GameState.unmask(GuardedAccessors2.titleImageLength()), titleImageSeed ^ 0x1abbc9);
        short[] titleDataPool = Engine.stringPool();
        int titleDataSeed = GameState.unmask(BitUtil.titleDataKey());
        // The title bar font is the twentieth and last one built, and its field is the last one
        // declared among the statics.
        fontTitleBar = new BitmapFont(titleName, titleImage,
                GameState.decodeLiteral(titleDataPool,
                0x1abdd7 ^ GameState.unmask(BitUtil.titleDataStart()),
                0x1ac1c7 ^ GameState.unmask(BitUtil.titleDataLength()), titleDataSeed ^ 0x1aaf4c), 0);
    }
}
