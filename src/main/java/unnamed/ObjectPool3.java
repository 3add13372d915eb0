/*
 * Small pool shared across threads. obtain takes a recycled CountLock or makes a new one. recycle
 * keeps one only while fewer than ten are held. clearAndRecycle blanks a PooledItem's two
 * references before pooling it.
 */
package unnamed;

import java.util.ArrayDeque;

public final class ObjectPool3 {
    public final ArrayDeque pool;

    /**
     * Mode 1 uses the default capacity; any other mode starts at capacity 0, and ArrayDeque still
     * grows on demand.
     */
    public ObjectPool3(int mode) {
        switch (mode) {
            case 1:
                this.pool = new ArrayDeque<>();
                return;
            default:
                {
                    char[] chars = StringTable.HEX_CHARS;
                    this.pool = new ArrayDeque<>(0);
                    return;
                }
        }
    }

    public CountLock obtain() {
        CountLock lock;
        synchronized (pool) {
            lock = (CountLock) pool.poll();
        }
        if (lock == null) {
            return new CountLock();
        }
        return lock;
    }

    public void recycle(CountLock lock) {
        synchronized (pool) {
            // At ten or more entries the lock is not kept and is left for garbage collection.
            if (pool.size() < 10) {
                pool.offer(lock);
            }
        }
    }

    /**
     * Locks on pool, like obtain and recycle.
     */
    public void clearAndRecycle(PooledItem item) {
        item.first = null;
        item.second = null;
        synchronized (pool) {
            // No size limit applies here, unlike recycle.
            pool.offer(item);
        }
    }
}
