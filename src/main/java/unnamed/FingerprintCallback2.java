/*
 * Handles fingerprint authentication results for a FingerprintHelper, and every callback resets
 * the helper's state to 0. Failures are counted, and each one schedules a retry until more than
 * five have occurred. A success clears the count and finishes the unlock activity reached through
 * the helper's callback Reference.
 */
package unnamed;

import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;

import com.r.launcher.locker.UnlockPatternActivity;

import java.lang.ref.Reference;

public final class FingerprintCallback2 extends FingerprintManager.AuthenticationCallback {
    public final FingerprintHelper helper;

    public FingerprintCallback2(FingerprintHelper fingerprintHelper) {
        this.helper = fingerprintHelper;
    }

    @Override
    public final void onAuthenticationError(int errMsgId, CharSequence errString) {
        FingerprintHelper fingerprintHelper = this.helper;
        fingerprintHelper.state = 0;
        Reference reference = fingerprintHelper.callbackRef;
        // The callback reference may be unset or cleared, and then the error is dropped.
        if (reference == null || reference.get() == null) {
            return;
        }
        FingerprintCallback fingerprintCallback = (FingerprintCallback) fingerprintHelper.callbackRef.get();
        fingerprintCallback.getClass();
    }

    @Override
    public final void onAuthenticationFailed() {
        FingerprintHelper fingerprintHelper = this.helper;
        fingerprintHelper.state = 0;
        FingerprintHelper.showError(fingerprintHelper, 0);
        ActionRunnable actionRunnable = fingerprintHelper.retryRunnable;
        // For example, when the count goes from 5 to 6 the method returns, so no further retry is
        // posted.
        int i = fingerprintHelper.failedAttempts + 1;
        fingerprintHelper.failedAttempts = i;
        if (i > 5) {
            return;
        }
        CancellationSignal cancellationSignal = fingerprintHelper.cancellationSignal;
        // Cancels the running scan once and marks state 1 so it is not cancelled twice, before the
        // retry is posted.
        if (cancellationSignal != null && fingerprintHelper.state != 1) {
            fingerprintHelper.state = 1;
            cancellationSignal.cancel();
            fingerprintHelper.cancellationSignal = null;
        }
        // Removing first keeps at most one retry pending, and the retry runs 300 ms later.
        fingerprintHelper.handler.removeCallbacks(actionRunnable);
        fingerprintHelper.handler.postDelayed(actionRunnable, 300L);
    }

    @Override
    public final void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        FingerprintHelper fingerprintHelper = this.helper;
        fingerprintHelper.state = 0;
        helpString.toString();
        FingerprintHelper.showError(fingerprintHelper, helpMsgId);
    }

    @Override
    public final void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        FingerprintHelper fingerprintHelper = this.helper;
        fingerprintHelper.state = 0;
        // A success clears the failure count, so the retry limit starts again from zero.
        fingerprintHelper.failedAttempts = 0;
        Reference reference = fingerprintHelper.callbackRef;
        if (reference == null || reference.get() == null) {
            return;
        }
        final UnlockPatternActivity unlockPatternActivity = ((FingerprintCallback) fingerprintHelper.callbackRef.get()).activity;
        // The target app is launched only in mode 1103; in every mode the activity then closes.
        if (unlockPatternActivity.mode == 1103) {
            unlockPatternActivity.launchTargetApp();
        }
        // -1 is Activity.RESULT_OK, and it is reported whether or not an app was launched.
        unlockPatternActivity.setResult(-1);
        unlockPatternActivity.finish();
    }
}
