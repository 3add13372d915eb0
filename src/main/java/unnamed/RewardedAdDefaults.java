/*
 * Holds a DEFAULT_VALUE of 0; the static block also reads RewardedInterstitialAd.Companion, which
 * loads that class.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewardedinterstitial.RewardedInterstitialAd;

public abstract class RewardedAdDefaults {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
        RewardedInterstitialAd.Companion companion = RewardedInterstitialAd.Companion;
    }
}
