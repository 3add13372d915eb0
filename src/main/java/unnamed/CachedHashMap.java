/*
 * Caches the map's hash code. Each mutating override shown (clear, putAll, removeAt, setValueAt,
 * put) resets hashCache to 0 before delegating to the superclass, and hashCode recomputes the hash
 * only while the cache is 0.
 */
package unnamed;

public final class CachedHashMap extends HashContainer {
    public int hashCache;

    public CachedHashMap(int capacity) {
        super(capacity);
    }

    public final void clear() {
        this.hashCache = 0;
        super.clear();
    }

    public final void putAll(HashContainer hashContainer) {
        this.hashCache = 0;
        super.putAll((androidx.collection.SimpleArrayMap) hashContainer);
    }

    public final Object removeAt(int i) {
        this.hashCache = 0;
        return super.removeAt(i);
    }

    public final int hashCode() {
        // Zero also means "not cached", so a map whose real hash is 0 is rehashed on every call.
        if (this.hashCache == 0) {
            this.hashCache = super.hashCode();
        }
        return this.hashCache;
    }

    public final Object setValueAt(int i, Object obj) {
        this.hashCache = 0;
        return super.setValueAt(i, obj);
    }

    public final Object put(Object obj, Object obj2) {
        this.hashCache = 0;
        return super.put(obj, obj2);
    }
}
