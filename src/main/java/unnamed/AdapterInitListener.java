/*
 * Sets the static AdManager.adsInitialized flag to true once the ad SDK reports that adapter setup
 * is complete. The adapter status map is read and turned into a string, but that text is not kept.
 */
package unnamed;

import com.google.android.libraries.ads.mobile.sdk.initialization.InitializationStatus;
import com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener;

import java.util.Objects;

public final class AdapterInitListener implements OnAdapterInitializationCompleteListener {
    @Override // com.google.android.libraries.ads.mobile.sdk.initialization.OnAdapterInitializationCompleteListener
    public final void onAdapterInitializationComplete(InitializationStatus initializationStatus) {
        Objects.toString(initializationStatus.getAdapterStatusMap());
        AdManager.adsInitialized = true;
    }
}
