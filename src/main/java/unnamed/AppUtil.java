/*
 * Text and byte helpers for a MIDlet: number grouping, substring replacement, splitting, time
 * formatting, stream reading and opening a URL through the platform. Several pieces of text come
 * from the shared short key table, decoded with offset, length and key values that are XORed with
 * constants and passed through Engine.scramble. The static block registers the class and then
 * fills table and random through cinitclone; clears nulls both, so cinitclone must run again
 * before tableOrNull or randomInstance return anything. The accessors at the end hand back a value
 * or act only when their check call passes, and return null, false or 0 otherwise.
 */
package unnamed;

import java.io.DataInputStream;
import java.util.Random;

import javax.microedition.midlet.MIDlet;

import main.Board;
import main.Engine;
import main.GuardedDecoders;
import main.StringDecoder;
import main.ValueAccessors;

public final class AppUtil {
	private static Random random;
	private static short[] table;

	static {
		Static.regClass(5);
		cinitclone();
	}

	public static void cinitclone() {
		table = new short[]{2037, 2737, 2570, 2580, 2570, 2627, 2646, 2646, 1149, 3304, 2573, 3299, 2875, 1033, 345};
		random = new Random();
	}

	public static int nextOffset() {
		// The mixed value is shifted down by seven, so a mix result of 0 gives -7.
		return BitUtil.mix(Engine.randomSource(), 14) - 7;
	}

	public static int nextInt(int n) {
		return BitUtil.mix(Engine.randomSource(), n);
	}

	// Groups the digits of a number string in threes, keeping a leading minus sign.
	public static String decodeString(String s) {
		String str = s;
		String string = ValueAccessors.emptyString();
		String str2 = ValueAccessors.emptyString();
		// An empty input skips all work and returns the empty string unchanged.
		if (!Board.equals(str, ValueAccessors.emptyString())) {
			String str3 = str;
			// A leading minus is not copied; it is dropped from str3 and replaced by a prefix
			// decoded from the key table, which is placed in front of the result at the end.
			if (GuardedAccessors.charAt(str, 0) == '-') {
				short[] keyTable = GuardedAccessors.keyTable();
				int signKey = Engine.scramble(GuardedAccessors2.signKey());
				str2 = GuardedAccessors2.buildString(keyTable, 0x1ab605 ^ Engine.scramble(Board.signOffset()), 0x1aaf81 ^ Engine.scramble(GuardedAccessors2.signLength()), signKey ^ 0x1abd98);
				str3 = BitUtil.substring(str, 1);
			}
			// Walks str3 from its last character to its first, putting each character in front of
			// what is built so far, so the output keeps the original order.
			for (int length = BitUtil.length(str3) - 1; length >= 0; length--) {
				// True when the number of characters already taken from the right end is a
				// positive multiple of three. For "1234567" this holds at the '4' (three taken)
				// and at the '1' (six taken), so a separator goes after each of those, giving 1,
				// separator, 234, separator, 567.
				if ((((BitUtil.length(str3) - 1) - length) % 3 != 0 || (BitUtil.length(str3) - 1) - length <= 0) ? false : true) {
					StringBuffer append = new StringBuffer(ValueAccessors.charToString(GuardedAccessors.charAt(str3, length)));
					short[] keyTable2 = GuardedAccessors.keyTable();
					int seedB = Engine.scramble(BitUtil.seedB());
					// The separator is appended after the current character and before the earlier
					// text, so it ends up to the right of that character.
					string = BitUtil.toText(Engine.append(Engine.append(append, BitUtil.encodeChars(keyTable2, 0x1aa79e ^ Engine.scramble(ValueAccessors.groupOffset()), 0x1aba23 ^ Engine.scramble(BitUtil.groupLength()), seedB ^ 0x1acf7f)), string));
				} else {
					string = BitUtil.toText(Engine.append(new StringBuffer(ValueAccessors.charToString(GuardedAccessors.charAt(str3, length))), string));
				}
			}
			return BitUtil.toText(Engine.append(new StringBuffer(Engine.plain(str2)), string));
		}
		return string;
	}

