/*
 * Builds a swipeable interstitial ad object from a request after checking that the SDK is not
 * stopped. The ad session context comes from the component held by gt0.a, whose lookup carries a
 * message asking for MobileAds.initialize first.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.swipeableinterstitial.SwipeableInterstitialAdRequest;

public final class SwipeableInterstitialAdFactory {
  /** Creates a swipeable interstitial ad. */
  public static ads_mobile_sdk.ud0 createAd(SwipeableInterstitialAdRequest adRequest) {
    // A set flag means the SDK is stopped, which leads to the illegal-state report below.
    if (!ads_mobile_sdk.gt0.b) {
      ads_mobile_sdk.fb0 adSessionContext =
          ((ads_mobile_sdk.fb0) (AdsComponent) ads_mobile_sdk.gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
      ads_mobile_sdk.dr2 adFormat = ads_mobile_sdk.dr2.SWIPEABLE_INTERSTITIAL;
      Boolean disabled;
      // Both flags are passed as false, and the request is passed twice.
      Boolean ignored = disabled = Boolean.FALSE;
      return new ads_mobile_sdk.ud0(
          adSessionContext, adRequest, adFormat, ignored, disabled, adRequest);
    }
    ApiCompat2.throwIllegalState("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
    return null;
  }
}
