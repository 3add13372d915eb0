package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardedAd;

public abstract class AdConstants2
{
    /**
     * This is set in the static block, so it is not a compile-time constant.
     */
    public static final int NONE;

    static
    {
        NONE = 0;
        // Reading the companion forces RewardedAd to be initialized.
        RewardedAd.Companion companion = RewardedAd.Companion_2;
    }
}
