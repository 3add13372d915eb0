/*
 * Callbacks for a rewarded ad: a reward notice and two waits, each taking a Kotlin Continuation so
 * that coroutines can call them.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.rewarded.RewardItem;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface RewardedAdCallback {
    Unit onUserEarnedReward(RewardItem rewardItem, Continuation continuation);

    Object awaitCompletion(Continuation continuation);

    Object awaitResult(Continuation continuation);
}
