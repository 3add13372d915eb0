/*
 * Broadcast receiver for PrimeActivity whose behaviour depends on type. Type 0 closes the activity
 * with its exit animation when the "receiver_finish" action arrives. Any other type handles a
 * failed-purchase broadcast, then dismisses and clears the activity's loading dialog for every
 * broadcast it receives, whatever its action.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.r.launcher.cool.R;
import com.r.prime.PrimeActivity;

public final class PrimeActivityReceiver extends BroadcastReceiver {
    public final int type;
    public final PrimeActivity activity;

    public PrimeActivityReceiver(PrimeActivity primeActivity, int type) {
        this.type = type;
        this.activity = primeActivity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        int type = this.type;
        PrimeActivity primeActivity = this.activity;
        switch (type) {
            case 0: {
                if (intent != null && intent.getAction().equals("receiver_finish")) {
                    primeActivity.finish();
                    primeActivity.overridePendingTransition(0, R.anim.activity_out);
                }
                return;
            }
            default: {
                if (primeActivity.billingHelper != null && "com.r.launcher.cool.SEND_PURCHASE_FAIL_INTENT".equals(intent.getAction())) {
                    boolean connectFail = intent.getBooleanExtra("connect_fail", false);
                    // A connection failure while the loading dialog is up shows the network error
                    // toast only once, because enabled is cleared after the first toast; 1 is
                    // Toast.LENGTH_LONG.
                    if (primeActivity.loadingDialog != null && connectFail) {
                        try {
                            if (primeActivity.enabled) {
                                android.widget.Toast.makeText(primeActivity, R.string.prime_network_error_msg, 1).show();
                                primeActivity.enabled = false;
                            }
                        }
                        catch (Exception exception) {}
                    } else if (primeActivity.canSubscribe) {
                        // 12: the yearly (12-month) subscription, asked for again through the billing manager.
                        if (primeActivity.billingHelper != null) {
                            // Reached only when the failure was not a connection failure during
                            // loading and canSubscribe is set.
                            primeActivity.billingHelper.queryPurchase("cool_r_launcher_subs_yearly", "subs");
                        }
                    }
                }
                try {
                    DialogFragment loadingDialog = primeActivity.loadingDialog;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                catch (Exception exception) {}
                finally {
                    // finally clears the field even when dismiss throws, so a later broadcast
                    // never dismisses the same dialog again.
                    primeActivity.loadingDialog = null;
                }
                return;
            }
        }
    }
}
