package unnamed;

import android.util.SparseArray;

import java.util.Set;

/**
 * Holds entries keyed by integer IDs in a [SparseArray], creating them on first access.
 */
public final class KeyedCache {
    public SparseArray entries;
    public Set observers;
    public int count;

    /**
     * Returns the Accumulator for key and stores a new one on first access. entries must be set
     * before the first call.
     */
    public final Accumulator getOrCreate(int key) {
        SparseArray m = this.entries;
        Accumulator e = (Accumulator) m.get(key);
        if (e == null) {
            e = new Accumulator();
            m.put(key, e);
        }
        return e;
    }
}
