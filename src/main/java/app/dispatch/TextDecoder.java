/*
 * Builds one string in the public result field from multi-line text. loadPages splits the input
 * into lines and each non-blank line into fields. The second field picks one of six layouts. Each
 * layout interleaves the first, third and fourth fields with fixed pieces cut from a short table
 * and with entries of Board.tokens(), and every finished entry is appended to result followed by a
 * closing piece. Each piece's start, length and key come from XORing a constant with
 * BitUtil.xorKey of an accessor value. The static members hold a 37-entry short table filled when
 * the class initializes, plus forwarders that call a helper only when a guard value is in range
 * and return null otherwise.
 */
package app.dispatch;

import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.ValueAccessors;

import unnamed.BitUtil;
import unnamed.GuardedAccessors2;
import unnamed.TextAccessors;

/**
 * Final, so no subclass can change loadPages. Only result is read and written by the shown
 * instance code; the other public fields are just initialized.
 */
public final class TextDecoder {
   /**
    * Filled by cinitclone during class initialization and set to null by clears. Callers reach it
    * through shortTable or shortTableOrNull rather than directly.
    */
   private static short[] shortData;
   public String label = ValueAccessors.emptyString();
   public int offset;
   public int limit;
   public int size;
   public int start;
   public int end;
   public int step;
   public int index;
   public int total;
   public String prefix = ValueAccessors.emptyString();
   public String suffix = ValueAccessors.emptyString();
   /**
    * Holds the text accumulated by loadPages. It is reset at the start of each call and grows by
    * one entry per line that parses, so after an early return it keeps whatever was appended
    * before that point.
    */
   public String result = ValueAccessors.emptyString();
   public String separator = ValueAccessors.emptyString();
   public int mode;
   public int flags;
   public Equipment[] parts;

   /**
    * The Animation is created and its reference is dropped, so only the side effects of its
    * construction matter here.
    */
   public TextDecoder() {
      new Animation();
   }

