package unnamed;

/**
 * Told by a data generator when its fetch ends, or that the load must continue on another thread.
 */
public interface FetcherCallback {
    void onDataFetcherReady(Object sourceKey, Object data, FetchHandler fetcher, int dataSource, Object attemptedKey);

    void onDataFetcherFailed(Object attemptedKey, Exception e, FetchHandler fetcher, int dataSource);

    void reschedule();
}
