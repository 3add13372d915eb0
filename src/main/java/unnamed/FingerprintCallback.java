package unnamed;

import com.r.launcher.locker.UnlockPatternActivity;

/**
 * What FingerprintHelper reports to: the unlock screen that a recognised finger opens.
 */
public final class FingerprintCallback {
    public final UnlockPatternActivity activity;

    public FingerprintCallback(UnlockPatternActivity activity) {
        this.activity = activity;
    }
}