	public static String replaceAll(String s, String s2, String s3) {
		StringBuffer stringBuffer = new StringBuffer();
		// Each pass copies the text before the next match plus the replacement, then drops the
		// match itself from s; once no match is left, the remainder is appended and the buffer is
		// returned.
		while (true) {
			String string = s;
			int indexOf = ValueAccessors.indexOf(s, s2);
			if (indexOf == -1) {
				Engine.append(stringBuffer, string);
				return BitUtil.toText(stringBuffer);
			}
			Engine.append(stringBuffer, BitUtil.toText(Engine.append(new StringBuffer(Engine.plain(GuardedAccessors2.slice(s, 0, indexOf))), s3)));
			s = BitUtil.substring(s, indexOf + BitUtil.length(s2));
		}
	}

	public static void sendMessage(String s, short s2) {
		short[] keyTable = GuardedAccessors.keyTable();
		int keyB = Engine.scramble(BitUtil.keyB());
		// The message body is a decoded key-table string with the short value appended through
		// pad; two new Sprite objects, differing only in their number, are passed along with it.
		GuardedAccessors2.sendText(s, BitUtil.toText(GuardedAccessors2.pad(new StringBuffer(ValueAccessors.decodeChars(keyTable, 0x1aabd8 ^ Engine.scramble(BitUtil.keyC()), 0x1ab6e5 ^ Engine.scramble(Engine.keyD()), keyB ^ 0x1acfdc)), s2)), new Sprite(ValueAccessors.emptyString(), Board.keyE(), 88827, null), new Sprite(ValueAccessors.emptyString(), Board.keyE(), 88828, null));
	}

	public static byte[] readBytes(Packet packet) {
		try {
			// The array is sized from the stream's available count before readFully fills it; any
			// exception is logged and null is returned, so callers must handle null.
			byte[] bArr = new byte[ValueAccessors.available(Engine.dataOf(packet))];
			ValueAccessors.readFully(Engine.dataOf(packet), bArr);
			return bArr;
		} catch (Exception e) {
			Engine.logError(e);
			return null;
		}
	}

	public static byte[] readStreamBytes(DataInputStream dataInputStream) {
		try {
			byte[] bArr = new byte[ValueAccessors.available(dataInputStream)];
			ValueAccessors.readFully(dataInputStream, bArr);
			return bArr;
		} catch (Exception e) {
			Engine.logError(e);
			return null;
		}
	}

	public static String[] split(String s, String str) {
		// Pieces are collected in order up to each match of str and the rest is added last, so n
		// matches give n + 1 entries and text without a match gives a one-entry array holding the
		// whole input.
		SyncVector syncVector = new SyncVector();
		int indexOf = ValueAccessors.indexOf(s, str);
		while (true) {
			if (indexOf < 0) {
				GuardedAccessors.addItem(syncVector, s);
				String[] strArr = new String[GuardedAccessors.sizeOf(syncVector)];
				if (GuardedAccessors.sizeOf(syncVector) > 0) {
					for (int i = 0; i < GuardedAccessors.sizeOf(syncVector); i++) {
						strArr[i] = (String) BitUtil.itemAt(syncVector, i);
					}
				}
				return strArr;
			}
			GuardedAccessors.addItem(syncVector, GuardedAccessors2.slice(s, 0, indexOf));
			s = BitUtil.substring(s, indexOf + BitUtil.length(str));
			indexOf = ValueAccessors.indexOf(s, str);
		}
	}

