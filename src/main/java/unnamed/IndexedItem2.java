/*
 * Immutable pair of an int index and an IconShape payload.
 */
package unnamed;

public final class IndexedItem2 {
	public final int index;
	public final IconShape payload;

	public IndexedItem2(int index, IconShape payload) {
		this.index = index;
		this.payload = payload;
	}
}
