/*
 * Interface of suspend-style network operations. Each method takes a continuation as its last
 * argument and returns Object, the shape Kotlin suspend functions have when seen from Java. It
 * covers timed requests, posts with a map, URL downloads and fetches, and setting a listener and a
 * connection callback.
 */
package unnamed;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.time.Duration;

public interface NetworkRequester {
    Object requestWithTimeout(int requestType, long timeoutMillis, ads_mobile_sdk.j5 continuation);

    Object execute(ads_mobile_sdk.e01 request, Duration timeout, ads_mobile_sdk.zz1 continuation);

    Object executeWithParams(ads_mobile_sdk.e01 request, Duration timeout, Map params, boolean flag, Continuation continuation);

    Object awaitConnection(ads_mobile_sdk.hc1 continuation);

    Object postData(String str, Map map, Continuation continuation);

    Object download(URL url, ads_mobile_sdk.mm0 options, Continuation continuation) throws MalformedURLException;

    Object fetch(URL url, Continuation continuation);

    Object downloadWithTimeout(URL url, Duration timeout, Map map, boolean z, Continuation continuation) throws MalformedURLException;

    void register(ads_mobile_sdk.fs listener);

    void setConnectionCallback(ConnectionCallback callback);
}