   // Rebuilds result from the lines of text: blank lines are skipped, every other line is split
   // into fields and fields[1] selects how they are combined. Malformed lines are ignored.
   public final void loadPages(String text) {
      // The line separator is not a literal: it is the slice of this table picked by the start,
      // length and key computed in the call below.
      short[] lineTable = GuardedAccessors2.shortTableC();
      int lineKey = BitUtil.xorKey(TextAccessors.lineSeparatorKey());
      // Splitting happens once up front. The loop then walks the resulting array by index, and
      // that array's length is the loop's only normal exit condition.
      String[] lines = GuardedAccessors.splitText(text, GuardedAccessors.sliceFor(lineTable,
            0x1ab641 ^ BitUtil.xorKey(GuardedAccessors.lineSeparatorStart()),
            0x1abdeb ^ BitUtil.xorKey(GuardedAccessors.lineSeparatorLength()),
            lineKey ^ 0x1aa188));
      // Clearing result here makes each call rebuild from scratch, so calling loadPages twice on
      // the same text does not duplicate entries.
      this.result = ValueAccessors.emptyString();
      int lineIndex = 0;

      // There is no loop condition. The loop ends only through one of the two returns below, and
      // lineIndex is advanced at the bottom on every pass, including blank and skipped lines.
      while(true) {
         String line;
         boolean blank;
         // Errors in this block end the whole method, unlike errors in a single line's fields,
         // which only skip that line. Whatever result holds at that moment is kept.
         try {
            if (lineIndex >= lines.length) {
               return;
            }

            // Trimming first means a line of only spaces compares equal to the empty string and is
            // treated as blank.
            line = TextAccessors.trimText(lines[lineIndex]);
            blank = Board.sameText(line, ValueAccessors.emptyString());
         } catch (Exception e) {
            return;
         }

         if (!blank) {
            // The label lets a failed field split jump straight past the entry logic to the
            // lineIndex increment, without leaving the loop.
            entry: {
               String[] fields;
               try {
                  short[] fieldTable = GuardedAccessors2.shortTableC();
                  int fieldKey = BitUtil.xorKey(BitUtil.fieldSeparatorKey());
                  // The field separator is taken from the same kind of table slice as the line
                  // separator, but through sliceForB with its own constants.
                  fields = GuardedAccessors.splitText(line, GuardedAccessors.sliceForB(fieldTable,
                        0x1aab65 ^ BitUtil.xorKey(GuardedAccessors.fieldSeparatorStart()),
                        0x1ab602 ^ BitUtil.xorKey(GuardedAccessors.fieldSeparatorLength()),
                        fieldKey ^ 0x1ab463));
               } catch (Exception e) {
                  break entry;
               }

               // The first field is the entry's name and appears in every layout, including the
               // fallback for unknown layout numbers.
               String name = fields[0];
               // Any exception from here through the assignment to result leaves result as it was.
               // The new value is assigned only after the whole entry has been built, so a partial
               // entry is never stored.
               try {
                  // Layout numbers 0 through 5 choose a fixed template. Any other parsed number
                  // falls through to the plain-name case.
                  int layout = ValueAccessors.parseInt(fields[1]);
                  String entryText;
                  // Every layout follows the same shape: lead piece plus name, then a token, then
                  // a piece plus Board.transform(fields[2]), then a piece plus tokens()[0], then a
                  // piece plus fields[3]. For fields n,0,v,t this gives
                  // lead0+n+tokens()[1]+piece+transform(v)+piece+tokens()[0]+piece+t.
                  if (layout == 0) {
                     short[] leadTable = GuardedAccessors2.shortTableC();
                     int leadKey = BitUtil.xorKey(TextAccessors.modeZeroLeadKey());
                     String lead = BitUtil.textOf(Engine.appendText(new StringBuffer(Board.readChars(leadTable,
                           0x1aaea4 ^ BitUtil.xorKey(TextAccessors.modeZeroLeadStart()),
                           0x1ab6bc ^ BitUtil.xorKey(BitUtil.modeZeroLeadLength()),
                           leadKey ^ 0x1abd74)), name));
                     // Layouts 0 and 4 append their token directly after the name. Layouts 1, 2, 3
                     // and 5 first append an extra table piece.
                     StringBuffer head = Engine.appendText(new StringBuffer(Engine.copyString(lead)), Board.tokens()[1]);
                     short[] valueTable = GuardedAccessors2.shortTableC();
                     int valueKey = BitUtil.xorKey(Board.modeZeroBeforeValueKey());
                     StringBuffer withValue = Engine.appendText(Engine.appendText(head,
                           Engine.sliceShorts(valueTable,
                           0x1ac203 ^ BitUtil.xorKey(TextAccessors.modeZeroBeforeValueStart()),
                           BitUtil.xorKey(BitUtil.modeZeroBeforeValueLength()) ^ 0x6e6,
                           valueKey ^ 0xd7bf)), Board.transform(fields[2]));
                     short[] afterTable = GuardedAccessors2.shortTableC();
                     int afterKey = BitUtil.xorKey(GuardedAccessors.modeZeroAfterValueKey());
                     StringBuffer withAfter = Engine.appendText(Engine.appendText(withValue,
                           Engine.sliceShorts(afterTable,
                           0x1aaf44 ^ BitUtil.xorKey(BitUtil.modeZeroAfterValueStart()),
                           0x1ac546 ^ BitUtil.xorKey(TextAccessors.modeZeroAfterValueLength()),
                           afterKey ^ 0x1ab373)), Board.tokens()[0]);
                     short[] tailTable = GuardedAccessors2.shortTableC();
                     int tailKey = BitUtil.xorKey(BitUtil.modeZeroBeforeTailKey());
                     entryText = BitUtil.textOf(Engine.appendText(Engine.appendText(withAfter,
                           Engine.sliceShorts(tailTable,
                           0x1ac203 ^ BitUtil.xorKey(TextAccessors.modeZeroBeforeTailStart()),
                           0x1ab2a0 ^ BitUtil.xorKey(BitUtil.modeZeroBeforeTailLength()),
                           tailKey ^ 0xda64)), fields[3]));
                  } else if (layout == 1) {
                     // Layout 1 differs from layout 0 by inserting a table piece before the token
                     // and using tokens()[2] instead of tokens()[1]. Every piece here is read with
                     // its own set of XOR constants.
                     short[] leadTable = GuardedAccessors2.shortTableC();
                     int leadKey = BitUtil.xorKey(BitUtil.modeOneLeadKey());
                     String lead = BitUtil.textOf(Engine.appendText(new StringBuffer(BitUtil.sliceNew(leadTable,
                           0x1ac1cd ^ BitUtil.xorKey(TextAccessors.modeOneLeadStart()),
                           0x1ab624 ^ BitUtil.xorKey(TextAccessors.modeOneLeadLength()),
                           leadKey ^ 0x1acda9)), name));
                     StringBuffer head = new StringBuffer(Engine.copyString(lead));
                     short[] tagTable = GuardedAccessors2.shortTableC();
                     int tagKey = BitUtil.xorKey(BitUtil.modeOneBeforeTagKey());
                     // The token index rises with the layout number: layout 1 uses tokens()[2],
                     // layout 2 tokens()[3], layout 3 tokens()[4], layout 4 tokens()[5] and layout
                     // 5 tokens()[6]. tokens() must therefore return at least seven entries for
                     // every layout to work.
                     StringBuffer withTag = Engine.appendText(Engine.appendText(head,
                           Engine.sliceAlt(tagTable,
                           0x1ab34a ^ BitUtil.xorKey(Board.modeOneBeforeTagStart()),
                           0x1ac263 ^ BitUtil.xorKey(Board.modeOneBeforeTagLength()),
                           tagKey ^ 0x1aafbc)), Board.tokens()[2]);
                     short[] valueTable = GuardedAccessors2.shortTableC();
                     int valueKey = BitUtil.xorKey(GuardedAccessors.modeOneBeforeValueKey());
                     StringBuffer withValue = Engine.appendText(Engine.appendText(withTag,
                           Engine.sliceShorts(valueTable,
                           0x1aa791 ^ BitUtil.xorKey(Engine.modeOneBeforeValueStart()),
                           0x1ab2a5 ^ BitUtil.xorKey(TextAccessors.modeOneBeforeValueLength()),
                           valueKey ^ 0x1ac967)), Board.transform(fields[2]));
                     short[] afterTable = GuardedAccessors2.shortTableC();
                     int afterKey = BitUtil.xorKey(TextAccessors.modeOneAfterValueKey());
                     StringBuffer withAfter = Engine.appendText(Engine.appendText(withValue,
                           GuardedAccessors.sliceForB(afterTable,
                           0x1ac147 ^ BitUtil.xorKey(BitUtil.modeOneAfterValueStart()),
                           0x1ab6e3 ^ BitUtil.xorKey(Board.modeOneAfterValueLength()),
                           afterKey ^ 0x1aad42)), Board.tokens()[0]);
                     short[] tailTable = GuardedAccessors2.shortTableC();
                     int tailKey = BitUtil.xorKey(Board.modeOneBeforeTailKey());
                     entryText = BitUtil.textOf(Engine.appendText(Engine.appendText(withAfter,
                           Engine.sliceShorts(tailTable,
                           0x1ac584 ^ BitUtil.xorKey(Engine.modeOneBeforeTailStart()),
                           0x1abada ^ BitUtil.xorKey(GuardedAccessors2.modeOneBeforeTailLength()),
                           tailKey ^ 0xde75)), fields[3]));
                  } else if (layout == 2) {
                     // Layout 2 has the same shape as layout 1. Only its pieces' constants and
                     // helpers differ, and it uses tokens()[3].
                     short[] leadTable = GuardedAccessors2.shortTableC();
                     int leadKey = BitUtil.xorKey(Board.modeTwoLeadKey());
                     String lead = BitUtil.textOf(Engine.appendText(new StringBuffer(BitUtil.sliceNew(leadTable,
                           0x1ac900 ^ BitUtil.xorKey(GuardedAccessors2.modeTwoLeadStart()),
                           0x1aab9d ^ BitUtil.xorKey(BitUtil.modeTwoLeadLength()),
                           leadKey ^ 0x1aa12a)), name));
                     StringBuffer head = new StringBuffer(Engine.copyString(lead));
                     short[] tagTable = GuardedAccessors2.shortTableC();
                     int tagKey = BitUtil.xorKey(GuardedAccessors.modeTwoBeforeTagKey());
                     StringBuffer withTag = Engine.appendText(Engine.appendText(head,
                           Engine.sliceAlt(tagTable,
                           0x1abd97 ^ BitUtil.xorKey(Board.modeTwoBeforeTagStart()),
                           0x1aba08 ^ BitUtil.xorKey(ValueAccessors.modeTwoBeforeTagLength()),
                           tagKey ^ 0x1aa500)), Board.tokens()[3]);
                     short[] valueTable = GuardedAccessors2.shortTableC();
                     int valueKey = BitUtil.xorKey(Engine.modeTwoBeforeValueKey());
                     StringBuffer withValue = Engine.appendText(Engine.appendText(withTag,
                           Engine.sliceAlt(valueTable,
                           0x1ac5b7 ^ BitUtil.xorKey(BitUtil.modeTwoBeforeValueStart()),
                           0x1ab9ca ^ BitUtil.xorKey(Engine.modeTwoBeforeValueLength()),
                           valueKey ^ 0xdd4d)), Board.transform(fields[2]));
                     short[] afterTable = GuardedAccessors2.shortTableC();
                     int afterKey = BitUtil.xorKey(GuardedAccessors.modeTwoAfterValueKey());
                     StringBuffer withAfter = Engine.appendText(Engine.appendText(withValue,
                           Engine.sliceShorts(afterTable,
                           0xdc88 ^ BitUtil.xorKey(GuardedAccessors.modeTwoAfterValueStart()),
                           0x1aba2b ^ BitUtil.xorKey(ValueAccessors.modeTwoAfterValueLength()),
                           afterKey ^ 0x1ab287)), Board.tokens()[0]);
                     short[] tailTable = GuardedAccessors2.shortTableC();
                     int tailKey = BitUtil.xorKey(Board.modeTwoBeforeTailKey());
                     entryText = BitUtil.textOf(Engine.appendText(Engine.appendText(withAfter,
                           GuardedAccessors.sliceForB(tailTable,
                           0x1ac232 ^ BitUtil.xorKey(ValueAccessors.modeTwoBeforeTailStart()),
                           0x1ab6c2 ^ BitUtil.xorKey(GuardedAccessors2.modeTwoBeforeTailLength()),
                           tailKey ^ 0x1acece)), fields[3]));
                  } else if (layout == 3) {
                     // Layout 3 reads two of its pieces with GuardedAccessors2.copyShorts instead
                     // of Engine.sliceShorts, but builds the entry in the same order as layout 1.
                     short[] leadTable = GuardedAccessors2.shortTableC();
                     int leadKey = BitUtil.xorKey(GuardedAccessors2.modeThreeLeadKey());
                     String lead = BitUtil.textOf(Engine.appendText(new StringBuffer(BitUtil.sliceNew(leadTable,
                           0x1ac17d ^ BitUtil.xorKey(GuardedAccessors2.modeThreeLeadStart()),
                           0x1ab247 ^ BitUtil.xorKey(Engine.modeThreeLeadLength()),
                           leadKey ^ 0x1aaae0)), name));
                     StringBuffer head = new StringBuffer(Engine.copyString(lead));
                     short[] tagTable = GuardedAccessors2.shortTableC();
                     int tagKey = BitUtil.xorKey(ValueAccessors.modeThreeBeforeTagKey());
                     StringBuffer withTag = Engine.appendText(Engine.appendText(head,
                           BitUtil.sliceNew(tagTable,
                           0x1aa80b ^ BitUtil.xorKey(GuardedAccessors2.modeThreeBeforeTagStart()),
                           0x1aaf9c ^ BitUtil.xorKey(Engine.modeThreeBeforeTagLength()),
                           tagKey ^ 0x1ab248)), Board.tokens()[4]);
                     short[] valueTable = GuardedAccessors2.shortTableC();
                     int valueKey = BitUtil.xorKey(ValueAccessors.modeThreeBeforeValueKey());
                     StringBuffer withValue = Engine.appendText(Engine.appendText(withTag,
                           GuardedAccessors2.copyShorts(valueTable,
                           0x1ac9b4 ^ BitUtil.xorKey(Engine.modeThreeBeforeValueStart()),
                           0x1ab6a1 ^ BitUtil.xorKey(ValueAccessors.modeThreeBeforeValueLength()),
                           valueKey ^ 0x1aa26b)), Board.transform(fields[2]));
                     short[] afterTable = GuardedAccessors2.shortTableC();
                     int afterKey = BitUtil.xorKey(Engine.modeThreeAfterValueKey());
                     StringBuffer withAfter = Engine.appendText(Engine.appendText(withValue,
                           GuardedAccessors2.copyShorts(afterTable,
                           0x1ac953 ^ BitUtil.xorKey(ValueAccessors.modeThreeAfterValueStart()),
                           0x1aaf25 ^ BitUtil.xorKey(GuardedAccessors.modeThreeAfterValueLength()),
                           afterKey ^ 0x1ac340)), Board.tokens()[0]);
                     short[] tailTable = GuardedAccessors2.shortTableC();
                     int tailKey = BitUtil.xorKey(Engine.modeThreeBeforeTailKey());
                     entryText = BitUtil.textOf(Engine.appendText(Engine.appendText(withAfter,
                           Engine.sliceShorts(tailTable,
                           0x1aa75a ^ BitUtil.xorKey(TextAccessors.modeThreeBeforeTailStart()),
                           0x1abdcb ^ BitUtil.xorKey(TextAccessors.modeThreeBeforeTailLength()),
                           tailKey ^ 0x1aa7d4)), fields[3]));
                  } else if (layout == 4) {
                     // Layout 4 returns to layout 0's shape, appending tokens()[5] right after the
                     // name with no piece in between.
                     short[] leadTable = GuardedAccessors2.shortTableC();
                     // The key and start accessors here are shared with other pieces, so changing
                     // one of those accessors also moves pieces in other layouts.
                     int leadKey = BitUtil.xorKey(TextAccessors.modeOneAfterValueKey());
                     String lead = BitUtil.textOf(Engine.appendText(new StringBuffer(Board.readChars(leadTable,
                           0x1abdf0 ^ BitUtil.xorKey(GuardedAccessors.lineSeparatorLength()),
                           0x1ab248 ^ BitUtil.xorKey(Engine.modeFourLeadLength()),
                           leadKey ^ 0x1aa33a)), name));
                     StringBuffer head = Engine.appendText(new StringBuffer(Engine.copyString(lead)), Board.tokens()[5]);
                     short[] valueTable = GuardedAccessors2.shortTableC();
                     int valueKey = BitUtil.xorKey(Engine.modeFourBeforeValueKey());
                     StringBuffer withValue = Engine.appendText(Engine.appendText(head,
                           Engine.sliceAlt(valueTable,
                           0xdc87 ^ BitUtil.xorKey(ValueAccessors.modeFourBeforeValueStart()),
                           0x1abe05 ^ BitUtil.xorKey(TextAccessors.modeFourBeforeValueLength()),
                           valueKey ^ 0x1ac7e6)), Board.transform(fields[2]));
                     short[] afterTable = GuardedAccessors2.shortTableC();
                     int afterKey = BitUtil.xorKey(TextAccessors.modeFourAfterValueKey());
                     StringBuffer withAfter = Engine.appendText(Engine.appendText(withValue,
                           Engine.sliceAlt(afterTable,
                           0xdcea ^ BitUtil.xorKey(TextAccessors.modeFourAfterValueStart()),
                           0x1ac92a ^ BitUtil.xorKey(ValueAccessors.modeFourAfterValueLength()),
                           afterKey ^ 0x1abd76)), Board.tokens()[0]);
                     short[] tailTable = GuardedAccessors2.shortTableC();
                     int tailKey = BitUtil.xorKey(GuardedAccessors2.modeFourBeforeTailKey());
                     entryText = BitUtil.textOf(Engine.appendText(Engine.appendText(withAfter,
                           Board.readChars(tailTable,
                           0x1ac21a ^ BitUtil.xorKey(TextAccessors.modeFourBeforeTailStart()),
                           0x1ab662 ^ BitUtil.xorKey(GuardedAccessors2.modeFourBeforeTailLength()),
                           tailKey ^ 0x1ab6d2)), fields[3]));
                  } else if (layout == 5) {
                     // Layout 5 uses the inserted-piece shape of layouts 1 to 3 with tokens()[6].
                     // Several of its constants are derived from accessors that other layouts also
                     // use.
                     short[] leadTable = GuardedAccessors2.shortTableC();
                     int leadKey = BitUtil.xorKey(GuardedAccessors2.modeFiveLeadKey());
                     String lead = BitUtil.textOf(Engine.appendText(new StringBuffer(Engine.sliceShorts(leadTable,
                           0x1ac237 ^ BitUtil.xorKey(Engine.modeFourBeforeValueKey()),
                           0xdc7d ^ BitUtil.xorKey(GuardedAccessors.modeFiveLeadLength()),
                           leadKey ^ 0xd4ea)), name));
                     StringBuffer head = new StringBuffer(Engine.copyString(lead));
                     short[] tagTable = GuardedAccessors2.shortTableC();
                     int tagKey = BitUtil.xorKey(GuardedAccessors2.modeFiveBeforeTagKey());
                     StringBuffer withTag = Engine.appendText(Engine.appendText(head,
                           GuardedAccessors2.copyShorts(tagTable,
                           0xdc22 ^ BitUtil.xorKey(GuardedAccessors2.modeFiveLeadKey()),
                           0x1aaba0 ^ BitUtil.xorKey(TextAccessors.modeFiveBeforeTagLength()),
                           tagKey ^ 0x1aaae5)), Board.tokens()[6]);
                     short[] valueTable = GuardedAccessors2.shortTableC();
                     int valueKey = BitUtil.xorKey(TextAccessors.modeFiveBeforeValueKey());
                     StringBuffer withValue = Engine.appendText(Engine.appendText(withTag,
                           Board.readChars(valueTable,
                           0x1ac9ab ^ BitUtil.xorKey(ValueAccessors.modeFiveBeforeValueStart()),
                           0x1ac987 ^ BitUtil.xorKey(TextAccessors.modeFiveBeforeValueLength()),
                           valueKey ^ 0x1aadc7)), Board.transform(fields[2]));
                     short[] afterTable = GuardedAccessors2.shortTableC();
                     int afterKey = BitUtil.xorKey(ValueAccessors.modeTwoBeforeTailStart());
                     StringBuffer withAfter = Engine.appendText(Engine.appendText(withValue,
                           Engine.sliceShorts(afterTable,
                           0x1aba87 ^ BitUtil.xorKey(Board.modeFiveAfterValueStart()),
                           0x1ab6bc ^ BitUtil.xorKey(ValueAccessors.modeFiveAfterValueLength()),
                           afterKey ^ 0x1ac834)), Board.tokens()[0]);
                     short[] tailTable = GuardedAccessors2.shortTableC();
                     int tailKey = BitUtil.xorKey(GuardedAccessors2.modeFiveBeforeTailKey());
                     entryText = BitUtil.textOf(Engine.appendText(Engine.appendText(withAfter,
                           Engine.sliceAlt(tailTable,
                           0x1abe02 ^ BitUtil.xorKey(GuardedAccessors.modeFiveBeforeTailStart()),
                           0x1ac241 ^ BitUtil.xorKey(BitUtil.modeFiveBeforeTailLength()),
                           tailKey ^ 0x1acd97)), fields[3]));
                  } else {
                     // For unknown layouts the entry is just the name, so fields[2] and fields[3]
                     // are never read. A line with only two fields can still produce an entry this
                     // way.
                     entryText = name;
                  }

                  // The new entry is appended to the text returned by Board.resultOf(this), which
                  // sits in front of every entry, so entries accumulate in line order.
                  StringBuffer combined = Engine.appendText(new StringBuffer(Engine.copyString(Board.resultOf(this))), entryText);
                  short[] endTable = GuardedAccessors2.shortTableC();
                  int endKey = BitUtil.xorKey(ValueAccessors.entryEndKey());
                  // Each entry is followed by the same closing piece, so the final result ends
                  // with that piece after the last parsed line.
                  this.result = BitUtil.textOf(Engine.appendText(combined,
                        GuardedAccessors2.copyShorts(endTable,
                        0x1ab2a6 ^ BitUtil.xorKey(BitUtil.modeZeroBeforeTailLength()),
                        0x1abdc7 ^ BitUtil.xorKey(GuardedAccessors.entryEndLength()),
                        endKey ^ 0x1ac648)));
               } catch (Exception e) {
                  // a malformed line is skipped
               }
            }
         }

         // Reached for blank lines, skipped lines and parsed lines alike, so every line is visited
         // exactly once.
         ++lineIndex;
      }
   }

