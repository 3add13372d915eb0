/*
 * Base record for one ad slot. It holds the slot's source, placement, type, status and timestamps,
 * and links to a next item so a listener can be set along a chain. Subclasses supply loading,
 * readiness and the ad object. Both load callbacks go through markLoaded, which bumps the daily
 * fill counter, sets status to "suc" and stamps loadedTime. isStale later compares loadedTime
 * against one hour.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.r.prime.PrimeCloseAdActivity;

import java.util.HashMap;

public abstract class AdItem {
    public AdRewardListener callback;
    public String source;
    public String placement;
    public String type;
    public String status;
    /**
     * -1 in any timestamp means not yet set, and isStale treats a negative loadedTime as stale.
     */
    public long createdTime;
    public long shownTime;
    public long loadedTime;
    public AdItem next;
    public String label;
    public String placementId;

    public AdItem() {
        this.source = "fb";
        this.placement = "Boost";
        this.type = "interstitial";
        this.status = "none";
        this.createdTime = -1;
        this.shownTime = -1;
        this.loadedTime = -1;
    }

    public final void markLoaded() {
        AdManager.incrementCounter(AdManager.application, "daily_req_ad_filled");
        this.status = "suc";
        this.toString();
        HashMap startTimes = ElapsedTimeTracker.startTimes;
        this.loadedTime = System.currentTimeMillis();
        if (TextUtils.equals(this.placement, "setting") || TextUtils.equals(this.placement, "edit_mode")) {
            System.currentTimeMillis();
        }
    }

    public void onAdsLoaded() {
        markLoaded();
    }

    public void onAdLoaded(Ad ad) {
        markLoaded();
    }

    public abstract boolean isReady();

    /**
     * The default returns false without showing anything; subclasses that can show an ad override
     * it.
     */
    public boolean tryShow(PrimeCloseAdActivity primeCloseAdActivity, AdRewardListener rewardedAdEventListener) {
        return false;
    }

    public abstract void loadWith(Context context);

    public abstract Object getAd();

    public void load(AppCompatActivity activity) {
        this.toString();
        HashMap startTimes = ElapsedTimeTracker.startTimes;
    }

    /**
     * Sets the listener on every item reached through next first, recursing to the tail, then on
     * this item, so calling it on the head covers the whole chain.
     */
    public final void setListener(AdRewardListener rewardedAdEventListener) {
        if (this.next != null) {
            this.next.setListener(rewardedAdEventListener);
        }
        this.callback = rewardedAdEventListener;
    }

    public final boolean isStale() {
        // 3600000 ms is one hour and the comparison is strict: an ad loaded at time T is still
        // fresh at T+3600000 and stale at T+3600001.
        if (this.loadedTime < 0 || System.currentTimeMillis() - this.loadedTime > 3600000) {
            return true;
        }
        return false;
    }

    @Override
    public final String toString() {
        return " place:" + this.placement + " source:" + this.source + " Type:" + this.type + " pid:" + this.placementId;
    }
}