	// Seconds as a days and hours text, an hours and minutes text, or padded minutes and seconds.
	public static String formatTime(int i) {
		// Carries seconds into minutes, minutes into hours and hours into days, leaving each
		// smaller unit as a remainder. For 3725: minutes 62 and seconds 5, then hours 1 and
		// minutes 2, so the hours branch runs with 1 and 2. For 90061 the days branch runs with 1
		// day and 1 hour; minutes and seconds are then not shown.
		int i9 = i;
		int i10 = 0;
		if (i9 >= 60) {
			i10 = i9 / 60;
			i9 %= 60;
		}
		int i11 = 0;
		if (i10 >= 60) {
			i11 = i10 / 60;
			i10 %= 60;
		}
		int i12 = 0;
		if (i11 >= 24) {
			i12 = i11 / 24;
			i11 %= 24;
		}
		String empty = ValueAccessors.emptyString();
		String result;
		if (i12 > 0) {
			StringBuffer pad = new StringBuffer(Engine.plain(BitUtil.toText(GuardedAccessors2.pad(new StringBuffer(Engine.plain(empty)), i12))));
			short[] keyTable = GuardedAccessors.keyTable();
			int dayKey = Engine.scramble(GuardedAccessors.dayKey());
			StringBuffer pad2 = GuardedAccessors2.pad(new StringBuffer(Engine.plain(BitUtil.toText(Engine.append(pad, BitUtil.encodeChars(keyTable, 0x1ac8c6 ^ Engine.scramble(GuardedAccessors2.dayOffset()), 0x1ac16a ^ Engine.scramble(GuardedAccessors.dayLength()), dayKey ^ 0x1ac61a))))), i11);
			short[] keyTable2 = GuardedAccessors.keyTable();
			int dayHourKey = Engine.scramble(BitUtil.dayHourKey());
			result = BitUtil.toText(Engine.append(pad2, Engine.encodeChars(keyTable2, 0x1aa756 ^ Engine.scramble(GuardedDecoders.seedF()), 0x1abd8d ^ Engine.scramble(Board.dayHourLength()), dayHourKey ^ 0x1ac5a5)));
		} else if (i11 > 0) {
			StringBuffer pad = new StringBuffer(Engine.plain(BitUtil.toText(GuardedAccessors2.pad(new StringBuffer(Engine.plain(empty)), i11))));
			short[] keyTable = GuardedAccessors.keyTable();
			int hourKey = Engine.scramble(GuardedAccessors2.hourKey());
			StringBuffer pad2 = GuardedAccessors2.pad(new StringBuffer(Engine.plain(BitUtil.toText(Engine.append(pad, Engine.encodeChars(keyTable, 0x1ac96d ^ Engine.scramble(BitUtil.hourOffset()), 0x1ac927 ^ Engine.scramble(GuardedAccessors2.hourLength()), hourKey ^ 0x1ac86d))))), i10);
			short[] keyTable2 = GuardedAccessors.keyTable();
			int hourMinuteKey = Engine.scramble(Board.hourMinuteKey());
			result = BitUtil.toText(Engine.append(pad2, GuardedAccessors2.encodeChars(keyTable2, 0x1abe74 ^ Engine.scramble(GuardedDecoders.seedG()), 0x1aab07 ^ Engine.scramble(GuardedDecoders.hourMinuteLength()), hourMinuteKey ^ 0x1acd42)));
		} else {
			String s2;
			// Minutes of 9 or less get a decoded piece in front of the number; larger values are
			// written as they are. Seconds at 177 follow the same rule.
			if (i10 > 9) {
				s2 = BitUtil.toText(GuardedAccessors2.pad(new StringBuffer(Engine.plain(empty)), i10));
			} else {
				StringBuffer append = new StringBuffer(Engine.plain(empty));
				short[] keyTable = GuardedAccessors.keyTable();
				int padKey = Engine.scramble(ValueAccessors.padKey());
				s2 = BitUtil.toText(GuardedAccessors2.pad(Engine.append(append, GuardedAccessors2.encodeChars(keyTable, 0x1ac901 ^ Engine.scramble(ValueAccessors.padOffset()), 0x1aaf9c ^ Engine.scramble(Engine.padLength()), padKey ^ 0x1aafee)), i10));
			}
			StringBuffer append2 = new StringBuffer(Engine.plain(s2));
			short[] keyTable = GuardedAccessors.keyTable();
			int separatorKey = Engine.scramble(GuardedAccessors.separatorKey());
			// A decoded separator is appended between the minutes and seconds parts.
			String s3 = BitUtil.toText(Engine.append(append2, ValueAccessors.decodeChars(keyTable, 0x1ab2e9 ^ Engine.scramble(BitUtil.separatorOffset()), 0x1aa77e ^ Engine.scramble(Board.separatorLength()), separatorKey ^ 0x1ab2c6)));
			if (i9 > 9) {
				result = BitUtil.toText(GuardedAccessors2.pad(new StringBuffer(Engine.plain(s3)), i9));
			} else {
				StringBuffer append3 = new StringBuffer(Engine.plain(s3));
				short[] keyTable2 = GuardedAccessors.keyTable();
				int secondPadKey = Engine.scramble(GuardedAccessors.secondPadKey());
				result = BitUtil.toText(GuardedAccessors2.pad(Engine.append(append3, GuardedAccessors2.encodeChars(keyTable2, 0x1abe8c ^ Engine.scramble(BitUtil.secondPadOffset()), 0x1aa760 ^ Engine.scramble(GuardedAccessors2.secondPadLength()), secondPadKey ^ 0x1ac401)), i9));
			}
		}
		return result;
	}

