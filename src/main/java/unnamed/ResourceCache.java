/*
 * Caches image entries by short id, creating an empty entry on the first lookup of a key.
 * getDetail returns a cached entry whose image loads, or else builds a location from decoded text
 * plus the key and loads image bytes from it. A further named-image attempt, for non-negative
 * keys, is gated by the entry's age. Each method after getDetail, other than clears, passes
 * through to one call or field only when a guard value from another class passes its comparison,
 * and otherwise returns null (zero for countOf).
 */
package unnamed;

import javax.microedition.lcdui.Image;

import main.App;
import main.Board;
import main.Engine;
import main.GuardedAccessors;
import main.StringDecoder;
import main.StringTable;
import main.ValueAccessors;

public final class ResourceCache
{
	/**
	 * Created in cinitclone and set to null by clears.
	 */
	public static SyncTable primaryStore;

	public static SyncTable secondaryStore;

	/**
	 * Filled in cinitclone; handed out only through loadKeys.
	 */
	private static short[] keyTable;

	static
	{
		Static.regClass(160);
		ResourceCache.cinitclone();
	}

	/**
	 * Runs from the static block; a later call replaces both stores with empty tables and refills
	 * keyTable.
	 */
	public static void cinitclone()
	{
		ResourceCache.keyTable = (new short[] { 2794, 2793,
			2793, 2794, 2796, 2811, 2735, 979, 921, 922, 922, 931, 925, 921 - 16, 921 - 17,
			931 - 16, 979, 3144, 3094, 3080, 3073 });

		ResourceCache.primaryStore = new SyncTable();

		ResourceCache.secondaryStore = new SyncTable();
	}

	/**
	 * On a miss the new DataStore is stored under the current store key before returning, so the
	 * next call with the same key finds it instead of creating another.
	 */
	public static DataStore getRecord(short key)
	{
		DataStore result = (DataStore) GuardedAccessors.lookup(Engine.currentStoreKey(), DrawState.toKey(key));

		if (result == null)
		{
			result = new DataStore();
			GuardedAccessors2.put(Engine.currentStoreKey(), DrawState.toKey(key), result);
			// The key is marked in the board's primary table only when a record is created, not on
			// a hit.
			BitUtil.markDirty(Board.primaryKey(), key);
		}
		return result;
	}

	/**
	 * Non-empty data is decoded as an image over the whole array; empty data only stamps the entry
	 * with the current time in seconds. Any exception, including the NullPointerException from
	 * null data, is swallowed.
	 */
	public static void updateRecord(short key, byte[] data)
	{
		try
		{
			ImageEntry rec = (ImageEntry) GuardedAccessors.lookup(Board.secondaryKey(), DrawState.toKey(key));

			if (rec == null)
				rec = new ImageEntry();
			GuardedAccessors2.put(Board.secondaryKey(), DrawState.toKey(key), rec);

			if (data.length > 0)
				rec.image = ResourceCache.loadRegion(data, 0, data.length);
			else
				rec.timestamp = (int) (GuardedAccessors.nowMillis() / 1000L);
			GuardedAccessors.nowMillis();
		}
		catch (Exception localException)
		{
		}
	}

	public static ImageEntry getDetail(short key)
	{
		Object local;
		try
		{
			ImageEntry cached = (ImageEntry) GuardedAccessors.lookup(Board.secondaryKey(), DrawState.toKey(key));

			Object ref = cached;
			// Loading proceeds when there is no entry or when the existing entry yields no image.
			if ((cached == null) || (ref == null)
				|| (ResourceCache.loadRecordImage(cached) == null))
			{
				if (ref == null)
				{
					// A missing entry is registered before loading, so later calls reuse it even
					// if every load below fails.
					ref = new ImageEntry();
					GuardedAccessors2.put(Board.secondaryKey(), DrawState.toKey(key), ref);
				}
				short[] arrKey = Engine.currentKeys();
				// The three ints decoded here are each a truncated value XORed with a fixed
				// constant, and they go with the key array to decodeString.
				int i = BitUtil.truncate(BitUtil.seed()) ^ 0x1AA1A9;

				int j = BitUtil.truncate(Engine.defaultKeyA()) ^ 0x1ABA85;

				int m = BitUtil.truncate(GuardedAccessors.keyCode()) ^ 0x1ABE82;

				String encoded = Engine.decodeString(arrKey, j, m, i);
				// The key is appended to the decoded text, and that string is passed through
				// decodeBytes and loadBytesImage.
				StringBuffer buf = GuardedAccessors2.append(new StringBuffer(encoded), key);
				String url = BitUtil.bufferToString(buf);

				((ImageEntry) ref).image = ResourceCache.loadBytesImage(GuardedAccessors.decodeBytes(url));
				// fallback lookup is retried at most once every 10 seconds
				if ((ResourceCache.loadRecordImage((ImageEntry) ref) == null) && (GuardedAccessors.nowMillis()
					/ 1000L - Engine.ageOf((ImageEntry) ref) > 10L))
				{
					((ImageEntry) ref).timestamp = (int) (GuardedAccessors.nowMillis() / 1000L);
					// Negative keys skip the named-image attempt and go straight to the reset
					// check.
					if (key >= 0)
					{
						short[] defKey = Engine.currentKeys();
						int defA = BitUtil.truncate(Board.tableSeed()) ^ 0x1AC257;

						int defB = BitUtil.truncate(GuardedAccessors2.defaultKeyB()) ^ 0x1AABD9;

						int defC = BitUtil.truncate(ValueAccessors.limitB()) ^ 0x1AB66E;

						String defDec = BitUtil.decodeChars(defKey, defB, defC, defA);
						StringBuffer defBuf = GuardedAccessors2.append(new StringBuffer(defDec), key);
						short[] defKey2 = Engine.currentKeys();
						int defD = BitUtil.truncate(Engine.defaultKeyC()) ^ 0x1ABE80;

						int defE = BitUtil.truncate(GuardedAccessors.defaultKeyD()) ^ 0x1AAF35;

						int defF = BitUtil.truncate(BitUtil.defaultKeyE()) ^ 0x1AA7D8;

						String defDec2 = BitUtil.decodeChars(defKey2, defE, defF, defD);
						// The name is the first decoded text, then the key, then the second
						// decoded text, and it is loaded through loadImage.
						StringBuffer defFull = Engine.joinBuffer(defBuf, defDec2);
						String defUrl = BitUtil.bufferToString(defFull);
						((ImageEntry) ref).image = ResourceCache.loadImage(defUrl);
					}

					// If every attempt still yields no image and the ready check passes, the key
					// is reset in the primary table and the timestamp refreshed.
					if (ResourceCache.loadRecordImage((ImageEntry) ref) == null)
						if (Board.isReady(DrawState.keyReady()))
						{
							DrawState.resetKey(Board.primaryKey(), key);
							((ImageEntry) ref).timestamp = ((int) (GuardedAccessors.nowMillis() / 1000L));
						}

					GuardedAccessors.nowMillis();
				}
			}
			// The entry is returned even when its image is null; null comes back only when an
			// exception was thrown.
			local = ref;
		}
		catch (Exception localException)
		{
			local = null;
		}
		return (ImageEntry) local;
	}

