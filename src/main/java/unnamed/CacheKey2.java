/*
 * A reusable lookup key that pairs a size with an array class. Two keys are equal only when both
 * fields match, and release hands the key back to the pool it was built with.
 */
package unnamed;

public final class CacheKey2 implements Releasable {
    public final TouchHelperFactory pool;
    public int size;
    public Class arrayClass;

    public CacheKey2(TouchHelperFactory pool) {
        this.pool = pool;
    }

    @Override
    public final void release() {
        // The size and arrayClass fields are not reset here, so the pool receives the key with its
        // last values still set.
        pool.offer(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof CacheKey2) {
            boolean sizeEq = size == ((CacheKey2) other).size;
            // Classes are compared by identity, which is enough because each loaded class has a
            // single Class object.
            boolean classEq = arrayClass == ((CacheKey2) other).arrayClass;
            if (sizeEq && classEq) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int current = size;
        int classHash = 0;
        if (arrayClass != null) {
            classHash = arrayClass.hashCode();
        }
        // For example, size 4 with a null class hashes to 4 * 31 + 0 = 124.
        int result = current * 31 + classHash;
        return result;
    }
    @Override
    public final String toString() {
        return "Key{size=" + size + "array=" + arrayClass + "}";
    }
}
