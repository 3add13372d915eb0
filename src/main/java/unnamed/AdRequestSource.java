/*
 * Declares an ad-request contract in Kotlin suspend form: the three request methods and awaitReady
 * take a Continuation and return Object, while dispose returns Unit.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.BaseRequest;

import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface AdRequestSource {

  Object requestAd(ads_mobile_sdk.px2 adLoader, Continuation continuation);

  Object requestAdForRequest(BaseRequest request, Continuation continuation);

  Object requestAdFromParams(Map params, Continuation continuation);

  Object awaitReady(Continuation continuation);

  Unit dispose();
}