	/**
	 * Reaches App.createImage through loadNamedImage and loadAppImage, so it needs limitH above
	 * zero, limitL at least zero and limitF at most zero.
	 */
	public static Image loadImage(Object key)
	{
		Image local;
		if (BitUtil.limitH() > 0)
			local = ResourceCache.loadNamedImage(key);
		else
			local = null;
		return local;
	}

	/**
	 * The data must be a byte array, or the cast throws ClassCastException.
	 */
	public static Image createImageFromBytes(Object data, int offset, int length)
	{
		Image local;
		if (GuardedAccessors.checkGuard() >= 0)
			local = Image.createImage((byte[]) data, offset, length);
		else
			local = null;
		return local;
	}

	public static short[] keyStubOrNull()
	{
		short[] local;
		if (Board.limitC() <= 0)
			local = ResourceCache.loadKeys();
		else
			local = null;
		return local;
	}

	public static String decodeStringOrNull(Object data, int offset, int length, int seed)
	{
		String local;
		if (Engine.limitD() <= 0)
			local = DrawState.decodeString((short[]) data, offset, length, seed);
		else
			local = null;
		return local;
	}

	/**
	 * Reaches Image.createImage through loadRegionAlt and createImageFromBytes, so it needs limitE
	 * above zero, limitK at most zero and checkGuard at least zero.
	 */
	public static Image loadRegion(Object regionSpec, int key, int len)
	{
		Image local;
		if (ValueAccessors.limitE() > 0)
			local = ResourceCache.loadRegionAlt(regionSpec, key, len);
		else
			local = null;
		return local;
	}

	public static Image loadAppImage(Object path)
	{
		Image local;
		if (StringDecoder.limitF() <= 0)
			local = App.createImage((String) path);
		else
			local = null;
		return local;
	}

	public static Image decodeImage(Object rgb)
	{
		Image local;
		if (Board.limitG() >= 0)
			local = BufferHandle.toImage((byte[]) rgb);
		else
			local = null;
		return local;
	}

	/**
	 * Unlike loadImage, this accepts limitH equal to zero; it then also needs limitI negative and
	 * limitG at least zero to reach BufferHandle.toImage.
	 */
	public static Image loadBytesImage(Object data)
	{
		Image local;
		if (BitUtil.limitH() >= 0)
			local = ResourceCache.loadBytesImageAlt(data);
		else
			local = null;
		return local;
	}

	public static Image loadBytesImageAlt(Object bytes)
	{
		Image local;
		if (GuardedAccessors2.limitI() < 0)
			local = ResourceCache.decodeImage((byte[]) bytes);
		else
			local = null;
		return local;
	}

	public static String decodeChars(Object keyTable, int base, int offset, int seed)
	{
		String local;
		if (Engine.limitJ() > 0)
			local = GuardedAccessors.joinChars((short[]) keyTable, base, offset, seed);
		else
			local = null;
		return local;
	}

	public static Image loadRegionAlt(Object regionSpec, int key, int len)
	{
		Image local;
		if (Engine.limitK() <= 0)
			local = ResourceCache.createImageFromBytes((byte[]) regionSpec, key, len);
		else
			local = null;
		return local;
	}

	public static Image loadRecordImage(Object rec)
	{
		Image local;
		if (GuardedAccessors.checkGuard() >= 0)
			local = StringTable.loadRecord(rec);
		else
			local = null;
		return local;
	}

	public static Image loadNamedImage(Object key)
	{
		Image local;
		if (Engine.limitL() >= 0)
			local = ResourceCache.loadAppImage((String) key);
		else
			local = null;
		return local;
	}

	public static short[] loadKeys()
	{
		short[] local;
		if (Engine.limitM() < 0)
			local = keyTable;
		else
			local = null;
		return local;
	}

	/**
	 * A negative limitK satisfies this check and the one in loadRegionAlt at once; zero passes
	 * loadRegionAlt but makes this return 0.
	 */
	public static int countOf(Object image)
	{
		int local;
		if (Engine.limitK() < 0)
			local = Board.sizeOf(image);
		else
			local = 0;
		return local;
	}

	/**
	 * After this, loadKeys returns null even when its guard passes, until cinitclone runs again.
	 */
	public static void clears()
	{
		primaryStore = null;
		secondaryStore = null;
		keyTable = null;
	}

}
