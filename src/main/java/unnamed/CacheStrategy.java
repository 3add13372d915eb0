package unnamed;

/**
 * Which loaded data may be written to the disk cache.
 */
public abstract class CacheStrategy {
    /** Whether data from the given DataSource ordinal is cached as source data. */
    public abstract boolean isDataCacheable(int dataSource);
}
