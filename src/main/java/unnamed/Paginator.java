/*
 * Runs a one-line message ticker along the bottom of the screen. addItem and addItemAt queue text
 * entries. Each advance call moves one step through a phase machine: slide in, hold, scroll out,
 * pause, then take the next entry. matches folds a new string into the shown or last queued entry
 * when they share a prefix, and render draws the current entry clipped to its strip. State lives
 * in static fields: cinitclone sets the starting values, clears empties them, and the gated
 * accessor pairs expose them.
 */
package unnamed;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

final public class Paginator {

    /**
     * Four-element table set by cinitclone and handed out only through getCodes and gatedCodes.
     */
    private static short[] codes;
    private static SyncVector store;
    private static TextItem current;
    /**
     * Phase written by advance and matches: 0 slide in, 2 hold, 3 scroll out, 4 pause, 5 wait for
     * the next entry.
     */
    private static int phase;
    /**
     * Tick counter for the timed phases, reset to 0 on every phase change.
     */
    private static int step;
    /**
     * X position the text should move to, recomputed on each moving step.
     */
    private static int target;
    private static int offset;
    /**
     * Starts at 2, becomes 1 when an item is added on a 128-pixel-wide screen, and becomes cx + 2
     * when render uses the large layout.
     */
    private static int mode;
    private static int margin;


    static {
        // The class is registered before cinitclone fills the fields.
        Static.regClass(48);
        Paginator.cinitclone();
    }

    /**
     * Resets every field to zero or null, including codes and store, so cinitclone must run again
     * before the ticker is used.
     */
    public static void clears() {
        store = null;
        current = null;
        phase = 0;
        step = 0;
        target = 0;
        offset = 0;
        mode = 0;
        margin = 0;
        codes = null;
    }

    public static void cinitclone() {
        codes = new short[]{843, 839, 1062, 1066};

        store = new SyncVector();
        // Starting in phase 5 makes the first advance look for a queued entry.
        phase = 5;

        mode = 2;
        margin = 20;
    }

    public static void advance() {

        if ( BitUtil.currentPhase() == 0 ) {
            // ease the text a third of the way towards the left edge
            Paginator.target = GuardedAccessors.textX() + ( ValueAccessors.textLeft() - GuardedAccessors.textX() ) / 3;

            // Integer division stops the easing short: at a gap of 2, -2 / 3 is 0 and the text
            // would never arrive. So once within 3 pixels it snaps to left + 2 and starts holding.
            if ( Paginator.target - ValueAccessors.textLeft() < 3 ) {
                Paginator.target = ValueAccessors.textLeft() + 2;

                Paginator.phase = 2;
                Paginator.step = 0;
            }

        } else if ( BitUtil.currentPhase() == 2 ) {
            // hold the entry for its display time
            Paginator.step = GuardedAccessors2.currentStep() + 1;

            if ( Paginator.step > BitUtil.durationOf(Board.currentEntry()) ) {
                Paginator.phase = 3;
                Paginator.step = 0;
            }

        } else if ( BitUtil.currentPhase() == 3 ) {
            // scroll the text out to the left

            if ( GuardedAccessors.textX() + Board.labelWidth() < ValueAccessors.textLeft() + Engine.screenWidth() - 20 ) {
              Paginator.target = GuardedAccessors.textX() - 6;
            } else {
              Paginator.target = GuardedAccessors.textX() - 2;
            }

            // Pause starts only after the whole label has passed the left edge.
            if ( GuardedAccessors.textX() + Board.labelWidth() < ValueAccessors.textLeft() ) {
                Paginator.phase = 4;
                Paginator.step = 0;
            }

        } else if ( BitUtil.currentPhase() == 4 ) {
            Paginator.step = GuardedAccessors2.currentStep() + 1;

            // Waits until the counter exceeds 10 before taking another entry.
            if ( Paginator.step > 10 ) {
                Paginator.phase = 5;
                Paginator.step = 0;
            }

        } else if ( BitUtil.currentPhase() == 5 ) {
            // take the next queued entry

            if ( ObjectAccessors.size(BitUtil.messageStore()) > 0 ) {
                TextItem entry = (TextItem)Engine.firstElement(BitUtil.messageStore());
                ObjectAccessors.removeElementAt(BitUtil.messageStore(), 0);

                if ( Board.currentEntry() == null || !Board.sameText( ValueAccessors.labelOf(entry), ValueAccessors.labelOf(Board.currentEntry()) ) ) {

                    Paginator.current = entry;
                    Paginator.offset = GuardedAccessors.textWidth(Engine.fontOf(entry), ValueAccessors.labelOf(Board.currentEntry()));

                    Paginator.step = 0;
                    Paginator.phase = 0;
                    // Starting the target at screen width lets phase 0 ease the text in from the
                    // right edge.
                    Paginator.target = Engine.screenWidth();

                }

            } else {
                // An empty queue clears current while staying in phase 5.
                Paginator.current = null;
            }
        }

    }

