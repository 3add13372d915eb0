/*
 * Runnable that reports a failed Audience Network initialization. When run, it converts the stored
 * throwable into an error init result and hands it to the listener's onInitialized, so the report
 * happens on whichever thread runs it.
 */
package unnamed;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;

public final class InitErrorNotifier implements Runnable {
    public final Throwable error;
    public final AudienceNetworkAds.InitListener listener;

    public InitErrorNotifier(AudienceNetworkAds.InitListener listener, Throwable error) {
        this.listener = listener;
        this.error = error;
    }

    @Override
    public final void run() {
        AudienceNetworkAds.InitResult result = DynamicLoaderFactory.createErrorInitResult(this.error);
        this.listener.onInitialized(result);
    }
}