   static {
      // Static.regClass(49) runs before the table is filled, so shortData is still null while it
      // executes.
      Static.regClass(49);
      // Filling the table in class initialization means shortTable returns a non-null array from
      // the first call, provided its guard passes.
      cinitclone();
   }

   public static void cinitclone() {
      // A fresh 37-element array is assigned on every call, so calling this after clears restores
      // the table.
      shortData = new short[]{1731, 1544, 808, 891, 2968, 1459, 1538, 1995, 1287, 1365, 2112, 3178, 2625, 630, 2580, 2629, 670, 1673, 1250, 2860, 1409, 1491, 2287, 1347, 1642, 3255, 1146, 1064, 1518, 1182, 2293, 2186, 2267, 3130, 1807, 2613, 2108};
   }

   /**
    * After this call, shortTable and shortTableOrNull return null until cinitclone runs again.
    */
   public static void clears() {
      shortData = null;
   }

   /**
    * Forwards only when Engine.sizeCeil() is positive and returns null otherwise. The ternary
    * evaluates just the chosen branch, so var0 is cast to short[] only in the forwarding case; a
    * wrong type there throws ClassCastException.
    */
   public static String decodeFirst(Object var0, int var1, int var2, int var3) {
      return Engine.sizeCeil() > 0 ? GuardedAccessors.readShorts((short[])var0, var1, var2, var3) : null;
   }

