/*
 * Bundles two SyncVectors as one value; the constructor stores the caller's vectors in place of
 * the empty defaults.
 */
package unnamed;

public final class ItemPair {

	public SyncVector first = new SyncVector();

	public SyncVector second = new SyncVector();

	static {
		Static.regClass(175);
		ItemPair.cinitclone();
	}

	public static void cinitclone() {
	}

	public ItemPair(SyncVector first, SyncVector second) {
		this.first = first;
		this.second = second;
	}

	public static void clears() {
	}

}
