/*
 * Returns a Google Mobile Ads rewarded ad for the given request. When the flag tested first is
 * set, it reports that the SDK is stopped and returns null.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;

public final class RewardedAdProvider {
    public static ads_mobile_sdk.um2 getRewardedAd(AdRequest adRequest) {
        if (!ads_mobile_sdk.gt0.b) {
            // The message passed here says MobileAds.initialize must be called before this point.
            ads_mobile_sdk.fb0 component = ((ads_mobile_sdk.fb0) (AdsStateHolder) ads_mobile_sdk.gt0.a.a("MobileAds.initialize must be called before using the Google Mobile Ads SDK.")).c;
            return (ads_mobile_sdk.um2) new ads_mobile_sdk.sd0(component, adRequest, adRequest, ads_mobile_sdk.dr2.REWARDED, Boolean.FALSE, Boolean.FALSE).i.get();
        }
        // The SDK was stopped: report it and return no ad.
        ErrorReporter.report("The Google Mobile Ads SDK is stopped. Please call MobileAds.initialize again.");
        return null;
    }
}
