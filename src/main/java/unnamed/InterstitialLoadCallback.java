package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;

/**
 * Load callback of an interstitial slot: a loaded ad is kept with the slot's event callback
 * attached and counted as a fill; a failure marks the slot "fail" and counts an unfilled request.
 */
public final class InterstitialLoadCallback implements AdLoadCallback {
    public final AppAdManager owner;

    public InterstitialLoadCallback(AppAdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded(Object ad) {
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        owner.interstitialAd = interstitialAd;
        interstitialAd.setAdEventCallback(owner.activityCallback);
        owner.onAdsLoaded();
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        owner.status = "fail";
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
    }
}
