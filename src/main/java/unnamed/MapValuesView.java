/*
 * Collection view of a MutableValueMap's values: size, contains and clear go straight to the map.
 * add always throws UnsupportedOperationException. Each iterator call builds eight fresh
 * ValueSlotArray(2) objects and a new MapValuesIterator over the map.
 */
package unnamed;

import java.util.Iterator;

import kotlin.collections.AbstractMutableCollection;

public final class MapValuesView extends AbstractMutableCollection<Object> {
    public final MutableValueMap map;

    public MapValuesView(MutableValueMap map) {
        this.map = map;
    }

    @Override
    public final boolean add(Object obj) {
        throw new UnsupportedOperationException();
    }

    @Override
    public final void clear() {
        this.map.clear();
    }

    @Override
    public final boolean contains(Object obj) {
        return this.map.containsValue(obj);
    }

    @Override
    public final int getSize() {
        return this.map.size();
    }

    @Override
    public final Iterator iterator() {
        SlotArray[] slots = new SlotArray[8];
        for (int i = 0; i < 8; i++) {
            slots[i] = new ValueSlotArray(2);
        }
        return new MapValuesIterator(this.map, slots);
    }
}
