/*
 * Gives a TrieHashMap's values as a Kotlin read-only collection: contains and size delegate to the
 * map, and iteration starts from the map's root table.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.AbstractCollection;

public final class ValueCollection extends AbstractCollection {
    public final TrieHashMap map;

    public ValueCollection(TrieHashMap map) {
        super();
        this.map = map;
    }

    @Override
    public final boolean contains(Object element) {
        return map.containsValue(element);
    }

    @Override
    public final int getSize() {
        return map.size();
    }

    @Override
    public final Iterator iterator() {
        HashTable root = map.root;
        // Eight slot iterators are created up front and handed, with the root, to the returned
        // iterator.
        HashSlot[] iterators = new HashSlot[8];
        for(int i = 0; i < 8; i++){
            iterators[i] = new ArrayMapIterator(2);
        }
        return new LayoutSpecArray(root, iterators);
    }
}
