/*
 * Reports a keyed data fetch as either the loaded data or the exception, together with the fetcher
 * and a data-source code.
 */
package unnamed;

import com.bumptech.glide.load.data.DataFetcher;

public interface LoadCallback3 {
    void onError(DigestableKey key, Exception exception, DataFetcher request, int dataSource);

    void onSuccess(DigestableKey key, Object data, DataFetcher request, int dataSource, DigestableKey extraKey);
}
