/*
 * Abstract ad-load callback with a start notice, a failure carrying the SDK's LoadAdError, and a
 * suspend-style loaded handler that takes a Continuation.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.common.LoadAdError;

import kotlin.coroutines.Continuation;

public abstract class AdLoadCallback2 {
    public abstract void onLoadStarted();

    public abstract void onAdFailedToLoad(LoadAdError error);

    public abstract Object onAdLoaded(LoadedAd ad, Continuation continuation);
}
