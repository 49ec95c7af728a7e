/*
 * Keeps a static list of strings that is filled from a stored byte blob when the class loads and
 * written back as a blob by saveStrings. Loading and saving use the same layout: a count, then
 * that many strings, read with DataInputStream and written with DataOutputStream. addString and
 * removeString check membership first and call LocalAccessors.persist only when the list changes.
 * buildList returns a new list in which each entry is a name, a decoded text and the stored string
 * joined together. The remaining static methods return a field or a decoded value only when a
 * guard comparison holds, and null or 0 otherwise.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import main.ValueAccessors;
import main.Engine;
import main.Board;
import main.StringDecoder;
import main.GuardedAccessors;

/**
 * A persistent set of strings. 
 */
public final class PersistentStringSet {
static {
	// Registration comes before cinitclone, so the class is registered before any entry is read.
	Static.regClass(101);
	cinitclone();
}

/**
 * Creates the store and loads the saved entries into it.
 */
public static void cinitclone() {
    encodedData = new short[] {1669, 1765, 1667, 1688, 1664, 704, 718, 1398, 1302, 1392, 1387, 1395 };
	
	SyncVector list = new SyncVector();

	strings = list;

	// The empty list becomes the store before reading starts, so a read that fails partway keeps
	// the entries already appended.
	LocalAccessors.replaceStore(list);

	try {
		short[] table = Engine.keyTable();
		int key = BitUtil.mixKey(LocalAccessors.seedH());
		// The blob key comes from the shared key table and three seeds, each passed through
		// BitUtil.mixKey and XORed with a fixed constant.
		ByteArrayInputStream in = new ByteArrayInputStream(GuardedAccessors.deriveBytesOf(BitUtil.deriveBytes(table, 0x1aaf05 ^ BitUtil.mixKey(Board.seedB()), 0x1ac1c2 ^ BitUtil.mixKey(ValueAccessors.seedB()), key ^ 0x1abc6f)));
		DataInputStream reader = new DataInputStream(in);
		// A count of zero skips the loop and leaves the store empty.
		int count = ValueAccessors.readCount(reader);
		for (int i = 0; i < count; i++) {
			// Entries are appended without a membership check, so duplicates in the stored data
			// are kept as they are.
			LocalAccessors.appendEntry(BitUtil.stringsRef(), ValueAccessors.readString(reader));
		}

		GuardedAccessors2.closeReader(reader);
		ValueAccessors.closeInput(in);
	} catch(Exception e) {
		// Any failure while reading or closing is only logged, and the class still finishes
		// loading.
		Engine.logError(e);
	}
}

// ----------------------------------------------------------------------------

/**
 * Saves the list when both guards allow it.
 */
public static void onResume() {
	// Saving needs Board.probeB() at zero or below here and StringDecoder.guardB() below zero
	// inside saveIfNeeded.
	if (Board.probeB() <= 0) {
		saveIfNeeded();
	}
}

/**
 * Reset/clear the list.
 */
public static void reset() {
	LocalAccessors.replaceStore(BitUtil.stringsRef());

	LocalAccessors.persist();
}

/**
 * Checks if the item is in the list.
 * 
 * @param item The string to check for existence.
 * @return True if the list contains the item.
 */
public static boolean containsString(String item) {
	return GuardedAccessors2.containsEntry(BitUtil.stringsRef(), item);
}

/**
 * Adds the item to the list.
 * 
 * @param item The string to add.
 */
public static void addString(String item) {
	// The check keeps each string at most once and skips persist when the item is already present.
	if (!GuardedAccessors2.containsEntry(BitUtil.stringsRef(), item)) {
		LocalAccessors.appendEntry(BitUtil.stringsRef(), item);
		LocalAccessors.persist();
	}
}

/**
 * Removes the item from the list.
 * 
 * @param item The string to remove.
 */
public static void removeString(String item) {
	// An absent item changes nothing and triggers no persist.
	if (GuardedAccessors2.containsEntry(BitUtil.stringsRef(), item)) {
		LocalAccessors.removeEntry(BitUtil.stringsRef(), item);
		LocalAccessors.persist();
	}
}

/**
 * Saves the list when the guard allows it.
 */
public static void saveIfNeeded() {
	if (StringDecoder.guardB() < 0) {
		saveStrings();
	}
}

private static void saveStrings() {
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	DataOutputStream writer = new DataOutputStream(out);

	try {
		// The count is written before the strings, the same order cinitclone reads them back in.
		Board.writeCount(writer, LocalAccessors.sizeOf(BitUtil.stringsRef()));
		// The size is fetched again on every pass, so the bound follows the store as it stands at
		// each pass.
		for (int i = 0; i < LocalAccessors.sizeOf(BitUtil.stringsRef()); i++) {
			Board.writeString(writer, (String)BitUtil.getAt(BitUtil.stringsRef(), i));
		}

		// The streams are closed before their bytes are taken and written under a key built like
		// the one used for loading.
		BitUtil.closeWriter(writer);
		Engine.closeOut(out);

		short[] table = Engine.keyTable();
		int key = BitUtil.mixKey(Board.seedC());
		BitUtil.writeBlob(Engine.encodeSlice(table, 0x1ac52b ^ BitUtil.mixKey(ValueAccessors.seedD()), 0x1aaf58 ^ BitUtil.mixKey(GuardedAccessors.seedJ()), key ^ 0x1ac0a6), BitUtil.streamBytes(out));
	} catch(Exception e) {
		Engine.logError(e);
	}
}

public static String decodeGuarded(Object chars, int idx, int xor, int idx2) {
	// The decoded text is returned only while GuardedAccessors2.probeG() is negative.
	return (GuardedAccessors2.probeG() < 0) ? Board.decodeRange2((short[])chars, idx, xor, idx2) : null;
}

public static int countOf(Object word) {
	return (Engine.guardD() > 0) ? Board.indexOf(word) : 0;
}

public static short[] encodedIfReady() {
	return (StringDecoder.guardB() < 0) ? encodedData : null;
}

public static SyncVector storeIfReady() {
	return (StringDecoder.guardB() < 0) ? PersistentStringSet.strings : null;
}

public static short[] encodedGuarded() {
	// The array comes back only when probeG() is at most zero and guardB() is below zero, and it
	// is null after clears.
	return (GuardedAccessors2.probeG() <= 0) ? encodedIfReady() : null;
}

public static String decodeChunk(Object chars, int idx, int xor, int idx2) {
	return (Board.probeA() >= 0) ? GuardedAccessors.decodeRange((short[])chars, idx, xor, idx2) : null;
}

public static String decodeRange(Object chars, int idx, int xor, int idx2) {
	return (Engine.guardE() > 0) ? Board.decodeRange((short[])chars, idx, xor, idx2) : null;
}

public static SyncVector stringsIfReady() {
	// Two guards must pass, Engine.stateA() below zero and then guardB() below zero; if either
	// fails the result is null.
	return (Engine.stateA() < 0) ? storeIfReady() : null;
}

/**
 * Get entries from the persistent set.
 */
public static SyncVector buildList() {
	// A fresh list is built on each call and filled with new strings, so the store list itself is
	// not returned.
	SyncVector list = new SyncVector();

	for (int i = 0; i < LocalAccessors.sizeOf(BitUtil.stringsRef()); i++) {
		// For index i the entry is nameAt(i), then the decoded text, then the stored string at i.
		final StringBuffer s = new StringBuffer(LocalAccessors.nameAt(i));

		short[] table = Engine.keyTable();
		int key = BitUtil.mixKey(LocalAccessors.seedG());
		LocalAccessors.appendEntry(list, BitUtil.finish(Engine.appendText(Engine.appendText(s, LocalAccessors.decodeChars(table, 0x1ac9e2 ^ BitUtil.mixKey(GuardedAccessors2.seedI()), 0x1ab680 ^ BitUtil.mixKey(Board.seedF()), key ^ 0x1aa82d)), (String)BitUtil.getAt(BitUtil.stringsRef(), i))));
	}

	return list;
}

/**
 * Releases the static data.
 */
public static void clears() {
	// After this, storeIfReady and encodedIfReady return null even when their guards pass.
	strings = null;
	encodedData = null;
}

/** String store. */
private static SyncVector strings;
/** Encoded strings. */
private static short[] encodedData;

}
