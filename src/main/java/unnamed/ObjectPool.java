package unnamed;

/**
 * Pool of reusable instances that avoids synchronization.
 */
public class ObjectPool implements ValueProvider {
    /**
     * Pooled objects occupy items[0] to items[size - 1].
     */
    public int size;
    public final Object[] items;

    /**
     * Creates an instance of this pool with a maximum size given as parameter.
     *
     * @param maxPoolSize the maximum size of this pool.
     */
    public ObjectPool(int maxPoolSize) {
        // maxPoolSize <= 0 is not allowed.
        if (maxPoolSize <= 0) {
            ApiCompat2.throwIllegalArgument("The max pool size must be > 0");
        }
        items = new Object[maxPoolSize];
    }

    /**
     * Default capacity is 256.
     */
    public ObjectPool() {
        items = new Object[256];
    }

    @Override
    public Object provide() {
        // Items are handed out last-in, first-out. The freed slot is cleared so the pool keeps no
        // reference. Returns null when the pool is empty.
        if (size > 0) {
            int lastPooledIndex = size - 1;
            Object instance = items[lastPooledIndex];
            items[lastPooledIndex] = null;
            size--;
            return instance;
        }
        return null;
    }

    public void returnItem(Object instance) {
        // When the pool is full the instance is dropped silently. Unlike accepts, this method does
        // not check for duplicates.
        if (size < items.length) {
            items[size] = instance;
            size++;
        }
    }

    @Override
    public boolean accepts(Object o) {
        // Identity scan over the pooled items. Returns false when the pool is full.
        for (int i = 0; i < size; i++) {
            if (items[i] == o) {
                ApiCompat2.throwIllegalState("Already in the pool!");
                return false;
            }
        }

        if (size < items.length) {
            items[size] = o;
            size++;
            return true;
        }

        return false;
    }

}
