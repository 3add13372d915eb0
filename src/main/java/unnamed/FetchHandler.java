package unnamed;

/**
 * Fetches the data of one load; getDataSource tells where the data comes from (a DataSource
 * ordinal: local, remote, data disk cache, resource disk cache, memory cache).
 */
public interface FetchHandler {
    int getDataSource();
}
