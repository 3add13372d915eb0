package unnamed;

import android.app.Activity;

/** Steps ActivityUtil takes around an interstitial shown over a screen other than the launcher. */
public final class LauncherStatics {
    private LauncherStatics() {
    }

    /**
     * An interstitial is about to cover this screen: raised here as InterstitialEventCallback raises it when
     * an interstitial shows, so it also holds for the ironSource one, which has no such callback.
     */
    public static void prepareAdActivity(Activity activity) {
        AppAdManager.interstitialShowing = true;
    }
}
