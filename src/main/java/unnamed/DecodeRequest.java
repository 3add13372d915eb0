package unnamed;

/**
 * The settings of one decode request that its data generators read.
 */
public class DecodeRequest {
    public CacheStrategy cacheStrategy;
}
