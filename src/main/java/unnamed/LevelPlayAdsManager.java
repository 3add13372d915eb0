/*
 * Wraps the IronSource LevelPlay SDK for interstitial ads and also receives its interstitial and
 * rewarded-video callbacks. init must run once with a non-empty app key before showInterstitial
 * does anything; the static initialized flag records that. Every entry point first checks
 * isPremium, which is true on Go devices, so on those devices no load, show or init call reaches
 * the SDK. When an interstitial closes, the next one is loaded.
 */
package unnamed;

import android.text.TextUtils;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;
import com.r.launcher.Launcher;

public final class LevelPlayAdsManager
implements LevelPlayInterstitialListener, LevelPlayRewardedVideoListener {
    /**
     * Created on the first getInstance call and then reused for the life of the process.
     */
    public static LevelPlayAdsManager instance;
    public static boolean initialized;

    public static LevelPlayAdsManager getInstance() {
        if (instance == null) {
            instance = new LevelPlayAdsManager();
        }
        return instance;
    }

    /**
     * Premium here depends only on the device being a Go device; no purchase state is consulted.
     */
    public static boolean isPremium() {
        if (UiUtils.isGoDevice()) {
            return true;
        }
        return false;
    }

    public static void loadInterstitial() {
        if (LevelPlayAdsManager.isPremium()) {
            return;
        }
        IronSource.isInterstitialReady();
        // Skips the load when an ad is already ready, so a ready interstitial is not replaced.
        if (IronSource.isInterstitialReady()) {
            return;
        }
        IronSource.loadInterstitial();
    }

    public static void showInterstitial() {
        // Besides the premium check, the SDK must have been initialised through init.
        if (LevelPlayAdsManager.isPremium() || LevelPlayAdsManager.isPremium() || !initialized) {
            return;
        }
        IronSource.isInterstitialPlacementCapped(null);
        if (!IronSource.isInterstitialReady()) {
            return;
        }
        if (IronSource.isInterstitialPlacementCapped(null)) {
            return;
        }
        // The placement name is the constant null, so isEmpty is true and the no-argument
        // showInterstitial is the call that runs.
        if (TextUtils.isEmpty((CharSequence)null)) {
            IronSource.showInterstitial();
        } else {
            IronSource.showInterstitial((String)null);
        }
    }

    public final void init(Launcher launcher, String appKey, IronSource.AD_UNIT ... adUnits) {
        if (LevelPlayAdsManager.isPremium() || initialized || TextUtils.isEmpty(appKey)) {
            return;
        }
        IronSource.setLevelPlayInterstitialListener(this);
        IronSource.setLevelPlayRewardedVideoListener(this);
        // With no ad units the SDK is initialised with just the key; with any ad units an
        // EmptyInitListener is passed as well.
        if (adUnits.length == 0) {
            IronSource.init(launcher, appKey);
        } else {
            IronSource.init(launcher, appKey, new EmptyInitListener());
            adUnits.toString();
        }
        // Set only after the SDK init call, so a premium device or an empty key leaves it false
        // and a later init can still go through.
        initialized = true;
    }

    @Override
    public final void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public final void onAdClicked(Placement placement, AdInfo adInfo) {
        LevelPlayAdsManager.isPremium();
    }

    @Override
    public final void onAdClicked(AdInfo adInfo) {
        LevelPlayAdsManager.isPremium();
    }

    @Override
    public final void onAdClosed(AdInfo adInfo) {
        if (LevelPlayAdsManager.isPremium()) {
            return;
        }
        adInfo.getAdUnit();
        // Only an interstitial close triggers a reload; closing a rewarded video loads nothing
        // here.
        if (TextUtils.equals((CharSequence)adInfo.getAdUnit(), (CharSequence)IronSource.AD_UNIT.INTERSTITIAL.toString())) {
            LevelPlayAdsManager.loadInterstitial();
        }
    }

    @Override
    public final void onAdLoadFailed(IronSourceError ironSourceError) {
        ironSourceError.getErrorMessage();
    }

    @Override
    public final void onAdOpened(AdInfo adInfo) {
        LevelPlayAdsManager.isPremium();
    }

    @Override
    public final void onAdReady(AdInfo adInfo) {
    }

    @Override
    public final void onAdRewarded(Placement placement, AdInfo adInfo) {
        LevelPlayAdsManager.isPremium();
    }

    @Override
    public final void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public final void onAdShowSucceeded(AdInfo adInfo) {
    }

    @Override
    public final void onAdUnavailable() {
    }
}