    /**
     * True only when waiting in phase 5 with nothing queued.
     */
    public static boolean isIdle() {
        return BitUtil.currentPhase() == 5 && ObjectAccessors.size(BitUtil.messageStore()) == 0;
    }

    /**
     * Each accessor returns its field only when the named guard check passes, otherwise 0, null or
     * false. The gated* variant adds a second check before calling the plain one.
     */
    public static int modeValue() {
        if ( Board.guardLevel() > 0 ) {
            return Paginator.mode;
        }

        return 0;
    }

    public static int gatedMode() {
        if ( Engine.guardLevel() >= 0 ) {
            return Paginator.modeValue();
        }
        return 0;
    }

    public static int gatedMargin() {
        if ( Board.flagState() <= 0 ) {
            return Paginator.marginValue();
        }
        return 0;
    }

    public static int marginValue() {
        if ( ValueAccessors.guardLevel() < 0 )
            return 0;
        return Paginator.margin;
    }
    
    public static int gatedPhase() {
        if ( Engine.guardLevel() > 0 ) {
            return Paginator.phaseValue();

        } 
        return 0;
    }

    public static int phaseValue() {
        if ( BitUtil.guardLevel() < 0 )
            return 0;
        return Paginator.phase;
    }

    public static TextItem gatedCurrent() {
        if ( Engine.checkState() > 0 )
            return null;
        return Paginator.currentValue();
    }

    public static TextItem currentValue() {
        if ( Board.guardLevel() < 0 )
            return null;
        return Paginator.current;
    }

    public static int gatedStep() {
        if ( Engine.flagState() > 0 ) {
            return 0;
        } 
        return Paginator.stepValue();
    }

    public static int stepValue() {
        if ( Board.guardLevel() > 0 )
            return Paginator.step;

        return 0;
    }

    public static int gatedOffset() {
        if ( Engine.checkState() > 0 )
            return 0;
        return Paginator.offsetValue();
    }

    public static int offsetValue() {
        if ( BitUtil.guardLevel() < 0 )
            return 0;
        return Paginator.offset;
    }

    /**
     * Delegates to Board.indexOf unless checkState is negative.
     */
    public static int gatedIndex( Object entry ) {
        if ( Board.checkState() < 0 )
            return 0;
        return Board.indexOf( entry );
    }

    public static int gatedTarget() {
        if ( Board.checkState() <= 0 )
            return 0;
        return Paginator.targetValue();
    }

    public static int targetValue() {
        if ( StringDecoder.guardLevel() >= 0 )
            return 0;
        return Paginator.target;
    }

    /**
     * Casts the argument to TextItem and reads its style through tagOf.
     */
    public static BitmapFont gatedTag( Object entry ) {
        if ( GuardedAccessors2.checkState() >= 0 )
            return null;
        return Paginator.tagOf((TextItem) entry);
    }

    public static BitmapFont tagOf( Object entry ) {
        if ( BitUtil.guardLevel() >= 0 ) {
            return ((TextItem) entry).style;
        }

        return null;
    }

    public static SyncVector gatedStore() {
        if ( Engine.flagState() > 0 ) 
            return null;
        return Paginator.storeValue();
    }

    public static SyncVector storeValue() {
        if ( GuardedAccessors2.guardLevel() > 0 ) 
            return null;
        return Paginator.store;
    }

    /**
     * Passes the string on to matches only when flagState is at most 0 and
     * StringDecoder.guardLevel is negative. Otherwise it returns false without looking at the
     * text.
     */
    public static boolean gatedMatches( Object arg ) {
        if ( Engine.flagState() <= 0 ) {
            return Paginator.matchesObj( (String)arg );
        }
        return false;
    }

    public static boolean matchesObj( Object str ) {
        if ( StringDecoder.guardLevel() <= -1 ) {
            return Paginator.matches( (String)str );
        }

        return false;
    }

