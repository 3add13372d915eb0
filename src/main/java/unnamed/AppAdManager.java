/*
 * Manages one ad slot whose type string (interstitial, reward_interstitial, reward, native or
 * app_open) picks which Google Mobile Ads load and show path runs. load and loadWith check a chain
 * of gates before starting a request: the debug flag, SDK init, a chained next item, daily
 * counters, Looper presence and the load interval. A started request sets status to "loading" and
 * stamps createdTime, and its callback objects are all built with this manager. isReady and getAd
 * answer from status "suc" and the held ad fields, or defer to next when one is set. Activity
 * callbacks keep a weak reference to the latest started or resumed activity. ON_START and ON_STOP
 * events drive showAppOpenAd, which applies timing, session and activity-name gates before showing
 * the primary or alternate app-open ad.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdRequest;
import com.google.android.libraries.ads.mobile.sdk.interstitial.InterstitialAd;
import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;
import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;
import com.r.prime.PrimeCloseAdActivity;

import java.util.Objects;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.LinkedList;

public final class AppAdManager extends AdItem implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Mirrors FeatureFlags.adsSupported. When false, isReady, getAd, load, loadWith and
     * showAppOpenAd return early, but tryShow does not check it.
     */
    public static final boolean debug = FeatureFlags.adsSupported;

    public RewardedAd rewardedAd;
    public InterstitialAd interstitialAd;
    public RewardedInterstitialAd rewardedInterstitialAd;
    /**
     * Raw list of loaded native ads. getAd removes from the front, so each native ad is handed out
     * once.
     */
    public final LinkedList nativeAds = new LinkedList<>();
    public AppOpenAd appOpenAd;
    public AppOpenAd appOpenAltAd;
    /**
     * Load time of the alternate app-open ad in epoch milliseconds. A negative value counts as
     * expired in isAppOpenExpired.
     */
    public long appOpenLoadTime;
    public final InterstitialEventCallback activityCallback = new InterstitialEventCallback(this);
    /**
     * Status of the alternate app-open ad, kept apart from status. It uses the same values: none,
     * loading, suc and fail.
     */
    public String appOpenAltState = "none";
    public final InterstitialLoadCallback interstitialListener = new InterstitialLoadCallback(this);
    public final RewardedAdLoadCallback rewardedInterstitialListener = new RewardedAdLoadCallback(this);
    public final RewardedAdListener rewardedListener = new RewardedAdListener(this);
    /**
     * Index 0 is attached to the primary app-open ad in showAppOpenAd; the callback built with
     * index 1 is attached to the alternate.
     */
    public final AppOpenEventCallback appOpenEventCallback = new AppOpenEventCallback(this, 0);
    public final AppOpenAdLoadCallback appOpenLoadCallback = new AppOpenAdLoadCallback(this);
    public final AppOpenEventCallback appOpenAltEventCallback = new AppOpenEventCallback(this, 1);
    public final AppOpenAdLoadCallback2 appOpenAltLoadCallback = new AppOpenAdLoadCallback2(this);
    /**
     * Weak, so holding the last started or resumed activity does not keep it alive. Nothing here
     * clears it when an activity pauses or stops.
     */
    public WeakReference activityRef;
    /**
     * Process-wide. While negative, showAppOpenAd returns without showing, and onStop sets it back
     * to -1 when the display is off.
     */
    public static long firstStartTime;
    /**
     * Stays -1 until the first ON_STOP. With -1 the time since stop equals the current epoch time,
     * so the minimum-gap check in showAppOpenAd passes.
     */
    public long stopTime;
    public boolean rewardEnabled;
    public boolean appOpenEnabled;
    /**
     * Process-wide. While true, showAppOpenAd never shows an ad.
     */
    public static boolean sessionBlocked;
    public final AdLifecycleListener lifecycleListener;

    static {
        AppAdManager.sessionBlocked = false;
        AppAdManager.firstStartTime = -1L;
    }

    /**
     * Rewarded and app-open ads start enabled, and stopTime starts at -1 so no stop has been
     * recorded yet.
     */
    public AppAdManager() {
        super();
        this.rewardEnabled = true;
        this.appOpenEnabled = true;
        this.stopTime = -1L;
        this.lifecycleListener = new AdLifecycleListener(this);
    }

    /**
     * Defers wholly to next when one is chained. Otherwise it is true if any of the interstitial,
     * rewarded-interstitial, native or rewarded holdings is present with status "suc", whatever
     * the type is. Example: type "native", status "suc", two queued native ads gives true. An
     * app_open slot uses hasReadyAd, which also applies freshness rules and reads the alternate's
     * own state.
     */
    @Override
    public final boolean isReady() {
        if (!AppAdManager.debug) {
            return false;
        }

        AdItem nextItem = this.next;
        if (nextItem != null) {
            return nextItem.isReady();
        }

        this.toString();
        HashMap startTimes = ElapsedTimeTracker.startTimes;
        if (this.interstitialAd != null && TextUtils.equals(this.status, "suc")) {
            return true;
        }

        if (this.rewardedInterstitialAd != null && TextUtils.equals(this.status, "suc")) {
            return true;
        }

        if (TextUtils.equals(this.status, "suc") && LauncherUtils3.isNotEmpty(this.nativeAds)) {
            return true;
        }

        if (this.rewardedAd != null && TextUtils.equals(this.status, "suc")) {
            return true;
        }

        if (TextUtils.equals("app_open", this.type)) {
            return this.hasReadyAd();
        }

        return false;
    }

    /**
     * Only interstitial and native slots return an ad. A native call consumes the head of the
     * queue. Example: one queued ad is returned, the queue is left empty, and isReady then turns
     * false for that slot. Every other type, or an empty holding, gives null.
     */
    @Override
    public final Object getAd() {
        if (!AppAdManager.debug) {
            return null;
        }

        AdItem nextItem = this.next;
        if (nextItem != null) {
            return nextItem.getAd();
        }

        this.toString();
        HashMap startTimes = ElapsedTimeTracker.startTimes;
        if (TextUtils.equals(this.type, "interstitial")) {
            InterstitialAd ad = this.interstitialAd;
            if (ad != null) {
                return ad;
            }
        }

        if (TextUtils.equals(this.type, "native")) {
            LinkedList ads = this.nativeAds;
            if (LauncherUtils3.isNotEmpty(ads)) {
                return ads.removeFirst();
            }
        }

        return null;
    }

    /**
     * super.load runs before any gate, so it happens even when ads are off. This method has no
     * app_open branch; app-open ads are requested only through loadWith.
     */
    @Override
    public final void load(AppCompatActivity activity) {
        super.load(activity);
        if (!AppAdManager.debug) {
            return;
        }

        if (!AdManager.adsInitialized) {
            AppLogger.tag("AdBean");
            AppLogger.log();
            return;
        }

        if (this.next != null) {
            return;
        }
        // A thread without a Looper cannot request ads here, so the call is dropped.
        if (Looper.myLooper() == null) {
            return;
        }
        Context appContext = activity.getApplicationContext();
        int clicks = AdManager.getIntPref(appContext, "daily_click_ad");
        int shows = AdManager.getIntPref(appContext, "daily_show_ad");
        int requests = AdManager.getIntPref(appContext, "daily_req_ad_filled");
        // Filled and unfilled requests together make up the daily request count.
        requests = AdManager.getIntPref(appContext, "daily_req_ad_no_filled") + requests;
        // Loading stops only when all three daily counts are over their caps. Example: requests
        // 101 over a cap of 100, but shows still under their cap, lets the load go ahead.
        if (requests > AdManager.adRequestMax && shows > AdManager.adShowMax && clicks > AdManager.adClickMax) {
            return;
        }
        if (!AdManager.ensureLoaded(appContext) || !AdManager.adsEnabled) {
            return;
        }
        // The interval is stored in seconds and converted here to milliseconds.
        long interval = AdUtils.getLoadIntervalSeconds(appContext) * 1000L;
        // For app_open the slot is skipped only while both createdTime and shownTime fall inside
        // the interval. Example: with a 30 s interval, createdTime 10 s ago and shownTime 60 s
        // ago, the method continues. Any other type only looks at createdTime.
        if (TextUtils.equals(this.type, "app_open")) {
            if (System.currentTimeMillis() - this.createdTime < interval
                    && System.currentTimeMillis() - this.shownTime < interval) {
                return;
            }
        } else if (System.currentTimeMillis() - this.createdTime < interval) {
            return;
        }

        if (TextUtils.equals(this.type, "interstitial")) {
            // A new request starts from fail, none, or a stale success. While status is "loading"
            // nothing is re-requested, so an in-flight load is not doubled.
            if (TextUtils.equals(this.status, "fail") || TextUtils.equals(this.status, "none")
                    || TextUtils.equals(this.status, "suc") && this.isStale()) {
                String adUnitId = this.placementId;
                AdRequest request = new AdRequest.Builder(adUnitId).build();
                InterstitialAd.Companion.load(request, this.interstitialListener);
                this.createdTime = System.currentTimeMillis();
                this.status = "loading";
            }
        } else if (TextUtils.equals(this.type, "reward_interstitial")) {
            if (TextUtils.equals(this.status, "fail") || TextUtils.equals(this.status, "none")
                    || TextUtils.equals(this.status, "suc") && this.isStale()) {
                String adUnitId = this.placementId;
                AdRequest request = new AdRequest.Builder(adUnitId).build();
                RewardedInterstitialAd.Companion.load(request, this.rewardedInterstitialListener);
                this.status = "loading";
                this.createdTime = System.currentTimeMillis();
            }
        } else if (!TextUtils.equals(this.type, "native") && TextUtils.equals(this.type, "reward")
                && (this.rewardedAd == null || TextUtils.equals(this.status, "fail")
                || TextUtils.equals(this.status, "none") || TextUtils.equals(this.status, "suc") && this.isStale())) {
            // This request also starts whenever rewardedAd is null, even during "loading". Within
            // the interval, only the createdTime gate above stops a second request. Each request
            // gets a new callback object, while the other types reuse a field.
            String adUnitId = this.placementId;
            this.toString();
            this.status = "loading";
            this.createdTime = System.currentTimeMillis();
            AdRequest request = new AdRequest.Builder(adUnitId).build();
            LauncherDataHelper loadCallback = new LauncherDataHelper(this, 4);
            int defaultValue = RewardedAdDefaults.DEFAULT_VALUE;
            RewardedAd.Companion.load(request, loadCallback);
        }
    }

    /**
     * Shows only the rewarded ad, whatever the type. Setting status to "none" and createdTime to
     * -1 lets the next load pass the interval gate and re-request. rewardedAd itself is left set,
     * and the callback is stored for the reward to be reported through.
     */
    @Override
    public final boolean tryShow(PrimeCloseAdActivity activity, AdRewardListener callback) {
        RewardedAd ad = this.rewardedAd;
        if (ad != null) {
            this.callback = callback;
            this.status = "none";
            this.createdTime = -1L;
            ad.show(activity, new DispatchHolder(this, 3));
            return true;
        }
        return false;
    }

    /**
     * Follows load but takes a plain Context and skips super.load. It checks ensureLoaded after
     * the interval gate rather than before, and it is the only path that requests app-open ads.
     */
    @Override
    public final void loadWith(Context context) {
        if (!AppAdManager.debug) {
            return;
        }

        if (!AdManager.adsInitialized) {
            AppLogger.tag("AdBean");
            AppLogger.log();
            return;
        }

        if (this.next != null) {
            return;
        }

        if (Looper.myLooper() == null) {
            return;
        }

        Context appContext = context.getApplicationContext();
        int clicks = AdManager.getIntPref(appContext, "daily_click_ad");
        int shows = AdManager.getIntPref(appContext, "daily_show_ad");
        int requests = AdManager.getIntPref(appContext, "daily_req_ad_filled");
        requests = AdManager.getIntPref(appContext, "daily_req_ad_no_filled") + requests;
        if (requests > AdManager.adRequestMax && shows > AdManager.adShowMax && clicks > AdManager.adClickMax) {
            return;
        }

        long interval = AdUtils.getLoadIntervalSeconds(appContext) * 1000L;
        if (TextUtils.equals(this.type, "app_open")) {
            if (System.currentTimeMillis() - this.createdTime < interval
                    && System.currentTimeMillis() - this.shownTime < interval) {
                return;
            }
        } else if (System.currentTimeMillis() - this.createdTime < interval) {
            return;
        }

        if (!AdManager.ensureLoaded(appContext) || !AdManager.adsEnabled) {
            return;
        }

        this.toString();
        HashMap startTimes = ElapsedTimeTracker.startTimes;
        if (TextUtils.equals(this.type, "interstitial")) {
            if (TextUtils.equals(this.status, "fail") || TextUtils.equals(this.status, "none")
                    || TextUtils.equals(this.status, "suc") && this.isStale()) {
                String adUnitId = this.placementId;
                AdRequest request = new AdRequest.Builder(adUnitId).build();
                InterstitialAd.Companion.load(request, this.interstitialListener);
                this.createdTime = System.currentTimeMillis();
                this.status = "loading";
            }
        } else if (TextUtils.equals(this.type, "reward_interstitial")) {
            if (TextUtils.equals(this.status, "fail") || TextUtils.equals(this.status, "none")
                    || TextUtils.equals(this.status, "suc") && this.isStale()) {
                String adUnitId = this.placementId;
                AdRequest request = new AdRequest.Builder(adUnitId).build();
                RewardedInterstitialAd.Companion.load(request, this.rewardedInterstitialListener);
                this.status = "loading";
                this.createdTime = System.currentTimeMillis();
            }
        } else if (TextUtils.equals(this.type, "app_open")) {
            // The primary app-open request also needs createdTime older than the interval, on top
            // of the same status rule the other types use.
            if (System.currentTimeMillis() - this.createdTime > interval && (TextUtils.equals(this.status, "fail")
                    || TextUtils.equals(this.status, "none") || TextUtils.equals(this.status, "suc") && this.isStale())) {
                String adUnitId = this.placementId;
                // If building or starting the request throws, status returns to "none" so a later
                // call tries again.
                try {
                    AdRequest request = new AdRequest.Builder(adUnitId).build();
                    AppOpenAdLoadCallback loadCallback = this.appOpenLoadCallback;
                    AppOpenAd.Companion.load(request, loadCallback);
                    this.status = "loading";
                    this.createdTime = System.currentTimeMillis();
                } catch (Exception exception) {
                    exception.toString();
                    this.status = "none";
                }
            }

            // The label holds a second app-open ad unit; "0" disables it
            if (!TextUtils.isEmpty(this.label) && !TextUtils.equals("0", this.label)
                    && System.currentTimeMillis() - this.shownTime > interval
                    && (TextUtils.equals(this.appOpenAltState, "fail") || TextUtils.equals(this.appOpenAltState, "none")
                    || TextUtils.equals(this.appOpenAltState, "suc") && this.isAppOpenExpired())) {
                // shownTime is reused as the request time of the alternate ad. That is why the
                // app_open interval check at the top of this method reads it.
                String adUnitId = this.label;
                try {
                    AdRequest request = new AdRequest.Builder(adUnitId).build();
                    AppOpenAdLoadCallback2 loadCallback = this.appOpenAltLoadCallback;
                    AppOpenAd.Companion.load(request, loadCallback);
                    this.appOpenAltState = "loading";
                    this.shownTime = System.currentTimeMillis();
                } catch (Exception exception) {
                    exception.toString();
                    this.appOpenAltState = "none";
                }
            }
        } else if (!TextUtils.equals(this.type, "native") && TextUtils.equals(this.type, "reward")
                && (this.rewardedAd == null || TextUtils.equals(this.status, "fail")
                || TextUtils.equals(this.status, "none") || TextUtils.equals(this.status, "suc") && this.isStale())) {
            String adUnitId = this.placementId;
            this.toString();
            this.status = "loading";
            this.createdTime = System.currentTimeMillis();
            AdRequest request = new AdRequest.Builder(adUnitId).build();
            LauncherDataHelper loadCallback = new LauncherDataHelper(this, 4);
            int defaultValue = RewardedAdDefaults.DEFAULT_VALUE;
            RewardedAd.Companion.load(request, loadCallback);
        }
    }

    /**
     * True if either the primary ad, judged by status and isStale, or the alternate ad, judged by
     * appOpenAltState and its one-hour expiry, is present and fresh.
     */
    public final boolean hasReadyAd() {
        return TextUtils.equals(this.status, "suc") && this.appOpenAd != null && !this.isStale()
                || TextUtils.equals(this.appOpenAltState, "suc") && this.appOpenAltAd != null && !this.isAppOpenExpired();
    }

    // An alternate app-open ad expires one hour after loading
    public final boolean isAppOpenExpired() {
        // Example: loaded 59 minutes ago gives 3,540,000 ms, which is not over 3,600,000, so the
        // ad is not expired. A load time of -1 is always expired.
        long loadTime = this.appOpenLoadTime;
        return loadTime < 0L || System.currentTimeMillis() - loadTime > 3600000L;
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    /**
     * A resume refreshes the reference too, so showAppOpenAd targets the activity now in front.
     */
    @Override
    public final void onActivityResumed(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Objects.toString(activity);
        this.activityRef = new WeakReference<>(activity);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    /**
     * Does nothing until AdManager.initDone. It also needs a live activity in activityRef; without
     * one no show is tried.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (AdManager.initDone) {
            Reference reference = this.activityRef;
            Activity activity;
            if (reference != null) {
                activity = (Activity) reference.get();
                if (activity != null) {
                    Objects.toString(activity.getIntent());
                }
            } else {
                activity = null;
            }

            if (activity != null) {
                // On realme devices the show call is posted to the decor view
                if (FeatureFlags.deviceWorkarounds && this.activityRef != null && "realme".equalsIgnoreCase(Build.BRAND)) {
                    try {
                        activity.getWindow().getDecorView().postDelayed(new AppOpenShowRunnable(this, 1), 0L);
                    } catch (Exception exception) {
                        exception.printStackTrace();
                    }
                    // Returning here keeps showAppOpenAd from also running directly, on top of the
                    // posted runnable.
                    return;
                }
                this.showAppOpenAd();
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void onStop() {
        // Stored for showAppOpenAd, which needs a minimum gap between the last stop and a show.
        this.stopTime = System.currentTimeMillis();
        if (FeatureFlags.deviceWorkarounds) {
            try {
                // With the screen off, firstStartTime returns to -1
                // and AdManager.paused is set, and both block app-open shows.
                if (((WindowManager) AdManager.application.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getState() == Display.STATE_OFF) {
                    AppAdManager.firstStartTime = -1L;
                    HashMap startTimes = ElapsedTimeTracker.startTimes;
                    AdManager.paused = true;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    /**
     * Returns early in each of these cases: ads off or AdManager.ready set, no live activity, no
     * ready ad, too little time since the last stop, a blocked session or unset firstStartTime,
     * app-open not allowed or paused, or a front activity on the skip list.
     */
    public final void showAppOpenAd() {
        if (!AppAdManager.debug || AdManager.ready) {
            return;
        }

        Reference reference = this.activityRef;
        Activity activity = reference == null ? null : (Activity) reference.get();
        if (activity == null) {
            return;
        }

        // With nothing ready, this posts an AppOpenShowRunnable 2000 ms later on the main handler
        // and returns without recording a show.
        if (!this.hasReadyAd()) {
            AdManager.getInstance(AdManager.application).getClass();
            AdManager.mainHandler.postDelayed(new AppOpenShowRunnable(this, 0), 2000L);
            return;
        }

        String localClassName;
        if (this.activityRef == null) {
            localClassName = "";
        } else {
            localClassName = activity.getLocalClassName();
        }

        HashMap startTimes = ElapsedTimeTracker.startTimes;
        // Example: stopped 3 minutes ago is 180,000 ms, under the default 5.0 minutes × 60,000 =
        // 300,000 ms, so nothing is shown.
        long sinceStop = System.currentTimeMillis() - this.stopTime;
        // The stored value is in minutes and may be fractional; 5.0 is used when the key is
        // absent.
        float minMinutes = AdManager.application.getSharedPreferences("damixgg_pref", Context.MODE_PRIVATE)
                .getFloat("openapp_ad_use_third_app_min_d5", 5.0f);
        if (sinceStop < minMinutes * 60000.0f) {
            return;
        }

        if (AppAdManager.sessionBlocked || AppAdManager.firstStartTime < 0L) {
            return;
        }

        if (!AdUtils.isAppOpenAllowed(AdManager.application) || AdManager.paused) {
            return;
        }

        // No app-open ad is shown while any of these activities is in front, including the ads
        // SDK's own AdActivity.
        if (TextUtils.equals("com.welrovan.theme.store.ThemeDownloadActivity", localClassName)) {
            return;
        }

        if (localClassName.endsWith("AddItemActivity")) {
            return;
        }

        if (TextUtils.equals("com.google.android.gms.ads.AdActivity", localClassName)) {
            return;
        }

        // The primary ad is preferred, and the alternate is used only when the primary is not
        // ready. Each gets its own event callback before show.
        if (TextUtils.equals(this.status, "suc") && this.appOpenAd != null && !this.isStale()) {
            this.appOpenAd.setAdEventCallback(this.appOpenEventCallback);
            this.appOpenAd.show(activity);
        } else if (TextUtils.equals(this.appOpenAltState, "suc") && this.appOpenAltAd != null && !this.isAppOpenExpired()) {
            this.appOpenAltAd.setAdEventCallback(this.appOpenAltEventCallback);
            this.appOpenAltAd.show(activity);
        }

        // Counted after the show call, as the last step of the method.
        AdUtils.recordAppOpenShown(AdManager.application);
    }

    /** True while an interstitial of this source is on screen (set when shown, cleared when dismissed). */
    public static boolean interstitialShowing;

    // --- AppOpenAdLoadCallback2 ---
    /**
     * The alternate app-open ad has loaded; its callback already counted the fill and stamped
     * appOpenLoadTime, so unlike onAdsLoaded this leaves status and the fill count alone.
     */
    public final void onAdReady() {
        this.toString();
        HashMap startTimes = ElapsedTimeTracker.startTimes;
    }

    // --- AppsCustomizePagedView: the sponsored app items shown in the drawer's recent row
    // when it has too few; no ad network serves them here, so there are none.
    public static java.util.ArrayList getAdItems(com.r.launcher.Launcher launcher) {
        // Returns a new empty list on each call, so callers never share or alter a common list.
        return new java.util.ArrayList();
    }
}
