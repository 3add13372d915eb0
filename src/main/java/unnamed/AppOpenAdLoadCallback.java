package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.util.Objects;

import java.util.HashMap;

/**
 * Load callback for an app-open ad. Both outcomes are recorded on the owning AppAdManager, and a
 * load-time value is reported at most once per request.
 */
public final class AppOpenAdLoadCallback implements AdLoadCallback {
    public final AppAdManager owner;

    public AppOpenAdLoadCallback(AppAdManager app_ad_manager) {
        this.owner = app_ad_manager;
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError load_ad_error) {
        AppAdManager app_ad_manager = this.owner;
        app_ad_manager.status = "fail";
        load_ad_error.getMessage();
        Objects.toString(load_ad_error.getCode());
        HashMap hashMap = ElapsedTimeTracker.startTimes;
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
        // A value is reported only when a first start time was recorded and a report is still pending.
        // A failure reports "-1" and clears the pending flag.
        if (app_ad_manager.firstStartTime > 0 && app_ad_manager.sessionBlocked) {
            AdReporter.reportFillTime("-1");
            app_ad_manager.sessionBlocked = false;
        }
    }

    @Override
    public final void onAdLoaded(Object obj) {
        AppOpenAd appOpenAd = (AppOpenAd) obj;
        AppAdManager app_ad_manager = this.owner;
        app_ad_manager.appOpenAd = appOpenAd;
        long currentTimeMillis = System.currentTimeMillis();
        long requestTime = app_ad_manager.firstStartTime;
        if (requestTime > 0 && app_ad_manager.sessionBlocked) {
            long elapsed = currentTimeMillis - requestTime;
            int seconds = (int) (elapsed / 1000);
            long millis = elapsed % 1000;
            int reported = seconds;
            // Whole seconds, rounded up: an elapsed time of 2500 ms reports "3" and exactly
            // 1000 ms reports "1".
            if (millis > 0) {
                reported = seconds + 1;
            }
            AdReporter.reportFillTime("" + reported);
            // Setting firstStartTime to -1 makes later callbacks skip reporting until a new start
            // time is set.
            app_ad_manager.firstStartTime = -1L;
            app_ad_manager.sessionBlocked = false;
        }
        app_ad_manager.onAdsLoaded();
    }

}
