/*
 * Exposes the keys of an ArrayMap2 as a live Set. Queries and removals act on the backing map
 * directly, so a change on either side is seen on the other. add and addAll throw
 * UnsupportedOperationException. Size and the toArray copies use the map's count and keyAt in
 * index order.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;

/**
 * Key {@link Set} view of an {@link ArrayMap2}.
 */
public final class MapKeySet implements Set {
    public final ArrayMap2 mMap;

    public MapKeySet(final ArrayMap2 pMap) { mMap = pMap; }

    @Override
    public final Iterator iterator() {
        return new ArraySetIterator(mMap, 0);
    }

    @Override
    public final int size() {
        return mMap.count;
    }

    @Override
    public final boolean isEmpty() {
        return mMap.isEmpty();
    }

    @Override
    public final boolean contains(final Object pKey) {
        return mMap.containsKey(pKey);
    }

    @Override
    public final Object[] toArray() {
        var c = mMap.count;
        var w = new Object[c];
        for (var i = 0; i < c; i++) {
            w[i] = mMap.keyAt(i);
        }
        return w;
    }

    @Override
    public final Object[] toArray(Object[] pArray) {
        var c = mMap.count;
        // A caller array shorter than c is replaced by a new one of the same component type and
        // exactly c long.
        if (pArray.length < c) {
            pArray = (Object[]) Array.newInstance(pArray.getClass()
                    .getComponentType(), c);
        }
        for (var i = 0; i < c; i++) {
            pArray[i] = mMap.keyAt(i);
        }
        // A longer array gets null just after the last key. For example, 3 keys in a length-5
        // array set index 3 to null and leave index 4 untouched.
        if (pArray.length > c) {
            pArray[c] = null;
        }
        return pArray;
    }

    @Override
    public final boolean add(final Object pO) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean remove(final Object pKey) {
        // Removing by index drops the key and its value from the map together, and returns false
        // when the key is absent.
        var index = mMap.indexOfKey(pKey);
        if (index >= 0) {
            mMap.removeAt(index);
            return true;
        }
        return false;
    }

    @Override
    public final boolean containsAll(final Collection pCollection) {
        return mMap.containsAllKeys(pCollection);
    }

    @Override
    public final boolean addAll(final Collection pCollection) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final boolean retainAll(final Collection pCollection) {
        return mMap.retainAllKeys(pCollection);
    }

    @Override
    public final boolean removeAll(final Collection pCollection) {
        return mMap.removeAllKeys(pCollection);
    }

    @Override
    public final void clear() { mMap.clear(); }

    @Override
    public final boolean equals(final Object pObj) {
        if (this != pObj) {
            if (pObj instanceof Set) {
                Set set = (Set) pObj;
                try {
                    // Equal sizes plus every element of the other set being a key here means
                    // equal, as the Set contract defines.
                    if (mMap.count == set.size() && mMap.containsAllKeys(set)) {
                        return true;
                    }
                } catch (NullPointerException | ClassCastException e) {
                    // Incomparable elements: the sets are not equal
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        var result = 0;
        // The result sums key hash codes with null counted as 0, as Set.hashCode requires, so
        // equal sets hash alike whatever their order.
        for (var i = (mMap.count) - 1; i >= 0; i--) {
            var obj = mMap.keyAt(i);
            result += (obj == null ? 0 : obj.hashCode());
        }
        return result;
    }
}
