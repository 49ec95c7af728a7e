/*
 * A one-line text field for keypad phones that builds text by multi-tap. handleKey maps digit,
 * star and hash key codes to the character strings in keyChars or altKeyChars, cycles through a
 * key's characters while tapTimer runs, and splices the chosen character into text at caret. tick
 * counts tapTimer and cursorHold down each frame and moves focus on pointer presses. paint and
 * paintText draw shown, shifted by scroll, with a blinking caret, while update hands editing to a
 * native TextBox. Most static methods are accessors that read a field or make one call only when
 * their guard check passes, otherwise returning 0 or null.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.lcdui.TextBox;

import main.Bridges;
import main.Forwarders;
import main.Gateways;
import main.Guards;
import main.Relays;

/**
 * Receives events as a Listener; onEvent answers only id 1000, which is the id the counter sprite
 * is built with in the constructor.
 */
public final class EntryScreen implements Listener {
    /**
     * Raw key code that cycles caseMode; handleKey compares it before star and hash are remapped,
     * and cinitclone sets it to 11.
     */
    private static int caseKey;
    /**
     * When true, key codes of 32 and above are inserted as typed instead of going through
     * multi-tap; the constructor raises it from a stored setting and handleKey raises it when a
     * letter key code arrives.
     */
    public static boolean fullKeyboard;
    /**
     * Index into tapDelays; its value of 2 picks 11, so an unrepeated tap is committed 11 ticks
     * after the key press.
     */
    private static int tapDelayIndex;
    /**
     * Tap timeouts in ticks, longest first; index 0 gives 18 ticks and index 6 gives 2.
     */
    private static int[] tapDelays;
    /**
     * Static, so each constructor call overwrites it with the default font height plus one.
     */
    private static int lineHeight;
    /**
     * Twelve key strings indexed by keyCode - 48, where star is remapped to 58 (index 10) and hash
     * to 59 (index 11).
     */
    private static String[] keyChars;
    /**
     * Same layout as keyChars, used when the input mode is 2 or 3.
     */
    private static String[] altKeyChars;
    /**
     * Returned by reference through readEncoded and encodedOf.
     */
    private static short[] encoded;
    /**
     * Ticks during which the caret stays drawn without blinking; set to 10 on construction and
     * after each caret move, counted down in tick.
     */
    private int cursorHold;
    /**
     * Written by setGap and read back through readGap and gapOf.
     */
    private int gap;
    /**
     * Letter case for multi-tap: 0 gives upper case, 1 and 2 give lower case, and 3 always takes
     * the last character of the key's string. Mode 1 drops back to 0 once a character is
     * committed, unless the last key was caseKey.
     */
    private int caseMode;
    public int left;
    public int top;
    public int width;
    public int height;
    /**
     * Cleared by tick when the pointer is pressed outside the field.
     */
    public boolean focused;
    public String title = Relays.emptyString();
    public String hint = Relays.emptyString();
    public boolean inputDone;
    public String label;
    /**
     * Built in the constructor with this screen as its listener and event id 1000.
     */
    public Sprite counter;
    /**
     * The real typed text; masked and shown are derived from it.
     */
    private String text = Relays.emptyString();
    /**
     * Display text for input mode 2, rebuilt from text by updateCaret.
     */
    private String masked = Relays.emptyString();
    /**
     * The string that is painted and measured for scroll and caret placement; it is the hint when
     * the text to show is empty.
     */
    private String shown = Relays.emptyString();
    /**
     * Insertion point into text, from 0 to text length; a new character goes before this index.
     */
    private int caret = 0;
    /**
     * Frame counter from tick; the caret is visible while ticks / 5 is even.
     */
    private int ticks = 0;
    /**
     * Upper bound on text length checked before each insert; 500 until setMaxLength changes it.
     */
    private int maxLength = 500;
    /**
     * Horizontal pixel shift of the text, kept at 0 or below by updateFormat.
     */
    private int scroll = 0;
    // -1984 marks that no key is pending
    private int lastKey = -1984;
    /**
     * Ticks left before the pending tap is committed. While it is above 0, pressing the same key
     * replaces the last character and the caret is hidden.
     */
    private int tapTimer = 0;
    /**
     * Position of the current character within the pressed key's string.
     */
    private int tapIndex = 0;

    static {
        Static.regClass(61);
        // Fills the static tables; clears nulls them again, so cinitclone must run before key
        // entry reads them.
        cinitclone();
    }

