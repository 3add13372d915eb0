package unnamed;

import android.view.View;
import androidx.appcompat.app.AppCompatActivity;

/**
 * The "go" action of the reward countdown dialog (ActivityUtil.showInterstitialAd): shows the rewarded
 * interstitial over the activity. The reward is booked by AdRewardListener variant 0, which reads the
 * activity as this listener's extra.
 */
public final class RewardAdLauncher extends ActionClickListener {
    public RewardAdLauncher(AppCompatActivity activity, AdItem rewarded) {
        super(-1, rewarded, activity);
    }

    @Override
    public void onClick(View view) {
        AppCompatActivity activity = (AppCompatActivity) extra;
        AdManager.getInstance(activity).showRewardedInterstitial((AdItem) owner, activity, new AdRewardListener(this, 0));
    }
}