   /**
    * Forwards to TextAccessors.sliceShortsB when Engine.sizeFloor() is zero or negative. It shares
    * this guard with decodeFourth and decodeSeventh.
    */
   public static String decodeSecond(Object var0, int var1, int var2, int var3) {
      return Engine.sizeFloor() <= 0 ? TextAccessors.sliceShortsB((short[])var0, var1, var2, var3) : null;
   }

   /**
    * Returns null when Engine.sizeLimit() is zero or negative and forwards to Board.decodeChars
    * only for a positive value.
    */
   public static String decodeThird(Object var0, int var1, int var2, int var3) {
      return Engine.sizeLimit() <= 0 ? null : Board.decodeChars((short[])var0, var1, var2, var3);
   }

   /**
    * Returns null whenever GuardedAccessors2.keyZero() is negative, even if the table is filled.
    * It also returns null after clears, whatever the guard says.
    */
   public static short[] shortTable() {
      return GuardedAccessors2.keyZero() >= 0 ? shortData : null;
   }

   /**
    * Returns 0 when Board.flagNeg() is zero or positive, and Board.hashCodeOf(var0) only when it
    * is negative.
    */
   public static int hashOf(Object var0) {
      return Board.flagNeg() >= 0 ? 0 : Board.hashCodeOf(var0);
   }

