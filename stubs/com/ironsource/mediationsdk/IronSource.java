// Stand-in for the ironSource (LevelPlay) ads SDK, com.ironsource.sdk:mediationsdk, which is not
// served. Only the members the app calls. No ad is ever ready or shown.
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

public final class IronSource {
    private IronSource() {}

    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    public static void init(Context context, String appKey) {}

    public static void init(Context context, String appKey, InitializationListener listener) {}

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) {}

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) {}

    public static boolean isInterstitialReady() {
        return false;
    }

    public static boolean isInterstitialPlacementCapped(String placement) {
        return true;
    }

    public static void loadInterstitial() {}

    public static void showInterstitial() {}

    public static void showInterstitial(String placement) {}

    public static void onResume(Activity activity) {}

    public static void onPause(Activity activity) {}
}
