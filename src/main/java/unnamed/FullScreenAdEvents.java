package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.FullScreenContentError;

/**
 * What every full-screen slot of AppAdManager does when its ad shows, is clicked, closes or fails
 * to show; the subclasses say which ad reference and which state field belong to the slot.
 */
abstract class FullScreenAdEvents {
    public final AppAdManager owner;

    FullScreenAdEvents(AppAdManager owner) {
        this.owner = owner;
    }

    /** Detaches the slot's ad from its callback and drops it. */
    abstract void releaseAd();

    /** Sets the slot's state ("none" once shown or failed). */
    abstract void setState(String state);

    public void onAdShowedFullScreenContent() {
        setState("none");
        owner.createdTime = -1L;
        owner.shownTime = System.currentTimeMillis();
        AdManager.incrementCounter(AdManager.application, "daily_show_ad");
    }

    public void onAdClicked() {
        AdManager.incrementCounter(AdManager.application, "daily_click_ad");
    }

    public void onAdDismissedFullScreenContent() {
        releaseAd();
        AdRewardListener listener = owner.callback;
        if (listener != null) {
            listener.onAdClosed();
        }
        owner.callback = null;
    }

    public void onAdFailedToShowFullScreenContent(FullScreenContentError error) {
        setState("none");
        releaseAd();
    }
}
