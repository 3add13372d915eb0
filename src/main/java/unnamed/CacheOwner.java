/*
 * Owns one CacheStore, created with each instance and never replaced.
 */
package unnamed;

public final class CacheOwner {
    public final CacheStore cache = new CacheStore();
}
