/*
 * Receives the outcome of loading a rewarded interstitial ad for an AppAdManager. Success stores
 * the ad and reports it to the owner; failure marks the owner and counts an unfilled request.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

import java.util.Objects;

import java.util.HashMap;

public final class RewardedAdLoadCallback implements AdLoadCallback {

    public final AppAdManager owner;

    public RewardedAdLoadCallback(AppAdManager owner) {
        this.owner = owner;
    }

    @Override
    public final void onAdLoaded(Object ad) {
        this.owner.rewardedInterstitialAd = (RewardedInterstitialAd) ad;
        // The owner's listener is attached before onAdsLoaded runs, so it is in place for whatever
        // the owner does next.
        this.owner.rewardedInterstitialAd.setAdEventCallback(this.owner.rewardedListener);
        this.owner.onAdsLoaded();
    }

    /**
     * The owner must also be an AdItem, or the status cast below throws ClassCastException.
     */
    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        ((AdItem) this.owner).status = "fail";
        error.getMessage();
        Objects.toString(error.getCode());

        ((AdItem) this.owner).toString();

        // 每日广告未获取成功数据统计
        HashMap times = ElapsedTimeTracker.startTimes;
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
    }
}
