/*
 * Runnable that performs one UI action on a PrimeActivity, chosen by the code given at
 * construction. Code 0 dismisses and drops the loading dialog. Any other code shows a
 * network-error toast only while the activity's enabled flag is set.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.r.launcher.cool.R;
import com.r.prime.PrimeActivity;

public final class PrimeActivityAction implements Runnable{
    public PrimeActivityAction(PrimeActivity act, int action) {
        this.action = action;
        this.activity = act;
    }

    @Override
    public final void run() {
        int defaultFlag = 0;

        switch (action) {
            case 0/*DISMISS_PROGRESS_ACTION*/:

                defaultFlag = PrimeActivity.DEFAULT_FLAG;
                try {
                    DialogFragment dialog = activity.loadingDialog;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception ignored) {} finally {
                    // The finally block clears loadingDialog even if dismiss throws, so a later
                    // run sees null and skips it.
                    activity.loadingDialog = null;
                }

                break;
            default: // 其余：提示一次网络错误

                defaultFlag = PrimeActivity.DEFAULT_FLAG;
                try {
                    if (activity.enabled) {
                        Toast.makeText(activity, R.string.prime_network_error_msg, Toast.LENGTH_LONG).show();
                        // Clearing the flag means repeated runs show the toast once.
                        activity.enabled = false;
                    }
                } catch (Exception ignored) {}

                break;
        }
    }

    public final int action;
    public final PrimeActivity activity;
}
