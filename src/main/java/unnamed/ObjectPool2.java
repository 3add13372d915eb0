/*
 * Size-limited cache that offers each removed entry's value back to PooledHolder's shared static
 * pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool2 extends SizeLimitedCache {
    @Override
    public final void entryRemoved(Object value, Object other) {
        PooledHolder holder = (PooledHolder) value;

        ArrayDeque<PooledHolder> pool = PooledHolder.pool;
        // The deque is static and ArrayDeque is not thread-safe, so each offer holds the pool's
        // monitor.
        synchronized (pool) {
            pool.offer(holder);
        }
    }

    public ObjectPool2(long cacheSize) {
        super(cacheSize);
    }
}