    /**
     * Checks in order: exact match with the shown entry, exact match with the last queued entry,
     * then a prefix merge into the shown entry, then a prefix merge into the last queued one. The
     * first that applies returns true.
     */
    private static boolean matches( String str ) {
        if ( Board.currentEntry() != null && ValueAccessors.labelOf(Board.currentEntry()) != null && Board.sameText( str, ValueAccessors.labelOf(Board.currentEntry()) ) ) {
            return true;
        }

        if ( ObjectAccessors.size(BitUtil.messageStore()) > 0 && Board.sameText( str, ValueAccessors.labelOf((TextItem) Engine.lastElement(BitUtil.messageStore())) ) ) {
            return true;
        }

        // With sl 7 the first eight characters must agree, so shorter strings can only match
        // exactly.
        int sl = 7;
        if ( BitUtil.length(str) < sl + 1 ) {
            return false;
        }

        // Merging into the shown entry is allowed only below phase 3, before it starts scrolling
        // out.
        if ( Board.currentEntry() != null && ValueAccessors.labelOf(Board.currentEntry()) != null && BitUtil.currentPhase() < 3 && BitUtil.length(ValueAccessors.labelOf(Board.currentEntry())) >= sl + 1 && Board.sameText( GuardedAccessors2.substring( str, 0, sl + 1 ), GuardedAccessors2.substring( ValueAccessors.labelOf(Board.currentEntry()), 0, sl + 1 ) ) ) {

                // skip the shared non-digit prefix
                int i = sl;
                // Walks on from index 7 while both strings agree and the character is not a digit.
                // Example: "Score up: 5" shown and "Score up: 9" arriving stops at index 10, so
                // ext is "9".
                while ( 
                i < BitUtil.length(str) 
                && i < BitUtil.length(ValueAccessors.labelOf(Board.currentEntry())) 
                && !( ObjectAccessors.charAt(str, i) >= '0' && ObjectAccessors.charAt(str, i) <= '9' )
                && ObjectAccessors.charAt(str, i) == ObjectAccessors.charAt(ValueAccessors.labelOf(Board.currentEntry()), i) ) { 

                    i++;
                }

                String ext = GuardedAccessors2.substring(str, i, BitUtil.length(str));

                TextItem entry = Board.currentEntry();

                StringBuffer buffer = new StringBuffer(Engine.stringValue(ValueAccessors.labelOf(Board.currentEntry())));
                short[] codes = Engine.encodedStrings();
                int root = GuardedAccessors.keyOf(Engine.keySeed());

                // Rewrites the shown entry's label in place as its old label, a decoded piece from
                // the shared table, then ext.
                entry.label = BitUtil.asString(Engine.append(Engine.append(buffer, GuardedAccessors2.decode( codes, 0x1aab1d ^ GuardedAccessors.keyOf(GuardedAccessors2.keySeed()), 0x1ac169 ^ GuardedAccessors.keyOf(ObjectAccessors.keySeed()), root ^ 0x1aacc7 )), ext));

                // Going back to hold with step 0 restarts the display time for the longer label.
                Paginator.phase = 2;
                Paginator.step = 0;

                return true;
        }

        // A queued entry is not on screen yet, so this merge changes only its label and leaves
        // phase and step alone.
        if ( ObjectAccessors.size(BitUtil.messageStore()) > 0 ) {
            String pid = ValueAccessors.labelOf((TextItem) Engine.lastElement(BitUtil.messageStore()));

            if ( BitUtil.length(pid) >= sl + 1 
            && Board.sameText( GuardedAccessors2.substring( str, 0, sl + 1 ), GuardedAccessors2.substring( pid, 0, sl + 1 ) ) ) {

                int i = sl;
                while ( i < BitUtil.length(str) && i < BitUtil.length(pid) && !( ObjectAccessors.charAt(str, i) >= '0' && ObjectAccessors.charAt(str, i) <= '9' ) && ObjectAccessors.charAt(str, i) == ObjectAccessors.charAt(pid, i) ) { 
                    i++;
                }

                String ext = GuardedAccessors2.substring(str, i, BitUtil.length(str));

                StringBuffer buffer = new StringBuffer(Engine.stringValue(pid));
                short[] codes = Engine.encodedStrings();
                int root = GuardedAccessors.keyOf(ObjectAccessors.keySalt());

                ((TextItem) Engine.lastElement(BitUtil.messageStore())).label = BitUtil.asString(Engine.append(Engine.append(buffer, Engine.decode( codes, 0x1ab607 ^ GuardedAccessors.keyOf(Board.keySeed()), 0x1ac61d ^ GuardedAccessors.keyOf(GuardedAccessors.keySeed()), root ^ 0x1ab72b )), ext));

                return true;
            }
        }

        return false;
    }

