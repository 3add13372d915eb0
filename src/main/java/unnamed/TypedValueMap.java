/*
 * Map over MutableMap that accepts only ValueKey keys and ValueConverter values: a lookup,
 * containment check or removal with any other type returns false, null or the given default
 * without reaching the base map.
 */
package unnamed;

import java.util.Map$_CC;

public final class TypedValueMap extends MutableMap {
    public im3 view;

    public final im3 getView() {
        // The cached view is rebuilt whenever the map's node differs from the one the view was
        // built on, and owner is reset to a new BitmapPool at the same time.
        if (this.node != this.view.node) {
            this.owner = new BitmapPool(24);
            this.view = new im3(this.node, size());
        }
        return this.view;
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof ValueKey)) {
            return false;
        }
        return super.containsKey((ValueKey) key);
    }

    @Override
    public final boolean containsValue(Object value) {
        if (!(value instanceof ValueConverter)) {
            return false;
        }
        return super.containsValue((ValueConverter) value);
    }

    @Override
    public final Object get(Object key) {
        if (!(key instanceof ValueKey)) {
            return null;
        }
        return (ValueConverter) super.get((ValueKey) key);
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        if (!(key instanceof ValueKey)) {
            return defaultValue;
        }
        // Uses the Map interface's default getOrDefault, which calls get and containsKey; for a
        // ValueKey, a default that is not a ValueConverter throws ClassCastException.
        return (ValueConverter) Map$_CC.$default$getOrDefault(this, (ValueKey) key, (ValueConverter) defaultValue);
    }

    @Override
    public final Object remove(Object key) {
        if (!(key instanceof ValueKey)) {
            return null;
        }
        return (ValueConverter) super.remove((ValueKey) key);
    }
}
