/*
 * Handles full-screen ad events for one AppAdManager. On dismissal it detaches and drops the ad,
 * tells the stored listener the ad closed, and clears the interstitial flag; for app_open or
 * reward_interstitial ads it also posts a task two seconds later. A failed show resets the status
 * and drops the ad. A shown ad sets the flag, resets status and creation time, and increments a
 * daily show counter.
 */
package unnamed;

import android.text.TextUtils;

import com.google.android.libraries.ads.mobile.sdk.common.AdValue;
import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAdEventCallback;

import java.util.Objects;

import java.util.HashMap;

public final class InterstitialEventCallback implements InterstitialAdEventCallback {
    public final AppAdManager adManager;

    public InterstitialEventCallback(AppAdManager appAdManager) {
        this.adManager = appAdManager;
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        AppAdManager appAdManager = this.adManager;
        Objects.toString(appAdManager.callback);
        InterstitialAd interstitialAd = appAdManager.interstitialAd;
        if (interstitialAd != null) {
            // The ad's callback is detached before the reference is dropped, so the ad stops
            // reporting to this object.
            interstitialAd.setAdEventCallback(null);
            appAdManager.interstitialAd = null;
        }
        AdRewardListener adCallback = appAdManager.callback;
        if (adCallback != null) {
            adCallback.onAdClosed();
        }
        // Only interstitial ads touch the shared showing flag, so other ad types never clear a
        // flag that an interstitial set.
        if (TextUtils.equals("interstitial", appAdManager.type)) {
            AppAdManager.interstitialShowing = false;
        }
        appAdManager.callback = null;
        if (!TextUtils.equals(appAdManager.type, "app_open") && !TextUtils.equals(appAdManager.type, "reward_interstitial")) {
            return;
        }
        AdManager instance = AdManager.getInstance(AdManager.application);
        instance.getClass();
        // The task runs on the main handler after 2000 ms. All other ad types have already
        // returned by this point.
        AdManager.mainHandler.postDelayed(new TaskRunnable5(this, 2), 2000L);
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(FullScreenContentError firebaseAdError) {
        Objects.toString(firebaseAdError);
        HashMap records = ElapsedTimeTracker.startTimes;
        AppAdManager appAdManager = this.adManager;
        appAdManager.status = "none";
        InterstitialAd interstitialAd = appAdManager.interstitialAd;
        if (interstitialAd != null) {
            interstitialAd.setAdEventCallback(null);
            appAdManager.interstitialAd = null;
        }
    }

    @Override
    public final void onAdImpression() {
    }

    @Override
    public final void onAdPaid(AdValue adValue) {
        // getClass() serves only as a null check; the value is otherwise unused.
        adValue.getClass();
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        HashMap records = ElapsedTimeTracker.startTimes;
        // AppAdManager is used through its AdItem type here, and that type's type, status and
        // createdTime fields are what get read and reset.
        AdItem adItem = this.adManager;
        if (TextUtils.equals("interstitial", adItem.type)) {
            AppAdManager.interstitialShowing = true;
        }
        adItem.status = "none";
        adItem.createdTime = -1L;
        AdManager.incrementCounter(AdManager.application, "daily_show_ad");
    }

    @Override
    public final void onAppEvent(String name, String data) {
        name.getClass();
    }
}