    public static short[] getCodes() {
        // The table is returned only when integrityLevel is positive and gatedCodes' own check
        // also passes.
        if ( Engine.integrityLevel() > 0 ) 
            return gatedCodes();

        return null;
    }

    public static short[] gatedCodes() {
        if ( GuardedAccessors2.guardLevel() > 0 ) 
            return null;
        return Paginator.codes;
    }

    /**
     * Casts the first argument to short[] and forwards all four values, or returns null when the
     * check fails.
     */
    public static String gatedDecodeAlt(Object arg, int arg2, int arg3, int arg4) {
        if ( Board.checkState() > 0 ) {
            return GuardedAccessors.decodeAlt((short[])arg, arg2, arg3, arg4);
        }

        return null;
    }

    public static String gatedDecode(Object arg, int arg2, int arg3, int arg4) {
        if ( Engine.checkState() <= 0 ) {
            return GuardedAccessors.decode((short[])arg, arg2, arg3, arg4);
        }
        return null;
    }

    public static void addItem(String str) {
       if ( Engine.isEmpty(str) == false ) {
           // A 128-pixel screen width switches mode to 1.
           if ( Engine.screenWidth() == 128 ) {
              Paginator.mode = 1;
            }
          String label = str;

           // Drops the oldest entry once more than ten are queued. A queue of 11 goes to 10 and
           // back to 11, so adding here never takes it past 11.
           if ( ObjectAccessors.size(BitUtil.messageStore()) > 10 ) {
              ObjectAccessors.removeElementAt(BitUtil.messageStore(), 0);
            }

           ObjectAccessors.addElement(BitUtil.messageStore(), new TextItem(label));
        }
     }

    /**
     * Same as addItem, but the entry also carries a font and an integer.
     */
    public static void addItemAt(String str, int _val, BitmapFont style ) {
       if ( Engine.isEmpty(str) == false ) {
           if ( Engine.screenWidth() == 128 ) {
              Paginator.mode = 1;
            }
          String label = str;

           if ( ObjectAccessors.size(BitUtil.messageStore()) > 10 ) {
              ObjectAccessors.removeElementAt(BitUtil.messageStore(), 0);
            }

           ObjectAccessors.addElement(BitUtil.messageStore(), new TextItem(label, style, _val));
        }
     }

    public static void render( ScaledGraphics canvas ) {

        int cx = ValueAccessors.textLeft();

        // The default strip sits 23 pixels above the bottom and spans from textLeft across the
        // full screen width.
        int cy = Board.screenHeight() - 23;
        int cw = Engine.screenWidth();
        
        if ( GuardedAccessors.isLargeLayout() ) {

            // Large layout insets the strip: a width of 480 gives cx 130 and cw 220, while a width
            // of 400 gives cx 80 and cw 230.
            if ( Engine.screenWidth() >= 450 ) {
                cx = 130;
                cw = Engine.screenWidth() - 260;

            } else {
                cx = 80;
                cw = Engine.screenWidth() - 160 - 10;

            }

            cy = Board.screenHeight();
            Paginator.mode = cx + 2;

            cy -= 60;
        }

        // Draws only when there is a current entry and the current screen has no content over it.
        if ( Board.currentEntry() != null && ( ValueAccessors.currentScreen() == null || Engine.screenContent(ValueAccessors.currentScreen()) == null ) ) {

                // Opening the clip to the full screen first lets the background be drawn whatever
                // clip was set before.
                Board.setClip( canvas, 0, 0, Engine.screenWidth(), Board.screenHeight() );

                if ( GuardedAccessors.isLargeLayout() ) {
                    BitUtil.drawPanel( cx, cy - 4, cw + 10, Engine.fontHeight() + 8, canvas );

                } else {
                    BitUtil.setColor(canvas, 0);
                    ObjectAccessors.fillRect( canvas, cx - 2, cy, cw + 2, Engine.fontHeight() );
                }

                // Narrowing the clip to the strip cuts off the text while it slides in or scrolls
                // out.
                Board.setClip( canvas, cx, cy, cw, Engine.fontHeight() );

                // Draws at the shared textX position, 3 pixels below the strip top.
                BitUtil.drawString( Engine.fontOf(Board.currentEntry()), canvas, ValueAccessors.labelOf(Board.currentEntry()), GuardedAccessors.textX(), cy + 3, 0 );
        }

        return;
    }

}
