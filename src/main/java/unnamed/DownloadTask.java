package unnamed;

/**
 * Fetches the source data of a load. A fetch that ends hands its data to the callback, or parks
 * cacheable data in pendingData and asks the callback to reschedule, so the data is written to the
 * disk cache first; only the current request (loadingRequest) is answered.
 */
public final class DownloadTask {
    public final DecodeRequest helper;
    public final FetcherCallback callback;
    public volatile KeyedRequestData loadingRequest;
    public volatile Object pendingData;
    public volatile DigestableKey originalKey;

    public DownloadTask(DecodeRequest helper, FetcherCallback callback) {
        this.helper = helper;
        this.callback = callback;
    }
}
