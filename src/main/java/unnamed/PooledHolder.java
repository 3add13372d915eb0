/*
 * Wraps a value in a reusable holder whose equality and hash come from the value, with holders
 * drawn from a shared static pool.
 */
package unnamed;

import java.util.ArrayDeque;

public final class PooledHolder {
    public static final ArrayDeque pool;
    public Object value;

    static {
        char[] chars = StringTable.HEX_CHARS;
        pool = new ArrayDeque<>(0);
    }

    /**
     * Polling under the pool's lock lets threads share it. An empty pool yields a fresh holder,
     * and in either case the value is overwritten.
     */
    public static PooledHolder obtain(Object obj) {
        Object poolObject;
        PooledHolder pooledHolder;
        ArrayDeque arrayDeque = pool;
        synchronized (arrayDeque) {
            poolObject = arrayDeque.poll();
        }
        pooledHolder = (PooledHolder) poolObject;
        if (pooledHolder == null) {
            pooledHolder = new PooledHolder();
        }
        pooledHolder.value = obj;
        return pooledHolder;
    }

    /**
     * value must be non-null for both equals and hashCode.
     */
    public final boolean equals(Object obj) {
        if (obj instanceof PooledHolder) {
            return value.equals(((PooledHolder) obj).value);
        }
        return false;
    }

    public final int hashCode() {
        return value.hashCode();
    }
}
