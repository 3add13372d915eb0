package unnamed;

import androidx.collection.ArrayMap;

/**
 * A compact hash map (androidx ArrayMap) created with a starting capacity.
 */
public class HashContainer<K, V> extends ArrayMap<K, V> {
    public HashContainer(int capacity) {
        super(capacity);
    }
}
