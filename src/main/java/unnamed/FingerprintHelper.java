package unnamed;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.r.launcher.cool.R;

import java.lang.ref.WeakReference;

/**
 * Listens for a fingerprint while the unlock screen is up. state is 1 once the scan is cancelled;
 * a failed try restarts the scan (retryRunnable, kind 10) up to five times.
 */
public final class FingerprintHelper {
    public Context context;
    public Handler handler;
    public FingerprintManager fingerprintManager;
    public WeakReference callbackRef;
    public CancellationSignal cancellationSignal;
    public FingerprintState fingerprintState;
    public int state;
    public int failedAttempts;
    public final ActionRunnable retryRunnable = new ActionRunnable(this, 10);

    public FingerprintHelper(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
        this.fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        this.fingerprintState = new FingerprintState(context, null, handler);
        // Started once the owner has set callbackRef.
        handler.post(retryRunnable);
    }

    /** Starts a scan unless one is running, none is possible, or the helper was released. */
    public static void handleResult(FingerprintHelper helper, int state) {
        FingerprintManager manager = helper.fingerprintManager;
        if (manager == null || helper.context == null || helper.cancellationSignal != null) {
            return;
        }
        try {
            if (!manager.isHardwareDetected() || !manager.hasEnrolledFingerprints()) {
                return;
            }
            helper.cancellationSignal = new CancellationSignal();
            helper.state = 2;
            FingerprintState fs = helper.fingerprintState;
            FingerprintCallback2 callback = new FingerprintCallback2(helper);
            if (fs != null) {
                fs.listener = callback;
            }
            manager.authenticate(null, helper.cancellationSignal, 0, callback, helper.handler);
        } catch (SecurityException e) {
            helper.cancellationSignal = null;
        }
    }

    /** A finger that was read but not recognised (code 0) is told with the wrong-pattern text. */
    public static void showError(FingerprintHelper helper, int code) {
        if (helper.context != null && code == 0) {
            Toast.makeText(helper.context, R.string.unlock_false_toast, Toast.LENGTH_SHORT).show();
        }
    }
}
