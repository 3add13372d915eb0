/*
 * Load callback for an app-open ad that records each outcome on the owning AppAdManager. A failure
 * sets the alternate state to "fail" and counts an unfilled request. A success stores the ad, sets
 * "suc", stamps the load time, counts a filled request and calls owner.onAdReady. Both paths
 * report a fill time only while firstStartTime is positive and sessionBlocked is set, then clear
 * sessionBlocked so it is reported once.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.appopen.AppOpenAd;
import com.google.android.libraries.ads.mobile.sdk.common.AdLoadCallback;
import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import java.util.Objects;

import java.util.HashMap;

public final class AppOpenAdLoadCallback2 implements AdLoadCallback
{
	public final AppAdManager owner;
	public AppOpenAdLoadCallback2(AppAdManager owner)
	{
		this.owner = owner;
	}

	@Override
	public void onAdFailedToLoad(LoadAdError loadAdError)
	{
		owner.appOpenAltState = "fail";
		loadAdError.getMessage();
		Objects.toString(loadAdError.getCode());
		HashMap stats = ElapsedTimeTracker.startTimes;
		AdManager.incrementCounter(AdManager.application, "daily_req_ad_no_filled");
		// "-1" marks a failed fill; unlike the success path, firstStartTime is left as it is.
		if (owner.firstStartTime > 0 && owner.sessionBlocked)
		{
			AdReporter.reportFillTime("-1");
			owner.sessionBlocked = false;
		}
	}

	@Override
	public void onAdLoaded(Object ad)
	{
		AppOpenAd appOpenAd = (AppOpenAd) ad;
		owner.appOpenAltAd = appOpenAd;
		owner.appOpenAltState = "suc";
		owner.appOpenLoadTime = System.currentTimeMillis();
		HashMap stats = ElapsedTimeTracker.startTimes;
		AdManager.incrementCounter(AdManager.application, "daily_req_ad_filled");

		long now = System.currentTimeMillis();
		if (owner.firstStartTime > 0 && owner.sessionBlocked)
		{
			long duration = now - owner.firstStartTime;
			// Whole seconds, rounded up.
			int seconds = (int) (duration / 1000 + (duration % 1000 > 0 ? 1 : 0));
			// Example: 2300 ms gives 2 + 1 = 3 seconds, and exactly 2000 ms gives 2.
			AdReporter.reportFillTime(seconds + "");
			// With -1 the firstStartTime > 0 check fails on later loads until the value is set
			// again.
			owner.firstStartTime = -1;
			owner.sessionBlocked = false;
		}
		owner.onAdReady();
	}
}