    /**
     * Builds the tap delays and both key-to-character tables from strings decoded out of the
     * shared string table.
     */
    public static void cinitclone() {
        encoded = new short[]{1633, 1649, 2442, 2440, 2532, 2459, 2437, 2555, 2453, 2438, 2443, 2432, 2441, 2444, 2445,
                2462, 2446, 2447, 2456, 2457, 2458, 2463, 2433, 2434, 2522, 2439, 2433, 2554, 2434, 2446, 2527, 2521,
                2559, 2553, 2463, 2435, 2443, 2453, 1002, 1001, 1000, 953, 874, 875, 7464, 872, 7466, 873, 7470, 7468,
                7458, 7456, 7462, 648, 7460, 7482, 7480, 7486, 7484, 953, 2113, 2112, 2115, 2070, 2356, 2252, 2253,
                5790, 5784, 5788, 2255, 5786, 5860, 5862, 5856, 5858, 2070, 1701, 1706, 1707, 1782, 1583, 1582, 6155,
                2027, 6153, 1782, 1559, 1558, 1553, 1608, 1999, 1996, 1997, 1940, 1873, 1872, 6509, 1879, 6511, 1878,
                6515, 6513, 6519, 6517, 6523, 1539, 6521, 6527, 6525, 6467, 6465, 1940, 264, 265, 266, 267, 335, 663,
                662, 661, 731, 537, 538, 7172, 906, 7174, 851, 7178, 7176, 7182, 7180, 7186, 731, 1996, 1987, 1986,
                1985, 1922, 1862, 6472, 6476, 6466, 6478, 1922, 2230, 826, 2168, 2620, 855, 852, 853, 772, 1832, 1833,
                1834, 1919, 1909, 1914, 1915, 1830, 1644, 1645, 1642, 1587, 1592, 1595, 1594, 1635, 2154, 2155, 2152,
                2153, 2093, 2878, 2879, 2876, 2930, 1297, 1310, 1311, 1308, 1375, 401, 2992, 1424, 1430, 1412, 1427,
                1429, 1432, 2167, 1679, 1709, 1698, 1711, 1705, 1696, 2622, 2616, 2602, 2621, 2619, 2614};
        // With the table below, index 2 yields a delay of 11 ticks.
        tapDelayIndex = 2;
        tapDelays = new int[]{18, 14, 11, 9, 6, 4, 2};
        lineHeight = 0;
        // Characters for the keys 0-9, * and #
        short[] zeroTable = Proxies.stringTable();
        // Each key string is decoded from the table returned by Proxies.stringTable. The offset,
        // length and key arguments are each a constant XORed with Bridges.mix of a value fetched
        // elsewhere, so changing any constant changes the decoded text.
        int zeroSeed = Bridges.mix(Bridges.zeroKey());
        String zeroChars = Proxies.decode(zeroTable,
                0x1ab2c4 ^ Bridges.mix(Proxies.zeroOffset()),
                0x1ac9e1 ^ Bridges.mix(Relays.zeroLength()), zeroSeed ^ 0x1ac049);
        short[] oneTable = Proxies.stringTable();
        int oneSeed = Bridges.mix(Proxies.oneKey());
        String oneChars = Routers.decode(oneTable,
                0x1aaf1e ^ Bridges.mix(Bridges.oneOffset()),
                0xdcc5 ^ Bridges.mix(Routers.oneLength()), oneSeed ^ 0x1ab340);
        short[] twoTable = Proxies.stringTable();
        int twoSeed = Bridges.mix(Forwarders.twoKey());
        String twoChars = Links.decode(twoTable,
                0x1ac141 ^ Bridges.mix(Links.twoOffset()),
                0x1ac55c ^ Bridges.mix(Relays.twoLength()), twoSeed ^ 0x1aca01);
        short[] threeTable = Proxies.stringTable();
        int threeSeed = Bridges.mix(Proxies.threeKey());
        String threeChars = Forwarders.decode(threeTable,
                0x1aaaf4 ^ Bridges.mix(Forwarders.threeOffset()),
                0x1aba38 ^ Bridges.mix(Gateways.threeLength()), threeSeed ^ 0x1ac10b);
        short[] fourTable = Proxies.stringTable();
        int fourSeed = Bridges.mix(Bridges.fourKey());
        String fourChars = Links.decode(fourTable,
                0x1ac94b ^ Bridges.mix(Links.fourOffset()),
                0x1ac8fa ^ Bridges.mix(Routers.fourLength()), fourSeed ^ 0xda1c);
        short[] fiveTable = Proxies.stringTable();
        int fiveSeed = Bridges.mix(Bridges.fiveKey());
        String fiveChars = Links.decode(fiveTable,
                0x1ac91f ^ Bridges.mix(Forwarders.fiveOffset()),
                0x1ab35b ^ Bridges.mix(Forwarders.fiveLength()), fiveSeed ^ 0x1ac73b);
        short[] sixTable = Proxies.stringTable();
        int sixSeed = Bridges.mix(Proxies.sixKey());
        String sixChars = Links.decode(sixTable,
                0x1ab364 ^ Bridges.mix(Links.sharedOffset()),
                0x1abe68 ^ Bridges.mix(Routers.sixLength()), sixSeed ^ 0x1aad40);
        short[] sevenTable = Proxies.stringTable();
        int sevenSeed = Bridges.mix(Relays.sharedKey());
        String sevenChars = Proxies.decode(sevenTable,
                0x1aaab7 ^ Bridges.mix(Relays.sevenOffset()),
                0x1ac5e4 ^ Bridges.mix(Forwarders.sevenLength()), sevenSeed ^ 0x1abbd8);
        short[] eightTable = Proxies.stringTable();
        int eightSeed = Bridges.mix(Links.eightKey());
        String eightChars = Links.decode(eightTable,
                0xdc0b ^ Bridges.mix(Proxies.eightOffset()),
                0x1abe76 ^ Bridges.mix(Relays.eightLength()), eightSeed ^ 0x1aac3c);
        short[] nineTable = Proxies.stringTable();
        int nineSeed = Bridges.mix(Gateways.nineKey());
        String nineChars = Proxies.decode(nineTable,
                0xdce2 ^ Bridges.mix(Links.nineOffset()),
                0x1aab34 ^ Bridges.mix(Routers.nineLength()), nineSeed ^ 0xdb21);
        short[] starTable = Proxies.stringTable();
        int starSeed = Bridges.mix(Relays.starKey());
        String starChars = Links.decode(starTable,
                0x1abaf1 ^ Bridges.mix(Proxies.starOffset()),
                0x1ab6e1 ^ Bridges.mix(Gateways.starLength()), starSeed ^ 0x1ac13d);
        short[] hashTable = Proxies.stringTable();
        int hashSeed = Bridges.mix(Links.hashKey());
        // Order must match keyCode - 48 indexing: entries 0 to 9 for the digit keys, 10 for star
        // (58) and 11 for hash (59).
        keyChars = new String[]{zeroChars, oneChars, twoChars, threeChars, fourChars, fiveChars, sixChars,
                sevenChars, eightChars, nineChars, starChars,
                Links.decode(hashTable,
                0x1abe94 ^ Bridges.mix(Bridges.hashOffset()),
                0x1aa780 ^ Bridges.mix(Proxies.hashLength()), 0x1abafc ^ hashSeed)};
        // Characters for the same keys in input modes 2 and 3
        short[] altZeroTable = Proxies.stringTable();
        int altZeroSeed = Bridges.mix(Routers.altZeroKey());
        String altZeroChars = Gateways.decode(altZeroTable,
                0x1aa7d2 ^ Bridges.mix(Routers.altZeroOffset()),
                0x1aae86 ^ Bridges.mix(Relays.altZeroLength()), altZeroSeed ^ 0x1aa28b);
        short[] altOneTable = Proxies.stringTable();
        int altOneSeed = Bridges.mix(Links.altOneKey());
        String altOneChars = Routers.decode(altOneTable,
                0x1ab3c8 ^ Bridges.mix(Gateways.altOneOffset()),
                0x1ab282 ^ Bridges.mix(Links.altOneLength()), altOneSeed ^ 0x1ab46a);
        short[] altTwoTable = Proxies.stringTable();
        int altTwoSeed = Bridges.mix(Links.altTwoKey());
        String altTwoChars = Proxies.decode(altTwoTable,
                0x1ab3aa ^ Bridges.mix(Links.sharedOffset()),
                0x1ab686 ^ Bridges.mix(Forwarders.altTwoLength()), altTwoSeed ^ 0x1ab976);
        short[] altThreeTable = Proxies.stringTable();
        int altThreeSeed = Bridges.mix(Relays.altThreeKey());
        String altThreeChars = Gateways.decode(altThreeTable,
                0x1aa7fc ^ Bridges.mix(Relays.altThreeOffset()),
                0x1aafa5 ^ Bridges.mix(Forwarders.altThreeLength()), altThreeSeed ^ 0x1ac68b);
        short[] altFourTable = Proxies.stringTable();
        int altFourSeed = Bridges.mix(Relays.sharedKey());
        String altFourChars = Gateways.decode(altFourTable,
                0x1abaf8 ^ Bridges.mix(Routers.altFourOffset()),
                0x1ab2e7 ^ Bridges.mix(Bridges.altFourLength()), altFourSeed ^ 0x1abdb2);
        short[] altFiveTable = Proxies.stringTable();
        int altFiveSeed = Bridges.mix(Gateways.altFiveKey());
        String altFiveChars = Gateways.decode(altFiveTable,
                0x1ac286 ^ Bridges.mix(Relays.altFiveOffset()),
                0xdc7f ^ Bridges.mix(Proxies.altFiveLength()), altFiveSeed ^ 0x1ac362);
        short[] altSixTable = Proxies.stringTable();
        int altSixSeed = Bridges.mix(Forwarders.altSixKey());
        String altSixChars = Proxies.decode(altSixTable,
                0x1aa77f ^ Bridges.mix(Forwarders.altSixOffset()),
                0x1ac92d ^ Bridges.mix(Bridges.altSixLength()), altSixSeed ^ 0x1abc31);
        short[] altSevenTable = Proxies.stringTable();
        int altSevenSeed = Bridges.mix(Routers.altSevenKey());
        String altSevenChars = Gateways.decode(altSevenTable,
                0x1aabec ^ Bridges.mix(Forwarders.altSevenOffset()),
                0x1ab623 ^ Bridges.mix(Routers.altSevenLength()), altSevenSeed ^ 0xd424);
        short[] altEightTable = Proxies.stringTable();
        int altEightSeed = Bridges.mix(Bridges.altEightKey());
        String altEightChars = Routers.decode(altEightTable,
                0x1aabd0 ^ Bridges.mix(Links.altEightOffset()),
                0x1abdc8 ^ Bridges.mix(Bridges.altEightLength()), altEightSeed ^ 0x1ab994);
        short[] altNineTable = Proxies.stringTable();
        int altNineSeed = Bridges.mix(Proxies.altNineKey());
        String altNineChars = Routers.decode(altNineTable,
                0x1ab651 ^ Bridges.mix(Bridges.altNineOffset()),
                0xdc60 ^ Bridges.mix(Links.altNineLength()), altNineSeed ^ 0x1ab65b);
        short[] altStarTable = Proxies.stringTable();
        int altStarSeed = Bridges.mix(Relays.altStarKey());
        String altStarChars = Gateways.decode(altStarTable,
                0x1abab1 ^ Bridges.mix(Bridges.altStarOffset()),
                0x1aa7df ^ Bridges.mix(Links.altStarLength()), altStarSeed ^ 0x1ab366);
        short[] altHashTable = Proxies.stringTable();
        int altHashSeed = Bridges.mix(Gateways.altHashKey());
        // Same twelve-slot order as keyChars; handleKey picks this array for input modes 2 and 3.
        altKeyChars = new String[]{altZeroChars, altOneChars, altTwoChars, altThreeChars, altFourChars,
                altFiveChars, altSixChars, altSevenChars, altEightChars, altNineChars, altStarChars,
                Proxies.decode(altHashTable,
                0x1abe9a ^ Bridges.mix(Routers.altHashOffset()),
                0x1aaae6 ^ Bridges.mix(Bridges.altHashLength()), 0x1aca28 ^ altHashSeed)};
        // Key code 11 is the one handleKey treats as the case-change key.
        caseKey = 11;
    }

