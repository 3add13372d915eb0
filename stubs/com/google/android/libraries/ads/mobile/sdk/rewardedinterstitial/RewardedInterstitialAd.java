/* Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk), which
 * cannot be had here: only the members the app calls. No ad ever loads: every load reports "no fill". */
package com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.NoFill;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;

public final class RewardedInterstitialAd {
    public static final Companion Companion = new Companion();

    private RewardedInterstitialAdEventCallback adEventCallback;

    private RewardedInterstitialAd() { }

    public void setAdEventCallback(RewardedInterstitialAdEventCallback callback) { adEventCallback = callback; }

    public RewardedInterstitialAdEventCallback getAdEventCallback() { return adEventCallback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) { }

    public static final class Companion {
        private Companion() { }

        public void load(AdRequest request, AdLoadCallback<RewardedInterstitialAd> callback) { NoFill.report(callback); }
    }
}