   /**
    * Uses the same sizeFloor guard as decodeSecond but forwards to GuardedAccessors.unpackText.
    */
   public static String decodeFourth(Object var0, int var1, int var2, int var3) {
      return Engine.sizeFloor() <= 0 ? GuardedAccessors.unpackText((short[])var0, var1, var2, var3) : null;
   }

   /**
    * The guard is the reverse of decodeSecond's: it forwards only when sizeFloor() is negative.
    * For a given sizeFloor() value, this method and decodeSecond, decodeFourth and decodeSeventh
    * never all return text: zero yields null here, and a negative value makes both paths forward.
    */
   public static String decodeFifth(Object var0, int var1, int var2, int var3) {
      return Engine.sizeFloor() >= 0 ? null : Board.unpackAlt((short[])var0, var1, var2, var3);
   }

   /**
    * Two guards must pass here, sizeFloor() at or below zero and then keyZero() inside shortTable.
    * Either one failing yields null.
    */
   public static short[] shortTableOrNull() {
      return Engine.sizeFloor() <= 0 ? shortTable() : null;
   }

   /**
    * Forwards only when Board.flagNeg() is negative, the same condition under which hashOf
    * computes a real hash.
    */
   public static String decodeSixth(Object var0, int var1, int var2, int var3) {
      return Board.flagNeg() >= 0 ? null : GuardedAccessors2.readShortsC((short[])var0, var1, var2, var3);
   }

   /**
    * Another forwarder on the sizeFloor() <= 0 guard, this one calling GuardedAccessors.joinShorts
    * with the same four arguments unchanged.
    */
   public static String decodeSeventh(Object var0, int var1, int var2, int var3) {
      return Engine.sizeFloor() <= 0 ? GuardedAccessors.joinShorts((short[])var0, var1, var2, var3) : null;
   }
}
