/*
 * Immutable pair of an int index and an IconInfo2.
 */
package unnamed;

public final class IndexedEntry {
	public final int index;
	public final IconInfo2 info;

	public IndexedEntry(int index, IconInfo2 info) {
		this.index = index;
		this.info = info;
	}
}
