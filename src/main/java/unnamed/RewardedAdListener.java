/*
 * Ties FullScreenAdEvents to the owner's rewarded-interstitial slot: releaseAd detaches this
 * callback and empties the slot, and setState writes owner.status.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAdEventCallback;

/** Events of the rewarded-interstitial slot's ad (see FullScreenAdEvents). */
public final class RewardedAdListener extends FullScreenAdEvents implements RewardedInterstitialAdEventCallback {
    public RewardedAdListener(AppAdManager owner) {
        super(owner);
    }

    @Override
    void releaseAd() {
        // The null check makes a second release do nothing.
        if (owner.rewardedInterstitialAd != null) {
            owner.rewardedInterstitialAd.setAdEventCallback(null);
            owner.rewardedInterstitialAd = null;
        }
    }

    @Override
    void setState(String state) {
        owner.status = state;
    }
}
