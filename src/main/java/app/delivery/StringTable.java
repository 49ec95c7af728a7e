/*
 * Holds a record of public fields (name, numeric fields, several text fields and an Equipment
 * array) and builds its description from a delimited block of text. decodeInto splits the input
 * into lines and each line into fields, reads a numeric kind from the second field, and joins text
 * pieces decoded from a shared short table with the first, third and fourth fields. The result
 * replaces description. The static decodeShort wrappers pass a short array, limit, mask and seed
 * on to decoders in other classes, and each returns null unless its guard value allows the call.
 * The static short array is filled by cinitclone during class initialization and released by
 * clears.
 */
package app.delivery;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.GuardedAccessors;

import unnamed.BitUtil;
import unnamed.TextAccessors;
import unnamed.GuardedAccessors2;

public final class StringTable {
	/**
	 * Assigned by cinitclone and set back to null by clears; shortTable hands out this same array,
	 * not a copy, so a caller that writes into it changes it for every other caller.
	 */
	private static short[] $zeroed;
	public String name = ValueAccessors.emptyString();
	public int value;
	public int amount;
	public int level;
	public int count;
	public int index;
	public int slot;
	public int mode;
	public int state;
	public String text = ValueAccessors.emptyString();
	public String extra = ValueAccessors.emptyString();
	/**
	 * decodeInto resets this at the start, and each line that builds without throwing replaces it,
	 * so a failing line leaves the previous line's result in place.
	 */
	public String description = ValueAccessors.emptyString();
	public String note = ValueAccessors.emptyString();
	public int rank;
	public int flags;
	/**
	 * Never assigned here, so it stays null until other code sets it.
	 */
	public Equipment[] equipment;

	static {
		// Registration runs before cinitclone, so anything reached through regClass that calls
		// shortTable still gets null.
		Static.regClass(49);
		cinitclone();
	}
	
	/**
	 * The Animation is created and its reference dropped; every field keeps its declared default.
	 */
	public StringTable() {
		new Animation();
	}
	
	/**
	 * Returns null when Engine.levelA() is zero or negative, without touching $shorts; only the
	 * decoding branch casts, so a non-short[] argument throws ClassCastException only when
	 * levelA() is positive.
	 */
	public static String decodeShort1(final Object $shorts, final int $limit, final int $mask, final int $seed) {
		return Engine.levelA()<=0?null:GuardedAccessors.decodeRangeA((short[])$shorts,$limit, $mask, $seed);
	}
	/**
	 * Reversed polarity from decodeShort1: it decodes only when Engine.levelB() is zero or
	 * negative and returns null when it is positive.
	 */
	public static String decodeShort2(final Object $shorts, final int $limit, final int $mask, final int $seed) {
		return Engine.levelB()>0?null:TextAccessors.decodeRangeB((short[])$shorts, $limit, $mask, $seed);
	}
	/**
	 * Same shape as decodeShort1, but guarded by Engine.levelC(): a value of zero or less gives
	 * null.
	 */
	public static String decodeShort3(final Object $shorts, final int $limit, final int $mask, final int $seed) {
		return Engine.levelC()<=0?null:Board.decodeRangeC((short[])$shorts, $limit, $mask, $seed);
	}
	/**
	 * Returns the shared array when GuardedAccessors2.sourceFlag() is zero or more, otherwise
	 * null; after clears it returns null even when the flag passes.
	 */
	public static short[] shortTable() {
		return(GuardedAccessors2.sourceFlag()>=0?StringTable.$zeroed:null);
	}
	/**
	 * Delegates to Board.measure only when Board.flagA() is negative; otherwise it returns 0
	 * whatever $arr holds, including null.
	 */
	public static int measure(Object $arr) {
		return Board.flagA()<0?Board.measure($arr):0;
	}
	
