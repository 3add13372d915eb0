/* Stand-in for the ironSource / LevelPlay mediation SDK (com.ironsource.mediationsdk), which cannot be
 * had here: only the members the app calls. Nothing ever loads, so no interstitial is ever ready. */
package com.ironsource.mediationsdk;

import android.app.Activity;
import android.content.Context;

import com.ironsource.mediationsdk.sdk.InitializationListener;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

/**
 * init with a listener reports completion at once, inside the call, where the real SDK reports it
 * only after setting up in the background.
 */
public final class IronSource {
    public enum AD_UNIT { REWARDED_VIDEO, INTERSTITIAL, OFFERWALL, BANNER, NATIVE_AD }

    private IronSource() { }

    public static void init(Context context, String appKey, AD_UNIT... adUnits) { }

    public static void init(Context context, String appKey, InitializationListener listener, AD_UNIT... adUnits) {
        if (listener != null) listener.onInitializationComplete();
    }

    public static void setLevelPlayInterstitialListener(LevelPlayInterstitialListener listener) { }

    public static void setLevelPlayRewardedVideoListener(LevelPlayRewardedVideoListener listener) { }

    public static void loadInterstitial() { }

    public static boolean isInterstitialReady() { return false; }

    public static boolean isInterstitialPlacementCapped(String placementName) { return false; }

    public static void showInterstitial() { }

    public static void showInterstitial(String placementName) { }

    public static void onResume(Activity activity) { }

    public static void onPause(Activity activity) { }
}
