/*
 * ArrayLayoutBase subclass that only forwards its hash table and slot array.
 */
package unnamed;

public final class LayoutSpecArray extends ArrayLayoutBase {
	public LayoutSpecArray(final HashTable hashTable, final HashSlot[] array) {
		super(hashTable, array);
	}
}
