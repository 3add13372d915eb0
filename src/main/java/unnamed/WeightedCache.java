/*
 * Size-limited cache that weighs each entry by its SizedValue size. When a holder is set, removed
 * values go to the holder's recycler.
 */
package unnamed;

public final class WeightedCache extends SizeLimitedCache {

    public CacheHolder cacheHolder;

    @Override
    public final int sizeOf(Object item) {
        SizedValue value = (SizedValue) item;
        if (value == null) {
            // A null value still weighs 1 toward maxSize.
            return 1;
        }
        return value.getSize();
    }

    @Override
    public final void entryRemoved(Object key, Object item) {
        SizedValue target = (SizedValue) item;
        CacheHolder cacheHolder = this.cacheHolder;
        if (cacheHolder != null && target != null) {
            cacheHolder.recycler.recycle(target, true);
        }
    }

    public WeightedCache(long maxSize) {
        super(maxSize);
    }
}
