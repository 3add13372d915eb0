/* Stand-in for the Google Mobile Ads SDK (next-gen, com.google.android.libraries.ads.mobile.sdk), which
 * cannot be had here: only the members the app calls. No ad ever loads: every load reports "no fill". */
package com.google.android.libraries.ads.mobile.sdk.rewarded;

import android.app.Activity;

import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.common.NoFill;
import com.google.android.libraries.ads.mobile.sdk.rewarded.OnUserEarnedRewardListener;

public final class RewardedAd {
    public static final Companion Companion = new Companion();

    private RewardedAdEventCallback adEventCallback;

    private RewardedAd() { }

    public void setAdEventCallback(RewardedAdEventCallback callback) { adEventCallback = callback; }

    public RewardedAdEventCallback getAdEventCallback() { return adEventCallback; }

    public void show(Activity activity, OnUserEarnedRewardListener listener) { }

    public static final class Companion {
        private Companion() { }

        public void load(AdRequest request, AdLoadCallback<RewardedAd> callback) { NoFill.report(callback); }
    }
}
