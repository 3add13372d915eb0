/*
 * Exposes a HashContainer's elements as a Collection view with no copy of its own: lookups go
 * through indexOf, removals through removeAt, and size, isEmpty and clear act on the map itself,
 * so a change made on either side shows on the other. Adding through the view always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.lang.reflect.Array;
import java.util.Collection;
import java.util.Iterator;

public final class KeySetView implements Collection {
    public final HashContainer map;

    public KeySetView(HashContainer map) {
        super();
        this.map = map;
    }

    public final boolean add(Object element) {
        throw new UnsupportedOperationException();
    }

    public final boolean addAll(Collection collection) {
        throw new UnsupportedOperationException();
    }

    public final void clear() {
        this.map.clear();
    }

    public final boolean contains(Object element) {
        boolean found;
        if(this.map.indexOf(element) >= 0) {
            found = true;
        }
        else {
            found = false;
        }

        return found;
    }

    /**
     * Stops at the first element that is not found and returns false; an empty argument returns
     * true.
     */
    public final boolean containsAll(Collection collection) {
        Iterator iterator = collection.iterator();
        while(true) {
            if(!iterator.hasNext()) {
                return true;
            }

            if(!this.contains(iterator.next())) {
                break;
            }
        }

        return false;
    }

    public final boolean isEmpty() {
        return this.map.isEmpty();
    }

    public final Iterator iterator() {
        return new ArraySetIterator(this.map, 1);
    }

    public final boolean remove(Object element) {
        boolean removed;
        ArrayMap2 arrayMap = this.map;
        int index = arrayMap.indexOf(element);
        if(index >= 0) {
            arrayMap.removeAt(index);
            removed = true;
        }
        else {
            removed = false;
        }

        return removed;
    }

    /**
     * Walks the map by index. After each removal, i and count both step back, so slot i is
     * examined again and the loop bound follows the smaller map. E.g. with count 3, removing slot
     * 0 rechecks slot 0 with count 2.
     */
    public final boolean removeAll(Collection collection) {
        ArrayMap2 arrayMap = this.map;
        int count = arrayMap.count;
        boolean changed = false;
        int i;
        for(i = 0; i < count; ++i) {
            if(collection.contains(arrayMap.elementAt(i))) {
                arrayMap.removeAt(i);
                changed = true;
                --i;
                --count;
            }
        }

        return changed;
    }

    /**
     * Uses the same index stepping as removeAll, but removes the elements the argument does not
     * contain.
     */
    public final boolean retainAll(Collection collection) {
        ArrayMap2 arrayMap = this.map;
        int count = arrayMap.count;
        int i = 0;
        boolean changed = false;
        while(i < count) {
            if(!collection.contains(arrayMap.elementAt(i))) {
                arrayMap.removeAt(i);
                changed = true;
                --i;
                --count;
            }

            ++i;
        }

        return changed;
    }

    public final int size() {
        return this.map.count;
    }

    /**
     * An array that is too small is replaced by a new one of the same component type, exactly
     * count long. A larger array gets null right after the last element, as Collection.toArray
     * specifies.
     */
    public final Object[] toArray(Object[] array) {
        ArrayMap2 arrayMap = this.map;
        int count = arrayMap.count;
        if(array.length < count) {
            array = (Object[]) Array.newInstance(array.getClass().getComponentType(), count);
        }

        int i;
        for(i = 0; i < count; ++i) {
            array[i] = arrayMap.elementAt(i);
        }

        if(array.length > count) {
            array[count] = null;
        }

        return array;
    }

    public final Object[] toArray() {
        ArrayMap2 arrayMap = this.map;
        int count = arrayMap.count;
        Object[] result = new Object[count];
        int i;
        for(i = 0; i < count; ++i) {
            result[i] = arrayMap.elementAt(i);
        }

        return result;
    }
}
