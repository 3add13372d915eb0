/*
 * Rewarded-slot side of FullScreenAdEvents: releaseAd detaches this callback from the owner's
 * rewarded ad and drops it, and setState records the slot's status on the owner.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAdEventCallback;

/** Events of the rewarded slot's ad (see FullScreenAdEvents). */
public final class AdLifecycleListener extends FullScreenAdEvents implements RewardedAdEventCallback {
    public AdLifecycleListener(AppAdManager owner) {
        super(owner);
    }

    @Override
    void releaseAd() {
        // The null check lets releaseAd run again after the ad is gone without failing.
        if (owner.rewardedAd != null) {
            owner.rewardedAd.setAdEventCallback(null);
            owner.rewardedAd = null;
        }
    }

    @Override
    void setState(String state) {
        owner.status = state;
    }
}