    public EntryScreen() {
        // Starts with the caret shown solidly for 10 ticks.
        cursorHold = 10;
        gap = 0;
        caseMode = 0;
        label = Relays.emptyString();
        text = Relays.emptyString();
        // Line height is the default font height plus one pixel of spacing.
        lineHeight = Bridges.fontHeight(Routers.defaultFont()) + 1;
        counter = new Sprite(Relays.dialogTitle(), this, 1000, null);
        short[] table = Proxies.stringTable();
        int seed = Bridges.mix(Links.settingKey());
        // The flag is only raised here, never lowered, so a screen created after an earlier one
        // set it stays in full-keyboard mode.
        if (Relays.settingValue(Routers.decodeRange(table,
                0x1ab266 ^ Bridges.mix(Proxies.settingOffset()),
                0x1aae84 ^ Bridges.mix(Gateways.settingLength()), seed ^ 0x1ac4ac)) == 1) {
            fullKeyboard = true;
        }
    }

    /**
     * Accepts ASCII digits and letters only; for example '_' and any accented letter give false.
     */
    public static boolean isAlnum(char c) {
        boolean result;
        if (c >= '0' && c <= '9' || c >= 'A' && c <= 'Z' || c >= 'a' && c <= 'z') {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Inserts one character at the caret and advances the caret, for example text "abc" with caret
     * 1 and key 'x' gives "axbc" with caret 2.
     */
    private void insertChar(int key) {
        // Modes 2 and 3 accept only letters and digits
        if ((Proxies.inputModeOf(this) != 2 && Proxies.inputModeOf(this) != 3
                || key >= 48 && key <= 57 || key >= 65 && key <= 90 || key >= 97 && key <= 122)
                && Proxies.lengthOf(Links.textOf(this)) < Gateways.maxLengthOf(this)) {
            // head is the text before the caret followed by the new character.
            String head = Proxies.toStringOf(Relays.appendChar(new StringBuffer(Bridges.valueOf(Links.substring(Links.textOf(this),
                    0, Proxies.caretOf(this)))), (char) key));
            String result = head;
            // The tail is appended only when the caret is not at the end, since otherwise head is
            // already the whole result.
            if (Proxies.caretOf(this)
                    < Proxies.lengthOf(Links.textOf(this))) {
                result = Proxies.toStringOf(Bridges.append(new StringBuffer(Bridges.valueOf(head)),
                        Links.substring(Links.textOf(this),
                        Proxies.caretOf(this),
                        Proxies.lengthOf(Links.textOf(this)))));
            }
            text = result;
            caret = Proxies.caretOf(this) + 1;
            // updateCaret runs before updateFormat so that in mode 2 the rebuilt masked text is
            // what updateFormat measures for scrolling.
            Links.updateCaretOf(this);
            Gateways.updateFormatOf(this);
        }
    }

    /**
     * Picks shown for the current mode, then adjusts scroll so the caret stays inside the field.
     * Each step reads the scroll the previous step left.
     */
    private void updateFormat() {
        if (Proxies.inputModeOf(this) == 2) {
            shown = Proxies.maskedOf(this);
        } else {
            shown = Links.textOf(this);
        }
        // When the text is scrolled left and its right end leaves more than 17 pixels empty, the
        // text slides right so its end sits 10 pixels from the edge. With width 100, text width
        // 150 and scroll -80, 150 - 80 = 70 < 83, so scroll becomes 100 - 10 - 150 = -60.
        if (Links.scrollOf(this) < 0 && Gateways.stringWidth(Routers.defaultFont(),
                Relays.shownOf(this)) + Links.scrollOf(this)
                < Relays.widthOf(this) - 4 - 13) {
            scroll = Relays.widthOf(this) - 10 - Gateways.stringWidth(Routers.defaultFont(),
                    Relays.shownOf(this));
        }
        // Caret at or left of the left edge: scroll puts it at 0, then adds 40 so text before the
        // caret shows again. With prefix width 60 and scroll -70, -10 <= 0, so scroll becomes -60
        // + 40 = -20.
        if (Links.scrollOf(this) + Gateways.stringWidth(Routers.defaultFont(),
                Links.substring(Relays.shownOf(this), 0,
                Proxies.caretOf(this))) <= 0) {
            scroll = -Gateways.stringWidth(Routers.defaultFont(),
                    Links.substring(Relays.shownOf(this), 0,
                    Proxies.caretOf(this)));
            scroll = Links.scrollOf(this) + 40;
        } else if (Links.scrollOf(this) + Gateways.stringWidth(Routers.defaultFont(),
                Links.substring(Relays.shownOf(this), 0,
                Proxies.caretOf(this))) >= Relays.widthOf(this) - 12) {
            scroll = Relays.widthOf(this) - 10 - Gateways.stringWidth(Routers.defaultFont(),
                    Links.substring(Relays.shownOf(this), 0,
                    Proxies.caretOf(this))) - 8;
        }
        // Scroll never goes positive, so the text never starts right of its 4-pixel padding.
        if (Links.scrollOf(this) > 0) {
            scroll = 0;
        }
    }

    /**
     * In input mode 2 only, rebuilds masked by appending one decoded piece per character of text.
     * When a tap is still pending, it then splices the real character at caret - 1 back into
     * masked.
     */
    private void updateCaret() {
        if (Proxies.inputModeOf(this) == 2) {
            // Cleared first, because the loop appends to whatever masked already holds.
            masked = Relays.emptyString();
            int i = 0;
            while (true) {
                // The loop exits after one piece per character; an empty text leaves masked empty.
                if (i >= Proxies.lengthOf(Links.textOf(this))) {
                    // While a key is still being tapped, the last typed character stays visible
                    if (Links.tapTimerOf(this) > 0 && Proxies.caretOf(this) > 0) {
                        masked = Proxies.toStringOf(Bridges.append(Relays.appendChar(new StringBuffer(Bridges.valueOf(Links.substring(Proxies.maskedOf(this),
                                0, Proxies.caretOf(this) - 1))),
                                Routers.charAt(Links.textOf(this),
                                Proxies.caretOf(this) - 1)),
                                Links.substring(Proxies.maskedOf(this),
                                Proxies.caretOf(this),
                                Proxies.lengthOf(Proxies.maskedOf(this)))));
                    }
                    return;
                }
                StringBuffer buffer = new StringBuffer(Bridges.valueOf(Proxies.maskedOf(this)));
                short[] table = Proxies.stringTable();
                int seed = Bridges.mix(Relays.updateCaretKey());
                // The piece is decoded afresh on each pass, so the cost grows with the length of
                // the text.
                masked = Proxies.toStringOf(Bridges.append(buffer,
                        Proxies.decode(table,
                        0x1aaf9a ^ Bridges.mix(Routers.updateCaretOffset()),
                        0xdc00 ^ Bridges.mix(Links.updateCaretLength()), seed ^ 0x1ab199)));
                i++;
            }
        }
    }

    // Static accessors; each one runs only when its guard check passes

    public static void setStringOf(Object box, Object value) {
        // The value reaches TextBox.setString only when Links.guardState() <= 0 here and
        // Relays.guardState() > 0 inside doSetString; if either test fails, nothing happens.
        if (Links.guardState() <= 0) {
            doSetString((TextBox) box, (String) value);
        }
    }

    /**
     * Takes MIDP TextField constraint values; when the check fails the box keeps its current
     * constraints.
     */
    public static void doSetConstraints(Object box, int constraints) {
        if (Guards.state() < 0) {
            ((TextBox) box).setConstraints(constraints);
        }
    }

    /**
     * The 0 fallback is the same value tapIndex holds after a commit, so a failed check reads as
     * the first character of a key.
     */
    public static int tapIndexOf(Object screen) {
        int value;
        if (Links.guardState() <= 0) {
            value = readTapIndex((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Runs the instance's updateFormat, which may rewrite shown and scroll.
     */
    public static void doUpdateFormat(Object screen) {
        if (Relays.guardState() >= 0) {
            ((EntryScreen) screen).updateFormat();
        }
    }

    /**
     * Returns null when its check fails, so callers must not use the result without testing for
     * null.
     */
    public static String decodeRange(Object table, int offset, int length, int key) {
        String s;
        if (Bridges.guardState() <= 0) {
            s = Gateways.decodeRange((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Makes the given Displayable the visible screen when the check passes.
     */
    public static void doSetCurrent(Object display, Object screen) {
        if (Proxies.guardState() >= 0) {
            ((Display) display).setCurrent((Displayable) screen);
        }
    }

    public static void doUpdateCaret(Object screen) {
        if (Guards.state() < 0) {
            ((EntryScreen) screen).updateCaret();
        }
    }

    /**
     * Display.getDisplay returns the Display for that MIDlet; on a failed check this gives null,
     * which displayOf and getDisplayOf pass on.
     */
    public static Display doGetDisplay(Object midlet) {
        Display display;
        if (Relays.guardState() >= 0) {
            display = Display.getDisplay((MIDlet) midlet);
        } else {
            display = null;
        }
        return display;
    }

    /**
     * Returns tapDelayIndex only when Bridges.guardLevel() > 0 here and Proxies.guardState() > 0
     * in readTapDelayIndex; the 0 fallback would select the longest delay, 18 ticks.
     */
    public static int tapDelayIndexOf() {
        int value;
        if (Bridges.guardLevel() > 0) {
            value = readTapDelayIndex();
        } else {
            value = 0;
        }
        return value;
    }

    public static String textOf(Object screen) {
        String s;
        if (Forwarders.guardState() <= 0) {
            s = readText((EntryScreen) screen);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Hands out the shared array itself, so writes through the result change the table for every
     * caller.
     */
    public static short[] readEncoded() {
        short[] table;
        if (Forwarders.guardLevel() > 0) {
            table = encoded;
        } else {
            table = null;
        }
        return table;
    }

    /**
     * Each of the decode forwarders returns null when its own test fails and otherwise returns
     * whatever its helper decodes.
     */
    public static String decodeSlice(Object table, int offset, int length, int key) {
        String s;
        if (Bridges.guardPhase() > 0) {
            s = Links.decodeRange((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static void setListenerOf(Object screen, Object listener) {
        if (Forwarders.guardState() <= 0) {
            doSetListener((Displayable) screen, (CommandListener) listener);
        }
    }

    /**
     * Returns the static array, not a copy.
     */
    public static String[] readAltKeyChars() {
        String[] chars;
        if (Relays.guardState() >= 0) {
            chars = altKeyChars;
        } else {
            chars = null;
        }
        return chars;
    }

    /**
     * Runs doUpdateFormat, which makes its own check, so both tests must pass for updateFormat to
     * run.
     */
    public static void updateFormatOf(Object screen) {
        if (Bridges.guardStage() < 0) {
            doUpdateFormat((EntryScreen) screen);
        }
    }

    public static String readShown(Object screen) {
        String s;
        if (Bridges.guardMark() <= 0) {
            s = ((EntryScreen) screen).shown;
        } else {
            s = null;
        }
        return s;
    }

    /**
     * The 0 fallback makes a "length below maximum" test fail, so a caller checking against it
     * admits no character.
     */
    public static int maxLengthOf(Object screen) {
        int value;
        if (Bridges.guardLevel() > 0) {
            value = readMaxLength((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    public static String[] altKeyCharsOf() {
        String[] chars;
        if (Links.guardState() <= 0) {
            chars = readAltKeyChars();
        } else {
            chars = null;
        }
        return chars;
    }

    public static short[] encodedOf() {
        short[] table;
        if (Bridges.guardPhase() >= 0) {
            table = readEncoded();
        } else {
            table = null;
        }
        return table;
    }

    public static int readTapDelayIndex() {
        int value;
        if (Proxies.guardState() > 0) {
            value = tapDelayIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static int readTicks(Object screen) {
        int value;
        if (Relays.guardState() >= 0) {
            value = ((EntryScreen) screen).ticks;
        } else {
            value = 0;
        }
        return value;
    }

    public static int readCursorHold(Object screen) {
        int value;
        if (Guards.state() < 0) {
            value = ((EntryScreen) screen).cursorHold;
        } else {
            value = 0;
        }
        return value;
    }

    public static int readGap(Object screen) {
        int value;
        if (Relays.guardState() >= 0) {
            value = ((EntryScreen) screen).gap;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * TextBox.setMaxSize returns the capacity actually set, which can be below the request; 0 is
     * returned when the check fails.
     */
    public static int doSetMaxSize(Object box, int size) {
        int result;
        if (Proxies.guardState() > 0) {
            result = ((TextBox) box).setMaxSize(size);
        } else {
            result = 0;
        }
        return result;
    }

    public static void setCurrentOf(Object display, Object screen) {
        if (Forwarders.guardState() < 0) {
            doSetCurrent((Display) display, (Displayable) screen);
        }
    }

    public static Display displayOf(Object midlet) {
        Display display;
        if (Bridges.guardMark() <= 0) {
            display = getDisplayOf(midlet);
        } else {
            display = null;
        }
        return display;
    }

    public static String decodeSpan(Object table, int offset, int length, int key) {
        String s;
        if (Bridges.guardStage() < 0) {
            s = Gateways.decodeSlice((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Returns the live keyChars array, which is null after clears.
     */
    public static String[] readKeyChars() {
        String[] chars;
        if (Bridges.guardMark() <= 0) {
            chars = keyChars;
        } else {
            chars = null;
        }
        return chars;
    }

    public static int readScroll(Object screen) {
        int value;
        if (Bridges.guardMark() <= 0) {
            value = ((EntryScreen) screen).scroll;
        } else {
            value = 0;
        }
        return value;
    }

    public static String shownOf(Object screen) {
        String s;
        if (Forwarders.guardState() <= 0) {
            s = readShown((EntryScreen) screen);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Unlike most readers here, this one needs its guard value to be exactly 0.
     */
    public static String readText(Object screen) {
        String value;
        if (Links.guardLevel() == 0) {
            value = ((EntryScreen) screen).text;
        } else {
            value = null;
        }
        return value;
    }

    public static int ticksOf(Object screen) {
        int value;
        if (Links.guardState() < 0) {
            value = readTicks((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Reads through readLineHeight, so both guard tests must pass to get anything other than 0.
     */
    public static int lineHeightOf() {
        int value;
        if (Bridges.guardStage() <= 0) {
            value = readLineHeight();
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Raw tapTimer; paint hides the caret whenever this is above 0.
     */
    public static int readTapTimer(Object screen) {
        int value;
        if (Links.guardLevel() >= 0) {
            value = ((EntryScreen) screen).tapTimer;
        } else {
            value = 0;
        }
        return value;
    }

    public static void doAddCommand(Object screen, Object command) {
        if (Relays.guardState() > 0) {
            ((Displayable) screen).addCommand((Command) command);
        }
    }

    public static int scrollOf(Object screen) {
        int value;
        if (Forwarders.guardPhase() >= 0) {
            value = readScroll((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * On a failed check the caret reads as 0, the start of the text.
     */
    public static int caretOf(Object screen) {
        int value;
        if (Bridges.guardState() <= 0) {
            value = readCaret((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    public static int[] readTapDelays() {
        int[] delays;
        if (Bridges.guardMark() < 0) {
            delays = tapDelays;
        } else {
            delays = null;
        }
        return delays;
    }

    public static String[] keyCharsOf() {
        String[] chars;
        if (Bridges.guardStage() <= 0) {
            chars = readKeyChars();
        } else {
            chars = null;
        }
        return chars;
    }

    public static String maskedOf(Object screen) {
        String s;
        if (Bridges.guardLevel() >= 0) {
            s = readMasked((EntryScreen) screen);
        } else {
            s = null;
        }
        return s;
    }

    public static int gapOf(Object screen) {
        int value;
        if (Bridges.guardLevel() > 0) {
            value = readGap((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    public static int lastKeyOf(Object screen) {
        int value;
        if (Bridges.guardLevel() >= 0) {
            value = readLastKey((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * The value comes from the most recent constructor call, since lineHeight is static.
     */
    public static int readLineHeight() {
        int value;
        if (Guards.state() < 0) {
            value = lineHeight;
        } else {
            value = 0;
        }
        return value;
    }

    public static void setConstraintsOf(Object box, int constraints) {
        if (Bridges.guardStage() <= 0) {
            doSetConstraints((TextBox) box, constraints);
        }
    }

    /**
     * Calls doUpdateCaret, which has its own check; mode-2 masking is refreshed only when both
     * pass.
     */
    public static void updateCaretOf(Object screen) {
        if (Bridges.guardLevel() > 0) {
            doUpdateCaret((EntryScreen) screen);
        }
    }

    public static int[] tapDelaysOf() {
        int[] delays;
        if (Forwarders.guardState() <= 0) {
            delays = readTapDelays();
        } else {
            delays = null;
        }
        return delays;
    }

    public static Display getDisplayOf(Object midlet) {
        Display display;
        if (Forwarders.guardPhase() >= 0) {
            display = doGetDisplay((MIDlet) midlet);
        } else {
            display = null;
        }
        return display;
    }

    /**
     * Passes on the result of doSetMaxSize, or 0 when this method's check fails.
     */
    public static int setMaxSizeOf(Object box, int size) {
        int result;
        if (Bridges.guardLevel() >= 0) {
            result = doSetMaxSize((TextBox) box, size);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Delegates to Forwarders.codeOf when Forwarders.guardState() is negative; otherwise 0.
     */
    public static int codeOf(Object value) {
        int result;
        if (Forwarders.guardState() < 0) {
            result = Forwarders.codeOf(value);
        } else {
            result = 0;
        }
        return result;
    }

    /**
     * Runs insertChar only when this check and the one in doInsertChar both pass.
     */
    public static void insertCharOf(Object screen, int key) {
        if (Links.guardState() <= 0) {
            doInsertChar((EntryScreen) screen, key);
        }
    }

    /**
     * The 0 fallback is not the case key's code of 11.
     */
    public static int caseKeyOf() {
        int value;
        if (Bridges.guardStage() < 0) {
            value = readCaseKey();
        } else {
            value = 0;
        }
        return value;
    }

    public static void doSetListener(Object screen, Object listener) {
        if (Links.guardLevel() >= 0) {
            ((Displayable) screen).setCommandListener((CommandListener) listener);
        }
    }

    /**
     * Returns -1984 when no tap is pending; a failed check gives 0.
     */
    public static int readLastKey(Object screen) {
        int value;
        if (Forwarders.guardLevel() >= 0) {
            value = ((EntryScreen) screen).lastKey;
        } else {
            value = 0;
        }
        return value;
    }

    public static String decodeSegment(Object table, int offset, int length, int key) {
        String s;
        if (Bridges.guardLevel() > 0) {
            s = Forwarders.decodeRange((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static String decodePart(Object table, int offset, int length, int key) {
        String s;
        if (Bridges.guardLevel() > 0) {
            s = Gateways.decodeSpan((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    public static int readTapIndex(Object screen) {
        int value;
        if (Proxies.guardState() > 0) {
            value = ((EntryScreen) screen).tapIndex;
        } else {
            value = 0;
        }
        return value;
    }

    public static int cursorHoldOf(Object screen) {
        int value;
        if (Links.guardState() <= 0) {
            value = readCursorHold((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    public static String decodeChunk(Object table, int offset, int length, int key) {
        String s;
        if (Forwarders.guardState() < 0) {
            s = Forwarders.decodeSlice((short[]) table, offset, length, key);
        } else {
            s = null;
        }
        return s;
    }

    /**
     * Reads caseKey, which is 11 after cinitclone and 0 after clears.
     */
    public static int readCaseKey() {
        int value;
        if (Guards.state() <= 0) {
            value = caseKey;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * The default limit is 500 until setMaxLength replaces it.
     */
    public static int readMaxLength(Object screen) {
        int value;
        if (Proxies.guardState() >= 0) {
            value = ((EntryScreen) screen).maxLength;
        } else {
            value = 0;
        }
        return value;
    }

    public static int caseModeOf(Object screen) {
        int value;
        if (Bridges.guardStage() < 0) {
            value = readCaseMode((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    public static void doSetString(Object box, Object value) {
        if (Relays.guardState() > 0) {
            ((TextBox) box).setString((String) value);
        }
    }

    public static String readMasked(Object screen) {
        String value;
        if (Forwarders.guardLevel() >= 0) {
            value = ((EntryScreen) screen).masked;
        } else {
            value = null;
        }
        return value;
    }

    public static int tapTimerOf(Object screen) {
        int value;
        if (Bridges.guardState() <= 0) {
            value = readTapTimer((EntryScreen) screen);
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * The 0 fallback corresponds to upper-case mode.
     */
    public static int readCaseMode(Object screen) {
        int value;
        if (Bridges.guardMark() < 0) {
            value = ((EntryScreen) screen).caseMode;
        } else {
            value = 0;
        }
        return value;
    }

    public static void doInsertChar(Object screen, int key) {
        if (Relays.guardState() > 0) {
            ((EntryScreen) screen).insertChar(key);
        }
    }

    public static void addCommandOf(Object screen, Object command) {
        if (Bridges.guardStage() < 0) {
            doAddCommand((Displayable) screen, (Command) command);
        }
    }

    /**
     * Direct read of the caret index, from 0 to text length.
     */
    public static int readCaret(Object screen) {
        int value;
        if (Proxies.guardState() >= 0) {
            value = ((EntryScreen) screen).caret;
        } else {
            value = 0;
        }
        return value;
    }

    /**
     * Opens a native TextBox holding the current text, with an OK command and a cancel command
     * whose label is decoded. The command listener receives both the field and the box.
     */
    public final void update() {
        TextBox box = new TextBox(Relays.titleOf(this), Relays.emptyString(),
                Gateways.maxLengthOf(this), 0);
        // In MIDP, command type 4 is OK and type 3 below is CANCEL; both have priority 0.
        Forwarders.addCommand(box, new Command(Proxies.okLabel(), 4, 0));
        short[] table = Proxies.stringTable();
        int seed = Bridges.mix(Proxies.cancelKey());
        Forwarders.addCommand(box,
                new Command(Routers.decodeRange(table,
                0xdc5e ^ Bridges.mix(Relays.cancelOffset()),
                0x1aaea2 ^ Bridges.mix(Proxies.cancelLength()), seed ^ 0x1ac72a), 3, 0));
        Bridges.setCommandListener(box, new InputCommandListener(this, box));
        try {
            // MIDP constraints: 65536 is PASSWORD for mode 2, 2 is NUMERIC for mode 1, and 0 is
            // ANY otherwise.
            if (Proxies.inputModeOf(this) == 2) {
                Routers.setConstraints(box, 65536);
            } else if (Proxies.inputModeOf(this) == 1) {
                Routers.setConstraints(box, 2);
            } else {
                Routers.setConstraints(box, 0);
            }
        } catch (Exception e) {
            Bridges.printStackTrace(e);
        }
        // The text is set after the constraint, so it goes into a box already in the chosen mode.
        Bridges.setString(box, Links.textOf(this));
        // The maximum size is applied again after the text is in place, using the same maxLength
        // given to the constructor.
        Bridges.setMaxSize(box, Gateways.maxLengthOf(this));
        Routers.setCurrent(displayOf(Proxies.midlet()), box);
    }

    @Override
    public final void onEvent(int id, Object data) {
        // Event 1000 hands the field to the native editor; any other id is ignored.
        switch (id) {
            case 1000:
                Relays.startEditing(this);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces the whole text and places the caret at its end; a null value leaves everything as
     * it was.
     */
    public final void setText(String value) {
        if (value != null) {
            // Drops any pending tap, so the next key press starts a new character instead of
            // changing the last one.
            lastKey = -1984;
            tapTimer = 0;
            tapIndex = 0;
            text = value;
            shown = value;
            // tapTimer is already 0, so in mode 2 no character is left unmasked by this rebuild.
            Links.updateCaretOf(this);
            caret = Proxies.lengthOf(value);
            // Runs after the caret moves to the end, so the scroll brings the end of the new text
            // into view.
            Gateways.updateFormatOf(this);
        }
    }

    /**
     * Draws the field frame, the text and the caret. The clip is first opened to the whole screen
     * for the frame, then narrowed to the interior so scrolled text is cut at the border.
     */
    public final void paint(ScaledGraphics g) {
        Forwarders.setClip(g, 0, 0, Bridges.screenWidth(), Forwarders.screenHeight());
        boolean hasFocus = Proxies.isFocused(this);
        // Chooses the display string the same way updateFormat does, then falls back to the hint
        // when that string is empty.
        if (Proxies.inputModeOf(this) == 2) {
            this.shown = Proxies.maskedOf(this);
        } else {
            this.shown = Links.textOf(this);
        }
        if (Forwarders.equalsText(Relays.shownOf(this), Relays.emptyString())) {
            this.shown = Routers.hintOf(this);
        }
        int boxLeft = Relays.leftOf(this);
        int boxTop = Links.topOf(this);
        int boxWidth = Relays.widthOf(this);
        int boxHeight = Links.heightOf(this);
        int offset = Links.scrollOf(this);
        // Text starts 4 pixels right of the field plus scroll and is centred vertically with the
        // default font height.
        Relays.drawField(g, hasFocus, boxLeft, boxTop, boxWidth, boxHeight, Relays.leftOf(this) + (offset + 4),
                Links.topOf(this) + (Links.heightOf(this)
                - Bridges.fontHeight(Routers.defaultFont())) / 2,
                Relays.shownOf(this));
        Forwarders.setClip(g, Relays.leftOf(this) + 3,
                Links.topOf(this) + 1, Relays.widthOf(this) - 4,
                Links.heightOf(this) - 4);
        Proxies.setColor(g, 0);
        // The caret is drawn only when the field has focus and no tap is pending. It stays solid
        // while cursorHold is above 0, otherwise it blinks 5 ticks on and 5 off: ticks 0 to 4 on,
        // 5 to 9 off.
        if (Proxies.isFocused(this) && Links.tapTimerOf(this) == 0
                && (Proxies.cursorHoldOf(this) > 0 || Forwarders.ticksOf(this) / 5 % 2 == 0)) {
            Proxies.setColor(g, 11184810);
            // The caret x position is left + scroll + 4 + the width of the text before the caret,
            // matching where that text ends.
            Routers.fillRect(g,
                    Links.scrollOf(this) + 5 + Relays.leftOf(this)
                    + Gateways.stringWidth(Routers.defaultFont(),
                    Links.substring(Relays.shownOf(this), 0,
                    Proxies.caretOf(this))) - 1,
                    Links.topOf(this)
                    + (Links.heightOf(this) - Links.caretHeight()) / 2 + 1, 1,
                    Links.caretHeight());
        }
    }

    /**
     * Returns true only on the paths that reach the bottom. The early returns after a direct
     * insert, a '_' replacement, a caret move or key 19 report false.
     */
    public final boolean handleKey(int keyCode) {
        boolean handled = false;
        // Codes 8, -8 and 204 open the native editor and report the key as handled.
        if (keyCode != 8 && keyCode != -8 && keyCode != 204) {
            // Key codes 65 to 122 mean the device sends letters directly, so full-keyboard mode is
            // switched on and saved as a setting with value 1.
            if (keyCode >= 65 && keyCode <= 122 && !Forwarders.isFullKeyboard()) {
                fullKeyboard = true;
                short[] table = Proxies.stringTable();
                int seed = Bridges.mix(Proxies.flagKey());
                Links.saveSetting(Gateways.decode(table,
                        0x1ac808 ^ Bridges.mix(Links.flagOffset()),
                        0x1abe07 ^ Bridges.mix(Gateways.flagLength()), seed ^ 0x1ab826), 1);
            }
            if (Forwarders.isFullKeyboard()) {
                if (keyCode == 45) {
                    // A second '-' within the tap window turns it into '_' in place, so "a-" with
                    // caret 2 becomes "a_". lastKey is then reset, so a third '-' inserts a new
                    // '-'.
                    if (keyCode == Gateways.lastKeyOf(this) && Links.tapTimerOf(this) > 0) {
                        // This keeps the text before caret-1 and the text after the caret, with
                        // the '_' replacing the '-'.
                        text = Proxies.toStringOf(Bridges.append(Relays.appendChar(new StringBuffer(Bridges.valueOf(Links.substring(Links.textOf(this),
                                0, Proxies.caretOf(this) - 1))), '_'),
                                Links.substring(Links.textOf(this),
                                Proxies.caretOf(this),
                                Proxies.lengthOf(Links.textOf(this)))));
                        this.shown = Links.textOf(this);
                        Links.updateCaretOf(this);
                        Gateways.updateFormatOf(this);
                        this.lastKey = -1984;
                        return handled;
                    }
                    this.lastKey = 45;
                    // The first '-' starts the tap window, using the delay selected by
                    // tapDelayIndex.
                    tapTimer = Forwarders.tapDelays()[Relays.tapDelayIndex()];
                } else {
                    this.lastKey = -1984;
                }
                // Printable codes are inserted as typed; codes below 32 fall through to the keypad
                // handling below.
                if (keyCode >= 32) {
                    Routers.insertCharOf(this, keyCode);
                    return handled;
                }
            }
            // The case key cycles caseMode 0, 1, 2, 3, 0. tapTimer of 1 ends on the next tick, and
            // storing caseKey in lastKey stops tick from reverting mode 1 then.
            if (keyCode == Relays.caseKey()) {
                caseMode = Forwarders.caseModeOf(this) + 1;
                if (Forwarders.caseModeOf(this) > 3) {
                    caseMode = 0;
                }
                tapTimer = 1;
                this.lastKey = keyCode;
            } else {
                // '*' and '#' map to the two entries after the digits
                if (keyCode == 42) {
                    keyCode = 58;
                }
                if (keyCode == 35) {
                    keyCode = 59;
                }
                // Codes 48 to 59 are digits plus the remapped star and hash; everything else drops
                // the pending tap.
                if (keyCode >= 48 && keyCode <= 59) {
                    if (Proxies.inputModeOf(this) != 0 && Proxies.inputModeOf(this) != 2
                            && Proxies.inputModeOf(this) != 3) {
                        // Mode 1 inserts the code itself, so digits go in as digits while star
                        // inserts ':' (58) and hash ';' (59). Modes other than 0 to 3 ignore these
                        // keys.
                        if (Proxies.inputModeOf(this) == 1) {
                            Routers.insertCharOf(this, keyCode);
                            tapTimer = 1;
                        }
                    } else {
                        String[] keyMap;
                        // Mode 0 uses keyChars; modes 2 and 3 use altKeyChars.
                        if (Proxies.inputModeOf(this) != 2 && Proxies.inputModeOf(this) != 3) {
                            keyMap = Gateways.keyChars();
                        } else {
                            keyMap = Forwarders.altKeyChars();
                        }
                        if (keyCode == Gateways.lastKeyOf(this)) {
                            // Same key again: replace the last character with the next one on this key
                            this.tapIndex = (Bridges.tapIndexOf(this) + 1)
                                    % Proxies.lengthOf(keyMap[keyCode - 48]);
                            char c = Routers.charAt(keyMap[keyCode - 48], Bridges.tapIndexOf(this));
                            char letter;
                            // Case 0 upper-cases, cases 1 and 2 lower-case, and case 3 ignores
                            // tapIndex and takes the key's last character.
                            if (Forwarders.caseModeOf(this) == 0) {
                                letter = Proxies.toUpperCase(c);
                            } else if (Forwarders.caseModeOf(this) == 1) {
                                letter = Links.toLowerCase(c);
                            } else if (Forwarders.caseModeOf(this) == 2) {
                                letter = Links.toLowerCase(c);
                            } else {
                                letter = Routers.charAt(keyMap[keyCode - 48],
                                        Proxies.lengthOf(keyMap[keyCode - 48]) - 1);
                            }
                            // Replaces the character just before the caret, so the text length and
                            // the caret stay the same and no length check is needed.
                            String head = Proxies.toStringOf(Relays.appendChar(new StringBuffer(Bridges.valueOf(Links.substring(Links.textOf(this),
                                    0, Proxies.caretOf(this) - 1))), letter));
                            String result = head;
                            if (Proxies.caretOf(this)
                                    < Proxies.lengthOf(Links.textOf(this))) {
                                result = Proxies.toStringOf(Bridges.append(new StringBuffer(Bridges.valueOf(head)),
                                        Links.substring(Links.textOf(this),
                                        Proxies.caretOf(this),
                                        Proxies.lengthOf(Links.textOf(this)))));
                            }
                            text = result;
                            // Each repeat restarts the tap window, so fast repeated presses keep
                            // cycling the same character.
                            tapTimer = Forwarders.tapDelays()[Relays.tapDelayIndex()];
                            Links.updateCaretOf(this);
                        } else if (Proxies.lengthOf(Links.textOf(this))
                                < Gateways.maxLengthOf(this)) {
                            // Mode 1 lasts for one character: when a pending character from
                            // another key is cut short by this new key, mode drops back to 0.
                            if (Forwarders.caseModeOf(this) == 1 && Gateways.lastKeyOf(this) != -1984) {
                                caseMode = 0;
                            }
                            this.tapIndex = 0;
                            char c = Routers.charAt(keyMap[keyCode - 48], Bridges.tapIndexOf(this));
                            char letter;
                            if (Forwarders.caseModeOf(this) == 0) {
                                letter = Proxies.toUpperCase(c);
                            } else if (Forwarders.caseModeOf(this) == 1) {
                                letter = Links.toLowerCase(c);
                            } else if (Forwarders.caseModeOf(this) == 2) {
                                letter = Links.toLowerCase(c);
                            } else {
                                letter = Routers.charAt(keyMap[keyCode - 48],
                                        Proxies.lengthOf(keyMap[keyCode - 48]) - 1);
                            }
                            String head = Proxies.toStringOf(Relays.appendChar(new StringBuffer(Bridges.valueOf(Links.substring(Links.textOf(this),
                                    0, Proxies.caretOf(this)))), letter));
                            String result = head;
                            if (Proxies.caretOf(this)
                                    < Proxies.lengthOf(Links.textOf(this))) {
                                result = Proxies.toStringOf(Bridges.append(new StringBuffer(Bridges.valueOf(head)),
                                        Links.substring(Links.textOf(this),
                                        Proxies.caretOf(this),
                                        Proxies.lengthOf(Links.textOf(this)))));
                            }
                            text = result;
                            tapTimer = Forwarders.tapDelays()[Relays.tapDelayIndex()];
                            // The caret moves past the new character before masking and scrolling
                            // are refreshed, in that order.
                            caret = Proxies.caretOf(this) + 1;
                            Links.updateCaretOf(this);
                            Gateways.updateFormatOf(this);
                        }
                        // lastKey is recorded even when nothing was inserted because the text was
                        // full.
                        this.lastKey = keyCode;
                    }
                } else {
                    this.tapIndex = 0;
                    this.lastKey = -1984;
                    // Codes 14 and 15 move the caret left and right and hold it solid for 10
                    // ticks. At either end of the text nothing moves and the key still counts as
                    // handled.
                    if (keyCode == 14) {
                        if (Proxies.caretOf(this) > 0) {
                            caret = Proxies.caretOf(this) - 1;
                            Gateways.updateFormatOf(this);
                            cursorHold = 10;
                            return handled;
                        }
                    } else if (keyCode == 15) {
                        if (Proxies.caretOf(this)
                                < Proxies.lengthOf(Links.textOf(this))) {
                            caret = Proxies.caretOf(this) + 1;
                            Gateways.updateFormatOf(this);
                            cursorHold = 10;
                            return handled;
                        }
                    } else {
                        // Code 19 opens the native editor; any other code is only remembered as
                        // lastKey.
                        if (keyCode == 19) {
                            Relays.startEditing(this);
                            return handled;
                        }
                        this.lastKey = keyCode;
                    }
                }
                handled = true;
            }
        } else {
            Relays.startEditing(this);
            handled = true;
        }
        return handled;
    }

    /**
     * Removes the character before the caret, for example "abc" with caret 2 gives "ac" with caret
     * 1; it does nothing at caret 0 or on empty text.
     */
    public final void deleteChar() {
        if (Proxies.caretOf(this) > 0
                && Proxies.lengthOf(Links.textOf(this)) > 0) {
            text = Proxies.toStringOf(Bridges.append(new StringBuffer(Bridges.valueOf(Links.substring(Links.textOf(this),
                    0, Proxies.caretOf(this) - 1))),
                    Links.substring(Links.textOf(this),
                    Proxies.caretOf(this),
                    Proxies.lengthOf(Links.textOf(this)))));
            caret = Proxies.caretOf(this) - 1;
            // Clears any pending tap so the next press of the same key starts a fresh character.
            lastKey = -1984;
            tapTimer = 0;
            tapIndex = 0;
            Gateways.updateFormatOf(this);
            Links.updateCaretOf(this);
        }
    }

    /**
     * Only later inserts are checked against the new limit; text already longer than it is kept.
     */
    public final void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * Same display-string choice and caret rules as paint, but draws through Gateways.drawText and
     * sets no clip.
     */
    public final void paintText(ScaledGraphics g) {
        boolean hasFocus = Proxies.isFocused(this);
        if (Proxies.inputModeOf(this) == 2) {
            this.shown = Proxies.maskedOf(this);
        } else {
            this.shown = Links.textOf(this);
        }
        if (Forwarders.equalsText(Relays.shownOf(this), Relays.emptyString())) {
            this.shown = Routers.hintOf(this);
        }
        int boxLeft = Relays.leftOf(this);
        int boxTop = Links.topOf(this);
        int boxWidth = Relays.widthOf(this);
        int offset = Links.scrollOf(this);
        Gateways.drawText(g, hasFocus, boxLeft, boxTop, boxWidth, Relays.leftOf(this) + (offset + 4),
                Links.topOf(this) + (Links.heightOf(this)
                - Bridges.fontHeight(Routers.defaultFont())) / 2,
                Relays.shownOf(this));
        Proxies.setColor(g, 0);
        // Same caret visibility rule as paint: focused, no pending tap, and held or in the visible
        // half of the 10-tick blink cycle.
        if (Proxies.isFocused(this) && Links.tapTimerOf(this) == 0
                && (Proxies.cursorHoldOf(this) > 0 || Forwarders.ticksOf(this) / 5 % 2 == 0)) {
            Proxies.setColor(g, 11184810);
            Routers.fillRect(g,
                    Links.scrollOf(this) + 5 + Relays.leftOf(this)
                    + Gateways.stringWidth(Routers.defaultFont(),
                    Links.substring(Relays.shownOf(this), 0,
                    Proxies.caretOf(this))) - 1,
                    Links.topOf(this)
                    + (Links.heightOf(this) - Links.caretHeight()) / 2 + 1, 1,
                    Links.caretHeight());
        }
    }

    /**
     * Runs once per frame: advances the blink counter, commits a pending tap when its timer runs
     * out, counts down cursorHold and updates focus on pointer presses.
     */
    public final void tick() {
        ticks = Forwarders.ticksOf(this) + 1;
        if (Links.tapTimerOf(this) > 0) {
            tapTimer = Links.tapTimerOf(this) - 1;
            // The tap is committed here: the next press starts a new character, mode 1 reverts to
            // 0 unless the case key was last, and in mode 2 the last character is masked again.
            if (Links.tapTimerOf(this) == 0) {
                tapIndex = 0;
                if (Forwarders.caseModeOf(this) == 1
                        && Gateways.lastKeyOf(this) != Relays.caseKey()) {
                    caseMode = 0;
                }
                lastKey = -1984;
                Links.updateCaretOf(this);
            }
        }
        // Stops at 0, after which the caret returns to blinking.
        if (Proxies.cursorHoldOf(this) > 0) {
            cursorHold = Proxies.cursorHoldOf(this) - 1;
        }
        if (Gateways.isPointerPressed()) {
            // When the current screen is the screen holder, the field is tested against its top
            // shifted up by the holder view's vertical scroll, since the field sits in scrolled
            // content.
            if (Forwarders.currentScreen() == Proxies.screenHolder()) {
                // When both are null, a MainScreen is created and stored in MainScreen.instance
                // before the view is read.
                if (Proxies.screenHolder() == null) {
                    MainScreen.instance = new MainScreen();
                }
                int offset = Bridges.scrollYOf(Bridges.viewOf(Proxies.screenHolder()));
                // A press outside the field drops focus and a press inside activates it.
                if (!Relays.isPointerIn(Relays.leftOf(this),
                        Links.topOf(this) - offset, Relays.widthOf(this),
                        Links.heightOf(this))) {
                    focused = false;
                } else {
                    Bridges.activate(this);
                }
            } else if (Relays.isPointerIn(Relays.leftOf(this),
                    Links.topOf(this), Relays.widthOf(this),
                    Links.heightOf(this))) {
                Bridges.activate(this);
            } else {
                focused = false;
            }
        }
    }

    public final void setGap(int gap) {
        this.gap = gap;
    }

    /**
     * Reads through Links.textOf rather than the field directly.
     */
    public final String getText() {
        return Links.textOf(this);
    }

    /**
     * Resets every static field, lowering fullKeyboard and nulling the tables; cinitclone must run
     * again before key entry uses keyChars, altKeyChars or tapDelays.
     */
    public static void clears() {
        caseKey = 0;
        fullKeyboard = false;
        tapDelayIndex = 0;
        tapDelays = null;
        lineHeight = 0;
        keyChars = null;
        altKeyChars = null;
        encoded = null;
    }
}
