/*
 * Declares four asynchronous fetch operations, keyed by a URI, a campaign string, or a campaign
 * with a request key or config. The first three take a Continuation; the last takes an rv0
 * callback instead.
 */
package unnamed;

import android.net.Uri;

import kotlin.coroutines.Continuation;

public interface AsyncFetcher {
    Object fetchByUri(ads_mobile_sdk.lw0 adCallback, Uri uri, Continuation continuation);

    Object fetchByKey(ads_mobile_sdk.lw0 adCallback, String campaign, Continuation continuation);

    Object fetchWithConfig(String campaign, RequestKey dataKey, Continuation continuation);

    Object fetchWithOptions(String campaign, RequestConfig config, ads_mobile_sdk.rv0 adCallback);
}