	/**
	 * Builds a fresh 37-element array each time it is called, so calling it after clears restores
	 * the table that shortTable returns.
	 */
	public static void cinitclone() {
		StringTable.$zeroed = new short[] { 1731, 1544, 808, 891, 2968, 1459, 1538, 1995, 1287, 1365, 2112, 3178,
				2625, 630, 2580, 2629, 670, 1673, 1250, 2860, 1409, 1491, 2287, 1347, 1642, 3255, 1146, 1064, 1518,
				1182, 2293, 2186, 2267, 3130, 1807, 2613, 2108 };
	}
	
	/**
	 * Same guard as decodeShort2 and decodeShort7: Engine.levelB() above zero gives null.
	 */
	public static String decodeShort4(final Object $shorts, final int $limit, final int $mask, final int $seed) {
		return Engine.levelB()>0?null:GuardedAccessors.decodeRangeD((short[])$shorts, $limit, $mask, $seed);
	}
	/**
	 * Stricter than decodeShort4: it also returns null when levelB() is exactly 0. With levelB()
	 * == 0, decodeShort4 decodes and this returns null; only a negative levelB() decodes here.
	 */
	public static String decodeShort5(final Object $shorts, final int $limit, final int $mask, final int $seed) {
		return Engine.levelB()>=0?null:Board.decodeRangeE((short[])$shorts,$limit, $mask, $seed);
	}
	/**
	 * Passes two guards in turn. It returns the table only when Engine.levelB() is at most 0 and
	 * sourceFlag() is at least 0, and the table has not been cleared.
	 */
	public static short[] shortTableOrNull() {
		return Engine.levelB()>0?null:StringTable.shortTable();
	}
	/**
	 * Uses the same guard as measure: it decodes only while Board.flagA() is negative.
	 */
	public static String decodeShort6(final Object $shorts, final int $limit, final int $mask, final int $seed) {
		return Board.flagA()<0?GuardedAccessors2.decodeRangeF((short[])$shorts,$limit, $mask, $seed):null;
	}
	/**
	 * Same guard as decodeShort4, and it delegates to GuardedAccessors.decodeRangeG.
	 */
	public static String decodeShort7(final Object $shorts, final int $limit, final int $mask, final int $seed) {
		return Engine.levelB()>0?null:GuardedAccessors.decodeRangeG((short[])$shorts, $limit, $mask, $seed);
	}
	// Builds the description line by line; a line that fails to parse is skipped.
	public final void decodeInto(String $text) {
		// Every literal piece in this method is decoded from GuardedAccessors2.sourceShorts() with
		// an offset, length and key. Each of these is an unmasked seed XORed with a constant, so
		// changing any constant changes the decoded text. This first split is outside any try, so
		// a failure here reaches the caller.
		short $table[] = GuardedAccessors2.sourceShorts();
		int $key = BitUtil.unmask(TextAccessors.maskSeedA());
		String $lines[] = GuardedAccessors.splitWith(($text),GuardedAccessors.delimiterFrom(($table), BitUtil.unmask(GuardedAccessors.delimiterSeedA()) ^ 0x1ab641, BitUtil.unmask(GuardedAccessors.delimiterSeedB()) ^ 0x1abdeb, (($key) ^ 0x1aa188)));
		// The reset runs before the loop, so input with no buildable line leaves the default value
		// rather than an earlier result.
		this.description = ValueAccessors.emptyString();
		// The loop has no condition: it ends only through the returns inside the first try, and
		// each continue still advances $i.
		for(int $i=0; ; $i++) {
			String $line;
			try {
				// This bounds check sits inside the try, so a null $lines throws here, is caught,
				// and ends the method quietly.
				if($i>=$lines.length) {
					return;
				}
				$line = TextAccessors.trimPart($lines[$i]);
				// A line that is blank after trimming is skipped and never changes description.
				if(Board.sameText(($line),ValueAccessors.emptyString())) {
					continue;
				}
			} catch(Exception $e) {
				return;
			}
			String $fields[];
			try {
				short $fieldTable[] = GuardedAccessors2.sourceShorts();
				int $fieldKey = BitUtil.unmask(BitUtil.maskSeedB());
				// A failed field split skips only this line, while a failure in the line step
				// above ends the whole method.
				$fields = GuardedAccessors.splitWith(($line),GuardedAccessors.fieldDelims(($fieldTable), BitUtil.unmask(GuardedAccessors.fieldSeedA()) ^ 0x1aab65, BitUtil.unmask(GuardedAccessors.fieldSeedB()) ^ 0x1ab602, (($fieldKey) ^ 0x1ab463)));
			} catch(Exception $e) {
				continue;
			}
			// This read is outside every try, so an empty $fields array throws out of decodeInto
			// instead of skipping the line.
			String $label = $fields[0];
			try {
				// A second field that is missing or fails to parse throws, and the outer catch
				// skips the line. Kinds 0 to 5 each read $fields[2] and $fields[3], so for those
				// kinds a line with fewer than four fields is also skipped.
				int $kind = ValueAccessors.parseCount($fields[1]);
				String $final;
				// For kind 0 the text is built as: decoded piece, label, delimsA()[1], piece,
				// delimsB(field 2), piece, delimsA()[0], piece, field 3. Every branch ends with
				// delimsA()[0], a piece and field 3.
				if($kind == 0) {
					short $firstTable[] = GuardedAccessors2.sourceShorts();
					int $firstKey = BitUtil.unmask(TextAccessors.kindZeroFirstKey());
					String $prefix = BitUtil.describe(Engine.appendTo(new StringBuffer(Board.sliceF($firstTable, 0x1aaea4 ^ BitUtil.unmask(TextAccessors.kindZeroFirstOffset()), 0x1ab6bc ^ BitUtil.unmask(BitUtil.kindZeroFirstLength()), $firstKey ^ 0x1abd74)), $label));
					StringBuffer $head = Engine.appendTo(new StringBuffer(Engine.stringOf($prefix)), Board.delimsA()[1]);
					short $secondTable[] = GuardedAccessors2.sourceShorts();
					int $secondKey = BitUtil.unmask(Board.kindZeroSecondKey());
					StringBuffer $withSecond = Engine.appendTo(Engine.appendTo($head, Engine.sliceG($secondTable, 0x1ac203 ^ BitUtil.unmask(TextAccessors.kindZeroSecondOffset()), BitUtil.unmask(BitUtil.kindZeroSecondLength()) ^ 0x6e6, $secondKey ^ 0xd7bf)), Board.delimsB($fields[2]));
					short $thirdTable[] = GuardedAccessors2.sourceShorts();
					int $thirdKey = BitUtil.unmask(GuardedAccessors.kindZeroThirdKey());
					StringBuffer $withThird = Engine.appendTo(Engine.appendTo($withSecond, Engine.sliceG($thirdTable, 0x1aaf44 ^ BitUtil.unmask(BitUtil.kindZeroThirdOffset()), 0x1ac546 ^ BitUtil.unmask(TextAccessors.kindZeroThirdLength()), $thirdKey ^ 0x1ab373)), Board.delimsA()[0]);
					short $fourthTable[] = GuardedAccessors2.sourceShorts();
					int $fourthKey = BitUtil.unmask(BitUtil.kindZeroFourthKey());
					$final = BitUtil.describe(Engine.appendTo(Engine.appendTo($withThird, Engine.sliceG($fourthTable, 0x1ac203 ^ BitUtil.unmask(TextAccessors.kindZeroFourthOffset()), 0x1ab2a0 ^ BitUtil.unmask(BitUtil.kindZeroFourthLength()), $fourthKey ^ 0xda64)), $fields[3]));
				} else if($kind == 1) {
					short $firstTable[] = GuardedAccessors2.sourceShorts();
					int $firstKey = BitUtil.unmask(BitUtil.kindOneFirstKey());
					String $prefix = BitUtil.describe(Engine.appendTo(new StringBuffer(BitUtil.sliceL($firstTable, 0x1ac1cd ^ BitUtil.unmask(TextAccessors.kindOneFirstOffset()), 0x1ab624 ^ BitUtil.unmask(TextAccessors.kindOneFirstLength()), $firstKey ^ 0x1acda9)), $label));
					StringBuffer $head = new StringBuffer(Engine.stringOf($prefix));
					short $secondTable[] = GuardedAccessors2.sourceShorts();
					int $secondKey = BitUtil.unmask(BitUtil.kindOneSecondKey());
					StringBuffer $withSecond = Engine.appendTo(Engine.appendTo($head, Engine.decodePiece($secondTable, 0x1ab34a ^ BitUtil.unmask(Board.kindOneSecondOffset()), 0x1ac263 ^ BitUtil.unmask(Board.kindOneSecondLength()), $secondKey ^ 0x1aafbc)), Board.delimsA()[2]);
					short $thirdTable[] = GuardedAccessors2.sourceShorts();
					int $thirdKey = BitUtil.unmask(GuardedAccessors.kindOneThirdKey());
					StringBuffer $withThird = Engine.appendTo(Engine.appendTo($withSecond, Engine.sliceG($thirdTable, 0x1aa791 ^ BitUtil.unmask(Engine.kindOneThirdOffset()), 0x1ab2a5 ^ BitUtil.unmask(TextAccessors.kindOneThirdLength()), $thirdKey ^ 0x1ac967)), Board.delimsB($fields[2]));
					short $fourthTable[] = GuardedAccessors2.sourceShorts();
					int $fourthKey = BitUtil.unmask(TextAccessors.kindOneFourthKey());
					StringBuffer $withFourth = Engine.appendTo(Engine.appendTo($withThird, GuardedAccessors.fieldDelims($fourthTable, 0x1ac147 ^ BitUtil.unmask(BitUtil.kindOneFourthOffset()), 0x1ab6e3 ^ BitUtil.unmask(Board.kindOneFourthLength()), $fourthKey ^ 0x1aad42)), Board.delimsA()[0]);
					short $fifthTable[] = GuardedAccessors2.sourceShorts();
					int $fifthKey = BitUtil.unmask(Board.kindOneFifthKey());
					$final = BitUtil.describe(Engine.appendTo(Engine.appendTo($withFourth, Engine.sliceG($fifthTable, 0x1ac584 ^ BitUtil.unmask(Engine.kindOneFifthOffset()), 0x1abada ^ BitUtil.unmask(GuardedAccessors2.kindOneFifthLength()), $fifthKey ^ 0xde75)), $fields[3]));
				} else if($kind == 2) {
					short $firstTable[] = GuardedAccessors2.sourceShorts();
					int $firstKey = BitUtil.unmask(Board.kindTwoFirstKey());
					String $prefix = BitUtil.describe(Engine.appendTo(new StringBuffer(BitUtil.sliceL($firstTable, 0x1ac900 ^ BitUtil.unmask(GuardedAccessors2.kindTwoFirstOffset()), 0x1aab9d ^ BitUtil.unmask(BitUtil.kindTwoFirstLength()), $firstKey ^ 0x1aa12a)), $label));
					StringBuffer $head = new StringBuffer(Engine.stringOf($prefix));
					short $secondTable[] = GuardedAccessors2.sourceShorts();
					int $secondKey = BitUtil.unmask(GuardedAccessors.kindTwoSecondKey());
					StringBuffer $withSecond = Engine.appendTo(Engine.appendTo($head, Engine.decodePiece($secondTable, 0x1abd97 ^ BitUtil.unmask(Board.kindTwoSecondOffset()), 0x1aba08 ^ BitUtil.unmask(ValueAccessors.kindTwoSecondLength()), $secondKey ^ 0x1aa500)), Board.delimsA()[3]);
					short $thirdTable[] = GuardedAccessors2.sourceShorts();
					int $thirdKey = BitUtil.unmask(Engine.kindTwoThirdKey());
					StringBuffer $withThird = Engine.appendTo(Engine.appendTo($withSecond, Engine.decodePiece($thirdTable, 0x1ac5b7 ^ BitUtil.unmask(BitUtil.kindTwoThirdOffset()), 0x1ab9ca ^ BitUtil.unmask(Engine.kindTwoThirdLength()), $thirdKey ^ 0xdd4d)), Board.delimsB($fields[2]));
					short $fourthTable[] = GuardedAccessors2.sourceShorts();
					int $fourthKey = BitUtil.unmask(GuardedAccessors.kindTwoFourthKey());
					StringBuffer $withFourth = Engine.appendTo(Engine.appendTo($withThird, Engine.sliceG($fourthTable, 0xdc88 ^ BitUtil.unmask(GuardedAccessors.kindTwoFourthOffset()), 0x1aba2b ^ BitUtil.unmask(ValueAccessors.kindTwoFourthLength()), $fourthKey ^ 0x1ab287)), Board.delimsA()[0]);
					short $fifthTable[] = GuardedAccessors2.sourceShorts();
					int $fifthKey = BitUtil.unmask(Board.kindTwoFifthKey());
					$final = BitUtil.describe(Engine.appendTo(Engine.appendTo($withFourth, GuardedAccessors.fieldDelims($fifthTable, 0x1ac232 ^ BitUtil.unmask(ValueAccessors.kindTwoFifthOffset()), 0x1ab6c2 ^ BitUtil.unmask(GuardedAccessors2.kindTwoFifthLength()), $fifthKey ^ 0x1acece)), $fields[3]));
				} else if($kind == 3) {
					short $firstTable[] = GuardedAccessors2.sourceShorts();
					int $firstKey = BitUtil.unmask(GuardedAccessors2.kindThreeFirstKey());
					String $prefix = BitUtil.describe(Engine.appendTo(new StringBuffer(BitUtil.sliceL($firstTable, 0x1ac17d ^ BitUtil.unmask(GuardedAccessors2.kindThreeFirstOffset()), 0x1ab247 ^ BitUtil.unmask(Engine.kindThreeFirstLength()), $firstKey ^ 0x1aaae0)), $label));
					StringBuffer $head = new StringBuffer(Engine.stringOf($prefix));
					short $secondTable[] = GuardedAccessors2.sourceShorts();
					int $secondKey = BitUtil.unmask(ValueAccessors.kindThreeSecondKey());
					StringBuffer $withSecond = Engine.appendTo(Engine.appendTo($head, BitUtil.sliceL($secondTable, 0x1aa80b ^ BitUtil.unmask(GuardedAccessors2.kindThreeSecondOffset()), 0x1aaf9c ^ BitUtil.unmask(Engine.kindThreeSecondLength()), $secondKey ^ 0x1ab248)), Board.delimsA()[4]);
					short $thirdTable[] = GuardedAccessors2.sourceShorts();
					int $thirdKey = BitUtil.unmask(ValueAccessors.kindThreeThirdKey());
					StringBuffer $withThird = Engine.appendTo(Engine.appendTo($withSecond, GuardedAccessors2.decodeWord($thirdTable, 0x1ac9b4 ^ BitUtil.unmask(Engine.kindThreeThirdOffset()), 0x1ab6a1 ^ BitUtil.unmask(ValueAccessors.kindThreeThirdLength()), $thirdKey ^ 0x1aa26b)), Board.delimsB($fields[2]));
					short $fourthTable[] = GuardedAccessors2.sourceShorts();
					int $fourthKey = BitUtil.unmask(Engine.kindThreeFourthKey());
					StringBuffer $withFourth = Engine.appendTo(Engine.appendTo($withThird, GuardedAccessors2.decodeWord($fourthTable, 0x1ac953 ^ BitUtil.unmask(ValueAccessors.kindThreeFourthOffset()), 0x1aaf25 ^ BitUtil.unmask(GuardedAccessors.kindThreeFourthLength()), $fourthKey ^ 0x1ac340)), Board.delimsA()[0]);
					short $fifthTable[] = GuardedAccessors2.sourceShorts();
					int $fifthKey = BitUtil.unmask(Engine.kindThreeFifthKey());
					$final = BitUtil.describe(Engine.appendTo(Engine.appendTo($withFourth, Engine.sliceG($fifthTable, 0x1aa75a ^ BitUtil.unmask(TextAccessors.kindThreeFifthOffset()), 0x1abdcb ^ BitUtil.unmask(TextAccessors.kindThreeFifthLength()), $fifthKey ^ 0x1aa7d4)), $fields[3]));
				} else if($kind == 4) {
					short $firstTable[] = GuardedAccessors2.sourceShorts();
					int $firstKey = BitUtil.unmask(TextAccessors.kindOneFourthKey());
					String $prefix = BitUtil.describe(Engine.appendTo(new StringBuffer(Board.sliceF($firstTable, 0x1abdf0 ^ BitUtil.unmask(GuardedAccessors.delimiterSeedB()), 0x1ab248 ^ BitUtil.unmask(Engine.kindFourFirstLength()), $firstKey ^ 0x1aa33a)), $label));
					StringBuffer $head = Engine.appendTo(new StringBuffer(Engine.stringOf($prefix)), Board.delimsA()[5]);
					short $secondTable[] = GuardedAccessors2.sourceShorts();
					int $secondKey = BitUtil.unmask(Engine.kindFourSecondKey());
					StringBuffer $withSecond = Engine.appendTo(Engine.appendTo($head, Engine.decodePiece($secondTable, 0xdc87 ^ BitUtil.unmask(ValueAccessors.kindFourSecondOffset()), 0x1abe05 ^ BitUtil.unmask(TextAccessors.kindFourSecondLength()), $secondKey ^ 0x1ac7e6)), Board.delimsB($fields[2]));
					short $thirdTable[] = GuardedAccessors2.sourceShorts();
					int $thirdKey = BitUtil.unmask(TextAccessors.kindFourThirdKey());
					StringBuffer $withThird = Engine.appendTo(Engine.appendTo($withSecond, Engine.decodePiece($thirdTable, 0xdcea ^ BitUtil.unmask(TextAccessors.kindFourThirdOffset()), 0x1ac92a ^ BitUtil.unmask(ValueAccessors.kindFourThirdLength()), $thirdKey ^ 0x1abd76)), Board.delimsA()[0]);
					short $fourthTable[] = GuardedAccessors2.sourceShorts();
					int $fourthKey = BitUtil.unmask(GuardedAccessors2.kindFourFourthKey());
					$final = BitUtil.describe(Engine.appendTo(Engine.appendTo($withThird, Board.sliceF($fourthTable, 0x1ac21a ^ BitUtil.unmask(TextAccessors.kindFourFourthOffset()), 0x1ab662 ^ BitUtil.unmask(GuardedAccessors2.kindFourFourthLength()), $fourthKey ^ 0x1ab6d2)), $fields[3]));
				} else {
					// Any kind outside 0 to 5 keeps the bare label. For example, fields "x" and
					// "9" give $final = "x", and only two fields are needed.
					$final = $label;
					// Kind 5 replaces the label default with five pieces, using delimsA()[6] after
					// the second piece.
					if($kind == 5) {
						short $firstTable[] = GuardedAccessors2.sourceShorts();
						int $firstKey = BitUtil.unmask(GuardedAccessors2.kindFiveFirstKey());
						String $prefix = BitUtil.describe(Engine.appendTo(new StringBuffer(Engine.sliceG($firstTable, 0x1ac237 ^ BitUtil.unmask(Engine.kindFourSecondKey()), 0xdc7d ^ BitUtil.unmask(GuardedAccessors.kindFiveFirstLength()), $firstKey ^ 0xd4ea)), $label));
						StringBuffer $head = new StringBuffer(Engine.stringOf($prefix));
						short $secondTable[] = GuardedAccessors2.sourceShorts();
						int $secondKey = BitUtil.unmask(GuardedAccessors2.kindFiveSecondKey());
						StringBuffer $withSecond = Engine.appendTo(Engine.appendTo($head, GuardedAccessors2.decodeWord($secondTable, 0xdc22 ^ BitUtil.unmask(GuardedAccessors2.kindFiveFirstKey()), 0x1aaba0 ^ BitUtil.unmask(TextAccessors.kindFiveSecondLength()), $secondKey ^ 0x1aaae5)), Board.delimsA()[6]);
						short $thirdTable[] = GuardedAccessors2.sourceShorts();
						int $thirdKey = BitUtil.unmask(TextAccessors.kindFiveThirdKey());
						StringBuffer $withThird = Engine.appendTo(Engine.appendTo($withSecond, Board.sliceF($thirdTable, 0x1ac9ab ^ BitUtil.unmask(ValueAccessors.kindFiveThirdOffset()), 0x1ac987 ^ BitUtil.unmask(TextAccessors.kindFiveThirdLength()), $thirdKey ^ 0x1aadc7)), Board.delimsB($fields[2]));
						short $fourthTable[] = GuardedAccessors2.sourceShorts();
						int $fourthKey = BitUtil.unmask(ValueAccessors.kindTwoFifthOffset());
						StringBuffer $withFourth = Engine.appendTo(Engine.appendTo($withThird, Engine.sliceG($fourthTable, 0x1aba87 ^ BitUtil.unmask(Board.kindFiveFourthOffset()), 0x1ab6bc ^ BitUtil.unmask(ValueAccessors.kindFiveFourthLength()), $fourthKey ^ 0x1ac834)), Board.delimsA()[0]);
						short $fifthTable[] = GuardedAccessors2.sourceShorts();
						int $fifthKey = BitUtil.unmask(GuardedAccessors2.kindFiveFifthKey());
						$final = BitUtil.describe(Engine.appendTo(Engine.appendTo($withFourth, Engine.decodePiece($fifthTable, 0x1abe02 ^ BitUtil.unmask(GuardedAccessors.kindFiveFifthOffset()), 0x1ac241 ^ BitUtil.unmask(BitUtil.kindFiveFifthLength()), $fifthKey ^ 0x1acd97)), $fields[3]));
					}
				}
				// The output is Board.outputOf(this), then $final, then a decoded suffix. Building
				// it in a local buffer means an exception partway through leaves description
				// untouched.
				StringBuffer $outp = Engine.appendTo(new StringBuffer(Engine.stringOf(Board.outputOf(this))), $final);
				short $tailTable[] = GuardedAccessors2.sourceShorts();
				int $tailKey = BitUtil.unmask(ValueAccessors.suffixKey());
				// The assignment comes last, so description only ever holds a fully built line.
				this.description = BitUtil.describe(Engine.appendTo($outp, GuardedAccessors2.decodeWord($tailTable, 0x1ab2a6 ^ BitUtil.unmask(BitUtil.kindZeroFourthLength()), 0x1abdc7 ^ BitUtil.unmask(GuardedAccessors.suffixLength()), $tailKey ^ 0x1ac648)));
			} catch(Exception $e) {
			}
		}
	}
	/**
	 * Sets the shared table to null, so shortTable and shortTableOrNull return null until
	 * cinitclone runs again; instance fields are unaffected.
	 */
	public static void clears() {
		StringTable.$zeroed = null;
	}
	
}