	public static void openUrl(String str) {
		try {
			// release runs in finally, so it happens whether the request succeeds or throws; an
			// exception is only logged.
			GuardedAccessors.requestPlatform(BitUtil.midlet(), str);
		} catch (Exception e) {
			Engine.logError(e);
		} finally {
			ValueAccessors.release(BitUtil.midlet());
		}
	}

	public static byte[] readAllBytes(Packet packet) {
		try {
			byte[] bArr = new byte[ValueAccessors.available(Engine.dataOf(packet))];
			ValueAccessors.readFully(Engine.dataOf(packet), bArr);
			return bArr;
		} catch (Exception e) {
			Engine.logError(e);
			return null;
		}
	}

	// The accessors below only do their work when their guard check passes.
	public static short[] tableOrNull() {
		// Returns table only while the check is non-negative; after clears this is null even when
		// the check passes.
		if (GuardedAccessors2.check() >= 0) {
			return table;
		}
		return null;
	}

	public static void destroyMidlet(Object obj) {
		// notifyDestroyed is called only when the check is negative.
		if (StringDecoder.check() < 0) {
			((MIDlet) obj).notifyDestroyed();
		}
	}

	public static String decodeSlice(Object obj, int i, int i2, int i3) {
		if (Engine.check() >= 0) {
			return GuardedDecoders.decodeA((short[]) obj, i, i2, i3);
		}
		return null;
	}

	public static short[] safeTable() {
		if (Engine.check2() >= 0) {
			return tableOrNull();
		}
		return null;
	}

	/**
	 * Returns false without a request when Board.check2 is positive; otherwise platformRequest
	 * applies its own midletStatus check as well.
	 */
	public static boolean requestPlatform(Object obj, Object obj2) throws javax.microedition.io.ConnectionNotFoundException {
		if (Board.check2() > 0) {
			return false;
		}
		return platformRequest((MIDlet) obj, (String) obj2);
	}

	public static String decodeWide(Object obj, int i, int i2, int i3) {
		if (Engine.check() > 0) {
			return GuardedDecoders.decodeB((short[]) obj, i, i2, i3);
		}
		return null;
	}

	public static String decodeNarrow(Object obj, int i, int i2, int i3) {
		if (GuardedAccessors2.check2() > 0) {
			return null;
		}
		return GuardedAccessors2.decodeC((short[]) obj, i, i2, i3);
	}

	public static int lengthOf(Object obj) {
		if (Engine.check2() >= 0) {
			return Board.lengthOf(obj);
		}
		return 0;
	}

	public static String decodeRange(Object obj, int i, int i2, int i3) {
		if (Board.check3() >= 0) {
			return GuardedDecoders.decodeD((short[]) obj, i, i2, i3);
		}
		return null;
	}

	public static void destroyIfNeeded(Object obj) {
		// Reaching notifyDestroyed needs both this check and the one in destroyMidlet to be
		// negative.
		if (Board.check2() < 0) {
			destroyMidlet((MIDlet) obj);
		}
	}

	public static Random randomOrNull() {
		// Needs Board.check3 to be positive and then midletStatus to be non-negative inside
		// randomInstance.
		if (Board.check3() > 0) {
			return randomInstance();
		}
		return null;
	}

	public static boolean platformRequest(Object obj, Object obj2) throws javax.microedition.io.ConnectionNotFoundException {
		if (BitUtil.midletStatus() >= 0) {
			return ((MIDlet) obj).platformRequest((String) obj2);
		}
		return false;
	}

	public static String decodeOther(Object obj, int i, int i2, int i3) {
		if (Engine.check2() > 0) {
			return Board.decodeE((short[]) obj, i, i2, i3);
		}
		return null;
	}

	public static Random randomInstance() {
		if (BitUtil.midletStatus() >= 0) {
			return random;
		}
		return null;
	}

	/**
	 * After this, tableOrNull, safeTable, randomInstance and randomOrNull return null until
	 * cinitclone runs again.
	 */
	public static void clears() {
		random = null;
		table = null;
	}
}
