/*
 * Declares two ad load operations that each take a Kotlin Continuation last and return Object,
 * which is how Kotlin suspend functions appear from Java.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.ResponseInfo;

import kotlin.coroutines.Continuation;

public interface AdLoader {

  public Object loadAd(
      ads_mobile_sdk.pt0 result,
      ResponseInfo responseInfo,
      Continuation continuation);

  public Object loadAdWithRequest(
      ads_mobile_sdk.px2 publisherAdView,
      ads_mobile_sdk.a2 layoutConfig,
      ResponseInfo responseInfo,
      Continuation continuation);
}
