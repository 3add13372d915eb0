/*
 * An immutable map that delegates lookups and inserts to a HashTable root and keeps its entry
 * count in a field. put returns a new map instead of changing this one, and the views are built on
 * this map.
 */
package unnamed;

import java.util.Collection;
import java.util.Set;

import kotlin.collections.AbstractMap;

public class PersistentHashMap extends AbstractMap {
	/**
	 * The shared empty instance, with HashTable.EMPTY as root and size 0.
	 */
	public static final PersistentHashMap EMPTY;
	public final HashTable root;
	public final int size;

	static {
		HashTable hashTable = HashTable.EMPTY;
		EMPTY = new PersistentHashMap(hashTable, 0);
	}

	public PersistentHashMap(HashTable hashTable, int i) {
		this.root = hashTable;
		this.size = i;
	}

	/**
	 * A null key hashes to 0, so it can be stored and found like any other key; each lookup passes
	 * 0 as the root's second argument.
	 */
	@Override
	public boolean containsKey(Object obj) {
		int i;
		if (obj != null) {
			i = obj.hashCode();
		} else {
			i = 0;
		}
		return this.root.containsKey(i, 0, obj);
	}

	@Override
	public Object get(Object obj) {
		int i;
		if (obj != null) {
			i = obj.hashCode();
		} else {
			i = 0;
		}
		return this.root.get(i, 0, obj);
	}

	@Override
	public final Set getEntries() {
		// The second MapViewSet argument picks the view: 0 for entries, 1 for keys.
		return new MapViewSet(this, 0);
	}

	@Override
	public final Set getKeys() {
		return new MapViewSet(this, 1);
	}

	@Override
	public final int getSize() {
		return this.size;
	}

	@Override
	public final Collection getValues() {
		return new ValueCollection(this);
	}

	/**
	 * A null result from the root means nothing changed, so the same instance is returned.
	 * Otherwise the new map takes the returned node as its root, with its size adjusted by
	 * result.sizeDelta.
	 */
	public final PersistentHashMap put(Object obj, Pair2 pair2) {
		int i;
		if (obj != null) {
			i = obj.hashCode();
		} else {
			i = 0;
		}
		GlProgram result = this.root.put(obj, i, 0, pair2);
		if (result == null) {
			return this;
		}
		return new PersistentHashMap((HashTable) result.node, size() + result.sizeDelta);
	}
}
