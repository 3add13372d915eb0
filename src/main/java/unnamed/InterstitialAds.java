/*
 * Builds an interstitial load from the request with the INTERSTITIAL format and both Boolean flags
 * false, and returns its result when gt0.b is false.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class InterstitialAds {

    public static ads_mobile_sdk.yl2 loadInterstitialAd(AdRequest request) {
        if (!ads_mobile_sdk.gt0.b) {
            return (ads_mobile_sdk.yl2) new ads_mobile_sdk.md0(((ads_mobile_sdk.fb0) (AdsStateHolder) ads_mobile_sdk.gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c, request, request, ads_mobile_sdk.dr2.INTERSTITIAL, Boolean.FALSE, Boolean.FALSE).i.get();
        }
        // When gt0.b is true, throwIllegalState is called with a re-initialize message and null is
        // returned.
        ApiCompat2.throwIllegalState("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        return null;
    }
}
